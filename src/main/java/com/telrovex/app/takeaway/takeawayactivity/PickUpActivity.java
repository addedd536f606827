/*
 * Runs a home pick-up courier booking screen. The user picks a pick-up address and a delivery
 * address in an address editor, chooses a courier from the stations near the pick-up point, sets a
 * pick-up time and item details, accepts the service terms and submits. Choosing a courier runs
 * two chained requests, nearbyPosthouse and then estimate, which fill the lists
 * mNearbyPosthouseItems, estimateOptions1Items and mEstimateItems that the courier picker indexes
 * into. The price estimate is worked out in five places from the shared nowWeight and the chosen
 * rate row, as overprice times (nowWeight − 1) / weight, plus firstPrice, plus 2. Submitting is
 * also two chained requests: an encryption post, then the order post, after which the order detail
 * screen opens and this one finishes.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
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
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lljjcoder.bean.ProvinceBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.other.BindEventBus;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayadapter.GoHomeItemAdapter;
import com.telrovex.app.takeaway.takeawayadapter.LabelContentJsonAdapter;
import com.telrovex.app.takeaway.takeawaymodel.Address;
import com.telrovex.app.takeaway.takeawaymodel.EstimateItem;
import com.telrovex.app.takeaway.takeawaymodel.GoHomeItem;
import com.telrovex.app.takeaway.takeawaymodel.LabelContentJson;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.takeaway.takeawaymodel.UpExpressOrder;
import com.telrovex.app.takeaway.takeawaymodel.UpOrderAddress;
import com.telrovex.app.takeaway.takeawaymodel.nearbyPosthouseItem;
import com.telrovex.app.util.ACache;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.StringUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.TipDialog;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * All booking state lives in fields shared by the click handlers, the network callbacks and the
 * two pickers. A callback therefore reads whatever the user last chose when the response arrives,
 * not the values that held when its request was sent.
 */
@BindEventBus
public class PickUpActivity extends BaseActivity {

    /**
     * Toggled between 0 and 1 by the agress click, which also swaps the check icon; both order
     * buttons refuse to submit while it is 0.
     */
    private int isAgress = 0;//是否同意服务协议。1：同意。0：不同意。默认不同意。

    @BindView(R.id.agress)
    ImageView agress;
    /**
     * Request codes for the address editor. onActivityResult tells the pick-up and delivery
     * results apart only by these values and EDITACTIVITY, so the three codes must stay distinct.
     */
    private int TAKEADDRESS = 5963;//取件地址
    private int MAILADDRESS = 5964;//收件地址

    /**
     * Both addresses start as null and are set only from an address editor result. The courier
     * button, the price popup and both order buttons check them for null before using them.
     */
    private Address takeAddress;//取件地址
    private Address mailAddress;//收件地址

    private String takeLat;
    private String takeLng;

    @BindView(R.id.takeAddressTv)
    TextView takeAddressTv;//取件地址控件

    @BindView(R.id.mailAddressTv)
    TextView mailAddressTv;//收件地址控件

    /**
     * Holds the most recent computed estimate. initUpOrderData sends it as the estimate amount, so
     * it reflects the last recalculation, by picker, estimate refresh or weight buttons, not a
     * fresh one at submit time.
     */
    double toPrice;//快递预估费

    private ACache mACache;


    /**
     * Shared by the courier picker and the time picker, and each build replaces it. The courier
     * picker's dismiss listener sets it back to null; the time picker sets no such listener.
     */
    private OptionsPickerView pvOptions;//快递选择
    /**
     * Picker rows for the couriers. nearbyPosthouse builds them in the same order as
     * mNearbyPosthouseItems, so a picker index selects the matching entry in both lists.
     */
    private ArrayList<ProvinceBean> estimateOptions1Items = new ArrayList<>();//构建一级标题

    /**
     * Parsed in initData from the JSON stored under key "u"; the order reads its id and head
     * image, and nothing checks it for null.
     */
    private UserInfo userInfo;

    /**
     * Estimated weight in kilograms, also sent as the weight parameter of each estimate request.
     * It starts at 1 and only the popup's plus and minus buttons change it, in steps of 1, never
     * below 1, so it is always a whole number of at least 1.
     */
    private double nowWeight = 1;

    /**
     * Rate row for the chosen courier, set by the courier picker or by a type 2 estimate refresh.
     * The price popup will not open while it is null.
     */
    private EstimateItem nowEstimateItem;
    /**
     * Chosen station and courier, set only when the user confirms a row in the courier picker. It
     * supplies the station, courier and stationmaster ids for the order, and while it is non-null
     * an address change refreshes the shown estimate.
     */
    private nearbyPosthouseItem nowNearbyPosthouseItem;

    /**
     * Filled by estimate() and picked from by index in the courier picker. It is cleared and
     * refilled on each successful estimate call.
     */
    private ArrayList<EstimateItem> mEstimateItems;
    /**
     * Stations with their courier, cleared and refilled by each successful nearbyPosthouse call.
     * The response's top-level userId is copied onto each entry.
     */
    private ArrayList<nearbyPosthouseItem> mNearbyPosthouseItems;

    @BindView(R.id.showWeightAndRuleRy)
    RelativeLayout showWeightAndRuleRy;
    /**
     * Non-null exactly while the weight and rule popup is showing. Its dismiss listener resets it,
     * and the toggle in onViewClicked uses it to choose between closing and opening.
     */
    private PopupWindow showWeigAndRulePopupWindow;

    @BindView(R.id.estimatedCost)
    TextView estimatedCost;//预估费用
    @BindView(R.id.ruleWeight)
    TextView ruleWeight;//按公斤规则计算费用
    @BindView(R.id.ruleWeightTv)
    TextView ruleWeightTv;//提示

    @BindView(R.id.goHomeTime)
    TextView goHomeTime;

    private LabelContentJsonAdapter mLabelContentJsonAdapter;
    /**
     * Value labels fetched for the item dialog. Each fetch replaces the list, and each entry's
     * isChoose flag allows only one selection at a time.
     */
    private ArrayList<LabelContentJson> mLabelContentJsons;
    GoHomeItemAdapter goHomeItemAdapter;
    /**
     * The nine fixed item categories. They are rebuilt each time the dialog opens, which also
     * clears any earlier selection and any renamed last entry.
     */
    ArrayList<GoHomeItem> goHomeItems;
    private Dialog objectInformationDialog;//弹出层需要用到的dialog
    /**
     * Holds the combined item text, category then "、" then label, set by the dialog's confirm
     * button. Ordering requires it to be non-empty and sends it as goods info.
     */
    @BindView(R.id.expmsg)
    TextView expmsg;

    @BindView(R.id.expName)
    TextView expName;

    private ArrayList<String> mTimeP = new ArrayList<>();

    /**
     * Request code for the editor that renames the last item category; dialogPow records which
     * index to rename when that editor returns.
     */
    private int EDITACTIVITY = 5566;
    private int dialogPow;

    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;

    @Override
    protected int initView() {
        return R.layout.takeaway_activity_pickup;
    }

