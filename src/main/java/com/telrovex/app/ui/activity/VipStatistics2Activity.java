/*
 * Shows a titled page that hosts VipStatisticsFragment for one period and one direction, both
 * taken from the intent extras.
 */
package com.telrovex.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.takeaway.takeawayfragment.VipStatisticsFragment;

/**
 * 社区报表的明细：某一时段（"position" 0 昨日、1 本月、2 上月）的余额增加或减少（"addNumber"）列表。
 */
public class VipStatistics2Activity extends BaseActivity {
    /**
     * Indexed by the "position" extra, so a value outside 0 to 2 throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final String[] PERIODS = {"昨日", "本月", "上月"};

    @Override
    protected int initView() {
        return R.layout.activity_vip_statistics2;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        boolean add = getIntent().getBooleanExtra("addNumber", true);
        int position = getIntent().getIntExtra("position", 0);
        ((TextView) findViewById(R.id.tv_activity_actionbar_title)).setText(PERIODS[position] + (add ? "新增" : "减少"));
        findViewById(R.id.iv_activity_actionbar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // After recreation the fragment manager restores the fragment, so a fragment is added only
        // on first creation.
        if (savedInstanceState == null) {
            VipStatisticsFragment fragment = new VipStatisticsFragment();
            // queryTime "0" is all time, so the periods are sent as 1 to 3.
            fragment.newInstance("0", String.valueOf(position + 1), add);
            // commit is asynchronous, so the fragment is attached later, not when this line
            // returns.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_vip_statistics, fragment).commit();
        }
    }

    @Override
    protected void initEvent() {
    }
}
