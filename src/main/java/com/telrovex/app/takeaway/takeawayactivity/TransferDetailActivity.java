/*
 * Sends points from the logged-in user to a recipient, who is picked either through a "seller"
 * Seller extra or a "result" TransferQrcode extra. initData fills the header from that extra and
 * records the recipient id. It reads the sender id and point balance from preferences, and starts
 * a user-info request that sets myPayPwd. The transfer button checks in turn: login, pay password
 * set, amount, balance and user type, then opens a password dialog. Typing six characters hashes
 * the password with StringToMd5Util and posts the transfer, and the server code picks the next
 * step.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.other.BindEventBus;
import com.telrovex.app.other.MyTextWatcher;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.takeaway.takeawaymodel.Seller;
import com.telrovex.app.takeaway.takeawaymodel.TransferQrcode;
import com.telrovex.app.util.EventBusUtil;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.StringToMd5Util;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.InputPasswordDialog2;
import com.telrovex.app.view.PasswordEditText;
import com.telrovex.app.view.TipDialog;
import com.telrovex.app.view.WarningDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

@BindEventBus
public class TransferDetailActivity extends BaseActivity {
    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;
    @BindView(R.id.civ_transferdetail_icon)
    CircleImageView mCivIcon;
    @BindView(R.id.tv_transferdetail_username)
    TextView mTvUsername;
    @BindView(R.id.et_transferdetail_coupon)
    EditText mEtCoupon;
    @BindView(R.id.myconp)
    TextView myConp;
    @BindView(R.id.pushall)
    TextView pushAll;
    /**
     * Recipient id sent as toUserId; taken from Seller.getId() as a string, or from
     * TransferQrcode.getUserId().
     */
    private String mToUserId;
    /**
     * Sender id from preference "ui"; empty means logged out, which sends the transfer button to
     * NewLoginActivity and leaves mFromCoupon at 0. onEventBusCome can replace it.
     */
    private String mFormUserId = "";

    /**
     * Last six-character password typed into the dialog, kept before hashing.
     */
    private String mPayPassword;
    /**
     * Point balance parsed from preference "i"; it is the upper limit checked against the typed
     * amount and the value the pushall button copies in.
     */
    private int mFromCoupon;
    /**
     * Filled asynchronously by getUserCenter from "paypwd"; stays empty until that reply arrives,
     * so a tap before then shows warning dialog type 10.
     */
    private String myPayPwd = "";
    /**
     * Recipient true name, or "" when null; shown in the password dialog after "转给".
     */
    private String name = "";

    @Override
    protected int initView() {
        return R.layout.activity_transferdetail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            // A "seller" extra wins; otherwise a "result" extra must be present, since its getters
            // are called without a null check.
            if (intent.hasExtra("seller")) {
                Seller seller = intent.getParcelableExtra("seller");
                name = seller.getTrueName() == null ? "" : seller.getTrueName();
                mTvTitle.setText(seller.getTrueName() == null ? "" : seller.getTrueName());
                mTvUsername.setText(seller.getUserName() == null ? "" : seller.getUserName());
                mToUserId = String.valueOf(seller.getId());
                // A null image path falls back to the app logo drawable; the QR branch below has
                // no such fallback.
                if (seller.getAcImgPath() != null) {
                    Glide.with(this)
                            .load(seller.getAcImgPath())
                            .into(mCivIcon);
                } else {
                    Glide.with(this)
                            .load(getResources().getDrawable(R.drawable.logo))
                            .into(mCivIcon);
                }
            } else {
                TransferQrcode result = intent.getParcelableExtra("result");
                name = result.getTrueName() == null ? "" : result.getTrueName();
                mTvTitle.setText(result.getTrueName() == null ? "" : result.getTrueName());
                mTvUsername.setText(result.getUserName() == null ? "" : result.getUserName());
                mToUserId = result.getUserId();
                String headImg = result.getHeadImg();
                Glide.with(this)
                        .load(headImg)
                        .into(mCivIcon);
            }
            // Cached user JSON under "u" supplies the id for getUserCenter; the request returns
            // later, so myPayPwd is still empty when initData ends.
            UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
            if (userInfo != null) {
                getUserCenter(userInfo.getId() + "");
            }
        }
        mFormUserId = (String) PreferencesUtil.getString("ui", true);
        if (!mFormUserId.isEmpty()) {
            // The "i" preference must hold an int string, or Integer.parseInt throws here.
            mFromCoupon = Integer.parseInt(PreferencesUtil.getString("i", true));
        }

        // Shows 0 when no sender id was stored, because mFromCoupon keeps its default.
        myConp.setText("剩余积分:" + mFromCoupon);
    }

    @Override
    protected void initEvent() {
    }

    @OnClick({R.id.iv_activity_actionbar_left, R.id.pushall, R.id.tv_transferdetail_transfer})
    public
    @Nullable
    void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.pushall:
                // Fills the amount field with the whole balance, e.g. 50 gives "50".
                mEtCoupon.setText(mFromCoupon + "");
                break;
            case R.id.tv_transferdetail_transfer:
                // Checks run in order: login, pay password set, amount non-empty and nonzero,
                // amount not above balance, user type. For example, with balance 50, "80" shows
                // the insufficient-balance toast, while "30" for user type 1 opens the password
                // dialog.
                String amount = mEtCoupon.getText().toString();
                if (mFormUserId.isEmpty()) {
                    startActivity(NewLoginActivity.class);
                } else {
                    if (myPayPwd.equals("")) {
                        showWarningDialog(10);
                        return;
                    }
                    // The text must parse as an int; "" and "0" both give the enter-amount toast.
                    if (amount.isEmpty() || Integer.parseInt(amount) == 0) {
                        ToastUtil.showShort("请输入转账积分数量！");
                    } else {
                        if (Integer.parseInt(amount) > mFromCoupon) {
                            ToastUtil.showShort("您的积分余额不足！");
                            return;
                        }
                        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
                        // User types 3 and 4 are refused; every other type goes on to the password
                        // dialog.
                        if (userInfo.getUserType() != 3 && userInfo.getUserType() != 4) {
                            showInputPasswordDialog(mFormUserId, mToUserId, amount);
                        } else {
                            ToastUtil.showShort("当前用户等级不支持转积分！");
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Type 10 is shown when no pay password is set; the right button opens ModifyWordActivity and
     * the left only dismisses.
     */
    private void showWarningDialog(int type) {
        WarningDialog warningDialog = new WarningDialog(this, type);
        warningDialog.show();
        warningDialog.setOnLeftOrRightClickListener(new WarningDialog.OnLeftOrRightClickListener() {
            @Override
            public void onLeftClick() {
                warningDialog.dismiss();
            }

            @Override
            public void onRightClick() {
                warningDialog.dismiss();
                startActivity(new Intent(TransferDetailActivity.this, ModifyWordActivity.class));
            }
        });
    }

    /**
     * Shown after server code 501, with the buttons the other way round from showWarningDialog:
     * left opens ModifyWordActivity, right reopens the password dialog with the same ids and
     * amount.
     */
    private void showWarningDialog2(int type, String mFormUserId, String mToUserId, String amount) {
        WarningDialog warningDialog = new WarningDialog(this, type);
        warningDialog.show();
        warningDialog.setOnLeftOrRightClickListener(new WarningDialog.OnLeftOrRightClickListener() {
            @Override
            public void onLeftClick() {
                warningDialog.dismiss();
                startActivity(new Intent(TransferDetailActivity.this, ModifyWordActivity.class));
            }

            @Override
            public void onRightClick() {
                warningDialog.dismiss();
                showInputPasswordDialog(mFormUserId, mToUserId, amount);
            }
        });
    }

    /**
     * Posts the transfer form with type 2, the amount as "integral" and the already hashed
     * password as "payPwd". tag(this) ties the request to this activity in OkGo.
     */
    private void UserTransfer(String formUserId, String toUserId, final String amount, String password,
                              final InputPasswordDialog2 inputPasswordDialog) {

        OkGo.<JSONObject>post(UrlUtil.getUserTransferInfoURL())
                .tag(this)
                .params("userId", formUserId)
                .params("toUserId", toUserId)
                .params("type", 2)
                .params("integral", amount)
                .params("payPwd", password)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        try {
                            JSONObject body = response.body();
                            // 200 posts MessageEvent 1120665, opens SetResultActivity2 and
                            // finishes. 501 dismisses the password dialog and shows warning type
                            // 11 plus the server message. Any other code shows the message in a
                            // TipDialog.
                            if (body.getInteger("code") == 200) {
                                ToastUtil.showShort("转账成功！");
                                EventBusUtil.post(new MessageEvent(1120665));
                                startActivity(new Intent(TransferDetailActivity.this, SetResultActivity2.class));
                                finish();
                            }
                            else if (body.getInteger("code") == 501) {
                                inputPasswordDialog.dismiss();
                                showWarningDialog2(11, mFormUserId, mToUserId, amount);
                                ToastUtil.showShort(body.getString("message"));
                            }else {
                                inputPasswordDialog.dismiss();
                                new TipDialog(TransferDetailActivity.this, body.getString("message")).show();
                            }
                            body.clear();
                        } catch (Exception e) {
                            ToastUtil.showShort("数据解析异常");
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent event) {
        // Event 1118754 carries the new sender id as data; the balance is then read again from
        // preference "i".
        if (event.getCode() == 1118754) {
            mFormUserId = String.valueOf(event.getData());
            mFromCoupon = Integer.parseInt(PreferencesUtil.getString("i", true));
        }
    }

    private void showInputPasswordDialog(final String mFormUserId, final String mToUserId, final String amount) {
        // A new dialog is built for each call, and outside taps cannot cancel it, so only its own
        // buttons or a server reply close it.
        final InputPasswordDialog2 inputPasswordDialog = new InputPasswordDialog2(this, amount);
        inputPasswordDialog.setCanceledOnTouchOutside(false);
        inputPasswordDialog.show();
        View createView = inputPasswordDialog.getCreateView();
        final PasswordEditText petPassword = createView.findViewById(R.id.pet_input_dialog_password);
        TextView tv = createView.findViewById(R.id.toname);
        tv.setText("转给" + name);
        // Runs on every text change, so each time the field reaches exactly six characters, for
        // example after deleting and retyping the last digit, another transfer request is sent.
        petPassword.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String payPassword = petPassword.getText().toString();
                if (payPassword.length() == 6) {
                    mPayPassword = payPassword;
                    try {
                        // Exceptions from hashing or sending are caught so the keyboard below is
                        // still hidden.
                        UserTransfer(mFormUserId, mToUserId, amount, StringToMd5Util.stringToMD5(mPayPassword), inputPasswordDialog);
                    } catch (Exception e) {

                    }
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(petPassword.getWindowToken(), 0);
                }
            }
        });
        // Close and left dismiss the dialog. Forget dismisses it and opens ModifyWordActivity with
        // boolean "type" set to false.
        inputPasswordDialog.setOnClickViewListener(new InputPasswordDialog2.OnClickViewListener() {
            @Override
            public void onCloseClick() {
                inputPasswordDialog.dismiss();
            }

            @Override
            public void onForgetClick() {
                inputPasswordDialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putBoolean("type", false);
                startActivity(ModifyWordActivity.class, bundle);
            }

            @Override
            public void onLeftClick() {
                inputPasswordDialog.dismiss();
            }

            // Sending happens only in the text watcher above; this button dismisses the dialog
            // and, when the field is empty, shows a tip.
            @Override
            public void onRightClick() {
                inputPasswordDialog.dismiss();
                String payPassword = petPassword.getText().toString();
                if (payPassword.isEmpty()) {
                    new TipDialog(TransferDetailActivity.this, "请输入支付密码！").show();
                    return;
                }

            }
        });
    }

    /**
     * Fetches the user's profile and stores its "paypwd" in myPayPwd, which clickView checks
     * before allowing a transfer.
     */
    private void getUserCenter(final String id) {
        OkGo.<JSONObject>get(UrlUtil.getUserInfoURL())
                .tag(this)
                .params("userId", id)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        try {
                            JSONObject body = response.body();
                            if (body.getInteger("code") == 200) {
                                // The "data" field is a JSON string, so it is parsed a second time
                                // into an object.
                                body = (JSONObject) (JSON.parse(body.getString("data")));
                                // A null or empty "paypwd" both leave myPayPwd as "", so either
                                // case makes the transfer button show warning type 10.
                                if (body.getString("paypwd") == null) {
                                    myPayPwd = "";
                                } else {
                                    if (body.getString("paypwd").equals("")) {
                                        myPayPwd = "";
                                    } else {
                                        myPayPwd = body.getString("paypwd");
                                    }
                                }
                            } else {
                                // A non-200 code only shows the server message; myPayPwd keeps its
                                // current value.
                                ToastUtil.showShort(body.getString("message"));
                            }
                            body.clear();
                        } catch (Exception e) {
                            ToastUtil.showShort("数据解析异常");
                        }
                    }

                    // Errors are left to JsonObjectCallback's own handling, so myPayPwd stays
                    // unchanged.
                    @Override
                    public void onError(Response<JSONObject> response) {
                        super.onError(response);
                    }
                });
    }
}
