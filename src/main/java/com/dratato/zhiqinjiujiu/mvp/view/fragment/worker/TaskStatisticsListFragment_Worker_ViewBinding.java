/*
 * Binds the fragment's two view fields: the constructor finds each view by id in the inflated
 * layout and throws if one is missing or of the wrong type. unbind sets them to null and clears
 * the target, so a second unbind throws.
 */
package com.dratato.zhiqinjiujiu.mvp.view.fragment.worker;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class TaskStatisticsListFragment_Worker_ViewBinding implements Unbinder {
  private TaskStatisticsListFragment_Worker target;

  @UiThread
  public TaskStatisticsListFragment_Worker_ViewBinding(TaskStatisticsListFragment_Worker target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskStatisticsListFragment_Worker target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeContainer = null;
  }
}
