/*
 * Binds the custody order fragment's views from the given root view and sends two clicks to the
 * fragment's onViewClicked. It keeps its own references to both clickable views so unbind can
 * detach their listeners. The only constructor takes an explicit source view; there is none that
 * uses a window. unbind clears every view field, removes both listeners and drops the target, and
 * a second call throws.
 */
package com.dratato.zhiqinjiujiu.mvp.view.fragment.custody;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.widget.PagerSlidingTabStrip;

/**
 * Binds the custody order fragment's tab strip, pager, search box, popup layout, list and touch
 * view. btn_Edit (also a field) and btn_More both go to onViewClicked.
 */
public class OrderFragment_Custody_ViewBinding implements Unbinder {
  private OrderFragment_Custody target;

  /**
   * This reference is kept only so unbind can remove the listener. The fragment's own btnEdit
   * field is cleared separately.
   */
  private View btnEditView;

  /**
   * btn_More has no field on the fragment, so this is the only reference to that view.
   */
  private View btnMoreView;

  public OrderFragment_Custody_ViewBinding(final OrderFragment_Custody target, View source) {
    this.target = target;

    View view;
    target.mPagerTab = Utils.findRequiredViewAsType(source, R.id.mPagerTab, "field 'mPagerTab'", PagerSlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_Edit, "field 'btnEdit' and method 'onViewClicked'");
    target.btnEdit = Utils.castView(view, R.id.btn_Edit, "field 'btnEdit'", ImageView.class);
    btnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_Search, "field 'etSearch'", EditText.class);
    target.mLayout_Popupwindow = Utils.findRequiredViewAsType(source, R.id.mLayout_Popupwindow, "field 'mLayout_Popupwindow'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The view is looked up as a plain View with no cast, so any view type with this id is
    // accepted.
    target.mTouchView = Utils.findRequiredView(source, R.id.mTouchView, "field 'mTouchView'");
    // The description names only the method because no field is bound to this id.
    view = Utils.findRequiredView(source, R.id.btn_More, "method 'onViewClicked'");
    btnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    // tabTexts comes from the orderstatus array resource, not from a view, so unbind does not
    // clear it.
    Context context = source.getContext();
    target.tabTexts = context.getResources().getStringArray(R.array.orderstatus);
  }

  @Override
  public void unbind() {
    OrderFragment_Custody target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call fails the check above and throws.
    this.target = null;

    target.mPagerTab = null;
    target.mViewPager = null;
    target.btnEdit = null;
    target.etSearch = null;
    target.mLayout_Popupwindow = null;
    target.mRecyclerView = null;
    target.mTouchView = null;

    // Removing the listeners stops these views from keeping the fragment reachable through the
    // click callbacks.
    btnEditView.setOnClickListener(null);
    btnEditView = null;
    btnMoreView.setOnClickListener(null);
    btnMoreView = null;
  }
}
