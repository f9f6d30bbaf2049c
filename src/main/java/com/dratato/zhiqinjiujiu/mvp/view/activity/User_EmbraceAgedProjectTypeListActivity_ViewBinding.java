/*
 * Binds the activity's RecyclerView and SwipeRefreshLayout fields by view id and nulls them on
 * unbind. The one-argument constructor searches the window's decor view.
 * Utils.findRequiredViewAsType fails when an id is absent or has the wrong type.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class User_EmbraceAgedProjectTypeListActivity_ViewBinding implements Unbinder {
  private User_EmbraceAgedProjectTypeListActivity target;

  public User_EmbraceAgedProjectTypeListActivity_ViewBinding(
      User_EmbraceAgedProjectTypeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public User_EmbraceAgedProjectTypeListActivity_ViewBinding(
      User_EmbraceAgedProjectTypeListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    User_EmbraceAgedProjectTypeListActivity target = this.target;
    // unbind works once; a second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeContainer = null;
  }
}
