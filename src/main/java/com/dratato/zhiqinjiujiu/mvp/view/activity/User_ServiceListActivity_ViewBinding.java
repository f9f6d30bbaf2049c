/*
 * Wires the service-list activity's views and click handlers from a root view, and undoes that
 * wiring on unbind. The constructor looks up each required view by id and stores it on the
 * activity's fields. Four clickable views each get a debouncing listener that forwards the clicked
 * view to the activity's single onViewClicked, which has to branch on the view's id. This class
 * keeps its own references to those four views so unbind can detach their listeners. Unbind works
 * once, and afterwards the activity's bound fields are null.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class User_ServiceListActivity_ViewBinding implements Unbinder {
  private User_ServiceListActivity target;

  private View shoppingCarView;

  private View commitDemandView;

  private View actionbarLeftView;

  private View clearView;

  /**
   * Uses the window's decor view as the root, so this must run after the activity's content view
   * is set, or the required lookups throw.
   */
  public User_ServiceListActivity_ViewBinding(User_ServiceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public User_ServiceListActivity_ViewBinding(final User_ServiceListActivity target, View view) {
    this.target = target;

    // One variable is reused for every clickable view, so each value is copied into its field and
    // listener holder before the next lookup overwrites it.
    View clickable;
    target.mRecyclerViewLeft = Utils.findRequiredViewAsType(view, R.id.mRecyclerView_Left, "field 'mRecyclerViewLeft'", RecyclerView.class);
    target.mRecyclerViewRight = Utils.findRequiredViewAsType(view, R.id.mRecyclerView_Right, "field 'mRecyclerViewRight'", RecyclerView.class);
    // findRequiredView throws if the id is absent from the tree; the description string only feeds
    // that error message.
    clickable = Utils.findRequiredView(view, R.id.mLayout_ShoppingCar, "field 'mLayoutShoppingCar' and method 'onViewClicked'");
    target.mLayoutShoppingCar = Utils.castView(clickable, R.id.mLayout_ShoppingCar, "field 'mLayoutShoppingCar'", RelativeLayout.class);
    shoppingCarView = clickable;
    // DebouncingOnClickListener drops clicks that arrive before its re-enable runs on the main
    // thread, so rapid repeated taps reach onViewClicked once.
    clickable.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    clickable = Utils.findRequiredView(view, R.id.btn_CommitDemand, "field 'btnCommitDemand' and method 'onViewClicked'");
    target.btnCommitDemand = Utils.castView(clickable, R.id.btn_CommitDemand, "field 'btnCommitDemand'", TextView.class);
    commitDemandView = clickable;
    clickable.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMoney = Utils.findRequiredViewAsType(view, R.id.mMoney, "field 'mMoney'", TextView.class);
    target.mNum = Utils.findRequiredViewAsType(view, R.id.mNum, "field 'mNum'", TextView.class);
    target.mLayoutBottom = Utils.findRequiredViewAsType(view, R.id.mLayout_Bottom, "field 'mLayoutBottom'", RelativeLayout.class);
    target.mLayout_Dialog = Utils.findRequiredViewAsType(view, R.id.mLayout_Dialog, "field 'mLayout_Dialog'", RelativeLayout.class);
    target.mTouchView = Utils.findRequiredView(view, R.id.mTouchView, "field 'mTouchView'");
    target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The action-bar left container and the clear button have no activity field; only their
    // listeners are bound, and they are kept here so unbind can remove them.
    clickable = Utils.findRequiredView(view, R.id.commonui_actionbar_left_container, "method 'onViewClicked'");
    actionbarLeftView = clickable;
    clickable.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    clickable = Utils.findRequiredView(view, R.id.btn_Clear, "method 'onViewClicked'");
    clearView = clickable;
    clickable.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    User_ServiceListActivity target = this.target;
    // A second unbind throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewLeft = null;
    target.mRecyclerViewRight = null;
    target.mLayoutShoppingCar = null;
    target.btnCommitDemand = null;
    target.mMoney = null;
    target.mNum = null;
    target.mLayoutBottom = null;
    target.mLayout_Dialog = null;
    target.mTouchView = null;
    target.mRecyclerView = null;

    // Listeners are removed before the references are dropped, so these views can no longer call
    // back into the released activity.
    shoppingCarView.setOnClickListener(null);
    shoppingCarView = null;
    commitDemandView.setOnClickListener(null);
    commitDemandView = null;
    actionbarLeftView.setOnClickListener(null);
    actionbarLeftView = null;
    clearView.setOnClickListener(null);
    clearView = null;
  }
}
