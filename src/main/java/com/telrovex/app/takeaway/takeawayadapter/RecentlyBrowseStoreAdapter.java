/*
 * Binds each StoreBrowse record to one row of a recently browsed store list through
 * BaseQuickAdapter's convert callback. The constructor builds a single Glide RequestOptions that
 * every row reuses for the store photo. Each convert call sets the edit-mode checkbox, name,
 * monthly sales, a distance label, the photo and the area. It also registers child click targets,
 * so taps reach the hosting screen through the adapter's child-click listener. The delivery
 * section is chosen first from BackCard and then, if BackCard is not "0", from DistributionType.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.newmodel.StoreBrowse;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 最近浏览店铺的Adapter类
 **/

public class RecentlyBrowseStoreAdapter extends BaseQuickAdapter<StoreBrowse, BaseViewHolder> {
    //RequestOptions 对象
    private RequestOptions mOptions;

    public RecentlyBrowseStoreAdapter(int layoutResId, @Nullable List<StoreBrowse> data) {
        super(layoutResId, data);
        // Built once and shared by all rows: the transform applies RoundedCornersTransformation to
        // the top corners with radius 0 and margin 0. PREFER_RGB_565 asks Glide for a
        // 2-byte-per-pixel bitmap with no alpha, instead of the 4-byte ARGB_8888.
        mOptions = RequestOptions.bitmapTransform(new MultiTransformation(new RoundedCornersTransformation(0, 0, RoundedCornersTransformation.CornerType.TOP))).format(DecodeFormat.PREFER_RGB_565);
        // Glide shows the error drawable when a load fails, the placeholder while loading, and the
        // fallback when the model is null. All three use the same default picture.
        mOptions.error(R.drawable.songbei_pic_default);
        mOptions.placeholder(R.drawable.songbei_pic_default);
        mOptions.fallback(R.drawable.songbei_pic_default);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreBrowse item) {
        //控制开启和隐藏编辑状态
        helper.getView(R.id.ivStoreChoose).setVisibility(item.getIsEidt() == 0 ? View.GONE : View.VISIBLE);
        //设置文本和显示数据
        helper.setText(R.id.trueName, item.getTrueName()).setText(R.id.saleNumber, "月售" + item.getTotalSales());
        // The distance is read as metres and switches to km at 1000 using integer division. For
        // example, "2500" gives 2500/1000 = 2, so the text is "距您2km", and "800" gives 0, so it is
        // "距您800m". Any exception while building the text falls back to "未知".
        try {
            helper.setText(R.id.distanceTv, String.format("距您%1$s%2$s", Integer.valueOf(item.getDistance()) / 1000 >= 1 ? Integer.valueOf(item.getDistance()) / 1000 : Integer.valueOf(item.getDistance()), Integer.valueOf(item.getDistance()) / 1000 >= 1 ? "km" : "m"));
        } catch (Exception e) {
            helper.setText(R.id.distanceTv, "未知");
        }
        //店铺选择
        ImageView imageView = helper.getView(R.id.ivStoreChoose);
        // An isChoose of 0 shows the unchecked icon, and any other value shows the checked icon.
        // Visibility is controlled separately by getIsEidt above.
        imageView.setImageResource(item.getIsChoose() == 0 ? R.drawable.icon_uncheck : R.drawable.icon_check);
        helper.addOnClickListener(R.id.ivStoreChoose);

        //找到对应控件
        //店铺图片
        ImageView storeImage = helper.getView(R.id.storeImage);

        //配送图片
        ImageView sendImage = helper.getView(R.id.sendImage);

        //到店自取或支持外送
        TextView supportSend = helper.getView(R.id.supportSend);

        //加载店铺图片
        Glide.with(mContext).
                load("http://img.store.example/consumer/" + item.getPhotoUrl()).
                apply(mOptions).into(storeImage);
        //店铺地址获取
        helper.setText(R.id.areaName, item.getStoreArea());
        //设置点击事件
        helper.addOnClickListener(R.id.storeImage).addOnClickListener(R.id.trueName).
                addOnClickListener(R.id.saleNumber).addOnClickListener(R.id.areaName).
                addOnClickListener(R.id.textArea).addOnClickListener(R.id.callClick);

        //获取到BackCard的值，判断当前属于哪种配送
        if (item.getBackCard().equals("0")) {
            //到店自取
            helper.setText(R.id.supportSend, "到店自取");
            // When BackCard is "0", the row shows pickup whatever DistributionType holds. The
            // minimum-order (card) and delivery-fee (ecSalt) labels are hidden. supportSend gets
            // its text but stays GONE, and the icon carries the meaning.
            sendImage.setImageResource(R.drawable.icon_ddzq_bq);
            helper.getView(R.id.card).setVisibility(View.GONE);
            helper.getView(R.id.ecSalt).setVisibility(View.GONE);
            sendImage.setVisibility(View.VISIBLE);
            supportSend.setVisibility(View.GONE);
        } else {
            // These are set before the switch so that each DistributionType case shows the icon
            // and hides the supportSend text.
            sendImage.setVisibility(View.VISIBLE);
            supportSend.setVisibility(View.GONE);
            // A value outside 0–2 matches no case. In that case the icon image and the card/ecSalt
            // views keep whatever this recycled row last showed.
            switch (Integer.valueOf(item.getDistributionType())) {
                //到店自取
                case 0:
                    // Case 0 shows the pickup icon, the same as when BackCard is "0".
                    sendImage.setImageResource(R.drawable.icon_ddzq_bq);
                    helper.setText(R.id.supportSend, "到店自取");
                    helper.getView(R.id.card).setVisibility(View.GONE);
                    helper.getView(R.id.ecSalt).setVisibility(View.GONE);
                    break;
                //商家配送
                case 1:
                    // Merchant delivery shows both the minimum order and the delivery fee taken
                    // from the item.
                    sendImage.setImageResource(R.drawable.icon_sengjiapeisong);
                    helper.getView(R.id.card).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ecSalt).setVisibility(View.VISIBLE);
                    helper.setText(R.id.card, "起送费￥" + item.getCard());
                    helper.setText(R.id.ecSalt, "配送费￥" + item.getEcSalt());
                    break;

                //配送平台
                case 2:
                    // Platform delivery takes the minimum order from the item, but the fee text is
                    // the fixed "配送费￥2", not item.getEcSalt().
                    sendImage.setImageResource(R.drawable.icon_songbeipeisong);
                    helper.getView(R.id.card).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ecSalt).setVisibility(View.VISIBLE);
                    helper.setText(R.id.card, "起送费￥" + item.getCard());
                    helper.setText(R.id.ecSalt, "配送费￥2");
                    break;
            }
        }
    }
}
