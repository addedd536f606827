/*
 * Renders Address records with area, zip, a combined street line, contact, phone and a default
 * badge, and exposes set-default, delete and edit as child click targets. goType, fixed at
 * construction, decides how each row is colored from its telephone field.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.Address;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<Address,BaseViewHolder> {
    /**
     * Display mode: 1 and 2 color rows by whether telephone equals "1", with opposite results; any
     * other value makes every row dark.
     */
    private int goType;
    public AddressAdapter(int layoutResId, List<Address> data,int goType) {
        super(layoutResId, data);
        this.goType = goType;
    }

    @Override
    protected void convert(BaseViewHolder helper, Address bean) {
        // The street line leads with the area name only when lngAndLat is empty, and a null
        // doorInformation adds nothing. Example: empty lngAndLat, area "A", areaInfo "B", door
        // null gives "AB".
        helper.setText(R.id.tv_item_address_area,bean.getAreaName())
                .setText(R.id.tv_item_address_postalCode,bean.getZip())
                .setText(R.id.tv_item_address_street,(bean.getLngAndLat().equals("")?bean.getAreaName():"")+bean.getAreaInfo() + (bean.getDoorInformation()== null?"":bean.getDoorInformation()))
                .setText(R.id.tv_item_address_contact,"收货人："+bean.getTrueName())
                .setText(R.id.tv_item_address_phone,bean.getMobile())
                .addOnClickListener(R.id.ll_item_address_default)
                .addOnClickListener(R.id.ll_item_address_delete)
                .addOnClickListener(R.id.ll_item_address_edit);

        // An isDefault of exactly "1" both selects and shows the badge; any other value, including
        // null, hides it with GONE.
        helper.getView(R.id.iv_item_address_default).setSelected("1".equals(bean.getIsDefault()));
        helper.getView(R.id.iv_item_address_default).setVisibility("1".equals(bean.getIsDefault())? View.VISIBLE:View.GONE);
        TextView iv_item_address_default = helper.getView(R.id.iv_item_address_default);
        int shapeDeafuat = R.drawable.shape_deafuat;
        // goType 1: telephone "1" gives #333333 text and shape_deafuat; any other telephone value
        // gives #999999 and shape_deafuat2.
        if (goType == 1){
            helper.setTextColor(R.id.tv_item_address_contact,bean.getTelephone().equals("1")?Color.parseColor("#333333"):Color.parseColor("#999999"));
            helper.setTextColor(R.id.tv_item_address_phone,bean.getTelephone().equals("1")?Color.parseColor("#333333"):Color.parseColor("#999999"));
            helper.setTextColor(R.id.tv_item_address_street,bean.getTelephone().equals("1")?Color.parseColor("#333333"):Color.parseColor("#999999"));
            iv_item_address_default.setBackgroundResource(bean.getTelephone().equals("1")? R.drawable.shape_deafuat: R.drawable.shape_deafuat2);
        }else if (goType == 2){
            helper.setTextColor(R.id.tv_item_address_contact,bean.getTelephone().equals("1")?Color.parseColor("#999999"):Color.parseColor("#333333"));
            helper.setTextColor(R.id.tv_item_address_phone,bean.getTelephone().equals("1")?Color.parseColor("#999999"):Color.parseColor("#333333"));
            helper.setTextColor(R.id.tv_item_address_street,bean.getTelephone().equals("1")?Color.parseColor("#999999"):Color.parseColor("#333333"));
            iv_item_address_default.setBackgroundResource(bean.getTelephone().equals("1")?R.drawable.shape_deafuat2:shapeDeafuat);
        }else {
            helper.setTextColor(R.id.tv_item_address_contact,Color.parseColor("#333333"));
            helper.setTextColor(R.id.tv_item_address_phone,Color.parseColor("#333333"));
            helper.setTextColor(R.id.tv_item_address_street,Color.parseColor("#333333"));
            iv_item_address_default.setBackgroundResource(R.drawable.shape_deafuat);
        }
    }
}
