/*
 * Binds the chat screen's views into fields of a ChatWebActivity and sends three click sources to
 * its clickView, using ButterKnife required lookups. The constructor fills the fields and attaches
 * debounced listeners, and unbind nulls the fields, detaches those listeners and makes a later
 * unbind call throw.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.telrovex.app.R;

public class ChatWebActivity_ViewBinding implements Unbinder {
    private ChatWebActivity target;
    /**
     * These fields keep the views that got listeners. ivActivityActionbarLeftView has no matching
     * activity field, so this is its only reference.
     */
    private View llKefuInlineView;
    private View llKefuPhoneView;
    private View ivActivityActionbarLeftView;

    @UiThread
    public ChatWebActivity_ViewBinding(ChatWebActivity target) {
        // The decor view makes the lookups cover the whole window, so this constructor must run
        // after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChatWebActivity_ViewBinding(final ChatWebActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.newWeb = Utils.findRequiredViewAsType(source, R.id.new_web, "field 'newWeb'", LinearLayout.class);
        // The description names both the field and clickView, and ButterKnife puts it in the
        // exception message if the id is missing.
        view = Utils.findRequiredView(source, R.id.ll_kefu_inline, "field 'll_kefu_inline' and method 'clickView'");
        target.ll_kefu_inline = Utils.castView(view, R.id.ll_kefu_inline, "field 'll_kefu_inline'", LinearLayout.class);
        llKefuInlineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_kefu_phone, "field 'll_kefu_phone' and method 'clickView'");
        target.ll_kefu_phone = Utils.castView(view, R.id.ll_kefu_phone, "field 'll_kefu_phone'", LinearLayout.class);
        llKefuPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        // Bound as a LottieAnimationView, so the layout element with this id must be of that type,
        // or the lookup throws.
        target.lottie_likeanim = Utils.findRequiredViewAsType(source, R.id.lottie_likeanim, "field 'lottie_likeanim'", LottieAnimationView.class);
        target.lottie_likeanim_ly = Utils.findRequiredViewAsType(source, R.id.lottie_likeanim_ly, "field 'lottie_likeanim_ly'", LinearLayout.class);
        // The back button gets only a listener, and it shares clickView with the two support rows,
        // so the handler branches on the view id.
        view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
        ivActivityActionbarLeftView = view;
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
        ChatWebActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled first so that a second unbind fails at the check above.
        this.target = null;

        target.mTvTitle = null;
        target.newWeb = null;
        target.ll_kefu_inline = null;
        target.ll_kefu_phone = null;
        target.lottie_likeanim = null;
        target.lottie_likeanim_ly = null;

        // Detaching listeners drops the views' references to the activity that the anonymous
        // listeners captured.
        llKefuInlineView.setOnClickListener(null);
        llKefuInlineView = null;
        llKefuPhoneView.setOnClickListener(null);
        llKefuPhoneView = null;
        ivActivityActionbarLeftView.setOnClickListener(null);
        ivActivityActionbarLeftView = null;
    }
}
