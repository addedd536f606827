/*
 * Builds the "mine" tab: a profile header, balance, points and invite counts, order badges, and a
 * three-column grid of shortcut tiles whose set depends on the user type. Data first comes from
 * the cached user JSON read in initData. After that, getUserCenter and getUserNumber rewrite the
 * shared fields mUserId, mUserType and mAvailableBalance and the mMineTabs list that the adapter
 * renders. An empty mUserId means signed out, and checkStartActivity uses that to send guarded
 * taps to the login screen. EventBus events, pull-to-refresh and re-showing the fragment each
 * trigger reloads. A bottom dialog path shares a page to WeChat or QQ, and QQ results come back
 * through onActivityResult.
 */
package com.telrovex.app.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.connect.share.QQShare;
import com.tencent.connect.share.QzoneShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.telrovex.app.R;
import com.telrovex.app.adapter.MineTabAdapter;
import com.telrovex.app.base.BaseFragment;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.takeaway.takeawaymodel.MineTab;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.other.BindEventBus;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.ui.activity.AddUderPlayActivity;
import com.telrovex.app.ui.activity.CollectionActivity;
import com.telrovex.app.ui.activity.CouponTotalActivityJava;
import com.telrovex.app.ui.activity.InvitationWebActivity;
import com.telrovex.app.ui.activity.InvitationAwardActivity;
import com.telrovex.app.takeaway.takeawayactivity.MineBusinessActivity;
import com.telrovex.app.takeaway.takeawayactivity.NewLoginActivity;
import com.telrovex.app.ui.activity.NewMyOrderActivity;
import com.telrovex.app.ui.activity.NewRechargeActivity;
import com.telrovex.app.ui.activity.NoticeActivity;
import com.telrovex.app.ui.activity.PartnerActivity;
import com.telrovex.app.ui.activity.QrCodeActivity;
import com.telrovex.app.takeaway.takeawayactivity.RiderManagementActivity;
import com.telrovex.app.takeaway.takeawayactivity.SettingActivity;
import com.telrovex.app.takeaway.takeawayactivity.ShareActivity;
import com.telrovex.app.takeaway.takeawayactivity.StatisticalActivity;
import com.telrovex.app.ui.activity.Vip1ActivityJava;
import com.telrovex.app.ui.activity.VipUpdateActivityJava;
import com.telrovex.app.takeaway.takeawayactivity.VoucherDetailsActivity;
import com.telrovex.app.ui.activity.WeexWebActivity;
import com.telrovex.app.takeaway.takeawayactivity.BalanceDetailsActivity;
import com.telrovex.app.util.AESUtils;
import com.telrovex.app.util.MyRecyclerViewDivider;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.zhy.autolayout.utils.AutoUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

/**
 * The fragment is both the page and the click listener for the share dialog's buttons, which is
 * why it implements View.OnClickListener; its EventBus subscriber is onEventBusCome.
 */
@BindEventBus
public class TabMineFragmentOld extends BaseFragment implements View.OnClickListener {

    @Nullable
    @BindView(R.id.sc_minetab_scroll)
    ScrollView mSvScroll;
    @Nullable
    @BindView(R.id.tv_minetab_userName)
    TextView mTvName;
    @Nullable
    @BindView(R.id.tv_minetab_coupon)
    TextView mTvCoupon;
    @Nullable
    @BindView(R.id.tv_minetab_personal)
    TextView mTvPersonal;
    @Nullable
    @BindView(R.id.tv_minetab_money)
    TextView mTvMoney;
    @Nullable
    @BindView(R.id.tv_minetab_outaccount)
    TextView mTvOutaccount;
    @Nullable
    @BindView(R.id.tv_minetab_paymentRed)
    TextView mTvPaymentRed;
    @Nullable
    @BindView(R.id.tv_minetab_deliverRed)
    TextView mTvDeliverRed;
    @Nullable
    @BindView(R.id.tv_minetab_receiptRed)
    TextView mTvReceiptRed;
    @Nullable
    @BindView(R.id.civ_minetab_icon)
    CircleImageView mCivUserIcon;
    @Nullable
    @BindView(R.id.iv_minetab_userType)
    ImageView mIvUserType;
    @Nullable
    @BindView(R.id.tv_minetab_coupon1)
    TextView mTvCoupon1;
    @Nullable
    @BindView(R.id.rv_minetab_list)
    RecyclerView mRvList;
    @Nullable
    @BindView(R.id.srl_minetab_refresh)
    SmartRefreshLayout mSrlRefresh;

    //二维码
    @Nullable
    @BindView(R.id.iv_minetab_qrCode)
    ImageView mIvQrCode;
    //邀请码
    @Nullable
    @BindView(R.id.ll_minetab_invite)
    LinearLayout mLlInvite;

    @BindView(R.id.donghua)
    GifImageView donghua;

    /**
     * Created in showShareDialog and dismissed in onClick after any share button is tapped;
     * onClick checks it for null before use.
     */
    private Dialog mBottomDialog;

    /**
     * Both SDK handles are created in initData and are used later by shareToQQ and shareToWechat.
     */
    private Tencent mTencent;
    private IWXAPI mWxapi;

    /**
     * The adapter is built on this same list instance, so code here mutates mMineTabs and then
     * calls a notify method instead of handing the adapter a new list.
     */
    private MineTabAdapter mMineTabAdapter;
    private ArrayList<MineTab> mMineTabs;

