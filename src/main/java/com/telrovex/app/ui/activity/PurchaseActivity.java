/*
 * Shows a two-column grid of special-price purchase goods, fetched one page at a time, with
 * pull-to-refresh and load-more. initData sets up the adapter over mMallGoods and requests page 1.
 * initEvent wires the refresh layout so that refresh resets to page 1 and empties the list, while
 * load-more moves to the next page; both then call getPurProductList. The callback appends parsed
 * goods to the shared mMallGoods list and closes whichever spinner mUpOrDown names, so that flag
 * must be set before each request. Tapping a good opens its detail screen.
 */
package com.telrovex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telrovex.app.R;
import com.telrovex.app.adapter.MallGood3Adapter;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.entity.MallPurGood;
import com.telrovex.app.entity.SearchParams;
import com.telrovex.app.util.JsonNewObjectCallback;
import com.telrovex.app.util.UrlUtil;

import java.util.ArrayList;

public class PurchaseActivity extends BaseActivity {

    @BindView(R.id.rv_malltab_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_activity_title)
    TextView mTvTitle;
    @BindView(R.id.srl_malltab_refresh2)
    SmartRefreshLayout srlMalltabRefresh;
    /**
     * The adapter and the activity share one ArrayList instance; goods are added to mMallGoods and
     * the adapter is only notified, so the list must never be replaced by a new object.
     */
    private MallGood3Adapter mMallGoodAdapter;
    private ArrayList<MallPurGood> mMallGoods;
    /**
     * One-based page number sent as the start parameter; refresh resets it to 1 and load-more
     * pre-increments it.
     */
    private int mPageNumber = 1;
    /**
     * Starts false, so the response to the first load in initData closes the load-more state, not
     * the refresh state.
     */
    private boolean mUpOrDown;//上下拉刷新判断表示:true表示下拉刷新,false表示上拉加载
    /**
     * One params object is reused for every request; the listeners change only its page number.
     */
    private SearchParams mSearchParams;
    @Override
    protected int initView() {
        return R.layout.activity_purchase;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("特价采购");
        mMallGoods = new ArrayList<>();
        mMallGoodAdapter = new MallGood3Adapter(R.layout.item_malltab_goods, mMallGoods,this);
        mRvList.setLayoutManager(new GridLayoutManager(this, 2));
        // Binding comes before setEmptyView because a layout-id empty view is inflated against the
        // adapter's bound RecyclerView; the empty layout shows while mMallGoods is empty.
        mMallGoodAdapter.bindToRecyclerView(mRvList);
        mMallGoodAdapter.setEmptyView(R.layout.tab_mall_empty);
        mRvList.setAdapter(mMallGoodAdapter);
        // By the argument order setParams uses, this asks for page 1 with gcIds 88888 and
        // integralOrderBy -1, which getPurProductList both leaves out of the query, and with
        // goodsSaleOrderBy 0.
        mSearchParams = new SearchParams(mPageNumber, 88888, -1, 0, true);
        getPurProductList(mSearchParams);
    }

