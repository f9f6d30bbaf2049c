/*
 * Binds the station-list activity's views into its fields when constructed, and clears them again
 * in unbind. Each required view is looked up by id under a root view, cast to the field's type and
 * assigned straight onto the activity. The refresh-location and choose-city buttons also get
 * debounced click listeners, and both forward to the same target.onViewClicked. Their View
 * references are kept in this object so that unbind can detach the listeners after the activity's
 * fields have been nulled. unbind may run only once per binding.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class User_StationListActivity_ViewBinding implements Unbinder {
  private User_StationListActivity target;

  /**
   * Holds the same view as target.btnRefreshLocation, kept here so unbind can still reach it to
   * remove the listener after the target's fields are cleared.
   */
  private View btnRefreshLocationView;

  private View btnChooseCityView;

  @UiThread
  public User_StationListActivity_ViewBinding(User_StationListActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    // Any id missing from the layout makes the lookup fail here rather than later.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public User_StationListActivity_ViewBinding(final User_StationListActivity target, View source) {
    this.target = target;

    View view;
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.mLocation, "field 'mLocation'", TextView.class);
    // The description names both the field and the click method, so an error about a missing view
    // points at both bindings.
    view = Utils.findRequiredView(source, R.id.btn_RefreshLocation, "field 'btnRefreshLocation' and method 'onViewClicked'");
    target.btnRefreshLocation = Utils.castView(view, R.id.btn_RefreshLocation, "field 'btnRefreshLocation'", TextView.class);
    btnRefreshLocationView = view;
    // The debouncing listener suppresses rapid repeat clicks. Both buttons call one onViewClicked,
    // which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerViewNearby = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_Nearby, "field 'mRecyclerViewNearby'", RecyclerView.class);
    target.userScroreRe = Utils.findRequiredViewAsType(source, R.id.userScroreRe, "field 'userScroreRe'", LinearLayout.class);
    target.collapsingToolBarTestCtl = Utils.findRequiredViewAsType(source, R.id.collapsing_tool_bar_test_ctl, "field 'collapsingToolBarTestCtl'", CollapsingToolbarLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_ChooseCity, "field 'btnChooseCity' and method 'onViewClicked'");
    target.btnChooseCity = Utils.castView(view, R.id.btn_ChooseCity, "field 'btnChooseCity'", TextView.class);
    btnChooseCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idAppbarlayout = Utils.findRequiredViewAsType(source, R.id.id_appbarlayout, "field 'idAppbarlayout'", AppBarLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", CoordinatorLayout.class);
    target.cotainer = Utils.findRequiredViewAsType(source, R.id.cotainer, "field 'cotainer'", LinearLayout.class);
    target.mLayoutNearByStation = Utils.findRequiredViewAsType(source, R.id.mLayout_NearByStation, "field 'mLayoutNearByStation'", TextView.class);
    target.mLayoutOtherStation = Utils.findRequiredViewAsType(source, R.id.mLayout_OtherStation, "field 'mLayoutOtherStation'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    User_StationListActivity target = this.target;
    // Guards against a second unbind; after the first call target is null, so a repeat throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLocation = null;
    target.btnRefreshLocation = null;
    target.mRecyclerViewNearby = null;
    target.userScroreRe = null;
    target.collapsingToolBarTestCtl = null;
    target.btnChooseCity = null;
    target.idAppbarlayout = null;
    target.mRecyclerView = null;
    target.mSwipeContainer = null;
    target.scrollview = null;
    target.cotainer = null;
    target.mLayoutNearByStation = null;
    target.mLayoutOtherStation = null;

    // Uses the locally kept views, because the target fields that pointed at them were nulled
    // above.
    btnRefreshLocationView.setOnClickListener(null);
    btnRefreshLocationView = null;
    btnChooseCityView.setOnClickListener(null);
    btnChooseCityView = null;
  }
}
