/*
 * Binds one discount row, choosing icon, label and right-hand text by DiscountItem type. Type 0 is
 * the spend-for-red-packet offer, 1 the full-reduction discount, 2 the new-customer discount and 4
 * the red packet. Type 3 and any other value fall through to the points row.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.DiscountItem;

import java.util.List;

public class DiscountItemAdapter extends BaseQuickAdapter<DiscountItem, BaseViewHolder> {
    public DiscountItemAdapter(int layoutResId, @Nullable List<DiscountItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscountItem item) {
        ImageView dis_image = helper.getView(R.id.dis_image);
        TextView distext = helper.getView(R.id.distext);
        TextView dis_right_text = helper.getView(R.id.dis_right_text);
        if (item.getType() == 0) {
            dis_image.setImageResource(R.drawable.iconsendred);
            distext.setText("消费送红包");
            dis_right_text.setText("支付最高可领 " + item.getPayMoney() + " 元红包");
        }else if (item.getType()==1){
            dis_image.setImageResource(R.drawable.iconjian);
            distext.setText("满减优惠");
            // Shows the precomputed display amount from getFullmoneyshow rather than deriving one
            // here.
            dis_right_text.setText("-￥"+item.getFullmoneyshow());
        }else if (item.getType()==2){
            dis_image.setImageResource(R.drawable.iconpersonnew);
            distext.setText("新客立减");
            // The amount is read from the attached store info, so that object must be present for
            // type 2 rows.
            dis_right_text.setText("-￥"+item.getStoreInfo().getNewCustomerMoney());
        }else if (item.getType()==4) {
            dis_image.setImageResource(R.drawable.xhdpi_activity_label_shb);
            distext.setText("送贝红包");
            // A red-packet amount of exactly 0.0 shows the prompt to tap the packet instead of a
            // "-￥0.0" discount.
            if (item.getRedmoney()==0.0) {
                dis_right_text.setText("点击红包立享优惠");
            }else {
                dis_right_text.setText("-￥"+item.getRedmoney());
            }

        }else {
            dis_image.setImageResource(R.drawable.iconjifen);
            distext.setText("积分");
            // Paytype 0 shows the points earned; any other paytype shows the points spent, as a
            // minus figure.
            if (item.getPaytype() == 0) {
                dis_right_text.setText("可获得 " + item.getTotalIntegral() + " 积分");
            } else {
                dis_right_text.setText("- " + item.getTotalIntegralPrice() + " 积分");
            }
        }


    }
}
