/*
 * Binds the pay-password screen's views onto the activity's fields and sends taps on three of them
 * (country chooser, send-code button, next-step button) to the activity's one onViewClicked
 * handler. unbind undoes all of this. Each view is looked up under a source view, by default the
 * window's decor view. A lookup throws if the id is missing or the view has the wrong type. The
 * three clickable views are kept in fields so unbind can remove their listeners, and unbind may
 * run only once.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.widget.CountDownButton;

public class ModifyPayPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value marks the binding as spent, so a second unbind throws
   * instead of clearing twice.
   */
  private ModifyPayPasswordActivity target;

  /**
   * These hold the clickable views so unbind can detach the listeners it attached. Each listener
   * captures the activity, so it would otherwise stay reachable from the views.
   */
  private View chooseCountryClickView;
  private View sendCodeClickView;
  private View nextStepClickView;

  @UiThread
  public ModifyPayPasswordActivity_ViewBinding(ModifyPayPasswordActivity target) {
    // The whole decor view is the search root, so every id below must already be in the activity's
    // content when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPayPasswordActivity_ViewBinding(final ModifyPayPasswordActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the exception message when the id is not found or the
    // cast fails.
    view = Utils.findRequiredView(source, R.id.mChooseCountry, "field 'mChooseCountry' and method 'onViewClicked'");
    target.mChooseCountry = Utils.castView(view, R.id.mChooseCountry, "field 'mChooseCountry'", TextView.class);
    chooseCountryClickView = view;
    // All three listeners forward to the same onViewClicked. That method must tell the views apart
    // by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etVerifycode = Utils.findRequiredViewAsType(source, R.id.et_verifycode, "field 'etVerifycode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_SendVerifycode, "field 'btnSendVerifycode' and method 'onViewClicked'");
    // Cast to CountDownButton rather than TextView. If the layout declares a different class for
    // this id, castView throws here.
    target.btnSendVerifycode = Utils.castView(view, R.id.btn_SendVerifycode, "field 'btnSendVerifycode'", CountDownButton.class);
    sendCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.mCheckPassword = Utils.findRequiredViewAsType(source, R.id.mCheck_Password, "field 'mCheckPassword'", CheckBox.class);
    target.etRepassword = Utils.findRequiredViewAsType(source, R.id.et_repassword, "field 'etRepassword'", EditText.class);
    target.mCheckRePassword = Utils.findRequiredViewAsType(source, R.id.mCheck_rePassword, "field 'mCheckRePassword'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_NextStep, "field 'btn_NextStep' and method 'onViewClicked'");
    target.btn_NextStep = Utils.castView(view, R.id.btn_NextStep, "field 'btn_NextStep'", TextView.class);
    nextStepClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPayPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared first, then the listeners, so neither the activity nor the bound
    // views keep references to each other.
    target.mChooseCountry = null;
    target.etPhone = null;
    target.etVerifycode = null;
    target.btnSendVerifycode = null;
    target.etPassword = null;
    target.mCheckPassword = null;
    target.etRepassword = null;
    target.mCheckRePassword = null;
    target.btn_NextStep = null;

    chooseCountryClickView.setOnClickListener(null);
    chooseCountryClickView = null;
    sendCodeClickView.setOnClickListener(null);
    sendCodeClickView = null;
    nextStepClickView.setOnClickListener(null);
    nextStepClickView = null;
  }
}
