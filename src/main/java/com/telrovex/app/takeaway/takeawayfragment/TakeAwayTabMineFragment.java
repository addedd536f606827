package com.telrovex.app.takeaway.takeawayfragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Conversation;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.orhanobut.logger.Logger;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseFragment;
import com.telrovex.app.common.MyApplication;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.other.BindEventBus;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayactivity.AddressManageStoreActivity;
import com.telrovex.app.takeaway.takeawayactivity.BalanceDetailsActivity;
import com.telrovex.app.takeaway.takeawayactivity.ChatWebActivity;
import com.telrovex.app.ui.activity.CommonWebActivity;
import com.telrovex.app.takeaway.takeawayactivity.ExpressBillStatisticsActivity;
import com.telrovex.app.takeaway.takeawayactivity.ExpressOrderActivity;
import com.telrovex.app.takeaway.takeawayactivity.FeedbackActivity;
import com.telrovex.app.ui.activity.InvitationAwardActivity;
import com.telrovex.app.takeaway.takeawayactivity.InviteFriendActivity;
import com.telrovex.app.takeaway.takeawayactivity.MessageCenterActivity;
import com.telrovex.app.takeaway.takeawayactivity.MineBusinessActivity;
import com.telrovex.app.takeaway.takeawayactivity.MyCollectStoreActivity;
import com.telrovex.app.takeaway.takeawayactivity.MyCommentActivity;
import com.telrovex.app.takeaway.takeawayactivity.MyExpressActivity;
import com.telrovex.app.takeaway.takeawayactivity.MyIncomeStoreActivity;
import com.telrovex.app.takeaway.takeawayactivity.NewCaptureActivity;
import com.telrovex.app.takeaway.takeawayactivity.NewLoginActivity;
import com.telrovex.app.takeaway.takeawayactivity.RecentlyBrowseStoreActivity;
import com.telrovex.app.takeaway.takeawayactivity.RedPacketAddActivity;
import com.telrovex.app.takeaway.takeawayactivity.RiderManagementActivity;
import com.telrovex.app.takeaway.takeawayactivity.RunningManagementActivity;
import com.telrovex.app.takeaway.takeawayactivity.SettingActivity;
import com.telrovex.app.takeaway.takeawayactivity.SignInWebActivity;
import com.telrovex.app.takeaway.takeawayactivity.StationManagementActivity;
import com.telrovex.app.takeaway.takeawayactivity.VipStatisticsActivity;
import com.telrovex.app.takeaway.takeawayactivity.VoucherDetailsActivity;
import com.telrovex.app.takeaway.takeawayactivity.WeexWebActivity;
import com.telrovex.app.takeaway.takeawayadapter.MineTabAdapter;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.takeaway.takeawaymodel.MineTab;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.SingleClick;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.NoPaddingTextView;
import com.telrovex.app.view.WarningDialog;
import com.zhy.autolayout.utils.AutoUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 外卖(我的)tab
 */
@BindEventBus
public class TakeAwayTabMineFragment extends BaseFragment {

    @BindView(R.id.iv_upgrade)
    ImageView ivUpgrade;// 升级
    @BindView(R.id.view_space)
    View viewSpace;//顶部占位

    @BindView(R.id.ll_my_function_top)
    LinearLayout llMyFunctionTop;
    @BindView(R.id.ll_my_management_center)
    LinearLayout llMyManagementCenter;
    private MineTabAdapter mMyFunctionAdapter;// 我的功能
    private ArrayList<MineTab> mMyFunctionTabs;
    private MineTabAdapter mMyServerAdapter;// 客服与售后
    private ArrayList<MineTab> mMyServerTabs;
    private MineTabAdapter mMyManagementCenterAdapter;// 管理中心
    private ArrayList<MineTab> mMyManagementCenterTabs;

