/*
 * Lets the user pick a start and an end day, then loads that range's usage records page by page
 * into a list with pull-to-refresh and load-more. One shared date picker fills whichever date
 * label was tapped, and those labels' texts are what gets sent as the range. The search button and
 * pull-to-refresh reset to page one and clear the list, while load-more raises the page. All three
 * end in querySpendingBalanceLogInfoPage, whose callbacks use mUpOrDown to close the matching
 * header or footer and append each parsed page to the adapter.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayadapter.RedUsedAdapter;
import com.telrovex.app.takeaway.takeawaymodel.RedUsedBean;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.TipDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Describe: 红包使用记录-自定义查询
 */
public class UseRedCustomQueryActivity extends BaseActivity {

    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;
    /**
     * The start and end labels double as the stored query range: their trimmed text is checked
     * before searching and sent as the request's startTime and endTime.
     */
    @BindView(R.id.startTime)
    TextView startTime;
    @BindView(R.id.logList)
    RecyclerView logList;
    @BindView(R.id.logRefreshLayout)
    SmartRefreshLayout logRefreshLayout;
    @BindView(R.id.endTime)
    TextView endTime;

    private Context mContext;
    //当前页码
    private int mPageNumber = 1;
    //每页个数
    private int pageSize = 14;
    //使用记录
    private List<RedUsedBean> mUsedList = new ArrayList<>();
    /**
     * Built over mUsedList, and each page that arrives is appended to it through addData.
     */
    private RedUsedAdapter mRedUsedAdapter;
    //时间查询控件
    private TimePickerView pvTime;
    //上拉或者下拉
    private boolean mUpOrDown;
    //点击的按钮是哪个 1结束时间 0开始时间
    private int startOrEnd;

    @Override
    protected int initView() {
        return R.layout.activity_integralcustomquery;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //title
        mTvTitle.setText("自定义查询");
        // Kept so the request callback and TipDialog, which run inside anonymous classes, can
        // reach the activity's context.
        mContext = this;
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        //初始化时间查询控件
        initTimePicker();
        mRedUsedAdapter = new RedUsedAdapter(R.layout.layout_cashmaps, mUsedList, this);
        logList.setLayoutManager(new LinearLayoutManager(this));
        logList.setAdapter(mRedUsedAdapter);
        mRedUsedAdapter.bindToRecyclerView(logList);
        mRedUsedAdapter.setEmptyView(R.layout.layout_red_use_empty);
    }

