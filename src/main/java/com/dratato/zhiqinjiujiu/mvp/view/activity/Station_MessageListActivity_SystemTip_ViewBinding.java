/*
 * Looks up the recycler view and the swipe container in the source view and stores them on the
 * message-list activity, throwing if either id is missing or belongs to a view of another class.
 * unbind nulls both fields and throws on a second call; no listeners are set, so there is nothing
 * to detach.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

/**
 * 此类由Butter Knife自动生成。不要修改！
 */
public class Station_MessageListActivity_SystemTip_ViewBinding implements Unbinder {
  private Station_MessageListActivity_SystemTip target;

  public Station_MessageListActivity_SystemTip_ViewBinding(Station_MessageListActivity_SystemTip target) {
    // Searches the decor view, so the activity's content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public Station_MessageListActivity_SystemTip_ViewBinding(Station_MessageListActivity_SystemTip target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Station_MessageListActivity_SystemTip target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeContainer = null;
  }
}
