/*
 * Binds the remark activity's edit field and counter by id, and routes clicks on the confirm
 * button through a debouncing listener to the no-argument onViewClicked. Unbind nulls both fields,
 * detaches the confirm listener and throws if the bindings were already cleared.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class User_ServiceRemarkActivity_ViewBinding implements Unbinder {
  private User_ServiceRemarkActivity target;

  private View confirmCommitView;

  public User_ServiceRemarkActivity_ViewBinding(User_ServiceRemarkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public User_ServiceRemarkActivity_ViewBinding(final User_ServiceRemarkActivity target,
      View view) {
    this.target = target;

    target.etContent = Utils.findRequiredViewAsType(view, R.id.et_content, "field 'etContent'", EditText.class);
    target.mRemainNumber = Utils.findRequiredViewAsType(view, R.id.mRemainNumber, "field 'mRemainNumber'", TextView.class);
    // The root parameter is reassigned to the button here, so any later lookup has to come before
    // this line or it would search only inside the button.
    view = Utils.findRequiredView(view, R.id.btn_ConfirmCommit, "method 'onViewClicked'");
    confirmCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    User_ServiceRemarkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.mRemainNumber = null;

    confirmCommitView.setOnClickListener(null);
    confirmCommitView = null;
  }
}
