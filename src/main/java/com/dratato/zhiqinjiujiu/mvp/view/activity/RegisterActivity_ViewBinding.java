/*
 * Connects RegisterActivity's view fields to views in its layout and sends taps on four views (the
 * verify-code button, the back layout, the country chooser and the next-step button) to the
 * activity's single onClick, which must tell them apart by view id. The constructor fills the
 * fields and attaches the listeners, and unbind reverses both and may be called only once. The
 * View references held here exist only so that unbind can detach those listeners.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View btnGetVerifyCodeView;

  private View mLayoutBackView;

  private View mChooseCountryView;

  private View btnNextStepView;

  /**
   * The one-argument form uses the window's decor view as the search root, so it works only after
   * the activity's content view has been set.
   */
  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from source or the view has another type,
    // so a layout change fails here at bind time rather than later as a null field. Note that
    // etUserName is bound to R.id.et_phone.
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etUserName'", EditText.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verifycode, "field 'etVerifyCode'", EditText.class);
    // The verify-code view is looked up once, then cast to CountDownButton for the field and also
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_SendVerifycode, "field 'btnGetVerifyCode' and method 'onClick'");
    target.btnGetVerifyCode = Utils.castView(view, R.id.btn_SendVerifycode, "field 'btnGetVerifyCode'", CountDownButton.class);
    btnGetVerifyCodeView = view;
    // DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // been handled, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAgreement = Utils.findRequiredViewAsType(source, R.id.mAgreement, "field 'mAgreement'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.mCheckPassword = Utils.findRequiredViewAsType(source, R.id.mCheck_Password, "field 'mCheckPassword'", CheckBox.class);
    target.etRepassword = Utils.findRequiredViewAsType(source, R.id.et_repassword, "field 'etRepassword'", EditText.class);
    target.mCheckRePassword = Utils.findRequiredViewAsType(source, R.id.mCheck_rePassword, "field 'mCheckRePassword'", CheckBox.class);
    target.etRecommcode_station = Utils.findRequiredViewAsType(source, R.id.et_recommcode_station, "field 'etRecommcode_station'", EditText.class);
    target.etRecommcode = Utils.findRequiredViewAsType(source, R.id.et_recommcode, "field 'etRecommcode'", EditText.class);
    // mLayout_Back, mChooseCountry and btn_NextStep have no field on the activity and are held
    // only here.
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
    view = Utils.findRequiredView(source, R.id.btn_NextStep, "method 'onClick'");
    btnNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read and cleared before anything else, so a second unbind throws instead of
    // clearing the fields again.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserName = null;
    target.etVerifyCode = null;
    target.btnGetVerifyCode = null;
    target.mAgreement = null;
    target.etPassword = null;
    target.mCheckPassword = null;
    target.etRepassword = null;
    target.mCheckRePassword = null;
    target.etRecommcode_station = null;
    target.etRecommcode = null;

    // Detaching each listener drops the anonymous listener's reference to the activity.
    btnGetVerifyCodeView.setOnClickListener(null);
    btnGetVerifyCodeView = null;
    mLayoutBackView.setOnClickListener(null);
    mLayoutBackView = null;
    mChooseCountryView.setOnClickListener(null);
    mChooseCountryView = null;
    btnNextStepView.setOnClickListener(null);
    btnNextStepView = null;
  }
}
