/*
 * Binds views from NewExpressOrderDetailActivity's layout to that activity's fields using
 * ButterKnife's Utils helpers, and connects thirteen clickable views to target.clickView. The
 * constructor finds each view by id in a source view, stores it in the matching target field, and
 * for clickable views keeps a private reference and attaches a debouncing listener. unbind
 * reverses this: it clears the target fields, detaches every listener and drops the private
 * references. It can run only once per instance.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.telrovex.app.R;

/**
 * Holds the target activity and one reference for each view that received a click listener, so
 * that unbind can later detach those listeners.
 */
public class NewExpressOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value here is how a second unbind is detected.
   */
  private NewExpressOrderDetailActivity target;

  /**
   * This field and the twelve below each hold one view that got a click listener in the
   * constructor; unbind reads them back in the same set.
   */
  private View view2131296771;

  private View view2131296558;

  private View view2131298215;

  private View view2131300313;

  private View view2131297371;

  private View view2131296553;

  private View view2131297999;

  private View view2131296856;

  private View view2131296277;

  private View view2131300221;

  private View view2131298387;

  private View view2131298216;

  private View view2131296770;

  @UiThread
  public NewExpressOrderDetailActivity_ViewBinding(NewExpressOrderDetailActivity target) {
    // Uses the window's decor view as the search root, so every id below must be present somewhere
    // in the activity's current content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewExpressOrderDetailActivity_ViewBinding(final NewExpressOrderDetailActivity target,
      View source) {
    // The target is stored before any lookup, so unbind can clear the fields later.
    this.target = target;

    View view;
    // Each findRequiredViewAsType finds the view by id in source and casts it to the given class.
    // The quoted description is what the library reports when the id is missing or the type does
    // not match.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_actionbar, "field 'mTvTitle'", TextView.class);
    // The map is a 2D AMap MapView, bound like the text views.
    target.exp_map = Utils.findRequiredViewAsType(source, R.id.exp_map, "field 'exp_map'", MapView.class);
    target.goodsInfo = Utils.findRequiredViewAsType(source, R.id.goodsInfo, "field 'goodsInfo'", TextView.class);
    target.expressName = Utils.findRequiredViewAsType(source, R.id.expressName, "field 'expressName'", TextView.class);
    target.goodsEstimeateWeight = Utils.findRequiredViewAsType(source, R.id.goodsEstimeateWeight, "field 'goodsEstimeateWeight'", TextView.class);
    target.takeAddress = Utils.findRequiredViewAsType(source, R.id.takeAddress, "field 'takeAddress'", TextView.class);
    target.takeUserName = Utils.findRequiredViewAsType(source, R.id.takeUserName, "field 'takeUserName'", TextView.class);
    target.takeMobile = Utils.findRequiredViewAsType(source, R.id.takeMobile, "field 'takeMobile'", TextView.class);
    target.mainAddress = Utils.findRequiredViewAsType(source, R.id.mainAddress, "field 'mainAddress'", TextView.class);
    target.mainUserName = Utils.findRequiredViewAsType(source, R.id.mainUserName, "field 'mainUserName'", TextView.class);
    target.mainMobile = Utils.findRequiredViewAsType(source, R.id.mainMobile, "field 'mainMobile'", TextView.class);
    target.estimateAmount = Utils.findRequiredViewAsType(source, R.id.estimateAmount, "field 'estimateAmount'", TextView.class);
    target.takeTimeSlot = Utils.findRequiredViewAsType(source, R.id.takeTimeSlot, "field 'takeTimeSlot'", TextView.class);
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.totalAmount, "field 'totalAmount'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    // Views that are both a field and a click target are found once, cast for the field, and kept
    // untyped in a private reference for unbind.
    view = Utils.findRequiredView(source, R.id.copyOrder, "field 'copyOrder' and method 'clickView'");
    target.copyOrder = Utils.castView(view, R.id.copyOrder, "field 'copyOrder'", TextView.class);
    view2131296771 = view;
    // Every listener in this constructor forwards the clicked view to target.clickView. That
    // single method must tell the views apart, for example by id. The debouncing base class drops
    // rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.orderStatus, "field 'orderStatus'", TextView.class);
    target.orderTitle = Utils.findRequiredViewAsType(source, R.id.orderTitle, "field 'orderTitle'", TextView.class);
    target.callExp = Utils.findRequiredViewAsType(source, R.id.callExp, "field 'callExp'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'createTime'", TextView.class);
    // The six user_edit containers are bound as plain LinearLayouts, with no click handling.
    target.user_edit_1 = Utils.findRequiredViewAsType(source, R.id.user_edit_1, "field 'user_edit_1'", LinearLayout.class);
    target.user_edit_2 = Utils.findRequiredViewAsType(source, R.id.user_edit_2, "field 'user_edit_2'", LinearLayout.class);
    target.user_edit_3 = Utils.findRequiredViewAsType(source, R.id.user_edit_3, "field 'user_edit_3'", LinearLayout.class);
    target.user_edit_4 = Utils.findRequiredViewAsType(source, R.id.user_edit_4, "field 'user_edit_4'", LinearLayout.class);
    target.user_edit_5 = Utils.findRequiredViewAsType(source, R.id.user_edit_5, "field 'user_edit_5'", LinearLayout.class);
    target.user_edit_6 = Utils.findRequiredViewAsType(source, R.id.user_edit_6, "field 'user_edit_6'", LinearLayout.class);
    // callRider follows the same field-plus-click pattern as copyOrder.
    view = Utils.findRequiredView(source, R.id.callRider, "field 'callRider' and method 'clickView'");
    target.callRider = Utils.castView(view, R.id.callRider, "field 'callRider'", TextView.class);
    view2131296558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // noOrdeer and yesOrder both report to the same clickView.
    view = Utils.findRequiredView(source, R.id.noOrdeer, "field 'noOrdeer' and method 'clickView'");
    target.noOrdeer = Utils.castView(view, R.id.noOrdeer, "field 'noOrdeer'", TextView.class);
    view2131298215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yesOrder, "field 'yesOrder' and method 'clickView'");
    target.yesOrder = Utils.castView(view, R.id.yesOrder, "field 'yesOrder'", TextView.class);
    view2131300313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // These text and layout fields are lookup-only.
    target.orderCode = Utils.findRequiredViewAsType(source, R.id.orderCode, "field 'orderCode'", TextView.class);
    target.yugu = Utils.findRequiredViewAsType(source, R.id.yugu, "field 'yugu'", TextView.class);
    target.posthouseName = Utils.findRequiredViewAsType(source, R.id.posthouseName, "field 'posthouseName'", TextView.class);
    target.expno = Utils.findRequiredViewAsType(source, R.id.expno, "field 'expno'", TextView.class);
    target.istakeTimeSlotLy = Utils.findRequiredViewAsType(source, R.id.istakeTimeSlotLy, "field 'istakeTimeSlotLy'", LinearLayout.class);
    // From here on, the views are bound only for clicks. The target has no field for them, so the
    // private references below are the only handles on them.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    view2131297371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // callExply is a separate view from the callExp text field bound earlier; only callExply gets
    // the listener.
    view = Utils.findRequiredView(source, R.id.callExply, "method 'clickView'");
    view2131296553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // lookReson, delectOrder and viewVoucher each reach clickView the same way.
    view = Utils.findRequiredView(source, R.id.lookReson, "method 'clickView'");
    view2131297999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delectOrder, "method 'clickView'");
    view2131296856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewVoucher, "method 'clickView'");
    view2131300221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // EnterExpressBillNo and posthouseNameLy are click-only as well. The posthouseName text inside
    // the layout was bound as a field above.
    view = Utils.findRequiredView(source, R.id.EnterExpressBillNo, "method 'clickView'");
    view2131296277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.posthouseNameLy, "method 'clickView'");
    view2131298387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // noOrdeer1 is a separate view from noOrdeer and has its own listener reference.
    view = Utils.findRequiredView(source, R.id.noOrdeer1, "method 'clickView'");
    view2131298216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // copyEx is the last of the thirteen clickable views. unbind detaches its listener with the
    // others.
    view = Utils.findRequiredView(source, R.id.copyEx, "method 'clickView'");
    view2131296770 = view;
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
    NewExpressOrderDetailActivity target = this.target;
    // Calling unbind a second time throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call fails at the check above.
    this.target = null;

    // Nulling every bound field stops the activity from holding on to the views after unbind.
    target.mTvTitle = null;
    target.exp_map = null;
    target.goodsInfo = null;
    target.expressName = null;
    target.goodsEstimeateWeight = null;
    target.takeAddress = null;
    target.takeUserName = null;
    target.takeMobile = null;
    target.mainAddress = null;
    target.mainUserName = null;
    target.mainMobile = null;
    target.estimateAmount = null;
    target.takeTimeSlot = null;
    target.totalAmount = null;
    target.tvOrderNo = null;
    target.copyOrder = null;
    target.orderStatus = null;
    target.orderTitle = null;
    target.callExp = null;
    target.createTime = null;
    target.user_edit_1 = null;
    target.user_edit_2 = null;
    target.user_edit_3 = null;
    target.user_edit_4 = null;
    target.user_edit_5 = null;
    target.user_edit_6 = null;
    target.callRider = null;
    target.noOrdeer = null;
    target.yesOrder = null;
    target.orderCode = null;
    target.yugu = null;
    target.posthouseName = null;
    target.expno = null;
    target.istakeTimeSlotLy = null;

    // Each listener is removed before its reference is dropped, so none of these views can call
    // clickView on the activity afterwards.
    view2131296771.setOnClickListener(null);
    view2131296771 = null;
    view2131296558.setOnClickListener(null);
    view2131296558 = null;
    view2131298215.setOnClickListener(null);
    view2131298215 = null;
    view2131300313.setOnClickListener(null);
    view2131300313 = null;
    view2131297371.setOnClickListener(null);
    view2131297371 = null;
    view2131296553.setOnClickListener(null);
    view2131296553 = null;
    view2131297999.setOnClickListener(null);
    view2131297999 = null;
    view2131296856.setOnClickListener(null);
    view2131296856 = null;
    view2131300221.setOnClickListener(null);
    view2131300221 = null;
    view2131296277.setOnClickListener(null);
    view2131296277 = null;
    view2131298387.setOnClickListener(null);
    view2131298387 = null;
    view2131298216.setOnClickListener(null);
    view2131298216 = null;
    view2131296770.setOnClickListener(null);
    view2131296770 = null;
  }
}