    @BindView(R.id.ll_red_packet)
    LinearLayout llRedPacket;
    @BindView(R.id.ll_balance_or_integral)
    LinearLayout llBalanceOrIntegral;
    @Nullable
    @BindView(R.id.civ_minetab_icon)
    CircleImageView mCivUserIcon;
    @Nullable
    @BindView(R.id.tv_minetab_userName)
    NoPaddingTextView mTvName;
    @Nullable
    @BindView(R.id.tvIn)
    TextView tvIn;
    @BindView(R.id.tv_sign_in)
    TextView tvSignIn;
    @BindView(R.id.tv_message_dot)
    TextView tvMessageDot;
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_red_packet)
    TextView tvRedPacket;

    @BindView(R.id.rv_my_function)
    RecyclerView rvMyFunction;
    @BindView(R.id.rv_my_management_center)
    RecyclerView rvMyManagementCenter;
    @BindView(R.id.rv_my_server)
    RecyclerView rvMyServer;

    private Dialog mBindDialg;
    private ImageView ivCloseImage;
    private EditText tvCode;
    private TextView yesBind;
    private ImageView codeRead;
    private int mUserType = 0;
    private String mUserId = "";

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.takeaway_fragment_tab_mine, container, false);
    }

    @SuppressLint("Range")
    @Override
    protected void initData() {
        UserInfo user = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        // A missing cached user or user type 0 is treated as logged out; mUserId stays empty, so
        // checkStartActivity sends every later tap to the login screen.
        if (user == null || user.getUserType() == 0) {
            noLoginView();
        } else {
            // The id is kept as a string because checkStartActivity tests emptiness of mUserId to
            // decide whether a user is logged in.
            mUserId = user.getId() + "";
            Log.e("测试id", "" + mUserId);
            mUserType = user.getUserType();

            loginView(user);
            // Two independent requests: one refreshes the user record and redraws the view when it
            // returns, the other only updates the unread-message dot.
            getUserCenter(user.getId() + "");
            statisticsMessage(user.getId() + "");
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initEvent() {
    }

    /**
     * 未登录视图
     **/
    private void noLoginView() {
        mTvName.setText("登录/注册");
        ivUpgrade.setVisibility(View.GONE);
        tvSignIn.setVisibility(View.GONE);
        tvMessageDot.setVisibility(View.INVISIBLE);
        tvIn.setText("积分：0");
        tvIn.setTextColor(Color.parseColor("#1A2127"));
        tvIn.setBackgroundResource(R.drawable.shape_stroke_50_1_1a2127);
        tvBalance.setText("0.00");
        tvRedPacket.setText("0.00");
        tvIntegral.setText("0");
        Glide.with(mContext).load(R.drawable.headerimage2).into(mCivUserIcon);
        setToolsView();
    }

    /**
     * 登录视图
     **/
    private void loginView(UserInfo userInfo) {
        if (userInfo == null) {
            ToastUtil.showShort("网络繁忙，请稍后重试！");
        } else {
            tvSignIn.setVisibility(View.VISIBLE);

            mTvName.setText(userInfo.getUserName());
            // Avatar choice: a non-empty headimgurl wins when headimg is also present; in every
            // other case the URL is built from headimg. Any load failure falls back to the default
            // avatar.
            if (userInfo.getHeadimg() != null) {
                if (userInfo.getHeadimgurl() != null) {
                    if (!userInfo.getHeadimgurl().equals("")) {
                        Glide.with(mContext).load(userInfo.getHeadimgurl()).apply(new RequestOptions()
                                .error(R.drawable.headerimage2)).into(mCivUserIcon);
                    } else {
                        Glide.with(mContext).load(UrlUtil.getUserImageUrl(userInfo.getHeadimg())).apply(new RequestOptions()
                                .error(R.drawable.headerimage2)).into(mCivUserIcon);
                    }
                } else {
                    Glide.with(mContext).load(UrlUtil.getUserImageUrl(userInfo.getHeadimg())).apply(new RequestOptions()
                            .error(R.drawable.headerimage2)).into(mCivUserIcon);
                }
            } else {
                Glide.with(mContext).load(UrlUtil.getUserImageUrl(userInfo.getHeadimg())).apply(new RequestOptions()
                        .error(R.drawable.headerimage2)).into(mCivUserIcon);
            }
            setTvIn(userInfo);
            // Both branches hide the upgrade icon, so it is never shown for any user type here.
            if (userInfo.getUserType() == 3) {
                ivUpgrade.setVisibility(View.GONE);
            } else {
                ivUpgrade.setVisibility(View.GONE);
            }
            tvBalance.setText(userInfo.getCommissionMoney() + "");//余额
            // The red-packet amount shows the same commissionMoney value as the balance.
            tvRedPacket.setText(userInfo.getCommissionMoney() + "");//余额
            tvIntegral.setText(userInfo.getIntegral() + "");//积分
            setToolsView();
        }
    }

    /**
     * 展示功能面板
     **/
    private void setToolsView() {

        // 我的功能RecyclerView
        mMyFunctionTabs = new ArrayList<>();
        mMyFunctionAdapter = new MineTabAdapter(R.layout.item_minetab_set_takeaway, mMyFunctionTabs);
        // Scrolling is turned off in both directions so each grid lays out all its items at full
        // height inside the page instead of scrolling on its own.
        rvMyFunction.setLayoutManager(new GridLayoutManager(mContext, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        rvMyFunction.setAdapter(mMyFunctionAdapter);
        addMyFunctionTab(mUserType);

        // 客服与售后RecyclerView
        mMyServerTabs = new ArrayList<>();
        mMyServerAdapter = new MineTabAdapter(R.layout.item_minetab_set_takeaway, mMyServerTabs);
        rvMyServer.setLayoutManager(new GridLayoutManager(mContext, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        rvMyServer.setAdapter(mMyServerAdapter);
        addMyServerTab(mUserType);

        // 管理中心RecyclerView
        mMyManagementCenterTabs = new ArrayList<>();
        mMyManagementCenterAdapter = new MineTabAdapter(R.layout.item_minetab_set_takeaway, mMyManagementCenterTabs);
        rvMyManagementCenter.setLayoutManager(new GridLayoutManager(mContext, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        rvMyManagementCenter.setAdapter(mMyManagementCenterAdapter);
        addMyManagementCenterTab(mUserType);

        // Click handlers map a grid position back to the tab's type code, so the list order can
        // change freely without touching itemClickEvent.
        mMyFunctionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int type = mMyFunctionTabs.get(position).getType();
                itemClickEvent(type);
            }
        });
        mMyServerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int type = mMyServerTabs.get(position).getType();
                itemClickEvent(type);
            }
        });
        mMyManagementCenterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int type = mMyManagementCenterTabs.get(position).getType();
                itemClickEvent(type);
            }
        });
        // Types 0, 3 and 4 show the red-packet block instead of the balance block; every other
        // type shows balance. This must match the red-packet tab rule in addMyFunctionTab.
        if (mUserType == 3 || mUserType == 0 || mUserType == 4) {
            llBalance.setVisibility(View.GONE);
            llRedPacket.setVisibility(View.VISIBLE);
        } else {
            llBalance.setVisibility(View.VISIBLE);
            llRedPacket.setVisibility(View.GONE);
        }
    }

    /**
     * Maps user type 1 to 8 to a badge label, text colour and matching outlined background; any
     * other type leaves the badge as it was.
     */
    private void setTvIn(UserInfo user) {
        switch (user.getUserType()) {
            case 1:
                tvIn.setText("运营商");
                tvIn.setTextColor(Color.parseColor("#C677E4"));
                tvIn.setBackgroundResource(R.drawable.shape_stroke_50_1_c677e4);
                break;
            case 2:
                tvIn.setText("联盟店");
                tvIn.setTextColor(Color.parseColor("#8B7AE9"));
                tvIn.setBackgroundResource(R.drawable.shape_stroke_50_1_8b7ae9);
                break;
            case 3:
                tvIn.setText("普通会员");
                tvIn.setTextColor(Color.parseColor("#1A2127"));
                tvIn.setBackgroundResource(R.drawable.shape_stroke_50_1_1a2127);
                break;
            case 4:
                tvIn.setText("Vip会员");
                tvIn.setTextColor(Color.parseColor("#EAA83D"));
                tvIn.setBackgroundResource(R.drawable.shape_stroke_50_1_eaa83d);
                break;
            case 5:
                tvIn.setText("联盟店");
                tvIn.setTextColor(Color.parseColor("#2EB0DA"));
                tvIn.setBackgroundResource(R.drawable.shape_stroke_50_1_2eb0da);
                break;
            case 6:
                tvIn.setText("联盟店");
                tvIn.setTextColor(Color.parseColor("#19D5C2"));
                tvIn.setBackgroundResource(R.drawable.shape_stroke_50_1_19d5c2);
                break;
            case 7:
                tvIn.setText("合伙人");
                tvIn.setTextColor(Color.parseColor("#5C99F3"));
                tvIn.setBackgroundResource(R.drawable.shape_stroke_50_1_5c99f3);
                break;
            case 8:
                tvIn.setText("合伙人");
                tvIn.setTextColor(Color.parseColor("#8554CE"));
                tvIn.setBackgroundResource(R.drawable.shape_stroke_50_1_8554ce);
                break;
        }
    }

    /**
     * 获取用户信息
     **/
    private void getUserCenter(String id) {
        OkGo.<JSONObject>get(UrlUtil.getUserInfoURL())
                .tag(this)
                .params("userId", id)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject json = response.body();
                        Logger.d(json);

                        // Only code 200 updates the cache and the view; any other code leaves the
                        // previous user state shown and gives no message.
                        if (json.getInteger("code") == 200) {
                            String object = json.getString("data");
                            UserInfo user = JSON.parseObject(object, UserInfo.class);

                            // The stored keys mirror what initData and onEventBusCome read back:
                            // "u" holds the whole user JSON, "ui" the id used after login, so the
                            // cache and the in-memory fields stay in step after every refresh.
                            PreferencesUtil.putString("ui", String.valueOf(user.getId()), true);
                            PreferencesUtil.putString("i", String.valueOf(user.getIntegral()), true);
                            PreferencesUtil.putString("ut", String.valueOf(user.getUserType()), true);
                            PreferencesUtil.putString("u", object, true);

                            // mUserId and mUserType must be set before loginView, because
                            // loginView calls setToolsView, which builds every panel from
                            // mUserType.
                            mUserId = String.valueOf(user.getId());
                            mUserType = user.getUserType();
                            loginView(user);
                        }
                        json.clear();
                    }
                });
    }

    private void statisticsMessage(String id) {
        GetRequest<JSONObject> request = OkGo.<JSONObject>get(UrlUtil.statisticsMessage())
                .tag(this)
                .params("userId", id)
                .params("platform", 0);
        request.execute(new JsonObjectCallback() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject json = response.body();
                if (json.getInteger("code") == 200) {
                    String data = json.getString("data");
                    json = JSON.parseObject(data);
                    int un = 0;
                    try {
                        // The chat count is read only when a user id is present, the chat library
                        // finished initialising and a chat session was logged in before; any
                        // exception here is swallowed so the message dot still updates from the
                        // server count.
                        if ((checkStartActivity()) && MyApplication.imInitRes && ChatClient.getInstance().isLoggedInBefore()) {
                            Conversation conversation = ChatClient.getInstance().chatManager().getConversation("kefuchannelimid_379169");
                            un = conversation.unreadMessagesCount();
                        }
                    } catch (Exception e) {
                    }
                    // Server-side unread count plus the chat conversation's unread count; if the
                    // chat client is not ready or throws, its part stays 0 and only the server
                    // count decides whether the dot shows.
                    int result = json.getInteger("unreadMessageNumber") + un;

                    tvMessageDot.setVisibility(result == 0 ? View.GONE : View.VISIBLE);
                } else
                    ToastUtil.showShort(json.getString("message"));
                json.clear();
            }
        });
    }

    /**
     * RecyclerView Item点击的点击事件
     **/
    private void itemClickEvent(int type) {
        switch (type) {
            // 我的功能
            case 101:   // 查看快递
                if (checkStartActivity())
                    startActivity(MyExpressActivity.class);
                break;
            case 102:   // 我的地址
                if (checkStartActivity())
                    startActivity(new Intent(getActivity(), AddressManageStoreActivity.class)
                            .putExtra("order", false).putExtra("goType", 1));
                break;
            case 103:   // 我的足迹
                if (checkStartActivity())
                    startActivity(RecentlyBrowseStoreActivity.class);
                break;
            case 104:   // 收藏的店
                if (checkStartActivity())
                    startActivity(MyCollectStoreActivity.class);
                break;

            case 105:   // 设置
                if (checkStartActivity())
                    startActivity(SettingActivity.class);
                break;
            case 106:   // 合成红包
                if (checkStartActivity())
                    startActivity(RedPacketAddActivity.class);
                break;
            case 107:   // 我的评价
                if (checkStartActivity())
                    startActivity(MyCommentActivity.class);
                break;

            // 客服与售后
            case 201:   // 意见反馈
                if (checkStartActivity())
                    startActivity(FeedbackActivity.class);
                break;
            case 202:   // 客服与帮助

                if (checkStartActivity()) {
                    // Reads the cached user again for the greeting; a null real_name becomes an
                    // empty string so the encoded nickname is just the greeting.
                    UserInfo user = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
                    startActivity(new Intent(getActivity(), ChatWebActivity.class)
                            .putExtra("title", "帮助与客服")
                            .putExtra("url", UrlUtil.getBasicUrl4() + "customer_service.html?nickName=" +
                                    Uri.encode("Hello！" + (user.getReal_name() != null ? user.getReal_name() : ""))));
                }
                break;
            case 203:   // 商家入驻

                if (checkStartActivity()) {
                    startActivity(new Intent(getActivity(), CommonWebActivity.class)
                            .putExtra("title", "商务合作")
                            .putExtra("url", UrlUtil.getBasicUrl4() + "business_cooperation.html"));
                }
                break;
            case 204:   // 骑手入驻
                if (checkStartActivity()) {
                    startActivity(new Intent(getActivity(), CommonWebActivity.class).putExtra("title", "")
                            .putExtra("url", UrlUtil.getBasicUrl4() + "business_cooperation.html?" +
                                    "name=rider"));   //骑手入驻
                }
                break;
            case 205:   // 我的邀请码
                if (checkStartActivity()) {
                    startActivity(new Intent(mContext, InviteFriendActivity.class));
                }
                break;
            case 206:   // 邀请奖励
                if (checkStartActivity()) {
                    startActivity(InvitationAwardActivity.class);
                }
                break;
            case 207:   // 绑定邀请人
                if (checkStartActivity()) {
                    showBindDialog();
                }
                break;
            // 管理中心
            case 300:   // 会员统计
                if (checkStartActivity()) {
                    // The statistics screen receives the current user type and id so it can tailor
                    // its data to the viewer's role.
                    Intent intent8 = new Intent();
                    intent8.setClass(mContext, VipStatisticsActivity.class);
                    intent8.putExtra("type", mUserType);
                    intent8.putExtra("id", mUserId);
                    startActivity(intent8);
                }
                break;
            case 301:   // 订单收益
                if (checkStartActivity()) {
                    startActivity(MyIncomeStoreActivity.class);
                }
                break;
            case 302:   // 我的联盟店
                if (checkStartActivity()) {
                    startActivity(MineBusinessActivity.class);
                }
                break;
            case 303:   // 骑手管理
                if (checkStartActivity()) {
                    startActivity(new Intent(mContext, RiderManagementActivity.class).putExtra("type", mUserType));
                }
                break;
            case 304:   // 站点管理
                if (checkStartActivity()) {
                    startActivity(StationManagementActivity.class);
                }
                break;
            case 305:   // 快递订单
                if (checkStartActivity()) {
                    startActivity(ExpressOrderActivity.class);
                }
                break;
            case 306:   // 快递单统计
                if (checkStartActivity()) {
                    startActivity(ExpressBillStatisticsActivity.class);
                }
                break;
            case 307:   // 跑腿管理
                if (checkStartActivity()) {
                    startActivity(new Intent(mContext, RunningManagementActivity.class));
                }
                break;
            default:

                break;
        }
    }

    /**
     * 我的功能
     **/
    private void addMyFunctionTab(int type) {
        // Tab order here is display order in the four-column grid; type codes 101 to 107 must
        // match the cases in itemClickEvent.
        if (mMyFunctionTabs.size() > 0)
            mMyFunctionTabs.clear();
        mMyFunctionTabs.add(new MineTab(R.drawable.my_service_icon_express_takeaway, "查看快递", 101));
        mMyFunctionTabs.add(new MineTab(R.drawable.my_func_icon_address_takeaway, "我的地址", 102));
        mMyFunctionTabs.add(new MineTab(R.drawable.my_func_icon_footprint_takeaway, "我的足迹", 103));
        mMyFunctionTabs.add(new MineTab(R.drawable.my_func_icon_collection_take_away, "收藏的店", 104));
        // The red-packet tab appears for the same types (0, 3, 4) that show the red-packet block
        // in setToolsView.
        if (type == 0 || type == 3 || type == 4)
            mMyFunctionTabs.add(new MineTab(R.drawable.my_icon_hbhc, "红包合成", 106));
        mMyFunctionTabs.add(new MineTab(R.drawable.my_icon_pj, "我的评价", 107));
        mMyFunctionTabs.add(new MineTab(R.drawable.my_func_icon_setup_takeaway, "设置", 105));
        mMyFunctionAdapter.notifyDataSetChanged();
    }

    /**
     * 客服与售后
     **/
    private void addMyServerTab(int type) {
        if (mMyServerTabs.size() > 0)
            mMyServerTabs.clear();
        mMyServerTabs.add(new MineTab(R.drawable.my_service_icon_feedback_takeaway, "意见反馈", 201));
        mMyServerTabs.add(new MineTab(R.drawable.my_service_icon_service_takeaway, "客服与帮助", 202));
        mMyServerTabs.add(new MineTab(R.drawable.my_service_icon_join_takeaway, "商家入驻", 203));
        mMyServerTabs.add(new MineTab(R.drawable.icon_my_rider_takeaway, "骑手入驻", 204));
        mMyServerTabs.add(new MineTab(R.drawable.icon_my_invite_code_takeaway, "我的邀请码", 205));
        mMyServerTabs.add(new MineTab(R.drawable.my_icon_yqjl_takeaway, "邀请奖励", 206));
        // The bind-inviter tab is offered only to type 3 users whose cached parent_id is 0 or 1,
        // read from the "u" cache rather than from the user passed to loginView.
        if (type == 3) {
            UserInfo user = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
            if (user != null && (user.getParent_id() == 0 || user.getParent_id() == 1)) //没有绑定上级才能显示
                mMyServerTabs.add(new MineTab(R.drawable.my_service_icon_yq_takeaway, "绑定邀请人", 207));
        }
        mMyServerAdapter.notifyDataSetChanged();
    }

    /**
     * 管理中心
     **/
    private void addMyManagementCenterTab(int type) {
        if (mMyManagementCenterTabs.size() > 0)
            mMyManagementCenterTabs.clear();
        // Types 0 and 3 hide the management section; types 1, 7 and 8 get the long list, with only
        // type 1 also getting running management; types 2, 4, 5 and 6 get member statistics and
        // order income only. An unlisted type keeps the section's previous visibility with an
        // empty list.
        switch (type) {
            case 0:
            case 3:
                llMyManagementCenter.setVisibility(View.GONE);
                break;
            case 1:
                llMyManagementCenter.setVisibility(View.VISIBLE);
                mMyManagementCenterTabs.add(new MineTab(R.drawable.takeaway_my_guanli_icon_tj, "会员统计", 300));
                mMyManagementCenterTabs.add(new MineTab(R.drawable.my_guanli_icon_profit_takeaway, "订单收益", 301));
                mMyManagementCenterTabs.add(new MineTab(R.drawable.my_store_icon_takeaway, "我的联盟店", 302));
                mMyManagementCenterTabs.add(new MineTab(R.drawable.my_guanli_icon_rider_takeaway, "骑手管理", 303));
                mMyManagementCenterTabs.add(new MineTab(R.drawable.my_guanli_icon_site_takeaway, "站点管理", 304));
                mMyManagementCenterTabs.add(new MineTab(R.drawable.my_guanli_icon_order_takeaway, "快递订单", 305));
                mMyManagementCenterTabs.add(new MineTab(R.drawable.my_guanli_icon_tj_takeaway, "快递单统计", 306));
                mMyManagementCenterTabs.add(new MineTab(R.drawable.my_guanli_icon_my_rider, "跑腿管理", 307));
                break;
            case 2:
            case 5:
            case 6:
                llMyManagementCenter.setVisibility(View.VISIBLE);
                mMyManagementCenterTabs.add(new MineTab(R.drawable.takeaway_my_guanli_icon_tj, "会员统计", 300));
                mMyManagementCenterTabs.add(new MineTab(R.drawable.my_guanli_icon_profit_takeaway, "订单收益", 301));
                break;
            case 4:
                llMyManagementCenter.setVisibility(View.VISIBLE);
                mMyManagementCenterTabs.add(new MineTab(R.drawable.takeaway_my_guanli_icon_tj, "会员统计", 300));
                mMyManagementCenterTabs.add(new MineTab(R.drawable.my_guanli_icon_profit_takeaway, "订单收益", 301));
                break;
            case 7:
            case 8:
                llMyManagementCenter.setVisibility(View.VISIBLE);
                mMyManagementCenterTabs.add(new MineTab(R.drawable.takeaway_my_guanli_icon_tj, "会员统计", 300));
                mMyManagementCenterTabs.add(new MineTab(R.drawable.my_guanli_icon_profit_takeaway, "订单收益", 301));
                mMyManagementCenterTabs.add(new MineTab(R.drawable.my_store_icon_takeaway, "我的联盟店", 302));
                mMyManagementCenterTabs.add(new MineTab(R.drawable.my_guanli_icon_rider_takeaway, "骑手管理", 303));
                mMyManagementCenterTabs.add(new MineTab(R.drawable.my_guanli_icon_site_takeaway, "站点管理", 304));
                mMyManagementCenterTabs.add(new MineTab(R.drawable.my_guanli_icon_order_takeaway, "快递订单", 305));
                mMyManagementCenterTabs.add(new MineTab(R.drawable.my_guanli_icon_tj_takeaway, "快递单统计", 306));
                break;
        }
        mMyManagementCenterAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_new_message, R.id.tv_sign_in, R.id.iv_upgrade,
            R.id.rl_head_login, R.id.ll_balance, R.id.ll_integral, R.id.ll_red_packet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_new_message:   // 新消息
                if (checkStartActivity())
                    startActivity(MessageCenterActivity.class);
                break;
            case R.id.tv_sign_in:   // 签到
                // SingleClick guards against double taps opening the sign-in page twice.
                if (SingleClick.isSingle()) {
                    if (checkStartActivity()) {
                        // Sign-in requires a bound WeChat account; without the stored flag the
                        // user is offered the binding screen instead.
                        if (PreferencesUtil.getBoolean("IS_BIND_WX", false)) {
                            mContext.startActivity(new Intent(mContext, SignInWebActivity.class));
                        } else {
                            showBindwxDialog();
                        }
                    }
                }

                break;
            case R.id.iv_upgrade:   // 升级
                if (checkStartActivity()) {
                    startActivity(new Intent(mContext, WeexWebActivity.class).putExtra("userid", mUserId).putExtra("type", mUserType));
                }
                break;
            case R.id.rl_head_login:    // 头部头像文字区域
                if (checkStartActivity())
                    startActivity(SettingActivity.class);   // 跳转设置界面
                break;

            case R.id.ll_balance:   // 余额
                if (checkStartActivity()) {
                    startActivity(new Intent(mContext, BalanceDetailsActivity.class));//跳转余额明细界面
                }
                break;
            case R.id.ll_integral:   // 积分
                if (checkStartActivity()) {
                    startActivity(VoucherDetailsActivity.class);
                }
                break;
            case R.id.ll_red_packet:    // 红包
                if (checkStartActivity()) {
                    startActivity(new Intent(mContext, RedPacketAddActivity.class));//跳转红包合成界面
                }
                break;
        }
    }

    //签到绑定微信提示弹窗
    public void showBindwxDialog() {
        WarningDialog mBindWxD = new WarningDialog(getActivity(), 31);
        mBindWxD.show();
        mBindWxD.setOnLeftOrRightClickListener(new WarningDialog.OnLeftOrRightClickListener() {
            @Override
            public void onLeftClick() {
                mBindWxD.dismiss();
            }

            @Override
            public void onRightClick() {
                mBindWxD.dismiss();
                startActivity(com.telrovex.app.ui.activity.BindingActivityJava.class);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent event) {
        switch (event.getCode()) {
            case 1118754:   // 登录成功
                // On login the id comes from the "ui" key written by the login flow; getUserCenter
                // then refreshes the cache and redraws the logged-in view.
                mUserId = PreferencesUtil.getString("ui", true);
                getUserCenter(mUserId);
                break;
            case 1119027:   // 退出登录
                // Clearing both fields before noLoginView matters: setToolsView reads mUserType,
                // so type 0 selects the logged-out panel set, and the empty id makes every action
                // redirect to login.
                mUserId = "";
                mUserType = 0;
                noLoginView();
                break;
        }
    }

    /**
     * 判断是否跳转登录
     **/
    private boolean checkStartActivity() {
        // An empty mUserId is the single logged-out marker for this fragment; it is cleared on
        // logout and filled on login or when a cached user exists.
        if (mUserId.isEmpty()) {
            startActivity(NewLoginActivity.class);
            return false;
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the tab becomes visible the user record is refetched so balance, points and
        // panels reflect changes made on other screens; with an empty id the request still goes
        // out with an empty userId.
        if (!hidden) {
            //相应的操作
            try {
                getUserCenter(mUserId);
            } catch (Exception e) {
            }

        }
    }

    //绑定邀请码
    public void showBindDialog() {
        // Builds a bottom sheet for entering an inviter code, either typed or scanned through the
        // capture screen.
        mBindDialg = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_bind_parents, null, false);
        AutoUtils.auto(contentView);//自适应布局
        ButterKnife.bind(contentView);//绑定到布局
        mBindDialg.setContentView(contentView);
        mBindDialg.setCanceledOnTouchOutside(true); // 外部点击取消
        ivCloseImage = ButterKnife.findById(contentView, R.id.ivCloseImage);
        tvCode = ButterKnife.findById(contentView, R.id.tvCode);
        yesBind = ButterKnife.findById(contentView, R.id.yesBind);
        codeRead = ButterKnife.findById(contentView, R.id.codeRead);

        Window dialogWindow = mBindDialg.getWindow();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // Setting the window width to the display width makes the sheet span the full screen; it
        // must be applied before show to take effect on first display.
        lp.width = display.getWidth();// 设置dialog宽度充满全屏
        dialogWindow.setAttributes(lp);
        mBindDialg.getWindow().setGravity(Gravity.BOTTOM); // dialog显示在底部
        mBindDialg.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);// 添加动画

        // The activity is dimmed to half opacity while the sheet is open; the dismiss listener
        // restores full opacity, so every close path, including tapping outside, undoes the dim.
        backgroundAlpha(getActivity(), 0.5f);// 0.0-1.0
        mBindDialg.show();

        mBindDialg.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                backgroundAlpha(getActivity(), 1f);
            }
        });
        ivCloseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBindDialg.dismiss();
            }
        });

        yesBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //绑定
                bingdinParent(mUserId, tvCode.getText().toString().trim());

            }
        });
        codeRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 8899 identifies the scan result when it comes back to this
                // fragment.
                startActivityForResult(new Intent(getActivity(), NewCaptureActivity.class), 8899);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scanned inviter code is put into the code field of the bind sheet.
        if (requestCode == 8899 && resultCode == Activity.RESULT_OK && data != null && tvCode != null) {
            tvCode.setText(data.getStringExtra(NewCaptureActivity.KEY_RESULT));
        }
    }

    /**
     * Dialog活动屏幕暗处理
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    //绑定邀请人
    private void bingdinParent(String userId, String code) {

        GetRequest<JSONObject> getrequest = OkGo.<JSONObject>get(UrlUtil.bingdinParent())
                .tag(this)
                .params("code", code)
                .params("id", userId);
        getrequest.execute(new JsonObjectCallback() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject json = response.body();

                Logger.d(json);
                Log.e("测试登录", json.toString());
                // On success the user record is refetched, and the bind-inviter tab is removed at
                // once so it cannot be tapped again before the refresh redraws the panels.
                if (json.getInteger("code") == 200) {
                    getUserCenter(mUserId);
                    ToastUtil.showShort("绑定成功");

                    MineTab index = null;
                    // The loop keeps the last tab with type 207; removal is by object, so only
                    // that one entry goes.
                    for (int i = 0; i < mMyServerTabs.size(); i++) {
                        if (mMyServerTabs.get(i).getType() == 207) {
                            index = mMyServerTabs.get(i);
                        }
                    }
                    if (index != null) {
                        mMyServerTabs.remove(index);
                        mMyServerAdapter.notifyDataSetChanged();
                    }

                } else
                    ToastUtil.showShort(json.getString("message"));
                json.clear();
            }

            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);

            }
        });
    }
}
