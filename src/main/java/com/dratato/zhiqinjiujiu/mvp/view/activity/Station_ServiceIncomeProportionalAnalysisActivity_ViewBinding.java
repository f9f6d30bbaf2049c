/*
 * Binds the income analysis screen. It fills six view fields from a root view and routes taps on
 * the start and end rows to onViewClicked. unbind empties those fields and removes both click
 * listeners.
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

public class Station_ServiceIncomeProportionalAnalysisActivity_ViewBinding implements Unbinder {
    private Station_ServiceIncomeProportionalAnalysisActivity target;
    /**
     * Holds a tapped row so that unbind can detach its listener later; the same applies to the
     * next field.
     */
    private View view2131296848;
    private View view2131296817;

    public Station_ServiceIncomeProportionalAnalysisActivity_ViewBinding(Station_ServiceIncomeProportionalAnalysisActivity target) {
        // With only the activity given, the window's decor view is the root, so every id in the
        // content layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    public Station_ServiceIncomeProportionalAnalysisActivity_ViewBinding(final Station_ServiceIncomeProportionalAnalysisActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type, so a layout
        // mismatch surfaces here, not at first use.
        target.mMoney = Utils.findRequiredViewAsType(source, R.id.mMoney, "field 'mMoney'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.pieChartView = Utils.findRequiredViewAsType(source, R.id.pie_chart_view, "field 'pieChartView'", PieView.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.mTime, "field 'mTime'", TextView.class);
        target.mStartTime = Utils.findRequiredViewAsType(source, R.id.mStartTime, "field 'mStartTime'", TextView.class);
        target.mEndTime = Utils.findRequiredViewAsType(source, R.id.mEndTime, "field 'mEndTime'", TextView.class);
        view2131296848 = Utils.findRequiredView(source, R.id.mLayout_StartTime, "method 'onViewClicked'");
        // DebouncingOnClickListener drops taps that follow an accepted tap too closely, so a
        // double tap does not open two pickers.
        view2131296848.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both rows call the same method, which picks its branch from the id of the view
                // passed in.
                target.onViewClicked(p0);
            }
        });
        view2131296817 = Utils.findRequiredView(source, R.id.mLayout_EndTime, "method 'onViewClicked'");
        view2131296817.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        Station_ServiceIncomeProportionalAnalysisActivity target = this.target;
        // A second unbind call fails here because target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMoney = null;
        target.mRecyclerView = null;
        target.pieChartView = null;
        target.mTime = null;
        target.mStartTime = null;
        target.mEndTime = null;

        // Detaching the listeners matters because each anonymous listener holds the final target;
        // otherwise the views would keep the activity reachable.
        view2131296848.setOnClickListener(null);
        view2131296848 = null;
        view2131296817.setOnClickListener(null);
        view2131296817 = null;
    }
}
