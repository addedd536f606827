/*
 * Shows each label's name in a single hot-tag text view, with no other field of the item bound.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.LabelContentJson;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 标签
 */

public class LabelContentAdapter extends BaseQuickAdapter<LabelContentJson, BaseViewHolder> {

    private final Context mContext;
    private SimpleDateFormat mSimpleDateFormat;

    public LabelContentAdapter(int id, List<LabelContentJson> data, Context context) {
        super(id, data);
        this.mContext = context;
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
    }

    @Override
    protected void convert(BaseViewHolder helper, LabelContentJson item) {
        // BaseViewHolder.setText passes the name straight to the TextView, so a null name shows an
        // empty tag.
        helper.setText(R.id.tv_hot_tag, item.getName());
    }
}
