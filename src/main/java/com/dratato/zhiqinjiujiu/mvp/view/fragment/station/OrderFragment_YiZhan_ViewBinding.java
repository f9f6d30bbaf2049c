/*
 * Binds OrderFragment_YiZhan to its layout. It looks up six views into the fragment's fields,
 * sends clicks on the edit and more buttons to the fragment's single onViewClicked handler, and
 * loads the order status labels into tabTexts. unbind reverses this by clearing the fields and
 * removing both click listeners. It can remove the listeners only because the constructor kept the
 * two button views.
 */
package com.dratato.zhiqinjiujiu.mvp.view.fragment.station;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.widget.PagerSlidingTabStrip;

public class OrderFragment_YiZhan_ViewBinding implements Unbinder {
  private OrderFragment_YiZhan target;

  /**
   * These button views are kept only so unbind can detach their listeners, because the fragment
   * holds no field for them.
   */
  private View view2131296393;

  private View view2131296427;

  @UiThread
  public OrderFragment_YiZhan_ViewBinding(final OrderFragment_YiZhan target, View source) {
    this.target = target;

    View view;
    target.mPagerTab = Utils.findRequiredViewAsType(source, R.id.mPagerTab, "field 'mPagerTab'", PagerSlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.mLayout_Popupwindow = Utils.findRequiredViewAsType(source, R.id.mLayout_Popupwindow, "field 'mLayout_Popupwindow'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTouchView = Utils.findRequiredView(source, R.id.mTouchView, "field 'mTouchView'");
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_Search, "field 'etSearch'", EditText.class);
    // Both buttons share one handler, so onViewClicked must tell them apart by the clicked view's
    // id. The debouncing listener ignores repeated clicks that arrive in quick succession.
    view = Utils.findRequiredView(source, R.id.btn_Edit, "method 'onViewClicked'");
    view2131296393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_More, "method 'onViewClicked'");
    view2131296427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    Context context = source.getContext();
    // The labels come from a string array resource rather than a view. They are read through the
    // source view's Context, and unbind leaves them untouched.
    target.tabTexts = context.getResources().getStringArray(R.array.orderstatus);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment_YiZhan target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPagerTab = null;
    target.mViewPager = null;
    target.mLayout_Popupwindow = null;
    target.mRecyclerView = null;
    target.mTouchView = null;
    target.etSearch = null;

    // Removing the listeners drops their reference to the fragment, which the anonymous listeners
    // hold through the final constructor parameter.
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
    view2131296427.setOnClickListener(null);
    view2131296427 = null;
  }
}