    /**
     * The two lists must exist before any network callback runs, because the callbacks clear and
     * fill them rather than create them.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("上门取件");
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        userInfo = JSON.parseObject(PreferencesUtil.getString("u", true),UserInfo.class);
        mEstimateItems = new ArrayList<>();
        mNearbyPosthouseItems = new ArrayList<>();
        mACache = ACache.get(this);
    }

    /**
     * Receives MessageEvent posts on the main thread. The body is empty, so a post has no effect
     * on this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent messageEvent) {

    }

    @Override
    protected void initEvent() {

    }

    /**
     * Single click router for the screen. The courier branch and the order branch run the same
     * address checks in the same order, so the user is told about the first missing step.
     */
    @OnClick({R.id.expressLy,R.id.addOrder,R.id.timePick,R.id.takeAddressLy,R.id.mailAddressLy,R.id.agress,R.id.sever_text,R.id.showWeightAndRule
    ,R.id.iv_activity_actionbar_left,R.id.LableListTv})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.expressLy://物流快递选择

                if (takeAddress == null){
                    ToastUtil.showShort("请选择取件地址");
                    return;
                }

                if (mailAddress == null){
                    ToastUtil.showShort("请选择寄件地址");
                    return;
                }

                // lngAndLat is a "lng,lat" string. Index 0 goes in as longitude and index 1 as
                // latitude, matching nearbyPosthouse's parameter order and the order's takeLng and
                // takeLat. Type 1 makes the chain end by opening the courier picker.
                String takesawayss[] = takeAddress.getLngAndLat().split(",");
                nearbyPosthouse(takesawayss[0],takesawayss[1],1);
                break;

            case R.id.timePick://时间选择
               initTime();
                break;
            case R.id.takeAddressLy://修改取物地址
                // The current address goes in as JSON and comes back in onActivityResult under the
                // same "address" key.
                Intent TakeAddressIntent = new Intent(this, NewAddStoreAddressActivity.class);
                TakeAddressIntent.putExtra("address",JSON.toJSONString(takeAddress));
                startActivityForResult(TakeAddressIntent,TAKEADDRESS);
                break;
            case R.id.mailAddressLy://修改收物地址
                Intent mailAddressIntent = new Intent(this, NewAddStoreAddressActivity.class);
                mailAddressIntent.putExtra("address",JSON.toJSONString(mailAddress));
                startActivityForResult(mailAddressIntent,MAILADDRESS);

                break;

            case R.id.agress://同意协议

                // A plain toggle between 0 and 1; the icon below always follows the new value.
                if (isAgress == 0){
                    isAgress = 1;
                }else {
                    isAgress = 0;
                }
                agress.setImageResource(isAgress==0?R.drawable.icon_uncheck:R.drawable.icon_check);

                break;
            case R.id.sever_text://查看协议
                startActivity(new Intent(this, WeexWeb3Activity.class)
                        .putExtra("title", "服务协议").putExtra("url", UrlUtil.getBasicUrl4() + "delivery_service_agreement.html"));
                break;
            case R.id.showWeightAndRule:

                // The popup needs a chosen rate, so it silently does nothing until both addresses
                // and a rate exist. A second tap closes an open popup instead of stacking a new
                // one.
                if (takeAddress == null || mailAddress == null || nowEstimateItem == null){
                    return;
                }

                if(showWeigAndRulePopupWindow!= null){
                    showWeigAndRulePopupWindow.dismiss();
                }else {
                    showWeightAndRule();
                }

                break;
            case R.id.addOrder://下单
                // A non-empty time text and a non-empty item text count as completed choices,
                // because only the time picker and the item dialog write those views.
                if (takeAddress == null){
                    ToastUtil.showShort("请选择取件地址");
                    return;
                }

                if (mailAddress == null){
                    ToastUtil.showShort("请选择寄件地址");
                    return;
                }

                if (nowNearbyPosthouseItem == null){
                    ToastUtil.showShort("请选择物流快递");
                    return;
                }

                if (goHomeTime.getText().toString().trim().equals("")){
                    ToastUtil.showShort("请选择上门时间");
                    return;
                }

                if (expmsg.getText().toString().trim().equals("")){
                    ToastUtil.showShort("请选择物品信息");
                    return;
                }

                if (isAgress == 0){
                    ToastUtil.showShort("请勾选服务协议");
                    return;
                }

                initUpOrderData();

