/*
 * Sets WindowForAgedFragment_Intro's two view fields from views found by id under the given root,
 * and sets them back to null on unbind.
 */
package com.dratato.zhiqinjiujiu.mvp.view.fragment.user;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class WindowForAgedFragment_Intro_ViewBinding implements Unbinder {
  private WindowForAgedFragment_Intro target;

  public WindowForAgedFragment_Intro_ViewBinding(WindowForAgedFragment_Intro target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, naming the
    // field in its message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WindowForAgedFragment_Intro target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the fragment from holding the old view tree.
    target.mRecyclerView = null;
    target.mSwipeContainer = null;
  }
}
