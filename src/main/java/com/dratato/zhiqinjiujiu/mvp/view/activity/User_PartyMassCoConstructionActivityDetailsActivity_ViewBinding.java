/*
 * Connects the co-construction details activity to its layout. The one-argument constructor uses
 * the activity window's decor view as the root of every lookup. It fills mWebview and gives four
 * views a click listener that forwards to onViewClicked, keeping each of those views in a field.
 * unbind then clears mWebview, detaches all four listeners, and may run only once.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

import im.delight.android.webview.AdvancedWebView;

public class User_PartyMassCoConstructionActivityDetailsActivity_ViewBinding implements Unbinder {
  private User_PartyMassCoConstructionActivityDetailsActivity target;

  /**
   * These four fields hold the action-bar right container, register, look-evaluation and
   * activity-show views, in that order, only so unbind can remove their listeners.
   */
  private View view2131296505;

  private View view2131296445;

  private View view2131296420;

  private View view2131296336;

  public User_PartyMassCoConstructionActivityDetailsActivity_ViewBinding(User_PartyMassCoConstructionActivityDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public User_PartyMassCoConstructionActivityDetailsActivity_ViewBinding(final User_PartyMassCoConstructionActivityDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Every lookup is required: Butter Knife throws when the id is absent from the layout, and its
    // message names the field or method in quotes.
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.mWebview, "field 'mWebview'", AdvancedWebView.class);
    view = Utils.findRequiredView(source, R.id.commonui_actionbar_right_container, "method 'onViewClicked'");
    view2131296505 = view;
    // All four listeners debounce rapid taps before doClick hands the view to onViewClicked, which
    // then tells the four apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_RegisterActivity, "method 'onViewClicked'");
    view2131296445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_LookEvaluation, "method 'onViewClicked'");
    view2131296420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ActivityShow, "method 'onViewClicked'");
    view2131296336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    User_PartyMassCoConstructionActivityDetailsActivity target = this.target;
    // target is nulled before the views are released, so a second unbind fails at this check
    // instead of touching views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebview = null;

    // Removing each listener drops the anonymous listener, which holds the final target parameter,
    // so the view no longer keeps the activity reachable.
    view2131296505.setOnClickListener(null);
    view2131296505 = null;
    view2131296445.setOnClickListener(null);
    view2131296445 = null;
    view2131296420.setOnClickListener(null);
    view2131296420 = null;
    view2131296336.setOnClickListener(null);
    view2131296336 = null;
  }
}
