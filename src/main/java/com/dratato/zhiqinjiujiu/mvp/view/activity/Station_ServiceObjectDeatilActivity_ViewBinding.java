/*
 * Connects the detail activity's fields to views in its layout and routes clicks on five of those
 * views to onViewClicked. The constructor that takes a source view finds each required view by id
 * and assigns it to the matching field on the target. For each clickable view it also keeps a
 * private reference and installs a listener. unbind undoes all of this: it clears the target's
 * fields, removes the listeners and drops the references, and a second call throws.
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

/**
 * One instance serves one activity from construction until unbind, which can run only once.
 */
public class Station_ServiceObjectDeatilActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private Station_ServiceObjectDeatilActivity target;

  /**
   * These references exist only so that unbind can detach the listeners it installed.
   */
  private View layoutCallView;
  private View healthRecordsView;
  private View serviceHistoryView;
  private View assessmentReportView;
  private View servicePlanView;

  public Station_ServiceObjectDeatilActivity_ViewBinding(
      Station_ServiceObjectDeatilActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public Station_ServiceObjectDeatilActivity_ViewBinding(
      final Station_ServiceObjectDeatilActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails if the id is missing from the layout or the view has another type; the
    // quoted text names the field in that error.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", SimpleDraweeView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
    target.mZhiQinNumber = Utils.findRequiredViewAsType(source, R.id.mZhiQinNumber, "field 'mZhiQinNumber'", TextView.class);
    target.mScore = Utils.findRequiredViewAsType(source, R.id.mScore, "field 'mScore'", TextView.class);
    // Finding and casting are separate steps because the plain View is also needed to attach the
    // listener and to keep for unbind.
    view = Utils.findRequiredView(source, R.id.mLayout_Call, "field 'mLayoutCall' and method 'onViewClicked'");
    target.mLayoutCall = Utils.castView(view, R.id.mLayout_Call, "field 'mLayoutCall'", LinearLayout.class);
    layoutCallView = view;
    // The debouncing listener drops clicks that come in quick succession, so a double tap does not
    // run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSex = Utils.findRequiredViewAsType(source, R.id.mSex, "field 'mSex'", TextView.class);
    target.mDegree = Utils.findRequiredViewAsType(source, R.id.mDegree, "field 'mDegree'", TextView.class);
    target.mBirthday = Utils.findRequiredViewAsType(source, R.id.mBirthday, "field 'mBirthday'", TextView.class);
    target.mIdCardNumber = Utils.findRequiredViewAsType(source, R.id.mIdCardNumber, "field 'mIdCardNumber'", TextView.class);
    target.mCompany = Utils.findRequiredViewAsType(source, R.id.mCompany, "field 'mCompany'", TextView.class);
    target.mArea = Utils.findRequiredViewAsType(source, R.id.mArea, "field 'mArea'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.mAddress, "field 'mAddress'", TextView.class);
    target.mRegisterTime = Utils.findRequiredViewAsType(source, R.id.mRegisterTime, "field 'mRegisterTime'", TextView.class);
    // The four buttons follow the same pattern as the call row, and all of them share the single
    // onViewClicked switch on the view id.
    view = Utils.findRequiredView(source, R.id.btn_HealthRecords, "field 'btnHealthRecords' and method 'onViewClicked'");
    target.btnHealthRecords = Utils.castView(view, R.id.btn_HealthRecords, "field 'btnHealthRecords'", TextView.class);
    healthRecordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ServiceHistory, "field 'btnServiceHistory' and method 'onViewClicked'");
    target.btnServiceHistory = Utils.castView(view, R.id.btn_ServiceHistory, "field 'btnServiceHistory'", TextView.class);
    serviceHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_AssessmentReport, "field 'btnAssessmentReport' and method 'onViewClicked'");
    target.btnAssessmentReport = Utils.castView(view, R.id.btn_AssessmentReport, "field 'btnAssessmentReport'", TextView.class);
    assessmentReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ServicePlan, "field 'btnServicePlan' and method 'onViewClicked'");
    target.btnServicePlan = Utils.castView(view, R.id.btn_ServicePlan, "field 'btnServicePlan'", TextView.class);
    servicePlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    Station_ServiceObjectDeatilActivity target = this.target;
    // Checking the field before clearing it makes a repeated unbind fail loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mName = null;
    target.mZhiQinNumber = null;
    target.mScore = null;
    target.mLayoutCall = null;
    target.mSex = null;
    target.mDegree = null;
    target.mBirthday = null;
    target.mIdCardNumber = null;
    target.mCompany = null;
    target.mArea = null;
    target.mAddress = null;
    target.mRegisterTime = null;
    target.btnHealthRecords = null;
    target.btnServiceHistory = null;
    target.btnAssessmentReport = null;
    target.btnServicePlan = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener objects.
    layoutCallView.setOnClickListener(null);
    layoutCallView = null;
    healthRecordsView.setOnClickListener(null);
    healthRecordsView = null;
    serviceHistoryView.setOnClickListener(null);
    serviceHistoryView = null;
    assessmentReportView.setOnClickListener(null);
    assessmentReportView = null;
    servicePlanView.setOnClickListener(null);
    servicePlanView = null;
  }
}
