/*
 * Lists one kind of message for the stored user, 10 per page, with pull-to-refresh and load-more,
 * and can mark all messages read. The messageType extra picks the title and the adapter: type 2
 * binds the logistics list, and every other type binds the notice list. Every load goes through
 * loadMessages, which replaces the list for page 1 and appends for later pages. A successful
 * read-all posts an event and reloads page 1.
 */
package com.telrovex.app.takeaway.takeawayactivity;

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
import com.telrovex.app.takeaway.takeawayadapter.LogisticsNoticeAdapter;
import com.telrovex.app.takeaway.takeawayadapter.SystemNoticeAdapter;
import com.telrovex.app.takeaway.takeawaymodel.LogisticsNotice;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.takeaway.takeawaymodel.SystemNotice;
import com.telrovex.app.util.EventBusUtil;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Messages of one kind ("messageType" 0 articles, 1 notices, 2 logistics, 3 interactions), paged
 * by pull-to-refresh and load-more; the right-hand text marks them all read.
 */
public class MessageMoreActivity extends BaseActivity {
    /**
     * Titles indexed by messageType; a type outside 0 to 3 gets the generic title instead.
     */
    private static final String[] TITLES = {"资讯消息", "通知消息", "物流消息", "互动消息"};

    public TextView mTvTitle;
    public TextView mTvRight;
    public SmartRefreshLayout msgRefreshLayout;
    public RecyclerView msgRecyclerView;

    private int mMessageType;
    private String mUserId;
    /**
     * Last page that loaded with code 200; load-more asks for this plus one.
     */
    private int mPageNum = 1;
    /**
     * Only one of the two lists is bound to the adapter, chosen in initData; the other stays
     * empty.
     */
    private List<SystemNotice> mNotices = new ArrayList<>();
    private List<LogisticsNotice> mLogistics = new ArrayList<>();
    private BaseQuickAdapter mAdapter;

    @Override
    protected int initView() {
        return R.layout.activity_message_more;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mMessageType = getIntent().getIntExtra("messageType", 0);
        mTvTitle.setText(mMessageType >= 0 && mMessageType < TITLES.length ? TITLES[mMessageType] : "消息");
        mTvRight.setText("全部已读");
        mTvRight.setVisibility(View.VISIBLE);
        // The user is parsed from preference key u; with no stored user the id is an empty string
        // and is sent as is.
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        mUserId = userInfo == null ? "" : userInfo.getId() + "";
        mAdapter = mMessageType == 2 ? new LogisticsNoticeAdapter(R.layout.shared_ui_item_notice, mLogistics)
                : new SystemNoticeAdapter(R.layout.shared_ui_item_notice, mNotices);
        msgRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        msgRecyclerView.setAdapter(mAdapter);
        loadMessages(1);
    }

    @Override
    protected void initEvent() {
        msgRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadMessages(1);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, after pages 1 and 2 have loaded, mPageNum is 2 and this asks for
                // page 3.
                loadMessages(mPageNum + 1);
            }
        });
    }

    private void loadMessages(final int pageNum) {
        OkGo.<JSONObject>get(UrlUtil.queryMessageList())
                .tag(this)
                .params("userId", mUserId)
                .params("messageType", mMessageType)
                .params("pageNum", pageNum)
                .params("pageSize", 10)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        // Both indicators are closed because the callback does not track which one
                        // started the call.
                        msgRefreshLayout.finishRefresh();
                        msgRefreshLayout.finishLoadMore();
                        JSONObject body = response.body();
                        if (body.getIntValue("code") != 200) {
                            ToastUtil.showShort(body.getString("message"));
                            return;
                        }
                        // The page is recorded only after a 200 code, so a failed load-more asks
                        // for the same page next time.
                        mPageNum = pageNum;
                        String data = body.getString("data");
                        // Page 1 empties both lists, so a refresh replaces the list rather than
                        // appending to it.
                        if (pageNum == 1) {
                            mNotices.clear();
                            mLogistics.clear();
                        }
                        if (mMessageType == 2) {
                            // A null data field is parsed as an empty array and adds nothing.
                            mLogistics.addAll(JSON.parseArray(data == null ? "[]" : data, LogisticsNotice.class));
                        } else {
                            mNotices.addAll(JSON.parseArray(data == null ? "[]" : data, SystemNotice.class));
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void readAll() {
        // readId is the user id, and readType 2 is a fixed value for this endpoint.
        OkGo.<JSONObject>get(UrlUtil.readMessage())
                .tag(this)
                .params("readId", mUserId)
                .params("readType", 2)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        if (body.getIntValue("code") == 200) {
                            // The message centre reloads its counts on this event.
                            EventBusUtil.post(new MessageEvent(1452359));
                            // Reloads from page 1 so the list shows the new read state.
                            loadMessages(1);
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                    }
                });
    }

    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            default:
                // Any view other than back arrives here; only mTvRight starts read-all.
                if (view == mTvRight) {
                    readAll();
                }
                break;
        }
    }
}
