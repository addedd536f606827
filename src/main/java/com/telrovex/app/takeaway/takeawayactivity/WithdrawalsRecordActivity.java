/*
 * Lists the user's withdrawal records, ten per page, with pull-to-refresh and load-more, grouped
 * under calendar days. Each page reply goes through addByDay, which appends records into mDays,
 * the list of CashMap day groups shown by CashMapAdapter. The user id is read from preference key
 * "ui" on every request. mPageNumber and mUpOrDown are shared by the refresh listener and the
 * request callback. The flag picks which indicator finishState stops, and whether onError steps
 * the page back.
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
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayadapter.CashMapAdapter;
import com.telrovex.app.takeaway.takeawaymodel.Cash;
import com.telrovex.app.takeaway.takeawaymodel.CashMap;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 提现记录: the user's withdrawals, paged and grouped under their day; a record opens its details.
 */
public class WithdrawalsRecordActivity extends BaseActivity {
    private SmartRefreshLayout mSrlRefresh;
    /**
     * The day groups in display order. The list object is shared with the adapter, so it is always
     * changed in place.
     */
    private ArrayList<CashMap> mDays = new ArrayList<>();
    private CashMapAdapter mAdapter;
    /**
     * The 1-based page number, sent as "start".
     */
    private int mPageNumber = 1;
    /**
     * True for the first load and for a refresh; false for a load-more.
     */
    private boolean mUpOrDown = true;
    /**
     * The day key serves both as the shown date and as the test for whether a record joins the
     * previous group. It follows the device's default time zone.
     */
    private SimpleDateFormat mDayFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected int initView() {
        return R.layout.act_withdrawals_record;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_activity_actionbar_title)).setText("提现记录");
        mSrlRefresh = findViewById(R.id.srl_withdrawals_refresh);
        RecyclerView list = findViewById(R.id.rv_withdrawals_list);
        mAdapter = new CashMapAdapter(R.layout.layout_cashmaps, mDays, this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(mAdapter);
        // The first load runs with mUpOrDown true, so it ends through finishRefresh.
        queryWithRecord();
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
                // The page is advanced before the request, and onError undoes this if the request
                // fails.
                mPageNumber++;
                queryWithRecord();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mUpOrDown = true;
                mPageNumber = 1;
                // The groups are cleared before page 1 is requested, so refreshed records do not
                // join the old groups.
                mDays.clear();
                mAdapter.notifyDataSetChanged();
                queryWithRecord();
            }
        });
    }

    /** Puts each record under the day of its cashTime (ms), after the days already shown. */
    private void addByDay(List<Cash> records) {
        for (Cash cash : records) {
            // cashTime is a millisecond timestamp held as text; a non-numeric value makes
            // Long.valueOf throw NumberFormatException.
            String day = mDayFormat.format(new Date(Long.valueOf(cash.getCashTime())));
            // Only the last group is compared, so grouping relies on records arriving in day
            // order. For example, days A, A, B, A give three groups: [A, A], [B], [A].
            CashMap last = mDays.isEmpty() ? null : mDays.get(mDays.size() - 1);
            if (last != null && day.equals(last.getDate())) {
                // When a page's first record shares the last shown day, it continues that group
                // across the page boundary.
                last.getCash().add(cash);
            } else {
                ArrayList<Cash> dayList = new ArrayList<>();
                dayList.add(cash);
                mDays.add(new CashMap(day, dayList));
            }
        }
        // The adapter is notified once for the whole page rather than once per record.
        mAdapter.notifyDataSetChanged();
    }

    private void queryWithRecord() {
        OkGo.<JSONObject>get(UrlUtil.getWithRecordListURL())
                .tag(this)
                .params("userId", PreferencesUtil.getString("ui", true))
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
                            // A false or missing nextPage turns load-more off.
                            mSrlRefresh.setEnableLoadMore(data.getBooleanValue("nextPage"));
                            if (data.containsKey("result")) {
                                addByDay(JSON.parseArray(data.getString("result"), Cash.class));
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
     * Stops the refresh indicator when mUpOrDown is true, otherwise the load-more indicator.
     */
    private void finishState(boolean success) {
        if (mUpOrDown) {
            mSrlRefresh.finishRefresh(success);
        } else {
            mSrlRefresh.finishLoadMore(success);
        }
    }
}
