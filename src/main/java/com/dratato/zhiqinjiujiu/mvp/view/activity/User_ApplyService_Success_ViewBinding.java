/*
 * Binds the confirm button and the action bar back area of User_ApplyService_Success, both to
 * onViewClicked. It keeps each view so unbind can detach its click listener. No fields of the
 * target are assigned; only listeners are attached.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class User_ApplyService_Success_ViewBinding implements Unbinder {
  private User_ApplyService_Success target;

  private View view2131296376;

  private View view2131296502;

  public User_ApplyService_Success_ViewBinding(User_ApplyService_Success target) {
    this(target, target.getWindow().getDecorView());
  }

  public User_ApplyService_Success_ViewBinding(final User_ApplyService_Success target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_Confirm, "method 'onViewClicked'");
    view2131296376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Both views share one handler, and onViewClicked tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.commonui_actionbar_left_container, "method 'onViewClicked'");
    view2131296502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296376.setOnClickListener(null);
    view2131296376 = null;
    view2131296502.setOnClickListener(null);
    view2131296502 = null;
  }
}
