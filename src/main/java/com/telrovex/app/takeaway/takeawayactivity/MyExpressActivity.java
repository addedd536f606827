/*
 * Shows the signed-in user's express orders as a paged list with pull-to-refresh and load-more.
 * initData reads the user id from the stored login JSON, attaches the adapter to an empty list and
 * requests page 1. initEvent sets mPageNumber and mUpOrDown before each later request.
 * queryStationList sends the current page and appends the parsed items to the adapter, and
 * setRefreshOrLoadmoreState closes whichever gesture mUpOrDown names. Tapping an item passes it as
 * a Serializable extra to MyExpressProgressActivity.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.other.BindEventBus;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayadapter.MyExpressListAdapter;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.takeawaymodel.MyExpressListItem;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.TipDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class MyExpressActivity extends BaseActivity {
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.rv_express_list)
    RecyclerView rvExpressList;
    @BindView(R.id.RefreshLayout)
    SmartRefreshLayout RefreshLayout;

    private MyExpressListAdapter mMyExpressListAdapter;
    /**
     * Passed to the adapter at construction; onRefresh clears it before asking for page 1 again.
     */
    private ArrayList<MyExpressListItem> mMyExpressList;
    private String mUserId;
    /**
     * One-based page number sent as "start": reset to 1 on refresh, raised on load-more, lowered
     * again when a load-more past page 1 fails.
     */
    private int mPageNumber = 1;
    /**
     * Fixed page size sent as "pageSize" with every request.
     */
    private int pageSize = 10;
    /**
     * True when the latest request came from pull-to-refresh and false for load-more; the
     * callbacks read it to choose finishRefresh or finishLoadMore. It starts false, so the first
     * request from initData is closed through finishLoadMore.
     */
    private boolean mUpOrDown;

    @Override
    protected int initView() {
        return R.layout.activity_myexpress_takeaway;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("我的快递");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)// 默认为false，当为true时图标和状态栏文字都为深色，而为false时都为白色
                .init();
        // 获取用户登录信息
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        // Concatenating with "" turns the id into the String sent as the userId parameter on every
        // page request.
        mUserId = userInfo.getId() + "";

        mMyExpressList = new ArrayList<>();
        mMyExpressListAdapter = new MyExpressListAdapter(R.layout.item_express_list, mMyExpressList);
        rvExpressList.setLayoutManager(new LinearLayoutManager(this));
        rvExpressList.setAdapter(mMyExpressListAdapter);
        // setEmptyView with a layout id inflates that layout against the bound RecyclerView, so
        // the adapter is bound first.
        mMyExpressListAdapter.bindToRecyclerView(rvExpressList);
        mMyExpressListAdapter.setEmptyView(R.layout.layout_no_express);
        // First load: page 1 with mUpOrDown still false.
        queryStationList(mUserId);
    }

    @Override
    protected void initEvent() {
        RefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Marks this as a load-more so the callbacks call finishLoadMore.
                mUpOrDown = false;
                // The page is advanced before the request and is rolled back if the request
                // fails.
                mPageNumber++;
                queryStationList(mUserId);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mUpOrDown = true;
                mPageNumber = 1;
                // The list is cleared before the request, so results from page 1 are appended to
                // an empty list. The adapter is notified of the clear right away.
                mMyExpressList.clear();
                mMyExpressListAdapter.notifyDataSetChanged();
                queryStationList(mUserId);
            }
        });
        mMyExpressListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MyExpressActivity.this, MyExpressProgressActivity.class);
                // position indexes the adapter's data; the item is sent under "expressDate", the
                // key MyExpressProgressActivity reads back with getSerializableExtra.
                intent.putExtra("expressDate", (Serializable) mMyExpressListAdapter.getData().get(position));
                startActivity(intent);
            }
        });

    }


    /**
     * 获取快递订单列表
     *
     * @param userId 用户id
     */
    private void queryStationList(String userId) {
        // GET tagged with this activity, with start, pageSize and userId as query parameters.
        OkGo.<JSONObject>get(UrlUtil.getAccomplishPosthouseOrderList())
                .tag(this)
                .params("start", mPageNumber)
                .params("pageSize", pageSize)
                .params("userId", userId)
                .execute(new JsonObjectCallback(this) {

                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        // The gesture is closed as successful as soon as any response arrives,
                        // before the code is checked, so a non-200 reply still ends the spinner
                        // normally.
                        setRefreshOrLoadmoreState(mUpOrDown, true);
                        JSONObject body = response.body();
                        try {
                            // Only code 200 is treated as success; any other code shows the
                            // server's message in a TipDialog. For example, data
                            // {"nextPage":false,"result":[...]} appends those items and turns
                            // load-more off.
                            if (body.containsKey("code") && body.getInteger("code") == 200) {
                                body = JSON.parseObject(body.getString("data"));
                                // 设置能否上拉加载
                                RefreshLayout.setEnableLoadMore(body.getBoolean("nextPage"));

                                if (body.containsKey("result")) {
                                    List<MyExpressListItem> myExpressListItem = JSON.parseArray(body.getString("result"), MyExpressListItem.class);
                                    // addData appends, so page 2 lands after page 1; a refresh
                                    // shows only fresh rows because onRefresh cleared the list
                                    // first.
                                    mMyExpressListAdapter.addData(myExpressListItem);
                                }
                            } else {
                                new TipDialog(MyExpressActivity.this, body.getString("message")).show();
                            }
                        } catch (Exception e) {
                            // Any parse failure inside the block, such as a missing key or
                            // malformed data, ends here with a short toast.
                            ToastUtil.showShort("网络繁忙，请稍后重试！");
                        }
                        // This runs after the try, so a null body is skipped here.
                        if (body != null) {
                            body.clear();
                        }
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        // The gesture is closed as failed. For a load-more, the page is rolled
                        // back: a failure while loading page 3 returns mPageNumber to 2, so the
                        // next load-more asks for page 3 again.
                        setRefreshOrLoadmoreState(mUpOrDown, false);
                        if (!mUpOrDown && mPageNumber > 1) {
                            mPageNumber--;
                        }
                        super.onError(response);
                    }

                });
    }

    /**
     * 设置刷新结果
     *
     * @param upOrDown         true 为下拉刷新，false 为上拉加载
     * @param successOrFailure 请求是否成功
     */
    private void setRefreshOrLoadmoreState(boolean upOrDown, boolean successOrFailure) {
        // true means the pull-to-refresh header is finished; false means the load-more footer is
        // finished.
        if (upOrDown) {
            RefreshLayout.finishRefresh(successOrFailure);
        } else {
            RefreshLayout.finishLoadMore(successOrFailure);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent messageEvent) {
        // Every code, the listed one included, reaches a break with no action, so these events
        // change nothing on this screen.
        switch (messageEvent.getCode()) {
            case 1452360:
                break;
            default:
                break;
        }
    }

    /**
     * Only the back arrow has a branch; a click on mTvRight falls to default and does nothing.
     */
    @OnClick({R.id.iv_activity_actionbar_left, R.id.mTvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            default:
                break;
        }
    }
}
