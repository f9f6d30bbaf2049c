/*
 * Wires btn_LookFeedback and btn_Back to the shared onViewClicked through debouncing listeners.
 * Each listener passes the clicked view on so the activity can switch on its id. Both button views
 * are kept so unbind can remove their listeners.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class User_FeedBackActivity_Success_ViewBinding implements Unbinder {
  private User_FeedBackActivity_Success target;

  private View btnLookFeedback;

  private View btnBack;

  public User_FeedBackActivity_Success_ViewBinding(User_FeedBackActivity_Success target) {
    this(target, target.getWindow().getDecorView());
  }

  public User_FeedBackActivity_Success_ViewBinding(final User_FeedBackActivity_Success target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_LookFeedback, "method 'onViewClicked'");
    btnLookFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_Back, "method 'onViewClicked'");
    btnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws IllegalStateException; unlike the other bindings, this one nulls the
    // target field directly because there are no target fields left to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnLookFeedback.setOnClickListener(null);
    btnLookFeedback = null;
    btnBack.setOnClickListener(null);
    btnBack = null;
  }
}
