/*
 * Fills SetPasswordActivity's seven view fields from its layout and sends taps on the next-step
 * button and the back layout to its onClick, which picks the action by view id. The lookups fail
 * during construction when a view is absent or of another type. unbind clears the fields and
 * listeners once and throws on a second call.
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

public class SetPasswordActivity_ViewBinding implements Unbinder {
  private SetPasswordActivity target;

  private View btnNextStepView;

  private View mLayoutBackView;

  /**
   * The decor view is the root, so setContentView must have run first.
   */
  @UiThread
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.mCheckPassword = Utils.findRequiredViewAsType(source, R.id.mCheck_Password, "field 'mCheckPassword'", CheckBox.class);
    target.etRepassword = Utils.findRequiredViewAsType(source, R.id.et_repassword, "field 'etRepassword'", EditText.class);
    target.mCheckRePassword = Utils.findRequiredViewAsType(source, R.id.mCheck_rePassword, "field 'mCheckRePassword'", CheckBox.class);
    // btn_NextStep is both a field and a click source; it is found once and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.btn_NextStep, "field 'btnNextStep' and method 'onClick'");
    target.btnNextStep = Utils.castView(view, R.id.btn_NextStep, "field 'btnNextStep'", TextView.class);
    btnNextStepView = view;
    // The debouncing listener drops a click that arrives before the previous one was handled, so a
    // quick double tap sends one register request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAgreement = Utils.findRequiredViewAsType(source, R.id.mAgreement, "field 'mAgreement'", TextView.class);
    // mCheckBox is the agreement box that onClick checks before registering.
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.mCheckBox, "field 'mCheckBox'", CheckBox.class);
    // The back layout is bound only for its click and is kept here only for unbind.
    view = Utils.findRequiredView(source, R.id.mLayout_Back, "method 'onClick'");
    mLayoutBackView = view;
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
    SetPasswordActivity target = this.target;
    // A second unbind throws, because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPassword = null;
    target.mCheckPassword = null;
    target.etRepassword = null;
    target.mCheckRePassword = null;
    target.btnNextStep = null;
    target.mAgreement = null;
    target.mCheckBox = null;

    // Removing the listeners drops their hold on the activity.
    btnNextStepView.setOnClickListener(null);
    btnNextStepView = null;
    mLayoutBackView.setOnClickListener(null);
    mLayoutBackView = null;
  }
}
