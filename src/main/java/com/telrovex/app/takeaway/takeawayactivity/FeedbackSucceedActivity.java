/*
 * Confirmation screen that shows a reward line only when "rewardDescription" is a non-empty
 * string; a click on any view wired to clickView closes it.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;

/**
 * Thanks the user for the feedback; a feedback task's reward ("rewardDescription") is shown too.
 */
public class FeedbackSucceedActivity extends BaseActivity {

    @Override
    protected int initView() {
        return R.layout.activity_feedback_succeed;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_activity_actionbar_title)).setText("提交成功");
        String reward = getIntent().getStringExtra("rewardDescription");
        TextView tvReward = findViewById(R.id.tv_feedback_reward);
        // A reward of "10积分" shows "获得奖励：10积分"; a null reward leaves the text empty.
        tvReward.setText(reward == null ? "" : "获得奖励：" + reward);
        // An empty string still sets the prefix text, but this check hides the view anyway.
        tvReward.setVisibility(reward == null || reward.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initEvent() {

    }

    /**
     * There is no switch on the id: every view bound here finishes the activity.
     */
    public void clickView(View view) {
        finish();
    }
}
