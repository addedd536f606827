package com.telrovex.app.takeaway.takeawayadapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.SortInputItem;

import java.util.List;

/**
 * Remark tags; in edit mode (isEdit 1) a tag that may be deleted (isNoDelect 0) shows its delete
 * mark (delectb).
 */
public class SortInputItemAdapter extends BaseQuickAdapter<SortInputItem, BaseViewHolder> {

    /**
     * Layout id and initial list go straight to BaseQuickAdapter, which owns the list from then
     * on.
     */
    public SortInputItemAdapter(int layoutResId, List<SortInputItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SortInputItem item) {
        helper.setText(R.id.name, item.getName());
        // The mark shows only when isEdit is 1 and isNoDelect is 0. Any other pair of values hides
        // it, and BaseViewHolder.setVisible keeps the hidden mark's space.
        helper.setVisible(R.id.delectb, item.getIsEdit() == 1 && item.getIsNoDelect() == 0);
        // A tap on the mark reaches the adapter's child-click listener, so the host carries out
        // the delete.
        helper.addOnClickListener(R.id.delectb);
    }
}
