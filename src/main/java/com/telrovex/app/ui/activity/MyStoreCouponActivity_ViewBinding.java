/*
 * Binds a MyStoreCouponActivity's title text, right-hand text, SlidingTabLayout and ViewPager into
 * the fields its initData uses, and forwards clicks on the right text and the back icon to
 * clickView. Utils lookups throw on a missing or wrongly typed view, so a layout lacking any of
 * these ids fails here rather than later with a null field. unbind clears the fields and both
 * listeners; the two private view fields are kept only for that.
 */
package com.telrovex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.telrovex.app.R;

public class MyStoreCouponActivity_ViewBinding implements Unbinder
{

	private MyStoreCouponActivity target;

	@UiThread
	public MyStoreCouponActivity_ViewBinding(MyStoreCouponActivity target)
	{
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public MyStoreCouponActivity_ViewBinding(final MyStoreCouponActivity target, View source)
	{
		this.target = target;

		target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.toor_title, "field 'mTvTitle'", TextView.class);
		// Found once because the same view serves both the mRight field and the click binding.
		View view = Utils.findRequiredView(source, R.id.tv_main_right, "field 'mRight' and method 'clickView'");
		target.mRight = Utils.castView(view, R.id.tv_main_right, "field 'mRight'", TextView.class);
		view2131299307 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.clickView(p0);
			}
		});
		target.incomeSliding = Utils.findRequiredViewAsType(source, R.id.incomeSliding, "field 'incomeSliding'", SlidingTabLayout.class);
		target.incomeViewPager = Utils.findRequiredViewAsType(source, R.id.incomeViewPager, "field 'incomeViewPager'", ViewPager.class);
		view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
		view2131297340 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.clickView(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind()
	{
		MyStoreCouponActivity target = this.target;
		// Unbinding twice throws, since the first call sets target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTvTitle = null;
		target.mRight = null;
		target.incomeSliding = null;
		target.incomeViewPager = null;

		view2131299307.setOnClickListener(null);
		view2131299307 = null;
		view2131297340.setOnClickListener(null);
		view2131297340 = null;
	}

	private View view2131299307;
	private View view2131297340;
}
