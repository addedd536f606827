/*
 * Renders a row of title tabs in one of two modes, fixed at construction by type. Mode 0 shows
 * only the name and reports taps on it. Mode 1 adds a content text beside the name, reports taps
 * on the whole chooseLy area, and hides the content for the 全部 tab. In both modes isCoose 1 marks
 * the chosen tab in dark bold text, and any other type value leaves the row as inflated.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.newmodel.titleModel;

import java.util.List;

public class TitleAdapter extends BaseQuickAdapter<titleModel, BaseViewHolder> {

    /**
     * Display mode: 0 for name-only tabs and 1 for name plus content; other values bind nothing.
     */
    private int mType;


    public TitleAdapter(int layoutResId, @Nullable List<titleModel> data, int type) {
        super(layoutResId, data);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, titleModel item) {

        if (mType == 0) {
            TextView tv = helper.getView(R.id.tabName);

            helper.setText(R.id.tabName, item.getName());

            helper.addOnClickListener(R.id.tabName);

            // Both branches set colour and bold, because recycled views keep the previous row's
            // paint state.
            if (item.getIsCoose() == 1) {
                tv.setTextColor(Color.parseColor("#333333"));
                tv.getPaint().setFakeBoldText(true);
            } else {
                tv.setTextColor(Color.parseColor("#999999"));
                tv.getPaint().setFakeBoldText(false);
            }
        }

        if (mType == 1) {

            TextView tv = helper.getView(R.id.tabName);
            TextView tvContent = helper.getView(R.id.tvContent);
            helper.addOnClickListener(R.id.chooseLy);

            // Null content leaves the text untouched, and any other value is turned into a String.
            if (item.getContent()!=null)
            tvContent.setText(""+item.getContent());

            helper.setText(R.id.tabName, item.getName());

            if (item.getIsCoose() == 1) {

                tv.setTextColor(Color.parseColor("#333333"));
                tvContent.setTextColor(Color.parseColor("#333333"));
                tv.getPaint().setFakeBoldText(true);
                tvContent.getPaint().setFakeBoldText(true);
            } else {
                tv.setTextColor(Color.parseColor("#999999"));
                tvContent.setTextColor(Color.parseColor("#999999"));
                tv.getPaint().setFakeBoldText(false);
                tvContent.getPaint().setFakeBoldText(false);
            }

            // The tab named 全部 hides its content text, and every other name shows it.
            if (item.getName().equals("全部")){
                tvContent.setVisibility(View.GONE);
            }else {
                tvContent.setVisibility(View.VISIBLE);
            }

        }
    }

}
