/*
 * Renders selectable commission amount cards: the same formatted amount is written into two
 * overlaid layouts. isChoose decides which layout is visible: 0 shows the normal layout and any
 * other value shows the selected one. INVISIBLE keeps the hidden layout's space, so the card's
 * size does not change when selection flips.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.Commission;
import com.telrovex.app.util.StringUtil;

import java.util.List;

public class CommissionAdapter extends BaseQuickAdapter<Commission, BaseViewHolder> {

    public CommissionAdapter(int layoutResId, @Nullable List<Commission> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Commission item) {
        // Both copies get the same text, so switching between the two layouts never shows a
        // different amount.
        helper.setText(R.id.money1,StringUtil.doubleToAccuracy(item.getCommissionMoney()));
        helper.setText(R.id.money2,StringUtil.doubleToAccuracy(item.getCommissionMoney()));
        RelativeLayout rednorLy = helper.getView(R.id.rednorLy);
        RelativeLayout redseletLy = helper.getView(R.id.redseletLy);
        rednorLy.setVisibility(item.getIsChoose()==0 ? View.VISIBLE : View.INVISIBLE);
        redseletLy.setVisibility(item.getIsChoose()==0 ? View.INVISIBLE : View.VISIBLE);

    }

}
