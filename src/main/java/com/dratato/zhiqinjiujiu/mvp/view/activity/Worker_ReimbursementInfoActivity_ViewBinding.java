/*
 * Attaches the views of Worker_ReimbursementInfoActivity's layout to its fields, and sends clicks
 * on the image and on the confirm button to onViewClicked. Both clickable views are also activity
 * fields, so each is found once and used both as a field and as a click target. unbind clears the
 * fields and the listeners and may run only once.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class Worker_ReimbursementInfoActivity_ViewBinding implements Unbinder {
  private Worker_ReimbursementInfoActivity target;

  private View mImage1View;

  private View btnConfirmView;

  public Worker_ReimbursementInfoActivity_ViewBinding(Worker_ReimbursementInfoActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public Worker_ReimbursementInfoActivity_ViewBinding(final Worker_ReimbursementInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTip = Utils.findRequiredViewAsType(source, R.id.mTip, "field 'mTip'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'etMoney'", EditText.class);
    // One required lookup serves both the field and the listener. castView then checks that the
    // view is a SimpleDraweeView before it is assigned.
    view = Utils.findRequiredView(source, R.id.mImage1, "field 'mImage1' and method 'onViewClicked'");
    target.mImage1 = Utils.castView(view, R.id.mImage1, "field 'mImage1'", SimpleDraweeView.class);
    mImage1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_Confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_Confirm, "field 'btnConfirm'", TextView.class);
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
    Worker_ReimbursementInfoActivity target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTip = null;
    target.etMoney = null;
    target.mImage1 = null;
    target.btnConfirm = null;

    // The click listeners are removed so the views stop pointing back to the activity.
    mImage1View.setOnClickListener(null);
    mImage1View = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
