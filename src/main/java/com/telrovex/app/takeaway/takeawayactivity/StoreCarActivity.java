/*
 * Shows one store's takeaway cart, lets the user change quantities, and sends the chosen items to
 * a settlement check before opening the order screen. initData reads the store, delivery fee,
 * goods rows and full-reduce tiers from the launching Intent into mGoodsInfoList and
 * mStoreFullReduceVOS, and every later step reads and edits those lists in place. Each quantity
 * change passes through the adapter's child-click handler and checkActivity, then
 * calculatedTotalPrice redraws all totals and closes the screen once the goods total reaches zero.
 * The pay button builds a CheckGoodsData request for checkGoodsMessage, and the reply either opens
 * PlaceOrderActivity or refreshes stale SKUs. On destroy the current rows are posted over EventBus
 * as JSON so the caller can sync its own cart.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.other.BindEventBus;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayadapter.ShopGoodsCardAdapter;
import com.telrovex.app.takeaway.takeawaymodel.CheckGoods;
import com.telrovex.app.takeaway.takeawaymodel.CheckGoodsData;
import com.telrovex.app.takeaway.takeawaymodel.GoodsSkuVos;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.takeaway.takeawaymodel.NewStoreInfo;
import com.telrovex.app.takeaway.takeawaymodel.ShopGoodsInfo;
import com.telrovex.app.takeaway.takeawaymodel.StoreInfo;
import com.telrovex.app.takeaway.takeawaymodel.storeFullReduceVOS;
import com.telrovex.app.util.EventBusUtil;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.SmallUtils;
import com.telrovex.app.util.StringUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.TipDialog;
import com.telrovex.app.view.WarningDialog;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class StoreCarActivity extends BaseActivity {
    @BindView(R.id.trueName)
    TextView trueName;
    @BindView(R.id.cartList)
    RecyclerView cartList;
    /**
     * The text of this view, with "￥" stripped, is parsed back into a number by the minimum-price
     * checks in checkGoodsMessage, so it has to stay a plain number after the currency sign.
     */
    @BindView(R.id.totalPrice)
    TextView totalPrice1;
    /**
     * Shows mPost, the value passed in as the "post" extra.
     */
    @BindView(R.id.card)
    TextView card;
    /**
     * Receives the same text as totalPrice1; checkGoodsMessage reads it to choose the backCard
     * value sent to the order screen.
     */
    @BindView(R.id.totalPrice2)
    TextView totalPrice2;
    @BindView(R.id.showTotalPrice2)
    TextView showTotalPrice2;
    @BindView(R.id.showgoodsPrice2)
    TextView showgoodsPrice2;
    @BindView(R.id.manjianTv)
    TextView manjianTv;
    @BindView(R.id.getIntegral)
    TextView getIntegral;
    @BindView(R.id.pack)
    TextView pack;
    @BindView(R.id.packLy)
    LinearLayout packLy;
    @BindView(R.id.manjianLy)
    LinearLayout manjianLy;
    private ShopGoodsCardAdapter mShopGoodsAdapter;
    /**
     * Stays 0 when the launching Intent has no "post" extra.
     */
    private double mPost = 0;
    /**
     * The cart rows; the adapter is built on this same list, so any add, remove or quantity change
     * here must be followed by notifyDataSetChanged to redraw.
     */
    private ArrayList<ShopGoodsInfo> mGoodsInfoList;
    /**
     * Full-reduce tiers; the list stays empty if the extra is missing or fails to parse, and an
     * empty list means no discount.
     */
    private ArrayList<storeFullReduceVOS> mStoreFullReduceVOS;
    private StoreInfo mStore;
    /**
     * Parsed from the "newStoreInfo" JSON extra; its truename heads the screen, and its id, card
     * and backCard feed the settlement and order steps.
     */
    private NewStoreInfo mNewStoreInfo;
    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_activity_actionbar_right)
    TextView mTvRight;

    @Override
    protected int initView() {
        return R.layout.activity_storecar;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("商家购物车");
        mTvRight.setText("清空购物车");
        mTvRight.setTextColor(Color.parseColor("#AF31AF"));
        mStore = getIntent().getParcelableExtra("store");
        mPost = getIntent().getDoubleExtra("post", 0);
        mGoodsInfoList = new ArrayList<>();
        mShopGoodsAdapter = new ShopGoodsCardAdapter(R.layout.item_businessdetail_info, mGoodsInfoList, this);
        // Vertical scrolling is turned off in the cart list's layout manager, so the list does not
        // scroll on its own.
        cartList.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        cartList.setAdapter(mShopGoodsAdapter);
        /**
         * 推荐商品
         */
        JSON.parseArray(getIntent().getStringExtra("recommendGoods"));
        /**
         * 商品信息
         */
        JSONArray arrayc = JSON.parseArray(getIntent().getStringExtra("goodsInfoList"));

        mNewStoreInfo = JSON.parseObject(getIntent().getStringExtra("newStoreInfo"), NewStoreInfo.class);

        trueName.setText(mNewStoreInfo.getTruename());
        // Each element is turned back into a string and parsed as ShopGoodsInfo, so the rows are
        // new objects built from the extra.
        for (Object o : arrayc) {
            ShopGoodsInfo mShopGoodsInfo = JSONObject.parseObject(o.toString(), ShopGoodsInfo.class);
            mGoodsInfoList.add(mShopGoodsInfo);
        }
        mShopGoodsAdapter.notifyDataSetChanged();
        mStoreFullReduceVOS = new ArrayList<>();
        // A missing or malformed "mStoreFullReduceVOS" extra throws here and the exception is
        // swallowed, leaving the tier list empty or filled only up to the element that failed.
        try {
            /**
             * 满减信息
             */
            JSONArray array2 = JSONArray.parseArray(getIntent().getStringExtra("mStoreFullReduceVOS"));
            for (Object o : array2) {
                mStoreFullReduceVOS.add(JSONObject.parseObject(o.toString(), storeFullReduceVOS.class));
            }
        } catch (Exception e) {

        }
        // Runs once at start; with no goods the total is 0, so the screen posts its empty-cart
        // event and finishes straight away.
        calculatedTotalPrice();
    }

    /**
     * In this dialog the left button only closes it; the right button sets isClear, so onDestroy
     * posts every row at quantity 0, and then finishes.
     */
    private void showDelectDialog() {
        WarningDialog mWarningDialog = new WarningDialog(this, 72);
        mWarningDialog.show();
        mWarningDialog.setOnLeftOrRightClickListener(new WarningDialog.OnLeftOrRightClickListener() {
            @Override
            public void onLeftClick() {
                mWarningDialog.dismiss();
            }

            @Override
            public void onRightClick() {
                mWarningDialog.dismiss();
                isClear = 1;
                finish();
            }
        });
    }

    @OnClick({R.id.goToPay, R.id.iv_activity_actionbar_left, R.id.tv_activity_actionbar_right})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                showDelectDialog();
                break;
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            // Only rows with a positive quantity become CheckGoods entries, each carrying the
            // chosen SKU's price, vip price, integral and id plus the packing amount; with no
            // stored user the click does nothing.
            case R.id.goToPay:
                UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
                if (userInfo != null) {
                    ArrayList<CheckGoods> mCheckGoods = new ArrayList<>();
                    for (ShopGoodsInfo r : mGoodsInfoList) {
                        if (r.getChooseSkuNumber() > 0) {
                            CheckGoods mCheckGood = new CheckGoods();
                            mCheckGood.setGoodsId(r.getGoodsid());
                            mCheckGood.setNumber(r.getChooseSkuNumber());
                            mCheckGood.setVipprice(r.getChooseGoodsSkuVos().getVipPrice());
                            mCheckGood.setCommission(r.getChooseGoodsSkuVos().getGiveIntegral());
                            mCheckGood.setGoodsPropertyOnly(r.getChooseUpPropertyString());
                            mCheckGood.setGoodsSkuId(r.getChooseSku());
                            mCheckGood.setPrice(r.getChooseGoodsSkuVos().getPrice());
                            mCheckGood.setPackingAmount(r.getPackingAmount());
                            mCheckGoods.add(mCheckGood);
                        }
                    }
                    // Store and user ids are turned into strings by appending "".
                    CheckGoodsData mCheckGoodsData = new CheckGoodsData();
                    mCheckGoodsData.setStoreId(mNewStoreInfo.getId() + "");
                    mCheckGoodsData.setUserId(userInfo.getId() + "");
                    mCheckGoodsData.setGoodsList(mCheckGoods);
                    Log.e("测试json", JSON.toJSONString(mCheckGoodsData));
                    checkGoodsMessage(JSON.toJSONString(mCheckGoodsData));
                }
                break;
        }
    }

    /**
     * Posts the JSON as the "data" form field to the settlement URL, tagged with this activity. On
     * code 200 the inner "status" picks the path: true checks minimum prices and launches
     * PlaceOrderActivity, false merges the server's SKUs into the cart. Any other code shows the
     * server's message in a TipDialog, and any exception during handling shows a goods-changed
     * toast.
     */
    private void checkGoodsMessage(String data) {
        PostRequest<JSONObject> postRequest = OkGo.<JSONObject>post(UrlUtil.commoditySettlement()).tag(this);
        postRequest.params("data", data);
        postRequest.execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                super.onSuccess(response);
                JSONObject body = response.body();
                Log.e("测试json", body.toString());
                try {
                    if (body.getInteger("code") == 200) {
                        // body is replaced by the parsed inner "data" object, whose "status"
                        // boolean and "goodsList" drive the rest.
                        body = JSON.parseObject(body.getString("data"));
                        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
                        if (body.getBoolean("status")) {
                            Intent intent = new Intent(StoreCarActivity.this, PlaceOrderActivity.class);
                            // The new list holds the same ShopGoodsInfo objects as mGoodsInfoList,
                            // rows at quantity 0 included, and it is sent whole as the "list"
                            // extra.
                            ArrayList<ShopGoodsInfo> mShopGoodsInfoList = new ArrayList<>();
                            for (ShopGoodsInfo r : mGoodsInfoList) {
                                ShopGoodsInfo mc = r;
                                mShopGoodsInfoList.add(mc);
                            }
                            // The minimum-price checks read the displayed goods total, and each
                            // failing branch returns before the order screen opens. Example: with
                            // card "20", a total of ￥15, isSupportInvite 0 and the store's
                            // backCard "1", the first two tests fail on invite support and the
                            // third one shows the minimum-delivery toast. With invite support on
                            // and the store's backCard "0", a total under inviteMoney shows the
                            // minimum-spend toast instead.
                            if (mStore.getInviteMoney() > Double.valueOf(totalPrice1.getText().toString().trim().replace("￥", "")) && Double.valueOf(totalPrice1.getText().toString().trim().replace("￥", "")) < Double.valueOf(mNewStoreInfo.getCard()) && mStore.getIsSupportInvite() == 1 && mNewStoreInfo.getBackCard().equals("1")) {
                                ToastUtil.showShort("未达最低起送价" + mStore.getCard());
                                return;
                            } else if (Double.valueOf(totalPrice1.getText().toString().trim().replace("￥", "")) < Double.valueOf(mNewStoreInfo.getCard()) && mStore.getIsSupportInvite() == 1 && mNewStoreInfo.getBackCard().equals("1")) {
                                ToastUtil.showShort("未达最低起送价" + mStore.getCard());
                                return;
                            } else if (Double.valueOf(totalPrice1.getText().toString().trim().replace("￥", "")) < Double.valueOf(mNewStoreInfo.getCard()) && mStore.getIsSupportInvite() == 0 && mStore.getBackCard().equals("1")) {
                                ToastUtil.showShort("未达最低起送价" + mStore.getCard());
                                return;
                            } else if (mStore.getInviteMoney() > Double.valueOf(totalPrice1.getText().toString().trim().replace("￥", "")) && mStore.getIsSupportInvite() == 1 && mStore.getBackCard().equals("0")) {
                                ToastUtil.showShort("本店最低消费" + mStore.getInviteMoney());
                                return;
                            }
                            intent.putExtra("list", JSON.toJSONString(mShopGoodsInfoList));
                            intent.putExtra("store", mStore);
                            intent.putExtra("id", userInfo.getId());
                            intent.putExtra("mobile", mStore.getMobile());
                            intent.putExtra("backCard", mNewStoreInfo.getBackCard());
                            intent.putExtra("post", mNewStoreInfo.getCard());
                            // A null or empty card leaves mCard at 0, so the comparison below
                            // never sends "0".
                            double mCard = 0;
                            if (mNewStoreInfo.getCard() == null || mNewStoreInfo.getCard().equals("")) {

                            } else {
                                mCard = Double.valueOf(mNewStoreInfo.getCard());
                            }

                            // Putting "backCard" again replaces the earlier value in the Intent. A
                            // goods total under mCard sends "0" and any other total sends the
                            // store's backCard; for example, ￥18 against card "20" sends "0".
                            if (Double.valueOf(totalPrice2.getText().toString().trim().replace("￥", "")) < mCard) {
                                intent.putExtra("backCard", "0");
                            } else {
                                intent.putExtra("backCard", mNewStoreInfo.getBackCard());
                            }

                            startActivity(intent);
                            EventBusUtil.post(new MessageEvent<String>(1323865));
                        } else {
                            /**
                             * 订单信息不对
                             */
                            String msg = "";
                            // When status is false, the server's goodsList names the changed
                            // goods, and their names are joined with commas into one toast.
                            ArrayList<ShopGoodsInfo> mShopGoodsInfoList = new ArrayList<>();

                            JSONArray arrayc = JSONArray.parseArray(body.getString("goodsList"));
                            mShopGoodsInfoList.clear();
                            for (Object o : arrayc) {
                                ShopGoodsInfo mShopGoodsInfo = JSONObject.parseObject(o.toString(), ShopGoodsInfo.class);
                                mShopGoodsInfoList.add(mShopGoodsInfo);
                                ShopGoodsInfo mc = JSON.parseObject(o.toString(), ShopGoodsInfo.class);
                                msg = msg + mc.getGoodsname() + ",";
                            }
                            Toast.makeText(StoreCarActivity.this, msg + "商品信息有变动", Toast.LENGTH_SHORT).show();
                            // Every cart row whose goods id matches a changed goods takes the
                            // server's SKU JSON, and its chosen SKU is replaced by the entry with
                            // the same id, so prices and stock refresh while the selection is
                            // kept. If no id matches, the old chosen SKU stays.
                            for (int i = 0; i < mShopGoodsInfoList.size(); i++) {
                                for (ShopGoodsInfo r : mGoodsInfoList) {
                                    ShopGoodsInfo c = r;
                                    if (mShopGoodsInfoList.get(i).getGoodsid().equals(c.getGoodsid())) {
                                        r.setGoodsSkuVos(mShopGoodsInfoList.get(i).getGoodsSkuVos());
                                        if (r.getChooseGoodsSkuVos() != null) {
                                            JSONArray array = JSONArray.parseArray(c.getGoodsSkuVos());
                                            for (Object o : array) {
                                                GoodsSkuVos mgoodsSkuVos = JSONObject.parseObject((o.toString()), GoodsSkuVos.class);
                                                if (mgoodsSkuVos.getId() == r.getChooseGoodsSkuVos().getId()) {
                                                    r.setChooseGoodsSkuVos(mgoodsSkuVos);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Recomputing the totals here makes the refreshed prices show at once.
                            calculatedTotalPrice();
                        }
                    } else {
                        TipDialog mTipDialog = new TipDialog(StoreCarActivity.this, body.getString("message"));
                        mTipDialog.show();
                    }
                    body.clear();
                } catch (Exception e) {
                    ToastUtil.showShort("商品信息变动");
                }

            }

            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);

            }
        });

    }


    @Override
    protected void initEvent() {
        // Handles the minus and plus buttons of each row; the stored user is read again on every
        // click.
        mShopGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                UserInfo userInfo2 = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
                switch (view.getId()) {
                    case R.id.iv_item_businessdetail_sub:
                        // At quantity 1 the minus button opens a type-13 dialog that offers to
                        // remove the row, instead of lowering the quantity to 0.
                        if (mGoodsInfoList.get(position).getChooseSkuNumber() == 1) {
                            showWarningDialog(position, 13);
                        } else {
                            mGoodsInfoList.get(position).setChooseSkuNumber(mGoodsInfoList.get(position).getChooseSkuNumber() - 1);
                            mShopGoodsAdapter.notifyDataSetChanged();
                            calculatedTotalPrice();
                        }
                        break;
                    // The add checks run in order and stop at the first refusal: typeid 4 goods
                    // for users whose type is not 3, typeid 4 goods once vipTime is set, sold-out
                    // goods, a second typeid 4 goods while one already has a quantity, this row's
                    // stock, and then checkActivity.
                    case R.id.iv_item_businessdetail_add:

                        if (userInfo2.getUserType() != 3 && mGoodsInfoList.get(position).getTypeid() == 4) {
                            ToastUtil.showLong("只有普通用户才能享受新人专享商品");
                            break;
                        }
                        if (userInfo2.getVipTime() != null) {
                            if (mGoodsInfoList.get(position).getTypeid() == 4) {
                                ToastUtil.showLong("您已不是新用户啦，无法享受新人专享福利");
                                break;
                            }
                        }
                        if (mGoodsInfoList.get(position).getSellOut() == 1) {
                            ToastUtil.showLong("商品已售罄");
                            break;
                        }
                        ArrayList<ShopGoodsInfo> chooseList = new ArrayList<>();
                        // Becomes 1 if any row with typeid 4 already has a positive quantity.
                        int isNew = 0;
                        for (ShopGoodsInfo mMc : mGoodsInfoList) {
                            if (mMc.getTypeid() == 4 && mMc.getChooseSkuNumber() > 0) {
                                isNew = 1;
                            }
                            chooseList.add(mMc);
                        }

                        if (isNew == 1 && mGoodsInfoList.get(position).getTypeid() == 4) {
                            ToastUtil.showLong("您已添加了一个新人专享商品了，请先删除购物车内商品再试试吧.");
                            break;
                        }
                        // This compares only the clicked row's quantity with its chosen SKU's
                        // stock; checkActivity then counts every row of the same goods.
                        if (mGoodsInfoList.get(position).getChooseSkuNumber() + 1 > mGoodsInfoList.get(position).getChooseGoodsSkuVos().getStock()) {
                            Toast.makeText(StoreCarActivity.this, "库存不足", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        if (!checkActivity(mGoodsInfoList.get(position), mGoodsInfoList.get(position).getChooseSkuNumber())) {
                            mGoodsInfoList.get(position).setChooseSkuNumber(mGoodsInfoList.get(position).getChooseSkuNumber() + 1);
                            mShopGoodsAdapter.notifyDataSetChanged();
                            calculatedTotalPrice();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Returns true when the add must be blocked, after a toast shows the reason; false lets the
     * caller raise the quantity.
     */
    public boolean checkActivity(ShopGoodsInfo mc, int count) {
        boolean ischeck = false;
        int countc = 0;
        try {
            // The quantities of all rows with the same goods id, the clicked row among them.
            for (int i = 0; i < mGoodsInfoList.size(); i++) {
                ShopGoodsInfo c = mGoodsInfoList.get(i);
                if (c.getGoodsid().equals(mc.getGoodsid()) && c.getChooseSkuNumber() > 0) {
                    countc = countc + c.getChooseSkuNumber();
                }
            }
            // Example: two rows of one goods at quantities 2 and 1 with stock 3 give countc 3, and
            // 3 + 1 > 3 blocks. The stock used is that of the clicked row's chosen SKU.
            if (countc + 1 > mc.getChooseGoodsSkuVos().getStock()) {
                ToastUtil.showLong("库存不足");
                ischeck = true;
                return ischeck;
            }
            // For activity type 10006, the current time and the activity end time are both
            // formatted as yyyy-MM-dd HH:mm:ss and passed to SmallUtils.getYesTimeOrNoTime; a true
            // result blocks the add with the activity-ended toast.
            if (mc.getActivityType() == 10006) {
                boolean day = SmallUtils.getYesTimeOrNoTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis()), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(mc.getActivityEndTime()));
                if (day) {
                    ToastUtil.showLong("活动已结束");
                    ischeck = true;
                    return ischeck;
                }
            }

            if (mc.getActivityType() == 10006 || mc.getActivityType() == 10005) {
                // An orderNumber of 0 means no per-order limit; countc is the same goods' total as above.
                if (mc.getOrderNumber() > 0 && countc + 1 > mc.getOrderNumber()) {
                    ToastUtil.showLong("此商品最多只能加入" + mc.getOrderNumber() + "件");
                    ischeck = true;
                }
            }
        } catch (Exception e) {

        }
        // An exception keeps ischeck as it was set so far, so a failure before any block returns
        // false and the add goes ahead.
        return ischeck;
    }

    /**
     * onDestroy reports the cart only while isSumbit is 0; isClear is set to 1 by the clear-cart
     * dialog.
     */
    private int isSumbit = 0;
    private int isClear = 0;

    /**
     * Recomputes every total from mGoodsInfoList and writes the results to the views.
     */
    private void calculatedTotalPrice() {
        double totalPrice = 0;
        int sumNumber = 0;
        double totalIntegral = 0;
        double topack = 0;
        double manjian = 0;
        int isActivity = 0;
        for (ShopGoodsInfo r : mGoodsInfoList) {
            try {
                // A row of activity type 10006 or 10005 with a positive quantity sets isActivity,
                // which later cancels the full-reduce discount.
                if (r.getActivityType() == 10006 || r.getActivityType() == 10005) {
                    if (r.getChooseSkuNumber() > 0) {
                        isActivity = 1;
                    }
                }
            } catch (Exception e) {

            }
            // The goods total uses the vip price. Example: quantity 2 at 10.5 and quantity 1 at 4
            // give 25.0, and a packing amount of 1 on each gives topack 3. Integral is summed the
            // same way and cut to an int for display.
            totalPrice += r.getChooseSkuNumber() * r.getChooseGoodsSkuVos().getVipPrice();
            topack += r.getChooseSkuNumber() * r.getPackingAmount();
            sumNumber += r.getChooseSkuNumber();
            totalIntegral += r.getChooseGoodsSkuVos().getGiveIntegral() * r.getChooseSkuNumber();
        }
        // Rounds to two decimals through doubleFormat and parses the result back, so 12.3456
        // becomes 12.35 before the tier comparison and the zero check.
        totalPrice = Double.valueOf(doubleFormat(totalPrice));

        packLy.setVisibility(topack > 0 ? View.VISIBLE : View.GONE);
        pack.setText("￥" + StringUtil.doubleToAccuracy(topack));

        totalPrice2.setText("￥" + StringUtil.doubleFormat(totalPrice));
        Log.e("测试数量", "" + totalPrice);
        totalPrice1.setText("￥" + StringUtil.doubleFormat(totalPrice));
        card.setText("￥" + StringUtil.doubleFormat(mPost));
        getIntegral.setText("" + (int) totalIntegral);

        storeFullReduceVOS nowStoreFullReduceVOS = null;  //存储当前金额符合的满减信息
        int nowPoc = -1;  //当前满足的满减信息的位置
        /**
         * 计算是否满足满减金额
         */
        for (int i = 0; i < mStoreFullReduceVOS.size(); i++) {
            if (totalPrice >= mStoreFullReduceVOS.get(i).getFull()) {
                nowPoc = i;
                nowStoreFullReduceVOS = mStoreFullReduceVOS.get(i);
            }
        }
        /**
         * 如果没有满减信息
         */
        if (mStoreFullReduceVOS.size() == 0) {
        }
        /**
         * 如果有满减信息，但是当前为符合当前总价的商品信息
         */
        if (mStoreFullReduceVOS.size() > 0 && nowStoreFullReduceVOS == null) {
            manjian = 0;
        }
        /**
         * 如果当前有满减信息，并且符合当前总价格
         */
        if (mStoreFullReduceVOS.size() > 0 && nowStoreFullReduceVOS != null) {
            // Both branches take the matched tier's reduce, so the tier's position does not change
            // the amount.
            if (nowPoc + 1 < mStoreFullReduceVOS.size()) {
                manjian = Double.valueOf("" + nowStoreFullReduceVOS.getReduce());
            } else {
                manjian = Double.valueOf("" + nowStoreFullReduceVOS.getReduce());
            }
        }
        // Any activity goods in the cart turns the discount off completely.
        if (isActivity != 0) {
            manjian = 0;
        }
        manjianLy.setVisibility(manjian > 0 ? View.VISIBLE : View.GONE);
        manjianTv.setText("¥" + StringUtil.doubleToAccuracy(manjian));
        // The payable amount is goods plus packing minus the discount: with the numbers above, 25
        // + 3 − 3 = 25, while showgoodsPrice2 shows 28 struck through.
        showTotalPrice2.setText("¥" + StringUtil.doubleToAccuracy((totalPrice + topack) - manjian));
        showgoodsPrice2.setText("¥" + StringUtil.doubleToAccuracy((totalPrice + topack)));
        showgoodsPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        showgoodsPrice2.setVisibility(View.VISIBLE);

        /**
         * 表示全部删除商品
         */
        if (totalPrice == 0) {
            // After finish, onDestroy posts the remaining rows, all at quantity 0.
            EventBusUtil.post(new MessageEvent<String>(1319737));
            finish();
        }
    }

    private String doubleFormat(double data) {
        // Locale.US fixes '.' as the decimal separator so Double.valueOf can parse the result; the
        // pattern always gives two decimals and at least one integer digit, so 0.5 becomes "0.50".
        DecimalFormat df = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.US));
        return df.format(data);
    }

    /**
     * Here the left button confirms: the row is set to 0 and posted as a one-item JSON list under
     * event 1319753, then removed from the list. calculatedTotalPrice may finish the screen if
     * that was the last row.
     */
    private void showWarningDialog(int position, int type) {
        WarningDialog warningDialog = new WarningDialog(this, type);
        warningDialog.show();
        warningDialog.setOnLeftOrRightClickListener(new WarningDialog.OnLeftOrRightClickListener() {
            @Override
            public void onLeftClick() {
                warningDialog.dismiss();
                ArrayList<ShopGoodsInfo> mc = new ArrayList<>();
                ShopGoodsInfo cm = mGoodsInfoList.get(position);
                cm.setChooseSkuNumber(0);
                mc.add(cm);
                EventBusUtil.post(new MessageEvent<String>(1319753, JSON.toJSONString(mc)));
                mGoodsInfoList.remove(position);
                mShopGoodsAdapter.notifyDataSetChanged();
                calculatedTotalPrice();
            }

            @Override
            public void onRightClick() {
                warningDialog.dismiss();
            }
        });
    }

    /**
     * Sticky events arrive on the main thread. Code 9709625 zeroes every row before finishing, so
     * onDestroy then posts all rows at 0; code 1319721 only finishes.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent event) {
        if (event.getCode() == 9709625) {
            for (ShopGoodsInfo info : mGoodsInfoList) {
                info.setChooseSkuNumber(0);
            }
            mShopGoodsAdapter.notifyDataSetChanged();
            finish();
        }
        if (event.getCode() == 1319721) {
            finish();
        }
    }

    @Override
    @Subscribe
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The report is posted before super.onDestroy, while mGoodsInfoList still holds the final
        // quantities.
        if (isSumbit == 0) {
            LinkedHashMap<String, ShopGoodsInfo> map = new LinkedHashMap<>();
            ArrayList<ShopGoodsInfo> mc = new ArrayList<>();
            /**
             * 更新缓存数据
             */
            for (int i = 0; i < mGoodsInfoList.size(); i++) {
                // The key is the chosen SKU id followed by the choose-property string. Rows that
                // share a key collapse into one entry that holds the later row at the first row's
                // position; for example, two rows with SKU 7 and property "L" both map to "7L".
                map.put(mGoodsInfoList.get(i).getChooseGoodsSkuVos().getId() + mGoodsInfoList.get(i).getChoosePropertyString(), mGoodsInfoList.get(i));
            }
            for (String s : map.keySet()) {
                ShopGoodsInfo c = map.get(s);
                mc.add(c);
            }
            // After the clear-cart dialog every entry is zeroed, so the receiver gets an emptied
            // cart.
            if (isClear == 1) {
                for (int i = 0; i < mc.size(); i++) {
                    mc.get(i).setChooseSkuNumber(0);
                }
            }
            Log.e("storecar", JSON.toJSONString(mc));
            EventBusUtil.post(new MessageEvent<String>(1319753, JSON.toJSONString(mc)));
        }
        super.onDestroy();
    }
}
