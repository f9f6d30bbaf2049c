/*
 * Binds the service calendar screen's two lists, its calendar and its fold arrow into the
 * activity's fields, and routes the action bar's right item and the fold layout to onViewClicked.
 * unbind clears all of these again and can run only once.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;
import com.necer.calendar.Miui10Calendar;

public class Supervise_ServiceCalendarActivity_ViewBinding implements Unbinder {
    private Supervise_ServiceCalendarActivity target;

    private View view679c;
    private View viewe055;

    /**
     * This form is for an activity and searches from the window's decor view.
     */
    public Supervise_ServiceCalendarActivity_ViewBinding(Supervise_ServiceCalendarActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public Supervise_ServiceCalendarActivity_ViewBinding(final Supervise_ServiceCalendarActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or has another type, and the quoted field name
        // goes into that error message.
        target.mRecyclerView_Month = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_Month, "field 'mRecyclerView_Month'", RecyclerView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.miui10Calendar = Utils.findRequiredViewAsType(source, R.id.miui10Calendar, "field 'miui10Calendar'", Miui10Calendar.class);
        target.btnFold = Utils.findRequiredViewAsType(source, R.id.btn_Fold, "field 'btnFold'", ImageView.class);
        // Both clicks share onViewClicked, which switches on the view id.
        view = Utils.findRequiredView(source, R.id.commonui_actionbar_right_container, "method 'onViewClicked'");
        view679c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mLayout_Fold, "method 'onViewClicked'");
        viewe055 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        Supervise_ServiceCalendarActivity target = this.target;
        // A second unbind throws here, since target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView_Month = null;
        target.mRecyclerView = null;
        target.miui10Calendar = null;
        target.btnFold = null;

        // The stored views are needed here to detach the listeners, which hold the activity.
        view679c.setOnClickListener(null);
        view679c = null;
        viewe055.setOnClickListener(null);
        viewe055 = null;
    }
}
