/*
 * Finds the pager fragment's five views by id under the given root and routes `btn_More` clicks to
 * `onViewClicked`. `unbind` nulls those fields, detaches the click listener and can run only once;
 * a second call throws IllegalStateException.
 */
package com.dratato.zhiqinjiujiu.mvp.view.fragment.worker;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.widget.PagerSlidingTabStrip;

public class TaskPoolFragment_Worker_ViewBinding implements Unbinder {
  private TaskPoolFragment_Worker target;
  /**
   * Kept so that `unbind` can remove the click listener it installed.
   */
  private View view;

  public TaskPoolFragment_Worker_ViewBinding(TaskPoolFragment_Worker target, View source) {
    this.target = target;

    target.mPagerTab = Utils.findRequiredViewAsType(source, R.id.mPagerTab, "field 'mPagerTab'", PagerSlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.mLayout_Popupwindow = Utils.findRequiredViewAsType(source, R.id.mLayout_Popupwindow, "field 'mLayout_Popupwindow'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTouchView = Utils.findRequiredView(source, R.id.mTouchView, "field 'mTouchView'");
    view = Utils.findRequiredView(source, R.id.btn_More, "method 'onViewClicked'");
    // The debouncing listener drops rapid repeat clicks, so the panel toggle in `onViewClicked`
    // runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TaskPoolFragment_Worker target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPagerTab = null;
    target.mViewPager = null;
    target.mLayout_Popupwindow = null;
    target.mRecyclerView = null;
    target.mTouchView = null;

    // Removing the listener stops the button from calling a fragment whose fields are already
    // null.
    view.setOnClickListener(null);
    view = null;
  }
}
