/*
 * Wires the dialog's agree and disagree buttons to its onViewClicked method, and keeps both button
 * views so unbind can detach their listeners. The dialog has no bound view fields, so unbind has
 * nothing on it to clear.
 */
package com.dratato.zhiqinjiujiu.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class ExemptionInstructionDialog_ViewBinding implements Unbinder {
  private ExemptionInstructionDialog target;

  private View viewBtnDisAgree;

  private View viewBtnAgree;

  public ExemptionInstructionDialog_ViewBinding(ExemptionInstructionDialog target) {
    // Searches from the window's decor view, so the dialog's content must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ExemptionInstructionDialog_ViewBinding(final ExemptionInstructionDialog target,
      View source) {
    this.target = target;

    View view;
    // A missing btn_DisAgree or btn_Agree throws here, during construction, rather than on the
    // first click.
    view = Utils.findRequiredView(source, R.id.btn_DisAgree, "method 'onViewClicked'");
    viewBtnDisAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_Agree, "method 'onViewClicked'");
    viewBtnAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws. Nulling target marks the binding as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewBtnDisAgree.setOnClickListener(null);
    viewBtnDisAgree = null;
    viewBtnAgree.setOnClickListener(null);
    viewBtnAgree = null;
  }
}
