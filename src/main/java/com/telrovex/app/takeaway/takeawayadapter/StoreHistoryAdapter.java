/*
 * Shows each StoreHistory entry as one tag, with its goods name as the tag's text.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.storesearch.StoreHistory;

import java.util.List;

/**
 * Past search words of a store's goods search, one tag each.
 */
public class StoreHistoryAdapter extends BaseQuickAdapter<StoreHistory, BaseViewHolder> {

    public StoreHistoryAdapter(int layoutResId, List<StoreHistory> data, Context context) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreHistory item) {
        // A null goods name leaves the tag blank rather than failing, because TextView treats null
        // text as empty.
        helper.setText(R.id.tv_hot_tag, item.getGoodsname());
    }
}
