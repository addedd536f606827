/*
 * Binds each AwardAccountRecords to a row showing the invited user, the award amount, the time,
 * the payout state and the reason, with missing texts shown empty.
 */
package com.telrovex.app.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.newmodel.AwardAccountRecords;

import java.util.List;

/**
 * Rows of invitation award records: the invited user, the award, the time, and the reason row
 * while showReson is 1.
 */
public class AwardAccountRecordsAdapter extends BaseQuickAdapter<AwardAccountRecords, BaseViewHolder> {
    public AwardAccountRecordsAdapter(int layoutResId, List<AwardAccountRecords> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AwardAccountRecords item) {
        helper.setText(R.id.tv_award_name, item.getUserName() == null ? "" : item.getUserName());
        helper.setText(R.id.tv_award_amount, item.getAmount() == null ? "" : item.getAmount());
        helper.setText(R.id.tv_award_time, item.getCreateTime() == null ? "" : item.getCreateTime());
        // Only the string "1" counts as paid (已到账). Null or any other value shows 未到账, and
        // "1".equals cannot fail on null.
        helper.setText(R.id.tv_award_state, "1".equals(item.getBuyState()) ? "已到账" : "未到账");
        helper.setText(R.id.tv_award_reason, item.getReason() == null ? "" : item.getReason());
        // A showReson of 1 shows the reason. Any other value sets GONE, so the row collapses with
        // no blank space left behind.
        helper.getView(R.id.tv_award_reason).setVisibility(item.getShowReson() == 1 ? View.VISIBLE : View.GONE);
    }
}
