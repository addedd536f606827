/*
 * Binds one express-company chip that shows the company name. Type 1 is drawn with a filled shape
 * and white text, and every other type with a stroked shape and purple text. The constructor
 * stores the passed context in the adapter's mContext, which the binding method needs in order to
 * look up drawables and colours.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.ExpressCompanyBean;

import java.util.List;

public class ExpressComoanyListAdapter extends BaseQuickAdapter<ExpressCompanyBean, BaseViewHolder> {
    public ExpressComoanyListAdapter(int layoutResId, List<ExpressCompanyBean> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }

    /**
     * Left empty because this adapter does its binding in the overload that also receives the
     * position.
     */
    @Override
    protected void convert(BaseViewHolder helper, ExpressCompanyBean item) {
    }

    @Override
    public void convert(BaseViewHolder helper, ExpressCompanyBean item, int position) {
        super.convert(helper, item, position);
        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(item.getCompanyName());
        // The background and text colour are set in both branches, so a recycled view never keeps
        // the styling from a previous company.
        if (item.getType() == 1) {
            tv_name.setBackground(mContext.getResources().getDrawable(R.drawable.shape_5_af));
            tv_name.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        else {
            tv_name.setBackground(mContext.getResources().getDrawable(R.drawable.shape_0_stroke_0_5_2));
            tv_name.setTextColor(mContext.getResources().getColor(R.color.color_AF31AF));
        }
        // Registers the name view as a child click target, so taps on it reach the adapter's
        // item-child click listener.
        helper.addOnClickListener(R.id.tv_name);
    }
}
