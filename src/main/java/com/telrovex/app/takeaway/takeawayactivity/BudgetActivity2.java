/*
 * Shows the logged-in user's commission total and a list of commission records fetched ten per
 * page. initData reads the "type" extra and the cached user, fills the total, binds the adapter to
 * mList and loads page 1. The refresh and load-more handlers set mPageNumber and mUpOrDown before
 * each call to queryCommission. The callback appends each page to the shared mList and passes
 * mUpOrDown through finishState to end whichever gesture started the request.
 */
package com.telrovex.app.takeaway.takeawayactivity;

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
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.newmodel.CommissionItem;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayadapter.CommissionItemAdapter;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.StringUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;

import java.util.ArrayList;

/**
 * 我的红包 for users without the red packet merge page: the red packet money received (the stored
 * user's commission money) and the paged red packet records. Callers pass "type" (0 = all).
 */
public class BudgetActivity2 extends BaseActivity {
    private SmartRefreshLayout mSrlRefresh;
    /**
     * The adapter holds this same list, so it is changed in place and followed by
     * notifyDataSetChanged; assigning a new list would leave the adapter showing the old one.
     */
    private ArrayList<CommissionItem> mList = new ArrayList<>();
    private CommissionItemAdapter mAdapter;
    /**
     * Page number starting at 1 and sent as "start": refresh resets it to 1, and each load-more
     * adds one.
     */
    private int mPageNumber = 1;
    /**
     * True for the first load and for refresh, false for load-more; finishState reads it to close
     * the matching indicator.
     */
    private boolean mUpOrDown = true;
    private String mUserId;
    private int mType;

    @Override
    protected int initView() {
        return R.layout.act_budget2;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_activity_actionbar_title)).setText("我的红包");
        mType = getIntent().getIntExtra("type", 0);
        // Expects the user JSON cached under "u"; its id becomes the "userId" request parameter.
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        mUserId = String.valueOf(userInfo.getId());
        ((TextView) findViewById(R.id.tv_budget_total)).setText("¥" + StringUtil.doubleFormat(userInfo.getCommissionMoney()));
        mSrlRefresh = findViewById(R.id.srl_budget_refresh);
        RecyclerView list = findViewById(R.id.rv_budget_list);
        mAdapter = new CommissionItemAdapter(R.layout.item_budget_commission, mList);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(mAdapter);
        // The first load runs with page 1 and mUpOrDown still true, so its completion goes through
        // finishRefresh.
        queryCommission();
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
                // The flag is set before the request so the callback knows to finish the load-more
                // indicator.
                mUpOrDown = false;
                mPageNumber++;
                queryCommission();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mUpOrDown = true;
                mPageNumber = 1;
                // The list is emptied before the request so the new page 1 is not appended after
                // stale rows.
                mList.clear();
                mAdapter.notifyDataSetChanged();
                queryCommission();
            }
        });
    }

    private void queryCommission() {
        OkGo.<JSONObject>get(UrlUtil.getQueryCommissionURL())
                .tag(this)
                .params("userId", mUserId)
                .params("type", mType)
                .params("start", mPageNumber)
                .params("pageSize", 10)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        // The indicator is finished before the reply code is checked, so a reply
                        // other than 200 still stops the spinner.
                        finishState(true);
                        JSONObject body = response.body();
                        if (body.containsKey("code") && body.getInteger("code") == 200) {
                            JSONObject data = JSON.parseObject(body.getString("data"));
                            // getBooleanValue gives false when "nextPage" is missing, which turns
                            // load-more off.
                            mSrlRefresh.setEnableLoadMore(data.getBooleanValue("nextPage"));
                            // A reply without "result" leaves the list as it is, although the
                            // load-more state has already been updated.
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
