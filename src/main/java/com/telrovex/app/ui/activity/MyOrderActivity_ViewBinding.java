/*
 * Binds a MyOrderActivity's two action-bar texts into its fields, along with the all row, three
 * numbered tab rows with their labels and underline views, the order RecyclerView and the
 * SmartRefreshLayout. Seven views get a debounced click listener that forwards to the single
 * clickView method, so clickView has to tell them apart by the view it receives. Views are looked
 * up in source, and any missing or wrongly typed id throws during construction. unbind nulls every
 * bound field, then detaches and forgets each stored listener view; calling it twice throws.
 */
package com.telrovex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrovex.app.R;

public class MyOrderActivity_ViewBinding implements Unbinder
{

	private MyOrderActivity target;

	@UiThread
	public MyOrderActivity_ViewBinding(MyOrderActivity target)
	{
		// Uses the decor view as the search root, so this must run after setContentView.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source)
	{
		this.target = target;

		// The left action-bar text is both a field and a click target, so it is found once, cast
		// for the field, and kept in view2131299310 so unbind can remove its listener.
		View view = Utils.findRequiredView(source, R.id.tv_activity_order_actionbar_left, "field 'mTvActionbarLeft' and method 'clickView'");
		target.mTvActionbarLeft = Utils.castView(view, R.id.tv_activity_order_actionbar_left, "field 'mTvActionbarLeft'", TextView.class);
		view2131299310 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.clickView(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_activity_order_actionbar_right, "field 'mTvActionbarRight' and method 'clickView'");
		target.mTvActionbarRight = Utils.castView(view, R.id.tv_activity_order_actionbar_right, "field 'mTvActionbarRight'", TextView.class);
		view2131299311 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.clickView(p0);
			}
		});
		target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_myorder_top, "field 'mLlTop'", LinearLayout.class);
		target.mTvAll = Utils.findRequiredViewAsType(source, R.id.tv_myorder_all, "field 'mTvAll'", TextView.class);
		// The underline views are bound as plain View with no cast, so any view type is accepted
		// for these ids.
		target.mViewAll = Utils.findRequiredView(source, R.id.view_myorder_all, "field 'mViewAll'");
		target.mTvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_myorder_tab1, "field 'mTvTab1'", TextView.class);
		target.mViewTab1 = Utils.findRequiredView(source, R.id.view_myorder_tab1, "field 'mViewTab1'");
		target.mTvTab2 = Utils.findRequiredViewAsType(source, R.id.tv_myorder_tab2, "field 'mTvTab2'", TextView.class);
		target.mViewTab2 = Utils.findRequiredView(source, R.id.view_myorder_tab2, "field 'mViewTab2'");
		target.mTvTab3 = Utils.findRequiredViewAsType(source, R.id.tv_myorder_tab3, "field 'mTvTab3'", TextView.class);
		target.mViewTab3 = Utils.findRequiredView(source, R.id.view_myorder_tab3, "field 'mViewTab3'");
		target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_myorder_list, "field 'mRvList'", RecyclerView.class);
		target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_myorder_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
		// This icon is not stored on the activity; only the listener view field keeps it, for
		// unbind.
		view = Utils.findRequiredView(source, R.id.iv_activity_order_actionbar_left, "method 'clickView'");
		view2131297342 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.clickView(p0);
			}
		});
		// The all row and the three tab rows share one handler, so a click anywhere on a row, not
		// just on its label, reaches clickView.
		view = Utils.findRequiredView(source, R.id.ll_myorder_all, "method 'clickView'");
		view2131297843 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.clickView(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_myorder_tab1, "method 'clickView'");
		view2131297844 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.clickView(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_myorder_tab2, "method 'clickView'");
		view2131297845 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.clickView(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_myorder_tab3, "method 'clickView'");
		view2131297846 = view;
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
		MyOrderActivity target = this.target;
		// Guards against a double release: after the first unbind, target is null and this throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTvActionbarLeft = null;
		target.mTvActionbarRight = null;
		target.mLlTop = null;
		target.mTvAll = null;
		target.mViewAll = null;
		target.mTvTab1 = null;
		target.mViewTab1 = null;
		target.mTvTab2 = null;
		target.mViewTab2 = null;
		target.mTvTab3 = null;
		target.mViewTab3 = null;
		target.mRvList = null;
		target.mSrlRefresh = null;

		// Removing each listener drops the anonymous listener's reference to the activity, which
		// the still-living view would otherwise keep.
		view2131299310.setOnClickListener(null);
		view2131299310 = null;
		view2131299311.setOnClickListener(null);
		view2131299311 = null;
		view2131297342.setOnClickListener(null);
		view2131297342 = null;
		view2131297843.setOnClickListener(null);
		view2131297843 = null;
		view2131297844.setOnClickListener(null);
		view2131297844 = null;
		view2131297845.setOnClickListener(null);
		view2131297845 = null;
		view2131297846.setOnClickListener(null);
		view2131297846 = null;
	}

	/**
	 * Each field holds a view that had a listener attached and is kept only so unbind can clear
	 * it.
	 */
	private View view2131299310;
	private View view2131299311;
	private View view2131297342;
	private View view2131297843;
	private View view2131297844;
	private View view2131297845;
	private View view2131297846;
}
