/*
 * Lets the user search their stations by keyword and act on each result: edit it, delete it, read
 * an audit-failure reason or switch its business state. A search, a pull-to-refresh or a refresh
 * event resets the page to 1, clears mOrderFormRevenues (the adapter's own data list) and calls
 * queryStationList. Load-more increments the page first. mUpOrDown records which gesture started
 * the request, so the callback ends the matching refresh or load animation. Row actions post to
 * the server and change the adapter's data only after a response with code 200.
 */
package com.telrovex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawayadapter.StationListAdapter;
import com.telrovex.app.takeaway.takeawayactivity.AddStationActivity;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.newmodel.StationListBean;
import com.telrovex.app.other.BindEventBus;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.ui.search.KeyBordS;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.TipDialog;
import com.telrovex.app.view.WarningDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索站点
 */
@BindEventBus
public class StationSearchActivity extends BaseActivity {

    @BindView(R.id.rv_station_list)
    RecyclerView rvStationList;
    @BindView(R.id.RefreshLayout)
    SmartRefreshLayout RefreshLayout;
    @BindView(R.id.et_input)
    EditText etInput;
    /**
     * Text form of the stored user's id, built in initData. It is sent as userId or finalUserId in
     * every request.
     */
    private String mUserId;

    private StationListAdapter mStationListAdapter;
    /**
     * The same list object is handed to the adapter, so clearing it here empties the adapter's
     * data, and the adapter must then be notified.
     */
    private ArrayList<StationListBean> mOrderFormRevenues;
    /**
     * mPageNumber is the 1-based page sent as "start". Each request asks for pageSize rows, which
     * is 10.
     */
    private int mPageNumber = 1, pageSize = 10;
    /**
     * True when the current request came from a refresh or a search, which ends with
     * finishRefresh. False for load-more, which ends with finishLoadMore.
     */
    private boolean mUpOrDown;

    @Override
    protected int initView() {
        return R.layout.station_search_management;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        // Parses the user JSON stored under key "u". Concatenating getId() with "" yields its
        // text, so an id of 42 becomes "42".
        UserInfo mUserInfo = JSON.parseObject(PreferencesUtil.getString("u", true),
                UserInfo.class);
        mUserId = mUserInfo.getId() + "";
        mOrderFormRevenues = new ArrayList<>();
        mStationListAdapter = new StationListAdapter(R.layout.item_layout_station_list,mOrderFormRevenues);
        rvStationList.setLayoutManager(new LinearLayoutManager(this));
        rvStationList.setAdapter(mStationListAdapter);
        // setEmptyView with a layout id inflates that layout into the RecyclerView bound here, so
        // the binding has to come first.
        mStationListAdapter.bindToRecyclerView(rvStationList);
        mStationListAdapter.setEmptyView(R.layout.layout_no_station);
    }

