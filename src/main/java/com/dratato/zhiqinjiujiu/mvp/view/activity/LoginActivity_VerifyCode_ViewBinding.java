/*
 * Connects LoginActivity_VerifyCode to its layout. The constructor looks up each required view by
 * id, stores it in the activity's fields, and routes taps on four views to the activity's onClick;
 * unbind reverses all of this. It must be built after the layout is set, because a missing id
 * makes a required lookup throw.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.widget.CountDownButton;

public class LoginActivity_VerifyCode_ViewBinding implements Unbinder {
  private LoginActivity_VerifyCode target;

  private View btnSendVerifycodeView;

  private View mLayoutBackView;

  private View mChooseCountryView;

  private View btnLoginView;

  public LoginActivity_VerifyCode_ViewBinding(LoginActivity_VerifyCode target) {
    // Searches the whole window's decor view, so the content view has to be in place first.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_VerifyCode_ViewBinding(final LoginActivity_VerifyCode target, View source) {
    this.target = target;

    View view;
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etUserName'", EditText.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verifycode, "field 'etVerifyCode'", EditText.class);
    // One lookup serves both the btnGetVerifyCode field and its click handler; the description
    // string names both and is used in the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_SendVerifycode, "field 'btnGetVerifyCode' and method 'onClick'");
    target.btnGetVerifyCode = Utils.castView(view, R.id.btn_SendVerifycode, "field 'btnGetVerifyCode'", CountDownButton.class);
    btnSendVerifycodeView = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAgreement = Utils.findRequiredViewAsType(source, R.id.mAgreement, "field 'mAgreement'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.mCheckBox, "field 'mCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.mLayout_Back, "method 'onClick'");
    mLayoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mChooseCountry, "method 'onClick'");
    mChooseCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_Login, "method 'onClick'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity_VerifyCode target = this.target;
    // A second call to unbind throws, because target is cleared here on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserName = null;
    target.etVerifyCode = null;
    target.btnGetVerifyCode = null;
    target.mAgreement = null;
    target.mCheckBox = null;

    // Listeners are removed from the views themselves so they stop calling into the activity after
    // unbinding.
    btnSendVerifycodeView.setOnClickListener(null);
    btnSendVerifycodeView = null;
    mLayoutBackView.setOnClickListener(null);
    mLayoutBackView = null;
    mChooseCountryView.setOnClickListener(null);
    mChooseCountryView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
