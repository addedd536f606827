/*
 * Connects SecurityActivity's annotated fields to views found by id and sends clicks on five views
 * to its clickView, with delectUser serving as both a field and a click target. The constructor
 * keeps each clickable view so that unbind can detach every listener and null every field. unbind
 * works once; a second call throws IllegalStateException.
 */
package com.telrovex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class SecurityActivity_ViewBinding implements Unbinder {
    private SecurityActivity target;

    /**
     * Each of these view fields is kept only so that unbind can remove the listener set on it.
     */
    private View delectUserView;
    private View ivActivityActionbarLeftView;
    private View llSecurityModifyView;
    private View llSecurityPayModifyView;
    private View lyHelpAccountView;

    @UiThread
    public SecurityActivity_ViewBinding(SecurityActivity target) {
        // Searches the window's decor view, so the activity's content view must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SecurityActivity_ViewBinding(final SecurityActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is missing or the view is
        // of another class.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.ll_tv_title, "field 'mTvTitle'", TextView.class);

        target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_security_score, "field 'mTvScore'", TextView.class);

        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_security_type, "field 'mTvType'", TextView.class);

        // Found once as a plain View for the click listener, then cast to LinearLayout for the
        // field, so one lookup serves both bindings.
        View view = Utils.findRequiredView(source, R.id.delectUser, "field 'delectUser' and method 'clickView'");
        target.delectUser = Utils.castView(view, R.id.delectUser, "field 'delectUser'", LinearLayout.class);
        delectUserView = view;
        // Each listener drops rapid repeat taps and forwards the tapped view, whose id clickView
        // switches on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });

        // The back, password, payment-password and help views are bound for clicks only; no
        // activity field holds them.
        view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
        ivActivityActionbarLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_security_modify, "method 'clickView'");
        llSecurityModifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_security_pay_modify, "method 'clickView'");
        llSecurityPayModifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ly_help_account, "method 'clickView'");
        lyHelpAccountView = view;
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
        SecurityActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvScore = null;
        target.mTvType = null;
        target.delectUser = null;

        // Clearing the listeners stops these views from reaching the activity after unbinding.
        delectUserView.setOnClickListener(null);
        delectUserView = null;
        ivActivityActionbarLeftView.setOnClickListener(null);
        ivActivityActionbarLeftView = null;
        llSecurityModifyView.setOnClickListener(null);
        llSecurityModifyView = null;
        llSecurityPayModifyView.setOnClickListener(null);
        llSecurityPayModifyView = null;
        lyHelpAccountView.setOnClickListener(null);
        lyHelpAccountView = null;
    }
}
