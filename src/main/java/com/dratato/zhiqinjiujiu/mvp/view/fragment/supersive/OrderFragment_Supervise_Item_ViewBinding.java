/*
 * Binds the list fragment's RecyclerView and SwipeRefreshLayout from its inflated layout and
 * clears them again on unbind. Both views are required, so a layout missing either id fails at
 * bind time.
 */
package com.dratato.zhiqinjiujiu.mvp.view.fragment.supersive;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class OrderFragment_Supervise_Item_ViewBinding implements Unbinder {
  private OrderFragment_Supervise_Item target;

  public OrderFragment_Supervise_Item_ViewBinding(OrderFragment_Supervise_Item target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderFragment_Supervise_Item target = this.target;
    // Unbinding twice throws, because the first unbind clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeContainer = null;
  }
}
