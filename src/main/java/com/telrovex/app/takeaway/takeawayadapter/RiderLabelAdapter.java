/*
 * Shows each RiderLabel as a chip whose text color and background follow isSelect: purple on a
 * light background when selected, grey otherwise.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.RiderLabel;

import java.util.List;

public class RiderLabelAdapter extends BaseQuickAdapter<RiderLabel,BaseViewHolder> {
    public RiderLabelAdapter(int layoutResId, @Nullable List<RiderLabel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RiderLabel item) {
        TextView tvLable = helper.getView(R.id.tv_label);
        helper.setText(R.id.tv_label, item.getLableName());
        if (item.isSelect()) {
            tvLable.setTextColor(Color.parseColor("#AF31AF"));
            tvLable.setBackgroundResource(R.drawable.shape_5_f7eaf7);
        } else {

            // "#FF999999" has a fully opaque alpha, so it shows the same as "#999999".
            tvLable.setTextColor(Color.parseColor("#FF999999"));
            tvLable.setBackgroundResource(R.drawable.shape_5_f2f2f2);
        }
    }




    }
