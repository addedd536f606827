/*
 * Binds selectable reason entries. Each NorderReson shows its text, and isChoose picks the style:
 * 0 gives the shape_4_af31af_g background with #AF31AF text, and any other value gives the
 * shape_4_af31af background with white text.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.NorderReson;

import java.util.List;

public class NorderResonAdapter extends BaseQuickAdapter<NorderReson, BaseViewHolder> {

    public NorderResonAdapter(int layoutResId, @Nullable List<NorderReson> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NorderReson item) {
        TextView orderReson=helper.getView(R.id.orderReson);
        orderReson.setText(item.getText());
        // Background and text color are both set on every bind, so a recycled row never keeps the
        // previous row's selection style.
        orderReson.setBackgroundResource(item.getIsChoose()==0?
                R.drawable.shape_4_af31af_g:R.drawable.shape_4_af31af);
        orderReson.setTextColor(item.getIsChoose()==0?Color.parseColor("#AF31AF"):Color.parseColor("#FFFFFF"));
    }
}
