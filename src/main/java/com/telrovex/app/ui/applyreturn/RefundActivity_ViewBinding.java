/*
 * Connects a RefundActivity to its layout. Fifteen views go into activity fields: text views, edit
 * texts, recycler views and layouts. Seven views get debounced click listeners that all call
 * clickView, and three of them (mRight, showRuleDialog, textArea) are also stored as fields.
 * unbind clears every field, detaches all seven listeners and drops this binding's own references.
 * Calling unbind a second time throws.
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

public class RefundActivity_ViewBinding implements Unbinder {
  /**
   * Target activity. It is nulled by unbind, which doubles as the already-unbound marker.
   */
  private RefundActivity target;

  /**
   * This and the other private View fields below exist only so unbind can reach every click
   * source, including those with no activity field.
   */
  private View mRightView;

  private View showRuleDialogView;

  private View textAreaView;

  private View actionbarLeftView;

  private View ryReasonView;

  private View lyGoodsStateView;

  private View submitView;

  @UiThread
  public RefundActivity_ViewBinding(RefundActivity target) {
    // The decor view is the search root, so this must be called after setContentView. Otherwise
    // the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundActivity_ViewBinding(final RefundActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_actionbar_title, "field 'mTvTitle'", TextView.class);
    // A view that is both a field and a click source is looked up once and then cast, so the field
    // and the listener refer to the same instance. The description names both uses for the error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_common_actionbar_right, "field 'mRight' and method 'clickView'");
    // castView throws IllegalStateException if the found view is not a TextView.
    target.mRight = Utils.castView(view, R.id.tv_common_actionbar_right, "field 'mRight'", TextView.class);
    mRightView = view;
    // The debouncing listener ignores clicks until the re-enable step posted by the last accepted
    // click runs. The flag is shared across all such listeners, so rapid taps on two different
    // views yield one clickView call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click source forwards the clicked view to the same clickView, which must tell them
        // apart through that view, for example by id.
        target.clickView(p0);
      }
    });
    target.goodsList = Utils.findRequiredViewAsType(source, R.id.goodsList, "field 'goodsList'", RecyclerView.class);
    target.goodsType1 = Utils.findRequiredViewAsType(source, R.id.goodsType1, "field 'goodsType1'", LinearLayout.class);
    target.goodsType2 = Utils.findRequiredViewAsType(source, R.id.goodsType2, "field 'goodsType2'", LinearLayout.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tvReason, "field 'tvReason'", TextView.class);
    target.tvGoodsState = Utils.findRequiredViewAsType(source, R.id.tvGoodsState, "field 'tvGoodsState'", TextView.class);
    target.mRvShopIcon = Utils.findRequiredViewAsType(source, R.id.rv_addbusiness_shopIcon, "field 'mRvShopIcon'", RecyclerView.class);
    // The four return-detail inputs are bound as EditText. A layout view of any other class makes
    // castView throw here.
    target.applyReturnMoney = Utils.findRequiredViewAsType(source, R.id.applyReturnMoney, "field 'applyReturnMoney'", EditText.class);
    target.applyReturnPost = Utils.findRequiredViewAsType(source, R.id.applyReturnPost, "field 'applyReturnPost'", EditText.class);
    target.applyReturnIntegral = Utils.findRequiredViewAsType(source, R.id.applyReturnIntegral, "field 'applyReturnIntegral'", EditText.class);
    target.applyReturnRemark = Utils.findRequiredViewAsType(source, R.id.applyReturnRemark, "field 'applyReturnRemark'", EditText.class);
    target.subQ = Utils.findRequiredViewAsType(source, R.id.subQ, "field 'subQ'", TextView.class);
    view = Utils.findRequiredView(source, R.id.showRuleDialog, "field 'showRuleDialog' and method 'clickView'");
    target.showRuleDialog = Utils.castView(view, R.id.showRuleDialog, "field 'showRuleDialog'", ImageView.class);
    showRuleDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // textArea is stored as a LinearLayout field and also made clickable, the same way as
    // showRuleDialog above.
    view = Utils.findRequiredView(source, R.id.textArea, "field 'textArea' and method 'clickView'");
    target.textArea = Utils.castView(view, R.id.textArea, "field 'textArea'", LinearLayout.class);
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
    // The view with id tvSuMbit is held in submitView. A lookup failure anywhere in this
    // constructor throws after earlier listeners are already attached, and no binding is returned
    // to unbind them.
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
    // Reading into a local and nulling this.target before any other work is what makes the guard
    // above reject a repeated call.
    RefundActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Every field the constructor assigned is nulled, including the three that also carry
    // listeners.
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
    target.textArea = null;

    // All seven click sources are detached here. Each listener captures the activity, so a source
    // missed in this list would keep it reachable.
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
