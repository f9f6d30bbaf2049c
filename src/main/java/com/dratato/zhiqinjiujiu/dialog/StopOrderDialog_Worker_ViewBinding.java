/*
 * Connects StopOrderDialog_Worker to its layout. Four required views are found by id and stored in
 * the dialog's fields. The reason label, the cancel button and the confirm button each get a
 * debouncing listener that calls the dialog's shared onViewClicked. The clicked views are kept in
 * fields so unbind can remove their listeners and then release them.
 */
package com.dratato.zhiqinjiujiu.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class StopOrderDialog_Worker_ViewBinding implements Unbinder {
  private StopOrderDialog_Worker target;

  /**
   * Holds the reason label, kept because it is both a field and a click target.
   */
  private View view2131296722;

  private View view2131296360;

  private View view2131296382;

  public StopOrderDialog_Worker_ViewBinding(StopOrderDialog_Worker target) {
    // Finds views under the decor view, so it expects the dialog's content to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public StopOrderDialog_Worker_ViewBinding(final StopOrderDialog_Worker target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_Content, "field 'etContent'", EditText.class);
    target.mRemainNumber = Utils.findRequiredViewAsType(source, R.id.mRemainNumber, "field 'mRemainNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mChooseStopReason, "field 'mChooseStopReason' and method 'onViewClicked'");
    // Reuses the view found just above, with castView confirming it is a TextView.
    target.mChooseStopReason = Utils.castView(view, R.id.mChooseStopReason, "field 'mChooseStopReason'", TextView.class);
    view2131296722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mOrderNumber = Utils.findRequiredViewAsType(source, R.id.mOrderNumber, "field 'mOrderNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_CancelStop, "method 'onViewClicked'");
    view2131296360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ConfirmStop, "method 'onViewClicked'");
    view2131296382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StopOrderDialog_Worker target = this.target;
    // A repeat call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.mRemainNumber = null;
    target.mChooseStopReason = null;
    target.mOrderNumber = null;

    // Listeners are removed so these views no longer call back into the released dialog.
    view2131296722.setOnClickListener(null);
    view2131296722 = null;
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
    view2131296382.setOnClickListener(null);
    view2131296382 = null;
  }
}
