/*
 * Connects the two buttons of Worker_FeedBackActivity_Success to its onViewClicked and undoes this
 * in unbind. The constructor finds each view under the given root, keeps it in a field and sets a
 * debouncing listener on it. unbind drops the target and both listeners, and calling it a second
 * time throws IllegalStateException.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class Worker_FeedBackActivity_Success_ViewBinding implements Unbinder {
  private Worker_FeedBackActivity_Success target;

  private View view2131296421;

  private View view2131296352;

  /**
   * The one-argument form uses the activity window's decor view as root, so the lookups search the
   * whole window.
   */
  public Worker_FeedBackActivity_Success_ViewBinding(Worker_FeedBackActivity_Success target) {
    this(target, target.getWindow().getDecorView());
  }

  public Worker_FeedBackActivity_Success_ViewBinding(final Worker_FeedBackActivity_Success target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once when the id is absent from the layout, and the description
    // string names the bound method in that error.
    view = Utils.findRequiredView(source, R.id.btn_LookFeedback, "method 'onViewClicked'");
    view2131296421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_Back, "method 'onViewClicked'");
    view2131296352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners stops the views from holding a reference back to the activity.
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
  }
}
