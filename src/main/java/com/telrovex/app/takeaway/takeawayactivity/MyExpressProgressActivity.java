/*
 * Shows the details and tracking progress of one express order, which arrives as the "expressDate"
 * extra. initData reads the user id and creates empty lists, then calls setData only when the
 * extra is present. setData fills the rider, pickup, goods and price views from the item and then
 * calls queryExpress. queryExpress posts the express and order numbers, parses the returned traces
 * into TracesItem entries, flags the second entry as current and the last as the start, and gives
 * them to NewTracesListAdapter together with the first two actions. The rider's mobile number is
 * kept as the ivPhone tag for callPhone.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.newmodel.TracesItem;
import com.telrovex.app.other.BindEventBus;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayadapter.NewTracesListAdapter;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.takeawaymodel.MyExpressListItem;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.StringUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.NoPaddingTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class MyExpressProgressActivity extends BaseActivity {
    @BindView(R.id.civ_photo)
    CircleImageView civPhoto;
    @BindView(R.id.tv_name)
    NoPaddingTextView tvName;
    @BindView(R.id.tv_phone)
    NoPaddingTextView tvPhone;
    @BindView(R.id.tv_time)
    NoPaddingTextView tvTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_goods_type)
    TextView tvGoodsType;
    @BindView(R.id.tv_goods_weight)
    TextView tvGoodsWeight;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_express_name)
    TextView tvExpressName;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.tv_take_name)
    TextView tvTakeName;
    @BindView(R.id.tv_take_phone)
    TextView tvTakePhone;

    /**
     * Appended to on each successful trace query and never cleared; setData is the only caller of
     * queryExpress, so it is filled once per screen.
     */
    private ArrayList<MultiItemEntity> mTracesItems;
    private NewTracesListAdapter mTracesListAdapter;
    private ArrayList<MyExpressListItem> mMyExpressList;
    private String mUserId;
    private boolean mUpOrDown;
    /**
     * The order being shown. When it is null, setData never runs and callExpressPhone does
     * nothing.
     */
    private MyExpressListItem mMyExpressListItem;

    @Override
    protected int initView() {
        return R.layout.activity_myexpress_progress_takeaway;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("快递进度");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)// 默认为false，当为true时图标和状态栏文字都为深色，而为false时都为白色
                .init();
        // 获取用户登录信息
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        mUserId = userInfo.getId() + "";
        mTracesItems = new ArrayList<>();
        mMyExpressList = new ArrayList<>();
        // Reads the item MyExpressActivity put under the same key.
        mMyExpressListItem = (MyExpressListItem) getIntent().getSerializableExtra("expressDate");
        if (mMyExpressListItem != null) {
            setData();
        }

    }

    @SuppressLint("SetTextI18n")
    private void setData() {
        //  配送员信息
        String riderInfo = mMyExpressListItem.getRiderInfo();
        // Rider info is a JSON string with name, mobile and headUrl. When it is empty, ivPhone
        // stays at its layout visibility and has no tag, so callPhone only shows the empty-number
        // toast.
        if (!StringUtil.isEmpty(riderInfo)) {
            JSONObject objectRider = JSON.parseObject(riderInfo);
            tvName.setText(StringUtil.otherToString(objectRider.getString("name")));
            tvPhone.setText("联系电话：" + StringUtil.otherToString(objectRider.getString("mobile")));
            // The raw mobile number is stored on the icon itself so callPhone can dial it without
            // parsing the JSON again.
            ivPhone.setTag(objectRider.getString("mobile"));
            ivPhone.setVisibility(View.VISIBLE);
            // A headUrl that does not contain "http" gets the image host prefix added. A missing
            // headUrl leaves the photo unset.
            String headUrl = objectRider.getString("headUrl");
            // For example, "head/1.jpg" gets the prefix, while a value starting with "https"
            // already contains "http" and is loaded as it is.
            if (headUrl != null) {
                Glide.with(getApplicationContext())
                        .load(headUrl.indexOf("http") == -1
                                ? "http://images.example/consumer/" + headUrl
                                : headUrl)
                        .into(civPhoto);
            }
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The rider take time is read as epoch milliseconds and formatted in the device's default
        // time zone.
        String createTime = sdf.format(new Date(mMyExpressListItem.getRiderTakeTime()));
        tvTime.setText("取件时间：" + createTime);
        // 取件信息
        String takeAddressJson = mMyExpressListItem.getTakeAddressJson();
        if (!StringUtil.isEmpty(takeAddressJson)) {
            JSONObject objectTake = JSON.parseObject(takeAddressJson);
            tvAddress.setText(StringUtil.otherToString(objectTake.getString("address")));
            tvTakeName.setText(StringUtil.otherToString(objectTake.getString("userName")));
            tvTakePhone.setText(StringUtil.otherToString(objectTake.getString("mobile")));
        }
        // 物品信息
        String goodsInfo = mMyExpressListItem.getGoodsInfo();
        if (!StringUtil.isEmpty(goodsInfo)) {
            // goodsInfo is split on "、": "Documents、50" gives type "Documents" and price "50". A
            // single part leaves both views untouched, and a third part is ignored.
            String[] info = goodsInfo.split("、");
            if (info.length > 1) {
                tvGoodsType.setText(info[0]);
                tvGoodsPrice.setText(info[1]);
            }
        }
        // Weight gets a kilogram suffix and the total gets a yuan sign prefix, both taken straight
        // from the item.
        tvGoodsWeight.setText(mMyExpressListItem.getGoodsEstimeateWeight() + "公斤");
        tvTotalMoney.setText("￥" + mMyExpressListItem.getTotalAmount());
        tvExpressName.setText(StringUtil.otherToString(mMyExpressListItem.getExpressName()));
        // 查询物流进度
        queryExpress(mMyExpressListItem.getExpressNo(), mMyExpressListItem.getOrderNo(), "4");
    }


    @Override
    protected void initEvent() {
    }


    /**
     * 物流查询
     */
    private void queryExpress(String expressNo, String orderNo, String sourceType) {
        // POST tagged with this activity; a null express number is sent as an empty string, while
        // orderNo and sourceType are sent as given.
        OkGo.<JSONObject>post(UrlUtil.queryExpress())
                .tag(this)
                .params("expressNo", expressNo == null ? "" : expressNo)
                .params("orderNo", orderNo)
                .params("sourceType", sourceType)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Logger.d(body);
                        // Only code 200 builds the trace list; any other code shows nothing and
                        // only clears the body.
                        if (body.getInteger("code") == 200) {
                            body = JSON.parseObject(body.getString("data"));
                            // Each trace element is turned back into a string and parsed into its
                            // own TracesItem.
                            JSONArray tracesJSON = JSONArray.parseArray(body.getString("traces"));
                            if (tracesJSON != null) {
                                for (Object trace : tracesJSON) {
                                    mTracesItems.add(JSON.parseObject(trace.toString(), TracesItem.class));
                                }
                                String state = "";
                                String nowstate = "";
                                // With traces A, B and C: state is A's action, nowstate is B's
                                // action and B gets isNow 1, and C gets isFirst 1.
                                if (mTracesItems.size() > 0) {
                                    // 第一条的状态
                                    state = ((TracesItem) mTracesItems.get(0)).getAction();
                                    // With a single trace, get(1) throws and is caught, so
                                    // nowstate stays "" and that same single trace is flagged as
                                    // the start.
                                    try {
                                        // 第二条标记为当前状态
                                        nowstate = ((TracesItem) mTracesItems.get(1)).getAction();
                                        ((TracesItem) mTracesItems.get(1)).setIsNow(1);
                                    } catch (Exception e) {

                                    }
                                    // 最后一条标记为起始
                                    int size = mTracesItems.size();
                                    TracesItem firstAction = (TracesItem) mTracesItems.get(size - 1);
                                    firstAction.setIsFirst(1);
                                }
                                // The adapter is built only after the flags are set, since it
                                // receives the flagged items and both action strings together.
                                mTracesListAdapter = new NewTracesListAdapter(mTracesItems, state, nowstate);
                                // canScrollVertically returns false, so this RecyclerView does not
                                // scroll vertically on its own.
                                rvList.setLayoutManager(new LinearLayoutManager(MyExpressProgressActivity.this) {
                                    @Override
                                    public boolean canScrollVertically() {
                                        return false;
                                    }
                                });
                                rvList.setAdapter(mTracesListAdapter);
                            }
                        }
                        // Clears the data object when the code was 200, otherwise the outer
                        // response body.
                        body.clear();
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        super.onError(response);
                    }
                });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent messageEvent) {
        // Every code reaches a break with no action, so received events have no effect here.
        switch (messageEvent.getCode()) {
            case 1452360:
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.iv_activity_actionbar_left, R.id.ll_express_name, R.id.iv_phone})
    public void onViewClicked(View view) {
        // The phone icon dials the rider, the express-name row dials the courier hotline, and the
        // back arrow closes the screen.
        switch (view.getId()) {
            case R.id.iv_phone:
                callPhone();
                break;
            case R.id.ll_express_name:
                callExpressPhone();
                break;
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 打电话
     */
    private void callExpressPhone() {
        // ACTION_DIAL only opens the dialer with the number filled in. Any exception, such as no
        // app handling the intent, is caught and ignored.
        try {
            if (mMyExpressListItem != null) {
                String expressServiceHotline = mMyExpressListItem.getExpressServiceHotline();
                if (StringUtil.isEmpty(expressServiceHotline)) {
                    ToastUtil.showShort("联系电话为空！");
                } else {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + expressServiceHotline));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 打电话
     */
    private void callPhone() {
        try {
            // The tag was set in setData from the rider JSON; it is null when there was no rider
            // info, which leads to the empty-number toast.
            String phone = (String) ivPhone.getTag();
            if (StringUtil.isEmpty(phone)) {
                ToastUtil.showShort("联系电话为空！");
            } else {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + ivPhone.getTag()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        } catch (Exception e) {
        }
    }
}
