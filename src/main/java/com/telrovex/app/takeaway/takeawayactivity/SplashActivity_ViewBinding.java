/*
 * Sets SplashActivity's mVpImage when constructed and nulls it in unbind. No click listeners are
 * involved. A second unbind throws because target is already null.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrovex.app.R;

/**
 * Binds the onboarding pager of SplashActivity by id.
 */
public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target) {
        // Searches from the window's decor view, so the activity's content must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        // Throws if vp_splash_image is missing or is not a ViewPager.
        target.mVpImage = Utils.findRequiredViewAsType(source, R.id.vp_splash_image, "field 'mVpImage'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVpImage = null;
    }
}
