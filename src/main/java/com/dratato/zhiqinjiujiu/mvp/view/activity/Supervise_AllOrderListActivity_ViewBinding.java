/*
 * Connects the activity's bound fields and its onViewClicked handler to the views in its layout,
 * and undoes that connection in unbind. The constructor looks up each view by id under the given
 * root and stores it on the target. For the two filter buttons, it also sets a
 * DebouncingOnClickListener that forwards to onViewClicked and keeps the button in view7f0900b5 or
 * view7f090091. unbind clears the target's fields and those listeners, and it may run only once.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class Supervise_AllOrderListActivity_ViewBinding implements Unbinder {
  private Supervise_AllOrderListActivity target;

  private View view7f0900b5;

  private View view7f090091;

  @UiThread
  public Supervise_AllOrderListActivity_ViewBinding(Supervise_AllOrderListActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Supervise_AllOrderListActivity_ViewBinding(final Supervise_AllOrderListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is absent; the same view then serves
    // as both the field and the click source.
    view = Utils.findRequiredView(source, R.id.btn_OrderType, "field 'btnOrderType' and method 'onViewClicked'");
    target.btnOrderType = Utils.castView(view, R.id.btn_OrderType, "field 'btnOrderType'", TextView.class);
    view7f0900b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_FilterTime, "field 'btnFilterTime' and method 'onViewClicked'");
    target.btnFilterTime = Utils.castView(view, R.id.btn_FilterTime, "field 'btnFilterTime'", TextView.class);
    view7f090091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIncome = Utils.findRequiredViewAsType(source, R.id.mIncome, "field 'mIncome'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Supervise_AllOrderListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOrderType = null;
    target.btnFilterTime = null;
    target.mIncome = null;
    target.mRecyclerView = null;
    target.mSwipeContainer = null;

    // Removing the listeners stops clicks from reaching the activity once it is unbound.
    view7f0900b5.setOnClickListener(null);
    view7f0900b5 = null;
    view7f090091.setOnClickListener(null);
    view7f090091 = null;
  }
}
