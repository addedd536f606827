/*
 * Binds views from the fragment's layout to fields of a TabMineFragment and sends clicks on many
 * of them to its single clickView method, then undoes all of it in unbind. The constructor
 * searches the given root view once per id. Ids looked up through findViewById or the optional
 * helpers may be missing, which leaves the field null and adds no listener. Ids looked up through
 * the required helpers must be present, or construction fails. Every clickable view is kept in a
 * private field so that unbind can detach its listener, and unbind may run only once for each
 * binding.
 */
package com.telrovex.app.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrovex.app.R;
import com.telrovex.app.view.NoPaddingTextView;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

public class TabMineFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled in. The constructor sets it, and unbind sets it back to
     * null, so a null value here means the bindings have already been cleared and a second unbind
     * throws.
     */
    private TabMineFragment target;

    /**
     * Each of these fields holds a view that got a click listener, kept only so unbind can remove
     * that listener later. A field stays null when its id was missing from the layout searched at
     * construction. Some of them, such as the collection, share and order views, have no matching
     * field on the fragment at all, so this is the only place they are held.
     */
    private View civMinetabIconView;
    private View tvMinetabUserNameView;
    private View ivMinetabQrCodeView;
    private View tvMinetabCouponView;
    private View userCartView;
    private View riderManagerView;
    private View riderManager2View;
    private View tvInView;
    private View rlSignInView;
    private View ivMaintabTopView;
    private View llMinetabCollectionView;
    private View llMinetabShareView;
    private View llMinetabOrderView;
    private View rlMinetabPaymentView;
    private View rlMinetabDeliverView;
    private View rlMinetabReceiptView;
    private View ivNewMessageView;
    private View llMinetabPersonalView;
    private View llMinetabMoneyView;
    private View llMinetabOutaccountView;
    private View lyMinetabQrCodeView;
    private View llMinetabCollection1View;
    private View lyMinetabQrCode1View;
    private View storeMangerView;
    private View orderReturnView;
    private View llCommentView;
    private View ivMinetabDeliverView;
    private View storeConcernView;
    private View recentlyBrowseView;
    private View storeConcernTView;
    private View lookReView;

    /**
     * Must run on the main thread, because it touches views and sets listeners. The source is the
     * root whose subtree is searched for every id below. The steps run strictly in order, so a
     * required id that is missing stops the constructor partway, after the earlier fields and
     * listeners have already been set.
     */
    @UiThread
    public TabMineFragment_ViewBinding(final TabMineFragment target, View source) {
        this.target = target;

        // This local is reused for every clickable lookup. Each block reads it, casts it into the
        // fragment field and stores it in the matching private field before it is overwritten by
        // the next lookup.
        View view;
        // A plain findViewById returns null when the id is not in this layout. The following
        // castView keeps that null in the fragment field, and the null check below then skips the
        // listener. A view of a different class makes castView fail with an error naming the field
        // in the description string.
        view = source.findViewById(R.id.civ_minetab_icon);
        target.mCivUserIcon = Utils.castView(view, R.id.civ_minetab_icon, "field 'mCivUserIcon'", CircleImageView.class);
        if (view != null) {
            civMinetabIconView = view;
            // Butterknife's debouncing listener ignores a click that arrives before the previous
            // click's re-enable has run on the main thread. That flag is shared by every such
            // listener, so a double tap, or two quick taps on different views here, reaches
            // clickView only once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // Every listener in this class forwards to this same method with the clicked
                    // view as its argument, so clickView must tell the views apart by itself. The
                    // anonymous listener captures the fragment, which is why unbind detaches each
                    // listener again.
                    target.clickView(p0);
                }
            });
        }
        view = source.findViewById(R.id.tv_minetab_userName);
        target.mTvName = Utils.castView(view, R.id.tv_minetab_userName, "field 'mTvName'", NoPaddingTextView.class);
        if (view != null) {
            tvMinetabUserNameView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickView(p0);
                }
            });
        }
        view = source.findViewById(R.id.iv_minetab_qrCode);
        target.mIvQrCode = Utils.castView(view, R.id.iv_minetab_qrCode, "field 'mIvQrCode'", ImageView.class);
        if (view != null) {
            ivMinetabQrCodeView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickView(p0);
                }
            });
        }
        // Optional lookups return null when the id is absent instead of failing. These views get
        // no listener, so code in the fragment that uses them has to handle null.
        target.mIvUserType = Utils.findOptionalViewAsType(source, R.id.iv_minetab_userType, "field 'mIvUserType'", ImageView.class);
        target.mTvPaymentRed = Utils.findOptionalViewAsType(source, R.id.tv_minetab_paymentRed, "field 'mTvPaymentRed'", TextView.class);
        target.mTvDeliverRed = Utils.findOptionalViewAsType(source, R.id.tv_minetab_deliverRed, "field 'mTvDeliverRed'", TextView.class);
        target.mTvReceiptRed = Utils.findOptionalViewAsType(source, R.id.tv_minetab_receiptRed, "field 'mTvReceiptRed'", TextView.class);
        target.mRvList = Utils.findOptionalViewAsType(source, R.id.rv_minetab_list, "field 'mRvList'", RecyclerView.class);
        target.mSrlRefresh = Utils.findOptionalViewAsType(source, R.id.srl_minetab_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
        target.mSvScroll = Utils.findOptionalViewAsType(source, R.id.sc_minetab_scroll, "field 'mSvScroll'", ScrollView.class);
        view = source.findViewById(R.id.tv_minetab_coupon);
        // The coupon text view is both a field and a click source. A missing id leaves mTvCoupon
        // null and registers nothing.
        target.mTvCoupon = Utils.castView(view, R.id.tv_minetab_coupon, "field 'mTvCoupon'", TextView.class);
        if (view != null) {
            tvMinetabCouponView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickView(p0);
                }
            });
        }
        target.mTvCoupon1 = Utils.findOptionalViewAsType(source, R.id.tv_minetab_coupon1, "field 'mTvCoupon1'", TextView.class);
        target.mTvPersonal = Utils.findOptionalViewAsType(source, R.id.tv_minetab_personal, "field 'mTvPersonal'", TextView.class);
        target.mTvMoney = Utils.findOptionalViewAsType(source, R.id.tv_minetab_money, "field 'mTvMoney'", TextView.class);
        target.mTvOutaccount = Utils.findOptionalViewAsType(source, R.id.tv_minetab_outaccount, "field 'mTvOutaccount'", TextView.class);
        target.mLlInvite = Utils.findOptionalViewAsType(source, R.id.ll_minetab_invite, "field 'mLlInvite'", LinearLayout.class);
        // Unlike its optional neighbours, this is a required lookup. A layout without
        // showUserType1 makes the whole binding fail here, even though the fields around it
        // tolerate absence.
        target.showUserType1 = Utils.findRequiredViewAsType(source, R.id.showUserType1, "field 'showUserType1'", LinearLayout.class);
        target.manageerCenter = Utils.findOptionalViewAsType(source, R.id.manageerCenter, "field 'manageerCenter'", LinearLayout.class);
        view = source.findViewById(R.id.userCart);
        // The same click-and-field pattern as above. Clicks on userCart also arrive at clickView,
        // mixed with those from every other clickable view.
        target.userCart = Utils.castView(view, R.id.userCart, "field 'userCart'", RelativeLayout.class);
        if (view != null) {
            userCartView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickView(p0);
                }
            });
        }
        target.orderHeader = Utils.findOptionalViewAsType(source, R.id.orderHeader, "field 'orderHeader'", ImageView.class);
        target.tvMoneyBottom = Utils.findOptionalViewAsType(source, R.id.tv_money_bottom, "field 'tvMoneyBottom'", TextView.class);
        target.userTypebg = Utils.findOptionalViewAsType(source, R.id.userTypebg, "field 'userTypebg'", LinearLayout.class);
        target.userCollectLay = Utils.findOptionalViewAsType(source, R.id.userCollectLay, "field 'userCollectLay'", LinearLayout.class);
        target.userExp = Utils.findOptionalViewAsType(source, R.id.userExp, "field 'userExp'", LinearLayout.class);
        target.changeTime = Utils.findOptionalViewAsType(source, R.id.changeTime, "field 'changeTime'", TextView.class);
        target.headerImageUrl = Utils.findOptionalViewAsType(source, R.id.headerImageUrl, "field 'headerImageUrl'", ImageView.class);
        target.expStuast = Utils.findOptionalViewAsType(source, R.id.expStuast, "field 'expStuast'", TextView.class);
        target.expMsg = Utils.findOptionalViewAsType(source, R.id.expMsg, "field 'expMsg'", TextView.class);
        target.tvMinetabCommect = Utils.findOptionalViewAsType(source, R.id.tv_minetab_commect, "field 'tvMinetabCommect'", TextView.class);
        target.tvMinetabReturn = Utils.findOptionalViewAsType(source, R.id.tv_minetab_return, "field 'tvMinetabReturn'", TextView.class);
        view = source.findViewById(R.id.riderManager);
        // The two rider views are bound separately, each with its own stored reference. Each can
        // be present or absent independently, and each is cleared on its own in unbind.
        target.riderManager = Utils.castView(view, R.id.riderManager, "field 'riderManager'", LinearLayout.class);
        if (view != null) {
            riderManagerView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickView(p0);
                }
            });
        }
        view = source.findViewById(R.id.riderManager2);
        target.riderManager2 = Utils.castView(view, R.id.riderManager2, "field 'riderManager2'", LinearLayout.class);
        if (view != null) {
            riderManager2View = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickView(p0);
                }
            });
        }
        view = source.findViewById(R.id.tvIn);
        target.tvIn = Utils.castView(view, R.id.tvIn, "field 'tvIn'", TextView.class);
        if (view != null) {
            tvInView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickView(p0);
                }
            });
        }
        // From here on, most lookups are required. The layout passed as source must contain every
        // one of these ids, or construction throws before any later field or listener is set.
        target.rvMyServer = Utils.findRequiredViewAsType(source, R.id.rv_my_server, "field 'rvMyServer'", RecyclerView.class);
        target.rvSystemTools = Utils.findRequiredViewAsType(source, R.id.rv_system_tools, "field 'rvSystemTools'", RecyclerView.class);
        target.ly_logistics = Utils.findRequiredViewAsType(source, R.id.ly_logistics, "field 'ly_logistics'", LinearLayout.class);
        target.rv_my_logistics = Utils.findRequiredViewAsType(source, R.id.rv_my_logistics, "field 'rv_my_logistics'", RecyclerView.class);
        target.newMineSrcoll = Utils.findRequiredViewAsType(source, R.id.newMineSrcoll, "field 'newMineSrcoll'", SmartRefreshLayout.class);
        target.rvRecommendList = Utils.findRequiredViewAsType(source, R.id.rv_recommend_list, "field 'rvRecommendList'", RecyclerView.class);
        target.personBander = Utils.findRequiredViewAsType(source, R.id.personBander, "field 'personBander'", Banner.class);
        target.personOneBannder = Utils.findRequiredViewAsType(source, R.id.personOneBannder, "field 'personOneBannder'", ImageView.class);
        target.personBanderLy = Utils.findRequiredViewAsType(source, R.id.personBanderLy, "field 'personBanderLy'", RelativeLayout.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // viewLine is fetched as a plain View with no type check. Any widget class with this id is
        // accepted.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.ll_toolbar = Utils.findRequiredViewAsType(source, R.id.ll_toolbar, "field 'll_toolbar'", LinearLayout.class);
        target.tv_sign_in = Utils.findRequiredViewAsType(source, R.id.tv_sign_in, "field 'tv_sign_in'", TextView.class);
        // rl_sign_in is both required and clickable. Because findRequiredView guarantees a
        // non-null view, the listener is set without a null check, and unbind relies on that by
        // clearing it unconditionally.
        view = Utils.findRequiredView(source, R.id.rl_sign_in, "field 'rl_sign_in'");
        target.rl_sign_in = Utils.castView(view, R.id.rl_sign_in, "field 'rl_sign_in'", RelativeLayout.class);
        rlSignInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        // The description passed here names the fragment field mIvTop rather than the id. It only
        // appears in the error text when the view is missing or has the wrong type.
        view = Utils.findRequiredView(source, R.id.iv_maintab_top, "field 'mIvTop'");
        target.mIvTop = Utils.castView(view, R.id.iv_maintab_top, "field 'mIvTop'", ImageView.class);
        ivMaintabTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        // The remaining required fields hold no listener. They are plain references for the
        // fragment to use while its view exists.
        target.nscrList = Utils.findRequiredViewAsType(source, R.id.nscr_list, "field 'nscrList'", NestedScrollView.class);
        target.heuoren = Utils.findRequiredViewAsType(source, R.id.heuoren, "field 'heuoren'", LinearLayout.class);
        target.tv_message_dot = Utils.findRequiredViewAsType(source, R.id.tv_message_dot, "field 'tv_message_dot'", TextView.class);
        target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
        // From here to the end of the constructor, views get a listener but no fragment field. The
        // fragment learns about them only through the view handed to clickView, and an absent id
        // simply means that click source does not exist in this layout.
        view = source.findViewById(R.id.ll_minetab_collection);
        if (view != null) {
            llMinetabCollectionView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickView(p0);
                }
            });
        }
        view = source.findViewById(R.id.ll_minetab_share);
        if (view != null) {
            llMinetabShareView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickView(p0);
                }
            });
        }
        view = source.findViewById(R.id.ll_minetab_order);
        if (view != null) {
            llMinetabOrderView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickView(p0);
                }
            });
        }
        view = source.findViewById(R.id.rl_minetab_payment);
        if (view != null) {
            rlMinetabPaymentView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickView(p0);
                }
            });
        }
        view = source.findViewById(R.id.rl_minetab_deliver);
        if (view != null) {
            rlMinetabDeliverView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickView(p0);
                }
            });
        }
        view = source.findViewById(R.id.rl_minetab_receipt);
        if (view != null) {
            rlMinetabReceiptView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickView(p0);
                }
            });
        }
        // The new-message view is optional and click-only, like its neighbours. Its absence is
        // silent and leaves ivNewMessageView null for unbind to skip.
        view = source.findViewById(R.id.iv_new_message);
        if (view != null) {
            ivNewMessageView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickView(p0);
                }
            });
        }
        view = source.findViewById(R.id.ll_minetab_personal);
        if (view != null) {
            llMinetabPersonalView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickView(p0);
                }
            });
        }
        view = source.findViewById(R.id.ll_minetab_money);
        if (view != null) {
            llMinetabMoneyView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickView(p0);
                }
            });
        }
        view = source.findViewById(R.id.ll_minetab_outaccount);
        if (view != null) {
            llMinetabOutaccountView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickView(p0);
                }
            });
        }
        view = source.findViewById(R.id.ly_minetab_qrCode);
        if (view != null) {
            lyMinetabQrCodeView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickView(p0);
                }
            });
        }
        view = source.findViewById(R.id.ll_minetab_collection1);
        if (view != null) {
            llMinetabCollection1View = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickView(p0);
                }
            });
        }
        view = source.findViewById(R.id.ly_minetab_qrCode1);
        if (view != null) {
            lyMinetabQrCode1View = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickView(p0);
                }
            });
        }
        // The store and order-return views follow the same optional pattern. Each adds one more
        // source of calls to the shared clickView.
        view = source.findViewById(R.id.storeManger);
        if (view != null) {
            storeMangerView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickView(p0);
                }
            });
        }
        view = source.findViewById(R.id.orderReturn);
        if (view != null) {
            orderReturnView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickView(p0);
                }
            });
        }
        view = source.findViewById(R.id.ll_comment);
        if (view != null) {
            llCommentView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickView(p0);
                }
            });
        }
        view = source.findViewById(R.id.iv_minetab_deliver);
        if (view != null) {
            ivMinetabDeliverView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickView(p0);
                }
            });
        }
        view = source.findViewById(R.id.storeConcern);
        if (view != null) {
            storeConcernView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickView(p0);
                }
            });
        }
        view = source.findViewById(R.id.recentlyBrowse);
        if (view != null) {
            recentlyBrowseView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickView(p0);
                }
            });
        }
        view = source.findViewById(R.id.storeConcern_T);
        if (view != null) {
            storeConcernTView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickView(p0);
                }
            });
        }
        // This is the last optional click source. After this point, every clickable view that was
        // found has both its listener set and its reference stored for unbind.
        view = source.findViewById(R.id.lookRe);
        if (view != null) {
            lookReView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickView(p0);
                }
            });
        }
    }

    /**
     * Reverses the constructor. It clears the fragment's view fields and detaches every listener
     * it set, so neither the fragment nor this binding keeps the layout's views. Subclasses that
     * override it must call this version, as the annotation requires.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Read into a local so the field can be cleared first while the rest of the method still
        // uses the fragment.
        TabMineFragment target = this.target;
        // A second call finds target already null and throws, so each binding can be unbound only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so that if a later step throws, a repeated call still
        // reports the binding as already cleared instead of running again.
        this.target = null;

        // Every fragment field set in the constructor is nulled, whether it was found or not.
        // Fragment code that reads these fields after unbind sees null rather than a view from a
        // destroyed layout.
        target.mCivUserIcon = null;
        target.mTvName = null;
        target.mIvQrCode = null;
        target.mIvUserType = null;
        target.mTvPaymentRed = null;
        target.mTvDeliverRed = null;
        target.mTvReceiptRed = null;
        target.mRvList = null;
        target.mSrlRefresh = null;
        target.mSvScroll = null;
        target.mTvCoupon = null;
        target.mTvCoupon1 = null;
        target.mTvPersonal = null;
        target.mTvMoney = null;
        target.mTvOutaccount = null;
        target.mLlInvite = null;
        target.showUserType1 = null;
        target.manageerCenter = null;
        target.userCart = null;
        target.orderHeader = null;
        target.tvMoneyBottom = null;
        target.userTypebg = null;
        target.userCollectLay = null;
        target.userExp = null;
        target.changeTime = null;
        target.headerImageUrl = null;
        target.expStuast = null;
        target.expMsg = null;
        target.tvMinetabCommect = null;
        target.tvMinetabReturn = null;
        target.riderManager = null;
        target.riderManager2 = null;
        target.tvIn = null;
        target.rvMyServer = null;
        target.rvSystemTools = null;
        target.ly_logistics = null;
        target.rv_my_logistics = null;
        target.newMineSrcoll = null;
        target.rvRecommendList = null;
        target.personBander = null;
        target.personOneBannder = null;
        target.personBanderLy = null;
        target.appbar = null;
        target.toolbar = null;
        target.tvTitle = null;
        target.viewLine = null;
        target.ll_toolbar = null;
        target.tv_sign_in = null;
        target.rl_sign_in = null;
        target.mIvTop = null;
        target.nscrList = null;
        target.heuoren = null;
        target.tv_message_dot = null;
        target.llMoney = null;

        // Listeners are removed before the references are dropped. Otherwise the views would keep
        // the anonymous listeners, which capture the fragment. Each optional view is checked for
        // null because it may never have been found.
        if (civMinetabIconView != null) {
            civMinetabIconView.setOnClickListener(null);
            civMinetabIconView = null;
        }
        if (tvMinetabUserNameView != null) {
            tvMinetabUserNameView.setOnClickListener(null);
            tvMinetabUserNameView = null;
        }
        if (ivMinetabQrCodeView != null) {
            ivMinetabQrCodeView.setOnClickListener(null);
            ivMinetabQrCodeView = null;
        }
        if (tvMinetabCouponView != null) {
            tvMinetabCouponView.setOnClickListener(null);
            tvMinetabCouponView = null;
        }
        if (userCartView != null) {
            userCartView.setOnClickListener(null);
            userCartView = null;
        }
        if (riderManagerView != null) {
            riderManagerView.setOnClickListener(null);
            riderManagerView = null;
        }
        if (riderManager2View != null) {
            riderManager2View.setOnClickListener(null);
            riderManager2View = null;
        }
        if (tvInView != null) {
            tvInView.setOnClickListener(null);
            tvInView = null;
        }
        // No null check is needed for these two, since their required lookups in the constructor
        // either succeeded or aborted construction.
        rlSignInView.setOnClickListener(null);
        rlSignInView = null;
        ivMaintabTopView.setOnClickListener(null);
        ivMaintabTopView = null;
        // The views that had a listener but no fragment field are handled the same way as the
        // others: detach the listener if the view was found, then forget the reference.
        if (llMinetabCollectionView != null) {
            llMinetabCollectionView.setOnClickListener(null);
            llMinetabCollectionView = null;
        }
        if (llMinetabShareView != null) {
            llMinetabShareView.setOnClickListener(null);
            llMinetabShareView = null;
        }
        if (llMinetabOrderView != null) {
            llMinetabOrderView.setOnClickListener(null);
            llMinetabOrderView = null;
        }
        if (rlMinetabPaymentView != null) {
            rlMinetabPaymentView.setOnClickListener(null);
            rlMinetabPaymentView = null;
        }
        if (rlMinetabDeliverView != null) {
            rlMinetabDeliverView.setOnClickListener(null);
            rlMinetabDeliverView = null;
        }
        if (rlMinetabReceiptView != null) {
            rlMinetabReceiptView.setOnClickListener(null);
            rlMinetabReceiptView = null;
        }
        if (ivNewMessageView != null) {
            ivNewMessageView.setOnClickListener(null);
            ivNewMessageView = null;
        }
        if (llMinetabPersonalView != null) {
            llMinetabPersonalView.setOnClickListener(null);
            llMinetabPersonalView = null;
        }
        if (llMinetabMoneyView != null) {
            llMinetabMoneyView.setOnClickListener(null);
            llMinetabMoneyView = null;
        }
        if (llMinetabOutaccountView != null) {
            llMinetabOutaccountView.setOnClickListener(null);
            llMinetabOutaccountView = null;
        }
        if (lyMinetabQrCodeView != null) {
            lyMinetabQrCodeView.setOnClickListener(null);
            lyMinetabQrCodeView = null;
        }
        if (llMinetabCollection1View != null) {
            llMinetabCollection1View.setOnClickListener(null);
            llMinetabCollection1View = null;
        }
        if (lyMinetabQrCode1View != null) {
            lyMinetabQrCode1View.setOnClickListener(null);
            lyMinetabQrCode1View = null;
        }
        if (storeMangerView != null) {
            storeMangerView.setOnClickListener(null);
            storeMangerView = null;
        }
        if (orderReturnView != null) {
            orderReturnView.setOnClickListener(null);
            orderReturnView = null;
        }
        if (llCommentView != null) {
            llCommentView.setOnClickListener(null);
            llCommentView = null;
        }
        if (ivMinetabDeliverView != null) {
            ivMinetabDeliverView.setOnClickListener(null);
            ivMinetabDeliverView = null;
        }
        if (storeConcernView != null) {
            storeConcernView.setOnClickListener(null);
            storeConcernView = null;
        }
        if (recentlyBrowseView != null) {
            recentlyBrowseView.setOnClickListener(null);
            recentlyBrowseView = null;
        }
        if (storeConcernTView != null) {
            storeConcernTView.setOnClickListener(null);
            storeConcernTView = null;
        }
        // This is the last clickable view. Once it is cleared, every stored view field here is
        // null and the binding keeps no reference to the layout.
        if (lookReView != null) {
            lookReView.setOnClickListener(null);
            lookReView = null;
        }
    }
}
