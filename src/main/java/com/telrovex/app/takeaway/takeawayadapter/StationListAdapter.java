package com.telrovex.app.takeaway.takeawayadapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.newmodel.StationListBean;

import java.util.List;

/**
 * Rows of the station list: name, address, contact, audit state and the open/closed toggle; edit,
 * stop, the refusal reason and the toggle are reported as child clicks.
 */
public class StationListAdapter extends BaseQuickAdapter<StationListBean, BaseViewHolder> {

    public StationListAdapter(int layoutResId, @Nullable List<StationListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StationListBean item) {
        String state;
        // Only statuses 1 and 2 have their own label. Every other value, including unknown ones,
        // reads as under review.
        switch (item.getAuditStatus()) {
            case 1:
                state = "审核通过";
                break;
            case 2:
                state = "审核未通过";
                break;
            default:
                state = "审核中";
                break;
        }
        // Four child ids are registered here. The host tells edit, stop, reason and toggle apart
        // by view id in its child-click listener.
        helper.setText(R.id.tv_station_name, item.getName())
                .setText(R.id.tv_station_address, item.getAddress())
                .setText(R.id.tv_station_contact, item.getUserRealName() + "  " + item.getUserMoblie())
                .setText(R.id.tv_station_state, state)
                .setText(R.id.tv_business_state, item.getIsBusiness() == 1 ? "营业中" : "暂停营业")
                .addOnClickListener(R.id.ll_edite)
                .addOnClickListener(R.id.ll_delete)
                .addOnClickListener(R.id.tv_look_reason)
                .addOnClickListener(R.id.open_toggle);
        // The reason is offered only for a refused station.
        helper.getView(R.id.tv_look_reason).setVisibility(item.getAuditStatus() == 2 ? View.VISIBLE : View.GONE);
        // The selected state gives the toggle its look and agrees with the business text:
        // isBusiness 1 is open, any other value is paused.
        helper.getView(R.id.open_toggle).setSelected(item.getIsBusiness() == 1);
    }
}
