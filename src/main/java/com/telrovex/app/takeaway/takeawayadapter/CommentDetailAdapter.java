/*
 * Renders comment replies: each row shows the author's round avatar, name, post date as
 * yyyy-MM-dd, the reply text and a like counter. When fromUserName is not empty, the text is
 * rebuilt from a string resource with that name and the reply, then rendered as HTML. The like
 * icon and counter styling come from isLike and praseCount. Taps on the like view are reported
 * through the adapter's child-click mechanism.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.common.MyApplication;
import com.telrovex.app.takeaway.takeawaymodel.CommentDetailBean;
import com.telrovex.app.util.StringUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CommentDetailAdapter extends BaseQuickAdapter<CommentDetailBean, BaseViewHolder> {
    /**
     * Context passed to the constructor; within this class it hides the base adapter's mContext
     * and is used for Glide and resource lookups.
     */
    private final Context mContext;
    private SimpleDateFormat mSimpleDateFormat;
    private RequestOptions mOptions;
    private Drawable likeNorDrawable;
    private Drawable likeDrawable;


    public CommentDetailAdapter(int layoutResId, List<CommentDetailBean> data, Context context) {
        super(layoutResId,data);
        mContext = context;
        // The date formatter, the Glide options and both like drawables are built once here and
        // reused for every row instead of being created per bind.
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        mOptions =  new RequestOptions()
                .placeholder(R.drawable.songbei_pic_default)
                .format(DecodeFormat.PREFER_RGB_565);
        likeNorDrawable = mContext.getResources().getDrawable(R.drawable.comment_icon_like2_nor);
        likeDrawable = mContext.getResources().getDrawable(R.drawable.comment_icon_like1_hig);

    }

    @Override
    protected void convert(BaseViewHolder helper, CommentDetailBean item) {
        CircleImageView circleImageView = helper.getView(R.id.civ_item_comment_detail_hphoto);
        Glide.with(mContext)
                .load("http://image.app.example/consumer/" + item.getUserHeadimg())
                .apply(mOptions)
                .into(circleImageView);
        helper.setText(R.id.tv_comment_detail_username, StringUtil.otherToString(item.getUserName()));
        // createTime is treated as milliseconds since the epoch and formatted in the device's
        // default time zone.
        helper.setText(R.id.tv_comment_detail_date, mSimpleDateFormat.format(new Date(item.getCreateTime())));
        //回复评论
        if (StringUtil.isEmpty(item.getFromUserName())) {
            helper.setText(R.id.tv_comment_detail_content, item.getReplyConent());
        } else {
            helper.setText(R.id.tv_comment_detail_content, item.getReplyConent());
            // The comment_reply resource is formatted with two arguments, filled in order with the
            // replying user's name and the reply text. The result is parsed as HTML, so any markup
            // in the resource takes effect in the TextView.
            String htmlStr = String.format(MyApplication.getContext().getString(R.string.comment_reply), item.getFromUserName(), item.getReplyConent());
            helper.setText(R.id.tv_comment_detail_content, Html.fromHtml(htmlStr));
        }

        // 点赞
        TextView tv_like_count = helper.getView(R.id.tv_comment_detail_like);
        // isLike equal to 1 selects the highlighted icon and any other value the normal one; using
        // intrinsic bounds means no separate setBounds call is needed.
        tv_like_count.setCompoundDrawablesWithIntrinsicBounds(item.getIsLike() == 1 ? likeDrawable : likeNorDrawable, null, null, null);
        tv_like_count.setCompoundDrawablePadding(10);
        // A positive count is shown as a number in purple, for example 12 shows "12". Zero or a
        // negative count shows a fixed label in gray instead.
        if (item.getPraseCount() > 0) {
            tv_like_count.setTextColor(Color.parseColor("#AF31AF"));
            tv_like_count.setText("" + item.getPraseCount());
        } else {
            tv_like_count.setTextColor(Color.parseColor("#999999"));
            tv_like_count.setText("赞");
        }

        // Registers the like view for child clicks, so the adapter's OnItemChildClickListener
        // receives taps on it together with the row position.
        helper.addOnClickListener(R.id.tv_comment_detail_like);
    }

}
