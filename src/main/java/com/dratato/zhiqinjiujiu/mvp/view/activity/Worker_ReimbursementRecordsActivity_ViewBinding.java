/*
 * Binds the reimbursement records screen's tab strip, pager and list views to the activity's
 * fields, and loads the tab titles from a string array resource. unbind clears the view fields and
 * can run only once per binding.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.widget.PagerSlidingTabStrip;

public class Worker_ReimbursementRecordsActivity_ViewBinding implements Unbinder {
    private Worker_ReimbursementRecordsActivity target;

    @UiThread
    public Worker_ReimbursementRecordsActivity_ViewBinding(Worker_ReimbursementRecordsActivity target) {
        // With only the activity given, the views are searched under the whole window's decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Worker_ReimbursementRecordsActivity_ViewBinding(Worker_ReimbursementRecordsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another type,
        // and names the field in the message.
        target.mPagerTab = Utils.findRequiredViewAsType(source, R.id.mPagerTab, "field 'mPagerTab'", PagerSlidingTabStrip.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        // The tab titles come from resources, not from a view, so unbind leaves this field alone.
        target.tabTexts = res.getStringArray(R.array.reimbursementstatus);

    }

    @Override
    @CallSuper
    public void unbind() {
        Worker_ReimbursementRecordsActivity target = this.target;
        // A second unbind call fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPagerTab = null;
        target.mViewPager = null;
        target.mRecyclerView = null;

    }
}
