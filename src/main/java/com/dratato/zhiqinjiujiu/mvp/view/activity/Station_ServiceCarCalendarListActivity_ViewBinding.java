/*
 * Connects the tour-car calendar list activity's four bound views to its fields and routes two
 * clicks to it. It routes clicks on the action-bar right container and the fold layout to
 * onViewClicked(View), which either returns the calendar to today or toggles week and month view.
 * The constructors fill the fields, and unbind() clears them along with the stored click views.
 * unbind() may run only once.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;
import com.necer.calendar.Miui10Calendar;

public class Station_ServiceCarCalendarListActivity_ViewBinding implements Unbinder {
  private Station_ServiceCarCalendarListActivity target;

  private View view2131296505;

  private View view2131296827;

  @UiThread
  public Station_ServiceCarCalendarListActivity_ViewBinding(
      Station_ServiceCarCalendarListActivity target) {
    // Binds against the decor view, so ids are found anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Station_ServiceCarCalendarListActivity_ViewBinding(
      final Station_ServiceCarCalendarListActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong class throws here, with the quoted field name in the
    // message.
    target.mRecyclerView_Month = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_Month, "field 'mRecyclerView_Month'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.miui10Calendar = Utils.findRequiredViewAsType(source, R.id.miui10Calendar, "field 'miui10Calendar'", Miui10Calendar.class);
    target.btnFold = Utils.findRequiredViewAsType(source, R.id.btn_Fold, "field 'btnFold'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.commonui_actionbar_right_container, "method 'onViewClicked'");
    view2131296505 = view;
    // The debouncing listener passes one click to onViewClicked and drops others arriving while
    // that click is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLayout_Fold, "method 'onViewClicked'");
    view2131296827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Station_ServiceCarCalendarListActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first turns a repeated unbind() into an IllegalStateException.
    this.target = null;

    target.mRecyclerView_Month = null;
    target.mRecyclerView = null;
    target.miui10Calendar = null;
    target.btnFold = null;

    // Listeners are removed before the references are dropped, so these views stop referencing the
    // activity through them.
    view2131296505.setOnClickListener(null);
    view2131296505 = null;
    view2131296827.setOnClickListener(null);
    view2131296827 = null;
  }
}
