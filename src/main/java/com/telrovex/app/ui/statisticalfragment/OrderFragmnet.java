/*
 * Loads mall orders page by page for the tab set through setSelectorTabPosition, sending that
 * position as the order status. addOrder flattens each order in a response into consecutive rows
 * of mItems, which PaymentOrderAdapter shows as different item types. mPageNumber and mUpOrDown
 * are shared between refreshList, the load-more listener and finishLoading. The child-click
 * listener relies on the row order that addOrder produces to find an order's header.
 */
package com.telrovex.app.ui.statisticalfragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseFragment;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayadapter.PaymentOrderAdapter;
import com.telrovex.app.takeaway.takeawaymodel.Goods1;
import com.telrovex.app.takeaway.takeawaymodel.OrderCount;
import com.telrovex.app.takeaway.takeawaymodel.OrderInfo1;
import com.telrovex.app.ui.activity.OrderDetailActivity;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;

import java.util.ArrayList;

/**
 * 商城订单列表的一页：按标签位置（订单状态）分页加载；每个订单显示为订单头、商品行和合计行，
 * 点订单头或商品看订单详情。
 */
public class OrderFragmnet extends BaseFragment {
    /**
     * The inflated root, kept so initData can find the list views in it.
     */
    private View mRoot;
    private SmartRefreshLayout mRefresh;
    /**
     * Mixed rows: for each order, one OrderInfo1 header, its Goods1 lines and one OrderCount
     * total, in that order.
     */
    private final ArrayList<MultiItemEntity> mItems = new ArrayList<>();
    private PaymentOrderAdapter mAdapter;
    private int mSelectorTabPosition;
    /**
     * One-based page, sent as "start" with ten orders a page.
     */
    private int mPageNumber = 1;
    /** True while a pull-to-refresh is pending, false for load-more. */
    private boolean mUpOrDown;
    private String mUserId;

    /** The tab's position, sent as the order status of the query. */
    public void setSelectorTabPosition(int selectorTabPosition) {
        // Must be set before the view is created, since initData sends the first query with it; if
        // it is never set it stays 0.
        mSelectorTabPosition = selectorTabPosition;
    }

    /** Reloads the first page, e.g. after an order changed elsewhere. */
    public void refreshList() {
        // Before initData there is no adapter, so a call at that point does nothing.
        if (mAdapter == null) {
            return;
        }
        mUpOrDown = true;
        mPageNumber = 1;
        // Old rows are cleared so page 1 replaces them rather than being appended.
        mItems.clear();
        mAdapter.notifyDataSetChanged();
        queryOrders();
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        mRoot = inflater.inflate(R.layout.takeaway_fragment_runorder_list, container, false);
        return mRoot;
    }

    @Override
    protected void initData() {
        mRefresh = mRoot.findViewById(R.id.srRunOrder);
        RecyclerView list = mRoot.findViewById(R.id.ryRunOrder);
        mAdapter = new PaymentOrderAdapter(mItems, getActivity());
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(list);
        mAdapter.setEmptyView(R.layout.takeaway_store_order_empty);
        UserInfo user = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        // The id comes from the signed-in user stored as JSON under "u".
        mUserId = "" + user.getId();
        // The first load runs with mUpOrDown false, so its response stops load-more rather than
        // refresh.
        queryOrders();
    }

    @Override
    protected void initEvent() {
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mUpOrDown = false;
                // The page is advanced before the request, so the query asks for the next page.
                mPageNumber++;
                queryOrders();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshList();
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the header and goods rows open the detail; other child clicks do nothing.
                if (view.getId() == R.id.rl_item_myorder_lv0 || view.getId() == R.id.ll_item_myorder_lv1) {
                    // The order header sits above its goods rows.
                    for (int i = position; i >= 0; i--) {
                        // Tapping position 2 in [header, goods, goods, total] checks 2, then 1,
                        // then 0, and opens the order found at 0.
                        if (mItems.get(i) instanceof OrderInfo1) {
                            startActivity(new Intent(getActivity(), OrderDetailActivity.class)
                                    .putExtra("orderId", ((OrderInfo1) mItems.get(i)).getId())
                                    .putExtra("tab", mSelectorTabPosition));
                            break;
                        }
                    }
                }
            }
        });
    }

    private void queryOrders() {
        OkGo.<JSONObject>get(UrlUtil.queryMallOrderList())
                .tag(this)
                .params("userId", mUserId)
                .params("start", mPageNumber)
                .params("pageSize", 10)
                .params("orderStatus", mSelectorTabPosition)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        // The indicator is stopped before the body is checked, so a non-200 reply
                        // still ends loading as a success.
                        finishLoading(true);
                        JSONObject body = response.body();
                        if (body.containsKey("code") && body.getInteger("code") == 200) {
                            JSONObject data = JSON.parseObject(body.getString("data"));
                            // getBooleanValue reads a missing nextPage as false, which turns
                            // load-more off.
                            mRefresh.setEnableLoadMore(data.getBooleanValue("nextPage"));
                            JSONArray orders = data.getJSONArray("result");
                            // A null result array adds nothing, but the adapter is still notified.
                            for (int i = 0; orders != null && i < orders.size(); i++) {
                                addOrder(orders.getJSONObject(i));
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        super.onError(response);
                        // A failed request ends the indicator as a failure and keeps the current
                        // rows.
                        finishLoading(false);
                    }
                });
    }

    /** One order becomes its header, one row per goods and the count-and-total row. */
    private void addOrder(JSONObject order) {
        OrderInfo1 info = JSON.parseObject(order.toJSONString(), OrderInfo1.class);
        mItems.add(info);
        int count = 0;
        JSONArray goods = order.getJSONArray("goodsList");
        for (int i = 0; goods != null && i < goods.size(); i++) {
            Goods1 good = JSON.parseObject(goods.getJSONObject(i).toJSONString(), Goods1.class);
            // The total counts units, not goods rows: goods with counts 1 and 3 give a total of 4
            // over two rows.
            count += good.getCount();
            mItems.add(good);
        }
        OrderCount total = new OrderCount();
        total.setCount(count);
        // The price comes from the order's own total, not from a sum of goods prices.
        total.setPrice(info.getTotalprice());
        // The total row carries both the id and the orderId of its order.
        total.setId(info.getId());
        total.setOrderId(info.getOrderId());
        mItems.add(total);
    }

    private void finishLoading(boolean success) {
        // Which indicator stops depends on the mode set when the request started.
        if (mUpOrDown) {
            mRefresh.finishRefresh(success);
        } else {
            mRefresh.finishLoadMore(success);
        }
    }
}
