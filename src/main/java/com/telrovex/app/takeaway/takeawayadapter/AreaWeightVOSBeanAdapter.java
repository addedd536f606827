package com.telrovex.app.takeaway.takeawayadapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.RunningModel;

import java.util.List;

/**
 * Lists the fee rules for weight beyond the basic weight, numbered from 1; the edit control opens
 * the weight rule dialog through the child-click listener.
 */
public class AreaWeightVOSBeanAdapter extends BaseQuickAdapter<RunningModel.AreaWeightVOSBean, BaseViewHolder> {

    public AreaWeightVOSBeanAdapter(int layoutResId, @Nullable List<RunningModel.AreaWeightVOSBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RunningModel.AreaWeightVOSBean item) {
        // Numbered from 1 by adapter position, not by any field of the rule.
        helper.setText(R.id.rule_title, "超出基础重量规则" + (helper.getAdapterPosition() + 1));
        helper.setText(R.id.rule_dis, item.getStartWeight() + "公斤以后");
        helper.setText(R.id.rule_money, item.getAmount() + "元/公斤");
        // Only the edit control is registered; taps elsewhere on the row do not reach the
        // child-click listener.
        helper.addOnClickListener(R.id.edit);
    }
}
