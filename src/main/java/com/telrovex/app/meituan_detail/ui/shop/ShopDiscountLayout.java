package com.telrovex.app.meituan_detail.ui.shop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.telrovex.app.R;

/**
 * Store header of the store page: a short part (name, score, delivery, activities, notice) that
 * is always shown, and a long part (the "_b" views: offers and the full announcement) that a tap
 * on the header opens and closes.
 */
public class ShopDiscountLayout extends LinearLayout {

    public ShopDiscountLayout(Context context) {
        super(context);
    }

    public ShopDiscountLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Set after inflation, so the children exist by then. Clicks that no child consumes toggle
        // the long part.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isExpanded()) {
                    fold();
                } else {
                    expand();
                }
            }
        });
    }

    /**
     * Looked up on each call. Without this child every method below does nothing and isExpanded
     * returns false.
     */
    private View expandPart() {
        return findViewById(R.id.ll_discount_expand);
    }

    public boolean isExpanded() {
        View part = expandPart();
        // INVISIBLE counts as folded, the same as GONE.
        return part != null && part.getVisibility() == View.VISIBLE;
    }

    public void expand() {
        View part = expandPart();
        if (part != null) {
            part.setVisibility(View.VISIBLE);
        }
    }

    public void fold() {
        View part = expandPart();
        if (part != null) {
            // GONE rather than INVISIBLE, so the folded part takes no space in the header.
            part.setVisibility(View.GONE);
        }
    }
}
