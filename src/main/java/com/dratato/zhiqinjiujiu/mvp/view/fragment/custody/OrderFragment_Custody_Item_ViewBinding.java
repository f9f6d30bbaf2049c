/*
 * Connects an OrderFragment_Custody_Item to its two views. The constructor finds the list and the
 * swipe container by id in the inflated view and stores them in the fragment. unbind clears both
 * fields, and a second unbind throws.
 */
package com.dratato.zhiqinjiujiu.mvp.view.fragment.custody;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class OrderFragment_Custody_Item_ViewBinding implements Unbinder {
    private OrderFragment_Custody_Item target;

    public OrderFragment_Custody_Item_ViewBinding(OrderFragment_Custody_Item target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        OrderFragment_Custody_Item target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeContainer = null;
    }
}
