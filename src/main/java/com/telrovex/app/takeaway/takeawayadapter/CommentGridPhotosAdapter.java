/*
 * Lays out comment media thumbnails as squares whose size depends on how many items the whole list
 * holds: one item is largest and four or more are smallest. Each cell is resized first. Glide then
 * loads either the video's first frame with the video marker shown, or the image URL with the
 * marker hidden. Both loads use shared request options with a default placeholder and error image.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.ImageVideoBean;
import com.telrovex.app.util.GlideRoundTransform;

import java.util.List;

public class CommentGridPhotosAdapter extends BaseQuickAdapter<ImageVideoBean, BaseViewHolder> {

    /**
     * Holds the size chosen in the latest convert call; it is overwritten on every bind, so it
     * carries nothing from one row to the next.
     */
    private int childViewWidth = 0;
    private RequestOptions myOptions;

    public CommentGridPhotosAdapter(int layoutResId, List<ImageVideoBean> data, Context context) {
        super(layoutResId, data);
        // Assigns the inherited mContext, which convert later uses for dimension lookups and
        // Glide.
        mContext = context;
        myOptions = new RequestOptions()
                .transform(new GlideRoundTransform(mContext, 5))
                .placeholder(R.drawable.songbei_pic_default)
                .error(R.drawable.songbei_pic_default)
                .dontAnimate()
                .dontTransform();

    }


    @Override
    protected void convert(BaseViewHolder helper, ImageVideoBean bean) {
        // Thumbnail size shrinks as the number of items grows
        int rlWidthBig = 0;
        // Size depends on the total count in mData, not on the row position, so every cell in one
        // grid is the same size. For example, three items all use dp_89 and five items all use
        // dp_66.
        if (mData.size() == 1) {
            rlWidthBig = (int) mContext.getResources().getDimension(R.dimen.dp_175);
        } else if (mData.size() == 2) {
            rlWidthBig = (int) mContext.getResources().getDimension(R.dimen.dp_137);
        } else if (mData.size() == 3) {
            rlWidthBig = (int) mContext.getResources().getDimension(R.dimen.dp_89);
        } else {
            rlWidthBig = (int) mContext.getResources().getDimension(R.dimen.dp_66);
        }
        childViewWidth = rlWidthBig;

        ImageView iv_comment_grid_photos = helper.getView(R.id.iv_comment_grid_photos);
        RelativeLayout view = helper.getView(R.id.rl_comment_grid_photos);

        // Width and height get the same value, which makes each thumbnail square.
        setOneImageLayoutParams(iv_comment_grid_photos, childViewWidth, childViewWidth);

        // Type 1 marks a video, so its first-frame URL is loaded and the marker is shown. Any
        // other type loads as a plain image with the marker GONE, which also resets recycled cells
        // that showed a video.
        if (bean.getType()==1) {
            helper.getView(R.id.iv_isvideo).setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(bean.getVideoFirstUrl())
                    .apply(myOptions)
                    .into(iv_comment_grid_photos);

        } else {
            helper.getView(R.id.iv_isvideo).setVisibility(View.GONE);
            Glide.with(mContext)
                    .load(bean.getUrl())
                    .apply(myOptions)
                    .into(iv_comment_grid_photos);
        }

    }

    /**
     * Edits the view's existing LayoutParams in place, so the view needs params from its inflated
     * layout; setting them back makes the view request a new layout pass.
     */
    protected void setOneImageLayoutParams(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }


}
