/*
 * Binds MessageCenterFragment_Worker's list and swipe container from the inflated layout into its
 * fields and nulls them in unbind, following ButterKnife's Unbinder contract. The binding holds
 * the fragment only until unbind.
 */
package com.dratato.zhiqinjiujiu.mvp.view.fragment.worker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class MessageCenterFragment_Worker_ViewBinding implements Unbinder {
  private MessageCenterFragment_Worker target;

  public MessageCenterFragment_Worker_ViewBinding(MessageCenterFragment_Worker target,
      View source) {
    this.target = target;

    // Throws if the id is absent from source or the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MessageCenterFragment_Worker target = this.target;
    // Unbinding twice throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeContainer = null;
  }
}
