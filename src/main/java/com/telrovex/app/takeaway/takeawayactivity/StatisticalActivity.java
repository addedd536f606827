/*
 * Builds one StatisticalFragment per tab title, passing the tab index 0, 1 or 2. It hands them to
 * a pager and links the tab strip to that pager, so swiping and tapping stay in step. Selecting
 * the third tab, or tapping it again, opens a day picker, and the chosen day is pushed into the
 * third fragment.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.takeaway.takeawayadapter.BaseFragmentAdapter;
import com.telrovex.app.takeaway.takeawayfragment.StatisticalFragment;

import java.util.ArrayList;
import java.util.Date;

/**
 * 营收统计：今日、本月和按日期三页，每页是一个 StatisticalFragment；选中“按日期”时先选日期。
 */
public class StatisticalActivity extends BaseActivity {
    /**
     * initData uses typeTab and staticViewPager directly, so both must already refer to the
     * layout's views when it runs.
     */
    SlidingTabLayout typeTab;
    ViewPager staticViewPager;

    private final String[] mTitles = {"今日", "本月", "按日期"};
    /**
     * Index i holds the fragment for mTitles[i]; showDatePicker relies on index 2 being the date
     * page.
     */
    private final ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int initView() {
        return R.layout.activity_statistical;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_activity_actionbar_title)).setText("营收统计");
        for (int i = 0; i < mTitles.length; i++) {
            mFragments.add(StatisticalFragment.newInstance(i));
        }
        staticViewPager.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(), mTitles, mFragments));
        // With the limit equal to the page count (3), no page is torn down while swiping between
        // them.
        staticViewPager.setOffscreenPageLimit(mTitles.length);
        typeTab.setViewPager(staticViewPager, mTitles);
    }

    @Override
    protected void initEvent() {
        typeTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 2) {
                    showDatePicker();
                }
            }

            @Override
            public void onTabReselect(int position) {
                // Reselecting also opens the picker, so another day can be chosen without leaving
                // the tab.
                if (position == 2) {
                    showDatePicker();
                }
            }
        });
    }

    /** The chosen day is handed to the date page, which loads that day's statistics. */
    private void showDatePicker() {
        // setType's six flags are year, month, day, hour, minute and second, so only a calendar
        // date is offered.
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                ((StatisticalFragment) mFragments.get(2)).getSelectdata(2, StatisticalFragment.ConverToString(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).build().show();
    }

    /**
     * Finishes only for the back arrow's id; any other view is ignored.
     */
    public void clickView(View view) {
        if (view.getId() == R.id.iv_activity_actionbar_left) {
            finish();
        }
    }
}
