/*
 * Binds each TwoUserClassVoBean to a text tab with an icon loaded through UrlUtil.getUserImageUrl
 * and the class name passed through StringUtil.otherToString. Selection is shown by text color and
 * an underline view rather than a background. Selection is read from the bean, so the owner must
 * update the beans and refresh the adapter to move it.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.TwoUserClassVoBean;
import com.telrovex.app.util.StringUtil;
import com.telrovex.app.util.UrlUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ChannelTypeText2Adapter extends BaseQuickAdapter<TwoUserClassVoBean, BaseViewHolder> {
    private Context mContext;
    private StringBuffer mBuffer;
    private final RequestOptions mOptions;

    public ChannelTypeText2Adapter(int layoutResId, @Nullable List<TwoUserClassVoBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
        mBuffer = new StringBuffer();
        mOptions = RequestOptions.bitmapTransform(new MultiTransformation(
                new RoundedCornersTransformation(0, 0, RoundedCornersTransformation.CornerType.TOP)))
                .format(DecodeFormat.PREFER_RGB_565);
    }

    @Override
    protected void convert(BaseViewHolder helper, TwoUserClassVoBean bean) {
        ImageView ivIcon=helper.getView(R.id.iv_icon);
        Glide.with(mContext).load(UrlUtil.getUserImageUrl(bean.getIconImageUrl())).into(ivIcon);
        helper.setText(R.id.tv_desc, StringUtil.otherToString(bean.getClassName()));
        // Chosen entries use the color_AF31AF resource and others use black3. Both are set on
        // every bind, so recycled rows never carry a stale color.
        helper.setTextColor(R.id.tv_desc,mContext.getResources().getColor(bean.isChoose()?R.color.color_AF31AF:R.color.black3));
        // The line view is shown only for the chosen entry.
        helper.setVisible(R.id.view_line,bean.isChoose());
    }
}
