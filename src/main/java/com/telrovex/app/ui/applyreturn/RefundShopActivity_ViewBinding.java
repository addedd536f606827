/*
 * Connects a RefundShopActivity to its layout. The constructor fills eleven activity fields:
 * title, reason, remark, goods and image lists, and the consignee name, phone and address views.
 * It also wires seven views to debounced listeners that call the activity's clickView. mRight,
 * rlBuyAdd and rlAddress are both fields and click sources. unbind nulls the fields, detaches the
 * seven listeners and throws if called again.
 */
package com.telrovex.app.ui.applyreturn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class RefundShopActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. Nulling it in unbind marks this binding as used.
   */
  private RefundShopActivity target;

  /**
   * This field and the other private View fields below exist so unbind can remove every listener
   * it attached.
   */
  private View mRightView;

  private View rlBuyAddView;

  private View rlAddressView;

  private View textAreaView;

  private View actionbarLeftView;

  private View ryReasonView;

  private View submitView;

  @UiThread
  public RefundShopActivity_ViewBinding(RefundShopActivity target) {
    // The decor view is the lookup root, so this must follow setContentView or the first required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundShopActivity_ViewBinding(final RefundShopActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_actionbar_title, "field 'mTvTitle'", TextView.class);
    // Found once and then cast, so the field and its listener use one view. The description names
    // both for any error message.
    view = Utils.findRequiredView(source, R.id.tv_common_actionbar_right, "field 'mRight' and method 'clickView'");
    target.mRight = Utils.castView(view, R.id.tv_common_actionbar_right, "field 'mRight'", TextView.class);
    mRightView = view;
    // The debounce flag is shared by all such listeners and is re-enabled only by a step posted
    // after an accepted click. A second tap on any bound view before that step runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same clickView with the tapped view, so clickView must tell
        // them apart through that view, for example by id.
        target.clickView(p0);
      }
    });
    target.goodsList = Utils.findRequiredViewAsType(source, R.id.goodsList, "field 'goodsList'", RecyclerView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tvReason, "field 'tvReason'", TextView.class);
    target.mRvShopIcon = Utils.findRequiredViewAsType(source, R.id.rv_addbusiness_shopIcon, "field 'mRvShopIcon'", RecyclerView.class);
    target.applyReturnRemark = Utils.findRequiredViewAsType(source, R.id.applyReturnRemark, "field 'applyReturnRemark'", EditText.class);
    // The consignee name, phone and address views must be TextView instances, or castView throws
    // IllegalStateException.
    target.consignee = Utils.findRequiredViewAsType(source, R.id.consignee, "field 'consignee'", TextView.class);
    target.consigneePhone = Utils.findRequiredViewAsType(source, R.id.consigneePhone, "field 'consigneePhone'", TextView.class);
    target.consigneeAdderss = Utils.findRequiredViewAsType(source, R.id.consigneeAdderss, "field 'consigneeAdderss'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlBuyAdd, "field 'rlBuyAdd' and method 'clickView'");
    // rlBuyAdd must be a RelativeLayout, while rlAddress below must be a LinearLayout. A layout
    // with other classes fails at these casts.
    target.rlBuyAdd = Utils.castView(view, R.id.rlBuyAdd, "field 'rlBuyAdd'", RelativeLayout.class);
    rlBuyAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAddress, "field 'rlAddress' and method 'clickView'");
    target.rlAddress = Utils.castView(view, R.id.rlAddress, "field 'rlAddress'", LinearLayout.class);
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // textArea is clickable only here, with no activity field, so unbind detaches it without
    // nulling anything on the activity.
    view = Utils.findRequiredView(source, R.id.textArea, "method 'clickView'");
    textAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    actionbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ryReason, "method 'clickView'");
    ryReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // submitView comes from id tvSuMbit. A throw at this lookup leaves the earlier listeners
    // attached, with no binding returned to remove them.
    view = Utils.findRequiredView(source, R.id.tvSuMbit, "method 'clickView'");
    submitView = view;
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
    // Clearing this.target before any other work is what makes a second unbind fail the null
    // check.
    RefundShopActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // The eleven fields set in the constructor are nulled here.
    target.mTvTitle = null;
    target.mRight = null;
    target.goodsList = null;
    target.tvReason = null;
    target.mRvShopIcon = null;
    target.applyReturnRemark = null;
    target.consignee = null;
    target.consigneePhone = null;
    target.consigneeAdderss = null;
    target.rlBuyAdd = null;
    target.rlAddress = null;

    // Each listener captures the activity, so all seven must be detached for the views to stop
    // referencing it.
    mRightView.setOnClickListener(null);
    mRightView = null;
    rlBuyAddView.setOnClickListener(null);
    rlBuyAddView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    textAreaView.setOnClickListener(null);
    textAreaView = null;
    actionbarLeftView.setOnClickListener(null);
    actionbarLeftView = null;
    ryReasonView.setOnClickListener(null);
    ryReasonView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
