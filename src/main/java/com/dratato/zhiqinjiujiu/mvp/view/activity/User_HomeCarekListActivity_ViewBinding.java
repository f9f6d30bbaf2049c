/*
 * Connects User_HomeCarekListActivity's RecyclerView and SwipeRefreshLayout fields to views looked
 * up by id, and unbind clears them so the activity drops its view references.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class User_HomeCarekListActivity_ViewBinding implements Unbinder {
  private User_HomeCarekListActivity target;

  public User_HomeCarekListActivity_ViewBinding(User_HomeCarekListActivity target) {
    // With no explicit source view, the lookup uses the window's decor view, which is the whole
    // activity hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public User_HomeCarekListActivity_ViewBinding(User_HomeCarekListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    User_HomeCarekListActivity target = this.target;
    // Calling unbind a second time fails here, because the target was set to null by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeContainer = null;
  }
}
