package com.telrovex.app.ui.twolevefragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.telrovex.app.R;
import com.telrovex.app.adapter.AwardAccountRecordsAdapter;
import com.telrovex.app.base.BaseFragment;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.newmodel.AwardAccountRecords;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;

import java.util.ArrayList;

/**
 * Invitation award records that have arrived (buyState 1), a page at a time.
 */
public class InvitationAwardLv1Fragment extends BaseFragment {
    private SmartRefreshLayout mRefresh;
    private final ArrayList<AwardAccountRecords> mRecords = new ArrayList<>();
    private AwardAccountRecordsAdapter mAdapter;
    private int start = 1;
    private int pageSize = 10;

    /** buyState of the records this tab lists. */
    protected String buyState() {
        return "1";
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fra_invitationaward_log, container, false);
        mRefresh = view.findViewById(R.id.logSmartRefresh);
        RecyclerView list = view.findViewById(R.id.logList);
        mAdapter = new AwardAccountRecordsAdapter(R.layout.item_awardaccount, mRecords);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(list);
        mAdapter.setEmptyView(R.layout.layout_no_invitationawardlv2);
        return view;
    }

    @Override
    protected void initData() {
        mRefresh.setEnableRefresh(false);
        load();
    }

    @Override
    protected void initEvent() {
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                start++;
                load();
            }
        });
    }

    private void load() {
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        if (userInfo == null) return;
        OkGo.<JSONObject>get(UrlUtil.getBigCommonMemberAwardAccountRecords())
                .tag(this)
                .params("userId", "" + userInfo.getId())
                .params("type", "3")
                .params("buyState", buyState())
                .params("start", start)
                .params("pageSize", pageSize)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject info = response.body();
                        mRefresh.finishLoadMore(true);
                        if (info.getInteger("code") == 200) {
                            info = JSON.parseObject(info.getString("data"));
                            mRefresh.setEnableLoadMore(info.getBooleanValue("nextPage"));
                            JSONArray array = JSONArray.parseArray(info.getString("result"));
                            if (array != null) {
                                for (Object o : array) {
                                    mRecords.add(JSON.parseObject(o.toString(), AwardAccountRecords.class));
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showShort(info.getString("message"));
                        }
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        super.onError(response);
                        if (start > 1) start--;
                        mRefresh.finishLoadMore(false);
                    }
                });
    }
}
