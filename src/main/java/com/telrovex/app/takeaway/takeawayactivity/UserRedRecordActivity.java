/*
 * Hosts UseRedRecodeFragment under a title bar. initData sets the title and adds the fragment to
 * fl_user_red_record, and initEvent makes the back arrow close the screen.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.takeaway.takeawayfragment.UseRedRecodeFragment;

/**
 * 红包使用记录: shows UseRedRecodeFragment (time menu and records) under the title bar.
 */
public class UserRedRecordActivity extends BaseActivity {

    @Override
    protected int initView() {
        return R.layout.act_user_red_record;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_activity_actionbar_title)).setText("红包使用记录");
        // After recreation the fragment manager restores the earlier fragment by itself, so adding
        // one only on a fresh start avoids stacking a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_user_red_record, new UseRedRecodeFragment())
                    .commit();
        }
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.iv_activity_actionbar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
