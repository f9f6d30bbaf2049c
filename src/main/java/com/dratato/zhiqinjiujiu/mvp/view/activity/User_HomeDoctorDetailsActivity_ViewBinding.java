/*
 * Connects the doctor-details activity's fields to views found in a source view and sends clicks
 * on the commit button and on the action bar's left container to the activity's onClick; unbind
 * undoes all of it. The one-argument constructor searches the window's decor view, so it must run
 * after the activity's content view is set, or the required-view lookups fail. unbind may be
 * called only once, because it clears the target first and a second call throws
 * IllegalStateException.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class User_HomeDoctorDetailsActivity_ViewBinding implements Unbinder {
  private User_HomeDoctorDetailsActivity target;

  /**
   * Kept so unbind can detach the click listener even after the activity's btnCommit field has
   * been nulled.
   */
  private View btnCommitView;

  private View commonuiActionbarLeftContainerView;

  public User_HomeDoctorDetailsActivity_ViewBinding(User_HomeDoctorDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public User_HomeDoctorDetailsActivity_ViewBinding(final User_HomeDoctorDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", SimpleDraweeView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
    target.mAge = Utils.findRequiredViewAsType(source, R.id.mAge, "field 'mAge'", TextView.class);
    target.mSexImage = Utils.findRequiredViewAsType(source, R.id.mSexImage, "field 'mSexImage'", ImageView.class);
    target.mLayoutAge = Utils.findRequiredViewAsType(source, R.id.mLayoutAge, "field 'mLayoutAge'", LinearLayout.class);
    target.mIntro = Utils.findRequiredViewAsType(source, R.id.mIntro, "field 'mIntro'", TextView.class);
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", LinearLayout.class);
    // One lookup serves both the btnCommit field and the click listener, and the description names
    // both so a missing view reports which binding failed.
    view = Utils.findRequiredView(source, R.id.btnCommit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btnCommit, "field 'btnCommit'", TextView.class);
    btnCommitView = view;
    // Both listeners forward to the same target.onClick, which tells the two views apart by the
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The left container gets only a listener and no activity field, so this stored view is the
    // only reference unbind has to it.
    view = Utils.findRequiredView(source, R.id.commonui_actionbar_left_container, "method 'onClick'");
    commonuiActionbarLeftContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    User_HomeDoctorDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mName = null;
    target.mAge = null;
    target.mSexImage = null;
    target.mLayoutAge = null;
    target.mIntro = null;
    target.actionbar = null;
    target.btnCommit = null;

    // Each listener holds the target captured by the constructor, so removing the listeners stops
    // a later click from reaching an activity whose bindings were cleared.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    commonuiActionbarLeftContainerView.setOnClickListener(null);
    commonuiActionbarLeftContainerView = null;
  }
}
