package com.telrovex.app.inface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.just.agentweb.AgentWeb;
import com.telrovex.app.takeaway.takeawayactivity.FeedbackActivity;

/**
 * JavaScript bridge of the daily sign-in page ("android"): the page's tasks open the app screens
 * that complete them.
 */
public class SignInInfo {
    private AgentWeb agent;
    private Context context;
    private Activity mActivity;

    public SignInInfo(AgentWeb agent, Context context, Activity activity) {
        this.agent = agent;
        this.context = context;
        this.mActivity = activity;
    }

    //去完成反馈任务，完成后签到页收到 1123397 刷新
    @JavascriptInterface
    public void goFeedbackTask(String taskId) {
        // Runs on the WebView's JavaBridge thread, not the main thread. It starts from the
        // activity, so no new-task flag is needed, and taskId is passed on as given, null
        // included.
        mActivity.startActivity(new Intent(mActivity, FeedbackActivity.class).putExtra("taskId", taskId));
    }
}
