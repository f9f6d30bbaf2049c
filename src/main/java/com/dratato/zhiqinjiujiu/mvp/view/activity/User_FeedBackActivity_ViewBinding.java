/*
 * Connects a User_FeedBackActivity to its layout: it looks up the remaining-count text view and
 * the emoji-aware edit field and stores them in the activity's fields. Clicks on the action bar's
 * right container and on the confirm button both go to onViewClicked(View), which receives the
 * clicked view so it can tell the two apart. unbind may run only once; it nulls the activity's
 * fields and removes both listeners.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.widget.ContainsEmojiEditText;

public class User_FeedBackActivity_ViewBinding implements Unbinder {
  private User_FeedBackActivity target;

  private View actionBarRightContainer;

  private View btnConfirmFeedback;

  /**
   * Uses the window's decor view as the search root, so every id must be present somewhere in the
   * activity's inflated window.
   */
  public User_FeedBackActivity_ViewBinding(User_FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public User_FeedBackActivity_ViewBinding(final User_FeedBackActivity target, View source) {
    this.target = target;

    target.mRemainNumber = Utils.findRequiredViewAsType(source, R.id.mRemainNumber, "field 'mRemainNumber'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", ContainsEmojiEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.commonui_actionbar_right_container, "method 'onViewClicked'");
    actionBarRightContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ConfirmFeedback, "method 'onViewClicked'");
    btnConfirmFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    User_FeedBackActivity target = this.target;
    // A second unbind call throws here instead of clearing references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRemainNumber = null;
    target.etContent = null;

    // Dropping the listeners stops debounced clicks from reaching an activity whose fields are
    // already null.
    actionBarRightContainer.setOnClickListener(null);
    actionBarRightContainer = null;
    btnConfirmFeedback.setOnClickListener(null);
    btnConfirmFeedback = null;
  }
}
