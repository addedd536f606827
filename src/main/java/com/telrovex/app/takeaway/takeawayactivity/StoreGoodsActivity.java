/*
 * Runs a store's goods search screen that carries its own shopping cart. initData fills the cart
 * map mSkuMap from intent extras, asks the server for store details and full-reduce tiers, and
 * loads the history and hot tag lists. Searches fill mGoodsInfoListsc and copy each row's count
 * from the cart. Row buttons and the spec dialog resolve a selection into nowShopGoodsInfo through
 * the setChooseText helpers, and the add and subtract code keys cart lines by SKU id plus property
 * text. calculatedTotalPrice redraws the bottom bar after each change, checkout goes through a
 * settlement request, and EventBus messages merge into or clear the cart, which onDestroy caches
 * and posts back.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.telrovex.app.ui.activity.WeexWebAllUseActivity;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.newmodel.PropertySelection;
import com.telrovex.app.newmodel.PropertySelection2;
import com.telrovex.app.other.BindEventBus;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.storesearch.StoreHistory;
import com.telrovex.app.takeaway.takeawayadapter.PropertySelectionAdapter;
import com.telrovex.app.takeaway.takeawayadapter.ShopGoodsAdapter;
import com.telrovex.app.takeaway.takeawayadapter.StoreHistoryAdapter;
import com.telrovex.app.takeaway.takeawayadapter.StoreHotAdapter;
import com.telrovex.app.takeaway.takeawaymodel.CheckGoods;
import com.telrovex.app.takeaway.takeawaymodel.CheckGoodsData;
import com.telrovex.app.takeaway.takeawaymodel.GoodsSkuVos;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.takeaway.takeawaymodel.ShopGoodsInfo;
import com.telrovex.app.takeaway.takeawaymodel.StoreHot;
import com.telrovex.app.takeaway.takeawaymodel.StoreInfo;
import com.telrovex.app.takeaway.takeawaymodel.storeFullReduceVOS;
import com.telrovex.app.util.ACache;
import com.telrovex.app.util.EventBusUtil;
import com.telrovex.app.util.LocationServiceUtil;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.SmallUtils;
import com.telrovex.app.util.StringUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.PropertySelectionDialog;
import com.telrovex.app.view.TipDialog;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds three goods collections: mSkuMap for cart lines, mGoodsInfoListsc for the search results
 * the adapter shows, and mGoodsInfoList, which many row handlers read first and then fall back
 * from. nowShopGoodsInfo and nowGoodsSkuVos carry the current selection from the selection helpers
 * to the add logic, so a helper must run before the add or subtract code reads them.
 */
