/*
 * Shows the signed-in member's profile page with tool tiles, a themed top card and earnings
 * figures, plus goods lists. It also copies the invite code and links to detail screens. initData
 * builds four lists: a tool grid, two VIP goods lists loaded once, and a paged recommended list
 * that grows on load-more. initEvent attaches click listeners to the adapters that initData
 * creates, so initData has to run first. Each onResume re-reads the cached user record, rebuilds
 * the tiles and card for the user type, and requests total income. mUserId stays empty until a
 * record is read, and checkStartActivity uses it to send logged-out users to login.
 */
package com.telrovex.app.ui.twolevefragment;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telrovex.app.R;
import com.telrovex.app.adapter.MineTabAdapter;
import com.telrovex.app.adapter.NewMainGoodAdapter;
import com.telrovex.app.adapter.VipGoodsAdapter;
import com.telrovex.app.adapter.VipGoodsAdapter2;
import com.telrovex.app.base.BaseFragment;
import com.telrovex.app.entity.GoodsVip;
import com.telrovex.app.takeaway.takeawaymodel.MainGoods;
import com.telrovex.app.takeaway.takeawaymodel.MineTab;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.ui.activity.CommodityDetailActivity;
import com.telrovex.app.takeaway.takeawayactivity.MyIncomeStoreActivity;
import com.telrovex.app.takeaway.takeawayactivity.NewLoginActivity;
import com.telrovex.app.ui.activity.NewRechargeActivity;
import com.telrovex.app.ui.activity.OrderYieldActivity;
import com.telrovex.app.takeaway.takeawayactivity.SettingActivity;
import com.telrovex.app.takeaway.takeawayactivity.StatisticalActivity;
import com.telrovex.app.ui.activity.VipGoodsListActivity;
import com.telrovex.app.takeaway.takeawayactivity.VipStatisticsActivity;
import com.telrovex.app.ui.activity.VipUpdateActivityJava;
import com.telrovex.app.takeaway.takeawayactivity.VoucherDetailsActivity;
import com.telrovex.app.ui.activity.WeexWebActivity;
import com.telrovex.app.takeaway.takeawayactivity.BalanceDetailsActivity;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.TipDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class VipYesFragment extends BaseFragment {

    @BindView(R.id.civ_vip_head)
    CircleImageView civVipHead;
    @BindView(R.id.iv_user_type)
    ImageView ivUserType;
    @BindView(R.id.iv_vip_type)
    ImageView ivVipType;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.iv_bg_card)
    ImageView iv_bg_card;
    @BindView(R.id.iv_bg_card_bottom)
    ImageView iv_bg_card_bottom;
    @BindView(R.id.iv_bottom_division)
    ImageView iv_bottom_division;
    @BindView(R.id.tv_add_income)
    TextView tvAddIncome;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_user_type2)
    TextView tvUserType2;
    @BindView(R.id.tv_month_invite_number)
    TextView tvMonthInviteNumber;
    @BindView(R.id.tv_vip_nickname)
    TextView tvVipNickname;
    @BindView(R.id.tv_vip_invite_code)
    TextView tvVipInviteCode;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.ll_add_income)
    LinearLayout llAddIncome;
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    @BindView(R.id.ll_integral)
    LinearLayout llIntegral;
    @BindView(R.id.rv_vip_goods1)
    RecyclerView rvVipGoods1;
    @BindView(R.id.rv_vip_goods2)
    RecyclerView rvVipGoods2;
    @BindView(R.id.newMineSrcoll)
    SmartRefreshLayout newMineSrcoll;
    @BindView(R.id.rl_type_vip)
    RelativeLayout rl_type_vip;
    @BindView(R.id.ll_user_type2)
    LinearLayout llUserType2;
    @BindView(R.id.rl_type_vip_city)
    RelativeLayout rl_type_vip_city;
    @BindView(R.id.rl_type_vip_store)
    RelativeLayout rl_type_vip_store;
    @BindView(R.id.rl_type_vip_operator)
    RelativeLayout rl_type_vip_operator;
    @BindView(R.id.rv_system_tools)
    RecyclerView rvSystemTools;
    @BindView(R.id.rv_recommend_list)
    RecyclerView rvRecommendList;
    @BindView(R.id.nScroll)
    NestedScrollView nScroll;
    @BindView(R.id.iv_maintab_top)
    ImageView mIvTop;
    @BindView(R.id.tv_balance_a)
    TextView tvBalanceA;
    @BindView(R.id.tv_balance_hint)
    TextView tvBalanceHint;
    @BindView(R.id.tv_balance_bg)
    TextView tvBalanceBg;
    @BindView(R.id.tv_add_income_a)
    TextView tvAddIncomeA;
    @BindView(R.id.tv_add_income_hint)
    TextView tvAddIncomeHint;
    @BindView(R.id.tv_add_income_bg)
    TextView tvAddIncomeBg;
    @BindView(R.id.tv_integral_hint)
    TextView tvIntegralHint;
    @BindView(R.id.tv_integral_bg)
    TextView tvIntegralBg;

    /**
     * Backing list of the tool grid; addSystemToolsTab clears and refills this same instance, so
     * the adapter created in initData keeps seeing its contents.
     */
    private ArrayList<MineTab> mMySystemToolsTabs;
    private MineTabAdapter mSystemToolsAdapter;
    /**
     * Empty until onResume reads a user record; checkStartActivity treats an empty value as not
     * logged in, and the copy button copies this value as the invite code.
     */
    private String mUserId = "";
    /**
     * Label placed after the prefix in the title text; addSystemToolsTab and the setCard methods
     * assign it, so it must be set before onResume writes tvUserType2.
     */
    private String mUserTypeText = "";
    /**
     * Replaced by a new list in initData before the adapter is built, so this initial instance is
     * never given to an adapter.
     */
    private List<GoodsVip> goodsVips = new ArrayList<>();
    private List<GoodsVip> goodsVips2 = new ArrayList<>();
    private VipGoodsAdapter vipGoodsAdapter;
    private VipGoodsAdapter2 vipGoodsAdapter2;
    private NewMainGoodAdapter mMainGoodAdapter;
    /**
     * True while a pull-to-refresh request is in flight, false for load-more;
     * setRefreshOrLoadmoreState uses it to finish the matching footer or header.
     */
    private boolean mUpOrDown;
    ArrayList<MainGoods> mMainGoods;
    /**
     * One-based page sent as the start parameter of the recommended list; load-more increments it
     * before the request and a failed load-more rolls it back.
     */
    private int pageNumber = 1;
    /**
     * Token taken from each recommended-list response and sent back in the next request, starting
     * empty for the first page.
     */
    private String message = "";
    /**
     * Numeric user type from the cached record; it drives the tile set, the top card theme and
     * extras passed to several screens.
     */
    private int mUserType;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        // Inflates without attaching to the container, leaving attachment to the fragment
        // framework.
        return inflater.inflate(R.layout.fragment_vip_yes, container, false);
    }

    @Override
    protected void initData() {
        mMySystemToolsTabs = new ArrayList<>();
        // The adapter holds mMySystemToolsTabs, which is still empty here; tiles appear only after
        // onResume calls addSystemToolsTab.
        mSystemToolsAdapter = new MineTabAdapter(R.layout.item_minetab_set2, mMySystemToolsTabs);
        // Four columns with both scroll directions switched off, so the grid lays out all tiles
        // and the surrounding scroll view does the scrolling.
        rvSystemTools.setLayoutManager(new GridLayoutManager(mContext, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        rvSystemTools.setAdapter(mSystemToolsAdapter);

        //加载vip商品
        goodsVips = new ArrayList<>();
        // First VIP list shown as a two-column grid; the click listener in initEvent reads
        // positions from this adapter's data.
        vipGoodsAdapter = new VipGoodsAdapter(R.layout.item_vip_goods, goodsVips, getActivity());
        rvVipGoods1.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvVipGoods1.setAdapter(vipGoodsAdapter);

        //加载会员商品
        goodsVips2 = new ArrayList<>();
        // Second list is a single column and is marked as the VIP variant through setIsVip before
        // it is attached.
        vipGoodsAdapter2 = new VipGoodsAdapter2(R.layout.item_vip_goods2, goodsVips2, getActivity());
        vipGoodsAdapter2.setIsVip(true);
        rvVipGoods2.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvVipGoods2.setAdapter(vipGoodsAdapter2);

        //加载推荐商品
        mMainGoods = new ArrayList<>();
        mMainGoodAdapter = new NewMainGoodAdapter(R.layout.item_maintab_goods, mMainGoods, mContext);
        // Two-column grid with scrolling off, like the tool grid, so the page's scroll view and
        // the refresh layout around it handle movement and load-more.
        rvRecommendList.setLayoutManager(new GridLayoutManager(mContext, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        rvRecommendList.setAdapter(mMainGoodAdapter);
        // Pull-to-refresh is off and load-more is on, so in practice only onLoadMore runs;
        // onRefresh stays wired but is not triggered by a pull.
        newMineSrcoll.setEnableRefresh(false);
        newMineSrcoll.setEnableLoadMore(true);
        // Keeps the footer from staying on screen once loading is finished with no more data.
        newMineSrcoll.setEnableFooterFollowWhenLoadFinished(false);
        newMineSrcoll.setHeaderMaxDragRate(1);
        // goodsType 1 fills the grid with up to four items and goodsType 2 fills the list with up
        // to three; both results append, so a second call would duplicate items.
        getVipGoods(1,4);
        getVipGoods(2,3);
        // False here so the first page's response finishes the load-more state rather than the
        // refresh state.
        mUpOrDown = false;
        getRecommendList();
    }

    @Override
    protected void initEvent() {
        mSystemToolsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each MineTab carries a numeric type, one of the codes that itemClickEvent
                // switches on, so a tile's action is fixed when addSystemToolsTab creates it.
                int type = mMySystemToolsTabs.get(position).getType();
                itemClickEvent(type);
            }
        });

        vipGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), CommodityDetailActivity.class);
                // The id is read from the adapter's own data at the clicked position and passed as
                // an Integer extra named goodId.
                intent.putExtra("goodId", Integer.valueOf(((GoodsVip) vipGoodsAdapter.getData().get(position)).getId()));
                getActivity().startActivity(intent);
            }
        });

        vipGoodsAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), CommodityDetailActivity.class);
                // Same as the first list, but indexed into the second adapter's data.
                intent.putExtra("goodId", Integer.valueOf(((GoodsVip) vipGoodsAdapter2.getData().get(position)).getId()));
                getActivity().startActivity(intent);
            }
        });

        newMineSrcoll.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Page is bumped before the request; onError in getRecommendList steps it back if
                // the request fails, so the same page is retried next time.
                mUpOrDown = false;
                pageNumber++;
                getRecommendList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts from page one and empties the shown list first, so the new
                // first page does not sit after old items.
                mUpOrDown = true;
                pageNumber = 1;
                if (mMainGoods.size() > 0) {
                    mMainGoods.clear();
                    mMainGoodAdapter.notifyDataSetChanged();
                }
                getRecommendList();
            }
        });

        mMainGoodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the clicked item from mMainGoods and passes its id as goodId.
                startActivity(new Intent(getActivity(), CommodityDetailActivity.class)
                        .putExtra("goodId", mMainGoods.get(position).getId()));
            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onResume() {
        super.onResume();
        // Reads the cached user JSON each time the page resumes; when parsing gives null the whole
        // block is skipped and the page keeps its previous values.
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        if (userInfo != null) {
            // The copy button is made visible only once a user record exists.
            tvCopy.setVisibility(View.VISIBLE);
            mUserId = String.valueOf(userInfo.getId());
            mUserType = userInfo.getUserType();
            // Must run before the title is set below, because it assigns mUserTypeText for most
            // user types.
            addSystemToolsTab(mUserType);

            //昵称
            tvVipNickname.setText(userInfo.getUserName());
            //邀请码
            tvVipInviteCode.setText("邀请码：" + mUserId);
            //余额
            double commissionMoney = userInfo.getCommissionMoney();
            // Values above 10000 are shown in units of ten thousand, floored to two decimals:
            // 123456.789 becomes 12.3456789 and then 12.34 with the unit suffix. A value of
            // exactly 10000 takes the else branch and prints as 10000.0.
            if (commissionMoney > 10000) {
                BigDecimal b = new BigDecimal(commissionMoney / 10000);
                double newValue = b.setScale(2, BigDecimal.ROUND_FLOOR).doubleValue();
                tvBalance.setText(newValue + "万");
            } else {
                tvBalance.setText("" + commissionMoney);
            }
            //积分
            int integral = userInfo.getIntegral();
            // Dividing by 10000.0 avoids integer division: 25678 becomes 2.5678 and is floored to
            // 2.56; with / 10000 the fraction would be lost before rounding.
            if (integral > 10000) {
                BigDecimal b = new BigDecimal(integral / 10000.0);
                double newValue = b.setScale(2, BigDecimal.ROUND_FLOOR).doubleValue();
                tvIntegral.setText(newValue + "万");
            } else {
                tvIntegral.setText("" + integral);
            }
            //标题文字
            tvUserType2.setText("送贝-" + mUserTypeText);
            tvMonthInviteNumber.setText("本月邀请人数 " + userInfo.getInvitationUserNumber());

            //头像
            if (userInfo.getHeadimgurl() != null) {
                if (userInfo.getHeadimgurl().equals("")) {
                    Glide.with(mContext).load("http://image.app.example/consumer/"+userInfo.getHeadimg())
                            .apply(new RequestOptions().error(R.drawable.headerimage2)).into(civVipHead);
                } else {
                    Glide.with(mContext).load(userInfo.getHeadimgurl())
                            .apply(new RequestOptions().error(R.drawable.headerimage2)).into(civVipHead);
                }
            } else {
                Glide.with(mContext).load("http://image.app.example/consumer/"+userInfo.getHeadimg())
                        .apply(new RequestOptions().error(R.drawable.headerimage2)).into(civVipHead);
            }

            //个人收益
            revenuePreview(mUserId);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        }
    }

    private void addSystemToolsTab(int userType){
        // onResume calls this on every resume, so the old tiles are removed first; otherwise each
        // resume would append another full set.
        if(mMySystemToolsTabs.size() > 0){
            mMySystemToolsTabs.clear();
        }
        //全部工具
        switch (userType){
            case 0:
            case 3:
                mMySystemToolsTabs.add(new MineTab(R.drawable.icon_member_upgrade2, "会员升级", 203));
                mMySystemToolsTabs.add(new MineTab(R.drawable.icon_my_assets2, "我的资产 ", 206));
                break;
            case 4:
                mUserTypeText = "vip会员";
                mMySystemToolsTabs.add(new MineTab(R.drawable.icon_my_gold_members2, "会员统计 ", 201));
                mMySystemToolsTabs.add(new MineTab(R.drawable.icon_my_profit, "收益明细", 207));
                mMySystemToolsTabs.add(new MineTab(R.drawable.icon_my_orderyield, "订单收益", 208));
                break;
            case 1:
                mUserTypeText = "运营商";
                mMySystemToolsTabs.add(new MineTab(R.drawable.icon_my_revenue2, "营收统计", 205));
                mMySystemToolsTabs.add(new MineTab(R.drawable.icon_my_gold_members2, "会员统计", 201));
                mMySystemToolsTabs.add(new MineTab(R.drawable.icon_my_profit, "收益明细", 207));
                mMySystemToolsTabs.add(new MineTab(R.drawable.icon_my_orderyield, "订单收益", 208));
                mMySystemToolsTabs.add(new MineTab(R.drawable.icon_my_top_up2, "充值中心", 202));
                break;
            case 2:
            case 5:
            case 6:
                mUserTypeText = "联盟店";
                mMySystemToolsTabs.add(new MineTab(R.drawable.icon_my_gold_members2, "会员统计 ", 201));
                mMySystemToolsTabs.add(new MineTab(R.drawable.icon_my_profit, "收益明细", 207));
                mMySystemToolsTabs.add(new MineTab(R.drawable.icon_my_orderyield, "订单收益", 208));
                mMySystemToolsTabs.add(new MineTab(R.drawable.icon_my_top_up2, "充值中心 ", 202));
                mMySystemToolsTabs.add(new MineTab(R.drawable.icon_member_upgrade2, "会员升级 ", 203));
                break;
            case 7:
            case 8:
                mUserTypeText = "城市合伙人";
                mMySystemToolsTabs.add(new MineTab(R.drawable.icon_my_revenue2, "营收统计", 205));
                mMySystemToolsTabs.add(new MineTab(R.drawable.icon_my_gold_members2, "会员统计 ", 201));
                mMySystemToolsTabs.add(new MineTab(R.drawable.icon_my_profit, "收益明细", 207));
                mMySystemToolsTabs.add(new MineTab(R.drawable.icon_my_orderyield, "订单收益", 208));
                mMySystemToolsTabs.add(new MineTab(R.drawable.icon_my_top_up2, "充值中心", 202));
                break;
        }
        // Runs after the tiles are built; for the types it handles, setTopCard assigns the same
        // label again through its setCard method.
        setTopCard(userType);

        // The list was changed in place, so the adapter must be told to rebind all rows.
        mSystemToolsAdapter.notifyDataSetChanged();
    }

    private void setTopCard(int userType){
        // All four cards are hidden first so at most one is visible after the switch; types 0 and
        // 3 and unlisted types end with every card hidden.
        rl_type_vip.setVisibility(View.GONE);
        rl_type_vip_store.setVisibility(View.GONE);
        rl_type_vip_city.setVisibility(View.GONE);
        rl_type_vip_operator.setVisibility(View.GONE);
        switch (userType){
            case 4:
                setCardVip();
                break;
            case 1:
                setCardOperator();
                break;
            case 2:
            case 5:
            case 6:
                setCardStore();
                break;
            case 7:
            case 8:
                setCardPartner();
                break;

        }

    }

    /**
     * Shows the VIP card and restyles the shared earnings, header and invite views. The four
     * setCard methods set the same views, so switching type replaces all the previous styling.
     */
    private void setCardVip(){
        mUserTypeText = "vip会员";
        rl_type_vip.setVisibility(View.VISIBLE);
        tvAddIncomeA.setTextColor(Color.parseColor("#47443E"));
        tvAddIncomeHint.setTextColor(Color.parseColor("#7A7771"));
        tvAddIncomeBg.setTextColor(Color.parseColor("#2C2B2A"));
        tvAddIncome.setTextColor(Color.parseColor("#47443E"));
        tvAddIncomeBg.setBackgroundResource(R.drawable.vip_button_assets);

        tvBalanceA.setTextColor(Color.parseColor("#47443E"));
        tvBalanceHint.setTextColor(Color.parseColor("#7A7771"));
        tvBalanceBg.setTextColor(Color.parseColor("#2C2B2A"));
        tvBalance.setTextColor(Color.parseColor("#47443E"));
        tvBalanceBg.setBackgroundResource(R.drawable.vip_button_assets);

        tvIntegralHint.setTextColor(Color.parseColor("#7A7771"));
        tvIntegralBg.setTextColor(Color.parseColor("#2C2B2A"));
        tvIntegral.setTextColor(Color.parseColor("#47443E"));
        tvIntegralBg.setBackgroundResource(R.drawable.vip_button_assets);

        ivUserType.setBackgroundResource(R.drawable.vip_remind_icon);
        tvUserType2.setTextColor(Color.parseColor("#FEF1C6"));
        tvMonthInviteNumber.setTextColor(Color.parseColor("#FEF1C6"));
        tvVipNickname.setTextColor(Color.parseColor("#635F58"));
        tvVipInviteCode.setTextColor(Color.parseColor("#8B7D5C"));
        tvCopy.setTextColor(Color.parseColor("#8B7D5C"));
        iv_bg.setBackgroundResource(R.drawable.vip_bg);
        iv_bg_card.setBackgroundResource(R.drawable.vip_bottom);
        iv_bg_card_bottom.setBackgroundResource(R.drawable.vip_remind_bottom);
        iv_bottom_division.setBackgroundResource(R.drawable.vip_bottom_division);
        tvVipInviteCode.setBackgroundResource(R.drawable.shape_stroke_5_1_cfbb8b);
        tvCopy.setBackgroundResource(R.drawable.shape_stroke_5_1_cfbb8b);
    }

    /**
     * Operator theme: shows its card and restyles the same shared views as setCardVip with its own
     * colors and drawables.
     */
    private void setCardOperator(){
        mUserTypeText = "运营商";
        rl_type_vip_operator.setVisibility(View.VISIBLE);
        tvAddIncomeA.setTextColor(Color.parseColor("#FFF3B7"));
        tvAddIncomeHint.setTextColor(Color.parseColor("#A18D69"));
        tvAddIncomeBg.setTextColor(Color.parseColor("#2D1B00"));
        tvAddIncome.setTextColor(Color.parseColor("#FFF3B7"));
        tvAddIncomeBg.setBackgroundResource(R.drawable.vip_button_assets_op);

        tvBalanceA.setTextColor(Color.parseColor("#FFF3B7"));
        tvBalanceHint.setTextColor(Color.parseColor("#A18D69"));
        tvBalanceBg.setTextColor(Color.parseColor("#2D1B00"));
        tvBalance.setTextColor(Color.parseColor("#FFF3B7"));
        tvBalanceBg.setBackgroundResource(R.drawable.vip_button_assets_op);

        tvIntegralHint.setTextColor(Color.parseColor("#A18D69"));
        tvIntegralBg.setTextColor(Color.parseColor("#2D1B00"));
        tvIntegral.setTextColor(Color.parseColor("#FFF3B7"));
        tvIntegralBg.setBackgroundResource(R.drawable.vip_button_assets_op);

        ivUserType.setBackgroundResource(R.drawable.vip_remind_icon_op);
        tvUserType2.setTextColor(Color.parseColor("#FBEFCA"));
        tvMonthInviteNumber.setTextColor(Color.parseColor("#FBEFCA"));
        tvVipNickname.setTextColor(Color.parseColor("#FFF3B7"));
        tvVipInviteCode.setTextColor(Color.parseColor("#A18D69"));
        tvCopy.setTextColor(Color.parseColor("#A18D69"));
        iv_bg.setBackgroundResource(R.drawable.vip_bg_op);
        iv_bg_card.setBackgroundResource(R.drawable.vip_yys_bottom_op);
        iv_bg_card_bottom.setBackgroundResource(R.drawable.vip_remind_bottom_op);
        iv_bottom_division.setBackgroundResource(R.drawable.vip_bottom_division_op);
        tvVipInviteCode.setBackgroundResource(R.drawable.shape_stroke_5_1_a18d69);
        tvCopy.setBackgroundResource(R.drawable.shape_stroke_5_1_a18d69);
    }

    /**
     * Store theme, used for user types 2, 5 and 6; sets the same views as the other card methods.
     */
    private void setCardStore(){
        mUserTypeText = "联盟店";
        rl_type_vip_store.setVisibility(View.VISIBLE);
        tvAddIncomeA.setTextColor(Color.parseColor("#47443E"));
        tvAddIncomeHint.setTextColor(Color.parseColor("#555555"));
        tvAddIncomeBg.setTextColor(Color.parseColor("#363941"));
        tvAddIncome.setTextColor(Color.parseColor("#47443E"));
        tvAddIncomeBg.setBackgroundResource(R.drawable.vip_button_assets_store);

        tvBalanceA.setTextColor(Color.parseColor("#47443E"));
        tvBalanceHint.setTextColor(Color.parseColor("#555555"));
        tvBalanceBg.setTextColor(Color.parseColor("#363941"));
        tvBalance.setTextColor(Color.parseColor("#47443E"));
        tvBalanceBg.setBackgroundResource(R.drawable.vip_button_assets_store);

        tvIntegralHint.setTextColor(Color.parseColor("#555555"));
        tvIntegralBg.setTextColor(Color.parseColor("#363941"));
        tvIntegral.setTextColor(Color.parseColor("#47443E"));
        tvIntegralBg.setBackgroundResource(R.drawable.vip_button_assets_store);

        ivUserType.setBackgroundResource(R.drawable.vip_remind_icon_store);
        tvUserType2.setTextColor(Color.parseColor("#F9DA92"));
        tvMonthInviteNumber.setTextColor(Color.parseColor("#F9DA92"));
        tvVipNickname.setTextColor(Color.parseColor("#916A2C"));
        tvVipInviteCode.setTextColor(Color.parseColor("#B58B48"));
        tvCopy.setTextColor(Color.parseColor("#B58B48"));
        iv_bg.setBackgroundResource(R.drawable.vip_bg_store);
        iv_bg_card.setBackgroundResource(R.drawable.vip_lmd_bottom_store);
        iv_bg_card_bottom.setBackgroundResource(R.drawable.vip_remind_bottom_store);
        iv_bottom_division.setBackgroundResource(R.drawable.vip_bottom_division_store);
        tvVipInviteCode.setBackgroundResource(R.drawable.shape_stroke_5_1_b58b48);
        tvCopy.setBackgroundResource(R.drawable.shape_stroke_5_1_b58b48);
    }

    /**
     * Partner theme, used for user types 7 and 8; sets the same views as the other card methods.
     */
    private void setCardPartner(){
        mUserTypeText = "城市合伙人";
        rl_type_vip_city.setVisibility(View.VISIBLE);
        tvAddIncomeA.setTextColor(Color.parseColor("#FFF5D3"));
        tvAddIncomeHint.setTextColor(Color.parseColor("#AFA491"));
        tvAddIncomeBg.setTextColor(Color.parseColor("#FBEFCA"));
        tvAddIncome.setTextColor(Color.parseColor("#FFF5D3"));
        tvAddIncomeBg.setBackgroundResource(R.drawable.vip_button_assets_partner);

        tvBalanceA.setTextColor(Color.parseColor("#FFF5D3"));
        tvBalanceHint.setTextColor(Color.parseColor("#AFA491"));
        tvBalanceBg.setTextColor(Color.parseColor("#FBEFCA"));
        tvBalance.setTextColor(Color.parseColor("#FFF5D3"));
        tvBalanceBg.setBackgroundResource(R.drawable.vip_button_assets_partner);

        tvIntegralHint.setTextColor(Color.parseColor("#AFA491"));
        tvIntegralBg.setTextColor(Color.parseColor("#FBEFCA"));
        tvIntegral.setTextColor(Color.parseColor("#FFF5D3"));
        tvIntegralBg.setBackgroundResource(R.drawable.vip_button_assets_partner);

        ivUserType.setBackgroundResource(R.drawable.vip_remind_icon_partner);
        tvUserType2.setTextColor(Color.parseColor("#FBEFCA"));
        tvMonthInviteNumber.setTextColor(Color.parseColor("#FBEFCA"));
        tvVipNickname.setTextColor(Color.parseColor("#FFF5D3"));
        tvVipInviteCode.setTextColor(Color.parseColor("#FFF5D3"));
        tvCopy.setTextColor(Color.parseColor("#FFF5D3"));
        iv_bg.setBackgroundResource(R.drawable.vip_bg_partner);
        iv_bg_card.setBackgroundResource(R.drawable.vip_hhr_bottom_partner);
        iv_bg_card_bottom.setBackgroundResource(R.drawable.vip_remind_bottom_partner);
        iv_bottom_division.setBackgroundResource(R.drawable.vip_bottom_division_partner);
        tvVipInviteCode.setBackgroundResource(R.drawable.shape_stroke_5_1_fff5d3);
        tvCopy.setBackgroundResource(R.drawable.shape_stroke_5_1_fff5d3);
    }

    private void getVipGoods(int goodsType,int pageSize) {
        // Always asks for the first page with the given size. The request is tagged with this
        // fragment so OkGo can cancel it by tag.
        OkGo.<JSONObject>get(UrlUtil.getUpgradeVipFreeGoods())
                .tag(this)
                .params("start", 1)
                .params("pageSize", pageSize)
                .params("goodsType", goodsType)       //type 1 vip商品    2会员商品
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Logger.d(body);
                        // Only code 200 is parsed; body is then replaced by the parsed data
                        // object, whose result array is read into GoodsVip items.
                        if (body.containsKey("code") && body.getInteger("code") == 200) {
                            body = JSON.parseObject(body.getString("data"));
                            if (body.containsKey("result")) {
                                List<GoodsVip> cur = JSON.parseArray(body.getString("result"), GoodsVip.class);
                                if (cur != null) {
                                    // goodsType routes the items: 1 goes to the grid adapter, 2 to
                                    // the list adapter, and any other value is ignored.
                                    if (goodsType == 1) {
                                        vipGoodsAdapter.addData(cur);
                                    } else if (goodsType == 2) {
                                        vipGoodsAdapter2.addData(cur);
                                    }
                                }
                            }
                        } else {
                            // On a non-200 code the server's message is shown in a TipDialog.
                            String msg = body.getString("message");
                            new TipDialog(mContext, msg).show();
                        }
                        // Clears whichever object body points to at this point, which is the data
                        // object on the success path.
                        body.clear();
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * 推荐商品列表
     */
    private void getRecommendList() {
        // Sends the current page with ten items per page, the cached id stored under ui,
        // recommendType 1 and the token from the last response.
        OkGo.<JSONObject>get(UrlUtil.getLoadRecommendGoods())
                .tag(this)
                .params("start", pageNumber)
                .params("pageSize", 10)
                .params("userId", PreferencesUtil.getString("ui", true))
                .params("recommendType", 1)
                .params("message", message)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        try {
                            // Any parsing failure below, including a missing code, goes to the
                            // catch, which shows a toast and finishes the pending state as failed.
                            int code = body.getInteger("code");
                            if (code == 200) {
                                // The refresh or load-more state is finished as successful before
                                // the data is parsed.
                                setRefreshOrLoadmoreState(mUpOrDown, true);
                                body = JSON.parseObject(body.getString("data"));
                                // The server's nextPage flag turns load-more on or off, so a final
                                // page with nextPage false stops further loading.
                                newMineSrcoll.setEnableLoadMore(body.getBoolean("nextPage"));
                                // A non-null message in the data is kept as the token for the next
                                // page request.
                                if (body.containsKey("message") && body.getString("message") != null) {
                                    message = body.getString("message");
                                }
                                if (body.containsKey("result") && body.getString("result") != null) {
                                    JSONArray list = JSON.parseArray(body.getString("result"));
                                    // Each array element is turned back into JSON text, parsed as
                                    // MainGoods and appended to the adapter one item at a time.
                                    for (Object object : list) {
                                        MainGoods mainGoods = JSON.parseObject(object.toString(), MainGoods.class);
                                        mMainGoodAdapter.addData(mainGoods);
                                    }
                                    list.clear();
                                } else {
                                    // A 200 response without a result shows the data's message in
                                    // a dialog instead of adding items.
                                    new TipDialog(getActivity(), body.getString("message")).show();
                                }
                            } else {
                                // A code other than 200 shows the message and finishes the
                                // refresh or load-more state as failed.
                                ToastUtil.showShort(body.getString("message"));
                                setRefreshOrLoadmoreState(mUpOrDown, false);
                            }
                        } catch (Exception e) {
                            ToastUtil.showShort("解析数据失败");
                            setRefreshOrLoadmoreState(mUpOrDown, false);
                        }
                        // Clears the data object on the success path, or the original response
                        // object when code was not 200.
                        body.clear();
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        super.onError(response);
                        // A failed request finishes the pending state as failed.
                        setRefreshOrLoadmoreState(mUpOrDown, false);
                        // Only a failed load-more past page one is rolled back: if page 3 fails,
                        // pageNumber returns to 2 so the next load-more asks for 3 again.
                        if (!mUpOrDown && pageNumber > 1)
                            pageNumber--;
                    }
                });
    }

    /**
     * 个人收益
     *
     * @param userId
     */
    private void revenuePreview(String userId) {
        // Fetches the user's total income for the top card; the userId comes from the record read
        // in onResume.
        OkGo.<JSONObject>get(UrlUtil.revenuePreview())
                .tag(this)
                .params("userId", userId)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        try {
                            JSONObject body = response.body();
                            Logger.d(body);
                            // On code 200 the data's totalCommission is formatted with the same
                            // ten-thousand rule as the balance: 25000 shows as 2.5 with the unit
                            // suffix.
                            if (body.getInteger("code") == 200) {
                                body = JSON.parseObject(body.getString("data"));
                                //总收益
                                double totalCommission = body.getDouble("totalCommission");
                                if (totalCommission > 10000) {
                                    BigDecimal b = new BigDecimal(totalCommission / 10000);
                                    double newValue = b.setScale(2, BigDecimal.ROUND_FLOOR).doubleValue();
                                    tvAddIncome.setText(newValue + "万");
                                } else {
                                    tvAddIncome.setText("" + totalCommission);
                                }
                            } else {
                                // A non-200 code shows the server message and leaves tvAddIncome
                                // unchanged.
                                ToastUtil.showShort(body.getString("message"));
                            }
                            body.clear();
                        }catch (Exception e){
                            // Any parsing failure shows a placeholder instead of a figure.
                            tvAddIncome.setText("--");
                        }
                    }
                });
    }

    /**
     * Maps a tile's type code to a screen. Every case first calls checkStartActivity, so a
     * logged-out user is sent to login instead.
     */
    private void itemClickEvent(int type) {
        switch (type) {
            case 201:
                //会员统计
                if (checkStartActivity()) {
                    // Member statistics receive both the user type and the user id as extras.
                    Intent intentVip = new Intent();
                    intentVip.setClass(mContext, VipStatisticsActivity.class);
                    intentVip.putExtra("type",mUserType);
                    intentVip.putExtra("id",mUserId);
                    startActivity(intentVip);
                }
                break;
            case 202:
                //充值中心
                if (checkStartActivity()) {
                    startActivity(NewRechargeActivity.class);
                }
                break;
            case 203:
                //会员升级
                if (checkStartActivity()) {
                    // Type 3 users go to a web page that receives the user id and type; every
                    // other type opens the native upgrade screen with only the type.
                    if(mUserType == 3){
                        Log.e("mUserId",mUserId+"xxxxxxxxx");
                        startActivity(new Intent(mContext, WeexWebActivity.class).putExtra("userid",mUserId).putExtra("type", mUserType));
                    }else{
                        startActivity(new Intent(mContext, VipUpdateActivityJava.class).putExtra("type", mUserType));
                    }
                }
                break;
            case 204:
                //设置
                if (checkStartActivity()) {
                    startActivity(SettingActivity.class);
                }
                break;
            case 205:
                //营收统计页面
                if (checkStartActivity()) {
                    // The statistics screen receives the user type so it can match the current
                    // account.
                    startActivity(new Intent(mContext, StatisticalActivity.class)
                            .putExtra("type",mUserType));
                }
                break;
            case 206:
                //我的资产
                if (checkStartActivity()) {
                    startActivity(VoucherDetailsActivity.class);
                }
                break;
            case 207:
                //收益明细
                if (checkStartActivity()) {
                    startActivity(OrderYieldActivity.class);
                }
                break;
            case 208:
                //订单收益
                if (checkStartActivity()) {
                    startActivity(MyIncomeStoreActivity.class);
                }
                break;
        }
    }

    /**
     * Returns false and opens the login screen when mUserId is empty; callers open their target
     * only when it returns true.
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
     * One handler for the bound views: scroll to top, copy the invite code, and open the income,
     * balance, points and more-goods screens.
     */
    @OnClick({R.id.ll_more_goods, R.id.tv_copy, R.id.ll_add_income, R.id.ll_balance, R.id.ll_integral, R.id.iv_maintab_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_maintab_top:
                //回到顶端
                nScroll.smoothScrollTo(0, 0);
                break;
            case R.id.tv_copy:
                //复制邀请码
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies mUserId as plain text, the same value shown after the invite code prefix;
                // if no record has been read it is the empty string.
                ClipData mClipData = ClipData.newPlainText("Label", mUserId);
                cm.setPrimaryClip(mClipData);
                Toast.makeText(getActivity(), "复制成功", Toast.LENGTH_SHORT).show();
                break;
            case R.id.ll_add_income:
                //收益
                if (checkStartActivity()) {
                    // The income area opens the same screen as the tile with code 207.
                    startActivity(OrderYieldActivity.class);
                }
                break;
            case R.id.ll_balance:
                //余额
                if (checkStartActivity()) {
                    startActivity(new Intent(mContext, BalanceDetailsActivity.class));
                }
                break;
            case R.id.ll_integral:
                //积分
                if (checkStartActivity()) {
                    startActivity(VoucherDetailsActivity.class);
                }
                break;
            case R.id.ll_more_goods:
                //会员商品查看更多
                startActivity(new Intent(getActivity(), VipGoodsListActivity.class));
                break;
        }
    }

    /**
     * Finishes either the header or the footer of the refresh layout: true selects the refresh
     * header, false the load-more footer, with the given success flag.
     */
    private void setRefreshOrLoadmoreState(boolean upOrDown, boolean successOrFailure) {
        if (upOrDown) {
            newMineSrcoll.finishRefresh(successOrFailure);
        } else {
            newMineSrcoll.finishLoadMore(successOrFailure);
        }
    }

}
