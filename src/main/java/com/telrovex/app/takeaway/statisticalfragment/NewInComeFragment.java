/*
 * Lists the user's income records of one type, ten a page, with pull-to-refresh and load-more.
 * initData wires the list, reads the user id from the stored user JSON and loads page 1. The
 * refresh listener resets or advances the page, and queryIncome appends each reply. When a
 * load-more fails or is refused, the page number steps back so the next load-more asks for the
 * same page again.
 */
package com.telrovex.app.takeaway.statisticalfragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseFragment;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.newmodel.OrderFormRevenue;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayadapter.OrderFormRevenueAdapter;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单收益列表：按收益类型（1 联盟店订单）分页列出每笔订单的金额、分成比例、收益和结算状态。
 */
public class NewInComeFragment extends BaseFragment {
    private View mRoot;
    private SmartRefreshLayout mRefresh;
    private final ArrayList<OrderFormRevenue> mRevenues = new ArrayList<>();
    private OrderFormRevenueAdapter mAdapter;
    private int mPageNumber = 1;
    /** True while a pull-to-refresh is pending, false for load-more. */
    private boolean mUpOrDown;
    private String mUserId;

    /** Sets this page's income type on this instance and returns it. */
    public NewInComeFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
        return this;
    }

    private int type() {
        // With no arguments, or no "type" entry, the type is 1.
        return getArguments() == null ? 1 : getArguments().getInt("type", 1);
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
        mAdapter = new OrderFormRevenueAdapter(R.layout.shared_ui_item_order_form_revenue, mRevenues);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(mAdapter);
        // setEmptyView by layout id inflates the empty view against the bound RecyclerView, so the
        // binding comes first.
        mAdapter.bindToRecyclerView(list);
        mAdapter.setEmptyView(R.layout.layout_revenue_statistics_empty);
        // The id comes from the user JSON that sign-in stored under "u". It is read once here and
        // reused by every page request.
        UserInfo user = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        mUserId = "" + user.getId();
        queryIncome();
    }

    @Override
    protected void initEvent() {
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mUpOrDown = false;
                mPageNumber++;
                queryIncome();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mUpOrDown = true;
                mPageNumber = 1;
                // Old rows are cleared, and the list redrawn empty, before the request, so page 1
                // replaces the rows instead of adding to them.
                mRevenues.clear();
                mAdapter.notifyDataSetChanged();
                queryIncome();
            }
        });
    }

    private void queryIncome() {
        OkGo.<JSONObject>get(UrlUtil.queryIncomeList())
                .tag(this)
                .params("userId", mUserId)
                .params("type", type())
                .params("start", mPageNumber)
                .params("pageSize", 10)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        finishLoading(true);
                        JSONObject body = response.body();
                        if (body.containsKey("code") && body.getInteger("code") == 200) {
                            JSONObject data = JSON.parseObject(body.getString("data"));
                            // Load-more is offered only while the server says there is a next
                            // page.
                            mRefresh.setEnableLoadMore(data.getBooleanValue("nextPage"));
                            List<OrderFormRevenue> revenues = JSON.parseArray(data.getString("result"), OrderFormRevenue.class);
                            // A reply without "result" yields no list, and then nothing is added.
                            if (revenues != null) {
                                mRevenues.addAll(revenues);
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // Rolls back a refused load-more. If going from page 2 to 3 fails, the
                            // number returns to 2, so the next load-more asks for 3 again. A
                            // refresh stays at page 1.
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

    private void finishLoading(boolean success) {
        // Stops the spinner that belongs to the pending gesture.
        if (mUpOrDown) {
            mRefresh.finishRefresh(success);
        } else {
            mRefresh.finishLoadMore(success);
        }
    }
}
