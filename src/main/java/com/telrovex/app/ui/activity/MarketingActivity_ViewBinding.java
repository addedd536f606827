/*
 * Routes taps on up to eight views of MarketingActivity to its clickView method and removes those
 * listeners in unbind. Unlike required bindings, each view is optional: if findViewById returns
 * null, that view is skipped and its field stays null. No activity fields are assigned, so unbind
 * only clears the listeners that were actually set, and it throws if called a second time.
 */
package com.telrovex.app.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.telrovex.app.R;

public final class MarketingActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings were already cleared.
     */
    private MarketingActivity target;

    /**
     * Each field holds a view only if it was found, so null means there is no listener to remove.
     */
    private View actionbarLeftView;
    private View marketingView1;
    private View marketingView2;
    private View marketingView3;
    private View marketingView4;
    private View marketingView5;
    private View marketingView6;
    private View marketingView7;

    @UiThread
    public MarketingActivity_ViewBinding(MarketingActivity target) {
        // Searches the window's decor view, so the ids may sit anywhere in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MarketingActivity_ViewBinding(final MarketingActivity target, View source) {
        this.target = target;

        // A missing id is not an error here; the layout can leave out any of these views and the
        // rest still bind.
        View view = source.findViewById(R.id.iv_activity_actionbar_left);
        if (view != null) {
            actionbarLeftView = view;
            // All eight listeners call the same clickView, which has to branch on the clicked
            // view's id. Debouncing keeps a quick double tap from calling it twice.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickView(p0);
                }
            });
        }
        view = source.findViewById(R.id.item_marketing_friend);
        if (view != null) {
            marketingView1 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickView(p0);
                }
            });
        }
        view = source.findViewById(R.id.item_marketing_colleague);
        if (view != null) {
            marketingView2 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickView(p0);
                }
            });
        }
        view = source.findViewById(R.id.item_marketing_shop);
        if (view != null) {
            marketingView3 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickView(p0);
                }
            });
        }
        view = source.findViewById(R.id.item_marketing_card);
        if (view != null) {
            marketingView4 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickView(p0);
                }
            });
        }
        view = source.findViewById(R.id.item_marketing_coupons);
        if (view != null) {
            marketingView5 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickView(p0);
                }
            });
        }
        view = source.findViewById(R.id.item_marketing_reward);
        if (view != null) {
            marketingView6 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickView(p0);
                }
            });
        }
        view = source.findViewById(R.id.item_marketing_shop_car);
        if (view != null) {
            marketingView7 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickView(p0);
                }
            });
        }
    }

    @Override
    public void unbind() {
        MarketingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the cleanup means any second call fails at the check above.
        this.target = null;

        // Each view is checked because the constructor may not have found it; calling
        // setOnClickListener on null would throw NullPointerException.
        if (actionbarLeftView != null) {
            actionbarLeftView.setOnClickListener(null);
            actionbarLeftView = null;
        }
        if (marketingView1 != null) {
            marketingView1.setOnClickListener(null);
            marketingView1 = null;
        }
        if (marketingView2 != null) {
            marketingView2.setOnClickListener(null);
            marketingView2 = null;
        }
        if (marketingView3 != null) {
            marketingView3.setOnClickListener(null);
            marketingView3 = null;
        }
        if (marketingView4 != null) {
            marketingView4.setOnClickListener(null);
            marketingView4 = null;
        }
        if (marketingView5 != null) {
            marketingView5.setOnClickListener(null);
            marketingView5 = null;
        }
        if (marketingView6 != null) {
            marketingView6.setOnClickListener(null);
            marketingView6 = null;
        }
        if (marketingView7 != null) {
            marketingView7.setOnClickListener(null);
            marketingView7 = null;
        }
    }
}
