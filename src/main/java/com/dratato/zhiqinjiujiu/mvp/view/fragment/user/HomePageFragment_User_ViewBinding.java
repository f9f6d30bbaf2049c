/*
 * Connects the home fragment's annotated fields to views found by id in the inflated layout, and
 * routes clicks on the station button to onViewClicked through a debouncing listener. A missing
 * view makes the lookup throw, naming the field described in the quoted text. unbind reverses this
 * by clearing the fields and the button listener, and a second call throws IllegalStateException.
 */
package com.dratato.zhiqinjiujiu.mvp.view.fragment.user;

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

public class HomePageFragment_User_ViewBinding implements Unbinder {
  private HomePageFragment_User target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View view7f09006e;

  @UiThread
  public HomePageFragment_User_ViewBinding(final HomePageFragment_User target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_ChooseStation, "field 'btn_ChooseStation' and method 'onViewClicked'");
    target.btn_ChooseStation = Utils.castView(view, R.id.btn_ChooseStation, "field 'btn_ChooseStation'", TextView.class);
    view7f09006e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mNum = Utils.findRequiredViewAsType(source, R.id.mNum, "field 'mNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageFragment_User target = this.target;
    // target doubles as the bound flag; null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeContainer = null;
    target.btn_ChooseStation = null;
    target.mNum = null;

    view7f09006e.setOnClickListener(null);
    view7f09006e = null;
  }
}
