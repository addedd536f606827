/*
 * Lists the user's stations in a paged RecyclerView and lets them edit, stop, open or close,
 * search and add stations. initData reads the stored user, builds the adapter over
 * mOrderFormRevenues and fetches page 1. initEvent wires pull-to-refresh, load-more and the
 * per-row buttons. queryStationList appends each fetched page to the list. The shared fields
 * mPageNumber and mUpOrDown decide which page is requested and which indicator is stopped.
 * Stopping a station goes through a confirming WarningDialog before deletePosthouse runs, and an
 * EventBus event with code 1452360 reloads from page 1.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.newmodel.StationListBean;
import com.telrovex.app.other.BindEventBus;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayadapter.StationListAdapter;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.ui.activity.StationSearchActivity;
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
 * 站点管理
 */
@BindEventBus
public class StationManagementActivity extends BaseActivity{

    /**
     * The binding class uses this same numeric id, so both places must change together.
     */
    @BindView(2131299326)
    TextView mTvTitle;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.rv_station_list)
    RecyclerView rvStationList;
    @BindView(R.id.RefreshLayout)
    SmartRefreshLayout RefreshLayout;
    @BindView(R.id.tv_add_station)
    TextView tvAddStation;

    /**
     * Passed to the adapter at construction. Refresh clears this list and notifies the adapter,
     * while new pages are appended through the adapter's addData.
     */
    private ArrayList<StationListBean> mOrderFormRevenues;
    private StationListAdapter mStationListAdapter;
    /**
     * The 1-based page number, sent as "start". Load-more increments it before the request, and a
     * failed load-more decrements it again, for example 2 → 3 → back to 2.
     */
    private int mPageNumber = 1;
    private int pageSize = 10;
    /**
     * True for a refresh or an event-triggered reload, false for load-more. It selects
     * finishRefresh versus finishLoadMore, and it decides whether a failure rolls back
     * mPageNumber.
     */
    private boolean mUpOrDown;
    private String mUserId;
    /**
     * Read from the stored user in initData. User types 7 and 8 hide the add-station button.
     */
    private int mUserType = 0;

    @Override
    protected int initView() {
        return R.layout.activity_station_management;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("站点管理");
        // Parses the user JSON stored under preference key "u". Its id, as a string, becomes
        // mUserId, which is sent with every list and open-status request.
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        mUserId = "" +userInfo.getId();
        mOrderFormRevenues = new ArrayList<>();
        mStationListAdapter = new StationListAdapter(R.layout.item_layout_station_list,mOrderFormRevenues);
        rvStationList.setLayoutManager(new LinearLayoutManager(this));
        rvStationList.setAdapter(mStationListAdapter);
        // setEmptyView with a layout id inflates against the adapter's RecyclerView, so the
        // adapter is bound to it first.
        mStationListAdapter.bindToRecyclerView(rvStationList);
        mStationListAdapter.setEmptyView(R.layout.layout_no_station);
        // The first page arrives asynchronously and is appended in onSuccess.
        queryStationList(mUserId);

        mUserType = userInfo.getUserType();
        // Only types 7 and 8 hide the button; any other value, including the default 0, shows it.
        if(mUserType == 7 || mUserType == 8){
            tvAddStation.setVisibility(View.GONE);
        }else{
            tvAddStation.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initEvent() {
        // The listeners below are attached to mStationListAdapter, so this requires initData to
        // have built it already.
        RefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page number is advanced before the request, and it is rolled back if the
                // request fails.
                mUpOrDown = false;
                mPageNumber++;
                queryStationList(mUserId);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resets to page 1 and empties both the rows and the "no more" footer before
                // refetching. Because pages are appended, skipping this would stack the reloaded
                // first page under stale rows and an old footer.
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
                switch (view.getId()){
                    case R.id.ll_edite:
                        startActivity(new Intent(StationManagementActivity.this,AddStationActivity.class).putExtra("stationId",mOrderFormRevenues.get(position).getId()));
                        break;
                    case R.id.ll_delete:
                        // Type 29 makes the dialog's right button call deletePosthouse for this
                        // row.
                        showWarningDialog("停用后该站点所属区域无法下单",29,position);
                        break;
                    case R.id.tv_look_reason:
                        String auditFailedRemarks = mStationListAdapter.getData().get(position).getAuditFailedRemarks();
                        // A null reason shows a failure toast instead. Otherwise a type 28 dialog
                        // opens, and its right button reopens AddStationActivity for this station.
                        if(auditFailedRemarks != null){
                            showWarningDialog(auditFailedRemarks,28,position);
                        }else{
                            ToastUtil.showShort("获取数据失败！");
                        }
                        break;
                    case R.id.open_toggle:
                        String stationId = mStationListAdapter.getData().get(position).getId();
                        int business = mStationListAdapter.getData().get(position).getIsBusiness();//营业
                        // Requests the opposite of the current value: 1 sends 0, and any other
                        // value sends 1. The row flips locally only after the server confirms.
                        updatePosthouseBusiness(mUserId,stationId,(business == 1 ? 0 : 1),0,position);
                        break;
                }
            }
        });
    }

    /**
     * 站点列表
     * @param finalUserId
     */
    private void queryStationList(String finalUserId) {
        OkGo.<JSONObject>get(UrlUtil.getPosthouseListByFinalUserId())
                .tag(this)
                .params("userId",finalUserId)
                .params("start",mPageNumber)
                .params("pageSize",pageSize)
                .execute(new JsonObjectCallback(StationManagementActivity.this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        // The indicator is finished as successful even when the body later reports
                        // a non-200 code.
                        setRefreshOrLoadmoreState(mUpOrDown,true);
                        JSONObject body = response.body();
                        try {
                            Logger.d(body);
                            Log.e("商品库参数","" +body.toString());
                            // Only code 200 counts as success. The payload is the "data" string,
                            // parsed again as JSON.
                            if (body.containsKey("code") && body.getInteger("code") == 200) {
                                body = JSON.parseObject(body.getString("data"));
                                // When nextPage is false, load-more is disabled and a footer is
                                // appended. Refresh removes that footer again through
                                // removeAllFooterView.
                                RefreshLayout.setEnableLoadMore(body.getBoolean("nextPage"));//没有下一页时关闭加载更多
                                if(!body.getBoolean("nextPage")) {
                                    View view = LayoutInflater.from(StationManagementActivity.this).inflate(R.layout.layout_footer,null);
                                    mStationListAdapter.addFooterView(view);
                                }
                                // Rows are appended, not replaced, which is why refresh clears the
                                // list first.
                                if(body.containsKey("result")) {
                                    List<StationListBean> stationListBeans = JSON.parseArray(body.getString("result"), StationListBean.class);
                                    mStationListAdapter.addData(stationListBeans);
                                }
                            } else {
                                // A rejected load-more steps back, for example from 3 to 2, so the
                                // next pull retries the same page. A refresh stays at 1.
                                if (!mUpOrDown) mPageNumber--;
                                new TipDialog(StationManagementActivity.this, body.getString("message"))
                                        .show();
                            }
                        } catch (Exception e) {
                            ToastUtil.showShort("失败，请稍后重试！");
                        }
                        body.clear();
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        ToastUtil.showShort(response.code() + response.message());
                        // Same rollback as for a rejected body; a refresh keeps page 1.
                        if (!mUpOrDown) mPageNumber--;
                        setRefreshOrLoadmoreState(mUpOrDown,false);
                        super.onError(response);
                    }
                });
    }

    /**
     * 修改站点营业状态
     */
    private void updatePosthouseBusiness(String finalUserId,String id, int business, int isWeChart, int position) {
        // Posts the requested isBusiness value. On code 200 the row at position flips its own
        // isBusiness locally instead of refetching, and then the whole adapter is notified; other
        // codes show the server message in a TipDialog.
        OkGo.<JSONObject>post(UrlUtil.updatePosthouseBusiness())
                .tag(this)
                .params("userId", finalUserId)//用户id
                .params("id", id)//站点id
                .params("isBusiness", business)//营业状态：1是、0否
                .execute(new JsonObjectCallback(StationManagementActivity.this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Logger.d(body);
                        try {
                            if (body.containsKey("code") && body.getInteger("code") == 200) {
                                int isBusiness = mStationListAdapter.getData().get(position).getIsBusiness();
                                mStationListAdapter.getData().get(position).setIsBusiness((isBusiness == 1 ? 0 : 1));

                                mStationListAdapter.notifyDataSetChanged();
                            } else {
                                new TipDialog(StationManagementActivity.this, body.getString("message"))
                                        .show();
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
     * 删除站点
     */
    private void deletePosthouse(int position) {
        // Sends the row's finalUserId and its id as "ids". On code 200 that row is removed from
        // the adapter; otherwise the server message is toasted. The request values and the removal
        // both use the position captured when the row button was clicked.
        OkGo.<JSONObject>post(UrlUtil.deletePosthouse())
                .tag(this)
                .params("finalUserId", mStationListAdapter.getData().get(position).getFinalUserId())//用户id
                .params("ids", mStationListAdapter.getData().get(position).getId())//站点id
                .execute(new JsonObjectCallback(StationManagementActivity.this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Logger.d(body);
                        try {
                            if (body.containsKey("code") && body.getInteger("code") == 200) {
                                mStationListAdapter.remove(position);
                            } else {
                                ToastUtil.showShort(body.getString("message"));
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
     * 停止刷新 或 加载更多的状态
     * @param flag 刷新 或 加载更多
     * @param state 成功 或 失败
     */
    private void setRefreshOrLoadmoreState(boolean flag, boolean state) {
        // flag true finishes the refresh header and false the load-more footer. state marks the
        // outcome as success or failure.
        if (flag) RefreshLayout.finishRefresh(state);
        else RefreshLayout.finishLoadMore(state);
    }

    /**
     * 警告弹窗
     * @param theWarning
     */
    private void showWarningDialog(String theWarning, final int type, final int position) {
        // type configures the dialog and also selects the right-button action below.
        final WarningDialog mWarningDialog = new WarningDialog(this, type, theWarning);
        mWarningDialog.setWidthScale(0.65f);
        mWarningDialog.show();
        mWarningDialog.setOnLeftOrRightClickListener(new WarningDialog.OnLeftOrRightClickListener() {
            @Override
            public void onLeftClick() {
                mWarningDialog.dismiss();
            }

            @Override
            public void onRightClick() {
                // The 28 and 29 branches dismiss before acting. Any other type leaves the right
                // button doing nothing, not even dismissing.
                switch (type) {
                    case 28: //重新编辑
                        mWarningDialog.dismiss();
                        startActivity(new Intent(StationManagementActivity.this,AddStationActivity.class).putExtra("stationId",mOrderFormRevenues.get(position).getId()));
                        break;
                    case 29: //停用
                        mWarningDialog.dismiss();
                        deletePosthouse(position);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Handles the back arrow, the search row and the add button, through listeners attached by the
     * binding class. Adding passes an empty stationId extra, where the edit paths pass the row's
     * id.
     */
    @OnClick({R.id.iv_activity_actionbar_left,R.id.ll_search,R.id.tv_add_station})
    public void clickView(View view) {
        switch (view.getId()){
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.ll_search:
                startActivity(StationSearchActivity.class);
                break;
            case R.id.tv_add_station:
                startActivity(new Intent(StationManagementActivity.this,AddStationActivity.class).putExtra("stationId",""));
                break;
        }
    }

    /**
     * Runs on the main thread. Code 1452360 repeats the pull-to-refresh reset and reload; all
     * other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(final MessageEvent messageEvent) {
        switch (messageEvent.getCode()) {
            case 1452360://刷新站点列表
                try {
                    // Setting this to true makes the response finish the refresh indicator, and it
                    // keeps mPageNumber at 1 if the request fails.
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
