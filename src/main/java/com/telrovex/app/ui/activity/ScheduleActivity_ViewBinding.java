/*
 * Attaches a debounced click listener, which calls ScheduleActivity.clickView, to the action-bar
 * left icon when the layout contains it. unbind detaches the listener and can run only once.
 */
package com.telrovex.app.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.telrovex.app.R;

public final class ScheduleActivity_ViewBinding implements Unbinder {
    private ScheduleActivity target;

    private View ivActivityActionbarLeftView;

    @UiThread
    public ScheduleActivity_ViewBinding(ScheduleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScheduleActivity_ViewBinding(final ScheduleActivity target, View source) {
        this.target = target;

        View view;
        // This lookup is optional: if the icon is missing, no listener is set and binding does not
        // throw.
        view = source.findViewById(R.id.iv_activity_actionbar_left);
        if (view != null) {
            ivActivityActionbarLeftView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickView(p0);
                }
            });
        }
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes a second unbind throw at the check above.
        target = null;

        // The null check matches the optional lookup, because the view is stored only when it was
        // found.
        if (ivActivityActionbarLeftView != null) {
            ivActivityActionbarLeftView.setOnClickListener(null);
            ivActivityActionbarLeftView = null;
        }
    }
}
