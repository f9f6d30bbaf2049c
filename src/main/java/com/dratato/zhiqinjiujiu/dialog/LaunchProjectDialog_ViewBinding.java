/*
 * Binds the launch dialog's name and phone inputs to its fields, and sends clicks on the confirm
 * and close buttons to its onViewClicked method. Neither button is a field on the dialog, so the
 * binding itself keeps both views so unbind can remove their listeners. A second unbind throws.
 */
package com.dratato.zhiqinjiujiu.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class LaunchProjectDialog_ViewBinding implements Unbinder {
  private LaunchProjectDialog target;

  private View viewBtnConfirmLaunch;

  private View viewBtnClose;

  public LaunchProjectDialog_ViewBinding(LaunchProjectDialog target) {
    // Searches the decor view, so the dialog's content must already be set; the dialog's
    // constructor sets it before binding.
    this(target, target.getWindow().getDecorView());
  }

  public LaunchProjectDialog_ViewBinding(final LaunchProjectDialog target, View source) {
    this.target = target;

    View view;
    target.etNmae = Utils.findRequiredViewAsType(source, R.id.et_Nmae, "field 'etNmae'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_Phone, "field 'etPhone'", EditText.class);
    // A missing btn_ConfirmLaunch throws here; the quoted text names the method only for that
    // error message.
    view = Utils.findRequiredView(source, R.id.btn_ConfirmLaunch, "method 'onViewClicked'");
    viewBtnConfirmLaunch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_Close, "method 'onViewClicked'");
    viewBtnClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the dialog's fields can be cleared after this.target is nulled.
    LaunchProjectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears both input fields the constructor set, so the dialog keeps no references to them.
    target.etNmae = null;
    target.etPhone = null;

    // The button listeners capture the dialog, so they are removed through the views kept here.
    viewBtnConfirmLaunch.setOnClickListener(null);
    viewBtnConfirmLaunch = null;
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
  }
}
