/*
 * Connects the appointment calendar activity's views to its fields and click handler, and
 * disconnects them again. The constructors look up four required views by id and store them in the
 * activity's fields. They also attach a debouncing click listener to the action-bar right
 * container and to the fold layout, and both listeners forward to onViewClicked(View). The two
 * clickable views are kept in private fields so that unbind() can detach their listeners later.
 * unbind() may run only once per instance.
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

public class Station_ServiceAppointmentCalendarActivity_ViewBinding implements Unbinder {
  private Station_ServiceAppointmentCalendarActivity target;

  private View view2131296505;

  private View view2131296827;

  @UiThread
  public Station_ServiceAppointmentCalendarActivity_ViewBinding(
      Station_ServiceAppointmentCalendarActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Station_ServiceAppointmentCalendarActivity_ViewBinding(
      final Station_ServiceAppointmentCalendarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different class; the
    // quoted text names the field in that error.
    target.mRecyclerView_Month = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_Month, "field 'mRecyclerView_Month'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.miui10Calendar = Utils.findRequiredViewAsType(source, R.id.miui10Calendar, "field 'miui10Calendar'", Miui10Calendar.class);
    target.btnFold = Utils.findRequiredViewAsType(source, R.id.btn_Fold, "field 'btnFold'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.commonui_actionbar_right_container, "method 'onViewClicked'");
    view2131296505 = view;
    // DebouncingOnClickListener drops extra clicks that arrive while a click is still being
    // handled, so a quick double tap reaches onViewClicked only once.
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
    Station_ServiceAppointmentCalendarActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second unbind() call fail with the exception above instead of
    // nulling fields twice.
    this.target = null;

    target.mRecyclerView_Month = null;
    target.mRecyclerView = null;
    target.miui10Calendar = null;
    target.btnFold = null;

    // Listeners are detached before the references are dropped, so the views no longer hold the
    // anonymous listeners that reference the activity.
    view2131296505.setOnClickListener(null);
    view2131296505 = null;
    view2131296827.setOnClickListener(null);
    view2131296827 = null;
  }
}
