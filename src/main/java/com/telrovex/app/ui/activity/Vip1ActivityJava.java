/*
 * Shows member statistics as a row of tabs with counts above a paged member list, both loaded over
 * HTTP. initData builds either four tabs or two from the "type" extra, then requests the counts
 * and the first page. Tab clicks and pull-to-refresh reset or advance the shared paging state
 * (mTabType, mPageNumber, mUpOrDown) before each getVipInfo call. Responses only append to
 * mVipInfoList, so every path that starts from page 1 clears the list first.
 */
package com.telrovex.app.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kline.kline.adapter.Vip2Adapter;
import com.kline.kline.adapter.VipTabAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telrovex.app.R;
import com.telrovex.app.base.NewBaseActivity;
import com.telrovex.app.entity.Vip1Info;
import com.telrovex.app.entity.VipTab;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;

import java.util.ArrayList;

/**
 * VIP统计
 */
public class Vip1ActivityJava extends NewBaseActivity implements View.OnClickListener {

    private TextView tv_activity_actionbar_title;
    private SmartRefreshLayout srl_vip1_refresh;
    private RecyclerView rv_vip1_tab;
    private RecyclerView rv_vip1_list;

    /**
     * Shared with VipTabAdapter; its size (4 or 2) is how the click handler and getVipNumber tell
     * which tab set is shown.
     */
    private ArrayList<VipTab> mVipTabList = new ArrayList<>();
    private ArrayList<Vip1Info> mVipInfoList = new ArrayList<>();
    private VipTabAdapter mVipTabAdapter;
    private Vip2Adapter mVipAdapter;
    /**
     * Starts at 0 because the first tab added in initData is always the one created as selected.
     */
    private int mSelectorTabPosition = 0;

    /**
     * Sent as "userType" with each list request: 1 or 3 after initData, later derived from the
     * clicked tab position.
     */
    private int mTabType = 0;
    private String mUserId = "";
    /**
     * One-based page index sent as "start".
     */
    private int mPageNumber = 1;
    /**
     * Captured by each list callback to choose between finishRefresh and finishLoadMore.
     */
    private boolean mUpOrDown = true;   // true 下拉刷新，false 上拉加载

    @Override
    protected int initView() {
        return R.layout.act_vip1;
    }

    @Override
    protected void bindView() {
        tv_activity_actionbar_title = $(R.id.tv_activity_actionbar_title);

        srl_vip1_refresh = $(R.id.srl_vip1_refresh);
        rv_vip1_tab = $(R.id.rv_vip1_tab);
        rv_vip1_list = $(R.id.rv_vip1_list);

        $(R.id.iv_activity_actionbar_left).setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tv_activity_actionbar_title.setText("会员统计");

        srl_vip1_refresh.setRefreshHeader(new ClassicsHeader(this));
        srl_vip1_refresh.setRefreshFooter(new ClassicsFooter(this));

        // Null if the extra is absent, replacing the empty default.
        mUserId = getIntent().getStringExtra("id");
        // A missing extra defaults to 1, which yields the four-tab set.
        int type = getIntent().getIntExtra("type", 1);


        // Types 1, 7 and 8 get the partner and alliance tabs; any other value, for example 3,
        // falls through with mTabType still 0.
        switch (type) {
            case 1:
            case 7:
            case 8:
                // 城市合伙人
                mTabType = 1;
                mVipTabList.add(new VipTab("城市合伙人", true));
                mVipTabList.add(new VipTab("联盟店", false));
                break;
        }

        // Non-partner screens start on userType 3, which matches the position + 3 mapping used for
        // two tabs.
        if (mTabType != 1) {
            mTabType = 3;
        }

        // The VIP tab is preselected only when it is the first tab, that is when the switch added
        // nothing.
        mVipTabList.add(new VipTab("VIP会员", mVipTabList.size() > 0 ? false : true));
        mVipTabList.add(new VipTab("普通会员", false));

        // Span count equals tab count, so all tabs share one row.
        rv_vip1_tab.setLayoutManager(new GridLayoutManager(this, mVipTabList.size()));
        mVipTabAdapter = new VipTabAdapter(R.layout.item_vip1_tab, mVipTabList);
        rv_vip1_tab.setAdapter(mVipTabAdapter);

        mVipAdapter = new Vip2Adapter(R.layout.item_vip1_info, mVipInfoList);
        rv_vip1_list.setLayoutManager(new LinearLayoutManager(this));
        rv_vip1_list.setAdapter(mVipAdapter);

        // The two requests run independently: one fills the tab labels, the other fills the list.
        getVipNumber(mUserId, mTabType);
        getVipInfo(mUserId, mTabType, mPageNumber, mUpOrDown);

    }