                break;
            case R.id.iv_activity_actionbar_left://返回
                finish();
                break;
            case R.id.LableListTv://获取物品标签
                // Fetches labels of type "5". The item dialog opens only after they arrive,
                // because its second grid is built from them.
                queryTakeoutLableList("5");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled; a cancelled editor leaves the earlier address and
        // courier state untouched.
        if (resultCode == Activity.RESULT_OK){

            if (requestCode == TAKEADDRESS){
                takeAddress = JSON.parseObject(data.getStringExtra("address"),Address.class);
                takeAddressTv.setText(takeAddress.getAreaInfo() + takeAddress.getDoorInformation());

                // A new pick-up point can change the nearby stations, so the lists are fetched
                // again. Type 2 is used when a courier is already chosen, so its shown price is
                // refreshed; otherwise type 3 only refreshes the lists.
                if (nowNearbyPosthouseItem != null){
                    String takesawayss[] = takeAddress.getLngAndLat().split(",");
                    nearbyPosthouse(takesawayss[0],takesawayss[1],2);
                }else {
                    String takesawayss[] = takeAddress.getLngAndLat().split(",");
                    nearbyPosthouse(takesawayss[0],takesawayss[1],3);
                }
            }

            if (requestCode == MAILADDRESS){
                mailAddress = JSON.parseObject(data.getStringExtra("address"),Address.class);
                mailAddressTv.setText(mailAddress.getAreaInfo() + mailAddress.getDoorInformation());
                // Stations depend only on the pick-up point, so a new delivery address just
                // re-runs the estimate. takeAddress is set here, because a courier can only be
                // chosen after both addresses passed the checks in onViewClicked.
                if (nowNearbyPosthouseItem != null){
                    estimate(takeAddress.getAreaName(),mailAddress.getAreaName(),StringUtil.doubleToAccuracy(nowWeight),2);
                }
            }

            // dialogPow is set, to 8, only just before this editor opens, so the returned text
            // renames the "其他" entry in the dialog's list, which the adapter then redraws.
            if (requestCode == EDITACTIVITY){
                goHomeItems.get(dialogPow).setName(data.getStringExtra("editData"));
                goHomeItemAdapter.notifyDataSetChanged();
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获取预估费
     * @param startPlace        起始地名称
     * @param endPlace          目的地名称
     * @param weight            重量
     * @param type              用于辨认是干什么的。  1：只是获取预估费，拉起个选择框。2：获取当前快递公司的预估费
     */
    private void estimate(String startPlace, String endPlace, String weight,int type){
        // Tagged with the activity. The callback runs later and reads the activity's fields as
        // they are at that time.
        PostRequest<JSONObject> postRequest = OkGo.<JSONObject>post(UrlUtil.estimate()).tag(this);
        postRequest.params("startPlace",startPlace);
        postRequest.params("endPlace",endPlace);
        postRequest.params("weight",weight);
        postRequest.execute(new JsonObjectCallback(this) {

            @Override
            public void onSuccess(Response<JSONObject> response) {
                try {
                    JSONObject jsonObject = response.body();
                    Logger.d(jsonObject);
                    if (jsonObject.getInteger("code") == 200){
                        // The payload is nested: the outer data field holds an object, and that
                        // object's own data field holds the array of rate rows.
                        jsonObject = JSON.parseObject(jsonObject.getString("data"));

                        JSONArray jsonArray = JSONArray.parseArray(jsonObject.getString("data"));

                        // The list is cleared only after a 200 reply has parsed this far, so a
                        // failed call keeps the earlier rates.
                        mEstimateItems.clear();
                        for (Object object: jsonArray){
                            EstimateItem mEstimateItem = JSON.parseObject(object.toString(),EstimateItem.class);
                            mEstimateItems.add(mEstimateItem);
                        }
                        // Type 1 builds a fresh picker from estimateOptions1Items, which
                        // nearbyPosthouse filled just before calling here. Type 3 matches neither
                        // branch and stops after refreshing the rates.
                        if (type == 1){
                            initOptionPicker();
                            pvOptions.show();
                        }
                        if (type == 2){
                            // If no rate rows came back, rateIndexFor returns 0, which is not
                            // below a size of 0, so the earlier nowEstimateItem is kept.
                            int isNear = rateIndexFor(nowNearbyPosthouseItem.getExpressName());
                            if (isNear < mEstimateItems.size()) nowEstimateItem = mEstimateItems.get(isNear);

                            // Worked example: nowWeight 3, rate weight 1, overprice 5 and
                            // firstPrice 10 give firstP 2 and toPrice 5×2 + 10 + 2 = 22. A rate
                            // weight of 0 makes this floating-point division give infinity or NaN,
                            // which the next line replaces with 0, leaving only firstPrice plus 2.
                            double firstP = (nowWeight-1)/nowEstimateItem.getWeight();

                            if (nowEstimateItem.getWeight() == 0) firstP = 0;

                            toPrice = (nowEstimateItem.getOverprice()*firstP+nowEstimateItem.getFirstPrice()) + 2;

                            // A price that is not a number shows the placeholder texts and hides
                            // the hint instead of a value.
                            if (!Double.isNaN(toPrice)){
                                expName.setText(nowNearbyPosthouseItem.getExpressName());
                                estimatedCost.setTextColor(Color.parseColor("#AF31AF"));
                                estimatedCost.setText("￥" + StringUtil.doubleToAccuracy(toPrice));
                                ruleWeight.setText("按"+nowWeight+"公斤内物品估算 | ");
                                ruleWeightTv.setVisibility(View.VISIBLE);
                            }else {
                                estimatedCost.setText("暂无预估费用");
                                estimatedCost.setTextColor(Color.parseColor("#333333"));
                                ruleWeight.setText("根据收寄件地址估算费用");
                                ruleWeightTv.setVisibility(View.INVISIBLE);
                            }
                        }
                    }else { new TipDialog(PickUpActivity.this,jsonObject.getString("message")).show();}

                    // Empties the parsed map after use; the values read from it were already
                    // copied into EstimateItem objects.
                    jsonObject.clear();
                }catch (Exception e){
                    ToastUtil.showShort("数据解析异常");
                }
            }

            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }
        });
    }

    /**
     * 获取附近驿站快递列表
     * type == 1：上门取件，拉起选择框
     * type == 2: 更改取件地址，已选择快递
     * type == 3: 更改取件地址，未选择快递
     */
    private void nearbyPosthouse(String lng, String lat,int type){
        // Returns nothing directly. On success it rebuilds both courier lists and, if any station
        // came back, chains to estimate with the same type, so the final screen update happens
        // there.
        PostRequest<JSONObject> postRequest = OkGo.<JSONObject>post(UrlUtil.nearbyPosthouse()).tag(this);
        postRequest.params("lng",lng);//取件地址经度
        postRequest.params("lat",lat);//取件地址纬度

        postRequest.execute(new JsonObjectCallback(this) {

            @Override
            public void onSuccess(Response<JSONObject> response) {
                // Exceptions from parsing or from the chained call are caught and dropped without
                // any message, unlike in estimate, which shows a toast.
                try {
                    JSONObject jsonObject = response.body();
                    Logger.d(jsonObject);
                    if (jsonObject.getInteger("code") == 200){
                        // data holds an object with the station array under "list" and a userId
                        // next to it.
                        jsonObject = JSON.parseObject(jsonObject.getString("data"));
                        mNearbyPosthouseItems.clear();
                        JSONArray jsonArray = JSONArray.parseArray(jsonObject.getString("list"));
                        for (Object object: jsonArray){
                            nearbyPosthouseItem mnearbyPosthouseItem = JSON.parseObject(object.toString(),nearbyPosthouseItem.class);
                            // The order needs this value as the stationmaster id, and it is only
                            // available at the response's top level.
                            mnearbyPosthouseItem.setUserId(jsonObject.getString("userId"));//提交订单的时候需要使用
                            mNearbyPosthouseItems.add(mnearbyPosthouseItem);
                        }

                        // Rebuilt in the same order as the stations, so picker row i shows the
                        // courier name of station i and carries that station's posthouse id.
                        estimateOptions1Items.clear();

                        for (int i=0;i<mNearbyPosthouseItems.size();i++){
                            ProvinceBean mProvinceBean = new ProvinceBean();
                            mProvinceBean.setId(mNearbyPosthouseItems.get(i).getPosthouseId());
                            mProvinceBean.setName(mNearbyPosthouseItems.get(i).getExpressName());
                            estimateOptions1Items.add(mProvinceBean);
                        }

                        // The estimate call reads the area names of both addresses and sends
                        // nowWeight after formatting it with StringUtil.doubleToAccuracy.
                        if (mNearbyPosthouseItems.size() >=1 ){

                            estimate(takeAddress.getAreaName(),mailAddress.getAreaName(),StringUtil.doubleToAccuracy(nowWeight),type);

                        }else {
                            // With no stations, the price display goes back to its placeholder and
                            // the courier name is cleared. nowNearbyPosthouseItem and
                            // nowEstimateItem keep their earlier values.
                            ToastUtil.showShort("抱歉，该地区附近驿站暂无支持快递公司");
                            estimatedCost.setText("暂无预估费用");
                            estimatedCost.setTextColor(Color.parseColor("#333333"));
                            ruleWeight.setText("根据收寄件地址估算费用");
                            expName.setText("");
                            ruleWeightTv.setVisibility(View.INVISIBLE);
                        }

                    }else { new TipDialog(PickUpActivity.this,jsonObject.getString("message")).show();
                        // A non-200 reply shows the server message and resets the same display
                        // fields as the no-station case.
                        estimatedCost.setText("暂无预估费用");
                        estimatedCost.setTextColor(Color.parseColor("#333333"));
                        ruleWeight.setText("根据收寄件地址估算费用");
                        expName.setText("");
                        ruleWeightTv.setVisibility(View.INVISIBLE);
                    }

                    jsonObject.clear();
                }catch (Exception e){
                }
            }

            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }
        });
    }

