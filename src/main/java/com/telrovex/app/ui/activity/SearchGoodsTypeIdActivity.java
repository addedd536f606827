/*
 * Shows a two-column, paged grid of goods for the category ids in the "search" extra, filtered by
 * the "from" extra, and opens a goods detail screen when an item is tapped. initData reads the
 * extras, connects the grid to mMainGoods through NewMainGoodAdapter and fetches page 1. initEvent
 * adds pull-to-refresh, which resets to page 1 and clears the list, and load-more, which moves to
 * the next page. Every fetch goes through getProductList, whose callback appends to the shared
 * mMainGoods list and reads mUpOrDown to finish whichever gesture started the request. initEvent
 * relies on the adapter that initData creates.
 */
package com.telrovex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telrovex.app.R;
import com.telrovex.app.adapter.NewMainGoodAdapter;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.takeaway.takeawaymodel.MainGoods;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.ClassicsHeaderDefault;
import com.telrovex.app.view.TipDialog;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

/**
 * 按分类id及价格、上新或精品条件查询商品列表并展示
 */

public class SearchGoodsTypeIdActivity extends BaseActivity {
    @BindView(R.id.srl_search_refresh)
    SmartRefreshLayout mSrlRefresh;
    @BindView(R.id.rv_search_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_title_layout)
    TextView mTvTitle;
    @BindView(R.id.iv_layout_search_right)
    ImageView mIvRight;

    /**
     * Filter selector from the "from" extra, 0 when absent; values 1 to 4 add one extra query
     * parameter in getProductList, and any other value adds none.
     */
    private int mFromType;
    /**
     * Category ids sent as gcIds on every request; null if the intent has no "search" extra.
     */
    private String mSearch;
    /**
     * Backing list shared with the adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private ArrayList<MainGoods> mMainGoods;
    private NewMainGoodAdapter mMainGoodAdapter;
    /**
     * Set by each gesture before its request and read when the response arrives; the first load in
     * initData leaves it false, so that request ends through finishLoadMore.
     */
    private boolean mUpOrDown;//true为下拉刷新，false为上拉加载
    /**
     * 1-based page sent as start: page 2 after the first load-more, and back to 1 on refresh.
     */
    private int mPageNumber = 1;

    @Override
    protected int initView() {
        return R.layout.activity_searchgoods;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mSrlRefresh.setRefreshHeader(new ClassicsHeaderDefault(this));
        mSrlRefresh.setRefreshFooter(new ClassicsFooter(this));

        // Placeholder title that getProductList replaces with the category name of the first item
        // received while this text is still showing.
        mTvTitle.setText("宝贝");
        mIvRight.setVisibility(View.INVISIBLE);

        Intent intent = getIntent();
        mSearch = intent.getStringExtra("search");
        mFromType  = intent.getIntExtra("from",0);

        mMainGoods = new ArrayList<>();
        mMainGoodAdapter = new NewMainGoodAdapter(R.layout.item_maintab_goods, mMainGoods, this);

        mRvList.setLayoutManager(new GridLayoutManager(this, 2));
        mRvList.setAdapter(mMainGoodAdapter);
        // Loads the first page with showLoad true, so the callback gets this activity for its
        // loading display.
        getProductList(mPageNumber, mSearch, mFromType, true);
    }

    @Override
    protected void initEvent() {
        mMainGoodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped item's id as goodId; position indexes the same list that the
                // adapter renders.
                startActivity(new Intent(SearchGoodsTypeIdActivity.this, CommodityDetailActivity.class).putExtra("goodId", mMainGoods.get(position).getId()));
            }
        });

        mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mUpOrDown = false;
                // Advanced before the request; onError steps it back when the load fails, so the
                // next attempt asks for the same page.
                mPageNumber++;
                getProductList(mPageNumber, mSearch, mFromType, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mUpOrDown = true;
                mPageNumber = 1;

                // Clears the list before the request, so the first page replaces the old items
                // instead of being appended to them.
                if (mMainGoods.size() > 0) {
                    mMainGoods.clear();
                    mMainGoodAdapter.notifyDataSetChanged();
                }

                getProductList(mPageNumber, mSearch, mFromType, false);
            }
        });
    }

    @Nullable
    @OnClick(R.id.iv_activity_search_left)
    public void clickView(View view) {
        finish();
    }

    /**
     * Fetches one page of 14 goods for the given category ids at gcIdLevel 2 and appends them to
     * mMainGoods. fromType picks the filter: 1 and 2 set priceType to 1 or 2, 3 sets isNew and 4
     * sets isBest. For example, page 3 with fromType 4 sends start=3, pageSize=14 and isBest=1.
     * showLoad passes this activity to the callback, otherwise null.
     */
    private void getProductList(int page, String data, int fromType, boolean showLoad) {
        //url路径
        GetRequest<JSONObject> getRequest = OkGo.<JSONObject>get(UrlUtil.getQueryShoppInfoByTypeURL())
                .tag(this)
                .params("start", page)
                .params("pageSize", 14)
                .params("gcIds", data)
                .params("gcIdLevel", 2);

        switch (fromType){
            case 1: getRequest.params("priceType", 1); break;
            case 2: getRequest.params("priceType", 2); break;
            case 3: getRequest.params("isNew", 1);     break;
            case 4: getRequest.params("isBest", 1);    break;
        }

        getRequest.execute(new JsonObjectCallback(showLoad ? this : null) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();

                Log.e("测试数据123", body.toString());

                // Code 200 finishes the gesture as succeeded and parses the nested data string;
                // any other code finishes it as failed and shows the server message.
                if (body.getInteger("code") == 200) {
                    setRefreshOrLoadmoreState(mUpOrDown, true);
                    body = JSON.parseObject(body.getString("data"));
                    // The server's nextPage flag decides whether load-more stays enabled, so the
                    // last page turns the footer off.
                    mSrlRefresh.setEnableLoadMore(body.getBoolean("nextPage"));
                    // A missing or null result shows the message in a dialog and leaves the list
                    // unchanged.
                    if (!body.containsKey("result") || body.getString("result") == null)
                        new TipDialog(SearchGoodsTypeIdActivity.this, body.getString("message")).show();
                    else {
                        JSONArray list = JSON.parseArray(body.getString("result"));
                        for (Object o : list) {
                            MainGoods mainGoods = JSON.parseObject(o.toString(), MainGoods.class);
                            // Only an item that arrives while the placeholder title still shows
                            // sets the title; later items keep the title they find.
                            if(mTvTitle.getText().equals("宝贝"))
                                mTvTitle.setText(mainGoods.getGcIdName());
                            mMainGoods.add(mainGoods);
                        }
                        mMainGoodAdapter.notifyDataSetChanged();
                        list.clear();
                    }
                } else {
                    setRefreshOrLoadmoreState(mUpOrDown, false);
                    new TipDialog(SearchGoodsTypeIdActivity.this, body.getString("message")).show();
                }
                body.clear();
            }

            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);
                setRefreshOrLoadmoreState(mUpOrDown, false);
                // Only a failed load-more past page 1 undoes its increment; a refresh has already
                // reset the page to 1.
                if (!mUpOrDown && mPageNumber > 1)
                    mPageNumber--;
            }
        });
    }

    /**
     * Finishes the pull-to-refresh when upOrDown is true and the load-more otherwise, marking it
     * as succeeded or failed.
     */
    private void setRefreshOrLoadmoreState(boolean upOrDown, boolean successOrFailure) {
        if (upOrDown)
            mSrlRefresh.finishRefresh(successOrFailure);
        else
            mSrlRefresh.finishLoadMore(successOrFailure);
    }
}
