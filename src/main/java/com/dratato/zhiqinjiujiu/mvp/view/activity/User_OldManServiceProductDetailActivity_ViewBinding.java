/*
 * Connects User_OldManServiceProductDetailActivity's web view to its layout. Clicks on the action
 * bar's right container and on the apply button both go to the one onViewClicked, which tells them
 * apart by view id. Both clickable views are kept in fields so unbind can clear their listeners.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

import im.delight.android.webview.AdvancedWebView;

public class User_OldManServiceProductDetailActivity_ViewBinding implements Unbinder {
  private User_OldManServiceProductDetailActivity target;

  private View commonuiActionbarRightView;

  private View btnApplyServiceView;

  public User_OldManServiceProductDetailActivity_ViewBinding(
      User_OldManServiceProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public User_OldManServiceProductDetailActivity_ViewBinding(
      final User_OldManServiceProductDetailActivity target, View source) {
    this.target = target;

    target.mWebview = Utils.findRequiredViewAsType(source, R.id.mWebview, "field 'mWebview'", AdvancedWebView.class);
    View view;
    // The right container is looked up in source even though the activity has no field for it, so
    // a layout without it fails here.
    view = Utils.findRequiredView(source, R.id.commonui_actionbar_right_container, "method 'onViewClicked'");
    commonuiActionbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the switch in onViewClicked can read its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ApplyService, "method 'onViewClicked'");
    btnApplyServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    User_OldManServiceProductDetailActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebview = null;

    // Both listeners are cleared so the views stop referring to the activity.
    commonuiActionbarRightView.setOnClickListener(null);
    commonuiActionbarRightView = null;
    btnApplyServiceView.setOnClickListener(null);
    btnApplyServiceView = null;
  }
}
