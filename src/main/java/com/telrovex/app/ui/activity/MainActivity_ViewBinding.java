/*
 * Binds MainActivity's layout views into the activity's fields and routes taps on eight views to
 * its clickView method, then reverses all of it in unbind. Construction looks up each view in the
 * given root and fails fast if a required view is absent or of another class. Every clickable view
 * is kept in a private field. unbind may be called only once after construction: it nulls the
 * activity fields and detaches each listener it set, so the activity stops holding the views and
 * the views stop holding the activity.
 */
package com.telrovex.app.ui.activity;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

import pl.droidsonroids.gif.GifImageView;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, which is how a second unbind call is detected.
     */
    private MainActivity target;

    /**
     * Each clickable view is kept here only so unbind can remove the listener attached in the
     * constructor.
     */
    private View scanningLyView;
    private View mainView;
    private View mallView;
    private View scanningView;
    private View cartView;
    private View memberView;
    private View mineView;
    private View scanningTvView;

    /**
     * Uses the window's decor view as the search root, so every id is looked up across the whole
     * activity window; the activity's content view must already be set.
     */
    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }
    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        // Each required lookup throws with the quoted field description if the id is not in the
        // tree or the view is not the stated class. A layout change therefore shows up at bind
        // time, not later as a null field.
        target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_main_content, "field 'mFlContent'", FrameLayout.class);
        target.mIvTab1Icon = Utils.findRequiredViewAsType(source, R.id.iv_main_tab1_icon, "field 'mIvTab1Icon'", GifImageView.class);
        target.mTvTab1Text = Utils.findRequiredViewAsType(source, R.id.tv_main_tab1_text, "field 'mTvTab1Text'", TextView.class);
        target.mIvTab2Icon = Utils.findRequiredViewAsType(source, R.id.iv_main_tab2_icon, "field 'mIvTab2Icon'", GifImageView.class);
        target.mTvTab2Text = Utils.findRequiredViewAsType(source, R.id.tv_main_tab2_text, "field 'mTvTab2Text'", TextView.class);
        target.mIvTab3Icon = Utils.findRequiredViewAsType(source, R.id.iv_main_tab3_icon, "field 'mIvTab3Icon'", GifImageView.class);
        target.mTvTab3Text = Utils.findRequiredViewAsType(source, R.id.tv_main_tab3_text, "field 'mTvTab3Text'", TextView.class);
        target.mIvTab4Icon = Utils.findRequiredViewAsType(source, R.id.iv_main_tab4_icon, "field 'mIvTab4Icon'", GifImageView.class);
        target.mTvTab4Text = Utils.findRequiredViewAsType(source, R.id.tv_main_tab4_text, "field 'mTvTab4Text'", TextView.class);
        target.mIvTab5Icon = Utils.findRequiredViewAsType(source, R.id.iv_main_tab5_icon, "field 'mIvTab5Icon'", GifImageView.class);
        target.mTvTab5Text = Utils.findRequiredViewAsType(source, R.id.tv_main_tab5_text, "field 'mTvTab5Text'", TextView.class);
        target.ll_main_tab = Utils.findRequiredViewAsType(source, R.id.ll_main_tab, "field 'll_main_tab'", LinearLayout.class);
        // This view is both a field and a click target, so it is found once as a plain View, cast
        // for the field, and reused for the listener.
        View view = Utils.findRequiredView(source, R.id.iv_main_scanning_ly, "field 'iv_main_scanning_ly' and method 'clickView'");
        target.iv_main_scanning_ly = Utils.castView(view, R.id.iv_main_scanning_ly, "field 'iv_main_scanning_ly'", FrameLayout.class);
        scanningLyView = view;
        // The debouncing listener ignores further clicks until the current one is handled, so a
        // quick double tap calls clickView once. All eight targets share clickView, which must
        // tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        target.advertisementImage = Utils.findRequiredViewAsType(source, R.id.advertisementImage, "field 'advertisementImage'", ImageView.class);
        target.flahLy = Utils.findRequiredViewAsType(source, R.id.flahLy, "field 'flahLy'", RelativeLayout.class);
        target.jumpTv = Utils.findRequiredViewAsType(source, R.id.jumpTv, "field 'jumpTv'", TextView.class);
        // These views have no field on the activity; they are looked up only to attach the click
        // handler.
        view = Utils.findRequiredView(source, R.id.ll_main_main, "method 'clickView'");
        mainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_main_mall, "method 'clickView'");
        mallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_main_scanning, "method 'clickView'");
        scanningView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_main_cart, "method 'clickView'");
        cartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_main_member, "method 'clickView'");
        memberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_main_mine, "method 'clickView'");
        mineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_main_scanning_tv, "method 'clickView'");
        scanningTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        // The color is resolved once at bind time through the root view's context and stored as a
        // plain int.
        Context context = source.getContext();
        target.mStatusBarColor = ContextCompat.getColor(context, R.color.red);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing this.target before anything else makes any later unbind throw, so each binding
        // is released once.
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity fields lets the views be collected even if the activity outlives
        // them.
        target.mFlContent = null;
        target.mIvTab1Icon = null;
        target.mTvTab1Text = null;
        target.mIvTab2Icon = null;
        target.mTvTab2Text = null;
        target.mIvTab3Icon = null;
        target.mTvTab3Text = null;
        target.mIvTab4Icon = null;
        target.mTvTab4Text = null;
        target.mIvTab5Icon = null;
        target.mTvTab5Text = null;
        target.ll_main_tab = null;
        target.iv_main_scanning_ly = null;
        target.advertisementImage = null;
        target.flahLy = null;
        target.jumpTv = null;

        // Removing each listener drops the anonymous class's reference to the activity. These
        // fields are all non-null here because the constructor would have thrown otherwise.
        scanningLyView.setOnClickListener(null);
        scanningLyView = null;
        mainView.setOnClickListener(null);
        mainView = null;
        mallView.setOnClickListener(null);
        mallView = null;
        scanningView.setOnClickListener(null);
        scanningView = null;
        cartView.setOnClickListener(null);
        cartView = null;
        memberView.setOnClickListener(null);
        memberView = null;
        mineView.setOnClickListener(null);
        mineView = null;
        scanningTvView.setOnClickListener(null);
        scanningTvView = null;
    }
}
