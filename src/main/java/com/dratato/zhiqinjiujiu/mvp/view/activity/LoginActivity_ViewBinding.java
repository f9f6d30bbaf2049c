/*
 * Binds LoginActivity to its layout. Five fields are filled from required view ids, and five
 * buttons get listeners that all call the activity's single onClick, which tells them apart by
 * view id. unbind clears the fields and listeners and may run only once.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Each clickable view is kept so unbind can detach its listener later.
   */
  private View btnRegisterView;

  private View btnLoginVerifycodeView;

  private View btnLoginSeaphoneView;

  private View btnLoginView;

  private View btnFindPasswordView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Default form for an activity, where lookups start at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given type, and the message
    // names the field.
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.mCheckPassword = Utils.findRequiredViewAsType(source, R.id.mCheck_Password, "field 'mCheckPassword'", CheckBox.class);
    target.mAgreement = Utils.findRequiredViewAsType(source, R.id.mAgreement, "field 'mAgreement'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.mCheckBox, "field 'mCheckBox'", CheckBox.class);
    // All five listeners share one target method, so adding a button also means adding a case for
    // its id in that method.
    view = Utils.findRequiredView(source, R.id.btn_Register, "method 'onClick'");
    btnRegisterView = view;
    // Debounced, so repeated taps that arrive before the first is processed collapse into one
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_Login_Verifycode, "method 'onClick'");
    btnLoginVerifycodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_Login_Seaphone, "method 'onClick'");
    btnLoginSeaphoneView = view;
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
    view = Utils.findRequiredView(source, R.id.btn_FindPassword, "method 'onClick'");
    btnFindPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a double unbind; target is cleared before the fields, so the check holds on a
    // second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserName = null;
    target.etPassword = null;
    target.mCheckPassword = null;
    target.mAgreement = null;
    target.mCheckBox = null;

    // Removing each listener drops the view's reference to this binding and, through it, to the
    // activity.
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    btnLoginVerifycodeView.setOnClickListener(null);
    btnLoginVerifycodeView = null;
    btnLoginSeaphoneView.setOnClickListener(null);
    btnLoginSeaphoneView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnFindPasswordView.setOnClickListener(null);
    btnFindPasswordView = null;
  }
}
