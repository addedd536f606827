/*
 * Wires a TabMainFragment to the views of an inflated layout and undoes that wiring later. The
 * constructor looks up each view by id inside the given root and stores it in a field of the
 * fragment. For 29 of these views it also attaches a click listener that forwards to the
 * fragment's single clickView method. Each of those clickable views is kept in one of this class's
 * own fields so unbind can detach its listener. The expected order is one construction after the
 * layout exists, then exactly one unbind; a second unbind throws.
 */
package com.telrovex.app.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrovex.app.R;
import com.telrovex.app.view.CustomTextSwitcher;
import com.telrovex.app.view.TipView;
import com.youth.banner.Banner;

import pl.droidsonroids.gif.GifImageView;

/**
 * Implementing Unbinder lets the fragment release every view reference and click listener taken
 * here with one unbind call.
 */
public class TabMainFragment_ViewBinding implements Unbinder {
    /**
     * Also serves as the "still bound" marker: unbind sets it to null, and a later unbind fails on
     * that null.
     */
    private TabMainFragment target;

    /**
     * Each of these 29 fields holds a view that received a click listener. A null value means
     * either the optional view was absent from the layout or unbind has already released it.
     */
    private View view2131299826;
    private View view2131297528;
    private View view2131297531;
    private View view2131297532;
    private View view2131298135;
    private View view2131297404;
    private View view2131297406;
    private View view2131297405;
    private View view2131297543;
    private View view2131297545;
    private View view2131298185;
    private View view2131298186;
    private View view2131298187;
    private View view2131297332;
    private View view2131299285;
    private View view2131299286;
    private View view2131297333;
    private View view2131296535;
    private View view2131298181;
    private View view2131297529;
    private View view2131299825;
    private View view2131297530;
    private View view2131297177;
    private View view2131299822;
    private View view2131299823;
    private View view2131298188;
    private View view2131297987;
    private View view2131297997;
    private View view2131297045;

