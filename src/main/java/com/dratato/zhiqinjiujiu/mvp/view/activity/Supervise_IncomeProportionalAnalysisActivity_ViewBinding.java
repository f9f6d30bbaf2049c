/*
 * Connects Supervise_IncomeProportionalAnalysisActivity to its layout with ButterKnife: the
 * constructor finds six views into the activity's fields and attaches click handlers to the start
 * and end date rows, and unbind undoes both. The one-argument constructor searches the window's
 * decor view.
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

public class Supervise_IncomeProportionalAnalysisActivity_ViewBinding implements Unbinder {
  private Supervise_IncomeProportionalAnalysisActivity target;

  /**
   * Kept so unbind can detach the listener from the start-date row; the next field does the same
   * for the end-date row.
   */
  private View view7f090250;

  private View view7f090231;

  public Supervise_IncomeProportionalAnalysisActivity_ViewBinding(
      Supervise_IncomeProportionalAnalysisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Supervise_IncomeProportionalAnalysisActivity_ViewBinding(
      final Supervise_IncomeProportionalAnalysisActivity target, View source) {
    this.target = target;

    View view;
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.mMoney, "field 'mMoney'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.pieChartView = Utils.findRequiredViewAsType(source, R.id.pie_chart_view, "field 'pieChartView'", PieView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.mTime, "field 'mTime'", TextView.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.mStartTime, "field 'mStartTime'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.mEndTime, "field 'mEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mLayout_StartTime, "method 'onViewClicked'");
    view7f090250 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before handing the click to
    // onViewClicked, so a quick double tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLayout_EndTime, "method 'onViewClicked'");
    view7f090231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Supervise_IncomeProportionalAnalysisActivity target = this.target;
    // A second unbind throws, because the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners drops the references between the views and the activity,
    // so this binding does not keep either alive.
    target.mMoney = null;
    target.mRecyclerView = null;
    target.pieChartView = null;
    target.mTime = null;
    target.mStartTime = null;
    target.mEndTime = null;

    view7f090250.setOnClickListener(null);
    view7f090250 = null;
    view7f090231.setOnClickListener(null);
    view7f090231 = null;
  }
}