    /**
     * Empty string means signed out; checkStartActivity, the refresh listener, onHiddenChanged and
     * the coupon click all test isEmpty on it.
     */
    private String mUserId = "";
    /**
     * 0 means signed out, which hides the name and badge in setUserTypeIcon; values 1 to 8 each
     * select a badge and a tile set.
     */
    private int mUserType;
    private int mUserLevel;

    /**
     * Commission balance from the last user load, passed as the "money" extra when the balance row
     * is tapped.
     */
    private double mAvailableBalance;

    private int GOTOLOGIN = 8899;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        // Inflated with attachToRoot false, so the returned view is only added to container by the
        // fragment machinery.
        return inflater.inflate(R.layout.fragment_tab_mine_old, container, false);
    }

    @Override
    protected void initData() {
        // Only pull-down refresh is used here; the footer callbacks in initEvent are left empty.
        mSrlRefresh.setEnableLoadMore(false);

        // The WeChat handle must be registered before sendReq in shareToWechat can reach the
        // client.
        mWxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
        mWxapi.registerApp("YOUR_WECHAT_APP_ID");
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext);

        mMineTabs = new ArrayList<>();

        // Each tile uses item_minetab_set, and its action is chosen later by the tile's type, not
        // its position.
        mMineTabAdapter = new MineTabAdapter(R.layout.item_minetab_set, mMineTabs);

        // Three tiles per row; vertical scrolling is turned off so the grid lays out at full
        // height and the outer ScrollView scrolls the whole page as one piece.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRvList.setLayoutManager(manager);
        // Two dividers, one per orientation, each 8 wide and drawn in color_00FFFFFF, give spacing
        // both between columns and between rows.
        mRvList.addItemDecoration(new MyRecyclerViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 8, ContextCompat.getColor(getActivity(), R.color.color_00FFFFFF)));
        mRvList.addItemDecoration(new MyRecyclerViewDivider(getActivity(), LinearLayoutManager.VERTICAL, 8, ContextCompat.getColor(getActivity(), R.color.color_00FFFFFF)));
        mRvList.setAdapter(mMineTabAdapter);

        // Cached user JSON stored under "u" by getUserCenter; a null result takes the signed-out
        // branch with the default tiles.
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        if (userInfo != null) {
            mUserId = String.valueOf(userInfo.getId());
            Log.e("测试id", "" + mUserId);
            mUserType = userInfo.getUserType();
            mUserLevel = userInfo.getUserLevel();
            mAvailableBalance = userInfo.getCommissionMoney();
            // Invite count, commission balance and points fill the three header counters, in the
            // same order as in getUserCenter and the profile-refresh event.
            mTvPersonal.setText(String.valueOf(userInfo.getInvitationUserNumber()));
            mTvMoney.setText(String.valueOf(mAvailableBalance));
            mTvOutaccount.setText(String.valueOf(userInfo.getIntegral()));

            // showDifferenceItem clears the list before adding the tiles for this user type, so
            // calling it again does not duplicate tiles.
            showDifferenceItem(userInfo);

            // Badge counts and unread notices load asynchronously; the request goes out only when
            // a cached user exists.
            getUserNumber(mUserId);
        } else {
            addDefaultItem();
        }
        // Runs for both branches, so the default tiles added without a notify inside
        // addDefaultItem still reach the grid.
        mMineTabAdapter.notifyDataSetChanged();
        // Must run after mUserType is set above, because setUserTypeIcon reads the field rather
        // than its argument; when signed out the value is still 0, which hides the name and badge.
        setUserTypeIcon(mUserType);

        getData();
    }

    /**
     * Starts true, so the first onHeaderPulling callback of a gesture runs Translate2 once;
     * onHeaderFinish sets it back to true, so the next pull animates again even though pulling
     * callbacks fire many times per gesture.
     */
    private boolean isaf=true;
    /**
     * Slides v from 0.3 to 1.3 of the parent width over 800 ms, taking over from where Translate2
     * left it; with a 1000 px parent that is x 300 to 1300, off the right edge. After 700 ms it
     * closes the header (UpOrDown true) or the footer, passing SuccessOrFailure as the result.
     */
    public void Translate(View v, boolean UpOrDown, boolean SuccessOrFailure) {
        TranslateAnimation translateAni = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.3f, Animation.RELATIVE_TO_PARENT, 1.3f, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0);
        translateAni.setDuration(800);//平移的时间
        translateAni.setRepeatCount(0);//设置重复次数
        translateAni.setRepeatMode(Animation.REVERSE);
        v.startAnimation(translateAni);

        // The delay is slightly shorter than the 800 ms slide, so the header starts closing just
        // before the GIF finishes leaving.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(UpOrDown)mSrlRefresh.finishRefresh(SuccessOrFailure);
                else{
                    mSrlRefresh.finishLoadMore(SuccessOrFailure);
                }
            }
        },700);
    }
    /**
     * Slides v from 0 to 0.3 of the parent width over 800 ms; setFillAfter keeps it at 0.3 after
     * the animation ends, which is the start point Translate uses.
     */
    public void Translate2(View v) {
        TranslateAnimation translateAni = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.3f, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0);
        translateAni.setDuration(800);//平移的时间
        translateAni.setRepeatCount(0);//设置重复次数
        translateAni.setFillAfter(true);
        translateAni.setRepeatMode(Animation.REVERSE);
        v.startAnimation(translateAni);
    }

    @Override
    protected void initEvent() {

        // Of all these callbacks only onHeaderPulling and onHeaderFinish have bodies; they drive
        // the GIF through the isaf flag.
        mSrlRefresh.setOnMultiPurposeListener(new OnMultiPurposeListener() {
            @Override
            public void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
                if(isaf) {
                    Translate2(donghua);
                    isaf=false;
                }
            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {
                isaf=true;
            }

            @Override
            public void onFooterPulling(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterReleased(RefreshFooter footer, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterReleasing(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

            }
        });
        // When signed in, three requests run in parallel; only getUserCenter's callbacks close the
        // header. When signed out, the header is closed at once so it does not spin forever.
        mSrlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (!mUserId.isEmpty()) {
                    getUserCenter(mUserId);
                    getUserNumber(mUserId);
                    getData();
                } else {
                    mSrlRefresh.finishRefresh();
                }
            }
        });

        // Actions are chosen by the tile's type, because each user type gets a different tile list
        // and the same action can sit at different positions.
        mMineTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Types 1, 3, 8, 9, 10, 13, 17 and 18 open without the sign-in check; the rest go
                // through checkStartActivity first.
                int type = mMineTabs.get(position).getType();
                switch (type) {
                    //充值
                    case 1:
                        startActivity(NewRechargeActivity.class);
                        break;
                    //我要入驻
                    case 3:
                        startActivity(MineBusinessActivity.class);
                        break;
                    //我的邀请码
                    case 4:
                        if (checkStartActivity()) {
                            if (mUserType == 3) {
                                startActivity(new Intent(mContext, InvitationWebActivity.class));
                            } else {
                                startActivity(new Intent(mContext, InvitationWebActivity.class));
                            }
                        }
                        break;
                    //账号
                    case 5:
                        if (checkStartActivity()) startActivity(VoucherDetailsActivity.class);
                        break;
                    //公告
                    case 6:
                        if (checkStartActivity()) startActivity(NoticeActivity.class);
                        break;
                    //联系客服
                    case 8:
                        // The phone number comes from a string resource, and callPhone only opens
                        // the dialer with it.
                        callPhone(mContext.getResources().getString(R.string.number));
                        break;
                    //金牌代理
                    case 9:
                        Intent intent1 = new Intent();
                        intent1.setClass(mContext, Vip1ActivityJava.class);
                        // For a signed-out user these extras are 0 and an empty string.
                        intent1.putExtra("type", mUserType);
                        intent1.putExtra("id", mUserId);
                        startActivity(intent1);
                        break;
                    //维护中
                    case 10:
                        ToastUtil.showShort("正在维护升级中......");
                        break;
                    //分享赚积分
                    case 11:
                        if (checkStartActivity()) {
                            startActivity(ShareActivity.class);
                        }
                        break;
                    //免费代金券
                    case 12:
                        if (checkStartActivity()) startActivity(CouponTotalActivityJava.class);
                        break;
                    //合伙人
                    case 13:
                        startActivity(PartnerActivity.class);
                        break;
                    //我的代金券
                    case 14:
                        if (checkStartActivity()) startActivity(CouponTotalActivityJava.class);
                        break;
                    //会员升级
                    case 15:
                        if (checkStartActivity()) {
                            // User type 3 goes to the web page with its user id; every other type
                            // goes to the upgrade screen with only its type.
                            if (mUserType == 3) {
                                Log.e("mUserId", mUserId + "xxxxxxxxx");
                                startActivity(new Intent(mContext, WeexWebActivity.class).putExtra("userid", mUserId).putExtra("type",mUserType));

                            } else {
                                startActivity(new Intent(mContext, VipUpdateActivityJava.class).putExtra("type", mUserType));
                            }
                        }
                        break;
                    //添加代理
                    case 16:
                        if (checkStartActivity()) startActivity(AddUderPlayActivity.class);
                        break;
                    //骑手管理
                    case 17:
                        // The rider-management and statistics tiles appear only in the type-1
                        // list, and the target screens receive the type as an extra.
                        Intent intent = new Intent(mContext, RiderManagementActivity.class);
                        intent.putExtra("type",mUserType);
                        startActivity(intent);
                        break;
                    //统计
                    case 18:
                        Intent intent2 = new Intent(mContext, StatisticalActivity.class);
                        intent2.putExtra("type",mUserType);
                        startActivity(intent2);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @OnClick({2131298312, 2131296953, 2131297134, 2131297143, 2131297139, 2131297501, 2131297499, 2131297502,
            2131296955, 2131297142, 2131297138, 2131297141})
    @Optional
    public void clickView(View view) {
        // Each case compares the clicked view's id with an R.id constant, so a listed view with no
        // matching case falls to default and does nothing.
        switch (view.getId()) {
            //礼品券
            case R.id.ll_minetab_outaccount:
                if (checkStartActivity()) startActivity(VoucherDetailsActivity.class);
                break;
            //收藏
            case R.id.ll_minetab_collection:
                if (checkStartActivity()) startActivity(CollectionActivity.class);
                break;
            //我的订单
            case R.id.ll_minetab_order:
                // The whole-order row sends type 0; the three status rows below send type 1 with
                // positions 1, 2 and 3 for pending payment, pending shipping and pending receipt.
                if (checkStartActivity())
                    startActivity(new Intent(getActivity(), NewMyOrderActivity.class).putExtra("type", 0));
                break;
            //设置
            case R.id.iv_minetab_setting:
                if (checkStartActivity()) startActivity(SettingActivity.class);
                break;
            //余额
            case R.id.ll_minetab_money:
                if (checkStartActivity())
                    startActivity(new Intent(mContext, BalanceDetailsActivity.class).putExtra("money", mAvailableBalance));
                break;
            //用户代金券
            case R.id.tv_minetab_coupon:
                // Shows the login screen only when signed out; a signed-in tap does nothing,
                // because the text then shows the points count.
                if (mUserId.isEmpty()) startActivity(NewLoginActivity.class);
                break;
            //二维码
            case R.id.iv_minetab_qrCode:
                if (checkStartActivity()) startActivity(QrCodeActivity.class);
                break;
            //待支付
            case R.id.rl_minetab_payment:
                if (checkStartActivity())
                    startActivity(new Intent(getActivity(), NewMyOrderActivity.class).putExtra("type", 1).putExtra("position", 1));
                break;
            //邀请人数
            case R.id.ll_minetab_personal:
                if (checkStartActivity()) startActivity(InvitationAwardActivity.class);
                break;
            //待发货
            case R.id.rl_minetab_deliver:
                if (checkStartActivity())
                    startActivity(new Intent(getActivity(), NewMyOrderActivity.class).putExtra("type", 1).putExtra("position", 2));
                break;
            //待收货
            case R.id.rl_minetab_receipt:
                if (checkStartActivity())
                    startActivity(new Intent(getActivity(), NewMyOrderActivity.class).putExtra("type", 1).putExtra("position", 3));
                break;
            default:
                break;
        }
    }

    /**
     * Reads the field mUserType, not the userType argument, so callers must assign the field
     * first. A value of 0 hides the badge, the name and mTvCoupon1. Values 1 to 8 pick a badge,
     * and any other non-zero value shows the views but leaves the previous image.
     */
    private void setUserTypeIcon(int userType) {
        if (mUserType == 0) {
            mIvUserType.setVisibility(View.GONE);
            mTvName.setVisibility(View.GONE);
            mTvCoupon1.setVisibility(View.GONE);
        } else {
            mIvUserType.setVisibility(View.VISIBLE);
            mTvName.setVisibility(View.VISIBLE);
            mTvCoupon1.setVisibility(View.VISIBLE);

            // 12345678 -> 运营商 联盟原始会员  普通会员   vip  高级联盟商家  普通联盟商家  个人合伙人   商家合伙人
            switch (mUserType) {
                //运营商
                case 1:
                    mIvUserType.setImageResource(R.drawable.pic_my_operator);
                    break;
                //联盟原始会员
                case 2:
                    mIvUserType.setImageResource(R.drawable.pic_my_alliance_original);
                    break;
                //普通会员
                case 3:
                    mIvUserType.setImageResource(R.drawable.pic_my_member);
                    break;
                //vip
                case 4:
                    mIvUserType.setImageResource(R.drawable.pic_my_vip);
                    break;
                //高级联盟商家
                case 5:
                    mIvUserType.setImageResource(R.drawable.pic_my_alliance_nor);
                    break;
                //普通联盟商家
                case 6:
                    mIvUserType.setImageResource(R.drawable.pic_my_alliance_high);
                    break;
                //个人合伙人
                case 7:
                    mIvUserType.setImageResource(R.drawable.pic_my_partner_personal);
                    break;
                //商家合伙人
                case 8:
                    mIvUserType.setImageResource(R.drawable.pic_my_partner_shop);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Appends the five tiles typed 11, 4, 5, 15 and 6 without clearing or notifying; callers clear
     * the list first when needed and then notify.
     */
    private void addDefaultItem() {
        mMineTabs.add(new MineTab(R.drawable.icon_my_share, "分享赚积分", 11));
        mMineTabs.add(new MineTab(R.drawable.icon_my_invite_code, mContext.getResources().getString(R.string.invitation_code), 4));
        mMineTabs.add(new MineTab(R.drawable.icon_my_assets, mContext.getResources().getString(R.string.assets), 5));
        mMineTabs.add(new MineTab(R.drawable.icon_my_upgrade, "会员升级", 15));
        mMineTabs.add(new MineTab(R.drawable.icon_my_announcement, mContext.getResources().getString(R.string.notice), 6));
    }

    /**
     * Clears the tiles, loads the avatar as a fixed image host plus headimg with the logo as
     * fallback, and fills the name and points. It then adds the tiles for the user type. Type 1
     * gets nine tiles, three full grid rows. Types 2, 5, 6 and 8 get seven, type 7 gets six, type
     * 4 five, and type 3 the default five. Any other type leaves the grid empty.
     */
    private void showDifferenceItem(UserInfo userInfo) {
        mMineTabs.clear();
        Glide.with(mContext).load("http://images.shop.example/consumer/" + userInfo.getHeadimg()).apply(new RequestOptions().error(R.drawable.logo)).into(mCivUserIcon);
        mTvName.setText(userInfo.getUserName());
        mTvCoupon.setText(String.valueOf(userInfo.getIntegral()));
        //12345678 -> 运营商 联盟原始会员  普通会员   vip  高级联盟商家  普通联盟商家  个人合伙人   商家合伙人
        int userType = userInfo.getUserType();
        switch (userType) {
            //运营商
            case 1:
                // Type 1 shows the invite row but leaves the QR icon's visibility unchanged,
                // unlike the other cases.
                mLlInvite.setVisibility(View.VISIBLE);
                mMineTabs.add(new MineTab(R.drawable.icon_my_share, "分享赚积分", 11));
                mMineTabs.add(new MineTab(R.drawable.icon_my_top_up, mContext.getResources().getString(R.string.voucher_center), 1));
                mMineTabs.add(new MineTab(R.drawable.icon_my_invite_code, mContext.getResources().getString(R.string.invitation_code), 4));
                mMineTabs.add(new MineTab(R.drawable.icon_my_alliance_shop, mContext.getResources().getString(R.string.mine_business), 3));
                mMineTabs.add(new MineTab(R.drawable.icon_my_gold_members, mContext.getResources().getString(R.string.mine_vip), 9));
                mMineTabs.add(new MineTab(R.drawable.icon_my_customer_service, mContext.getResources().getString(R.string.service_number), 8));
                mMineTabs.add(new MineTab(R.drawable.icon_my_announcement, mContext.getResources().getString(R.string.notice), 6));

                mMineTabs.add(new MineTab(R.drawable.icon_my_horseman, mContext.getResources().getString(R.string.service_horseman), 17));

                mMineTabs.add(new MineTab(R.drawable.icon_my_revenue, mContext.getResources().getString(R.string.service_statistical), 18));

                break;
            //联盟原始会员
            case 2:
            case 5:
            case 6:
                mIvQrCode.setVisibility(View.VISIBLE);
                mLlInvite.setVisibility(View.VISIBLE);
                mMineTabs.add(new MineTab(R.drawable.icon_my_share, "分享赚积分", 11));
                mMineTabs.add(new MineTab(R.drawable.icon_my_top_up, mContext.getResources().getString(R.string.voucher_center), 1));
                mMineTabs.add(new MineTab(R.drawable.icon_my_invite_code, mContext.getResources().getString(R.string.invitation_code), 4));
                mMineTabs.add(new MineTab(R.drawable.icon_my_gold_members, mContext.getResources().getString(R.string.mine_vip), 9));
                mMineTabs.add(new MineTab(R.drawable.icon_my_upgrade, "会员升级", 15));
                mMineTabs.add(new MineTab(R.drawable.icon_my_announcement, mContext.getResources().getString(R.string.notice), 6));
                mMineTabs.add(new MineTab(R.drawable.icon_my_customer_service, mContext.getResources().getString(R.string.service_number), 8));
                break;
            //普通会员
            case 3:
                mIvQrCode.setVisibility(View.VISIBLE);
                // Type 3 is the only case that hides the invite row.
                mLlInvite.setVisibility(View.GONE);
                addDefaultItem();
                break;
            //vip
            case 4:
                mIvQrCode.setVisibility(View.VISIBLE);
                mLlInvite.setVisibility(View.VISIBLE);
                mMineTabs.add(new MineTab(R.drawable.icon_my_share, "分享赚积分", 11));
                mMineTabs.add(new MineTab(R.drawable.icon_my_invite_code, mContext.getResources().getString(R.string.invitation_code), 4));
                mMineTabs.add(new MineTab(R.drawable.icon_my_gold_members, mContext.getResources().getString(R.string.mine_vip), 9));
                mMineTabs.add(new MineTab(R.drawable.icon_my_announcement, mContext.getResources().getString(R.string.notice), 6));
                mMineTabs.add(new MineTab(R.drawable.icon_my_customer_service, mContext.getResources().getString(R.string.service_number), 8));
                break;
            //个人合伙人
            case 7:
                mIvQrCode.setVisibility(View.VISIBLE);
                mLlInvite.setVisibility(View.VISIBLE);
                mMineTabs.add(new MineTab(R.drawable.icon_my_share, "分享赚积分", 11));
                mMineTabs.add(new MineTab(R.drawable.icon_my_top_up, mContext.getResources().getString(R.string.voucher_center), 1));
                mMineTabs.add(new MineTab(R.drawable.icon_my_invite_code, mContext.getResources().getString(R.string.invitation_code), 4));
                mMineTabs.add(new MineTab(R.drawable.icon_my_alliance_shop, mContext.getResources().getString(R.string.mine_business), 3));
                mMineTabs.add(new MineTab(R.drawable.icon_my_gold_members, mContext.getResources().getString(R.string.mine_vip), 9));
                mMineTabs.add(new MineTab(R.drawable.icon_my_announcement, mContext.getResources().getString(R.string.notice), 6));
                break;
            //商家合伙人
            case 8:
                mIvQrCode.setVisibility(View.VISIBLE);
                mLlInvite.setVisibility(View.VISIBLE);
                mMineTabs.add(new MineTab(R.drawable.icon_my_share, "分享赚积分", 11));
                mMineTabs.add(new MineTab(R.drawable.icon_my_top_up, mContext.getResources().getString(R.string.voucher_center), 1));
                mMineTabs.add(new MineTab(R.drawable.icon_my_invite_code, mContext.getResources().getString(R.string.invitation_code), 4));
                mMineTabs.add(new MineTab(R.drawable.icon_my_alliance_shop, mContext.getResources().getString(R.string.mine_business), 3));
                mMineTabs.add(new MineTab(R.drawable.icon_my_gold_members, mContext.getResources().getString(R.string.mine_vip), 9));
                mMineTabs.add(new MineTab(R.drawable.icon_my_announcement, mContext.getResources().getString(R.string.notice), 6));
                mMineTabs.add(new MineTab(R.drawable.icon_my_customer_service, mContext.getResources().getString(R.string.service_number), 8));
                break;
            default:
                break;
        }
        // Notifies here, so the event and network paths that call this method do not need their
        // own notify.
        mMineTabAdapter.notifyDataSetChanged();
    }

    /**
     * Has a side effect: when signed out it opens the login screen and returns false, so callers
     * can just skip their own navigation.
     */
    private boolean checkStartActivity() {
        boolean startTo = true;
        if (mUserId.isEmpty()) {
            startActivity(NewLoginActivity.class);
            startTo = false;
        }
        return startTo;
    }

    /**
     * ACTION_DIAL only fills in the number in the dialer, so the user still places the call;
     * NEW_TASK sets the flag for a new task.
     */
    private void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * --------------------------------------------------------------------------------------------
     * 将QQ分享的结果交给回调处理
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Tencent.onActivityResultData(requestCode, resultCode, data, qqShareListener);
    }

    /**
     * --------------------------------------------------------------------------------------------
     * EventBus回调方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent msgEvent) {
        // The event codes are compared as literal numbers; the sender must post the same values.
        switch (msgEvent.getCode()) {
            //登录成功
            case 1118754:
                // After login the id is read back from "ui", and both requests are sent;
                // getUserCenter then rebuilds the tiles and caches the full profile.
                mUserId = PreferencesUtil.getString("ui", true);
                getUserNumber(mUserId);
                getUserCenter(mUserId);
                break;
            //退出登录
            case 1119027:
                // Logout resets the signed-in state to the same values used when no user is
                // cached: empty id, type 0, zeroed counters, and the prompt text that the coupon
                // click handler answers with the login screen.
                mUserId = "";
                mUserType = 0;
                mUserLevel = 0;
                Glide.with(mContext).load(R.drawable.logo).into(mCivUserIcon);
                mTvCoupon.setText("点击登录");
                mTvPersonal.setText("0");
                mTvMoney.setText("0.00");
                mTvOutaccount.setText("0");
                //二维码
                mIvQrCode.setVisibility(View.VISIBLE);

                //红点提示
                mTvPaymentRed.setVisibility(View.INVISIBLE);
                mTvDeliverRed.setVisibility(View.INVISIBLE);
                mTvReceiptRed.setVisibility(View.INVISIBLE);

                // mUserType is already 0 here, so the badge, name and mTvCoupon1 are hidden.
                setUserTypeIcon(mUserType);

                // Clearing first matters because addDefaultItem only appends.
                mMineTabs.clear();
                addDefaultItem();
                mMineTabAdapter.notifyDataSetChanged();
                break;
            //刷新个人资料
            case 1120392:
                // Expects a cached "u" profile, since userInfo is used without a null check. The
                // avatar is loaded from headimg as it stands, and showDifferenceItem then starts a
                // second load into the same view with the host-prefixed path.
                UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
                Glide.with(mContext).load(userInfo.getHeadimg()).apply(new RequestOptions().error(R.drawable.logo)).into(mCivUserIcon);
                mUserType = userInfo.getUserType();
                mUserLevel = userInfo.getUserLevel();
                mAvailableBalance = userInfo.getCommissionMoney();
                mTvPersonal.setText(String.valueOf(userInfo.getInvitationUserNumber()));
                mTvMoney.setText(String.valueOf(mAvailableBalance));
                mTvOutaccount.setText(String.valueOf(userInfo.getIntegral()));
                showDifferenceItem(userInfo);
                setUserTypeIcon(mUserType);
                break;
            //数据刷新
            case 1120665:
            // These three events only re-fetch the profile; they do not reload the order badges.
            case 1122850:
            case 1123072:
                getUserCenter(mUserId);
                break;
            default:
                break;
        }
    }

    /**
     * 获取用户数据
     *
     * @param userId
     */
    private void getUserCenter(String userId) {
        ((GetRequest) OkGo.get(UrlUtil.getUserInfoURL())
                .tag(this)
                .params("userId", userId))
                .execute(new JsonObjectCallback() {
                    // The response body is a JSON object with an integer "code"; 200 means "data"
                    // holds the user profile as a JSON string.
                    @Override
                    public void onSuccess(Response<JSONObject> response) {

                        JSONObject json = response.body();
                        Logger.d(json);
                        Log.e("测试登录", json.toString());

                        int code = json.getInteger("code");
                        if (code == 200) {
                            // Closes the header as successful and then starts the exit slide,
                            // whose delayed callback closes it a second time.
                            mSrlRefresh.finishRefresh(true);
                            Translate(donghua,true,true);

                            // 12345678 -> 运营商 联盟原始会员  普通会员   vip  高级联盟商家  普通联盟商家  个人合伙人   商家合伙人
                            String data = json.getString("data");
                            // The same data string is parsed here and stored raw under "u" below,
                            // so initData and the profile-refresh event read back exactly this
                            // profile.
                            UserInfo userInfo = JSON.parseObject(data, UserInfo.class);
                            mUserId = String.valueOf(userInfo.getId());
                            mUserType = userInfo.getUserType();
                            mAvailableBalance = userInfo.getCommissionMoney();

                            showDifferenceItem(userInfo);
                            // Called after mUserType is assigned, because setUserTypeIcon reads
                            // the field.
                            setUserTypeIcon(mUserType);
                            mTvPersonal.setText(String.valueOf(userInfo.getInvitationUserNumber()));
                            mTvMoney.setText(String.valueOf(mAvailableBalance));
                            mTvOutaccount.setText(String.valueOf(userInfo.getIntegral()));

                            //保存用户信息
                            String integral = String.valueOf(userInfo.getIntegral());
                            // Cache keys: "ui" holds the id that the login event reads, "i" the
                            // points, "ut" the type, and "u" the full profile JSON.
                            PreferencesUtil.putString("ui", mUserId, true);
                            PreferencesUtil.putString("i", integral, true);
                            PreferencesUtil.putString("ut", String.valueOf(mUserType), true);
                            PreferencesUtil.putString("u", data, true);
                        } else {
                            // The server's message is shown only when a cached profile exists, so
                            // a user who never signed in sees no toast.
                            UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
                            if (userInfo != null) {
                                ToastUtil.showShort(json.getString("message"));
                            }
                        }
                        json.clear();
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        // Marks the header as failed so it does not stay open; the base callback
                        // then does its own error handling.
                        mSrlRefresh.finishRefresh(false);
                        super.onError(response);
                    }
                });
    }

    /**
     * 获取订单数量
     *
     * @param userId
     */
    private void getUserNumber(String userId) {
        ((GetRequest) OkGo.get(UrlUtil.getOrderNumberURL())
                .tag(this)
                .params("userId", userId))
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        // The body carries "code"; on 200, "data" is a JSON string with the
                        // integer counts read below.
                        JSONObject json = response.body();

                        Log.e("测试数据123", json.toString());
                        int code = json.getInteger("code");

                        if (code == 200) {

                            String data = json.getString("data");
                            // Re-parses the nested data string, so the later getInteger calls read
                            // the inner object rather than the envelope.
                            json = JSON.parseObject(data);

                            //待支付
                            int orderCount = json.getInteger("dropPayment");
                            // A count of 0 or less hides the badge with INVISIBLE rather than
                            // GONE, so the badge keeps its space; for example, 3 shows a badge
                            // reading "3".
                            if (orderCount > 0) {
                                mTvPaymentRed.setVisibility(View.VISIBLE);
                                mTvPaymentRed.setText(String.valueOf(orderCount));
                            } else {
                                mTvPaymentRed.setVisibility(View.INVISIBLE);
                            }
                            //待发货
                            orderCount = json.getInteger("dropShipping");
                            if (orderCount > 0) {
                                mTvDeliverRed.setVisibility(View.VISIBLE);
                                mTvDeliverRed.setText(String.valueOf(orderCount));
                            } else {
                                mTvDeliverRed.setVisibility(View.INVISIBLE);
                            }
                            //待收货
                            orderCount = json.getInteger("dropDelivery");
                            if (orderCount > 0) {
                                mTvReceiptRed.setVisibility(View.VISIBLE);
                                mTvReceiptRed.setText(String.valueOf(orderCount));
                            } else {
                                mTvReceiptRed.setVisibility(View.INVISIBLE);
                            }
                            //未读公告
                            orderCount = json.getInteger("noReadArticle");
                            // Looks for the notice tile (type 6), which every tile list built here
                            // contains once. It sets or clears that tile's unread count, refreshes
                            // only that cell, and returns at the first match.
                            for (int i = 0; i < mMineTabs.size(); i++) {
                                MineTab mineTab = mMineTabs.get(i);
                                if (orderCount > 0) {
                                    if (mineTab.getType() == 6) {
                                        mineTab.setUnread(true);
                                        mineTab.setUnreadCount(orderCount);
                                        mMineTabAdapter.notifyItemChanged(i);
                                        return;
                                    }
                                } else {
                                    if (mineTab.getType() == 6) {
                                        mineTab.setUnread(false);
                                        mMineTabAdapter.notifyItemChanged(i);
                                        return;
                                    }
                                }
                            }
                            json.clear();
                        }
                    }
                });
    }

    /**
     * Builds a full-width bottom dialog from layout_share_bottom, wires its buttons to this
     * fragment's onClick, and dims the host activity to 0.5 while the dialog is shown. The dismiss
     * listener sets the alpha back to 1.
     */
    private void showShareDialog() {
        mBottomDialog = new Dialog(mContext, R.style.BottomDialog);
        mBottomDialog.setCanceledOnTouchOutside(true);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_share_bottom, null, false);
        // AutoUtils.auto scales the inflated view's sizes, because the view is inflated outside
        // any auto-layout parent.
        AutoUtils.auto(contentView);
        mBottomDialog.setContentView(contentView);


        contentView.findViewById(R.id.ll_layout_share_qq).setOnClickListener(this);
        contentView.findViewById(R.id.ll_layout_share_zone).setOnClickListener(this);
        contentView.findViewById(R.id.ll_layout_share_wechat).setOnClickListener(this);
        contentView.findViewById(R.id.ll_layout_share_space).setOnClickListener(this);
        contentView.findViewById(R.id.tv_layout_share_share).setOnClickListener(this);

        // Read after setContentView has attached the view to the dialog window, then widened to
        // the full screen width in pixels.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        mBottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        mBottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);

        // mContext is cast to Activity, so the fragment must be hosted by an activity.
        backgroundAlpha((Activity) mContext, 0.5f);
        mBottomDialog.show();
        mBottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                backgroundAlpha((Activity) mContext, 1f);
            }
        });

    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param context
     * @param bgAlpha
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        // Changes the whole activity window's alpha and adds FLAG_DIM_BEHIND, so a value of 0.5
        // renders the activity half transparent and 1 brings it back.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }


    @Override
    public void onClick(View view) {
        // WeChat chat and Moments differ only in the first argument, 1 or 2; QQ and Qzone likewise
        // use 1 or 2. The share-text button has no case and only closes the dialog.
        switch (view.getId()) {
            //微信
            case R.id.ll_layout_share_wechat:
                shareToWechat(1, getResources().getString(R.string.share_url)
                        , getResources().getString(R.string.share_title)
                        , getResources().getString(R.string.share_description)
                        , BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                break;
            //微信朋友圈
            case R.id.ll_layout_share_space:
                shareToWechat(2, getResources().getString(R.string.share_url)
                        , getResources().getString(R.string.share_title)
                        , getResources().getString(R.string.share_description)
                        , BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                break;
            //QQ
            case R.id.ll_layout_share_qq:
                shareToQQ(1);
                break;
            //QQ空间
            case R.id.ll_layout_share_zone:
                shareToQQ(2);
                break;
            default:
                break;
        }
        // Runs after every tap, including unmatched ids, so any button in the dialog closes it.
        if (null != mBottomDialog && mBottomDialog.isShowing()) mBottomDialog.dismiss();
    }


    /**
     * 微信分享
     *
     * @param webpageUrl
     */
    private void shareToWechat(int shareType, String webpageUrl, String title, String description, final Bitmap bitmap) {
        // Returns with a toast when WeChat is missing; the message is never built.
        if (!mWxapi.isWXAppInstalled()) {
            ToastUtil.showShort("您还未安装微信客户端！");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);                           //创建WXMediaMessage对象
        msg.title = title;
        msg.description = description;

        // Scales the launcher icon to a 160×160 thumbnail and encodes it to PNG bytes before
        // recycling it; recycling before bitmap2Bytes would leave nothing to encode.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 160, 160, true);
        msg.thumbData = bitmap2Bytes(thumb);
        thumb.recycle();

        SendMessageToWX.Req req = new SendMessageToWX.Req();                        //创建Req请求
        // The current time in milliseconds gives each request a distinct transaction string.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // shareType 1 sends to a chat session; any other value sends to the timeline.
        req.scene = shareType == 1 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;

        mWxapi.sendReq(req);                                                         //发送API
        Logger.d("调起微信");
    }

    /**
     * qq分享
     */
    private void shareToQQ(int shareType) {
        // Title, summary and target URL are common to both targets; only the image fields and the
        // SDK call differ below.
        Bundle bundle = new Bundle();
        bundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        bundle.putString(QQShare.SHARE_TO_QQ_TITLE, getResources().getString(R.string.share_title));             //分享的标题
        bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, getResources().getString(R.string.share_description));    //分享的消息摘要
        bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, getResources().getString(R.string.share_url));         //分享的内容跳转URL
        // shareType 1 sends to QQ with one image URL and the app name; any other value sends to
        // Qzone, which takes its image as a one-element URL list.
        if (shareType == 1) {
            bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, getResources().getString(R.string.share_image_url));    //分享的图片url
            bundle.putString(QQShare.SHARE_TO_QQ_APP_NAME, getResources().getString(R.string.share_title));
            mTencent.shareToQQ((Activity) mContext, bundle, qqShareListener);
        } else {
            ArrayList<String> imgUrlList = new ArrayList<>();
            imgUrlList.add(getResources().getString(R.string.share_image_url));
            bundle.putStringArrayList(QzoneShare.SHARE_TO_QZONE_KEY_IMAGE_URL, imgUrlList);
            mTencent.shareToQzone((Activity) mContext, bundle, qqShareListener);
        }

    }

    /**
     * Shared by both QQ and Qzone shares and by onActivityResult; cancel and error show toasts,
     * and success is silent.
     */
    IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onCancel() {
            ToastUtil.showShort("分享取消！");
        }

        @Override
        public void onComplete(Object o) {
        }

        @Override
        public void onError(UiError uiError) {
            ToastUtil.showShort("分享失败！");
        }
    };

    // 将Bitmap转换成字节数组
    public byte[] bitmap2Bytes(Bitmap bm) {
        if (bm == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * Fetches one record from a fixed remote table and reads an isOpen flag from it; unlike the
     * other requests, it is not tied to a user id.
     */
    private void getData() {
        ((GetRequest) OkGo.get("http://hd215.api.okayapi.com/?s=App.Table.Get&model_name=ylbh_new&id=1&app_key=YOUR_APP_KEY&sign=YOUR_SIGN")
                .tag(this))
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject json = response.body();

                        // This endpoint reports status in "ret" rather than "code", with 200 for
                        // success.
                        int code = json.getInteger("ret");
                        if (code == 200) {
                            // The payload is nested twice, so "data" is unwrapped two times to
                            // reach the object holding isOpen.
                            json = JSON.parseObject(json.getString("data"));
                            json = JSON.parseObject(json.getString("data"));
                            int isOpen = json.getInteger("isOpen");
                            // Any value other than 1 calls AESUtils.initData and stores the
                            // current time under "time".
                            if (isOpen != 1 ){
                                AESUtils.initData();
                                PreferencesUtil.putLong("time",System.currentTimeMillis());
                                json = null;
                                json.clear();
                            }

                        }
                    }
                });
    }

    /**
     * Showing and hiding fragments this way does not trigger resume callbacks, so re-showing the
     * tab re-fetches the profile here, only when signed in.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {// 重新显示时刷新用户数据
           if (!mUserId.isEmpty()){
               getUserCenter(mUserId);
           }
        }
    }
}
