/*
 * Binds fourteen view fields of a StoreCarActivity and sends taps on three views to one clickView
 * method: the right title text, the back button and the goToPay view. Because one handler serves
 * all three taps, clickView has to tell them apart by view id. The three clickable views are kept
 * in fields so unbind can detach their listeners, which capture the activity. After that, target
 * is cleared, and a second unbind throws.
 */
package com.telrovex.app.takeaway.takeawayactivity;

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

public class StoreCarActivity_ViewBinding implements Unbinder {
  private StoreCarActivity target;

  private View mTvRightView;

  private View ivActivityActionbarLeftView;

  private View goToPayView;

  @UiThread
  public StoreCarActivity_ViewBinding(StoreCarActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreCarActivity_ViewBinding(final StoreCarActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // tv_right is both a field and a click target. It is looked up once, then cast, and the
    // description string names both uses so a missing-view error reports either one.
    View view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'clickView'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    mTvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.cartList = Utils.findRequiredViewAsType(source, R.id.cartList, "field 'cartList'", RecyclerView.class);
    // Field names and ids differ here. totalPrice1 binds to id totalPrice, while totalPrice2 binds
    // to id totalPrice2.
    target.totalPrice1 = Utils.findRequiredViewAsType(source, R.id.totalPrice, "field 'totalPrice1'", TextView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", TextView.class);
    target.getIntegral = Utils.findRequiredViewAsType(source, R.id.getIntegral, "field 'getIntegral'", TextView.class);
    target.trueName = Utils.findRequiredViewAsType(source, R.id.trueName, "field 'trueName'", TextView.class);
    target.totalPrice2 = Utils.findRequiredViewAsType(source, R.id.totalPrice2, "field 'totalPrice2'", TextView.class);
    target.packLy = Utils.findRequiredViewAsType(source, R.id.packLy, "field 'packLy'", LinearLayout.class);
    target.pack = Utils.findRequiredViewAsType(source, R.id.pack, "field 'pack'", TextView.class);
    target.manjianLy = Utils.findRequiredViewAsType(source, R.id.manjianLy, "field 'manjianLy'", LinearLayout.class);
    target.manjianTv = Utils.findRequiredViewAsType(source, R.id.manjianTv, "field 'manjianTv'", TextView.class);
    target.showTotalPrice2 = Utils.findRequiredViewAsType(source, R.id.showTotalPrice2, "field 'showTotalPrice2'", TextView.class);
    target.showgoodsPrice2 = Utils.findRequiredViewAsType(source, R.id.showgoodsPrice2, "field 'showgoodsPrice2'", TextView.class);
    // The local view variable is reused for each click target, and the member fields keep the
    // references that unbind needs.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    ivActivityActionbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goToPay, "method 'clickView'");
    goToPayView = view;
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
    StoreCarActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind throws instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvRight = null;
    target.cartList = null;
    target.totalPrice1 = null;
    target.card = null;
    target.getIntegral = null;
    target.trueName = null;
    target.totalPrice2 = null;
    target.packLy = null;
    target.pack = null;
    target.manjianLy = null;
    target.manjianTv = null;
    target.showTotalPrice2 = null;
    target.showgoodsPrice2 = null;

    // Detaching each listener drops the anonymous listener's reference to the activity before the
    // view fields are cleared.
    mTvRightView.setOnClickListener(null);
    mTvRightView = null;
    ivActivityActionbarLeftView.setOnClickListener(null);
    ivActivityActionbarLeftView = null;
    goToPayView.setOnClickListener(null);
    goToPayView = null;
  }
}
