package com.telrovex.app.takeaway.takeawayadapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.AreaDistanceVOSBean;

import java.util.List;

/**
 * Editable distance rules in the rule dialog. The end distance is shown as tens and units digits
 * (ten_place, tv_bit) and the charge per km as whole and tenths digits (tv_bet_1, tv_bet_2);
 * tapping either opens its editor. The open-ended last rule (isshow 1) has no end distance, and
 * only a row marked isDelectShow 1 can be deleted.
 */
public class AreaDistanceVOSBeanDialogAdapter extends BaseQuickAdapter<AreaDistanceVOSBean, BaseViewHolder> {

    public AreaDistanceVOSBeanDialogAdapter(int layoutResId, @Nullable List<AreaDistanceVOSBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaDistanceVOSBean item) {
        boolean last = item.getIsshow() == 1;
        // Rules are numbered from 1 by adapter position, so the title follows list order rather
        // than any field of the rule.
        helper.setText(R.id.rule_title, "超出服务距离规则" + (helper.getAdapterPosition() + 1));
        helper.setText(R.id.start_distance, item.getStartDistance() + "-");
        // The end distance is split into tens and units digits, e.g. 23 shows "2" and "3".
        helper.setText(R.id.ten_place, String.valueOf(item.getEndDistance() / 10));
        helper.setText(R.id.tv_bit, String.valueOf(item.getEndDistance() % 10));
        helper.getView(R.id.ly_end_distance).setVisibility(last ? View.GONE : View.VISIBLE);
        helper.setText(R.id.distance_unit, last ? "以后" : "公里");
        // Locale.US keeps the separator a dot, so the split always yields whole and tenths parts;
        // e.g. 2.46 formats to "2.5", giving "2" and "5".
        String[] amount = String.format(java.util.Locale.US, "%.1f", item.getAmount()).split("\\.");
        helper.setText(R.id.tv_bet_1, amount[0]);
        helper.setText(R.id.tv_bet_2, amount[1]);
        helper.getView(R.id.delect).setVisibility(item.getIsDelectShow() == 1 ? View.VISIBLE : View.GONE);
        // The digits, the point and delete are child clicks, so the dialog's child-click listener
        // decides which editor opens or which rule is removed.
        helper.addOnClickListener(R.id.tv_bit, R.id.ten_place, R.id.tv_bet_1, R.id.tv_bet_2, R.id.teb_point, R.id.delect);
    }
}
