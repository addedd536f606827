/*
 * Wires the views of TakeAwayOrderFragment's layout into its fields and routes taps on five of
 * them to its clickView method, then undoes both on unbind. The constructor looks up each id under
 * source and casts it to the declared widget type. For each tappable view it also keeps a private
 * reference and attaches a debouncing listener. unbind may run only after the constructor and only
 * once: it nulls the fragment's fields and uses the kept references to detach those listeners.
 */
package com.telrovex.app.takeaway.takeawayfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.telrovex.app.R;

/**
 * Links the fragment to its views; target stays non-null from construction until the single
 * allowed unbind.
 */
public class TakeAwayOrderFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled first in unbind, so a second unbind call finds null and
     * throws.
     */
    private TakeAwayOrderFragment target;

    /**
     * Kept only so unbind can detach the click listeners; the fragment's own fields hold the same
     * view objects cast to their widget types.
     */
    private View noLoginLyView;
    private View llOrder1View;
    private View llOrder2View;
    private View llOrder3View;
    private View llOrder4View;

    /**
     * Must run on the UI thread. Every lookup here is required, so a layout missing any of these
     * ids makes the lookup throw, naming the quoted field, instead of leaving a null field.
     */
    @UiThread
    public TakeAwayOrderFragment_ViewBinding(TakeAwayOrderFragment target, View source) {
        this.target = target;

        target.OrderType = Utils.findRequiredViewAsType(source, R.id.OrderType, "field 'OrderType'", SlidingTabLayout.class);
        target.OrderType1 = Utils.findRequiredViewAsType(source, R.id.OrderType1, "field 'OrderType1'", SlidingTabLayout.class);
        target.OrderType2 = Utils.findRequiredViewAsType(source, R.id.OrderType2, "field 'OrderType2'", SlidingTabLayout.class);
        target.OrderType3 = Utils.findRequiredViewAsType(source, R.id.OrderType3, "field 'OrderType3'", SlidingTabLayout.class);
        target.allFragmentViewpage = Utils.findRequiredViewAsType(source, R.id.allFragmentViewpage, "field 'allFragmentViewpage'", ViewPager.class);
        target.allFragmentViewpage1 = Utils.findRequiredViewAsType(source, R.id.allFragmentViewpage1, "field 'allFragmentViewpage1'", ViewPager.class);
        target.allFragmentViewpage2 = Utils.findRequiredViewAsType(source, R.id.allFragmentViewpage2, "field 'allFragmentViewpage2'", ViewPager.class);
        target.allFragmentViewpage3 = Utils.findRequiredViewAsType(source, R.id.allFragmentViewpage3, "field 'allFragmentViewpage3'", ViewPager.class);
        target.userIsLogin = Utils.findRequiredViewAsType(source, R.id.userIsLogin, "field 'userIsLogin'", LinearLayout.class);
        // The description names both the field and clickView, so a missing view reports both uses.
        // The View is found once, then cast for the field and given the listener.
        View view = Utils.findRequiredView(source, R.id.noLoginLy, "field 'noLoginLy' and method 'clickView'");
        target.noLoginLy = Utils.castView(view, R.id.noLoginLy, "field 'noLoginLy'", LinearLayout.class);
        noLoginLyView = view;
        // The debouncing listener ignores repeated taps in quick succession before calling
        // doClick, so a double tap does not run clickView twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five tappable views call the same clickView with the tapped View, so telling
                // them apart is left to the fragment.
                target.clickView(p0);
            }
        });
        // Reuses the local view variable; each block repeats the find, cast, keep and listen steps
        // for its own id.
        view = Utils.findRequiredView(source, R.id.ll_order1, "field 'll_order1' and method 'clickView'");
        target.ll_order1 = Utils.castView(view, R.id.ll_order1, "field 'll_order1'", RelativeLayout.class);
        llOrder1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_order2, "field 'll_order2' and method 'clickView'");
        target.ll_order2 = Utils.castView(view, R.id.ll_order2, "field 'll_order2'", RelativeLayout.class);
        llOrder2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_order3, "field 'll_order3' and method 'clickView'");
        target.ll_order3 = Utils.castView(view, R.id.ll_order3, "field 'll_order3'", RelativeLayout.class);
        llOrder3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_order4, "field 'll_order4' and method 'clickView'");
        target.ll_order4 = Utils.castView(view, R.id.ll_order4, "field 'll_order4'", RelativeLayout.class);
        llOrder4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        // The image and text views below are only looked up; they get no listener and so need no
        // kept reference.
        target.iv_order1 = Utils.findRequiredViewAsType(source, R.id.iv_order1, "field 'iv_order1'", ImageView.class);
        target.iv_order2 = Utils.findRequiredViewAsType(source, R.id.iv_order2, "field 'iv_order2'", ImageView.class);
        target.iv_order3 = Utils.findRequiredViewAsType(source, R.id.iv_order3, "field 'iv_order3'", ImageView.class);
        target.iv_order4 = Utils.findRequiredViewAsType(source, R.id.iv_order4, "field 'iv_order4'", ImageView.class);
        target.tv_order1 = Utils.findRequiredViewAsType(source, R.id.tv_order1, "field 'tv_order1'", TextView.class);
        target.tv_order2 = Utils.findRequiredViewAsType(source, R.id.tv_order2, "field 'tv_order2'", TextView.class);
        target.tv_order3 = Utils.findRequiredViewAsType(source, R.id.tv_order3, "field 'tv_order3'", TextView.class);
        target.tv_order4 = Utils.findRequiredViewAsType(source, R.id.tv_order4, "field 'tv_order4'", TextView.class);
        target.tv_num2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tv_num2'", TextView.class);
        target.tv_num3 = Utils.findRequiredViewAsType(source, R.id.tv_num3, "field 'tv_num3'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local before nulling the field, so the clearing below works on the
        // local while any later call throws.
        TakeAwayOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment sees null in every bound field, so its code must not touch these
        // views once unbind has run.
        target.OrderType = null;
        target.OrderType1 = null;
        target.OrderType2 = null;
        target.OrderType3 = null;
        target.allFragmentViewpage = null;
        target.allFragmentViewpage1 = null;
        target.allFragmentViewpage2 = null;
        target.allFragmentViewpage3 = null;
        target.userIsLogin = null;
        target.noLoginLy = null;
        target.ll_order1 = null;
        target.ll_order2 = null;
        target.ll_order3 = null;
        target.ll_order4 = null;
        target.iv_order1 = null;
        target.iv_order2 = null;
        target.iv_order3 = null;
        target.iv_order4 = null;
        target.tv_order1 = null;
        target.tv_order2 = null;
        target.tv_order3 = null;
        target.tv_order4 = null;
        target.tv_num2 = null;
        target.tv_num3 = null;

        // Detaching drops the anonymous listeners, which capture the fragment, so the views no
        // longer keep it reachable. All five references are non-null, because the constructor
        // would have thrown on a missing view.
        noLoginLyView.setOnClickListener(null);
        noLoginLyView = null;
        llOrder1View.setOnClickListener(null);
        llOrder1View = null;
        llOrder2View.setOnClickListener(null);
        llOrder2View = null;
        llOrder3View.setOnClickListener(null);
        llOrder3View = null;
        llOrder4View.setOnClickListener(null);
        llOrder4View = null;
    }
}
