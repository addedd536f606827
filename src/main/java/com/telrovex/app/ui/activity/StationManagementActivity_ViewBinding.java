/*
 * Connects StationManagementActivity's title, search bar, station list, refresh layout and
 * add-station views to its fields, and sends clicks on the search bar, the add button and the back
 * icon to its clickView method. The one-argument constructor looks views up under the window's
 * decor view, and the two-argument constructor takes any root view. Each lookup is required, so a
 * layout without one of these ids fails while the constructor runs. unbind reverses all of this
 * once and clears the listeners it attached.
 */
package com.telrovex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrovex.app.R;

public class StationManagementActivity_ViewBinding implements Unbinder {
    private StationManagementActivity target;

    /**
     * These hold the three clickable views only so that unbind can detach their listeners. Each
     * one is set just after its lookup in the constructor.
     */
    private View view2131297873;
    private View view2131299322;
    private View view2131297340;

    @UiThread
    public StationManagementActivity_ViewBinding(StationManagementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StationManagementActivity_ViewBinding(final StationManagementActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvActivityActionbarTitle, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'clickView'");
        target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        view2131297873 = view;
        // DebouncingOnClickListener filters out rapid repeated clicks before it calls doClick, so
        // a double tap reaches clickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        target.rvStationList = Utils.findRequiredViewAsType(source, R.id.rv_station_list, "field 'rvStationList'", RecyclerView.class);
        target.RefreshLayout = Utils.findRequiredViewAsType(source, R.id.RefreshLayout, "field 'RefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_add_station, "field 'tvAddStation' and method 'clickView'");
        target.tvAddStation = Utils.castView(view, R.id.tv_add_station, "field 'tvAddStation'", TextView.class);
        view2131299322 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        // The back icon needs only a click handler, so no activity field receives this view.
        view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
        view2131297340 = view;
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
        StationManagementActivity target = this.target;
        // A second call finds target already null and throws, rather than quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.llSearch = null;
        target.rvStationList = null;
        target.RefreshLayout = null;
        target.tvAddStation = null;

        // Removing each listener drops the anonymous class's reference to the activity, which lets
        // the activity be released.
        view2131297873.setOnClickListener(null);
        view2131297873 = null;
        view2131299322.setOnClickListener(null);
        view2131299322 = null;
        view2131297340.setOnClickListener(null);
        view2131297340 = null;
    }
}
