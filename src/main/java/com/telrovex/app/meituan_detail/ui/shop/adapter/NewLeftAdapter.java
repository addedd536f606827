/*
 * Binds one category row per businessGoodsType: the item's isChoose flag drives text color, bold
 * weight and row background, its id decides a badge, and its chooseNum drives a counter. The only
 * adapter state is a position index that convert overwrites on every bind.
 */
package com.telrovex.app.meituan_detail.ui.shop.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.businessGoodsType;

import java.util.List;

public class NewLeftAdapter extends BaseQuickAdapter<businessGoodsType, BaseViewHolder> {

    private int currentPosition = 0;

    public NewLeftAdapter(int layoutResId, @Nullable List<businessGoodsType> data) {
        super(layoutResId, data);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, businessGoodsType item) {

        // Holds the adapter position of the most recently bound row, replacing any value given
        // earlier through setCurrentPosition.
        currentPosition = helper.getAdapterPosition();

        TextView name1 = helper.getView(R.id.name1);
        name1.setText(item.getName());
        name1.setTextColor(item.isChoose() ? Color.parseColor("#333333") : Color.parseColor("#999999"));
        name1.getPaint().setFakeBoldText(item.isChoose());

        LinearLayout name_layout = helper.getView(R.id.name_layout);
        name_layout.setBackgroundColor(item.isChoose() ? Color.parseColor("#FFFFFF") : Color.parseColor("#F2F2F2"));
        ImageView discountIv = helper.getView(R.id.discountIv);
        // The discount image appears only for the category whose id is exactly "10005"; every
        // other row hides it with GONE.
        discountIv.setVisibility(item.getId().equals("10005") ? View.VISIBLE : View.GONE);

        View name_view = helper.getView(R.id.name_view);
        name_view.setVisibility(View.INVISIBLE);

        TextView tvNum=helper.getView(R.id.num);
        // INVISIBLE rather than GONE keeps the counter's space, so rows with and without a count
        // line up; the text is still set, to "0" when nothing is chosen.
        tvNum.setVisibility(item.getChooseNum()==0?View.INVISIBLE:View.VISIBLE);
        tvNum.setText(""+item.getChooseNum());


    }
}
