/*
 * Lists the user's records ten per page in a pull-to-refresh list. queryRecord fetches the page in
 * mPageNumber for the record kind chosen by the type extra and appends the rows to mList, which
 * the adapter shows; a pull-down resets to page 1 and clears the list, a pull-up moves to the next
 * page. mUpOrDown records which gesture started the request, so finishState closes the matching
 * indicator and a failed load-more can step the page back.
 */
package com.telrovex.app.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.newmodel.CommissionItem;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayadapter.CommissionItemAdapter2;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;

import java.util.ArrayList;

/**
 * 充值记录 (extra "type" true) or 提现记录: the user's paged records; extra "money" tells whether the
 * amounts are money (true) or points.
 */
public class RechargeRecordActivity extends BaseActivity {
    private SmartRefreshLayout mSrlRefresh;
    private ArrayList<CommissionItem> mList = new ArrayList<>();
    private CommissionItemAdapter2 mAdapter;
    /**
     * The 1-based page sent as start; it goes up before a load-more request and comes back down
     * when that request fails.
     */
    private int mPageNumber = 1;
    /**
     * True for the first load and for a pull-down refresh, false for load-more; the callbacks read
     * it to pick the indicator and to decide whether to roll the page back.
     */
    private boolean mUpOrDown = true;
    private String mUserId;
    private boolean mType;

    @Override
    protected int initView() {
        return R.layout.act_recharge_record;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // True sends type 1 to the server and gives the page the recharge title; false or a
        // missing extra sends 0.
        mType = getIntent().getBooleanExtra("type", false);
        ((TextView) findViewById(R.id.tv_activity_actionbar_title)).setText(mType ? "充值记录" : "提现记录");
        ((TextView) findViewById(R.id.tv_record_unit)).setText(getIntent().getBooleanExtra("money", true) ? "金额(元)" : "积分");
        mUserId = PreferencesUtil.getString("ui", true);
        mSrlRefresh = findViewById(R.id.srl_record_refresh);
        RecyclerView list = findViewById(R.id.rv_record_list);
        mAdapter = new CommissionItemAdapter2(R.layout.item_voucher_record, mList);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(mAdapter);
        // The first load runs with mUpOrDown true and page 1, so when it ends it closes the
        // refresh indicator.
        queryRecord();
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.iv_activity_actionbar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mUpOrDown = false;
                mPageNumber++;
                queryRecord();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mUpOrDown = true;
                mPageNumber = 1;
                // The list is emptied and redrawn before the request, so page 1 replaces the old
                // rows instead of being added to them.
                mList.clear();
                mAdapter.notifyDataSetChanged();
                queryRecord();
            }
        });
    }

    private void queryRecord() {
        OkGo.<JSONObject>get(UrlUtil.getRechargeRecordURL())
                .tag(this)
                .params("userId", mUserId)
                .params("type", mType ? 1 : 0)
                .params("start", mPageNumber)
                .params("pageSize", 10)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        // The indicator is closed as a success even when the body carries an error
                        // code; only onError reports a failure.
                        finishState(true);
                        JSONObject body = response.body();
                        if (body.containsKey("code") && body.getInteger("code") == 200) {
                            JSONObject data = JSON.parseObject(body.getString("data"));
                            // Load-more stays on only while the server reports a next page; a
                            // missing flag reads as false.
                            mSrlRefresh.setEnableLoadMore(data.getBooleanValue("nextPage"));
                            if (data.containsKey("result")) {
                                mList.addAll(JSON.parseArray(data.getString("result"), CommissionItem.class));
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        super.onError(response);
                        // A failed load-more steps the page back, so if page 3 fails the counter
                        // returns to 2 and the next pull asks for 3 again; a failed refresh stays
                        // on page 1.
                        if (!mUpOrDown) {
                            mPageNumber--;
                        }
                        finishState(false);
                    }
                });
    }

    private void finishState(boolean success) {
        if (mUpOrDown) {
            mSrlRefresh.finishRefresh(success);
        } else {
            mSrlRefresh.finishLoadMore(success);
        }
    }
}
