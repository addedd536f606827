/*
 * Wires ProductDetailsActivity to its view hierarchy. The constructor looks up thirty views by id
 * in source and stores them in activity fields. It also attaches a debouncing click listener to
 * six views, each forwarding to the single clickView method, which must tell them apart by view
 * id. Three of those six are also activity fields; the other three are held only by the private
 * references here. unbind clears the target, nulls every field and removes each listener, and it
 * throws IllegalStateException if called again.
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

import com.telrovex.app.R;
import com.youth.banner.Banner;

public class ProductDetailsActivity_ViewBinding implements Unbinder {
    private ProductDetailsActivity target;

    /**
     * There is one reference per clickable view, kept so unbind can remove its listener.
     */
    private View viewActionbarRight;
    private View viewStorePhone;
    private View viewCartbuttom;
    private View viewActionbarLeft;
    private View viewCart;
    private View viewLooksStoreGoods;

    /**
     * Uses the window's decor view as the root, so every id below must be somewhere in the
     * activity's window.
     */
    @UiThread
    public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductDetailsActivity_ViewBinding(final ProductDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // The view is first looked up as a plain View and then cast, so the same object receives
        // both the mRight field and the listener; the description names both uses for the error
        // thrown when the id is missing or the class does not match.
        view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_right, "field 'mRight' and method 'clickView'");
        target.mRight = Utils.castView(view, R.id.iv_activity_actionbar_right, "field 'mRight'", ImageView.class);
        viewActionbarRight = view;
        // Butterknife's debouncing listener suppresses rapid repeated clicks before forwarding to
        // clickView.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        target.vipprice = Utils.findRequiredViewAsType(source, R.id.vipprice, "field 'vipprice'", TextView.class);
        target.goods_name = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goods_name'", TextView.class);
        target.integral_price = Utils.findRequiredViewAsType(source, R.id.integral_price, "field 'integral_price'", TextView.class);
        target.store_name = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'store_name'", TextView.class);
        target.store_address = Utils.findRequiredViewAsType(source, R.id.store_address, "field 'store_address'", TextView.class);
        view = Utils.findRequiredView(source, R.id.store_phone, "field 'store_phone' and method 'clickView'");
        target.store_phone = Utils.castView(view, R.id.store_phone, "field 'store_phone'", ImageView.class);
        viewStorePhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        // The lookup fails unless the view under this id is a Banner; goods_desc_imgs below must
        // likewise be a RecyclerView.
        target.goods_images = Utils.findRequiredViewAsType(source, R.id.goods_images, "field 'goods_images'", Banner.class);
        target.goods_desc = Utils.findRequiredViewAsType(source, R.id.goods_desc, "field 'goods_desc'", TextView.class);
        target.goods_desc_imgs = Utils.findRequiredViewAsType(source, R.id.goods_desc_imgs, "field 'goods_desc_imgs'", RecyclerView.class);
        target.distribution = Utils.findRequiredViewAsType(source, R.id.distribution, "field 'distribution'", TextView.class);
        target.salecount = Utils.findRequiredViewAsType(source, R.id.salecount, "field 'salecount'", TextView.class);
        target.catTip = Utils.findRequiredViewAsType(source, R.id.catTip, "field 'catTip'", TextView.class);
        target.allTotalPrice = Utils.findRequiredViewAsType(source, R.id.allTotalPrice, "field 'allTotalPrice'", TextView.class);
        target.catTip_text = Utils.findRequiredViewAsType(source, R.id.catTip_text, "field 'catTip_text'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cartbuttom, "field 'cartbuttom' and method 'clickView'");
        target.cartbuttom = Utils.castView(view, R.id.cartbuttom, "field 'cartbuttom'", TextView.class);
        viewCartbuttom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        target.commission = Utils.findRequiredViewAsType(source, R.id.commission, "field 'commission'", TextView.class);
        // myshowImage, fullmoneyLy and disLy are layout containers, bound like the text views with
        // no listener.
        target.myshowImage = Utils.findRequiredViewAsType(source, R.id.myshowImage, "field 'myshowImage'", RelativeLayout.class);
        target.fullmoneyLy = Utils.findRequiredViewAsType(source, R.id.fullmoneyLy, "field 'fullmoneyLy'", LinearLayout.class);
        target.fulltitle1 = Utils.findRequiredViewAsType(source, R.id.fulltitle1, "field 'fulltitle1'", TextView.class);
        target.fulltitle2 = Utils.findRequiredViewAsType(source, R.id.fulltitle2, "field 'fulltitle2'", TextView.class);
        target.fulltitle3 = Utils.findRequiredViewAsType(source, R.id.fulltitle3, "field 'fulltitle3'", TextView.class);
        target.fulltitle4 = Utils.findRequiredViewAsType(source, R.id.fulltitle4, "field 'fulltitle4'", TextView.class);
        target.disLy = Utils.findRequiredViewAsType(source, R.id.disLy, "field 'disLy'", LinearLayout.class);
        target.disTv = Utils.findRequiredViewAsType(source, R.id.disTv, "field 'disTv'", TextView.class);
        target.timeEnd = Utils.findRequiredViewAsType(source, R.id.timeEnd, "field 'timeEnd'", TextView.class);
        target.deTvc = Utils.findRequiredViewAsType(source, R.id.deTvc, "field 'deTvc'", TextView.class);
        target.disTvc = Utils.findRequiredViewAsType(source, R.id.disTvc, "field 'disTvc'", TextView.class);
        target.tttjTv = Utils.findRequiredViewAsType(source, R.id.tttjTv, "field 'tttjTv'", TextView.class);
        // The left arrow, cart and looksStoreGoods are bound only for clicks, so the activity has
        // no fields for them and these views are reachable only through the references kept here.
        view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
        viewActionbarLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cart, "method 'clickView'");
        viewCart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.looksStoreGoods, "method 'clickView'");
        viewLooksStoreGoods = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
    }

    /**
     * Call at most once: a second call throws because target was already set to null.
     */
    @Override
    @CallSuper
    public void unbind() {
        ProductDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's view fields are nulled here, so the activity must not use them after
        // unbinding.
        target.mTvTitle = null;
        target.mRight = null;
        target.vipprice = null;
        target.goods_name = null;
        target.integral_price = null;
        target.store_name = null;
        target.store_address = null;
        target.store_phone = null;
        target.goods_images = null;
        target.goods_desc = null;
        target.goods_desc_imgs = null;
        target.distribution = null;
        target.salecount = null;
        target.catTip = null;
        target.allTotalPrice = null;
        target.catTip_text = null;
        target.cartbuttom = null;
        target.commission = null;
        target.myshowImage = null;
        target.fullmoneyLy = null;
        target.fulltitle1 = null;
        target.fulltitle2 = null;
        target.fulltitle3 = null;
        target.fulltitle4 = null;
        target.disLy = null;
        target.disTv = null;
        target.timeEnd = null;
        target.deTvc = null;
        target.disTvc = null;
        target.tttjTv = null;

        // Listeners are removed through the saved references because three of these six views have
        // no activity field.
        viewActionbarRight.setOnClickListener(null);
        viewActionbarRight = null;
        viewStorePhone.setOnClickListener(null);
        viewStorePhone = null;
        viewCartbuttom.setOnClickListener(null);
        viewCartbuttom = null;
        viewActionbarLeft.setOnClickListener(null);
        viewActionbarLeft = null;
        viewCart.setOnClickListener(null);
        viewCart = null;
        viewLooksStoreGoods.setOnClickListener(null);
        viewLooksStoreGoods = null;
    }
}
