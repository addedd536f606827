/*
 * Read-only commission record row: it shows the message, creation time and amount with no
 * selection icon.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.newmodel.CommissionItem;
import com.telrovex.app.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CommissionItemAdapter2 extends BaseQuickAdapter<CommissionItem, BaseViewHolder> {

    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm");

    public CommissionItemAdapter2(int layoutResId, @Nullable List<CommissionItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommissionItem item) {
        helper.setText(R.id.commissionMessage,item.getCommissionMessage());
        // createTime is converted with Long.valueOf to epoch milliseconds and formatted with the
        // same two-space date-time pattern as the selectable row.
        helper.setText(R.id.createTime,mSimpleDateFormat.format(new Date(Long.valueOf(item.getCreateTime()))));
        // Reads getMoney where CommissionItemAdapter reads getCommissionMoney, so the two adapters
        // show different amount fields of the same CommissionItem type.
        helper.setText(R.id.commissionMoney,StringUtil.doubleFormat(item.getMoney()));


    }
}
