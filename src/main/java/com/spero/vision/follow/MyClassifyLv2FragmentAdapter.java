/*
 * Supplies the pager with one ClassGoodsFragment per first-level class, built from that class's id
 * at the same position in the list.
 */
package com.spero.vision.follow;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.telrovex.app.newmodel.MallClassityOneNew;
import com.telrovex.app.ui.twolevefragment.ClassGoodsFragment;

import java.util.List;

/**
 * One goods page per first-level class, in the order of the left list.
 */
public class MyClassifyLv2FragmentAdapter extends FragmentStatePagerAdapter {
    /**
     * Held by reference. After the caller changes this list, notifyDataSetChanged is needed before
     * the pager sees the new count.
     */
    private final List<MallClassityOneNew> mTabs;

    public MyClassifyLv2FragmentAdapter(FragmentManager fm, List<MallClassityOneNew> tabs) {
        super(fm);
        mTabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
        // A fresh fragment is created whenever the pager asks. FragmentStatePagerAdapter saves the
        // state of pages it drops and rebuilds them through this method.
        return ClassGoodsFragment.forClass(mTabs.get(position).getId());
    }

    @Override
    public int getCount() {
        return mTabs.size();
    }
}
