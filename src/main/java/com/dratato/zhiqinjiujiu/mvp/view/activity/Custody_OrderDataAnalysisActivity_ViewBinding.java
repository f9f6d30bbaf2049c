/*
 * Binds the order analysis screen's views and click handlers to its activity, and undoes the
 * binding later. The constructor finds each required view under a root view and stores it in the
 * activity's fields. It gives the start-time and end-time layouts listeners that forward clicks to
 * the activity's onViewClicked. unbind clears those fields, detaches the two listeners and may run
 * only once.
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

public class Custody_OrderDataAnalysisActivity_ViewBinding implements Unbinder {
  private Custody_OrderDataAnalysisActivity target;

  /**
   * Kept only so unbind can remove the click listeners set on these two layouts.
   */
  private View mLayoutStartTimeView;
  private View mLayoutEndTimeView;

  public Custody_OrderDataAnalysisActivity_ViewBinding(Custody_OrderDataAnalysisActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public Custody_OrderDataAnalysisActivity_ViewBinding(final Custody_OrderDataAnalysisActivity target, View source) {
    this.target = target;

    View view;
    target.mOrderNumber = Utils.findRequiredViewAsType(source, R.id.mOrderNumber, "field 'mOrderNumber'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.pieChartView = Utils.findRequiredViewAsType(source, R.id.pie_chart_view, "field 'pieChartView'", PieView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.mTime, "field 'mTime'", TextView.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.mStartTime, "field 'mStartTime'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.mEndTime, "field 'mEndTime'", TextView.class);
    // The description string only appears in the exception thrown when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.mLayout_StartTime, "method 'onViewClicked'");
    mLayoutStartTimeView = view;
    // DebouncingOnClickListener drops repeat clicks that come in right after one it has just
    // handled, so a quick double tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLayout_EndTime, "method 'onViewClicked'");
    mLayoutEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Custody_OrderDataAnalysisActivity target = this.target;
    // A second unbind call fails here because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderNumber = null;
    target.mRecyclerView = null;
    target.pieChartView = null;
    target.mTime = null;
    target.mStartTime = null;
    target.mEndTime = null;

    mLayoutStartTimeView.setOnClickListener(null);
    mLayoutStartTimeView = null;
    mLayoutEndTimeView.setOnClickListener(null);
    mLayoutEndTimeView = null;
  }
}
