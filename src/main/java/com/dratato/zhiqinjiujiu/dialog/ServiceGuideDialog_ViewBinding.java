/*
 * Connects ServiceGuideDialog to its views. The constructor looks up the text field and the two
 * buttons in the dialog's decor view or in a given root. It routes both button clicks through
 * debouncing listeners to onViewClicked, which tells them apart by id. unbind reverses this and
 * may be called only once.
 */
package com.dratato.zhiqinjiujiu.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class ServiceGuideDialog_ViewBinding implements Unbinder {
  private ServiceGuideDialog target;

  private View view7f09007b;

  private View view7f090071;

  public ServiceGuideDialog_ViewBinding(ServiceGuideDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceGuideDialog_ViewBinding(final ServiceGuideDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a layout missing one of these ids fails during binding with the
    // quoted description.
    target.et_Content = Utils.findRequiredViewAsType(source, R.id.et_Content, "field 'et_Content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ConfirmLaunch, "method 'onViewClicked'");
    view7f09007b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_Close, "method 'onViewClicked'");
    view7f090071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceGuideDialog target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_Content = null;

    view7f09007b.setOnClickListener(null);
    view7f09007b = null;
    view7f090071.setOnClickListener(null);
    view7f090071 = null;
  }
}
