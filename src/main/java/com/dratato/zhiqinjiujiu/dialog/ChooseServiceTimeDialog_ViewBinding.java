/*
 * Connects a ChooseServiceTimeDialog to its layout. It assigns the start and end time labels into
 * the dialog's fields and sends clicks from those two labels, the close area and the confirm
 * button to the dialog's single onViewClicked method. The constructor needs the dialog's content
 * view to exist already. unbind may run only once; it clears the dialog's label fields and removes
 * every listener it installed.
 */
package com.dratato.zhiqinjiujiu.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

/**
 * Binder for ChooseServiceTimeDialog. It fills the start and end time labels and routes four
 * click targets (both labels, close and confirm) to onViewClicked.
 */
public class ChooseServiceTimeDialog_ViewBinding implements Unbinder {
  private ChooseServiceTimeDialog target;

  /**
   * Each bound view is kept here only so unbind can detach its click listener later; close and
   * confirm have no matching field on the dialog.
   */
  private View mStartTimeView;

  private View mEndTimeView;

  private View mLayoutCloseView;

  private View btnConfirmView;

  public ChooseServiceTimeDialog_ViewBinding(ChooseServiceTimeDialog target) {
    // Views are resolved under the window's decor view, so content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseServiceTimeDialog_ViewBinding(final ChooseServiceTimeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description when the id is absent, and castView
    // throws when the view is not a TextView, so layout edits must keep both the ids and the
    // types.
    view = Utils.findRequiredView(source, R.id.mStartTime, "field 'mStartTime' and method 'onViewClicked'");
    target.mStartTime = Utils.castView(view, R.id.mStartTime, "field 'mStartTime'", TextView.class);
    mStartTimeView = view;
    // The debouncing listener filters rapid repeat taps before forwarding, and the clicked view is
    // passed on so the one shared handler receives which of the four targets fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mEndTime, "field 'mEndTime' and method 'onViewClicked'");
    target.mEndTime = Utils.castView(view, R.id.mEndTime, "field 'mEndTime'", TextView.class);
    mEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLayout_Close, "method 'onViewClicked'");
    mLayoutCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_Confirm, "method 'onViewClicked'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseServiceTimeDialog target = this.target;
    // Unbinding a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later call fails at the check above.
    this.target = null;

    target.mStartTime = null;
    target.mEndTime = null;

    // Listeners are removed so these views stop holding the anonymous classes, which reference the
    // dialog.
    mStartTimeView.setOnClickListener(null);
    mStartTimeView = null;
    mEndTimeView.setOnClickListener(null);
    mEndTimeView = null;
    mLayoutCloseView.setOnClickListener(null);
    mLayoutCloseView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
