/*
 * Collects a reason for closing the user's account and sends it to the server. The stored user
 * record gives the user id, and five icon/label pairs act as one single-choice group that sets a
 * numeric reason type. The submit button checks that the typed reason is not blank and has at
 * least 10 characters before posting the user id, type and text. On a 200 reply the screen
 * broadcasts a MessageEvent and closes; any other reply shows the server message.
 */
package com.telrovex.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.other.BindEventBus;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayactivity.ModifyWordActivity2;
import com.telrovex.app.util.EventBusUtil;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class AccountCancellationReasonActivity extends BaseActivity {

    @BindView(R.id.tv_activity_actionbar_center)
    TextView mTvTitle;

    @BindView(R.id.message)
    EditText message;

    /**
     * The five images act as one radio group: every selection branch below sets exactly one of
     * them to icon_check and the other four to icon_uncheck.
     */
    @BindView(R.id.check1)
    ImageView check1;
    @BindView(R.id.check2)
    ImageView check2;
    @BindView(R.id.check3)
    ImageView check3;
    @BindView(R.id.check4)
    ImageView check4;
    @BindView(R.id.check5)
    ImageView check5;

    /**
     * Filled in initData from the stored user record, and stays null when no user object is parsed
     * from it.
     */
    private String mUserId;

    @Override
    protected int initView() {
        return R.layout.activity_accountcancellationreason;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("账户注销");
        // Reads the user as JSON stored in preferences under key "u"; the null check covers a null
        // parse result.
        UserInfo result = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        if (result != null) {
            // Concatenating with "" turns the id into its string form, so an id of 42 becomes
            // "42".
            mUserId = result.getId() + "";
        }
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Each reason has both an icon and a text label, and both ids are listed, so tapping either
     * one lands in the same case.
     */
    @OnClick({R.id.iv_activity_actionbar_left, R.id.delectReport, R.id.check1, R.id.check2, R.id.check3, R.id.check4, R.id.check5, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5,R.id.bindPhone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.check1:
            case R.id.tv1:
                check1.setImageResource(R.drawable.icon_check);
                check2.setImageResource(R.drawable.icon_uncheck);
                check3.setImageResource(R.drawable.icon_uncheck);
                check4.setImageResource(R.drawable.icon_uncheck);
                check5.setImageResource(R.drawable.icon_uncheck);
                // mtype records the chosen reason as a number from 1 to 5 and is later sent as the
                // cancellation type.
                mtype = 1;
                break;
            case R.id.check2:
            case R.id.tv2:
                check2.setImageResource(R.drawable.icon_check);
                check1.setImageResource(R.drawable.icon_uncheck);
                check3.setImageResource(R.drawable.icon_uncheck);
                check4.setImageResource(R.drawable.icon_uncheck);
                check5.setImageResource(R.drawable.icon_uncheck);
                mtype = 2;
                break;
            case R.id.check3:
            case R.id.tv3:
                check3.setImageResource(R.drawable.icon_check);
                check2.setImageResource(R.drawable.icon_uncheck);
                check1.setImageResource(R.drawable.icon_uncheck);
                check4.setImageResource(R.drawable.icon_uncheck);
                check5.setImageResource(R.drawable.icon_uncheck);
                mtype = 3;
                break;
            case R.id.check4:
            case R.id.tv4:
                check4.setImageResource(R.drawable.icon_check);
                check2.setImageResource(R.drawable.icon_uncheck);
                check3.setImageResource(R.drawable.icon_uncheck);
                check1.setImageResource(R.drawable.icon_uncheck);
                check5.setImageResource(R.drawable.icon_uncheck);
                mtype = 4;
                break;
            case R.id.check5:
            case R.id.tv5:
                check5.setImageResource(R.drawable.icon_check);
                check2.setImageResource(R.drawable.icon_uncheck);
                check3.setImageResource(R.drawable.icon_uncheck);
                check4.setImageResource(R.drawable.icon_uncheck);
                check1.setImageResource(R.drawable.icon_uncheck);
                mtype = 5;
                break;
            // Validation runs on the trimmed text. Empty text shows one toast, fewer than 10
            // characters shows the length hint, and only longer text is submitted; "  too short "
            // trims to 9 characters and is rejected.
            case R.id.delectReport:
                if (message.getText().toString().trim().equals("")){
                    Toast.makeText(AccountCancellationReasonActivity.this, "请输入您注销账户的原因", Toast.LENGTH_SHORT).show();
                } else if (message.getText().toString().trim().length() < 10){
                    Toast.makeText(AccountCancellationReasonActivity.this, "请输入您注销账户的原因/10-100字", Toast.LENGTH_SHORT).show();
                } else {
                    // If no reason icon was tapped, mtype still holds its default 0 and is sent as
                    // "0".
                    addUserCancellationInfo(mUserId, mtype + "", message.getText().toString().trim());
                }
               break;
            case R.id.bindPhone:
                // Opens ModifyWordActivity2 with no extras and no result expected back.
                startActivity(ModifyWordActivity2.class);
                break;
        }
    }

    /**
     * Defaults to 0 until a reason is picked; it is declared here, below the click handler that
     * writes it.
     */
    private int mtype;

    /**
     * Posts the user id, type and description as form parameters, and tags the request with this
     * activity.
     */
    private void addUserCancellationInfo(String userId, String cancellationType, String cancellationDescribe) {
        OkGo.<JSONObject>post(UrlUtil.addUserCancellationInfo())
                .tag(this)
                .params("userId", userId)
                .params("cancellationType", cancellationType)
                .params("cancellationDescribe", cancellationDescribe)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        try {
                            JSONObject result = response.body();
                            // Only code 200 counts as success, which broadcasts a MessageEvent
                            // with a fixed code and then closes the screen. A body without "code"
                            // throws while unboxing, and the catch shows a generic parse-error
                            // toast.
                            if (result.getInteger("code") == 200) {
                                result = JSON.parseObject(result.getString("data"));
                                EventBusUtil.post(new MessageEvent(1188649));
                                AccountCancellationReasonActivity.this.finish();
                            } else {
                                ToastUtil.showShort(result.getString("message"));
                            }
                            result.clear();
                        } catch (Exception e) {
                            ToastUtil.showShort("数据解析异常");
                        }
                    }
                });
    }

    /**
     * Empty subscriber: it receives MessageEvents on the main thread and takes no action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent msg) {
    }
}
