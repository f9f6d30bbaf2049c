/*
 * Connects the two buttons in User_ServiceInventoryCommitActivity's layout to its onViewClicked
 * handler. The constructors find each button, keep it in a field and attach a debouncing listener.
 * unbind detaches the listeners and clears the fields.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class User_ServiceInventoryCommitActivity_ViewBinding implements Unbinder {
  private User_ServiceInventoryCommitActivity target;

  private View viewCancelServiceOrder;

  private View viewContactStation;

  public User_ServiceInventoryCommitActivity_ViewBinding(User_ServiceInventoryCommitActivity target) {
    // The window's decor view is the search root, so both buttons must be in the activity's view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  public User_ServiceInventoryCommitActivity_ViewBinding(final User_ServiceInventoryCommitActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and this text names the binding in that
    // error.
    view = Utils.findRequiredView(source, R.id.btn_CancelServiceOrder, "method 'onViewClicked'");
    viewCancelServiceOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ContactStation, "method 'onViewClicked'");
    viewContactStation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target marks a binding already unbound, so a second unbind call throws.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewCancelServiceOrder.setOnClickListener(null);
    viewCancelServiceOrder = null;
    viewContactStation.setOnClickListener(null);
    viewContactStation = null;
  }
}
