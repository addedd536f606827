/*
 * Shows a paged list of statistical orders for one shop entry passed in the launching intent.
 * initData reads the StatisticalItem extra, sets the title, attaches an adapter over
 * mStatisticalItems2 and requests page 1. initEvent routes pull-to-refresh and load-more to
 * getStatisticalInfo, which appends parsed StatisticalOrder objects to that shared list. Each
 * request ends its spinner through setRefreshOrLoadmoreState. mUpOrDown records which gesture
 * started the pending request, and pageNumber holds the last page requested.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayadapter.StatisticalOrderAdapter;
import com.telrovex.app.takeaway.takeawaymodel.StatisticalItem;
import com.telrovex.app.takeaway.takeawaymodel.StatisticalOrder;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.TipDialog;

import java.util.ArrayList;

public class StatisticalOrderActivity extends BaseActivity {

    /*记录当前是否是下拉刷新的状态*/
    private boolean mUpOrDown;
    /**
     * The adapter is built over this same list instance, so rows change only by mutating it in
     * place and calling notifyDataSetChanged. Replacing the list object would leave the adapter
     * showing the old one.
     */
    private ArrayList<StatisticalOrder> mStatisticalItems2 = new ArrayList<>();
    /**
     * Pages are 1-based and the value is sent as the "start" query parameter.
     */
    private int pageNumber = 1;
    @BindView(R.id.StatisticalOrderSmartRefresh)
    SmartRefreshLayout StatisticalOrderSmartRefresh;
    @BindView(R.id.StatisticalOrderRecyclerView)
    RecyclerView StatisticalOrderRecyclerView;
    private StatisticalOrderAdapter mStatisticalAdapter;
    private StatisticalItem mStatisticalItems;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @Override
    protected int initView() {
        return R.layout.activity_statisticalorder;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The "StatisticalItems" extra must be present. getSerializableExtra returns null when it
        // is missing, and the next line would then throw a NullPointerException.
        mStatisticalItems = (StatisticalItem) getIntent().getSerializableExtra("StatisticalItems");

        mTvTitle.setText(mStatisticalItems.getTrueName());

        //初始化适配器
        mStatisticalAdapter = new StatisticalOrderAdapter(R.layout.item_statisticalorder, mStatisticalItems2);
        //设置布局管理
        StatisticalOrderRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        //将适配器添加到RecyclerView中
        StatisticalOrderRecyclerView.setAdapter(mStatisticalAdapter);
        mStatisticalAdapter.bindToRecyclerView(StatisticalOrderRecyclerView);
        //设置没有数据时候的默认视图
        mStatisticalAdapter.setEmptyView(R.layout.layout_revenue_statistics_empty2);

        // type defaults to 1 when the intent has no "type" extra. time is passed as-is and is null
        // if that extra is absent.
        getStatisticalInfo(pageNumber, mStatisticalItems.getUserId() + "", getIntent().getIntExtra("type", 1) + "", getIntent().getStringExtra("time"));
    }

    @OnClick({R.id.iv_activity_actionbar_left})
    public void clickView(View view) {
        switch (view.getId()) {
            //返回键
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
        }
    }

    @Override
    protected void initEvent() {
        StatisticalOrderSmartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // false makes setRefreshOrLoadmoreState end the load-more footer rather than the
                // refresh header.
                mUpOrDown = false;
                // The page is advanced before the request and is rolled back if the network
                // request fails, so the next try asks for the same page again.
                getStatisticalInfo(++pageNumber, mStatisticalItems.getUserId() + "", getIntent().getIntExtra("type", 1) + "", getIntent().getStringExtra("time"));
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mUpOrDown = true;
                // Resetting to page 1 and emptying the list before the request makes the response
                // replace the rows. The appending code in onSuccess would otherwise add page 1
                // after the old rows.
                pageNumber = 1;
                mStatisticalItems2.clear();
                mStatisticalAdapter.notifyDataSetChanged();
                getStatisticalInfo(pageNumber, mStatisticalItems.getUserId() + "", getIntent().getIntExtra("type", 1) + "", getIntent().getStringExtra("time"));
            }
        });
    }

    /**
     * 获取营销详情
     */
    private void getStatisticalInfo(int pageNumber, String userId, String type, String time) {
        // Each call asks for 14 rows starting at the given page and tags the request with this
        // activity.
        OkGo.<JSONObject>get(UrlUtil.getStatisticalOrder())
                .tag(this)
                .params("start", pageNumber)
                .params("pageSize", 14)
                .params("shopId", userId)
                .params("type", type)
                .params("time", time)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        super.onSuccess(response);

                        try {
                            JSONObject jsonObject = response.body();
                            Log.e("测试营销", jsonObject.toString());
                            // getInteger returns a boxed value, so a response without "code"
                            // throws on unboxing and lands in the catch block's parse-error toast.
                            if (jsonObject.getInteger("code") == 200) {
                                // The spinner is finished as successful before the body is parsed.
                                setRefreshOrLoadmoreState(mUpOrDown, true);
                                JSONObject jsonObject1 = JSON.parseObject(jsonObject.getString("data"));
                                // The server's nextPage flag turns pull-up on or off. For example,
                                // false on the last page stops further load-more requests.
                                StatisticalOrderSmartRefresh.setEnableLoadMore(jsonObject1.getBoolean("nextPage"));
                                //判断是否有数据
                                if (jsonObject1.getString("result") == null) {
                                } else {
                                    // A null "result" leaves the list untouched. Otherwise each
                                    // array element is turned back into a string, parsed as a
                                    // StatisticalOrder and appended, so a second page of 14 rows
                                    // grows the list from 14 to 28.
                                    JSONArray jsonArray = JSON.parseArray(jsonObject1.getString("result"));
                                    for (Object object : jsonArray) {
                                        StatisticalOrder bean = JSON.parseObject(object.toString(), StatisticalOrder.class);
                                        mStatisticalItems2.add(bean);
                                    }
                                    mStatisticalAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // On a non-200 code the spinner is finished as failed and the server
                                // message is shown.
                                setRefreshOrLoadmoreState(mUpOrDown, false);
                                TipDialog tipDialog = new TipDialog(StatisticalOrderActivity.this, jsonObject.getString("message"));
                                tipDialog.show();
                            }
                        } catch (Exception e) {
                            ToastUtil.showShort("数据解析异常");
                        }

                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        super.onError(response);
                        // Only a load-more rolls the page back, because a refresh always restarts
                        // at 1. For example, if page 3 fails, pageNumber returns to 2 and the next
                        // pull-up requests page 3 again.
                        if (!mUpOrDown) StatisticalOrderActivity.this.pageNumber--;
                        setRefreshOrLoadmoreState(mUpOrDown, false);
                    }
                });
    }

    /**
     * 设置刷新或者加载更多的状态
     *
     * @param upOrDown
     * @param successOrFailure
     */
    private void setRefreshOrLoadmoreState(boolean upOrDown, boolean successOrFailure) {
        // true ends the refresh header and false ends the load-more footer. successOrFailure is
        // passed through as the success flag.
        if (upOrDown) StatisticalOrderSmartRefresh.finishRefresh(successOrFailure);
        else StatisticalOrderSmartRefresh.finishLoadMore(successOrFailure);
    }
}
