/*
 * Fills the item fragment's RecyclerView and SwipeRefreshLayout fields from views found by id
 * under the given root, and clears them again in `unbind`. A second call to `unbind` throws
 * IllegalStateException.
 */
package com.dratato.zhiqinjiujiu.mvp.view.fragment.worker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class TaskPoolFragment_Worker_Item_ViewBinding implements Unbinder {
  private TaskPoolFragment_Worker_Item target;

  public TaskPoolFragment_Worker_Item_ViewBinding(TaskPoolFragment_Worker_Item target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TaskPoolFragment_Worker_Item target = this.target;
    // Clearing `target` first makes any repeat call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeContainer = null;
  }
}
