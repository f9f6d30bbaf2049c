/*
 * Connects MessageFragment_Custody to its layout. The constructor looks up the RecyclerView and
 * SwipeRefreshLayout by id in the given root view and stores them in the fragment, and it fails if
 * either is missing or of the wrong type. unbind clears those fields and the target, and calling
 * it a second time throws IllegalStateException.
 */
package com.dratato.zhiqinjiujiu.mvp.view.fragment.custody;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class MessageFragment_Custody_ViewBinding implements Unbinder {
  private MessageFragment_Custody target;

  @UiThread
  public MessageFragment_Custody_ViewBinding(MessageFragment_Custody target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment_Custody target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeContainer = null;
  }
}
