/*
 * Reads the returnId from the return request's JSON extra, checks that both courier fields are
 * filled, and posts them to the return request joined by a space. A 200 reply shows a toast,
 * returns RESULT_OK to the caller and closes the page; any other reply shows the server's message
 * and keeps the page open.
 */
package com.telrovex.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;

/**
 * 填写物流信息: the user gives the courier and waybill of the goods sent back for a return or
 * exchange ("mrderReturnInfo", the return request's JSON with its returnId). The text is saved as
 * the request's userShipRemark; a saved entry ends with RESULT_OK.
 */
public class ReturnLogisticsActivity extends BaseActivity implements View.OnClickListener {
    private EditText mEtCompany;
    private EditText mEtNumber;
    /**
     * Stays null when the extra is missing or holds no returnId.
     */
    private String mReturnId;

    @Override
    protected int initView() {
        return R.layout.activity_return_logistics;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_activity_actionbar_title)).setText("填写物流信息");
        mEtCompany = findViewById(R.id.et_returnlogistics_company);
        mEtNumber = findViewById(R.id.et_returnlogistics_no);
        // fastjson returns null for a null string, so a missing extra leaves mReturnId unset
        // instead of failing here.
        JSONObject info = JSON.parseObject(getIntent().getStringExtra("mrderReturnInfo"));
        if (info != null) {
            mReturnId = info.getString("returnId");
        }
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.iv_activity_actionbar_left).setOnClickListener(this);
        findViewById(R.id.tv_returnlogistics_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.tv_returnlogistics_submit:
                String company = mEtCompany.getText().toString().trim();
                String number = mEtNumber.getText().toString().trim();
                // The company is checked before the number, so when both are empty only the
                // company toast shows.
                if (company.equals("")) {
                    ToastUtil.showShort("请输入快递公司");
                    return;
                }
                if (number.equals("")) {
                    ToastUtil.showShort("请输入快递单号");
                    return;
                }
                // Both values go into one remark, so company "ABC Express" and number "12345" are
                // sent as "ABC Express 12345".
                save(company + " " + number);
                break;
        }
    }

    private void save(String shipRemark) {
        OkGo.<JSONObject>post(UrlUtil.modifyOrderReturnInfo())
                .tag(this)
                .params("returnId", mReturnId)
                .params("userShipRemark", shipRemark)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        if (body.containsKey("code") && body.getInteger("code") == 200) {
                            ToastUtil.showShort("提交成功");
                            // RESULT_OK tells the opening screen that the remark was saved;
                            // leaving with the back arrow sets no such result.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                    }
                });
    }
}
