/*
 * Links Station_FeedBackActivity's counter label and input field to their views. It also routes
 * clicks on the confirm button and the action bar's right container to onViewClicked. The
 * findRequired calls fail if an id is missing or a view has another type, so the layout must hold
 * all four ids. unbind clears the fields and listeners and may run only once.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.widget.ContainsEmojiEditText;

public class Station_FeedBackActivity_ViewBinding implements Unbinder {
  private Station_FeedBackActivity target;

  /**
   * Kept so unbind can remove the listener set on it.
   */
  private View view7f0900f9;

  private View view7f09007a;

  public Station_FeedBackActivity_ViewBinding(Station_FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Station_FeedBackActivity_ViewBinding(final Station_FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.mRemainNumber = Utils.findRequiredViewAsType(source, R.id.mRemainNumber, "field 'mRemainNumber'", TextView.class);
    // The layout's view must be a ContainsEmojiEditText, or the type check fails here.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.commonui_actionbar_right_container, "method 'onViewClicked'");
    view7f0900f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ConfirmFeedback, "method 'onViewClicked'");
    view7f09007a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy keeps the activity reachable for nulling its fields after this.target is
    // cleared.
    Station_FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRemainNumber = null;
    target.etContent = null;

    view7f0900f9.setOnClickListener(null);
    view7f0900f9 = null;
    view7f09007a.setOnClickListener(null);
    view7f09007a = null;
  }
}
