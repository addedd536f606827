/*
 * Puts each past search word, unchanged, into the tag text of its row, so the list order is the
 * display order.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;

import java.util.List;

/**
 * Past search words, one tag each.
 */
public class HistoricasAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HistoricasAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_historica, item);
    }
}
