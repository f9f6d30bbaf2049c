/*
 * Binds the two edit fields and the btn_NextStep card of step one to their activity, and sends
 * taps on the card to onViewClicked(). Construction fails if the layout lacks any of the three ids
 * or if btn_NextStep is not a CardView. unbind releases the fields and the listener, and a second
 * call throws.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.EditText;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class Worker_ModifyPayPasswordActivity_ForgetPassword_One_ViewBinding implements Unbinder {
  private Worker_ModifyPayPasswordActivity_ForgetPassword_One target;

  private View view7f0900b0;

  public Worker_ModifyPayPasswordActivity_ForgetPassword_One_ViewBinding(
      Worker_ModifyPayPasswordActivity_ForgetPassword_One target) {
    // The decor view is used as the lookup root, so the activity's content must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public Worker_ModifyPayPasswordActivity_ForgetPassword_One_ViewBinding(
      final Worker_ModifyPayPasswordActivity_ForgetPassword_One target, View source) {
    this.target = target;

    View view;
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_Number, "field 'etNumber'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_Phone, "field 'etPhone'", EditText.class);
    // One lookup serves both the field and the click handler. view7f0900b0 keeps that view so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_NextStep, "field 'btnNextStep' and method 'onViewClicked'");
    target.btnNextStep = Utils.castView(view, R.id.btn_NextStep, "field 'btnNextStep'", CardView.class);
    view7f0900b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no arguments, so the clicked view is discarded at this
        // point.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Worker_ModifyPayPasswordActivity_ForgetPassword_One target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNumber = null;
    target.etPhone = null;
    target.btnNextStep = null;

    // Clearing the listener drops the anonymous class that captures target, so the card no longer
    // keeps the unbound activity alive.
    view7f0900b0.setOnClickListener(null);
    view7f0900b0 = null;
  }
}
