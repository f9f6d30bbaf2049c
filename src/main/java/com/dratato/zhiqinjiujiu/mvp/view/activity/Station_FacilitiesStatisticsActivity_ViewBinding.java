/*
 * Connects Station_FacilitiesStatisticsActivity's three view fields to the views with matching ids
 * and clears them again. The one-argument constructor searches the window's decor view, so the
 * whole activity layout; findRequiredViewAsType fails if a view is missing or of another type.
 * unbind nulls the fields and may run only once.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class Station_FacilitiesStatisticsActivity_ViewBinding implements Unbinder {
  private Station_FacilitiesStatisticsActivity target;

  public Station_FacilitiesStatisticsActivity_ViewBinding(
      Station_FacilitiesStatisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Station_FacilitiesStatisticsActivity_ViewBinding(
      Station_FacilitiesStatisticsActivity target, View source) {
    this.target = target;

    target.mFacilitiesStatisticsNum = Utils.findRequiredViewAsType(source, R.id.mFacilitiesStatisticsNum, "field 'mFacilitiesStatisticsNum'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Station_FacilitiesStatisticsActivity target = this.target;
    // A second call finds target already cleared and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFacilitiesStatisticsNum = null;
    target.mRecyclerView = null;
    target.mSwipeContainer = null;
  }
}
