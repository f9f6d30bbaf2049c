/*
 * Attaches a User_FeedBackListActivity to its views by filling the RecyclerView and
 * SwipeRefreshLayout fields. Debounced clicks on the action bar's right container go to the
 * no-argument onViewClicked. unbind nulls those fields, drops the click listener, and may be
 * called only once.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class User_FeedBackListActivity_ViewBinding implements Unbinder {
  private User_FeedBackListActivity target;

  private View actionBarRightContainer;

  public User_FeedBackListActivity_ViewBinding(User_FeedBackListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws when the id is missing from source or has a different view type, so a
   * layout change that drops one of these ids makes binding fail.
   */
  public User_FeedBackListActivity_ViewBinding(final User_FeedBackListActivity target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.commonui_actionbar_right_container, "method 'onViewClicked'");
    actionBarRightContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    User_FeedBackListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeContainer = null;

    actionBarRightContainer.setOnClickListener(null);
    actionBarRightContainer = null;
  }
}