    @Override
    protected void initEvent() {
        /*使用记录-刷新*/
        logRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // False marks this request as load-more, so the callbacks close the footer rather
                // than the header, and an error rolls the page number back.
                mUpOrDown = false;
                // The page number is raised before the request and lowered again on error, so a
                // failed load-more asks for the same page on the next attempt.
                mPageNumber++;
                // Paging reuses whatever dates the labels show now, and every query passes 99 as
                // queryType; here the user id comes from the stored "ui" string, while the search
                // button reads it from the stored UserInfo.
                querySpendingBalanceLogInfoPage(PreferencesUtil.getString("ui", true) + "", 99);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mUpOrDown = true;
                // The old rows are dropped and the page reset before the request, so page one
                // replaces the list instead of being appended after it.
                mUsedList.clear();
                mPageNumber = 1;
                querySpendingBalanceLogInfoPage(PreferencesUtil.getString("ui", true) + "", 99);
            }
        });
    }

    @OnClick({R.id.startTimeLy, R.id.endTimeLy, R.id.findLog, R.id.iv_activity_actionbar_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.startTimeLy:
                if (pvTime != null) {
                    // The picker is shared by both labels, so this flag must be set before it is
                    // shown; its select callback reads it to decide which label receives the date.
                    startOrEnd = 0;
                    pvTime.show(view);
                }
                break;
            case R.id.endTimeLy:
                if (pvTime != null) {
                    startOrEnd = 1;
                    pvTime.show(view);
                }
                break;
            case R.id.findLog:
                // Only emptiness is checked here; the labels are blank until a day has been
                // picked.
                if (startTime.getText().toString().trim().equals("")) {
                    ToastUtil.showShort("请选择开始时间");
                    return;
                }
                if (endTime.getText().toString().trim().equals("")) {
                    ToastUtil.showShort("请选择结束时间");
                    return;
                }
                // If the stored UserInfo cannot be parsed into an object, nothing is queried and
                // no message is shown.
                UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
                if (userInfo != null) {
                    // Same reset as pull-to-refresh, so a search closes through finishRefresh and
                    // starts from page one.
                    mUpOrDown = true;
                    mUsedList.clear();
                    mPageNumber = 1;
                    querySpendingBalanceLogInfoPage(userInfo.getId() + "", 99);
                }
                break;
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
        }
    }

    /**
     * Describe: 初始化时间查询控件
     */
    private void initTimePicker() {
        /*时间选择器*/
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Any value other than 0 writes to the end label.
                if (startOrEnd == 0) {
                    startTime.setText(getTime(date));
                } else {
                    endTime.setText(getTime(date));
                }
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        // Only logs while the wheels move; the label changes only once a day is
                        // confirmed.
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();

        // The picker was built with isDialog(true), so it can have a dialog whose container and
        // window are restyled; the null check skips this if there is none.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            // Makes the picker's content span the full width with no side margins and sit at the
            // bottom of its container.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                // Darkens the screen behind the picker to 30 percent.
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    /**
     * Describe: 格式化时间
     *
     * @param date 格式化的时间
     * @return 格式化后的时间
     */
    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // A new formatter with the default locale and time zone is made on each call; months and
        // days are zero-padded, and the resulting string is exactly what goes to the server.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Describe: 查询红包使用记录
     */
    private void querySpendingBalanceLogInfoPage(String userId, int timeType) {
        // Sends mPageNumber as start and 14 as pageSize; for example, a search followed by two
        // load-mores sends start=3.
        OkGo.<JSONObject>get(UrlUtil.querySpendingBalanceLogInfoPage())
                .tag(this)
                .params("userId", userId)
                .params("start", mPageNumber)
                .params("pageSize", pageSize)
                .params("queryType", timeType)
                .params("startTime", startTime.getText().toString().trim())
                .params("endTime", endTime.getText().toString().trim())
                .execute(new JsonObjectCallback(mContext) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        // The refresh or load-more state is closed as successful on any response,
                        // including a non-200 code, so the spinner always stops.
                        setRefreshOrLoadmoreState(mUpOrDown, true);
                        JSONObject jsonObject = response.body();
                        try {
                            // The containsKey guard keeps a missing code from reaching getInteger,
                            // whose result is unboxed for the comparison.
                            if (jsonObject.containsKey("code") && jsonObject.getInteger("code") == 200) {
                                // The variable now holds the inner data object, so the clear below
                                // empties that object and not the outer response.
                                jsonObject = JSON.parseObject(jsonObject.getString("data"));
                                // Load-more stays enabled only while the server reports another
                                // page; a missing nextPage fails unboxing and ends in the catch
                                // below.
                                logRefreshLayout.setEnableLoadMore(jsonObject.getBoolean("nextPage"));
                                if (jsonObject.containsKey("result")) {

                                    // Rows are appended; after a refresh or search the list was
                                    // already cleared, so page one fills it from the start.
                                    List<RedUsedBean> list = JSON.parseArray(jsonObject.getString("result"), RedUsedBean.class);
                                    mRedUsedAdapter.addData(list);
                                    mRedUsedAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // A non-200 response leaves the list unchanged and shows the
                                // server's message in a dialog.
                                new TipDialog(mContext, jsonObject.getString("message")).show();
                            }
                        } catch (Exception e) {
                            // Any exception while parsing shows a toast and keeps the rows already
                            // on screen.
                            ToastUtil.showShort("解析错误，请稍后重试！");
                        }
                        if (jsonObject != null) {
                            jsonObject.clear();
                        }

                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        ToastUtils.showShort("请求数据失败!");
                        // The header or footer is closed as failed so the user can pull again.
                        setRefreshOrLoadmoreState(mUpOrDown, false);
                        // Only load-more raised the page before the request; a refresh or search
                        // already set it to 1, so there is nothing to undo.
                        if (!mUpOrDown) {
                            mPageNumber--;
                        }
                        // After the local handling, the base callback's own error handling runs.
                        super.onError(response);
                    }

                });
    }

    /**
     * Describe: 设置加载刷新状态
     *
     * @param upOrDown         是上拉或者下拉
     * @param successOrFailure 是成功还是失败
     */
    private void setRefreshOrLoadmoreState(boolean upOrDown, boolean successOrFailure) {
        // True closes the pull-to-refresh header and false closes the load-more footer; the
        // success flag sets how each one finishes.
        if (upOrDown) {
            //刷新
            logRefreshLayout.finishRefresh(successOrFailure);
        } else {
            //加载更多
            logRefreshLayout.finishLoadMore(successOrFailure);
        }
    }
}
