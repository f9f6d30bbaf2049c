/*
 * Attaches the views of Worker_ReimbursementActivity's layout to the activity's fields, and sends
 * clicks on the action bar's right container and on the confirm button to the activity's
 * onViewClicked. It keeps both clickable views so that unbind can detach their listeners later.
 * The constructor must run after the activity's layout is set, and unbind may be called only once.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class Worker_ReimbursementActivity_ViewBinding implements Unbinder {
  private Worker_ReimbursementActivity target;

  private View commonuiActionbarRightView;

  private View btnConfirmReimbursementView;

  public Worker_ReimbursementActivity_ViewBinding(Worker_ReimbursementActivity target) {
    // Uses the window's decor view as the search root, so every id below must be somewhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public Worker_ReimbursementActivity_ViewBinding(final Worker_ReimbursementActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is of another type, so a layout
    // change that drops or retypes one of these views fails here at bind time.
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_Money, "field 'etMoney'", EditText.class);
    target.mRemainNumber = Utils.findRequiredViewAsType(source, R.id.mRemainNumber, "field 'mRemainNumber'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.mPicNumber = Utils.findRequiredViewAsType(source, R.id.mPicNumber, "field 'mPicNumber'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTip = Utils.findRequiredViewAsType(source, R.id.mTip, "field 'mTip'", TextView.class);
    // The action bar container is bound only as a click target and gets no field of its own; the
    // view is kept in commonuiActionbarRightView so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.commonui_actionbar_right_container, "method 'onViewClicked'");
    commonuiActionbarRightView = view;
    // The debouncing listener drops a second click that comes right after the first, so a double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ConfirmReimbursement, "method 'onViewClicked'");
    btnConfirmReimbursementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Worker_ReimbursementActivity target = this.target;
    // A null target means unbind has already run, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMoney = null;
    target.mRemainNumber = null;
    target.etContent = null;
    target.mPicNumber = null;
    target.mRecyclerView = null;
    target.mTip = null;

    // The listeners are removed as well as the fields, so the views no longer hold anonymous
    // classes that point back to the activity.
    commonuiActionbarRightView.setOnClickListener(null);
    commonuiActionbarRightView = null;
    btnConfirmReimbursementView.setOnClickListener(null);
    btnConfirmReimbursementView = null;
  }
}
