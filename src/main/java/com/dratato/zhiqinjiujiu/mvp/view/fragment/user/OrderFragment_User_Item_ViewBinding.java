/*
 * Binds the fragment's two views by id from the inflated source; findRequiredViewAsType throws if
 * an id is missing or has another type. unbind nulls both fields and clears target, so a second
 * call throws IllegalStateException.
 */
package com.dratato.zhiqinjiujiu.mvp.view.fragment.user;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class OrderFragment_User_Item_ViewBinding implements Unbinder {
  private OrderFragment_User_Item target;

  public OrderFragment_User_Item_ViewBinding(OrderFragment_User_Item target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderFragment_User_Item target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeContainer = null;
  }
}
