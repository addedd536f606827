/*
 * Connects StationSearchActivity's station list, refresh layout and input field to its fields, and
 * sends clicks on the cancel view to clickView, which finishes the activity. Every lookup is
 * required, so a missing id fails during construction. The cancel view is the only one stored,
 * since it is the only view with a listener that unbind must clear. A second call to unbind throws
 * because target is already null.
 */
package com.telrovex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrovex.app.R;

public class StationSearchActivity_ViewBinding implements Unbinder {
    private StationSearchActivity target;

    private View view2131299396;

    @UiThread
    public StationSearchActivity_ViewBinding(StationSearchActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StationSearchActivity_ViewBinding(final StationSearchActivity target, View source) {
        this.target = target;

        View view;
        target.rvStationList = Utils.findRequiredViewAsType(source, R.id.rv_station_list, "field 'rvStationList'", RecyclerView.class);
        target.RefreshLayout = Utils.findRequiredViewAsType(source, R.id.RefreshLayout, "field 'RefreshLayout'", SmartRefreshLayout.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'clickView'");
        view2131299396 = view;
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
        StationSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvStationList = null;
        target.RefreshLayout = null;
        target.etInput = null;

        // Clearing the listener drops the anonymous class's reference to the activity, which lets
        // the activity be released.
        view2131299396.setOnClickListener(null);
        view2131299396 = null;
    }
}
