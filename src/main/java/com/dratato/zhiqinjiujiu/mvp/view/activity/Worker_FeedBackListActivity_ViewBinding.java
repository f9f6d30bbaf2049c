/*
 * Binds Worker_FeedBackListActivity's RecyclerView and SwipeRefreshLayout fields and routes clicks
 * on the action bar's right container to its no-argument onViewClicked. unbind nulls both fields
 * and removes the listener. Calling unbind twice throws IllegalStateException.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class Worker_FeedBackListActivity_ViewBinding implements Unbinder {
  private Worker_FeedBackListActivity target;

  private View view2131296505;

  /**
   * The activity's decor view serves as the root, so both fields and the action-bar container are
   * searched across the whole window.
   */
  public Worker_FeedBackListActivity_ViewBinding(Worker_FeedBackListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Worker_FeedBackListActivity_ViewBinding(final Worker_FeedBackListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
    // The container is required, so a layout without it fails at bind time.
    view = Utils.findRequiredView(source, R.id.commonui_actionbar_right_container, "method 'onViewClicked'");
    view2131296505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the target method takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Worker_FeedBackListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeContainer = null;

    view2131296505.setOnClickListener(null);
    view2131296505 = null;
  }
}
