/*
 * Lists the logged-in user's finished express orders ten per page, with a count and an amount
 * total over everything loaded so far. initData binds the adapter and its empty view, then loads
 * page 1. initEvent hooks refresh, load-more and item taps; a tap opens the order detail by order
 * number. loadPage posts the page request; on success it appends the bills and recomputes the
 * totals, and on a failed load-more it moves mPageNumber back so the next attempt asks for the
 * same page. finishLoading uses mUpOrDown to end the gesture that started the request.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayadapter.MyExpressListAdapter;
import com.telrovex.app.takeawaymodel.MyExpressListItem;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.StringUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The station's finished express bills (order state 3), ten a page, with the number of bills
 * listed and the sum of their amounts; a bill opens the order detail.
 */
public class ExpressBillStatisticsActivity extends BaseActivity {
    private SmartRefreshLayout mRefreshLayout;
    private TextView tvCount, tvAmount;
    /**
     * Shared with the adapter, which appends into it through addData, so showTotals sees every
     * bill loaded so far.
     */
    private final ArrayList<MyExpressListItem> mBills = new ArrayList<>();
    private MyExpressListAdapter mAdapter;
    private String mUserId;
    private int mPageNumber = 1;
    /**
     * Starts false, so completion of the first load goes through finishLoadMore.
     */
    private boolean mUpOrDown;

    @Override
    protected int initView() {
        return R.layout.takeaway_activity_express_bill_statistics;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_activity_actionbar_title)).setText("快递单统计");
        mRefreshLayout = findViewById(R.id.RefreshLayout);
        tvCount = findViewById(R.id.tv_bill_count);
        tvAmount = findViewById(R.id.tv_bill_amount);
        RecyclerView list = findViewById(R.id.rv_bill_list);
        mAdapter = new MyExpressListAdapter(R.layout.item_express_list, mBills);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(mAdapter);
        // setEmptyView with a layout id inflates into the bound RecyclerView, so binding has to
        // happen first.
        mAdapter.bindToRecyclerView(list);
        mAdapter.setEmptyView(R.layout.layout_no_express);
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        mUserId = userInfo.getId() + "";
        loadPage();
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.iv_activity_actionbar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mUpOrDown = false;
                mPageNumber++;
                loadPage();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mUpOrDown = true;
                mPageNumber = 1;
                mBills.clear();
                mAdapter.notifyDataSetChanged();
                loadPage();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's data is mBills, so the clicked position maps directly to a bill.
                startActivity(new Intent(ExpressBillStatisticsActivity.this, NewExpressOrderDetailActivity.class)
                        .putExtra("orderNo", mBills.get(position).getOrderNo()));
            }
        });
    }

    private void loadPage() {
        // orderState 3 and orderAffiliation 2 are fixed; only the page number changes between
        // calls.
        OkGo.<JSONObject>post(UrlUtil.getPosthouseOrderListByUid()).tag(this)
                .params("start", mPageNumber)
                .params("pageSize", 10)
                .params("userId", mUserId)
                .params("orderState", 3)
                .params("orderAffiliation", 2)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        finishLoading(true);
                        JSONObject body = response.body();
                        if (body.containsKey("code") && body.getInteger("code") == 200) {
                            JSONObject data = JSON.parseObject(body.getString("data"));
                            // Boolean.TRUE.equals treats a missing or null "nextPage" as false,
                            // which disables load-more.
                            mRefreshLayout.setEnableLoadMore(Boolean.TRUE.equals(data.getBoolean("nextPage")));
                            List<MyExpressListItem> bills = JSON.parseArray(data.getString("result"), MyExpressListItem.class);
                            // parseArray yields null when "result" is absent; in that case only
                            // the totals are redrawn.
                            if (bills != null) {
                                mAdapter.addData(bills);
                            }
                            // Totals are recomputed over the whole list after each page; for
                            // example, pages of 10 and 4 bills show "14单".
                            showTotals();
                        } else {
                            // Undoes the increment made in onLoadMore: a failed request after
                            // moving from page 2 to 3 goes back to 2, so the next load-more asks
                            // for 3 again. A refresh or page 1 is never stepped back.
                            if (!mUpOrDown && mPageNumber > 1) {
                                mPageNumber--;
                            }
                            ToastUtil.showShort(body.getString("message"));
                        }
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        // A network error rolls the page back the same way before the indicator is
                        // finished.
                        if (!mUpOrDown && mPageNumber > 1) {
                            mPageNumber--;
                        }
                        finishLoading(false);
                        super.onError(response);
                    }
                });
    }

    /**
     * Bills whose amounts are "12.5", null and "3" sum to 15.5: parseDouble(null) throws, and the
     * catch skips that bill.
     */
    private void showTotals() {
        double amount = 0;
        for (MyExpressListItem bill : mBills) {
            try {
                amount += Double.parseDouble(bill.getTotalAmount());
            } catch (Exception e) {
                // A bill without an amount adds nothing.
            }
        }
        tvCount.setText(mBills.size() + "单");
        tvAmount.setText("￥" + StringUtil.doubleToAccuracy(amount));
    }

    private void finishLoading(boolean success) {
        if (mUpOrDown) {
            mRefreshLayout.finishRefresh(success);
        } else {
            mRefreshLayout.finishLoadMore(success);
        }
    }
}
