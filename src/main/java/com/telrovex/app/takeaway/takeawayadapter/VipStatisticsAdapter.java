/*
 * Binds each member balance record to a row. Glide loads the head picture, then the name with
 * phone, the signed amount, the remark and the formatted creation time go into text views.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.VipStatisticsBean;
import com.telrovex.app.util.UrlUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/** Members' balance changes: head picture, name and phone, the amount, the reason and the time. */
public class VipStatisticsAdapter extends BaseQuickAdapter<VipStatisticsBean, BaseViewHolder> {
    /**
     * Passing this activity to Glide ties the image requests to the activity's lifecycle.
     */
    private final Activity mActivity;
    private final SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public VipStatisticsAdapter(int layoutResId, List<VipStatisticsBean> data, Activity activity) {
        super(layoutResId, data);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, VipStatisticsBean item) {
        String head = item.getHeadImgUrl();
        // A value starting with http, https included, is used as given. A relative value is
        // expanded by UrlUtil, and null is passed straight to Glide.
        Glide.with(mActivity).load(head == null || head.startsWith("http") ? head : UrlUtil.getUserImageUrl(head))
                .into((ImageView) helper.getView(R.id.iv_vip_statistics_head));
        // Only a positive amount gets a plus sign: a negative one already carries its minus, and
        // zero is shown bare.
        helper.setText(R.id.tv_vip_statistics_name, item.getNickName() + "  " + item.getMobile())
                .setText(R.id.tv_vip_statistics_amount, (item.getAmount() > 0 ? "+" : "") + item.getAmount())
                .setText(R.id.tv_vip_statistics_remark, item.getRemark())
                .setText(R.id.tv_vip_statistics_time, mFormat.format(new Date(item.getCreateTime())));
    }
}
