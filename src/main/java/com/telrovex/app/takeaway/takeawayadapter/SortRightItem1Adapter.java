/*
 * Binds each UserClassBean to one grid cell: the class name goes into the text view and Glide
 * loads the icon into the image view.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.UserClassBean;

import java.util.List;

/**
 * Grid of a channel's classes (name and icon) in the channel classify screen.
 */
public class SortRightItem1Adapter extends BaseQuickAdapter<UserClassBean, BaseViewHolder> {

    public SortRightItem1Adapter(int layoutResId, List<UserClassBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserClassBean bean) {
        helper.setText(R.id.tv_name, bean.getClassName());
        ImageView ivPhoto = helper.getView(R.id.iv_photo);
        // The bean's icon value is appended to a fixed image base address, so it has to be a
        // relative path. Glide fetches it asynchronously and fills the cell later.
        Glide.with(mContext)
                .load("http://image.app.example/consumer/" + bean.getIconImageUrl())
                .into(ivPhoto);
    }
}
