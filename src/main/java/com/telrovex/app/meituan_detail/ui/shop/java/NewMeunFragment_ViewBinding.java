/*
 * Binds and releases the views of NewMeunFragment in the ButterKnife style: the constructor looks
 * up five views in the given source view and stores them in the fragment's fields, and unbind
 * nulls the same fields. A binding is one-shot: construct it once per inflated view, call unbind
 * once, and a second unbind throws.
 */
package com.telrovex.app.meituan_detail.ui.shop.java;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sdk.R;

public class NewMeunFragment_ViewBinding implements Unbinder {
    private NewMeunFragment target;

    @UiThread
    public NewMeunFragment_ViewBinding(NewMeunFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is not found or the view is not of the requested
        // class; the quoted field name is used in that error message. The first three ids come
        // from com.sdk.R, the last two from the app's own R class.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.rv_left = Utils.findRequiredViewAsType(source, R.id.rv_store_details_menu_left, "field 'rv_left'", RecyclerView.class);
        target.rv_right = Utils.findRequiredViewAsType(source, R.id.rv_store_details_menu_right, "field 'rv_right'", RecyclerView.class);
        target.rightListLy = Utils.findRequiredViewAsType(source, com.telrovex.app.R.id.rightListLy, "field 'rightListLy'", LinearLayout.class);
        target.noDataLy = Utils.findRequiredViewAsType(source, com.telrovex.app.R.id.noDataLy, "field 'noDataLy'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewMeunFragment target = this.target;
        // The target reference serves as the bound flag, so a repeated unbind fails fast instead
        // of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so the binding no longer holds
        // the fragment even though the local copy is still used below.
        this.target = null;

        target.scrollView = null;
        target.rv_left = null;
        target.rv_right = null;
        target.rightListLy = null;
        target.noDataLy = null;
    }
}
