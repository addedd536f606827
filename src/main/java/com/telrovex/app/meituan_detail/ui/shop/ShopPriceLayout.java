package com.telrovex.app.meituan_detail.ui.shop;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Cart bar at the bottom of the store page: cart icon and count, total, points, full-reduction
 * hint and the order button (children given in the layout).
 */
public class ShopPriceLayout extends LinearLayout {

    public ShopPriceLayout(Context context) {
        super(context);
    }

    /**
     * The layout inflater uses this constructor. The class adds nothing else to LinearLayout.
     */
    public ShopPriceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
