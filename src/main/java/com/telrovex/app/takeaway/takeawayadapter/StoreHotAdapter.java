/*
 * Shows each StoreHot entry as a search tag, putting its goods name in the same tag view id that
 * the history list uses.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.StoreHot;

import java.util.List;

/**
 * A store's recommended goods as search tags, one goods name each.
 */
public class StoreHotAdapter extends BaseQuickAdapter<StoreHot, BaseViewHolder> {

    public StoreHotAdapter(int layoutResId, List<StoreHot> data, Context context) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreHot item) {
        // Rows are recycled, so the name is written again on every bind.
        helper.setText(R.id.tv_hot_tag, item.getGoodsname());
    }
}
