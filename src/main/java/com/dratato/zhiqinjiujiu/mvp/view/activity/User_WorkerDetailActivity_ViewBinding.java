/*
 * Binds a User_WorkerDetailActivity's views, searching under a root view. The web view goes into
 * the activity's mWebview field. Each of the two sign-up buttons gets a debouncing click listener
 * that hands the clicked view to the activity's onViewClicked, so a single method tells the
 * buttons apart by view. The buttons are kept in fields only so unbind can detach their listeners.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

import im.delight.android.webview.AdvancedWebView;

public class User_WorkerDetailActivity_ViewBinding implements Unbinder {
  private User_WorkerDetailActivity target;

  private View btnSignUpOnLine;
  private View btnSignUpOffLine;

  public User_WorkerDetailActivity_ViewBinding(User_WorkerDetailActivity target) {
    // The one-argument form searches from the window's decor view, so the activity's layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public User_WorkerDetailActivity_ViewBinding(final User_WorkerDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.mWebview, "field 'mWebview'", AdvancedWebView.class);
    view = Utils.findRequiredView(source, R.id.btn_SignUp_OnLine, "method 'onViewClicked'");
    btnSignUpOnLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_SignUp_OffLine, "method 'onViewClicked'");
    btnSignUpOffLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    User_WorkerDetailActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebview = null;

    btnSignUpOnLine.setOnClickListener(null);
    btnSignUpOnLine = null;
    btnSignUpOffLine.setOnClickListener(null);
    btnSignUpOffLine = null;
  }
}
