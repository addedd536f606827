/*
 * Plugs the pay-bill list into the order-list fragment it extends by overriding two hooks:
 * createAdapter decides how each StoreOrder row is drawn, and openOrder decides what a tapped
 * order opens.
 */
package com.telrovex.app.takeaway.statisticalfragment;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawayadapter.StorePayAdapter;
import com.telrovex.app.takeaway.takeawaymodel.StoreOrder;
import com.telrovex.app.ui.activity.StorePayDetailActivity;

import java.util.List;

/**
 * 买单订单列表的一页（标签位置 3 全部、4 未支付、5 已完成）；点订单看买单详情。
 */
public class StorePayFragmnet extends StoreOrderFragmnet {

    @Override
    protected BaseQuickAdapter<StoreOrder, BaseViewHolder> createAdapter(List<StoreOrder> orders) {
        // getActivity() is passed straight into the adapter, so this must run while the fragment
        // is attached; detached, it would hand the adapter null.
        return new StorePayAdapter(R.layout.shared_ui_item_store_pay, orders, getActivity());
    }

    @Override
    protected void openOrder(StoreOrder order) {
        // Only the order number is sent, under the key "orderNo"; the detail screen gets nothing
        // else from this list.
        startActivity(new Intent(getActivity(), StorePayDetailActivity.class).putExtra("orderNo", order.getOrderno()));
    }
}
