/*
 * Sets the activity's RecyclerView and SwipeRefreshLayout fields from views found by id, and
 * clears them again on unbind. The one-argument constructor searches the activity window's decor
 * view, and the two-argument one searches a given root. unbind works once only, because it nulls
 * target and a second call then throws.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

@UiThread
public class User_StarWorkerActivity_ViewBinding implements Unbinder {
  private User_StarWorkerActivity target;

  @UiThread
  public User_StarWorkerActivity_ViewBinding(User_StarWorkerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public User_StarWorkerActivity_ViewBinding(User_StarWorkerActivity target, View source) {
    this.target = target;

    // Looked up by id and cast to the field's type; a missing view makes binding fail here.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    User_StarWorkerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target lets the check above detect a repeated unbind.
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeContainer = null;
  }
}
