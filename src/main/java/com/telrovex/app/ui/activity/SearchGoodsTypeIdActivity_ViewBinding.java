/*
 * Binds SearchGoodsTypeIdActivity's four annotated view fields by id and routes clicks on the back
 * image to its clickView. The constructor keeps the clickable view so that unbind can remove its
 * listener and null the fields. unbind works once; a second call throws IllegalStateException.
 */
package com.telrovex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrovex.app.R;

public class SearchGoodsTypeIdActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private SearchGoodsTypeIdActivity target;

    private View ivActivitySearchLeftView;

    @UiThread
    public SearchGoodsTypeIdActivity_ViewBinding(SearchGoodsTypeIdActivity target) {
        // Searches the window's decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchGoodsTypeIdActivity_ViewBinding(final SearchGoodsTypeIdActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is missing or the view is
        // of another class.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R
                .id.tv_title_layout, "field 'mTvTitle'", TextView.class);
        target.mIvRight = Utils.findRequiredViewAsType(source, R
                .id.iv_layout_search_right, "field 'mIvRight'", ImageView.class);
        target.mRvList = Utils.findRequiredViewAsType(source, R
                .id.rv_search_list, "field 'mRvList'", RecyclerView.class);
        target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_search_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);

        View view = Utils.findRequiredView(source, R.id.iv_activity_search_left, "method 'clickView'");
        ivActivitySearchLeftView = view;
        // DebouncingOnClickListener drops rapid repeat taps before forwarding to clickView.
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
        SearchGoodsTypeIdActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mIvRight = null;
        target.mRvList = null;
        target.mSrlRefresh = null;

        // Removes the listener, so the view no longer reaches the activity through it.
        ivActivitySearchLeftView.setOnClickListener(null);
        ivActivitySearchLeftView = null;
    }
}
