/*
 * Shows a paged list of the user's share records along with the "totalIntegral" figure the server
 * returns. initData sets up the adapter over mRecommendInfoList, reads the user id from
 * preferences and requests page 1. initEvent wires pull-to-refresh, which resets to page 1 and
 * clears the list, and load-more, which moves to the next page. Both gestures go through
 * queryRecommendInfo, whose success path appends parsed rows to the shared list and turns
 * load-more off when there is no next page. mUpOrDown and mPageNumber are shared between the
 * listener and the network callbacks, so each callback reads them as the last gesture left them.
 */
package com.telrovex.app.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawayadapter.MineShareAdapter;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.takeaway.takeawaymodel.RecommendInfo;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.ClassicsHeaderDefault;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

/**
 * @Describe 我的分享统计
 */

public class ShareStatisticActivity extends BaseActivity {
    /**
     * Page to request, counting from 1 and sent as "start". It is raised before each load-more,
     * reset to 1 on refresh, and stepped back by onError when a load-more fails.
     */
    private int mPageNumber = 1;
    private final int PAGESIZE = 10;
    private String mUserId;
    /**
     * The adapter holds this same list instance, so rows appended here or cleared on refresh are
     * what it draws.
     */
    private ArrayList<RecommendInfo> mRecommendInfoList;
    private MineShareAdapter mMineShareAdapter;
    /**
     * Set only by the refresh listener, so the first load from initData runs with false and
     * finishes the load-more footer.
     */
    private boolean mUpOrDown;//false 上拉加载 true 下拉刷新
    @BindView(R.id.tv_header_title)
    TextView mTvTitle;
    @BindView(R.id.tv_share_count)
    TextView mTvCount;
    @BindView(R.id.rv_share_list)
    RecyclerView mRvList;
    @BindView(R.id.srl_share_refresh)
    SmartRefreshLayout mSrlRefresh;

    @Override
    protected int initView() {
        return R.layout.activity_mineshare;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("我的分享统计");
        mSrlRefresh.setRefreshFooter(new ClassicsFooter(this));
        mSrlRefresh.setRefreshHeader(new ClassicsHeaderDefault(this));
        mRecommendInfoList = new ArrayList<>();
        mMineShareAdapter = new MineShareAdapter(R.layout.item_mine_share,mRecommendInfoList);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(mMineShareAdapter);

        // Preferences key "ui" supplies the value sent as the userId parameter on every page
        // request.
        mUserId = PreferencesUtil.getString("ui", true);
        queryRecommendInfo(mUserId, mPageNumber, PAGESIZE);
    }

    @Override
    protected void initEvent() {
        mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mUpOrDown = false;
                // Pre-increment sends the next page: after page 1 has loaded, this sends 2, and if
                // that fails onError sets it back to 1.
                queryRecommendInfo(mUserId, ++mPageNumber, PAGESIZE);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mUpOrDown = true;
                mPageNumber = 1;
                // Emptying the list before the request keeps the fresh page 1 from being appended
                // after the old rows.
                if (mRecommendInfoList.size() > 0) {
                    mRecommendInfoList.clear();
                    mMineShareAdapter.notifyDataSetChanged();
                }
                queryRecommendInfo(mUserId, mPageNumber, PAGESIZE);
            }
        });
    }

    @OnClick({R.id.iv_activity_actionbar_left})
    @Nullable
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
        }
    }

    /**
     * Sends a GET with userId, start and pageSize. The request is tagged with this activity so
     * OkGo can cancel it by tag. pageNumber is final so onError can compare it with mPageNumber.
     */
    private void queryRecommendInfo(String userId, final int pageNumber, int pagesize) {
        OkGo.<JSONObject>get(UrlUtil.getQueryRecommendInfoURL())
                .tag(this)
                .params("userId", userId)
                .params("start", pageNumber)
                .params("pageSize", pagesize)
                .execute(new JsonObjectCallback(this) {

                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        // Any response that reaches onSuccess stops the indicator as a success,
                        // even when the body's code is not 200.
                        setRefreshOrLoadmoreState(mUpOrDown, true);
                        JSONObject jsonObject = response.body();
                        Logger.d(jsonObject);
                        if (jsonObject.containsKey("code") && jsonObject.getInteger("code") == 200) {
                            // From here jsonObject is the parsed "data" object, which must carry
                            // nextPage and totalIntegral and may carry result.
                            jsonObject = JSON.parseObject(jsonObject.getString("data"));

                            boolean nextPage = jsonObject.getBoolean("nextPage");
                            // When nextPage is false, load-more is turned off, so no further pages
                            // are requested until it is turned back on.
                            mSrlRefresh.setEnableLoadMore(nextPage);
                            mTvCount.setText(String.valueOf(jsonObject.getInteger("totalIntegral")));
                            if (jsonObject.containsKey("result")) {
                                JSONArray jsonArray = JSON.parseArray(jsonObject.getString("result"));
                                for (Object object : jsonArray) {
                                    // Each element is serialized again and parsed into a
                                    // RecommendInfo, then added after the rows already loaded.
                                    mRecommendInfoList.add(JSON.parseObject(object.toString(), RecommendInfo.class));
                                }
                                mMineShareAdapter.setNewData(mRecommendInfoList);
                                mMineShareAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // A missing code or one other than 200 shows the server's "message"
                            // text instead of touching the list.
                            ToastUtils.showShort(jsonObject.getString("message"));
                        }
                        // Clears whichever object jsonObject refers to now: the parsed data object
                        // after a 200, otherwise the response body.
                        jsonObject.clear();
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        setRefreshOrLoadmoreState(mUpOrDown, false);
                        // A failed load-more gives its page back so the next pull asks for it again.
                        if (pageNumber > 1 && mPageNumber == pageNumber) {
                            // Example: a load-more for page 3 fails while mPageNumber is still 3,
                            // so it drops to 2 and the next pull asks for 3 again. The equality
                            // check skips this if a refresh has already reset the page.
                            mPageNumber--;
                        }
                        // After its own cleanup, it hands the response to JsonObjectCallback's
                        // error handling.
                        super.onError(response);
                    }
                });
    }

    /**
     * True finishes the refresh header and false finishes the load-more footer; the second flag
     * tells either one whether the load succeeded.
     */
    private void setRefreshOrLoadmoreState(boolean upOrDown, boolean successOrFailure) {
        if (upOrDown) {
            mSrlRefresh.finishRefresh(successOrFailure);
        } else {
            mSrlRefresh.finishLoadMore(successOrFailure);
        }
    }
}
