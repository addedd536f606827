/*
 * Connects the views of a recently-browsed screen to fields on a RecentlyBrowseStoreActivity and
 * sends taps on twelve of those views to its clickView method. The two-argument constructor looks
 * up each view by id under a root view, casts it, and stores it in the activity. Every clickable
 * view is also kept in a private field here, so that unbind can later detach its listener. Call
 * unbind at most once: it clears every activity field and listener, and a second call throws.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.telrovex.app.R;

public class RecentlyBrowseStoreActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null in unbind, and that null is what makes any later
   * unbind call fail.
   */
  private RecentlyBrowseStoreActivity target;

  /**
   * Each of these View fields exists only so unbind can remove the click listener set in the
   * constructor; two of them (the back and home views) have no matching field on the activity.
   */
  private View view2131299325;

  private View view2131296649;

  private View view2131297361;

  private View view2131297358;

  private View view2131299279;

  private View view2131297352;

  private View view2131297354;

  private View view2131297367;

  private View view2131296544;

  private View view2131299280;

  private View view2131297371;

  private View view2131297135;

  /**
   * Uses the window's decor view as the lookup root, so the activity must have its content view
   * set before this runs, or the required-view lookups below throw.
   */
  @UiThread
  public RecentlyBrowseStoreActivity_ViewBinding(RecentlyBrowseStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecentlyBrowseStoreActivity_ViewBinding(final RecentlyBrowseStoreActivity target,
      View source) {
    // Stored before any lookup so unbind can reach the activity; if a lookup below throws, the
    // object is never returned and unbind cannot be called.
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException when the id is missing or the view has the
    // wrong type; the quoted string names the field in that message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    // Clickable fields are looked up once as a plain View, then cast, so the same instance serves
    // both the activity field and the listener below.
    view = Utils.findRequiredView(source, R.id.tv_activity_actionbar_right, "field 'mTvRight' and method 'clickView'");
    target.mTvRight = Utils.castView(view, R.id.tv_activity_actionbar_right, "field 'mTvRight'", TextView.class);
    view2131299325 = view;
    // The debouncing listener drops a second click that arrives before the first one's reset runs,
    // so a rapid double tap calls clickView only once; every view here shares clickView, which
    // must tell them apart by the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'mCalendarLayout'", CalendarLayout.class);
    target.tvCalendar = Utils.findRequiredViewAsType(source, R.id.tvCalendar, "field 'tvCalendar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chooseEorS, "field 'chooseEorS' and method 'clickView'");
    target.chooseEorS = Utils.castView(view, R.id.chooseEorS, "field 'chooseEorS'", ImageView.class);
    view2131296649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPager, "field 'ivPager' and method 'clickView'");
    target.ivPager = Utils.castView(view, R.id.ivPager, "field 'ivPager'", ImageView.class);
    view2131297361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivNext, "field 'ivNext' and method 'clickView'");
    target.ivNext = Utils.castView(view, R.id.ivNext, "field 'ivNext'", ImageView.class);
    view2131297358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Only the two RecyclerView fields are bound here; this class sets no adapter or layout
    // manager on them.
    target.browseGoodsList = Utils.findRequiredViewAsType(source, R.id.browseGoodsList, "field 'browseGoodsList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvDateTime, "field 'tvDateTime' and method 'clickView'");
    target.tvDateTime = Utils.castView(view, R.id.tvDateTime, "field 'tvDateTime'", TextView.class);
    view2131299279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.storeList = Utils.findRequiredViewAsType(source, R.id.storeList, "field 'storeList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivChooseAll, "field 'ivChooseAll' and method 'clickView'");
    target.ivChooseAll = Utils.castView(view, R.id.ivChooseAll, "field 'ivChooseAll'", ImageView.class);
    view2131297352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivGoodsAll, "field 'ivGoodsAll' and method 'clickView'");
    target.ivGoodsAll = Utils.castView(view, R.id.ivGoodsAll, "field 'ivGoodsAll'", ImageView.class);
    view2131297354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivStoreAll, "field 'ivStoreAll' and method 'clickView'");
    target.ivStoreAll = Utils.castView(view, R.id.ivStoreAll, "field 'ivStoreAll'", ImageView.class);
    view2131297367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttomAllChoose, "field 'buttomAllChoose' and method 'clickView'");
    target.buttomAllChoose = Utils.castView(view, R.id.buttomAllChoose, "field 'buttomAllChoose'", ImageView.class);
    view2131296544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // delectLy and noData are bound without listeners, so their visibility or content is left to
    // the activity.
    target.delectLy = Utils.findRequiredViewAsType(source, R.id.delectLy, "field 'delectLy'", RelativeLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvDelect, "field 'tvDelect' and method 'clickView'");
    target.tvDelect = Utils.castView(view, R.id.tvDelect, "field 'tvDelect'", TextView.class);
    view2131299280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.storeLy = Utils.findRequiredViewAsType(source, R.id.storeLy, "field 'storeLy'", LinearLayout.class);
    target.goodsLy = Utils.findRequiredViewAsType(source, R.id.goodsLy, "field 'goodsLy'", LinearLayout.class);
    // The back view and, below, the home view are bound only for clicks and get no activity field,
    // so the activity can reach them only through clickView's argument.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    view2131297371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goToHome, "method 'clickView'");
    view2131297135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  /**
   * Reads target into a local and nulls the field before clearing anything, so a repeated call
   * hits the IllegalStateException instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    RecentlyBrowseStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views once this binding is
    // released, so they are not reached through the activity afterwards.
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mCalendarView = null;
    target.mCalendarLayout = null;
    target.tvCalendar = null;
    target.chooseEorS = null;
    target.ivPager = null;
    target.ivNext = null;
    target.browseGoodsList = null;
    target.tvDateTime = null;
    target.storeList = null;
    target.ivChooseAll = null;
    target.ivGoodsAll = null;
    target.ivStoreAll = null;
    target.buttomAllChoose = null;
    target.delectLy = null;
    target.noData = null;
    target.tvDelect = null;
    target.storeLy = null;
    target.goodsLy = null;

    // Each listener is an anonymous class that captures the activity, so clearing it breaks the
    // view-to-activity reference; the field is then nulled too, which is why this method cannot
    // run twice.
    view2131299325.setOnClickListener(null);
    view2131299325 = null;
    view2131296649.setOnClickListener(null);
    view2131296649 = null;
    view2131297361.setOnClickListener(null);
    view2131297361 = null;
    view2131297358.setOnClickListener(null);
    view2131297358 = null;
    view2131299279.setOnClickListener(null);
    view2131299279 = null;
    view2131297352.setOnClickListener(null);
    view2131297352 = null;
    view2131297354.setOnClickListener(null);
    view2131297354 = null;
    view2131297367.setOnClickListener(null);
    view2131297367 = null;
    view2131296544.setOnClickListener(null);
    view2131296544 = null;
    view2131299280.setOnClickListener(null);
    view2131299280 = null;
    view2131297371.setOnClickListener(null);
    view2131297371 = null;
    view2131297135.setOnClickListener(null);
    view2131297135 = null;
  }
}
