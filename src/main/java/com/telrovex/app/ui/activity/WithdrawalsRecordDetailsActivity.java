/*
 * Shows one withdrawal record fetched by the "withRecordId" extra. initData sets up the progress
 * list adapter over mProgress and sends a single GET. Its success callback fills the labels,
 * toggles the optional rows and rebuilds mProgress, which the adapter reads by reference. The
 * service phone from the same response is kept in mServicePhone so the call button can dial it
 * later; until the response arrives, or when it has none, the button only shows a toast.
 */
package com.telrovex.app.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.util.SmallUtils;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 提现详情: one withdrawal record ("withRecordId") with its state, account, fees and progress;
 * callKeFu dials customer service.
 */
public class WithdrawalsRecordDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_common_actionbar_title)
    TextView mTvTitle;
    @BindView(R.id.cashsatus)
    TextView cashsatus;
    @BindView(R.id.createtime)
    TextView createtime;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.withRecordIdTv)
    TextView withRecordIdTv;
    @BindView(R.id.cashRemarks)
    TextView cashRemarks;
    @BindView(R.id.AcctypeTvHint)
    TextView AcctypeTvHint;
    @BindView(R.id.AcctypeTv)
    TextView AcctypeTv;
    @BindView(R.id.handletime)
    TextView handletime;
    @BindView(R.id.tv_cash_fee)
    TextView tvCashFee;
    @BindView(R.id.tv_cash_rate)
    TextView tvCashRate;
    @BindView(R.id.tv_cash_rate_fee)
    TextView tvCashRateFee;
    @BindView(R.id.cashRemarksLy)
    LinearLayout cashRemarksLy;
    @BindView(R.id.AcctypeLy)
    LinearLayout AcctypeLy;
    @BindView(R.id.ll_cash_fee)
    LinearLayout llCashFee;
    @BindView(R.id.handletimeLy)
    LinearLayout handletimeLy;
    @BindView(R.id.cashList)
    RecyclerView cashList;

    /**
     * Indexed by the server's cashsatus code, so code 0 shows the first label and 5 the last; any
     * code outside 0 to 5 shows an empty status instead of throwing.
     */
    private static final String[] STATUS = {"提现失败", "提现成功", "提现中", "待审核", "已审核", "审核不通过"};
    /**
     * Formats epoch milliseconds in the device's time zone, year first and to the minute.
     */
    private SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Progress lines rendered by mProgressAdapter; the list object is shared with the adapter, so
     * it is cleared and refilled rather than replaced.
     */
    private ArrayList<String> mProgress = new ArrayList<>();
    private BaseQuickAdapter<String, BaseViewHolder> mProgressAdapter;
    /**
     * Empty until a detail response supplies a number; clickView treats empty as having no phone.
     */
    private String mServicePhone = "";

    @Override
    protected int initView() {
        return R.layout.activity_withdrawals_record_details;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("提现详情");
        // simple_list_item_1 shows each progress string in its single text1 view.
        mProgressAdapter = new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1, mProgress) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(android.R.id.text1, item);
            }
        };
        cashList.setLayoutManager(new LinearLayoutManager(this));
        cashList.setAdapter(mProgressAdapter);
        getWithRecordDetail(getIntent().getStringExtra("withRecordId"));
    }

    @Override
    protected void initEvent() {
    }

    @OnClick({R.id.iv_activity_actionbar_left, R.id.callKeFu})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.callKeFu:
                // Also reached if the button is tapped before the request returns, since the field
                // starts empty.
                if (mServicePhone.isEmpty()) {
                    ToastUtil.showShort("暂无客服电话");
                } else {
                    SmallUtils.callPhone(mServicePhone, this);
                }
                break;
        }
    }

    /**
     * A missing timestamp becomes an empty string instead of a formatted time.
     */
    private String time(Long ms) {
        return ms == null ? "" : mFormat.format(new Date(ms));
    }

    private void getWithRecordDetail(String withRecordId) {
        OkGo.<JSONObject>get(UrlUtil.getWithRecordDetailURL())
                .tag(this)
                .params("withRecordId", withRecordId)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        // Any reply without code 200 shows the server message and leaves every
                        // field untouched.
                        if (!body.containsKey("code") || body.getInteger("code") != 200) {
                            ToastUtil.showShort(body.getString("message"));
                            return;
                        }
                        // The data field is read as text and parsed again into an object to read
                        // its fields.
                        JSONObject data = JSON.parseObject(body.getString("data"));
                        int status = data.getIntValue("cashsatus");
                        // For example, cashsatus 1 picks STATUS[1]; a missing field reads as 0
                        // through getIntValue and so picks the first label.
                        String statusText = status >= 0 && status < STATUS.length ? STATUS[status] : "";
                        cashsatus.setText(statusText);
                        // Two decimals, so 12.5 shows as ¥12.50; a missing money field reads as 0
                        // and shows ¥0.00.
                        money.setText("¥" + String.format("%.2f", data.getDoubleValue("money")));
                        withRecordIdTv.setText(data.getString("withRecordId"));
                        createtime.setText(time(data.getLong("createtime")));
                        handletime.setText(time(data.getLong("handletime")));
                        // The handle time row shows only when the record has a handletime;
                        // otherwise its text has already been set empty.
                        handletimeLy.setVisibility(data.getLong("handletime") == null ? View.GONE : View.VISIBLE);
                        String remarks = data.getString("cashRemarks");
                        cashRemarks.setText(remarks);
                        // The remarks row is hidden for null or empty remarks.
                        cashRemarksLy.setVisibility(remarks == null || remarks.isEmpty() ? View.GONE : View.VISIBLE);
                        // acctype 1 is WeChat, 2 Alipay, 3 a bank card; the account itself is in acctypeValue.
                        int acctype = data.getIntValue("acctype");
                        // A missing acctype reads as 0 and hides the account row; any value other
                        // than 1 or 2 is labelled as a bank card.
                        AcctypeLy.setVisibility(acctype == 0 ? View.GONE : View.VISIBLE);
                        AcctypeTvHint.setText(acctype == 1 ? "提现到微信" : acctype == 2 ? "提现到支付宝" : "提现到银行卡");
                        AcctypeTv.setText(data.getString("acctypeValue"));
                        // The fee row appears only when cashFee is present, but all three fee
                        // texts are set regardless, with absent values shown as zero.
                        llCashFee.setVisibility(data.containsKey("cashFee") ? View.VISIBLE : View.GONE);
                        tvCashFee.setText("¥" + String.format("%.2f", data.getDoubleValue("cashFee")));
                        // The rate is printed as the raw double plus a percent sign, so 0.6 shows
                        // as 0.6% with no rounding.
                        tvCashRate.setText(data.getDoubleValue("cashRate") + "%");
                        tvCashRateFee.setText("¥" + String.format("%.2f", data.getDoubleValue("cashRateFee")));
                        // Null becomes an empty string so the isEmpty check in clickView never
                        // meets null.
                        mServicePhone = data.getString("servicePhone") == null ? "" : data.getString("servicePhone");
                        // Clearing first keeps repeated responses from stacking lines; after this
                        // the list holds exactly two entries, the submission and the current
                        // status.
                        mProgress.clear();
                        mProgress.add("提交申请  " + time(data.getLong("createtime")));
                        if (data.getLong("handletime") != null) {
                            // With a handle time, the status line carries it: status 1 with a
                            // handletime gives the status label, two spaces, then the formatted
                            // time.
                            mProgress.add(statusText + "  " + time(data.getLong("handletime")));
                        } else {
                            mProgress.add(statusText);
                        }
                        mProgressAdapter.notifyDataSetChanged();
                    }
                });
    }
}
