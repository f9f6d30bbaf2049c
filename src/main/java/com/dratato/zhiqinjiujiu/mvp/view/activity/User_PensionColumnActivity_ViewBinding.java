/*
 * Binds the activity's list and swipe container fields to the views with those ids, found under
 * the given root view or, by default, under the window's decor view. Each lookup fails at once if
 * its view is missing or has the wrong type. unbind nulls both fields.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

/**
 * 用户-助老橱窗
 */
public class User_PensionColumnActivity_ViewBinding implements Unbinder {
    private User_PensionColumnActivity target;

    public User_PensionColumnActivity_ViewBinding(User_PensionColumnActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public User_PensionColumnActivity_ViewBinding(User_PensionColumnActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        User_PensionColumnActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeContainer = null;

    }
}
