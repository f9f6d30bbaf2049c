/*
 * Connects the detail screen's views to the activity's fields and sends clicks from four of those
 * views to the activity's one onViewClicked handler. The constructor finds each required view by
 * id in the source view and casts it to the field's type. For each clickable view it also keeps
 * the plain View in a private field so the listener can be removed later. unbind clears the
 * activity's fields and detaches the four listeners; calling it a second time throws
 * IllegalStateException.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class Custody_ServiceObjectDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private Custody_ServiceObjectDetailActivity target;

  /**
   * Held only so unbind can remove the click listener without going through the activity's field;
   * the three View fields below work the same way.
   */
  private View layoutCallView;

  private View btnLookCalendarView;

  private View btnDocumentDetailView;

  private View btnServiceOrderView;

  public Custody_ServiceObjectDetailActivity_ViewBinding(
      Custody_ServiceObjectDetailActivity target) {
    // Uses the window's decor view as the search root, so every id looked up below must exist
    // somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public Custody_ServiceObjectDetailActivity_ViewBinding(
      final Custody_ServiceObjectDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes the lookup throw; the quoted text only
    // appears in that error message.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", SimpleDraweeView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
    target.mScore = Utils.findRequiredViewAsType(source, R.id.mScore, "field 'mScore'", TextView.class);
    // Found as a plain View first so the same object can be cast into the field, kept for unbind
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.mLayout_Call, "field 'mLayoutCall' and method 'onViewClicked'");
    target.mLayoutCall = Utils.castView(view, R.id.mLayout_Call, "field 'mLayoutCall'", LinearLayout.class);
    layoutCallView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call this same method, so the activity must tell them apart by
        // the id of p0.
        target.onViewClicked(p0);
      }
    });
    target.mSex = Utils.findRequiredViewAsType(source, R.id.mSex, "field 'mSex'", TextView.class);
    target.mBirthday = Utils.findRequiredViewAsType(source, R.id.mBirthday, "field 'mBirthday'", TextView.class);
    target.mIdCardNumber = Utils.findRequiredViewAsType(source, R.id.mIdCardNumber, "field 'mIdCardNumber'", TextView.class);
    target.mCompany = Utils.findRequiredViewAsType(source, R.id.mCompany, "field 'mCompany'", TextView.class);
    target.mArea = Utils.findRequiredViewAsType(source, R.id.mArea, "field 'mArea'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.mAddress, "field 'mAddress'", TextView.class);
    target.mRegisterTime = Utils.findRequiredViewAsType(source, R.id.mRegisterTime, "field 'mRegisterTime'", TextView.class);
    target.mMoneyAccount = Utils.findRequiredViewAsType(source, R.id.mMoney_Account, "field 'mMoneyAccount'", TextView.class);
    target.mMoneyZhiQin = Utils.findRequiredViewAsType(source, R.id.mMoney_ZhiQin, "field 'mMoneyZhiQin'", TextView.class);
    target.mMoneyEnsure = Utils.findRequiredViewAsType(source, R.id.mMoney_Ensure, "field 'mMoneyEnsure'", TextView.class);
    target.mZhiQinID = Utils.findRequiredViewAsType(source, R.id.mZhiQinID, "field 'mZhiQinID'", TextView.class);
    // Same steps as the call layout: cast into the field, keep the View, attach the shared
    // handler.
    view = Utils.findRequiredView(source, R.id.btn_LookCalendar, "field 'btnLookCalendar' and method 'onViewClicked'");
    target.btnLookCalendar = Utils.castView(view, R.id.btn_LookCalendar, "field 'btnLookCalendar'", TextView.class);
    btnLookCalendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_DocumentDetail, "field 'btnDocumentDetail' and method 'onViewClicked'");
    target.btnDocumentDetail = Utils.castView(view, R.id.btn_DocumentDetail, "field 'btnDocumentDetail'", TextView.class);
    btnDocumentDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ServiceOrder, "field 'btnServiceOrder' and method 'onViewClicked'");
    target.btnServiceOrder = Utils.castView(view, R.id.btn_ServiceOrder, "field 'btnServiceOrder'", TextView.class);
    btnServiceOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied into a local before this.target is cleared so the activity's fields can still be
    // reset below.
    Custody_ServiceObjectDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mImage = null;
    target.mName = null;
    target.mScore = null;
    target.mLayoutCall = null;
    target.mSex = null;
    target.mBirthday = null;
    target.mIdCardNumber = null;
    target.mCompany = null;
    target.mArea = null;
    target.mAddress = null;
    target.mRegisterTime = null;
    target.mMoneyAccount = null;
    target.mMoneyZhiQin = null;
    target.mMoneyEnsure = null;
    target.mZhiQinID = null;
    target.btnLookCalendar = null;
    target.btnDocumentDetail = null;
    target.btnServiceOrder = null;

    // Listeners are removed through the kept View references because the activity's fields were
    // just set to null.
    layoutCallView.setOnClickListener(null);
    layoutCallView = null;
    btnLookCalendarView.setOnClickListener(null);
    btnLookCalendarView = null;
    btnDocumentDetailView.setOnClickListener(null);
    btnDocumentDetailView = null;
    btnServiceOrderView.setOnClickListener(null);
    btnServiceOrderView = null;
  }
}