    @Override
    protected void initEvent() {
        RefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mUpOrDown = false;
                // The page number goes up before the request and is rolled back on error, so a
                // failed load-more asks for that page again next time.
                mPageNumber++;
                queryStationList(mUserId);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing and notifying before the request empties the screen at once. Removing
                // footers drops the end-of-list footer that an earlier last page added.
                mUpOrDown = true;
                mPageNumber = 1;
                mOrderFormRevenues.clear();
                mStationListAdapter.notifyDataSetChanged();
                mStationListAdapter.removeAllFooterView();
                queryStationList(mUserId);
            }
        });

        mStationListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_delete:
                        // A type 29 dialog whose confirm button calls deletePosthouse for this
                        // row.
                        showWarningDialog("停用后该站点所属区域无法下单", 29,position);
                        break;
                    case R.id.ll_edite:
                        startActivity(new Intent(StationSearchActivity.this, AddStationActivity.class).putExtra("stationId",
                                mOrderFormRevenues.get(position).getId()));
                        break;
                    case R.id.tv_look_reason:
                        String mAuditFailedRemarks = mStationListAdapter.getData().get(position).getAuditFailedRemarks();
                        // A missing reason only shows a toast. If the reason is present, the type
                        // 28 dialog's confirm button opens the editor for this station.
                        if (mAuditFailedRemarks != null) {
                            showWarningDialog(mAuditFailedRemarks, 28,position);
                        } else {
                            ToastUtil.showShort("获取数据失败！");
                        }
                        break;
                    case R.id.open_toggle:
                        String id = mStationListAdapter.getData().get(position).getId();
                        int isBusiness = mStationListAdapter.getData().get(position).getIsBusiness();
                        // Sends the opposite of the current state: 1 becomes 0 and any other value
                        // becomes 1. The row's local flag changes only after the server confirms.
                        updatePosthouseBusiness(mUserId, id, isBusiness == 1 ? 0 : 1,0,position);
                        break;
                }
            }
        });

        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Empty input shows a hint and sends
                // no request. Returning false leaves the editor's default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if(etInput.getText().toString().isEmpty()){
                        ToastUtil.showShort("请输入站点名称 联系人 电话");
                    }else{
                        mUpOrDown =true;
                        mPageNumber = 1;
                        mOrderFormRevenues.clear();
                        mStationListAdapter.notifyDataSetChanged();
                        mStationListAdapter.removeAllFooterView();
                        queryStationList(mUserId);
                        if (KeyBordS.isSoftInputShow(StationSearchActivity.this)) {//键盘是否弹出
                            KeyBordS.closeKeybord(etInput, StationSearchActivity.this);
                        }
                    }
                }
                return false;
            }
        });
    }

    @OnClick({R.id.tv_cancel})

    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    //查询站点列表
    private void queryStationList(String userId) {
        // Tagging the request with the activity groups it under that tag for OkGo's tag-based
        // cancellation.
        OkGo.<JSONObject>get(UrlUtil.getPosthouseListByFinalUserId())
                .tag(this)
                .params("userId", userId)
                .params("start", mPageNumber)
                .params("pageSize", pageSize)
                .params("keyWords",etInput.getText().toString())
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        // The animation is marked successful whenever a response arrives, even one
                        // whose code is not 200.
                        setRefreshOrLoadmoreState(mUpOrDown, true);
                        JSONObject body = response.body();
                        try {
                            if (body.containsKey("code") && body.getInteger("code") == 200) {
                                body = JSON.parseObject(body.getString("data"));
                                // When nextPage is false, load-more is switched off and an
                                // end-of-list footer is appended below the rows.
                                RefreshLayout.setEnableLoadMore(body.getBoolean("nextPage"));
                                if (!body.getBoolean("nextPage")) {
                                    View view = LayoutInflater.from(StationSearchActivity.this).inflate(R.layout.layout_footer, null);
                                    mStationListAdapter.addFooterView(view);
                                }
                                if (body.containsKey("result")) {
                                    List<StationListBean> stationListBean = JSON.parseArray(body.getString("result"), StationListBean.class);
                                    // Rows are appended, so page 2's items follow page 1's. A
                                    // refresh or search has already emptied the list before page 1
                                    // arrives.
                                    mStationListAdapter.addData(stationListBean);
                                }
                            } else {
                                new TipDialog(StationSearchActivity.this, body.getString("message")).show();
                            }
                        } catch (Exception e) {
                            ToastUtil.showShort("失败，请稍后重试！");
                        }
                        body.clear();
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        // Shows the HTTP status followed by its message text, then marks the
                        // animation as failed.
                        ToastUtil.showShort(response.code() + response.message());
                        setRefreshOrLoadmoreState(mUpOrDown, false);
                        if (!mUpOrDown && mPageNumber > 1)
                            mPageNumber--;
                        super.onError(response);
                    }
                });
    }
    // type 0 暂停营业  1开业
    private void updatePosthouseBusiness(String mUserId, String id, int type, int mUserPayRemainFee, int position) {
        OkGo.<JSONObject>post(UrlUtil.updatePosthouseBusiness())
                .tag(this)
                .params("userId", mUserId)
                .params("id", id)
                .params("isBusiness", type)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Logger.d(body);
                        try {
                            if (body.containsKey("code") && body.getInteger("code") == 200) {
                                // Flips the stored flag the same way the request value was
                                // computed, so the row now matches the value the server accepted.
                                int isBusiness = mStationListAdapter.getData().get(position).getIsBusiness();
                                mStationListAdapter.getData().get(position).setIsBusiness(isBusiness == 1 ? 0 : 1);
                                mStationListAdapter.notifyDataSetChanged();
                            } else {
                                new TipDialog(StationSearchActivity.this, body.getString("message")).show();
                            }
                        } catch (Exception e) {
                            ToastUtil.showShort("失败，请稍后重试！");
                        }
                        body.clear();
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        ToastUtil.showShort(response.code() + response.message());
                        super.onError(response);
                    }
                });
    }
    /**
     * Reads the station id for position when the request is built. The row leaves the adapter only
     * after a code of 200, through remove, which also updates the list.
     */
    private void deletePosthouse(int position) {
        OkGo.<JSONObject>post(UrlUtil.deletePosthouse())
                .tag(this)
                .params("finalUserId", mUserId)
                .params("ids",mStationListAdapter.getData().get(position).getId())
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Logger.d(body);
                        try {
                            if (body.containsKey("code") && body.getInteger("code") == 200) {
                                mStationListAdapter.remove(position);
                            } else {
                                new TipDialog(StationSearchActivity.this, body.getString("message")).show();
                            }
                        } catch (Exception e) {
                            ToastUtil.showShort("失败，请稍后重试！");
                        }
                        body.clear();
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        ToastUtil.showShort(response.code() + response.message());
                        super.onError(response);
                    }
                });
    }

    /**
     * The first flag chooses which animation to end. The second tells the layout whether the load
     * succeeded.
     */
    private void setRefreshOrLoadmoreState(boolean mUpOrDowns, boolean upOrDown) {
        if (mUpOrDowns) {//刷新
            RefreshLayout.finishRefresh(upOrDown);
        } else {//加载
            RefreshLayout.finishLoadMore(upOrDown);
        }
    }

    /**
     * type chooses what the right button does: 28 opens AddStationActivity for the row's station
     * and 29 deletes the row. Both choices dismiss the dialog first. The left button only
     * dismisses.
     */
    private void showWarningDialog(String message, int type, int position) {
        WarningDialog mWarningDialog = new WarningDialog(StationSearchActivity.this, type,message );
        mWarningDialog.setWidthScale(0.65f);
        mWarningDialog.show();

        mWarningDialog.setOnLeftOrRightClickListener(new WarningDialog.OnLeftOrRightClickListener() {
            @Override
            public void onLeftClick() {
                mWarningDialog.dismiss();
            }

            @Override
            public void onRightClick() {
                switch (type) {
                    case 28:
                        mWarningDialog.dismiss();
                        // mOrderFormRevenues is the adapter's data list, so position indexes the
                        // same row that was tapped.
                        startActivity(new Intent(StationSearchActivity.this, AddStationActivity.class).
                                putExtra("stationId",
                                mOrderFormRevenues.get(position).getId()));
                        break;
                    case 29:
                        mWarningDialog.dismiss();
                        deletePosthouse(position);
                        break;
                }
            }
        });
    }

    /**
     * Runs on the main thread, so it may touch views. Code 1452360 reloads from page 1 with the
     * current keyword, and any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent event) {
        switch (event.getCode()) {
            case 1452360://刷新
                try {
                    mUpOrDown = true;
                    mPageNumber = 1;
                    mOrderFormRevenues.clear();
                    mStationListAdapter.notifyDataSetChanged();
                    mStationListAdapter.removeAllFooterView();
                    queryStationList(mUserId);
                } catch (Exception e) {

                }
                break;
        }
    }
}
