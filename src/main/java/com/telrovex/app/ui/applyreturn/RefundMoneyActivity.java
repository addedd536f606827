/*
 * Runs the screen where a user asks to return goods and get money, points or freight back, either
 * creating a new request or editing one already saved, chosen by the "doType" intent extra (0
 * creates, any other value edits). initData reads the goods and the stored user from the intent
 * and preferences, works out caps for the refund amounts, and in edit mode refills the form from
 * the saved request. initEvent adds watchers that keep each amount field within its cap and to two
 * decimals, and wires the photo grid, whose uploads go through uploadImages. Picking a reason
 * loads options from the server through getReason, and submit checks the form and sends everything
 * through modiyReturn, which picks the create or modify endpoint from the same "doType" extra.
 */
package com.telrovex.app.ui.applyreturn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;
import com.telrovex.app.R;
import com.telrovex.app.adapter.ApplyForReturnAdapter;
import com.telrovex.app.adapter.ShopIconAdapter;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.takeaway.takeawaymodel.Goods1;
import com.telrovex.app.takeaway.takeawaymodel.ImageVideoBean;
import com.telrovex.app.entity.Reason;
import com.telrovex.app.takeaway.takeawaymodel.SelectPhotoInfo;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.ui.activity.ImageAndVideoViewActivity;
import com.telrovex.app.ui.activity.NewMyOrderActivity;
import com.telrovex.app.ui.activity.WeexWebAllUseActivity;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.StringUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;

