/*
 * Binds Worker_FeedBackActivity's five view fields from a root view and sends clicks on the
 * confirm button and the action bar's right container to onViewClicked. The fields are filled in
 * the constructor and set back to null in unbind, together with the two listeners. A second unbind
 * throws IllegalStateException.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.widget.ContainsEmojiEditText;

public class Worker_FeedBackActivity_ViewBinding implements Unbinder {
  private Worker_FeedBackActivity target;

  private View view2131296378;

  private View view2131296505;

  public Worker_FeedBackActivity_ViewBinding(Worker_FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Worker_FeedBackActivity_ViewBinding(final Worker_FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds the view and checks its class. A layout widget of the
    // wrong type, for example a plain EditText for et_content, fails here rather than at first
    // use.
    target.mRemainNumber = Utils.findRequiredViewAsType(source, R.id.mRemainNumber, "field 'mRemainNumber'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", ContainsEmojiEditText.class);
    target.mPicNumber = Utils.findRequiredViewAsType(source, R.id.mPicNumber, "field 'mPicNumber'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The confirm button is both a field and a click source, so it is looked up once and the same
    // view is cast for the field and given the listener.
    view = Utils.findRequiredView(source, R.id.btn_ConfirmFeedback, "field 'btn_ConfirmFeedback' and method 'onViewClicked'");
    target.btn_ConfirmFeedback = Utils.castView(view, R.id.btn_ConfirmFeedback, "field 'btn_ConfirmFeedback'", TextView.class);
    view2131296378 = view;
    // The debouncing listener ignores clicks that arrive while an earlier one is still pending,
    // which keeps one tap from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commonui_actionbar_right_container, "method 'onViewClicked'");
    view2131296505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy keeps the target reachable for clearing its fields after this.target is nulled.
    Worker_FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRemainNumber = null;
    target.etContent = null;
    target.mPicNumber = null;
    target.mRecyclerView = null;
    target.btn_ConfirmFeedback = null;

    // The listeners are removed and the view references dropped, so nothing here keeps the
    // activity alive.
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
    view2131296505.setOnClickListener(null);
    view2131296505 = null;
  }
}
