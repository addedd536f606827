/*
 * Shows one photo named in the fragment arguments under "goodPhoto". Glide loads it with rounded
 * corners and 16-bit decoding, and a default picture is shown while loading, on error, or when no
 * name is given.
 */
package com.telrovex.app.takeaway.takeawayfragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseFragment;
import com.telrovex.app.util.GlideRoundTransform;
import com.telrovex.app.util.StringUtil;
import com.telrovex.app.util.UrlUtil;

public class SurePhotoFragment extends BaseFragment {

    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fra_sure_photo, container, false);
    }

    @Override
    protected void initData() {
        // Corners are rounded with radius 10, and RGB_565 decoding uses less memory per pixel than
        // the default format.
        mOptions = new RequestOptions()
                .transform(new GlideRoundTransform(mContext, 10))
                .format(DecodeFormat.PREFER_RGB_565);
        mOptions.error(R.drawable.songbei_pic_default);// 图片加载失败后，显示的图片
        mOptions.placeholder(R.drawable.songbei_pic_default);// 图片加载出来前，显示的图片
        mOptions.fallback(R.drawable.songbei_pic_default);// url为空的时候,显示的图片

        // Reads from getArguments(), so the fragment must be created with an arguments bundle.
        String goodPhoto = getArguments().getString("goodPhoto");

        // A non-empty name is turned into a full image URL; otherwise the default drawable is
        // loaded through the same options.
        if (!StringUtil.isEmpty(goodPhoto)) {
            Glide.with(this).load(UrlUtil.getUserImageUrl(goodPhoto)).apply(mOptions).into(ivPhoto);
        }else{
            Glide.with(this).load(R.drawable.songbei_pic_default).apply(mOptions).into(ivPhoto);
        }
    }

    /**
     * No listeners are attached; the photo is display-only.
     */
    @Override
    protected void initEvent() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
