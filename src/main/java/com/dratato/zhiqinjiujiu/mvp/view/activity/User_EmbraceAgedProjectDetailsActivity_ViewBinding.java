/*
 * Connects User_EmbraceAgedProjectDetailsActivity to its layout. It looks up the web view into the
 * activity's field and attaches a click listener to the apply button that forwards to
 * onViewClicked. unbind clears the field, detaches the listener, and throws if called a second
 * time.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

import im.delight.android.webview.AdvancedWebView;

public class User_EmbraceAgedProjectDetailsActivity_ViewBinding implements Unbinder {
  private User_EmbraceAgedProjectDetailsActivity target;

  private View view7f09005b;

  public User_EmbraceAgedProjectDetailsActivity_ViewBinding(
      User_EmbraceAgedProjectDetailsActivity target) {
    // Looks up views under the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public User_EmbraceAgedProjectDetailsActivity_ViewBinding(
      final User_EmbraceAgedProjectDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.mWebview, "field 'mWebview'", AdvancedWebView.class);
    view = Utils.findRequiredView(source, R.id.btn_Apply, "method 'onViewClicked'");
    view7f09005b = view;
    // This listener debounces clicks before the activity's own isFastClick check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    User_EmbraceAgedProjectDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebview = null;

    // Detaching the listener keeps the button from holding the activity after unbind.
    view7f09005b.setOnClickListener(null);
    view7f09005b = null;
  }
}
