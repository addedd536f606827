/*
 * Binds the views of VipNoFragment through butterknife: the constructor looks up each required
 * view in source, assigns it to the fragment's field and wires eight views to onViewClicked. Views
 * that receive a click listener are also kept in private fields so that unbind can detach the
 * listeners after clearing the fragment's fields. Each lookup is required, so a layout that lacks
 * one of these ids or has the wrong view type makes the constructor throw.
 */
package com.telrovex.app.ui.twolevefragment;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrovex.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class VipNoFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind; a null here means the bindings have already
   * been cleared.
   */
  private VipNoFragment target;

  /**
   * The eight View fields below hold the click-bound views only so that unbind can remove their
   * listeners; views bound without a click are not kept here.
   */
  private View view2131297923;

  private View view2131297597;

  private View view2131300084;

  private View view2131297924;

  private View view2131297925;

  private View view2131297926;

  private View view2131297927;

  private View view2131297839;

  @UiThread
  public VipNoFragment_ViewBinding(VipNoFragment target, View source) {
    this.target = target;

    target.civVipHead = Utils.findRequiredViewAsType(source, R.id.civ_vip_head, "field 'civVipHead'", CircleImageView.class);
    target.tvVipNickname = Utils.findRequiredViewAsType(source, R.id.tv_vip_nickname, "field 'tvVipNickname'", TextView.class);
    target.tvVipInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_vip_invite_code, "field 'tvVipInviteCode'", TextView.class);
    // Reused for every click-bound lookup; each value is copied to its own field before the
    // variable is overwritten.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_vip_desc, "field 'llVipDesc' and method 'onViewClicked'");
    target.llVipDesc = Utils.castView(view, R.id.ll_vip_desc, "field 'llVipDesc'", LinearLayout.class);
    view2131297923 = view;
    // The debouncing listener drops a click that arrives before it has re-enabled after the
    // previous one, then forwards the clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_up_vip, "field 'ivUpVip' and method 'onViewClicked'");
    target.ivUpVip = Utils.castView(view, R.id.iv_up_vip, "field 'ivUpVip'", ImageView.class);
    view2131297597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_up_vip, "field 'tvUpVip' and method 'onViewClicked'");
    target.tvUpVip = Utils.castView(view, R.id.tv_up_vip, "field 'tvUpVip'", TextView.class);
    view2131300084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two VIP goods lists have no click binding here; their item clicks are set through
    // adapters in VipNoFragment.initEvent.
    target.rvVipGoods1 = Utils.findRequiredViewAsType(source, R.id.rv_vip_goods1, "field 'rvVipGoods1'", RecyclerView.class);
    target.rvVipGoods2 = Utils.findRequiredViewAsType(source, R.id.rv_vip_goods2, "field 'rvVipGoods2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_vip_discounts1, "field 'llVipDiscounts1' and method 'onViewClicked'");
    target.llVipDiscounts1 = Utils.castView(view, R.id.ll_vip_discounts1, "field 'llVipDiscounts1'", LinearLayout.class);
    view2131297924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip_discounts2, "field 'llVipDiscounts2' and method 'onViewClicked'");
    target.llVipDiscounts2 = Utils.castView(view, R.id.ll_vip_discounts2, "field 'llVipDiscounts2'", LinearLayout.class);
    view2131297925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip_discounts3, "field 'llVipDiscounts3' and method 'onViewClicked'");
    target.llVipDiscounts3 = Utils.castView(view, R.id.ll_vip_discounts3, "field 'llVipDiscounts3'", LinearLayout.class);
    view2131297926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip_discounts4, "field 'llVipDiscounts4' and method 'onViewClicked'");
    target.llVipDiscounts4 = Utils.castView(view, R.id.ll_vip_discounts4, "field 'llVipDiscounts4'", LinearLayout.class);
    view2131297927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUpVipMoney = Utils.findRequiredViewAsType(source, R.id.tv_up_vip_money, "field 'tvUpVipMoney'", TextView.class);
    target.rvRecommendList = Utils.findRequiredViewAsType(source, R.id.rv_recommend_list, "field 'rvRecommendList'", RecyclerView.class);
    target.newMineSrcoll = Utils.findRequiredViewAsType(source, R.id.newMineSrcoll, "field 'newMineSrcoll'", SmartRefreshLayout.class);
    // ll_more_goods is bound for its click only, so no field of the fragment is assigned.
    view = Utils.findRequiredView(source, R.id.ll_more_goods, "method 'onViewClicked'");
    view2131297839 = view;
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
    VipNoFragment target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind fails at the check above, even if the rest of
    // this method throws.
    this.target = null;

    // After these fields are set to null, the fragment no longer holds its views; any use of them
    // after unbind finds null.
    target.civVipHead = null;
    target.tvVipNickname = null;
    target.tvVipInviteCode = null;
    target.llVipDesc = null;
    target.ivUpVip = null;
    target.tvUpVip = null;
    target.rvVipGoods1 = null;
    target.rvVipGoods2 = null;
    target.llVipDiscounts1 = null;
    target.llVipDiscounts2 = null;
    target.llVipDiscounts3 = null;
    target.llVipDiscounts4 = null;
    target.tvUpVipMoney = null;
    target.rvRecommendList = null;
    target.newMineSrcoll = null;

    // Each listener is removed before its reference is dropped, so a late click can no longer call
    // onViewClicked on the released fragment.
    view2131297923.setOnClickListener(null);
    view2131297923 = null;
    view2131297597.setOnClickListener(null);
    view2131297597 = null;
    view2131300084.setOnClickListener(null);
    view2131300084 = null;
    view2131297924.setOnClickListener(null);
    view2131297924 = null;
    view2131297925.setOnClickListener(null);
    view2131297925 = null;
    view2131297926.setOnClickListener(null);
    view2131297926 = null;
    view2131297927.setOnClickListener(null);
    view2131297927 = null;
    view2131297839.setOnClickListener(null);
    view2131297839 = null;
  }
}
