package com.telrovex.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Page adapter of the older main tab.
 */
public class MainAdapter extends BaseFragmentAdapter {
    /**
     * Adds nothing to BaseFragmentAdapter.
     */
    public MainAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm, titles, fragments);
    }
}
