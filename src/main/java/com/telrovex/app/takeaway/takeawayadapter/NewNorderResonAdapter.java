/*
 * Shows each cancel reason as a chip whose text colour and background both follow isChoose.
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

/**
 * Cancel-reason chips; the chosen one (isChoose 1) is drawn highlighted.
 */
public class NewNorderResonAdapter extends BaseQuickAdapter<NorderReson, BaseViewHolder> {

    public NewNorderResonAdapter(int layoutResId, @Nullable List<NorderReson> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NorderReson item) {
        TextView reson = helper.getView(R.id.reson);
        reson.setText(item.getText());
        // isChoose 1 gives purple text on the purple shape; any other value gives dark grey on the
        // grey shape. Both are set on every bind, so a recycled chip drops an old highlight, and a
        // changed choice shows only after the list is rebound.
        reson.setTextColor(item.getIsChoose() == 1 ? Color.parseColor("#AF31AF") : Color.parseColor("#333333"));
        reson.setBackgroundResource(item.getIsChoose() == 1 ? R.drawable.shape_5_af31af_gc : R.drawable.shape_5_cccccc_g);
    }
}
