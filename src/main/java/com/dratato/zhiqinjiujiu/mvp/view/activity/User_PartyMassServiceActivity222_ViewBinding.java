/*
 * Assigns mRecyclerView and mSwipeContainer of User_PartyMassServiceActivity222 from its view
 * tree, using the window decor view as the root when only the activity is given. Both lookups must
 * succeed before init runs, since init uses these two fields directly. unbind nulls both fields
 * and throws if it is called twice.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class User_PartyMassServiceActivity222_ViewBinding implements Unbinder {
  private User_PartyMassServiceActivity222 target;

  public User_PartyMassServiceActivity222_ViewBinding(User_PartyMassServiceActivity222 target) {
    this(target, target.getWindow().getDecorView());
  }

  public User_PartyMassServiceActivity222_ViewBinding(User_PartyMassServiceActivity222 target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    User_PartyMassServiceActivity222 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeContainer = null;
  }
}
