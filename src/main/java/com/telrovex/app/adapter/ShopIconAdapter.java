package com.telrovex.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.SelectPhotoInfo;
import com.telrovex.app.util.UrlUtil;

import java.util.List;

/**
 * Photos of a refund request: type 0 is the add tile (rl_add_photo), type 2 an uploaded photo
 * (rl_photos_small to view it, iv_photos_close to drop it). Taps go to the child click listener.
 */
public class ShopIconAdapter extends BaseQuickAdapter<SelectPhotoInfo, BaseViewHolder> {
    private Context mContext;

    public ShopIconAdapter(int layoutResId, List<SelectPhotoInfo> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectPhotoInfo item) {
        // Any type other than 2 shows the add tile, not only type 0.
        boolean photo = item.getType() == 2;
        // Both visibilities are set on every bind because rows are recycled. A view hidden for an
        // earlier item would otherwise stay hidden.
        helper.getView(R.id.rl_add_photo).setVisibility(photo ? View.GONE : View.VISIBLE);
        helper.getView(R.id.rl_photos_big).setVisibility(photo ? View.VISIBLE : View.GONE);
        if (photo) {
            ImageView ivPhotos = helper.getView(R.id.iv_photos);
            Glide.with(mContext).load(UrlUtil.getUserImageUrl(item.getPath())).into(ivPhotos);
        }
        // All three ids are registered on every row, tile or photo. A tap on a visible one reaches
        // the child click listener.
        helper.addOnClickListener(R.id.rl_photos_small);
        helper.addOnClickListener(R.id.rl_add_photo);
        helper.addOnClickListener(R.id.iv_photos_close);
    }
}
