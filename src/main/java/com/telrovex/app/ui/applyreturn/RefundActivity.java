/*
 * Shows a form for asking a refund on goods of an order, either as a new request or as an edit of
 * a saved one, and posts it to the server. The mode comes from the "doType" intent extra: 0 builds
 * the goods list from a serialized list and starts a new request, while any other value reads JSON
 * goods and a saved return record to fill the form in. initData derives upper limits for the
 * integral, money and freight fields from the goods and the cached user, and the text watchers in
 * initEvent hold typed values under those limits. The photo grid keeps uploaded images in front of
 * a single add tile, up to three images. Submitting checks the form, calls modiyReturn, and on
 * success opens the order list on a tab chosen by mfirstGetGoods.
 */
package com.telrovex.app.ui.applyreturn;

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
import com.telrovex.app.view.ReturnMoneyDescDilaog;

import java.io.File;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RefundActivity extends BaseActivity {
    @BindView(R.id.showRuleDialog)
    ImageView showRuleDialog;
    @BindView(R.id.tv_activity_actionbar_middle)
    TextView mTvTitle;
    @BindView(R.id.right)
    TextView mRight;
    @BindView(R.id.tvGoodsState)
    TextView tvGoodsState;
    @BindView(R.id.goodsType1)
    LinearLayout goodsType1;
    @BindView(R.id.goodsType2)
    LinearLayout goodsType2;
    @BindView(R.id.tvReason)
    TextView tvReason;
    @BindView(R.id.subQ)
    TextView subQ;
    @BindView(R.id.goodsList)
    RecyclerView goodsList;
    @BindView(R.id.applyReturnPost)
    EditText applyReturnPost;
    @BindView(R.id.textArea)
    LinearLayout textArea;
    @BindView(R.id.rv_addbusiness_shopIcon)
    RecyclerView mRvShopIcon;
    @BindView(R.id.applyReturnIntegral)
    EditText applyReturnIntegral;
    @BindView(R.id.applyReturnMoney)
    EditText applyReturnMoney;
    @BindView(R.id.applyReturnRemark)
    EditText applyReturnRemark;
    ApplyForReturnAdapter mApplyForReturnAdapter;
    private JSONObject mOrderData;
    private ArrayList<Goods1> mGoodsList;
    private ShopIconAdapter mShopIconAdapter;
    //shopIcon集合
    private ArrayList<SelectPhotoInfo> mIconUrlList;
    private boolean mShowAdd;
    private StringBuffer mBuffer;
    private ArrayList<Reason> mReason;
    /**
     * Filled from the content of each fetched reason, in the same order as mReason, and used as
     * the options of the reason picker.
     */
    private String[] mReasonstring;
    /**
     * The picker index of each option becomes mfirstGetGoods, so "0" means not received and "1"
     * means received. The edit path maps the saved value back into this array by index.
     */
    private String[] mGoodsState = {"未收货", "收货"};//商品状态
    private final int SHOPICONREQUESTCODE = 100;
    /**
     * Empty until a goods state is known. Submit refuses an empty value. On exit and after
     * success, "0" opens order-list position 2, "1" opens position 3, and any other value opens
     * nothing.
     */
    private String mfirstGetGoods = "";
    /**
     * Sent as returnType, but only when a new request is posted.
     */
    private String mreturnType = "1";
    /**
     * Upper limit for the refund money field, enforced by the money watcher.
     */
    private double maxPrice;
    /**
     * Upper limit for the refund integral field, built from type-1 goods.
     */
    private int maxIntegeral;
    /**
     * Running total of the integral that type-2 goods give, compared with the user's own integral
     * to work out the money deduction. It is also shown in the rule dialog.
     */
    private int maxgiveIntegeral;
    private String mapplyReturnRemark="";
    /**
     * Upper limit for the freight field, enforced by the freight watcher.
     */
    private double maxpost;
    /**
     * Set only on the edit path and sent as returnId, so the server updates that record instead of
     * creating a new one.
     */
    private String mReturnId;
    /**
     * Coupon money summed over type-2 goods and taken off maxPrice once, after the goods loop.
     */
    private double allcouponMoney=0;
    @Override
    protected int initView() {
        return R.layout.activity_refund;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //标题
        mTvTitle.setText("申请退款");
        mRight.setText("规则说明");
        mReason = new ArrayList<>();
        mIconUrlList = new ArrayList<>();
        // Seeds the grid with the add tile only. findPhotoBtPosition finds it by type 0, and every
        // insert position depends on it.
        mIconUrlList.add(new SelectPhotoInfo(0, ""));
        mShowAdd = true;
        mBuffer = new StringBuffer();
        mShopIconAdapter = new ShopIconAdapter(R.layout.item_select_photo3, mIconUrlList,RefundActivity.this);
        // Three columns, so a full grid of three images fills exactly one row.
        mRvShopIcon.setLayoutManager(new GridLayoutManager(this, 3));
        mRvShopIcon.setAdapter(mShopIconAdapter);

        //初始化数据
        mOrderData = JSON.parseObject(getIntent().getStringExtra("orderData"));
        // The limits are reset before both paths add up goods into them.
        maxPrice=0;
        maxgiveIntegeral=0;
        maxIntegeral=0;
        maxpost=0;
        // A doType of 0, or a missing extra, starts a new request. Any other value edits the
        // record passed in "mrderReturnInfo".
        if (getIntent().getIntExtra("doType",0)==0) {
            Log.e("测试闪退",getIntent().getIntExtra("doType",0)+"");
            mfirstGetGoods="0";
            tvGoodsState.setText("未收货");
            mGoodsList = (ArrayList<Goods1>) getIntent().getSerializableExtra("goods");
            // An order status of 50 marks the goods as already received, so the state starts at
            // "1" and not "0".
            if (getIntent().getIntExtra("orderStatus",0)==50) {
                mfirstGetGoods="1";
                tvGoodsState.setText("已收货");
            }
            // Removing inside an index loop needs i-- so the item that slides into slot i is
            // checked too. For states [1, 3, 1], i=1 removes the 3, steps back to 0 and then
            // checks the last item at its new index 1.
            for (int i = 0; i < mGoodsList.size(); i++) {
                if (mGoodsList.get(i).getState() != 1) {
                    mGoodsList.remove(i);
                    i--;
                }
            }
            // After this loop, every item left is chosen, so the isChoose test in the limit loop
            // below always passes on this path.
            for (int i = 0; i < mGoodsList.size(); i++) {
                if (mGoodsList.get(i).isChoose() == false) {
                    mGoodsList.remove(i);
                    i--;
                }
            }
            // Price type 1 is paid in integral and shows the integral section. Type 2 is paid in
            // money and shows the money section. A mixed list shows both.
            for (int i=0;i<mGoodsList.size();i++){
                if (mGoodsList.get(i).getPriceType() == 2) {
                    goodsType2.setVisibility(View.VISIBLE );
                }
                if (mGoodsList.get(i).getPriceType() == 1) {
                    goodsType1.setVisibility(View.VISIBLE );
                }
            }
            // The cached user from preference "u" gives the integral that the give-integral
            // shortfall below is measured against.
            UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u",true), UserInfo.class);
            for (int i=0;i<mGoodsList.size();i++){
                double postdata=0;
                if (mGoodsList.get(i).isChoose()) {
                    switch (mGoodsList.get(i).getPriceType()) {
                        case 1:
                            // The integral limit adds integral times count per item. For example,
                            // 200 integral times a count of 2 adds 400.
                            maxIntegeral=maxIntegeral+mGoodsList.get(i).getIntegral()*mGoodsList.get(i).getCount();
                            applyReturnIntegral.setText(""+maxIntegeral);

                            // The first unit counts the full ship price and each further unit
                            // counts half. Ship price 10 with count 3 gives 10 + 5 + 5 = 20.
                            for(int j=0;j<mGoodsList.get(i).getCount();j++){
                                if (j==0) {
                                    postdata = postdata +  mGoodsList.get(i).getShipPrice();
                                }
                                if (j>0) {
                                    postdata = postdata + mGoodsList.get(i).getShipPrice()*0.5;
                                }

                            }
                            break;
                        case 2:
                            // doubleFormat rounds to two decimals with a "." separator, so
                            // Double.valueOf can read the result back. For example, 19.9 × 3 + 0
                            // gives "59.70", which becomes 59.7.
                            maxPrice=Double.valueOf(doubleFormat(mGoodsList.get(i).getPrice()*mGoodsList.get(i).getCount()+maxPrice));
                            //计算优惠券金额
                            allcouponMoney=Double.valueOf(doubleFormat(mGoodsList.get(i).getCouponMoney()*mGoodsList.get(i).getCount()+allcouponMoney));

                            // The total from before this item is kept, so only the shortfall that
                            // this item adds is priced.
                            int prevGiveIntegeral = maxgiveIntegeral;
                            maxgiveIntegeral=maxgiveIntegeral+mGoodsList.get(i).getGiveIntegral()*mGoodsList.get(i).getCount();
                            if (userInfo.getIntegral()<maxgiveIntegeral) {
                                // The shortfall is charged at 0.1 per point. With a user integral
                                // of 100, item A gives 80, so the total is 80 and nothing is taken
                                // off. Item B then gives 50, the total reaches 130, max(100, 80)
                                // is 100, and 30 × 0.1 = 3.0 comes off.
                                double maxPricesub = (Double.valueOf(maxgiveIntegeral) - Double.valueOf(Math.max(userInfo.getIntegral(), prevGiveIntegeral)))*0.1;
                                // Only the part of the shortfall added by this item is taken off,
                                // so across several type-2 items the total deduction matches the
                                // overall shortfall.
                                maxPrice = Double.valueOf(StringUtil.doubleFormat(maxPrice -maxPricesub));
                                applyReturnMoney.setText(""+maxPrice);
                            }else{
                                maxPrice = Double.valueOf(StringUtil.doubleFormat(maxPrice));
                                applyReturnMoney.setText(""+maxPrice);
                            }
                            break;
                    }
                }
                // On this path the freight limit is set back to 0 for each item, so postdata is
                // not added in and the freight field starts at 0.
                maxpost = 0;
            }
            // Coupon money comes off only after all items are summed. With 59.7 in goods and 5 in
            // coupons, the limit is 54.7. This value is not rounded again.
            maxPrice=maxPrice-allcouponMoney;
            applyReturnMoney.setText(""+maxPrice);
            applyReturnPost.setText(""+maxpost);
            mApplyForReturnAdapter = new ApplyForReturnAdapter(R.layout.item_applyforreturn2, mGoodsList, true,RefundActivity.this);
            goodsList.setLayoutManager(new LinearLayoutManager(this));
            goodsList.setAdapter(mApplyForReturnAdapter);
            Log.e("orderNo",getIntent().getStringExtra("orderNo"));
        }else{
            // On the edit path the goods arrive as a JSON array string. Every item is marked
            // chosen, so all of them count toward the limits.
            String goodsdddd = getIntent().getStringExtra("goods");
            mGoodsList=new ArrayList<>();
            for (Object o : JSONArray.parseArray(goodsdddd)) {
                Goods1  goodsAdddddd = JSON.parseObject(o.toString(), Goods1.class);
                goodsAdddddd.setChoose(true);
                mGoodsList.add(goodsAdddddd);
            }
            for (int i=0;i<mGoodsList.size();i++){
                if (mGoodsList.get(i).getPriceType() == 2) {
                    goodsType2.setVisibility(View.VISIBLE );
                }
                if (mGoodsList.get(i).getPriceType() == 1) {
                    goodsType1.setVisibility(View.VISIBLE );
                }
            }
            UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u",true), UserInfo.class);
            for (int i=0;i<mGoodsList.size();i++){
                double postdata=0;
                if (mGoodsList.get(i).isChoose()) {
                    switch (mGoodsList.get(i).getPriceType()) {
                        case 1:
                            maxIntegeral=maxIntegeral+mGoodsList.get(i).getIntegral()*mGoodsList.get(i).getCount();
                            applyReturnIntegral.setText(""+maxIntegeral);

                            for(int j=0;j<mGoodsList.get(i).getCount();j++){
                                if (j==0) {
                                    postdata = postdata +  mGoodsList.get(i).getShipPrice();
                                }
                                if (j>0) {
                                    postdata = postdata + mGoodsList.get(i).getShipPrice()*0.5;
                                }

                            }
                            break;
                        case 2:
                            // As on the new-request path, coupon money is summed and comes off the cap after the loop.
                            maxPrice=Double.valueOf(doubleFormat(mGoodsList.get(i).getPrice()*mGoodsList.get(i).getCount()+maxPrice));
                            allcouponMoney=Double.valueOf(doubleFormat(mGoodsList.get(i).getCouponMoney()*mGoodsList.get(i).getCount()+allcouponMoney));

                            int prevGiveIntegeral = maxgiveIntegeral;
                            maxgiveIntegeral=maxgiveIntegeral+mGoodsList.get(i).getGiveIntegral()*mGoodsList.get(i).getCount();
                            if (userInfo.getIntegral()<maxgiveIntegeral) {
                                double maxPricesub = (Double.valueOf(maxgiveIntegeral) - Double.valueOf(Math.max(userInfo.getIntegral(), prevGiveIntegeral)))*0.1;
                                maxPrice = Double.valueOf(StringUtil.doubleFormat(maxPrice -maxPricesub));
                                applyReturnMoney.setText(""+maxPrice);
                            }else{
                                applyReturnMoney.setText(""+maxPrice);
                            }
                            break;
                    }
                }
                // Unlike the new-request path, this path adds each item's freight into the limit.
                // Two items with freights of 20 and 10 give a limit of 30.
                maxpost = Double.valueOf(doubleFormat(maxpost + postdata));
            }
            // The limit loses the coupon money, but the money field is filled from the saved
            // record a few lines below.
            maxPrice=maxPrice-allcouponMoney;
            applyReturnPost.setText(""+maxpost);
            mApplyForReturnAdapter = new ApplyForReturnAdapter(R.layout.item_applyforreturn2, mGoodsList,RefundActivity.this);
            goodsList.setLayoutManager(new LinearLayoutManager(this));
            goodsList.setAdapter(mApplyForReturnAdapter);

            // The saved record fills every field, replacing the amounts that the goods loop wrote.
            // The limits computed above remain in force for later edits.
            JSONObject mrderReturnInfo = JSON.parseObject(getIntent().getStringExtra("mrderReturnInfo"));
            mfirstGetGoods = mrderReturnInfo.getString("firstGetGoods");
            // The saved firstGetGoods must be "0" or "1", because it is used both as a number and
            // as an index into mGoodsState.
            tvGoodsState.setText(mGoodsState[Integer.valueOf(mfirstGetGoods)]);
            // The reason is shown from the saved speechbundleId text. Submit sends the displayed
            // text back under the same key.
            tvReason.setText(mrderReturnInfo.getString("speechbundleId"));
            applyReturnRemark.setText(mrderReturnInfo.getString("applyReturnRemark"));
            applyReturnMoney.setText(mrderReturnInfo.getString("applyReturnMoney"));
            applyReturnIntegral.setText(mrderReturnInfo.getString("applyReturnIntegral"));
            applyReturnPost.setText(mrderReturnInfo.getString("applyReturnFreight"));
            mReturnId =mrderReturnInfo.getString("returnId");
            try {
                // Saved images come as one comma-separated string. Each one goes in at the add
                // tile's position, which keeps the tile last. A missing value fails in split and
                // is swallowed by the empty catch.
                String applyReturnImagess = mrderReturnInfo.getString("applyReturnImages");
                String[] images = applyReturnImagess.split(",");
                if (!images[0].trim().equals("")) {
                    for (String temp : images) {
                        int photoBtPosition = findPhotoBtPosition();
                        mShopIconAdapter.addData(photoBtPosition, new SelectPhotoInfo(2, temp));
                    }
                    //判断集合有多少个,大于3个就删除加号
                    if (mIconUrlList.size() > 3) {
                        // Three images plus the tile make four entries, so the tile is removed and
                        // no more images can be added.
                        mShopIconAdapter.remove(findPhotoBtPosition());
                    }
                }
            }catch (Exception e){
            }
            mShopIconAdapter.notifyDataSetChanged();
            // The user info is refreshed only on the edit path. The limits above were already
            // computed from the cached copy.
            if (userInfo != null) {
                getUserCenter(userInfo.getId()+"");
            }
        }


    }

    /**
     * Fetches the user by id. On code 200 it stores the id, integral, user type and raw JSON under
     * the preference keys "ui", "i", "ut" and "u", which the rule dialog and submit read later. On
     * any other code it shows the server message, but only if a cached user exists.
     */
    private void getUserCenter(String userId) {
        OkGo.<JSONObject>get(UrlUtil.getUserInfoURL())
                .tag(RefundActivity.this)
                .params("userId",userId)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject object = response.body();
                        Logger.d(object);
                        Log.e("测试登录",object.toString());
                        if(object.getInteger("code")==200) {
                            String data = object.getString("data");
                            UserInfo userInfo = JSON.parseObject(data,UserInfo.class);
                            PreferencesUtil.putString("ui",userInfo.getId()+"",true);
                            PreferencesUtil.putString("i",userInfo.getIntegral()+"",true);
                            PreferencesUtil.putString("ut",userInfo.getUserType()+"",true);
                            PreferencesUtil.putString("u",data,true);
                        }else{
                            UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u",true), UserInfo.class);
                            if(userInfo!=null){
                                ToastUtil.showShort(object.getString("message"));
                            }
                        }
                        object.clear();
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * The pattern always gives two decimals and at least one integer digit, for example 59.7
     * becomes "59.70". The US symbols keep "." as the separator whatever the device locale is, so
     * Double.valueOf can parse the result.
     */
    private String doubleFormat(double i) {
        //格式化小数
        DecimalFormat df = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.US));
        return df.format(i);
    }
    /**
     * No decimals are kept, and the default locale symbols are used. DecimalFormat rounds
     * half-even by default, so 12.5 gives "12".
     */
    private String intFormat(double i) {
        //格式化为整数
        DecimalFormat df = new DecimalFormat("######0");
        return df.format(i);
    }


    /**
     * Focus is requested first, so the keyboard opens for this field.
     */
    public void showInput(EditText et) {
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
    }
    @OnClick({R.id.iv_activity_actionbar_left, R.id.lyGoodsState, R.id.ryReason,R.id.showRuleDialog,R.id.textArea,R.id.tvSuMbit,R.id.right})
    public void clickView(View view) {

        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                // The back action opens the order list on the tab that matches the goods state,
                // then always closes this screen.
                if (mfirstGetGoods.equals("0")) {
                    startActivity(new Intent(RefundActivity.this, NewMyOrderActivity.class).putExtra("type", 1).putExtra("position",2));
                }
                if (mfirstGetGoods.equals("1")) {
                    startActivity(new Intent(RefundActivity.this, NewMyOrderActivity.class).putExtra("type", 1).putExtra("position",3));
                }
                finish();
                break;
            case R.id.tv_common_actionbar_right:
                startActivity(new Intent(RefundActivity.this, WeexWebAllUseActivity.class).putExtra("title", "退款申请").putExtra("url", UrlUtil.getBasicUrl4()+"explain_return_goods.html"));
                break;
            case R.id.lyGoodsState:

                showStateDialog();
                break;
            case R.id.showRuleDialog:
                UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u",true), UserInfo.class);
                // The dialog gets the give-integral total, the user's cached integral and the
                // "RedPacketsSendAmount" extra, which defaults to 0. These are the inputs of the
                // money deduction.
                ReturnMoneyDescDilaog returnMoneyDescDilaog = new ReturnMoneyDescDilaog(RefundActivity.this,maxgiveIntegeral+"",userInfo.getIntegral()+"",getIntent().getDoubleExtra("RedPacketsSendAmount",0));
                returnMoneyDescDilaog.show();

                break;
            case R.id.ryReason:
                getReason();
                break;
            case R.id.textArea:
                showInput(applyReturnRemark);
                break;
            case R.id.tvSuMbit:
                // Checks run in order, and the first failure shows a toast and stops the submit.
                // No request is sent until all of them pass.
                if (mfirstGetGoods.equals("")) {
                    Toast.makeText(this, "请选择商品状态", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (tvGoodsState.getText().toString().trim().equals("请选择")) {
                    Toast.makeText(this, "请选择退货原因", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (tvReason.getText().toString().trim().equals("请选择")) {
                    Toast.makeText(this, "请选择退货原因", Toast.LENGTH_SHORT).show();
                    break;
                }
                // An amount is required only for the sections that are visible, meaning the ones
                // whose price type appears in the goods.
                if (goodsType2.getVisibility()==View.VISIBLE&&applyReturnMoney.getText().toString().trim().equals("")) {
                    Toast.makeText(this, "请输入退款金额", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (goodsType1.getVisibility()==View.VISIBLE&&applyReturnIntegral.getText().toString().trim().equals("")) {
                    Toast.makeText(this, "请输入退积分数量", Toast.LENGTH_SHORT).show();
                    break;
                }
                //获取图片地址
                StringBuffer imageIdbuffer = new StringBuffer();
                // Images are joined only when the grid holds more than the add tile. Every
                // non-null path is appended with a trailing comma, including the tile's empty
                // path. For example, [a, b, tile] gives "a,b,,".
                if (mIconUrlList.size() > 1) {
                    for (int i = 0; i < mIconUrlList.size(); i++) {
                        String url = mIconUrlList.get(i).getPath();
                        if (url != null) {
                            imageIdbuffer.append(url).append(",");
                        }
                    }
                }
                Log.e("退款图片",imageIdbuffer.toString());

                //获取商品列表
                String ids="";
                // Goods ids are joined with a trailing comma, for example "11,12,". They are sent
                // as goodsCartId on new requests.
                for (int i=0;i<mGoodsList.size();i++){
                ids= ids+mGoodsList.get(i).getId()+",";
                }
                com.alibaba.fastjson.JSONArray mJSONArray = new JSONArray();

                // Each good becomes {"id", "count"} in a JSON array, which is sent as
                // returnGoodsIds.
                for (int i=0;i<mGoodsList.size();i++){
                    JSONObject object = new JSONObject();
                    object.put("id",mGoodsList.get(i).getId());
                    object.put("count",mGoodsList.get(i).getCount());
                    mJSONArray.add(object);
                }
                Log.e("测试图片",imageIdbuffer.toString()+"xxxxxxx");
                modiyReturn(getIntent().getStringExtra("orderNo"),ids, PreferencesUtil.getString("ui",true),mreturnType,mfirstGetGoods,applyReturnRemark.getText().toString().trim(),imageIdbuffer.toString(),applyReturnMoney.getText().toString().trim(),applyReturnIntegral.getText().toString().trim(),"0",mJSONArray.toJSONString(),tvReason.getText().toString().trim());

                break;
            default:
                break;
        }
    }

    @Override
    protected void initEvent() {
        //shopIcon适配器
        mShopIconAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.rl_photos_small:
                    //查看大图
                    lookBigPhoto(position);
                    break;
                case R.id.rl_add_photo:
                    //选择相片
                    changeUserIcon();
                    break;
                case R.id.iv_photos_close:
                    //删除相片
                    if (mShopIconAdapter.getData().get(position).getType() == 2) {
                        mShopIconAdapter.remove(position);
                        //判断是否已存在加号，有则不添加
                        if (findPhotoBtPosition() == -1) {
                            mShopIconAdapter.addData(mIconUrlList.size(), new SelectPhotoInfo(0, ""));
                        }
                    }
                    break;
            }
        });
        applyReturnMoney.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each setText in this watcher runs the watcher again with the new text. Clamping
                // to the limit therefore repeats until the text is within range.
                if (s.length() == 0) {
                } else {

                    // The hint line repeats the typed amount as it is.
                    subQ.setText("订单应扣除积分"+s.toString()+"积分");
                    // A "0" is put in front before parsing, so a bare "." reads as 0 before the
                    // "0." fix below runs.
                    double strtodouble = Double.valueOf("0" + applyReturnMoney.getText().toString());
                    // Any value above the limit is replaced by the limit and a toast names the
                    // maximum. For example, typing 80 with a limit of 54.7 leaves "54.7".
                    if (strtodouble > maxPrice) {

                        applyReturnMoney.setText("" + maxPrice);
                        subQ.setText("订单应扣除积分"+intFormat(maxPrice)+"积分");
                        Toast.makeText(RefundActivity.this, "不超过￥" + maxPrice + "元", Toast.LENGTH_SHORT).show();
                    }
                }
                //最多保留两位小数
                if (s.toString().contains(".")) {
                    // More than two digits after the point are cut off. In "12.345", the point is
                    // at 2 and 6 - 1 - 2 = 3 > 2, so the text becomes "12.34".
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        applyReturnMoney.setText(s);
                        applyReturnMoney.setSelection(s.length());
                    }
                }

                // A lone "." becomes "0." with the cursor after it, and the value is then checked
                // against the limit again.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    applyReturnMoney.setText(s);
                    applyReturnMoney.setSelection(2);
                    double strtodouble = Double.valueOf(doubleFormat(Double.valueOf(applyReturnMoney.getText().toString())));
                    if (strtodouble > maxPrice) {

                        applyReturnMoney.setText("" + maxPrice);
                    }

                }

                // A leading zero followed by anything other than a point is cut back to "0". For
                // example, "05" becomes "0".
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
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });
        applyReturnPost.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                } else {


                    // Same rules as the money field, but the limit is maxpost. A "0" is put in
                    // front so that a lone "." parses as 0.
                    double strtodouble = Double.valueOf("0" + applyReturnPost.getText().toString());
                    if (strtodouble > maxpost) {

                        applyReturnPost.setText("" + maxpost);
                        Toast.makeText(RefundActivity.this, "不超过￥" + maxpost + "元", Toast.LENGTH_SHORT).show();
                    }
                }
                //最多保留两位小数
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
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });
        applyReturnIntegral.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                } else {


                    // Integral amounts are parsed as whole numbers and reset to maxIntegeral when
                    // the value is higher. The setText re-runs this watcher with the limit.
                    int strtodouble = Integer.valueOf(applyReturnIntegral.getText().toString());
                    if (strtodouble > maxIntegeral) {

                        applyReturnIntegral.setText("" + maxIntegeral);
                        Toast.makeText(RefundActivity.this, "不超过" + maxIntegeral + "积分", Toast.LENGTH_SHORT).show();
                    }
                }


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });

    }

    //查看大图
    public void lookBigPhoto(int position) {
        // Only uploaded images (type 2) are sent to the viewer, each prefixed with the image host.
        List<ImageVideoBean> list = new ArrayList<>();
        for (SelectPhotoInfo s : mIconUrlList) {
            if (s.getType() == 2) {
                list.add(new ImageVideoBean(0, "http://img.example/consumer/" + s.getPath(), ""));
            }
        }
        int item = 0;
        // The tapped image is found by matching its full URL. If the same name appears twice, the
        // later index wins.
        for (int i = 0; i < list.size(); i++) {
            ImageVideoBean image = list.get(i);
            if (image.getUrl().equals("http://img.example/consumer/" + mIconUrlList.get(position).getPath())) {
                item = i;
            }
        }
        Intent intent = new Intent(this, ImageAndVideoViewActivity.class);
        intent.putExtra("list", (Serializable) list);
        intent.putExtra("position", item);

        startActivity(intent);
    }

    /**
     * Fetches the reason list and replaces mReason and mReasonstring with it. The picker opens
     * only after a code 200 reply, so it never shows stale options from an earlier failure.
     */
    private void getReason(){
        //获取退款原因
        OkGo.<JSONObject>get(UrlUtil.getQueryspeechbundles())
                .tag(RefundActivity.this)
                .execute(new JsonObjectCallback(RefundActivity.this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject object = response.body();
                        Logger.d(object);

                        if(object.getInteger("code")==200) {
                            JSONArray jsonArray = JSON.parseArray(object.getString("data"));

                            if (mReason!=null) {
                                mReason.clear();
                            }
                                for (Object a : jsonArray) {
                                    Reason reason = JSON.parseObject(a.toString(), Reason.class);
                                    mReason.add(reason);
                                }
                                mReasonstring=new String[jsonArray.size()];
                                for (int i=0;i<mReason.size();i++){
                                    mReasonstring[i]=mReason.get(i).getContent();
                                }
                                showSheetGenderDialog();


                        }else{
                            ToastUtil.showShort(object.getString("message"));
                        }
                        object.clear();
                    }
                });
    }


    /**
     * The picked content text is written to tvReason, and submit reads it back from there.
     */
    private void showSheetGenderDialog() {

        OptionPicker picker = new OptionPicker(this, mReasonstring);
        picker.setCanceledOnTouchOutside(true);
        picker.setDividerRatio(0.33333334F);
        picker.setTopPadding(ConvertUtils.toPx(this, 5));
        picker.setTopLineColor(0xffcccccc);
        picker.setCancelTextSize(14);
        picker.setSubmitTextSize(14);
        picker.setTitleTextSize(14);
        picker.setTitleText("选择原因");
        // The picker opens with the second option selected.
        picker.setSelectedIndex(1);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {

            @Override
            public void onOptionPicked(int index, String item) {
                tvReason.setText(item);
            }
        });
        picker.show();
    }

    /**
     * The picked index, 0 or 1, becomes mfirstGetGoods. That value decides the request's
     * firstGetGoods and the order-list tab shown afterwards.
     */
    private void showStateDialog() {
        final OptionPicker picker = new OptionPicker(this, mGoodsState);
        picker.setCanceledOnTouchOutside(true);
        picker.setDividerRatio(0.33333334F);
        picker.setTopPadding(ConvertUtils.toPx(this, 5));
        picker.setTopLineColor(0xffcccccc);
        picker.setCancelTextSize(14);
        picker.setSubmitTextSize(14);
        picker.setTitleTextSize(14);
        picker.setTitleText("商品状态");
        picker.setSelectedIndex(1);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {

            @Override
            public void onOptionPicked(int index, String item) {

                tvGoodsState.setText(item);
                mfirstGetGoods = index + "";
            }
        });
        picker.show();
    }
    private void changeUserIcon() {
        // The add tile always sits after the images, so its position equals the image count. With
        // one image the tile is at 1, so up to 2 more can be picked to reach three.
        int maxSelectNum = 3 - findPhotoBtPosition();
        PictureSelector
                .create(this)
                //图片选择  OfAll 图片 视频
                .openGallery(PictureMimeType.ofImage())//主题
                .theme(R.style.picture_white_style)//最大张数
                .maxSelectNum(maxSelectNum)//最小选择张数
                .minSelectNum(1)//图片能选择几列
                .imageSpanCount(4)//选择模式 选择多张
                .selectionMode(PictureConfig.MULTIPLE)//预览
                .previewImage(false)//预览视频
                .previewVideo(false)//是否启用音频
                .enablePreviewAudio(false)//是否启用照相机
                .isCamera(true)//照相文件格式
                .imageFormat(".png")
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)//是否裁剪
                .enableCrop(false)//是否压缩
                .compress(true)//压缩大小
                .glideOverride(180, 180)//横比例
                .withAspectRatio(3, 2)//隐藏底部工具栏
                .hideBottomControls(true)//显示gif
                .isGif(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropGrid(true)//是否开启点击声音
                .openClickSound(false)//最小压缩大小
                .minimumCompressSize(100)
                .synOrAsy(false)//拖拽
                .isDragFrame(true)//结果回调 onActivityResult
                .forResult(SHOPICONREQUESTCODE);
    }

    //判断选择相片的加号是否存在
    public int findPhotoBtPosition() {
        // Returns the index of the first add tile, or -1 when the grid is full and the tile was
        // removed.
        int i = -1;
        for (int position = 0; position < mIconUrlList.size(); position++) {
            if (mIconUrlList.get(position).getType() == 0) {
                i = position;
                break;
            }
        }
        return i;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SHOPICONREQUESTCODE:
                    //图片选择结果回调
                    List<LocalMedia> l = PictureSelector.obtainMultipleResult(data);
                    List<String> p = new ArrayList<>();
                    for (LocalMedia lm : l) {
                        // Compression is on in the picker, so the compressed path of each pick is
                        // the file that gets uploaded.
                        p.add(lm.getCompressPath());
                    }
                    addPhoto(p);
                    break;
            }
        }
    }

    /**
     * Turns the picked paths into files and uploads them all in one request.
     */
    public void addPhoto(List<String> pathList) {
        //上传相片
        List<File> filelist = new ArrayList<>();
        for (String path : pathList) {
            filelist.add(new File(path));
        }
        uploadImages(filelist);
    }

    /**
     * Sends all files under the "file" key in a single multipart post. The returned
     * comma-separated names are inserted before the add tile one at a time. For example, two
     * images plus the tile, with one more upload, make four entries and the tile is removed.
     */
    private void uploadImages(List<File> files) {
        OkGo.<JSONObject>post(UrlUtil.uploadImage())
                .tag(this)
                .addFileParams("file",files)
                .params("isAdd", 2)
                .params("imgSources",9)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject object = response.body();
                        Logger.d(object);
                        if(object.getInteger("code")==200) {
                            try {
                                if(object.getString("data")!=null) {
                                    List<String> list = StringUtil.splitString(object.getString("data"), ",");
                                    for (String temp : list) {
                                        int photoBtPosition = findPhotoBtPosition();
                                        mShopIconAdapter.addData(photoBtPosition, new SelectPhotoInfo(2, temp));
                                    }
                                    //判断集合有多少个,大于3个就删除加号
                                    if (mIconUrlList.size() > 3) {
                                        mShopIconAdapter.remove(findPhotoBtPosition());
                                    }
                                }
                            }catch (Exception e){
                            }

                        }else{
                            ToastUtil.showShort(object.getString("message"));
                        }
                        object.clear();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<JSONObject, ? extends Request> request) {
                    }
                });
    }

    /**
     * Posts to the add endpoint when doType is 0 and to the modify endpoint otherwise. A new
     * request sends the order number, the cached user id "ui", goods ids, source 0 and the return
     * type. An edit sends only returnId. Both send the common fields below.
     */
    private void modiyReturn(String orderNo,String goodsCartId,String userId,String returnType,String firstGetGoods,
                             String applyReturnRemark,String applyReturnImages,String applyReturnMoney,
                             String applyReturnIntegral,String applyReturnFreight,String returnGoodsIds,String speechbundleId){
        //申请或修改退货单
        PostRequest<JSONObject> objectPostRequest = OkGo.<JSONObject>post(getIntent().getIntExtra("doType",0)==0?UrlUtil.addOrderReturn():UrlUtil.modifyOrderReturnInfo())
                .tag(this);
        if (getIntent().getIntExtra("doType",0)==0) {
            objectPostRequest.params("orderNo",getIntent().getStringExtra("orderNo"));
            objectPostRequest.params("userId",PreferencesUtil.getString("ui",true));
            objectPostRequest.params("goodsCartId",goodsCartId);
            objectPostRequest.params("returnOrderSrc",0);
            objectPostRequest.params("returnType",returnType);

        } else {
            Log.e("mReturnId",mReturnId);
            objectPostRequest.params("returnId", mReturnId);
        }
        objectPostRequest.params("firstGetGoods",firstGetGoods);
        objectPostRequest.params("applyReturnRemark",applyReturnRemark);
        objectPostRequest.params("applyReturnImages",applyReturnImages);
        // Empty amounts are sent as "0", because a section that is not visible may have an empty
        // field.
        objectPostRequest.params("applyReturnMoney",applyReturnMoney.equals("")?"0":applyReturnMoney);
        objectPostRequest.params("applyReturnIntegral",applyReturnIntegral.equals("")?"0":applyReturnIntegral);
        objectPostRequest.params("applyReturnFreight",applyReturnFreight.equals("")?"0":applyReturnFreight);
        objectPostRequest.params("returnGoodsIds",returnGoodsIds);
        objectPostRequest.params("speechbundleId",speechbundleId);
        Log.e("postRequest",objectPostRequest.getParams().toString());
        objectPostRequest.execute(new JsonObjectCallback() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject object = response.body();
                Logger.d(object);
                Log.e("测试点击",object.toString());
                // On success it opens the order list on the tab for the goods state and closes
                // this screen. Otherwise it toasts the server message and the form stays open for
                // another try.
                if(object.containsKey("code") && object.getInteger("code") == 200){
                    Toast.makeText(RefundActivity.this, "申请成功", Toast.LENGTH_SHORT).show();
                    if (mfirstGetGoods.equals("0")) {
                        startActivity(new Intent(RefundActivity.this, NewMyOrderActivity.class).putExtra("type", 1).putExtra("position",2));
                    }
                    if (mfirstGetGoods.equals("1")) {
                        startActivity(new Intent(RefundActivity.this, NewMyOrderActivity.class).putExtra("type", 1).putExtra("position",3));
                    }
                    finish();
                }else {
                    Toast.makeText(RefundActivity.this, object.getString("message"), Toast.LENGTH_SHORT).show();
                }
                object.clear();
            }

            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);
                Log.e("测试点击",response.toString());
            }

        });

    }

}
