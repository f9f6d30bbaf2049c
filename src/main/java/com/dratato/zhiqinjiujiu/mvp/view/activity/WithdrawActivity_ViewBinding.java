/*
 * Connects WithdrawActivity's annotated fields to views in its layout and sends clicks on five
 * views to onViewClicked. The one-argument constructor searches the window's decor view. The
 * two-argument constructor searches any given root. Each clickable view is kept in a field so
 * unbind can detach its listener. unbind clears target first, so a second call fails with
 * IllegalStateException instead of touching views again.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bindings. It becomes null on unbind, which is how a repeated
   * unbind is detected.
   */
  private WithdrawActivity target;

  /**
   * Only views that received a click listener are stored, because unbind must reach them again to
   * remove it. Views bound only as fields need no entry here.
   */
  private View view7f090214;

  private View view7f090222;

  private View view7f0900df;

  private View view7f0900f9;

  private View view7f090058;

  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views that are both a field and a click target are looked up once with findRequiredView, then
   * cast, stored, and given a listener. The action-bar container and btn_All only get listeners
   * and are assigned to no activity field. A missing id makes the lookup throw, naming the field
   * or method from the description string.
   */
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mLayout_AddBankCard, "field 'mLayoutAddBankCard' and method 'onViewClicked'");
    target.mLayoutAddBankCard = Utils.castView(view, R.id.mLayout_AddBankCard, "field 'mLayoutAddBankCard'", LinearLayout.class);
    view7f090214 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending.
    // This stops a double tap from, for example, sending two withdraw requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutNoBankCard = Utils.findRequiredViewAsType(source, R.id.mLayout_NoBankCard, "field 'mLayoutNoBankCard'", LinearLayout.class);
    target.mBankName = Utils.findRequiredViewAsType(source, R.id.mBankName, "field 'mBankName'", TextView.class);
    target.mBankCardNumber = Utils.findRequiredViewAsType(source, R.id.mBankCardNumber, "field 'mBankCardNumber'", TextView.class);
    target.mLayoutBankInfo = Utils.findRequiredViewAsType(source, R.id.mLayout_BankInfo, "field 'mLayoutBankInfo'", RelativeLayout.class);
    target.mBankCardType = Utils.findRequiredViewAsType(source, R.id.mBankCardType, "field 'mBankCardType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mLayout_ChangeBankCard, "field 'mLayoutChangeBankCard' and method 'onViewClicked'");
    target.mLayoutChangeBankCard = Utils.castView(view, R.id.mLayout_ChangeBankCard, "field 'mLayoutChangeBankCard'", LinearLayout.class);
    view7f090222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutBankCard = Utils.findRequiredViewAsType(source, R.id.mLayout_BankCard, "field 'mLayoutBankCard'", RelativeLayout.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.mMoneyAvailable = Utils.findRequiredViewAsType(source, R.id.mMoney_Available, "field 'mMoneyAvailable'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_WithDraw, "field 'btnWithDraw' and method 'onViewClicked'");
    target.btnWithDraw = Utils.castView(view, R.id.btn_WithDraw, "field 'btnWithDraw'", TextView.class);
    view7f0900df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTime = Utils.findRequiredViewAsType(source, R.id.mTime, "field 'mTime'", TextView.class);
    // onViewClicked has no case for this id, so clicks on it pass through the switch without
    // effect.
    view = Utils.findRequiredView(source, R.id.commonui_actionbar_right_container, "method 'onViewClicked'");
    view7f0900f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_All, "method 'onViewClicked'");
    view7f090058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawActivity target = this.target;
    // The check runs before anything is cleared, so a failed second call leaves no partly cleared
    // state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the activity keeps no references to views after unbind.
    target.mLayoutAddBankCard = null;
    target.mLayoutNoBankCard = null;
    target.mBankName = null;
    target.mBankCardNumber = null;
    target.mLayoutBankInfo = null;
    target.mBankCardType = null;
    target.mLayoutChangeBankCard = null;
    target.mLayoutBankCard = null;
    target.etMoney = null;
    target.mMoneyAvailable = null;
    target.btnWithDraw = null;
    target.mTime = null;

    // Removing each listener breaks the link from the view back to target. Each stored view is
    // then nulled so this binding holds no views either.
    view7f090214.setOnClickListener(null);
    view7f090214 = null;
    view7f090222.setOnClickListener(null);
    view7f090222 = null;
    view7f0900df.setOnClickListener(null);
    view7f0900df = null;
    view7f0900f9.setOnClickListener(null);
    view7f0900f9 = null;
    view7f090058.setOnClickListener(null);
    view7f090058 = null;
  }
}
