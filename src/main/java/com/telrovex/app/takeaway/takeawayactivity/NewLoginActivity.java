/*
 * Sign-in screen that offers WeChat, an SMS code or a password, all gated behind an agreement
 * checkbox drawn as two swapped images. mAgree holds the tick state. The row listener toggles it,
 * and clickView either replays the reminder animation when mAgree is false or starts the chosen
 * sign-in path. The WeChat path only sends an authorisation request. The result comes back as an
 * EventBus event, which opens the phone-binding screen, and a separate success event closes this
 * screen with RESULT_OK.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.other.BindEventBus;
import com.telrovex.app.takeaway.loginactivity.NewGetCodeActivity;
import com.telrovex.app.takeaway.loginactivity.NewGetCodeBindActivity;
import com.telrovex.app.takeaway.loginactivity.PassWordLoginActivity;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.takeaway.takeawaymodel.wxLogin;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录: sign in with WeChat, an SMS code or the password, once the user agreement is ticked.
 * Returns RESULT_OK when the user has signed in.
 */
@BindEventBus
public class NewLoginActivity extends BaseActivity {
    /** Agreement not ticked / ticked. */
    @BindView(R.id.imageA)
    ImageView imageA;
    @BindView(R.id.imageB)
    ImageView imageB;
    /** The agreement row; a tap ticks or unticks it. */
    @BindView(R.id.relayNoTouch)
    RelativeLayout relayNoTouch;
    @BindView(R.id.wcLogin)
    LinearLayout wcLogin;
    @BindView(R.id.phoneLogin)
    LinearLayout phoneLogin;
    /** Hint pointing at the agreement, shown when a way to sign in is chosen without it. */
    @BindView(R.id.lottie_likeanim_ly)
    LinearLayout lottie_likeanim_ly;
    @BindView(R.id.lottie_likeanim)
    LottieAnimationView lottie_likeanim;
    @BindView(R.id.pwdLogin)
    TextView pwdLogin;
    @BindView(R.id.goToAgres)
    TextView goToAgres;

    /**
     * Starts unticked on every launch; only the agreement row's listener changes it.
     */
    private boolean mAgree = false;

    @Override
    protected int initView() {
        return R.layout.activity_new_login;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Shows the unticked image and hides the reminder, matching mAgree = false.
        imageA.setVisibility(View.VISIBLE);
        imageB.setVisibility(View.GONE);
        lottie_likeanim_ly.setVisibility(View.GONE);
    }

    @Override
    protected void initEvent() {
        relayNoTouch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the state and then swaps which of the two images is visible, so exactly
                // one of them shows at any time.
                mAgree = !mAgree;
                imageA.setVisibility(mAgree ? View.GONE : View.VISIBLE);
                imageB.setVisibility(mAgree ? View.VISIBLE : View.GONE);
                // Hides the reminder only on ticking. Unticking leaves it hidden until a sign-in
                // option is tapped again.
                if (mAgree) {
                    lottie_likeanim.cancelAnimation();
                    lottie_likeanim_ly.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.leftFinish, R.id.goToAgres, R.id.wcLogin, R.id.phoneLogin, R.id.pwdLogin})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.leftFinish:
                finish();
                break;
            case R.id.goToAgres:
                startActivity(new Intent(this, WeexWeb3Activity.class).putExtra("title", "用户协议")
                        .putExtra("url", UrlUtil.getBasicUrl4() + "user_agreement.html"));
                break;
            case R.id.wcLogin:
            case R.id.phoneLogin:
            case R.id.pwdLogin:
                // With mAgree false, all three sign-in buttons show the animated hint and a toast
                // and do nothing else.
                if (!mAgree) {
                    lottie_likeanim_ly.setVisibility(View.VISIBLE);
                    lottie_likeanim.playAnimation();
                    ToastUtil.showShort("请先阅读并同意用户协议");
                } else if (view.getId() == R.id.wcLogin) {
                    // The API object is created and registered on each tap, just before use.
                    IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
                    api.registerApp("YOUR_WECHAT_APP_ID");
                    // Without the WeChat client installed, no request is sent and the user only
                    // sees a toast.
                    if (api.isWXAppInstalled()) {
                        SendAuth.Req req = new SendAuth.Req();
                        // Asks for user-info scope; state tags the request as a sign-in so the
                        // response can be matched to it.
                        req.scope = "snsapi_userinfo";
                        req.state = "wx_login";
                        api.sendReq(req);
                    } else {
                        ToastUtil.showShort("您还未安装微信客户端");
                    }
                } else {
                    // The phone button opens the SMS-code screen; the password button is the only
                    // other case that reaches this branch.
                    startActivity(view.getId() == R.id.phoneLogin ? NewGetCodeActivity.class : PassWordLoginActivity.class);
                }
                break;
        }
    }

    /**
     * Events are delivered on the main thread, so the handler can finish the activity and start
     * screens directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent messageEvent) {
        switch (messageEvent.getCode()) {
            // Any sign-in screen posting this code makes this screen return RESULT_OK to its
            // caller and close.
            case 1118754: // signed in on one of the sign-in screens
                setResult(RESULT_OK);
                finish();
                break;
            case 1123073: // WeChat's authorisation code: bind a phone to sign in
                wxLogin data = new wxLogin();
                // The event's payload is stringified, so a null payload becomes the text "null"
                // rather than an empty code.
                data.setCode(String.valueOf(messageEvent.getData()));
                // The code travels inside a serialised wxLogin under the "logindata" extra to the
                // screen that binds a phone number.
                startActivity(new Intent(this, NewGetCodeBindActivity.class).putExtra("logindata", data));
                break;
        }
    }
}
