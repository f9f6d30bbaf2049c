/*
 * Attaches click handling for Station_FeedBackActivity_Success's two buttons and removes it again.
 * Both buttons call the same onViewClicked, which switches on the view id. The views are kept in
 * fields only so that unbind can drop their listeners, and unbind may run only once.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class Station_FeedBackActivity_Success_ViewBinding implements Unbinder {
  private Station_FeedBackActivity_Success target;

  private View view7f0900a5;

  private View view7f090060;

  public Station_FeedBackActivity_Success_ViewBinding(Station_FeedBackActivity_Success target) {
    this(target, target.getWindow().getDecorView());
  }

  public Station_FeedBackActivity_Success_ViewBinding(final Station_FeedBackActivity_Success target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_LookFeedback, "method 'onViewClicked'");
    view7f0900a5 = view;
    // DebouncingOnClickListener drops a repeated click that comes before the previous one is
    // handled, so one tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_Back, "method 'onViewClicked'");
    view7f090060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails here because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0900a5.setOnClickListener(null);
    view7f0900a5 = null;
    view7f090060.setOnClickListener(null);
    view7f090060 = null;
  }
}
