/*
 * Fills the settings activity's view fields from its layout and routes clicks on six views to
 * onViewClicked, keeping each clickable view so unbind can detach its listener. The
 * single-argument constructor searches the activity's window. unbind clears the fields and
 * listeners and can run only once.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class Station_SettingActivity_ViewBinding implements Unbinder {
  private Station_SettingActivity target;

  /**
   * One field per clickable view, kept only so unbind can remove its listener; of these, only
   * mImage is also bound into the activity.
   */
  private View mImageView;

  private View mPersonalInfoView;

  private View mIdentifyView;

  private View mLoginPasswordView;

  private View mPayPasswordView;

  private View mRoleChangeView;

  public Station_SettingActivity_ViewBinding(Station_SettingActivity target) {
    // Uses the window's decor view, so the activity's layout must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public Station_SettingActivity_ViewBinding(final Station_SettingActivity target, View source) {
    this.target = target;

    View view;
    // The image view is looked up once and then cast, so the same view serves as the activity's
    // mImage field and as a click source; the description string names both uses for the error
    // message.
    view = Utils.findRequiredView(source, R.id.mImage, "field 'mImage' and method 'onViewClicked'");
    target.mImage = Utils.castView(view, R.id.mImage, "field 'mImage'", SimpleDraweeView.class);
    mImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These lookups throw if an id is missing or the view has another type, and the field name in
    // the message points to the failing binding.
    target.mIdentifyStatus = Utils.findRequiredViewAsType(source, R.id.mIdentifyStatus, "field 'mIdentifyStatus'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etRelationship = Utils.findRequiredViewAsType(source, R.id.et_relationship, "field 'etRelationship'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etWechat = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'etWechat'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mPersonalInfo, "method 'onViewClicked'");
    mPersonalInfoView = view;
    // The debouncing listener ignores clicks that follow too quickly after one it has just
    // handled, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIdentify, "method 'onViewClicked'");
    mIdentifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLoginPassword, "method 'onViewClicked'");
    mLoginPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mPayPassword, "method 'onViewClicked'");
    mPayPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRoleChange, "method 'onViewClicked'");
    mRoleChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Station_SettingActivity target = this.target;
    // Guards against a second unbind: target is set to null right after this check, so later calls
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mIdentifyStatus = null;
    target.etName = null;
    target.etRelationship = null;
    target.etPhone = null;
    target.etWechat = null;

    // Detaching each listener drops the view's reference to the closure that holds the activity.
    mImageView.setOnClickListener(null);
    mImageView = null;
    mPersonalInfoView.setOnClickListener(null);
    mPersonalInfoView = null;
    mIdentifyView.setOnClickListener(null);
    mIdentifyView = null;
    mLoginPasswordView.setOnClickListener(null);
    mLoginPasswordView = null;
    mPayPasswordView.setOnClickListener(null);
    mPayPasswordView = null;
    mRoleChangeView.setOnClickListener(null);
    mRoleChangeView = null;
  }
}
