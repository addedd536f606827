/*
 * Binds and releases the eleven views of NewShopFragment in the ButterKnife style. The constructor
 * looks each view up by id in the given source view, checks its class and writes it into the
 * fragment's package-visible field; unbind reverses this by nulling the same fields. One binding
 * serves one inflated view: call unbind once, since the target reference doubles as the bound flag
 * and a second call throws.
 */
package com.telrovex.app.meituan_detail.ui.shop.java;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class NewShopFragment_ViewBinding implements Unbinder {
    private NewShopFragment target;

    @UiThread
    public NewShopFragment_ViewBinding(NewShopFragment target, View source) {
        this.target = target;

        // Any missing id or view of another class makes this throw at bind time, naming the quoted
        // field, so the layout must contain every id listed here with matching widget types.
        target.sv_main = Utils.findRequiredViewAsType(source, R.id.sv_main, "field 'sv_main'", NestedScrollView.class);
        target.photoUrl = Utils.findRequiredViewAsType(source, R.id.photoUrl, "field 'photoUrl'", ImageView.class);
        target.licensePic = Utils.findRequiredViewAsType(source, R.id.licensePic, "field 'licensePic'", ImageView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        target.ry_hygiene_license = Utils.findRequiredViewAsType(source, R.id.ry_hygiene_license, "field 'ry_hygiene_license'", RecyclerView.class);
        target.startBusinessHours = Utils.findRequiredViewAsType(source, R.id.startBusinessHours, "field 'startBusinessHours'", TextView.class);
        target.sendText = Utils.findRequiredViewAsType(source, R.id.sendText, "field 'sendText'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
        target.storeService = Utils.findRequiredViewAsType(source, R.id.storeService, "field 'storeService'", TextView.class);
        target.callstore = Utils.findRequiredViewAsType(source, R.id.callstore, "field 'callstore'", ImageView.class);
        target.activityList_b = Utils.findRequiredViewAsType(source, R.id.activityList_b, "field 'activityList_b'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewShopFragment target = this.target;
        // Fails fast on a repeated unbind instead of clearing fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding lets go of the fragment first; the local copy is still used to null each
        // view field so the fragment no longer holds the views.
        this.target = null;

        // Every field set in the constructor is cleared here; a field added to one list must be
        // added to the other.
        target.sv_main = null;
        target.photoUrl = null;
        target.licensePic = null;
        target.address = null;
        target.ry_hygiene_license = null;
        target.startBusinessHours = null;
        target.sendText = null;
        target.description = null;
        target.storeService = null;
        target.callstore = null;
        target.activityList_b = null;
    }
}
