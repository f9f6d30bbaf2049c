/*
 * Acts as ButterKnife's Unbinder for a ServiceOrderDetailAdapter. The constructor resolves
 * thirteen ids in a source view, checks each view's type and stores it in the target's matching
 * field. Unbind resets those fields to null. The binding keeps its target only until the first
 * unbind, so it is built once and unbound once.
 */
package com.dratato.zhiqinjiujiu.adapter.yizhan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ServiceOrderDetailAdapter_ViewBinding implements Unbinder {
  /**
   * Set on construction and cleared by the first unbind.
   */
  private ServiceOrderDetailAdapter target;

  @UiThread
  public ServiceOrderDetailAdapter_ViewBinding(ServiceOrderDetailAdapter target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if source lacks the id or the view has
    // a different class.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", SimpleDraweeView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.mDesc, "field 'mDesc'", TextView.class);
    target.mNum = Utils.findRequiredViewAsType(source, R.id.mNum, "field 'mNum'", TextView.class);
    // The id mLayout_Right maps to the field mLayoutRight, and mPrice_Desc maps to mPriceDesc.
    target.mLayoutRight = Utils.findRequiredViewAsType(source, R.id.mLayout_Right, "field 'mLayoutRight'", LinearLayout.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.mPrice, "field 'mPrice'", TextView.class);
    target.mPriceDesc = Utils.findRequiredViewAsType(source, R.id.mPrice_Desc, "field 'mPriceDesc'", TextView.class);
    // The nested list is checked against the androidx RecyclerView class, so the layout must use
    // that class.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mImageWorker = Utils.findRequiredViewAsType(source, R.id.mImage_Worker, "field 'mImageWorker'", SimpleDraweeView.class);
    target.mNameWorker = Utils.findRequiredViewAsType(source, R.id.mName_Worker, "field 'mNameWorker'", TextView.class);
    target.mScore = Utils.findRequiredViewAsType(source, R.id.mScore, "field 'mScore'", TextView.class);
    target.mWorkerNumber = Utils.findRequiredViewAsType(source, R.id.mWorkerNumber, "field 'mWorkerNumber'", TextView.class);
    target.btnCallphoneWorker = Utils.findRequiredViewAsType(source, R.id.btn_Callphone_Worker, "field 'btnCallphoneWorker'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceOrderDetailAdapter target = this.target;
    // Rejects a repeated unbind with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the adapter from holding onto detached row views.
    target.mImage = null;
    target.mTitle = null;
    target.mDesc = null;
    target.mNum = null;
    target.mLayoutRight = null;
    target.mPrice = null;
    target.mPriceDesc = null;
    target.mRecyclerView = null;
    target.mImageWorker = null;
    target.mNameWorker = null;
    target.mScore = null;
    target.mWorkerNumber = null;
    target.btnCallphoneWorker = null;
  }
}
