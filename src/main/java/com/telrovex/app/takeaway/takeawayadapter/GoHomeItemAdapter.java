/*
 * Binds each option name to a chip styled as chosen or not chosen.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.GoHomeItem;

import java.util.List;

public class GoHomeItemAdapter extends BaseQuickAdapter<GoHomeItem, BaseViewHolder> {
    public GoHomeItemAdapter(int layoutResId, @Nullable List<GoHomeItem> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, GoHomeItem item) {
        TextView name = helper.getView(R.id.name);
        name.setText(item.getName());
        // Only isChoose 1 gets the accent text and the filled background; any other value gets the
        // grey style. Both are set on every bind because holders are reused.
        name.setTextColor(item.getIsChoose()==1? Color.parseColor("#AF31AF"): Color.parseColor("#333333"));
        name.setBackgroundResource(item.getIsChoose()==1?R.drawable.shape_5_af31af_gc:R.drawable.shape_5_cccccc_g);
    }
}
