/*
 * Binds one time-menu entry by setting its name, a purple fake-bold highlight, and an optional
 * fixed icon.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.NewTimeMeunItem;

import java.util.List;

public class NewTimeMeunItemAdapter extends BaseQuickAdapter<NewTimeMeunItem,BaseViewHolder> {
    public NewTimeMeunItemAdapter(int layoutResId, @Nullable List<NewTimeMeunItem> data) {
        super(layoutResId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewTimeMeunItem item) {

        TextView name = helper.getView(R.id.name);
        ImageView icon =  helper.getView(R.id.icon);

        name.setText(item.getName());


        // The entry named "自定义" is always highlighted. Other entries are highlighted only when
        // `isChoose` equals 1, and fall back to dark grey, non-bold text.
        if (item.getName().equals("自定义")){
            name.setTextColor(Color.parseColor("#AF31AF"));
            name.getPaint().setFakeBoldText(true);
        }else{
            name.setTextColor(item.getIsChoose() == 1 ? Color.parseColor("#AF31AF") : Color.parseColor("#333333"));
            name.getPaint().setFakeBoldText(item.getIsChoose() == 1 ? true : false);
        }

        // Any non-zero icon value shows the same `R.drawable.rili` image, and zero hides the icon.
        icon.setVisibility(item.getIcon() == 0? View.GONE : View.VISIBLE);
        if(item.getIcon() != 0){
            icon.setImageResource(R.drawable.rili);
        }

    }
}
