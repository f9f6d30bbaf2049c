/*
 * Binds the password entry and the virtual keyboard of step three to their activity. There are no
 * click handlers, so unbind only nulls the two fields, and it refuses to run a second time.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.passwordedit.VirtualKeyboardView;
import com.maning.pswedittextlibrary.MNPasswordEditText;

public class Worker_ModifyPayPasswordActivity_ForgetPassword_Three_ViewBinding implements Unbinder {
  private Worker_ModifyPayPasswordActivity_ForgetPassword_Three target;

  public Worker_ModifyPayPasswordActivity_ForgetPassword_Three_ViewBinding(
      Worker_ModifyPayPasswordActivity_ForgetPassword_Three target) {
    // The decor view is the lookup root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public Worker_ModifyPayPasswordActivity_ForgetPassword_Three_ViewBinding(
      Worker_ModifyPayPasswordActivity_ForgetPassword_Three target, View source) {
    this.target = target;

    // The view with id mPswEditText is stored in the field textAmount, so renaming either the id
    // or the field means updating both together. The lookup also casts to MNPasswordEditText and
    // fails if the view is of another class.
    target.textAmount = Utils.findRequiredViewAsType(source, R.id.mPswEditText, "field 'textAmount'", MNPasswordEditText.class);
    target.virtualKeyboardView = Utils.findRequiredViewAsType(source, R.id.virtualKeyboardView, "field 'virtualKeyboardView'", VirtualKeyboardView.class);
  }

  @Override
  public void unbind() {
    Worker_ModifyPayPasswordActivity_ForgetPassword_Three target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is cleared before the fields, so any later unbind fails the null check above.
    this.target = null;

    target.textAmount = null;
    target.virtualKeyboardView = null;
  }
}
