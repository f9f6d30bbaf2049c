/*
 * Binds the channel list activity's RecyclerView and SwipeRefreshLayout fields to views found by
 * id, and clears them again in unbind. The one-argument constructor searches the activity window's
 * decor view.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

/**
 * 绿色医护通道列表
 */
public class User_GreenMedicalChannelListActivity_ViewBinding implements Unbinder {
  private User_GreenMedicalChannelListActivity target;

  public User_GreenMedicalChannelListActivity_ViewBinding(
      User_GreenMedicalChannelListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public User_GreenMedicalChannelListActivity_ViewBinding(User_GreenMedicalChannelListActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, so a
    // layout change fails at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    User_GreenMedicalChannelListActivity target = this.target;
    // Unbinding twice is rejected, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeContainer = null;
  }
}
