/*
 * Connects the mPhone text view and the btn_ForgetPassword and btn_RememberPassword buttons of
 * Worker_ModifyPayPasswordActivit to that activity, and undoes this on unbind. The constructor
 * looks up each id under a root view. Clicks from both buttons are debounced and go to the same
 * target.onViewClicked(View), which must tell them apart by the view it receives. unbind clears
 * the field and both listeners, and it throws if called a second time.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class Worker_ModifyPayPasswordActivit_ViewBinding implements Unbinder {
  private Worker_ModifyPayPasswordActivit target;

  private View view7f090094;

  private View view7f0900c0;

  /**
   * With no root given, lookups search the window's decor view, so the activity's content view
   * must already be set when this runs.
   */
  public Worker_ModifyPayPasswordActivit_ViewBinding(Worker_ModifyPayPasswordActivit target) {
    this(target, target.getWindow().getDecorView());
  }

  public Worker_ModifyPayPasswordActivit_ViewBinding(final Worker_ModifyPayPasswordActivit target,
      View source) {
    this.target = target;

    View view;
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.mPhone, "field 'mPhone'", TextView.class);
    // The button is looked up only to attach the listener and never becomes a field on the
    // activity, so view7f090094 is the only reference kept for unbinding it.
    view = Utils.findRequiredView(source, R.id.btn_ForgetPassword, "method 'onViewClicked'");
    view7f090094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_RememberPassword, "method 'onViewClicked'");
    view7f0900c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Worker_ModifyPayPasswordActivit target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhone = null;

    // Removing both listeners drops the anonymous classes that capture target, so the buttons no
    // longer keep the unbound activity reachable.
    view7f090094.setOnClickListener(null);
    view7f090094 = null;
    view7f0900c0.setOnClickListener(null);
    view7f0900c0 = null;
  }
}
