/*
 * Binds the health lecture activity's RecyclerView and SwipeRefreshLayout fields by id and nulls
 * them in unbind. Without an explicit source view, lookups run against the activity window's decor
 * view.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

/**
 * 健康讲座
 */
public class User_HealthLectureActivity_ViewBinding implements Unbinder {
  private User_HealthLectureActivity target;

  public User_HealthLectureActivity_ViewBinding(
      User_HealthLectureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public User_HealthLectureActivity_ViewBinding(User_HealthLectureActivity target,
      View source) {
    this.target = target;

    // Throws at bind time if either id is absent from the layout or has the wrong view type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    User_HealthLectureActivity target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeContainer = null;
  }
}
