/*
 * Binds one fee row of an order summary, picking the branch by CostBean type: 0 is the packing
 * fee, 1 the delivery fee, and any other value the service fee. Each branch writes the fee name
 * and the right-hand amount through StringUtil.doubleToAccuracy. It also decides whether the
 * struck-through original amount on the left and the bottom message are shown. Only the delivery
 * branch can show either of them; the other two branches clear the texts and hide the message.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.CostBean;
import com.telrovex.app.takeaway.takeawaymodel.ShopGoodsInfo;
import com.telrovex.app.util.StringUtil;

import java.util.List;

public class CostBeanAdapter extends BaseQuickAdapter<CostBean, BaseViewHolder> {
    public CostBeanAdapter(int layoutResId, @Nullable List<CostBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CostBean item) {
        TextView leftMoney = helper.getView(R.id.leftMoney);
        TextView buttomMsg = helper.getView(R.id.buttomMsg);
        if (item.getType() == 0) {
            helper.setText(R.id.costName, "包装费");
            //计算包装费
            double sumOrPackingAmount = 0;
            // Each goods entry adds its packing amount times its chosen SKU count, e.g. 1.5×2 plus
            // 0.5×4 gives 5.0; an empty goods list leaves the sum at 0.
            for (int i = 0; i < item.getGoodsInfoList().size(); i++) {
                sumOrPackingAmount = sumOrPackingAmount + (((ShopGoodsInfo) item.getGoodsInfoList().get(i)).getPackingAmount() * ((ShopGoodsInfo) item.getGoodsInfoList().get(i)).getChooseSkuNumber());
            }
            //包装费=计算包装费+首选单位包装费
            double buttompackingCosts = 0;
            // The store-level packaging cost is added only when all four settings match at once:
            // distribution type 2, packaging type 1, sendOrPick 0 and delivery type 1. With the
            // 5.0 above and a packaging cost of 2, the row shows 7.0.
            if (item.getBasicsSettingsInfo().getDistributionType() == 2 && item.getBasicsSettingsInfo().getPackagingType() == 1  && item.getSendOrPick() == 0 && item.getBasicsSettingsInfo().getDeliveryType() == 1) {
                buttompackingCosts =  item.getBasicsSettingsInfo().getPackagingCosts();
            }

            buttompackingCosts = sumOrPackingAmount + buttompackingCosts;
            helper.setText(R.id.rightMomey, StringUtil.doubleToAccuracy(buttompackingCosts));
            // A packing row never has an original price or a note, so both texts are emptied and
            // the message view is hidden.
            helper.setText(R.id.buttomMsg, "");
            leftMoney.setText("");
            buttomMsg.setVisibility(View.GONE);
        } else if (item.getType() == 1) {
            helper.setText(R.id.costName, "配送费");
            // This ends as the delivery discount. It is nonzero only when the store reduce flag is
            // not 0, backCard equals "1" and the goods total is strictly above the store
            // threshold. The discount is then the smaller of courier cost and reduce amount: cost
            // 6 with reduce 4 gives 4, leaving 2; cost 3 with reduce 4 gives 3, leaving 0.
            double fullReductionDeliveryMoney = 0;
            //判断有没有满减
            leftMoney.setText("￥" + item.getAllCourierCost());
            // The full courier cost is drawn struck through on the left; whether it is visible is
            // decided further down.
            leftMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);   //中划线
            //店铺有没有满减配送费
            if (item.getStoreInfo().getIsOpenReduceDeliveryMoney()==0) {
                //商家没有满减配送费
                fullReductionDeliveryMoney = 0;
                helper.setText(R.id.rightMomey, StringUtil.doubleToAccuracy(item.getAllCourierCost() - fullReductionDeliveryMoney));
            } else if (item.getStoreInfo().getBackCard().equals("1")) {
                //商家有满减配送费
                //判断配送费满减金额是否达到
                if (item.getTotalPriceGoods() > item.getStoreInfo().getFullReductionDeliveryMoney()) {
                    //比较配送费总额是否大于满减金额
                    fullReductionDeliveryMoney = item.getAllCourierCost() > item.getReduceDeliverMoney() ? item.getReduceDeliverMoney() : item.getAllCourierCost();
                    helper.setText(R.id.rightMomey, StringUtil.doubleToAccuracy(item.getAllCourierCost() - fullReductionDeliveryMoney));
                } else {
                    fullReductionDeliveryMoney = 0;
                    helper.setText(R.id.rightMomey, StringUtil.doubleToAccuracy(item.getAllCourierCost() - fullReductionDeliveryMoney));
                }
            } else {
                fullReductionDeliveryMoney = 0;
                helper.setText(R.id.rightMomey, StringUtil.doubleToAccuracy(item.getAllCourierCost() - fullReductionDeliveryMoney));
            }
            // This overwrites whatever the branches above wrote: paytype 1 shows the full courier
            // cost, and any other paytype shows the cost minus the discount.
            helper.setText(R.id.rightMomey, item.getPaytype() == 1 ? StringUtil.doubleToAccuracy(item.getAllCourierCost()) : StringUtil.doubleToAccuracy(item.getAllCourierCost() - fullReductionDeliveryMoney));
            // The struck-through original shows only for paytype 0 with a positive discount.
            leftMoney.setVisibility(item.getPaytype() == 0?(fullReductionDeliveryMoney > 0.0 ? View.VISIBLE : View.GONE):View.GONE);
            buttomMsg.setVisibility(fullReductionDeliveryMoney != 0 && item.getPaytype() != 1 ? View.VISIBLE : View.GONE);
            // The message text is always filled in, even when the line above hides it because the
            // discount is 0 or paytype is 1.
            helper.setText(R.id.buttomMsg, "已减" + StringUtil.doubleToAccuracy(fullReductionDeliveryMoney) + "元配送费");
        } else {
            helper.setText(R.id.costName, "服务费");
            // With paytype 0 the service fee reads "0.1" only when payMoney is negative, and "0"
            // otherwise; any other paytype always reads "0.1".
            if (item.getPaytype() == 0) {
                if (item.getPayMoney() < 0) {
                    helper.setText(R.id.rightMomey, "0.1");
                } else {
                    helper.setText(R.id.rightMomey, "0");
                }
            } else {
                helper.setText(R.id.rightMomey, "0.1");
            }
            helper.setText(R.id.buttomMsg, "");
            leftMoney.setText("");
            buttomMsg.setVisibility(View.GONE);
        }
    }
}
