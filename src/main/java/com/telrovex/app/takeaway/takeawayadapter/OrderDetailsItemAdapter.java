/*
 * Binds simple entries that each show a name and an icon. getIcon is used directly as a drawable
 * resource id.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.OrderDetailsItem;

import java.util.List;

public class OrderDetailsItemAdapter extends BaseQuickAdapter<OrderDetailsItem, BaseViewHolder> {
    public OrderDetailsItemAdapter(int layoutResId, @Nullable List<OrderDetailsItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailsItem item) {
        helper.setText(R.id.name,item.getName());
        ImageView icon=helper.getView(R.id.icon);
        icon.setImageResource(item.getIcon());
    }
}
