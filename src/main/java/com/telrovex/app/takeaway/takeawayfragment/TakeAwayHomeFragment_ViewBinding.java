/*
 * Looks up the fragment's views inside a root view and stores them in the fragment's fields, then
 * attaches debounced click listeners to nine views, all of which forward to the fragment's
 * clickView. The constructor does all binding at once. unbind reverses it by clearing the
 * fragment's fields, detaching every listener and dropping the held views. unbind works only once
 * per binding; the target field being null marks the bindings as already cleared.
 */
package com.telrovex.app.takeaway.takeawayfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaywidget.MyButton;
import com.youth.banner.Banner;

import pl.droidsonroids.gif.GifImageView;

public class TakeAwayHomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. It is set by the constructor and set to null by unbind,
   * so a null here means unbind has already run.
   */
  private TakeAwayHomeFragment target;

  /**
   * Each view... field holds one of the nine views that got a click listener, so unbind can detach
   * it later. Each is null before the constructor runs and again after unbind.
   */
  private View view2131296274;

  private View view2131298796;

  private View view2131296540;

  private View view2131297059;

  private View view2131298993;

  private View view2131299098;

  private View view2131299219;

  private View view2131299220;

  private View view2131298135;

  /**
   * Throws if any looked-up id is absent from source or has an unexpected type. The quoted
   * description names the field or method in the error, so a broken layout fails here rather than
   * later in the fragment.
   */
  @UiThread
  public TakeAwayHomeFragment_ViewBinding(final TakeAwayHomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view and casts it to the given class in one step. A layout
    // whose view at this id is of another type fails here.
    target.homeAppBarLayout = Utils.findRequiredViewAsType(source, R.id.homeAppBarLayout, "field 'homeAppBarLayout'", AppBarLayout.class);
    target.locationLy = Utils.findRequiredViewAsType(source, R.id.locationLy, "field 'locationLy'", LinearLayout.class);
    target.locationLy2 = Utils.findRequiredViewAsType(source, R.id.locationLy2, "field 'locationLy2'", LinearLayout.class);
    target.locationStatusTv = Utils.findRequiredViewAsType(source, R.id.locationStatusTv, "field 'locationStatusTv'", TextView.class);
    target.locationStatusTv2 = Utils.findRequiredViewAsType(source, R.id.locationStatusTv2, "field 'locationStatusTv2'", TextView.class);
    target.takeAwayBanner = Utils.findRequiredViewAsType(source, R.id.takeAwayBanner, "field 'takeAwayBanner'", Banner.class);
    target.iconViewpager = Utils.findRequiredViewAsType(source, R.id.iconViewpager, "field 'iconViewpager'", ViewPager.class);
    target.pageIn = Utils.findRequiredViewAsType(source, R.id.pageIn, "field 'pageIn'", RelativeLayout.class);
    target.page1 = Utils.findRequiredViewAsType(source, R.id.page1, "field 'page1'", LinearLayout.class);
    target.page2 = Utils.findRequiredViewAsType(source, R.id.page2, "field 'page2'", LinearLayout.class);
    target.storeList = Utils.findRequiredViewAsType(source, R.id.storeList, "field 'storeList'", RecyclerView.class);
    target.popularityShopLy = Utils.findRequiredViewAsType(source, R.id.popularityShopLy, "field 'popularityShopLy'", LinearLayout.class);
    target.findGoodsLy = Utils.findRequiredViewAsType(source, R.id.findGoodsLy, "field 'findGoodsLy'", LinearLayout.class);
    target.faxianSelectIv = Utils.findRequiredViewAsType(source, R.id.faxianSelectIv, "field 'faxianSelectIv'", ImageView.class);
    // Bound as a plain View with no cast, so any view type at this id is accepted.
    target.faxianSelectV = Utils.findRequiredView(source, R.id.faxianSelectV, "field 'faxianSelectV'");
    target.businessSelectIv = Utils.findRequiredViewAsType(source, R.id.businessSelectIv, "field 'businessSelectIv'", ImageView.class);
    target.businessSelectV = Utils.findRequiredView(source, R.id.businessSelectV, "field 'businessSelectV'");
    target.homeSmartRefresh = Utils.findRequiredViewAsType(source, R.id.homeSmartRefresh, "field 'homeSmartRefresh'", SmartRefreshLayout.class);
    target.nearStoreList = Utils.findRequiredViewAsType(source, R.id.nearStoreList, "field 'nearStoreList'", RecyclerView.class);
    target.homeToolbar = Utils.findRequiredViewAsType(source, R.id.homeToolbar, "field 'homeToolbar'", Toolbar.class);
    target.sortTypeTv = Utils.findRequiredViewAsType(source, R.id.sortTypeTv, "field 'sortTypeTv'", TextView.class);
    target.storeTypeTv = Utils.findRequiredViewAsType(source, R.id.storeTypeTv, "field 'storeTypeTv'", TextView.class);
    target.sortTypeIv = Utils.findRequiredViewAsType(source, R.id.sortTypeIv, "field 'sortTypeIv'", ImageView.class);
    target.storeTypeIv = Utils.findRequiredViewAsType(source, R.id.storeTypeIv, "field 'storeTypeIv'", ImageView.class);
    target.popurList = Utils.findRequiredViewAsType(source, R.id.popurList, "field 'popurList'", RecyclerView.class);
    target.nearChooseLy = Utils.findRequiredViewAsType(source, R.id.nearChooseLy, "field 'nearChooseLy'", LinearLayout.class);
    // scaring is both a field and a click target. It is looked up once as a View, cast for the
    // field, and the uncast reference is kept in view2131298796 so its listener can be removed in
    // unbind.
    View view = Utils.findRequiredView(source, R.id.scaring, "field 'scaring' and method 'clickView'");
    target.scaring = Utils.castView(view, R.id.scaring, "field 'scaring'", ImageView.class);
    view2131298796 = view;
    // The debouncing listener drops repeat clicks that arrive before the previous click has
    // finished posting, so a fast double tap reaches clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same clickView with the tapped view, so the fragment must
        // tell the clicks apart by the view it is given.
        target.clickView(p0);
      }
    });
    target.mainCoor = Utils.findRequiredViewAsType(source, R.id.mainCoor, "field 'mainCoor'", CoordinatorLayout.class);
    target.topCarton = Utils.findRequiredViewAsType(source, R.id.top_carton, "field 'topCarton'", GifImageView.class);
    // Reuses the local view variable. Its earlier value is already saved in view2131298796, so
    // nothing is lost.
    view = Utils.findRequiredView(source, R.id.DailySpecialGif, "field 'DailySpecialGif' and method 'clickView'");
    target.DailySpecialGif = Utils.castView(view, R.id.DailySpecialGif, "field 'DailySpecialGif'", GifImageView.class);
    view2131296274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Bound only as a field; no listener is attached to MyButton.
    target.myButton = Utils.findRequiredViewAsType(source, R.id.MyButton, "field 'myButton'", MyButton.class);
    // The views from here on are bound only for clicks and are not stored in any fragment field.
    // The view... fields are the only references kept to them for unbind.
    view = Utils.findRequiredView(source, R.id.businessSelect, "method 'clickView'");
    view2131296540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.faxianSelect, "method 'clickView'");
    view2131297059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sortTypeLy, "method 'clickView'");
    view2131298993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.storeTypeLy, "method 'clickView'");
    view2131299098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toSearchly, "method 'clickView'");
    view2131299219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toSearchly1, "method 'clickView'");
    view2131299220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moreStoreLy, "method 'clickView'");
    view2131298135 = view;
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
    // Copies target to a local and clears this.target before the work below. A second call
    // therefore finds null and throws instead of running again.
    TakeAwayHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, so the fragment does not hold these views after they
    // are released.
    target.homeAppBarLayout = null;
    target.locationLy = null;
    target.locationLy2 = null;
    target.locationStatusTv = null;
    target.locationStatusTv2 = null;
    target.takeAwayBanner = null;
    target.iconViewpager = null;
    target.pageIn = null;
    target.page1 = null;
    target.page2 = null;
    target.storeList = null;
    target.popularityShopLy = null;
    target.findGoodsLy = null;
    target.faxianSelectIv = null;
    target.faxianSelectV = null;
    target.businessSelectIv = null;
    target.businessSelectV = null;
    target.homeSmartRefresh = null;
    target.nearStoreList = null;
    target.homeToolbar = null;
    target.sortTypeTv = null;
    target.storeTypeTv = null;
    target.sortTypeIv = null;
    target.storeTypeIv = null;
    target.popurList = null;
    target.nearChooseLy = null;
    target.scaring = null;
    target.mainCoor = null;
    target.topCarton = null;
    target.DailySpecialGif = null;
    target.myButton = null;

    // Each pair removes the listener before dropping the reference. Reversing the order would call
    // setOnClickListener on null and throw. Removing the listener also stops the view from keeping
    // the fragment reachable through the listener.
    view2131298796.setOnClickListener(null);
    view2131298796 = null;
    view2131296274.setOnClickListener(null);
    view2131296274 = null;
    view2131296540.setOnClickListener(null);
    view2131296540 = null;
    view2131297059.setOnClickListener(null);
    view2131297059 = null;
    view2131298993.setOnClickListener(null);
    view2131298993 = null;
    view2131299098.setOnClickListener(null);
    view2131299098 = null;
    view2131299219.setOnClickListener(null);
    view2131299219 = null;
    view2131299220.setOnClickListener(null);
    view2131299220 = null;
    view2131298135.setOnClickListener(null);
    view2131298135 = null;
  }
}
