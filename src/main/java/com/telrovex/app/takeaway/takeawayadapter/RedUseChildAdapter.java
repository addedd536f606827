/*
 * Binds RedUsedBean.ListBean entries to rows of a balance-change list showing the time, remark and
 * signed amount. It registers the order number and row layout as child clicks, which
 * RedUsedAdapter handles for its nested lists.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.RedUsedBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RedUseChildAdapter extends BaseQuickAdapter<RedUsedBean.ListBean, BaseViewHolder> {
    /**
     * This field hides the inherited mContext and holds the context passed in.
     */
    private final Context mContext;
    //时间格式化的工具类
    private SimpleDateFormat mSimpleDateFormat;


    public RedUseChildAdapter(int layoutResId, List<RedUsedBean.ListBean> datas, Context context) {
        super(layoutResId, datas);
        mContext = context;
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm");

    }


    @Override
    protected void convert(BaseViewHolder helper, RedUsedBean.ListBean item) {

        // createTime is read as epoch milliseconds by Date(long). It is formatted with two spaces
        // between the date and the time.
        helper.setText(R.id.tv_time, mSimpleDateFormat.format(new Date(item.getCreateTime())));
        helper.setText(R.id.tv_name, item.getChangeRemark());
        // A balanceType of 0 prints "-" and any other value prints "+". For example, type 0 with a
        // change of 5.00 shows "-5.00".
        helper.setText(R.id.tv_money,(item.getBalanceType()==0?"-":"+")+ item.getChangeBalance());


        helper.addOnClickListener(R.id.orderNum).
                addOnClickListener(R.id.orderLay);
    }

}
