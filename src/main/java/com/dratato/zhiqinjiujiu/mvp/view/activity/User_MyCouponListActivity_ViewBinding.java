/*
 * Binds the coupon list activity's RecyclerView and SwipeRefreshLayout fields to views looked up
 * by ID, and nulls them again in unbind. The screen has no bound click handlers, so nothing else
 * is detached.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class User_MyCouponListActivity_ViewBinding implements Unbinder {
    private User_MyCouponListActivity target;

    public User_MyCouponListActivity_ViewBinding(User_MyCouponListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public User_MyCouponListActivity_ViewBinding(User_MyCouponListActivity target, View source) {
        this.target = target;

        // Both IDs must exist in the layout with these types, or the lookup throws during binding.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        User_MyCouponListActivity target = this.target;
        // unbind may run once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeContainer = null;
    }
}
