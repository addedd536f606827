/*
 * Binds the views of a store detail screen onto fields of NewStoreDetailActivity and routes clicks
 * on sixteen views to its single clickView method, then undoes all of it on unbind. The
 * constructor looks each view up by resource id inside a source view and casts it to the field's
 * declared type. For clickable views it also installs a debouncing click listener and keeps the
 * view in a private field. Those private fields exist so unbind can detach the listeners later.
 * After one unbind the instance holds no references to the activity or its views.
 */
package com.telrovex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.telrovex.app.R;
import com.telrovex.app.view.AutoTagLayout;

/**
 * The target field is the only marker of bound state: it is non-null between construction and
 * unbind, and null afterwards.
 */
public class NewStoreDetailActivity_ViewBinding implements Unbinder {
  private NewStoreDetailActivity target;

  /**
   * Each view that gets a click listener is kept here rather than read back from the activity.
   * Several of them, from backimage onward, have no activity field at all, and unbind clears the
   * activity fields before it detaches listeners.
   */
  private View trueNameView;

  private View storeAreaView;

  private View photoUrlView;

  private View getGoodsImageView;

  private View goBuyView;

  private View payButtonView;

  private View llCouponLabelView;

  private View navCollectView;

  private View collectTvView;

  private View backimageView;

  private View navShareView;

  private View navSearchView;

  private View gotoFindView;

  private View backc2View;

  private View scrollSearch2View;

  private View navShare3View;

