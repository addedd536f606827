/*
 * Shows each pop-up list entry's name in a TextView, coloured by whether the entry is chosen.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.PopWindowListItem;

import java.util.List;

public class PopWindowListAdapter extends BaseQuickAdapter<PopWindowListItem, BaseViewHolder> {
    public PopWindowListAdapter(int layoutResId, @Nullable List<PopWindowListItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PopWindowListItem item) {
        TextView chooseTv=helper.getView(R.id.chooseTv);
        chooseTv.setText(item.getName());
        // Only an isChoose value of 1 gets the highlight colour #AF31AF; every other value,
        // including 0, gets grey #666666.
        chooseTv.setTextColor(item.getIsChoose()==1? Color.parseColor("#AF31AF"):Color.parseColor("#666666"));
    }
}
