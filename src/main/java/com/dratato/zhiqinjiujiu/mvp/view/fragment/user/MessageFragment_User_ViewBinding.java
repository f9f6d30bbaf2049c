/*
 * Looks up the message fragment's list and swipe container by id and stores them in its fields; a
 * missing view throws, naming the field described in the quoted text. unbind clears both fields
 * and uses the stored target as the bound flag, so a second call throws IllegalStateException.
 */
package com.dratato.zhiqinjiujiu.mvp.view.fragment.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class MessageFragment_User_ViewBinding implements Unbinder {
  private MessageFragment_User target;

  @UiThread
  public MessageFragment_User_ViewBinding(MessageFragment_User target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment_User target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeContainer = null;
  }
}
