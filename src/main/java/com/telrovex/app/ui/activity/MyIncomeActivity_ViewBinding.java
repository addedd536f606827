/*
 * Binds a MyIncomeActivity's title text, right-hand text, CustomSlidingTablayout and ViewPager
 * into its fields, and routes clicks on the right text and the left action-bar icon to its
 * clickView method. Each lookup goes through ButterKnife's Utils, which throws if a view is
 * missing or has the wrong type, so the layout must contain all four ids plus the icon. unbind
 * undoes the constructor's work: it nulls the fields and detaches both listeners, and the binding
 * can be released only once.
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

import com.telrovex.app.R;
import com.telrovex.app.view.CustomSlidingTablayout;

public class MyIncomeActivity_ViewBinding implements Unbinder
{

	private MyIncomeActivity target;

	@UiThread
	public MyIncomeActivity_ViewBinding(MyIncomeActivity target)
	{
		// Searches the window's decor view, so the activity's content view must already be set
		// when this runs.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public MyIncomeActivity_ViewBinding(final MyIncomeActivity target, View source)
	{
		this.target = target;

		target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.toor_title, "field 'mTvTitle'", TextView.class);
		View view = Utils.findRequiredView(source, R.id.tv_main_right, "field 'mTvRight' and method 'clickView'");
		target.mTvRight = Utils.castView(view, R.id.tv_main_right, "field 'mTvRight'", TextView.class);
		view2131299307 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.clickView(p0);
			}
		});
		target.incomeSliding = Utils.findRequiredViewAsType(source, R.id.incomeSliding, "field 'incomeSliding'", CustomSlidingTablayout.class);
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
		MyIncomeActivity target = this.target;
		// A second call finds target null and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTvTitle = null;
		target.mTvRight = null;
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