  /**
   * Convenience form for an activity that searches the whole window from the decor view, so the
   * content view must already be set or every required lookup fails.
   */
  @UiThread
  public NewStoreDetailActivity_ViewBinding(NewStoreDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed order and stop at the first failure. findRequiredView throws when an id
   * is absent from source, and the cast helpers throw when a view is not of the requested class. A
   * layout change that drops or retypes any of these ids therefore breaks construction. The quoted
   * strings name the field or method in those error messages.
   */
  @UiThread
  public NewStoreDetailActivity_ViewBinding(final NewStoreDetailActivity target,
      View source) {
    this.target = target;

    // One scratch variable is reused for each clickable view so that the same looked-up instance
    // can be cast into the activity field, saved for unbind and given a listener.
    View view;
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.trueName, "field 'trueName' and method 'clickView'");
    target.trueName = Utils.castView(view, R.id.trueName, "field 'trueName'", TextView.class);
    trueNameView = view;
    // The listener captures the final target parameter rather than this.target, so it keeps
    // reaching the activity until unbind removes it. DebouncingOnClickListener drops any click
    // that arrives before a runnable it posts to the view has run. Its flag is static, so one
    // click briefly blocks clicks on every bound view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same handler with itself as the argument, so clickView
        // must branch on the view's id.
        target.clickView(p0);
      }
    });
    target.backCard = Utils.findRequiredViewAsType(source, R.id.backCard, "field 'backCard'", TextView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", TextView.class);
    target.ecSalt = Utils.findRequiredViewAsType(source, R.id.ecSalt, "field 'ecSalt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.storeArea, "field 'storeArea' and method 'clickView'");
    target.storeArea = Utils.castView(view, R.id.storeArea, "field 'storeArea'", TextView.class);
    storeAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.totalSales = Utils.findRequiredViewAsType(source, R.id.totalSales, "field 'totalSales'", TextView.class);
    view = Utils.findRequiredView(source, R.id.photoUrl, "field 'photoUrl' and method 'clickView'");
    target.photoUrl = Utils.castView(view, R.id.photoUrl, "field 'photoUrl'", ImageView.class);
    photoUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.recommendListly = Utils.findRequiredViewAsType(source, R.id.recommendListly, "field 'recommendListly'", LinearLayout.class);
    target.recommendList = Utils.findRequiredViewAsType(source, R.id.recommendList, "field 'recommendList'", RecyclerView.class);
    target.goodsType = Utils.findRequiredViewAsType(source, R.id.goodsType, "field 'goodsType'", RecyclerView.class);
    target.goodsList = Utils.findRequiredViewAsType(source, R.id.goodsList, "field 'goodsList'", RecyclerView.class);
    target.goodsTypeNamefloat = Utils.findRequiredViewAsType(source, R.id.goodsTypeNamefloat, "field 'goodsTypeNamefloat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.getGoodsImage, "field 'getGoodsImage' and method 'clickView'");
    target.getGoodsImage = Utils.castView(view, R.id.getGoodsImage, "field 'getGoodsImage'", ImageView.class);
    getGoodsImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.catTip = Utils.findRequiredViewAsType(source, R.id.catTip, "field 'catTip'", TextView.class);
    target.allTotalPrice = Utils.findRequiredViewAsType(source, R.id.allTotalPrice, "field 'allTotalPrice'", TextView.class);
    target.sendIntegral = Utils.findRequiredViewAsType(source, R.id.sendIntegral, "field 'sendIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goBuy, "field 'goBuy' and method 'clickView'");
    target.goBuy = Utils.castView(view, R.id.goBuy, "field 'goBuy'", TextView.class);
    goBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payButton, "field 'payButton' and method 'clickView'");
    target.payButton = Utils.castView(view, R.id.payButton, "field 'payButton'", ImageView.class);
    payButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.stringSong = Utils.findRequiredViewAsType(source, R.id.stringSong, "field 'stringSong'", TextView.class);
    target.noDataLy = Utils.findRequiredViewAsType(source, R.id.noDataLy, "field 'noDataLy'", RelativeLayout.class);
    target.goodsAndClassList = Utils.findRequiredViewAsType(source, R.id.goodsAndClassList, "field 'goodsAndClassList'", RelativeLayout.class);
    target.dataList = Utils.findRequiredViewAsType(source, R.id.dataList, "field 'dataList'", LinearLayout.class);
    target.lottie_likeanim = Utils.findRequiredViewAsType(source, R.id.lottie_likeanim, "field 'lottie_likeanim'", LottieAnimationView.class);
    target.lottie_likeanim_ly = Utils.findRequiredViewAsType(source, R.id.lottie_likeanim_ly, "field 'lottie_likeanim_ly'", LinearLayout.class);
    target.mainRelay = Utils.findRequiredViewAsType(source, R.id.mainRelay, "field 'mainRelay'", RelativeLayout.class);
    target.atagCouponLabel = Utils.findRequiredViewAsType(source, R.id.atag_coupon_label, "field 'atagCouponLabel'", AutoTagLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_coupon_label, "field 'llCouponLabel' and method 'clickView'");
    target.llCouponLabel = Utils.castView(view, R.id.ll_coupon_label, "field 'llCouponLabel'", LinearLayout.class);
    llCouponLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.scallc = Utils.findRequiredViewAsType(source, R.id.scallc, "field 'scallc'", RelativeLayout.class);
    target.allsearch = Utils.findRequiredViewAsType(source, R.id.allsearch, "field 'allsearch'", LinearLayout.class);
    target.search_bg = Utils.findRequiredViewAsType(source, R.id.search_bg, "field 'search_bg'", LinearLayout.class);
    target.search_bar22 = Utils.findRequiredViewAsType(source, R.id.search_bar22, "field 'search_bar22'", LinearLayout.class);
    target.activityList = Utils.findRequiredViewAsType(source, R.id.activityList, "field 'activityList'", RecyclerView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    view = Utils.findRequiredView(source, R.id.navCollect, "field 'navCollect' and method 'clickView'");
    target.navCollect = Utils.castView(view, R.id.navCollect, "field 'navCollect'", ImageView.class);
    navCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collectTv, "field 'collectTv' and method 'clickView'");
    target.collectTv = Utils.castView(view, R.id.collectTv, "field 'collectTv'", TextView.class);
    collectTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.fullmoneyLy = Utils.findRequiredViewAsType(source, R.id.fullmoneyLy, "field 'fullmoneyLy'", LinearLayout.class);
    target.fulltitle1 = Utils.findRequiredViewAsType(source, R.id.fulltitle1, "field 'fulltitle1'", TextView.class);
    target.fulltitle2 = Utils.findRequiredViewAsType(source, R.id.fulltitle2, "field 'fulltitle2'", TextView.class);
    target.fulltitle3 = Utils.findRequiredViewAsType(source, R.id.fulltitle3, "field 'fulltitle3'", TextView.class);
    target.fulltitle4 = Utils.findRequiredViewAsType(source, R.id.fulltitle4, "field 'fulltitle4'", TextView.class);
    target.ivBackCard = Utils.findRequiredViewAsType(source, R.id.ivBackCard, "field 'ivBackCard'", ImageView.class);
    // Field names and ids differ here: showAllTotalPrice and showAllgoodsPrice bind ids ending in
    // 2. Renaming either id means changing these lookups.
    target.showAllTotalPrice = Utils.findRequiredViewAsType(source, R.id.showAllTotalPrice2, "field 'showAllTotalPrice'", TextView.class);
    target.showAllgoodsPrice = Utils.findRequiredViewAsType(source, R.id.showAllgoodsPrice2, "field 'showAllgoodsPrice'", TextView.class);
    target.subsend = Utils.findRequiredViewAsType(source, R.id.subsend, "field 'subsend'", TextView.class);
    // From here on, views are looked up only for their click handler. The private field is the
    // sole reference this class keeps to each one, and any lookup error names only the method.
    view = Utils.findRequiredView(source, R.id.backimage, "method 'clickView'");
    backimageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.navShare, "method 'clickView'");
    navShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.navSearch, "method 'clickView'");
    navSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoFind, "method 'clickView'");
    gotoFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backc2, "method 'clickView'");
    backc2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scrollSearch2, "method 'clickView'");
    scrollSearch2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.navShare3, "method 'clickView'");
    navShare3View = view;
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
    NewStoreDetailActivity target = this.target;
    // A second call fails fast instead of dereferencing private fields that have already been
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the per-field work, so the instance counts as unbound even if a later step
    // throws.
    this.target = null;

    // With these fields nulled the activity no longer holds the views, and any later use of them
    // from the activity fails with a null pointer.
    target.appbar = null;
    target.toolbar = null;
    target.ivBg = null;
    target.trueName = null;
    target.backCard = null;
    target.card = null;
    target.ecSalt = null;
    target.storeArea = null;
    target.totalSales = null;
    target.photoUrl = null;
    target.recommendListly = null;
    target.recommendList = null;
    target.goodsType = null;
    target.goodsList = null;
    target.goodsTypeNamefloat = null;
    target.getGoodsImage = null;
    target.catTip = null;
    target.allTotalPrice = null;
    target.sendIntegral = null;
    target.goBuy = null;
    target.payButton = null;
    target.stringSong = null;
    target.noDataLy = null;
    target.goodsAndClassList = null;
    target.dataList = null;
    target.lottie_likeanim = null;
    target.lottie_likeanim_ly = null;
    target.mainRelay = null;
    target.atagCouponLabel = null;
    target.llCouponLabel = null;
    target.scallc = null;
    target.allsearch = null;
    target.search_bg = null;
    target.search_bar22 = null;
    target.activityList = null;
    target.description = null;
    target.navCollect = null;
    target.collectTv = null;
    target.fullmoneyLy = null;
    target.fulltitle1 = null;
    target.fulltitle2 = null;
    target.fulltitle3 = null;
    target.fulltitle4 = null;
    target.ivBackCard = null;
    target.showAllTotalPrice = null;
    target.showAllgoodsPrice = null;
    target.subsend = null;

    // Clearing each listener drops the anonymous listener and the activity reference it captured.
    // The order of these pairs does not matter because each touches only its own view.
    trueNameView.setOnClickListener(null);
    trueNameView = null;
    storeAreaView.setOnClickListener(null);
    storeAreaView = null;
    photoUrlView.setOnClickListener(null);
    photoUrlView = null;
    getGoodsImageView.setOnClickListener(null);
    getGoodsImageView = null;
    goBuyView.setOnClickListener(null);
    goBuyView = null;
    payButtonView.setOnClickListener(null);
    payButtonView = null;
    llCouponLabelView.setOnClickListener(null);
    llCouponLabelView = null;
    navCollectView.setOnClickListener(null);
    navCollectView = null;
    collectTvView.setOnClickListener(null);
    collectTvView = null;
    backimageView.setOnClickListener(null);
    backimageView = null;
    navShareView.setOnClickListener(null);
    navShareView = null;
    navSearchView.setOnClickListener(null);
    navSearchView = null;
    gotoFindView.setOnClickListener(null);
    gotoFindView = null;
    backc2View.setOnClickListener(null);
    backc2View = null;
    scrollSearch2View.setOnClickListener(null);
    scrollSearch2View = null;
    navShare3View.setOnClickListener(null);
    navShare3View = null;
  }
}
