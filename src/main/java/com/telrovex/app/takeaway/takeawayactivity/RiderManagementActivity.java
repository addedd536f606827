/*
 * Lists the riders registered under the signed-in user, ten at a time, and lets the user add one.
 * Pull-to-refresh and a successful return from AddRiderActivity both clear the list and start
 * again at page 1. Load-more asks for the next page and appends it. mUpOrDown records which
 * gesture started the current request, so its completion closes the right indicator, and
 * mPageNumber is rolled back when a load-more fails. The server's nextPage flag decides whether
 * load-more stays enabled.
 */
package com.telrovex.app.takeaway.takeawayactivity;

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
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayadapter.RiderAdapter;
import com.telrovex.app.takeaway.takeawaymodel.Rider;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.TipDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 骑手管理：分页列出本人名下的骑手及其认证状态，可添加骑手（添加成功后刷新列表）。
 */
public class RiderManagementActivity extends BaseActivity implements View.OnClickListener {
    private static final int ADD_RIDER = 1;

    private SmartRefreshLayout mRefresh;
    private ArrayList<Rider> mRiders = new ArrayList<>();
    private RiderAdapter mAdapter;
    private String mUserId;
    /**
     * Page sent as the start parameter, counted from 1; it is incremented before a load-more
     * request and reset by reload.
     */
    private int mPageNumber = 1;
    /** True while a pull-to-refresh is pending, false for load-more. */
    private boolean mUpOrDown;

    @Override
    protected int initView() {
        return R.layout.activity_rider_management;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_activity_actionbar_title)).setText("骑手管理");
        findViewById(R.id.iv_activity_actionbar_left).setOnClickListener(this);
        findViewById(R.id.tv_add_rider).setOnClickListener(this);
        mRefresh = findViewById(R.id.srl_rider_list);
        RecyclerView list = findViewById(R.id.rv_rider_list);
        mAdapter = new RiderAdapter(R.layout.shared_ui_item_rider, mRiders, this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(mAdapter);
        // setEmptyView with a layout id inflates it into the bound RecyclerView, so the adapter
        // must be bound first.
        mAdapter.bindToRecyclerView(list);
        mAdapter.setEmptyView(R.layout.layout_no_rider);
        // Reads the stored user JSON under key "u" and turns its id into text for the parentId
        // parameter.
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        mUserId = "" + userInfo.getId();
        // mUpOrDown is still false here, so this first load is closed through finishLoadMore.
        queryRiderList();
    }

    @Override
    protected void initEvent() {
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mUpOrDown = false;
                mPageNumber++;
                queryRiderList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reload();
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.look_rider) {
                    // The dialog text is fixed; it does not depend on which rider row was tapped.
                    new TipDialog(RiderManagementActivity.this, "骑手认证未通过，请骑手重新提交认证资料").show();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.tv_add_rider:
                startActivityForResult(new Intent(this, AddRiderActivity.class), ADD_RIDER);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ADD_RIDER && resultCode == RESULT_OK) {
            reload();
        }
    }

    private void reload() {
        mUpOrDown = true;
        mPageNumber = 1;
        mRiders.clear();
        // Notifying right after clearing empties the visible list before the new first page
        // arrives.
        mAdapter.notifyDataSetChanged();
        queryRiderList();
    }

    private void queryRiderList() {
        OkGo.<JSONObject>get(UrlUtil.queryRiderList())
                .tag(this)
                .params("parentId", mUserId)
                .params("start", mPageNumber)
                .params("pageSize", 10)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        // The indicator is closed as successful whenever a reply arrives, even one
                        // whose code is not 200.
                        finishLoading(true);
                        JSONObject body = response.body();
                        if (body.containsKey("code") && body.getInteger("code") == 200) {
                            JSONObject data = JSON.parseObject(body.getString("data"));
                            // A false nextPage turns load-more off, so scrolling cannot request
                            // past the last page.
                            mRefresh.setEnableLoadMore(data.getBooleanValue("nextPage"));
                            List<Rider> riders = JSON.parseArray(data.getString("result"), Rider.class);
                            if (riders != null) {
                                mRiders.addAll(riders);
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            new TipDialog(RiderManagementActivity.this, body.getString("message")).show();
                        }
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        super.onError(response);
                        finishLoading(false);
                        // A failed load-more undoes its increment, so the next attempt asks for
                        // the same page: page 3 failing leaves mPageNumber at 2. A failed refresh
                        // stays on page 1.
                        if (!mUpOrDown && mPageNumber > 1) {
                            mPageNumber--;
                        }
                        // Shows the HTTP status code followed directly by the response message,
                        // with no separator.
                        ToastUtil.showShort(response.code() + response.message());
                    }
                });
    }

    private void finishLoading(boolean success) {
        if (mUpOrDown) {
            mRefresh.finishRefresh(success);
        } else {
            mRefresh.finishLoadMore(success);
        }
    }
}
