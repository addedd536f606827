/*
 * Binds three layout views of the shop details screen into ShopDetailsActivity's fields by id, and
 * clears those fields again on unbind.
 */
package com.telrovex.app.meituan_detail.ui.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class ShopDetailsActivity_ViewBinding implements Unbinder {
    private ShopDetailsActivity target;

    @UiThread
    public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target) {
        // With no source view given, the window's decor view is searched, so the activity's
        // content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target, View source) {
        this.target = target;

        // Each lookup finds the view by id and casts it to the field's type. If the view is
        // missing, it fails with the quoted field name.
        target.mShopDiscountLayout = Utils.findRequiredViewAsType(source, R.id.layout_discount, "field 'mShopDiscountLayout'", ShopDiscountLayout.class);
        target.mShopTitleLayoutView = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mShopTitleLayoutView'", ShopTitleLayout.class);
        target.mShopContentLayoutView = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'mShopContentLayoutView'", ShopContentLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopDetailsActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mShopDiscountLayout = null;
        target.mShopTitleLayoutView = null;
        target.mShopContentLayoutView = null;
    }
}
