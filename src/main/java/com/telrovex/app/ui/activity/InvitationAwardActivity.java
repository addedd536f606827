/*
 * Shows invitation-reward statistics for the signed-in user. initData sets up an empty list and
 * requests the statistics once, using the user id stored in preferences. The response fills a
 * header view and, for some user types, appends award rows to the list that the adapter displays.
 * Tapping the header opens InvitationAwardLv1Activity and tapping a row opens
 * InvitationAwardLv2Activity, each receiving that award serialized as JSON under "data".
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawayadapter.CommonMemberAwardAdapter;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.newmodel.CommonMemberAward;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public class InvitationAwardActivity extends BaseActivity {
    @BindView(R.id.tv_include_title)
    TextView mTvTitle;
    @BindView(R.id.invitationAwardSmartRefresh)
    SmartRefreshLayout invitationAwardSmartRefresh;
    @BindView(R.id.invitationAwardList)
    RecyclerView invitationAwardList;
    private CommonMemberAwardAdapter mCommonMemberAwardAdapter;
    /**
     * The backing list is shared with the adapter. Rows are appended to it directly and the
     * adapter is then notified, so replacing this object would leave the adapter showing a stale
     * list.
     */
    private ArrayList<CommonMemberAward> mCommonMemberAwards;


    @Override
    protected int initView() {
        return R.layout.activity_invitationaward;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("邀请奖励");
        // All rows arrive in one response, so load-more is turned off.
        invitationAwardSmartRefresh.setEnableLoadMore(false);
        mCommonMemberAwards = new ArrayList<>();
        mCommonMemberAwardAdapter = new CommonMemberAwardAdapter(R.layout.item_invitationaward_body, mCommonMemberAwards);
        invitationAwardList.setLayoutManager(new LinearLayoutManager(this));
        invitationAwardList.setAdapter(mCommonMemberAwardAdapter);
        // The id is turned into a string by concatenation because the request parameter is passed
        // as a string.
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        queryInvitationRewardStatistics(userInfo.getId() + "");
    }

    @Override
    protected void initEvent() {
        mCommonMemberAwardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The clicked award is serialized whole, so the next screen gets every statistic
                // field along with the type set on that row.
                startActivity(new Intent(InvitationAwardActivity.this, InvitationAwardLv2Activity.class).putExtra("data", JSON.toJSONString(mCommonMemberAwards.get(i))));
            }
        });
    }


    @OnClick({R.id.iv_activity_actionbar_left})
    @Nullable
    public void clickView(View v) {
        switch (v.getId()) {

            // The back icon simply closes this screen.
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
        }

    }

    private void queryInvitationRewardStatistics(String userId) {
        // The request is tagged with this activity, and JsonObjectCallback receives the activity
        // as its context.
        OkGo.<JSONObject>get(UrlUtil.queryInvitationRewardStatistics()).tag(this).params("userId", userId).execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject jsonObject = response.body();
                // Only code 200 fills the screen; any other code shows the server's "message" as a
                // toast and leaves the list empty.
                if (jsonObject.getInteger("code") == 200) {
                    // The "data" field is re-parsed from its string form so it can be read both as
                    // an object and, through toString, as the source for each award copy.
                    JSONObject jsonObject1 = JSON.parseObject(jsonObject.getString("data"));
                    UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
                    // Existing headers are removed first so a repeated response replaces the
                    // header instead of stacking a second one.
                    mCommonMemberAwardAdapter.removeAllHeaderView();
                    View headview = LayoutInflater.from(InvitationAwardActivity.this).inflate(R.layout.item_invitationaward_header, null, false);
                    AutoUtils.auto(headview);
                    // The header's text and image views are then looked up one by one by id, since
                    // no fields are bound for it.
                    ButterKnife.bind(headview);
                    TextView peopleAmount = ButterKnife.findById(headview, R.id.peopleAmount);
                    TextView estimateAward = ButterKnife.findById(headview, R.id.estimateAward);
                    TextView accountAward = ButterKnife.findById(headview, R.id.accountAward);
                    TextView unAccountAward = ButterKnife.findById(headview, R.id.unAccountAward);
                    ImageView invitationNotes = ButterKnife.findById(headview, R.id.invitationNotes);
                    invitationNotes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String url = UrlUtil.getBasicUrl4() + "Invitation_notes.html";
                            startActivity(new Intent(InvitationAwardActivity.this, CommonWebActivity.class).putExtra("title", "邀请奖励规则说明").putExtra("url", url));
                        }
                    });
                    // User type 3 gets only the header; no rows are added to the list for it.
                    if (userInfo.getUserType() == 3) {
                        CommonMemberAward commonMemberAward = JSON.parseObject(jsonObject1.toString(),CommonMemberAward.class);
                        peopleAmount.setText(commonMemberAward.getOrdinaryUserNumber()+"");
                        estimateAward.setText(commonMemberAward.getOrdinaryUserSuccessNumber()+"");
                        // A missing integral is shown as "0积分" rather than "null积分"; e.g. with
                        // integral 12 the text is "12积分".
                        accountAward.setText(((commonMemberAward.getOrdinaryUserIntegral()==null)?"0":commonMemberAward.getOrdinaryUserIntegral())+"积分");
                        unAccountAward.setText(commonMemberAward.getOrdinaryUserAmount()+"元");
                        mCommonMemberAwardAdapter.addHeaderView(headview);
                        mCommonMemberAwardAdapter.notifyDataSetChanged();
                        headview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The header opens the level-one detail for the same award that
                                // fills it.
                                startActivity(new Intent(InvitationAwardActivity.this,InvitationAwardLv1Activity.class).putExtra("data",JSON.toJSONString(commonMemberAward)));
                            }
                        });
                    } else {
                        CommonMemberAward commonMemberAward = JSON.parseObject(jsonObject1.toString(),CommonMemberAward.class);
                        peopleAmount.setText(commonMemberAward.getOrdinaryUserNumber()+"");
                        estimateAward.setText(commonMemberAward.getOrdinaryUserSuccessNumber()+"");
                        accountAward.setText(((commonMemberAward.getOrdinaryUserIntegral()==null)?"0":commonMemberAward.getOrdinaryUserIntegral())+"积分");
                        unAccountAward.setText(commonMemberAward.getOrdinaryUserAmount()+"元");
                        mCommonMemberAwardAdapter.addHeaderView(headview);
                        mCommonMemberAwardAdapter.notifyDataSetChanged();
                        headview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(InvitationAwardActivity.this, InvitationAwardLv1Activity.class).putExtra("data", JSON.toJSONString(commonMemberAward)));
                            }
                        });
                        // One list entry per award category visible to this user type
                        if (userInfo.getUserType() == 4 || userInfo.getUserType() == 1) {
                            // Each row is a fresh parse of the same data, so setType changes only
                            // that copy. Type 1 matches all three checks and gets three rows
                            // (types 1, 2, 3). Type 4 gets one type-1 row, types 2, 5 and 6 get
                            // one type-2 row, and types 7 and 8 get one type-3 row. Any other type
                            // gets no rows.
                            CommonMemberAward commonMemberAward1 = JSON.parseObject(jsonObject1.toString(),CommonMemberAward.class);
                            commonMemberAward1.setType(1);
                            mCommonMemberAwards.add(commonMemberAward1);
                        }
                        if (userInfo.getUserType() == 2 || userInfo.getUserType() == 5 || userInfo.getUserType() == 6|| userInfo.getUserType() == 1) {
                            CommonMemberAward commonMemberAward1 = JSON.parseObject(jsonObject1.toString(),CommonMemberAward.class);
                            commonMemberAward1.setType(2);
                            mCommonMemberAwards.add(commonMemberAward1);
                        }
                        if (userInfo.getUserType() == 1 || userInfo.getUserType() == 7 || userInfo.getUserType() == 8|| userInfo.getUserType() == 1 ) {
                            CommonMemberAward commonMemberAward1 = JSON.parseObject(jsonObject1.toString(),CommonMemberAward.class);
                            commonMemberAward1.setType(3);
                            mCommonMemberAwards.add(commonMemberAward1);
                        }

                        // This notify comes after the rows are appended, so the list redraws with
                        // them included.
                        mCommonMemberAwardAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtil.showShort(jsonObject.getString("message"));
                }
                // The response object is emptied only after every value has been read from it.
                jsonObject.clear();
            }
        });
    }
       public void addFirst(JSONArray jsonArray){
       }
}
