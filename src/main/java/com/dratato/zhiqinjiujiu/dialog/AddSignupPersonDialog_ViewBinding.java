/*
 * Connects AddSignupPersonDialog to its RecyclerView and its two buttons, sending both buttons'
 * clicks to onViewClicked. unbind clears the field and the listeners, and a second call throws
 * IllegalStateException.
 */
package com.dratato.zhiqinjiujiu.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class AddSignupPersonDialog_ViewBinding implements Unbinder {
  private AddSignupPersonDialog target;

  private View btnAddNewApply;

  private View btnConfirm;

  @UiThread
  public AddSignupPersonDialog_ViewBinding(AddSignupPersonDialog target) {
    // Searches from the window's decor view, so the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSignupPersonDialog_ViewBinding(final AddSignupPersonDialog target, View source) {
    this.target = target;

    // Fails with an exception if the id is missing or the view is not a RecyclerView; the dialog's
    // constructor uses this field right after binding.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_AddNewApply, "method 'onViewClicked'");
    btnAddNewApply = view;
    // Both buttons share onViewClicked, which tells them apart by view id; debouncing filters taps
    // that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_Confirm, "method 'onViewClicked'");
    btnConfirm = view;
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
    AddSignupPersonDialog target = this.target;
    // The null check turns a second unbind into an IllegalStateException rather than a silent
    // repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // Clearing the listeners drops each button's reference back to the dialog.
    btnAddNewApply.setOnClickListener(null);
    btnAddNewApply = null;
    btnConfirm.setOnClickListener(null);
    btnConfirm = null;
  }
}
