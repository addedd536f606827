/*
 * Binds a settings row: the description is always set. When isShow is true the right arrow is
 * shown and the type text is hidden; otherwise the arrow is hidden and the type text is shown.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.SettingItem;

import java.util.List;

public class SettingAdapter extends BaseQuickAdapter<SettingItem, BaseViewHolder> {
    /**
     * The field is reassigned on every bind, so it only refers to the last bound row's view.
     */
    private TextView mTv;

    public SettingAdapter(int layoutResId, List<SettingItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SettingItem bean) {
        helper.setText(R.id.tv_item_setting_desc,bean.getDesc());
        helper.getView(R.id.iv_item_setting_right).setVisibility(bean.isShow()?View.VISIBLE:View.GONE);
        mTv = helper.getView(R.id.tv_item_setting_type);
        if(bean.isShow()){
            mTv.setVisibility(View.GONE);
        }else{
            mTv.setVisibility(View.VISIBLE);
            mTv.setText(bean.getType());
        }
    }
}
