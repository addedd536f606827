/*
 * Shows a paged list of records fetched from querySpendingBalanceLogInfoPage, filtered by a time
 * range picked from a one-row menu, and loads more pages on demand. initData builds both lists and
 * sends the first query. initEvent wires menu taps and pull-to-refresh/load-more, all of which end
 * in the same query method. Its callback appends the parsed items to the adapter and finishes the
 * refresh or load-more animation. The shared mUpOrDown flag tells the callback which animation to
 * finish and whether a failure rolls back mPageNumber.
 */
package com.telrovex.app.takeaway.takeawayfragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseFragment;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayactivity.UseRedCustomQueryActivity;
import com.telrovex.app.takeaway.takeawayadapter.NewTimeMeunItemAdapter;
import com.telrovex.app.takeaway.takeawayadapter.RedUsedAdapter;
import com.telrovex.app.takeaway.takeawaymodel.NewTimeMeunItem;
import com.telrovex.app.takeaway.takeawaymodel.RedUsedBean;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.TipDialog;

import java.util.ArrayList;
import java.util.List;

public class UseRedRecodeFragment extends BaseFragment {

    @BindView(R.id.meunList)
    RecyclerView meunList;
    /**
     * Despite its name, this is the RecyclerView that shows the records; refreshLayout is the
     * pull-to-refresh container.
     */
    @BindView(R.id.goodsRefreshLayout)
    RecyclerView goodsRefreshLayout;
    private RedUsedAdapter mRedUsedAdapter;
    private ArrayList<NewTimeMeunItem> mNewTimeMeunItems;
    private NewTimeMeunItemAdapter mNewTimeMeunItemAdapter;
    @BindView(R.id.RefreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Sent as the "start" parameter; a refresh resets it to 1 and each load-more raises it by one.
     */
    private int mPageNumber = 1; //   默认页数1
    private int pageSize = 14;  //  默认每页的数量
    /**
     * True for a refresh and false for a load-more. The callbacks read it when the reply arrives,
     * so whichever action ran last decides which animation finishes.
     */
    private boolean mUpOrDown;//  刷新时候使用
    /**
     * Sent as queryType. It starts at 1 and is replaced by the tapped menu entry's time type.
     */
    private int timeType = 1;//查询的类型
    /**
     * Set only through newInstance and 0 otherwise; each query receives it as typeId.
     */
    private int mytype;
    /**
     * Handed to the adapter at construction. A refresh clears this list before new pages are
     * appended through the adapter.
     */
    private List<RedUsedBean> mUsedList = new ArrayList<>();


    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.act_voucher, container, false);
    }

    @Override
    protected void initData() {
        // Binding the adapter to the RecyclerView lets setEmptyView inflate layout_red_use_empty
        // into it, so that layout appears while no records are loaded.
        mRedUsedAdapter = new RedUsedAdapter(R.layout.layout_cashmaps, mUsedList, getActivity());
        goodsRefreshLayout.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        goodsRefreshLayout.setAdapter(mRedUsedAdapter);
        mRedUsedAdapter.bindToRecyclerView(goodsRefreshLayout);
        mRedUsedAdapter.setEmptyView(R.layout.layout_red_use_empty);

        // The first query takes the user id from the parsed "u" preference, while refresh and
        // load-more later send the "ui" preference string.
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        mNewTimeMeunItems = new ArrayList<>();
        // Five entries: today, last 7 days, last 30 days, all, and custom. The grid below uses the
        // list size as its span count, so with five entries they all sit in one row.
        mNewTimeMeunItems.add(new NewTimeMeunItem("今天", 1, 0, 1));
        mNewTimeMeunItems.add(new NewTimeMeunItem("近7天", 0, 0, 2));
        mNewTimeMeunItems.add(new NewTimeMeunItem("近30天", 0, 0, 3));
        mNewTimeMeunItems.add(new NewTimeMeunItem("全部", 0, 0, 0));
        mNewTimeMeunItems.add(new NewTimeMeunItem("自定义", 0, 1, 99));
        mNewTimeMeunItemAdapter = new NewTimeMeunItemAdapter(R.layout.layout_newtimemeunitems, mNewTimeMeunItems);
        meunList.setLayoutManager(new GridLayoutManager(getActivity(), mNewTimeMeunItems.size()));
        meunList.setAdapter(mNewTimeMeunItemAdapter);
        // Sends page 1 with the default timeType of 1 and whatever mytype holds at this point.
        querySpendingBalanceLogInfoPage(userInfo.getId() + "", mytype, timeType);
    }

    @Override
    protected void initEvent() {
        mNewTimeMeunItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The entry whose icon is 1 (the custom one, as built above) opens
                // UseRedCustomQueryActivity without changing the selection or querying.
                if (mNewTimeMeunItems.get(position).getIcon() == 1) {
                    startActivity(new Intent(getActivity(), UseRedCustomQueryActivity.class));
                } else {
                    // Clears every entry and then marks the tapped one, so exactly one is chosen.
                    // For example, tapping position 2 takes that item's time type and reloads from
                    // page 1.
                    for (int i = 0; i < mNewTimeMeunItems.size(); i++) {
                        mNewTimeMeunItems.get(i).setIsChoose(0);
                    }
                    mNewTimeMeunItems.get(position).setIsChoose(1);
                    mNewTimeMeunItemAdapter.notifyDataSetChanged();
                    timeType = mNewTimeMeunItems.get(position).getTimeType();
                    refreshData();
                }
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mUpOrDown = false;
                // The page number is raised before the reply comes back and is rolled back in
                // onError, so a failed load-more asks for the same page on the next attempt.
                mPageNumber++;
                querySpendingBalanceLogInfoPage(PreferencesUtil.getString("ui", true) + "", mytype, timeType);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears the list and resets the page before querying, so a refresh rebuilds from
                // page 1 instead of appending to the old rows.
                mUpOrDown = true;
                mUsedList.clear();
                mPageNumber = 1;
                querySpendingBalanceLogInfoPage(PreferencesUtil.getString("ui", true) + "", mytype, timeType);
            }
        });

    }

    /**
     * Despite its name it creates nothing; it only stores the type, which takes effect on the next
     * query sent.
     */
    public void newInstance(int Statistical) {
        mytype = Statistical;
    }


    /**
     * Same steps as onRefresh, callable by the menu taps. Its reply finishes the refresh animation
     * through finishRefresh even when no pull gesture started one.
     */
    public void refreshData() {
        mUpOrDown = true;
        mUsedList.clear();
        mPageNumber = 1;
        querySpendingBalanceLogInfoPage(PreferencesUtil.getString("ui", true) + "", mytype, timeType);
    }

    /**
     * 分页查询消费记录
     */
    private void querySpendingBalanceLogInfoPage(String userId, int typeId, int timeType) {
        // tag(this) labels the request with this fragment, so OkGo can find it by tag.
        OkGo.<JSONObject>get(UrlUtil.querySpendingBalanceLogInfoPage())
                .tag(this)
                .params("userId", userId)
                .params("start", mPageNumber)
                .params("pageSize", pageSize)
                .params("queryType", timeType)
                .execute(new JsonObjectCallback(mContext) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        // Finishes the animation before parsing, so it stops even when parsing
                        // fails below.
                        setRefreshOrLoadmoreState(mUpOrDown, true);
                        JSONObject data = response.body();
                        try {
                            // containsKey is checked first, so a reply without a code goes to the
                            // else branch and its message dialog instead of unboxing null.
                            if (data.containsKey("code") && data.getInteger("code") == 200) {
                                data = JSON.parseObject(data.getString("data"));
                                // Load-more stays enabled only while the reply reports nextPage as
                                // true. On the last page it is switched off until a later reply
                                // reports another page.
                                refreshLayout.setEnableLoadMore(data.getBoolean("nextPage"));
                                if (data.containsKey("result")) {
                                    List<RedUsedBean> list = JSON.parseArray(data.getString("result"), RedUsedBean.class);
                                    // addData appends, so pages accumulate; after a refresh, page
                                    // 1 lands in the just-cleared list.
                                    mRedUsedAdapter.addData(list);
                                    mRedUsedAdapter.notifyDataSetChanged();
                                }
                            } else {
                                new TipDialog(mContext, data.getString("message")).show();
                            }
                        } catch (Exception e) {
                            // Any exception while parsing, including a missing key, ends here with
                            // a short toast; items already appended stay in the list.
                            ToastUtil.showShort("解析错误，请稍后重试！");
                        }
                        // Runs after the try block, outside the catch, so data may be null here.
                        if (data != null) {
                            data.clear();
                        }
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        // The animation finishes as failed. A refresh keeps page 1, since it was
                        // just reset there.
                        setRefreshOrLoadmoreState(mUpOrDown, false);
                        if (!mUpOrDown) {
                            mPageNumber--;
                        }
                        // The shared callback's own error handling runs after the local state has
                        // been restored.
                        super.onError(response);
                    }
                });
    }

    /**
     * 设置刷新和加载的状态
     *
     * @param upOrDown  true刷新,false加载更多
     * @param isSuccess 请求是否成功  true成功,false失败
     */
    private void setRefreshOrLoadmoreState(boolean upOrDown, boolean isSuccess) {
        // true finishes the pull-to-refresh and false the load-more; isSuccess lets the layout
        // show success or failure.
        if (upOrDown) {
            refreshLayout.finishRefresh(isSuccess);
        } else {
            refreshLayout.finishLoadMore(isSuccess);
        }
    }
}
