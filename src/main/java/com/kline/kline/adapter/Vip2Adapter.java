/*
 * Binds each Vip1Info to a row showing nickname, mobile and creation time, with any missing field
 * shown as empty text.
 */
package com.kline.kline.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.entity.Vip1Info;

import java.util.List;

/**
 * Rows of the member statistics: nickname, phone and joining time.
 */
public class Vip2Adapter extends BaseQuickAdapter<Vip1Info, BaseViewHolder> {
    public Vip2Adapter(int layoutResId, List<Vip1Info> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Vip1Info item) {
        helper.setText(R.id.tv_item_vip1_info_name, item.getNickName() == null ? "" : item.getNickName());
        helper.setText(R.id.tv_item_vip1_info_mobile, item.getMobile() == null ? "" : item.getMobile());
        // The creation time is shown exactly as received, with no date parsing or formatting,
        // unlike the epoch value in the balance list.
        helper.setText(R.id.tv_item_vip1_info_time, item.getCreateTime() == null ? "" : item.getCreateTime());
    }
}
