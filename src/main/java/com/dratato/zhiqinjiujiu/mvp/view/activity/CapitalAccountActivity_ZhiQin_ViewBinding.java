/*
 * Connects CapitalAccountActivity_ZhiQin to its layout. It looks up the balance TextView and five
 * clickable views, stores each clickable view in a field, and forwards every tap to onViewClicked
 * with the tapped view. unbind clears the TextView field, removes and forgets each listener, and
 * refuses a second call.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class CapitalAccountActivity_ZhiQin_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null is what makes a repeated unbind throw.
   */
  private CapitalAccountActivity_ZhiQin target;

  /**
   * Holds the action-bar right container. The next four fields hold the withdraw, recharge,
   * transfer and bank-card buttons, mirroring the fund account binding without the
   * deposit-transfer button.
   */
  private View view2131296505;

  private View view2131296480;

  private View view2131296441;

  private View view2131296473;

  private View view2131296429;

  public CapitalAccountActivity_ZhiQin_ViewBinding(CapitalAccountActivity_ZhiQin target) {
    // The one-argument form searches the activity's decor view, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public CapitalAccountActivity_ZhiQin_ViewBinding(final CapitalAccountActivity_ZhiQin target,
      View source) {
    this.target = target;

    View view;
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.mMoney, "field 'mMoney'", TextView.class);
    // Each required lookup throws if its id is missing, naming onViewClicked in the error text.
    view = Utils.findRequiredView(source, R.id.commonui_actionbar_right_container, "method 'onViewClicked'");
    view2131296505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets onViewClicked pick the destination by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_Withdraw, "method 'onViewClicked'");
    view2131296480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_Recharge, "method 'onViewClicked'");
    view2131296441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_TransferAccounts, "method 'onViewClicked'");
    view2131296473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_MyBankCard, "method 'onViewClicked'");
    view2131296429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CapitalAccountActivity_ZhiQin target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMoney = null;

    // Clearing each listener drops the anonymous class that captured target, so the views no
    // longer keep the activity reachable.
    view2131296505.setOnClickListener(null);
    view2131296505 = null;
    view2131296480.setOnClickListener(null);
    view2131296480 = null;
    view2131296441.setOnClickListener(null);
    view2131296441 = null;
    view2131296473.setOnClickListener(null);
    view2131296473 = null;
    view2131296429.setOnClickListener(null);
    view2131296429 = null;
  }
}
