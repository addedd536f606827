/*
 * Binds a share record to four text fields, using empty text for a null phone or a null buy state.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.RecommendInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Rows of the user's share records: the invited phone, the time, the points earned and the buy state.
 */
public class MineShareAdapter extends BaseQuickAdapter<RecommendInfo, BaseViewHolder> {
    /**
     * One formatter is kept per adapter and reused on every bind; it renders the time to the
     * minute.
     */
    private final SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public MineShareAdapter(int layoutResId, List<RecommendInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendInfo item) {
        helper.setText(R.id.tv_item_mine_share_phone, item.getPassiveIphone() == null ? "" : item.getPassiveIphone());
        // The record time goes into a Date, so it is read as milliseconds since the epoch.
        helper.setText(R.id.tv_item_mine_share_time, mFormat.format(new Date(item.getRecommTime())));
        // An integral of 20 shows as "+20积分".
        helper.setText(R.id.tv_item_mine_share_integral, "+" + item.getRecommUserIntegral() + "积分");
        helper.setText(R.id.tv_item_mine_share_state, item.getBuyStateValue() == null ? "" : item.getBuyStateValue());
    }
}
