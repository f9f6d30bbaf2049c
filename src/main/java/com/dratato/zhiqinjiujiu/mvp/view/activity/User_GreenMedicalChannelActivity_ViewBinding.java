/*
 * Binds User_GreenMedicalChannelActivity by finding five required layout views and giving each one
 * a debounced listener. Each listener passes the clicked view to onViewClicked(View), where the id
 * decides the destination. The views are kept only so unbind can remove their listeners, and no
 * activity fields are set. unbind may run only once.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class User_GreenMedicalChannelActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind; a null value marks the bindings as cleared.
   */
  private User_GreenMedicalChannelActivity target;

  private View layoutMedicalAccess;

  private View layoutHealthLecture;

  private View layoutHomeCare;

  private View layoutHomeVisit;

  private View layoutHomeDoctor;

  public User_GreenMedicalChannelActivity_ViewBinding(User_GreenMedicalChannelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public User_GreenMedicalChannelActivity_ViewBinding(final User_GreenMedicalChannelActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, so binding stops at the first missing id and later
    // listeners are never set.
    view = Utils.findRequiredView(source, R.id.mLayoutMedicalAccess, "method 'onViewClicked'");
    layoutMedicalAccess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view itself is forwarded so the shared handler can switch on its id; the four
        // listeners below do the same.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLayoutHealthLecture, "method 'onViewClicked'");
    layoutHealthLecture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLayoutHomeCare, "method 'onViewClicked'");
    layoutHomeCare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLayoutHomeVisit, "method 'onViewClicked'");
    layoutHomeVisit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLayoutHomeDoctor, "method 'onViewClicked'");
    layoutHomeDoctor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener stops these views from calling into the activity after unbinding.
    layoutMedicalAccess.setOnClickListener(null);
    layoutMedicalAccess = null;
    layoutHealthLecture.setOnClickListener(null);
    layoutHealthLecture = null;
    layoutHomeCare.setOnClickListener(null);
    layoutHomeCare = null;
    layoutHomeVisit.setOnClickListener(null);
    layoutHomeVisit = null;
    layoutHomeDoctor.setOnClickListener(null);
    layoutHomeDoctor = null;
  }
}
