/*
 * Fills TabMineFragmentOld's view fields from a given view hierarchy and wires twelve views to the
 * fragment's clickView, while tolerating a layout that lacks almost all of them. Only donghua is
 * required. Every other lookup yields null when its id is absent, leaving that field null and that
 * view without a listener. The twelve clickable views are held in this binding so unbind can
 * remove their listeners after clearing the fragment's fields. unbind throws if called twice.
 */
package com.telrovex.app.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrovex.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.droidsonroids.gif.GifImageView;

public class TabMineFragmentOld_ViewBinding implements Unbinder {
  private TabMineFragmentOld target;

  /**
   * Each of these fields holds a view that got a click listener, or null when that view was
   * missing at bind time. unbind relies on that null to skip the view.
   */
  private View mIvQrCodeView;

  private View mTvCouponView;

  private View mLlCollectionView;

  private View mLlShareView;

  private View mLlOrderView;

  private View mRlPaymentView;

  private View mRlDeliverView;

  private View mRlReceiptView;

  private View mIvSettingView;

  private View mLlPersonalView;

  private View mLlMoneyView;

  private View mLlOutaccountView;

  @UiThread
  public TabMineFragmentOld_ViewBinding(TabMineFragmentOld target, View source) {
    this.target = target;

    View view;
    // An optional lookup gives null if the id is missing. It still throws if the view exists but
    // is not a CircleImageView.
    target.mCivUserIcon = Utils.findOptionalViewAsType(source, R.id.civ_minetab_icon, "field 'mCivUserIcon'", CircleImageView.class);
    target.mTvName = Utils.findOptionalViewAsType(source, R.id.tv_minetab_userName, "field 'mTvName'", TextView.class);
    // The field and the click target share one lookup. If the id is absent, casting null leaves
    // mIvQrCode null, and the check below skips attaching the listener.
    view = source.findViewById(R.id.iv_minetab_qrCode);
    target.mIvQrCode = Utils.castView(view, R.id.iv_minetab_qrCode, "field 'mIvQrCode'", ImageView.class);
    if (view != null) {
      mIvQrCodeView = view;
      // The listener is debounced, so a repeat click before the previous one is dispatched is
      // dropped rather than calling clickView twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    target.mIvUserType = Utils.findOptionalViewAsType(source, R.id.iv_minetab_userType, "field 'mIvUserType'", ImageView.class);
    target.mTvPaymentRed = Utils.findOptionalViewAsType(source, R.id.tv_minetab_paymentRed, "field 'mTvPaymentRed'", TextView.class);
    target.mTvDeliverRed = Utils.findOptionalViewAsType(source, R.id.tv_minetab_deliverRed, "field 'mTvDeliverRed'", TextView.class);
    target.mTvReceiptRed = Utils.findOptionalViewAsType(source, R.id.tv_minetab_receiptRed, "field 'mTvReceiptRed'", TextView.class);
    target.mRvList = Utils.findOptionalViewAsType(source, R.id.rv_minetab_list, "field 'mRvList'", RecyclerView.class);
    target.mSrlRefresh = Utils.findOptionalViewAsType(source, R.id.srl_minetab_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    target.mSvScroll = Utils.findOptionalViewAsType(source, R.id.sc_minetab_scroll, "field 'mSvScroll'", ScrollView.class);
    // This follows the same pattern as the QR code view: the coupon text is stored as a field and
    // also forwards clicks.
    view = source.findViewById(R.id.tv_minetab_coupon);
    target.mTvCoupon = Utils.castView(view, R.id.tv_minetab_coupon, "field 'mTvCoupon'", TextView.class);
    if (view != null) {
      mTvCouponView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    // mTvCoupon1 is bound only as a field. Tapping it triggers no clickView call.
    target.mTvCoupon1 = Utils.findOptionalViewAsType(source, R.id.tv_minetab_coupon1, "field 'mTvCoupon1'", TextView.class);
    target.mTvPersonal = Utils.findOptionalViewAsType(source, R.id.tv_minetab_personal, "field 'mTvPersonal'", TextView.class);
    target.mTvMoney = Utils.findOptionalViewAsType(source, R.id.tv_minetab_money, "field 'mTvMoney'", TextView.class);
    target.mTvOutaccount = Utils.findOptionalViewAsType(source, R.id.tv_minetab_outaccount, "field 'mTvOutaccount'", TextView.class);
    target.mLlInvite = Utils.findOptionalViewAsType(source, R.id.ll_minetab_invite, "field 'mLlInvite'", LinearLayout.class);
    // This is the only required lookup. A layout without this id makes the constructor throw
    // IllegalStateException, so any layout bound here must contain it.
    target.donghua = Utils.findRequiredViewAsType(source, R.id.donghua, "field 'donghua'", GifImageView.class);
    // From here on, the views only take clicks and none is stored on the fragment. Each missing
    // one is skipped, leaving its field in this binding null.
    view = source.findViewById(R.id.ll_minetab_collection);
    if (view != null) {
      mLlCollectionView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.ll_minetab_share);
    if (view != null) {
      mLlShareView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.ll_minetab_order);
    if (view != null) {
      mLlOrderView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.rl_minetab_payment);
    if (view != null) {
      mRlPaymentView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.rl_minetab_deliver);
    if (view != null) {
      mRlDeliverView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.rl_minetab_receipt);
    if (view != null) {
      mRlReceiptView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.iv_minetab_setting);
    if (view != null) {
      mIvSettingView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.ll_minetab_personal);
    if (view != null) {
      mLlPersonalView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.ll_minetab_money);
    if (view != null) {
      mLlMoneyView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.ll_minetab_outaccount);
    if (view != null) {
      mLlOutaccountView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken so the fragment's fields can still be cleared after this.target has
    // been nulled to mark the binding as used.
    TabMineFragmentOld target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This drops the fragment's references to the bound views so it no longer holds them after
    // unbind. Fields whose views were never found are already null, so setting them again does no
    // harm.
    target.mCivUserIcon = null;
    target.mTvName = null;
    target.mIvQrCode = null;
    target.mIvUserType = null;
    target.mTvPaymentRed = null;
    target.mTvDeliverRed = null;
    target.mTvReceiptRed = null;
    target.mRvList = null;
    target.mSrlRefresh = null;
    target.mSvScroll = null;
    target.mTvCoupon = null;
    target.mTvCoupon1 = null;
    target.mTvPersonal = null;
    target.mTvMoney = null;
    target.mTvOutaccount = null;
    target.mLlInvite = null;
    target.donghua = null;

    // Each view is null-checked because any of them may have been absent at bind time. Removing
    // the listener also drops the anonymous listener's reference to the fragment.
    if (mIvQrCodeView != null) {
      mIvQrCodeView.setOnClickListener(null);
      mIvQrCodeView = null;
    }
    if (mTvCouponView != null) {
      mTvCouponView.setOnClickListener(null);
      mTvCouponView = null;
    }
    if (mLlCollectionView != null) {
      mLlCollectionView.setOnClickListener(null);
      mLlCollectionView = null;
    }
    if (mLlShareView != null) {
      mLlShareView.setOnClickListener(null);
      mLlShareView = null;
    }
    if (mLlOrderView != null) {
      mLlOrderView.setOnClickListener(null);
      mLlOrderView = null;
    }
    if (mRlPaymentView != null) {
      mRlPaymentView.setOnClickListener(null);
      mRlPaymentView = null;
    }
    if (mRlDeliverView != null) {
      mRlDeliverView.setOnClickListener(null);
      mRlDeliverView = null;
    }
    if (mRlReceiptView != null) {
      mRlReceiptView.setOnClickListener(null);
      mRlReceiptView = null;
    }
    if (mIvSettingView != null) {
      mIvSettingView.setOnClickListener(null);
      mIvSettingView = null;
    }
    if (mLlPersonalView != null) {
      mLlPersonalView.setOnClickListener(null);
      mLlPersonalView = null;
    }
    if (mLlMoneyView != null) {
      mLlMoneyView.setOnClickListener(null);
      mLlMoneyView = null;
    }
    if (mLlOutaccountView != null) {
      mLlOutaccountView.setOnClickListener(null);
      mLlOutaccountView = null;
    }
  }
}
