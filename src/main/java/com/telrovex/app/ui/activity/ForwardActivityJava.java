/*
 * Runs the withdrawal screen. It shows the balance passed in by the caller, lets the user select
 * WeChat as the payout method and enter an amount, checks the amount, and submits it after a
 * password dialog. On start it queries WeChat bind status and fetches a token, which is kept in a
 * field, sent as the submit request's Authorization header, and fetched again after any failed
 * submit. When WeChat is not bound, a row tap starts ModifyWordToPayActivity for result and then
 * sends a WeChat auth request. An EventBus message carrying a code then marks WeChat bound and
 * posts that code to the bind endpoint. A successful submit opens ScheduleActivityJava with a
 * record and finishes both this screen and the balance screen.
 */
package com.telrovex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawayactivity.WithdrawalsRecordActivity;
import com.telrovex.app.takeaway.takeawayactivity.ModifyWordActivity;
import com.telrovex.app.takeaway.takeawayactivity.ModifyWordToPayActivity;
import com.telrovex.app.base.NewBaseActivity;
import com.telrovex.app.takeaway.takeawaymodel.ForwardRecord;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.entity.PutForward;
import com.telrovex.app.other.BindEventBus;
import com.telrovex.app.other.MyTextWatcher;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.util.ActivityManagerUtil;
import com.telrovex.app.util.ForwardUtil;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.utils.Base64;
import com.telrovex.app.view.InputPasswordDialog;
import com.telrovex.app.view.PasswordEditText;
import com.telrovex.app.view.TipDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class ForwardActivityJava extends NewBaseActivity implements View.OnClickListener {

    private TextView tv_activity_actionbar_title;
    private TextView tv_activity_actionbar_right;
    private TextView tv_forward_total;
    private TextView tv_forward_wechat_desc;
    private TextView tv_forward_wechat_binding;
    private EditText et_putforward_money;
    private ImageView iv_forward_wechat;

    /**
     * Available balance from the "money" extra. It caps the amount at submit and fills the field
     * when the all-amount button is tapped.
     */
    private Double mTotal = 0.0d;
    private String mBankId = "";
    private String mUserId = "";
    /**
     * Set to true by the bind-info reply, the bind event or the bind reply. It gates both
     * selecting the payout method and submitting.
     */
    private boolean mBindingWechat = false;
    private IWXAPI mIwxapi;
    /**
     * Set by the dialog's password watcher once six characters are typed, and sent with the
     * withdrawal.
     */
    private String mPayPassword;
    /**
     * Authorization header value from gettoken. It is null until the first reply arrives and is
     * replaced after each failed submit.
     */
    private String token = null;

    @Override
    protected int initView() {
        return R.layout.act_forward;
    }

    @Override
    protected void bindView() {
        tv_activity_actionbar_title = (TextView) $(R.id.tv_activity_actionbar_title);
        tv_activity_actionbar_right = (TextView) $(R.id.tv_activity_actionbar_right);
        tv_forward_total = (TextView) $(R.id.tv_forward_total);
        tv_forward_wechat_binding = (TextView) $(R.id.tv_forward_wechat_binding);
        tv_forward_wechat_desc = (TextView) $(R.id.tv_forward_wechat_desc);
        et_putforward_money = (EditText) $(R.id.et_putforward_money);
        iv_forward_wechat = (ImageView) $(R.id.iv_forward_wechat);

        $(R.id.iv_activity_actionbar_left).setOnClickListener(this);
        $(R.id.tv_activity_actionbar_right).setOnClickListener(this);
        $(R.id.tv_forward_all).setOnClickListener(this);
        $(R.id.ll_forward_wechat).setOnClickListener(this);
        $(R.id.ll_forward_alipay).setOnClickListener(this);
        $(R.id.tv_forward_forward).setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tv_activity_actionbar_title.setText("提现");
        tv_activity_actionbar_right.setText("记录");

        mIwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        mIwxapi.registerApp("YOUR_WECHAT_APP_ID");

        // A missing extra gives 0.0. Any amount that clears the 100 minimum then fails the balance
        // check, so "150" shows the insufficient-balance toast.
        mTotal = getIntent().getDoubleExtra("money", 0.0d);
        // String concatenation prints the double as it is stored, so 250.5 shows as 250.5, not
        // 250.50.
        tv_forward_total.setText("可提现金额 ¥" + mTotal);

        // User id stored under "ui". Submit reads the same key again instead of using this field.
        mUserId= PreferencesUtil.getString("ui", true);
        userBindInfo(mUserId);
        // Fetched at start so the header can be set before the first submit.
        gettoken();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.tv_activity_actionbar_right:
                startActivity(WithdrawalsRecordActivity.class);
                break;
            case R.id.tv_forward_all:
                // "%.2f" uses the default locale, so in a locale with a comma decimal separator
                // the filled text holds a comma, which is read as a point on submit.
                et_putforward_money.setText(new SpannableStringBuilder(String.format("%.2f", mTotal)));
                // Places the cursor after the filled amount.
                et_putforward_money.setSelection(et_putforward_money.getText().length());
                break;
            case R.id.ll_forward_wechat:
                // With WeChat bound, each tap toggles the icon's selected state, which is the
                // payout-method check at submit. Without a binding, the tap starts the bind flow
                // with request code 200.
                if (mBindingWechat){
                    iv_forward_wechat.setSelected(iv_forward_wechat.isSelected() ? false : true);
                }else {
                    startActivityForResult(ModifyWordToPayActivity.class, 200);
                }
                break;
            case R.id.tv_forward_forward:
                String money = et_putforward_money.getText().toString().replace(',', '.');
                // The checks run in order and stop at the first failure: bound, non-empty,
                // numeric, at least 100, not above the balance, method selected.
                if (!mBindingWechat){
                    ToastUtils.showShort("请先绑定提现微信 !");
                }else if (money.isEmpty()){
                    ToastUtils.showShort("请输入提现金额 !");
                }else if (parseAmount(money) == null){
                    ToastUtils.showShort("请输入提现金额 !");
                }else if (Double.valueOf(money) < 100d){
                    ToastUtils.showShort("每次提现金额最少不能小于100元 !");
                }else if (Double.valueOf(money) > mTotal){
                    ToastUtils.showShort("可提现余额不足 !");
                }else if (!iv_forward_wechat.isSelected()){
                    ToastUtils.showShort("请选择提现方式 !");
                }else
                showInputPasswordDialog(mBankId, Double.valueOf(money), PreferencesUtil.getString("ui", true));
                break;
            default:
                break;
        }
    }

    /**
     * Returns null instead of throwing for text that cannot be parsed. Double.valueOf also accepts
     * exponent forms, so "1e3" reads as 1000.
     */
    private Double parseAmount(String money){
        try {
            return Double.valueOf(money);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * 显示输入提现密码对话框
     */
    private void showInputPasswordDialog(String bankId, Double useAmount, String userId){
        if (useAmount >= 100d && useAmount < 10000d){
            double commission = useAmount * 0.001d;
        }
        // Because rate is zero, the dialog shows useAmount to two decimals, so 150.0 appears as
        // "150.00".
        double rate = 0.00d;
        InputPasswordDialog inputPasswordDialog = new InputPasswordDialog(this,
                String.format("%.2f", useAmount - rate));
        // A touch outside the dialog does not dismiss it.
        inputPasswordDialog.setCanceledOnTouchOutside(false);
        inputPasswordDialog.show();
        // The password field is taken from the dialog's view so watchers can be attached to it.
        PasswordEditText petPassword = inputPasswordDialog.getCreateView().findViewById(R.id.pet_input_dialog_password);
        petPassword.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String payPassword = petPassword.getText().toString();
                // At six characters the text is stored in mPayPassword and the keyboard is hidden.
                // Shorter input leaves mPayPassword as it was.
                if (payPassword.length() == 6 && payPassword.length() == 6){
                    mPayPassword = payPassword;

                    // 隐藏软盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(petPassword.getWindowToken(), 0);
                }
            }
        });
        petPassword.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        inputPasswordDialog.setOnClickViewListener(new InputPasswordDialog.OnClickViewListener() {
            @Override
            public void onForgetClick() {
                // Closes the dialog and opens ModifyWordActivity with "type" set to false.
                inputPasswordDialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putBoolean("type", false);
                startActivity(ModifyWordActivity.class, bundle);
            }

            @Override
            public void onLeftClick() {
                inputPasswordDialog.dismiss();
            }

            @Override
            public void onRightClick() {
                // The check reads the field's text, while the value sent is mPayPassword from the
                // watcher above.
                if (!petPassword.getText().toString().isEmpty()){
                    inputPasswordDialog.dismiss();
                    addWithRecordInfo(useAmount, mPayPassword, userId);
                }else {
                    new TipDialog(ForwardActivityJava.this, "请输入支付密码！").show();
                }
            }
        });
    }

    /**
     * 添加提现信息
     * @param useAmount
     */
    private void addWithRecordInfo(double useAmount, String payPassword, String userId){
        // Serializes the amount, the literal "1", the user id and the password to JSON and turns
        // it into bytes with ForwardUtil. The app's Base64 helper then encodes those bytes into
        // the "data" form field.
        String paramsJson = JSON.toJSONString(new PutForward(useAmount, "1", userId, payPassword));
        byte[] old = ForwardUtil.getBytesParams(paramsJson);

        // Sends the current token field as the Authorization header, alongside the "type" value
        // "android".
        OkGo.<JSONObject>post(UrlUtil.getAddWithRecordURL())
                .tag(this)
                .params("data", Base64.encode(old))
                .params("type", "android")
                .headers("Authorization", token)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject responseObject = response.body();
                        // On code 200, the schedule screen opens with a ForwardRecord of the
                        // amount, "2" and the in-progress label. The balance activity and this one
                        // are then finished, so back does not return to them.
                        if (responseObject.getInteger("code") == 200){
                            startActivity(new Intent(ForwardActivityJava.this, ScheduleActivityJava.class)
                                    .putExtra("record", new ForwardRecord(useAmount, "2", "提现中")));
                            ActivityManagerUtil.getInstance().finishActivity(BalanceActivityJava.class);
                            finish();
                        }else {
                            ToastUtils.showShort(responseObject.getString("message"));
                            // A rejected submit fetches a new token, so a retry sends a new
                            // header.
                            gettoken();
                        }
                        responseObject.clear();
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        super.onError(response);
                        // A network or parse error also fetches a new token before the user can
                        // retry.
                        gettoken();
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent<String> messageEvent) {
        // Only code 1123073 is handled. The UI is marked bound at once, and the event's data
        // string is posted as the WeChat code with bindType 0 and isBind 1.
        if (messageEvent.getCode() == 1123073){
            mBindingWechat = true;
            tv_forward_wechat_binding.setVisibility(View.INVISIBLE);
            tv_forward_wechat_desc.setText("提现到微信");

            // 保存微信授权信息
            bindAuthinfo(mUserId, messageEvent.getData(), false, true);
        }
    }

    /**
     * 绑定微信授权信息
     * @param code
     * @param bindType
     * @param isBind
     */
    private void bindAuthinfo(String userId, String code, Boolean bindType, Boolean isBind){
        // On success this version sets the flag and hides the bind prompt whatever isBind is; its
        // only caller here passes true. A non-200 reply shows the server message.
        OkGo.<JSONObject>get(UrlUtil.getAuthBindURL())
                .tag(this)
                .params("userId", userId)
                .params("code", code)
                .params("bindType", bindType ? 1 : 0)
                .params("isBind", isBind ? 1 : 0)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject responseObject = response.body();
                        if (responseObject.getInteger("code") == 200){
                            mBindingWechat = true;
                            tv_forward_wechat_binding.setVisibility(View.INVISIBLE);
                        }else{
                            ToastUtils.showShort(responseObject.getString("message"));
                        }
                        responseObject.clear();
                    }
                });
    }

    /**
     * 查询绑定信息
     */
    private void userBindInfo(String userId){
        // The same bind-status query as on the binding screen. A bound reply hides the bind
        // prompt. An unbound reply shows the prompt and changes the method label to ask for
        // binding.
        OkGo.<JSONObject>get(UrlUtil.getUserBindInfoURL())
                .tag(this)
                .params("userId", userId)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject responseObject = response.body();
                        if (responseObject.getInteger("code") == 200){
                            responseObject = JSON.parseObject(responseObject.getString("data"));
                            // Any wechatIsBind value other than 1 counts as unbound, but
                            // mBindingWechat keeps its current value.
                            if (responseObject.getInteger("wechatIsBind") == 1){
                                mBindingWechat = true;
                                tv_forward_wechat_binding.setVisibility(View.INVISIBLE);
                            }else {
                                tv_forward_wechat_binding.setVisibility(View.VISIBLE);
                                tv_forward_wechat_desc.setText("请先绑定微信");

                            }
                        }
                        responseObject.clear();
                    }
                });
    }

    /**
     * 获取token
     */
    private void gettoken(){
        // Fetches a token without any header. It is called at start and after each failed submit.
        OkGo.<JSONObject>get(UrlUtil.getTokenInfoURL())
                .tag(this)
                .execute(new JsonObjectCallback(this){
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject responseObject = response.body();
                        // fastjson's getInteger returns null for a missing key, so containsKey
                        // runs first to avoid unboxing null. A failed reply keeps the previous
                        // token.
                        if (responseObject.containsKey("code") && responseObject.getInteger("code") == 200){
                            token = responseObject.getString("data");
                        }else {
                            ToastUtils.showShort(responseObject.getString("message"));
                        }
                        responseObject.clear();
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        super.onError(response);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs only when request 200 returns RESULT_OK. If WeChat is installed, the same
        // profile-scope auth request as on the binding screen is sent; otherwise a toast is shown.
        if (resultCode == RESULT_OK && requestCode == 200){
            if (mIwxapi.isWXAppInstalled()){
                SendAuth.Req req = new SendAuth.Req();
                // 应用信息
                req.scope = "snsapi_userinfo";
                req.state = "wx_login";
                // 微信登录
                mIwxapi.sendReq(req);
            }else {
                ToastUtils.showShort("您还未安装微信客户端");
            }
        }
    }

}
