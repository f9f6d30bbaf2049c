/*
 * Binds the views of Supervise_ServiceTaskListActivity with ButterKnife: the constructor looks up
 * the tab strip and the pager in a view tree, checks their types, and loads the tab titles from a
 * string array resource. unbind() then clears the target and both views, and a second call throws.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.widget.PagerSlidingTabStrip;

public class Supervise_ServiceTaskListActivity_ViewBinding implements Unbinder {
    private Supervise_ServiceTaskListActivity target;

    public Supervise_ServiceTaskListActivity_ViewBinding(Supervise_ServiceTaskListActivity target) {
        // With no view given, it searches the activity window's decor view, so the whole content
        // tree is covered.
        this(target, target.getWindow().getDecorView());
    }

    public Supervise_ServiceTaskListActivity_ViewBinding(Supervise_ServiceTaskListActivity target, View source) {
        this.target = target;

        target.mPagerTab = Utils.findRequiredViewAsType(source, R.id.mPagerTab, "field 'mPagerTab'", PagerSlidingTabStrip.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        // Only the tab titles come from resources rather than views, and unbind() leaves them in
        // place.
        target.tabTexts = source.getContext().getResources().getStringArray(R.array.orderstatus_supervise);
    }

    @Override
    public void unbind() {
        Supervise_ServiceTaskListActivity target = this.target;
        // The target is cleared just below, so a second unbind() call fails here instead of
        // clearing views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPagerTab = null;
        target.mViewPager = null;
    }
}
