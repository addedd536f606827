/*
 * Binds report rows that show a time value plus add and reduce counts. Four child views are
 * registered for child-click callbacks: the add and reduce icons and their enclosing layouts.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.CommunityReportBean;

import java.text.SimpleDateFormat;
import java.util.List;

public class CommunityReportAdapter extends BaseQuickAdapter<CommunityReportBean, BaseViewHolder> {
    private final Context mContext;
    private SimpleDateFormat mSimpleDateFormat;

    public CommunityReportAdapter(int layoutResId, List<CommunityReportBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityReportBean item) {
        // The time is shown exactly as the bean holds it, turned into text by string
        // concatenation.
        helper.setText(R.id.tv_time, "" + item.getTime());

        helper.setText(R.id.tv_addNumber, "" + item.getAddNumber());
        helper.setText(R.id.tv_reduceNumber, "" + item.getReduceNumber());
        // Each icon and its wrapping layout are registered separately, so the
        // OnItemChildClickListener receives whichever view id was tapped along with the row
        // position.
        helper.addOnClickListener(R.id.iv_addNumber);
        helper.addOnClickListener(R.id.ll_addNumber);
        helper.addOnClickListener(R.id.iv_reduceNumber);
        helper.addOnClickListener(R.id.ll_reduceNumber);
    }
}
