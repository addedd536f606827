/*
 * Shows paged per-store point totals for the current user, filtered by day, by the current month,
 * or by a month picked from a list. initData draws the first page. Pull-to-refresh, load-more and
 * the filter taps all end in storeNameIntegral, which asks the server for ten rows per page and
 * appends the parsed rows to mCouponList, the list behind the adapter. mPageNumber and mUpOrDown
 * are shared state: resetSetting sets page 1 and refresh mode and empties the list before each
 * fresh query, while load-more bumps the page first. The response callback reads mUpOrDown to
 * decide whether to end the refresh animation or the load-more animation.
 */
package com.telrovex.app.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.kline.kline.adapter.CouponTotalAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telrovex.app.R;
import com.telrovex.app.base.NewBaseActivity;
import com.telrovex.app.entity.CouponTotal;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.ClassicsHeaderDefault;

import java.util.ArrayList;
import java.util.Calendar;

public class CouponTotalActivityJava extends NewBaseActivity implements View.OnClickListener {
    private TextView tv_activity_actionbar_title, tv_coupon_total_day, tv_coupon_total_number, tv_coupon_total_coupon, tv_coupon_total_other;
    private SmartRefreshLayout srl_coupon_total_refresh;
    private RecyclerView rv_coupon_total_list;

    /**
     * The page last requested, starting at 1. Load-more raises it before sending, and a failed
     * load-more steps it back.
     */
    private int mPageNumber = 1;
    /**
     * True when the running request came from a refresh or a filter change (set by resetSetting),
     * false for load-more. It picks which indicator setRefreshOrLoadmoreState finishes.
     */
    private Boolean mUpOrDown = false;

    /**
     * The adapter is built on this same list, so every add or clear must be followed by
     * notifyDataSetChanged to show on screen.
     */
    private ArrayList<CouponTotal> mCouponList = new ArrayList<CouponTotal>();
    private CouponTotalAdapter mCouponAdapter;
    /**
     * mMonth is sent as the month parameter. It is "0" for the day filter and "1" to "12"
     * otherwise. mUserId is filled from preferences in initData.
     */
    private String mUserId, mMonth = "0";

    @Override
    protected int initView() {
        return R.layout.activity_coupon_total;
    }

    @Override
    protected void bindView() {
        tv_activity_actionbar_title = $(R.id.tv_activity_actionbar_title);
        srl_coupon_total_refresh = $(R.id.srl_coupon_total_refresh);
        tv_coupon_total_day = $(R.id.tv_coupon_total_day);
        rv_coupon_total_list = $(R.id.rv_coupon_total_list);
        tv_coupon_total_number = $(R.id.tv_coupon_total_number);
        tv_coupon_total_coupon = $(R.id.tv_coupon_total_coupon);
        tv_coupon_total_other = $(R.id.tv_coupon_total_other);

        $(R.id.iv_activity_actionbar_left).setOnClickListener(this);
        $(R.id.tv_coupon_total_day).setOnClickListener(this);
        $(R.id.tv_coupon_total_month).setOnClickListener(this);
        $(R.id.tv_coupon_total_other).setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tv_activity_actionbar_title.setText("赠积分统计");
        srl_coupon_total_refresh.setRefreshHeader(new ClassicsHeaderDefault(this));
        srl_coupon_total_refresh.setRefreshFooter(new ClassicsFooter(this));

        // Marks the day filter as selected at start, matching mMonth's initial "0".
        showDateType(0);

        //配置adapter并且设置到recycleview中
        mCouponAdapter = new CouponTotalAdapter(R.layout.item_coupon_total, mCouponList);
        // Vertical scrolling is turned off for the list, so it never scrolls by itself.
        rv_coupon_total_list.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rv_coupon_total_list.setAdapter(mCouponAdapter);

        mUserId = PreferencesUtil.getString("ui", true);

        // First load, with page 1 and month "0". mUpOrDown is still false here, so the callback
        // finishes the load-more indicator, not the refresh one.
        storeNameIntegral(mUserId, mPageNumber, mMonth);
    }

