/*
 * Binds the RecyclerView, SwipeRefreshLayout and confirm button fields, and routes clicks on the
 * confirm button and the action bar's right container to `onViewClicked`. The two clicked views
 * are kept in `sourceView` fields so `unbind` can detach their listeners and null the activity
 * fields.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class User_ChooseCouponActivity_ViewBinding implements Unbinder {
  private User_ChooseCouponActivity target;

  /**
   * Held only so `unbind` can remove the listener from the confirm button.
   */
  private View sourceView;

  private View sourceView_1;

  public User_ChooseCouponActivity_ViewBinding(User_ChooseCouponActivity target) {
    // Without an explicit root view, the lookup searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public User_ChooseCouponActivity_ViewBinding(final User_ChooseCouponActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
    // The description string is used in the error raised when the id cannot be found.
    view = Utils.findRequiredView(source, R.id.btn_Confirm, "field 'btn_Confirm' and method 'onViewClicked'");
    target.btn_Confirm = Utils.castView(view, R.id.btn_Confirm, "field 'btn_Confirm'", TextView.class);
    sourceView = view;
    // The debouncing listener drops a rapid repeat click, so `onViewClicked` does not finish the
    // activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The right container gets only a click listener and no field; its view is kept in
    // `sourceView_1`.
    view = Utils.findRequiredView(source, R.id.commonui_actionbar_right_container, "method 'onViewClicked'");
    sourceView_1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    User_ChooseCouponActivity target = this.target;
    // `target` is nulled on the first unbind, so calling it again throws instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeContainer = null;
    target.btn_Confirm = null;

    // Removing the listeners stops the views from holding on to the activity after it is unbound.
    sourceView.setOnClickListener(null);
    sourceView = null;
    sourceView_1.setOnClickListener(null);
    sourceView_1 = null;
  }
}
