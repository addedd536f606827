/*
 * Shows the paged list of award account records for one invitation award category, with a header
 * card that summarises that category. initData parses the "data" intent extra into a
 * CommonMemberAward, maps its type to the request type held in change, builds the header and
 * requests page 1. Each load-more gesture raises start and requests the next page, and every
 * response appends to the one list the adapter shows. When the server reports no next page,
 * load-more is switched off and a footer is added. The right action bar icon opens
 * InvitationAwardSearchActivity with the same type mapping.
 */
package com.telrovex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.newmodel.AwardAccountRecords;
import com.telrovex.app.newmodel.CommonMemberAward;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

/**
 * 邀请奖励二级页面（奖励记录列表）
 */
public class InvitationAwardLv2Activity extends BaseActivity {
    /**
     * Parsed from the preference stored under "u"; its id is sent as userId on every page request.
     */
    UserInfo userInfo;

    @BindView(R.id.logList)
    RecyclerView logList;
    @BindView(R.id.logSmartRefresh)
    SmartRefreshLayout logSmartRefresh;
    @BindView(R.id.iv_activity_actionbar_right)
    ImageView mIvRight;
    @BindView(R.id.tv_activity_actionbar)
    TextView mTvTitle;

    /**
     * Backing list owned by this activity and shared with the adapter; responses only append to it
     * and nothing here clears it, so pages accumulate in order.
     */
    private ArrayList<AwardAccountRecords> mAwardAccountRecords;
    private AwardAccountRecordsAdapter mAwardAccountRecordsAdapter;
    private CommonMemberAward mCommonMemberAward;
    /**
     * 1-based page index. It is raised before each load-more request and lowered again when that request is refused.
     */
    private int start = 1;//默认起始页
    /**
     * Fixed page size sent with every request; the server decides via nextPage whether more pages
     * follow.
     */
    private int pageSize = 10;//默认每页数量

    /**
     * Header views looked up by id in the inflated header layout rather than bound from the
     * activity layout.
     */
    TextView peopleAmount;
    TextView titleTv;
    TextView accountAward;

    /**
     * Request type derived from the award type: 1 maps to 0, 2 to 1 and 3 to 2, and any other type
     * leaves the default 0.
     */
    int change = 0;

    @Override
    protected int initView() {
        return R.layout.activity_invitationawardlv2;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("邀请奖励");
        mIvRight.setImageResource(R.drawable.nav_search222c);
        mIvRight.setVisibility(View.VISIBLE);
        // Pull-to-refresh is off, so the only way to fetch data after the first page is load-more.
        logSmartRefresh.setEnableRefresh(false);
        mIvRight.setImageResource(R.drawable.nav_search222c);
        mIvRight.setVisibility(View.VISIBLE);
        // Expects the "data" extra to hold JSON for a CommonMemberAward, because getType is called
        // on the result below without a null check.
        mCommonMemberAward = JSON.parseObject(getIntent().getStringExtra("data"), CommonMemberAward.class);
        mAwardAccountRecords = new ArrayList<>();
        mAwardAccountRecordsAdapter = new AwardAccountRecordsAdapter(R.layout.item_awardaccount, mAwardAccountRecords);
        logList.setLayoutManager(new LinearLayoutManager(this));
        logList.setAdapter(mAwardAccountRecordsAdapter);
        // The recycler view is bound before setEmptyView because the library inflates an empty
        // layout given by resource id into the bound recycler view and refuses to do so when none
        // is bound.
        mAwardAccountRecordsAdapter.bindToRecyclerView(logList);
        mAwardAccountRecordsAdapter.setEmptyView(R.layout.layout_no_invitationawardlv2);
        userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);

        // Example: an award of type 2 (alliance store) sets change to 1, so every request below
        // sends type "1".
        switch (mCommonMemberAward.getType()) {
            case 1://VIP
                change = 0;
                break;
            case 2://联盟店
                change = 1;
                break;
            case 3://城市合伙人
                change = 2;
                break;
        }
        // Inflated with no parent and then scaled by AutoUtils, so the header follows the same
        // screen adaptation as the rest of the layout before it is filled.
        View view = LayoutInflater.from(this).inflate(R.layout.item_invitationaward_body2, null, false);
        AutoUtils.auto(view);
        ButterKnife.bind(view);
        peopleAmount = ButterKnife.findById(view, R.id.peopleAmount);
        accountAward = ButterKnife.findById(view, R.id.accountAward);
        titleTv = ButterKnife.findById(view, R.id.titleTv);

