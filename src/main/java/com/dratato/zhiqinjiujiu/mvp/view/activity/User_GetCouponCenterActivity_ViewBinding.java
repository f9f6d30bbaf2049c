/*
 * Wires a User_GetCouponCenterActivity to its list, its swipe container and its my-coupon button.
 * One lookup of the button serves both the typed field and the debounced click route to
 * onViewClicked.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class User_GetCouponCenterActivity_ViewBinding implements Unbinder {
  private User_GetCouponCenterActivity target;

  private View btnMyCouponView;

  public User_GetCouponCenterActivity_ViewBinding(User_GetCouponCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public User_GetCouponCenterActivity_ViewBinding(final User_GetCouponCenterActivity target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
    View view;
    // The button is found once and then cast to TextView, so a view of another type under this id
    // fails with an exception instead of binding.
    view = Utils.findRequiredView(source, R.id.btn_MyCoupon, "field 'btnMyCoupon' and method 'onViewClicked'");
    target.btnMyCoupon = Utils.castView(view, R.id.btn_MyCoupon, "field 'btnMyCoupon'", TextView.class);
    btnMyCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    User_GetCouponCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of repeating the cleanup.
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeContainer = null;
    target.btnMyCoupon = null;

    btnMyCouponView.setOnClickListener(null);
    btnMyCouponView = null;
  }
}
