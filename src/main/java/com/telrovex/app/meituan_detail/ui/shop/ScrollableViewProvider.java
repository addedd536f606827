package com.telrovex.app.meituan_detail.ui.shop;

import android.view.View;

/**
 * A page of the store screen tells the screen which of its views scrolls now and which view is its
 * outer scroll container.
 */
public interface ScrollableViewProvider {

    /**
     * Ask each time, because the view that scrolls can change with the page's content.
     */
    View getScrollableView();

    /**
     * The page's outer scroll container, as opposed to the inner scrolling view.
     */
    View getRootScrollView();
}
