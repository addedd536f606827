/*
 * Connects SettingActivity's layout to its fields and click handler. The constructor looks up six
 * views by id and stores them in the activity's fields. It then gives seven clickable views
 * debouncing listeners that all call clickView. Each clickable view is also kept in its own field
 * so that unbind can detach its listener. unbind clears everything and works once; a second call
 * throws IllegalStateException.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Stays non-null until unbind, where setting it to null serves as the already-cleared flag.
     */
    private SettingActivity target;

    /**
     * These fields hold, in order, the views for iv_activity_actionbar_left, ll_setting_user,
     * ll_setting_about, tv_setting_logout, ll_setting_cache, ll_call and ll_setting_about_us.
     */
    private View view2131297371;
    private View view2131297924;
    private View view2131297921;
    private View view2131300026;
    private View view2131297923;
    private View view2131297745;
    private View view2131297922;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type, and the
        // quoted description names the field in that error.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
        target.mCivUserIcon = Utils.findRequiredViewAsType(source, R.id.civ_setting_userIcon, "field 'mCivUserIcon'", CircleImageView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_setting_userName, "field 'mTvUserName'", TextView.class);
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_setting_list, "field 'mRvList'", RecyclerView.class);
        target.tvSettingVersion = Utils.findRequiredViewAsType(source, R.id.tv_setting_version, "field 'tvSettingVersion'", TextView.class);
        target.tvSettingCache = Utils.findRequiredViewAsType(source, R.id.tv_setting_cache, "field 'tvSettingCache'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
        view2131297371 = view;
        // The debouncing listener suppresses rapid repeat clicks before it forwards the view to
        // clickView. The handler then tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_setting_user, "method 'clickView'");
        view2131297924 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_setting_about, "method 'clickView'");
        view2131297921 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_setting_logout, "method 'clickView'");
        view2131300026 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_setting_cache, "method 'clickView'");
        view2131297923 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_call, "method 'clickView'");
        view2131297745 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_setting_about_us, "method 'clickView'");
        view2131297922 = view;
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
        // A local copy is taken so that the field can be cleared first and the rest of the method
        // still reaches the activity.
        SettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvTitle = null;
        target.mCivUserIcon = null;
        target.mTvUserName = null;
        target.mRvList = null;
        target.tvSettingVersion = null;
        target.tvSettingCache = null;

        // Removing each listener drops the anonymous class's reference to the activity. Nulling
        // the field then releases the view as well.
        view2131297371.setOnClickListener(null);
        view2131297371 = null;
        view2131297924.setOnClickListener(null);
        view2131297924 = null;
        view2131297921.setOnClickListener(null);
        view2131297921 = null;
        view2131300026.setOnClickListener(null);
        view2131300026 = null;
        view2131297923.setOnClickListener(null);
        view2131297923 = null;
        view2131297745.setOnClickListener(null);
        view2131297745 = null;
        view2131297922.setOnClickListener(null);
        view2131297922 = null;
    }
}
