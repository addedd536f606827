/*
 * Shows shop icon tiles with Glide, loading either from an image URL or from a drawable resource,
 * and passes taps on each tile's delete icon to the host.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.ShopIcon;

import java.util.List;

public class AddBusinessShopIconAdapter extends BaseQuickAdapter<ShopIcon, BaseViewHolder> {
    private Activity mActivity;
    private ImageView mIvIcon;
    private ImageView mIvDel;

    public AddBusinessShopIconAdapter(int layoutResId, List<ShopIcon> data,Activity activity) {
        super(layoutResId, data);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopIcon bean) {
        mIvIcon = (ImageView)helper.getView(R.id.iv_item_addbusiness_icon);
        mIvDel = (ImageView)helper.getView(R.id.iv_item_addbusiness_del);
        // A null imgUrl selects the drawable id instead; both branches are cast to Object so the
        // conditional expression has one type for Glide's load.
        Glide.with(mActivity).load(bean.getImgUrl()==null?(Object)bean.getDrawableId():(Object)bean.getImgUrl()).into(mIvIcon);
        // INVISIBLE rather than GONE keeps the delete icon's layout space on tiles without a URL.
        mIvDel.setVisibility(bean.getImgUrl()==null?View.INVISIBLE:View.VISIBLE);
        // Taps on the delete icon are delivered through the adapter's item-child click listener.
        helper.addOnClickListener(R.id.iv_item_addbusiness_del);
    }
}
