/*
 * Shows the order-income screen as a pager with one tab, "联盟店订单", holding a single
 * NewInComeFragment. initData styles the right-hand title as an underlined link and builds the
 * fragment list. It then gives the same title array to BaseFragmentAdapter and to the sliding tab
 * bar. Tapping that title opens WeexWeb3Activity on an explanation page, and the back arrow
 * finishes the activity.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.takeaway.statisticalfragment.NewInComeFragment;
import com.telrovex.app.takeaway.takeawayadapter.BaseFragmentAdapter;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.CustomSlidingTablayout;

import java.util.ArrayList;

public class MyIncomeStoreActivity extends BaseActivity {
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mTvRight)
    TextView mTvRight;
    @BindView(R.id.incomeSliding)
    CustomSlidingTablayout incomeSliding;
    @BindView(R.id.incomeViewPager)
    ViewPager incomeViewPager;

    private NewInComeFragment StoreFragment;

    BaseFragmentAdapter mBaseFragmentAdapter;
    /**
     * One title per entry of fragments, in the same order; both the adapter and the tab bar
     * receive this array.
     */
    private String[] title = {"联盟店订单"};
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected int initView() {
        return R.layout.activity_my_income;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("订单收益");
        mTvRight.setText("订单收益说明");
        mTvRight.setTextColor(Color.parseColor("#AF31AF"));
        // setFlags replaces every paint flag with underline alone, so anti-aliasing has to be
        // switched on again afterwards.
        mTvRight.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvRight.getPaint().setAntiAlias(true);


        StoreFragment = new NewInComeFragment();
        fragments.add(StoreFragment);
        setType();

        mBaseFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), title, fragments);
        incomeViewPager.setAdapter(mBaseFragmentAdapter);
        // A limit of 2 is more than the single page needs, so that page is never released while
        // this screen is shown.
        incomeViewPager.setOffscreenPageLimit(2);
        incomeSliding.setViewPager(incomeViewPager, title);
    }

    @Override
    protected void initEvent() {

    }


    public void setType() {
        StoreFragment.newInstance(1);
    }

    @OnClick({R.id.iv_activity_actionbar_left, R.id.mTvRight})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.mTvRight:
                // The page address is the base URL from UrlUtil.getBasicUrl4 followed by the page
                // file name, and the same label is passed as the title.
                startActivity(new Intent(this, WeexWeb3Activity.class)
                        .putExtra("title", "订单收益说明")
                        .putExtra("url", UrlUtil.getBasicUrl4() + "order_profit_explain.html"));
                break;
        }
    }
}
