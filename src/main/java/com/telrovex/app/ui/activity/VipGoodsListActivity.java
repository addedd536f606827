/*
 * Shows the goods list 20 items at a time, with load-more as the only way to fetch the next page.
 * mPage starts at 1 and rises by one before each load-more request. Each successful page is
 * appended to mGoods through the adapter, which shares that list. A row click reads mGoods at the
 * row's position to open the goods detail.
 */
package com.telrovex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.telrovex.app.R;
import com.telrovex.app.adapter.VipGoodsAdapter;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.entity.GoodsVip;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * All goods free with VIP, a page at a time; a row opens the goods.
 */
public class VipGoodsListActivity extends BaseActivity {
    private SmartRefreshLayout mRefresh;
    private VipGoodsAdapter mAdapter;
    private final List<GoodsVip> mGoods = new ArrayList<>();
    /**
     * The page number sent as "start"; it is raised before each request and is not lowered when a
     * request fails.
     */
    private int mPage = 1;

    @Override
    protected int initView() {
        return R.layout.act_vip_goods_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_activity_actionbar_title)).setText("VIP商品");
        mRefresh = findViewById(R.id.srl_vip_goods_list);
        // Pull-to-refresh is off, so pages are only appended and never reloaded.
        mRefresh.setEnableRefresh(false);
        RecyclerView list = findViewById(R.id.rv_vip_goods_list);
        // The adapter is given mGoods itself, so the rows it appends are what the click handler
        // later reads by position.
        mAdapter = new VipGoodsAdapter(R.layout.item_vip_goods, mGoods, this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(mAdapter);
        load();
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.iv_activity_actionbar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPage++;
                load();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(VipGoodsListActivity.this, CommodityDetailActivity.class)
                        .putExtra("goodId", Integer.valueOf(mGoods.get(position).getId())));
            }
        });
    }

    private void load() {
        OkGo.<JSONObject>get(UrlUtil.getUpgradeVipFreeGoods())
                .tag(this)
                .params("start", mPage)
                .params("pageSize", 20)
                .params("goodsType", 1)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        // Called before the code check, so the loading footer stops whether or not
                        // the page succeeded.
                        mRefresh.finishLoadMore(true);
                        if (body.containsKey("code") && body.getInteger("code") == 200) {
                            body = JSON.parseObject(body.getString("data"));
                            // When "nextPage" is false or missing, load-more is switched off.
                            mRefresh.setEnableLoadMore(body.getBooleanValue("nextPage"));
                            List<GoodsVip> result = JSON.parseArray(body.getString("result"), GoodsVip.class);
                            // A missing "result" array adds nothing.
                            if (result != null) {
                                mAdapter.addData(result);
                            }
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                    }
                });
    }
}
