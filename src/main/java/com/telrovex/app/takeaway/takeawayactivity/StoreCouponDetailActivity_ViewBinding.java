/*
 * Connects StoreCouponDetailActivity's annotated fields to the views of its layout. Taps on the
 * store address, the phone icon and the back arrow are routed to the activity's onViewClicked. The
 * constructor looks up every view once and keeps the three clickable views in fields. unbind later
 * clears both the activity's view fields and those listeners, so binding must happen before the
 * activity uses its views, and unbind may run at most once.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;
import com.telrovex.app.view.NoPaddingTextView;

public class StoreCouponDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and a null value marks the bindings as already cleared.
     */
    private StoreCouponDetailActivity target;

    /**
     * Clickable views held only so unbind can detach their listeners.
     */
    private View view2131298257;
    private View view2131297621;
    private View view2131297371;

    @UiThread
    public StoreCouponDetailActivity_ViewBinding(StoreCouponDetailActivity target) {
        // Uses the window's decor view as the root under which all ids are searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreCouponDetailActivity_ViewBinding(final StoreCouponDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type, naming
        // the field in the message.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mTvTitle'", TextView.class);
        target.titleLy = Utils.findRequiredViewAsType(source, R.id.titleLy, "field 'titleLy'", LinearLayout.class);
        target.ntvCouponName = Utils.findRequiredViewAsType(source, R.id.ntv_coupon_name, "field 'ntvCouponName'", NoPaddingTextView.class);
        target.ntvCouponUseDate = Utils.findRequiredViewAsType(source, R.id.ntv_coupon_use_date, "field 'ntvCouponUseDate'", NoPaddingTextView.class);
        target.ntvPriceHint1 = Utils.findRequiredViewAsType(source, R.id.ntv_price_hint1, "field 'ntvPriceHint1'", NoPaddingTextView.class);
        target.ntvPriceHint2 = Utils.findRequiredViewAsType(source, R.id.ntv_price_hint2, "field 'ntvPriceHint2'", NoPaddingTextView.class);
        target.ntvPrice = Utils.findRequiredViewAsType(source, R.id.ntv_price, "field 'ntvPrice'", NoPaddingTextView.class);
        target.ntvCouponDesc1 = Utils.findRequiredViewAsType(source, R.id.ntv_coupon_desc1, "field 'ntvCouponDesc1'", TextView.class);
        target.ntvCouponDesc2 = Utils.findRequiredViewAsType(source, R.id.ntv_coupon_desc2, "field 'ntvCouponDesc2'", TextView.class);
        target.ntvStoreName = Utils.findRequiredViewAsType(source, R.id.ntv_store_name, "field 'ntvStoreName'", NoPaddingTextView.class);
        // The address view is both a field and a click target, so it is found as a plain view
        // first and then cast to the field's type.
        view = Utils.findRequiredView(source, R.id.ntv_store_address, "field 'ntvStoreAddress' and method 'onViewClicked'");
        target.ntvStoreAddress = Utils.castView(view, R.id.ntv_store_address, "field 'ntvStoreAddress'", NoPaddingTextView.class);
        view2131298257 = view;
        // The debouncing listener drops a further click that arrives before the previous one has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_store_phone, "field 'ivStorePhone' and method 'onViewClicked'");
        target.ivStorePhone = Utils.castView(view, R.id.iv_store_phone, "field 'ivStorePhone'", ImageView.class);
        view2131297621 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCouponDesc = Utils.findRequiredViewAsType(source, R.id.tv_coupon_desc, "field 'tvCouponDesc'", TextView.class);
        // The back arrow has no field, so only its listener is set.
        view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'onViewClicked'");
        view2131297371 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreCouponDetailActivity target = this.target;
        // A second call fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.titleLy = null;
        target.ntvCouponName = null;
        target.ntvCouponUseDate = null;
        target.ntvPriceHint1 = null;
        target.ntvPriceHint2 = null;
        target.ntvPrice = null;
        target.ntvCouponDesc1 = null;
        target.ntvCouponDesc2 = null;
        target.ntvStoreName = null;
        target.ntvStoreAddress = null;
        target.ivStorePhone = null;
        target.tvCouponDesc = null;

        // Removing the listeners stops the views from keeping the activity reachable through the
        // anonymous listener objects.
        view2131298257.setOnClickListener(null);
        view2131298257 = null;
        view2131297621.setOnClickListener(null);
        view2131297621 = null;
        view2131297371.setOnClickListener(null);
        view2131297371 = null;
    }
}
