/*
 * Finds the evaluation list activity's RecyclerView and SwipeRefreshLayout by id in a view tree,
 * assigns them to its fields, and clears them on unbind.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;

public class User_PartyMassActivity_EvaluationListActivity_ViewBinding implements Unbinder {
  private User_PartyMassActivity_EvaluationListActivity target;

  public User_PartyMassActivity_EvaluationListActivity_ViewBinding(
      User_PartyMassActivity_EvaluationListActivity target) {
    // The decor view is used as the search root, so the activity's layout must be inflated first.
    this(target, target.getWindow().getDecorView());
  }

  public User_PartyMassActivity_EvaluationListActivity_ViewBinding(
      User_PartyMassActivity_EvaluationListActivity target, View source) {
    this.target = target;

    // This throws if the id is not in the layout or the view is not the expected type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    User_PartyMassActivity_EvaluationListActivity target = this.target;
    // Unbinding twice throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeContainer = null;
  }
}