    @Override
    protected void initEvent() {
        srl_coupon_total_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is incremented before the call so the request asks for the next page.
                // For example, after page 1 is shown, start=2 is sent.
                mUpOrDown = false;
                storeNameIntegral(mUserId, ++mPageNumber, mMonth);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // resetSetting empties the list and switches to refresh mode before page 1 is
                // fetched again.
                resetSetting();
                storeNameIntegral(mUserId, mPageNumber, mMonth);
            }
        });

    }

    /**
     * 0 selects the day label and 2 selects the "other" label. 1 (current month) leaves both
     * unselected, since the month label is not toggled here.
     */
    private void showDateType(int dateType) {
        tv_coupon_total_day.setSelected(dateType == 0);
        tv_coupon_total_other.setSelected(dateType == 2);
    }


    /**
     * @describe 店铺积分详情
     * @params [userId, start, month]
     */
    private void storeNameIntegral(String userId, final int start, String month) {
        // start is final so that the callbacks know which page this request asked for, even if
        // mPageNumber changes meanwhile.
        OkGo.<JSONObject>get(UrlUtil.getStoreNameIntegralURL())
                .tag(this).params("start", start)
                .params("pageSize", 10)
                .params("userId", userId)
                .params("month", month)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject resultObject = response.body();
                        // The indicator is finished as a success as soon as any response arrives,
                        // before the code is checked. A non-200 code still ends the animation and
                        // leaves the list unchanged.
                        setRefreshOrLoadmoreState(mUpOrDown, true);
                        if (resultObject.getInteger("code") == 200) {
                            resultObject = JSON.parseObject(resultObject.getString("data"));
                            // The server's nextPage flag turns load-more on or off.
                            srl_coupon_total_refresh.setEnableLoadMore(resultObject.getBoolean("nextPage"));

                            //全部积分和店铺数量
                            JSONArray jsonArray = JSON.parseArray(resultObject.getString("result"));
                            // Only the first element of result is read. It carries both the totals
                            // and the item array.
                            resultObject = JSON.parseObject(jsonArray.get(0).toString());
                            tv_coupon_total_number.setText(resultObject.getInteger(" totalStoreCount ") + "家");
                            tv_coupon_total_coupon.setText(String.valueOf(resultObject.getInteger(" totalIntegral ")));

                            //条目列表
                            jsonArray = JSON.parseArray(resultObject.getString("storeNameIntegralVO"));
                            // A missing item array is skipped. Items are only appended, never
                            // replaced, so a refresh depends on resetSetting having cleared the
                            // list first.
                            if (jsonArray != null) {
                                //进行解析
                                for (Object item : jsonArray) {
                                    mCouponList.add(JSON.parseObject(item.toString(), CouponTotal.class));
                                }
                                mCouponAdapter.notifyDataSetChanged();

                                jsonArray.clear();
                            }
                            resultObject.clear();
                        }
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        super.onError(response);
                        // A failed load-more moves the page back to one below the page it asked
                        // for. For example, if start=3 fails, mPageNumber becomes 2, so the next
                        // load-more asks for 3 again. Refresh and filter requests stay on page 1.
                        if (!mUpOrDown) {
                            mPageNumber = start - 1;
                        }
                        setRefreshOrLoadmoreState(mUpOrDown, false);
                    }
                });
    }

    private void setRefreshOrLoadmoreState(boolean upOrDown, boolean SuccessOrFailure) {
        // true ends the pull-to-refresh indicator and false ends the load-more indicator, with the
        // given success flag in both cases.
        if (upOrDown) {
            srl_coupon_total_refresh.finishRefresh(SuccessOrFailure);
        } else {
            srl_coupon_total_refresh.finishLoadMore(SuccessOrFailure);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.tv_coupon_total_day:
                showDateType(0);
                resetSetting();
                mMonth = "0";
                storeNameIntegral(mUserId, mPageNumber, mMonth);
                break;
            case R.id.tv_coupon_total_month:
                showDateType(1);
                resetSetting();
                // Calendar.MONTH counts from zero, so +1 gives 1 to 12. In March, for example, 2+1
                // gives "3".
                mMonth = (Calendar.getInstance().get(Calendar.MONTH) + 1) + "";
                storeNameIntegral(mUserId, mPageNumber, mMonth);
                break;
            case R.id.tv_coupon_total_other:
                showDateType(2);
                // Choosing "other" does not query yet. A request is sent only once a month is
                // picked, so cancelling keeps the previous data while "other" shows as selected.
                showSheetDateDialog();
                break;
            default:
                break;
        }
    }

    private void resetSetting() {
        mUpOrDown = true;
        mPageNumber = 1;

        // The adapter is told to redraw only when there was something to remove.
        if (mCouponList.size() > 0) {
            mCouponList.clear();
            mCouponAdapter.notifyDataSetChanged();
        }
    }

    /**
     * @describe 选择月份
     */
    private void showSheetDateDialog() {

        // These labels are sent as the month string unchanged, in the same "1" to "12" form as the
        // current-month branch.
        String[] date = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};

        OptionPicker picker = new OptionPicker(this, date);
        picker.setCanceledOnTouchOutside(true);
        picker.setDividerRatio(1.0f / 3.0f);
        picker.setTopPadding(ConvertUtils.toPx(this, 5));
        picker.setTopLineColor(0xFFcccccc);
        picker.setCancelTextSize(14);
        picker.setSubmitTextSize(14);
        picker.setTitleTextSize(14);
        picker.setTitleText("选择月份");
        // The picker always opens on "1", not on the current mMonth.
        picker.setSelectedIndex(0);
        picker.setCycleDisable(true);
        picker.setTextSize(16);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // The picked label becomes the month parameter, then the list is reset and page 1
                // is requested.
                mMonth = item;
                resetSetting();
                storeNameIntegral(mUserId, mPageNumber, mMonth);
            }
        });

        picker.show();
    }

}
