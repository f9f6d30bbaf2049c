/*
 * Binds etContent and wires btn_Confirm to onViewClicked through a DebouncingOnClickListener. The
 * button view is kept in a field so unbind can detach the listener later.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class User_EvaluateActivityActivity_ViewBinding implements Unbinder {
  private User_EvaluateActivityActivity target;

  private View btnConfirm;

  public User_EvaluateActivityActivity_ViewBinding(User_EvaluateActivityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public User_EvaluateActivityActivity_ViewBinding(final User_EvaluateActivityActivity target,
      View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_Content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_Confirm, "method 'onViewClicked'");
    btnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    User_EvaluateActivityActivity target = this.target;
    // A second unbind throws IllegalStateException because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the
    // button.
    btnConfirm.setOnClickListener(null);
    btnConfirm = null;
  }
}
