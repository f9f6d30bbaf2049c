/*
 * Connects the complaint screen to its layout by assigning the heading, text box and counter
 * fields, and by sending confirm-button taps to onViewClicked through a debouncing listener.
 * unbind clears these references and can be called only once.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class User_ComplaintFeedbackActivity_ViewBinding implements Unbinder {
  private User_ComplaintFeedbackActivity target;

  private View btnConfirm;

  @UiThread
  public User_ComplaintFeedbackActivity_ViewBinding(User_ComplaintFeedbackActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public User_ComplaintFeedbackActivity_ViewBinding(final User_ComplaintFeedbackActivity target,
      View source) {
    this.target = target;

    View view;
    // Missing or wrongly typed views make binding fail, with the field named in the error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_Content, "field 'etContent'", EditText.class);
    target.mRemainNumber = Utils.findRequiredViewAsType(source, R.id.mRemainNumber, "field 'mRemainNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_Confirm, "method 'onViewClicked'");
    btnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    User_ComplaintFeedbackActivity target = this.target;
    // A second unbind throws, since the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.etContent = null;
    target.mRemainNumber = null;

    // Removing the listener stops the button from keeping a reference to the screen.
    btnConfirm.setOnClickListener(null);
    btnConfirm = null;
  }
}
