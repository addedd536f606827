package com.telrovex.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Pages of the mall's goods classes, one ClassGoodsFragment per tab title.
 */
public class ClassGoodsFragmentAdapter extends BaseFragmentAdapter {
    /**
     * Adds nothing to BaseFragmentAdapter. The caller supplies titles and fragments.
     */
    public ClassGoodsFragmentAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm, titles, fragments);
    }
}
