package com.telrovex.app.takeaway.takeawaywidget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Vertical list manager of the store menu's goods list.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    /**
     * Adds nothing to LinearLayoutManager, so the list is vertical and not reversed.
     */
    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }
}
