/*
 * Lists time slots, each with a numbered label. Depending on isEdit, a row shows either a set
 * button or the slot's time range and fee with edit and delete controls.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.AreaDateVOS;

import java.util.List;

public class AreaDateVOSAdapter extends BaseQuickAdapter<AreaDateVOS, BaseViewHolder> {


    public AreaDateVOSAdapter(int layoutResId, @Nullable List<AreaDateVOS> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaDateVOS item) {
        TextView time_content = helper.getView(R.id.time_content);
        LinearLayout ly_isedit = helper.getView(R.id.ly_isedit);
        TextView time_set = helper.getView(R.id.time_set);
        // The label number is adapter position plus one, so the first row reads 时段1, and numbers
        // shift after removals once rows rebind.
        helper.setText(R.id.time_interval, "时段" + (helper.getAdapterPosition() + 1));
        // isEdit 0 shows only time_set; any other value shows the content and edit controls and
        // hides time_set.
        time_content.setVisibility(item.getIsEdit() == 0 ? View.GONE : View.VISIBLE);
        ly_isedit.setVisibility(item.getIsEdit() == 0 ? View.GONE : View.VISIBLE);
        time_set.setVisibility(item.getIsEdit() == 0 ? View.VISIBLE : View.GONE);
        helper
                .addOnClickListener(R.id.time_set)
                .addOnClickListener(R.id.time_edit)
                .addOnClickListener(R.id.time_delect);
        // Example: start 08:00, end 10:00, amount 5 gives "08:00-10:00 费用：5元". The text is set
        // even while the view is hidden.
        time_content.setText(item.getStartTime() + "-" + item.getEndTime() + " 费用：" + item.getAmount() + "元");

    }
}
