/*
 * Copies the two views of HomePageFragment_Worker from its inflated layout into the fragment's
 * fields, ButterKnife style, and clears them again in unbind. It must be built after the layout
 * exists; after unbind the fragment holds neither view.
 */
package com.dratato.zhiqinjiujiu.mvp.view.fragment.worker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class HomePageFragment_Worker_ViewBinding implements Unbinder {
  private HomePageFragment_Worker target;

  public HomePageFragment_Worker_ViewBinding(HomePageFragment_Worker target, View source) {
    this.target = target;

    // Throws if source has no view with this id or it is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomePageFragment_Worker target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeContainer = null;
  }
}
