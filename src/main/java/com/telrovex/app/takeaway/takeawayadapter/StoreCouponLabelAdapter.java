/*
 * Supplies tag views for a flow layout of store coupon labels. Each view is inflated from
 * item_store_coupon_tag and labelled 满X减Y from the bean at that position in the data handed to
 * FlowAdapter.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.StroreCouponLabelBean;
import com.telrovex.app.view.FlowAdapter;

import java.util.List;

/**
 * 门店优惠券分组标签
 */
public class StoreCouponLabelAdapter extends FlowAdapter<StroreCouponLabelBean> {
    private Context mContext;
    private TextView tv_comment_tag;

    public StoreCouponLabelAdapter(Context context, List<StroreCouponLabelBean> data) {
        super(data);
        mContext = context;
    }


    @Override
    public View getView(int position) {
        // Each call inflates a new view with no parent, so nothing is reused, and the root's
        // layout attributes are not turned into LayoutParams at this point.
        View item = LayoutInflater.from(mContext).inflate(R.layout.item_store_coupon_tag, null);
        TextView tvAttrTag = item.findViewById(R.id.tv_coupon_name);
        tvAttrTag.setText("满" + this.getItem(position).getFullMoney() + "减" + this.getItem(position).getMoney());

        return item;
    }
}
