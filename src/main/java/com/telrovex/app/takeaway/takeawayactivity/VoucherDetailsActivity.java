/*
 * Shows the stored user's points total and a pull-to-refresh list of points records, fetched ten
 * at a time. initData reads the user under "u", binds mList to CommissionItemAdapter2 and loads
 * page 1; initEvent wires refresh (back to page 1) and load-more (next page). mPageNumber and
 * mUpOrDown are shared between the listener and the request callback. The flag tells finishState
 * which indicator to stop, and tells onError whether to take back the page increment.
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
import com.telrovex.app.takeaway.takeawayadapter.CommissionItemAdapter2;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;

import java.util.ArrayList;

/**
 * 我的积分: the stored user's points and the paged points records (earned, spent, transferred).
 */
public class VoucherDetailsActivity extends BaseActivity {
    private SmartRefreshLayout mSrlRefresh;
    /**
     * This same list object is given to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged. Pages are appended to it, and it is cleared only on refresh.
     */
    private ArrayList<CommissionItem> mList = new ArrayList<>();
    private CommissionItemAdapter2 mAdapter;
    /**
     * The 1-based page number, sent as "start".
     */
    private int mPageNumber = 1;
    /**
     * True for the first load and for a refresh; false for a load-more.
     */
    private boolean mUpOrDown = true;
    private String mUserId;

    @Override
    protected int initView() {
        return R.layout.act_voucher_details;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_activity_actionbar_title)).setText("我的积分");
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        // Kept as text so it can be sent as the "userId" parameter of every page request.
        mUserId = String.valueOf(userInfo.getId());
        ((TextView) findViewById(R.id.tv_voucher_total)).setText(String.valueOf(userInfo.getIntegral()));
        mSrlRefresh = findViewById(R.id.srl_voucher_refresh);
        RecyclerView list = findViewById(R.id.rv_voucher_list);
        mAdapter = new CommissionItemAdapter2(R.layout.item_voucher_record, mList);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(mAdapter);
        // The first load runs with mUpOrDown still true, so its end is reported through
        // finishRefresh.
        queryIntegralRecord();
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
                // The page is advanced before the request. If the request fails, onError steps it
                // back; for example, 3 becomes 4 and returns to 3.
                mPageNumber++;
                queryIntegralRecord();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mUpOrDown = true;
                mPageNumber = 1;
                // The list is cleared before the request so that page 1 replaces the old rows
                // instead of being added after them.
                mList.clear();
                mAdapter.notifyDataSetChanged();
                queryIntegralRecord();
            }
        });
    }

    private void queryIntegralRecord() {
        OkGo.<JSONObject>get(UrlUtil.getIntegralRecordURL())
                .tag(this)
                .params("userId", mUserId)
                .params("start", mPageNumber)
                .params("pageSize", 10)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        // The indicator is stopped as a success on any reply, including one whose
                        // code is not 200.
                        finishState(true);
                        JSONObject body = response.body();
                        if (body.containsKey("code") && body.getInteger("code") == 200) {
                            JSONObject data = JSON.parseObject(body.getString("data"));
                            // The server's nextPage flag turns load-more off after the last page;
                            // a missing flag reads as false.
                            mSrlRefresh.setEnableLoadMore(data.getBooleanValue("nextPage"));
                            if (data.containsKey("result")) {
                                // New records are appended, so each load-more page follows the
                                // earlier ones in order.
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
                        // Only a load-more advanced the page; a refresh has already reset it to 1.
                        if (!mUpOrDown) {
                            mPageNumber--;
                        }
                        finishState(false);
                    }
                });
    }

    /**
     * Stops the indicator of the gesture that started the last request: refresh when mUpOrDown is
     * true, load-more otherwise.
     */
    private void finishState(boolean success) {
        if (mUpOrDown) {
            mSrlRefresh.finishRefresh(success);
        } else {
            mSrlRefresh.finishLoadMore(success);
        }
    }
}
