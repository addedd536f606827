/*
 * Shows a settings result screen that counts down from three seconds and then closes itself;
 * tapping the back arrow or the finish button closes it at once. initData shows the starting count
 * and schedules the first tick one second later. Each handler tick either finishes at zero or
 * decrements the count, updates the text and schedules the next tick.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;

public class SetResultActivity extends BaseActivity {

    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;
    @BindView(R.id.secondtext)
    TextView secondText;
    @BindView(R.id.firsttitle)
    TextView firstTitle;
    /**
     * Seconds left. The text shows 3, 2, 1, then 0, and the tick after 0 is shown calls finish,
     * about four seconds after the screen opens.
     */
    private int second=3;
    @Override
    protected int initView() {
        return R.layout.activity_setresult;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("设置结果");
        secondText.setText(second+"s"+"后自动返回上一级");
        mHandler.sendEmptyMessageDelayed(0,1000);
    }

    @Override
    protected void initEvent() {

    }
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
         // Zero is checked before decrementing, so the "0s" text stays visible for one full tick
         // before the screen closes.
         if (second==0){
             finish();
         }else {
             --second;
             secondText.setText(second+"s"+"后自动返回上一级");
             mHandler.sendEmptyMessageDelayed(0,1000);
         }
        }
    };
    @OnClick({R.id.iv_activity_actionbar_left, R.id.setfinish})
    public void clickView(View view){
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
            case R.id.setfinish:
                finish();
                break;
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing all pending messages stops a queued tick from calling finish or setting the
        // text after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }
}
