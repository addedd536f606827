/*
 * Shows one reward summary per row, with type selecting one of three invitation categories. Each
 * case sets its own fixed title and reads its own pair of headcount and amount getters from the
 * same CommonMemberAward. The peopleAmount and accountAward views are shared by all three cases.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.newmodel.CommonMemberAward;

import java.util.List;

public class CommonMemberAwardAdapter extends BaseQuickAdapter<CommonMemberAward, BaseViewHolder> {
    public CommonMemberAwardAdapter(int layoutResId, @Nullable List<CommonMemberAward> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonMemberAward item) {
        TextView titleTv = helper.getView(R.id.titleTv);
        // A type other than 1, 2 or 3 matches no case and sets nothing, so a recycled row keeps
        // the title and numbers of the item it showed before.
        switch (item.getType()){
            case 1:
                titleTv.setText("邀请VIP会员奖励");
                // Prefixing with "" turns the numbers into text, since setText with a bare int
                // would be read as a string resource id.
                helper.setText(R.id.peopleAmount,""+item.getVipUserNumber());
                helper.setText(R.id.accountAward,""+item.getVipUserAmount());
                break;
            case 2:
                titleTv.setText("邀请联盟店奖励");
                helper.setText(R.id.peopleAmount,""+item.getStoreUserNumber());
                helper.setText(R.id.accountAward,""+item.getStoreUserAmount());
                break;
            case 3:
                titleTv.setText("邀请城市合伙人奖励");
                helper.setText(R.id.peopleAmount,""+item.getPartnerUserNumber());
                helper.setText(R.id.accountAward,""+item.getPartnerUserAmount());
                break;
        }
    }
}
