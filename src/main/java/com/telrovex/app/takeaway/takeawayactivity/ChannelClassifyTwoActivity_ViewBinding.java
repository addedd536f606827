/*
 * Binds views of a layout into fields of a ChannelClassifyTwoActivity and sends their clicks back
 * to it, using ButterKnife lookups over a given root view. The constructor finds each view by
 * resource id, stores a typed reference directly in the activity's fields, and attaches debounced
 * click listeners. unbind undoes this: it nulls those fields and detaches every listener it
 * attached. The binding holds the activity and each clicked view from construction until unbind,
 * and unbind can run only once.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrovex.app.R;
import com.youth.banner.Banner;

public class ChannelClassifyTwoActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It is set to null by unbind, which is how a second
     * unbind call is detected.
     */
    private ChannelClassifyTwoActivity target;
    /**
     * Each of these fields keeps a view that got a click listener, so unbind can detach it. For
     * rl_activity_actionbar_left and ll_search this is the only reference, because the activity
     * has no field for those views.
     */
    private View llActivityActionbarRightView;
    private View tvTypeAllView;
    private View tvTypeSaleView;
    private View tvTypeDistanceView;
    private View tvTypeCommentView;
    private View rlActivityActionbarLeftView;
    private View llSearchView;

    @UiThread
    public ChannelClassifyTwoActivity_ViewBinding(ChannelClassifyTwoActivity target) {
        // Searches the whole window through its decor view. It must run after the activity has set
        // its content view, or the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChannelClassifyTwoActivity_ViewBinding(final ChannelClassifyTwoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException if the id is absent or the view has
        // the wrong type, and the quoted description names the field in the message. A layout
        // mismatch therefore fails here at bind time, not later as a null dereference.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        // The lookup and the cast are separate steps because the same view is needed for the
        // field, for the listener and for the retained reference used by unbind.
        view = Utils.findRequiredView(source, R.id.ll_activity_actionbar_right, "field 'll_activity_actionbar_right' and method 'clickView'");
        target.ll_activity_actionbar_right = Utils.castView(view, R.id.ll_activity_actionbar_right, "field 'll_activity_actionbar_right'", LinearLayout.class);
        llActivityActionbarRightView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, and that
        // forwards the tapped view to the activity's clickView.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.viewBar = Utils.findRequiredView(source, R.id.view_bar, "field 'viewBar'");
        target.rlTypeText = Utils.findRequiredViewAsType(source, R.id.rl_type_text, "field 'rlTypeText'", RelativeLayout.class);
        target.mAdvBannerBg = Utils.findRequiredViewAsType(source, R.id.rl_adv_banner, "field 'mAdvBannerBg'", RelativeLayout.class);
        target.mAdvBanner = Utils.findRequiredViewAsType(source, R.id.bn_adv_banner, "field 'mAdvBanner'", Banner.class);
        target.rvTypeIcon = Utils.findRequiredViewAsType(source, R.id.rv_type_icon, "field 'rvTypeIcon'", RecyclerView.class);
        target.rvTypeText = Utils.findRequiredViewAsType(source, R.id.rv_type_text, "field 'rvTypeText'", RecyclerView.class);
        target.rvStoreList = Utils.findRequiredViewAsType(source, R.id.rv_store_list, "field 'rvStoreList'", RecyclerView.class);
        target.llSorAll = Utils.findRequiredViewAsType(source, R.id.ll_sort_all, "field 'llSorAll'", LinearLayout.class);
        // All four sort tabs (all, sale, distance, comment) call the same onViewClicked, so the
        // handler has to tell them apart by the id of the view it receives.
        view = Utils.findRequiredView(source, R.id.tv_type_all, "field 'tvTypeAll' and method 'onViewClicked'");
        target.tvTypeAll = Utils.castView(view, R.id.tv_type_all, "field 'tvTypeAll'", TextView.class);
        tvTypeAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_type_sale, "field 'tvTypeSale' and method 'onViewClicked'");
        target.tvTypeSale = Utils.castView(view, R.id.tv_type_sale, "field 'tvTypeSale'", TextView.class);
        tvTypeSaleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_type_distance, "field 'tvTypeDistance' and method 'onViewClicked'");
        target.tvTypeDistance = Utils.castView(view, R.id.tv_type_distance, "field 'tvTypeDistance'", TextView.class);
        tvTypeDistanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_type_comment, "field 'tvTypeComment' and method 'onViewClicked'");
        target.tvTypeComment = Utils.castView(view, R.id.tv_type_comment, "field 'tvTypeComment'", TextView.class);
        tvTypeCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivAdvBanner = Utils.findRequiredViewAsType(source, R.id.iv_adv_banner, "field 'ivAdvBanner'", ImageView.class);
        // This view is found only to get a listener. It is never cast or stored on the activity,
        // and clicks on it, like those on ll_search, go to clickView.
        view = Utils.findRequiredView(source, R.id.rl_activity_actionbar_left, "method 'clickView'");
        rlActivityActionbarLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_search, "method 'clickView'");
        llSearchView = view;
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
        // Reads target into a local before clearing it, so the rest of the method can still reach
        // the activity's fields.
        ChannelClassifyTwoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else makes a repeated unbind call throw at the null
        // check instead of working on stale state.
        this.target = null;

        target.mTvTitle = null;
        target.collapsingToolbar = null;
        target.appbar = null;
        target.ll_activity_actionbar_right = null;
        target.smartRefresh = null;
        target.viewBar = null;
        target.rlTypeText = null;
        target.mAdvBannerBg = null;
        target.mAdvBanner = null;
        target.rvTypeIcon = null;
        target.rvTypeText = null;
        target.rvStoreList = null;
        target.llSorAll = null;
        target.tvTypeAll = null;
        target.tvTypeSale = null;
        target.tvTypeDistance = null;
        target.tvTypeComment = null;
        target.ivAdvBanner = null;

        // Removing each listener matters because the anonymous listeners capture the activity. A
        // view that outlives the screen would otherwise keep the activity reachable.
        llActivityActionbarRightView.setOnClickListener(null);
        llActivityActionbarRightView = null;
        tvTypeAllView.setOnClickListener(null);
        tvTypeAllView = null;
        tvTypeSaleView.setOnClickListener(null);
        tvTypeSaleView = null;
        tvTypeDistanceView.setOnClickListener(null);
        tvTypeDistanceView = null;
        tvTypeCommentView.setOnClickListener(null);
        tvTypeCommentView = null;
        rlActivityActionbarLeftView.setOnClickListener(null);
        rlActivityActionbarLeftView = null;
        llSearchView.setOnClickListener(null);
        llSearchView = null;
    }
}
