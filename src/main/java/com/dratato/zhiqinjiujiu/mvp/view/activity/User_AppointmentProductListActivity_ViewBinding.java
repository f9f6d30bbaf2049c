/*
 * Finds the RecyclerView and SwipeRefreshLayout of User_AppointmentProductListActivity under a
 * root view and assigns them to its fields. unbind nulls those fields and throws if called twice.
 * No click listeners are attached.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class User_AppointmentProductListActivity_ViewBinding implements Unbinder {
  private User_AppointmentProductListActivity target;

  public User_AppointmentProductListActivity_ViewBinding(
      User_AppointmentProductListActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public User_AppointmentProductListActivity_ViewBinding(
      User_AppointmentProductListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    User_AppointmentProductListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeContainer = null;
  }
}
