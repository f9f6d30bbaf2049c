/*
 * Connects StopOrderDialog_User to its layout. Three required views are found by id and cast into
 * the dialog's fields. The reason label, the cancel button and the confirm button each get a
 * debouncing listener that forwards to the dialog's single onViewClicked, which tells them apart
 * by view id. Each clicked view is kept in its own field so unbind can detach its listener.
 */
package com.dratato.zhiqinjiujiu.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class StopOrderDialog_User_ViewBinding implements Unbinder {
  private StopOrderDialog_User target;

  /**
   * Holds the reason label, which is both a bound field and a click target.
   */
  private View view2131296722;

  private View view2131296360;

  private View view2131296382;

  public StopOrderDialog_User_ViewBinding(StopOrderDialog_User target) {
    // Looks views up under the window's decor view, so the dialog's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public StopOrderDialog_User_ViewBinding(final StopOrderDialog_User target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_Content, "field 'etContent'", EditText.class);
    target.mRemainNumber = Utils.findRequiredViewAsType(source, R.id.mRemainNumber, "field 'mRemainNumber'", TextView.class);
    target.mOrderNumber = Utils.findRequiredViewAsType(source, R.id.mOrderNumber, "field 'mOrderNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mChooseStopReason, "field 'mChooseStopReason' and method 'onViewClicked'");
    // The reason label found just above is reused for the click listener, and castView checks that
    // it is a TextView.
    target.mChooseStopReason = Utils.castView(view, R.id.mChooseStopReason, "field 'mChooseStopReason'", TextView.class);
    view2131296722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    StopOrderDialog_User target = this.target;
    // Unbinding twice throws here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.mRemainNumber = null;
    target.mOrderNumber = null;
    target.mChooseStopReason = null;

    // Removing the listeners stops these views from calling back into the released dialog.
    view2131296722.setOnClickListener(null);
    view2131296722 = null;
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
    view2131296382.setOnClickListener(null);
    view2131296382 = null;
  }
}
