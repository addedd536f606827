/*
 * Butter Knife binding for FlashScreenActivity. Its constructor assigns the activity's four view
 * fields, searching from the window's decor view. unbind sets those fields back to null, and a
 * binding can be unbound only once.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrovex.app.R;

import pl.droidsonroids.gif.GifImageView;

public class FlashScreenActivity_ViewBinding implements Unbinder {
    private FlashScreenActivity target;

    @UiThread
    public FlashScreenActivity_ViewBinding(FlashScreenActivity target) {
        // The decor view is the search root, so every id in the activity's window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FlashScreenActivity_ViewBinding(FlashScreenActivity target, View source) {
        this.target = target;

        // Each lookup is required and cast to the field's type, so a missing or wrongly typed view
        // fails the binding.
        target.advertisementImage = Utils.findRequiredViewAsType(source, R.id.advertisementImage, "field 'advertisementImage'", GifImageView.class);
        target.advertisementImage2 = Utils.findRequiredViewAsType(source, R.id.advertisementImage2, "field 'advertisementImage2'", ImageView.class);
        target.jumpTv = Utils.findRequiredViewAsType(source, R.id.jumpTv, "field 'jumpTv'", TextView.class);
        target.rlIamgeSize = Utils.findRequiredViewAsType(source, R.id.rl_iamge_size, "field 'rlIamgeSize'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FlashScreenActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.advertisementImage = null;
        target.advertisementImage2 = null;
        target.jumpTv = null;
        target.rlIamgeSize = null;
    }
}
