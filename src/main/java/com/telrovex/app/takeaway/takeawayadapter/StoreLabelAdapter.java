/*
 * Binds each praise label to one TextView and switches its text colour and background drawable
 * together from the label's select flag.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.StoreEvaluateTagBean;

import java.util.List;

/**
 * Evaluation labels of a store; the selected label is white on purple.
 */
public class StoreLabelAdapter extends BaseQuickAdapter<StoreEvaluateTagBean.StorePraiseLabelsBean, BaseViewHolder> {

    public StoreLabelAdapter(int layoutResId, List<StoreEvaluateTagBean.StorePraiseLabelsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreEvaluateTagBean.StorePraiseLabelsBean item) {
        // The label view is fetched once and styled directly rather than through the holder's
        // setters.
        TextView label = helper.getView(R.id.tv_label);
        label.setText(item.getLabelName());
        // Both branches are applied on every bind. Without that, a recycled view would keep the
        // look of a label that was selected earlier.
        label.setTextColor(item.getSelect() ? Color.WHITE : Color.parseColor("#666666"));
        label.setBackgroundResource(item.getSelect() ? R.drawable.shape_label_selected : R.drawable.shape_label_normal);
    }
}
