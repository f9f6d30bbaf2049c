/*
 * Binds the tab strip and ViewPager fields by id, and loads the windowforaged string array into
 * tabTexts from the root view's resources. The action bar's right container gets a debounced click
 * listener that forwards to onViewClicked. That view is kept so unbind can detach the listener.
 * unbind nulls the two view fields but leaves tabTexts, and a second call throws.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.content.Context;
import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.widget.PagerSlidingTabStrip;

public class User_WindowForAgedActivity_ViewBinding implements Unbinder {
  private User_WindowForAgedActivity target;

  private View rightContainerView;

  @UiThread
  public User_WindowForAgedActivity_ViewBinding(User_WindowForAgedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public User_WindowForAgedActivity_ViewBinding(final User_WindowForAgedActivity target, View source) {
    this.target = target;

    View view;
    target.mPagerTab = Utils.findRequiredViewAsType(source, R.id.mPagerTab, "field 'mPagerTab'", PagerSlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    // This view is bound only for its click method and has no matching field on the activity, so
    // this object is the only holder of the reference.
    view = Utils.findRequiredView(source, R.id.commonui_actionbar_right_container, "method 'onViewClicked'");
    rightContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    Context context = source.getContext();
    // The array is read from the root view's context, so tabTexts is filled before the activity's
    // init builds the pager adapter from it.
    target.tabTexts = context.getResources().getStringArray(R.array.windowforaged);
  }

  @Override
  public void unbind() {
    User_WindowForAgedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPagerTab = null;
    target.mViewPager = null;

    // The listener is removed so the right container no longer calls into the unbound activity.
    rightContainerView.setOnClickListener(null);
    rightContainerView = null;
  }
}
