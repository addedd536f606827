/*
 * Lists distance pricing rules, each titled by its position and showing a distance range and fee,
 * with an edit control whose visibility follows isshow.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.RunningModel;

import java.util.List;

public class AreaDistanceVOSBeanAdapter extends BaseQuickAdapter<RunningModel.AreaDistanceVOSBean, BaseViewHolder> {

    public AreaDistanceVOSBeanAdapter(int layoutResId, @Nullable List<RunningModel.AreaDistanceVOSBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RunningModel.AreaDistanceVOSBean item) {
        TextView edit = helper.getView(R.id.edit);
        // INVISIBLE keeps the edit control's space in rows where isshow is not 1.
        edit.setVisibility(item.getIsshow() == 1 ? View.VISIBLE : View.INVISIBLE);

        TextView rule_title = helper.getView(R.id.rule_title);
        TextView rule_dis = helper.getView(R.id.rule_dis);
        TextView rule_money = helper.getView(R.id.rule_money);
        helper.addOnClickListener(R.id.edit);

        // The title number is position plus one, so the second row reads 超出服务距离规则2.
        rule_title.setText("超出服务距离规则" + (helper.getAdapterPosition() + 1));
        // isshow 1 marks an open-ended range: start 5 gives "5-以后" with no unit. Otherwise start 3
        // and end 5 give "3-5公里".
        rule_dis.setText(item.getIsshow() == 1 ? item.getStartDistance() + "-以后" : item.getStartDistance() + "-" + item.getEndDistance() + "公里");
        rule_money.setText(item.getAmount() + "元");
    }
}
