package com.telrovex.app.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.entity.ShopType;

import java.util.List;

/**
 * The shop type grid of the add-shop form: one label per type, shown selected when its flag is set;
 * a tap on the label is reported as a child click.
 */
public class AddShopTypeAdapterJava extends BaseQuickAdapter<ShopType, BaseViewHolder> {

    public AddShopTypeAdapterJava(int layoutResId, @Nullable List<ShopType> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopType item) {
        // The label is both text and click target. Taps arrive through the child-click listener,
        // not the item-click one.
        helper.setText(R.id.tv_item_addshop_type, item.getName())
                .addOnClickListener(R.id.tv_item_addshop_type);
        // Selection is redrawn from isSelector on each bind.
        helper.getView(R.id.tv_item_addshop_type).setSelected(item.isSelector());
    }
}
