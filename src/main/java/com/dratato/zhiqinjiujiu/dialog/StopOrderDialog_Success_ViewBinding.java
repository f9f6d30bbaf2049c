/*
 * Binds the confirm button of StopOrderDialog_Success to its onViewClicked through a debouncing
 * click listener. It keeps the view so unbind can detach the listener later.
 */
package com.dratato.zhiqinjiujiu.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class StopOrderDialog_Success_ViewBinding implements Unbinder {
  private StopOrderDialog_Success target;

  private View view2131296376;

  public StopOrderDialog_Success_ViewBinding(StopOrderDialog_Success target) {
    // Looks views up from the window's decor view, which holds the content set in the dialog's
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  public StopOrderDialog_Success_ViewBinding(final StopOrderDialog_Success target, View source) {
    this.target = target;

    View view;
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
    StopOrderDialog_Success target = this.target;
    // Guards against unbinding twice, since target is set to null right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131296376.setOnClickListener(null);
    view2131296376 = null;
  }
}