import java.io.File;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RefundMoneyActivity extends BaseActivity {

    /**
     * Options for the goods-state picker; the picked index (0 or 1) is stored in mfirstGetGoods
     * and sent as firstGetGoods.
     */
    private String[] mGoodsState = {"未收货", "收货"};

    @BindView(R.id.tvGoodsState)
    TextView tvGoodsState;

    @BindView(R.id.tvReason)
    TextView tvReason;

    @BindView(R.id.goodsList)
    RecyclerView goodsList;
    @BindView(R.id.applyReturnRemark)
    EditText applyReturnRemark;
    @BindView(R.id.applyReturnMoney)
    EditText applyReturnMoney;
    @BindView(R.id.applyReturnIntegral)
    EditText applyReturnIntegral;
    @BindView(R.id.applyReturnPost)
    EditText applyReturnPost;
    @BindView(R.id.goodsType1)
    LinearLayout goodsType1;
    @BindView(R.id.goodsType2)
    LinearLayout goodsType2;
    @BindView(R.id.showRuleDialog)
    ImageView showRuleDialog;
    @BindView(R.id.subQ)
    TextView subQ;

    ApplyForReturnAdapter mApplyForReturnAdapter;

    private ArrayList<Goods1> mGoodsList;
    @BindView(2131299308)
    TextView mTvTitle;
    @BindView(2131299307)
    TextView mRight;
    @BindView(R.id.rv_addbusiness_shopIcon)
    RecyclerView mRvShopIcon;
    /**
     * Filled by getReason from the server; mReasonstring holds the same entries' content text in
     * the same order for the picker.
     */
    private ArrayList<Reason> mReason;
    private String[] mReasonstring;
    private int mClickPosition;
    /**
     * Backs the photo grid: type 0 is the add tile with an empty path, type 2 is an uploaded image
     * whose path came back from the server. While fewer than three images are held, exactly one
     * add tile sits last; it is removed once three images are held.
     */
    private ArrayList<SelectPhotoInfo> mIconUrlList;
    private ShopIconAdapter mShopIconAdapter;
    private boolean mShowAdd;
    private StringBuffer mBuffer;
    private final int SHOPICONREQUESTCODE = 100;

    /**
     * Formats to exactly two decimals with US symbols, so the result always uses a dot and can be
     * read back by Double.valueOf whatever the device locale; e.g. 3.14159 gives "3.14" and 0.5
     * gives "0.50".
     */
    private String doubleFormat(double data) {

        DecimalFormat df = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.US));
        return df.format(data);
    }

    /**
     * Caps for the refund money and freight fields; the watchers in initEvent reset any larger
     * entry to these values.
     */
    private double maxPrice, maxpost;
    private int maxIntegeral;
    private int maxgiveIntegeral;
    /**
     * Parsed from the "orderData" extra; nothing else in this class reads it.
     */
    private JSONObject mOrderData;

    @Override
    protected int initView() {
        return R.layout.activity_refundmoney;
    }

    /**
     * Sent as firstGetGoods: "0" or "1", set from the order status in initData and later from the
     * state picker index.
     */
    private String mfirstGetGoods = "";
    /**
     * Sent as returnType only when a new request is created.
     */
    private String mreturnType = "2";
    private String mapplyReturnRemark = "";
    /**
     * Sum of couponMoney times count over the money-priced goods; taken off maxPrice once after
     * the loop.
     */
    private double allcouponMoney = 0;

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("申请退货退款");
        mRight.setText("规则说明");
        mReason = new ArrayList<>();
        mIconUrlList = new ArrayList<>();
        // Starts the grid with only the add tile, so findPhotoBtPosition returns 0 and new images
        // are inserted in front of it.
        mIconUrlList.add(new SelectPhotoInfo(0, ""));
        mShowAdd = true;
        mBuffer = new StringBuffer();
        mShopIconAdapter = new ShopIconAdapter(R.layout.item_select_photo3, mIconUrlList, this);
        mRvShopIcon.setLayoutManager(new GridLayoutManager(this, 3));
        mRvShopIcon.setAdapter(mShopIconAdapter);
        mfirstGetGoods = "0";
        tvGoodsState.setText("未收货");
        // Order statuses 50 and 40 make the form start as goods received; any other status keeps
        // the "0" set just above.
        mOrderData = JSON.parseObject(getIntent().getStringExtra("orderData"));
        if (getIntent().getIntExtra("orderStatus", 0) == 50||getIntent().getIntExtra("orderStatus", 0) == 40) {
            mfirstGetGoods = "1";
            tvGoodsState.setText("已收货");
        }
        maxPrice = 0.00;
        maxIntegeral = 0;
        maxgiveIntegeral = 0;
        maxpost = 0.00;
        // Create mode: goods come as a serialized list from the order screen, and only those the
        // user ticked are kept.
        if (getIntent().getIntExtra("doType", 0) == 0) {
            mGoodsList = (ArrayList<Goods1>) getIntent().getSerializableExtra("goods");
            // Stepping i back after a remove makes the loop test the element that slid into the
            // freed index; without it, two unticked goods in a row would leave the second one in
            // the list.
            for (int i = 0; i < mGoodsList.size(); i++) {
                if (!mGoodsList.get(i).isChoose()) {
                    mGoodsList.remove(i);
                    i--;
                }

            }
            // Shows the money section if any goods are priced in money (type 2) and the points
            // section if any are priced in points (type 1); both can show for a mixed order.
            for (int i = 0; i < mGoodsList.size(); i++) {
                if (mGoodsList.get(i).getPriceType() == 2) {
                    goodsType2.setVisibility(View.VISIBLE);
                }
                if (mGoodsList.get(i).getPriceType() == 1) {
                    goodsType1.setVisibility(View.VISIBLE);
                }
            }
       // Reads the stored user to get the points balance they hold, which limits how much money is
       // refunded below.
       UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
            for (int i = 0; i < mGoodsList.size(); i++) {
                double postdata = 0;
                if (mGoodsList.get(i).isChoose()) {

                    switch (mGoodsList.get(i).getPriceType()) {
                        case 1:
                            maxIntegeral += mGoodsList.get(i).getIntegral() * mGoodsList.get(i).getCount();
                            applyReturnIntegral.setHint("不超过" + maxIntegeral);
                            applyReturnIntegral.setText(maxIntegeral+"");
                            // Freight per line is the full ship price for the first unit and half
                            // for each further one; e.g. ship price 10 and count 3 give 10 + 5 + 5
                            // = 20.
                            for (int j = 0; j < mGoodsList.get(i).getCount(); j++) {
                                if (j == 0) {
                                    postdata += mGoodsList.get(i).getShipPrice();
                                }
                                if (j > 0) {
                                    postdata += mGoodsList.get(i).getShipPrice() * 0.5;
                                }

                            }

                            break;
                        case 2:
                            maxPrice += mGoodsList.get(i).getPrice() * mGoodsList.get(i).getCount();
                            maxPrice=Double.valueOf(doubleFormat(maxPrice));
                            allcouponMoney+= mGoodsList.get(i).getCouponMoney() * mGoodsList.get(i).getCount();
                            allcouponMoney=Double.valueOf(doubleFormat(allcouponMoney));
                            maxgiveIntegeral += mGoodsList.get(i).getGiveIntegral() * mGoodsList.get(i).getCount();
                            // When the user's balance is below the points the goods gave away,
                            // each missing point lowers the money cap by 0.10, as the trailing
                            // comment says.
                            if (userInfo.getIntegral() < maxgiveIntegeral) {
                                // Only the part of the shortfall added by this line is taken off,
                                // because the older total is floored by the balance; e.g. balance
                                // 30, earlier goods gave 20, this line gives 25: total 45, 45 -
                                // max(30, 20) = 15, so 1.50 comes off, and over all lines the
                                // total cut equals (total given - balance) × 0.10.
                                double maxPricesub=(Double.valueOf(maxgiveIntegeral) - Math.max(Double.valueOf(userInfo.getIntegral()), maxgiveIntegeral - mGoodsList.get(i).getGiveIntegral() * mGoodsList.get(i).getCount())) * 0.10;
                                maxPrice = Double.valueOf(StringUtil.doubleFormat(maxPrice - maxPricesub));//每高出1金币减少人民币0.1元。保留两位小数
                                applyReturnMoney.setText(maxPrice + "");

                            }else {
                                maxPrice = Double.valueOf(StringUtil.doubleFormat(maxPrice));
                                applyReturnMoney.setText(maxPrice + "");
                            }
                            break;
                    }
                }
                // In this branch postdata is never added, so maxpost stays 0.0 and the freight
                // field is filled with "0.0".
                maxpost += 0;

            }
            // The coupon total comes off once after all lines, without being rounded again to two
            // decimals.
            maxPrice = maxPrice - allcouponMoney;
            applyReturnMoney.setText(maxPrice + "");
            applyReturnPost.setText(maxpost + "");
            // This create-mode adapter gets an extra true argument that the edit-mode one at the
            // end of initData does not.
            mApplyForReturnAdapter = new ApplyForReturnAdapter(R.layout.item_applyforreturn2, mGoodsList, true, this);
            goodsList.setLayoutManager(new LinearLayoutManager(this));
            goodsList.setAdapter(mApplyForReturnAdapter);
            Log.e("orderNo", getIntent().getStringExtra("orderNo"));
        } else {

            // Edit mode: goods come as a JSON array string, and all of them are marked chosen, so
            // the isChoose checks below pass for every line.
            mGoodsList = new ArrayList<>();
            for (Object o : JSONArray.parseArray(getIntent().getStringExtra("goods"))) {
                Goods1 goods = JSON.parseObject(o.toString(), Goods1.class);
                goods.setChoose(true);
                mGoodsList.add(goods);
            }
            for (int i = 0; i < mGoodsList.size(); i++) {
                if (mGoodsList.get(i).getPriceType() == 2) {
                    goodsType2.setVisibility(View.VISIBLE);
                }
                if (mGoodsList.get(i).getPriceType() == 1) {
                    goodsType1.setVisibility(View.VISIBLE);
                }
            }
            UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
            for (int i = 0; i < mGoodsList.size(); i++) {
                double postdata = 0;
                if (mGoodsList.get(i).isChoose()) {

                    switch (mGoodsList.get(i).getPriceType()) {
                        case 1:
                            maxIntegeral += mGoodsList.get(i).getIntegral() * mGoodsList.get(i).getCount();
                            applyReturnIntegral.setHint("不超过" + maxIntegeral);
                            applyReturnIntegral.setText(maxIntegeral+"");
                            for (int j = 0; j < mGoodsList.get(i).getCount(); j++) {
                                if (j == 0) {
                                    postdata += mGoodsList.get(i).getShipPrice();
                                }
                                if (j > 0) {
                                    postdata += mGoodsList.get(i).getShipPrice() * 0.5;
                                }

                            }

                            break;
                        case 2:
                            maxPrice += mGoodsList.get(i).getPrice() * mGoodsList.get(i).getCount();
                            maxPrice=Double.valueOf(doubleFormat(maxPrice));
                            allcouponMoney+= mGoodsList.get(i).getCouponMoney() * mGoodsList.get(i).getCount();
                            allcouponMoney=Double.valueOf(doubleFormat(allcouponMoney));
                            maxgiveIntegeral += mGoodsList.get(i).getGiveIntegral() * mGoodsList.get(i).getCount();
                            if (userInfo.getIntegral() < maxgiveIntegeral) {
                                double maxPricesub=(Double.valueOf(maxgiveIntegeral) - Math.max(Double.valueOf(userInfo.getIntegral()), maxgiveIntegeral - mGoodsList.get(i).getGiveIntegral() * mGoodsList.get(i).getCount())) * 0.10;
                                maxPrice = Double.valueOf(StringUtil.doubleFormat(maxPrice - maxPricesub));//每高出1金币减少人民币0.1元。保留两位小数
                                applyReturnMoney.setText(maxPrice + "");

                            }else {
                                applyReturnMoney.setText(maxPrice + "");
                            }
                            break;
                    }
                }
                // Unlike create mode, the freight cap here is the sum of each line's freight,
                // rounded to two decimals after each line.
                maxpost = Double.valueOf(doubleFormat(maxpost + postdata));
            }
            // Coupon money comes off the cap once, after all goods, as in create mode.
            maxPrice = maxPrice - allcouponMoney;
            applyReturnPost.setText(maxpost + "");
            mApplyForReturnAdapter = new ApplyForReturnAdapter(R.layout.item_applyforreturn2, mGoodsList, this);
            goodsList.setLayoutManager(new LinearLayoutManager(this));
            goodsList.setAdapter(mApplyForReturnAdapter);
            // The saved request overwrites the amounts just computed, and its returnId is kept for
            // the modify call in modiyReturn.
            JSONObject jsonObject = JSON.parseObject(getIntent().getStringExtra("mrderReturnInfo"));
            tvReason.setText(jsonObject.getString("speechbundleId"));
            applyReturnRemark.setText(jsonObject.getString("applyReturnRemark"));
            applyReturnMoney.setText(jsonObject.getString("applyReturnMoney"));
            applyReturnIntegral.setText(jsonObject.getString("applyReturnIntegral"));
            applyReturnPost.setText(jsonObject.getString("applyReturnFreight"));
            mReturnId = jsonObject.getString("returnId");
            // Each saved image goes in front of the add tile; a missing image string makes split
            // throw, and the empty catch then leaves the grid with only the add tile.
            try {
                String[] images = jsonObject.getString("applyReturnImages").split(",");
                for (String item : images) {
                    int position = findPhotoBtPosition();
                    mShopIconAdapter.addData(position, new SelectPhotoInfo(2, item));

                }

                // More than three entries means three images plus the add tile, so the tile is
                // dropped to keep the grid at three.
                if (mIconUrlList.size() > 3) {
                    mShopIconAdapter.remove(findPhotoBtPosition());
                }
            } catch (Exception e) {
            }

            mShopIconAdapter.notifyDataSetChanged();
        }


    }

    /**
     * Rounds to a whole number with DecimalFormat's default half-even mode; e.g. 12.5 gives "12"
     * and 13.5 gives "14".
     */
    private String intFormat(double data) {
        DecimalFormat df = new DecimalFormat("######0");
        return df.format(data);
    }

    /**
     *  显示键盘
     */
    public void showInput(EditText et){
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * The id 2131299307 is the one bound to mRight, the title-bar text set to the rules label;
     * clicks on a listed id that has no case below do nothing.
     */
    @OnClick({R.id.lyGoodsState, R.id.ryReason, R.id.iv_activity_actionbar_left, R.id.textArea, R.id.tvSuMbit, 2131299307, 2131298947})
    public void clickView(View view) {

        switch (view.getId()) {

            case R.id.lyGoodsState://货物状态
                showStateDialog();
                break;
            case R.id.ryReason://原因
                getReason();
                break;
            // The back button goes to the order list with the same extras used after a successful
            // submit, then closes this screen.
            case R.id.iv_activity_actionbar_left:
                startActivity(new Intent(RefundMoneyActivity.this, NewMyOrderActivity.class).putExtra("type", 1).putExtra("position", 3));
                finish();
                break;
            case R.id.textArea:
                showInput(applyReturnRemark);
                break;
            // Opens the rules page in a web screen, built from the base address given by UrlUtil.
            case 2131299307: // 规则说明
                startActivity(new Intent(RefundMoneyActivity.this, WeexWebAllUseActivity.class)
                        .putExtra("title", "退货退款申请")
                        .putExtra("url", UrlUtil.getBasicUrl4() + "explain_return_goods.html"));
                break;
            case R.id.tvSuMbit:
                // The reason label still shows its placeholder text until a reason is picked, so
                // matching that text means none was chosen.
                if (tvReason.getText().toString().trim().equals("请选择")) {
                    Toast.makeText(this, "请选择退货原因", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Each amount is required only when its section is visible, that is, when the
                // goods include that price type.
                if (goodsType2.getVisibility() == View.VISIBLE) {
                    if (applyReturnMoney.getText().toString().trim().equals("")) {
                        Toast.makeText(this, "请输入退款金额", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if (goodsType1.getVisibility() == View.VISIBLE) {
                    if (applyReturnIntegral.getText().toString().trim().equals("")) {
                        Toast.makeText(this, "请输入退积分数量", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Runs only when at least one image sits beside the add tile; every non-null path
                // is joined with a trailing comma, and the add tile's empty path also adds one, so
                // the string ends in a comma.
                StringBuffer imageIdbuffer = new StringBuffer();
                if (mIconUrlList.size() > 1) {
                    for (int i = 0; i < mIconUrlList.size(); i++) {
                        String url = mIconUrlList.get(i).getPath();
                        if (url != null) {
                            imageIdbuffer.append(url).append(",");
                        }
                    }
                }
                Log.e("退款图片", imageIdbuffer.toString());


                // Comma-joined goods ids, sent as goodsCartId when a new request is created.
                String ids = "";
                for (int i = 0; i < mGoodsList.size(); i++) {
                    ids += mGoodsList.get(i).getId() + ",";
                }

                // Builds an array of {id, count} objects, one per goods line, sent as
                // returnGoodsIds.
                JSONArray array = new JSONArray();
                for (int i = 0; i < mGoodsList.size(); i++) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("id", mGoodsList.get(i).getId());
                    jsonObject.put("count", mGoodsList.get(i).getCount());
                    array.add(jsonObject);
                }
                // The freight argument is the constant "0", so the value in the freight field is
                // not sent; the reason label text is sent as speechbundleId.
                modiyReturn(getIntent().getStringExtra("orderNo"), ids, PreferencesUtil.getString("ui", true),
                        mreturnType, mfirstGetGoods, applyReturnRemark.getText().toString().trim(), imageIdbuffer.toString(),
                        applyReturnMoney.getText().toString().trim(), applyReturnIntegral.getText().toString().trim(), "0"
                        , array.toJSONString(), tvReason.getText().toString().trim());
                break;
        }
    }

    @Override
    protected void initEvent() {

        // Grid child clicks: the image area opens the viewer, the close icon removes an uploaded
        // image, and the add tile opens the picker.
        mShopIconAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_photos_small://查看大图
                        lookBigPhoto(position);
                        break;

                    case R.id.iv_photos_close://删除图片
                        // Only uploaded images (type 2) can be removed; the add tile ignores its
                        // own close icon.
                        if (mShopIconAdapter.getData().get(position).getType() == 2) {
                            mShopIconAdapter.remove(position);
                            // Once a removal brings the count under three, the add tile is missing
                            // after a full grid, so it is appended at the end again.
                            if (findPhotoBtPosition() == -1) {
                                mShopIconAdapter.addData(mIconUrlList.size(), new SelectPhotoInfo(0, ""));
                            }
                        }
                        break;
                    case R.id.rl_add_photo:  //添加图片
                        changeUserIcon();
                        break;
                }
            }
        });
        applyReturnMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Clamps the input to maxPrice. Calling setText inside onTextChanged re-enters
                // this watcher with the new text. A lone "." is not parsed; the "0." fix below
                // handles it.
                if (s.length() != 0) {

                    // The hint line shows the typed amount as the points to be deducted, one for
                    // one.
                    subQ.setText("订单应扣除积分" + s.toString() + "积分");

                    // A lone "." is skipped because Double.valueOf cannot parse it; any value
                    // above maxPrice is replaced by maxPrice, with the hint and a toast showing
                    // the cap.
                    if (!s.toString().equals(".") && Double.valueOf(applyReturnMoney.getText().toString()) > maxPrice) {
                        applyReturnMoney.setText(maxPrice + "");
                        subQ.setText("订单应扣除积分" + intFormat(maxPrice) + "积分");
                        Toast.makeText(RefundMoneyActivity.this, "不超过￥" + maxPrice + "元", Toast.LENGTH_SHORT).show();
                    }
                }
                // Keeps at most two digits after the dot; e.g. "12.345" has 6 - 1 - 2 = 3
                // decimals, so it becomes "12.34" and the cursor moves to the end.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        applyReturnMoney.setText(s);
                        applyReturnMoney.setSelection(s.length());
                    }
                }
                // A leading dot becomes "0." with the cursor after it.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    applyReturnMoney.setText(s);
                    applyReturnMoney.setSelection(2);
                }
                // A leading zero may only be followed by a dot; e.g. "05" is cut back to "0", and
                // the method returns without further checks.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        applyReturnMoney.setText(s.subSequence(0, 1));
                        applyReturnMoney.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        applyReturnPost.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.length() != 0) {
                    // Same clamp as the money field but against maxpost; in create mode maxpost is
                    // 0.0, so any value above zero is reset to "0.0".
                    if (!s.toString().equals(".") && Double.valueOf(applyReturnPost.getText().toString()) > maxpost) {
                        applyReturnPost.setText(maxpost + "");
                        Toast.makeText(RefundMoneyActivity.this, "不超过￥" + maxpost + "元", Toast.LENGTH_SHORT).show();
                    }
                }
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        applyReturnPost.setText(s);
                        applyReturnPost.setSelection(s.length());
                    }
                }
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    applyReturnPost.setText(s);
                    applyReturnPost.setSelection(2);
                }
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        applyReturnPost.setText(s.subSequence(0, 1));
                        applyReturnPost.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        applyReturnIntegral.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() != 0) {
                    // Whole-number clamp against maxIntegeral; Integer.valueOf throws on text that
                    // is not a plain integer.
                    if (Integer.valueOf(applyReturnIntegral.getText().toString()) > maxIntegeral) {
                        applyReturnIntegral.setText(maxIntegeral + "");
                        Toast.makeText(RefundMoneyActivity.this, "不超过" + maxIntegeral + "积分", Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Builds the viewer list from uploaded images only, each path prefixed with the image server's
     * base address.
     */
    public void lookBigPhoto(int position) {
        List<ImageVideoBean> urlList = new ArrayList<>();
        for (SelectPhotoInfo selectPhotoInfo : mIconUrlList) {
            if (selectPhotoInfo.getType() == 2) {
                urlList.add(new ImageVideoBean(0, "http://image.shop-images.example/consumer/" + selectPhotoInfo.getPath(), ""));
            }
        }
        // Finds the tapped image in the viewer list by comparing full addresses; a later duplicate
        // wins, and with no match the viewer opens at 0.
        int clickPosition = 0;
        for (int i = 0; i < urlList.size(); i++) {
            if (urlList.get(i).getUrl().equals("http://image.shop-images.example/consumer/" + mIconUrlList.get(position).getPath())) {
                clickPosition = i;
            }
        }
        Intent intent = new Intent(RefundMoneyActivity.this, ImageAndVideoViewActivity.class);
        intent.putExtra("list", (Serializable) urlList);
        intent.putExtra("position", clickPosition);
        startActivity(intent);
    }

    /**
     * 退款退货原因
     */
    private void getReason() {
        // Loads return reasons each time the reason row is tapped, then opens the picker once they
        // arrive.
        OkGo.<JSONObject>get(UrlUtil.getQueryspeechbundles())
                .tag(this)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Logger.d(body);
                        // On code 200 the list is rebuilt from scratch, so repeated taps do not
                        // pile up duplicates; any other code shows the server message.
                        if (body.getInteger("code") == 200) {
                            JSONArray list = JSON.parseArray(body.getString("data"));
                            mReason.clear();
                            for (Object o : list) {
                                mReason.add(JSON.parseObject(o.toString(), Reason.class));
                            }
                            // The array is sized from the parsed list and filled in the same
                            // order, so picker index i matches mReason entry i.
                            mReasonstring = new String[list.size()];
                            for (int i = 0; i < mReason.size(); i++) {
                                mReasonstring[i] = mReason.get(i).getContent();
                            }
                            showSheetGenderDialog();
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                        body.clear();
                    }
                });
    }

    /**
     * 退款退货原因
     */
    private void showSheetGenderDialog() {
        // Reason picker over mReasonstring; it needs getReason to have filled that array first.
        final OptionPicker optionPicker = new OptionPicker(this, mReasonstring);
        optionPicker.setCanceledOnTouchOutside(true);
        optionPicker.setDividerRatio(0.33333333333333f);
        optionPicker.setTopPadding(ConvertUtils.toPx(this, 5));
        optionPicker.setTopLineColor(0XFFCCCCCC);
        optionPicker.setCancelTextSize(14);
        optionPicker.setSubmitTextSize(14);
        optionPicker.setTitleTextSize(14);
        optionPicker.setTitleText("选择原因");
        // Opens with the second option highlighted.
        optionPicker.setSelectedIndex(1);
        optionPicker.setCycleDisable(true);
        optionPicker.setTextSize(14);
        optionPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {

                // Only the text is kept; submit sends this text as the reason.
                tvReason.setText(item);
            }
        });
        optionPicker.show();
    }

    /**
     * 货物状态
     */
    private void showStateDialog() {
        // Goods-state picker over mGoodsState, styled the same way as the reason picker.
        final OptionPicker optionPicker = new OptionPicker(this, mGoodsState);
        optionPicker.setCanceledOnTouchOutside(true);
        optionPicker.setDividerRatio(0.33333333333333f);
        optionPicker.setTopPadding(ConvertUtils.toPx(this, 5));
        optionPicker.setTopLineColor(0XFFCCCCCC);
        optionPicker.setCancelTextSize(14);
        optionPicker.setSubmitTextSize(14);
        optionPicker.setTitleTextSize(14);
        optionPicker.setTitleText("选择原因");
        optionPicker.setSelectedIndex(1);
        optionPicker.setCycleDisable(true);
        optionPicker.setTextSize(14);
        optionPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                tvGoodsState.setText(item);
                // The picked index becomes firstGetGoods, so the option order in mGoodsState
                // decides the value sent.
                mfirstGetGoods = index + "";
            }
        });
        optionPicker.show();
    }

    /**
     * Returns the index of the first add tile, or -1 when the grid is full and holds no tile.
     */
    public int findPhotoBtPosition() {
        for (int i = 0; i < mIconUrlList.size(); i++) {
            if (mIconUrlList.get(i).getType() == 0) {
                return i;
            }
        }
        return -1;
    }

    private void changeUserIcon() {
        // Allows as many picks as free slots: the add tile's index equals the images held, e.g.
        // two images put it at 2, so one more can be chosen.
        int maxSelectNum = 3 - findPhotoBtPosition();
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//图片.ofAll(), 视频.ofVideo(), 音频.ofAudio()
                .theme(R.style.picture_white_style)
                .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(false)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀,默认jpeg
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .glideOverride(180, 180)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(3, 2)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropGrid(true)// 是否显示裁剪矩边框 圆形裁剪时建议设为false    true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .synOrAsy(false)//同步true或异步false 压缩 默认同步
                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                .forResult(SHOPICONREQUESTCODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 图片选择结果回调
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SHOPICONREQUESTCODE:
                    // Takes the compressed copies, since the picker was opened with compression
                    // on, and uploads them.
                    List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                    List<String> photoPaths = new ArrayList<>();
                    for (LocalMedia localMedia : localMedias) {
                        photoPaths.add(localMedia.getCompressPath());
                    }
                    addPhoto(photoPaths);
                    break;
            }
        }
    }

    /**
     * Wraps each path in a File for the multipart upload.
     */
    public void addPhoto(List<String> photoPaths) {
        List<File> files = new ArrayList<>();
        for (String photoPath : photoPaths) {
            files.add(new File(photoPath));
        }
        uploadImages(files);
    }

    /**
     * Sends all chosen images in one multipart request under "file"; on success the server returns
     * their stored paths comma-joined.
     */
    private void uploadImages(List<File> imagesFiles) {
        OkGo.<JSONObject>post(UrlUtil.uploadImage())
                .tag(this)
                .addFileParams("file", imagesFiles)
                .params("isAdd", 2)
                .params("imgSources", 9)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onStart(Request<JSONObject, ? extends Request> request) {
                    }
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Logger.d(body);
                        if (body.getInteger("code") == 200) {
                            try {
                                // Each returned path is inserted before the add tile, pushing the
                                // tile right; any exception here, such as no tile left to insert
                                // before, is swallowed and later paths are skipped.
                                if (body.getString("data") != null) {
                                    List<String> splitReturnPaths = StringUtil.splitString(body.getString("data"), ",");
                                    for (String splitReturnPath : splitReturnPaths) {
                                        int position = findPhotoBtPosition();
                                        mShopIconAdapter.addData(position, new SelectPhotoInfo(2, splitReturnPath));
                                    }

                                    // Same cap as in edit mode: three images plus the tile means
                                    // the tile is removed.
                                    if (mIconUrlList.size() > 3) {
                                        mShopIconAdapter.remove(findPhotoBtPosition());
                                    }

                                }
                            } catch (Exception e) {

                            }

                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                        body.clear();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * Set only in edit mode from the saved request; the modify call sends it as returnId.
     */
    private String mReturnId;

    /**
     * 申请售后
     */
    private void modiyReturn(String orderNo, String goodsCartId, String userId, String returnType, String firstGetGoods, String applyReturnRemark,
                             String applyReturnImages, String applyReturnMoney, String applyReturnIntegral, String applyReturnFreight, String returnGoodsIds
            , String speechbundleId) {
        // doType 0 posts to the add endpoint and any other value to the modify endpoint; the same
        // test below picks which fields go with it.
        PostRequest<JSONObject> postRequest = OkGo.post(getIntent().getIntExtra("doType", 0) == 0 ? UrlUtil.addOrderReturn() : UrlUtil.modifyOrderReturnInfo());
        postRequest.tag(this);
        // In create mode the order number and user id are read again from the intent and
        // preferences rather than from the arguments, which carry the same values.
        if (getIntent().getIntExtra("doType", 0) == 0) {
            postRequest.params("orderNo", getIntent().getStringExtra("orderNo"));
            postRequest.params("userId", PreferencesUtil.getString("ui", true));
            postRequest.params("goodsCartId", goodsCartId);
            postRequest.params("returnOrderSrc", 0);
            postRequest.params("returnType", returnType);
        } else {

            Log.e("mReturnId", mReturnId);
            postRequest.params("returnId", mReturnId);

        }

        postRequest.params("firstGetGoods", firstGetGoods);
        postRequest.params("applyReturnRemark", applyReturnRemark);
        postRequest.params("applyReturnImages", applyReturnImages);
        // Blank amounts are sent as "0" so the server always gets a number.
        postRequest.params("applyReturnMoney", applyReturnMoney.equals("") ? "0" : applyReturnMoney);
        postRequest.params("applyReturnIntegral", applyReturnIntegral.equals("") ? "0" : applyReturnIntegral);
        postRequest.params("applyReturnFreight", applyReturnFreight.equals("") ? "0" : applyReturnFreight);
        postRequest.params("returnGoodsIds", returnGoodsIds);
        postRequest.params("speechbundleId", speechbundleId);
        // On code 200 it shows success, returns to the order list and closes this screen;
        // otherwise it toasts the server message.
        postRequest.execute(new JsonObjectCallback() {


            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();
                Logger.d(body);
                Log.e("测试点击", body.toString());
                // A body without a code is treated as a failure and shows its message.
                if (body.containsKey("code")) {
                    if (body.getInteger("code") == 200) {
                        Toast.makeText(RefundMoneyActivity.this, "申请成功", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(RefundMoneyActivity.this, NewMyOrderActivity.class).putExtra("type", 1).putExtra("position", 3));
                        finish();
                    } else {
                        Toast.makeText(RefundMoneyActivity.this, body.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(RefundMoneyActivity.this, body.getString("message"), Toast.LENGTH_SHORT).show();
                }

                body.clear();
            }

            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);
                Log.e("测试点击", response.toString());
            }
        });

    }
}
