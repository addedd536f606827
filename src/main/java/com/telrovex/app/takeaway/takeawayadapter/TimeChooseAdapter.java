/*
 * Lists selectable appointment time slots, styles each one by its isChoose value, and reports taps
 * on the slot text to the host through a child click listener.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.TimeChoose;

import java.util.List;

/**
 * 两点时间带隔开的预约时间
 */

public class TimeChooseAdapter extends BaseQuickAdapter<TimeChoose, BaseViewHolder> {

    public TimeChooseAdapter(int layoutResId, @Nullable List<TimeChoose> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TimeChoose item) {
        TextView timeText = helper.getView(R.id.timeText);
        timeText.setText(item.getName());
        // isChoose 0 draws the outlined style with purple text, and any other value draws the
        // filled style with white text.
        timeText.setBackgroundResource(item.getIsChoose() == 0 ? R.drawable.shape_4_af31af_g : R.drawable.shape_4_af31af);
        timeText.setTextColor(item.getIsChoose() == 0 ? (Color.parseColor("#AF31AF")) : (Color.parseColor("#FFFFFF")));
        // The adapter keeps no selection of its own, so the host must change isChoose in the data
        // and refresh the list.
        helper.addOnClickListener(R.id.timeText);
    }
}
