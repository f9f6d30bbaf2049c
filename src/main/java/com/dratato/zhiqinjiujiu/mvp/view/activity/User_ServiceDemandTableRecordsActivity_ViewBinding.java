/*
 * Binds the records screen's list and swipe container fields to the views with those ids, found
 * under the given root or, by default, the window's decor view. Each lookup fails at once if its
 * view is missing or has the wrong type. unbind nulls both fields.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class User_ServiceDemandTableRecordsActivity_ViewBinding implements Unbinder {
    private User_ServiceDemandTableRecordsActivity target;

    public User_ServiceDemandTableRecordsActivity_ViewBinding(User_ServiceDemandTableRecordsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public User_ServiceDemandTableRecordsActivity_ViewBinding(User_ServiceDemandTableRecordsActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        User_ServiceDemandTableRecordsActivity target = this.target;
        // target is cleared on the first unbind, so calling it twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeContainer = null;

    }
}
