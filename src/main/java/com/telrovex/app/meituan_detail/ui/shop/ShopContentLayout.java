/*
 * A LinearLayout that does nothing until setStoreId is called. That call builds the three pages,
 * gives the first two a control that folds or checks the store header found elsewhere in the
 * window, and adds all pages to the pager through the activity's fragment manager. It then links
 * the tab strip to the pager with three fixed titles. The header is looked up again on every fold
 * or check, so no page keeps a reference to an old header view.
 */
package com.telrovex.app.meituan_detail.ui.shop;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.flyco.tablayout.SlidingTabLayout;
import com.telrovex.app.R;
import com.telrovex.app.meituan_detail.ui.shop.java.NewMeunFragment;
import com.telrovex.app.meituan_detail.ui.shop.java.NewShopFragment;

/**
 * Pages of the store page under their tabs: menu, evaluations (index 1) and store information. The
 * menu folds the store header (ShopDiscountLayout) before it jumps to a category.
 */
public class ShopContentLayout extends LinearLayout {
    /**
     * Titles pair with pages by index, so this array must have as many entries as there are pages,
     * or the tab strip and the pager disagree.
     */
    private static final String[] TITLES = {"点菜", "评价", "商家"};

    public ShopContentLayout(Context context) {
        super(context);
    }

    public ShopContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Searches from the window's root view rather than from this layout, because the header is not
     * one of its children. It returns null when the id is absent or the view has another type, and
     * every caller treats null as folded.
     */
    private ShopDiscountLayout discountLayout() {
        View view = getRootView().findViewById(R.id.layout_discount);
        return view instanceof ShopDiscountLayout ? (ShopDiscountLayout) view : null;
    }

    /**
     * Sets up the pages for the store. They are created at once (not when the pager is first laid
     * out), so each page listens for the store data before it arrives.
     */
    public void setStoreId(String storeId) {
        // A null storeId reaches the evaluation page as an empty string, so that page never gets
        // null.
        final Fragment[] pages = new Fragment[]{
                NewMeunFragment.getInstance(new NewMeunFragment.LayoutExpandControl() {
                    @Override
                    public void fold() {
                        // Does nothing when no header is found.
                        ShopDiscountLayout discount = discountLayout();
                        if (discount != null) {
                            discount.fold();
                        }
                    }

                    @Override
                    public boolean isExpanded() {
                        ShopDiscountLayout discount = discountLayout();
                        return discount != null && discount.isExpanded();
                    }
                }),
                EvaluateFragment.getInstance(new EvaluateFragment.LayoutExpandControl() {
                    @Override
                    public Boolean isExpanded() {
                        // Declared as a boxed Boolean here, but the expression always yields true
                        // or false and never null.
                        ShopDiscountLayout discount = discountLayout();
                        return discount != null && discount.isExpanded();
                    }

                    @Override
                    public void fold() {
                        ShopDiscountLayout discount = discountLayout();
                        if (discount != null) {
                            discount.fold();
                        }
                    }
                }, storeId == null ? "" : storeId),
                NewShopFragment.getInstance()};
        ViewPager viewPager = findViewById(R.id.vp_shop_content);
        // The context is cast to FragmentActivity, so this layout must be inflated with one; any
        // other context throws ClassCastException here.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(((FragmentActivity) getContext()).getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt instance for each position rather than creating a new
                // fragment.
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        };
        // With three pages the limit is 2, so every page stays alive whichever tab is shown, and
        // none is destroyed when the user swipes.
        viewPager.setOffscreenPageLimit(pages.length - 1);
        viewPager.setAdapter(adapter);
        // startUpdate, one instantiateItem per position and finishUpdate together form one adapter
        // transaction: the instantiate calls queue the fragments and finishUpdate commits them.
        // This is how all three pages exist before the pager's first layout pass.
        adapter.startUpdate(viewPager);
        for (int i = 0; i < pages.length; i++) {
            adapter.instantiateItem(viewPager, i);
        }
        adapter.finishUpdate(viewPager);
        SlidingTabLayout tabLayout = findViewById(R.id.tab_layout);
        // Must follow setAdapter, since the tab strip reads the pager's adapter. TITLES labels
        // positions 0, 1 and 2.
        tabLayout.setViewPager(viewPager, TITLES);
    }
}
