/*
 * Wires a SignDialog to its layout: the constructor finds three required TextViews by id and
 * assigns them to the dialog's fields, then sends clicks on the confirm button to the dialog's
 * onViewClicked through a debouncing listener. unbind undoes this once, clearing the fields and
 * the listener.
 */
package com.dratato.zhiqinjiujiu.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class SignDialog_ViewBinding implements Unbinder {
  private SignDialog target;

  private View view2131296376;

  /**
   * Uses the window's decor view as the lookup root, so the dialog's content must already be set
   * before this runs.
   */
  public SignDialog_ViewBinding(SignDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignDialog_ViewBinding(final SignDialog target, View source) {
    this.target = target;

    View view;
    target.mTime = Utils.findRequiredViewAsType(source, R.id.mTime, "field 'mTime'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.mAddress, "field 'mAddress'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_Confirm, "method 'onViewClicked'");
    view2131296376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignDialog target = this.target;
    // A second unbind call fails here because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTime = null;
    target.mAddress = null;
    target.mTitle = null;

    view2131296376.setOnClickListener(null);
    view2131296376 = null;
  }
}
