/*
 * Connects Station_FeedBackListActivity's list and refresh container to their views. Clicks on the
 * action bar's right container go to the no-argument onViewClicked. The one-argument constructor
 * searches the whole activity window through its decor view. unbind clears both fields and the
 * listener, and throws if the bindings are already cleared.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class Station_FeedBackListActivity_ViewBinding implements Unbinder {
  private Station_FeedBackListActivity target;

  private View view7f0900f9;

  public Station_FeedBackListActivity_ViewBinding(Station_FeedBackListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Station_FeedBackListActivity_ViewBinding(final Station_FeedBackListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
    // The listener ignores the clicked view because this handler takes no argument.
    view = Utils.findRequiredView(source, R.id.commonui_actionbar_right_container, "method 'onViewClicked'");
    view7f0900f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy keeps the activity reachable for nulling its fields after this.target is
    // cleared.
    Station_FeedBackListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeContainer = null;

    view7f0900f9.setOnClickListener(null);
    view7f0900f9 = null;
  }
}
