/*
 * Renders first-level categories as a selectable list styled by each item's isChoose flag. A value
 * of 0 means unselected: light gray text on a gray background at normal weight. Any nonzero value
 * means selected: dark text on white in fake bold.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.ClassLv1;

import java.util.List;

public class ClassLv1Adapter extends BaseQuickAdapter<ClassLv1, BaseViewHolder> {

    public ClassLv1Adapter(int layoutResId, @Nullable List<ClassLv1> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassLv1 item) {
        TextView className = helper.getView(R.id.className);
        className.setText(item.getClassName());
        className.setTextColor(item.getIsChoose()==0 ? Color.parseColor("#999999") : Color.parseColor("#333333"));
        className.setBackgroundColor(item.getIsChoose()==0 ? Color.parseColor("#f2f2f2") : Color.parseColor("#FFFFFF"));
        // Fake bold is set to false for unselected rows too, so a recycled row that was selected
        // does not stay bold.
        className.getPaint().setFakeBoldText(item.getIsChoose()!=0);
    }

}
