/*
 * Binds the history list screen's tab strip and pager to its activity and fills its tab titles
 * from a string array resource. unbind clears the two view fields and can run only once. tabTexts
 * is left as it is, because it holds resource strings and no views.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.content.res.Resources;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.widget.PagerSlidingTabStrip;

public class Custody_ServiceHistoryListActivity_ViewBinding implements Unbinder {
  private Custody_ServiceHistoryListActivity target;

  public Custody_ServiceHistoryListActivity_ViewBinding(Custody_ServiceHistoryListActivity target) {
    // Views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public Custody_ServiceHistoryListActivity_ViewBinding(Custody_ServiceHistoryListActivity target,
      View source) {
    this.target = target;

    target.mPagerTab = Utils.findRequiredViewAsType(source, R.id.mPagerTab, "field 'mPagerTab'", PagerSlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);

    // The titles come from the resources of the root view's context.
    Resources res = source.getContext().getResources();
    target.tabTexts = res.getStringArray(R.array.orderstatus_custody_history);
  }

  @Override
  public void unbind() {
    Custody_ServiceHistoryListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPagerTab = null;
    target.mViewPager = null;
  }
}
