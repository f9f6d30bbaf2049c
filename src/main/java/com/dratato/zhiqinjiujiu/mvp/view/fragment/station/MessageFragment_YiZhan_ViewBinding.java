/*
 * Binds the message fragment's RecyclerView and SwipeRefreshLayout from the inflated view by id,
 * failing if either is missing or of another type, and unbind sets both fields back to null.
 * Unbind works once; a second call throws IllegalStateException because target is already cleared.
 */
package com.dratato.zhiqinjiujiu.mvp.view.fragment.station;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class MessageFragment_YiZhan_ViewBinding implements Unbinder {
  private MessageFragment_YiZhan target;

  public MessageFragment_YiZhan_ViewBinding(MessageFragment_YiZhan target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MessageFragment_YiZhan target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeContainer = null;
  }
}
