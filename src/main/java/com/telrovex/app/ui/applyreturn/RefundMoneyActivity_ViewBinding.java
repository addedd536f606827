/*
 * Connects a RefundMoneyActivity to its layout. The constructor fills fourteen activity fields
 * with title, reason, goods-state and amount views, two recycler views and a rule icon. It then
 * wires seven views to debounced listeners that all call the activity's clickView. mRight and
 * showRuleDialog are both fields and click sources, while textArea is clickable only. unbind nulls
 * the fields, detaches the seven listeners and refuses a second call.
 */
package com.telrovex.app.ui.applyreturn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class RefundMoneyActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that marks the binding as spent.
   */
  private RefundMoneyActivity target;

  /**
   * These private View fields keep click sources reachable for unbind, which must clear each
   * listener.
   */
  private View mRightView;

  private View showRuleDialogView;

  private View textAreaView;

  private View actionbarLeftView;

  private View ryReasonView;

  private View lyGoodsStateView;

  private View submitView;

  @UiThread
  public RefundMoneyActivity_ViewBinding(RefundMoneyActivity target) {
    // Searches the window's decor view, so the content view must already be set or the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundMoneyActivity_ViewBinding(final RefundMoneyActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_actionbar_title, "field 'mTvTitle'", TextView.class);
    // Looked up once and cast below, so the mRight field and the listener share one view. The
    // description covers both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_common_actionbar_right, "field 'mRight' and method 'clickView'");
    target.mRight = Utils.castView(view, R.id.tv_common_actionbar_right, "field 'mRight'", TextView.class);
    mRightView = view;
    // Debouncing drops clicks until the re-enable step posted by the last accepted one has run. It
    // is shared by all such listeners, so near-simultaneous taps on different views produce one
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same clickView with the tapped view, so
        // clickView has to dispatch on that view, for example by id.
        target.clickView(p0);
      }
    });
    target.goodsList = Utils.findRequiredViewAsType(source, R.id.goodsList, "field 'goodsList'", RecyclerView.class);
    target.goodsType1 = Utils.findRequiredViewAsType(source, R.id.goodsType1, "field 'goodsType1'", LinearLayout.class);
    target.goodsType2 = Utils.findRequiredViewAsType(source, R.id.goodsType2, "field 'goodsType2'", LinearLayout.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tvReason, "field 'tvReason'", TextView.class);
    target.tvGoodsState = Utils.findRequiredViewAsType(source, R.id.tvGoodsState, "field 'tvGoodsState'", TextView.class);
    target.mRvShopIcon = Utils.findRequiredViewAsType(source, R.id.rv_addbusiness_shopIcon, "field 'mRvShopIcon'", RecyclerView.class);
    // The amount, post, integral and remark inputs must be EditText in the layout, or castView
    // throws IllegalStateException.
    target.applyReturnMoney = Utils.findRequiredViewAsType(source, R.id.applyReturnMoney, "field 'applyReturnMoney'", EditText.class);
    target.applyReturnPost = Utils.findRequiredViewAsType(source, R.id.applyReturnPost, "field 'applyReturnPost'", EditText.class);
    target.applyReturnIntegral = Utils.findRequiredViewAsType(source, R.id.applyReturnIntegral, "field 'applyReturnIntegral'", EditText.class);
    target.applyReturnRemark = Utils.findRequiredViewAsType(source, R.id.applyReturnRemark, "field 'applyReturnRemark'", EditText.class);
    target.subQ = Utils.findRequiredViewAsType(source, R.id.subQ, "field 'subQ'", TextView.class);
    view = Utils.findRequiredView(source, R.id.showRuleDialog, "field 'showRuleDialog' and method 'clickView'");
    // showRuleDialog must be an ImageView; any other class makes this cast throw.
    target.showRuleDialog = Utils.castView(view, R.id.showRuleDialog, "field 'showRuleDialog'", ImageView.class);
    showRuleDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // textArea is bound only for its click and gets no activity field. unbind therefore clears its
    // listener but has nothing on the activity to null.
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
    view = Utils.findRequiredView(source, R.id.lyGoodsState, "method 'clickView'");
    lyGoodsStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The id tvSuMbit feeds submitView. If this lookup throws, the six listeners above stay
    // attached, because no binding is returned that could unbind them.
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
    // The local copy lets the fields be cleared after this.target is nulled. Nulling it first
    // makes a repeated unbind throw at the check.
    RefundMoneyActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Fourteen fields are cleared, matching the fourteen assignments in the constructor. textArea
    // is not among them.
    target.mTvTitle = null;
    target.mRight = null;
    target.goodsList = null;
    target.goodsType1 = null;
    target.goodsType2 = null;
    target.tvReason = null;
    target.tvGoodsState = null;
    target.mRvShopIcon = null;
    target.applyReturnMoney = null;
    target.applyReturnPost = null;
    target.applyReturnIntegral = null;
    target.applyReturnRemark = null;
    target.subQ = null;
    target.showRuleDialog = null;

    // Each anonymous listener holds target. Detaching all seven stops the views from keeping the
    // activity alive after unbind.
    mRightView.setOnClickListener(null);
    mRightView = null;
    showRuleDialogView.setOnClickListener(null);
    showRuleDialogView = null;
    textAreaView.setOnClickListener(null);
    textAreaView = null;
    actionbarLeftView.setOnClickListener(null);
    actionbarLeftView = null;
    ryReasonView.setOnClickListener(null);
    ryReasonView = null;
    lyGoodsStateView.setOnClickListener(null);
    lyGoodsStateView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
