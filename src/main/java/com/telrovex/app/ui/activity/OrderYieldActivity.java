/*
 * Shows the current user's earnings summary. initData sets the header texts, parses the saved user
 * record to get its id, and requests a revenue preview. The reply fills four order counts,
 * estimated and settled earnings for four periods each, and a total. clickView closes the screen
 * on the back arrow and opens MyIncomeStoreActivity from the total-earnings row. It also has a
 * case that shows OrderYieldDialog.
 */
package com.telrovex.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.OrderYieldDialog;
import com.telrovex.app.takeaway.takeawayactivity.MyIncomeStoreActivity;

public class OrderYieldActivity extends BaseActivity {

    /**
     * Within each group, suffixes 1 to 4 stand for today, yesterday, this month and last month, as
     * revenuePreview fills them. The same holds for orderNum and settlementIncome.
     */
    @BindView(R.id.estimatedRevenue1)
    TextView estimatedRevenue1;
    @BindView(R.id.estimatedRevenue2)
    TextView estimatedRevenue2;
    @BindView(R.id.estimatedRevenue3)
    TextView estimatedRevenue3;
    @BindView(R.id.estimatedRevenue4)
    TextView estimatedRevenue4;

    @BindView(R.id.orderNum1)
    TextView orderNum1;
    @BindView(R.id.orderNum2)
    TextView orderNum2;
    @BindView(R.id.orderNum3)
    TextView orderNum3;
    @BindView(R.id.orderNum4)
    TextView orderNum4;

    @BindView(R.id.settlementIncome1)
    TextView settlementIncome1;
    @BindView(R.id.settlementIncome2)
    TextView settlementIncome2;
    @BindView(R.id.settlementIncome3)
    TextView settlementIncome3;
    @BindView(R.id.settlementIncome4)
    TextView settlementIncome4;

    @BindView(R.id.allMoney)
    TextView allMoney;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_bank_card_right)
    TextView mTvRight;

    /**
     * Stays null when no saved user record is found, and is then sent as null.
     */
    private String mUserId;

    @Override
    protected int initView() {
        return R.layout.activity_order_yield;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("收益明细");
        mTvRight.setText("计算规则");
        // Reads the stored user record as JSON. A null result skips the id step below.
        UserInfo mUserInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);

        if (mUserInfo != null) {
            // Concatenating with an empty string turns the id into its text form.
            mUserId = "" + mUserInfo.getId();
        }

        revenuePreview(mUserId);
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Sends a GET request with userId as a parameter, tagged with this activity so it can be
     * cancelled by that tag.
     */
    private void revenuePreview(String userId) {
        OkGo.<JSONObject>get(UrlUtil.revenuePreview())
                .tag(this)
                .params("userId", userId)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Logger.d(body);
                        if (body.getInteger("code") == 200) {
                            // On 200, the data field holds a JSON string. It is parsed again and
                            // replaces body, so the keys below are read from that inner object
                            // exactly as spelled.
                            body = JSON.parseObject(body.getString("data"));

                            // Adding an empty string turns each value into text. A key missing
                            // from the reply gives null, which shows as the word null.
                            orderNum1.setText(body.getInteger("orderNumberToday") + "");
                            orderNum2.setText(body.getInteger("orderNumberYesterday") + "");
                            orderNum3.setText(body.getInteger("orderNumberThisMonth") + "");
                            orderNum4.setText(body.getInteger("orderNumberTLastMonth") + "");

                            // Doubles print in Java's default form. For example, 12.5 shows as
                            // 12.5 and a whole 3 shows as 3.0.
                            estimatedRevenue1.setText(body.getDouble("estimatedEarningsToday") + "");
                            estimatedRevenue2.setText(body.getDouble("estimatedEarningsYesterday") + "");
                            estimatedRevenue3.setText(body.getDouble("estimatedEarningsThisMonth") + "");
                            estimatedRevenue4.setText(body.getDouble("estimatedEarningsLastMonth") + "");

                            settlementIncome1.setText(body.getDouble("settlementEarningsToday") + "");
                            settlementIncome2.setText(body.getDouble("settlementEarningsYesterday") + "");
                            settlementIncome3.setText(body.getDouble("settlementEarningsThisMonth") + "");
                            settlementIncome4.setText(body.getDouble("settlementEarningsLastMonth") + "");

                            allMoney.setText(body.getDouble("totalCommission") + "");
                        } else {
                            // Any other code shows the reply's message field as a short toast.
                            ToastUtil.showShort(body.getString("message"));
                        }
                        // body is the object assigned last: the parsed data on success, or the
                        // whole reply otherwise.
                        body.clear();
                    }
                });
    }

    /**
     * One handler serves all bound ids, and the switch tells them apart by the clicked view's id.
     */
    @OnClick({R.id.iv_activity_actionbar_left, R.id.allClick, R.id.tv_bank_card_right})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:    //返回
                finish();
                break;
            case R.id.allClick:     //累计收益点击事件
                startActivity(MyIncomeStoreActivity.class);
                break;
            case R.id.tv_activity_actionbar_right:   //计算规则
                showOrderYieldDialog();
                break;
        }
    }

    public void showOrderYieldDialog() {
        // Declared final so the anonymous listener below can dismiss this same dialog instance.
        final OrderYieldDialog mOrderYieldDialog = new OrderYieldDialog(this);
        // setCancelable(true) lets the dialog close from the back key as well as from its sure
        // button.
        mOrderYieldDialog.setCancelable(true);
        mOrderYieldDialog.show();

        mOrderYieldDialog.setOnLeftOrRightClickListener(new OrderYieldDialog.OnLeftOrRightClickListener() {
            @Override
            public void onSureClick() {
                mOrderYieldDialog.dismiss();
            }
        });
    }
}
