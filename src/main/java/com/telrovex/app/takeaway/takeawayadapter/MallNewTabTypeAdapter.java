/*
 * Lays out category tabs at a fixed width passed in by the caller, showing each category's name
 * and an icon from the image host's icon folder. A row with neither a name nor an icon name hides
 * both children, but its container keeps the width as a blank slot. Rows with content register the
 * icon for the adapter's child-click callback.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.CouponType;

import java.util.List;

public class MallNewTabTypeAdapter extends BaseQuickAdapter<CouponType,BaseViewHolder>{

    /**
     * These hold only the views of the most recently bound row and are reassigned on every bind.
     */
    private TextView mTvType;
    private ImageView mImageView;
    private int width;
    private LinearLayout myClassView;

    public MallNewTabTypeAdapter(int layoutResId, List<CouponType> data, int width) {
        super(layoutResId, data);
        this.width = width;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponType bean) {
        mTvType = helper.getView(R.id.classlv2name);
        myClassView = helper.getView(R.id.myclassview);
        mImageView = helper.getView(R.id.classlv2image);
        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) myClassView.getLayoutParams();
        // The width is applied on every bind before any visibility check, so empty rows take up
        // the same width as filled ones.
        layoutParams.width = width;
        myClassView.setLayoutParams(layoutParams);
        // Both must be null to hide the row. With only the icon name null, the name is shown and
        // the URL ends in "null" through string concatenation.
        if (bean.getClassName()==null&&bean.getIconAccName()==null){
            mTvType.setVisibility(View.GONE);
            mImageView.setVisibility(View.GONE);
        }else {
            mTvType.setVisibility(View.VISIBLE);
            mImageView.setVisibility(View.VISIBLE);
            mTvType.setText(bean.getClassName());
            Glide.with(mContext).load("http://image.takeaway.example/consumer/icon/"+bean.getIconAccName()).into(mImageView);
            // Clicks on the icon go to the adapter's item-child click listener rather than the
            // item click listener.
            helper.addOnClickListener(R.id.classlv2image);
        }
    }
}
