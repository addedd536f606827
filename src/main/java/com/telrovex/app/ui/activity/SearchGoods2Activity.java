/*
 * Searches on-sale goods by name and shows them in a two-column grid with pull-to-refresh and
 * load-more. load sets the page and the mRefreshing flag before each request; its callback clears
 * the list on a refresh, appends the result, turns load-more on or off from the server's nextPage
 * flag, and shows the empty view when nothing is listed. The search text is read when each request
 * is built, so the first load, a refresh and the keyboard's search key all query whatever the
 * field holds at that moment.
 */
package com.telrovex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawaymodel.MainGoods;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;

import java.util.ArrayList;

/**
 * Mall goods whose name has the searched word (the "search" extra, or typed again), 14 a page; a
 * goods item opens its page.
 */
public class SearchGoods2Activity extends BaseActivity {
    private EditText mEtSearch;
    private SmartRefreshLayout mRefresh;
    private View mNoData;
    /**
     * Backing list of the adapter; item clicks index into it, so it has to change together with
     * notifyDataSetChanged.
     */
    private final ArrayList<MainGoods> mGoods = new ArrayList<>();
    private BaseQuickAdapter<MainGoods, BaseViewHolder> mAdapter;
    /**
     * The 1-based page last requested; every refresh sets it back to 1.
     */
    private int mPage = 1;
    /**
     * Whether the latest request was a refresh; the callback uses it to decide whether to clear
     * the list and which indicator to close.
     */
    private boolean mRefreshing;

    @Override
    protected int initView() {
        return R.layout.activity_search_goods2;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mEtSearch = findViewById(R.id.et_activity_search);
        mRefresh = findViewById(R.id.srl_search_goods);
        mNoData = findViewById(R.id.noData);
        // The starting word comes from the search extra; a null extra leaves the field empty.
        mEtSearch.setText(getIntent().getStringExtra("search"));
        mAdapter = new BaseQuickAdapter<MainGoods, BaseViewHolder>(R.layout.item_search_goods2, mGoods) {
            @Override
            protected void convert(BaseViewHolder helper, MainGoods item) {
                helper.setText(R.id.tv_goods_name, item.getGoodsName())
                        .setText(R.id.tv_goods_price, "￥" + item.getVipprice() + "+" + item.getIntegral() + "积分");
                Glide.with(mContext).load(UrlUtil.getUserImageUrl(item.getPhotoUrl())).into((ImageView) helper.getView(R.id.iv_goods_image));
            }
        };
        RecyclerView list = findViewById(R.id.rv_search_goods);
        list.setLayoutManager(new GridLayoutManager(this, 2));
        list.setAdapter(mAdapter);
        // The first search runs at once with the word that was passed in.
        load(true);
    }

    @Override
    protected void initEvent() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped goods' id is passed on under the goodId extra.
                startActivity(new Intent(SearchGoods2Activity.this, CommodityDetailActivity.class)
                        .putExtra("goodId", mGoods.get(position).getId()));
            }
        });
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                load(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                load(false);
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a new page-1 query; other actions
                // return false and get the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    load(true);
                    return true;
                }
                return false;
            }
        });
        findViewById(R.id.iv_activity_search_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /** Page 1 again (refresh) or the next page. */
    private void load(boolean refresh) {
        mRefreshing = refresh;
        // For example, after pages 1 and 2, load(false) asks for page 3, while load(true) always
        // goes back to page 1.
        mPage = refresh ? 1 : mPage + 1;
        OkGo.<JSONObject>get(UrlUtil.getNewQueryGoodsInfoURL()).tag(this)
                .params("goodsName", mEtSearch.getText().toString().trim())
                .params("isOnSale", "1")
                .params("start", mPage)
                .params("pageSize", 14)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        // The indicator is closed as a success even for a non-200 body; only a
                        // network error ends as a failure.
                        finishState(true);
                        JSONObject body = response.body();
                        if (body.containsKey("code") && body.getInteger("code") == 200) {
                            JSONObject data = JSON.parseObject(body.getString("data"));
                            // Old rows are dropped only when the refresh answer arrives, so they
                            // stay visible while the request runs.
                            if (mRefreshing) {
                                mGoods.clear();
                            }
                            // A missing result adds nothing, so a refresh that returns no result
                            // shows the empty view.
                            if (data.getString("result") != null) {
                                mGoods.addAll(JSON.parseArray(data.getString("result"), MainGoods.class));
                            }
                            // Load-more is offered only while the server says there is a next
                            // page.
                            mRefresh.setEnableLoadMore(data.getBooleanValue("nextPage"));
                            mAdapter.notifyDataSetChanged();
                            mNoData.setVisibility(mGoods.isEmpty() ? View.VISIBLE : View.GONE);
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
        if (mRefreshing) {
            mRefresh.finishRefresh(success);
        } else {
            mRefresh.finishLoadMore(success);
        }
    }
}
