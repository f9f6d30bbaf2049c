/*
 * Fills the fragment's two view fields from the inflated layout by id, and fails if either view is
 * missing or of the wrong type. unbind sets those fields back to null.
 */
package com.dratato.zhiqinjiujiu.mvp.view.fragment.worker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class TaskListFragment_Worker_ViewBinding implements Unbinder {
  private TaskListFragment_Worker target;

  public TaskListFragment_Worker_ViewBinding(TaskListFragment_Worker target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TaskListFragment_Worker target = this.target;
    // A second unbind throws, because the first one already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeContainer = null;
  }
}
