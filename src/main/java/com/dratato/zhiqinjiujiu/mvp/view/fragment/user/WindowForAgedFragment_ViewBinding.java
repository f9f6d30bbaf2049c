/*
 * Sets WindowForAgedFragment's five view fields (three chip rows, the product grid and the refresh
 * container) from views found by id under the given root, and sets them back to null on unbind.
 * These fields must be set before the fragment's initView uses them.
 */
package com.dratato.zhiqinjiujiu.mvp.view.fragment.user;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class WindowForAgedFragment_ViewBinding implements Unbinder {
  private WindowForAgedFragment target;

  public WindowForAgedFragment_ViewBinding(WindowForAgedFragment target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing from the layout or the view has another type,
    // naming the field in its message.
    target.mRecyclerViewKind1 = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewKind1, "field 'mRecyclerViewKind1'", RecyclerView.class);
    target.mRecyclerViewKind2 = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewKind2, "field 'mRecyclerViewKind2'", RecyclerView.class);
    target.mRecyclerViewKind3 = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewKind3, "field 'mRecyclerViewKind3'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WindowForAgedFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, mSwipeContainer is null, which is the case the fragment's showResult null check
    // covers for replies that arrive late.
    target.mRecyclerViewKind1 = null;
    target.mRecyclerViewKind2 = null;
    target.mRecyclerViewKind3 = null;
    target.mRecyclerView = null;
    target.mSwipeContainer = null;
  }
}
