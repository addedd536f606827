/*
 * Binds a vertical progress timeline. Each row shows an explanation and a creation time between an
 * upper and a lower connector line. The first row hides its upper line and the last row hides its
 * lower line, so the lines join only between entries. The three-argument convert does all the
 * binding, and the two-argument override is empty.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.OrderProgressBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class OrderProgressAdapter extends BaseQuickAdapter<OrderProgressBean,BaseViewHolder> {

   /**
    * One formatter serves every bind. createTime is read as epoch milliseconds in the default time
    * zone.
    */
   private SimpleDateFormat mSimpleDateFormat;

    public OrderProgressAdapter(int layoutResId, List<OrderProgressBean> data) {
        super(layoutResId, data);
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }


    @Override
    protected void convert(BaseViewHolder helper, OrderProgressBean bean) {
    }

    @Override
    public void convert(BaseViewHolder helper, OrderProgressBean item, int position) {
            // Both lines are shown again first, because a recycled holder may have had one hidden.
            helper.setVisible(R.id.line_top,true);
            helper.setVisible(R.id.line_bom,true);
            // With a single row only the first branch matches, so its upper line is hidden and its
            // lower line stays visible.
            if (position == 0){
                helper.setVisible(R.id.line_top,false);
            }else if (position == mData.size()-1){
                helper.setVisible(R.id.line_bom,false);
            }
            helper.setText(R.id.tv_explain,item.getExplain());
            helper.setText(R.id.tv_time,mSimpleDateFormat.format(new Date(item.getCreateTime())));
    }

}
