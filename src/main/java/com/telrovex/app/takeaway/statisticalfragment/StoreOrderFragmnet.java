/*
 * Lists the user's store orders for one tab, ten a page, with pull-to-refresh, load-more, and taps
 * that open an order or its review. The tab position set by setSelectorTabPosition is sent as the
 * order state and stamped on each loaded order. createAdapter and openOrder are hooks a subclass
 * overrides to change the rows and what a tap opens. mOrders and mAdapter are protected for the
 * same reason. A failed or refused load-more steps the page back so it can be retried.
 */
package com.telrovex.app.takeaway.statisticalfragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseFragment;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayactivity.CommentActivity;
import com.telrovex.app.takeaway.takeawayactivity.NewStoreOrderDetailsActivity;
import com.telrovex.app.takeaway.takeawayadapter.NewStoreOrderAdapter;
import com.telrovex.app.takeaway.takeawaymodel.StoreOrder;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 联盟店订单列表的一页：按标签位置（作为订单状态）分页加载本人的店铺订单；点订单看详情，
 * 可评价的订单去评价。
 */
public class StoreOrderFragmnet extends BaseFragment {
    private View mRoot;
    private SmartRefreshLayout mRefresh;
    /**
     * The adapter's own data list: rows are added and cleared here and the adapter is notified
     * afterwards. Clicks index into it by position.
     */
    protected final ArrayList<StoreOrder> mOrders = new ArrayList<>();
    protected BaseQuickAdapter<StoreOrder, BaseViewHolder> mAdapter;
    /**
     * It is 0 unless set before a query, and it is read for each request and each loaded order.
     */
    private int mSelectorTabPosition;
    private int mPageNumber = 1;
    /** True while a pull-to-refresh is pending, false for load-more. */
    private boolean mUpOrDown;
    private String mUserId;

    /** The tab's position, sent as the order state of the query. */
    public void setSelectorTabPosition(int selectorTabPosition) {
        // Only stores the value, so it must be set before initData runs the first query. A later
        // change takes effect on the next refresh or load-more, while rows already loaded keep
        // their old stamp.
        mSelectorTabPosition = selectorTabPosition;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        mRoot = inflater.inflate(R.layout.takeaway_fragment_runorder_list, container, false);
        return mRoot;
    }

    /** The rows of this list. */
    protected BaseQuickAdapter<StoreOrder, BaseViewHolder> createAdapter(List<StoreOrder> orders) {
        // Called from initData with mOrders, so the adapter shows the same list that the queries
        // fill.
        return new NewStoreOrderAdapter(R.layout.shared_ui_item_store_order, orders, getActivity());
    }

    /** What a tap on an order opens. */
    protected void openOrder(StoreOrder order) {
        startActivity(new Intent(getActivity(), NewStoreOrderDetailsActivity.class).putExtra("orderNo", order.getOrderno()));
    }

    @Override
    protected void initData() {
        mRefresh = mRoot.findViewById(R.id.srRunOrder);
        RecyclerView list = mRoot.findViewById(R.id.ryRunOrder);
        mAdapter = createAdapter(mOrders);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(mAdapter);
        // Bound first, because setEmptyView by layout id inflates against the bound RecyclerView.
        mAdapter.bindToRecyclerView(list);
        mAdapter.setEmptyView(R.layout.takeaway_store_order_empty);
        // The user id comes from the user JSON that sign-in stored under "u".
        UserInfo user = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        mUserId = "" + user.getId();
        queryOrders();
    }

    @Override
    protected void initEvent() {
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mUpOrDown = false;
                mPageNumber++;
                queryOrders();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mUpOrDown = true;
                mPageNumber = 1;
                mOrders.clear();
                mAdapter.notifyDataSetChanged();
                queryOrders();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                openOrder(mOrders.get(position));
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The evaluate button opens the review screen with the order number as "id". Any
                // other child view acts like a tap on the row.
                if (view.getId() == R.id.tv_item_evaluate) {
                    startActivity(new Intent(getActivity(), CommentActivity.class).putExtra("id", mOrders.get(position).getOrderno()));
                } else {
                    openOrder(mOrders.get(position));
                }
            }
        });
    }

    private void queryOrders() {
        // "start" is the page number, and "orderState" is the tab position.
        OkGo.<JSONObject>get(UrlUtil.queryStoreOrderList())
                .tag(this)
                .params("userId", mUserId)
                .params("start", mPageNumber)
                .params("pageSize", 10)
                .params("orderState", mSelectorTabPosition)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        // The spinner stops as a success whenever the request itself returns, even
                        // if the server's code is not 200.
                        finishLoading(true);
                        JSONObject body = response.body();
                        if (body.containsKey("code") && body.getInteger("code") == 200) {
                            JSONObject data = JSON.parseObject(body.getString("data"));
                            mRefresh.setEnableLoadMore(data.getBooleanValue("nextPage"));
                            List<StoreOrder> orders = JSON.parseArray(data.getString("result"), StoreOrder.class);
                            if (orders != null) {
                                for (StoreOrder order : orders) {
                                    // Each order carries the tab it was loaded under, so its row
                                    // can be drawn for that state.
                                    order.setSelectorTabPosition(mSelectorTabPosition);
                                    mOrders.add(order);
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // Rolls back a refused load-more. If getting page 3 fails, the number
                            // returns to 2, so the next load-more asks for 3 again. A refresh
                            // stays at page 1.
                            if (!mUpOrDown && mPageNumber > 1) {
                                mPageNumber--;
                            }
                            ToastUtil.showShort(body.getString("message"));
                        }
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        super.onError(response);
                        if (!mUpOrDown && mPageNumber > 1) {
                            mPageNumber--;
                        }
                        finishLoading(false);
                    }
                });
    }

    /**
     * Stops the refresh spinner or the load-more footer, whichever mUpOrDown says is pending.
     */
    private void finishLoading(boolean success) {
        if (mUpOrDown) {
            mRefresh.finishRefresh(success);
        } else {
            mRefresh.finishLoadMore(success);
        }
    }
}
