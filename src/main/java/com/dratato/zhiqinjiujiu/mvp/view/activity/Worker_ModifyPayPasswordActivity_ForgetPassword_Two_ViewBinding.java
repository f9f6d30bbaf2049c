/*
 * Binds the country and phone text views, the code field and the two buttons of step two to their
 * activity. Both buttons get debounced listeners that call the same onViewClicked(View) and pass
 * the tapped view, so the activity can switch on its id. Construction fails if any id is missing
 * or if btn_SendVerifycode is not a CountDownButton. unbind nulls every field, removes both
 * listeners, and throws if called twice.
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

public class Worker_ModifyPayPasswordActivity_ForgetPassword_Two_ViewBinding implements Unbinder {
  private Worker_ModifyPayPasswordActivity_ForgetPassword_Two target;

  private View view7f0900c4;

  private View view7f0900b0;

  public Worker_ModifyPayPasswordActivity_ForgetPassword_Two_ViewBinding(
      Worker_ModifyPayPasswordActivity_ForgetPassword_Two target) {
    this(target, target.getWindow().getDecorView());
  }

  public Worker_ModifyPayPasswordActivity_ForgetPassword_Two_ViewBinding(
      final Worker_ModifyPayPasswordActivity_ForgetPassword_Two target, View source) {
    this.target = target;

    View view;
    target.mChooseCountry = Utils.findRequiredViewAsType(source, R.id.mChooseCountry, "field 'mChooseCountry'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.mPhone, "field 'mPhone'", TextView.class);
    target.etVerifycode = Utils.findRequiredViewAsType(source, R.id.et_verifycode, "field 'etVerifycode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_SendVerifycode, "field 'btnSendVerifycode' and method 'onViewClicked'");
    target.btnSendVerifycode = Utils.castView(view, R.id.btn_SendVerifycode, "field 'btnSendVerifycode'", CountDownButton.class);
    // view7f0900c4 keeps the send button so unbind can remove its listener, independently of the
    // activity's own field, which unbind nulls.
    view7f0900c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_NextStep gets only a listener and no field on the activity, so view7f0900b0 is the only
    // reference kept for unbinding it.
    view = Utils.findRequiredView(source, R.id.btn_NextStep, "method 'onViewClicked'");
    view7f0900b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Worker_ModifyPayPasswordActivity_ForgetPassword_Two target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChooseCountry = null;
    target.mPhone = null;
    target.etVerifycode = null;
    target.btnSendVerifycode = null;

    // Each stored view must be cleared here, or its listener, which captures target, would keep
    // the unbound activity reachable.
    view7f0900c4.setOnClickListener(null);
    view7f0900c4 = null;
    view7f0900b0.setOnClickListener(null);
    view7f0900b0 = null;
  }
}
