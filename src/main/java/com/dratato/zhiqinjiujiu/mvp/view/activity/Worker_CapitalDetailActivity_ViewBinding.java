/*
 * Connects the activity's annotated fields to views found by id under a root view. It also routes
 * clicks on the time filter, the kind filter and the action-bar right container to onViewClicked
 * through debouncing listeners. The three clicked views are kept so that unbind can detach their
 * listeners. unbind clears the target's view fields and may run only once.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class Worker_CapitalDetailActivity_ViewBinding implements Unbinder {
  private Worker_CapitalDetailActivity target;

  private View viewFilterTime;

  private View viewRightContainer;

  private View viewFilterKind;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public Worker_CapitalDetailActivity_ViewBinding(Worker_CapitalDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Worker_CapitalDetailActivity_ViewBinding(final Worker_CapitalDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is absent or the view has another type, and the message
    // names the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mImage1 = Utils.findRequiredViewAsType(source, R.id.mImage1, "field 'mImage1'", ImageView.class);
    target.mImage2 = Utils.findRequiredViewAsType(source, R.id.mImage2, "field 'mImage2'", ImageView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
    target.mKind = Utils.findRequiredViewAsType(source, R.id.mKind, "field 'mKind'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.mTime, "field 'mTime'", TextView.class);
    // This view is both a field and a click source, so it is looked up once, cast for the field
    // and kept for its listener.
    view = Utils.findRequiredView(source, R.id.mLayout_FilterTime, "field 'mLayoutFilterTime' and method 'onViewClicked'");
    target.mLayoutFilterTime = Utils.castView(view, R.id.mLayout_FilterTime, "field 'mLayoutFilterTime'", LinearLayout.class);
    viewFilterTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commonui_actionbar_right_container, "method 'onViewClicked'");
    viewRightContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLayout_FilterKind, "method 'onViewClicked'");
    viewFilterKind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Worker_CapitalDetailActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mImage1 = null;
    target.mImage2 = null;
    target.mSwipeContainer = null;
    target.mKind = null;
    target.mTime = null;
    target.mLayoutFilterTime = null;

    // Removing the listeners drops their references to the activity.
    viewFilterTime.setOnClickListener(null);
    viewFilterTime = null;
    viewRightContainer.setOnClickListener(null);
    viewRightContainer = null;
    viewFilterKind.setOnClickListener(null);
    viewFilterKind = null;
  }
}
