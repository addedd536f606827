package com.telrovex.app.takeaway.takeawayadapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.AreaWeightVOSBean;

import java.util.List;

/**
 * Editable weight rules in the weight dialog: the start weight and the charge per kg, shown as
 * whole and tenths digits (tv_bet_1, tv_bet_2); tapping the charge opens its editor.
 */
public class AreaWeightVOSBeanDialogAdapter extends BaseQuickAdapter<AreaWeightVOSBean, BaseViewHolder> {

    public AreaWeightVOSBeanDialogAdapter(int layoutResId, @Nullable List<AreaWeightVOSBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaWeightVOSBean item) {
        helper.setText(R.id.rule_title, item.getStartWeight() + "公斤以后");
        // A null amount shows as 0.0. Locale.US keeps a dot separator, so the split always gives
        // whole and tenths parts, e.g. 2.46 becomes "2" and "5".
        String[] amount = String.format(java.util.Locale.US, "%.1f", item.getAmount() == null ? 0d : item.getAmount()).split("\\.");
        helper.setText(R.id.tv_bet_1, amount[0]);
        helper.setText(R.id.tv_bet_2, amount[1]);
        // The point is registered with both digits, so a tap anywhere on the charge opens its
        // editor.
        helper.addOnClickListener(R.id.tv_bet_1, R.id.tv_bet_2, R.id.teb_point);
    }
}
