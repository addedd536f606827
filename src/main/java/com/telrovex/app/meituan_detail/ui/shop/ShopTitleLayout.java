package com.telrovex.app.meituan_detail.ui.shop;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telrovex.app.R;

/**
 * Title bar of the store page: back, search, collection and share buttons (children given in the
 * layout).
 */
public class ShopTitleLayout extends LinearLayout {

    public ShopTitleLayout(Context context) {
        super(context);
    }

    public ShopTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the store's collected / not collected icon. */
    public void setDrawableCollection(int resId) {
        // Skipped without error when there is no iv_collection child, for example before
        // inflation. resId must be a drawable resource.
        ImageView collection = findViewById(R.id.iv_collection);
        if (collection != null) {
            collection.setImageResource(resId);
        }
    }
}
