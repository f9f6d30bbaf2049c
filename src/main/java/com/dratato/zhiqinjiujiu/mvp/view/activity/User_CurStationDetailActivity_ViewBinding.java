/*
 * Connects User_CurStationDetailActivity to its layout. It looks up the web view and two text
 * views into the activity's fields. It also attaches click listeners to the station-service button
 * and to the action bar's right container, and both forward to onViewClicked. The two listener
 * views are kept in fields so that unbind can detach them; unbind then clears every reference and
 * may run only once.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

import im.delight.android.webview.AdvancedWebView;

public class User_CurStationDetailActivity_ViewBinding implements Unbinder {
  private User_CurStationDetailActivity target;

  private View view7f0900d4;

  private View view7f0900f9;

  public User_CurStationDetailActivity_ViewBinding(User_CurStationDetailActivity target) {
    // Searches the window's decor view, so the activity's content must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public User_CurStationDetailActivity_ViewBinding(final User_CurStationDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws at once if the id is missing or the view is of another type,
    // rather than leaving the field null.
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.mWebview, "field 'mWebview'", AdvancedWebView.class);
    target.mNumStation = Utils.findRequiredViewAsType(source, R.id.mNum_Station, "field 'mNumStation'", TextView.class);
    target.mNumServicePeople = Utils.findRequiredViewAsType(source, R.id.mNum_ServicePeople, "field 'mNumServicePeople'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_StationService, "method 'onViewClicked'");
    view7f0900d4 = view;
    // DebouncingOnClickListener lets one click through and drops others that arrive before it
    // resets. This runs on top of the activity's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commonui_actionbar_right_container, "method 'onViewClicked'");
    view7f0900f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    User_CurStationDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebview = null;
    target.mNumStation = null;
    target.mNumServicePeople = null;

    // Removing the listeners means the views no longer hold the activity through the anonymous
    // classes.
    view7f0900d4.setOnClickListener(null);
    view7f0900d4 = null;
    view7f0900f9.setOnClickListener(null);
    view7f0900f9 = null;
  }
}
