/*
 * Connects a ConfirmationActivity to the views of its layout. The constructor looks up each
 * required view by id, casts it, and stores it in one of the activity's fields. It also gives ten
 * views debounced click listeners that all forward to the activity's single clickView method, and
 * keeps those ten views in its own fields. unbind later nulls the activity's view fields and
 * removes those listeners. unbind can succeed only once: a second call throws because target is
 * already null.
 */
package com.telrovex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.telrovex.app.R;

public class ConfirmationActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It becomes null in unbind, and unbind checks for that
     * null to reject a second call.
     */
    private ConfirmationActivity target;
    /**
     * Each of these ten fields holds a view that got a click listener. Some of them (yesChoose,
     * the back arrow, submit, deliveryAgreement) have no field in the activity, so this object is
     * the only place that keeps them for unbind.
     */
    private View rlAddView;
    private View llAddressInfoView;
    private View ivPayTypeView;
    private View couponLyView;
    private View dialogBgView;
    private View closeImageView;
    private View yesChooseView;
    private View ivActivityActionbarLeftView;
    private View tvConfirmationSubmitView;
    private View deliveryAgreementView;


    /**
     * Binds against the window's decor view, so any id inside the activity's content can be found.
     * Call it after the activity's layout is set, otherwise the required lookups below throw.
     */
    @UiThread
    public ConfirmationActivity_ViewBinding(ConfirmationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Accepts an explicit root view, so the ids are searched only beneath that view.
     */
    @UiThread
    public ConfirmationActivity_ViewBinding(ConfirmationActivity target, View source) {
        // The listeners below capture the constructor parameter rather than this field. Clearing
        // this field in unbind therefore does not stop clicks from reaching the activity;
        // detaching the listeners does.
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type. The
        // quoted text names the field in that error message.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_tittle, "field 'mTvTitle'", TextView.class);
        target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_confirmation_total, "field 'mTvTotal'", TextView.class);
        // A reusable handle for views that need both a cast field and a listener. It is reassigned
        // before each such binding.
        View view;
        // Lookup and cast are split so the same View can be stored in the activity, stored here
        // for unbind, and given a listener. The message names both the field and the method in
        // case the view is missing.
        view = Utils.findRequiredView(source, R.id.rl_confirmation_add, "field 'mRlAdd' and method 'clickView'");

        target.mRlAdd = Utils.castView(view, R.id.rl_confirmation_add, "field 'mRlAdd'", RelativeLayout.class);
        rlAddView = view;
        // The debouncing listener ignores a second click that arrives before the first has
        // finished being handled. This guards against double taps on this row and on every other
        // bound view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every bound view routes to this one method, so clickView must tell the sources
                // apart by the view it receives, for example by its id.
                target.clickView(p0);
            }
        });

        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_confirmation_name, "field 'mTvName'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_confirmation_phone, "field 'mTvPhone'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_confirmation_address, "field 'mTvAddress'", TextView.class);

        view = Utils.findRequiredView(source, R.id.ll_confirmation_addressInfo, "field 'mLlAddressInfo' and method 'clickView'");

        target.mLlAddressInfo = Utils.castView(view, R.id.ll_confirmation_addressInfo, "field 'mLlAddressInfo'", LinearLayout.class);
        llAddressInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });

        target.mRvGoods = Utils.findRequiredViewAsType(source, R.id.rv_confirmation_goods, "field 'mRvGoods'", RecyclerView.class);
        target.mTvExpress = Utils.findRequiredViewAsType(source, R.id.tv_confirmation_express, "field 'mTvExpress'", TextView.class);
        target.mTvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_confirmation_coupon, "field 'mTvCoupon'", TextView.class);
        target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_confirmation_remark, "field 'mEtRemark'", EditText.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_confirmation_count, "field 'mTvCount'", TextView.class);
        target.mTvTotal2 = Utils.findRequiredViewAsType(source, R.id.tv_confirmation_total2, "field 'mTvTotal2'", TextView.class);

        // The pay-type image is both kept as a field and made clickable, with the same pattern as
        // the address row.
        view = Utils.findRequiredView(source, R.id.ivPayType, "field 'ivPayType' and method 'clickView'");
        target.ivPayType = Utils.castView(view, R.id.ivPayType, "field 'ivPayType'", ImageView.class);
        ivPayTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        target.myServerPrice = Utils.findRequiredViewAsType(source, R.id.myServerPrice, "field 'myServerPrice'", TextView.class);

        view = Utils.findRequiredView(source, R.id.couponLy, "field 'couponLy' and method 'clickView'");
        target.couponLy = Utils.castView(view, R.id.couponLy, "field 'couponLy'", RelativeLayout.class);
        couponLyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });

        target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tvCoupon, "field 'tvCoupon'", TextView.class);

        // dialogBg, and closeImage further down, also call clickView. Any show or hide behaviour
        // for them lives in that method, not here.
        view = Utils.findRequiredView(source, R.id.dialogBg, "field 'dialogBg' and method 'clickView'");
        target.dialogBg = Utils.castView(view, R.id.dialogBg, "field 'dialogBg'", RelativeLayout.class);
        dialogBgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });

        target.cardLy = Utils.findRequiredViewAsType(source, R.id.cardLy, "field 'cardLy'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.closeImage, "field 'closeImage' and method 'clickView'");

        target.closeImage = Utils.castView(view, R.id.closeImage, "field 'closeImage'", ImageView.class);
        closeImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });

        // The field names here differ from the ids (incomeSliding1, incomeViewPager1). Renaming
        // either side means updating this line, or the lookup throws at bind time.
        target.incomeSliding = Utils.findRequiredViewAsType(source, R.id.incomeSliding1, "field 'incomeSliding'", SlidingTabLayout.class);
        target.incomeViewPager = Utils.findRequiredViewAsType(source, R.id.incomeViewPager1, "field 'incomeViewPager'", ViewPager.class);
        target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tvCouponMoney, "field 'tvCouponMoney'", TextView.class);
        target.tvCommoditySub = Utils.findRequiredViewAsType(source, R.id.tv_commodity_sub, "field 'tvCommoditySub'", TextView.class);
        target.cardNum = Utils.findRequiredViewAsType(source, R.id.cardNum, "field 'cardNum'", EditText.class);

        // These last four views are bound only for clicks. The message mentions just the method,
        // and no activity field receives them.
        view = Utils.findRequiredView(source, R.id.yesChoose, "method 'clickView'");
        yesChooseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
        ivActivityActionbarLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_confirmation_submit, "method 'clickView'");
        tvConfirmationSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });


        // The final listener; all ten click handles are now set, which unbind relies on to
        // dereference each one without a null check.
        view = Utils.findRequiredView(source, R.id.deliveryAgreement, "method 'clickView'");
        deliveryAgreementView = view;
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
        // Copies target into a local before nulling the field. That way the check and the clearing
        // happen once, and any later call hits the exception.
        ConfirmationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments, activity code that touches one of these views gets a
        // NullPointerException. Nothing should use them once unbinding has begun.
        target.mTvTitle = null;
        target.mTvTotal = null;
        target.mRlAdd = null;
        target.mTvName = null;
        target.mTvPhone = null;
        target.mTvAddress = null;
        target.mLlAddressInfo = null;
        target.mRvGoods = null;
        target.mTvExpress = null;
        target.mTvCoupon = null;
        target.mEtRemark = null;
        target.mTvCount = null;
        target.mTvTotal2 = null;
        target.ivPayType = null;
        target.myServerPrice = null;
        target.couponLy = null;
        target.tvCoupon = null;
        target.dialogBg = null;
        target.cardLy = null;
        target.closeImage = null;
        target.incomeSliding = null;
        target.incomeViewPager = null;
        target.tvCouponMoney = null;
        target.tvCommoditySub = null;
        target.cardNum = null;

        // Removing each listener breaks the link from the view back to the captured activity.
        // Nulling the handle then releases the view from this object. Both steps run for all ten
        // views.
        rlAddView.setOnClickListener(null);
        rlAddView = null;
        llAddressInfoView.setOnClickListener(null);
        llAddressInfoView = null;
        ivPayTypeView.setOnClickListener(null);
        ivPayTypeView = null;
        couponLyView.setOnClickListener(null);
        couponLyView = null;
        dialogBgView.setOnClickListener(null);
        dialogBgView = null;
        closeImageView.setOnClickListener(null);
        closeImageView = null;
        yesChooseView.setOnClickListener(null);
        yesChooseView = null;
        ivActivityActionbarLeftView.setOnClickListener(null);
        ivActivityActionbarLeftView = null;
        tvConfirmationSubmitView.setOnClickListener(null);
        tvConfirmationSubmitView = null;
        deliveryAgreementView.setOnClickListener(null);
        deliveryAgreementView = null;

    }
}