        // The same type picks the title text and the two figures; peopleAmount receives the
        // *Amount value and accountAward the *Number value. An unmatched type leaves the layout's
        // own texts.
        switch (mCommonMemberAward.getType()) {
            case 1://VIP
                titleTv.setText("邀请VIP会员奖励");
                peopleAmount.setText("" + mCommonMemberAward.getVipUserAmount());
                accountAward.setText("" + mCommonMemberAward.getVipUserNumber());
                break;
            case 2://联盟店
                titleTv.setText("邀请联盟店奖励");
                peopleAmount.setText("" + mCommonMemberAward.getStoreUserAmount());
                accountAward.setText("" + mCommonMemberAward.getStoreUserNumber());
                break;
            case 3://城市合伙人
                titleTv.setText("邀请城市合伙人奖励");
                peopleAmount.setText("" + mCommonMemberAward.getPartnerUserAmount());
                accountAward.setText("" + mCommonMemberAward.getPartnerUserNumber());
                break;
        }
        // The header is added only after it is filled, and the adapter keeps it above all records.
        mAwardAccountRecordsAdapter.addHeaderView(view);
        mAwardAccountRecordsAdapter.notifyDataSetChanged();


        // First request runs with start still at 1.
        getBigCommonMemberAwardAccountRecords("" + userInfo.getId(), "" + change);

    }

    @Override
    protected void initEvent() {
        logSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page index is raised before the request; a refused response lowers it again,
                // so start 1 becomes 2 here and goes back to 1 on failure.
                start++;
                getBigCommonMemberAwardAccountRecords("" + userInfo.getId(), "" + change);
            }
        });
    }


    /**
     * 分页查询邀请奖励账户记录
     */
    private void getBigCommonMemberAwardAccountRecords(String userId, String type) {
        // Tagging the request with the activity lets requests be cancelled by that tag.
        OkGo.<JSONObject>get(UrlUtil.getBigCommonMemberAwardAccountRecords())
                .tag(this)
                .params("userId", userId)
                .params("type", type)
                .params("start", start)
                .params("pageSize", pageSize)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(final Response<JSONObject> response) {
                        JSONObject info = response.body();
                        if (info.getInteger("code") == 200) {
                            // Ends the load-more spinner before the payload is parsed.
                            logSmartRefresh.finishLoadMore(true);
                            // The paged payload is an object whose "nextPage" boolean controls
                            // paging and whose "result" array holds the records.
                            info = JSON.parseObject(info.getString("data"));
                            // When nextPage is false, load-more is disabled and a footer marks the
                            // end of the list.
                            logSmartRefresh.setEnableLoadMore(info.getBoolean("nextPage"));
                            if (!info.getBoolean("nextPage")) {
                                LayoutInflater mLayoutInflater = LayoutInflater.from(InvitationAwardLv2Activity.this);
                                View footer = mLayoutInflater.inflate(R.layout.layout_flooter, null);
                                mAwardAccountRecordsAdapter.addFooterView(footer);
                            }
                            // Each array element is re-parsed from its JSON text into an
                            // AwardAccountRecords and appended after the records already shown; a
                            // null array leaves the list untouched.
                            JSONArray array = JSONArray.parseArray(info.getString("result"));
                            UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
                            if (array != null) {
                                for (Object objects : array) {
                                    mAwardAccountRecords.add(JSON.parseObject(objects.toString(), AwardAccountRecords.class));
                                }
                                mAwardAccountRecordsAdapter.notifyDataSetChanged();
                            }
                        } else {
                            logSmartRefresh.finishLoadMore(false);
                            // The start > 1 guard keeps the page index from dropping below the
                            // first page when the initial request fails.
                            if (start > 1) {
                                start--;
                            }
                            ToastUtil.showShort(info.getString("message"));
                        }
                        // The response map is emptied once its values have been read.
                        info.clear();
                    }
                });
    }

    @OnClick({R.id.iv_activity_actionbar_left, R.id.iv_activity_actionbar_right})
    @Nullable
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.iv_activity_actionbar_right:
                // Same mapping as change, plus type 0 mapped to 3; the search screen reads this
                // through the "type" extra.
                int type = 0;

                switch (mCommonMemberAward.getType()){
                    case 1: type = 0;break; //vip搜索
                    case 2: type = 1;break; //联盟店搜索
                    case 3: type = 2;break; //合伙人搜索
                    case 0: type = 3;break;
                }

                startActivity(new Intent(this, InvitationAwardSearchActivity.class).putExtra("type",type));
                break;
        }
    }

}
