/*
 * Binds each label as a text tab whose colour and underline show whether it is the chosen one;
 * convert reads only the label name and the isChoose flag.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.HelpDoType;
import com.telrovex.app.util.StringUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HelpDoType2Adapter extends BaseQuickAdapter<HelpDoType, BaseViewHolder> {
    private Context mContext;
    private StringBuffer mBuffer;
    private final RequestOptions mOptions;
    private MainGoodsNearAdapter mMainNearAdapter;

    /**
     * The given context is kept so convert can resolve colour resources.
     */
    public HelpDoType2Adapter(int layoutResId, List<HelpDoType> data, Context context) {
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
        TextView tv_desc = helper.getView(R.id.tv_desc);
        View view_line = helper.getView(R.id.view_line);
        tv_desc.setText(StringUtil.otherToString(bean.getLabelName()));
        // The chosen tab gets dark text and a visible line. Every other tab gets lighter text and
        // an INVISIBLE line, which still takes up its height so the tabs stay aligned. Both views
        // are set in both branches because rows are recycled.
        if (bean.isChoose()) {
            tv_desc.setTextColor(mContext.getResources().getColor(R.color.black3));
            view_line.setVisibility(View.VISIBLE);
        } else {
            tv_desc.setTextColor(mContext.getResources().getColor(R.color.black9));
            view_line.setVisibility(View.INVISIBLE);
        }
    }
}
