/*
 * Shows a balance and its paged record list. initData reads the stored user and loads page 1.
 * Pull-down refresh resets to page 1 and clears the list, and pull-up load-more asks for the next
 * page. Each request appends its records to mList, which the adapter shares. mUpOrDown records
 * which gesture started the request, so finishState stops the matching indicator. The withdrawal
 * button passes the shown balance on to ForwardActivityJava.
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
import com.kline.kline.adapter.BanlanceAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawaymodel.BanlanceDetail;
import com.telrovex.app.ui.activity.ForwardActivityJava;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;

import java.util.ArrayList;

/**
 * 余额明细: the balance (the caller's "money", else the stored user's) and its paged records, with
 * withdrawal and the withdrawal records.
 */
public class BalanceDetailsActivity extends BaseActivity implements View.OnClickListener {
    private SmartRefreshLayout mSrlRefresh;
    private ArrayList<BanlanceDetail> mList = new ArrayList<>();
    private BanlanceAdapter mAdapter;
    /**
     * 1-based page number, sent as "start"; load-more raises it and refresh resets it to 1.
     */
    private int mPageNumber = 1;
    /**
     * true for a refresh and false for a load-more; it decides which indicator finishState stops.
     */
    private boolean mUpOrDown = true;
    private String mUserId;
    private double mMoney;

    @Override
    protected int initView() {
        return R.layout.act_balance_details;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_activity_actionbar_title)).setText("余额明细");
        // Needs the stored user record under key "u"; its id keys every request.
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        mUserId = String.valueOf(userInfo.getId());
        // A caller's "money" extra wins; without that extra, the user's commission money is shown,
        // and this value is also what withdrawal receives.
        mMoney = getIntent().getDoubleExtra("money", userInfo.getCommissionMoney());
        ((TextView) findViewById(R.id.tv_balance_details_money)).setText("¥" + String.format("%.2f", mMoney));
        mSrlRefresh = findViewById(R.id.srl_balance_details_refresh);
        RecyclerView list = findViewById(R.id.rv_balance_details_list);
        // The adapter keeps mList itself, so the list is appended in place and the adapter
        // notified.
        mAdapter = new BanlanceAdapter(R.layout.item_banlace_detail, mList);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(mAdapter);
        queryCommission();
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.iv_activity_actionbar_left).setOnClickListener(this);
        findViewById(R.id.tv_balance_details_forward).setOnClickListener(this);
        findViewById(R.id.tv_balance_details_record).setOnClickListener(this);
        mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mUpOrDown = false;
                // The page number is raised before the request, so page 2 is asked for with
                // start=2.
                mPageNumber++;
                queryCommission();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mUpOrDown = true;
                mPageNumber = 1;
                // Old rows are cleared before the request, so the page-1 answer does not land
                // after them.
                mList.clear();
                mAdapter.notifyDataSetChanged();
                queryCommission();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.tv_balance_details_forward:
                startActivity(new Intent(this, ForwardActivityJava.class).putExtra("money", mMoney));
                break;
            case R.id.tv_balance_details_record:
                startActivity(WithdrawalsRecordActivity.class);
                break;
        }
    }

    /** One page of 10 records, appended to the list. */
    private void queryCommission() {
        // Each call fetches one page of 10 records for mUserId; the request is tagged with this
        // activity.
        OkGo.<JSONObject>get(UrlUtil.getQueryCommissionURL())
                .tag(this)
                .params("userId", mUserId)
                .params("start", mPageNumber)
                .params("pageSize", 10)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        // The indicator stops on any HTTP success, even when the body's code is
                        // not 200.
                        finishState(true);
                        JSONObject body = response.body();
                        // Only a body code of 200 counts as data; any other code shows the
                        // server's message instead.
                        if (body.containsKey("code") && body.getInteger("code") == 200) {
                            JSONObject data = JSON.parseObject(body.getString("data"));
                            // Load-more stays enabled only while the response's nextPage is true.
                            mSrlRefresh.setEnableLoadMore(data.getBooleanValue("nextPage"));
                            // If "result" is absent, the list is left unchanged.
                            if (data.containsKey("result")) {
                                mList.addAll(JSON.parseArray(data.getString("result"), BanlanceDetail.class));
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        // The base callback's error handling runs first, then the matching
                        // indicator is stopped and marked failed.
                        super.onError(response);
                        finishState(false);
                    }
                });
    }

    private void finishState(boolean success) {
        // Stops whichever indicator started the request, so a load-more never ends a refresh
        // animation, nor the other way round.
        if (mUpOrDown) {
            mSrlRefresh.finishRefresh(success);
        } else {
            mSrlRefresh.finishLoadMore(success);
        }
    }
}
