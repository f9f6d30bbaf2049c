/*
 * Looks up the activity's RecyclerView and SwipeRefreshLayout by id within a view tree, stores
 * them in its fields, and nulls them again on unbind.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class User_OldManVideoListActivity_ViewBinding implements Unbinder {
  private User_OldManVideoListActivity target;

  public User_OldManVideoListActivity_ViewBinding(User_OldManVideoListActivity target) {
    // The search root defaults to the window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public User_OldManVideoListActivity_ViewBinding(User_OldManVideoListActivity target,
      View source) {
    this.target = target;

    // This throws if the id is absent from the layout or the view is of another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    User_OldManVideoListActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeContainer = null;
  }
}
