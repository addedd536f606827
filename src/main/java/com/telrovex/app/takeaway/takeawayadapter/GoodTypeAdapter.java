/*
 * Renders a goods-category list: each row shows the category name, a selected style driven by
 * isChoose, and a count badge from chooseNum. The context passed to the constructor is kept to
 * look up colour resources during binding.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.businessGoodsType;

import java.text.SimpleDateFormat;
import java.util.List;

public class GoodTypeAdapter extends BaseQuickAdapter<businessGoodsType, BaseViewHolder> {
    private final Context mContext;
    private SimpleDateFormat mSimpleDateFormat;
    public GoodTypeAdapter(int layoutResId, List<businessGoodsType> data, Context context) {
        super(layoutResId, data);
        mContext = context;
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
    }

    @Override
    protected void convert(BaseViewHolder helper, businessGoodsType item) {
        helper.setText(R.id.name1, item.getName());
        // A selected row gets dark bold text, a white background and a visible indicator. An
        // unselected row gets lighter regular text, a grey background and an INVISIBLE indicator,
        // which keeps its space. Both branches set all four properties so a recycled row never
        // keeps the other state.
        if (item.isChoose()) {
            ((TextView) helper.getView(R.id.name1)).setTextColor(mContext.getResources().getColor(R.color.black3));
            ((LinearLayout)helper.getView(R.id.name_layout)).setBackgroundColor(Color.WHITE);
            helper.getView(R.id.name_view).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.name1)).getPaint().setFakeBoldText(true);
        } else {
            ((TextView) helper.getView(R.id.name1)).setTextColor(mContext.getResources().getColor(R.color.black9));
            ((LinearLayout)helper.getView(R.id.name_layout)).setBackgroundColor(mContext.getResources().getColor(R.color.color_f2f2f2));
            helper.getView(R.id.name_view).setVisibility(View.INVISIBLE);
            ((TextView) helper.getView(R.id.name1)).getPaint().setFakeBoldText(false);
        }
        TextView tvNum = helper.getView(R.id.num);
        // A count of 0 hides the badge but keeps its space in the layout.
        if(item.getChooseNum()==0){
            tvNum.setVisibility(View.INVISIBLE);
        }else{
            tvNum.setVisibility(View.VISIBLE);
            // Adding an empty string passes text rather than an int, because TextView.setText(int)
            // would treat the number as a string resource id.
            tvNum.setText(""+item.getChooseNum());
        }
    }
}
