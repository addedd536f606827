/*
 * Shows the page for a user who is not yet VIP: it reads the cached user from preferences, loads
 * two fixed lists of VIP goods and a paged list of recommended goods, and starts the VIP upgrade
 * request. The two VIP lists (goodsType 1 with 4 items, goodsType 2 with 3 items) are each fetched
 * once, and their results are appended to the adapter chosen by the type. The recommended list is
 * paged through pageNumber, message and mUpOrDown, which the load-more listener sets and the
 * request callback reads. initEvent attaches listeners to adapters that initData creates, so it
 * has to run after initData.
 */
package com.telrovex.app.ui.twolevefragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telrovex.app.R;
import com.telrovex.app.adapter.NewMainGoodAdapter;
import com.telrovex.app.adapter.VipGoodsAdapter;
import com.telrovex.app.adapter.VipGoodsAdapter2;
import com.telrovex.app.base.BaseFragment;
import com.telrovex.app.entity.GoodsVip;
import com.telrovex.app.takeaway.takeawaymodel.MainGoods;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.ui.activity.CommodityDetailActivity;
import com.telrovex.app.ui.activity.NewWeexWebActivity;
import com.telrovex.app.takeaway.takeawayactivity.RechargeActivity;
import com.telrovex.app.ui.activity.VipGoodsListActivity;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.SingleClick;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.TipDialog;
import com.telrovex.app.view.VipDescDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class VipNoFragment extends BaseFragment {


    @BindView(R.id.civ_vip_head)
    CircleImageView civVipHead;
    @BindView(R.id.tv_vip_nickname)
    TextView tvVipNickname;
    @BindView(R.id.tv_vip_invite_code)
    TextView tvVipInviteCode;
    @BindView(R.id.ll_vip_desc)
    LinearLayout llVipDesc;
    @BindView(R.id.iv_up_vip)
    ImageView ivUpVip;
    @BindView(R.id.tv_up_vip)
    TextView tvUpVip;
    @BindView(R.id.rv_vip_goods1)
    RecyclerView rvVipGoods1;
    @BindView(R.id.rv_vip_goods2)
    RecyclerView rvVipGoods2;
    @BindView(R.id.ll_vip_discounts1)
    LinearLayout llVipDiscounts1;
    @BindView(R.id.ll_vip_discounts2)
    LinearLayout llVipDiscounts2;
    @BindView(R.id.ll_vip_discounts3)
    LinearLayout llVipDiscounts3;
    @BindView(R.id.ll_vip_discounts4)
    LinearLayout llVipDiscounts4;
    @BindView(R.id.tv_up_vip_money)
    TextView tvUpVipMoney;
    @BindView(R.id.rv_recommend_list)
    RecyclerView rvRecommendList;
    @BindView(R.id.newMineSrcoll)
    SmartRefreshLayout newMineSrcoll;
    private VipGoodsAdapter vipGoodsAdapter;
    private NewMainGoodAdapter mMainGoodAdapter;
    private VipGoodsAdapter2 vipGoodsAdapter2;
    private int mUserType;
    private String mUserId ="";
    /**
     * Both goods lists are replaced in initData and handed to their adapters; getVipGoods fills
     * them only through the adapters' addData.
     */
    private List<GoodsVip> goodsVips=new ArrayList<>();
    private List<GoodsVip> goodsVips2=new ArrayList<>();
    /**
     * 1-based page sent as "start" for recommended goods: incremented on load-more, reset to 1 on
     * refresh, and stepped back by one when a load-more request fails.
     */
    private int pageNumber =1;
    /**
     * Value the server returned in the last recommended page, sent back unchanged with the next
     * request; starts empty and is overwritten only by a non-null value.
     */
    private String message="";
    /**
     * True when the pending recommended request came from a refresh, false for the first load and
     * for load-more; it picks finishRefresh or finishLoadMore when the request ends.
     */
    private boolean mUpOrDown;
    /**
     * Passed to NewMainGoodAdapter as its data; refresh clears it directly, and the item click
     * reads from it by position.
     */
    ArrayList<MainGoods> mMainGoods;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_vip_no, container, false);

        return view;
    }

    @Override
    protected void initData() {
        // The user is parsed from the "u" preference; when nothing is stored this is null, so the
        // nickname label is left unset and mUserId stays "".
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        if (userInfo != null) {
            mUserId = String.valueOf(userInfo.getId());
            mUserType = userInfo.getUserType();
            //头像 暂无
            tvVipNickname.setText(userInfo.getUserName()); //昵称
        }

        tvVipInviteCode.setText("您还不是VIP会员");
        // The 298 shown here matches the "298.00" amount that addUserUpgrade passes to the
        // recharge screen, so a price change must touch both.
        tvUpVipMoney.setText(Html.fromHtml("合计:<font color='#F4C764'>￥298</font>"));

        //商品
        //rv_vip_goods1
        goodsVips=new ArrayList<>();
        // Type 1 goods go in a two-column grid; getVipGoods appends to this adapter when goodsType
        // is 1.
        vipGoodsAdapter = new VipGoodsAdapter(R.layout.item_vip_goods,goodsVips,getActivity());
        rvVipGoods1.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvVipGoods1.setAdapter(vipGoodsAdapter);
        //rv_vip_goods2
        goodsVips2=new ArrayList<>();
        // Type 2 goods go in a vertical list whose child view ll_take_vip also starts the upgrade
        // (see initEvent).
        vipGoodsAdapter2 = new VipGoodsAdapter2(R.layout.item_vip_goods2,goodsVips2,getActivity());
        rvVipGoods2.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvVipGoods2.setAdapter(vipGoodsAdapter2);

        mMainGoods = new ArrayList<>();
        mMainGoodAdapter = new NewMainGoodAdapter(R.layout.item_maintab_goods, mMainGoods, mContext);
        // Both scroll directions are refused, so the list never scrolls by itself; further pages
        // come only from the load-more of newMineSrcoll.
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

        // Pull-to-refresh is switched off here, so only load-more adds recommended pages, and the
        // header cannot be dragged past its own height (rate 1).
        newMineSrcoll.setEnableRefresh(false);
        newMineSrcoll.setEnableLoadMore(true);
        newMineSrcoll.setEnableFooterFollowWhenLoadFinished(false);
        newMineSrcoll.setHeaderMaxDragRate(1f);

        // Both VIP lists are requested from start 1. mUpOrDown is false, so the first recommended
        // page ends through finishLoadMore, as a load-more would.
        getVipGoods(1,4);
        getVipGoods(2,3);
        mUpOrDown=false;
        getRecommendList();
    }

    @Override
    protected void initEvent() {
        // The position indexes the adapter's own data, so the id comes from the item shown in the
        // tapped row and is passed as an Integer under "goodId".
        vipGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                getActivity().startActivity(new Intent(getActivity(), CommodityDetailActivity.class)
                        .putExtra("goodId", Integer.valueOf(vipGoodsAdapter.getData().get(position).getId())));
            }
        });

        vipGoodsAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                getActivity().startActivity(new Intent(getActivity(), CommodityDetailActivity.class)
                        .putExtra("goodId", Integer.valueOf(vipGoodsAdapter2.getData().get(position).getId())));
            }
        });

        // Only the ll_take_vip child is handled; taps on any other child view of a row are
        // ignored.
        vipGoodsAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_take_vip:
                        addUserUpgrade();
                        break;
                }
            }
        });
        newMineSrcoll.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request. If the request fails, onError lowers it
                // again, so the next load-more asks for the same page.
                mUpOrDown=false;
                pageNumber++;
                getRecommendList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh starts over from page 1 and empties the list before the request, so the
                // response replaces the old items instead of being appended to them.
                mUpOrDown=true;
                pageNumber=1;
                if (mMainGoods.size()>0){
                    mMainGoods.clear();
                    mMainGoodAdapter.notifyDataSetChanged();
                }
                getRecommendList();

            }
        });

        mMainGoodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Unlike the VIP lists, this reads the item from mMainGoods, which works only
                // while that list backs the adapter.
                startActivity(new Intent(getActivity(), CommodityDetailActivity.class)
                        .putExtra("goodId", mMainGoods.get(position).getId()));
            }
        });
    }

    //开通vip
    private void addUserUpgrade() {
        // Nothing is sent unless SingleClick.isSingle() returns true.
        if (SingleClick.isSingle()) {
            // The user is read again from preferences rather than from the fields set in initData.
            // With no stored user, a toast is shown and no request is made.
            UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
            if (userInfo == null) {
                ToastUtil.showShort("");
                return;
            } else {
                String mobile = userInfo.getUserName();
                int userType = userInfo.getUserType();
                // The user name is sent as upgradeMobile and the user id comes from the "ui"
                // preference. upgradeSrc, moneyType and upgradeUserType are fixed at 0, 1 and 4.
                OkGo.<JSONObject>post(UrlUtil.getAddUserUpgradeInfoURL())
                        .tag(this)
                        .params("upgradeMobile", mobile)
                        .params("upgradeSrc", 0)
                        .params("moneyType", 1)
                        .params("userId", PreferencesUtil.getString("ui", true))
                        .params("upgradeUserType", 4)
                        .params("userType", userType)
                        .execute(new JsonObjectCallback() {
                            @Override
                            public void onSuccess(Response<JSONObject> response) {
                                JSONObject body = response.body();
                                Logger.d(body);
                                try {
                                    Log.e("测试xx", body.toString());
                                    // Only code 200 opens the recharge screen, and any other code
                                    // does nothing visible. A missing code makes getInteger return
                                    // null, and unboxing that null throws, which ends in the catch
                                    // and its toast.
                                    if (body.getInteger("code") == 200) {
                                        Intent intent = new Intent(getActivity(), RechargeActivity.class);
                                        Bundle bundle = new Bundle();
                                        // The raw "data" string from the response is handed on
                                        // unparsed, together with the fixed 298.00 amount and the
                                        // flag for a VIP recharge.
                                        bundle.putString("data", body.getString("data"));
                                        bundle.putString("money", "298.00");
                                        bundle.putBoolean("isCloseLastActivity", false);
                                        bundle.putBoolean("isVipRecharge", true);  //充值合伙人还是VIP
                                        // The class of the hosting activity is passed so the
                                        // recharge screen can tell which activity it may close.
                                        bundle.putSerializable("closeActivity", getActivity().getClass());
                                        intent.putExtras(bundle);
                                        getActivity().startActivity(intent);
                                    }
                                } catch (Exception e) {
                                    ToastUtil.showShort("获取支付信息失败");
                                }
                                body.clear();
                            }
                        });
            }
        }
    }

    /**
     * Always asks for the first page with the given size. The result is appended to the adapter
     * picked by goodsType, and results for any type other than 1 or 2 are dropped.
     */
    private void getVipGoods(int goodsType,int pageSize){
        OkGo.<JSONObject>get(UrlUtil.getUpgradeVipFreeGoods())
                .tag(this)
                .params("start", 1)
                .params("pageSize", pageSize)
                .params("goodsType",goodsType)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Logger.d(body);
                        Log.e("商品库参数",""+ body.toString());
                        // A missing code, or any code other than 200, shows a TipDialog with the
                        // server's message.
                        if (body.containsKey("code") && body.getInteger("code") == 200) {
                            // "data" holds JSON that is parsed a second time to reach "result".
                            body = JSON.parseObject(body.getString("data"));
                            if(body.containsKey("result")){
                                List<GoodsVip> result = JSON.parseArray(body.getString("result"), GoodsVip.class);
                                if(result!=null){
                                    if(goodsType==1){
                                        vipGoodsAdapter.addData(result);
                                    }else if(goodsType==2){
                                        vipGoodsAdapter2.addData(result);
                                    }
                                }
                            }
                        } else {
                            new TipDialog(mContext, body.getString("message")).show();
                        }
                        body.clear();
                    }
                    @Override
                    public void onError(Response<JSONObject> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Asks for 10 recommended goods at pageNumber, sending back the last message. The callback
     * ends the refresh or load-more indicator chosen by mUpOrDown.
     */
    private void getRecommendList(){
        OkGo.<JSONObject>get(UrlUtil.getLoadRecommendGoods())
                .tag(this)
                .params("start", pageNumber)
                .params("pageSize", 10)
                .params("userId", PreferencesUtil.getString("ui",true))//用户ID
                .params("recommendType", 1)
                .params("message",message)
                .execute(new JsonObjectCallback() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();
                try {
                    if (body.getInteger("code") == 200) {
                        // The indicator is marked successful before the body is parsed. If parsing
                        // later throws, the catch ends it a second time, as failed.
                        setRefreshOrLoadmoreState(mUpOrDown, true);
                        body = JSON.parseObject(body.getString("data"));
                        // The server's nextPage flag decides whether load-more stays enabled, so
                        // the last page switches it off.
                        newMineSrcoll.setEnableLoadMore(body.getBoolean("nextPage"));
                        if(body.containsKey("message")){
                            if(body.getString("message")!=null){
                                message = body.getString("message");
                            }
                        }
                        // Each element is parsed into MainGoods and appended on its own. A missing
                        // or null "result" shows a TipDialog with the message instead.
                        if(body.containsKey("result") && body.getString("result")!=null){
                            JSONArray list = JSON.parseArray(body.getString("result"));
                            for (Object value : list) {
                                MainGoods mainGoods = JSON.parseObject(value.toString(), MainGoods.class);
                                mMainGoodAdapter.addData(mainGoods);
                            }
                            list.clear();
                        }else {
                            new TipDialog(getActivity(), body.getString("message")).show();
                        }
                    } else {
                        // On a non-200 code the refresh or load-more indicator is finished as
                        // failed.
                        ToastUtil.showShort(body.getString("message"));
                        setRefreshOrLoadmoreState(mUpOrDown, false);
                    }
                } catch (Exception e) {
                    ToastUtil.showShort("解析数据失败");
                    setRefreshOrLoadmoreState(mUpOrDown, false);
                }
                body.clear();
            }

            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);
                setRefreshOrLoadmoreState(mUpOrDown, false);
                // Only a failed load-more steps back. For example, a failed request for page 3
                // leaves pageNumber at 2, so the next load-more asks for 3 again. A failed refresh
                // keeps page 1.
                if (!mUpOrDown && pageNumber > 1)
                    pageNumber--;
            }
        });
    }




    /**
     * ll_more_goods is bound here for clicks only and has no field in this class.
     */
    @OnClick({R.id.ll_vip_desc, R.id.iv_up_vip, R.id.tv_up_vip,R.id.ll_more_goods, R.id.ll_vip_discounts1,
            R.id.ll_vip_discounts2, R.id.ll_vip_discounts3, R.id.ll_vip_discounts4})
    public void onViewClicked(View view) {
        String url = "";
        switch (view.getId()) {
            // The description dialog closes when the user taps outside it.
            case R.id.ll_vip_desc: //vip说明
                VipDescDialog vipDescDialog = new VipDescDialog(getActivity(), getActivity());
                vipDescDialog.setCanceledOnTouchOutside(true);
                vipDescDialog.show();
                break;
            case R.id.iv_up_vip:
            // The image and the text of the upgrade button share one action with the ll_take_vip
            // child of the type 2 list.
            case R.id.tv_up_vip: //开通vip
                addUserUpgrade();
                break;
            case R.id.ll_more_goods://更多
                startActivity(new Intent(getActivity(),VipGoodsListActivity.class));
                break;
            // The four discount tiles open the same web screen with the same title and differ only
            // in the page URL.
            case R.id.ll_vip_discounts1:
                url = "https://api.shop.example/html/vip_details1.html";
                startActivity(new Intent(mContext, NewWeexWebActivity.class).putExtra("title", "升级").
                        putExtra("url", url));
                break;
            case R.id.ll_vip_discounts2:
                url = "https://api.shop.example/html/vip_details2.html";
                startActivity(new Intent(mContext, NewWeexWebActivity.class).putExtra("title", "升级").
                        putExtra("url", url));
                break;
            case R.id.ll_vip_discounts3:
                url = "https://api.shop.example/html/vip_details3.html";
                startActivity(new Intent(mContext, NewWeexWebActivity.class).putExtra("title", "升级").
                        putExtra("url", url));
                break;
            case R.id.ll_vip_discounts4:
                url = "https://api.shop.example/html/vip_details4.html";
                startActivity(new Intent(mContext, NewWeexWebActivity.class).putExtra("title", "升级").
                        putExtra("url", url));
                break;
        }
    }

    /**
     * Routes the end of a recommended request to the indicator that started it: true ends a
     * refresh, false ends a load-more, and isSuccessful marks it as passed or failed.
     */
    private void setRefreshOrLoadmoreState(boolean isUpOrDown, boolean isSuccessful){   //更改加载状态
        if(isUpOrDown){
            newMineSrcoll.finishRefresh(isSuccessful);
        }else{
            newMineSrcoll.finishLoadMore(isSuccessful);
        }
    }
}
