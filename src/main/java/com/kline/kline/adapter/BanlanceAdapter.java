/*
 * Binds each BanlanceDetail to one list row with its commission message, its creation time to the
 * minute, and its commission money after a yuan sign.
 */
package com.kline.kline.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.BanlanceDetail;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * One balance record a row: what it was for, when, and the amount.
 */
public class BanlanceAdapter extends BaseQuickAdapter<BanlanceDetail, BaseViewHolder> {
    /**
     * One formatter serves every row of this adapter; SimpleDateFormat is not thread-safe, so it
     * belongs to the binding thread only.
     */
    private SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public BanlanceAdapter(int layoutResId, List<BanlanceDetail> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BanlanceDetail item) {
        helper.setText(R.id.tv_banlance_message, item.getCommissionMessage());
        // getCreateTime is read as epoch milliseconds and shown in the device's default time zone.
        helper.setText(R.id.tv_banlance_time, mFormat.format(new Date(item.getCreateTime())));
        helper.setText(R.id.tv_banlance_money, "¥" + item.getCommissionMoney());
    }
}
