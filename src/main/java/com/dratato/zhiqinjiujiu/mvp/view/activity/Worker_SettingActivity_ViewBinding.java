/*
 * Routes clicks on the four settings rows to Worker_SettingActivity.onViewClicked, which picks the
 * action by view id. No view fields are set on the activity. The binding keeps each clicked view
 * itself, so unbind can detach the listeners.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class Worker_SettingActivity_ViewBinding implements Unbinder {
  private Worker_SettingActivity target;

  private View view7f0900d3;

  private View view7f09009e;

  private View view7f0900cd;

  private View view7f0900c2;

  @UiThread
  public Worker_SettingActivity_ViewBinding(Worker_SettingActivity target) {
    // The activity constructor searches for the views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Worker_SettingActivity_ViewBinding(final Worker_SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, so all four ids must be present in the
    // layout.
    view = Utils.findRequiredView(source, R.id.btn_StaffContract, "method 'onViewClicked'");
    view7f0900d3 = view;
    // The debouncing listener ignores clicks while an earlier one is still pending, then passes
    // the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_LoginPassword, "method 'onViewClicked'");
    view7f09009e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_SetTime, "method 'onViewClicked'");
    view7f0900cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_RoleChange, "method 'onViewClicked'");
    view7f0900c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Worker_SettingActivity target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each listener lets the row views drop their reference to the activity.
    view7f0900d3.setOnClickListener(null);
    view7f0900d3 = null;
    view7f09009e.setOnClickListener(null);
    view7f09009e = null;
    view7f0900cd.setOnClickListener(null);
    view7f0900cd = null;
    view7f0900c2.setOnClickListener(null);
    view7f0900c2 = null;
  }
}
