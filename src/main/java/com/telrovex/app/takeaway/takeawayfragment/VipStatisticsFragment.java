/*
 * Shows a paged list of member balance records, either additions or reductions, with
 * pull-to-refresh and load more. initData sets up the list and adapter and sends the first
 * request, and the listener set in initEvent sends the later ones. Each request goes through
 * queryUserAddDetailed, whose callback appends rows and closes whichever indicator is active.
 * mPageNumber and mUpOrDown are shared between the listener and the callback, and the filters set
 * by newInstance are read on every request.
 */
package com.telrovex.app.takeaway.takeawayfragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseFragment;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayadapter.VipStatisticsAdapter;
import com.telrovex.app.takeaway.takeawaymodel.VipStatisticsBean;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.TipDialog;

import java.util.ArrayList;

public class VipStatisticsFragment extends BaseFragment {
    @BindView(R.id.statisticsRefreshLayout)
    RecyclerView statisticsRefreshLayout;
    @BindView(R.id.RefreshLayout)
    SmartRefreshLayout RefreshLayout;

    private ArrayList<VipStatisticsBean> mVipStatisticsList;
    private VipStatisticsAdapter mVipStatisticsAdapter;
    /**
     * Sent as start: the first request and every refresh use 1, and each load more adds 1 before
     * sending.
     */
    private int mPageNumber = 1;
    /**
     * True only while a refresh is pending; the first load from initData leaves it false, so that
     * request closes the load-more indicator.
     */
    private boolean mUpOrDown;
    private int pageSize = 10;
    private String userType = "0";
    private String queryTime = "0";
    private boolean isAdd = true;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fra_vip_statistics, container, false);
    }

    @Override
    protected void initData() {
        mVipStatisticsList = new ArrayList<>();
        mVipStatisticsAdapter = new VipStatisticsAdapter(R.layout.item_vip_statistics, mVipStatisticsList, getActivity());
        statisticsRefreshLayout.setLayoutManager(new LinearLayoutManager(getActivity()));
        statisticsRefreshLayout.setAdapter(mVipStatisticsAdapter);
        mVipStatisticsAdapter.bindToRecyclerView(statisticsRefreshLayout);
        mVipStatisticsAdapter.setEmptyView(R.layout.layout_vip_statistics_empty);

        // The first request uses the id from the UserInfo JSON stored under "u", while requests
        // from the listener pass the string stored under "ui".
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        queryUserAddDetailed(userInfo.getId() + "");
    }

    @Override
    protected void initEvent() {
        RefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mUpOrDown = false;
                mPageNumber += 1;
                queryUserAddDetailed(PreferencesUtil.getString("ui", true) + "");
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mUpOrDown = true;
                // Old rows are cleared and redrawn before the request, so page 1 replaces the list
                // rather than extending it.
                mVipStatisticsList.clear();
                mVipStatisticsAdapter.notifyDataSetChanged();
                mPageNumber = 1;
                queryUserAddDetailed(PreferencesUtil.getString("ui", true) + "");
            }
        });
    }

    //VIP等级、时间、区分增加或减少余额
    public void newInstance(String userType, String queryTime, boolean isAdd) {
        // Sets the filters read by every later request; to shape the first request it has to run
        // before initData.
        this.userType = userType;
        this.queryTime = queryTime;
        this.isAdd = isAdd;
    }

    //用户加减余额列表信息
    private void queryUserAddDetailed(String userId) {
        OkGo.<JSONObject>get(isAdd ? UrlUtil.queryUserAddDetailed() : UrlUtil.queryUserReduceDetailed())
                .tag(this)
                .params("start", mPageNumber)
                .params("pageSize", pageSize)
                .params("id", userId)
                .params("userType", userType)
                .params("queryTime", queryTime)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        // This runs before the code check, so the indicator reports success for
                        // any response that arrives, including one with a non-200 code.
                        setRefreshOrLoadmoreState(mUpOrDown, true);
                        JSONObject body = response.body();
                        Logger.d(body);
                        Log.e("会员统计列表",body.toString()+"");
                        if (body.containsKey("code") && 200 == body.getInteger("code")) {
                            body = JSON.parseObject(body.getString("data"));
                            // Load more stays enabled only while the server reports a next page.
                            RefreshLayout.setEnableLoadMore(body.getBoolean("nextPage"));
                            if (body.containsKey("result")) {
                                JSONArray result = JSON.parseArray(body.getString("result"));
                                // Each element is reparsed from its JSON text and appended after
                                // the rows already shown.
                                for (Object o : result) {
                                    mVipStatisticsList.add(JSON.parseObject(o.toString(), VipStatisticsBean.class));
                                }
                                mVipStatisticsAdapter.notifyDataSetChanged();
                            }
                        } else {
                            new TipDialog(mContext, body.getString("message")).show();
                        }
                        body.clear();
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        // Only a failed load more rolls the page back. For example, from page 3 a
                        // load more asks for 4 and fails, so the page returns to 3 and the next
                        // load more asks for 4 again.
                        if (!mUpOrDown && mPageNumber > 1) {
                            mPageNumber -= 1;
                        }
                        setRefreshOrLoadmoreState(mUpOrDown, false);
                        super.onError(response);
                    }
                });
    }

    /**
     * Closes the refresh indicator when upOrDown is true and the load-more indicator otherwise,
     * passing successOrFailure through.
     */
    private void setRefreshOrLoadmoreState(boolean upOrDown, boolean successOrFailure) {
        if (upOrDown) {
            RefreshLayout.finishRefresh(successOrFailure);
        } else {
            RefreshLayout.finishLoadMore(successOrFailure);
        }
    }
}
