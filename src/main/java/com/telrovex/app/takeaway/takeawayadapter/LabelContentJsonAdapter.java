/*
 * Draws each label as a chip whose text color and background follow the item's isChoose flag.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.LabelContentJson;

import java.util.List;

public class LabelContentJsonAdapter extends BaseQuickAdapter<LabelContentJson,BaseViewHolder>{

    public LabelContentJsonAdapter(int layoutResId, @Nullable List<LabelContentJson> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LabelContentJson item) {
        TextView name = helper.getView(R.id.name);
        name.setText(item.getName());
        // Only exactly 1 counts as chosen, and any other value gets #333333 text and the cccccc
        // drawable. Both color and background are set on every bind, so a recycled view never
        // keeps the previous row's styling.
        name.setTextColor(item.getIsChoose() == 1 ?
                Color.parseColor("#AF31AF") : Color.parseColor("#333333"));
        name.setBackgroundResource(item.getIsChoose() == 1 ?
                R.drawable.shape_5_af31af_gc : R.drawable.shape_5_cccccc_g);
    }
}
