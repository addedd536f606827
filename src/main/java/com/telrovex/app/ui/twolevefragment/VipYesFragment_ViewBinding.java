/*
 * Binds a VipYesFragment to the views of its inflated layout and later releases them. The
 * constructor looks up each view by resource id under the given source view, casts it to the
 * declared type and stores it in the fragment's field. On six of the views it also attaches a
 * debouncing click listener that forwards to the fragment's onViewClicked. Those six views are
 * also kept in this object's own fields so that unbind can detach their listeners. Construction
 * must happen on the UI thread once the layout exists, and unbind may run only once, since a
 * second call throws IllegalStateException.
 */
package com.telrovex.app.ui.twolevefragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implementing Unbinder lets the fragment release every field and listener set here through a
 * single unbind call, without knowing which views were bound.
 */
public class VipYesFragment_ViewBinding implements Unbinder {
  /**
   * Needed by unbind to reach the fragment's fields; unbind sets it to null, and that null is what
   * marks the bindings as already cleared.
   */
  private VipYesFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the other five View fields below
   * serve the same purpose for their own views.
   */
  private View tvCopyView;

  private View llAddIncomeView;

  private View llBalanceView;

  private View llIntegralView;

  private View mIvTopView;

  private View llMoreGoodsView;

  /**
   * Every lookup is required, so a layout lacking any of these ids, or holding a view of another
   * type, fails here with a message built from the quoted description rather than leaving a null
   * field for later code to hit.
   */
  @UiThread
  public VipYesFragment_ViewBinding(final VipYesFragment target, View source) {
    this.target = target;

    target.rvSystemTools = Utils.findRequiredViewAsType(source, R.id.rv_system_tools, "field 'rvSystemTools'", RecyclerView.class);
    target.civVipHead = Utils.findRequiredViewAsType(source, R.id.civ_vip_head, "field 'civVipHead'", CircleImageView.class);
    target.tvVipNickname = Utils.findRequiredViewAsType(source, R.id.tv_vip_nickname, "field 'tvVipNickname'", TextView.class);
    target.tvVipInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_vip_invite_code, "field 'tvVipInviteCode'", TextView.class);
    // The plain lookup is used here instead of findRequiredViewAsType because the same View object
    // is needed three times: for the typed field, for the retained reference and for the listener.
    View view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    tvCopyView = view;
    // The debouncing listener ignores a click that arrives before the previous one has finished
    // being handled, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onViewClicked and pass the clicked view, so the fragment
        // has to tell the sources apart from that argument.
        target.onViewClicked(p0);
      }
    });
    target.tvAddIncomeA = Utils.findRequiredViewAsType(source, R.id.tv_add_income_a, "field 'tvAddIncomeA'", TextView.class);
    target.tvAddIncome = Utils.findRequiredViewAsType(source, R.id.tv_add_income, "field 'tvAddIncome'", TextView.class);
    target.tvAddIncomeBg = Utils.findRequiredViewAsType(source, R.id.tv_add_income_bg, "field 'tvAddIncomeBg'", TextView.class);
    target.tvAddIncomeHint = Utils.findRequiredViewAsType(source, R.id.tv_add_income_hint, "field 'tvAddIncomeHint'", TextView.class);
    // The local view variable is reused for each clickable view; its previous value is already
    // saved in tvCopyView, so overwriting it loses nothing.
    view = Utils.findRequiredView(source, R.id.ll_add_income, "field 'llAddIncome' and method 'onViewClicked'");
    target.llAddIncome = Utils.castView(view, R.id.ll_add_income, "field 'llAddIncome'", LinearLayout.class);
    llAddIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBalanceA = Utils.findRequiredViewAsType(source, R.id.tv_balance_a, "field 'tvBalanceA'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvBalanceBg = Utils.findRequiredViewAsType(source, R.id.tv_balance_bg, "field 'tvBalanceBg'", TextView.class);
    target.tvBalanceHint = Utils.findRequiredViewAsType(source, R.id.tv_balance_hint, "field 'tvBalanceHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_balance, "field 'llBalance' and method 'onViewClicked'");
    target.llBalance = Utils.castView(view, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
    llBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvIntegralBg = Utils.findRequiredViewAsType(source, R.id.tv_integral_bg, "field 'tvIntegralBg'", TextView.class);
    target.tvIntegralHint = Utils.findRequiredViewAsType(source, R.id.tv_integral_hint, "field 'tvIntegralHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_integral, "field 'llIntegral' and method 'onViewClicked'");
    target.llIntegral = Utils.castView(view, R.id.ll_integral, "field 'llIntegral'", LinearLayout.class);
    llIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivUserType = Utils.findRequiredViewAsType(source, R.id.iv_user_type, "field 'ivUserType'", ImageView.class);
    target.tvUserType2 = Utils.findRequiredViewAsType(source, R.id.tv_user_type2, "field 'tvUserType2'", TextView.class);
    target.tvMonthInviteNumber = Utils.findRequiredViewAsType(source, R.id.tv_month_invite_number, "field 'tvMonthInviteNumber'", TextView.class);
    target.llUserType2 = Utils.findRequiredViewAsType(source, R.id.ll_user_type2, "field 'llUserType2'", LinearLayout.class);
    target.rvVipGoods1 = Utils.findRequiredViewAsType(source, R.id.rv_vip_goods1, "field 'rvVipGoods1'", RecyclerView.class);
    target.rvVipGoods2 = Utils.findRequiredViewAsType(source, R.id.rv_vip_goods2, "field 'rvVipGoods2'", RecyclerView.class);
    target.rvRecommendList = Utils.findRequiredViewAsType(source, R.id.rv_recommend_list, "field 'rvRecommendList'", RecyclerView.class);
    target.newMineSrcoll = Utils.findRequiredViewAsType(source, R.id.newMineSrcoll, "field 'newMineSrcoll'", SmartRefreshLayout.class);
    // The field and the id differ here: mIvTop is filled from iv_maintab_top, and renaming either
    // requires changing this lookup.
    view = Utils.findRequiredView(source, R.id.iv_maintab_top, "field 'mIvTop' and method 'onViewClicked'");
    target.mIvTop = Utils.castView(view, R.id.iv_maintab_top, "field 'mIvTop'", ImageView.class);
    mIvTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivVipType = Utils.findRequiredViewAsType(source, R.id.iv_vip_type, "field 'ivVipType'", ImageView.class);
    target.nScroll = Utils.findRequiredViewAsType(source, R.id.nScroll, "field 'nScroll'", NestedScrollView.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.iv_bg_card = Utils.findRequiredViewAsType(source, R.id.iv_bg_card, "field 'iv_bg_card'", ImageView.class);
    target.iv_bg_card_bottom = Utils.findRequiredViewAsType(source, R.id.iv_bg_card_bottom, "field 'iv_bg_card_bottom'", ImageView.class);
    target.rl_type_vip = Utils.findRequiredViewAsType(source, R.id.rl_type_vip, "field 'rl_type_vip'", RelativeLayout.class);
    target.rl_type_vip_store = Utils.findRequiredViewAsType(source, R.id.rl_type_vip_store, "field 'rl_type_vip_store'", RelativeLayout.class);
    target.rl_type_vip_city = Utils.findRequiredViewAsType(source, R.id.rl_type_vip_city, "field 'rl_type_vip_city'", RelativeLayout.class);
    target.rl_type_vip_operator = Utils.findRequiredViewAsType(source, R.id.rl_type_vip_operator, "field 'rl_type_vip_operator'", RelativeLayout.class);
    target.iv_bottom_division = Utils.findRequiredViewAsType(source, R.id.iv_bottom_division, "field 'iv_bottom_division'", ImageView.class);
    // This view has no field on the fragment and only receives a listener, which is why its
    // description names just the method; llMoreGoodsView is the only reference to it kept anywhere
    // in this code.
    view = Utils.findRequiredView(source, R.id.ll_more_goods, "method 'onViewClicked'");
    llMoreGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * CallSuper obliges any subclass that overrides unbind to call this version, or the fields and
   * listeners bound here would stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The fragment is copied to a local before the field is cleared, so the rest of the method can
    // still reach it while a repeated call already sees null.
    VipYesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the destroyed view hierarchy be released while the fragment
    // itself lives on; code in the fragment that touches these fields after unbind will find them
    // null.
    target.rvSystemTools = null;
    target.civVipHead = null;
    target.tvVipNickname = null;
    target.tvVipInviteCode = null;
    target.tvCopy = null;
    target.tvAddIncomeA = null;
    target.tvAddIncome = null;
    target.tvAddIncomeBg = null;
    target.tvAddIncomeHint = null;
    target.llAddIncome = null;
    target.tvBalanceA = null;
    target.tvBalance = null;
    target.tvBalanceBg = null;
    target.tvBalanceHint = null;
    target.llBalance = null;
    target.tvIntegral = null;
    target.tvIntegralBg = null;
    target.tvIntegralHint = null;
    target.llIntegral = null;
    target.ivUserType = null;
    target.tvUserType2 = null;
    target.tvMonthInviteNumber = null;
    target.llUserType2 = null;
    target.rvVipGoods1 = null;
    target.rvVipGoods2 = null;
    target.rvRecommendList = null;
    target.newMineSrcoll = null;
    target.mIvTop = null;
    target.ivVipType = null;
    target.nScroll = null;
    target.iv_bg = null;
    target.iv_bg_card = null;
    target.iv_bg_card_bottom = null;
    target.rl_type_vip = null;
    target.rl_type_vip_store = null;
    target.rl_type_vip_city = null;
    target.rl_type_vip_operator = null;
    target.iv_bottom_division = null;

    // Each listener is removed before its reference is dropped, because the anonymous listener
    // holds the fragment and would otherwise keep it reachable from any view that is still alive.
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    llAddIncomeView.setOnClickListener(null);
    llAddIncomeView = null;
    llBalanceView.setOnClickListener(null);
    llBalanceView = null;
    llIntegralView.setOnClickListener(null);
    llIntegralView = null;
    mIvTopView.setOnClickListener(null);
    mIvTopView = null;
    llMoreGoodsView.setOnClickListener(null);
    llMoreGoodsView = null;
  }
}