    /**
     * 获取物品标签列表
     * @param labelType 标签类型
     */
    private void queryTakeoutLableList(String labelType){
        // A GET request. On a 200 reply only the first element of the data array is used, and that
        // element's labelContentJson field holds the label array.
        GetRequest<JSONObject> getRequest = OkGo.<JSONObject>get(UrlUtil.queryTakeoutLableList()).tag(this);
        getRequest.params("labelType",labelType);
        getRequest.execute(new JsonObjectCallback(this) {

            @Override
            public void onSuccess(Response<JSONObject> response) {
                try {
                    JSONObject jsonObject = response.body();
                    Logger.d(jsonObject);
                    if (jsonObject.getInteger("code") == 200){
                        jsonObject = (JSONObject) JSONArray.parseArray(jsonObject.getString("data")).get(0);

                        // A new list on each fetch, so the dialog's label grid and its selection
                        // start fresh every time it opens.
                        mLabelContentJsons = new ArrayList<>();

                        JSONArray jsonArray = JSONArray.parseArray(jsonObject.getString("labelContentJson"));

                        for (Object object: jsonArray){
                            LabelContentJson labelContentJson = JSON.parseObject(object.toString(),LabelContentJson.class);
                            mLabelContentJsons.add(labelContentJson);
                        }

                        // The dialog is built only after parsing, because its label adapter is
                        // created from mLabelContentJsons.
                        showObjectInformationDialog();

                    }else { new TipDialog(PickUpActivity.this,jsonObject.getString("message")).show();}

                    jsonObject.clear();
                }catch (Exception e){
                    ToastUtil.showShort("数据解析异常");
                }
            }

            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }
        });
    }


    /**
     * The index in mEstimateItems of the rate used for a courier.
     */
    private int rateIndexFor(String expressName){
        //如果有顺丰快递，默认按照顺丰的价格来计算

        int isNear = 0;

        // First pass: the last row whose company is "顺丰速运" becomes the fallback. With no such row
        // the fallback is 0, which is also what an empty list returns.
        for (int i=0;i<mEstimateItems.size();i++){
            if (mEstimateItems.get(i).getCompanyName().equals("顺丰速运")){
                isNear = i;
            }
        }

        // Second pass: the last row whose company equals the courier name and whose first price is
        // positive overrides the fallback. Example: with rows A, 顺丰速运, B, courier B with first
        // price 0 gives 1, and courier B with first price 8 gives 2.
        for (int i=0;i<mEstimateItems.size();i++){
            if (expressName.equals(mEstimateItems.get(i).getCompanyName()) && mEstimateItems.get(i).getFirstPrice() > 0){
                isNear = i;
            }
        }
        return isNear;
    }

    /**
     * 快递公司
     */
    private void initOptionPicker(){
        // Builds a one-level picker over estimateOptions1Items. estimate with type 1 calls this
        // and shows the picker straight away.
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                // options1 indexes mNearbyPosthouseItems and estimateOptions1Items alike, since
                // both are built in the same order. The rate row is then found by courier name,
                // not by position.
                int isNear = rateIndexFor(mNearbyPosthouseItems.get(options1).getExpressName());

                // The courier is recorded before the price is worked out, so it stays chosen even
                // if the price step throws.
                nowNearbyPosthouseItem = mNearbyPosthouseItems.get(options1);

                // If mEstimateItems is empty, get(0) throws and the catch shows the no-estimate
                // toast; nowEstimateItem then keeps its earlier value.
                try {
                    double firstP = (nowWeight-1)/mEstimateItems.get(isNear).getWeight();

                    if (mEstimateItems.get(isNear).getWeight() == 0) firstP = 0;

                    toPrice = (mEstimateItems.get(isNear).getOverprice()*firstP+mEstimateItems.get(isNear).getFirstPrice()) + 2;

                    expName.setText(estimateOptions1Items.get(options1).getName() );

                    if (!Double.isNaN(toPrice)){
                        estimatedCost.setTextColor(Color.parseColor("#AF31AF"));
                        estimatedCost.setText("￥" + StringUtil.doubleToAccuracy(toPrice));
                        ruleWeight.setText("按"+nowWeight+"公斤内物品估算 | ");
                        ruleWeightTv.setVisibility(View.VISIBLE);
                        // Recorded only when the price is a number; otherwise the earlier rate
                        // row, if any, stays in place.
                        nowEstimateItem = mEstimateItems.get(isNear);//记录当前的快递公司预估信息
                    }else {
                        estimatedCost.setText("暂无预估费用");
                        estimatedCost.setTextColor(Color.parseColor("#333333"));
                        ruleWeight.setText("根据收寄件地址估算费用");
                        ruleWeightTv.setVisibility(View.INVISIBLE);
                    }
                }catch (Exception e){
                    ToastUtil.showLong("暂无预估费用");
                }
            }
        })

                .setTitleText("快递选择")
                .setSubCalSize(14)//确定和取消文字大小
                .setTitleSize(14)//标题文字大小
                .setTitleColor(getResources().getColor(R.color.color_AF31AF))//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.color_AF31AF))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color_AF31AF))//取消按钮文字颜色
                .setTitleBgColor(0xFFF2F2F2)//标题背景颜色
                .setContentTextSize(18)//滚轮文字大小
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLabels("","","")
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })
                .build();

        // Only the first level is set, so options2 and options3 are unused in the select listener.
        pvOptions.setPicker(estimateOptions1Items);//一级选择器

        // Clearing the field on dismiss means each courier tap builds a new picker from the
        // freshest lists.
        pvOptions.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                pvOptions = null;
            }
        });
    }

    /////////////////////////////////////////////////下单///////////////////////////////////////////////////////////////

    private void initUpOrderData(){
        // Assumes the caller's checks passed. Both addresses, the chosen station and userInfo are
        // read without guards.
        UpExpressOrder mUpExpressOrder = new UpExpressOrder();
        mUpExpressOrder.setUserId(userInfo.getId()+"");
        // This is the response's userId that nearbyPosthouse copied onto every station item.
        mUpExpressOrder.setStationmasterId(nowNearbyPosthouseItem.getUserId());//站长id
        mUpExpressOrder.setPosthouseId(nowNearbyPosthouseItem.getPosthouseId());//驿站id

        //取件地址json
        UpOrderAddress takeAddressJson = new UpOrderAddress();
        // Area name, area info and door information are joined with no separator into one address
        // line.
        takeAddressJson.setAddress(takeAddress.getAreaName() + takeAddress.getAreaInfo() + takeAddress.getDoorInformation());
        takeAddressJson.setHeadUrl(userInfo.getHeadimg());
        takeAddressJson.setMobile(takeAddress.getMobile());
        takeAddressJson.setUserName(takeAddress.getTrueName());
        mUpExpressOrder.setTakeAddressJson(takeAddressJson);

        try {
            // Split the same way as for the station request. If the string has no comma, reading
            // index 1 throws first, so neither lat nor lng is set and the order still goes out.
            String lngAndLat[] = takeAddress.getLngAndLat().split(",");
            mUpExpressOrder.setTakeLat(lngAndLat[1]);
            mUpExpressOrder.setTakeLng(lngAndLat[0]);
        }catch (Exception e){

        }

        //收件地址json
        UpOrderAddress mailAddressJson = new UpOrderAddress();
        mailAddressJson.setAddress(mailAddress.getAreaName() + mailAddress.getAreaInfo() + mailAddress.getDoorInformation());
        // The delivery address entry takes the courier's image URL where the pick-up entry takes
        // the user's head image.
        mailAddressJson.setHeadUrl(nowNearbyPosthouseItem.getExpressImageUrl());
        mailAddressJson.setMobile(mailAddress.getMobile());
        mailAddressJson.setUserName(mailAddress.getTrueName());
        mUpExpressOrder.setMailAddressJson(mailAddressJson);

        mUpExpressOrder.setGoodsInfo(expmsg.getText().toString().trim());//物品信息

        mUpExpressOrder.setGoodsEstimeateWeight(nowWeight);//预估公斤

        mUpExpressOrder.setExpressId(nowNearbyPosthouseItem.getExpressId());//快递公司id

        mUpExpressOrder.setExpressName(nowNearbyPosthouseItem.getExpressName());//快递公司名称

        //“2小时上门”不传取件时间
        if (!goHomeTime.getText().toString().trim().equals("2小时上门")){
            // The literal "2小时上门" from the time picker is left out, so such an order carries no
            // time slot. Any other text is a yyyy-MM-dd date from getmoutianMD followed by the
            // start time of the slot.
            mUpExpressOrder.setTakeTimeSlot(goHomeTime.getText().toString().trim());//取件时间
        }

        // Sends the last computed toPrice; nothing recalculates it here.
        mUpExpressOrder.setEstimateAmount(toPrice);//预估费用

        mUpExpressOrder.setExpressServiceHotline(nowNearbyPosthouseItem.getServiceHotline());//快递公司电话

        try {
            // The order is serialised with fastjson and rewrapped as an org.json object, the type
            // this upJson call takes. The reply's data string is passed unchanged to AddOrder.
            PostRequest<JSONObject> postRequest = OkGo.<JSONObject>post(UrlUtil.aesEncryption()).tag(this);//订单加密字符串
            postRequest.upJson(new org.json.JSONObject(JSON.toJSONString(mUpExpressOrder).toString()));

            postRequest.execute(new JsonObjectCallback(this) {

                @Override
                public void onSuccess(Response<JSONObject> response) {
                    try {
                        JSONObject jsonObject = response.body();
                        // A 200 reply with a missing or null data field does nothing, and the user
                        // gets no message.
                        if (jsonObject.containsKey("code") && jsonObject.getInteger("code") == 200) {

                            if (jsonObject.containsKey("data") && jsonObject.getString("data") != null){
                                String data = jsonObject.getString("data");
                                AddOrder(data);

                            }
                        } else new TipDialog(PickUpActivity.this, jsonObject.getString("message")).show();
                    } catch (Exception e) {ToastUtil.showShort("网络错误");
                    }
                }

                @Override
                public void onError(Response<JSONObject> response) {
                    super.onError(response);
                }
            });
        }catch (Exception e){

        }
    }

    /**
     * Second step of submitting: posts the string from the encryption step as the form field
     * "data". On success the reply's data is the order number handed to the detail screen, and
     * this activity finishes so it leaves the back stack.
     */
    private void AddOrder(String data){
        try {
            PostRequest<JSONObject> postRequest = OkGo.<JSONObject>post(UrlUtil.addPosthouseOrder()).tag(this);//下订单
            postRequest.params("data",data);
            postRequest.execute(new JsonObjectCallback(this) {

                @Override
                public void onSuccess(Response<JSONObject> response) {
                    try {
                        JSONObject jsonObject = response.body();
                        Log.e("测试数据123", jsonObject.toString());
                        if (jsonObject.containsKey("code") && jsonObject.getInteger("code") == 200) {

                            if (jsonObject.containsKey("data") && jsonObject.getString("data") != null){
                                String data = jsonObject.getString("data");

                                startActivity(new Intent(PickUpActivity.this,NewExpressOrderDetailActivity.class).putExtra("orderNo",data));
                                PickUpActivity.this.finish();

                            }
                        } else new TipDialog(PickUpActivity.this, jsonObject.getString("message")).show();
                    } catch (Exception e) {ToastUtil.showShort("网络错误");
                    }
                }

                @Override
                public void onError(Response<JSONObject> response) {
                    super.onError(response);
                }
            });
        }catch (Exception e){

        }
    }

    /////////////////////////////////////////////////下单///////////////////////////////////////////////////////////////

    /**
     * 获取从今天起往后第i天的日期 yyyy-MM-dd 格式
     * @param i 往后推几天
     * @return
     */
    public static String getmoutianMD(int i) {
        // Adds i days to the current time in the default time zone and formats the result as
        // yyyy-MM-dd. Adding to the day field carries over month and year ends, and i of 0, 1 and
        // 2 give today, tomorrow and the day after.
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal_1 = new GregorianCalendar();// 获取当前日期
        cal_1.setTime(date);

        String before = "";
        try {
            cal_1.add(Calendar.DAY_OF_MONTH, i);
            Date newDate = cal_1.getTime();
            before = format.format(newDate);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return before;
    }


    /**
     * 取件时间选项表
     */
    private void initTime(){
        // The local hour of day, 0 to 23, decides which days and slots are offered.
        int time = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);//当前时间的小时数

        ArrayList<ProvinceBean> timeItems = new ArrayList<>();//一级选择器
        ArrayList<ArrayList<String>> options2Items = new ArrayList<>();//二级选择器

        // Today is offered only before 17:00; at 17 or later the picker starts with tomorrow.
        if (time < 17){
            ProvinceBean ProvinceBean3w = new ProvinceBean();
            ProvinceBean3w.setId("0");
            ProvinceBean3w.setName("今天");
            timeItems.add(ProvinceBean3w);
        }

        ProvinceBean ProvinceBean4w = new ProvinceBean();
        ProvinceBean4w.setId("1");
        ProvinceBean4w.setName("明天");

        ProvinceBean ProvinceBean5w = new ProvinceBean();
        ProvinceBean5w.setId("2");
        ProvinceBean5w.setName("后天");

        timeItems.add(ProvinceBean4w);
        timeItems.add(ProvinceBean5w);

        ArrayList<String> options2Items_01;//第一组数据
        ArrayList<String> options2Items_02;//第二组数据
        ArrayList<String> options2Items_03;//第三组数据

        // Today's slots skip those already started. Before 9 all five two-hour slots appear;
        // otherwise "2小时上门" comes first, then the slots starting at the first odd hour after the
        // current hour. Example: at 12 the list is 2小时上门, 13:00-15:00, 15:00-17:00, 17:00-19:00.
        if (time < 17) {
            options2Items_01 = new ArrayList<>();
            if (time < 9) {
                // Today's first slot is written with a leading zero, 09:00-11:00, and the today
                // branch of the listener matches that exact text.
                options2Items_01.add("09:00-11:00");
                options2Items_01.add("11:00-13:00");
                options2Items_01.add("13:00-15:00");
                options2Items_01.add("15:00-17:00");
                options2Items_01.add("17:00-19:00");
            }
            if (time < 11 && time >= 9){
                options2Items_01.add("2小时上门");
                options2Items_01.add("11:00-13:00");
                options2Items_01.add("13:00-15:00");
                options2Items_01.add("15:00-17:00");
                options2Items_01.add("17:00-19:00");
            }
            if (time < 13 && time >= 11){
                options2Items_01.add("2小时上门");
                options2Items_01.add("13:00-15:00");
                options2Items_01.add("15:00-17:00");
                options2Items_01.add("17:00-19:00");
            }
            if (time < 15 && time >= 13){
                options2Items_01.add("2小时上门");
                options2Items_01.add("15:00-17:00");
                options2Items_01.add("17:00-19:00");
            }
            if (time < 17 && time >= 15){
                options2Items_01.add("2小时上门");
                options2Items_01.add("17:00-19:00");
            }
            // options2Items stays parallel to timeItems: today's list is added only when today's
            // row was, so one picker index selects matching entries in both.
            options2Items.add(options2Items_01);
        }

        options2Items_02 = new ArrayList<>();
        // Tomorrow's list and the day after's list start with 9:00-11:00 without a leading zero,
        // and their listener branches match this text.
        options2Items_02.add("9:00-11:00");
        options2Items_02.add("11:00-13:00");
        options2Items_02.add("13:00-15:00");
        options2Items_02.add("15:00-17:00");
        options2Items_02.add("17:00-19:00");


        options2Items_03 = new ArrayList<>();
        options2Items_03.add("9:00-11:00");
        options2Items_03.add("11:00-13:00");
        options2Items_03.add("13:00-15:00");
        options2Items_03.add("15:00-17:00");
        options2Items_03.add("17:00-19:00");


        options2Items.add(options2Items_02);
        options2Items.add(options2Items_03);

        //条件选择器
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                String dataString = "";//最后的时间显示

                // The row id, not the row position, picks the day offset, so rows keep their
                // meaning whether or not today is listed. Each slot becomes the date plus its
                // start time, for example tomorrow's 13:00-15:00 gives tomorrow's date followed by
                // " 13:00". A text that matches no branch leaves dataString empty.
                if (timeItems.get(options1).getId().equals("0")) {

                    if (options2Items.get(options1).get(options2).equals("2小时上门"))
                        dataString = "2小时上门";

                    if (options2Items.get(options1).get(options2).equals("09:00-11:00"))
                        dataString = getmoutianMD(0)+" 09:00";

                    if (options2Items.get(options1).get(options2).equals("11:00-13:00"))
                        dataString = getmoutianMD(0)+" 11:00";

                    if (options2Items.get(options1).get(options2).equals("13:00-15:00"))
                        dataString = getmoutianMD(0)+" 13:00";

                    if (options2Items.get(options1).get(options2).equals("15:00-17:00"))
                        dataString =getmoutianMD(0)+" 15:00";

                    if (options2Items.get(options1).get(options2).equals("17:00-19:00"))
                        dataString = getmoutianMD(0)+" 17:00";
                }

                if (timeItems.get(options1).getId().equals("1")) {

                    if (options2Items.get(options1).get(options2).equals("9:00-11:00"))
                        dataString =getmoutianMD(1)+" 09:00";

                    if (options2Items.get(options1).get(options2).equals("11:00-13:00"))
                        dataString =getmoutianMD(1)+" 11:00";

                    if (options2Items.get(options1).get(options2).equals("13:00-15:00"))
                        dataString = getmoutianMD(1)+" 13:00";

                    if (options2Items.get(options1).get(options2).equals("15:00-17:00"))
                        dataString =getmoutianMD(1)+" 15:00";

                    if (options2Items.get(options1).get(options2).equals("17:00-19:00"))
                        dataString =getmoutianMD(1)+ " 17:00";
                }

                if (timeItems.get(options1).getId().equals("2")) {


                    if (options2Items.get(options1).get(options2).equals("9:00-11:00"))
                        dataString =getmoutianMD(2)+" 09:00";

                    if (options2Items.get(options1).get(options2).equals("11:00-13:00"))
                        dataString =getmoutianMD(2)+" 11:00";

                    if (options2Items.get(options1).get(options2).equals("13:00-15:00"))
                        dataString = getmoutianMD(2)+" 13:00";

                    if (options2Items.get(options1).get(options2).equals("15:00-17:00"))
                        dataString = getmoutianMD(2)+" 15:00";

                    if (options2Items.get(options1).get(options2).equals("17:00-19:00"))
                        dataString = getmoutianMD(2)+" 17:00";
                }

                // An empty result leaves the time blank, which the order checks then reject.
                goHomeTime.setText(dataString);
            }
        })

                .setTitleText("上门时间")
                .setSubCalSize(14)//确定和取消文字大小
                .setTitleSize(14)//标题文字大小
                .setTitleColor(getResources().getColor(R.color.color_AF31AF))//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.color_AF31AF))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color_AF31AF))//取消按钮文字颜色
                .setTitleBgColor(0xFFF2F2F2)//标题背景颜色
                .setContentTextSize(18)//滚轮文字大小
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLabels("","","")//设置选择的单位
                .setOutSideColor(0x0F000000) //设置外部遮罩颜色
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })
                .build();

        // Two-level picker: the first level selects the day and the second selects that day's slot
        // list.
        pvOptions.setPicker(timeItems, options2Items);//二级选择器

        pvOptions.show();
    }

    private void showObjectInformationDialog(){//底部弹出层
        // Creates a new bottom dialog on every call; queryTakeoutLableList calls it after each
        // label fetch.
        objectInformationDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.takeaway_dialog_show_object_information, null,false);
        AutoUtils.auto(contentView);
        ButterKnife.bind(contentView);

        objectInformationDialog.setContentView(contentView);
        objectInformationDialog.setCanceledOnTouchOutside(true);

        RecyclerView goodTypeList = ButterKnife.findById(contentView,R.id.goodTypeList);
        RecyclerView labelContentList = ButterKnife.findById(contentView,R.id.labelContentList);

        TextView yesObj = ButterKnife.findById(contentView,R.id.yesObj);//确定

        Log.e("测试1",mLabelContentJsons.size()+"");

        // The label grid shows the fetched labels three to a row, using the same item layout as
        // the category grid.
        mLabelContentJsonAdapter = new LabelContentJsonAdapter(R.layout.takeaway_layout_gohomeitems,mLabelContentJsons);//物品信息
        labelContentList.setLayoutManager(new GridLayoutManager(this, 3));//三列网格
        labelContentList.setAdapter(mLabelContentJsonAdapter);

        goHomeItems = new ArrayList<>();
        goHomeItems.add(new GoHomeItem("餐饮",0));
        goHomeItems.add(new GoHomeItem("文件",0));
        goHomeItems.add(new GoHomeItem("生鲜",0));
        goHomeItems.add(new GoHomeItem("蛋糕",0));
        goHomeItems.add(new GoHomeItem("鲜花",0));
        goHomeItems.add(new GoHomeItem("钥匙",0));
        goHomeItems.add(new GoHomeItem("数码",0));
        goHomeItems.add(new GoHomeItem("服饰",0));
        goHomeItems.add(new GoHomeItem("其他",0));

        goHomeItemAdapter = new GoHomeItemAdapter(R.layout.takeaway_layout_gohomeitems,goHomeItems);//物品类型
        goodTypeList.setLayoutManager(new GridLayoutManager(this, 3));//三列网格
        goodTypeList.setAdapter(goHomeItemAdapter);
        // Full screen width and bottom gravity place the dialog as a bottom sheet. The activity
        // window is dimmed to 0.5 while it shows and set back to 1 on dismiss.
        Window dialogWindow = objectInformationDialog.getWindow();
        Display display = this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = display.getWidth();
        dialogWindow.setAttributes(params);
        objectInformationDialog.getWindow().setGravity(Gravity.BOTTOM);
        objectInformationDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        backgroundAlpha(PickUpActivity.this, 0.5f);
        objectInformationDialog.show();
        objectInformationDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                backgroundAlpha(PickUpActivity.this, 1f);
            }
        });

        // Single choice: every category is unselected, then only the tapped one is selected.
        goHomeItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                for (int j=0;j<goHomeItems.size();j++){
                    goHomeItems.get(j).setIsChoose(0);
                }
                goHomeItems.get(i).setIsChoose(1);
                goHomeItemAdapter.notifyDataSetChanged();

                //“其他”需要手动编辑名称
                if (i == 8 ){
                    // Index 8 is the last entry, "其他". Its editor's result renames that entry in
                    // onActivityResult, so the order of the fixed list matters.
                    dialogPow = i;
                    startActivityForResult(new Intent(PickUpActivity.this,PickUpEditActivity.class),EDITACTIVITY);

                }
            }
        });

        mLabelContentJsonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The labels use the same single choice rule as the categories.
                for (int j=0;j<mLabelContentJsons.size();j++){
                    mLabelContentJsons.get(j).setIsChoose(0);
                }
                mLabelContentJsons.get(i).setIsChoose(1);
                mLabelContentJsonAdapter.notifyDataSetChanged();
            }
        });

        yesObj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The last selected category and the last selected label are taken; single choice
                // leaves at most one of each. The dialog stays open until both have been chosen.
                int isgoHomeItems = 0;
                String goHomeItemsStr = "";

                for (int i=0;i<goHomeItems.size();i++){
                    if (goHomeItems.get(i).getIsChoose() == 1){//选择了其中一个
                        isgoHomeItems = 1;
                        goHomeItemsStr = goHomeItems.get(i).getName();
                    }
                }

                if (isgoHomeItems == 0){
                    ToastUtil.showShort("请选择物品类型");
                }else {
                    String ismLabelContentJsonsstr  = "";

                    for (int i=0;i<mLabelContentJsons.size();i++){
                        if (mLabelContentJsons.get(i).getIsChoose() == 1){//选择了其中一个
                            ismLabelContentJsonsstr  = mLabelContentJsons.get(i).getName();
                        }
                    }

                    if (ismLabelContentJsonsstr.equals("")){
                        ToastUtil.showShort("请选择物品价值");
                    }else {
                        // For example, category 文件 with a chosen label gives 文件、 followed by that
                        // label's name.
                        expmsg.setText(goHomeItemsStr+"、"+ismLabelContentJsonsstr );
                        objectInformationDialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Sets the alpha of the whole activity window, from 0.0 to 1.0, and adds the dim-behind flag.
     * The item dialog calls it with 0.5 on opening and with 1 on dismiss.
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    /**
     * 公斤与费用规则弹出层
     */
    private void showWeightAndRule(){
        // Called only once both addresses and nowEstimateItem are set, as checked in
        // onViewClicked. Builds the popup, works out the price again for the current weight and
        // wires the buttons, which update both the popup and the main screen's price views.
        View view = LayoutInflater.from(this).inflate(R.layout.takeaway_layout_weightandrule,null,false);
        //第一个参数是要显示的View，第二个参数是PopupWindow的宽，第三个是PopupWindow的高
        showWeigAndRulePopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,false);
        showWeigAndRulePopupWindow.setBackgroundDrawable(new BitmapDrawable());

        View outSizeBg = view.findViewById(R.id.outSizeBg);
        RelativeLayout showWeightAndRule = view.findViewById(R.id.showWeightAndRule);
        TextView AreaName = view.findViewById(R.id.AreaName);//地区名称
        TextView takeAddressContent = view.findViewById(R.id.takeAddressContent);//计费规则
        TextView estimatedCost1 = view.findViewById(R.id.estimatedCost);//预估费用
        TextView ruleWeight1 = view.findViewById(R.id.ruleWeight);//提示
        TextView ruleWeightTv1 = view.findViewById(R.id.ruleWeightTv);//提示

        TextView firstPrice = view.findViewById(R.id.firstPrice);//首重单价
        TextView continuousWeight = view.findViewById(R.id.continuousWeight);//续重单价
        TextView weightAdd = view.findViewById(R.id.weightAdd);//增加公斤数
        TextView tvwWeight = view.findViewById(R.id.tvwWeight);//选择的公斤数
        TextView weightSub = view.findViewById(R.id.weightSub);//减去去公斤数
        TextView addOrder = view.findViewById(R.id.addOrder);//下单

        ImageView closeImage = view.findViewById(R.id.closeImage);//关闭弹出层

        // Commas in the area name are shown as dashes.
        AreaName.setText(takeAddress.getAreaName().replace("," ,"-"));

        // The rule text shows the first weight, the first price plus 2, and the overprice per rate
        // weight; the added 2 matches the price formula.
        takeAddressContent.setText(nowEstimateItem.getFirstWeight()+"公斤内"+(nowEstimateItem.getFirstPrice()+2)+"元，续重"+ nowEstimateItem.getOverprice()+"元/"+nowEstimateItem.getWeight()+"公斤");

        // Same formula as in estimate; a rate weight of 0 again falls back to a firstP of 0.
        double firstP = (nowWeight-1)/nowEstimateItem.getWeight();

        if (nowEstimateItem.getWeight() == 0) firstP = 0;

        toPrice = (nowEstimateItem.getOverprice()*firstP+nowEstimateItem.getFirstPrice()) + 2;

        if (!Double.isNaN(toPrice)){
            estimatedCost.setTextColor(Color.parseColor("#AF31AF"));
            estimatedCost.setText("￥" + StringUtil.doubleToAccuracy(toPrice));
            ruleWeight.setText("按"+nowWeight+"公斤内物品估算 | ");
            ruleWeightTv.setVisibility(View.VISIBLE);
            estimatedCost1.setTextColor(Color.parseColor("#AF31AF"));
            estimatedCost1.setText("￥" + StringUtil.doubleToAccuracy(toPrice));
            ruleWeight1.setText("按"+nowWeight+"公斤内物品估算 | ");
            ruleWeightTv1.setVisibility(View.VISIBLE);
        }else {
            estimatedCost.setText("暂无预估费用");
            estimatedCost.setTextColor(Color.parseColor("#333333"));
            ruleWeight.setText("根据收寄件地址估算费用");
            ruleWeightTv.setVisibility(View.INVISIBLE);
            estimatedCost1.setText("暂无预估费用");
            estimatedCost1.setTextColor(Color.parseColor("#333333"));
            ruleWeight1.setText("根据收寄件地址估算费用");
            ruleWeightTv1.setVisibility(View.INVISIBLE);
        }

        firstPrice.setText((nowEstimateItem.getFirstPrice()+2)+"元");

        // Shows only the continuation part, overprice times firstP, which is 0 at a weight of 1.
        continuousWeight.setText((nowEstimateItem.getOverprice()*firstP)+"元");

        // measure(0,0) passes UNSPECIFIED specs, so the content reports its natural size before it
        // is placed on screen.
        view.measure(0,0);
        int popupWidth = view.getMeasuredWidth();    //  获取测量后的宽度
        int popupHeight = view.getMeasuredHeight();
        // Example: an anchor at x 0 with width 1080 and a popup width of 1080 give x 0; an anchor
        // top at 1800 and a popup height of 600 give y 1200, so the popup's bottom edge meets the
        // anchor's top.
        int[] location = new int[2];

            //获取在整个屏幕内的绝对坐标，注意这个值是要从屏幕顶端算起，也就是包括了通知栏的高度
        showWeightAndRuleRy.getLocationOnScreen(location);
            //x方向偏移量=当前绝对坐标-（弹出框宽度-控件宽度）/2
        //显示在控件正上方并水平居中
        showWeigAndRulePopupWindow.showAtLocation(showWeightAndRuleRy, Gravity.NO_GRAVITY,
                location[0]+showWeightAndRuleRy.getWidth()/2-popupWidth/2,
                location[1] - popupHeight);

        //设置消失监听
        showWeigAndRulePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Clearing the field lets the next tap on the main screen open a new popup.
                showWeigAndRulePopupWindow = null;
            }
        });

        /**
         * 点击外部取消
         */
        outSizeBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps on the outer backdrop and on the inner container both close the popup.
                showWeigAndRulePopupWindow.dismiss();
            }
        });

        showWeightAndRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showWeigAndRulePopupWindow.dismiss();
            }
        });

        /**
         * 增加公斤数
         */
        weightAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Adds 1 kg with no upper bound and works out the price locally. No new estimate
                // request is sent, because the rate row already holds the per-weight prices.
                nowWeight = nowWeight + 1;

                double firstP = (nowWeight-1)/nowEstimateItem.getWeight();

                if (nowEstimateItem.getWeight() == 0) firstP = 0;

                toPrice = (nowEstimateItem.getOverprice()*firstP+nowEstimateItem.getFirstPrice()) + 2;

                tvwWeight.setText(nowWeight+"");

                if (!Double.isNaN(toPrice)){
                    estimatedCost.setTextColor(Color.parseColor("#AF31AF"));
                    estimatedCost.setText("￥" + StringUtil.doubleToAccuracy(toPrice));
                    ruleWeight.setText("按"+nowWeight+"公斤内物品估算 | ");
                    ruleWeightTv.setVisibility(View.VISIBLE);
                    estimatedCost1.setTextColor(Color.parseColor("#AF31AF"));
                    estimatedCost1.setText("￥" + StringUtil.doubleToAccuracy(toPrice));
                    ruleWeight1.setText("按"+nowWeight+"公斤内物品估算 | ");
                    ruleWeightTv1.setVisibility(View.VISIBLE);
                }else {
                    estimatedCost.setText("暂无预估费用");
                    estimatedCost.setTextColor(Color.parseColor("#333333"));
                    ruleWeight.setText("根据收寄件地址估算费用");
                    ruleWeightTv.setVisibility(View.INVISIBLE);
                    estimatedCost1.setText("暂无预估费用");
                    estimatedCost1.setTextColor(Color.parseColor("#333333"));
                    ruleWeight1.setText("根据收寄件地址估算费用");
                    ruleWeightTv1.setVisibility(View.INVISIBLE);
                }

                firstPrice.setText((nowEstimateItem.getFirstPrice()+2)+"元");
                continuousWeight.setText((nowEstimateItem.getOverprice()*firstP)+"元");
            }
        });

        /**
         * 减去公斤数
         */
        weightSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Refuses to go below 1 kg. Since the weight moves in whole steps starting from 1,
                // this equality test is enough.
                if (nowWeight-1 == 0){
                    ToastUtil.showShort("最小选一个");
                }else {

                    nowWeight = nowWeight - 1;

                    tvwWeight.setText(nowWeight+"");

                    // The same formula written in two parts: first price plus 2, then firstP times
                    // overprice. Example: going from 3 to 2 kg with rate weight 1, overprice 5 and
                    // first price 10 gives 12 + 5 = 17.
                    double FirstW = (nowEstimateItem.getFirstPrice()+2);

                    double firstP = (nowWeight-1)/nowEstimateItem.getWeight();

                    if (nowEstimateItem.getWeight() == 0) firstP = 0;

                    double Over = firstP*nowEstimateItem.getOverprice();

                    toPrice = FirstW + Over;

                    if (!Double.isNaN(toPrice)){
                        estimatedCost.setTextColor(Color.parseColor("#AF31AF"));
                        estimatedCost.setText("￥" + StringUtil.doubleToAccuracy(toPrice));
                        ruleWeight.setText("按"+nowWeight+"公斤内物品估算 | ");
                        ruleWeightTv.setVisibility(View.VISIBLE);
                        estimatedCost1.setTextColor(Color.parseColor("#AF31AF"));
                        estimatedCost1.setText("￥" + StringUtil.doubleToAccuracy(toPrice));
                        ruleWeight1.setText("按"+nowWeight+"公斤内物品估算 | ");
                        ruleWeightTv1.setVisibility(View.VISIBLE);
                    }else {
                        estimatedCost.setText("暂无预估费用");
                        estimatedCost.setTextColor(Color.parseColor("#333333"));
                        ruleWeight.setText("根据收寄件地址估算费用");
                        ruleWeightTv.setVisibility(View.INVISIBLE);
                        estimatedCost1.setText("暂无预估费用");
                        estimatedCost1.setTextColor(Color.parseColor("#333333"));
                        ruleWeight1.setText("根据收寄件地址估算费用");
                        ruleWeightTv1.setVisibility(View.INVISIBLE);
                    }

                    firstPrice.setText((nowEstimateItem.getFirstPrice()+2)+"元");
                    continuousWeight.setText((nowEstimateItem.getOverprice()*firstP)+"元");
                }
            }
        });

        addOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same checks in the same order as the main order button, so ordering from the
                // popup and from the screen behave alike.
                if (takeAddress == null){
                    ToastUtil.showShort("请选择取件地址");
                    return;
                }

                if (mailAddress == null){
                    ToastUtil.showShort("请选择寄件地址");
                    return;
                }

                if (nowNearbyPosthouseItem == null){
                    ToastUtil.showShort("请选择物流快递");
                    return;
                }

                if (goHomeTime.getText().toString().trim().equals("")){
                    ToastUtil.showShort("请选择上门时间");
                    return;
                }

                if (expmsg.getText().toString().trim().equals("")){
                    ToastUtil.showShort("请选择物品信息");
                    return;
                }

                if (isAgress == 0){
                    ToastUtil.showShort("请勾选服务协议");
                    return;
                }

                initUpOrderData();
            }
        });

        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing runs the listener above, which clears the field.
                showWeigAndRulePopupWindow.dismiss();
            }
        });
    }
}
