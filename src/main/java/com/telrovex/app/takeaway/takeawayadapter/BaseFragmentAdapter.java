/*
 * Feeds a ViewPager from a list of fragments and an array of titles, both handed in by the caller;
 * the fragment list alone sets the page count.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的页面适配器：每页一个 Fragment，页标题取自标题数组（供 SlidingTabLayout 显示）。
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter {
    private final String[] mTitles;
    private final List<Fragment> mFragments;

    public BaseFragmentAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm);
        mTitles = titles;
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles may be null or shorter than the fragment list: with three fragments and two
        // titles, page 2 gets a null title instead of an index error.
        return mTitles != null && position < mTitles.length ? mTitles[position] : null;
    }
}
