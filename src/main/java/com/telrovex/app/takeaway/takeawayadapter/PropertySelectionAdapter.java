/*
 * Binds a property picker that mixes group titles and selectable options in one list. The binding
 * is chosen by the item's class, not by its view type. PropertySelection fills a group title,
 * while PropertySelection2 and GoodsSkuVos both fill the shared option layout with a name plus a
 * selected or unselected look.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telrovex.app.R;
import com.telrovex.app.newmodel.PropertySelection;
import com.telrovex.app.newmodel.PropertySelection2;
import com.telrovex.app.takeaway.takeawaymodel.GoodsSkuVos;

import java.util.List;

public class PropertySelectionAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public PropertySelectionAdapter(List<MultiItemEntity> data) {
        super(data);
        // View types 1 and 2 share the same option layout, so both kinds of option reuse the
        // nameValue view.
        addItemType(TYPE_LEVEL_0, R.layout.item_property_selection);
        addItemType(TYPE_LEVEL_1, R.layout.item_commodity_properties);
        addItemType(TYPE_LEVEL_2, R.layout.item_commodity_properties);
    }

    public final int TYPE_LEVEL_0 = 0;
    public final int TYPE_LEVEL_1 = 1;
    public final int TYPE_LEVEL_2 = 2;

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The checks are separate ifs, not else-ifs, so an object of more than one of these
        // classes is bound by each matching block in turn.
        if (item instanceof PropertySelection2) {
            item = (PropertySelection2) item;
            helper.setText(R.id.nameValue, ((PropertySelection2) item).getName());
            TextView nameValue = helper.getView(R.id.nameValue);
            // A choice flag of 1 gives #AF31AF text on the af31af shape drawable; any other value
            // gives #333333 text on the cccccc shape drawable.
            nameValue.setTextColor(((PropertySelection2) item).getIsChoose() == 1 ? Color.parseColor("#AF31AF") : Color.parseColor("#333333"));
            nameValue.setBackgroundResource(((PropertySelection2) item).getIsChoose() == 1 ? R.drawable.shape_5_af31af_g : R.drawable.shape_5_cccccc_g);
        }
        if(item instanceof PropertySelection){
            item = (PropertySelection) item;
            helper.setText(R.id.title_item,(((PropertySelection) item).getName()));
        }
        if(item instanceof GoodsSkuVos){
            item = (GoodsSkuVos) item;
            // SKU options follow the same rule through getIsChosse: 1 is highlighted and any other
            // value is plain.
            helper.setText(R.id.nameValue,((GoodsSkuVos) item).getSkuName());
            TextView nameValue = helper.getView(R.id.nameValue);
            nameValue.setTextColor(((GoodsSkuVos) item).getIsChosse() == 1 ? Color.parseColor("#AF31AF") : Color.parseColor("#333333"));
            nameValue.setBackgroundResource(((GoodsSkuVos) item).getIsChosse() == 1 ? R.drawable.shape_5_af31af_g : R.drawable.shape_5_cccccc_g);
        }

    }
}
