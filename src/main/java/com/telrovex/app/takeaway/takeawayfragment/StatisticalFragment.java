/*
 * Shows a user's sales statistics (profit, turnover and order count) above a paged,
 * pull-to-refresh list of entries fetched from the server. onCreate sends the first request for
 * the tab index in the arguments. Refresh and load-more repeat that request for page 1 or the next
 * page. getSelect and getSelectdata restart from page 1 for another type or date. Every request
 * goes through getStatisticalInfo, whose callback fills the summary views, appends entries to
 * mStatisticalItems and finishes the indicator chosen by mUpOrDown. That list, pageNumber,
 * mUpOrDown and the date in data are shared by all of these paths.
 */
package com.telrovex.app.takeaway.takeawayfragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseFragment;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayactivity.StatisticalOrderActivity;
import com.telrovex.app.takeaway.takeawayadapter.StatisticalAdapter;
import com.telrovex.app.takeaway.takeawaymodel.StatisticalItem;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.UrlUtil;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class StatisticalFragment extends BaseFragment {
    @BindView(R.id.myProfit)
    TextView myProfit;
    @BindView(R.id.totalTurnover)
    TextView totalTurnover;
    @BindView(R.id.orderNum)
    TextView orderNum;
    @BindView(R.id.StatisticalList)
    RecyclerView StatisticalList;
    @BindView(R.id.StatisticalRefresh)
    SmartRefreshLayout StatisticalRefresh;
    private StatisticalAdapter mStatisticalAdapter;
    /**
     * Tab index taken from the arguments; the request type is always this plus one, and index 2
     * sends the date held in data instead of the current time.
     */
    private int tabIndex = 0;
    /**
     * Date string stored by getSelectdata and sent as the time for tab index 2; until that call it
     * holds its initial value.
     */
    private String data="";

    /**
     * The adapter is given this same list object, so clearing or appending here shows on screen
     * once the adapter is notified.
     */
    private ArrayList<StatisticalItem> mStatisticalItems = new ArrayList<>();
    /**
     * Page sent as the "start" parameter; it begins at 1 and only load-more raises it.
     */
    private int pageNumber = 1;
    /**
     * True for a refresh and false for a load-more. Requests from onCreate, getSelect and
     * getSelectdata leave it as it was, so their callbacks finish whichever indicator the last
     * gesture set, or load-more if no gesture has happened yet.
     */
    private boolean mUpOrDown;


    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_statist, container, false);
    }

    @Override
    protected void initData() {
        mStatisticalAdapter = new StatisticalAdapter(R.layout.item_statistical, mStatisticalItems);
        StatisticalList.setLayoutManager(new LinearLayoutManager(getActivity()));
        StatisticalList.setAdapter(mStatisticalAdapter);
        mStatisticalAdapter.bindToRecyclerView(StatisticalList);
        // The empty layout appears whenever mStatisticalItems holds no entries after a notify.
        mStatisticalAdapter.setEmptyView(R.layout.layout_revenue_statistics_empty);
    }

    @Override
    protected void initEvent() {
        StatisticalRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mUpOrDown = false;
                // The user is parsed again from the JSON stored under preference key "u" on each
                // gesture, and its id is sent as a string.
                UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
                int type=tabIndex;
                if(tabIndex==2) {
                    // The pre-increment moves pageNumber to the next page before the request, so
                    // page 1 followed by a load-more asks for page 2 and appends its entries.
                    getStatisticalInfo(++pageNumber, "" + userInfo.getId(), "" + (type + 1), data);
                }else {
                    getStatisticalInfo(++pageNumber, "" + userInfo.getId(), "" + (type + 1), ConverToString(new Date()));
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mUpOrDown = true;
                pageNumber = 1;
                // Clearing before the request means the list starts empty and the callback
                // rebuilds it from page 1.
                mStatisticalItems.clear();
                UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
                int type=tabIndex;
                if(tabIndex==2) {
                    getStatisticalInfo(pageNumber, "" + userInfo.getId(), "" + (type + 1), data);
                }else {
                    getStatisticalInfo(pageNumber, "" + userInfo.getId(), "" + (type + 1), ConverToString(new Date()));
                }
            }
        });
        mStatisticalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                 int  type=tabIndex;
                if(tabIndex==2) {
                    // The detail screen gets the tapped entry, the same type number the list was
                    // requested with, and the same time value, so it can query matching orders.
                    startActivity(new Intent(getActivity(), StatisticalOrderActivity.class)
                            .putExtra("StatisticalItems", (Serializable) mStatisticalItems.get(position))
                            .putExtra("type",type+1)
                            .putExtra("time",data)
                    );
                }else {
                    // Any exception while building or starting this intent is caught and ignored,
                    // so the tap then has no effect.
                    try {
                        startActivity(new Intent(getActivity(), StatisticalOrderActivity.class)
                                .putExtra("StatisticalItems", (Serializable) mStatisticalItems.get(position))
                                .putExtra("type",type+1)
                                .putExtra("time",ConverToString(new Date()))
                        );
                    }catch (Exception e){

                    }

                }

            }
        });
    }

    /**
     * Ends the pull-down refresh when upOrDown is true and the load-more otherwise, marking it as
     * success or failure.
     */
    private void setRefreshOrLoadmoreState(boolean upOrDown, boolean successOrFailure) {
        if (upOrDown) {
            StatisticalRefresh.finishRefresh(successOrFailure);
        } else {
            StatisticalRefresh.finishLoadMore(successOrFailure);
        }
    }

    /**
     * Fires the first request as soon as the fragment is created. For example, newInstance(2)
     * gives tabIndex 2, so type "3" is sent with data, which getSelectdata has not set yet.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            int Statisticalindex = bundle.getInt("Statisticalindex");
            tabIndex = Statisticalindex;
            UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
            int type=Statisticalindex;
            Log.e("选中了",""+type);
            pageNumber = 1;
            mStatisticalItems.clear();
            if (tabIndex == 2) {
                getStatisticalInfo(pageNumber, "" + userInfo.getId(), "" + (type + 1), data);
            } else {
                getStatisticalInfo(pageNumber, "" + userInfo.getId(), "" + (type + 1), ConverToString(new Date()));
            }
        }
    }

    /**
     * Stores the tab index under "Statisticalindex", the key onCreate reads back.
     */
    public static StatisticalFragment newInstance(int Statistical) {
        StatisticalFragment mainFragment = new StatisticalFragment();
        Bundle args = new Bundle();
        args.putInt("Statisticalindex", Statistical);
        mainFragment.setArguments(args);
        return mainFragment;
    }

    /**
     * The type comes from po, but the choice of time comes from the stored tabIndex. For example,
     * po 0 on tab 2 sends type "1" with the date in data.
     */
    public void getSelect(int po) {
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        int type=po;
        Log.e("选中了",""+type);
        pageNumber = 1;
        mStatisticalItems.clear();
        if (tabIndex == 2) {
            getStatisticalInfo(pageNumber, "" + userInfo.getId(), "" + (type + 1), data);
        } else {
            getStatisticalInfo(pageNumber, "" + userInfo.getId(), "" + (type + 1), ConverToString(new Date()));
        }
    }
    /**
     * Saves date in data so later refreshes, load-mores and item taps on tab 2 reuse it; the date
     * is sent whatever tabIndex is.
     */
    public void getSelectdata(int po,String date) {
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        int type = po;
        Log.e("选中了", "" + type);
        pageNumber = 1;
        mStatisticalItems.clear();
        data = date;
        getStatisticalInfo(pageNumber, "" + userInfo.getId(), "" + (type + 1), date);

    }
    /**
     * 获取统计列表
     *
     * @param pageNumber
     * @param userId
     * @param type
     * @param time
     */
    private void getStatisticalInfo(int pageNumber, String userId, String type, String time) {
        // Each request asks for 14 entries per page and is tagged with this fragment, so OkGo can
        // cancel it by that tag.
        OkGo.<JSONObject>get(UrlUtil.getStatistical())
                .tag(this)
                .params("start", pageNumber)
                .params("pageSize", 14)
                .params("userId", userId)
                .params("type", type)
                .params("time", time)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        super.onSuccess(response);
                        JSONObject body = response.body();
                        Log.e("测试营销", body.toString());
                        boolean nextPage;
                        // When the code is not 200, the indicator is finished as failed and nothing else changes.
                        if (body.getInteger("code") == 200) {
                            setRefreshOrLoadmoreState(mUpOrDown, true);
                            // The "data" field arrives as a JSON string and is parsed again into
                            // an object.
                            body = JSON.parseObject(body.getString("data"));
                            nextPage = body.getBoolean("nextPage");
                            // Load-more stays available only while the server reports a further
                            // page.
                            StatisticalRefresh.setEnableLoadMore(nextPage);
                            if (body.getString("result") != null) {
                                // The totals come from the first element of the "result" array,
                                // and the per-entry list is nested inside that same element.
                                JSONObject sumData = (JSONObject) JSON.parseArray(body.getString("result")).get(0);
                                myProfit.setText("" + sumData.getDouble("sumCommissionMoney"));
                                totalTurnover.setText("" + sumData.getDouble("sumTotalMoney"));
                                orderNum.setText("" + sumData.getInteger("sumOrderNumber"));

                                if (sumData.getString("list") != null) {
                                    JSONArray list = JSON.parseArray(sumData.getString("list"));
                                    // Each element is turned back into text and mapped to a
                                    // StatisticalItem, so a new page is appended after the entries
                                    // already shown.
                                    for (Object o : list) {
                                        mStatisticalItems.add(JSON.parseObject(o.toString(), StatisticalItem.class));
                                    }
                                }
                                // The adapter is only notified when "result" is present; without
                                // it the list and totals are left as they were.
                                mStatisticalAdapter.notifyDataSetChanged();
                            }

                        } else {
                            setRefreshOrLoadmoreState(mUpOrDown, false);
                        }

                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        super.onError(response);
                        // A network or parse error finishes the same indicator as failed and
                        // leaves the list unchanged.
                        setRefreshOrLoadmoreState(mUpOrDown, false);
                    }
                });
    }

    /**
     * Formats with the pattern year-month-day hour:minute:second, using a new formatter on each
     * call in the default locale and time zone.
     */
    public static String ConverToString(Date date) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return df.format(date);
    }
}
