/*
 * Binds one alliance store row: the status code picks the audit label and whether the reason icon
 * shows, the photo path is turned into a full address for Glide, and the pin's selected state
 * follows isTop.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.Business;
import com.telrovex.app.util.UrlUtil;

import java.util.List;

/**
 * Rows of the user's alliance stores: photo, name, contact, audit state, the pin and, for a refused
 * store, the reason; the row, the pin and the reason are child clicks.
 */
public class MineBusinessAdapter extends BaseQuickAdapter<Business, BaseViewHolder> {
    private final Activity mActivity;

    public MineBusinessAdapter(int layoutResId, List<Business> data, Activity activity) {
        super(layoutResId, data);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, Business item) {
        String state;
        // Only 0 and 2 have their own labels; status 1 or any other code reads as passed.
        switch (item.getStatus()) {
            case 0:
                state = "审核中";
                break;
            case 2:
                state = "审核未通过";
                break;
            default:
                state = "已通过";
                break;
        }
        // A null path is passed to Glide as null rather than built into an address.
        Glide.with(mActivity).load(item.getPath() == null ? null : UrlUtil.getUserImageUrl(item.getPath()))
                .into((ImageView) helper.getView(R.id.iv_minebusiness_image));
        helper.setText(R.id.tv_minebusiness_name, item.getTrueName())
                .setText(R.id.tv_minebusiness_contact, item.getRealName() + "  " + item.getMobile())
                .setText(R.id.tv_minebusiness_state, state)
                .addOnClickListener(R.id.allclick, R.id.iv_istop, R.id.iv_reason);
        // The selected state drives the pin drawable; isTop 1 pins, any other value clears it, so
        // recycled rows don't keep a stale pin.
        helper.getView(R.id.iv_istop).setSelected(item.getIsTop() == 1);
        // The reason icon appears only for status 2, matching the refused label above.
        helper.getView(R.id.iv_reason).setVisibility(item.getStatus() == 2 ? View.VISIBLE : View.GONE);
    }
}
