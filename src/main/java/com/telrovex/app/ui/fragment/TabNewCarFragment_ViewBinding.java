/*
 * Connects TabNewCarFragment's view fields to views found by resource id in a source hierarchy,
 * and sends clicks from eleven views to the fragment's single clickView method. unbind reverses
 * all of it. The constructor looks up each view with required-lookup helpers and stores typed
 * references in the fragment's fields. For each clickable view it also keeps its own reference, so
 * the listener can be removed later. unbind works once per binding: it clears the target reference
 * first, so a second call throws IllegalStateException. Between construction and unbind, each
 * listed view holds a listener that points back to the fragment.
 */
package com.telrovex.app.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrovex.app.R;

public class TabNewCarFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bindings; set to null by unbind, and that null is how a repeated
   * unbind is detected.
   */
  private TabNewCarFragment target;

  /**
   * Kept apart from target.gotoPrice so unbind can still reach the view to detach its click
   * listener after the fragment's field has been nulled.
   */
  private View gotoPriceView;

  private View allcheckView;

  private View editCartView;

  private View moveToFaView;

  private View leftIvView;

  /**
   * carDelect and the view references after it have no matching fragment field, so these
   * references are the only handle unbind has for removing their listeners.
   */
  private View carDelectView;

  private View shoppingCartCloseView;

  private View subCarView;

  private View addCarView;

  private View upDataCartView;

  private View allcheckTvView;

  @UiThread
  public TabNewCarFragment_ViewBinding(final TabNewCarFragment target, View source) {
    this.target = target;

    View view;
    target.typeTab = Utils.findRequiredViewAsType(source, R.id.typeTab, "field 'typeTab'", SlidingTabLayout.class);
    target.cartViewPager = Utils.findRequiredViewAsType(source, R.id.cartViewPager, "field 'cartViewPager'", ViewPager.class);
    target.carNumber = Utils.findRequiredViewAsType(source, R.id.carNumber, "field 'carNumber'", TextView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.totalPrice, "field 'totalPrice'", TextView.class);
    target.totalIntegral = Utils.findRequiredViewAsType(source, R.id.totalIntegral, "field 'totalIntegral'", TextView.class);
    // A view that both fills a field and takes clicks is found once untyped, cast for the field,
    // then stored and given a listener, so the field and the listener use the same instance.
    view = Utils.findRequiredView(source, R.id.gotoPrice, "field 'gotoPrice' and method 'clickView'");
    target.gotoPrice = Utils.castView(view, R.id.gotoPrice, "field 'gotoPrice'", TextView.class);
    gotoPriceView = view;
    // Every click handler forwards to the one clickView, so the fragment must tell views apart by
    // id. DebouncingOnClickListener drops a rapid repeat click instead of calling doClick again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.allcheck, "field 'allcheck' and method 'clickView'");
    target.allcheck = Utils.castView(view, R.id.allcheck, "field 'allcheck'", ImageView.class);
    allcheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editCart, "field 'editCart' and method 'clickView'");
    target.editCart = Utils.castView(view, R.id.editCart, "field 'editCart'", TextView.class);
    editCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.goTpOrder = Utils.findRequiredViewAsType(source, R.id.goTpOrder, "field 'goTpOrder'", LinearLayout.class);
    target.delectCart = Utils.findRequiredViewAsType(source, R.id.delectCart, "field 'delectCart'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.moveToFa, "field 'moveToFa' and method 'clickView'");
    target.moveToFa = Utils.castView(view, R.id.moveToFa, "field 'moveToFa'", TextView.class);
    moveToFaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.showSpec = Utils.findRequiredViewAsType(source, R.id.showSpec, "field 'showSpec'", RelativeLayout.class);
    target.specImage = Utils.findRequiredViewAsType(source, R.id.specImage, "field 'specImage'", ImageView.class);
    target.priceType1 = Utils.findRequiredViewAsType(source, R.id.priceType1, "field 'priceType1'", LinearLayout.class);
    target.priceType2 = Utils.findRequiredViewAsType(source, R.id.priceType2, "field 'priceType2'", LinearLayout.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.sendIngeter = Utils.findRequiredViewAsType(source, R.id.sendIngeter, "field 'sendIngeter'", TextView.class);
    target.mInteger = Utils.findRequiredViewAsType(source, R.id.mInteger, "field 'mInteger'", TextView.class);
    target.specInfo = Utils.findRequiredViewAsType(source, R.id.specInfo, "field 'specInfo'", TextView.class);
    target.lv1Ly = Utils.findRequiredViewAsType(source, R.id.lv1Ly, "field 'lv1Ly'", LinearLayout.class);
    target.lv2Ly = Utils.findRequiredViewAsType(source, R.id.lv2Ly, "field 'lv2Ly'", LinearLayout.class);
    target.lv1Rec = Utils.findRequiredViewAsType(source, R.id.lv1Rec, "field 'lv1Rec'", RecyclerView.class);
    target.lv2Rec = Utils.findRequiredViewAsType(source, R.id.lv2Rec, "field 'lv2Rec'", RecyclerView.class);
    target.markPrice = Utils.findRequiredViewAsType(source, R.id.markPrice, "field 'markPrice'", TextView.class);
    target.lv1Name = Utils.findRequiredViewAsType(source, R.id.lv1Name, "field 'lv1Name'", TextView.class);
    target.lv2Name = Utils.findRequiredViewAsType(source, R.id.lv2Name, "field 'lv2Name'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.Goodscount = Utils.findRequiredViewAsType(source, R.id.Goodscount, "field 'Goodscount'", TextView.class);
    target.showSpecly = Utils.findRequiredViewAsType(source, R.id.showSpecly, "field 'showSpecly'", LinearLayout.class);
    target.carRef = Utils.findRequiredViewAsType(source, R.id.carRef, "field 'carRef'", SmartRefreshLayout.class);
    target.noGoodsShow = Utils.findRequiredViewAsType(source, R.id.noGoodsShow, "field 'noGoodsShow'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.leftIv, "field 'leftIv' and method 'clickView'");
    target.leftIv = Utils.castView(view, R.id.leftIv, "field 'leftIv'", ImageView.class);
    leftIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // From here on, views are looked up only to attach clicks: no fragment field is assigned, and
    // the description mentions only the method.
    view = Utils.findRequiredView(source, R.id.carDelect, "method 'clickView'");
    carDelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shoppingCartClose, "method 'clickView'");
    shoppingCartCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.subCar, "method 'clickView'");
    subCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addCar, "method 'clickView'");
    addCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upDataCart, "method 'clickView'");
    upDataCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.allcheckTv, "method 'clickView'");
    allcheckTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    TabNewCarFragment target = this.target;
    // Rejects a second unbind. Nulling this.target before any other work means a second call fails
    // here even if an earlier pass threw further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields so the fragment no longer holds the views once the
    // hierarchy is gone.
    target.typeTab = null;
    target.cartViewPager = null;
    target.carNumber = null;
    target.totalPrice = null;
    target.totalIntegral = null;
    target.gotoPrice = null;
    target.allcheck = null;
    target.editCart = null;
    target.goTpOrder = null;
    target.delectCart = null;
    target.moveToFa = null;
    target.showSpec = null;
    target.specImage = null;
    target.priceType1 = null;
    target.priceType2 = null;
    target.price = null;
    target.sendIngeter = null;
    target.mInteger = null;
    target.specInfo = null;
    target.lv1Ly = null;
    target.lv2Ly = null;
    target.lv1Rec = null;
    target.lv2Rec = null;
    target.markPrice = null;
    target.lv1Name = null;
    target.lv2Name = null;
    target.count = null;
    target.Goodscount = null;
    target.showSpecly = null;
    target.carRef = null;
    target.noGoodsShow = null;
    target.leftIv = null;

    // Each listener captures the fragment, so removing it breaks the reference from the view back
    // to the fragment; the stored view reference is then dropped as well.
    gotoPriceView.setOnClickListener(null);
    gotoPriceView = null;
    allcheckView.setOnClickListener(null);
    allcheckView = null;
    editCartView.setOnClickListener(null);
    editCartView = null;
    moveToFaView.setOnClickListener(null);
    moveToFaView = null;
    leftIvView.setOnClickListener(null);
    leftIvView = null;
    carDelectView.setOnClickListener(null);
    carDelectView = null;
    shoppingCartCloseView.setOnClickListener(null);
    shoppingCartCloseView = null;
    subCarView.setOnClickListener(null);
    subCarView = null;
    addCarView.setOnClickListener(null);
    addCarView = null;
    upDataCartView.setOnClickListener(null);
    upDataCartView = null;
    allcheckTvView.setOnClickListener(null);
    allcheckTvView = null;
  }
}
