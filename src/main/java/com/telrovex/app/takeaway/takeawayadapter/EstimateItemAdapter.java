/*
 * Binds one courier-estimate row: it loads the company logo with Glide and shows the name. It also
 * builds a single line holding the delivery time and a price worked out from the item's weight
 * fields.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.EstimateItem;

import java.util.List;

public class EstimateItemAdapter extends BaseQuickAdapter<EstimateItem, BaseViewHolder> {
    private int weight;

    public EstimateItemAdapter(int layoutResId, @Nullable List<EstimateItem> data,int weight) {
        super(layoutResId, data);
        this.weight=weight;
    }

    @Override
    protected void convert(BaseViewHolder helper, EstimateItem item) {
        ImageView logo=helper.getView(R.id.logo);
        TextView companyName=helper.getView(R.id.companyName);
        TextView avgTimeAndPrice=helper.getView(R.id.avgTimeAndPrice);

        Glide.with(mContext).asBitmap().load(item.getLogo()).into(logo);
        companyName.setText(item.getCompanyName());
        // The price is the weight above the first unit, divided by the step weight, times the
        // over-weight price, plus the first price, plus 2. For nowWeight 3, weight 1, overprice 5
        // and firstPrice 10 this gives 2×5+10+2 = 22.
        double price=  (item.getNowWeight()-1)/item.getWeight() * item.getOverprice() + item.getFirstPrice()+2;
        // An average time of 0 switches to the no-delivery-time wording; in both wordings a NaN
        // price is replaced by a no-price text.
        if (item.getAvgTime()==0){
            avgTimeAndPrice.setText("暂无送达时间"+"|"+(!Double.isNaN(price)?price+"元":"暂无价格"));
        }else {
            avgTimeAndPrice.setText("预计"+item.getAvgTime()+"天可到达 | "+(!Double.isNaN(price)?price+"元":"暂无价格预测"));
        }
    }
}
