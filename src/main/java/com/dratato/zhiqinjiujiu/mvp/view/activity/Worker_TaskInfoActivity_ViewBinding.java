/*
 * Wires the task-detail activity's layout into its fields and click handler through ButterKnife's
 * Unbinder contract. The constructor finds ten display views, eight clickable text buttons and
 * three clickable layouts, storing the display views and buttons in the activity's fields. All
 * eleven clickable views route to the single target.onViewClicked, which must tell them apart by
 * view id. unbind() later reverses this exactly once: it nulls the activity's fields, detaches
 * every listener and drops the held views. Adding a bound view means touching the constructor,
 * unbind() and, for a clickable one, a new holder field.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;
import com.tencent.tencentmap.mapsdk.maps.MapView;

public class Worker_TaskInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(); a null value is what marks the bindings as
   * already released.
   */
  private Worker_TaskInfoActivity target;

  /**
   * Each *View field keeps a clickable view only so that unbind() can remove its listener later;
   * the activity never reads these.
   */
  private View btnCancelOrderView;

  private View btnUsecarInfoView;

  private View btnInfoWriteView;

  private View btnSignView;

  private View btnOperationServiceView;

  private View btnStopServiceView;

  private View btnServiceGuideView;

  private View btnEvaluateView;

  /**
   * The three layout holders have no matching field on the activity, so this binding holds the
   * only reference to these views.
   */
  private View mLayoutDaoHangView;

  private View mLayoutCallContactView;

  private View mLayoutCallContactEmergencyView;

  /**
   * Binds against the window's decor view, so every id below must be found somewhere in the
   * activity's whole inflated hierarchy.
   */
  public Worker_TaskInfoActivity_ViewBinding(Worker_TaskInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is "required": ButterKnife throws IllegalStateException when an id is missing,
   * and the typed variants throw when the view has another class, naming the quoted field or
   * method in the message.
   */
  public Worker_TaskInfoActivity_ViewBinding(final Worker_TaskInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.mAddress, "field 'mAddress'", TextView.class);
    // The view is looked up once and then both cast into the field and given a listener, which is
    // why the description string names both the field and the method.
    view = Utils.findRequiredView(source, R.id.btn_CancelOrder, "field 'btn_CancelOrder' and method 'onViewClicked'");
    target.btn_CancelOrder = Utils.castView(view, R.id.btn_CancelOrder, "field 'btn_CancelOrder'", TextView.class);
    btnCancelOrderView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_UsecarInfo, "field 'btnUsecarInfo' and method 'onViewClicked'");
    target.btnUsecarInfo = Utils.castView(view, R.id.btn_UsecarInfo, "field 'btnUsecarInfo'", TextView.class);
    btnUsecarInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_InfoWrite, "field 'btnInfoWrite' and method 'onViewClicked'");
    target.btnInfoWrite = Utils.castView(view, R.id.btn_InfoWrite, "field 'btnInfoWrite'", TextView.class);
    btnInfoWriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_Sign, "field 'btnSign' and method 'onViewClicked'");
    target.btnSign = Utils.castView(view, R.id.btn_Sign, "field 'btnSign'", TextView.class);
    btnSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookups with no listener, interleaved in the same order the activity declares its
    // fields.
    target.framelayoutTop = Utils.findRequiredViewAsType(source, R.id.framelayout_top, "field 'framelayoutTop'", FrameLayout.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.mTime, "field 'mTime'", TextView.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.mStartTime, "field 'mStartTime'", TextView.class);
    target.mSignTime = Utils.findRequiredViewAsType(source, R.id.mSignTime, "field 'mSignTime'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.mEndTime, "field 'mEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_OperationService, "field 'btnOperationService' and method 'onViewClicked'");
    target.btnOperationService = Utils.castView(view, R.id.btn_OperationService, "field 'btnOperationService'", TextView.class);
    btnOperationServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_StopService, "field 'btnStopService' and method 'onViewClicked'");
    target.btnStopService = Utils.castView(view, R.id.btn_StopService, "field 'btnStopService'", TextView.class);
    btnStopServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ServiceGuide, "field 'btnServiceGuide' and method 'onViewClicked'");
    target.btnServiceGuide = Utils.castView(view, R.id.btn_ServiceGuide, "field 'btnServiceGuide'", TextView.class);
    btnServiceGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPhoneContact = Utils.findRequiredViewAsType(source, R.id.mPhone_Contact, "field 'mPhoneContact'", TextView.class);
    target.mPhoneContactEmergency = Utils.findRequiredViewAsType(source, R.id.mPhone_Contact_Emergency, "field 'mPhoneContactEmergency'", TextView.class);
    target.mResaon = Utils.findRequiredViewAsType(source, R.id.mResaon, "field 'mResaon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_Evaluate, "field 'btnEvaluate' and method 'onViewClicked'");
    target.btnEvaluate = Utils.castView(view, R.id.btn_Evaluate, "field 'btnEvaluate'", TextView.class);
    btnEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a method binding, so the view is found untyped and never cast or stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.mLayout_DaoHang, "method 'onViewClicked'");
    mLayoutDaoHangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLayout_Call_Contact, "method 'onViewClicked'");
    mLayoutCallContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLayout_Call_Contact_Emergency, "method 'onViewClicked'");
    mLayoutCallContactEmergencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Calling this a second time throws, because the first call sets target to null before anything
   * else.
   */
  @Override
  public void unbind() {
    Worker_TaskInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that even if a later step failed, the binding still counts as released.
    this.target = null;

    // Releases the activity's references to its views so the view tree can be collected after the
    // activity is destroyed.
    target.mMapView = null;
    target.mAddress = null;
    target.btn_CancelOrder = null;
    target.btnUsecarInfo = null;
    target.btnInfoWrite = null;
    target.btnSign = null;
    target.framelayoutTop = null;
    target.mTime = null;
    target.mStartTime = null;
    target.mSignTime = null;
    target.mEndTime = null;
    target.btnOperationService = null;
    target.btnStopService = null;
    target.btnServiceGuide = null;
    target.mPhoneContact = null;
    target.mPhoneContactEmergency = null;
    target.mResaon = null;
    target.btnEvaluate = null;

    // Removing each listener breaks the link from the view back to the activity held by the
    // anonymous listener class.
    btnCancelOrderView.setOnClickListener(null);
    btnCancelOrderView = null;
    btnUsecarInfoView.setOnClickListener(null);
    btnUsecarInfoView = null;
    btnInfoWriteView.setOnClickListener(null);
    btnInfoWriteView = null;
    btnSignView.setOnClickListener(null);
    btnSignView = null;
    btnOperationServiceView.setOnClickListener(null);
    btnOperationServiceView = null;
    btnStopServiceView.setOnClickListener(null);
    btnStopServiceView = null;
    btnServiceGuideView.setOnClickListener(null);
    btnServiceGuideView = null;
    btnEvaluateView.setOnClickListener(null);
    btnEvaluateView = null;
    mLayoutDaoHangView.setOnClickListener(null);
    mLayoutDaoHangView = null;
    mLayoutCallContactView.setOnClickListener(null);
    mLayoutCallContactView = null;
    mLayoutCallContactEmergencyView.setOnClickListener(null);
    mLayoutCallContactEmergencyView = null;
  }
}
