/*
 * Binds the evaluation list activity's RecyclerView, SwipeRefreshLayout and tag flow layout from
 * its layout before init uses them. unbind nulls the same three fields and may run only once.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class Supervise_EvaluationListActivity_ViewBinding implements Unbinder {
  private Supervise_EvaluationListActivity target;

  @UiThread
  public Supervise_EvaluationListActivity_ViewBinding(Supervise_EvaluationListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Supervise_EvaluationListActivity_ViewBinding(Supervise_EvaluationListActivity target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.mFlowLayout, "field 'mFlowLayout'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Supervise_EvaluationListActivity target = this.target;
    // Nulling target first makes any later unbind call throw here; no listeners exist, so clearing
    // the three fields is enough.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeContainer = null;
    target.mFlowLayout = null;
  }
}
