/*
 * Balance screen. It shows the amount passed in the "money" extra and a paged list of commission
 * records fetched for the stored user. Pull-to-refresh resets to page 1 and clears the list,
 * load-more advances the page and appends results, and mUpOrDown records which gesture to finish
 * when a response or error arrives. The withdraw button opens ForwardActivityJava with the same
 * amount, except for user type 1, which gets a toast instead.
 */
package com.telrovex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.kline.kline.adapter.BanlanceAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telrovex.app.R;
import com.telrovex.app.base.NewBaseActivity;
import com.telrovex.app.takeaway.takeawaymodel.BanlanceDetail;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.StatusBarCompat;
import com.telrovex.app.util.StatusBarUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;

import java.util.ArrayList;

public class BalanceActivityJava extends NewBaseActivity implements View.OnClickListener{

    private TextView tv_activity_actionbar_title;

    private SmartRefreshLayout srl_balance_refresh;

    private TextView tv_balance_balance;

    private RecyclerView rv_balance_list;

    private ArrayList<BanlanceDetail> mBanlanceList = new ArrayList<>();
    private BanlanceAdapter mBanlanceAdapter;

    /**
     * Page number sent as the "start" parameter with a page size of 10; it starts at 1.
     */
    private int mPageNumber = 1;
    /**
     * true means the request came from a refresh, false from load-more. It decides whether
     * finishRefresh or finishLoadMore is called.
     */
    private boolean mUpOrDown = true;

    private String mUserId = "";
    private Double mMoney = 0d;
    private int mUserType = 0;

    @Override
    protected int initView() {
        return R.layout.act_balance;
    }

    @Override
    protected void bindView() {
        tv_activity_actionbar_title = (TextView) $(R.id.tv_activity_actionbar_title);
        srl_balance_refresh = (SmartRefreshLayout) $(R.id.srl_balance_refresh);
        tv_balance_balance = (TextView) $(R.id.tv_balance_balance);
        rv_balance_list = (RecyclerView) $(R.id.rv_balance_list);

        $(R.id.iv_activity_actionbar_left).setOnClickListener(this);
        $(R.id.tv_balance_forward).setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tv_activity_actionbar_title.setText("余额");

        srl_balance_refresh.setRefreshHeader(new ClassicsHeader(BalanceActivityJava.this));
        srl_balance_refresh.setRefreshFooter(new ClassicsFooter(BalanceActivityJava.this));

        mMoney = getIntent().getDoubleExtra("money", 0d);
        // Formats to two decimals, e.g. 12.5 becomes "¥12.50".
        tv_balance_balance.setText("¥" + String.format("%.2f", mMoney));

        mBanlanceAdapter = new BanlanceAdapter(R.layout.item_banlace_detail, mBanlanceList);
        rv_balance_list.setLayoutManager(new LinearLayoutManager(BalanceActivityJava.this));
        rv_balance_list.setAdapter(mBanlanceAdapter);

        // The user id and user type come from the JSON stored under the "u" preference key. The
        // first page is requested as soon as they are read.
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        mUserId = String.valueOf(userInfo.getId());
        mUserType = userInfo.getUserType();
        queryCommission(mUserId, mPageNumber, mUpOrDown);

        StatusBarCompat.translucentStatusBar(this, false);
        StatusBarUtil.setImmersiveStatusBar(this, true);
    }

    @Override
    protected void initEvent() {
        srl_balance_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the page before requesting, e.g. from 1 to 2, and the results are
                // appended after the existing rows.
                mUpOrDown = false;
                ++mPageNumber;
                queryCommission(mUserId, mPageNumber, mUpOrDown);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mUpOrDown = true;
                mPageNumber = 1;
                // Clears the old rows before requesting page 1 again, so they are not followed by
                // a duplicate first page.
                if (mBanlanceList.size() > 0) {
                    mBanlanceList.clear();
                    mBanlanceAdapter.notifyDataSetChanged();
                }
                queryCommission(mUserId, mPageNumber, mUpOrDown);
            }
        });
    }

    /**
     * pageNumber and upOrDown are final so the callback can read them. tag(this) groups the
     * request under this activity in OkGo.
     */
    private void queryCommission(String userId, final int pageNumber, final Boolean upOrDown) {
        OkGo
                .<JSONObject>get(UrlUtil.getQueryCommissionURL())
                .tag(this)
                .params("userId", userId)
                .params("start", pageNumber)
                .params("pageSize", 10)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        // The refresh or load-more indicator is finished as a success whenever any
                        // response arrives, before the code is checked.
                        setRefreshOrLoadmoreState(upOrDown, true);
                        JSONObject object = response.body();
                        // Only code 200 is parsed. The data field holds a JSON string that is
                        // parsed again, and its nextPage flag turns load-more on or off, so the
                        // footer stops once the last page is reached.
                        if (object.getInteger("code") == 200){
                            object = JSON.parseObject(object.getString("data"));
                            srl_balance_refresh.setEnableLoadMore(object.getBoolean("nextPage"));
                            if (object.containsKey("result")) {
                                JSONArray array = JSON.parseArray(object.getString("result"));
                                for (Object o : array) {
                                    // Each element is turned back into a string and parsed as a
                                    // BanlanceDetail, then appended to the list the adapter shows.
                                    mBanlanceList.add(JSON.parseObject(o.toString(), BanlanceDetail.class));
                                }
                                mBanlanceAdapter.notifyDataSetChanged();
                                array.clear();
                            }
                        }
                        object.clear();
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        super.onError(response);
                        // A failed request finishes the same gesture that started it, marked as a
                        // failure.
                        setRefreshOrLoadmoreState(upOrDown, false);
                    }
                });
    }

    /**
     * upOrDown chooses the gesture to finish, and successOrFailure is passed through as its result
     * flag.
     */
    private void setRefreshOrLoadmoreState(Boolean upOrDown, Boolean successOrFailure) {
        if (upOrDown) {
            srl_balance_refresh.finishRefresh(successOrFailure);
        }else{
            srl_balance_refresh.finishLoadMore(successOrFailure);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.tv_balance_forward:
                // User type 1 cannot withdraw and gets a toast; every other type opens the
                // withdraw screen with the current amount.
                if (mUserType == 1) {
                    ToastUtil.showShort("运营商暂不支持提现! ");
                } else {
                    startActivity(new Intent(BalanceActivityJava.this, ForwardActivityJava.class).putExtra("money", mMoney));
                }
                break;
        }
    }
}
