/*
 * Looks up the recycler view and swipe container that the coupon list activity needs, assigns them
 * to its fields, and nulls them again in unbind. The one-argument constructor searches the
 * window's decor view, so the content view must already be set. A second unbind throws
 * IllegalStateException because the first one clears the target.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class User_InvalidCouponListActivity_ViewBinding implements Unbinder {
  private User_InvalidCouponListActivity target;

  public User_InvalidCouponListActivity_ViewBinding(User_InvalidCouponListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public User_InvalidCouponListActivity_ViewBinding(User_InvalidCouponListActivity target,
      View source) {
    this.target = target;

    // A required lookup throws, naming the field, when the id is missing from the layout or the
    // view has a different type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    User_InvalidCouponListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeContainer = null;
  }
}
