/*
 * Shows each label as an icon with its name. The icon address is built by UrlUtil from the label's
 * icon path and loaded with Glide, and the name goes through StringUtil before display.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.HelpDoType;
import com.telrovex.app.util.StringUtil;
import com.telrovex.app.util.UrlUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HelpDoTypeAdapter extends BaseQuickAdapter<HelpDoType, BaseViewHolder> {
    private Context mContext;
    private StringBuffer mBuffer;
    private final RequestOptions mOptions;
    private MainGoodsNearAdapter mMainNearAdapter;

    /**
     * convert uses this context for Glide.with, which ties image requests to that context's
     * lifecycle when it is an Activity.
     */
    public HelpDoTypeAdapter(int layoutResId, List<HelpDoType> data, Context context) {
        super(layoutResId, data);
        mContext = context;
        mBuffer = new StringBuffer();
        mOptions = RequestOptions
                .bitmapTransform(new MultiTransformation<>(
                        new RoundedCornersTransformation(0, 0, RoundedCornersTransformation.CornerType.TOP)))
                .format(DecodeFormat.PREFER_RGB_565);
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpDoType bean) {
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        // Calling into on an ImageView replaces any earlier Glide request for that view, so a
        // recycled row's pending load for a previous label is dropped in favour of this one.
        Glide.with(mContext).load(UrlUtil.getUserImageUrl(bean.getLabelIconUrl())).into(ivIcon);
        helper.setText(R.id.tv_desc,StringUtil.otherToString(bean.getLabelName()));
    }
}
