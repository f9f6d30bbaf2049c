/*
 * Connects AddNewPersonDialog to its views. The constructor finds the two text fields and two
 * buttons under a root view, assigns the fields and sends both button clicks to onViewClicked.
 * unbind undoes all of this, and calling it a second time throws IllegalStateException.
 */
package com.dratato.zhiqinjiujiu.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class AddNewPersonDialog_ViewBinding implements Unbinder {
  private AddNewPersonDialog target;

  private View btnConfirm;

  private View btnClose;

  @UiThread
  public AddNewPersonDialog_ViewBinding(AddNewPersonDialog target) {
    // Uses the window's decor view as the search root, so it only works once the dialog's content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNewPersonDialog_ViewBinding(final AddNewPersonDialog target, View source) {
    this.target = target;

    // Throws if the id is absent or is not an EditText; the quoted text names the field in that
    // error message.
    target.etNmae = Utils.findRequiredViewAsType(source, R.id.et_Nmae, "field 'etNmae'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_Phone, "field 'etPhone'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_Confirm, "method 'onViewClicked'");
    btnConfirm = view;
    // The debouncing listener filters rapid repeated taps, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_Close, "method 'onViewClicked'");
    btnClose = view;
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
    // The target is cleared first, so a repeated unbind is caught by the null check.
    AddNewPersonDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNmae = null;
    target.etPhone = null;

    // Removing the listeners stops the buttons from holding references back to the dialog after
    // unbinding.
    btnConfirm.setOnClickListener(null);
    btnConfirm = null;
    btnClose.setOnClickListener(null);
    btnClose = null;
  }
}
