/*
 * Binds the analysis screen's views into its fields and wires two time-picker layouts to its click
 * handler, then undoes both in unbind. The constructor looks up each required view under the given
 * root and keeps the two clicked views so that unbind can later detach their listeners. unbind
 * works once; a second call throws.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.widget.PieView;

public class Supervise_OrderProportionalAnalysisActivity_ViewBinding implements Unbinder {
    private Supervise_OrderProportionalAnalysisActivity target;

    private View view5415;
    private View view691e;

    /**
     * This form is for an activity: the window's decor view is the root searched for every id
     * below.
     */
    public Supervise_OrderProportionalAnalysisActivity_ViewBinding(Supervise_OrderProportionalAnalysisActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public Supervise_OrderProportionalAnalysisActivity_ViewBinding(final Supervise_OrderProportionalAnalysisActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or has another type, and the quoted field name
        // goes into that error message.
        target.mOrderNumber = Utils.findRequiredViewAsType(source, R.id.mOrderNumber, "field 'mOrderNumber'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.pieChartView = Utils.findRequiredViewAsType(source, R.id.pie_chart_view, "field 'pieChartView'", PieView.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.mTime, "field 'mTime'", TextView.class);
        target.mStartTime = Utils.findRequiredViewAsType(source, R.id.mStartTime, "field 'mStartTime'", TextView.class);
        target.mEndTime = Utils.findRequiredViewAsType(source, R.id.mEndTime, "field 'mEndTime'", TextView.class);
        // Both layouts call the same onViewClicked, which has to tell them apart by the clicked
        // view's id.
        view = Utils.findRequiredView(source, R.id.mLayout_StartTime, "method 'onViewClicked'");
        view5415 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mLayout_EndTime, "method 'onViewClicked'");
        view691e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        Supervise_OrderProportionalAnalysisActivity target = this.target;
        // Clearing target first makes any later call fail here instead of nulling the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mOrderNumber = null;
        target.mRecyclerView = null;
        target.pieChartView = null;
        target.mTime = null;
        target.mStartTime = null;
        target.mEndTime = null;

        // Detaching the listeners drops the anonymous classes' hold on the activity, so a view
        // that is kept no longer reaches it.
        view5415.setOnClickListener(null);
        view5415 = null;
        view691e.setOnClickListener(null);
        view691e = null;
    }
}
