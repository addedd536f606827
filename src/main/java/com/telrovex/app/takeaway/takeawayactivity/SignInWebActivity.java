/*
 * Hosts the daily sign-in web page in an AgentWeb view and keeps the native title bar in step with
 * it. initData builds the page URL from the stored user id, loads it, and exposes a SignInInfo
 * object to the page's scripts. It also installs a WebViewClient that copies the page title and
 * removes the loading animation once a page finishes. The back arrow and the back key step through
 * the web history before closing; the right icon opens the rules page in HomeWebActivity; an event
 * with code 1123397 reloads the sign-in page.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.just.agentweb.AgentWeb;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.inface.SignInInfo;
import com.telrovex.app.other.BindEventBus;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.UrlUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

@BindEventBus
public class SignInWebActivity extends BaseActivity {
    @BindView(R.id.tv_activity_title)
    TextView mTvTitle;
    @BindView(R.id.iv_activity_actionbar_right)
    ImageView mIvRight;
    @BindView(R.id.new_web)
    LinearLayout  newWeb;

    @BindView(R.id.lottie_likeanim)
    LottieAnimationView                  lottie_likeanim;
    @BindView(R.id.lottie_likeanim_ly)
    LinearLayout lottie_likeanim_ly;
    private AgentWeb mAgentWeb;

    @Override
    protected int initView() {
        return R.layout.act_sign_in;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("签到");
        mIvRight.setImageResource(R.drawable.sign_icon_question_pull);
        mIvRight.setVisibility(View.VISIBLE);
        // The right action icon is shown and sized to dp_22 in both directions through its
        // existing layout params.
        ViewGroup.LayoutParams layoutParams = mIvRight.getLayoutParams();
        layoutParams.width =  (int) getResources().getDimension(R.dimen.dp_22);
        layoutParams.height = (int) getResources().getDimension(R.dimen.dp_22);
        // The animation covers the screen while loading, until the first page finishes.
        lottie_likeanim.playAnimation();
        String userId= PreferencesUtil.getString("ui", true);
        String mUrl = UrlUtil.getBasicUrl4()+ "daySignIn.html?userId=" + userId;

        Log.e("136","url: "+mUrl);
        Log.e("136","userId: "+userId);

        // -1 is MATCH_PARENT, so the web view fills newWeb in both directions.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(newWeb, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(mUrl);

        Log.e("测试id",mUrl);

        // Scripts on the page reach the SignInInfo object under the name "android".
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new SignInInfo(mAgentWeb, this,this));

        // With this client, the callbacks fire on every page load, including pages reached by
        // links or goBack, so the title always follows the current page.
        mAgentWeb.getWebCreator().getWebView().setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mTvTitle.setText(mAgentWeb.getWebCreator().getWebView().getTitle());
                lottie_likeanim.cancelAnimation();
                lottie_likeanim_ly.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }
        });
    }

    @Override
    protected void initEvent() {

    }

    /**
     * 点击事件
     * @param view v
     */
    @Nullable
    @OnClick({R.id.iv_activity_actionbar_left,R.id.iv_activity_actionbar_right})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                // The back arrow first steps back in the page history; the activity closes only
                // when no earlier page is left.
                if (mAgentWeb.getWebCreator().getWebView().canGoBack()){
                    mAgentWeb.getWebCreator().getWebView().goBack();
                }else {
                    finish();

                }
                break;
            case R.id.iv_activity_actionbar_right:
                // The rules page opens in a separate HomeWebActivity, with its URL and title
                // passed as extras.
                String mUrl = UrlUtil.getBasicUrl4()+"rule_description.html";
                startActivity(new Intent(SignInWebActivity.this, HomeWebActivity.class)
                        .putExtra("url",mUrl).putExtra("title","规则说明"));
                break;
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb sees each key first; if it consumes the key, the activity's default handling is
        // skipped.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        // The web view's life cycle is ended before the activity's own teardown.
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent messageEvent){
        // The null check covers an event that arrives before initData has created mAgentWeb. The
        // URL is rebuilt so that the current stored user id is used. SignInreWardWebActivity posts
        // this code when started with signInShow set.
        if (messageEvent.getCode()==1123397&&mAgentWeb!=null){
            String userId= PreferencesUtil.getString("ui", true);
            String mUrl = UrlUtil.getBasicUrl4()+ "daySignIn.html?userId=" + userId;
            mAgentWeb.getWebCreator().getWebView().loadUrl(mUrl);

        }
    }

}
