/*
 * Finds the emergency-contact form's views in a source view, assigns six of them to the activity's
 * fields, and attaches a debounced listener to five clickable views that all forward to the
 * activity's single onClick. The send-code button and the relationship text are both fields and
 * click targets, so each is looked up once and used for both; the two back views and the confirm
 * button get listeners only. unbind nulls the fields, then removes and drops each listener, and
 * throws IllegalStateException if called a second time.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.widget.CountDownButton;

public class User_LinkEmergencyContactActivity_ViewBinding implements Unbinder {
  private User_LinkEmergencyContactActivity target;

  /**
   * Views with listeners are kept apart from the activity fields so unbind can remove their
   * listeners after those fields are nulled; the back and confirm views have no field at all.
   */
  private View btnSendVerifycodeView;

  private View mChooseRelationshipView;

  private View mLayoutBackView;

  private View mBackView;

  private View btnConfirmLinkView;

  public User_LinkEmergencyContactActivity_ViewBinding(User_LinkEmergencyContactActivity target) {
    // The decor view is searched, so this must be called after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public User_LinkEmergencyContactActivity_ViewBinding(final User_LinkEmergencyContactActivity target,
      View source) {
    this.target = target;

    View view;
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verifycode, "field 'etVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_SendVerifycode, "field 'btnGetVerifyCode' and method 'onClick'");
    // castView checks that the found view is a CountDownButton; a layout with any other view type
    // under this id fails here with an exception naming the field.
    target.btnGetVerifyCode = Utils.castView(view, R.id.btn_SendVerifycode, "field 'btnGetVerifyCode'", CountDownButton.class);
    btnSendVerifycodeView = view;
    // The debouncing listener drops a second tap that comes right after the first, so one quick
    // double tap cannot send two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mChooseRelationship, "field 'mChooseRelationship' and method 'onClick'");
    target.mChooseRelationship = Utils.castView(view, R.id.mChooseRelationship, "field 'mChooseRelationship'", TextView.class);
    mChooseRelationshipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.et_Address = Utils.findRequiredViewAsType(source, R.id.et_Address, "field 'et_Address'", EditText.class);
    // These three views exist only as click targets; their ids are the back and confirm cases in
    // the activity's onClick switch.
    view = Utils.findRequiredView(source, R.id.mLayout_Back, "method 'onClick'");
    mLayoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBack, "method 'onClick'");
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ConfirmLink, "method 'onClick'");
    btnConfirmLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    User_LinkEmergencyContactActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etVerifyCode = null;
    target.btnGetVerifyCode = null;
    target.etName = null;
    target.mChooseRelationship = null;
    target.etPhone = null;
    target.et_Address = null;

    btnSendVerifycodeView.setOnClickListener(null);
    btnSendVerifycodeView = null;
    mChooseRelationshipView.setOnClickListener(null);
    mChooseRelationshipView = null;
    mLayoutBackView.setOnClickListener(null);
    mLayoutBackView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
    btnConfirmLinkView.setOnClickListener(null);
    btnConfirmLinkView = null;
  }
}
