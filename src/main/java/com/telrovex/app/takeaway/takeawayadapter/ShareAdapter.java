/*
 * Loads each share item's image from the image host's "wechat/" folder, named by its urlImg, and
 * logs the full URL before loading it.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.ShareInfo;

import java.util.List;

public class ShareAdapter extends BaseQuickAdapter<ShareInfo, BaseViewHolder> {
    private ImageView mIvImage;
    private Context mContext;
    /**
     * One buffer is reused across binds to build the URL.
     */
    private StringBuffer mBuffer;

    public ShareAdapter(int layoutResId, List<ShareInfo> data,Context context) {
        super(layoutResId, data);
        mContext = context;
        mBuffer = new StringBuffer();
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareInfo bean) {
        mIvImage = helper.getView(R.id.iv_item_share_image);

        // The buffer is emptied first so URLs from earlier rows don't pile up. An urlImg of
        // "a.png" yields the image host prefix + "wechat/a.png".
        if(mBuffer.length()>0){
            mBuffer.delete(0,mBuffer.length());
        }

        mBuffer.append("http://images.example/consumer/").append("wechat/").append(bean.getUrlImg());
        Logger.d(mBuffer.toString());
        Glide.with(mContext).load(mBuffer.toString()).into(mIvImage);

    }
}
