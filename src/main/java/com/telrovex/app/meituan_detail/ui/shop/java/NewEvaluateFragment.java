/*
 * A placeholder evaluation tab: it inflates a fixed layout, loads no data and binds no events, and
 * as a ScrollableViewProvider it hands the enclosing scroll container null for both views.
 */
package com.telrovex.app.meituan_detail.ui.shop.java;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telrovex.app.R;
import com.telrovex.app.base.BaseFragment;
import com.telrovex.app.meituan_detail.ui.shop.ScrollableViewProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NewEvaluateFragment extends BaseFragment implements ScrollableViewProvider {

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        // The layout is inflated with a null parent, so the root's layout_ attributes are not
        // resolved against the container at this point.
        return inflater.inflate(R.layout.fragment_store_details_evaluate, null);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {


    }
    /**
     * 关联 ScrollableLayout
     */
    @NotNull
    @Override
    public View getScrollableView() {
        return null;
    }

    @Nullable
    @Override
    public View getRootScrollView() {
        // Null here reports that this tab has no separate root scroll view.
        return null;
    }

}
