/*
 * Connects 21 fields of StoreGoodsActivity to views in its window. Taps on five views are sent to
 * the activity's clickView: the search icon, the history delete icon, getGoodsImage, goBuy and the
 * order back arrow. The constructor finds each view once and keeps the five clickable ones in
 * fields. unbind nulls the activity's fields and removes those listeners. Binding has to run
 * before the activity touches these fields, and unbind may run only once.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class StoreGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound, and unbind uses null to detect a repeated call.
     */
    private StoreGoodsActivity target;

    /**
     * The five views with click listeners, kept so unbind can detach them.
     */
    private View view2131297607;
    private View view2131297463;
    private View view2131297114;
    private View view2131297129;
    private View view2131297373;

    @UiThread
    public StoreGoodsActivity_ViewBinding(StoreGoodsActivity target) {
        // Searches for all ids under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreGoodsActivity_ViewBinding(final StoreGoodsActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another type makes this throw, with the quoted field
        // description in the message.
        target.getHosity = Utils.findRequiredViewAsType(source, R.id.getHosity, "field 'getHosity'", LinearLayout.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        target.rv_hypermarket_history_tag = Utils.findRequiredViewAsType(source, R.id.rv_hypermarket_history_tag, "field 'rv_hypermarket_history_tag'", RecyclerView.class);
        target.rv_hypermarket_hot_tag = Utils.findRequiredViewAsType(source, R.id.rv_hypermarket_hot_tag, "field 'rv_hypermarket_hot_tag'", RecyclerView.class);
        // The field is named iv_search but the view id is iv_searchs, so the layout must keep that
        // id.
        view = Utils.findRequiredView(source, R.id.iv_searchs, "field 'iv_search' and method 'clickView'");
        target.iv_search = Utils.castView(view, R.id.iv_searchs, "field 'iv_search'", ImageView.class);
        view2131297607 = view;
        // All five listeners call the same clickView and pass it the tapped view, so that view is
        // the method's only way of knowing which one was tapped. The debouncing listener drops a
        // click that comes before the previous one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        target.goodsHot = Utils.findRequiredViewAsType(source, R.id.goodsHot, "field 'goodsHot'", LinearLayout.class);
        target.goodsList = Utils.findRequiredViewAsType(source, R.id.goodsList, "field 'goodsList'", RecyclerView.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", RelativeLayout.class);
        // Found as a plain view and then cast, because it serves as both a field and a click
        // target.
        view = Utils.findRequiredView(source, R.id.iv_hypermarket_history_delete, "field 'iv_hypermarket_history_delete' and method 'clickView'");
        target.iv_hypermarket_history_delete = Utils.castView(view, R.id.iv_hypermarket_history_delete, "field 'iv_hypermarket_history_delete'", ImageView.class);
        view2131297463 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.getGoodsImage, "field 'getGoodsImage' and method 'clickView'");
        target.getGoodsImage = Utils.castView(view, R.id.getGoodsImage, "field 'getGoodsImage'", ImageView.class);
        view2131297114 = view;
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
        view2131297129 = view;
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
        // Both price fields bind to ids ending in 2, so renaming those layout ids breaks binding
        // when the screen opens.
        target.showAllTotalPrice = Utils.findRequiredViewAsType(source, R.id.showAllTotalPrice2, "field 'showAllTotalPrice'", TextView.class);
        target.showAllgoodsPrice = Utils.findRequiredViewAsType(source, R.id.showAllgoodsPrice2, "field 'showAllgoodsPrice'", TextView.class);
        // The order back arrow has only a listener and no field.
        view = Utils.findRequiredView(source, R.id.iv_activity_order_actionbar_left, "method 'clickView'");
        view2131297373 = view;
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
        StoreGoodsActivity target = this.target;
        // Fails on a second call rather than nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views once the bindings are
        // released.
        target.getHosity = null;
        target.et_search = null;
        target.rv_hypermarket_history_tag = null;
        target.rv_hypermarket_hot_tag = null;
        target.iv_search = null;
        target.goodsHot = null;
        target.goodsList = null;
        target.noData = null;
        target.iv_hypermarket_history_delete = null;
        target.getGoodsImage = null;
        target.catTip = null;
        target.allTotalPrice = null;
        target.sendIntegral = null;
        target.goBuy = null;
        target.fullmoneyLy = null;
        target.fulltitle1 = null;
        target.fulltitle2 = null;
        target.fulltitle3 = null;
        target.fulltitle4 = null;
        target.showAllTotalPrice = null;
        target.showAllgoodsPrice = null;

        // Each listener holds the activity, so detaching it lets the views outlive the activity
        // without keeping it alive.
        view2131297607.setOnClickListener(null);
        view2131297607 = null;
        view2131297463.setOnClickListener(null);
        view2131297463 = null;
        view2131297114.setOnClickListener(null);
        view2131297114 = null;
        view2131297129.setOnClickListener(null);
        view2131297129 = null;
        view2131297373.setOnClickListener(null);
        view2131297373 = null;
    }
}
