/*
 * Shows the signed-in user's share records as a paged list, with a total figure above it, fetched
 * from the recommend-info endpoint. initData builds the list and adapter, reads the stored user id
 * and requests page 1. The pull listener in initEvent either clears the list and requests page 1
 * again (refresh) or requests the next page (load-more). mUpOrDown and mPageNumber are shared
 * between that listener and the network callback: the listener sets them before each request, and
 * the callback reads them to close the right indicator and, on failure, roll the page back.
 */
package com.telrovex.app.takeaway.takeawayactivity;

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
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayadapter.MineShareAdapter;
import com.telrovex.app.takeaway.takeawaymodel.RecommendInfo;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.ClassicsHeaderDefault;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public class ShareStatisticActivity extends BaseActivity {
    @BindView(R.id.tv_activity_title)
    TextView mTvTitle;
    @BindView(R.id.rv_share_list)
    RecyclerView mRvList;
    @BindView(R.id.srl_share_refresh)
    SmartRefreshLayout mSrlRefresh;
    @BindView(R.id.tv_share_count)
    TextView mTvCount;
    /**
     * Backing list handed to the adapter; each page is appended to it, and it is emptied only on
     * refresh.
     */
    private ArrayList<RecommendInfo> mRecommendInfoList;
    private MineShareAdapter mMineShareAdapter;
    /**
     * Read once from the "ui" preference in initData and reused for every page request.
     */
    private String mUserId;
    /**
     * True while the latest request came from pull-to-refresh and false for load-more; the
     * callback uses it to choose between finishRefresh and finishLoadMore.
     */
    private boolean mUpOrDown;
    //当前页数
    private int mPageNumber = 1;
    //每页总数
    private final int PAGESIZE = 10;

    @Override
    protected int initView() {
        // Layout for this screen; every view bound above must exist in it, or the binding class
        // throws.
        return R.layout.activity_mineshare;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("我的分享统计");
        mSrlRefresh.setRefreshFooter(new ClassicsFooter(this));
        mSrlRefresh.setRefreshHeader(new ClassicsHeaderDefault(this));
        mRecommendInfoList = new ArrayList<>();
        mMineShareAdapter = new MineShareAdapter(R.layout.item_mine_share, mRecommendInfoList);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(mMineShareAdapter);
        mUserId = PreferencesUtil.getString("ui", true);
        // The first load runs with mUpOrDown still at its default of false, so its result closes
        // the load-more state rather than the refresh state.
        queryRecommendInfo(mUserId, mPageNumber, PAGESIZE);
    }

    @Override
    protected void initEvent() {
        mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mUpOrDown = false;
                // Pre-increment moves the page forward before the request, e.g. from 2 to 3; if
                // page 3 fails, onError takes it back to 2, so the next pull asks for 3 again.
                queryRecommendInfo(mUserId, ++mPageNumber, PAGESIZE);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mUpOrDown = true;
                mPageNumber = 1;
                // Old rows are dropped before the request, so the new page 1 is appended to an
                // empty list instead of after the previous first page.
                if (mRecommendInfoList.size() > 0) {
                    mRecommendInfoList.clear();
                    mMineShareAdapter.notifyDataSetChanged();
                }
                queryRecommendInfo(mUserId, mPageNumber, PAGESIZE);
            }
        });
    }

    /**
     * 监听点击事件
     *
     * @param view v
     */
    @Nullable
    @OnClick(R.id.iv_activity_actionbar_left)
    public void clickView(View view) {
        // The back arrow only closes the screen.
        finish();
    }

    //推荐记录
    private void queryRecommendInfo(String userId, int pageNumber, int pagesize) {
        // The page number itself is sent as "start", with PAGESIZE (10) as "pageSize"; tag(this)
        // files the request under this activity in OkGo.
        OkGo.<JSONObject>get(UrlUtil.getQueryRecommendInfoURL())
                .tag(this)
                .params("userId", userId)
                .params("start", pageNumber)
                .params("pageSize", pagesize)
                .execute(new JsonObjectCallback(ShareStatisticActivity.this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        // The indicator is closed as successful whenever a response arrives, even
                        // if the body then carries an error code.
                        setRefreshOrLoadmoreState(mUpOrDown, true);
                        JSONObject mJsonObject = response.body();
                        Logger.d(mJsonObject);
                        // Only code 200 counts as success; any other code, or none, shows the
                        // server's "message" as a toast.
                        if (mJsonObject.containsKey("code") && mJsonObject.getInteger("code") == 200) {
                            // From here on mJsonObject holds the parsed "data" object, which
                            // carries nextPage, totalIntegral and result, not the outer envelope.
                            mJsonObject = JSON.parseObject(mJsonObject.getString("data"));
                            // Load-more is switched off when the server reports no next page, so
                            // the footer stops asking for more.
                            mSrlRefresh.setEnableLoadMore(mJsonObject.getBoolean("nextPage"));
                            // The total is replaced on every page, so the latest response decides
                            // the figure shown.
                            mTvCount.setText(String.valueOf(mJsonObject.getInteger("totalIntegral")));
                            if (mJsonObject.containsKey("result")) {
                                JSONArray result = JSON.parseArray(mJsonObject.getString("result"));
                                // Each array element is turned back into a string, mapped to
                                // RecommendInfo, and appended after the rows already loaded.
                                for (Object o : result) {
                                    mRecommendInfoList.add(JSON.parseObject(o.toString(), RecommendInfo.class));
                                }
                                mMineShareAdapter.setNewData(mRecommendInfoList);
                                mMineShareAdapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtils.showShort(mJsonObject.getString("message"));
                        }
                        // Clears whichever object mJsonObject points to by now: the data object on
                        // success, the envelope otherwise.
                        mJsonObject.clear();
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        // On failure the indicator is closed as failed, and a failed load-more
                        // gives back the page taken in onLoadMore; the > 1 check keeps the count
                        // from dropping below 1.
                        setRefreshOrLoadmoreState(mUpOrDown, false);
                        if (!mUpOrDown && mPageNumber > 1) {
                            mPageNumber--;
                        }
                        super.onError(response);
                    }
                });
    }

    /**
     * @param upOrDown        执行动作的类型
     * @param successOrFailure 执行结果，true=成功，false=失败
     */
    private void setRefreshOrLoadmoreState(boolean upOrDown, boolean successOrFailure) {
        // True routes to the header (refresh) and false to the footer (load-more); the flag passes
        // through as the success result.
        if (upOrDown) {
            mSrlRefresh.finishRefresh(successOrFailure);
        } else {
            mSrlRefresh.finishLoadMore(successOrFailure);
        }
    }
}
