/*
 * Binds the list and swipe container of the message layout to MessageFragment_Supervise and clears
 * them in unbind. A layout missing either required id makes the constructor fail.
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

public class MessageFragment_Supervise_ViewBinding implements Unbinder {
  private MessageFragment_Supervise target;

  @UiThread
  public MessageFragment_Supervise_ViewBinding(MessageFragment_Supervise target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment_Supervise target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is nulled here, a repeated unbind throws instead of silently running again.
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeContainer = null;
  }
}
