/*
 * Connects the activity's annotated view fields to views found under a source view, and sends
 * clicks on the change-city button and the action bar's right container to onViewClicked. The
 * one-argument constructor uses the window's decor view as the source. unbind undoes this once by
 * clearing the fields and detaching both listeners.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class User_EmbraceAgedProjectListActivity_ViewBinding implements Unbinder {
  private User_EmbraceAgedProjectListActivity target;

  /**
   * Kept so unbind can remove the click listener from the change-city button.
   */
  private View view7f090069;

  /**
   * Kept so unbind can remove the click listener from the action bar's right container, which has
   * no field on the activity.
   */
  private View view7f0900f9;

  public User_EmbraceAgedProjectListActivity_ViewBinding(User_EmbraceAgedProjectListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public User_EmbraceAgedProjectListActivity_ViewBinding(final User_EmbraceAgedProjectListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mCity = Utils.findRequiredViewAsType(source, R.id.mCity, "field 'mCity'", TextView.class);
    // One lookup serves both the btnChangeCity field and its click binding.
    view = Utils.findRequiredView(source, R.id.btn_ChangeCity, "field 'btnChangeCity' and method 'onViewClicked'");
    target.btnChangeCity = Utils.castView(view, R.id.btn_ChangeCity, "field 'btnChangeCity'", TextView.class);
    view7f090069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.mFlowLayout, "field 'mFlowLayout'", TagFlowLayout.class);
    target.mNum = Utils.findRequiredViewAsType(source, R.id.mNum, "field 'mNum'", TextView.class);
    // This view is only looked up for its click; nothing is stored on the activity.
    view = Utils.findRequiredView(source, R.id.commonui_actionbar_right_container, "method 'onViewClicked'");
    view7f0900f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    User_EmbraceAgedProjectListActivity target = this.target;
    // A second unbind throws because target was already set to null, and the views are then
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mCity = null;
    target.btnChangeCity = null;
    target.mSwipeContainer = null;
    target.mFlowLayout = null;
    target.mNum = null;

    view7f090069.setOnClickListener(null);
    view7f090069 = null;
    view7f0900f9.setOnClickListener(null);
    view7f0900f9 = null;
  }
}
