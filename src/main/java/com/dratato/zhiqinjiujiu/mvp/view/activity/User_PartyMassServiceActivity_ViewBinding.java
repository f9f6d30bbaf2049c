/*
 * Fills the tab strip, the ViewPager and the tab title array of User_PartyMassServiceActivity from
 * its view tree and resources; unbind later releases the two views and may run only once.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.widget.PagerSlidingTabStrip;

public class User_PartyMassServiceActivity_ViewBinding implements Unbinder {
  private User_PartyMassServiceActivity target;

  public User_PartyMassServiceActivity_ViewBinding(User_PartyMassServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public User_PartyMassServiceActivity_ViewBinding(User_PartyMassServiceActivity target,
      View source) {
    this.target = target;

    target.mPagerTab = Utils.findRequiredViewAsType(source, R.id.mPagerTab, "field 'mPagerTab'", PagerSlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    // The titles come from the root view's resources, not from a view lookup, so unbind leaves
    // tabTexts set and nulls only the two views.
    Context context = source.getContext();
    target.tabTexts = context.getResources().getStringArray(R.array.partymassservice);
  }

  @Override
  public void unbind() {
    User_PartyMassServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPagerTab = null;
    target.mViewPager = null;
  }
}
