/*
 * Connects User_EmbraceAgedDetailActivity to its layout. It looks up the web view into the
 * activity's field and attaches click listeners to the action bar's right container and the two
 * buttons. All three forward to onViewClicked, which tells them apart by view id. Each listener
 * view is kept in a field so unbind can detach it; unbind clears every reference and may run only
 * once.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

import im.delight.android.webview.AdvancedWebView;

public class User_EmbraceAgedDetailActivity_ViewBinding implements Unbinder {
  private User_EmbraceAgedDetailActivity target;

  private View view7f0900f9;

  private View view7f0900a8;

  private View view7f09008b;

  public User_EmbraceAgedDetailActivity_ViewBinding(User_EmbraceAgedDetailActivity target) {
    // Binds against the window's decor view, so the content layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public User_EmbraceAgedDetailActivity_ViewBinding(final User_EmbraceAgedDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing or mistyped view makes this lookup throw at once instead of leaving the field
    // null.
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.mWebview, "field 'mWebview'", AdvancedWebView.class);
    view = Utils.findRequiredView(source, R.id.commonui_actionbar_right_container, "method 'onViewClicked'");
    view7f0900f9 = view;
    // All three listeners pass along the clicked view, so the switch on view id in onViewClicked
    // picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_MerchantCooperationApplication, "method 'onViewClicked'");
    view7f0900a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_Embraceaged_Project, "method 'onViewClicked'");
    view7f09008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    User_EmbraceAgedDetailActivity target = this.target;
    // Calling unbind again throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebview = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity.
    view7f0900f9.setOnClickListener(null);
    view7f0900f9 = null;
    view7f0900a8.setOnClickListener(null);
    view7f0900a8 = null;
    view7f09008b.setOnClickListener(null);
    view7f09008b = null;
  }
}
