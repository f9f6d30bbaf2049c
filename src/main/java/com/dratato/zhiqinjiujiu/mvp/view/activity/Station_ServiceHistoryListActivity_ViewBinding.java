/*
 * Fills the fragment's tab strip and pager fields with views found under the given root, and loads
 * the tab titles from the orderstatus array. unbind clears the two view fields.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.widget.PagerSlidingTabStrip;

public class Station_ServiceHistoryListActivity_ViewBinding implements Unbinder {
    private Station_ServiceHistoryListActivity target;

    public Station_ServiceHistoryListActivity_ViewBinding(Station_ServiceHistoryListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, so a
        // layout mismatch fails at bind time.
        target.mPagerTab = Utils.findRequiredViewAsType(source, R.id.mPagerTab, "field 'mPagerTab'", PagerSlidingTabStrip.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        Context context = source.getContext();
        target.tabTexts = context.getResources().getStringArray(R.array.orderstatus);
    }

    @Override
    public void unbind() {
        Station_ServiceHistoryListActivity target = this.target;
        // Clearing target right after this check makes any second unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPagerTab = null;
        target.mViewPager = null;
    }
}
