/*
 * Attaches the activity's tab strip and pager from the view tree and loads its tab titles from
 * resources. The one-argument constructor uses the window's decor view as the root. unbind clears
 * the view fields and can run only once.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.widget.PagerSlidingTabStrip;

public class Worker_TaskStatisticsListActivity_ViewBinding implements Unbinder {

    private Worker_TaskStatisticsListActivity target;

    public Worker_TaskStatisticsListActivity_ViewBinding(Worker_TaskStatisticsListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public Worker_TaskStatisticsListActivity_ViewBinding(Worker_TaskStatisticsListActivity target, View source) {
        this.target = target;

        target.mPagerTab = Utils.findRequiredViewAsType(source, R.id.mPagerTab, "field 'mPagerTab'", PagerSlidingTabStrip.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        // The titles are copied from resources at bind time; unbind leaves this array in place.
        target.tabTexts = source.getContext().getResources().getStringArray(R.array.taskstatistics);
    }

    @Override
    public void unbind() {
        Worker_TaskStatisticsListActivity target = this.target;
        // target is nulled on the next line, so a second unbind reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPagerTab = null;
        target.mViewPager = null;

    }
}