    @Override
    protected void initEvent() {
        srlMalltabRefresh.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(getResources().getColor(R.color.color_f2f2f2)));
        srlMalltabRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mUpOrDown = false;
                // Pre-increment: from page 1 the request asks for page 2, and the field keeps 2
                // afterwards.
                mSearchParams.setPageNumber(++mPageNumber);
                getPurProductList(mSearchParams);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mUpOrDown = true;
                mPageNumber = 1;
                // The list is cleared before the request, so the response refills it from page 1
                // instead of appending to the old pages.
                clearData();
                mSearchParams.setPageNumber(mPageNumber);
                getPurProductList(mSearchParams);
            }
        });
        mMallGoodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores stale positions, for example a tap that arrives after clearData has
                // emptied the list.
                if (mMallGoods.size() <= 0 || position >= mMallGoods.size() || position < 0) {
                    return;
                }
                startActivity(new Intent(PurchaseActivity.this, CommodityDetailActivity.class)
                        .putExtra("goodId",mMallGoods.get(position).getId())
                        .putExtra("ispur","1"));
            }
        });

    }

    @OnClick(R.id.iv_activity_actionbar_left)
    @Optional
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
        }
    }

    /**
     * Builds a GET with a fixed page size of 14, priceType 1 and isOnSale "1", adds the optional
     * filters from searchParams, then appends the results on success. For page 2 with the initial
     * params, the query carries start=2, pageSize=14, priceType=1, isOnSale=1 and
     * goodsSaleOrderBy=0.
     */
    private void getPurProductList(SearchParams searchParams) {
        GetRequest<JSONObject> purProductList = OkGo.<JSONObject>get(UrlUtil.getNewQueryGoodsInfoURL()).tag(this)
                .params("start", searchParams.getPageNumber())
                .params("pageSize", 14)
                .params("priceType", 1)
                .params("isOnSale", "1");
        // The value 88888 works as a marker here: only other values send gcIds.
        if (searchParams.getGcIds() != 88888) {
            purProductList.params("gcIds", searchParams.getGcIds());
        }
        // Negative values leave integralOrderBy out, so the initial -1 is never sent.
        if (searchParams.getIntegralOrderBy() >= 0) {
            purProductList.params("integralOrderBy", searchParams.getIntegralOrderBy());
        }
        purProductList.params("goodsSaleOrderBy", searchParams.getGoodsSaleOrderBy())
                .execute(new JsonNewObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Logger.d(body);
                        Log.e("采购商品",body.toString());
                        // Any other code closes the spinner as failed and adds nothing to the
                        // list.
                        if (body.getInteger("code") != 200) {//200表示获取商品成功
                            setRefreshOrLoadmoreState(mUpOrDown, false);
                            body.clear();
                            return;
                        }
                        // The payload is held as a string under data, so it is parsed again as its
                        // own object.
                        body = JSON.parseObject(body.getString("data"));
                        // The spinner is closed as successful even when data has no result key and
                        // nothing is added.
                        setRefreshOrLoadmoreState(mUpOrDown, true);
                        //仅在含有result字段时解析商品列表
                        if (body.containsKey("result")) {
                            JSONArray result = JSON.parseArray(body.getString("result"));
                            // Each array entry is turned back into text, mapped onto MallPurGood,
                            // and appended after the goods from earlier pages.
                            for (Object item : result) {
                                mMallGoods.add(JSON.parseObject(item.toString(), MallPurGood.class));
                            }
                            mMallGoodAdapter.notifyDataSetChanged();
                            result.clear();
                        }
                        body.clear();
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        super.onError(response);
                        setRefreshOrLoadmoreState(mUpOrDown, false);
                    }
                });
    }

    /**
     * Notifies only when something was removed, so refreshing an empty list causes no redraw.
     */
    private void clearData() {
        if (mMallGoods.size() > 0) {
            mMallGoods.clear();
            mMallGoodAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Creates the shared params on first use. After that it overwrites the fields in place, taking
     * the page from mPageNumber rather than from the pageNumber argument.
     */
    private SearchParams setParams(int pageNumber, int gcIds, int integralOrderBy, int goodsSaleOrderBy, boolean showDialog) {
        if (mSearchParams == null) {
            mSearchParams = new SearchParams(pageNumber, gcIds, integralOrderBy, goodsSaleOrderBy, showDialog);
        } else {
            mSearchParams.setPageNumber(mPageNumber);
            mSearchParams.setGcIds(gcIds);
            mSearchParams.setIntegralOrderBy(integralOrderBy);
            mSearchParams.setGoodsSaleOrderBy(goodsSaleOrderBy);
            mSearchParams.setShowDialog(showDialog);
        }
        return mSearchParams;
    }

    /**
     * Closes the spinner that started the request: true finishes the refresh header and false the
     * load-more footer, each marked with the success flag.
     */
    private void setRefreshOrLoadmoreState(boolean upOrDown, boolean successOrFailure) {
        if (upOrDown) {
            srlMalltabRefresh.finishRefresh(successOrFailure);
        } else {
            srlMalltabRefresh.finishLoadMore(successOrFailure);
        }
    }
}
