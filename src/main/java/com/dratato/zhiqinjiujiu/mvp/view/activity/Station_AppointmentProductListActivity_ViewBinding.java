/*
 * Links the appointment list activity to its layout. It looks up the RecyclerView and
 * SwipeRefreshLayout into the activity's fields and sends clicks on the action bar's right
 * container to onViewClicked through a debouncing listener. unbind clears the fields and the
 * listener, and calling it a second time throws IllegalStateException.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class Station_AppointmentProductListActivity_ViewBinding implements Unbinder {
  private Station_AppointmentProductListActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View view2131296505;

  public Station_AppointmentProductListActivity_ViewBinding(Station_AppointmentProductListActivity target) {
    // With no root view given, the lookup searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public Station_AppointmentProductListActivity_ViewBinding(final Station_AppointmentProductListActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing view or a view of another type fails here, when the binding is built, instead of
    // later as a null field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.commonui_actionbar_right_container, "method 'onViewClicked'");
    view2131296505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Station_AppointmentProductListActivity target = this.target;
    // target is cleared before anything else, so a repeated unbind is caught by this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeContainer = null;

    view2131296505.setOnClickListener(null);
    view2131296505 = null;
  }
}
