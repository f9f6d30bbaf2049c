/*
 * Connects the elder-convenience tab screen to its layout by assigning the tab strip and the
 * pager, and by loading the tab labels from a string array resource. It also sends taps on the
 * action bar's right container to onViewClicked, passing along the tapped view. unbind clears the
 * two view fields and the listener; calling it a second time throws.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.widget.PagerSlidingTabStrip;

public class User_ConvenienceForOldPeopleListActivity_ViewBinding implements Unbinder {
  private User_ConvenienceForOldPeopleListActivity target;

  private View commonuiActionbarRightContainer;

  @UiThread
  public User_ConvenienceForOldPeopleListActivity_ViewBinding(
      User_ConvenienceForOldPeopleListActivity target) {
    // Looks views up under the window's decor view, which requires the layout to be inflated
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public User_ConvenienceForOldPeopleListActivity_ViewBinding(
      final User_ConvenienceForOldPeopleListActivity target, View source) {
    this.target = target;

    View view;
    // Binding fails, naming the field, if a view is missing or of another type.
    target.mPagerTab = Utils.findRequiredViewAsType(source, R.id.mPagerTab, "field 'mPagerTab'", PagerSlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.commonui_actionbar_right_container, "method 'onViewClicked'");
    commonuiActionbarRightContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    Context context = source.getContext();
    // Labels are read once at bind time from the context's resources, so the array must be in
    // place before init builds the pager adapter.
    target.tabTexts = context.getResources().getStringArray(R.array.convenienceforoldpeople);
  }

  @Override
  @CallSuper
  public void unbind() {
    User_ConvenienceForOldPeopleListActivity target = this.target;
    // Calling unbind twice throws because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPagerTab = null;
    target.mViewPager = null;

    // Only the view fields and the listener are cleared; tabTexts stays assigned on the screen.
    commonuiActionbarRightContainer.setOnClickListener(null);
    commonuiActionbarRightContainer = null;
  }
}
