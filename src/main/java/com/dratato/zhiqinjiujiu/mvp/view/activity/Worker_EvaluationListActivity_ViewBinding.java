/*
 * Binds the fifteen annotated views of Worker_EvaluationListActivity to its fields and clears them
 * on unbind(). The lookups have no click handlers, so nothing but the activity reference needs
 * keeping. Every lookup is required, so the layout must contain all fifteen ids with the expected
 * classes, or construction throws. unbind() may be called once.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.widget.MyRatingBar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class Worker_EvaluationListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(), and is null afterwards so a repeat call can be
   * detected.
   */
  private Worker_EvaluationListActivity target;

  public Worker_EvaluationListActivity_ViewBinding(Worker_EvaluationListActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each field is assigned only after its view is found and checked for class, so a failure here
   * stops the binding partway through.
   */
  public Worker_EvaluationListActivity_ViewBinding(Worker_EvaluationListActivity target, View source) {
    this.target = target;

    // A missing R.id.mRecyclerView, or a view that is not a RecyclerView, throws here with the
    // field name in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
    target.mNeedNum = Utils.findRequiredViewAsType(source, R.id.mNeedNum, "field 'mNeedNum'", TextView.class);
    target.mNextDegree = Utils.findRequiredViewAsType(source, R.id.mNextDegree, "field 'mNextDegree'", TextView.class);
    target.mNum = Utils.findRequiredViewAsType(source, R.id.mNum, "field 'mNum'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.mRatingBar, "field 'mRatingBar'", MyRatingBar.class);
    target.mScore = Utils.findRequiredViewAsType(source, R.id.mScore, "field 'mScore'", TextView.class);
    // The ids R.id.mRate_Good and R.id.mRate_Evaluate differ from the field names; the message
    // text uses the field name.
    target.mRateGood = Utils.findRequiredViewAsType(source, R.id.mRate_Good, "field 'mRateGood'", TextView.class);
    target.mRateEvaluate = Utils.findRequiredViewAsType(source, R.id.mRate_Evaluate, "field 'mRateEvaluate'", TextView.class);
    target.userScroreRe = Utils.findRequiredViewAsType(source, R.id.userScroreRe, "field 'userScroreRe'", LinearLayout.class);
    target.collapsingToolBarTestCtl = Utils.findRequiredViewAsType(source, R.id.collapsing_tool_bar_test_ctl, "field 'collapsingToolBarTestCtl'", CollapsingToolbarLayout.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.mFlowLayout, "field 'mFlowLayout'", TagFlowLayout.class);
    target.idAppbarlayout = Utils.findRequiredViewAsType(source, R.id.id_appbarlayout, "field 'idAppbarlayout'", AppBarLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", CoordinatorLayout.class);
    target.cotainer = Utils.findRequiredViewAsType(source, R.id.cotainer, "field 'cotainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Worker_EvaluationListActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity without references to its views. Code that runs
    // later, such as showResult, has to check fields like mSwipeContainer for null before using
    // them.
    target.mRecyclerView = null;
    target.mSwipeContainer = null;
    target.mNeedNum = null;
    target.mNextDegree = null;
    target.mNum = null;
    target.mRatingBar = null;
    target.mScore = null;
    target.mRateGood = null;
    target.mRateEvaluate = null;
    target.userScroreRe = null;
    target.collapsingToolBarTestCtl = null;
    target.mFlowLayout = null;
    target.idAppbarlayout = null;
    target.scrollview = null;
    target.cotainer = null;
  }
}
