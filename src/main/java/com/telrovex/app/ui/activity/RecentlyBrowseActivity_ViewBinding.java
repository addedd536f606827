/*
 * Connects RecentlyBrowseActivity's twenty view fields and twelve clickable views to a given root
 * view, and releases them in unbind. Every lookup is required, so a layout missing any of these
 * ids fails at bind time rather than later. Each clickable view gets a debounced listener that
 * passes the clicked view to target.clickView. Its raw reference is kept here so unbind can remove
 * exactly those listeners. The constructor must run before the activity uses its views; unbind
 * clears all of them and may run only once.
 */
package com.telrovex.app.ui.activity;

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

/**
 * Implements Unbinder so the activity can release every binding below with a single unbind call.
 */
public class RecentlyBrowseActivity_ViewBinding implements Unbinder {
    private RecentlyBrowseActivity target;

    /**
     * Raw views that carry listeners, kept apart from the typed target fields so unbind can still
     * detach the listeners after nulling those fields.
     */
    private View mTvRightView;
    private View chooseEorSView;
    private View ivPagerView;
    private View ivNextView;
    private View tvDateTimeView;
    private View ivChooseAllView;
    private View ivGoodsAllView;
    private View ivStoreAllView;
    private View buttomAllChooseView;
    private View tvDelectView;
    private View ivActivityActionbarLeftView;
    private View goToHomeView;

    @UiThread
    public RecentlyBrowseActivity_ViewBinding(RecentlyBrowseActivity target) {
        // The one-argument form binds against the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecentlyBrowseActivity_ViewBinding(final RecentlyBrowseActivity target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mTvTitle'", TextView.class);
        // For a view that is both a field and a click source, one lookup serves both:
        // findRequiredView fetches it, castView checks that it is a TextView, and the same object
        // gets the listener. The quoted text names the field and method in the error raised if the
        // id is missing.
        View view = Utils.findRequiredView(source, R.id.tv_activity_actionbar_right_text, "field 'mTvRight' and method 'clickView'");
        target.mTvRight = Utils.castView(view, R.id.tv_activity_actionbar_right_text, "field 'mTvRight'", TextView.class);
        mTvRightView = view;
        // DebouncingOnClickListener drops further clicks until the main thread runs its posted
        // re-enable, so a double tap within the same frame reaches clickView only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        // The calendar views and the text bound next are only stored for the activity; no listener
        // is attached to them.
        target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
        target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'mCalendarLayout'", CalendarLayout.class);
        target.tvCalendar = Utils.findRequiredViewAsType(source, R.id.tvCalendar, "field 'tvCalendar'", TextView.class);
        // The local view variable is reused for each clickable lookup; each value is saved in its
        // matching field before the next reassignment.
        view = Utils.findRequiredView(source, R.id.chooseEorS, "field 'chooseEorS' and method 'clickView'");
        target.chooseEorS = Utils.castView(view, R.id.chooseEorS, "field 'chooseEorS'", ImageView.class);
        chooseEorSView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivPager, "field 'ivPager' and method 'clickView'");
        target.ivPager = Utils.castView(view, R.id.ivPager, "field 'ivPager'", ImageView.class);
        ivPagerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivNext, "field 'ivNext' and method 'clickView'");
        target.ivNext = Utils.castView(view, R.id.ivNext, "field 'ivNext'", ImageView.class);
        ivNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        // The two RecyclerViews are only bound here; nothing in this class gives them adapters or
        // listeners.
        target.browseGoodsList = Utils.findRequiredViewAsType(source, R.id.browseGoodsList, "field 'browseGoodsList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tvDateTime, "field 'tvDateTime' and method 'clickView'");
        target.tvDateTime = Utils.castView(view, R.id.tvDateTime, "field 'tvDateTime'", TextView.class);
        tvDateTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        target.storeList = Utils.findRequiredViewAsType(source, R.id.storeList, "field 'storeList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ivChooseAll, "field 'ivChooseAll' and method 'clickView'");
        target.ivChooseAll = Utils.castView(view, R.id.ivChooseAll, "field 'ivChooseAll'", ImageView.class);
        ivChooseAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivGoodsAll, "field 'ivGoodsAll' and method 'clickView'");
        target.ivGoodsAll = Utils.castView(view, R.id.ivGoodsAll, "field 'ivGoodsAll'", ImageView.class);
        ivGoodsAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivStoreAll, "field 'ivStoreAll' and method 'clickView'");
        target.ivStoreAll = Utils.castView(view, R.id.ivStoreAll, "field 'ivStoreAll'", ImageView.class);
        ivStoreAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.buttomAllChoose, "field 'buttomAllChoose' and method 'clickView'");
        target.buttomAllChoose = Utils.castView(view, R.id.buttomAllChoose, "field 'buttomAllChoose'", ImageView.class);
        buttomAllChooseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        // delectLy and noData are bound without listeners, unlike tvDelect, which follows them.
        target.delectLy = Utils.findRequiredViewAsType(source, R.id.delectLy, "field 'delectLy'", RelativeLayout.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tvDelect, "field 'tvDelect' and method 'clickView'");
        target.tvDelect = Utils.castView(view, R.id.tvDelect, "field 'tvDelect'", TextView.class);
        tvDelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        target.storeLy = Utils.findRequiredViewAsType(source, R.id.storeLy, "field 'storeLy'", LinearLayout.class);
        target.goodsLy = Utils.findRequiredViewAsType(source, R.id.goodsLy, "field 'goodsLy'", LinearLayout.class);
        // The back button and goToHome have no field in the activity; only their listeners are
        // wired, and the raw views are kept for unbind.
        view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
        ivActivityActionbarLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.goToHome, "method 'clickView'");
        goToHomeView = view;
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
        RecentlyBrowseActivity target = this.target;
        // target doubles as the bound flag: it is null after the first unbind, so a second call
        // throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each of the twenty fields drops the activity's references to views of the
        // detached layout.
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

        // No null checks are needed: every stored view came from findRequiredView, which throws
        // instead of returning null, and a repeated unbind has already thrown above.
        mTvRightView.setOnClickListener(null);
        mTvRightView = null;
        chooseEorSView.setOnClickListener(null);
        chooseEorSView = null;
        ivPagerView.setOnClickListener(null);
        ivPagerView = null;
        ivNextView.setOnClickListener(null);
        ivNextView = null;
        tvDateTimeView.setOnClickListener(null);
        tvDateTimeView = null;
        ivChooseAllView.setOnClickListener(null);
        ivChooseAllView = null;
        ivGoodsAllView.setOnClickListener(null);
        ivGoodsAllView = null;
        ivStoreAllView.setOnClickListener(null);
        ivStoreAllView = null;
        buttomAllChooseView.setOnClickListener(null);
        buttomAllChooseView = null;
        tvDelectView.setOnClickListener(null);
        tvDelectView = null;
        ivActivityActionbarLeftView.setOnClickListener(null);
        ivActivityActionbarLeftView = null;
        goToHomeView.setOnClickListener(null);
        goToHomeView = null;
    }
}
