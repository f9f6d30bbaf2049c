/*
 * Binds the fragment's list and swipe container from a source view and clears them again. unbind
 * nulls both fields, and the fragment's showResult checks mSwipeContainer for that null.
 */
package com.dratato.zhiqinjiujiu.mvp.view.fragment.custody;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class ServiceHistoryListFragment_Custody_ViewBinding implements Unbinder {
  private ServiceHistoryListFragment_Custody target;

  public ServiceHistoryListFragment_Custody_ViewBinding(ServiceHistoryListFragment_Custody target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ServiceHistoryListFragment_Custody target = this.target;
    // A second unbind throws, because the first one already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeContainer = null;
  }
}
