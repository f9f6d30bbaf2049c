/*
 * Connects User_HomeDoctorActivity's category RecyclerView, doctor RecyclerView and
 * SwipeRefreshLayout fields to views looked up by id, and unbind sets them back to null.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class User_HomeDoctorActivity_ViewBinding implements Unbinder {
  private User_HomeDoctorActivity target;

  public User_HomeDoctorActivity_ViewBinding(User_HomeDoctorActivity target) {
    // Uses the window's decor view as the root for the lookups, so each id is searched for across
    // the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public User_HomeDoctorActivity_ViewBinding(User_HomeDoctorActivity target, View source) {
    this.target = target;

    // Each lookup is a required one, so a view missing from the layout or of the wrong type fails
    // at bind time rather than later.
    target.mRecyclerViewKind = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewKind, "field 'mRecyclerViewKind'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    User_HomeDoctorActivity target = this.target;
    // A second unbind call fails here, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewKind = null;
    target.mRecyclerView = null;
    target.mSwipeContainer = null;
  }
}
