/*
 * Binds a ServiceOrderListAdapter's seventeen @BindView fields to views found inside a source
 * view, implementing ButterKnife's Unbinder. Each lookup in the constructor finds the id and
 * checks the view's class before the field is written. Unbind releases the target and nulls every
 * field. It supports one bind followed by one unbind, since the target reference is gone after the
 * first unbind.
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

public class ServiceOrderListAdapter_ViewBinding implements Unbinder {
  /**
   * Holds the adapter being bound; null means unbind has already run.
   */
  private ServiceOrderListAdapter target;

  /**
   * Meant to run on the main thread, and every id below must exist in source.
   */
  @UiThread
  public ServiceOrderListAdapter_ViewBinding(ServiceOrderListAdapter target, View source) {
    this.target = target;

    // Throws with the quoted field name in its message when the id is missing or the view is not a
    // TextView.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.mStatus, "field 'mStatus'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.mAddress, "field 'mAddress'", TextView.class);
    target.mEmergencyContact = Utils.findRequiredViewAsType(source, R.id.mEmergencyContact, "field 'mEmergencyContact'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.mPrice, "field 'mPrice'", TextView.class);
    target.mImageUser = Utils.findRequiredViewAsType(source, R.id.mImage_User, "field 'mImageUser'", SimpleDraweeView.class);
    target.mNameUser = Utils.findRequiredViewAsType(source, R.id.mName_User, "field 'mNameUser'", TextView.class);
    target.mPhoneUser = Utils.findRequiredViewAsType(source, R.id.mPhone_User, "field 'mPhoneUser'", TextView.class);
    target.btnCallphoneUser = Utils.findRequiredViewAsType(source, R.id.btn_Callphone_User, "field 'btnCallphoneUser'", ImageView.class);
    target.btnLookCase = Utils.findRequiredViewAsType(source, R.id.btn_LookCase, "field 'btnLookCase'", TextView.class);
    target.mImageWorker = Utils.findRequiredViewAsType(source, R.id.mImage_Worker, "field 'mImageWorker'", SimpleDraweeView.class);
    target.mNameWorker = Utils.findRequiredViewAsType(source, R.id.mName_Worker, "field 'mNameWorker'", TextView.class);
    target.mPhoneWorker = Utils.findRequiredViewAsType(source, R.id.mPhone_Worker, "field 'mPhoneWorker'", TextView.class);
    // Ids with underscores map to camel-case fields, so btn_Callphone_Worker becomes
    // btnCallphoneWorker.
    target.btnCallphoneWorker = Utils.findRequiredViewAsType(source, R.id.btn_Callphone_Worker, "field 'btnCallphoneWorker'", ImageView.class);
    target.mLayoutWorker = Utils.findRequiredViewAsType(source, R.id.mLayout_Worker, "field 'mLayoutWorker'", LinearLayout.class);
    target.mOrderNumber = Utils.findRequiredViewAsType(source, R.id.mOrderNumber, "field 'mOrderNumber'", TextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.mContainer, "field 'mContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceOrderListAdapter target = this.target;
    // Guards against a second call by throwing IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the guard above.
    this.target = null;

    // Dropping every view reference lets the row views be collected once the adapter no longer
    // needs them.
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
