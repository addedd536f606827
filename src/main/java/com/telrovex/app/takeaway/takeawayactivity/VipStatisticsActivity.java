/*
 * Builds one VipStatisticsFragment page per title and binds the pages to a ViewPager and its
 * SlidingTabLayout. Every page gets the caller's "type" extra as text and the query time "0". The
 * third argument is true only for the first page, "余额增加". The back arrow is wired here in
 * initData, which is why initEvent stays empty.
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
import com.telrovex.app.takeaway.takeawayfragment.VipStatisticsFragment;

import java.util.ArrayList;

/**
 * 会员统计：会员余额增加和减少两页，按调用方传来的用户类型（"type"）查询全部时间（queryTime "0"）。
 */
public class VipStatisticsActivity extends BaseActivity {
    private final String[] mTitles = {"余额增加", "余额减少"};

    @Override
    protected int initView() {
        return R.layout.activity_vip_statistics;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_activity_actionbar_title)).setText("会员统计");
        findViewById(R.id.iv_activity_actionbar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A missing "type" extra becomes "0".
        String userType = String.valueOf(getIntent().getIntExtra("type", 0));
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            VipStatisticsFragment fragment = new VipStatisticsFragment();
            // i == 0 marks the increase page. The fragment list is built in the same order as
            // mTitles, and both the adapter and the tab layout receive that array.
            fragment.newInstance(userType, "0", i == 0);
            fragments.add(fragment);
        }
        ViewPager pager = findViewById(R.id.vp_vip_statistics);
        pager.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(), mTitles, fragments));
        ((SlidingTabLayout) findViewById(R.id.tab_vip_statistics)).setViewPager(pager, mTitles);
    }

    @Override
    protected void initEvent() {
    }
}
