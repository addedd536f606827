/*
 * Lists commission amounts as red-packet items, swapping the image and text color according to
 * each item's isChoose flag.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.Commission;
import com.telrovex.app.util.StringUtil;

import java.util.List;

public class AllCommissionAdapter extends BaseQuickAdapter<Commission,BaseViewHolder> {
    public AllCommissionAdapter(int layoutResId, @Nullable List<Commission> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Commission item) {
        TextView redMony = helper.getView(R.id.redMony);
        ImageView redImage = helper.getView(R.id.redImage);
        // The amount is formatted with StringUtil.doubleToAccuracy before it is shown.
        redMony.setText(StringUtil.doubleToAccuracy(item.getCommissionMoney()));
        // isChoose 0 gives rednew2c with #FEF5BB text; any other value gives rednew1c with #F25411
        // text.
        redImage.setImageResource(item.getIsChoose()==0?R.drawable.rednew2c:R.drawable.rednew1c);
        redMony.setTextColor(item.getIsChoose()==0?Color.parseColor("#FEF5BB"):Color.parseColor("#F25411"));
    }
}