@BindEventBus
public class StoreGoodsActivity extends BaseActivity {
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.iv_searchs)
    ImageView iv_search;
    @BindView(R.id.getHosity)
    LinearLayout getHosity;
    @BindView(R.id.goodsHot)
    LinearLayout goodsHot;
    @BindView(R.id.rv_hypermarket_hot_tag)
    RecyclerView rv_hypermarket_hot_tag;
    @BindView(R.id.rv_hypermarket_history_tag)
    RecyclerView rv_hypermarket_history_tag;
    @BindView(R.id.goodsList)
    RecyclerView goodsList;
    @BindView(R.id.getGoodsImage)
    ImageView getGoodsImage;
    @BindView(R.id.catTip)
    TextView catTip;
    /**
     * Besides showing the cart total, its text is parsed back into a number by checkGoodsMessage
     * and by the dialog's buy button after "¥" is removed. It must therefore stay "¥" followed by
     * a plain number, as calculatedTotalPrice writes it.
     */
    @BindView(R.id.allTotalPrice)
    TextView allTotalPrice;
    @BindView(R.id.sendIntegral)
    TextView sendIntegral;
    @BindView(R.id.goBuy)
    TextView goBuy;
    /**
     * Shows goods plus packing minus the full-reduce amount. showAllgoodsPrice shows the same sum
     * before the reduction, with a strike-through.
     */
    @BindView(R.id.showAllTotalPrice2)
    TextView showAllTotalPrice;
    @BindView(R.id.showAllgoodsPrice2)
    TextView showAllgoodsPrice;
    @BindView(R.id.iv_hypermarket_history_delete)
    ImageView iv_hypermarket_history_delete;
    @BindView(R.id.noData)
    RelativeLayout noData;
    //满减
    @BindView(R.id.fullmoneyLy)
    LinearLayout fullmoneyLy;
    /**
     * fulltitle1 to fulltitle4 form one sentence in the full-reduce bar, which
     * calculatedTotalPrice fills as prefix, amount, verb and tier text, for example "再买",
     * "10.00元", "可享" and the tier's amounts.
     */
    @BindView(R.id.fulltitle1)
    TextView fulltitle1;
    @BindView(R.id.fulltitle2)
    TextView fulltitle2;
    @BindView(R.id.fulltitle3)
    TextView fulltitle3;
    @BindView(R.id.fulltitle4)
    TextView fulltitle4;

    /**
     * initData gives the adapter mGoodsInfoListsc, so that list is what the rows display.
     */
    private ShopGoodsAdapter mShopGoodsAdapter; //商品列表
    /**
     * This class only changes fields of its elements and never adds rows. A get(position) on it
     * therefore throws, and most reads wrap it in a try whose catch reads the same position from
     * mGoodsInfoListsc.
     */
    private ArrayList<ShopGoodsInfo> mGoodsInfoList; //商品数据列表
    /**
     * Cleared and refilled on every search. Goods already in the cart take the count of their
     * mSkuMap entry, so the row shows the chosen count.
     */
    private ArrayList<ShopGoodsInfo> mGoodsInfoListsc; //商品数据列表
    //已选商品，键为规格id加属性
    private LinkedHashMap<String, ShopGoodsInfo> mSkuMap;

    private StoreHotAdapter mStoreHotAdapter;
    private StoreHistoryAdapter mStoreHistoryAdapter;
    private ArrayList<StoreHot> mStoreHot;
    private ArrayList<StoreHistory> mStoreHistories;
    private LocationServiceUtil mLocationService;
    /**
     * Set only when a user record is stored under "u". While it is null, the onDestroy cache write
     * and the preference save in the 1319737 event branch are skipped.
     */
    private String mUserId;
    /**
     * Starts as the intent's "storeId". It is replaced by the id in the store-details response and
     * reset from the intent when settlement reports changed goods. Searches and cache keys use it,
     * while the history key always reads the intent extra directly.
     */
    private String mStoreId;

    /**
     * Read from the "newStoreInfo" extra, then replaced by getStoreData on success. Checkout uses
     * its card, invite and backCard values for the minimum-order rules.
     */
    private StoreInfo mNewStoreInfo;

    /**
     * The "card" extra, defaulting to 0. The dialog's buy button sends backCard "0" when the cart
     * total is below it.
     */
    private double mCard = 0;

    private ACache mACache;

    /**
     * Full-reduce tiers from the store-details response, cleared and refilled on each successful
     * load. calculatedTotalPrice scans them in list order.
     */
    private ArrayList<storeFullReduceVOS> mStoreFullReduceVOS;

    /**
     * These point at the price labels of the most recently shown spec dialog. setChooseText writes
     * the chosen SKU's prices into them, so it must only run after ShowPropertySelectionDialog has
     * set them.
     */
    TextView cash_price;
    TextView integral_price;

    @Override
    protected int initView() {
        return R.layout.activity_sarch_goods;
    }

    /**
     * Builds the screen in an order the later steps rely on. mSkuMap is filled before any count is
     * copied, and the adapters exist before notifyDataSetChanged is called. The bar is drawn once
     * from the passed-in cart before the store request returns, and the response then redraws it
     * with the tiers.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        mACache = ACache.get(this);

        mSkuMap = new LinkedHashMap<>();

        mCard = getIntent().getDoubleExtra("card", 0);

        // Each passed-in line is keyed by its chosen SKU id followed by its "+"-joined property
        // text, so id 12 with "Large+Hot" becomes "12Large+Hot". A later line with the same key
        // replaces the earlier one.
        JSONArray jsonArray = JSONArray.parseArray(getIntent().getStringExtra("GoodsInfoList"));
        for (Object o : jsonArray) {
            ShopGoodsInfo c = JSON.parseObject(o.toString(), ShopGoodsInfo.class);
            mSkuMap.put(c.getChooseGoodsSkuVos().getId() + c.getChoosePropertyString(), c);
        }

        mNewStoreInfo = JSON.parseObject(getIntent().getStringExtra("newStoreInfo"), StoreInfo.class);

//         历史 *****************
        mStoreHistories = new ArrayList<>();
        mStoreHistoryAdapter = new StoreHistoryAdapter(R.layout.item_search_history_tag, mStoreHistories, this);
        rv_hypermarket_history_tag.setLayoutManager(new FlexboxLayoutManager(this));
        rv_hypermarket_history_tag.setAdapter(mStoreHistoryAdapter);

//         热门 *****************
        mStoreHot = new ArrayList<>();
        mStoreHotAdapter = new StoreHotAdapter(R.layout.item_search_history_tag, mStoreHot, this);
        rv_hypermarket_hot_tag.setLayoutManager(new FlexboxLayoutManager(this));
        rv_hypermarket_hot_tag.setAdapter(mStoreHotAdapter);
        // Hot tags come from the "recommendGoods" extra. With none, the whole hot panel is hidden
        // rather than shown empty.
        JSONArray remdeno = JSON.parseArray(getIntent().getStringExtra("recommendGoods"));
        for (Object o : remdeno) {
            mStoreHot.add(JSON.parseObject(o.toString(), StoreHot.class));
        }
        if (remdeno.size() == 0) {
            goodsHot.setVisibility(View.GONE);
        } else {
            mStoreHotAdapter.notifyDataSetChanged();
        }

        // Runs after the history adapter is attached, because it appends to mStoreHistories and
        // notifies that adapter.
        initHotOrHistory();

        mGoodsInfoListsc = new ArrayList<>();
        mStoreId = getIntent().getStringExtra("storeId");
        mGoodsInfoList = new ArrayList<>();
        // Rows display mGoodsInfoListsc, which stays empty until a search returns. The footer view
        // sits below the last row.
        mShopGoodsAdapter = new ShopGoodsAdapter(R.layout.item_businessdetail_info, mGoodsInfoListsc, this);
        View footerView2 = LayoutInflater.from(this).inflate(R.layout.layout_last_flooter2, null);
        mShopGoodsAdapter.setFooterView(footerView2);

        goodsList.setLayoutManager(new LinearLayoutManager(this));
        goodsList.setAdapter(mShopGoodsAdapter);

        // The logged-in user is read as JSON from preference "u". With no stored user, mUserId
        // stays null.
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        if (userInfo != null) {
            mUserId = userInfo.getId() + "";
        }

        mStoreFullReduceVOS = new ArrayList<>();
        // The store request answers asynchronously, so the calculatedTotalPrice call just below
        // first draws the bar with an empty tier list.
        getStoreData(mStoreId);

        calculatedTotalPrice();
    }

    /**
     * 获取商铺详情数据
     *
     * @param storeId
     */
    private void getStoreData(String storeId) {
        // Coordinates default to 0. They stay 0 when either stored value is missing or not a
        // number, because the parse failure is caught and ignored, and the request is still sent.
        Double mlng = 0D;
        Double mLat = 0D;
        try {
            mlng = Double.valueOf(PreferencesUtil.getString("longitude", true));
            mLat = Double.valueOf(PreferencesUtil.getString("latitude", true));
        } catch (Exception ede) {

        }
        // tag(this) ties the request to this activity, so OkGo can cancel it by that tag.
        final GetRequest<JSONObject> request = OkGo.<JSONObject>get(UrlUtil.getStoreData())
                .tag(this);
        request.params("storeId", storeId);
        request.params("lng", mlng);
        request.params("lat", mLat);
        final UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);

        if (userInfo != null) {
            request.params("userId", userInfo.getId() + "");
        }
        request.execute(new JsonObjectCallback() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject resultObj = response.body();
                Log.e("bodydata", resultObj.toString());

                // Only a body with code 200 updates state. Any other code shows the server's
                // message in a TipDialog and leaves the store and tiers unchanged.
                if (resultObj.containsKey("code") && resultObj.getInteger("code") == 200) {
                    JSONObject data = JSON.parseObject(resultObj.getString("data"));
                    mNewStoreInfo = JSON.parseObject(data.toString(), StoreInfo.class);
                    // From here on, searches and cache keys use the id the server reports rather
                    // than the intent value.
                    mStoreId = mNewStoreInfo.getId() + "";
                    // Clearing before the refill keeps tiers from an earlier response from piling
                    // up. When the response has no storeFullReduceVOS key, the list stays empty
                    // and the full-reduce bar is hidden.
                    mStoreFullReduceVOS.clear();
                    if (data.containsKey("storeFullReduceVOS")) {
                        JSONArray jsonArray2c = JSONArray.parseArray(data.getString("storeFullReduceVOS"));
                        for (Object o : jsonArray2c) {
                            mStoreFullReduceVOS.add(JSON.parseObject(o.toString(), storeFullReduceVOS.class));
                        }
                    }
                    // Redraws the bar so the new tiers apply to the current cart.
                    calculatedTotalPrice();
                } else {
                    new TipDialog(StoreGoodsActivity.this, resultObj.getString("message")).show();
                }
                resultObj.clear();
            }

            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);
            }

        });
    }

    /**
     * Rebuilds arrayList from a JSON array of goods. Counts are copied from the cart list stored
     * in preferences under userId + "_" + storeId + "GoodsInfoList", the key the 1319737 event
     * writes. A row is added only when that stored list parses to non-null, and when several
     * stored entries share a goodsid, the last one's count wins.
     */
    public void search(String data, ArrayList<ShopGoodsInfo> arrayList) {
        Log.e("sces", data);
        arrayList.clear();
        JSONArray list = JSON.parseArray(data);
        JSONArray catchGoodsInfoList = JSON.parseArray(PreferencesUtil.getString(mUserId + "_" + mStoreId + "GoodsInfoList", true));
        for (int i = 0; i < list.size(); i++) {
            ShopGoodsInfo o1 = JSON.parseObject(list.get(i).toString(), ShopGoodsInfo.class);
            if (catchGoodsInfoList != null) {
                for (int j = 0; j < catchGoodsInfoList.size(); j++) {
                    ShopGoodsInfo o2 = JSON.parseObject(catchGoodsInfoList.get(j).toString(), ShopGoodsInfo.class);
                    if (o1.getGoodsid().equals(o2.getGoodsid())) {
                        Log.e("sces", "" + o1.getGoodsid());
                        o1.setChooseSkuNumber(o2.getChooseSkuNumber());
                    }
                }
                arrayList.add(o1);
            }
        }
        mShopGoodsAdapter.notifyDataSetChanged();
    }

    /**
     * 读取搜索历史
     */
    public void initHotOrHistory() {
        // History is stored per store under "storeHistories" plus the intent's store id, as a JSON
        // array of StoreHistory. Parsed entries are appended to whatever mStoreHistories already
        // holds.
        if (PreferencesUtil.getString("storeHistories" + getIntent().getStringExtra("storeId"), true) != null) {
            Log.e("测开发", PreferencesUtil.getString("storeHistories" + getIntent().getStringExtra("storeId"), true));
            String storecatch = PreferencesUtil.getString("storeHistories" + getIntent().getStringExtra("storeId"), true);
            final JSONArray result = JSON.parseArray(storecatch);
            // A stored value that parses to null hides the history panel.
            if (result != null) {
                for (Object o : result) {
                    mStoreHistories.add(JSON.parseObject(o.toString(), StoreHistory.class));
                }
                if (result.size() == 0) {
                    getHosity.setVisibility(View.GONE);
                } else {
                    getHosity.setVisibility(View.VISIBLE);
                }

                Log.e("测开发", "" + mStoreHistories.size());
                Log.e("测开发", JSON.toJSONString(mStoreHistories));
                getHosity.setVisibility(View.VISIBLE);
                mStoreHistoryAdapter.notifyDataSetChanged();

            } else {
                getHosity.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 保存搜索历史
     */
    public void saveHotOrHistory(String seachname) {
        // Null or blank terms are ignored. A term already present, compared exactly, is not added
        // again. A new term goes to the end and the whole list is written back as JSON, so history
        // keeps first-searched order.
        if (seachname != null && !seachname.trim().equals("")) {
            boolean isadd;
            // With an empty list the term is added without a duplicate scan.
            if (mStoreHistories.size() == 0) {
                StoreHistory h = new StoreHistory();
                h.setGoodsname(seachname);
                mStoreHistories.add(h);
                mStoreHistoryAdapter.notifyDataSetChanged();
                PreferencesUtil.putString("storeHistories" + getIntent().getStringExtra("storeId"), JSON.toJSONString(mStoreHistories), true);
            } else {
                isadd = false;
                for (int i = 0; i < mStoreHistories.size(); i++) {
                    if (seachname.equals(mStoreHistories.get(i).getGoodsname())) {
                        isadd = true;
                    }
                }
                if (!isadd) {
                    StoreHistory h = new StoreHistory();
                    h.setGoodsname(seachname);
                    mStoreHistories.add(h);
                    Log.e("csesd", "" + JSON.toJSONString(mStoreHistories));
                    mStoreHistoryAdapter.notifyDataSetChanged();
                    PreferencesUtil.putString("storeHistories" + getIntent().getStringExtra("storeId"), JSON.toJSONString(mStoreHistories), true);

                }
            }
        }
    }

    /**
     * Shared selection state. setChooseText, setChooseText2 and getChooseText2 point it at the row
     * they resolve and write the chosen SKU and property text onto it. The add, subtract and
     * dialog code then build the cart key from it. Each getChooseText2 call repoints it, so the
     * comparison loops leave it on the last row compared.
     */
    ShopGoodsInfo nowShopGoodsInfo;
    /**
     * The last chosen SKU seen by a selection helper.
     */
    GoodsSkuVos nowGoodsSkuVos;

    /**
     * The adapter of the most recently opened spec dialog.
     */
    PropertySelectionAdapter mPropertySelectionAdapter;

    /**
     * Resolves a selection list onto a row without touching any view. The target is the
     * mGoodsInfoList row when its chosen SKU id is non-zero; otherwise, or on any exception, it is
     * the mGoodsInfoListsc row. The row gets the chosen SKU, its id, a "+"-joined text used in
     * cart keys and a ","-joined text sent to settlement.
     */
    public void setChooseText2(ArrayList<MultiItemEntity> dataList, int pos, int type) {

        String checked_text_str = "";

        String checked_text_str2 = "";
        try {
            if (mGoodsInfoList.get(pos).getChooseGoodsSkuVos().getId() != 0) {
                nowShopGoodsInfo = mGoodsInfoList.get(pos);
            } else {
                nowShopGoodsInfo = mGoodsInfoListsc.get(pos);
            }

        } catch (Exception e) {
            nowShopGoodsInfo = mGoodsInfoListsc.get(pos);
        }

        // SKUs are scanned before property options, so the text always starts with SKU names. If
        // more than one SKU were marked chosen, the last becomes the row's chosen SKU and both
        // names appear.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i) instanceof GoodsSkuVos) {
                GoodsSkuVos item = (GoodsSkuVos) dataList.get(i);
                if (item.getIsChosse() == 1) {
                    Log.e("测试2c", item.getId() + "/" + item.getVipPrice());
                    String s = item.getVipPrice() + "";
                    String s1 = item.getIntegralPrice() + "";
                    nowGoodsSkuVos = item;

                    nowShopGoodsInfo.setChooseGoodsSkuVos(item);
                    nowShopGoodsInfo.setChooseSku(item.getId());
                    if (checked_text_str.equals("")) {
                        checked_text_str += item.getSkuName();
                    } else {
                        checked_text_str += "+" + item.getSkuName();
                    }

                    if (checked_text_str2.equals("")) {
                        checked_text_str2 += item.getSkuName();
                    } else {
                        checked_text_str2 += "," + item.getSkuName();
                    }
                }
            }
        }
        // Options follow in list order. With SKU "Large" and options "Hot" and "Less ice", the two
        // texts become "Large+Hot+Less ice" and "Large,Hot,Less ice".
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i) instanceof PropertySelection2) {
                PropertySelection2 item = (PropertySelection2) dataList.get(i);
                if (item.getIsChoose() == 1) {

                    if (checked_text_str.equals("")) {
                        checked_text_str += item.getName();
                    } else {
                        checked_text_str += "+" + item.getName();
                    }

                    if (checked_text_str2.equals("")) {
                        checked_text_str2 += item.getName();
                    } else {
                        checked_text_str2 += "," + item.getName();
                    }
                }

            }
        }

        nowShopGoodsInfo.setChoosePropertyString(checked_text_str);
        nowShopGoodsInfo.setChooseUpPropertyString(checked_text_str2);
    }

    /**
     * Builds the default selection for a goods row: its first SKU and the first option of every
     * property group. It writes that selection onto infoc, makes infoc nowShopGoodsInfo, and
     * returns the cart key, which is the chosen SKU id followed by the "+" text.
     */
    public String getChooseText2(ShopGoodsInfo infoc, int type) {
        ArrayList<MultiItemEntity> dataList = new ArrayList<>();
        PropertySelection mcc = new PropertySelection();
        mcc.setName("规格");
        dataList.add(mcc);
        if (infoc.getGoodsSkuVos() != null) {
            JSONArray array = JSON.parseArray(infoc.getGoodsSkuVos());
            // An exception while reading SKUs is swallowed, keeping the SKUs parsed before it.
            try {
                for (int i = 0; i < array.size(); i++) {
                    Object oc = array.get(i);
                    GoodsSkuVos mc2 = JSON.parseObject(oc.toString(), GoodsSkuVos.class);
                    if (i == 0) {
                        mc2.setIsChosse(1);
                    }
                    dataList.add(mc2);
                }
            } catch (Exception ede) {

            }
        }

        // Only null and "" skip the options. "[]" is parsed and simply yields no groups.
        if (infoc.getGoodsProperty() != null && !infoc.getGoodsProperty().equals("")) {
            JSONArray array = JSON.parseArray(infoc.getGoodsProperty());
            try {
                for (Object o : array) {
                    PropertySelection mc = JSON.parseObject(o.toString(), PropertySelection.class);
                    dataList.add(mc);
                    // Each group's value field is itself a JSON array of options. Each option
                    // records its group name, which the dialog uses to keep one choice per group.
                    JSONArray array2 = JSON.parseArray(mc.getValue());
                    for (int i = 0; i < array2.size(); i++) {
                        Object oc = array2.get(i);
                        PropertySelection2 mc2 = JSON.parseObject(oc.toString(), PropertySelection2.class);
                        mc2.setParenetName(mc.getName());
                        if (i == 0) {
                            mc2.setIsChoose(1);
                        }
                        dataList.add(mc2);
                    }
                }
            } catch (Exception ede) {

            }
        }

        String checked_text_str = "";
        String checked_text_str2 = "";
        String choosePrice = "";
        String chooseInteger = "";

        if (type == 2) {
            nowShopGoodsInfo = infoc;
        } else {
            nowShopGoodsInfo = infoc;
        }
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i) instanceof GoodsSkuVos) {
                GoodsSkuVos item = (GoodsSkuVos) dataList.get(i);
                if (item.getIsChosse() == 1) {
                    Log.e("测试2c", item.getId() + "/" + item.getVipPrice());
                    choosePrice = item.getVipPrice() + "";
                    chooseInteger = item.getIntegralPrice() + "";
                    nowGoodsSkuVos = item;

                    nowShopGoodsInfo.setChooseGoodsSkuVos(item);
                    nowShopGoodsInfo.setChooseSku(item.getId());
                    if (checked_text_str.equals("")) {
                        checked_text_str += item.getSkuName();
                    } else {
                        checked_text_str += "+" + item.getSkuName();
                    }

                    if (checked_text_str2.equals("")) {
                        checked_text_str2 += item.getSkuName();
                    } else {
                        checked_text_str2 += "," + item.getSkuName();
                    }
                }
            }
        }
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i) instanceof PropertySelection2) {
                PropertySelection2 item = (PropertySelection2) dataList.get(i);
                if (item.getIsChoose() == 1) {

                    if (checked_text_str.equals("")) {
                        checked_text_str += item.getName();
                    } else {
                        checked_text_str += "+" + item.getName();
                    }

                    if (checked_text_str2.equals("")) {
                        checked_text_str2 += item.getName();
                    } else {
                        checked_text_str2 += "," + item.getName();
                    }
                }

            }
        }
        nowShopGoodsInfo.setChoosePropertyString(checked_text_str);
        nowShopGoodsInfo.setChooseUpPropertyString(checked_text_str2);

        // Comparing these strings between rows tells whether two rows resolve to the same default
        // cart line.
        return nowShopGoodsInfo.getChooseGoodsSkuVos().getId() + checked_text_str;
    }

    /**
     * Wires the row buttons, tag clicks and keyboard search. Each row tap reads the user again
     * from preference "u", so a login made in another screen is seen on the next tap.
     */
    @Override
    protected void initEvent() {

        mShopGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final UserInfo userInfo2 = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
                // The plus button always adds the default selection, never what the dialog last
                // chose. Checks run in order: logged in; new-user goods allowed only for user type
                // 3 with no VIP time; not sold out; and no other new-user line with a positive
                // count already in the cart. Only then is the cart key resolved and the stock and
                // activity checks applied.
                if (view.getId() == R.id.iv_item_businessdetail_add) {
                    if (userInfo2 == null) {
                        startActivity(new Intent(StoreGoodsActivity.this, NewLoginActivity.class));
                        return;
                    }
                    try {
                        // Type 4 goods are new-user goods. Only user type 3 may add them.
                        if (userInfo2.getUserType() != 3 && mGoodsInfoList.get(position).getTypeid() == 4) {
                            ToastUtil.showLong("只有普通用户才能享受新人专享商品");
                            return;
                        }
                    } catch (Exception ed) {
                        if (userInfo2.getUserType() != 3 && mGoodsInfoListsc.get(position).getTypeid() == 4) {
                            ToastUtil.showLong("只有普通用户才能享受新人专享商品");
                            return;
                        }
                    }
                    // A user with a VIP time set counts as no longer new and cannot add type 4
                    // goods.
                    try {
                        if (userInfo2.getVipTime() != null && mGoodsInfoList.get(position).getTypeid() == 4) {
                            ToastUtil.showLong("您已不是新用户啦，无法享受新人专享福利");
                            return;
                        }
                    } catch (Exception ed) {
                        if (userInfo2.getVipTime() != null && mGoodsInfoListsc.get(position).getTypeid() == 4) {
                            ToastUtil.showLong("您已不是新用户啦，无法享受新人专享福利");
                            return;
                        }
                    }
                    //新人专享不能购买多个
                    try {
                        if (mGoodsInfoList.get(position).getSellOut() == 1) {
                            ToastUtil.showLong("商品已售罄");
                            return;
                        }
                        // Scans every cart line. One type 4 line with a count above zero blocks
                        // adding more type 4 goods, while zero-count lines left in the map do not.
                        boolean isNew = false;
                        ArrayList<ShopGoodsInfo> infos = new ArrayList<>();
                        for (String key : mSkuMap.keySet()) {
                            ShopGoodsInfo c = mSkuMap.get(key);
                            if (c.getTypeid() == 4 && c.getChooseSkuNumber() > 0) {
                                isNew = true;
                            }
                            infos.add(c);
                        }
                        if (isNew) {
                            if (mGoodsInfoList.get(position).getTypeid() == 4) {
                                ToastUtil.showLong("您已添加了一个新人专享商品了，请先删除购物车内商品再试试吧.");
                                return;
                            }
                        }
                    } catch (Exception ed) {
                        if (mGoodsInfoListsc.get(position).getSellOut() == 1) {
                            ToastUtil.showLong("商品已售罄");
                            return;
                        }
                        boolean isNew = false;
                        ArrayList<ShopGoodsInfo> infos = new ArrayList<>();
                        for (String key : mSkuMap.keySet()) {
                            ShopGoodsInfo c = mSkuMap.get(key);
                            if (c.getTypeid() == 4 && c.getChooseSkuNumber() > 0) {
                                isNew = true;
                            }
                            infos.add(c);
                        }
                        if (isNew) {
                            if (mGoodsInfoListsc.get(position).getTypeid() == 4) {
                                ToastUtil.showLong("您已添加了一个新人专享商品了，请先删除购物车内商品再试试吧.");
                                return;
                            }
                        }
                    }
                    // Rebuilds the list getChooseText2 builds: a "规格" header, the SKUs with the
                    // first marked chosen, then each property group header followed by its options
                    // with the first marked chosen.
                    final ArrayList<MultiItemEntity> dataList = new ArrayList<>();
                    PropertySelection mcc = new PropertySelection();
                    mcc.setName("规格");
                    dataList.add(mcc);
                    try {
                        if (mGoodsInfoList.get(position).getGoodsSkuVos() != null) {
                            JSONArray array = JSON.parseArray(mGoodsInfoList.get(position).getGoodsSkuVos());
                            for (int i = 0; i < array.size(); i++) {
                                Object oc = array.get(i);
                                GoodsSkuVos mc2 = JSON.parseObject(oc.toString(), GoodsSkuVos.class);
                                if (i == 0) {
                                    mc2.setIsChosse(1);
                                }
                                dataList.add(mc2);
                            }
                        }
                    } catch (Exception e) {
                        if (mGoodsInfoListsc.get(position).getGoodsSkuVos() != null) {
                            JSONArray array = JSON.parseArray(mGoodsInfoListsc.get(position).getGoodsSkuVos());
                            for (int i = 0; i < array.size(); i++) {
                                Object oc = array.get(i);
                                GoodsSkuVos mc2 = JSON.parseObject(oc.toString(), GoodsSkuVos.class);
                                if (i == 0) {
                                    mc2.setIsChosse(1);
                                }
                                dataList.add(mc2);
                            }
                        }
                    }
                    try {
                        // A property string of null, "" or "[]" is treated as having no groups.
                        if (mGoodsInfoList.get(position).getGoodsProperty() != null && !mGoodsInfoList.get(position).getGoodsProperty().equals("") && !mGoodsInfoList.get(position).getGoodsProperty().equals("[]")) {
                            JSONArray array = JSON.parseArray(mGoodsInfoList.get(position).getGoodsProperty());
                            for (Object o : array) {
                                PropertySelection mc = JSON.parseObject(o.toString(), PropertySelection.class);
                                dataList.add(mc);
                                JSONArray array2 = JSON.parseArray(mc.getValue());
                                for (int i = 0; i < array2.size(); i++) {
                                    Object oc = array2.get(i);
                                    PropertySelection2 mc2 = JSON.parseObject(oc.toString(), PropertySelection2.class);
                                    mc2.setParenetName(mc.getName());
                                    if (i == 0) {
                                        mc2.setIsChoose(1);
                                    }
                                    dataList.add(mc2);
                                }
                            }
                        }
                    } catch (Exception e) {
                        if (mGoodsInfoListsc.get(position).getGoodsProperty() != null && !mGoodsInfoListsc.get(position).getGoodsProperty().equals("") && !mGoodsInfoListsc.get(position).getGoodsProperty().equals("[]")) {
                            JSONArray array = JSON.parseArray(mGoodsInfoListsc.get(position).getGoodsProperty());
                            for (Object o : array) {
                                PropertySelection mc = JSON.parseObject(o.toString(), PropertySelection.class);
                                dataList.add(mc);
                                JSONArray array2 = JSON.parseArray(mc.getValue());
                                for (int i = 0; i < array2.size(); i++) {
                                    Object oc = array2.get(i);
                                    PropertySelection2 mc2 = JSON.parseObject(oc.toString(), PropertySelection2.class);
                                    mc2.setParenetName(mc.getName());
                                    if (i == 0) {
                                        mc2.setIsChoose(1);
                                    }
                                    dataList.add(mc2);
                                }
                            }
                        }
                    }
                    // Writes the default selection onto the row and points nowShopGoodsInfo at it;
                    // the key below is built from that.
                    setChooseText2(dataList, position, 1);
                    //判断库存

                    if (mSkuMap.get(nowShopGoodsInfo.getChooseGoodsSkuVos().getId() + nowShopGoodsInfo.getChoosePropertyString()) != null) {

                        // An existing line is refused when its own count plus one exceeds the SKU
                        // stock, for example 3 in the cart with stock 3. checkActivity then counts
                        // every line of the same goods.
                        if (mSkuMap.get(nowShopGoodsInfo.getChooseGoodsSkuVos().getId() + nowShopGoodsInfo.getChoosePropertyString()).getChooseSkuNumber() + 1 > nowShopGoodsInfo.getChooseGoodsSkuVos().getStock()) {
                            Toast toast = Toast.makeText(StoreGoodsActivity.this, "库存不足", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            return;
                        }

                        // The cart line itself is passed, so checkActivity sees its stored
                        // activity fields and stock.
                        if (checkActivity(mSkuMap.get(nowShopGoodsInfo.getChooseGoodsSkuVos().getId() + nowShopGoodsInfo.getChoosePropertyString()), mSkuMap.get(nowShopGoodsInfo.getChooseGoodsSkuVos().getId() + nowShopGoodsInfo.getChoosePropertyString()).getChooseSkuNumber()))
                            return;

                        ShopGoodsInfo newg = mSkuMap.get(nowShopGoodsInfo.getChooseGoodsSkuVos().getId() + nowShopGoodsInfo.getChoosePropertyString());
                        // The map entry is changed in place; the put writes the same object back
                        // under the same key.
                        newg.setChooseSkuNumber(newg.getChooseSkuNumber() + 1);
                        mSkuMap.put(nowShopGoodsInfo.getChooseGoodsSkuVos().getId() + nowShopGoodsInfo.getChoosePropertyString(), newg);
                        // The displayed row takes this one line's new count, even when other lines
                        // of the same goods are in the cart.
                        mGoodsInfoListsc.get(position).setChooseSkuNumber(newg.getChooseSkuNumber());
                        mShopGoodsAdapter.notifyDataSetChanged();
                        for (int i = 0; i < mGoodsInfoList.size(); i++) {
                            // Each comparison calls getChooseText2, which also rewrites the
                            // compared rows' selection and moves nowShopGoodsInfo. With no rows in
                            // mGoodsInfoList the loop body never runs.
                            if (getChooseText2(mGoodsInfoListsc.get(position), 1).equals(getChooseText2(mGoodsInfoList.get(i), 2))) {
                                mGoodsInfoList.get(i).setChooseSkuNumber(mGoodsInfoListsc.get(position).getChooseSkuNumber());
                                mShopGoodsAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        // A new line needs a stock of at least 1 for the chosen SKU.
                        if (1 > nowShopGoodsInfo.getChooseGoodsSkuVos().getStock()) {
                            Toast toast = Toast.makeText(StoreGoodsActivity.this, "库存不足", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            return;
                        }
                        if (checkActivity(nowShopGoodsInfo, 0))
                            return;

                        // The JSON round trip gives the cart its own copy, so later changes to the
                        // row object do not alter the cart line. The copy starts with count 1.
                        ShopGoodsInfo nowAddShopGoodsInfo = JSON.parseObject(JSON.toJSONString(nowShopGoodsInfo), ShopGoodsInfo.class);
                        nowAddShopGoodsInfo.setChooseSkuNumber(1);
                        // The key joins the copy's SKU id with the row's property text. Both come
                        // from the same selection, so the key matches the lookup above.
                        mSkuMap.put(nowAddShopGoodsInfo.getChooseGoodsSkuVos().getId() + nowShopGoodsInfo.getChoosePropertyString(), nowAddShopGoodsInfo);
                        try {
                            mGoodsInfoList.get(position).setChooseSkuNumber(nowAddShopGoodsInfo.getChooseSkuNumber());
                        } catch (Exception su) {
                            mGoodsInfoListsc.get(position).setChooseSkuNumber(nowAddShopGoodsInfo.getChooseSkuNumber());
                        }
                        mShopGoodsAdapter.notifyDataSetChanged();
                        for (int i = 0; i < mGoodsInfoList.size(); i++) {
                            if (getChooseText2(mGoodsInfoList.get(position), 2).equals(getChooseText2(mGoodsInfoList.get(i), 2))) {
                                mGoodsInfoList.get(i).setChooseSkuNumber(mGoodsInfoList.get(position).getChooseSkuNumber());
                                mShopGoodsAdapter.notifyDataSetChanged();
                            }
                        }

                    }

                    // Reached only when the add went through, since every refusal returns earlier.
                    calculatedTotalPrice();
                }

                // The minus button resolves the same default selection and lowers that line's
                // count by one. Nothing changes when the default key has no cart line, so a line
                // added through the dialog with another SKU or option is not reduced here. Lines
                // at zero stay in mSkuMap and are filtered out where lines with a positive count
                // are collected.
                if (view.getId() == R.id.iv_item_businessdetail_sub) {
                    final ArrayList<MultiItemEntity> dataList = new ArrayList<>();
                    PropertySelection mcc = new PropertySelection();
                    mcc.setName("规格");
                    dataList.add(mcc);
                    try {
                        if (mGoodsInfoList.get(position).getGoodsSkuVos() != null) {
                            JSONArray array = JSON.parseArray(mGoodsInfoList.get(position).getGoodsSkuVos());
                            for (int i = 0; i < array.size(); i++) {
                                Object oc = array.get(i);
                                GoodsSkuVos mc2 = JSON.parseObject(oc.toString(), GoodsSkuVos.class);
                                if (i == 0) {
                                    mc2.setIsChosse(1);
                                }
                                dataList.add(mc2);
                            }
                        }
                    } catch (Exception e) {
                        if (mGoodsInfoListsc.get(position).getGoodsSkuVos() != null) {
                            JSONArray array = JSON.parseArray(mGoodsInfoListsc.get(position).getGoodsSkuVos());
                            for (int i = 0; i < array.size(); i++) {
                                Object oc = array.get(i);
                                GoodsSkuVos mc2 = JSON.parseObject(oc.toString(), GoodsSkuVos.class);
                                if (i == 0) {
                                    mc2.setIsChosse(1);
                                }
                                dataList.add(mc2);
                            }
                        }
                    }
                    try {
                        if (mGoodsInfoList.get(position).getGoodsProperty() != null && !mGoodsInfoList.get(position).getGoodsProperty().equals("") && !mGoodsInfoList.get(position).getGoodsProperty().equals("[]")) {
                            JSONArray array = JSON.parseArray(mGoodsInfoList.get(position).getGoodsProperty());
                            for (Object o : array) {
                                PropertySelection mc = JSON.parseObject(o.toString(), PropertySelection.class);
                                dataList.add(mc);
                                JSONArray array2 = JSON.parseArray(mc.getValue());
                                for (int i = 0; i < array2.size(); i++) {
                                    Object oc = array2.get(i);
                                    PropertySelection2 mc2 = JSON.parseObject(oc.toString(), PropertySelection2.class);
                                    mc2.setParenetName(mc.getName());
                                    if (i == 0) {
                                        mc2.setIsChoose(1);
                                    }
                                    dataList.add(mc2);
                                }
                            }
                        }
                    } catch (Exception e) {
                        if (mGoodsInfoListsc.get(position).getGoodsProperty() != null && !mGoodsInfoListsc.get(position).getGoodsProperty().equals("") && !mGoodsInfoListsc.get(position).getGoodsProperty().equals("[]")) {
                            JSONArray array = JSON.parseArray(mGoodsInfoListsc.get(position).getGoodsProperty());
                            for (Object o : array) {
                                PropertySelection mc = JSON.parseObject(o.toString(), PropertySelection.class);
                                dataList.add(mc);
                                JSONArray array2 = JSON.parseArray(mc.getValue());
                                for (int i = 0; i < array2.size(); i++) {
                                    Object oc = array2.get(i);
                                    PropertySelection2 mc2 = JSON.parseObject(oc.toString(), PropertySelection2.class);
                                    mc2.setParenetName(mc.getName());
                                    if (i == 0) {
                                        mc2.setIsChoose(1);
                                    }
                                    dataList.add(mc2);
                                }
                            }
                        }
                    }
                    setChooseText2(dataList, position, 1);
                    //判断库存
                    if (mSkuMap.get(nowShopGoodsInfo.getChooseGoodsSkuVos().getId() + nowShopGoodsInfo.getChoosePropertyString()) != null) {

                        ShopGoodsInfo newg = mSkuMap.get(nowShopGoodsInfo.getChooseGoodsSkuVos().getId() + nowShopGoodsInfo.getChoosePropertyString());
                        newg.setChooseSkuNumber(newg.getChooseSkuNumber() - 1);
                        mSkuMap.put(nowShopGoodsInfo.getChooseGoodsSkuVos().getId() + nowShopGoodsInfo.getChoosePropertyString(), newg);
                        try {
                            mGoodsInfoList.get(position).setChooseSkuNumber(newg.getChooseSkuNumber());
                        } catch (Exception su) {
                            mGoodsInfoListsc.get(position).setChooseSkuNumber(newg.getChooseSkuNumber());
                        }
                        mShopGoodsAdapter.notifyDataSetChanged();
                        for (int i = 0; i < mGoodsInfoList.size(); i++) {
                            if (getChooseText2(mGoodsInfoList.get(position), 2).equals(getChooseText2(mGoodsInfoList.get(i), 2))) {
                                mGoodsInfoList.get(i).setChooseSkuNumber(mGoodsInfoList.get(position).getChooseSkuNumber());
                                mShopGoodsAdapter.notifyDataSetChanged();
                            }
                        }

                    }

                    // Redraws the bar whether or not a line was found.
                    calculatedTotalPrice();
                }

                //按最后一个规格直接下单
                if (view.getId() == R.id.gotoreforder) {
                    // Orders one unit directly. The last SKU in the row's list is used, and the
                    // row object itself is changed to that SKU with count 1. A one-line list goes
                    // to PlaceOrderActivity with the store's ecSalt as post and its backCard. The
                    // cart map is not touched.
                    final ArrayList<MultiItemEntity> dataList = new ArrayList<>();
                    PropertySelection mcc = new PropertySelection();
                    mcc.setName("规格");
                    dataList.add(mcc);
                    try {
                        if (mGoodsInfoList.get(position).getGoodsSkuVos() != null) {
                            JSONArray array = JSON.parseArray(mGoodsInfoList.get(position).getGoodsSkuVos());
                            for (int i = 0; i < array.size(); i++) {
                                Object oc = array.get(i);
                                GoodsSkuVos mc2 = JSON.parseObject(oc.toString(), GoodsSkuVos.class);
                                if (i == 0) {
                                    mc2.setIsChosse(1);
                                }
                                dataList.add(mc2);
                            }
                        }
                    } catch (Exception e) {
                        if (mGoodsInfoListsc.get(position).getGoodsSkuVos() != null) {
                            JSONArray array = JSON.parseArray(mGoodsInfoListsc.get(position).getGoodsSkuVos());
                            for (int i = 0; i < array.size(); i++) {
                                Object oc = array.get(i);
                                GoodsSkuVos mc2 = JSON.parseObject(oc.toString(), GoodsSkuVos.class);
                                if (i == 0) {
                                    mc2.setIsChosse(1);
                                }
                                dataList.add(mc2);
                            }
                        }
                    }
                    // Later matches overwrite ku, so it ends on the last SKU entry; with SKUs at
                    // indexes 1 to 3, the one at index 3 is ordered.
                    int ku = 0;
                    for (int i = 0; i < dataList.size(); i++) {
                        if (dataList.get(i) instanceof GoodsSkuVos) {
                            ku = i;
                        }
                    }
                    GoodsSkuVos mgoodsSkuVos = (GoodsSkuVos) dataList.get(ku);

                    ArrayList<ShopGoodsInfo> reflist = new ArrayList<>();
                    reflist.clear();

                    ShopGoodsInfo newshopGoodsInfo = mGoodsInfoListsc.get(position);
                    newshopGoodsInfo.setChooseUpPropertyString(mgoodsSkuVos.getSkuName());
                    newshopGoodsInfo.setChooseSku(mgoodsSkuVos.getId());
                    newshopGoodsInfo.setChooseGoodsSkuVos(mgoodsSkuVos);
                    newshopGoodsInfo.setChooseSkuNumber(1);
                    newshopGoodsInfo.getVipprice();
                    newshopGoodsInfo.getMarketprice();
                    int newTotal = 1;

                    reflist.add(newshopGoodsInfo);

                    if (newTotal == 0) {
                        new TipDialog(StoreGoodsActivity.this, "还未选购商品!").show();
                    } else {
                        // Only a non-empty stored user string counts as logged in, and that raw
                        // JSON string is passed as "mobile".
                        String i = PreferencesUtil.getString("u", true);
                        if (i != null && !i.isEmpty()) {
                            UserInfo userInfo = JSON.parseObject(i, UserInfo.class);
                            Intent intent = new Intent(StoreGoodsActivity.this, PlaceOrderActivity.class);
                            intent.putExtra("list", JSON.toJSONString(reflist));
                            intent.putExtra("store", mNewStoreInfo);
                            intent.putExtra("id", userInfo.getId());
                            intent.putExtra("mobile", i);
                            intent.putExtra("post", mNewStoreInfo.getEcSalt());
                            intent.putExtra("backCard", mNewStoreInfo.getBackCard());

                            startActivity(intent);
                            reflist.clear();
                        } else {
                            startActivity(new Intent(StoreGoodsActivity.this, NewLoginActivity.class));
                        }
                    }
                }

                //单件商品直接下单
                if (view.getId() == R.id.gotoyesorder) {
                    // Sends the row with its count set to 1. post is fixed at 0 and backCard at
                    // "0" instead of the store values the other order paths pass; the log calls
                    // only echo the extras.
                    String i = PreferencesUtil.getString("u", true);
                    if (i != null && !i.isEmpty()) {
                        UserInfo userInfo = JSON.parseObject(i, UserInfo.class);
                        Intent intent = new Intent(StoreGoodsActivity.this, PlaceOrderActivity.class);
                        ArrayList<ShopGoodsInfo> list = new ArrayList<>();
                        list.clear();
                        final ShopGoodsInfo goodsInfo = mGoodsInfoListsc.get(position);
                        goodsInfo.setCount(1);
                        list.add(goodsInfo);
                        Log.e("擦", "" + list.size());
                        intent.putExtra("list", JSON.toJSONString(list));
                        intent.putExtra("store", mNewStoreInfo);
                        intent.putExtra("id", userInfo.getId());
                        intent.putExtra("mobile", i);
                        intent.putExtra("post", 0);
                        intent.putExtra("backCard", "0");
                        Log.e("list", list.toString());
                        Log.e("store", mNewStoreInfo.toString());
                        Log.e("id", userInfo.getId() + "");
                        Log.e("mobile", i);
                        Log.e("post", mNewStoreInfo.getEcSalt() + "");
                        Log.e("backCard", "0");
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(StoreGoodsActivity.this, NewLoginActivity.class));
                    }
                }
                // Opens the goods page in the web container with the row's goods id and the
                // current mStoreId; lat and lng are sent as the fixed text "000".
                if (view.getId() == R.id.goodsImage) {
                    startActivity(new Intent(StoreGoodsActivity.this, WeexWebAllUseActivity.class)
                            .putExtra("title", mGoodsInfoListsc.get(position).getGoodsname())
                            .putExtra("url", UrlUtil.getBasicUrl4() + "community/goods_deatails.html?goodsId=" + mGoodsInfoListsc.get(position).getGoodsid() + "&storeId=" + mStoreId + "&lat=000&lng=000"));
                }

                // Opens the spec dialog without the login or new-user checks. Login is checked
                // only when its add button is tapped.
                if (view.getId() == R.id.change_attr) {
                    ShowPropertySelectionDialog(mGoodsInfoListsc.get(position), position, 2); //服务器数据
                }

                // Runs the same checks as the plus button, then opens the dialog on the search row
                // when it carries SKU JSON, otherwise on the mGoodsInfoList row at the same
                // position.
                if (view.getId() == R.id.change_sku) {
                    if (userInfo2 == null) {
                        startActivity(new Intent(StoreGoodsActivity.this, NewLoginActivity.class));
                        return;
                    }

                    try {
                        if (userInfo2.getUserType() != 3 && mGoodsInfoList.get(position).getTypeid() == 4) {
                            ToastUtil.showLong("只有普通用户才能享受新人专享商品");
                            return;
                        }
                    } catch (Exception ed) {
                        if (userInfo2.getUserType() != 3 && mGoodsInfoListsc.get(position).getTypeid() == 4) {
                            ToastUtil.showLong("只有普通用户才能享受新人专享商品");
                            return;
                        }
                    }
                    try {
                        if (userInfo2.getVipTime() != null && mGoodsInfoList.get(position).getTypeid() == 4) {
                            ToastUtil.showLong("您已不是新用户啦，无法享受新人专享福利");
                            return;
                        }
                    } catch (Exception ed) {
                        if (userInfo2.getVipTime() != null && mGoodsInfoListsc.get(position).getTypeid() == 4) {
                            ToastUtil.showLong("您已不是新用户啦，无法享受新人专享福利");
                            return;
                        }
                    }
                    try {
                        if (mGoodsInfoList.get(position).getSellOut() == 1) {
                            ToastUtil.showLong("商品已售罄");

                            return;
                        }
                        boolean isNew = false;
                        ArrayList<ShopGoodsInfo> infos = new ArrayList<>();
                        for (String key : mSkuMap.keySet()) {
                            ShopGoodsInfo c = mSkuMap.get(key);
                            if (c.getTypeid() == 4 && c.getChooseSkuNumber() > 0) {
                                isNew = true;
                            }
                            infos.add(c);
                        }
                        if (isNew) {
                            if (mGoodsInfoList.get(position).getTypeid() == 4) {
                                ToastUtil.showLong("您已添加了一个新人专享商品了，请先删除购物车内商品再试试吧.");
                                return;
                            }
                        }
                    } catch (Exception ed) {
                        if (mGoodsInfoListsc.get(position).getSellOut() == 1) {
                            ToastUtil.showLong("商品已售罄");
                            return;
                        }
                        boolean isNew = false;
                        ArrayList<ShopGoodsInfo> infos = new ArrayList<>();
                        for (String key : mSkuMap.keySet()) {
                            ShopGoodsInfo c = mSkuMap.get(key);
                            if (c.getTypeid() == 4 && c.getChooseSkuNumber() > 0) {
                                isNew = true;
                            }
                            infos.add(c);
                        }
                        if (isNew) {
                            if (mGoodsInfoListsc.get(position).getTypeid() == 4) {
                                ToastUtil.showLong("您已添加了一个新人专享商品了，请先删除购物车内商品再试试吧.");
                                return;
                            }
                        }
                    }
                    if (mGoodsInfoListsc.get(position).getGoodsSkuVos() != null) {
                        ShowPropertySelectionDialog(mGoodsInfoListsc.get(position), position, 2); //服务器数据
                    } else {
                        ShowPropertySelectionDialog(mGoodsInfoList.get(position), position, 2); //本地数据
                    }

                }
                // Opens the goods detail page with the cart lines, the full result list, the
                // tapped row as "mGoods", both store forms, and the "post" and card values passed
                // through.
                if (view.getId() == R.id.iv_item_businessdetail_icon) {
                    final ArrayList<ShopGoodsInfo> senddata = new ArrayList<>();
                    senddata.clear();
                    // Built from mSkuMap, so the detail page receives the cart lines with a
                    // count above 0.
                    for (String key : mSkuMap.keySet()) {
                        ShopGoodsInfo sp1 = mSkuMap.get(key);
                        if (sp1.getChooseSkuNumber() > 0) {
                            senddata.add(sp1);
                        }
                    }
                    startActivity(new Intent(StoreGoodsActivity.this, ProductDetailsActivity.class).
                            putExtra("GoodsId", mGoodsInfoListsc.get(position).getGoodsid())
                            .putExtra("store", mNewStoreInfo).
                                    putExtra("storeId", mStoreId).
                                    putExtra("recommendGoods", JSON.parseArray(getIntent().getStringExtra("recommendGoods"))).
                                    putExtra("GoodsInfoList", JSON.toJSONString(senddata)).
                                    putExtra("GoodsInfoList2", JSON.toJSONString(mGoodsInfoListsc)).
                                    putExtra("newStoreInfo", JSON.toJSONString(mNewStoreInfo)).
                                    putExtra("post", getIntent().getDoubleExtra("post", 0)).
                                    putExtra("card", mCard)
                            .putExtra("mGoods", JSON.toJSONString(mGoodsInfoListsc.get(position)))
                    );
                }
            }
        });
        // Tapping a hot tag searches for its name straight away, without adding it to history.
        mStoreHotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mStoreHot.size() > 0) {
                    getStoreGoodsList(mStoreId, mStoreHot.get(position).getGoodsname());
                }
            }
        });

        // Tapping a history entry runs that search again.
        mStoreHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mStoreHistories.size() > 0) {
                    getStoreGoodsList(mStoreId, mStoreHistories.get(position).getGoodsname());
                }
            }
        });

        // Only the keyboard search action triggers a search. Returning false lets the system
        // handle the action as well.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    saveHotOrHistory(et_search.getText().toString().trim());
                    // The list is cleared before the request, and the callback clears it again on
                    // success, so results from two searches are not mixed.
                    mGoodsInfoListsc.clear();
                    getStoreGoodsList(mStoreId, et_search.getText().toString().trim());

                }
                return false;
            }
        });

    }

    /**
     * Once a search has run, the hot and history panels are hidden either way. An empty result
     * list shows the no-data view in place of the list.
     */
    public void changeView() {
        if (mGoodsInfoListsc.size() == 0) {
            noData.setVisibility(View.VISIBLE);
            goodsList.setVisibility(View.GONE);
            goodsHot.setVisibility(View.GONE);
            getHosity.setVisibility(View.GONE);
        } else {
            goodsList.setVisibility(View.VISIBLE);
            goodsHot.setVisibility(View.GONE);
            getHosity.setVisibility(View.GONE);
            noData.setVisibility(View.GONE);
        }
    }

    /**
     * Handles back, search, history delete, cart icon and checkout taps.
     */
    @OnClick({R.id.iv_activity_order_actionbar_left, R.id.iv_searchs, R.id.iv_hypermarket_history_delete, R.id.getGoodsImage, R.id.goBuy})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_order_actionbar_left:
                finish();
                break;
            case R.id.iv_searchs:
                saveHotOrHistory(et_search.getText().toString().trim());
                mGoodsInfoListsc.clear();
                // Called right after the clear, so the no-data view shows until the response fills
                // the list.
                changeView();
                getStoreGoodsList(mStoreId, et_search.getText().toString().trim());
                break;
            // The emptied list is written back, so the stored history becomes an empty JSON array
            // rather than being removed.
            case R.id.iv_hypermarket_history_delete:
                if (mStoreHistories != null) {
                    mStoreHistories.clear();
                    mStoreHistoryAdapter.notifyDataSetChanged();
                }
                getHosity.setVisibility(View.GONE);
                PreferencesUtil.putString("storeHistories" + getIntent().getStringExtra("storeId"), JSON.toJSONString(mStoreHistories), true);
                break;
            // Opens the cart screen with only the lines whose count is above zero.
            case R.id.getGoodsImage:
                final ArrayList<ShopGoodsInfo> senddata2 = new ArrayList<>();
                senddata2.clear();
                for (String key : mSkuMap.keySet()) {
                    ShopGoodsInfo c = mSkuMap.get(key);
                    if (c.getChooseSkuNumber() > 0)
                        senddata2.add(c);
                }
                startActivity(new Intent(StoreGoodsActivity.this, StoreCarActivity.class)
                        .putExtra("goodsInfoList", JSON.toJSONString(senddata2))
                        .putExtra("newStoreInfo", JSON.toJSONString(mNewStoreInfo))
                        .putExtra("store", mNewStoreInfo)
                        .putExtra("post", getIntent().getDoubleExtra("post", 0)));
                break;
            // For a logged-in user, builds one CheckGoods per cart line with a positive count,
            // using the line's chosen SKU prices, integral, upload property text and packing
            // amount, and sends them for settlement. The order screen opens only from the
            // settlement callback.
            case R.id.goBuy:
                String i = PreferencesUtil.getString("u", true);
                if (i != null && !i.isEmpty()) {
                    UserInfo userInfo = JSON.parseObject(i, UserInfo.class);
                    ArrayList<CheckGoods> mCheckGoods = new ArrayList<>();
                    for (String key : mSkuMap.keySet()) {
                        ShopGoodsInfo r = mSkuMap.get(key);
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
                    CheckGoodsData mCheckGoodsData = new CheckGoodsData();
                    mCheckGoodsData.setStoreId(mNewStoreInfo.getId() + "");
                    mCheckGoodsData.setUserId(userInfo.getId() + "");
                    mCheckGoodsData.setGoodsList(mCheckGoods);
                    Log.e("测试json", JSON.toJSONString(mCheckGoodsData));
                    checkGoodsMessage(JSON.toJSONString(mCheckGoodsData));
                } else {
                    startActivity(new Intent(StoreGoodsActivity.this, NewLoginActivity.class));
                }
                break;
        }
    }

    /**
     * Posts the cart as a "data" form field. Success needs code 200 and a true status. The order
     * intent is then built from every cart line, including zero-count ones, and the minimum-order
     * rules are checked against the total parsed from allTotalPrice. A false status reports
     * changed goods and resets mStoreId to the intent value; any other code shows the server
     * message.
     */
    private void checkGoodsMessage(String data) {
        final PostRequest<JSONObject> post = OkGo.<JSONObject>post(UrlUtil.commoditySettlement())
                .tag(this);
        post.params("data", data);
        post.execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> resultObject) {
                super.onSuccess(resultObject);
                JSONObject resultObj = resultObject.body();
                Log.e("测试json", resultObj.toString());
                if (resultObj.getInteger("code") == 200) {
                    JSONObject data = JSON.parseObject(resultObj.getString("data"));
                    if (data.getBoolean("status")) {
                        final String i = PreferencesUtil.getString("u", true);
                        UserInfo userInfo = JSON.parseObject(i, UserInfo.class);
                        Intent intent = new Intent(StoreGoodsActivity.this, PlaceOrderActivity.class);
                        final ArrayList<ShopGoodsInfo> infos = new ArrayList<>();
                        for (String key : mSkuMap.keySet()) {
                            ShopGoodsInfo c = mSkuMap.get(key);
                            infos.add(c);
                        }
                        intent.putExtra("list", JSON.toJSONString(infos));
                        intent.putExtra("store", mNewStoreInfo);
                        intent.putExtra("id", userInfo.getId());
                        intent.putExtra("mobile", i);
                        // Four refusals are tested in order. With backCard "1", a total below card
                        // is refused whether isSupportInvite is 1 or 0, for example card "20" with
                        // total 15. With backCard "0" and isSupportInvite 1, a total below
                        // inviteMoney is refused, for example inviteMoney 30 with total 25. The
                        // first condition is a narrower case of the second and gives the same
                        // message.
                        if (mNewStoreInfo.getInviteMoney() > Double.valueOf(allTotalPrice.getText().toString().trim().replace("¥", "")) && Double.valueOf(allTotalPrice.getText().toString().trim().replace("¥", "")) < Double.valueOf(mNewStoreInfo.getCard()) && mNewStoreInfo.getIsSupportInvite() == 1 && mNewStoreInfo.getBackCard().equals("1")) {
                            ToastUtil.showShort("未达最低起送价" + mNewStoreInfo.getCard());
                            return;
                        } else if (Double.valueOf(allTotalPrice.getText().toString().trim().replace("¥", "")) < Double.valueOf(mNewStoreInfo.getCard()) && mNewStoreInfo.getIsSupportInvite() == 1 && mNewStoreInfo.getBackCard().equals("1")) {
                            ToastUtil.showShort("未达最低起送价" + mNewStoreInfo.getCard());
                            return;
                        } else if (Double.valueOf(allTotalPrice.getText().toString().trim().replace("¥", "")) < Double.valueOf(mNewStoreInfo.getCard()) && mNewStoreInfo.getIsSupportInvite() == 0 && mNewStoreInfo.getBackCard().equals("1")) {
                            ToastUtil.showShort("未达最低起送价" + mNewStoreInfo.getCard());
                            return;
                        } else if (mNewStoreInfo.getInviteMoney() > Double.valueOf(allTotalPrice.getText().toString().trim().replace("¥", "")) && mNewStoreInfo.getIsSupportInvite() == 1 && mNewStoreInfo.getBackCard().equals("0")) {
                            ToastUtil.showShort("本店最低消费" + mNewStoreInfo.getInviteMoney());
                            return;
                        }

                        // Reached only when no rule refused.
                        startActivity(intent);
                    } else {
                        Toast.makeText(StoreGoodsActivity.this, "商品信息有变动", Toast.LENGTH_SHORT).show();
                        mStoreId = getIntent().getStringExtra("storeId");
                    }
                } else {
                    new TipDialog(StoreGoodsActivity.this, resultObj.getString("message")).show();
                }
                resultObj.clear();
            }

            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);
            }
        });
    }

    /**
     * 搜索商品
     *
     * @param goodsName
     */
    private void getStoreGoodsList(String storeId, String goodsName) {
        // Searches the store by goods name. A code 200 response replaces mGoodsInfoListsc with the
        // returned goodsList, copies counts from the cart, refreshes the adapter and calls
        // changeView. Other codes show the server message and leave the list as it was.
        GetRequest<JSONObject> getRequest = OkGo.<JSONObject>get(UrlUtil.getSearchStoreGoodsLists())
                .tag(this);
        getRequest.params("storeId", storeId);
        getRequest.params("goodsName", goodsName);
        getRequest.execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> resultObject) {
                JSONObject resultObj = resultObject.body();
                Log.e("测试数据", resultObj.toString());
                if (resultObj.getInteger("code") == 200) {
                    JSONObject data = JSON.parseObject(resultObj.getString("data"));
                    if (mGoodsInfoListsc.size() > 0) {
                        mGoodsInfoListsc.clear();
                    }
                    JSONArray goodsList = JSONArray.parseArray(data.getString("goodsList"));
                    for (Object o : goodsList) {
                        ShopGoodsInfo r = JSON.parseObject(o.toString(), ShopGoodsInfo.class);

                        // Each result row takes the count of the cart line with the same goodsid,
                        // but stays a separate object from it. When several SKUs of one goods
                        // are in the cart, the last in insertion order wins.
                        for (String key : mSkuMap.keySet()) {
                            if (mSkuMap.get(key).getGoodsid().equals(r.getGoodsid())) {
                                r.setChooseSkuNumber(mSkuMap.get(key).getChooseSkuNumber());
                            }
                        }
                        mGoodsInfoListsc.add(r);
                    }
                    mShopGoodsAdapter.notifyDataSetChanged();
                    changeView();
                } else {
                    new TipDialog(StoreGoodsActivity.this, resultObj.getString("message")).show();
                }
                resultObj.clear();
            }

            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);

            }
        });
    }

    /**
     * Saves the cart and hands it back when the screen closes. Every line, including zero counts,
     * is both cached and posted.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUserId != null && mStoreId != null) {
            final ArrayList<ShopGoodsInfo> cacheData = new ArrayList<>();
            for (String key : mSkuMap.keySet()) {
                cacheData.add(mSkuMap.get(key));
            }
            Log.e("测试c", JSONArray.toJSONString(cacheData));
            // Keyed by "catcheData3" plus user id plus store id. The save time is 60*60*24*365,
            // that is 31,536,000 seconds, or one year.
            mACache.put("catcheData3" + mUserId + mStoreId, JSONArray.toJSONString(cacheData), 60 * 60 * 24 * 365);

        }

        final ArrayList<ShopGoodsInfo> returnList = new ArrayList<>();
        returnList.clear();
        for (String key : mSkuMap.keySet()) {
            ShopGoodsInfo goodsInfo = mSkuMap.get(key);
            returnList.add(goodsInfo);
        }
        // The same code that onEventBusCome merges from, carrying the whole cart as a JSON string.
        EventBusUtil.post(new MessageEvent<>(1319753, JSON.toJSONString(returnList)));
    }


    /**
     * Returns true when the add must be refused, after showing a toast. The checks run in order:
     * total units of this goods against the chosen SKU's stock; for activity type 10006, the
     * end-time test; then, for types 10006 and 10005, the per-order limit. Any exception inside is
     * swallowed and the method returns false.
     */
    public boolean checkActivity(ShopGoodsInfo mc, int count) {
        boolean ischeck = false;
        try {
            // The base count is 1 for the unit being added, plus the counts of every cart
            // line with the same goodsid. For example, same-goods lines totalling 2 give 3,
            // which is compared with the chosen SKU's stock.
            int countc = 1;
            for (String key : mSkuMap.keySet()) {
                ShopGoodsInfo goodsInfo = mSkuMap.get(key);
                if (goodsInfo.getGoodsid().equals(mc.getGoodsid())) {
                    countc += goodsInfo.getChooseSkuNumber();
                }
            }
            if (countc > mc.getChooseGoodsSkuVos().getStock()) {
                ToastUtil.showLong("库存不足");
                ischeck = true;
                return ischeck;
            }
            if (mc.getActivityType() == 10006) {
                // Both times are formatted as yyyy-MM-dd HH:mm:ss text before SmallUtils compares
                // them. A true result refuses the add.
                boolean day = SmallUtils.getYesTimeOrNoTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis()), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(mc.getActivityEndTime()));
                if (day) {
                    ToastUtil.showLong("活动已结束");
                    ischeck = true;
                    return ischeck;
                }
            }
            if (mc.getActivityType() == 10006 || mc.getActivityType() == 10005) {
                count = 0;
                for (String key : mSkuMap.keySet()) {
                    ShopGoodsInfo goodsInfo = mSkuMap.get(key);
                    if (goodsInfo.getGoodsid().equals(mc.getGoodsid())) {
                        // This changes the parameter count itself. It starts from 0, not from
                        // countc. The order limit fails when count + 1 >
                        // getOrderNumber(). For example, 0 passed, 2 already in the cart and a
                        // limit of 2 gives 3 > 2, so the add is refused. A limit of 0 or below
                        // means no limit.
                        count = count + goodsInfo.getChooseSkuNumber();
                    }
                }
                if (mc.getOrderNumber() > 0) {
                    if ((count + 1) > mc.getOrderNumber()) {
                        ToastUtil.showLong("此商品最多只能加入" + mc.getOrderNumber() + "件");
                        ischeck = true;
                        return ischeck;
                    }
                }
            }

        } catch (Exception e) {

        }
        return ischeck;

    }

    /**
     * 计算价格
     */
    private void calculatedTotalPrice() {
        // Recomputes the bottom bar from every line in mSkuMap. The goods total is count times the
        // chosen SKU's vip price, packing is count times packing amount, and item count and
        // integral are summed the same way. Full-reduce applies only when no line of activity type
        // 10005 or 10006 has a positive count.
        double totalPrice = 0;
        int sumNumber = 0;
        double totalIntegral = 0;
        double allpack = 0;
        double manjian = 0;
        int isActivity = 0; //有活动商品时为1，不参与满减
        final ArrayList<ShopGoodsInfo> tempGoods = new ArrayList<>();
        tempGoods.clear();
        // A line whose activity type throws is skipped, so it counts as a non-activity line.
        for (String key : mSkuMap.keySet()) {
            ShopGoodsInfo goodsInfo = mSkuMap.get(key);
            try {
                if (goodsInfo.getActivityType() == 10006 || goodsInfo.getActivityType() == 10005) {
                    if (goodsInfo.getChooseSkuNumber() > 0) {
                        isActivity = 1;
                    }
                }
            } catch (Exception ke) {
            }
        }

        for (String key : mSkuMap.keySet()) {
            final ShopGoodsInfo goodsInfo = mSkuMap.get(key);
            goodsInfo.getChooseGoodsSkuVos().getVipPrice();
            // Zero-count lines add nothing, so lines kept at zero do not change the totals.
            totalPrice += goodsInfo.getChooseSkuNumber() * mSkuMap.get(key).getChooseGoodsSkuVos().getVipPrice();
            allpack += goodsInfo.getChooseSkuNumber() * mSkuMap.get(key).getPackingAmount();
            sumNumber += goodsInfo.getChooseSkuNumber();

            totalIntegral += mSkuMap.get(key).getChooseGoodsSkuVos().getGiveIntegral() * goodsInfo.getChooseSkuNumber();
        }

        // Rounded through StringUtil.doubleToAccuracy before the zero test and the tier
        // comparisons.
        totalPrice = Double.valueOf(StringUtil.doubleToAccuracy(totalPrice));
        Log.e("测试数量", totalPrice + "");

        if (totalPrice > 0) {
            getGoodsImage.setImageResource(R.drawable.store_pic_horseman_colours);
            catTip.setVisibility(View.VISIBLE);
            catTip.setText(sumNumber + "");
            allTotalPrice.setText("¥" + StringUtil.doubleToAccuracy(totalPrice));
            allTotalPrice.setTextColor(getResources().getColor(R.color.color_FFF000));
            sendIntegral.setTextColor(getResources().getColor(R.color.white));

            //显示赠送积分
            sendIntegral.setText("赠" + (int) totalIntegral + "积分");
            goBuy.setBackgroundResource(R.drawable.shape_cartright);
            goBuy.setTextColor(getResources().getColor(R.color.color_AF31AF));
            // Shown only when there are no activity goods, and hidden again just below when the
            // store has no tiers.
            fullmoneyLy.setVisibility(isActivity == 0 ? View.VISIBLE : View.GONE);
            storeFullReduceVOS nowStoreFullReduceVOS = null;

            int nowPoc = -1;
            // Keeps the last tier whose full amount the goods total reaches. With tiers [30 off 5,
            // 50 off 10], a total of 60 ends on index 1. Packing is not part of this comparison.
            for (int i = 0; i < mStoreFullReduceVOS.size(); i++) {
                if (totalPrice >= mStoreFullReduceVOS.get(i).getFull()) {
                    nowPoc = i;
                    nowStoreFullReduceVOS = mStoreFullReduceVOS.get(i);
                }
            }
            if (mStoreFullReduceVOS.size() == 0) {
                fullmoneyLy.setVisibility(View.GONE);
            }

            // No tier is reached, so the bar shows the gap to the first tier and nothing is
            // deducted. For example, a total of 20 with first tier 30 off 5 shows "再买", "10.00元",
            // "可享" and that tier's amounts.
            if (mStoreFullReduceVOS.size() > 0 && nowStoreFullReduceVOS == null) {
                fulltitle1.setText("再买");
                fulltitle2.setText(new BigDecimal(mStoreFullReduceVOS.get(0).getFull() - totalPrice + "").setScale(2, BigDecimal.ROUND_HALF_UP) + "元");
                fulltitle3.setText("可享");
                fulltitle4.setText(mStoreFullReduceVOS.get(0).getFull() + "减" + mStoreFullReduceVOS.get(0).getReduce());
            }

            if (mStoreFullReduceVOS.size() > 0 && nowStoreFullReduceVOS != null) {
                // When a higher tier exists, the reached tier's reduction is applied and the gap
                // to the next tier is shown. A total of 40 with [30 off 5, 50 off 10] deducts 5
                // and shows 10.00 more to reach 50. At the last tier, "已满" is shown with its full
                // amount and its reduction.
                if (nowPoc + 1 < mStoreFullReduceVOS.size()) {
                    manjian = Double.valueOf(nowStoreFullReduceVOS.getReduce() + "");
                    fulltitle1.setText("已减" + nowStoreFullReduceVOS.getReduce() + "元;再买");
                    fulltitle2.setText(new BigDecimal(mStoreFullReduceVOS.get(nowPoc + 1).getFull() - totalPrice + "").setScale(2, BigDecimal.ROUND_HALF_UP) + "元");
                    fulltitle3.setText("可享");
                    fulltitle4.setText(mStoreFullReduceVOS.get(nowPoc + 1).getFull() + "减" + mStoreFullReduceVOS.get(nowPoc + 1).getReduce());

                } else {
                    fulltitle1.setText("已满");
                    fulltitle2.setText(nowStoreFullReduceVOS.getFull() + "元");
                    fulltitle3.setText("可减");
                    fulltitle4.setText(nowStoreFullReduceVOS.getReduce() + "元");
                    manjian = Double.valueOf(nowStoreFullReduceVOS.getReduce() + "");
                }
            }

            // The final price is goods plus packing minus the tier reduction, which is skipped
            // when activity goods are present. Goods 40, packing 2 and reduction 5 give 37 before
            // doubleToAccuracy formatting.
            showAllTotalPrice.setText("¥" + StringUtil.doubleToAccuracy((totalPrice + allpack) - (isActivity == 1 ? 0 : manjian)));
            showAllgoodsPrice.setText("¥" + StringUtil.doubleToAccuracy(totalPrice + allpack));
            showAllgoodsPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            showAllgoodsPrice.setVisibility(View.VISIBLE);
        } else {
            // With no goods value, the bar resets to a grey icon, a hidden badge, zero prices and
            // inactive checkout colours.
            getGoodsImage.setImageResource(R.drawable.store_pic_horseman_grey);
            catTip.setVisibility(View.INVISIBLE);
            allTotalPrice.setText("¥0.00");
            showAllTotalPrice.setText("¥0.00");
            showAllgoodsPrice.setVisibility(View.GONE);
            allTotalPrice.setTextColor(getResources().getColor(R.color.black9));
            sendIntegral.setTextColor(getResources().getColor(R.color.black9));
            //赠送积分为0
            sendIntegral.setText("赠0积分");
            goBuy.setBackgroundResource(R.drawable.shape_noarl_press);
            goBuy.setTextColor(getResources().getColor(R.color.black9));
            fullmoneyLy.setVisibility(View.GONE);
        }
    }

    /**
     * Handles cart messages posted on EventBus, delivered on the main thread. Each branch checks
     * its own code, and more than one branch can never match a single event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent event) {
        // Merges the posted lines into mSkuMap by key, replacing lines with the same SKU and
        // property text. Each line's count is copied onto rows of the same goods in both lists, so
        // a goods with several lines ends with the last line's count.
        if (event.getCode() == 1319753) {
            Log.e("测试数据", event.getData().toString());
            JSONArray returndata = JSON.parseArray(event.getData().toString());
            for (Object o : returndata) {
                ShopGoodsInfo r = JSON.parseObject(o.toString(), ShopGoodsInfo.class);
                mSkuMap.put(r.getChooseGoodsSkuVos().getId() + r.getChoosePropertyString(), r);

                for (int i = 0; i < mGoodsInfoList.size(); i++) {
                    if (mGoodsInfoList.get(i).getGoodsid().equals(r.getGoodsid())) {
                        mGoodsInfoList.get(i).setChooseSkuNumber(r.getChooseSkuNumber());
                    }
                }
                for (int i = 0; i < mGoodsInfoListsc.size(); i++) {
                    if (mGoodsInfoListsc.get(i).getGoodsid().equals(r.getGoodsid())) {
                        mGoodsInfoListsc.get(i).setChooseSkuNumber(r.getChooseSkuNumber());
                    }
                }

            }
            mShopGoodsAdapter.notifyDataSetChanged();
            calculatedTotalPrice();
        }

        // Zeroes the counts on mGoodsInfoList rows and stores that list in preferences under the
        // key search() reads. mSkuMap is left as it is.
        if (event.getCode() == 1319737) {

            for (ShopGoodsInfo info : mGoodsInfoList) {
                info.setChooseSkuNumber(0);
            }
            mShopGoodsAdapter.notifyDataSetChanged();
            calculatedTotalPrice();
            if (mUserId != null && mStoreId != null) {
                PreferencesUtil.putString(mUserId + "_" + mStoreId + "GoodsInfoList", JSON.toJSONString(mGoodsInfoList), true);
            }
        }

        // Merges the returned lines, copies getNumber() onto matching rows, then opens the cart
        // screen with the mSkuMap lines whose count is above 0.
        if (event.getCode() == 1323849) {
            Log.e("测试数据", event.getData().toString());
            JSONArray returndata = JSON.parseArray(event.getData().toString());
            for (Object o : returndata) {
                ShopGoodsInfo r = JSON.parseObject(o.toString(), ShopGoodsInfo.class);
                mSkuMap.put(r.getChooseGoodsSkuVos().getId() + r.getChoosePropertyString(), r);
            }
            // Each returned line is parsed again for every row, and getNumber is copied rather
            // than the chosen count.
            for (int i = 0; i < mGoodsInfoList.size(); i++) {
                for (int j = 0; j < returndata.size(); j++) {
                    ShopGoodsInfo r = JSON.parseObject(returndata.get(j).toString(), ShopGoodsInfo.class);
                    if (mGoodsInfoList.get(i).getGoodsid().equals(r.getGoodsid())) {
                        mGoodsInfoList.get(i).setNumber(r.getNumber());
                    }
                }
            }
            mShopGoodsAdapter.notifyDataSetChanged();
            calculatedTotalPrice();

            final ArrayList<ShopGoodsInfo> senddata2 = new ArrayList<>();
            senddata2.clear();
            for (String key : mSkuMap.keySet()) {
                ShopGoodsInfo c = mSkuMap.get(key);
                if (c.getChooseSkuNumber() > 0)
                    senddata2.add(c);
            }
            startActivity(new Intent(StoreGoodsActivity.this, StoreCarActivity.class)
                    .putExtra("goodsInfoList", JSON.toJSONString(senddata2))
                    .putExtra("newStoreInfo", JSON.toJSONString(mNewStoreInfo))
                    .putExtra("store", mNewStoreInfo)
                    .putExtra("post", getIntent().getDoubleExtra("post", 0)));
        }
        // Empties the cart map without resetting row counts, so rows keep their old counts while
        // the bar drops to zero.
        if (event.getCode() == 1323865) {
            mSkuMap.clear();
            mShopGoodsAdapter.notifyDataSetChanged();
            calculatedTotalPrice();
        }
        // Empties the cart and zeroes the counts on mGoodsInfoList rows.
        if (event.getCode() == 1255750) {
            mSkuMap.clear();
            for (int k = 0; k < mGoodsInfoList.size(); k++) {
                mGoodsInfoList.get(k).setChooseSkuNumber(0);
            }

            mShopGoodsAdapter.notifyDataSetChanged();
            calculatedTotalPrice();
        }
    }


    /**
     * 选择规格Dialog
     */
    private void ShowPropertySelectionDialog(final ShopGoodsInfo info, final int position, final int type) {
        // Opens a spec dialog for info. It lists the SKUs and property groups with the first of
        // each preselected, shows the current choice and prices through setChooseText, and lets
        // the user pick one SKU and one option per group. Its add button acts only when type is 2,
        // adding the selection held in nowShopGoodsInfo to mSkuMap.
        final int position_static = position;
        final PropertySelectionDialog mPropertySelectionDialog = new PropertySelectionDialog(this, info);
        mPropertySelectionDialog.setCanceledOnTouchOutside(true);
        mPropertySelectionDialog.show();

        final RecyclerView ry_proprety = (RecyclerView) mPropertySelectionDialog.findViewById(R.id.ry_proprety);

        cash_price = (TextView) mPropertySelectionDialog.findViewById(R.id.cash_price);
        integral_price = (TextView) mPropertySelectionDialog.findViewById(R.id.integral_price);

        final TextView goods_dialog_name = (TextView) mPropertySelectionDialog.findViewById(R.id.goods_dialog_name);
        final TextView checked_text = (TextView) mPropertySelectionDialog.findViewById(R.id.checked_text);
        final TextView addCard = (TextView) mPropertySelectionDialog.findViewById(R.id.addCard);
        // The dialog's own buy button is hidden and its add button shown.
        TextView goBuy = (TextView) mPropertySelectionDialog.findViewById(R.id.goBuy);
        addCard.setVisibility(View.VISIBLE);
        goBuy.setVisibility(View.GONE);
        goods_dialog_name.setText(info.getGoodsname());
        cash_price.setText("¥" + info.getVipprice());
        integral_price.setText(info.getIntegralPrice() + "积分");

        final ArrayList<MultiItemEntity> dataList = new ArrayList<>();
        mPropertySelectionAdapter = new PropertySelectionAdapter(dataList);
        ry_proprety.setLayoutManager(new FlexboxLayoutManager(this));
        ry_proprety.setAdapter(mPropertySelectionAdapter);

        final PropertySelection mcc = new PropertySelection();
        mcc.setName("规格");
        dataList.add(mcc);

        if (info.getGoodsSkuVos() != null) {
            JSONArray array = JSON.parseArray(info.getGoodsSkuVos());
            try {
                for (int i = 0; i < array.size(); i++) {
                    GoodsSkuVos mc2 = JSON.parseObject(array.get(i).toString(), GoodsSkuVos.class);
                    if (i == 0) {
                        mc2.setIsChosse(1);
                    }
                    dataList.add(mc2);
                }
            } catch (Exception e) {

            }
            mPropertySelectionAdapter.notifyDataSetChanged();
        }

        if (info.getGoodsProperty() != null) {

            JSONArray array1 = JSON.parseArray(info.getGoodsProperty());
            try {
                for (Object o1 : array1) {
                    PropertySelection mc = JSON.parseObject(o1.toString(), PropertySelection.class);
                    dataList.add(mc);
                    JSONArray array2 = JSON.parseArray(mc.getValue());
                    for (int i = 0; i < array2.size(); i++) {
                        PropertySelection2 mc2 = JSON.parseObject(array2.get(i).toString(), PropertySelection2.class);
                        mc2.setParenetName(mc.getName());
                        if (i == 0) {
                            mc2.setIsChoose(1);
                        }
                        dataList.add(mc2);
                    }
                }
            } catch (Exception e) {

            }
            mPropertySelectionAdapter.notifyDataSetChanged();
        }

        // Resolves the preselected defaults onto the row at position before any tap, so add works
        // even when the user changes nothing.
        setChooseText(dataList, checked_text, position_static);

        mPropertySelectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // An option tap clears every option that has the same group name and selects the
                // tapped one, keeping one choice per group. It then recomputes the text and
                // prices.
                if (dataList.get(position) instanceof PropertySelection2) {
                    PropertySelection2 item2 = (PropertySelection2) dataList.get(position);

                    for (int i = 0; i < dataList.size(); i++) {
                        if (dataList.get(i) instanceof PropertySelection2) {
                            PropertySelection2 item = (PropertySelection2) dataList.get(i);
                            if (item.getParenetName().equals(item2.getParenetName())) {
                                ((PropertySelection2) dataList.get(i)).setIsChoose(0);
                            }
                        }

                    }
                    ((PropertySelection2) dataList.get(position)).setIsChoose(1);
                    mPropertySelectionAdapter.notifyDataSetChanged();
                    setChooseText(dataList, checked_text, position_static);
                }
                // All SKUs form a single group: tapping one clears the others and selects it.
                if (dataList.get(position) instanceof GoodsSkuVos) {
                    GoodsSkuVos vos = (GoodsSkuVos) dataList.get(position);
                    for (int i = 0; i < dataList.size(); i++) {
                        if (dataList.get(i) instanceof GoodsSkuVos) {
                            ((GoodsSkuVos) dataList.get(i)).setIsChosse(0);
                        }
                    }
                    ((GoodsSkuVos) dataList.get(position)).setIsChosse(1);
                    mPropertySelectionAdapter.notifyDataSetChanged();
                    setChooseText(dataList, checked_text, position_static);
                }
            }
        });

        //加入购物车
        addCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final UserInfo userInfo2 = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
                if (userInfo2 == null) {
                    startActivity(NewLoginActivity.class);
                    return;
                }
                // Repeats the plus button's stock, activity and copy rules, but updates no row
                // count; only the bar is redrawn before the dialog closes. A refusal returns with
                // the dialog still open.
                if (type == 2) {

                    if (mSkuMap.get(nowShopGoodsInfo.getChooseGoodsSkuVos().getId() + nowShopGoodsInfo.getChoosePropertyString()) != null) {
                        if (mSkuMap.get(nowShopGoodsInfo.getChooseGoodsSkuVos().getId() + nowShopGoodsInfo.getChoosePropertyString()).getChooseSkuNumber() + 1 > nowShopGoodsInfo.getChooseGoodsSkuVos().getStock()) {
                            Toast toast = Toast.makeText(StoreGoodsActivity.this, "库存不足", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            return;
                        }

                        if (checkActivity(mSkuMap.get(nowShopGoodsInfo.getChooseGoodsSkuVos().getId() + nowShopGoodsInfo.getChoosePropertyString()), mSkuMap.get(nowShopGoodsInfo.getChooseGoodsSkuVos().getId() + nowShopGoodsInfo.getChoosePropertyString()).getChooseSkuNumber()))
                            return;

                        ShopGoodsInfo newg = mSkuMap.get(nowShopGoodsInfo.getChooseGoodsSkuVos().getId() + nowShopGoodsInfo.getChoosePropertyString());
                        newg.setChooseSkuNumber(newg.getChooseSkuNumber() + 1);
                        mSkuMap.put(nowShopGoodsInfo.getChooseGoodsSkuVos().getId() + nowShopGoodsInfo.getChoosePropertyString(), newg);
                    } else {
                        if (1 > nowShopGoodsInfo.getChooseGoodsSkuVos().getStock()) {
                            Toast toast = Toast.makeText(StoreGoodsActivity.this, "库存不足", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            return;
                        }

                        if (checkActivity(nowShopGoodsInfo, 0))
                            return;
                        // The JSON round trip gives the cart a copy that is separate from the row.
                        ShopGoodsInfo nowAddShopGoodsInfo = JSON.parseObject(JSON.toJSONString(nowShopGoodsInfo), ShopGoodsInfo.class);
                        nowAddShopGoodsInfo.setChooseSkuNumber(1);
                        mSkuMap.put(nowAddShopGoodsInfo.getChooseGoodsSkuVos().getId() + nowShopGoodsInfo.getChoosePropertyString(), nowAddShopGoodsInfo);
                    }
                    calculatedTotalPrice();
                    if (mPropertySelectionDialog != null)
                        mPropertySelectionDialog.dismiss();

                }
            }

        });

        goBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Orders the row at position as one unit with "isnew" set. backCard is forced to
                // "0" when the current cart total is below mCard; otherwise the store's value is
                // sent.
                ArrayList<ShopGoodsInfo> reflist = new ArrayList<>();
                reflist.clear();
                ShopGoodsInfo newshopGoodsInfo;
                try {
                    newshopGoodsInfo = mGoodsInfoList.get(position);
                } catch (Exception ed) {

                    newshopGoodsInfo = mGoodsInfoListsc.get(position);
                }

                newshopGoodsInfo.setChooseSkuNumber(1);
                newshopGoodsInfo.getVipprice();
                newshopGoodsInfo.getMarketprice();
                int newTotal = 1;

                reflist.add(newshopGoodsInfo);
                if (newTotal == 0) {
                    new TipDialog(StoreGoodsActivity.this, "还未选购商品!").show();
                } else {
                    String i = PreferencesUtil.getString("u", true);
                    if (i != null && !i.isEmpty()) {
                        UserInfo userInfo = JSON.parseObject(i, UserInfo.class);
                        Intent intent = new Intent(StoreGoodsActivity.this, PlaceOrderActivity.class);
                        intent.putExtra("list", JSON.toJSONString(reflist));
                        intent.putExtra("store", mNewStoreInfo);
                        intent.putExtra("id", userInfo.getId());
                        intent.putExtra("mobile", i);
                        intent.putExtra("isnew", true);
                        intent.putExtra("post", mNewStoreInfo.getEcSalt());
                        if (Double.valueOf(allTotalPrice.getText().toString().trim().replace("¥", "")) < mCard) {
                            intent.putExtra("backCard", "0");
                        } else {
                            intent.putExtra("backCard", mNewStoreInfo.getBackCard());

                        }
                        startActivity(intent);
                        reflist.clear();
                    } else {
                        startActivity(new Intent(StoreGoodsActivity.this, NewLoginActivity.class));
                    }
                }
            }
        });

    }

    /**
     * Works like setChooseText2, but always targets the row at pos, reading mGoodsInfoList first
     * and mGoodsInfoListsc on exception. It also writes the chosen SKU's vip and integral prices
     * to the dialog labels and shows the "+"-joined choice after "已选风味：". With no SKU chosen, the
     * labels show "¥" and "积分" with no number.
     */
    public void setChooseText(ArrayList<MultiItemEntity> dataList, TextView checked_text, int pos) {

        String checked_text_str = "";

        String checked_text_str2 = "";
        String choosePrice = "";
        String chooseInteger = "";
        try {
            nowShopGoodsInfo = mGoodsInfoList.get(pos);
        } catch (Exception e) {
            nowShopGoodsInfo = mGoodsInfoListsc.get(pos);
        }

        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i) instanceof GoodsSkuVos) {
                GoodsSkuVos item = (GoodsSkuVos) dataList.get(i);
                if (item.getIsChosse() == 1) {
                    Log.e("测试2c", item.getId() + "/" + item.getVipPrice());
                    choosePrice = item.getVipPrice() + "";
                    chooseInteger = item.getIntegralPrice() + "";
                    nowGoodsSkuVos = item;

                    nowShopGoodsInfo.setChooseGoodsSkuVos(item);
                    nowShopGoodsInfo.setChooseSku(item.getId());
                    if (checked_text_str.equals("")) {
                        checked_text_str += item.getSkuName();
                    } else {
                        checked_text_str += "+" + item.getSkuName();
                    }

                    if (checked_text_str2.equals("")) {
                        checked_text_str2 += item.getSkuName();
                    } else {
                        checked_text_str2 += "," + item.getSkuName();
                    }
                }
            }
        }
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i) instanceof PropertySelection2) {
                PropertySelection2 item = (PropertySelection2) dataList.get(i);
                if (item.getIsChoose() == 1) {

                    if (checked_text_str.equals("")) {
                        checked_text_str += item.getName();
                    } else {
                        checked_text_str += "+" + item.getName();
                    }

                    if (checked_text_str2.equals("")) {
                        checked_text_str2 += item.getName();
                    } else {
                        checked_text_str2 += "," + item.getName();
                    }
                }

            }
        }
        nowShopGoodsInfo.setChoosePropertyString(checked_text_str);
        nowShopGoodsInfo.setChooseUpPropertyString(checked_text_str2);
        cash_price.setText("¥" + choosePrice);
        integral_price.setText(chooseInteger + "积分");

        checked_text.setText("已选风味：" + checked_text_str);
    }


    /**
     * Joins only the chosen option names with "+" and leaves out SKUs, for example "Hot+Less ice".
     */
    public String getChooseText(ArrayList<MultiItemEntity> dataList) {
        String checked_text_str = "";

        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i) instanceof PropertySelection2) {
                PropertySelection2 item = (PropertySelection2) dataList.get(i);
                if (item.getIsChoose() == 1) {

                    if (checked_text_str.equals("")) {
                        checked_text_str += item.getName();
                    } else {
                        checked_text_str += "+" + item.getName();
                    }
                }

            }
        }
        return checked_text_str;
    }
}
