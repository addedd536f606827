/*
 * Lists one state of the user's store coupons page by page. showList builds a fresh adapter for
 * the current state and asks for page 1. Pull-to-refresh clears the list and starts again at page
 * 1, load-more asks for the next page, and each reply is appended to the list the adapter shows.
 * mUpOrDown records which gesture is pending, so that the matching spinner of the refresh layout
 * is stopped when the reply arrives.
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseFragment;
import com.telrovex.app.newmodel.StoreCouponItem;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayactivity.StoreCouponDetailActivity;
import com.telrovex.app.takeaway.takeawayadapter.MyStoreCouponAdapter;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;

import java.util.ArrayList;

/**
 * One tab of the user's store coupons: setSelect picks the state (0 unused, 1 used, 2 expired).
 * A coupon and its "去使用" open the coupon's details (rules, store address and phone).
 */
public class CouponStoreFragment extends BaseFragment {
    private SmartRefreshLayout mSrlRefresh;
    private RecyclerView mRvList;
    /**
     * Shared with the adapter: rows are added and cleared here and the adapter is told afterwards.
     * Clicks index into it by position.
     */
    private ArrayList<StoreCouponItem> mList = new ArrayList<>();
    private MyStoreCouponAdapter mAdapter;
    /**
     * Sent as the query's "state" and given to the adapter; it is 0 until setSelect is called.
     */
    private int mSelect;
    /**
     * Page to ask for, starting at 1, with 10 coupons a page.
     */
    private int mPageNumber = 1;
    private boolean mUpOrDown = true;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fra_coupon_store, container, false);
    }

    @Override
    protected void initData() {
        mSrlRefresh = getView().findViewById(R.id.srl_coupon_store_refresh);
        mRvList = getView().findViewById(R.id.rv_coupon_store_list);
        mRvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        showList();
    }

    @Override
    protected void initEvent() {
        mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mUpOrDown = false;
                mPageNumber++;
                queryStoreCoupon();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mUpOrDown = true;
                mPageNumber = 1;
                mList.clear();
                mAdapter.notifyDataSetChanged();
                queryStoreCoupon();
            }
        });
    }

    /** The coupon state this tab lists; may come before or after the tab's view is made. */
    public void setSelect(int select) {
        mSelect = select;
        // Before the view exists there is no list to fill, so only the value is kept and initData
        // shows it later. After that, the list is rebuilt for the new state at once.
        if (mRvList != null) {
            showList();
        }
    }

    private void showList() {
        mList.clear();
        // A new adapter is made because the state is fixed when it is built. The old rows are
        // dropped first so the new adapter starts empty.
        mAdapter = new MyStoreCouponAdapter(R.layout.item_my_store_coupon, mList, mSelect);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showDetail(position);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the "去使用" child opens the details; other child clicks do nothing.
                if (view.getId() == R.id.tv_to_use) {
                    showDetail(position);
                }
            }
        });
        mRvList.setAdapter(mAdapter);
        mUpOrDown = true;
        mPageNumber = 1;
        // Resets paging so the first page of the new state replaces whatever was listed.
        queryStoreCoupon();
    }

    /** The coupon's details: its rules, the store's address and phone. */
    private void showDetail(int position) {
        startActivity(new Intent(getActivity(), StoreCouponDetailActivity.class)
                .putExtra("storeCouponId", mList.get(position).getStoreCouponId()));
    }

    private void queryStoreCoupon() {
        // The user id is the one sign-in stored under "ui". "start" is the page number, not a row
        // offset.
        OkGo.<JSONObject>get(UrlUtil.getUserStoreCouponURL())
                .tag(this)
                .params("userId", PreferencesUtil.getString("ui", true))
                .params("state", mSelect)
                .params("start", mPageNumber)
                .params("pageSize", 10)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        // The spinner stops as a success whenever the request itself returns, even
                        // if the server answers with an error code. Only a failed request marks it
                        // as failed.
                        finishState(true);
                        JSONObject body = response.body();
                        if (body.containsKey("code") && body.getInteger("code") == 200) {
                            JSONObject data = JSON.parseObject(body.getString("data"));
                            // Load-more stays available only while the server reports a next page.
                            mSrlRefresh.setEnableLoadMore(data.getBooleanValue("nextPage"));
                            if (data.containsKey("result")) {
                                mList.addAll(JSON.parseArray(data.getString("result"), StoreCouponItem.class));
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        super.onError(response);
                        finishState(false);
                    }
                });
    }

    /**
     * Stops whichever gesture is pending: the refresh spinner for a pull-down, the footer for a
     * load-more.
     */
    private void finishState(boolean success) {
        if (mUpOrDown) {
            mSrlRefresh.finishRefresh(success);
        } else {
            mSrlRefresh.finishLoadMore(success);
        }
    }
}
