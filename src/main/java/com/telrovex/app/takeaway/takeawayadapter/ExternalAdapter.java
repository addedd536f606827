/*
 * Binds each option's text to a chip whose text colour and background show whether it is chosen.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.External;

import java.util.List;

public class ExternalAdapter extends BaseQuickAdapter<External, BaseViewHolder> {
    public ExternalAdapter(int layoutResId, @Nullable List<External> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, External item) {
        TextView chooseitem = helper.getView(R.id.chooseitem);
        chooseitem.setText(item.getExternalText());
        // Only isChoose equal to 1 counts as selected; any other value, including 0, gets the grey
        // style. Colour and background are both set on every bind so a recycled chip does not keep
        // its old state.
        chooseitem.setTextColor(item.getIsChoose()==1?Color.parseColor("#AE31AE"):Color.parseColor("#333333"));
        chooseitem.setBackgroundResource(item.getIsChoose()==1?R.drawable.shape_s_5_af31af:R.drawable.shape_s_5_cbcbcb);
    }
}
