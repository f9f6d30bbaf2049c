/*
 * Binds OrderFragment_User's five view fields by id from the inflated source and routes clicks on
 * btn_More to the fragment's onViewClicked. Each lookup throws if its id is missing or of another
 * type. unbind nulls the fields, detaches the click listener and clears target, so a second call
 * throws IllegalStateException.
 */
package com.dratato.zhiqinjiujiu.mvp.view.fragment.user;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.widget.PagerSlidingTabStrip;

public class OrderFragment_User_ViewBinding implements Unbinder {
  private OrderFragment_User target;

  /**
   * Kept only so unbind can detach the click listener, since the fragment has no field for this
   * view.
   */
  private View btnMoreView;

  public OrderFragment_User_ViewBinding(final OrderFragment_User target, View source) {
    this.target = target;

    target.mPagerTab = Utils.findRequiredViewAsType(source, R.id.mPagerTab, "field 'mPagerTab'", PagerSlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.mLayout_Popupwindow = Utils.findRequiredViewAsType(source, R.id.mLayout_Popupwindow, "field 'mLayout_Popupwindow'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTouchView = Utils.findRequiredView(source, R.id.mTouchView, "field 'mTouchView'");
    btnMoreView = Utils.findRequiredView(source, R.id.btn_More, "method 'onViewClicked'");
    // The debouncing listener drops rapid repeat clicks before passing a click on to
    // onViewClicked.
    btnMoreView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    OrderFragment_User target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPagerTab = null;
    target.mViewPager = null;
    target.mLayout_Popupwindow = null;
    target.mRecyclerView = null;
    target.mTouchView = null;

    // The listener captures target, so detaching it stops the view from holding on to the
    // fragment.
    btnMoreView.setOnClickListener(null);
    btnMoreView = null;
  }
}
