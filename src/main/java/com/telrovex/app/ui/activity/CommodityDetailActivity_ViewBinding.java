/*
 * Binds the commodity detail screen's views to fields of CommodityDetailActivity, routes clicks on
 * fifteen views to its clickView method, and copies seven string resources into its fields. The
 * constructor looks up every view under the given source view. Most lookups go through
 * ButterKnife's Utils and throw when the id is absent; five click targets are looked up with
 * findViewById and may be missing. Each click target is kept in a private field so unbind can
 * later remove its listener. unbind may run only once per binding, and afterwards the activity's
 * view fields are null.
 */
package com.telrovex.app.ui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrovex.app.R;

public class CommodityDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. The constructor sets it and unbind nulls it, and unbind uses that
   * null to reject a second call.
   */
  private CommodityDetailActivity target;

  /**
   * Each View field from here on holds a click target so unbind can detach its listener. The first
   * ten are always set by the constructor; the last five stay null when their id is absent from
   * the layout.
   */
  private View llAddCartView;

  private View tvAddCartView;

  private View tvBuyView;

  private View llDetailServiceView;

  private View purLyView;

  private View tvDetailUpvipView;

  private View ivRight2View;

  private View lySelectedListView;

  private View purShowGoodsView;

  private View mIvTopView;

  private View ivDetailActionbarLeftView;

  private View ivDetailActionbarRightView;

  private View llDetailCollectionView;

  private View ivDetailActionbarShareView;

  private View llDetailService5View;

  @UiThread
  public CommodityDetailActivity_ViewBinding(CommodityDetailActivity target) {
    // Uses the window's decor view as the lookup root, so ids are searched across the whole
    // activity window. This must run after the content view is set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityDetailActivity_ViewBinding(CommodityDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view is not of the stated class. A layout change that drops one of these ids
    // therefore fails here, at bind time.
    target.mRvIcones = Utils.findRequiredViewAsType(source, R.id.rv_detail_icones, "field 'mRvIcones'", RecyclerView.class);
    target.mIvFavorite = Utils.findRequiredViewAsType(source, R.id.iv_detail_favorite, "field 'mIvFavorite'", ImageView.class);
    // Temporary that holds each click target between lookup, cast and storage in its private
    // field.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_detail_addCart, "field 'mLlAddCart'");
    target.mLlAddCart = Utils.castView(view, R.id.ll_detail_addCart, "field 'mLlAddCart'", LinearLayout.class);
    llAddCartView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // has run on the main thread. That flag is shared by all such listeners, so a quick tap on a
    // second view is dropped too. Each listener passes the tapped view, so clickView must tell the
    // targets apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_addCart, "field 'mTvAddCart'");
    target.mTvAddCart = Utils.castView(view, R.id.tv_detail_addCart, "field 'mTvAddCart'", TextView.class);
    tvAddCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_buy, "field 'mTvBuy'");
    target.mTvBuy = Utils.castView(view, R.id.tv_detail_buy, "field 'mTvBuy'", TextView.class);
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.chooseMeun = Utils.findRequiredViewAsType(source, R.id.choose_meun, "field 'chooseMeun'", TextView.class);
    target.chooseMeunBuy = Utils.findRequiredViewAsType(source, R.id.choose_meun_buy, "field 'chooseMeunBuy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_detail_service, "field 'll_detail_service'");
    target.ll_detail_service = Utils.castView(view, R.id.ll_detail_service, "field 'll_detail_service'", LinearLayout.class);
    llDetailServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_recommend_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    target.downShop = Utils.findRequiredViewAsType(source, R.id.downShop, "field 'downShop'", TextView.class);
    target.ll_detail_bottom = Utils.findRequiredViewAsType(source, R.id.ll_detail_bottom, "field 'll_detail_bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.purLy, "field 'purLy'");
    target.purLy = Utils.castView(view, R.id.purLy, "field 'purLy'", LinearLayout.class);
    purLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_upvip, "field 'tv_detail_upvip'");
    target.tv_detail_upvip = Utils.castView(view, R.id.tv_detail_upvip, "field 'tv_detail_upvip'", TextView.class);
    tvDetailUpvipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The field ivRight2 takes the view whose id is iv_detail_actionbar_share_right.
    view = Utils.findRequiredView(source, R.id.iv_detail_actionbar_share_right, "field 'ivRight2'");
    target.ivRight2 = Utils.castView(view, R.id.iv_detail_actionbar_share_right, "field 'ivRight2'", ImageView.class);
    ivRight2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lySelectedList, "field 'lySelectedList'");
    target.lySelectedList = Utils.castView(view, R.id.lySelectedList, "field 'lySelectedList'", LinearLayout.class);
    lySelectedListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.purShowGoods, "field 'purShowGoods'");
    target.purShowGoods = Utils.castView(view, R.id.purShowGoods, "field 'purShowGoods'", LinearLayout.class);
    purShowGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_maintab_top, "field 'mIvTop'");
    target.mIvTop = Utils.castView(view, R.id.iv_maintab_top, "field 'mIvTop'", ImageView.class);
    mIvTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvMeun2 = Utils.findRequiredViewAsType(source, R.id.tvMeun2, "field 'tvMeun2'", TextView.class);
    target.vippriceAndintargin2 = Utils.findRequiredViewAsType(source, R.id.vippriceAndintargin2, "field 'vippriceAndintargin2'", TextView.class);
    // Optional click targets: findViewById returns null when the id is absent. In that case no
    // listener is set and the field stays null, which unbind checks for.
    view = source.findViewById(R.id.iv_detail_actionbar_left);
    if (view != null) {
      ivDetailActionbarLeftView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.iv_detail_actionbar_right);
    if (view != null) {
      ivDetailActionbarRightView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.ll_detail_collection);
    if (view != null) {
      llDetailCollectionView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.iv_detail_actionbar_share);
    if (view != null) {
      ivDetailActionbarShareView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.ll_detail_service5);
    if (view != null) {
      llDetailService5View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    // The strings come from the source view's context resources, so they follow that context's
    // configuration, such as locale. unbind does not reset these fields.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mPriceNumber = res.getString(R.string.price_number);
    target.mOriginal = res.getString(R.string.original);
    target.mFreight = res.getString(R.string.freight);
    target.mSalesNumber = res.getString(R.string.sales_number);
    target.mSpec = res.getString(R.string.spec);
    target.mSpec1 = res.getString(R.string.spec1);
    target.mStock = res.getString(R.string.stock);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies and clears target first, so a second unbind finds null and throws instead of clearing
    // again.
    CommodityDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls only the view fields; the string fields set in the constructor keep their values.
    target.mRvIcones = null;
    target.mIvFavorite = null;
    target.mLlAddCart = null;
    target.mTvAddCart = null;
    target.mTvBuy = null;
    target.chooseMeun = null;
    target.chooseMeunBuy = null;
    target.ll_detail_service = null;
    target.mSrlRefresh = null;
    target.downShop = null;
    target.ll_detail_bottom = null;
    target.purLy = null;
    target.tv_detail_upvip = null;
    target.ivRight2 = null;
    target.lySelectedList = null;
    target.purShowGoods = null;
    target.mIvTop = null;
    target.tvMeun2 = null;
    target.vippriceAndintargin2 = null;

    // These ten were always set by the constructor, so they are used without a null check.
    // Removing each listener drops the view's reference to the anonymous class that holds the
    // activity.
    llAddCartView.setOnClickListener(null);
    llAddCartView = null;
    tvAddCartView.setOnClickListener(null);
    tvAddCartView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    llDetailServiceView.setOnClickListener(null);
    llDetailServiceView = null;
    purLyView.setOnClickListener(null);
    purLyView = null;
    tvDetailUpvipView.setOnClickListener(null);
    tvDetailUpvipView = null;
    ivRight2View.setOnClickListener(null);
    ivRight2View = null;
    lySelectedListView.setOnClickListener(null);
    lySelectedListView = null;
    purShowGoodsView.setOnClickListener(null);
    purShowGoodsView = null;
    mIvTopView.setOnClickListener(null);
    mIvTopView = null;
    // These five are null when their ids were absent at bind time, so each is checked before its
    // listener is removed.
    if (ivDetailActionbarLeftView != null) {
      ivDetailActionbarLeftView.setOnClickListener(null);
      ivDetailActionbarLeftView = null;
    }
    if (ivDetailActionbarRightView != null) {
      ivDetailActionbarRightView.setOnClickListener(null);
      ivDetailActionbarRightView = null;
    }
    if (llDetailCollectionView != null) {
      llDetailCollectionView.setOnClickListener(null);
      llDetailCollectionView = null;
    }
    if (ivDetailActionbarShareView != null) {
      ivDetailActionbarShareView.setOnClickListener(null);
      ivDetailActionbarShareView = null;
    }
    if (llDetailService5View != null) {
      llDetailService5View.setOnClickListener(null);
      llDetailService5View = null;
    }
  }
}
