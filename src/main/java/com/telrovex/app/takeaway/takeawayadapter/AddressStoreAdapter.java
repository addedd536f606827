/*
 * Renders stored addresses with a street line, contact, phone, a default badge and an optional
 * 家/公司/学校 tag chosen by the address's numeric tag. Only the edit area is a child click target.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.Address;
import com.telrovex.app.util.StringUtil;

import java.util.List;

public class AddressStoreAdapter extends BaseQuickAdapter<Address, BaseViewHolder> {


    public AddressStoreAdapter(int layoutResId, List<Address> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Address bean) {
        // The area name is prefixed only when lngAndLat is empty; contact and phone pass through
        // StringUtil.otherToString before display.
        helper.setText(R.id.tv_item_address_street, (bean.getLngAndLat().equals("") ? bean.getAreaName() : "") + bean.getAreaInfo() + bean.getDoorInformation())
                .setText(R.id.tv_item_address_contact, StringUtil.otherToString(bean.getTrueName()))
                .setText(R.id.tv_item_address_phone, StringUtil.otherToString(bean.getMobile()))
                .addOnClickListener(R.id.ll_item_address_edit);
        // The badge shows only when isDefault equals "1" exactly; otherwise it is GONE.
        helper.getView(R.id.iv_item_address_default).setVisibility("1".equals(bean.getIsDefault()) ? View.VISIBLE : View.GONE);

        //带"家"、"公司"、"学校"标签
        TextView tvTag = helper.getView(R.id.tv_tag);
        // The tag is made visible first because rows are reused, and the default branch may have
        // hidden it for an earlier item.
        tvTag.setVisibility(View.VISIBLE);
        //标签内边距
        int paddingLeftRight = (int) mContext.getResources().getDimension(R.dimen.dp_2_5);
        int paddingLeftRight2 = (int) mContext.getResources().getDimension(R.dimen.dp_5);
        int paddingLeftRight3 = (int) mContext.getResources().getDimension(R.dimen.dp_11);
        // Tag 0 (one-character 家) gets dp_11 side padding, while tags 1 and 2 (two characters) get
        // dp_5; all three use dp_2_5 top and bottom. Any other value hides the tag.
        switch (bean.getTag()) {
            case 0:
                tvTag.setPadding(paddingLeftRight3, paddingLeftRight, paddingLeftRight3, paddingLeftRight);
                tvTag.setBackgroundResource(R.drawable.shape_stroke_tag_home);
                tvTag.setTextColor(Color.parseColor("#AF31AF"));
                tvTag.setText("家");
                break;
            case 1:
                tvTag.setPadding(paddingLeftRight2, paddingLeftRight, paddingLeftRight2, paddingLeftRight);
                tvTag.setBackgroundResource(R.drawable.shape_stroke_tag_company);
                tvTag.setTextColor(Color.parseColor("#0082E4"));
                tvTag.setText("公司");
                break;
            case 2:
                tvTag.setPadding(paddingLeftRight2, paddingLeftRight, paddingLeftRight2, paddingLeftRight);
                tvTag.setBackgroundResource(R.drawable.shape_stroke_tag_school);
                tvTag.setTextColor(Color.parseColor("#68C373"));
                tvTag.setText("学校");
                break;
            default:
                tvTag.setVisibility(View.GONE);
                break;
        }
    }
}
