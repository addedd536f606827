/*
 * Shows a partner store's details in a dialog on the flyco BaseDialog, covering image, name,
 * delivery mode, monthly sales, discount, promotion, description and address. Callers fill the
 * fields through the setters, and onCreateView reads them once when it builds the view. The
 * setters never touch views, so values set after the view is built are not shown. A touch outside
 * closes the dialog.
 */
package com.telrovex.app.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.flyco.dialog.widget.base.BaseDialog;
import com.telrovex.app.R;

/**
 * 联盟店详情弹窗：门店图片、名称、是否配送、月销、折扣、活动、简介和地址。
 */
public class BusinessInfoDialog extends BaseDialog<BusinessInfoDialog> {
    /**
     * Text fields stay null until set. TextView shows null as empty, but the sales line goes
     * through String.format.
     */
    private String mImage, mName, mSales, mDiscount, mCoupon, mDesc, mAddress;
    /**
     * This defaults to false, so the pickup-only wording is shown unless setPost(true) is called.
     */
    private boolean mPost;

    public BusinessInfoDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        // The dialog takes a 0.85 width scale, set before the view is returned.
        widthScale(0.85f);
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_business_info_dialog, null, false);
        // Glide loads the store image from the URL stored by setImage into the image view.
        Glide.with(mContext).load(mImage).into((ImageView) view.findViewById(R.id.iv_business_info_image));
        ((TextView) view.findViewById(R.id.tv_business_info_name)).setText(mName);
        ((TextView) view.findViewById(R.id.tv_business_info_post)).setText(mPost ? "支持商家配送" : "仅支持到店自取");
        ((TextView) view.findViewById(R.id.tv_business_info_sales)).setText(String.format("月销%1$s", mSales));
        ((TextView) view.findViewById(R.id.tv_business_info_discount)).setText(mDiscount);
        ((TextView) view.findViewById(R.id.tv_business_info_coupon)).setText(mCoupon);
        ((TextView) view.findViewById(R.id.tv_business_info_desc)).setText(mDesc);
        ((TextView) view.findViewById(R.id.tv_business_info_address)).setText(mAddress);
        // Sales text is formatted as "月销" plus the value, so "120" shows as "月销120", while a null
        // value shows as "月销null".
        return view;
    }

    @Override
    public void setUiBeforShow() {
        setCanceledOnTouchOutside(true);
    }

    /**
     * Each setter only stores its value for onCreateView.
     */
    public void setImage(String url) {
        mImage = url;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setPost(boolean post) {
        mPost = post;
    }

    public void setSales(String sales) {
        mSales = sales;
    }

    public void setDiscount(String discount) {
        mDiscount = discount;
    }

    public void setCoupon(String coupon) {
        mCoupon = coupon;
    }

    public void setDesc(String desc) {
        mDesc = desc;
    }

    public void setAddress(String address) {
        mAddress = address;
    }
}
