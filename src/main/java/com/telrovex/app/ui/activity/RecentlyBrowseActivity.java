package com.telrovex.app.ui.activity;

import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawayactivity.RecentlyBrowseStoreActivity;

/**
 * Recently browsed stores of the older version: the takeaway screen with the older title bar.
 */
public class RecentlyBrowseActivity extends RecentlyBrowseStoreActivity {

    /**
     * Only the layout differs. The store list itself comes from RecentlyBrowseStoreActivity.
     */
    @Override
    protected int initView() {
        return R.layout.activity_recently_browse;
    }
}
