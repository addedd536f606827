package com.telrovex.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * The older screens' name for the ViewPager page adapter; the same as takeawayadapter's.
 */
public class BaseFragmentAdapter extends com.telrovex.app.takeaway.takeawayadapter.BaseFragmentAdapter {
    /**
     * Adds nothing. Titles and fragments go straight to the takeawayadapter class.
     */
    public BaseFragmentAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm, titles, fragments);
    }
}
