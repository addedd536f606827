/*
 * Shows a list of strings, one TextView per row, and picks each row's background by comparing its
 * text with the fixed string 消费送红包.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;

import java.util.List;

public class ActivityListAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public ActivityListAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView activityItem = helper.getView(R.id.activityItem);
        activityItem.setTextColor(item.equals("消费送红包")? Color.parseColor("#AF31AF"):Color.parseColor("#AF31AF"));
        // Only the exact string 消费送红包 gets shape_4_efd6ef; every other item gets shape_4_af31af_g.
        // item must be non-null because equals is called on it.
        activityItem.setBackgroundResource(item.equals("消费送红包")? R.drawable.shape_4_efd6ef:R.drawable.shape_4_af31af_g);
        helper.setText(R.id.activityItem,item);
    }
}