    /**
     * Must run on the main thread, and source must be the root that contains the fragment's layout
     * ids. Lookups and listener setup happen in the order written, so a missing required view
     * stops everything after it.
     */
    @UiThread
    public TabMainFragment_ViewBinding(final TabMainFragment target, View source) {
        this.target = target;

        // Reused as scratch space for every view that needs both a fragment field and a click
        // listener.
        View view;
        // Optional lookups give null when the id is not under source. They fail only when the id
        // exists but holds a view of another type.
        target.mainTiele = Utils.findOptionalViewAsType(source, R.id.mainTiele, "field 'mainTiele'", LinearLayout.class);
        target.mBnBanner = Utils.findOptionalViewAsType(source, R.id.bn_maintab_banner, "field 'mBnBanner'", Banner.class);
        target.mRvItemList = Utils.findOptionalViewAsType(source, R.id.rv_maintab_item, "field 'mRvItemList'", RecyclerView.class);
        target.rv_today_goods = Utils.findOptionalViewAsType(source, R.id.rv_today_goods, "field 'rv_today_goods'", RecyclerView.class);
        // Optional clickable views are found with findViewById and then passed through castView,
        // which lets null through. For example, if the layout has no tv_maintab_news, mTvNew
        // becomes null. The listener block is skipped, view2131299826 stays null, and unbind later
        // skips it too.
        view = source.findViewById(R.id.tv_maintab_news);
        target.mTvNew = Utils.castView(view, R.id.tv_maintab_news, "field 'mTvNew'", TipView.class);
        if (view != null) {
            view2131299826 = view;
            // DebouncingOnClickListener drops further clicks until a reset posted to the main
            // thread runs. Its enabled flag is shared by all such listeners, so a quick double
            // tap, even across two of these views, reaches clickView only once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // Every listener in this class calls the same method and passes the clicked
                    // view. The fragment must tell the sources apart from that view.
                    target.clickView(p0);
                }
            });
        }
        view = source.findViewById(R.id.iv_maintab_buy);
        target.mIvBuy = Utils.castView(view, R.id.iv_maintab_buy, "field 'mIvBuy'", ImageView.class);
        if (view != null) {
            view2131297528 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickView(p0);
                }
            });
        }
        view = source.findViewById(R.id.iv_maintab_new);
        target.mIvNew = Utils.castView(view, R.id.iv_maintab_new, "field 'mIvNew'", ImageView.class);
        if (view != null) {
            view2131297531 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickView(p0);
                }
            });
        }
        // Plain optional lookups sit between the clickable ones. They only fill fields and attach
        // nothing.
        target.mRvShop = Utils.findOptionalViewAsType(source, R.id.rv_maintab_shop, "field 'mRvShop'", RecyclerView.class);
        target.mSrlRefresh = Utils.findOptionalViewAsType(source, R.id.srl_maintab_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
        view = source.findViewById(R.id.iv_maintab_top);
        target.mIvTop = Utils.castView(view, R.id.iv_maintab_top, "field 'mIvTop'", ImageView.class);
        if (view != null) {
            view2131297532 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickView(p0);
                }
            });
        }
        // A GifImageView is fetched as an optional field like the others, with no listener.
        target.topCarton = Utils.findOptionalViewAsType(source, R.id.top_carton, "field 'topCarton'", GifImageView.class);
        view = source.findViewById(R.id.mynearl);
        target.mynearl = Utils.castView(view, R.id.mynearl, "field 'mynearl'", LinearLayout.class);
        if (view != null) {
            view2131298135 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickView(p0);
                }
            });
        }
        view = source.findViewById(R.id.iv_community_left);
        target.mIvCommunityLeft = Utils.castView(view, R.id.iv_community_left, "field 'mIvCommunityLeft'", ImageView.class);
        if (view != null) {
            view2131297404 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickView(p0);
                }
            });
        }
        view = source.findViewById(R.id.iv_community_right_top);
        target.mIvCommunityRightTop = Utils.castView(view, R.id.iv_community_right_top, "field 'mIvCommunityRightTop'", ImageView.class);
        if (view != null) {
            view2131297406 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickView(p0);
                }
            });
        }
        view = source.findViewById(R.id.iv_community_right_bottom);
        target.mIvCommunityRightBottom = Utils.castView(view, R.id.iv_community_right_bottom, "field 'mIvCommunityRightBottom'", ImageView.class);
        if (view != null) {
            view2131297405 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickView(p0);
                }
            });
        }
        target.activitySecond = Utils.findOptionalViewAsType(source, R.id.activitysecond, "field 'activitySecond'", TextView.class);
        target.activiyMin = Utils.findOptionalViewAsType(source, R.id.activiymin, "field 'activiyMin'", TextView.class);
        target.activityHour = Utils.findOptionalViewAsType(source, R.id.activityhour, "field 'activityHour'", TextView.class);
        // This is the first required lookup. If myflooter is absent, it throws
        // IllegalStateException naming the field. Any fields and listeners set before this point
        // stay set, and the caller never receives an Unbinder to undo them.
        target.myFlooter = Utils.findRequiredViewAsType(source, R.id.myflooter, "field 'myFlooter'", RecyclerView.class);
        // Required clickable views skip the null check because findRequiredView throws instead of
        // returning null. castView then only checks the type.
        view = Utils.findRequiredView(source, R.id.iv_new_b, "field 'iv_new_b'");
        target.iv_new_b = Utils.castView(view, R.id.iv_new_b, "field 'iv_new_b'", ImageView.class);
        // This field is stored unconditionally here, which is why unbind clears it without testing
        // for null.
        view2131297543 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_new_s, "field 'iv_new_s'");
        target.iv_new_s = Utils.castView(view, R.id.iv_new_s, "field 'iv_new_s'", ImageView.class);
        view2131297545 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        // The required and optional lookups that follow are interleaved. Reordering them changes
        // which fields are already set if a required view turns out to be missing.
        target.ll_new_left = Utils.findRequiredViewAsType(source, R.id.ll_new_left, "field 'll_new_left'", LinearLayout.class);
        target.rl_maintab_item = Utils.findOptionalViewAsType(source, R.id.rl_maintab_item, "field 'rl_maintab_item'", RelativeLayout.class);
        target.rl_custome_recyclerView = Utils.findOptionalViewAsType(source, R.id.rl_custome_recyclerView, "field 'rl_custome_recyclerView'", RelativeLayout.class);
        target.ll_community_upperShelf = Utils.findOptionalViewAsType(source, R.id.ll_community_upperShelf, "field 'll_community_upperShelf'", LinearLayout.class);
        // The three noLocation layouts are required and clickable. All three route to clickView,
        // so the fragment must separate them by view.
        view = Utils.findRequiredView(source, R.id.noLocation, "field 'noLocation'");
        target.noLocation = Utils.castView(view, R.id.noLocation, "field 'noLocation'", RelativeLayout.class);
        view2131298185 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.noLocation1, "field 'noLocation1'");
        target.noLocation1 = Utils.castView(view, R.id.noLocation1, "field 'noLocation1'", RelativeLayout.class);
        view2131298186 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.noLocation3, "field 'noLocation3'");
        target.noLocation3 = Utils.castView(view, R.id.noLocation3, "field 'noLocation3'", RelativeLayout.class);
        view2131298187 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        // The views from here to classViewPager are required, but they only fill fields. Each
        // throws if its id is missing from source.
        target.changBg = Utils.findRequiredViewAsType(source, R.id.changBg, "field 'changBg'", RelativeLayout.class);
        target.actvitySbList = Utils.findRequiredViewAsType(source, R.id.actvitySbList, "field 'actvitySbList'", RecyclerView.class);
        target.classTitle_1 = Utils.findRequiredViewAsType(source, R.id.classTitle_1, "field 'classTitle_1'", RecyclerView.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.classViewPager = Utils.findRequiredViewAsType(source, R.id.classViewPager, "field 'classViewPager'", ViewPager.class);
        // The scan views ivScaing and tvScaing are required and clickable, and they share the same
        // handler.
        view = Utils.findRequiredView(source, R.id.ivScaing, "field 'ivScaing'");
        target.ivScaing = Utils.castView(view, R.id.ivScaing, "field 'ivScaing'", ImageView.class);
        view2131297332 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvScaing, "field 'tvScaing'");
        target.tvScaing = Utils.castView(view, R.id.tvScaing, "field 'tvScaing'", TextView.class);
        view2131299285 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        target.mainCoor = Utils.findRequiredViewAsType(source, R.id.mainCoor, "field 'mainCoor'", CoordinatorLayout.class);
        // The search views tvSearch and ivSearch follow the same required, clickable pattern.
        view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch'");
        target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
        view2131299286 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivSearch, "field 'ivSearch'");
        target.ivSearch = Utils.castView(view, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
        view2131297333 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        target.mainHome = Utils.findRequiredViewAsType(source, R.id.mainHome, "field 'mainHome'", LinearLayout.class);
        target.ivSpecialSale = Utils.findRequiredViewAsType(source, R.id.ivSpecialSale, "field 'ivSpecialSale'", ImageView.class);
        target.specialSelectionRy = Utils.findRequiredViewAsType(source, R.id.specialSelectionRy, "field 'specialSelectionRy'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.bulkPurchaseInto, "field 'bulkPurchaseInto'");
        // The GifImageView bulkPurchaseInto is required and clickable. Its listener field is
        // released without a null check in unbind.
        target.bulkPurchaseInto = Utils.castView(view, R.id.bulkPurchaseInto, "field 'bulkPurchaseInto'", GifImageView.class);
        view2131296535 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        target.outSiseBg = Utils.findRequiredViewAsType(source, R.id.outSiseBg, "field 'outSiseBg'", LinearLayout.class);
        target.inSiseBg = Utils.findRequiredViewAsType(source, R.id.inSiseBg, "field 'inSiseBg'", LinearLayout.class);
        // noData is a required layout that also receives a click listener.
        view = Utils.findRequiredView(source, R.id.noData, "field 'noData'");
        target.noData = Utils.castView(view, R.id.noData, "field 'noData'", LinearLayout.class);
        view2131298181 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        target.searchSwitcher = Utils.findRequiredViewAsType(source, R.id.searchSwitcher, "field 'searchSwitcher'", CustomTextSwitcher.class);
        // This view is kept as a plain View, so no cast or type check is done.
        target.titleHightc = Utils.findRequiredView(source, R.id.titleHightc, "field 'titleHightc'");
        // riderTv is the last field assignment. The lookups after it exist only to attach click
        // listeners.
        target.riderTv = Utils.findRequiredViewAsType(source, R.id.riderTv, "field 'riderTv'", TextView.class);
        // From here on, views get a listener but no fragment field. When an id is absent, the
        // block is skipped and its listener field stays null.
        view = source.findViewById(R.id.iv_maintab_coupon);
        if (view != null) {
            view2131297529 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickView(p0);
                }
            });
        }
        // This view and the next are both "more" entries, and clicks on either reach clickView.
        view = source.findViewById(R.id.tv_maintab_more);
        if (view != null) {
            view2131299825 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickView(p0);
                }
            });
        }
        view = source.findViewById(R.id.iv_maintab_more);
        if (view != null) {
            view2131297530 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickView(p0);
                }
            });
        }
        view = source.findViewById(R.id.gotoschool);
        if (view != null) {
            view2131297177 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickView(p0);
                }
            });
        }
        // The location text and the location image are separate click targets with the same
        // handler.
        view = source.findViewById(R.id.tv_maintab_actionbar_location);
        if (view != null) {
            view2131299822 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickView(p0);
                }
            });
        }
        view = source.findViewById(R.id.tv_maintab_actionbar_location_image);
        if (view != null) {
            view2131299823 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickView(p0);
                }
            });
        }
        view = source.findViewById(R.id.noLocation3_txt);
        if (view != null) {
            view2131298188 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickView(p0);
                }
            });
        }
        // These find-only targets sit alongside the required search and scan views that were bound
        // earlier.
        view = source.findViewById(R.id.lvSearch);
        if (view != null) {
            view2131297987 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickView(p0);
                }
            });
        }
        view = source.findViewById(R.id.lyScaing);
        if (view != null) {
            view2131297997 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickView(p0);
                }
            });
        }
        // This is the last listener attached. Throwing before this point leaves it unattached.
        view = source.findViewById(R.id.finishMain);
        if (view != null) {
            view2131297045 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickView(p0);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        TabMainFragment target = this.target;
        // A second call finds target already null and throws. A fragment that unbinds twice fails
        // fast instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The marker is cleared before any other work, so this call cannot be repeated even if a
        // step below were to throw.
        this.target = null;

        // All 48 fields that the constructor assigned are reset, so the fragment stops referencing
        // this layout's views. Fields that were never found are set to null as well, which is
        // harmless.
        target.mainTiele = null;
        target.mBnBanner = null;
        target.mRvItemList = null;
        target.rv_today_goods = null;
        target.mTvNew = null;
        target.mIvBuy = null;
        target.mIvNew = null;
        target.mRvShop = null;
        target.mSrlRefresh = null;
        target.mIvTop = null;
        target.topCarton = null;
        target.mynearl = null;
        target.mIvCommunityLeft = null;
        target.mIvCommunityRightTop = null;
        target.mIvCommunityRightBottom = null;
        target.activitySecond = null;
        target.activiyMin = null;
        target.activityHour = null;
        target.myFlooter = null;
        target.iv_new_b = null;
        target.iv_new_s = null;
        target.ll_new_left = null;
        target.rl_maintab_item = null;
        target.rl_custome_recyclerView = null;
        target.ll_community_upperShelf = null;
        target.noLocation = null;
        target.noLocation1 = null;
        target.noLocation3 = null;
        target.changBg = null;
        target.actvitySbList = null;
        target.classTitle_1 = null;
        target.appbar = null;
        target.classViewPager = null;
        target.ivScaing = null;
        target.tvScaing = null;
        target.mainCoor = null;
        target.tvSearch = null;
        target.ivSearch = null;
        target.mainHome = null;
        target.ivSpecialSale = null;
        target.specialSelectionRy = null;
        target.bulkPurchaseInto = null;
        target.outSiseBg = null;
        target.inSiseBg = null;
        target.noData = null;
        target.searchSwitcher = null;
        target.titleHightc = null;
        target.riderTv = null;

        // Listener fields for optional views are checked first, because the constructor may never
        // have set them.
        if (view2131299826 != null) {
            view2131299826.setOnClickListener(null);
            view2131299826 = null;
        }
        if (view2131297528 != null) {
            view2131297528.setOnClickListener(null);
            view2131297528 = null;
        }
        if (view2131297531 != null) {
            view2131297531.setOnClickListener(null);
            view2131297531 = null;
        }
        if (view2131297532 != null) {
            view2131297532.setOnClickListener(null);
            view2131297532 = null;
        }
        if (view2131298135 != null) {
            view2131298135.setOnClickListener(null);
            view2131298135 = null;
        }
        if (view2131297404 != null) {
            view2131297404.setOnClickListener(null);
            view2131297404 = null;
        }
        if (view2131297406 != null) {
            view2131297406.setOnClickListener(null);
            view2131297406 = null;
        }
        if (view2131297405 != null) {
            view2131297405.setOnClickListener(null);
            view2131297405 = null;
        }
        // Listener fields for required views are cleared without a check, since the constructor
        // either stored each of them or threw before returning.
        view2131297543.setOnClickListener(null);
        view2131297543 = null;
        view2131297545.setOnClickListener(null);
        view2131297545 = null;
        view2131298185.setOnClickListener(null);
        view2131298185 = null;
        view2131298186.setOnClickListener(null);
        view2131298186 = null;
        view2131298187.setOnClickListener(null);
        view2131298187 = null;
        view2131297332.setOnClickListener(null);
        view2131297332 = null;
        view2131299285.setOnClickListener(null);
        view2131299285 = null;
        view2131299286.setOnClickListener(null);
        view2131299286 = null;
        view2131297333.setOnClickListener(null);
        view2131297333 = null;
        view2131296535.setOnClickListener(null);
        view2131296535 = null;
        view2131298181.setOnClickListener(null);
        view2131298181 = null;
        // The find-only listener views can be absent from the layout, so each is null-checked
        // before its listener is removed.
        if (view2131297529 != null) {
            view2131297529.setOnClickListener(null);
            view2131297529 = null;
        }
        if (view2131299825 != null) {
            view2131299825.setOnClickListener(null);
            view2131299825 = null;
        }
        if (view2131297530 != null) {
            view2131297530.setOnClickListener(null);
            view2131297530 = null;
        }
        if (view2131297177 != null) {
            view2131297177.setOnClickListener(null);
            view2131297177 = null;
        }
        if (view2131299822 != null) {
            view2131299822.setOnClickListener(null);
            view2131299822 = null;
        }
        if (view2131299823 != null) {
            view2131299823.setOnClickListener(null);
            view2131299823 = null;
        }
        if (view2131298188 != null) {
            view2131298188.setOnClickListener(null);
            view2131298188 = null;
        }
        if (view2131297987 != null) {
            view2131297987.setOnClickListener(null);
            view2131297987 = null;
        }
        if (view2131297997 != null) {
            view2131297997.setOnClickListener(null);
            view2131297997 = null;
        }
        // The last listener is removed here. After this point the fragment's views hold no
        // callbacks into this class.
        if (view2131297045 != null) {
            view2131297045.setOnClickListener(null);
            view2131297045 = null;
        }
    }
}
