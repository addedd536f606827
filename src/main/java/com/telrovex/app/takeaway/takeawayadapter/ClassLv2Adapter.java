/*
 * Renders second-level categories in one of two modes chosen by isMainOrAuxiliary. In mode 0, rows
 * whose isMain is 1 are highlighted; in any other mode, rows whose isFu is 1 are highlighted. A
 * highlighted row gets a white background and dark text, and the rest get a gray background and
 * light text. Separately, a badge icon marks rows flagged main or auxiliary, with a different pair
 * of drawables for each mode.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.ClassLv2;

import java.util.List;

public class ClassLv2Adapter extends BaseQuickAdapter<ClassLv2, BaseViewHolder> {

    /**
     * Mode flag read on every convert call: 0 selects the main mode and any other value selects
     * the auxiliary mode.
     */
    private int isMainOrAuxiliary = 0;

    public ClassLv2Adapter(int layoutResId, @Nullable List<ClassLv2> data, int isMainOrAuxiliary) {
        super(layoutResId, data);
        this.isMainOrAuxiliary = isMainOrAuxiliary;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassLv2 item) {
        TextView className = helper.getView(R.id.className);
        className.setText(item.getClassName());
        LinearLayout classNameLy = helper.getView(R.id.classNameLy);
        ImageView classImage = helper.getView(R.id.classImage);
        if (isMainOrAuxiliary==0){
            classNameLy.setBackgroundColor(item.getIsMain() == 1 ? Color.parseColor("#FFFFFF") : Color.parseColor("#f2f2f2"));
            className.setTextColor(item.getIsMain()==1 ? Color.parseColor("#333333") : Color.parseColor("#999999"));
        }else {
            classNameLy.setBackgroundColor(item.getIsFu() == 1 ? Color.parseColor("#FFFFFF") : Color.parseColor("#f2f2f2"));
            className.setTextColor(item.getIsFu() == 1 ? Color.parseColor("#333333") : Color.parseColor("#999999"));
        }
        // In both modes isMain is tested before isFu, so a row with both flags at 1 shows only the
        // main badge. A row with neither flag gets INVISIBLE, which keeps the icon's space so the
        // text stays aligned.
        if (isMainOrAuxiliary==0){
            if (item.getIsMain()==1){
                classImage.setVisibility(View.VISIBLE);
                classImage.setImageResource(R.drawable.xhdpi_icon_zhu_hui);
            }else if (item.getIsFu()==1){
                classImage.setVisibility(View.VISIBLE);
                classImage.setImageResource(R.drawable.xhdpi_icon_fup);
            }else {
                classImage.setVisibility(View.INVISIBLE);
            }
        }else {
            if (item.getIsMain()==1){
                classImage.setVisibility(View.VISIBLE);
                classImage.setImageResource(R.drawable.xhdpi_icon_zhu_huip);
            }else if (item.getIsFu()==1){
                classImage.setVisibility(View.VISIBLE);
                classImage.setImageResource(R.drawable.xhdpi_icon_fu);
            }else {
                classImage.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Changes only the field; rows already on screen keep their old styling until the adapter
     * rebinds them, for example after notifyDataSetChanged.
     */
    public void setIsMainOrAuxiliary(int isMainOrAuxiliary){
        this.isMainOrAuxiliary = isMainOrAuxiliary;
    }
}
