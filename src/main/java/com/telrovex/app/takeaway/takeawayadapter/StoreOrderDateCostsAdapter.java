/*
 * Renders each special delivery-fee time slot, numbered by its list position. A slot shows either
 * the set-up button or its time range and fee with edit and delete, depending on isEdit.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.StoreOrderDateCosts;

import java.util.List;

/**
 * The special time slots of a store's delivery fee: an unset slot (isEdit 0) offers "设置", a set
 * one shows its times and fee with edit and delete.
 */
public class StoreOrderDateCostsAdapter extends BaseQuickAdapter<StoreOrderDateCosts, BaseViewHolder> {

    public StoreOrderDateCostsAdapter(int layoutResId, @Nullable List<StoreOrderDateCosts> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreOrderDateCosts item) {
        // Any non-zero isEdit counts as a configured slot.
        boolean set = item.getIsEdit() != 0;
        // The label counts from one, so position 0 reads 时段1. If the holder has no position yet,
        // getAdapterPosition returns -1 and the label reads 时段0.
        helper.setText(R.id.time_interval, "时段" + (helper.getAdapterPosition() + 1));
        TextView content = helper.getView(R.id.time_content);
        content.setText(item.getStartTime() + "-" + item.getEndTime() + " 费用：" + item.getAmount() + "元");
        content.setVisibility(set ? View.VISIBLE : View.GONE);
        helper.getView(R.id.ly_isedit).setVisibility(set ? View.VISIBLE : View.GONE);
        helper.getView(R.id.time_set).setVisibility(set ? View.GONE : View.VISIBLE);
        // All three child ids are registered on every row, and hidden ones cannot be tapped. The
        // click listener tells them apart by view id.
        helper.addOnClickListener(R.id.time_set, R.id.time_edit, R.id.time_delect);
    }
}
