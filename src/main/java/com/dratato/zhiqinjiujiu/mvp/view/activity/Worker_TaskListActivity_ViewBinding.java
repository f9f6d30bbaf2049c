/*
 * Binds the task-list activity's six views into its fields and connects the back container and the
 * "more" button to its onViewClicked. Like every ButterKnife Unbinder, it keeps the clickable
 * views so that unbind(), which is allowed to run only once, can detach their listeners and clear
 * the activity's fields.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.widget.PagerSlidingTabStrip;

public class Worker_TaskListActivity_ViewBinding implements Unbinder {
  private Worker_TaskListActivity target;

  /**
   * Held only so unbind() can remove the listener; the activity has no field for this view.
   */
  private View leftContainerView;

  private View moreView;

  public Worker_TaskListActivity_ViewBinding(Worker_TaskListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Worker_TaskListActivity_ViewBinding(final Worker_TaskListActivity target, View source) {
    this.target = target;

    View view;
    target.mPagerTab = Utils.findRequiredViewAsType(source, R.id.mPagerTab, "field 'mPagerTab'", PagerSlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.mLayout_Popupwindow = Utils.findRequiredViewAsType(source, R.id.mLayout_Popupwindow, "field 'mLayout_Popupwindow'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Untyped lookup because the field is declared as a plain View.
    target.mTouchView = Utils.findRequiredView(source, R.id.mTouchView, "field 'mTouchView'");
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_Search, "field 'etSearch'", EditText.class);
    // Both clicks go to the same handler, which branches on the view id.
    view = Utils.findRequiredView(source, R.id.commonui_actionbar_left_container, "method 'onViewClicked'");
    leftContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_More, "method 'onViewClicked'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Worker_TaskListActivity target = this.target;
    // A second call throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPagerTab = null;
    target.mViewPager = null;
    target.mLayout_Popupwindow = null;
    target.mRecyclerView = null;
    target.mTouchView = null;
    target.etSearch = null;

    // Detaching the listeners drops the anonymous classes that reference the activity.
    leftContainerView.setOnClickListener(null);
    leftContainerView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
