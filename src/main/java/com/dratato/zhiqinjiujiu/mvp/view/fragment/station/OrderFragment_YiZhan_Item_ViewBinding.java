/*
 * Attaches the list and pull-to-refresh views of an inflated layout to the fields of an
 * OrderFragment_YiZhan_Item, and detaches them again in unbind. The constructor needs the layout
 * to exist already, and each binding may be unbound only once.
 */
package com.dratato.zhiqinjiujiu.mvp.view.fragment.station;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class OrderFragment_YiZhan_Item_ViewBinding implements Unbinder {
  private OrderFragment_YiZhan_Item target;

  @UiThread
  public OrderFragment_YiZhan_Item_ViewBinding(OrderFragment_YiZhan_Item target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment_YiZhan_Item target = this.target;
    // A second unbind finds target already null and throws. Each binding must therefore be paired
    // with exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeContainer = null;
  }
}
