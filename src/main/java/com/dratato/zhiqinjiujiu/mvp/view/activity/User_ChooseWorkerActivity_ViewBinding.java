/*
 * Connects the worker-picking screen to its layout by assigning four view fields and sending taps
 * on the platform-recommend button to onViewClicked through a debouncing listener. unbind undoes
 * this by clearing the fields and the listener, and it may run only once.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class User_ChooseWorkerActivity_ViewBinding implements Unbinder {
  private User_ChooseWorkerActivity target;

  private View btnPlatformRecommand;

  @UiThread
  public User_ChooseWorkerActivity_ViewBinding(User_ChooseWorkerActivity target) {
    // Looks up views from the window's decor view, so the layout must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public User_ChooseWorkerActivity_ViewBinding(final User_ChooseWorkerActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required view must exist with the expected type, or binding fails naming the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.mSubTitle, "field 'mSubTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_PlatformRecommand, "method 'onViewClicked'");
    btnPlatformRecommand = view;
    // DebouncingOnClickListener drops a click arriving right after another, before onViewClicked
    // adds its own fast-click check.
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
    User_ChooseWorkerActivity target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeContainer = null;
    target.mTitle = null;
    target.mSubTitle = null;

    // The listener is detached so the button no longer holds the target screen after unbind.
    btnPlatformRecommand.setOnClickListener(null);
    btnPlatformRecommand = null;
  }
}
