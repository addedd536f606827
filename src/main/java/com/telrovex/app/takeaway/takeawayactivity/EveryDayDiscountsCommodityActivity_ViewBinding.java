/*
 * Connects an EveryDayDiscountsCommodityActivity to its layout. The constructor looks up four
 * required views by id and stores them in the activity's fields, then makes the back button call
 * clickView. unbind undoes this: it nulls those fields, removes the click listener and forgets the
 * activity, and calling it a second time throws.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrovex.app.R;

import pl.droidsonroids.gif.GifImageView;

public class EveryDayDiscountsCommodityActivity_ViewBinding implements Unbinder {
    private EveryDayDiscountsCommodityActivity target;

    private View actionbarLeftView;

    @UiThread
    public EveryDayDiscountsCommodityActivity_ViewBinding(EveryDayDiscountsCommodityActivity target) {
        // The window's decor view is used as the root to search for the bound views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EveryDayDiscountsCommodityActivity_ViewBinding(final EveryDayDiscountsCommodityActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the quoted field name in its message when the id is
        // missing or the view has another type.
        target.chooseItemList = Utils.findRequiredViewAsType(source, R.id.chooseItemList, "field 'chooseItemList'", RecyclerView.class);
        target.DailySpecialGif = Utils.findRequiredViewAsType(source, R.id.DailySpecialGif, "field 'DailySpecialGif'", GifImageView.class);
        target.dailySpecialSR = Utils.findRequiredViewAsType(source, R.id.dailySpecialSR, "field 'dailySpecialSR'", SmartRefreshLayout.class);
        target.dailySpecialRy = Utils.findRequiredViewAsType(source, R.id.dailySpecialRy, "field 'dailySpecialRy'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
        actionbarLeftView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap cannot call clickView
        // twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EveryDayDiscountsCommodityActivity target = this.target;
        // A null target means unbind already ran, so the second call fails instead of silently
        // doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.chooseItemList = null;
        target.DailySpecialGif = null;
        target.dailySpecialSR = null;
        target.dailySpecialRy = null;

        // Removing the listener drops the back button's reference to the activity held by the
        // anonymous listener.
        actionbarLeftView.setOnClickListener(null);
        actionbarLeftView = null;
    }
}
