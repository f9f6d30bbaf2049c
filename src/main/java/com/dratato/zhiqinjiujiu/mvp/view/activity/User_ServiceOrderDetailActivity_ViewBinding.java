/*
 * Binds the order-detail activity's views by id onto its fields, including the Tencent MapView.
 * Clicks on the edit and apply-modify buttons are routed through debouncing listeners to
 * onViewClicked, which tells the two apart by view id. Those two views are kept here so unbind can
 * remove their listeners. Unbind nulls every bound field and throws if it is called a second time.
 * Because the activity null-checks its MapView, lifecycle callbacks that arrive after unbind skip
 * the map.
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
import com.tencent.tencentmap.mapsdk.maps.MapView;

public class User_ServiceOrderDetailActivity_ViewBinding implements Unbinder {
  private User_ServiceOrderDetailActivity target;

  private View editView;

  private View applyModifyView;

  /**
   * The decor view is used as the root, so the content view must already be set for the required
   * lookups to succeed.
   */
  public User_ServiceOrderDetailActivity_ViewBinding(User_ServiceOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public User_ServiceOrderDetailActivity_ViewBinding(final User_ServiceOrderDetailActivity target,
      View view) {
    this.target = target;

    View clickable;
    // Throws if the view is missing or is not a MapView, so the layout must hold a MapView under
    // this id.
    target.mMapView = Utils.findRequiredViewAsType(view, R.id.map, "field 'mMapView'", MapView.class);
    target.mOrderStatus = Utils.findRequiredViewAsType(view, R.id.mOrderStatus, "field 'mOrderStatus'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPrice = Utils.findRequiredViewAsType(view, R.id.mPrice, "field 'mPrice'", TextView.class);
    target.mPriceSale = Utils.findRequiredViewAsType(view, R.id.mPrice_Sale, "field 'mPriceSale'", TextView.class);
    target.mAllPrice = Utils.findRequiredViewAsType(view, R.id.mAllPrice, "field 'mAllPrice'", TextView.class);
    target.btnLookRemark = Utils.findRequiredViewAsType(view, R.id.btn_LookRemark, "field 'btnLookRemark'", TextView.class);
    target.mPayType = Utils.findRequiredViewAsType(view, R.id.mPayType, "field 'mPayType'", TextView.class);
    target.mOrderNumber = Utils.findRequiredViewAsType(view, R.id.mOrderNumber, "field 'mOrderNumber'", TextView.class);
    target.mOrderTime = Utils.findRequiredViewAsType(view, R.id.mOrderTime, "field 'mOrderTime'", TextView.class);
    // findRequiredView first ensures the button exists, then castView checks it against TextView
    // before it is stored.
    clickable = Utils.findRequiredView(view, R.id.btn_Edit, "field 'btnEdit' and method 'onViewClicked'");
    target.btnEdit = Utils.castView(clickable, R.id.btn_Edit, "field 'btnEdit'", TextView.class);
    editView = clickable;
    clickable.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    clickable = Utils.findRequiredView(view, R.id.btn_ApplyModifyServiceTime, "field 'btnApplyModifyServiceTime' and method 'onViewClicked'");
    target.btnApplyModifyServiceTime = Utils.castView(clickable, R.id.btn_ApplyModifyServiceTime, "field 'btnApplyModifyServiceTime'", TextView.class);
    applyModifyView = clickable;
    clickable.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutBottom = Utils.findRequiredViewAsType(view, R.id.mLayout_Bottom, "field 'mLayoutBottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    User_ServiceOrderDetailActivity target = this.target;
    // Guards against a second unbind touching fields and views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mOrderStatus = null;
    target.mRecyclerView = null;
    target.mPrice = null;
    target.mPriceSale = null;
    target.mAllPrice = null;
    target.btnLookRemark = null;
    target.mPayType = null;
    target.mOrderNumber = null;
    target.mOrderTime = null;
    target.btnEdit = null;
    target.btnApplyModifyServiceTime = null;
    target.mLayoutBottom = null;

    // The listeners are detached first so the buttons no longer hold callbacks into the released
    // activity.
    editView.setOnClickListener(null);
    editView = null;
    applyModifyView.setOnClickListener(null);
    applyModifyView = null;
  }
}
