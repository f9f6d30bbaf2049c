/*
 * Binds the amount text and the apply button onto ServiceBondAccountActivity and sends taps on the
 * apply button and the recharge layout to onViewClicked, which switches on the view id. unbind
 * clears both fields, detaches both listeners, and throws if it is called a second time.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class ServiceBondAccountActivity_ViewBinding implements Unbinder {
  private ServiceBondAccountActivity target;

  private View btnApplyView;

  private View mLayoutRechargeView;

  /**
   * Uses the decor view as the root, so the content view must already be set.
   */
  @UiThread
  public ServiceBondAccountActivity_ViewBinding(ServiceBondAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceBondAccountActivity_ViewBinding(final ServiceBondAccountActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup throws at bind time when the id is absent or the view is not a TextView.
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.mMoney, "field 'mMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_Apply, "field 'btn_Apply' and method 'onViewClicked'");
    target.btn_Apply = Utils.castView(view, R.id.btn_Apply, "field 'btn_Apply'", TextView.class);
    btnApplyView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so the unfreeze dialog is not opened twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The recharge layout is bound only for its click and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.mLayout_Recharge, "method 'onViewClicked'");
    mLayoutRechargeView = view;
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
    ServiceBondAccountActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMoney = null;
    target.btn_Apply = null;

    btnApplyView.setOnClickListener(null);
    btnApplyView = null;
    mLayoutRechargeView.setOnClickListener(null);
    mLayoutRechargeView = null;
  }
}
