/*
 * Connects the activity's view fields to views found in its layout and sends clicks on the
 * start-date and end-date rows to onViewClicked; unbind undoes all of it.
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

public class Station_ServiceOrderProportionalAnalysisActivity_ViewBinding implements Unbinder {
  private Station_ServiceOrderProportionalAnalysisActivity target;

  private View mLayoutStartTimeView;

  private View mLayoutEndTimeView;

  public Station_ServiceOrderProportionalAnalysisActivity_ViewBinding(
      Station_ServiceOrderProportionalAnalysisActivity target) {
    // Searches the activity's whole window, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public Station_ServiceOrderProportionalAnalysisActivity_ViewBinding(
      final Station_ServiceOrderProportionalAnalysisActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the field name
    // in the message identifies which binding failed.
    target.mOrderNumber = Utils.findRequiredViewAsType(source, R.id.mOrderNumber, "field 'mOrderNumber'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.pieChartView = Utils.findRequiredViewAsType(source, R.id.pie_chart_view, "field 'pieChartView'", PieView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.mTime, "field 'mTime'", TextView.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.mStartTime, "field 'mStartTime'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.mEndTime, "field 'mEndTime'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mLayout_StartTime, "method 'onViewClicked'");
    mLayoutStartTimeView = view;
    // The debouncing listener drops clicks that follow too quickly after one it has just handled,
    // so a double tap opens one picker.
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
    Station_ServiceOrderProportionalAnalysisActivity target = this.target;
    // A second unbind call throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderNumber = null;
    target.mRecyclerView = null;
    target.pieChartView = null;
    target.mTime = null;
    target.mStartTime = null;
    target.mEndTime = null;

    // Removing the listeners stops the views from holding the activity through these closures.
    mLayoutStartTimeView.setOnClickListener(null);
    mLayoutStartTimeView = null;
    mLayoutEndTimeView.setOnClickListener(null);
    mLayoutEndTimeView = null;
  }
}
