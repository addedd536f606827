/*
 * Wires every view that NewStoreDetailActivity needs from its layout into the activity's fields,
 * and routes taps on 16 of those views to the activity's single clickView(View) handler. The
 * constructor looks each id up in a root view, casts it to the field's type, and for clickable
 * views also keeps the view in a private field of this class. unbind() reverses all of it: it
 * nulls the 48 activity fields, removes each click listener and drops the kept views. A binding
 * can be unbound only once; a second unbind() throws.
 */
package com.telrovex.app.takeaway.takeawayactivity;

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

import com.telrovex.app.R;
import com.telrovex.app.view.AutoTagLayout;

/**
 * Implements Unbinder so the activity can hold this object and call unbind() when its views go
 * away.
 */
public class NewStoreDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(), so a null value marks a binding that has
   * already been cleared.
   */
  private NewStoreDetailActivity target;

  /**
   * These 16 fields exist only so unbind() can reach each view that got a click listener,
   * including the seven with no matching field on the activity.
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
   * Uses the window's decor view as the search root, so the activity must have set its content
   * view before this runs or the required lookups fail.
   */
  @UiThread
  public NewStoreDetailActivity_ViewBinding(NewStoreDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view that contains the listed ids; each lookup throws if its id is
   * missing or the view is not the expected type, so a layout change that removes or retypes one
   * of these views fails here at bind time.
   */
  @UiThread
  public NewStoreDetailActivity_ViewBinding(final NewStoreDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the raw view between the lookup, the cast into the
    // activity field, and the listener hookup.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one call; the quoted text only feeds
    // the error message when the view is absent or of the wrong class.
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    // Views that are both fields and click targets are found first as plain views, so the same
    // instance can be cast for the field, stored here and given a listener.
    view = Utils.findRequiredView(source, R.id.trueName, "field 'trueName' and method 'clickView'");
    target.trueName = Utils.castView(view, R.id.trueName, "field 'trueName'", TextView.class);
    trueNameView = view;
    // The anonymous listener captures the final target, which is why unbind() must remove it;
    // DebouncingOnClickListener also drops further taps until the current one has been handled on
    // the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same clickView, so the activity has to tell
        // sources apart by the view's id.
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
    // The plain-field bindings from here on need no listener and are not kept locally; unbind()
    // only has to null them on the activity.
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
    target.mainRelay = Utils.findRequiredViewAsType(source, R.id.mainRelay, "field 'mainRelay'", RelativeLayout.class);
    // The coupon tag layout is the app's own AutoTagLayout class, so the type check here is
    // against that class and not a framework widget.
    target.atagCouponLabel = Utils.findRequiredViewAsType(source, R.id.atag_coupon_label, "field 'atagCouponLabel'", AutoTagLayout.class);
    // The resource id uses underscores while the field is camel case; the description string names
    // the field, not the id.
    view = Utils.findRequiredView(source, R.id.ll_coupon_label, "field 'llCouponLabel' and method 'clickView'");
    target.llCouponLabel = Utils.castView(view, R.id.ll_coupon_label, "field 'llCouponLabel'", LinearLayout.class);
    llCouponLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // These four container fields keep their names as declared on the activity, including the
    // underscores in search_bg and search_bar22.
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
    // The ids showAllTotalPrice2 and showAllgoodsPrice2 are bound to fields without the trailing
    // 2, so renaming either side needs the other kept in step.
    target.showAllTotalPrice = Utils.findRequiredViewAsType(source, R.id.showAllTotalPrice2, "field 'showAllTotalPrice'", TextView.class);
    target.showAllgoodsPrice = Utils.findRequiredViewAsType(source, R.id.showAllgoodsPrice2, "field 'showAllgoodsPrice'", TextView.class);
    target.subsend = Utils.findRequiredViewAsType(source, R.id.subsend, "field 'subsend'", TextView.class);
    target.llNotity = Utils.findRequiredViewAsType(source, R.id.ll_notity, "field 'llNotity'", LinearLayout.class);
    target.tvMarquee = Utils.findRequiredViewAsType(source, R.id.tv_marquee, "field 'tvMarquee'", TextView.class);
    target.newAppBarLayout = Utils.findRequiredViewAsType(source, R.id.newAppBarLayout, "field 'newAppBarLayout'", AppBarLayout.class);
    // From here to the end, the views are click targets only: the activity has no field for them,
    // so only the kept reference and the listener tie them to this binding.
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
    // Last lookup; by this point all 16 listener fields are non-null, which unbind() relies on
    // when it clears them without null checks.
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
    // Reads the target into a local and clears the field before any other work, so a second call
    // hits the check below and throws instead of clearing twice.
    NewStoreDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same 48 fields the constructor assigned, so the activity holds no view references
    // after unbinding.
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
    target.llNotity = null;
    target.tvMarquee = null;
    target.newAppBarLayout = null;

    // Removing each listener breaks the link from the view back to the activity held by the
    // anonymous listener, then the kept view is dropped so this object holds no views either.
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
