/*
 * Shows each BanderItem as an icon loaded from the image host plus its floor name as the caption.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.BanderItem;

import java.util.List;

public class IconListAdapter extends BaseQuickAdapter<BanderItem, BaseViewHolder>{

    /**
     * This field hides the context inherited from BaseQuickAdapter, so convert loads with the
     * context given to the constructor.
     */
    private Context mContext;
    public IconListAdapter(int layoutResId, @Nullable List<BanderItem> data,Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BanderItem item) {
        ImageView iconImage = helper.getView(R.id.iconImage);
        String image = "http://image.takeaway.example/consumer/";
        // The URL is prefix + imgPath + "/" + imgName; for example, path "icon" and name "x.png"
        // give the prefix followed by "icon/x.png". No options are applied.
        Glide.with(mContext).load(image+item.getImgPath()+"/"+item.getImgName()).into(iconImage);
        TextView floorName = helper.getView(R.id.floorName);
        floorName.setText(item.getFloorName());
    }
}
