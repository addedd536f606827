/*
 * Binds News items as two row types. Type 0 is a header whose views are stored in fields and
 * returned by getters, so the owner can fill them in. Type 1 is a news card with a rounded-corner
 * thumbnail loaded by Glide, the title, the source, and the read, like and forward counts. The
 * header getters return null until a header row has been bound, and after that they return the
 * views of the most recently bound header holder.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.News;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class NewsAdapter extends BaseMultiItemQuickAdapter<News, BaseViewHolder> {
    private Context mContext;
    private RequestOptions mOptions;
    /**
     * Reused for every card's image URL and emptied before each use. mIvImage holds only the last
     * bound card's view.
     */
    private StringBuffer mBuffer;
    private ImageView mIvImage;
    public final int TYPE_LEVEL_0 = 0;
    public final int TYPE_LEVEL_1 = 1;
    private RecyclerView headderList;
    private TextView mytap,mytap2;
    private LinearLayout yesOrnoShow;

    /**
     * layoutResId is the layout for type-1 cards; the header layout is fixed.
     */
    public NewsAdapter(int layoutResId, List<News> data, Context context) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_new_header);
        addItemType(TYPE_LEVEL_1, layoutResId);
        mContext = context;
        mBuffer = new StringBuffer();

        // Corner radius 15 px with 0 margin on all corners. RGB_565 decoding drops alpha and uses
        // 2 bytes per pixel instead of 4. The same default picture serves as placeholder, error
        // and fallback image.
        mOptions =  RequestOptions.bitmapTransform(new MultiTransformation(new RoundedCornersTransformation(15, 0, RoundedCornersTransformation.CornerType.ALL)))
                .format(DecodeFormat.PREFER_RGB_565);
        mOptions.error(R.drawable.songbei_pic_default);
        mOptions.placeholder(R.drawable.songbei_pic_default);
        mOptions.fallback(R.drawable.songbei_pic_default);
    }

    public LinearLayout getYesOrnoShow()
    {
        return yesOrnoShow;
    }
    public RecyclerView getHeadderList(){
        return headderList;
    }
    public int getTYPE_LEVEL_0() {
        return TYPE_LEVEL_0;
    }
    public TextView getMytap() {
        return mytap;
    }

    public TextView getMytap2() {
        return mytap2;
    }

    @Override
    protected void convert(BaseViewHolder helper, News bean) {
        switch (helper.getItemViewType()){
            case TYPE_LEVEL_0:
                // These fields are reassigned on each header bind, so they always point at the
                // current header holder's views.
                headderList = helper.getView(R.id.headderList);
                mytap=helper.getView(R.id.mytap);
                mytap2=helper.getView(R.id.mytap2);
                yesOrnoShow=helper.getView(R.id.yesOrnoShow);
                break;
            case TYPE_LEVEL_1:
                // Clearing stops the previous card's URL from staying at the front of this one.
                if (mBuffer.length() > 0) {
                    mBuffer.delete(0, mBuffer.length());
                }

                // The URL is a fixed base, then "news_info/", then titleImage. A null titleImage
                // is appended as the text "null".
                mBuffer.append("http://img.example/consumer/")
                        .append("news_info/")
                        .append(bean.getTitleImage());
                mIvImage = helper.getView(R.id.iv_item_news_icon);
                Glide.with(mContext).load(mBuffer.toString())
                        .apply(mOptions)
                        .into(mIvImage);

                helper.setText(R.id.tv_item_news_title, bean.getTitle())
                        .setText(R.id.tv_item_news_from, bean.getNewsFrom());
                // Appending "" turns each count into a string, so it is shown as text rather than
                // passed as an int.
                helper.setText(R.id.readingNumber, bean.getReadingNumber() + "");
                helper.setText(R.id.likeNumber, bean.getLikeNumber() + "");
                helper.setText(R.id.forwardingNumber, bean.getForwardingNumber() + "");

                break;
            default:
                break;
        }
    }
}
