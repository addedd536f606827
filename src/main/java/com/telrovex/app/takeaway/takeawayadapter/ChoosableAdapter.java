/*
 * Binds each Choosable to one list row, showing the recipient name, the mobile number and an
 * address built from the area text plus the door details. Rows whose type is 0 are drawn in dark
 * gray; every other type is drawn in light gray.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.newmodel.Choosable;

import java.util.List;

public class ChoosableAdapter extends BaseQuickAdapter<Choosable, BaseViewHolder> {
    public ChoosableAdapter(int layoutResId, @Nullable List<Choosable> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Choosable item) {
        helper.setText(R.id.trueName,"收货人："+item.getTrueName());
        helper.setText(R.id.phone,item.getMobile());
        // A null door detail becomes an empty string, so the address line ends at the area text
        // instead of showing the word null.
        Object doc = item.getDoorInformation()==null ? "" : item.getDoorInformation();
        helper.setText(R.id.addressInfo,"收货地址："+item.getAreaInfo()+doc.toString());
        // All three colors are set on every bind because recycled row views otherwise keep the
        // color of the item they showed before.
        helper.setTextColor(R.id.trueName,item.getType()==0 ? Color.parseColor("#333333") : Color.parseColor("#999999"));
        helper.setTextColor(R.id.phone,item.getType()==0 ? Color.parseColor("#333333") : Color.parseColor("#999999"));
        helper.setTextColor(R.id.addressInfo,item.getType()==0 ? Color.parseColor("#333333") : Color.parseColor("#999999"));
    }
}
