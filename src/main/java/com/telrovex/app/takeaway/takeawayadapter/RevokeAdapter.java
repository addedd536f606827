/*
 * Shows each LabelContentJson as a name chip: an isChoose of 1 gets the purple text and
 * highlighted background, and any other value gets the grey style, read at bind time.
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

public class RevokeAdapter extends BaseQuickAdapter<LabelContentJson,BaseViewHolder> {
    public RevokeAdapter(int layoutResId, @Nullable List<LabelContentJson> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert( BaseViewHolder helper, LabelContentJson item) {

        TextView name=helper.getView(R.id.name);
        name.setText(item.getName());
        name.setTextColor(item.getIsChoose() == 1 ? Color.parseColor("#AF31AF") : Color.parseColor("#333333"));
        name.setBackgroundResource(item.getIsChoose() == 1 ?  R.drawable.shape_5_efd6ef: R.drawable.shape_5_f2f2f2);


    }



}
