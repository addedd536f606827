/*
 * Sizes each news-class cell to a quarter of the width passed in and shows the class name; a tap
 * starts the class's news screen with the key and the name as extras.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawayactivity.NewsClassActivity;
import com.telrovex.app.takeaway.takeawaymodel.NewClassType;

import java.util.List;

/**
 * News classes in the header of the news list, four to a screen width; a tap opens that class's
 * news ("classKey", "classValue").
 */
public class NewClassAdapter extends BaseQuickAdapter<NewClassType, BaseViewHolder> {
    private final int mWidth;

    public NewClassAdapter(int layoutResId, List<NewClassType> data, int width) {
        super(layoutResId, data);
        mWidth = width;
    }

    @Override
    protected void convert(BaseViewHolder helper, final NewClassType item) {
        ViewGroup.LayoutParams params = helper.itemView.getLayoutParams();
        // Integer division truncates: a width of 1080 gives 270 px per cell, and 1081 gives 270
        // too.
        params.width = mWidth / 4;
        helper.itemView.setLayoutParams(params);
        helper.setText(R.id.tv_new_class_name, item.getClassValue());
        // The listener is set on every bind, so a recycled cell opens the class it now shows, not
        // the one it was first built for.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext is the base adapter's own field, as this class declares none.
                mContext.startActivity(new Intent(mContext, NewsClassActivity.class)
                        .putExtra("classKey", item.getClassKey()).putExtra("classValue", item.getClassValue()));
            }
        });
    }
}
