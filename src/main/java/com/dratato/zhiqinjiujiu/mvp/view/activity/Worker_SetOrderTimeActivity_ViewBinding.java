/*
 * Wires the order-time screen's views to the activity. It fills the seven view fields and routes
 * clicks on the day text, the commit button and the cancel button to onViewClicked. The three
 * clickable views are also kept in this binding, so unbind can detach their listeners after
 * clearing the fields.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class Worker_SetOrderTimeActivity_ViewBinding implements Unbinder {
  private Worker_SetOrderTimeActivity target;

  private View view7f0902d6;

  private View view7f0901d8;

  private View view7f090064;

  @UiThread
  public Worker_SetOrderTimeActivity_ViewBinding(Worker_SetOrderTimeActivity target) {
    // With only the activity given, the views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Worker_SetOrderTimeActivity_ViewBinding(final Worker_SetOrderTimeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView then checks the type, so one
    // lookup serves both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.mTime, "field 'mTime' and method 'onViewClicked'");
    target.mTime = Utils.castView(view, R.id.mTime, "field 'mTime'", TextView.class);
    view7f0902d6 = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread has
    // run, then forwards each accepted click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.mRadioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mRadioButton1 = Utils.findRequiredViewAsType(source, R.id.mRadioButton1, "field 'mRadioButton1'", RadioButton.class);
    target.mRadioButton2 = Utils.findRequiredViewAsType(source, R.id.mRadioButton2, "field 'mRadioButton2'", RadioButton.class);
    target.mRadioButton3 = Utils.findRequiredViewAsType(source, R.id.mRadioButton3, "field 'mRadioButton3'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.mCommit, "field 'mCommit' and method 'onViewClicked'");
    target.mCommit = Utils.castView(view, R.id.mCommit, "field 'mCommit'", TextView.class);
    view7f0901d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.mSwitch, "field 'mSwitch'", Switch.class);
    // The cancel button has no field in the activity, so only its listener is set and the view is
    // kept here.
    view = Utils.findRequiredView(source, R.id.btn_Cancel, "method 'onViewClicked'");
    view7f090064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Worker_SetOrderTimeActivity target = this.target;
    // A second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTime = null;
    target.mRadioGroup = null;
    target.mRadioButton1 = null;
    target.mRadioButton2 = null;
    target.mRadioButton3 = null;
    target.mCommit = null;
    target.mSwitch = null;

    // Removing the listeners stops these views from holding a reference to the activity.
    view7f0902d6.setOnClickListener(null);
    view7f0902d6 = null;
    view7f0901d8.setOnClickListener(null);
    view7f0901d8 = null;
    view7f090064.setOnClickListener(null);
    view7f090064 = null;
  }
}
