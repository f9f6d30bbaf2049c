/*
 * Serves a fixed list of fragments to a ViewPager, one page per list entry, with titles taken by
 * index from a parallel list.
 */
package com.dratato.zhiqinjiujiu.adapter.yizhan;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 页签 ViewPager 适配器：第 i 页是 fragments 的第 i 个，标题是 titles 的第 i 个（供
 * PagerSlidingTabStrip 显示），两者个数应一致。Activity 里用 getSupportFragmentManager，
 * Fragment 里用 getChildFragmentManager。
 */
public class SimpeViewPaperAdaper extends FragmentPagerAdapter {
    private ArrayList<Fragment> mFragments;
    private List<String> mTitles;

    public SimpeViewPaperAdaper(FragmentActivity activity, ArrayList<Fragment> fragments, List<String> titles) {
        // BEHAVIOR_SET_USER_VISIBLE_HINT keeps the older FragmentPagerAdapter behaviour, in which
        // pages learn they are shown through setUserVisibleHint instead of lifecycle limits.
        super(activity.getSupportFragmentManager(), BEHAVIOR_SET_USER_VISIBLE_HINT);
        // The lists are kept by reference, not copied, so later changes the caller makes to them
        // are what getCount and getItem see.
        this.mFragments = fragments;
        this.mTitles = titles;
    }

    public SimpeViewPaperAdaper(Fragment fragment, ArrayList<Fragment> fragments, List<String> titles) {
        super(fragment.getChildFragmentManager(), BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.mFragments = fragments;
        this.mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A missing title list or one shorter than the pages gives an empty title, e.g. three
        // fragments with two titles leave page index 2 untitled.
        if (mTitles == null || position >= mTitles.size()) {
            return "";
        }
        return mTitles.get(position);
    }
}
