/*
 * Searches one user's invitation award records by the member text typed in logEv, for a request
 * type passed in the "type" extra. Each change to non-empty text, or a tap on the search button,
 * sends a query, and every successful response clears and refills the list the adapter shows.
 * Emptying the text or tapping the delete icon clears the list and sets the empty layout. Tapping
 * a row whose passive user type is "3" and whose buy state is "0" toggles its showReson flag and
 * redraws the list.
 */
package com.telrovex.app.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telrovex.app.R;
import com.telrovex.app.adapter.AwardAccountRecordsAdapter;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.newmodel.AwardAccountRecords;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.TipDialog;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * 邀请奖励明细搜索页面
 */
public class InvitationAwardSearchActivity extends BaseActivity {
    @BindView(R.id.dataList)
    RecyclerView dataList;
    @BindView(R.id.logEv)
    EditText logEv;
    @BindView(R.id.TvSearch)
    TextView TvSearch;
    /**
     * Parsed from the preference stored under "u"; its id is sent as userId with each query.
     */
    UserInfo userInfo;


    /**
     * Shared with the adapter; each successful response replaces its whole contents, while the
     * text watcher and delete icon empty it.
     */
    private ArrayList<AwardAccountRecords> mAwardAccountRecords;
    private AwardAccountRecordsAdapter mAwardAccountRecordsAdapter;
    /**
     * Read from the "type" extra, defaulting to 0 when it is missing, and sent unchanged as the
     * "type" query parameter.
     */
    private int type;

    @Override
    protected int initView() {
        return R.layout.activity_invitationawardsearch;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        mAwardAccountRecords = new ArrayList<>();
        mAwardAccountRecordsAdapter = new AwardAccountRecordsAdapter(R.layout.item_awardaccount, mAwardAccountRecords);
        dataList.setLayoutManager(new LinearLayoutManager(this));
        dataList.setAdapter(mAwardAccountRecordsAdapter);
        // Bound before any setEmptyView call, since the empty layout given by resource id is
        // inflated into the bound recycler view.
        mAwardAccountRecordsAdapter.bindToRecyclerView(dataList);
        userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);

    }

    @Override
    protected void initEvent() {
        mAwardAccountRecordsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only rows whose passive user type is "3" and whose buy state is "0" react;
                // showReson goes from 0 to 1, and any other value goes back to 0.
                if (mAwardAccountRecords.get(position).getPassiveUserType().equals("3") && mAwardAccountRecords.get(position).getBuyState().toString().equals("0")) {
                    if (mAwardAccountRecords.get(position).getShowReson() == 0) {
                        mAwardAccountRecords.get(position).setShowReson(1);
                    } else {
                        mAwardAccountRecords.get(position).setShowReson(0);
                    }
                    // Redrawing every row is how the changed flag reaches the adapter, since the
                    // row object is edited in place.
                    mAwardAccountRecordsAdapter.notifyDataSetChanged();
                }

            }
        });


        logEv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke that leaves the field non-empty sends its own query, and
                // whichever response arrives replaces the list.
                if (s.length() != 0) {
                    // The query uses the trimmed text, so a field holding only spaces passes the
                    // length check and sends an empty userName.
                    queryInviteDeta("" + userInfo.getId(), "" + type, logEv.getText().toString().trim());
                } else {
                    // Emptied text clears the results and puts the lv3 empty layout in place.
                    mAwardAccountRecords.clear();
                    mAwardAccountRecordsAdapter.setEmptyView(R.layout.layout_no_invitationawardlv3);
                    mAwardAccountRecordsAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.iv_activity_actionbar_left, R.id.TvSearch, R.id.delectIv})
    @Nullable
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.TvSearch:
                // Blank input after trimming shows a toast asking for the member number and sends
                // no request.
                if (logEv.getText().toString().trim().equals(""))
                    Toast.makeText(this, "请输入会员号", Toast.LENGTH_SHORT).show();
                else {
                    List<View> viewList = new ArrayList<>();
                    viewList.add(logEv);
                    // The keyboard is hidden before the query, so the results are not covered.
                    hideSoftKeyboard(this, viewList);
                    queryInviteDeta("" + userInfo.getId(), "" + type, logEv.getText().toString().trim());
                }
                break;
            case R.id.delectIv:
                // Setting empty text also fires onTextChanged with length 0, which clears the list
                // too; the lines below repeat that clearing directly.
                logEv.setText("");
                mAwardAccountRecords.clear();
                mAwardAccountRecordsAdapter.setEmptyView(R.layout.layout_no_invitationawardlv3);
                mAwardAccountRecordsAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * 查询或获取邀请人明细
     *
     * @param userId
     */
    private void queryInviteDeta(String userId, String type, String userName) {
        // Unlike the paged record list, this query has no paging parameters and returns every
        // match at once.
        OkGo.<JSONObject>get(UrlUtil.queryInviteDeta())
                .tag(this)
                .params("userId", userId)
                .params("type", type)
                .params("userName", userName)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(final Response<JSONObject> response) {
                        JSONObject info = response.body();
                        if (info.getInteger("code") == 200) {
                            // The old results are cleared before parsing, so a response replaces
                            // the list instead of adding to it.
                            mAwardAccountRecords.clear();
                            if (info!=null) {
                                // Here "data" is the record array itself, not a paged object with
                                // a "result" field.
                                JSONArray array = JSONArray.parseArray(info.getString("data"));
                                UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
                                if (array != null) {
                                    for (Object objects : array) {
                                        mAwardAccountRecords.add(JSON.parseObject(objects.toString(), AwardAccountRecords.class));
                                    }
                                    // An empty result shows the lv2 empty layout; a non-empty one
                                    // sets lv3, which stays hidden while rows exist.
                                    if(mAwardAccountRecords.size()==0){
                                        mAwardAccountRecordsAdapter.setEmptyView(R.layout.layout_no_invitationawardlv2);
                                    }else {
                                        mAwardAccountRecordsAdapter.setEmptyView(R.layout.layout_no_invitationawardlv3);
                                    }
                                    mAwardAccountRecordsAdapter.notifyDataSetChanged();
                                }
                            }else {
                                mAwardAccountRecordsAdapter.bindToRecyclerView(dataList);
                                mAwardAccountRecordsAdapter.setEmptyView(R.layout.layout_no_invitationawardlv2);
                                mAwardAccountRecordsAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // A refused query shows the server's message in a TipDialog and leaves
                            // the current list as it was.
                            new TipDialog(InvitationAwardSearchActivity.this, info.getString("message")).show();
                        }
                        if(info!=null)
                        info.clear();
                    }
                });
    }


    /**
     * 隐藏键盘
     *
     * @param context 上下文
     * @param views   view
     */
    public static void hideSoftKeyboard(Context context, List<View> views) {
        // A null list returns at once; otherwise each view's window token is used to ask the input
        // method manager to hide the keyboard, with HIDE_NOT_ALWAYS.
        if (views == null)
            return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        for (View view : views) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
