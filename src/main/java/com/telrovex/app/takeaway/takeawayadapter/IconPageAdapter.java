/*
 * Serves a fixed list of prebuilt views as pager pages: each view is both the page and its key,
 * added to the container when shown and removed when dropped.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages of the home's icon grid: each page is a prebuilt view.
 */
public class IconPageAdapter extends PagerAdapter {

    private final List<View> mViews;

    public IconPageAdapter(List<View> views) {
        mViews = views;
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mViews.get(position));
        return mViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the view frees it from its parent, so instantiateItem can add the same instance
        // again when the page comes back.
        container.removeView(mViews.get(position));
    }
}
