/*
 * Shows a store's coupons as a three-tab pager. initData sets the action bar texts, builds one
 * CouponStoreFragment per tab title, feeds them to a ViewPager through BaseFragmentAdapter and
 * links the SlidingTabLayout to that pager. Taps on the back icon close the screen, and taps on
 * the right-hand text open StoreCouponCenterActivity.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.takeaway.statisticalfragment.CouponStoreFragment;
import com.telrovex.app.takeaway.takeawayadapter.BaseFragmentAdapter;

import java.util.ArrayList;

public class MyStoreCouponActivity extends BaseActivity {

    /**
     * Tab titles. Their order must match the order of the fragments list and the indices 0, 1 and
     * 2 handed to setSelect, because the adapter and the tab strip both read this array.
     */
    private String[] title = {"未使用", "已使用", "已过期"};
    /**
     * Filled in initData in tab order, so fragments.get(i) is the page shown under title[i].
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.incomeSliding)
    SlidingTabLayout incomeSliding;
    @BindView(R.id.incomeViewPager)
    ViewPager incomeViewPager;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mRight;

    private CouponStoreFragment mCouponStoreFragment1;
    private CouponStoreFragment mCouponStoreFragment2;
    private CouponStoreFragment mCouponStoreFragment3;
    BaseFragmentAdapter mBaseFragmentAdapter;

    @Override
    protected int initView() {
        return R.layout.activity_my_store_coupon;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The bound views are used straight away, so the binding must already have set them when
        // this runs, or these calls throw NullPointerException.
        mTvTitle.setText("商家优惠券");
        mRight.setText("购券中心");
        mRight.setTextColor(Color.parseColor("#AF31AF"));


        mCouponStoreFragment1 = new CouponStoreFragment();
        mCouponStoreFragment2 = new CouponStoreFragment();
        mCouponStoreFragment3 = new CouponStoreFragment();

        fragments.add(mCouponStoreFragment1);
        fragments.add(mCouponStoreFragment2);
        fragments.add(mCouponStoreFragment3);
        mBaseFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), title, fragments);
        incomeViewPager.setAdapter(mBaseFragmentAdapter);
        // A limit of 6 is larger than the three pages, so every fragment stays attached while the
        // user swipes between tabs.
        incomeViewPager.setOffscreenPageLimit(6);
        incomeSliding.setViewPager(incomeViewPager, title);

        // Each fragment gets the index of its own tab. For example, mCouponStoreFragment2 sits at
        // position 1 and so gets 1, which pairs it with title[1].
        mCouponStoreFragment1.setSelect(0);
        mCouponStoreFragment2.setSelect(1);
        mCouponStoreFragment3.setSelect(2);
    }

    @Override
    protected void initEvent() {
    }

    /**
     * Both bound views arrive here. Any other id falls through the switch and does nothing.
     */
    @OnClick({R.id.iv_activity_actionbar_left, R.id.tv_right})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.tv_right:
                startActivity(StoreCouponCenterActivity.class);
                break;
        }
    }
}
