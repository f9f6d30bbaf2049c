/*
 * Connects User_OldManServiceProjectListActivity's RecyclerView and SwipeRefreshLayout fields to
 * its layout, and fails at bind time if either id is missing. unbind clears both fields and may
 * run only once. There are no click bindings here; the list's clicks are set on its adapter.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class User_OldManServiceProjectListActivity_ViewBinding implements Unbinder {
  private User_OldManServiceProjectListActivity target;

  public User_OldManServiceProjectListActivity_ViewBinding(
      User_OldManServiceProjectListActivity target) {
    // Uses the window's decor view as the root to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  public User_OldManServiceProjectListActivity_ViewBinding(
      User_OldManServiceProjectListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    User_OldManServiceProjectListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeContainer = null;
  }
}
