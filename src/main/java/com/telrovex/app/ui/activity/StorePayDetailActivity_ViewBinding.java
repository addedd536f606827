/*
 * Connects the views of a layout to fields and click handling on a StorePayDetailActivity, then
 * takes that wiring apart again. The constructor looks up each view by id under a source view,
 * casts it to the declared widget type and stores it on one of the activity's fields. Thirteen
 * views also get a DebouncingOnClickListener that forwards to the activity's clickView, and this
 * class keeps each of those views in a private field. unbind reverses all of this and works only
 * once per binding; a second call throws. The activity's content must already be in place before
 * construction, because every lookup is required and fails if its id is absent.
 */
package com.telrovex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

/**
 * Holds the one activity it binds plus the views it attached listeners to, so the same listeners
 * can be removed later.
 */
public class StorePayDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value here marks the binding as already
     * released.
     */
    private StorePayDetailActivity target;

    /**
     * Each field keeps a view that received a click listener, so unbind can clear exactly those
     * listeners. Views bound only to activity fields are not kept here.
     */
    private View view2131300035;
    private View view2131300023;
    private View view2131298652;
    private View view2131297340;
    private View view2131300033;
    private View view2131298343;
    private View view2131298494;
    private View view2131298495;
    private View view2131296557;
    private View view2131296569;
    private View view2131296558;
    private View view2131298431;
    private View view2131296568;

    @UiThread
    public StorePayDetailActivity_ViewBinding(StorePayDetailActivity target) {
        // Uses the window's decor view as the search root, so lookups cover the whole window
        // hierarchy, including whatever the activity placed with setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StorePayDetailActivity_ViewBinding(final StorePayDetailActivity target, View source) {
        // Stored first so that unbind later has the activity whose fields it must clear.
        this.target = target;

        // Reused for every view that needs both a field assignment and a listener, or a listener
        // alone.
        View view;
        // findRequiredViewAsType throws if the id is not found under source or the view is not the
        // given class. The quoted description is what appears in that error, so a layout mismatch
        // names the field that failed.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'mTvTitle'", TextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_storeorder_status, "field 'mTvStatus'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_storeorder_name, "field 'mTvName'", TextView.class);
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.tv_storeorder_list, "field 'mRvList'", RecyclerView.class);
        target.mTvPost = Utils.findRequiredViewAsType(source, R.id.tv_storeorder_post, "field 'mTvPost'", TextView.class);
        target.mTvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_storeorder_coupon, "field 'mTvCoupon'", TextView.class);
        target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_storeorder_total, "field 'mTvTotal'", TextView.class);
        target.mTvPostType = Utils.findRequiredViewAsType(source, R.id.tv_storeorder_post_type, "field 'mTvPostType'", TextView.class);
        target.mTvPostAddress = Utils.findRequiredViewAsType(source, R.id.tv_storeorder_post_address, "field 'mTvPostAddress'", TextView.class);
        target.mTvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_storeorder_store_address, "field 'mTvStoreAddress'", TextView.class);
        target.mLlPostAddress = Utils.findRequiredViewAsType(source, R.id.ll_storeorder_post_address, "field 'mLlPostAddress'", LinearLayout.class);
        target.mLlStoreAddress = Utils.findRequiredViewAsType(source, R.id.ll_storeorder_store_address, "field 'mLlStoreAddress'", LinearLayout.class);
        // Split into findRequiredView plus castView, not one call, because the same view object
        // must both fill mTvStoreMobile and receive a listener. The description names both uses
        // for the error message.
        view = Utils.findRequiredView(source, R.id.tv_storeorder_store_mobile, "field 'mTvStoreMobile' and method 'clickView'");
        target.mTvStoreMobile = Utils.castView(view, R.id.tv_storeorder_store_mobile, "field 'mTvStoreMobile'", TextView.class);
        view2131300035 = view;
        // The debouncing listener ignores rapid repeat taps, so one tap produces at most one
        // clickView call instead of several quick ones.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this constructor calls the same clickView and passes the
                // tapped view, so the activity has to tell the views apart by their id.
                target.clickView(p0);
            }
        });
        target.mTvNo = Utils.findRequiredViewAsType(source, R.id.tv_storeorder_store_no, "field 'mTvNo'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_storeorder_store_time, "field 'mTvTime'", TextView.class);
        // Same pattern as the mobile text view above: one lookup fills tvStoreSubmit and also gets
        // a forwarding listener.
        view = Utils.findRequiredView(source, R.id.tv_store_submit, "field 'tvStoreSubmit' and method 'clickView'");
        target.tvStoreSubmit = Utils.castView(view, R.id.tv_store_submit, "field 'tvStoreSubmit'", TextView.class);
        view2131300023 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        target.myquan = Utils.findRequiredViewAsType(source, R.id.myquan, "field 'myquan'", TextView.class);
        target.tvStoreMarket = Utils.findRequiredViewAsType(source, R.id.tv_storeorder_store_market, "field 'tvStoreMarket'", TextView.class);
        target.showReturn = Utils.findRequiredViewAsType(source, R.id.showReturn, "field 'showReturn'", RelativeLayout.class);
        target.userAuditRemark = Utils.findRequiredViewAsType(source, R.id.userAuditRemark, "field 'userAuditRemark'", TextView.class);
        target.userAuditRemark2 = Utils.findRequiredViewAsType(source, R.id.userAuditRemark2, "field 'userAuditRemark2'", TextView.class);
        target.showTimeComeTv = Utils.findRequiredViewAsType(source, R.id.showTimeComeTv, "field 'showTimeComeTv'", TextView.class);
        target.ordeDetailSendName = Utils.findRequiredViewAsType(source, R.id.order_detail_send_name, "field 'ordeDetailSendName'", LinearLayout.class);
        target.runName = Utils.findRequiredViewAsType(source, R.id.run_name, "field 'runName'", TextView.class);
        // runPhone is the third and last view that is both a field and a click source. Every later
        // listener view is bound for clicks only.
        view = Utils.findRequiredView(source, R.id.run_phone, "field 'runPhone' and method 'clickView'");
        target.runPhone = Utils.castView(view, R.id.run_phone, "field 'runPhone'", TextView.class);
        view2131298652 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        // Plain field bindings resume here. They get no listener and are released in unbind only
        // by nulling the field.
        target.tvStoreorderGoodsm = Utils.findRequiredViewAsType(source, R.id.tv_storeorder_goodsm, "field 'tvStoreorderGoodsm'", TextView.class);
        target.showRevoke = Utils.findRequiredViewAsType(source, R.id.showRevoke, "field 'showRevoke'", RelativeLayout.class);
        target.showReturnY = Utils.findRequiredViewAsType(source, R.id.showReturnY, "field 'showReturnY'", LinearLayout.class);
        target.showReturnMoney = Utils.findRequiredViewAsType(source, R.id.showReturnMoney, "field 'showReturnMoney'", TextView.class);
        target.returnText = Utils.findRequiredViewAsType(source, R.id.returnText, "field 'returnText'", TextView.class);
        target.applyReturnImages = Utils.findRequiredViewAsType(source, R.id.applyReturnImages, "field 'applyReturnImages'", RecyclerView.class);
        target.canelOrderLy = Utils.findRequiredViewAsType(source, R.id.canelOrderLy, "field 'canelOrderLy'", RelativeLayout.class);
        target.showReturnN = Utils.findRequiredViewAsType(source, R.id.showReturnN, "field 'showReturnN'", LinearLayout.class);
        target.showReturnYs = Utils.findRequiredViewAsType(source, R.id.showReturnYs, "field 'showReturnYs'", LinearLayout.class);
        target.showTimeCome = Utils.findRequiredViewAsType(source, R.id.showTimeCome, "field 'showTimeCome'", LinearLayout.class);
        target.tv_actualPayment = Utils.findRequiredViewAsType(source, R.id.tv_actualPayment, "field 'tv_actualPayment'", TextView.class);
        target.tv_payType = Utils.findRequiredViewAsType(source, R.id.tv_payType, "field 'tv_payType'", TextView.class);
        target.tv_service_money = Utils.findRequiredViewAsType(source, R.id.tv_service_money, "field 'tv_service_money'", TextView.class);
        // Click-only binding: the activity has no field for this view, so the private field below
        // is the only reference this class keeps.
        view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
        view2131297340 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        // Like every click-only view, this lookup is required, so removing the id from the layout
        // breaks construction even though no field depends on it.
        view = Utils.findRequiredView(source, R.id.tv_storeorder_store_map, "method 'clickView'");
        view2131300033 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.phone_image, "method 'clickView'");
        view2131298343 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        // The order of listener setup does not matter for behaviour, since every listener forwards
        // to the same method. unbind clears these views in the order they were bound.
        view = Utils.findRequiredView(source, R.id.returnOrder, "method 'clickView'");
        view2131298494 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.returnRevoke, "method 'clickView'");
        view2131298495 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.callStore, "method 'clickView'");
        view2131296557 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.canelOrder, "method 'clickView'");
        view2131296569 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.callStore2, "method 'clickView'");
        view2131296558 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        // Each new click-only id needs three matching pieces: a lookup here, a private field above
        // and a clearing pair in unbind.
        view = Utils.findRequiredView(source, R.id.reApply, "method 'clickView'");
        view2131298431 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        // Last listener. After this the binding is complete and the activity's fields are non-null
        // until unbind runs.
        view = Utils.findRequiredView(source, R.id.cancellAtion, "method 'clickView'");
        view2131296568 = view;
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
        // Reads target into a local and nulls the field before any other work. A second call then
        // fails the check with IllegalStateException instead of clearing twice.
        StorePayDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to views of the released layout. Any
        // later use of those fields fails with a NullPointerException instead of touching stale
        // views.
        target.mTvTitle = null;
        target.mTvStatus = null;
        target.mTvName = null;
        target.mRvList = null;
        target.mTvPost = null;
        target.mTvCoupon = null;
        target.mTvTotal = null;
        target.mTvPostType = null;
        target.mTvPostAddress = null;
        target.mTvStoreAddress = null;
        target.mLlPostAddress = null;
        target.mLlStoreAddress = null;
        target.mTvStoreMobile = null;
        target.mTvNo = null;
        target.mTvTime = null;
        target.tvStoreSubmit = null;
        target.myquan = null;
        target.tvStoreMarket = null;
        target.showReturn = null;
        target.userAuditRemark = null;
        target.userAuditRemark2 = null;
        target.showTimeComeTv = null;
        target.ordeDetailSendName = null;
        target.runName = null;
        target.runPhone = null;
        target.tvStoreorderGoodsm = null;
        target.showRevoke = null;
        target.showReturnY = null;
        target.showReturnMoney = null;
        target.returnText = null;
        target.applyReturnImages = null;
        target.canelOrderLy = null;
        target.showReturnN = null;
        target.showReturnYs = null;
        target.showTimeCome = null;
        target.tv_actualPayment = null;
        target.tv_payType = null;
        target.tv_service_money = null;

        // Each listener is removed before its view reference is dropped. The anonymous listener
        // holds the activity, so a view that outlives the activity would otherwise keep it
        // reachable.
        view2131300035.setOnClickListener(null);
        view2131300035 = null;
        view2131300023.setOnClickListener(null);
        view2131300023 = null;
        view2131298652.setOnClickListener(null);
        view2131298652 = null;
        view2131297340.setOnClickListener(null);
        view2131297340 = null;
        view2131300033.setOnClickListener(null);
        view2131300033 = null;
        view2131298343.setOnClickListener(null);
        view2131298343 = null;
        view2131298494.setOnClickListener(null);
        view2131298494 = null;
        view2131298495.setOnClickListener(null);
        view2131298495 = null;
        view2131296557.setOnClickListener(null);
        view2131296557 = null;
        view2131296569.setOnClickListener(null);
        view2131296569 = null;
        view2131296558.setOnClickListener(null);
        view2131296558 = null;
        view2131298431.setOnClickListener(null);
        view2131298431 = null;
        // Final pair. After it, neither this binding nor the views refer to the activity any more.
        view2131296568.setOnClickListener(null);
        view2131296568 = null;
    }
}
