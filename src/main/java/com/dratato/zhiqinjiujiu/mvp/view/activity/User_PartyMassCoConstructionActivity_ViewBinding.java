/*
 * Assigns mRecyclerView and mSwipeContainer of User_PartyMassCoConstructionActivity from its view
 * tree, using the window decor view as the root when only the activity is given. unbind nulls both
 * fields and throws if it runs a second time.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class User_PartyMassCoConstructionActivity_ViewBinding implements Unbinder {
  private User_PartyMassCoConstructionActivity target;

  public User_PartyMassCoConstructionActivity_ViewBinding(User_PartyMassCoConstructionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public User_PartyMassCoConstructionActivity_ViewBinding(User_PartyMassCoConstructionActivity target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    User_PartyMassCoConstructionActivity target = this.target;
    // A second call finds target already null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeContainer = null;
  }
}
