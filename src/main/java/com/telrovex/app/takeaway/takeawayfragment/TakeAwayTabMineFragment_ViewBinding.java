/*
 * Connects TakeAwayTabMineFragment's layout views to its fields, sends taps on seven views to its
 * onViewClicked method, and reverses both on unbind. The constructor looks up views under source:
 * three lookups are optional and may give null, and the rest are required and throw when the id is
 * absent. Each tappable view is kept in a private field with a debouncing listener attached.
 * unbind, allowed once, nulls the fragment's fields and detaches those listeners through the kept
 * references.
 */
package com.telrovex.app.takeaway.takeawayfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;
import com.telrovex.app.view.NoPaddingTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Links the fragment to its views; target stays non-null from construction until the single
 * allowed unbind.
 */
public class TakeAwayTabMineFragment_ViewBinding implements Unbinder {
    private TakeAwayTabMineFragment target;

    /**
     * One reference per tappable view. Three of them, rl_head_login, ll_integral and
     * iv_new_message, have no field on the fragment and live only here.
     */
    private View ivUpgradeView;
    private View tvSignInView;
    private View llBalanceView;
    private View llRedPacketView;
    private View rlHeadLoginView;
    private View llIntegralView;
    private View ivNewMessageView;

    /**
     * Must run on the UI thread. Views are assigned in the order listed, so a required lookup that
     * throws leaves the later fields unassigned.
     */
    @UiThread
    public TakeAwayTabMineFragment_ViewBinding(TakeAwayTabMineFragment target, View source) {
        this.target = target;

        // Optional lookups give null instead of throwing when the layout lacks the id, so the
        // fragment must null-check mCivUserIcon, mTvName and tvIn before using them.
        target.mCivUserIcon = Utils.findOptionalViewAsType(source, R.id.civ_minetab_icon, "field 'mCivUserIcon'", CircleImageView.class);
        target.mTvName = Utils.findOptionalViewAsType(source, R.id.tv_minetab_userName, "field 'mTvName'", NoPaddingTextView.class);
        target.tvIn = Utils.findOptionalViewAsType(source, R.id.tvIn, "field 'tvIn'", TextView.class);
        target.rvMyServer = Utils.findRequiredViewAsType(source, R.id.rv_my_server, "field 'rvMyServer'", RecyclerView.class);
        target.rvMyFunction = Utils.findRequiredViewAsType(source, R.id.rv_my_function, "field 'rvMyFunction'", RecyclerView.class);
        target.rvMyManagementCenter = Utils.findRequiredViewAsType(source, R.id.rv_my_management_center, "field 'rvMyManagementCenter'", RecyclerView.class);
        target.llMyManagementCenter = Utils.findRequiredViewAsType(source, R.id.ll_my_management_center, "field 'llMyManagementCenter'", LinearLayout.class);
        target.llMyFunctionTop = Utils.findRequiredViewAsType(source, R.id.ll_my_function_top, "field 'llMyFunctionTop'", LinearLayout.class);
        target.llBalanceOrIntegral = Utils.findRequiredViewAsType(source, R.id.ll_balance_or_integral, "field 'llBalanceOrIntegral'", LinearLayout.class);
        // Bound as a plain View, so no widget-type cast is checked for view_space.
        target.viewSpace = Utils.findRequiredView(source, R.id.view_space, "field 'viewSpace'");
        // The description names both the field and onViewClicked, so a missing iv_upgrade reports
        // both uses in the exception message.
        View view = Utils.findRequiredView(source, R.id.iv_upgrade, "field 'ivUpgrade' and method 'onViewClicked'");
        target.ivUpgrade = Utils.castView(view, R.id.iv_upgrade, "field 'ivUpgrade'", ImageView.class);
        ivUpgradeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every tappable view calls the same onViewClicked with the tapped View, which
                // leaves the fragment to tell them apart by the view it receives.
                target.onViewClicked(p0);
            }
        });
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        target.tvRedPacket = Utils.findRequiredViewAsType(source, R.id.tv_red_packet, "field 'tvRedPacket'", TextView.class);
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_sign_in, "field 'tvSignIn' and method 'onViewClicked'");
        target.tvSignIn = Utils.castView(view, R.id.tv_sign_in, "field 'tvSignIn'", TextView.class);
        tvSignInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvMessageDot is only looked up and gets no listener; taps near it are handled through
        // the iv_new_message view bound further down.
        target.tvMessageDot = Utils.findRequiredViewAsType(source, R.id.tv_message_dot, "field 'tvMessageDot'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_balance, "field 'llBalance' and method 'onViewClicked'");
        target.llBalance = Utils.castView(view, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
        llBalanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_red_packet, "field 'llRedPacket' and method 'onViewClicked'");
        target.llRedPacket = Utils.castView(view, R.id.ll_red_packet, "field 'llRedPacket'", LinearLayout.class);
        llRedPacketView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound only for its click: no fragment field receives this view, so unbind only detaches
        // its listener.
        view = Utils.findRequiredView(source, R.id.rl_head_login, "method 'onViewClicked'");
        rlHeadLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_integral, "method 'onViewClicked'");
        llIntegralView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_new_message, "method 'onViewClicked'");
        ivNewMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads and clears target first, so a second call throws "Bindings already cleared."
        // instead of clearing twice.
        TakeAwayTabMineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The three optional fields may already be null, and assigning null again has no effect.
        // Afterwards every bound field on the fragment is null.
        target.mCivUserIcon = null;
        target.mTvName = null;
        target.tvIn = null;
        target.rvMyServer = null;
        target.rvMyFunction = null;
        target.rvMyManagementCenter = null;
        target.llMyManagementCenter = null;
        target.llMyFunctionTop = null;
        target.llBalanceOrIntegral = null;
        target.viewSpace = null;
        target.ivUpgrade = null;
        target.tvBalance = null;
        target.tvRedPacket = null;
        target.tvIntegral = null;
        target.tvSignIn = null;
        target.tvMessageDot = null;
        target.llBalance = null;
        target.llRedPacket = null;

        // Detaching drops the anonymous listeners that capture the fragment, so the views stop
        // keeping it reachable. All seven references were set in the constructor, where a missing
        // view would have thrown.
        ivUpgradeView.setOnClickListener(null);
        ivUpgradeView = null;
        tvSignInView.setOnClickListener(null);
        tvSignInView = null;
        llBalanceView.setOnClickListener(null);
        llBalanceView = null;
        llRedPacketView.setOnClickListener(null);
        llRedPacketView = null;
        rlHeadLoginView.setOnClickListener(null);
        rlHeadLoginView = null;
        llIntegralView.setOnClickListener(null);
        llIntegralView = null;
        ivNewMessageView.setOnClickListener(null);
        ivNewMessageView = null;
    }
}
