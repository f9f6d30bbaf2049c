/*
 * Fills and clears the product fragment's two view fields. The constructor finds the RecyclerView
 * and SwipeRefreshLayout by id in the inflated view and fails if either is missing or has the
 * wrong type; unbind sets both back to null.
 */
package com.dratato.zhiqinjiujiu.mvp.view.fragment.user;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class ConvenienceForOldPeopleProductFragment_ViewBinding implements Unbinder {
    private ConvenienceForOldPeopleProductFragment target;

    public ConvenienceForOldPeopleProductFragment_ViewBinding(ConvenienceForOldPeopleProductFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ConvenienceForOldPeopleProductFragment target = this.target;
        // target is cleared by the first unbind, so a second call throws instead of nulling the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeContainer = null;
    }
}
