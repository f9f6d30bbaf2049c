/*
 * Attaches the list and swipe container of the inflated layout to HomePageFragment_Supervise's
 * fields and clears them in unbind. Both views are required, so a layout missing either id fails
 * in the constructor instead of leaving a null field.
 */
package com.dratato.zhiqinjiujiu.mvp.view.fragment.supersive;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class HomePageFragment_Supervise_ViewBinding implements Unbinder {
  private HomePageFragment_Supervise target;

  @UiThread
  public HomePageFragment_Supervise_ViewBinding(HomePageFragment_Supervise target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageFragment_Supervise target = this.target;
    // Nulling target first makes any later unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeContainer = null;
  }
}
