/*
 * Binds each first-level MallClassityOneNew to a cell in the left class list. The cell's text
 * colour and selected state follow the item's isSelector flag.
 */
package com.telrovex.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.newmodel.MallClassityOneNew;

import java.util.List;

/**
 * Left list of first-level goods classes; the chosen one is marked selected.
 */
public class GoodsClassifyOneAdapter extends BaseQuickAdapter<MallClassityOneNew, BaseViewHolder> {
    public GoodsClassifyOneAdapter(int layoutResId, List<MallClassityOneNew> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallClassityOneNew item) {
        // ARGB colour literals with full alpha: the first for the chosen class, the second for the
        // others. Both are set on every bind, so recycled cells never keep a stale colour.
        helper.setText(R.id.tv_item_goods_classify_one, item.getClassName())
                .setTextColor(R.id.tv_item_goods_classify_one, item.isSelector() ? 0xFFE62129 : 0xFF333333);
        // Setting the selected state lets the layout's state-dependent drawables follow the same
        // flag as the colour.
        helper.getView(R.id.tv_item_goods_classify_one).setSelected(item.isSelector());
    }
}