    @Override
    protected void initEvent() {
        mVipTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicking the tab that is already selected does nothing.
                if (mSelectorTabPosition != position) {
                    mVipTabList.get(position).setSelector(true);
                    mVipTabList.get(position).setSelector(true);
                    mVipTabList.get(mSelectorTabPosition).setSelector(false);
                    mSelectorTabPosition = position;

                    // Both tab sets give VIP = 3 and ordinary = 4. With four tabs, positions 0..3
                    // map to 1..4. With two tabs, positions 0..1 map to 3..4.
                    if (mVipTabList.size() == 4) {
                        // 城市合伙人
                        mTabType = position + 1;
                    } else {
                        // vip
                        mTabType = position + 3;
                    }

                    // A tab switch starts again from page 1 and is handled as a refresh when the
                    // response arrives.
                    mPageNumber = 1;
                    mUpOrDown = true;
                    mVipTabAdapter.notifyDataSetChanged();

                    // Cleared before the request because onSuccess only appends rows.
                    if (mVipInfoList.size() > 0) {
                        mVipInfoList.clear();
                        mVipAdapter.notifyDataSetChanged();
                    }
                    getVipInfo(mUserId, mTabType, mPageNumber, mUpOrDown);
                }
            }
        });
        srl_vip1_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mUpOrDown = false;
                // Pre-increment sends the next page, for example 1 becomes 2, and keeps it as the
                // current page.
                getVipInfo(mUserId, mTabType, ++mPageNumber, mUpOrDown);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mUpOrDown = true;
                // A refresh restarts at page 1 and drops the old rows, so the first page is not
                // duplicated.
                mPageNumber = 1;

                if (mVipInfoList.size() > 0) {
                    mVipInfoList.clear();
                    mVipAdapter.notifyDataSetChanged();
                }

                getVipInfo(mUserId, mTabType, mPageNumber, mUpOrDown);
            }
        });
    }

    /**
     * 查询vip数量
     *
     * @param userId
     */
    private void getVipNumber(String userId, final int type) {
        // Fetches the per-category counts for the user and writes them into the tab labels by
        // position.
        OkGo.<JSONObject>get(UrlUtil.getQueryOperatorsURL())
                .tag(this)
                .params("id", userId)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject jsonObject = response.body();
                        if (jsonObject.getInteger("code") == 200) {
                            jsonObject = JSON.parseObject(jsonObject.getString("data"));
                            // Fields are assigned in tab order: partner, alliance, VIP, ordinary
                            // for four tabs; VIP, ordinary for two.
                            if (mVipTabList.size() == 4) {
                                mVipTabList.get(0).setNo(jsonObject.getInteger("cityPartner") + "");
                                mVipTabList.get(1).setNo(jsonObject.getInteger("allianceShop") + "");
                                mVipTabList.get(2).setNo(jsonObject.getInteger("vip") + "");
                                mVipTabList.get(3).setNo(jsonObject.getInteger("regularMembers") + "");
                            } else {
                                mVipTabList.get(0).setNo(jsonObject.getInteger("vip") + "");
                                mVipTabList.get(1).setNo(jsonObject.getInteger("regularMembers") + "");
                            }
                            mVipTabAdapter.notifyDataSetChanged();
                        } else {
                            // For any code other than 200, the server message is shown and the
                            // tabs keep their old labels.
                            ToastUtil.showShort(jsonObject.getString("message"));
                        }

                        jsonObject.clear();
                    }
                });
    }

    /**
     * 根据type 查询不同的类型的 会员统计列表
     *
     * @param userId
     * @param pageNumber
     */
    private void getVipInfo(String userId, int userType, int pageNumber, final boolean upOrDown) {
        Logger.d("${userId}----${userType}----${pageNumber}----${upOrDown}");
        // Requests one page of 20 members of the current userType, with the page number sent as
        // "start".
        OkGo.<JSONObject>get(UrlUtil.getQueryStatisticsURL())
                .tag(this)
                .params("id", userId)
                .params("userType", userType)
                .params("start", pageNumber)
                .params("pageSize", 20)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        // Stops the header or footer animation as soon as a response arrives,
                        // whatever its code.
                        setRefreshOrLoadmoreState(upOrDown, true);
                        JSONObject jsonObject = response.body();
                        if (jsonObject.getInteger("code") == 200) {
                            jsonObject = JSON.parseObject(jsonObject.getString("data"));
                            // The server's nextPage flag turns load-more on or off, so the footer
                            // stops offering more after the last page.
                            srl_vip1_refresh.setEnableLoadMore(jsonObject.getBoolean("nextPage"));
                            JSONArray array = JSON.parseArray(jsonObject.getString("result"));

                            // A missing result leaves the list unchanged.
                            if (null != array) {
                                // Each element is re-serialized and mapped to Vip1Info, then
                                // appended, so successive pages accumulate.
                                for (Object o : array) {
                                    mVipInfoList.add(JSON.parseObject(o.toString(), Vip1Info.class));
                                }
                                mVipAdapter.notifyDataSetChanged();
                                array.clear();
                            }
                        } else {
                            ToastUtil.showShort(jsonObject.getString("message"));
                        }

                        jsonObject.clear();
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        super.onError(response);
                        setRefreshOrLoadmoreState(upOrDown, false);
                    }
                });
    }

    /**
     * upOrDown picks the header (refresh) or footer (load more), and state reports success or
     * failure to SmartRefreshLayout.
     */
    private void setRefreshOrLoadmoreState(boolean upOrDown, boolean state) {
        if (upOrDown) {
            srl_vip1_refresh.finishRefresh(state);
        } else {
            srl_vip1_refresh.finishLoadMore(state);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the back arrow is registered with this listener, and it closes the screen.
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
        }
    }
}
