/*
 * Binds promotion rows. Each row shows an icon chosen by the item's numeric type, where 1 to 5
 * each map to their own label drawable, and the item's value text.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.OfferItem;

import java.util.List;

public class OfferItemAdapter extends BaseQuickAdapter<OfferItem, BaseViewHolder> {
    private Context mContext;

    public OfferItemAdapter(int layoutResId, @Nullable List<OfferItem> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OfferItem item) {
        ImageView type_iocn = helper.getView(R.id.type_iocn);
        TextView valueString = helper.getView(R.id.valueString);
        // A type outside 1 to 5 sets no image, so a recycled view keeps the label of the row it
        // showed before.
        switch (item.getType()) {
            case 1:
                type_iocn.setImageResource(R.drawable.xhdpi_activity_label_mj);
                break;
            case 2:
                type_iocn.setImageResource(R.drawable.xhdpi_label_sps);
                break;
            case 3:
                type_iocn.setImageResource(R.drawable.xhdpi_activity_label_hb);
                break;
            case 4:
                type_iocn.setImageResource(R.drawable.xhdpi_activity_label_md);
                break;
            case 5:
                type_iocn.setImageResource(R.drawable.xhdpi_activity_label_xr);
                break;
        }
        // The value text is set for every type, including unknown ones.
        valueString.setText(item.getValueString());
    }
}
