/*
 * Writes each store activity's label, as the model gives it, into one tag per item; the row
 * carries no other data and registers no click listeners here.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.storeActivityVOListItem;

import java.util.List;

/**
 * 门店活动标签（满减、红包等），每个活动一个标签。
 */
public class NewActivityListAdapter extends BaseQuickAdapter<storeActivityVOListItem, BaseViewHolder> {

    public NewActivityListAdapter(int layoutResId, @Nullable List<storeActivityVOListItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, storeActivityVOListItem item) {
        helper.setText(R.id.activityItem, item.getActivityLable());
    }
}
