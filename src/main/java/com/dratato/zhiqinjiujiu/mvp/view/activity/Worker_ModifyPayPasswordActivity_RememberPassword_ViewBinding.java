/*
 * Binds the password entry and the virtual keyboard to
 * Worker_ModifyPayPasswordActivity_RememberPassword. It uses the same ids and field names as the
 * step-three binding and has no click handlers.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.passwordedit.VirtualKeyboardView;
import com.maning.pswedittextlibrary.MNPasswordEditText;

public class Worker_ModifyPayPasswordActivity_RememberPassword_ViewBinding implements Unbinder {
  private Worker_ModifyPayPasswordActivity_RememberPassword target;

  public Worker_ModifyPayPasswordActivity_RememberPassword_ViewBinding(
      Worker_ModifyPayPasswordActivity_RememberPassword target) {
    // The decor view is the lookup root, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public Worker_ModifyPayPasswordActivity_RememberPassword_ViewBinding(
      Worker_ModifyPayPasswordActivity_RememberPassword target, View source) {
    this.target = target;

    // Both lookups are required and typed. Construction fails if the layout lacks mPswEditText or
    // virtualKeyboardView, or if either id holds a view of another class.
    target.textAmount = Utils.findRequiredViewAsType(source, R.id.mPswEditText, "field 'textAmount'", MNPasswordEditText.class);
    target.virtualKeyboardView = Utils.findRequiredViewAsType(source, R.id.virtualKeyboardView, "field 'virtualKeyboardView'", VirtualKeyboardView.class);
  }

  @Override
  public void unbind() {
    Worker_ModifyPayPasswordActivity_RememberPassword target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is nulled before the fields, so a repeated unbind is caught by the check above
    // and throws.
    this.target = null;

    target.textAmount = null;
    target.virtualKeyboardView = null;
  }
}
