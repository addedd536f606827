/*
 * Fills the store category tabs, where the selector flag on each StoreType decides whether a tab
 * is drawn as chosen.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.StoreType;

import java.util.List;

/**
 * 商家分类适配器
 */
public class StoreTypeAdapter extends BaseQuickAdapter<StoreType,BaseViewHolder>{


    public StoreTypeAdapter(int layoutResId, List<StoreType> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreType bean) {
        helper.setText(R.id.tv_item_mall_tab,bean.getClassName());
        // INVISIBLE rather than GONE keeps the underline's space, so the tab height stays the same
        // in both states.
        helper.getView(R.id.view_item_mall_line).setVisibility(bean.isSelector()?View.VISIBLE:View.INVISIBLE);
        // The chosen tab gets a white background, and the others get the f2 colour.
        helper.getView(R.id.tv_item_mall_tab).setBackgroundResource(bean.isSelector()?R.color.white:R.color.color_f2);
    }
}
