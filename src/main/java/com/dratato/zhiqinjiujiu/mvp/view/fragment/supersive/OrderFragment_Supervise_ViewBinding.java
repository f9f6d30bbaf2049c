/*
 * Binds the parent order fragment's tab strip, pager, popup layout, list and touch view, and
 * routes clicks on the more button to its onViewClicked. The button is kept in a field so unbind
 * can detach the listener and drop every reference. A second unbind throws because the target is
 * already cleared, and every lookup is required, so a missing id fails at bind time.
 */
package com.dratato.zhiqinjiujiu.mvp.view.fragment.supersive;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.widget.PagerSlidingTabStrip;

public class OrderFragment_Supervise_ViewBinding implements Unbinder {
  private OrderFragment_Supervise target;

  private View btnMoreView;

  public OrderFragment_Supervise_ViewBinding(final OrderFragment_Supervise target, View source) {
    this.target = target;

    target.mPagerTab = Utils.findRequiredViewAsType(source, R.id.mPagerTab, "field 'mPagerTab'", PagerSlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.mLayout_Popupwindow = Utils.findRequiredViewAsType(source, R.id.mLayout_Popupwindow, "field 'mLayout_Popupwindow'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTouchView = Utils.findRequiredView(source, R.id.mTouchView, "field 'mTouchView'");
    View view = Utils.findRequiredView(source, R.id.btn_More, "method 'onViewClicked'");
    btnMoreView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderFragment_Supervise target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPagerTab = null;
    target.mViewPager = null;
    target.mLayout_Popupwindow = null;
    target.mRecyclerView = null;
    target.mTouchView = null;

    // Detaching the listener drops the reference to the fragment that the click callback holds.
    btnMoreView.setOnClickListener(null);
    btnMoreView = null;
  }
}
