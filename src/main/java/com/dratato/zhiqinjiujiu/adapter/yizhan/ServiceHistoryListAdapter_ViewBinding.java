/*
 * Connects a ServiceHistoryListAdapter's @BindView fields to views inside a given source view,
 * acting as ButterKnife's Unbinder. The constructor looks up each id in source, checks the view's
 * type and writes it into the target's field. Unbind later sets all seventeen fields back to null.
 * Calls must come in that order, constructed once and unbound once, because the binding holds its
 * target only until the first unbind.
 */
package com.dratato.zhiqinjiujiu.adapter.yizhan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ServiceHistoryListAdapter_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private ServiceHistoryListAdapter target;

  /**
   * Must run on the UI thread, and source must contain every listed id.
   */
  @UiThread
  public ServiceHistoryListAdapter_ViewBinding(ServiceHistoryListAdapter target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception when the id is absent or the view has another
    // type. The quoted field name labels that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.mStatus, "field 'mStatus'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.mAddress, "field 'mAddress'", TextView.class);
    target.mEmergencyContact = Utils.findRequiredViewAsType(source, R.id.mEmergencyContact, "field 'mEmergencyContact'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.mPrice, "field 'mPrice'", TextView.class);
    // The id mImage_User feeds the field mImageUser; the label names the Java field, not the id.
    target.mImageUser = Utils.findRequiredViewAsType(source, R.id.mImage_User, "field 'mImageUser'", SimpleDraweeView.class);
    target.mNameUser = Utils.findRequiredViewAsType(source, R.id.mName_User, "field 'mNameUser'", TextView.class);
    target.mPhoneUser = Utils.findRequiredViewAsType(source, R.id.mPhone_User, "field 'mPhoneUser'", TextView.class);
    target.btnCallphoneUser = Utils.findRequiredViewAsType(source, R.id.btn_Callphone_User, "field 'btnCallphoneUser'", ImageView.class);
    target.btnLookCase = Utils.findRequiredViewAsType(source, R.id.btn_LookCase, "field 'btnLookCase'", TextView.class);
    target.mImageWorker = Utils.findRequiredViewAsType(source, R.id.mImage_Worker, "field 'mImageWorker'", SimpleDraweeView.class);
    target.mNameWorker = Utils.findRequiredViewAsType(source, R.id.mName_Worker, "field 'mNameWorker'", TextView.class);
    target.mPhoneWorker = Utils.findRequiredViewAsType(source, R.id.mPhone_Worker, "field 'mPhoneWorker'", TextView.class);
    target.btnCallphoneWorker = Utils.findRequiredViewAsType(source, R.id.btn_Callphone_Worker, "field 'btnCallphoneWorker'", ImageView.class);
    target.mLayoutWorker = Utils.findRequiredViewAsType(source, R.id.mLayout_Worker, "field 'mLayoutWorker'", LinearLayout.class);
    target.mOrderNumber = Utils.findRequiredViewAsType(source, R.id.mOrderNumber, "field 'mOrderNumber'", TextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.mContainer, "field 'mContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceHistoryListAdapter target = this.target;
    // A second unbind throws IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the adapter's hold on the row views, so they can be collected once
    // nothing else refers to them.
    target.mTitle = null;
    target.mStatus = null;
    target.mAddress = null;
    target.mEmergencyContact = null;
    target.mPrice = null;
    target.mImageUser = null;
    target.mNameUser = null;
    target.mPhoneUser = null;
    target.btnCallphoneUser = null;
    target.btnLookCase = null;
    target.mImageWorker = null;
    target.mNameWorker = null;
    target.mPhoneWorker = null;
    target.btnCallphoneWorker = null;
    target.mLayoutWorker = null;
    target.mOrderNumber = null;
    target.mContainer = null;
  }
}
