/*
 * Binds the visit activity's RecyclerView and SwipeRefreshLayout fields by id from the layout, and
 * nulls them again in unbind. The one-argument constructor searches the window's decor view, so
 * the content view must be set first. There are no click listeners to detach, and a second unbind
 * call throws.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class User_VisitActivity_ViewBinding implements Unbinder {
  private User_VisitActivity target;

  @UiThread
  public User_VisitActivity_ViewBinding(User_VisitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public User_VisitActivity_ViewBinding(User_VisitActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    User_VisitActivity target = this.target;
    // A null target means unbind has already run, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeContainer = null;
  }
}
