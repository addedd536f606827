/*
 * Binds a TwoUserClassVoBean to a cell showing the class name, its store count as text, and an
 * icon that Glide loads from a fixed image host prefix with the bean's icon path appended.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.TwoUserClassVoBean;

import java.util.List;

public class ClassifyRightItem1Adapter extends BaseQuickAdapter<TwoUserClassVoBean, BaseViewHolder> {

    public ClassifyRightItem1Adapter(int layoutResId, List<TwoUserClassVoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TwoUserClassVoBean bean) {
        helper.setText(R.id.tv_name, bean.getClassName());
        // Concatenating with an empty string turns the count into text; passing a bare int to
        // setText would be read as a string resource id.
        helper.setText(R.id.tv_num, bean.getStoreQuantity() + "");

        ImageView ivPhoto = helper.getView(R.id.iv_photo);
        // mContext here is the context held by the base adapter, which ties the Glide request to
        // it.
        Glide.with(mContext)
                .load("http://image.app.example/consumer/" + bean.getIconImageUrl())
                .into(ivPhoto);
    }
}
