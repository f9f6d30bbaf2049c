/*
 * Binds ReimubursementFragment's RecyclerView and SwipeRefreshLayout from the inflated layout into
 * its fields and clears them in unbind, in the usual ButterKnife Unbinder form. Creation must
 * follow inflation; unbind can run only once.
 */
package com.dratato.zhiqinjiujiu.mvp.view.fragment.worker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class ReimubursementFragment_ViewBinding implements Unbinder {
  private ReimubursementFragment target;

  public ReimubursementFragment_ViewBinding(ReimubursementFragment target, View source) {
    this.target = target;

    // Throws when source lacks this id or the view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ReimubursementFragment target = this.target;
    // A repeated unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeContainer = null;
  }
}
