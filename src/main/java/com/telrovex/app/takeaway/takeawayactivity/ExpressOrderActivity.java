/*
 * Creates one ExpressOrderFragment per order state and shows them in a ViewPager with a sliding
 * tab strip. mTitles and mStates are parallel arrays, so the tab at index i lists orders with
 * state mStates[i].
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.takeaway.takeawayadapter.BaseFragmentAdapter;
import com.telrovex.app.ui.fragment.ExpressOrderFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The station's express orders in three tabs, all / in progress / done; the tabs send the order
 * states 0, 2 and 3, as the user's own express order tabs do.
 */
public class ExpressOrderActivity extends BaseActivity {
    private final String[] mTitles = {"全部订单", "进行中", "已完成"};
    /**
     * Kept index-aligned with mTitles: 0 for all, 2 for in progress, 3 for done; for example, the
     * tab "进行中" gets state 2.
     */
    private final int[] mStates = {0, 2, 3};

    @Override
    protected int initView() {
        return R.layout.takeaway_activity_express_order;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_activity_actionbar_title)).setText("快递订单");
        List<Fragment> fragments = new ArrayList<>();
        // Fragments are created in mStates order, so adapter page i matches title i for both the
        // pager and the tab strip.
        for (int state : mStates) {
            fragments.add(ExpressOrderFragment.newInstance(state));
        }
        ViewPager pager = findViewById(R.id.vp_express_order);
        pager.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(), mTitles, fragments));
        ((SlidingTabLayout) findViewById(R.id.stl_express_order)).setViewPager(pager, mTitles);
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
