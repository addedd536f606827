/*
 * Binds a ReturnOrderDetailActivity to the views in its layout. The constructor looks up each
 * required view by resource id and stores it in the matching activity field. It also gives seven
 * of those views a debounced click listener, and every listener forwards the tap to the activity's
 * clickView method. The views that get a listener are also kept in this object's own fields so
 * that unbind can later detach the listeners. unbind clears the activity fields and the listeners,
 * and only one unbind is allowed per binding.
 */
package com.telrovex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class ReturnOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets this to null, and that null is how a second
   * unbind call is detected.
   */
  private ReturnOrderDetailActivity target;

  /**
   * Kept only so unbind can remove this view's click listener. The activity holds the same view
   * through its amendmentApplication field, which is cleared separately.
   */
  private View amendmentApplicationView;

  private View cancellAtionView;

  private View callPayerView;

  private View logisticsLyView;

  private View viewLogisticsView;

  private View returnConfirmReceiptView;

  private View actionbarLeftView;

  @UiThread
  public ReturnOrderDetailActivity_ViewBinding(ReturnOrderDetailActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity window. The content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnOrderDetailActivity_ViewBinding(final ReturnOrderDetailActivity target,
      View source) {
    this.target = target;

    // A scratch variable reused for each clickable view. Each view is found once, cast for its
    // activity field, cached here for unbind, and then given a listener.
    View view;
    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class. The quoted text names the field in that error message.
    target.returnStatus = Utils.findRequiredViewAsType(source, R.id.returnStatus, "field 'returnStatus'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.applyReturnTime = Utils.findRequiredViewAsType(source, R.id.applyReturnTime, "field 'applyReturnTime'", TextView.class);
    target.shoppingGoodsCartlistSize = Utils.findRequiredViewAsType(source, R.id.shoppingGoodsCartlistSize, "field 'shoppingGoodsCartlistSize'", TextView.class);
    target.applyReturnMoney = Utils.findRequiredViewAsType(source, R.id.applyReturnMoney, "field 'applyReturnMoney'", TextView.class);
    target.applyReturnIntegral = Utils.findRequiredViewAsType(source, R.id.applyReturnIntegral, "field 'applyReturnIntegral'", TextView.class);
    target.applyReturnFreight = Utils.findRequiredViewAsType(source, R.id.applyReturnFreight, "field 'applyReturnFreight'", TextView.class);
    target.applyReturnRemark = Utils.findRequiredViewAsType(source, R.id.applyReturnRemark, "field 'applyReturnRemark'", TextView.class);
    target.applyReturnRemark2 = Utils.findRequiredViewAsType(source, R.id.applyReturnRemark2, "field 'applyReturnRemark2'", TextView.class);
    target.applyReturnImages = Utils.findRequiredViewAsType(source, R.id.applyReturnImages, "field 'applyReturnImages'", RecyclerView.class);
    target.goodsList = Utils.findRequiredViewAsType(source, R.id.goodsList, "field 'goodsList'", RecyclerView.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rlAddress, "field 'rlAddress'", LinearLayout.class);
    target.consignee = Utils.findRequiredViewAsType(source, R.id.consignee, "field 'consignee'", TextView.class);
    target.consigneePhone = Utils.findRequiredViewAsType(source, R.id.consigneePhone, "field 'consigneePhone'", TextView.class);
    target.consigneeAdderss = Utils.findRequiredViewAsType(source, R.id.consigneeAdderss, "field 'consigneeAdderss'", TextView.class);
    // The view is first found untyped so that one reference serves the typed field, the listener
    // cache and the listener itself. The description names both the field and clickView for any
    // error message.
    view = Utils.findRequiredView(source, R.id.amendmentApplication, "field 'amendmentApplication' and method 'clickView'");
    target.amendmentApplication = Utils.castView(view, R.id.amendmentApplication, "field 'amendmentApplication'", TextView.class);
    amendmentApplicationView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until a re-enable it posts
    // after the first click runs, so a rapid double tap reaches clickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same clickView with the tapped view, so the activity has to
        // tell the taps apart by that view's id.
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancellAtion, "field 'cancellAtion' and method 'clickView'");
    target.cancellAtion = Utils.castView(view, R.id.cancellAtion, "field 'cancellAtion'", TextView.class);
    cancellAtionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.callPayer, "field 'callPayer' and method 'clickView'");
    target.callPayer = Utils.castView(view, R.id.callPayer, "field 'callPayer'", TextView.class);
    callPayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.resonText = Utils.findRequiredViewAsType(source, R.id.resonText, "field 'resonText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.logisticsLy, "field 'logisticsLy' and method 'clickView'");
    target.logisticsLy = Utils.castView(view, R.id.logisticsLy, "field 'logisticsLy'", LinearLayout.class);
    logisticsLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.logisticsTv = Utils.findRequiredViewAsType(source, R.id.logisticsTv, "field 'logisticsTv'", TextView.class);
    target.applyReturnMoneyLy = Utils.findRequiredViewAsType(source, R.id.applyReturnMoneyLy, "field 'applyReturnMoneyLy'", LinearLayout.class);
    target.applyReturnIntegralLy = Utils.findRequiredViewAsType(source, R.id.applyReturnIntegralLy, "field 'applyReturnIntegralLy'", LinearLayout.class);
    target.applyReturnFreightLy = Utils.findRequiredViewAsType(source, R.id.applyReturnFreightLy, "field 'applyReturnFreightLy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.viewLogistics, "field 'viewLogistics' and method 'clickView'");
    target.viewLogistics = Utils.castView(view, R.id.viewLogistics, "field 'viewLogistics'", TextView.class);
    viewLogisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.returnConfirmReceipt, "field 'returnConfirmReceipt' and method 'clickView'");
    target.returnConfirmReceipt = Utils.castView(view, R.id.returnConfirmReceipt, "field 'returnConfirmReceipt'", TextView.class);
    returnConfirmReceiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The action-bar-left view is bound only for its click and fills no activity field, so unbind
    // has only its listener to clear.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    actionbarLeftView = view;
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
    ReturnOrderDetailActivity target = this.target;
    // Reading target before nulling it lets a second unbind be detected. The first call sets the
    // field to null, so any later call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each activity field drops the activity's references to the view tree after
    // unbinding.
    target.returnStatus = null;
    target.mTvTitle = null;
    target.applyReturnTime = null;
    target.shoppingGoodsCartlistSize = null;
    target.applyReturnMoney = null;
    target.applyReturnIntegral = null;
    target.applyReturnFreight = null;
    target.applyReturnRemark = null;
    target.applyReturnRemark2 = null;
    target.applyReturnImages = null;
    target.goodsList = null;
    target.rlAddress = null;
    target.consignee = null;
    target.consigneePhone = null;
    target.consigneeAdderss = null;
    target.amendmentApplication = null;
    target.cancellAtion = null;
    target.callPayer = null;
    target.resonText = null;
    target.logisticsLy = null;
    target.logisticsTv = null;
    target.applyReturnMoneyLy = null;
    target.applyReturnIntegralLy = null;
    target.applyReturnFreightLy = null;
    target.viewLogistics = null;
    target.returnConfirmReceipt = null;

    // Removing each listener drops the anonymous listener object, which holds the target reference
    // captured by the constructor; the cached view is then nulled as well.
    amendmentApplicationView.setOnClickListener(null);
    amendmentApplicationView = null;
    cancellAtionView.setOnClickListener(null);
    cancellAtionView = null;
    callPayerView.setOnClickListener(null);
    callPayerView = null;
    logisticsLyView.setOnClickListener(null);
    logisticsLyView = null;
    viewLogisticsView.setOnClickListener(null);
    viewLogisticsView = null;
    returnConfirmReceiptView.setOnClickListener(null);
    returnConfirmReceiptView = null;
    actionbarLeftView.setOnClickListener(null);
    actionbarLeftView = null;
  }
}
