/*
 * Shows the store coupon screen: three CouponStoreFragment pages in a ViewPager under a sliding
 * tab strip titled unused, used and expired, plus a title bar whose right text opens
 * StoreCouponCenterActivity. initData needs the @BindView fields filled before it runs, and it
 * builds the adapter from title and fragments in matching order.
 */
package com.telrovex.app.ui.activity;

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
import com.telrovex.app.takeaway.takeawayactivity.StoreCouponCenterActivity;
import com.telrovex.app.adapter.BaseFragmentAdapter;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.takeaway.statisticalfragment.CouponStoreFragment;

import java.util.ArrayList;

public class MyStoreCouponActivity extends BaseActivity
{

	@BindView(R.id.incomeSliding)
	SlidingTabLayout incomeSliding;
	@BindView(R.id.incomeViewPager)
	ViewPager incomeViewPager;
	BaseFragmentAdapter mBaseFragmentAdapter;
	@BindView(R.id.tv_main_right)
	TextView mRight;
	@BindView(R.id.toor_title)
	TextView mTvTitle;
	private CouponStoreFragment mCouponStoreFragment1;
	private CouponStoreFragment mCouponStoreFragment2;
	private CouponStoreFragment mCouponStoreFragment3;
	/**
	 * Tab labels: index i names the page at fragments index i, so both lists must keep the same
	 * length and order.
	 */
	private String[] title = { "未使用", "已使用", "已过期" };

	private ArrayList<Fragment> fragments = new ArrayList<Fragment>();

	@Override
	protected int initView()
	{
		return R.layout.activity_my_store_coupon;
	}

	@Override
	protected void initData(Bundle savedInstanceState)
	{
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
		// A limit of 6 is above the three pages, so the pager keeps every fragment alive instead
		// of recreating it when the user swipes away.
		incomeViewPager.setOffscreenPageLimit(6);
		incomeSliding.setViewPager(incomeViewPager, title);
		// Each fragment receives its own page index, 0 to 2, matching its place in fragments and
		// title.
		mCouponStoreFragment1.setSelect(0);
		mCouponStoreFragment2.setSelect(1);
		mCouponStoreFragment3.setSelect(2);
	}




	@Override
	protected void initEvent()
	{

	}
	/**
	 * Closes the screen for the back icon and opens the coupon center for the right text.
	 */
	@OnClick({R.id.iv_activity_actionbar_left, R.id.tv_main_right })
	public void clickView(View view)
	{
		switch(view.getId())
		{
			// 	返回
			case R.id.iv_activity_actionbar_left :
				finish();
				break;
			case R.id.tv_main_right :
				startActivity(StoreCouponCenterActivity.class);
				break;
		}
	}

}
