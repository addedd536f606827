/*
 * Collects a merchant store's profile and sends it to the server, either as a new store or as an
 * edit of an existing one. When the launching intent carries an "id", getUnionUserView loads the
 * stored record and fills the widgets, and mShowType stays false so submission goes to the update
 * URL with a userId. Otherwise mShowType and isDoing are set, and the add URL is used. Pickers and
 * child screens write their choices into fields such as distributionFee, basicDistance,
 * costDistance, mealTime, storeClassId and the two icon lists. Each chosen image is uploaded at
 * once, and its server path replaces the local path in its slot. The submit branch of clickView
 * validates the inputs and calls updateOrAddUnionUser, which packs all values into one POST and
 * closes the screen when the server answers with code 200.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.common.MyApplication;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.filter.MoneyValueFilter;
import com.telrovex.app.other.AddressInitTask;
import com.telrovex.app.other.BindEventBus;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayadapter.AddBusinessShopIconAdapter;
import com.telrovex.app.takeaway.takeawayadapter.StoreOrderDateCostsAdapter;
import com.telrovex.app.takeaway.takeawaymodel.ClassLv1;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.takeaway.takeawaymodel.MyCity;
import com.telrovex.app.takeaway.takeawaymodel.MyCounty;
import com.telrovex.app.takeaway.takeawaymodel.MyProvince;
import com.telrovex.app.takeaway.takeawaymodel.NewMobileSms;
import com.telrovex.app.takeaway.takeawaymodel.ShopIcon;
import com.telrovex.app.takeaway.takeawaymodel.StoreOrderDateCosts;
import com.telrovex.app.takeaway.takeawaymodel.UpStoreOrderDateCosts;
import com.telrovex.app.util.CheckStringUtil;
import com.telrovex.app.util.EventBusUtil;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.RSAUtils;
import com.telrovex.app.util.StatusBarCompat;
import com.telrovex.app.util.StatusBarUtil;
import com.telrovex.app.util.StringUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.utils.Base64;
import com.telrovex.app.view.TipDialog;
import com.telrovex.app.view.WarningDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

@BindEventBus
public class AddBusinessActivity extends BaseActivity {
    /**
     * Request codes handed to selectorPic. onActivityResult uses them to tell which picker
     * returned. 100 is a store-photo slot, 400 is a slot in the hygiene licence gallery, 200 is
     * the single business licence image shown in mIvIdIcon, and 300 is the single hygiene licence
     * image view.
     */
    private final int SHOPICONREQUESTCODE = 100;
    private final int SHOPICONLICENSEREQUESTCODE = 400;
    private final int IDICONREQUESTCODE = 200;
    private final int HYGIENELICENSECODE = 300;

    @BindView(R.id.id_seek_distribution_fee)
    IndicatorSeekBar id_seek_distribution_fee;
    /**
     * The seek bar's progress is copied into basicDistance and the default_distance label while
     * the user drags, through the listener set in initEvent.
     */
    @BindView(R.id.id_seek_default_distance)
    IndicatorSeekBar id_seek_default_distance;
    /**
     * Server-relative path of the uploaded business licence image. It is set by
     * unionUserUpdateBusinessLicense or loaded from "license_pic" in edit mode. Submission is
     * blocked while it is empty, but only in add mode.
     */
    private String mLicenseId = "";
    /**
     * Comma-joined hygiene licence paths. updateOrAddUnionUser rebuilds it from
     * mRvLicenseIconLists just before sending, so that list is what decides the "healthCard"
     * value.
     */
    private String mHygienelicenseId = "";
    /**
     * Points option chosen with the three radio icons. 0 means none, and 1, 2 and 3 map to the
     * payFullSend strings "100-100", "100-50" and "100-0". The commission picker refuses to open
     * while it is 0, because the commission ranges depend on it.
     */
    private int mtoBuyToBuyId = 0;
    /**
     * Radio icons for points options 1, 2 and 3. changeCheck and getUnionUserView keep exactly one
     * of them checked whenever an option is set.
     */
    @BindView(R.id.qpi1)
    ImageView imgDiscount1;
    @BindView(R.id.qpi2)
    ImageView imgDiscount2;
    @BindView(R.id.qpi3)
    ImageView imgDiscount3;

    @BindView(R.id.iv_addbusiness_idIcon)
    ImageView mIvIdIcon;

    @BindView(R.id.et_addbusiness_shopName)
    EditText mEtShopName;

    @BindView(R.id.et_addbusiness_street)
    EditText mEtStreet;

    @BindView(R.id.et_addbusiness_discount)
    EditText mEtsDiscount;

    @BindView(R.id.et_addbusiness_contact)
    EditText mEtContact;

    @BindView(R.id.et_addbusiness_phone)
    EditText mEtPhone;

    /**
     * Toggle for the red-packet feature. Its state lives in isOpenRedPackets, and
     * redPacketsCommissionLy is shown only while that flag is 1.
     */
    @BindView(R.id.ivIsOpenRedPackets)
    ImageView ivIsOpenRedPackets;

    @BindView(R.id.redPacketsCommissionLy)
    LinearLayout redPacketsCommissionLy;

    @BindView(R.id.et_addbusiness_seatNumber)
    EditText mEtSeatNumber;

    @BindView(R.id.et_addbusiness_businessHours)
    EditText mEtBusinessHours;



    @BindView(R.id.addresschoose)
    ImageView addressChoose;


    @BindView(R.id.addClassLy)
    RelativeLayout addClassLy;
    /**
     * Shown once a main or auxiliary class is known. It swaps visibility with addClassLy, which
     * offers the add button when neither class is set.
     */
    @BindView(R.id.classHaveData)
    LinearLayout classHaveData;
    @BindView(R.id.showMain)
    TextView showMain;

    /**
     * Main and auxiliary class trees returned by AddNewClassActivity. Only the first second-level
     * entry of each is read, for its label and its id.
     */
    private ClassLv1 returnClassLv1;
    private ClassLv1 returnClassLv1x;
    @BindView(R.id.showFu)
    TextView showFu;

    @BindView(R.id.et_addbusiness_referee)
    EditText mEtReferee;


    @BindView(R.id.et_card)
    EditText etCard;
    @BindView(R.id.et_ecSalt)
    EditText etEcSalt;
    @BindView(R.id.et_userRank)
    EditText etUserRank;


    /**
     * Holds the activity itself. It is used as the Context for dialogs and intents created inside
     * anonymous callbacks.
     */
    private Context mContext;
    /**
     * Special-time surcharge rows shown in ryPackingList. Each row is edited in
     * SettingTimeActivity and replaced in place when that screen returns. Only rows marked as
     * edited, or rows that already have a server id, are sent on submit.
     */
    private StoreOrderDateCostsAdapter mStoreOrderDateCostsAdapter;
    private ArrayList<StoreOrderDateCosts> mStoreOrderDateCosts;


    /**
     * Shows "province,city,county" after a choice in showSheetAreaDialog, or the stored areaName
     * in edit mode. Its text is sent as areaName.
     */
    @BindView(R.id.tv_addbusiness_area)
    TextView mTvArea;
    @BindView(R.id.chooseaddress)
    TextView chooseAddress;
    /**
     * Section whose visibility is toggled by the addbset switch, with backCard tracking the state.
     */
    @BindView(R.id.sendandpay)
    LinearLayout sendAndPay;
    @BindView(R.id.storeSetShow)
    LinearLayout storeSetShow;
    @BindView(R.id.txt_Discount1)
    TextView txtDiscount1;
    @BindView(R.id.txt_Discount2)
    TextView txtDiscount2;
    @BindView(R.id.basic_distribution_fee)
    TextView basic_distribution_fee;
    @BindView(R.id.default_distance)
    TextView default_distance;
    @BindView(R.id.addbset)
    ImageView addDset;
    @BindView(R.id.rv_addbusiness_shopIcon)
    RecyclerView mRvShopIcon;
    @BindView(R.id.rv_hygiene_license_shopIcon)
    RecyclerView mRvLicenseIcon;
    @BindView(R.id.ly_basic_distribution_fee)
    LinearLayout ly_basic_distribution_fee;
    @BindView(R.id.ly_default_distance)
    LinearLayout ly_default_distance;
    @BindView(R.id.ly_hygiene_license)
    LinearLayout ly_hygiene_license;
    @BindView(R.id.ly_packing)
    LinearLayout ly_packing;
    @BindView(R.id.tv_verification_code)
    TextView tv_verification_code;
    @BindView(R.id.ed_verification_code)
    EditText ed_verification_code;


    /**
     * Store photo slots. A ShopIcon built only from a drawable acts as the "add" placeholder, and
     * its imgUrl is null. After the first pick fills that placeholder, the list holds one photo
     * and no add slot. Deleting the photo restores the placeholder.
     */
    private ArrayList<ShopIcon> mIconUrlList;
    /**
     * Hygiene licence slots, holding up to five images. While fewer than five are chosen, a
     * trailing placeholder with a null imgUrl serves as the add button. Picking on the placeholder
     * when the list has five entries fills it and removes the add slot.
     */
    private ArrayList<ShopIcon> mRvLicenseIconLists;

    private AddBusinessShopIconAdapter mShopIconAdapter;
    private AddBusinessShopIconAdapter mShopIconLicenseIconAdapter;
    /**
     * Slot that was tapped before the gallery opened. onActivityResult writes the local path
     * there, and the later upload callback overwrites the same index with the server URL.
     * mClickLicensePosition plays the same role for the licence list.
     */
    private int mClickPosition;
    private int mClickLicensePosition;
    private String mShopTypeId;
    /**
     * Whether the trailing placeholder is currently present. The delete handlers read it, so that
     * a placeholder is re-added only when none exists.
     */
    private boolean mShowAdd;
    private boolean mShowLicenseAdd;
    /**
     * Shared scratch buffer. It is used for the area label and for building image URLs, so each
     * user clears it before appending.
     */
    private StringBuffer mBuffer;
    private StringBuffer mBuffer2;
    /**
     * Id of the store being edited, read from the intent with a default of 0. It is sent as
     * "userId" only in edit mode.
     */
    private int mBusinessId;
    /**
     * Set only after a successful submit. onDestroy reads it to decide whether to post the
     * MessageEvent.
     */
    private boolean mSuccess;
    /**
     * Request code for AddressPioGetActivity. Its result is recognised by resultCode RESULT_PLACE
     * rather than by this request code.
     */
    private final int TOGETALLDERSS = 8081;
    private final int SELECT_STORE_PHOTO = 8099;
    private final int SET_PHONE = 8909;
    /**
     * Loader for the region tree. It is kept so that onDestroy can cancel it if it is still
     * running.
     */
    private AddressInitTask mAddressInitTask;
    @BindView(R.id.iv_hygiene_license)
    ImageView iv_hygiene_license;
    @BindView(R.id.delect_iv_hygiene_license)
    ImageView delect_iv_hygiene_license;
    /**
     * Latitude and longitude as strings, taken from the place picker or from the stored
     * "lngAndLat". They are sent as "lo,la", longitude first.
     */
    private String la = "";
    private String lo = "";
    /**
     * Id of the chosen county in the area picker, or the stored area_id. It is 0 when neither is
     * set.
     */
    private long areaId = 0;
    /**
     * Sixty-second resend countdown, started after a successful SMS request.
     */
    private TimeCount mTimeCount;
    /**
     * True only in add mode. changeCheck lets the points option change only while this is true, so
     * an edited store keeps its stored option.
     */
    private boolean isDoing = false;
    /**
     * Base delivery fee as text, such as "12.5", filled by the fee picker or by the stored
     * courierCost. It is parsed with Double.valueOf at submit.
     */
    private String distributionFee = "0";
    /**
     * Default distance in whole kilometres as text. It is parsed with Integer.valueOf at submit,
     * so it must hold digits only, which the seek bar progress and the integer pickers produce.
     */
    private String basicDistance = "1";
    /**
     * Per-distance cost as text in the form digit "." digit, from showCostDialog or the stored
     * costDistance. It is parsed with Float.valueOf at submit.
     */
    private String costDistance = "1.0";
    /**
     * State of the send-code button: 0 until an 11-character phone is typed, 1 when sending is
     * allowed, and 2 while the countdown runs. Taps send a code only in state 1.
     */
    private int verificationCodeType = 0;
    private String iphoneCode = "";
    /**
     * Mobile number loaded in edit mode. In that mode the verification SMS goes to this stored
     * number rather than to the typed one.
     */
    private String oldPhone = "";
    /**
     * Request code for SettingTimeActivity. The result carries the row position and the edited row
     * as JSON.
     */
    private final int SETTIEM = 500;

    @BindView(R.id.foreignOrderMoney)
    EditText foreignOrderMoney;//外单配送费
    @BindView(R.id.et_sub_money)
    EditText etSubMoney;
    @BindView(R.id.courier_cost_int)
    TextView courier_cost_int;//距离费用整数
    @BindView(R.id.courier_cost_point)
    TextView courier_cost_point;//距离费用小数
    @BindView((2131299326))
    TextView mTvTitle;
    /**
     * Chosen commission percentage as display text. It is cleared whenever the points option
     * changes and is sent as "storeCommission". Submission requires it to be non-empty.
     */
    @BindView(R.id.store_commission)
    @Nullable
    TextView storeCommission;


    //打包费
    @BindView(R.id.packing_left)
    TextView packing_left;
    @BindView(R.id.packing_right)
    TextView packing_right;

    //出餐时间
    @BindView(R.id.mealTime_left)
    TextView mealTime_left;
    @BindView(R.id.mealTime_right)
    TextView mealTime_right;
    //基础配送时间
    @BindView(R.id.baseDistributionTime_left)
    TextView baseDistributionTime_left;
    @BindView(R.id.baseDistributionTime_right)
    TextView baseDistributionTime_right;
    //额外配送时间
    @BindView(R.id.additionalDistributionTime_left)
    TextView additionalDistributionTime_left;
    @BindView(R.id.additionalDistributionTime_right)
    TextView additionalDistributionTime_right;

    @BindView(R.id.set_phone)
    TextView set_phone;

    @BindView(R.id.set_telephone)
    EditText set_telephone;
    @BindView(R.id.ry_packing_list)
    RecyclerView ryPackingList;

    @BindView(R.id.tvRedPacketsCommission)
    TextView tvRedPacketsCommission;

    @BindView(R.id.forHereCommissionTv)
    TextView forHereCommissionTv;


    /**
     * 0 means no packaging fee and 1 means a fee is charged. It drives the visibility of
     * ly_packing and packagingAscriptionLy and is sent as is.
     */
    private int packagingType;
    /**
     * Red-packet pool points from 5 to 20, chosen in showRedDialog. It is sent only when
     * isOpenRedPackets is 1.
     */
    private int redPacketsCommission;
    private int isOpenRedPackets;


    @BindView(R.id.iv_packagingType)
    ImageView iv_packagingType;

    @BindView(R.id.packagingAscriptioniv1)
    ImageView packagingAscriptioniv1;

    @BindView(R.id.packagingAscriptioniv2)
    ImageView packagingAscriptioniv2;


    @BindView(R.id.packagingAscriptionLy)
    LinearLayout packagingAscriptionLy;


    /**
     * Builds the three linked columns for the base-fee picker. The first column holds whole
     * amounts 0 to 30, the middle column shows only ".", and the last holds "0" or "5", except
     * under 30, where it holds "0" only. For example, picking 12, ".", "5" yields "12.5", and the
     * largest value is "30.0". The lists are cleared first because they are fields rebuilt on each
     * opening.
     */
    private void init_Cost() {
        options1Items.clear();
        options2Items.clear();
        options3Items.clear();
        for (int i = 0; i < 31; i++) {
            ArrayList<CityBean> cityList = new ArrayList<>();
            // The last whole amount gets a single "0" tenth, so no choice above 30.0 exists.
            if (i == 30) {
                for (int j = 0; j < 31; j++) {
                    ArrayList<DistrictBean> districtBeans = new ArrayList<>();
                    for (int k = 0; k < 1; k++) {
                        DistrictBean districtBean = new DistrictBean();
                        districtBean.setId("" + k);
                        districtBean.setName(k == 0 ? "0" : "5");
                        districtBeans.add(districtBean);
                    }
                    CityBean cityBean = new CityBean();
                    cityBean.setId("" + j);
                    cityBean.setName(".");
                    cityBean.setCityList(districtBeans);
                    cityList.add(cityBean);
                }
            } else {
                for (int j = 0; j < 31; j++) {
                    ArrayList<DistrictBean> districtBeans = new ArrayList<>();
                    for (int k = 0; k < 2; k++) {
                        DistrictBean districtBean = new DistrictBean();
                        districtBean.setId("" + k);
                        districtBean.setName(k == 0 ? "0" : "5");
                        districtBeans.add(districtBean);
                    }
                    CityBean cityBean = new CityBean();
                    cityBean.setId("" + j);
                    cityBean.setName(".");
                    cityBean.setCityList(districtBeans);
                    cityList.add(cityBean);
                }
            }
            ProvinceBean provinceBean = new ProvinceBean();
            provinceBean.setId("" + i);
            provinceBean.setName("" + i);
            provinceBean.setCityList(cityList);

            options1Items.add(provinceBean);
        }

        // The picker wants parallel lists, so the second and third levels are flattened out of the
        // beans built above, indexed [whole][middle] and [whole][middle][tenth].
        for (int i = 0; i < options1Items.size(); i++) {
            List<CityBean> Items = options1Items.get(i).getCityList();
            options2Items.add(Items);
        }

        for (int i = 0; i < options1Items.size(); i++) {
            List<List<DistrictBean>> Items = new ArrayList<>();
            for (int j = 0; j < options1Items.get(i).getCityList().size(); j++) {
                List<DistrictBean> counties = options1Items.get(i).getCityList().get(j).getCityList();
                Items.add(counties);
            }
            options3Items.add(Items);
        }
    }

    private OptionsPickerView timeOptions;
    List<ProvinceBean> options1Items = new ArrayList<>();
    List<List<CityBean>> options2Items = new ArrayList<>();
    List<List<List<DistrictBean>>> options3Items = new ArrayList<>();

    /**
     * Opens the base delivery fee picker on freshly built data. On confirm, the three chosen names
     * are joined, for example "5" + "." + "0" into "5.0". The result goes to both the label and
     * distributionFee.
     */
    private void initTimeOptions() {
        init_Cost();
        timeOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                basic_distribution_fee.setText("基础配送费" + "  " + options1Items.get(options1).getName() + options2Items.get(options1).get(option2).getName() + options3Items.get(options1).get(option2).get(options3).getName() + "  元");
                distributionFee = options1Items.get(options1).getName() + options2Items.get(options1).get(option2).getName() + options3Items.get(options1).get(option2).get(options3).getName();
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("基础服务费")//标题
                .setSubCalSize(14)
                .setTitleSize(14)//标题文字大小
                .setTitleColor(getResources().getColor(R.color.color_AF31AF))//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.color_AF31AF))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color_AF31AF))//取消按钮文字颜色
                .setTitleBgColor(0xFFF2F2F2)//标题背景颜色
                .setContentTextSize(18)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setCyclic(false, false, false)//循环与否
                .setOutSideCancelable(true)
                .isDialog(false)
                .isRestoreItem(true)
                .build();
        // setPicker takes the linked lists, so the middle and last columns follow the first-column
        // selection.
        timeOptions.setPicker(options1Items, options2Items, options3Items);
        timeOptions.show();
    }

    @Override
    protected int initView() {
        return R.layout.activity_addbusiness;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;

        storeCommission.setText("");

        // Both image lists start with one drawable-only placeholder that acts as the "add" button.
        // Its imgUrl stays null, and the submit checks rely on that null.
        mIconUrlList = new ArrayList<>();
        mIconUrlList.add(new ShopIcon(R.drawable.setupshop_pic1));
        mShowAdd = true;
        mShopIconAdapter = new AddBusinessShopIconAdapter(R.layout.item_image_selection, mIconUrlList, this);
        mRvShopIcon.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRvShopIcon.setAdapter(mShopIconAdapter);

        mRvLicenseIconLists = new ArrayList<>();
        mRvLicenseIconLists.add(new ShopIcon(R.drawable.setupshop_pic1));
        mShowLicenseAdd = true;
        mShopIconLicenseIconAdapter = new AddBusinessShopIconAdapter(R.layout.item_image_selection, mRvLicenseIconLists, this);
        mRvLicenseIcon.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRvLicenseIcon.setAdapter(mShopIconLicenseIconAdapter);
        mStoreOrderDateCosts = new ArrayList<>();
        mStoreOrderDateCostsAdapter = new StoreOrderDateCostsAdapter(R.layout.item_store_order_date_costs, mStoreOrderDateCosts);


        ryPackingList.setLayoutManager(new LinearLayoutManager(this));
        ryPackingList.setAdapter(mStoreOrderDateCostsAdapter);


        mBuffer = new StringBuffer();
        mBuffer2 = new StringBuffer();
        Intent intent = getIntent();
        // Edit mode leaves mShowType and isDoing false. getUnionUserView then fills the fields and
        // the surcharge rows asynchronously once its response arrives.
        if (intent != null && intent.hasExtra("id")) {
            mTvTitle.setText("修改联盟商家");

            set_phone.setText(R.string.editphone);
            addClassLy.setVisibility(View.GONE);
            mBusinessId = intent.getIntExtra("id", 0);
            getUnionUserView(mBusinessId);
        } else {
            mShowType = true;
            isDoing = true;
            mTvTitle.setText(getResources().getString(R.string.add_business));

            set_phone.setText(R.string.setphone);
            addClassLy.setVisibility(View.VISIBLE);

            // Add mode starts with four blank surcharge rows. Rows untouched in
            // SettingTimeActivity stay unedited and have no id, so updateOrAddUnionUser leaves
            // them out of the request.
            mStoreOrderDateCosts.add(new StoreOrderDateCosts(0));
            mStoreOrderDateCosts.add(new StoreOrderDateCosts(0));
            mStoreOrderDateCosts.add(new StoreOrderDateCosts(0));
            mStoreOrderDateCosts.add(new StoreOrderDateCosts(0));

            mStoreOrderDateCostsAdapter.notifyDataSetChanged();
        }
        // The street field cannot be typed into until an address has been picked. Tapping it opens
        // the place picker while it is empty, and a picked or loaded address makes it editable.
        mEtStreet.setFocusableInTouchMode(false);
        mEtStreet.setClickable(true);

        foreignOrderMoney.setFilters(new InputFilter[]{new MoneyValueFilter()});

        // 初始化状态栏
        StatusBarCompat.translucentStatusBar(this, false);
        StatusBarUtil.setImmersiveStatusBar(this, true);
    }

    /**
     * Asks for confirmation before removing a surcharge row. The row stays in the list but is
     * marked with deleteStatus 1 and isEdit 0. A row that has a server id is therefore still sent,
     * so the server can delete it, while a row without an id simply drops out of the submission.
     */
    private void showTimeDialog(int position) {
        WarningDialog mWarningDialog = new WarningDialog(this, 43);
        mWarningDialog.setCanceledOnTouchOutside(true);
        mWarningDialog.show();
        mWarningDialog.setOnLeftOrRightClickListener(new WarningDialog.OnLeftOrRightClickListener() {
            @Override
            public void onLeftClick() {
                mWarningDialog.dismiss();
                mStoreOrderDateCosts.get(position).setDeleteStatus(1);
                mStoreOrderDateCosts.get(position).setIsEdit(0);
                mStoreOrderDateCostsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onRightClick() {
                mWarningDialog.dismiss();
            }
        });
    }

    @Override
    protected void initEvent() {

        mStoreOrderDateCostsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both "set" (type 1) and "edit" (type 2) pass the whole list as JSON plus the row
                // position. The result handler for SETTIEM replaces the row at that same position.
                if (view.getId() == R.id.time_set) {
                    startActivityForResult(new Intent(mContext, SettingTimeActivity.class).putExtra("position", position).putExtra("type", 1).putExtra("data", JSON.toJSONString(mStoreOrderDateCosts)), SETTIEM);
                }
                if (view.getId() == R.id.time_edit) {
                    startActivityForResult(new Intent(mContext, SettingTimeActivity.class).putExtra("position", position).putExtra("type", 2).putExtra("data", JSON.toJSONString(mStoreOrderDateCosts)), SETTIEM);
                }

                if (view.getId() == R.id.time_delect) {
                    showTimeDialog(position);
                }

            }
        });

        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An 11-character trimmed phone unlocks the send-code button. Shorter text does
                // not lock it again, and only the countdown sets the state to 2.
                if (mEtPhone.getText().toString().trim().length() == 11) {
                    verificationCodeType = 1;
                    tv_verification_code.setBackgroundResource(R.drawable.shape_af31af_15);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        id_seek_default_distance.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams p) {
                // The progress value is stored as text, so basicDistance stays an integer string
                // that Integer.valueOf can parse at submit.
                default_distance.setText("默认距离" + "  " + p.progress + "  公里");
                basicDistance = p.progress + "";
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
            }
        });
        foreignOrderMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-numeric text, including an empty field or a lone ".", leaves the value at 0,
                // so it passes unchanged. Anything above 99.99, such as 120, is replaced with
                // "99.99". That setText fires this listener again, but 99.99 is not above the cap,
                // so it stops there.
                double tempforeignOrderMoney = 0;
                try {
                    tempforeignOrderMoney = Double.valueOf(foreignOrderMoney.getText().toString().trim());
                } catch (Exception e) {
                }
                if (tempforeignOrderMoney > 99.99) {
                    foreignOrderMoney.setText("99.99");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mShopIconLicenseIconAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Remembers the tapped slot for the licence gallery before opening it, so the
                // result and the upload callback can update that slot.
                mClickLicensePosition = position;
                selectorPic(SHOPICONLICENSEREQUESTCODE);
            }
        });
        mShopIconLicenseIconAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removes the tapped licence image. If this leaves fewer than five entries and no
                // placeholder exists, one is appended at the end. This way a full list of five can
                // regain its add slot.
                mRvLicenseIconLists.remove(position);
                if (mRvLicenseIconLists.size() < 5 && mShowLicenseAdd == false) {
                    mRvLicenseIconLists.add(mRvLicenseIconLists.size(), new ShopIcon(R.drawable.setupshop_pic1));
                    mShowLicenseAdd = true;
                }
                mShopIconLicenseIconAdapter.notifyDataSetChanged();
            }
        });

        mShopIconAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mClickPosition = position;
                selectorPic(SHOPICONREQUESTCODE);
            }
        });
        mShopIconAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removes the tapped store photo. Since the list holds at most one photo, removing
                // it leaves the list empty, and the placeholder is put back.
                mIconUrlList.remove(position);
                if (mIconUrlList.size() < 1 && mShowAdd == false) {
                    mIconUrlList.add(mIconUrlList.size(), new ShopIcon(R.drawable.setupshop_pic1));
                    mShowAdd = true;
                }
                mShopIconAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Requests an SMS code. The request object built from the mobile and the fixed type "3" is
     * serialised to JSON, encrypted with the embedded RSA public key, Base64-encoded and posted as
     * "data". On code 200 a tip is shown and the 60-second countdown starts. Any other code shows
     * the server's message.
     */
    private void getMobileSMS(String mobile) {
        NewMobileSms mobileSms = new NewMobileSms(mobile, "3");
        String params = JSON.toJSONString(mobileSms);
        byte[] bytes = null;
        try {
            bytes = RSAUtils.encryptByPublicKey(params.getBytes(), "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDGimEAYpLFbJlovORE4Yadgobmp+jtJFG/c9aj92a/1MHlqMII1LwAN47ylO8DvlhKSh3v7/5DOeHaz5b5W0ZedYaKVVsxDwL3iSXGF2D7mqHEPQD/ufYmL/S022JeziVWOqdpVquODfrbVcGvQtph2exUXjSRLbMEnRva/MHDPQIDAQAB");
        } catch (Exception e) {
            e.printStackTrace();
        }

        OkGo.<JSONObject>post(UrlUtil.getByIphoneToCode())
                .tag(this)
                .params("data", Base64.encode(bytes))
                .params("type", "android")
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        try {
                            JSONObject object = response.body();
                            Logger.d(object);
                            if (object.containsKey("code") && object.getInteger("code") == 200) {
                                new TipDialog(mContext, "验证码已发送！").show();
                                // 60000 ms in total with 1000 ms ticks. TimeCount shows the whole
                                // seconds left and blocks resending until onFinish.
                                mTimeCount = new TimeCount(60000, 1000);
                                mTimeCount.start();
                            } else {
                                new TipDialog(mContext, object.getString("message")).show();
                            }
                            object.clear();
                        } catch (Exception e) {
                            ToastUtil.showShort("数据解析异常");
                        }
                    }
                });
    }


    @OnClick({R.id.tv_addbusiness_submit, R.id.iv_activity_actionbar_left, R.id.iv_addbusiness_idIcon,
            R.id.iv_hygiene_license, R.id.ll_addbusiness_area, R.id.et_addbusiness_street, R.id.chooseaddress, R.id.addresschoose, R.id.qpi1,
            R.id.addbset, R.id.qpi2, R.id.qpi3, R.id.basic_distribution_fee, R.id.iv_basic_distribution_fee, R.id.default_distance,
            R.id.iv_default_distance, R.id.txt_Discount1, R.id.txt_Discount2, R.id.txt_Discount3,
            R.id.delect_iv_hygiene_license, R.id.tv_verification_code,
            R.id.ly_packing, R.id.set_phone, R.id.help_packing_c,
            R.id.courier_cost_int, R.id.courier_cost_point,
            R.id.set_telephone_c,
            R.id.tv_point,
            R.id.tvRedPacketsCommission,
            R.id.ivIsOpenRedPackets,
            R.id.tvdelivery_duration,
            R.id.tvdescription_of_points,
            R.id.rule_explain_revenue,
            R.id.rule_explain_revenuec,
            R.id.help_special_time,

            R.id.packagingAscription1,
            R.id.packagingAscription2,
            R.id.ly_packagingType,
            R.id.mealTime_left,
            R.id.mealTime_right,
            R.id.baseDistributionTime_left,
            R.id.baseDistributionTime_right,
            R.id.additionalDistributionTime_left,
            R.id.additionalDistributionTime_right,
            R.id.forHereCommissionTv,
            R.id.addNewClass,
            R.id.editclass,
            R.id.store_commission

    })
    @Nullable
    public void clickView(View view) {
        switch (view.getId()) {

            // Both class entries use request code 5623. Editing passes the current class ids so
            // the class screen can start from them.
            case R.id.addNewClass:
                startActivityForResult(new Intent(AddBusinessActivity.this, AddNewClassActivity.class), 5623);
                break;
            case R.id.editclass:
                startActivityForResult(new Intent(AddBusinessActivity.this, AddNewClassActivity.class).putExtra("storeClassId", storeClassId).putExtra("storeAuxiliaryClassId", storeAuxiliaryClassId), 5623);
                break;
            // backCard only switches the sendAndPay section and the icon here. Submission sends
            // "backCard" as 0 in add mode whatever this switch shows.
            case R.id.addbset:
                if (backCard == 0) {
                    addDset.setImageResource(R.drawable.site_select_hig);
                    backCard = 1;
                    sendAndPay.setVisibility(View.VISIBLE);
                } else {
                    addDset.setImageResource(R.drawable.site_select_default);
                    backCard = 0;
                    sendAndPay.setVisibility(View.GONE);
                }
                break;


            // Dine-in share options step by 0.5 from 1: i = 0 gives 1, and i = 18 gives 1 + 9 =
            // 10, so 19 entries, each formatted by StringUtil.doubleFormat.
            case R.id.forHereCommissionTv:
                //堂食分成比例
                String[] stringsca = new String[19];
                for (int i = 0; i < 19; i++) {
                    double mc = 1 + 0.5 * i;
                    stringsca[i] = StringUtil.doubleFormat(mc);
                }
                showSheetGenderDialogc(stringsca);


                break;

            // The two packaging-fee owner options are mutually exclusive. packagingAscription is 0
            // for the first and 1 for the second.
            case R.id.packagingAscription1:
                packagingAscription = 0;
                packagingAscriptioniv1.setImageResource(R.drawable.icon_check);
                packagingAscriptioniv2.setImageResource(R.drawable.icon_uncheck);
                break;
            case R.id.packagingAscription2:
                packagingAscription = 1;
                packagingAscriptioniv1.setImageResource(R.drawable.icon_uncheck);
                packagingAscriptioniv2.setImageResource(R.drawable.icon_check);
                break;
            // Flips the packaging fee on or off. Turning it off also resets the owner to option 0,
            // so a stale owner of 1 is not sent with a fee type of 0.
            case R.id.ly_packagingType:
                packagingType = packagingType == 0 ? 1 : 0;
                ly_packing.setVisibility(packagingType == 0 ? View.INVISIBLE : View.VISIBLE);
                iv_packagingType.setImageResource(packagingType == 0 ? R.drawable.icon_uncheck : R.drawable.icon_check);
                packagingAscriptionLy.setVisibility(packagingType == 0 ? View.GONE : View.VISIBLE);

                if (packagingType == 0) {
                    packagingAscription = 0;
                    packagingAscriptioniv1.setImageResource(R.drawable.icon_check);
                    packagingAscriptioniv2.setImageResource(R.drawable.icon_uncheck);
                }

                break;

            case R.id.tvRedPacketsCommission:
                showRedDialog();
                break;
            case R.id.ivIsOpenRedPackets:
                // Flips red packets. The commission row is visible only while the flag is 1,
                // matching the rule that redPacketsCommission is sent only then.
                isOpenRedPackets = isOpenRedPackets == 0 ? 1 : 0;
                ivIsOpenRedPackets.setImageResource(isOpenRedPackets == 0 ? R.drawable.site_select_default : R.drawable.site_select_hig);
                redPacketsCommissionLy.setVisibility(isOpenRedPackets == 0 ? View.GONE : View.VISIBLE);
                break;
            case R.id.rule_explain_revenue:

                startActivity(new Intent(this, WeexWeb3Activity.class).putExtra("title", "分成说明").putExtra("url", UrlUtil.getBasicUrl4() + "explain_revenue.html"));
                break;
            case R.id.rule_explain_revenuec:

                startActivity(new Intent(this, WeexWeb3Activity.class).putExtra("title", "分成说明").putExtra("url", UrlUtil.getBasicUrl4() + "scan_store_profit.html"));

                break;
            case R.id.tvdescription_of_points:
                startActivity(new Intent(this, WeexWeb3Activity.class).putExtra("title", "点数说明").putExtra("url", UrlUtil.getBasicUrl4() + "dot_explain.html"));
                break;
            case R.id.tvdelivery_duration:
                startActivity(new Intent(this, WeexWeb3Activity.class).putExtra("title", "配送时长帮助说明").putExtra("url", UrlUtil.getBasicUrl4() + "delivery_time_explain.html"));

                break;
            case R.id.help_packing_c://打包费帮助

                startActivity(new Intent(this, WeexWeb3Activity.class).putExtra("title", "打包费用设置说明").putExtra("url", UrlUtil.getBasicUrl4() + "packsetting_explain.html"));


                break;
            case R.id.set_telephone_c://电话
                startActivity(new Intent(this, WeexWeb3Activity.class).putExtra("title", "注意事项").putExtra("url", UrlUtil.getBasicUrl4() + "store_tel_explain.html"));


                break;
            case R.id.set_phone://电话
                // Type 0 opens the phone screen in set mode when adding, and 1 in modify mode when
                // editing. Its result fills both the phone and the verification code fields.
                startActivityForResult(new Intent(this, SetUpOrModifyPhoneActivity.class).putExtra("type", mShowType ? 0 : 1).putExtra("phone", mEtPhone.getText().toString().trim()), SET_PHONE);


                break;

            case R.id.courier_cost_int://距离费用设置
                showCostDialog();
                break;
            case R.id.courier_cost_point://距离费用设置
                showCostDialog();
                break;
            case R.id.tv_point://距离费用设置
                showCostDialog();
                break;
            case R.id.store_commission:
                //分成
                if (mtoBuyToBuyId == 0) {
                    new TipDialog(this, "请选择积分设置！").show();
                    return;
                }


                // Reads the user profile JSON stored under "u". The user type together with the
                // points option selects the commission range. For user types other than 1, 7 or 8,
                // no picker opens.
                UserInfo userInfo5 = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
                if (userInfo5.getUserType() == 1 && mtoBuyToBuyId == 1) {

                    // User type 1 with option 1 uses 36 steps of 0.5 from 8.5, that is 8.5 to
                    // 26.0, since 8.5 + 0.5 × 35 = 26.
                    String[] strings = new String[36];
                    for (int i = 0; i < 36; i++) {
                        double mc = 8.5 + 0.5 * i;
                        strings[i] = StringUtil.doubleFormat(mc);
                    }
                    showSheetGenderDialog(strings);

                }
                if (userInfo5.getUserType() == 1 && mtoBuyToBuyId == 2) {

                    // User type 1 with option 2 uses 23 steps from 5, that is 5 to 16, since 5 +
                    // 0.5 × 22 = 16.
                    String[] strings = new String[23];
                    for (int i = 0; i < 23; i++) {
                        double mc = 5 + 0.5 * i;
                        strings[i] = StringUtil.doubleFormat(mc);
                    }
                    showSheetGenderDialog(strings);
                }
                if (userInfo5.getUserType() == 1 && mtoBuyToBuyId == 3) {

                    // User type 1 with option 3 uses 30 steps from 1.5, that is 1.5 to 16, since
                    // 1.5 + 0.5 × 29 = 16.
                    String[] strings = new String[30];
                    for (int i = 0; i < 30; i++) {
                        double mc = 1.5 + 0.5 * i;
                        strings[i] = StringUtil.doubleFormat(mc);
                    }
                    showSheetGenderDialog(strings);
                }
                // && binds tighter than ||, so this reads as (type 7 and option 1) or (type 8 and
                // option 1). That gives 35 steps from 9, that is 9 to 26.
                if (userInfo5.getUserType() == 7 && mtoBuyToBuyId == 1 || userInfo5.getUserType() == 8 && mtoBuyToBuyId == 1) {

                    String[] strings = new String[35];
                    for (int i = 0; i < 35; i++) {
                        double mc = 9 + 0.5 * i;
                        strings[i] = "" + StringUtil.doubleFormat(mc);
                    }
                    showSheetGenderDialog(strings);
                }
                // Types 7 and 8 with option 2 use 22 steps from 5.5, that is 5.5 to 16.
                if (userInfo5.getUserType() == 7 && mtoBuyToBuyId == 2 || userInfo5.getUserType() == 8 && mtoBuyToBuyId == 2) {

                    String[] strings = new String[22];
                    for (int i = 0; i < 22; i++) {
                        double mc = 5.5 + 0.5 * i;
                        strings[i] = "" + StringUtil.doubleFormat(mc);
                    }
                    showSheetGenderDialog(strings);
                }
                // Types 7 and 8 with option 3 use 27 steps from 2, that is 2 to 15.
                if (userInfo5.getUserType() == 7 && mtoBuyToBuyId == 3 || userInfo5.getUserType() == 8 && mtoBuyToBuyId == 3) {

                    String[] strings = new String[27];
                    for (int i = 0; i < 27; i++) {
                        double mc = 2 + 0.5 * i;
                        strings[i] = "" + StringUtil.doubleFormat(mc);
                    }
                    showSheetGenderDialog(strings);
                }

                break;
            case R.id.help_special_time:
                startActivity(new Intent(this, WeexWeb3Activity.class).putExtra("title", "特殊时段设置说明").putExtra("url", UrlUtil.getBasicUrl4() + "special_time.html"));

                break;
            case R.id.ly_packing://打包费设置
                showMonetDialog();
                break;

            // Each pair of left and right labels opens the same two-digit minute picker. The int
            // argument picks the target: 0 for meal time, 1 for base delivery time and 2 for extra
            // time per kilometre.
            case R.id.mealTime_right://出餐时间设置
                showTimetDialog(0);

                break;
            case R.id.mealTime_left://出餐时间设置
                showTimetDialog(0);

                break;
            case R.id.baseDistributionTime_right://基础配送时间设置
                showTimetDialog(1);

                break;
            case R.id.baseDistributionTime_left://基础配送时间设置
                showTimetDialog(1);

                break;
            case R.id.additionalDistributionTime_right://额外配送时间设置
                showTimetDialog(2);

                break;
            case R.id.additionalDistributionTime_left://额外配送时间设置
                showTimetDialog(2);

                break;

            case R.id.delect_iv_hygiene_license:
                // Only clears the id. updateOrAddUnionUser recomputes mHygienelicenseId from
                // mRvLicenseIconLists at submit, so the list decides what is sent.
                mHygienelicenseId = "";
                break;
            case R.id.default_distance:
            case R.id.iv_default_distance:
                // Shows or hides the default-distance seek bar row each time either view is
                // tapped.
                ly_default_distance.setVisibility(ly_default_distance.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.basic_distribution_fee:
            case R.id.iv_basic_distribution_fee:
                initTimeOptions();
                break;


            case R.id.txt_Discount1:
                // In edit mode mShowType is false, so the id is not changed. changeCheck then
                // receives the stored option and, because isDoing is false, only shows the "cannot
                // change" toast. With no option stored (0), nothing happens.
                if (mShowType)
                    mtoBuyToBuyId = 1;
                changeCheck(mtoBuyToBuyId);
                break;
            case R.id.qpi1:
                if (mShowType)
                    mtoBuyToBuyId = 1;
                changeCheck(mtoBuyToBuyId);
                break;
            case R.id.txt_Discount2:
                if (mShowType)
                    mtoBuyToBuyId = 2;
                changeCheck(mtoBuyToBuyId);
                break;
            case R.id.qpi2:
                if (mShowType)
                    mtoBuyToBuyId = 2;
                changeCheck(mtoBuyToBuyId);
                break;
            case R.id.txt_Discount3:
                if (mShowType)
                    mtoBuyToBuyId = 3;
                changeCheck(mtoBuyToBuyId);
                break;
            case R.id.qpi3:
                if (mShowType)
                    mtoBuyToBuyId = 3;
                changeCheck(mtoBuyToBuyId);
                break;
            case R.id.addresschoose:
            case R.id.chooseaddress:
                startActivityForResult(new Intent(this, AddressPioGetActivity.class), TOGETALLDERSS);
                break;
            case R.id.et_addbusiness_street:
                // A non-empty street is typed in directly. The map picker opens from this field
                // only while it is empty.
                if (mEtStreet.getText().toString().trim().equals("")) {
                    startActivityForResult(new Intent(this, AddressPioGetActivity.class), TOGETALLDERSS);
                }
                break;
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.iv_addbusiness_idIcon:
                selectorPic(IDICONREQUESTCODE);
                break;
            case R.id.iv_hygiene_license:
                selectorPic(HYGIENELICENSECODE);
                break;
            case R.id.ll_addbusiness_area:
                showSheetAreaDialog();
                break;
            case R.id.tv_verification_code:
                // Sends only in state 1, meaning an 11-character phone has been seen and no
                // countdown is running. Add mode texts the typed number, and edit mode texts the
                // stored oldPhone.
                if (verificationCodeType == 1) {
                    getMobileSMS(mShowType ? mEtPhone.getText().toString().trim() : oldPhone);
                }
                break;
            case R.id.tv_addbusiness_submit:
                // Reads the user id saved under "ui" in preferences. It is sent as "parentId".
                String userId = PreferencesUtil.getString("ui", true);
                String shopName = mEtShopName.getText().toString();
                String contact = mEtContact.getText().toString();
                String phone = mEtPhone.getText().toString();
                String seatNumber = mEtSeatNumber.getText().toString();
                String businessHours = mEtBusinessHours.getText().toString();
                String referee = mEtReferee.getText().toString();
                String area = mTvArea.getText().toString();
                String street = mEtStreet.getText().toString();
                String discount = mEtsDiscount.getText().toString();
                etSubMoney.getText().toString();

                StringBuffer imageIdbuffer = new StringBuffer();
                // The field checks run in a fixed order, each with a field code and the text. If
                // any check fails, nothing further happens in this branch, and each check is
                // responsible for its own feedback.
                if (!CheckStringUtil.checkAddBusinessInfo(2, shopName)
                        || !CheckStringUtil.checkAddBusinessInfo(3, contact)
                        || !CheckStringUtil.checkAddBusinessInfo(4, phone)
                        || !CheckStringUtil.checkAddBusinessInfo(7, area)
                        || !CheckStringUtil.checkAddBusinessInfo(8, street)
                        || !CheckStringUtil.checkAddBusinessInfo(11, referee)) {
                } else {
                    if (mIconUrlList.size() < 1) {
                        new TipDialog(this, "请选择商家门店照！").show();
                        return;
                    }
                    // Stored image URLs are the 38-character image host prefix followed by the
                    // server path. substring(38) therefore keeps only the path, and each path is
                    // followed by a comma, giving for example "a.png,". Placeholders have a null
                    // imgUrl and are skipped.
                    for (int i = 0; i < mIconUrlList.size(); i++) {
                        String url = mIconUrlList.get(i).getImgUrl();
                        if (url != null) {
                            imageIdbuffer.append(url.substring(38, url.length())).append(",");
                        }
                    }
                    // A business licence image is mandatory only when adding. An edited store
                    // keeps the one loaded from the server.
                    if (mShowType) {
                        if (mLicenseId.isEmpty()) {
                            new TipDialog(this, "请选择商家证件照！").show();
                            return;
                        }
                    }
                    if (storeCommission.getText().toString().trim().equals("")) {
                        new TipDialog(this, "请设置分成比例！").show();
                        return;
                    }
                    if (foreignOrderMoney.getText().toString().trim().equals("")) {
                        new TipDialog(this, "请设置外单配送费！").show();
                        return;
                    }
                    // A list holding only the placeholder means no store photo was picked, so
                    // submission stops.
                    if (mIconUrlList.size() == 1 && mIconUrlList.get(0).getImgUrl() == null) {
                        new TipDialog(this, "请选择商家门店照！").show();
                        return;
                    }
                    // 0 means no main class was chosen or loaded. An auxiliary class is optional.
                    if (storeClassId == 0) {
                        new TipDialog(this, "请选择主营业分类！").show();
                        return;

                    }

                    if (forHereCommission.equals("")) {
                        new TipDialog(this, "请选择堂食分成！").show();
                        return;

                    }
                    // Longitude comes first: "lo,la", the same order that getUnionUserView reads
                    // back from "lngAndLat".
                    String longitude = lo + "," + la;


                    updateOrAddUnionUser(userId, mShopTypeId, shopName, contact, phone, seatNumber, businessHours, area, street, discount, imageIdbuffer.toString(), mLicenseId, longitude, referee, mBusinessId);
                }
                break;


        }
    }

    /**
     * Applies a points option chosen by the user. In add mode it checks the matching icon, stores
     * the id and clears storeCommission, because the commission range depends on the option. In
     * edit mode isDoing is false, so options 1 to 3 only show a toast.
     */
    public void changeCheck(int type) {
        switch (type) {
            case 1:
                if (isDoing) {
                    imgDiscount1.setImageResource(R.drawable.icon_check);
                    imgDiscount2.setImageResource(R.drawable.icon_uncheck);
                    imgDiscount3.setImageResource(R.drawable.icon_uncheck);
                    mtoBuyToBuyId = 1;
                    storeCommission.setText("");
                } else {
                    Toast.makeText(this, "赠积分比例不可修改", Toast.LENGTH_SHORT).show();
                }

                break;
            case 2:

                if (isDoing) {
                    imgDiscount1.setImageResource(R.drawable.icon_uncheck);
                    imgDiscount2.setImageResource(R.drawable.icon_check);
                    imgDiscount3.setImageResource(R.drawable.icon_uncheck);
                    storeCommission.setText("");
                    mtoBuyToBuyId = 2;
                } else {

                    Toast.makeText(this, "赠积分比例不可修改", Toast.LENGTH_SHORT).show();

                }

                break;
            case 3:
                if (isDoing) {
                    imgDiscount1.setImageResource(R.drawable.icon_uncheck);
                    imgDiscount2.setImageResource(R.drawable.icon_uncheck);
                    imgDiscount3.setImageResource(R.drawable.icon_check);
                    storeCommission.setText("");
                    mtoBuyToBuyId = 3;
                } else {

                    Toast.makeText(this, "赠积分比例不可修改", Toast.LENGTH_SHORT).show();

                }

                break;
            case 4:
                imgDiscount1.setImageResource(R.drawable.icon_uncheck);
                imgDiscount2.setImageResource(R.drawable.icon_uncheck);
                mtoBuyToBuyId = 4;
                break;
        }
    }

    /**
     * Offers red-packet points as the integers 5 to 20 (16 entries). setSelectedIndex(1)
     * preselects "6". The chosen text is parsed into redPacketsCommission and shown.
     */
    private void showRedDialog() {
        String[] data = new String[16];
        int first = 5;
        for (int i = 0; i < 16; i++) {
            data[i] = (first + i) + "";
        }
        OptionPicker picker = new OptionPicker(this, data);
        picker.setCanceledOnTouchOutside(true);
        picker.setDividerRatio(0.33333334F);
        picker.setTopPadding(ConvertUtils.toPx(this, 5));
        picker.setTopLineColor(0xffCCCCCC);
        picker.setCancelTextSize(14);
        picker.setSubmitTextSize(14);
        picker.setTitleTextSize(14);
        picker.setTitleText("设置红包入池点数%");
        picker.setSelectedIndex(1);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                redPacketsCommission = Integer.valueOf(item);
                tvRedPacketsCommission.setText(item);
            }
        });
        picker.show();
    }

    /**
     * Picker for the dine-in share. Index 1 preselects the second option, "1.5". The choice is
     * kept as text in forHereCommission, which submission requires to be non-empty.
     */
    private void showSheetGenderDialogc(String[] data) {
        OptionPicker picker = new OptionPicker(this, data);
        picker.setCanceledOnTouchOutside(true);
        picker.setDividerRatio(0.33333334F);
        picker.setTopPadding(ConvertUtils.toPx(this, 5));
        picker.setTopLineColor(0xffCCCCCC);
        picker.setCancelTextSize(14);
        picker.setSubmitTextSize(14);
        picker.setTitleTextSize(14);
        picker.setTitleText("选择分成比例%");
        picker.setSelectedIndex(1);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {

                forHereCommissionTv.setText(item);
                forHereCommission = item;
            }
        });
        picker.show();
    }

    /**
     * Commission picker fed by the ranges built in clickView. Only the label text is set, and
     * submission reads the commission back from that label.
     */
    private void showSheetGenderDialog(String[] data) {
        OptionPicker picker = new OptionPicker(this, data);
        picker.setCanceledOnTouchOutside(true);
        picker.setDividerRatio(0.33333334F);
        picker.setTopPadding(ConvertUtils.toPx(this, 5));
        picker.setTopLineColor(0xffCCCCCC);
        picker.setCancelTextSize(14);
        picker.setSubmitTextSize(14);
        picker.setTitleTextSize(14);
        picker.setTitleText("选择分成比例%");
        picker.setSelectedIndex(1);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {

                storeCommission.setText(item);
            }
        });
        picker.show();
    }

    /**
     * Minute defaults sent when neither the picker nor the stored record has set them. They are
     * overwritten from the server in edit mode.
     */
    private String forHereCommission = "";
    private int mealTime = 10;
    private int baseDistributionTime = 30;
    private int additionalDistributionTime = 10;

    /**
     * Minute picker made of a tens digit, a blank separator and a units digit, each 0 to 9. The
     * chosen digits are joined and parsed, so 3 and 5 become 35, and 0 and 7 become "07", which is
     * 7. Values therefore range from 0 to 99. The type chooses the field, the labels and the
     * title.
     */
    public void showTimetDialog(int type) {
        ArrayList<String> Costint = new ArrayList<String>();//第1个数组
        ArrayList<String> point = new ArrayList<String>();//第2个数组
        ArrayList<String> Costpoint = new ArrayList<String>();//第3个数组

        Costint.clear();
        point.clear();
        Costpoint.clear();
        point.add(" ");//第2个数组，分隔符
        for (int i = 0; i < 10; i++) {
            Costint.add("" + i);
            Costpoint.add("" + i);
        }

        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                switch (type) {
                    case 0:

                        mealTime_left.setText(Costint.get(options1));
                        mealTime_right.setText(Costpoint.get(options3));
                        mealTime = Integer.valueOf(Costint.get(options1) + Costpoint.get(options3));
                        break;
                    case 1:

                        baseDistributionTime_left.setText(Costint.get(options1));
                        baseDistributionTime_right.setText(Costpoint.get(options3));
                        baseDistributionTime = Integer.valueOf(Costint.get(options1) + Costpoint.get(options3));

                        break;
                    case 2:

                        additionalDistributionTime_left.setText(Costint.get(options1));
                        additionalDistributionTime_right.setText(Costpoint.get(options3));
                        additionalDistributionTime = Integer.valueOf(Costint.get(options1) + Costpoint.get(options3));

                        break;
                }

            }
        })

                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })

                .setItemVisibleCount(5) //设置选项上下可见的数量，奇数
                .build();
        pvNoLinkOptions.setNPicker(Costint, point, Costpoint);
        // The wheels always open at 0, 0, 0, not at the current value.
        pvNoLinkOptions.setSelectOptions(0, 0, 0);
        switch (type) {
            case 0:

                pvNoLinkOptions.setTitleText("出餐时间（分钟）");
                break;
            case 1:

                pvNoLinkOptions.setTitleText("2公里内基础配送时间（分钟）");
                break;
            case 2:

                pvNoLinkOptions.setTitleText("2公里额外配送时间，每一公里增加的时间（分钟）");
                break;
        }


        pvNoLinkOptions.show();
    }


    /**
     * Per-distance cost picker: a whole digit, ".", then a tenths digit. For example, 2, ".", 5
     * gives costDistance "2.5", so values range from 0.0 to 9.9. The two digits are also shown in
     * separate labels.
     */
    public void showCostDialog() {
        ArrayList<String> Costint = new ArrayList<String>();//第1个数组
        ArrayList<String> point = new ArrayList<String>();//第2个数组
        ArrayList<String> Costpoint = new ArrayList<String>();//第3个数组

        Costint.clear();
        point.clear();
        Costpoint.clear();
        point.add(".");//第2个数组，小数点
        for (int i = 0; i < 10; i++) {
            Costint.add("" + i);
            Costpoint.add("" + i);
        }

        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                String tx = Costint.get(options1) + point.get(options2) + Costpoint.get(options3);
                courier_cost_int.setText(Costint.get(options1));
                courier_cost_point.setText(Costpoint.get(options3));
                costDistance = tx;

            }
        })

                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })

                .setItemVisibleCount(5) //设置选项上下可见的数量，奇数
                .build();
        pvNoLinkOptions.setNPicker(Costint, point, Costpoint);
        pvNoLinkOptions.setSelectOptions(0, 0, 0);
        pvNoLinkOptions.setTitleText("距离费用");

        pvNoLinkOptions.show();
    }


    /**
     * Packaging fee picker with the same digit-dot-digit layout. It only sets packing_left and
     * packing_right, and updateOrAddUnionUser rebuilds the fee from those two labels, for example
     * "3" + "." + "5" gives 3.5.
     */
    public void showMonetDialog() {
        ArrayList<String> Costint = new ArrayList<String>();//第1个数组
        ArrayList<String> point = new ArrayList<String>();//第2个数组
        ArrayList<String> Costpoint = new ArrayList<String>();//第3个数组

        Costint.clear();
        point.clear();
        Costpoint.clear();
        point.add(".");//第2个数组，小数点
        for (int i = 0; i < 10; i++) {
            Costint.add("" + i);
            Costpoint.add("" + i);
        }

        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                String s = Costint.get(options1) + point.get(options2) + Costpoint.get(options3);
                packing_left.setText(Costint.get(options1));
                packing_right.setText(Costpoint.get(options3));

            }
        })

                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })

                .setItemVisibleCount(5) //设置选项上下可见的数量，奇数
                .build();
        pvNoLinkOptions.setNPicker(Costint, point, Costpoint);
        pvNoLinkOptions.setSelectOptions(0, 0, 0);
        pvNoLinkOptions.setTitleText("打包费");

        pvNoLinkOptions.show();
    }

    /**
     * Single-column integer picker from start up to end − 1. For example, start 1 and end 11 give
     * "1" to "10". It writes the choice into tv, and with type 1 it also updates basicDistance and
     * the default-distance label.
     */
    private void showNumberDialog(String title, TextView tv, int start, int end, int type) {
        String[] split = new String[end - start];
        ArrayList<String> splits_a = new ArrayList<>();
        for (int i = start; i < end; i++) {
            splits_a.add(i + "");
        }

        for (int i = 0; i < splits_a.size(); i++) {
            split[i] = splits_a.get(i);
        }
        OptionPicker picker = new OptionPicker(this, split);
        picker.setCanceledOnTouchOutside(true);
        picker.setDividerRatio(0.33333334F);
        picker.setTopPadding(ConvertUtils.toPx(this, 5));
        picker.setTopLineColor(0xffCCCCCC);
        picker.setCancelTextSize(14);
        picker.setSubmitTextSize(14);
        picker.setTitleTextSize(14);
        picker.setTitleText(title);
        picker.setSelectedIndex(1);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                tv.setText(item);
                if (type == 1) {
                    basicDistance = item;
                    default_distance.setText("默认距离" + "  " + basicDistance + "  公里");
                }
            }
        });
        picker.show();
    }

    /**
     * Loads the province, city and county tree through AddressInitTask, which is started with
     * execute and may be cancelled in onDestroy, and then shows a linked three-column picker. On
     * confirm, the names are joined as "province,city,county" into mTvArea, and the county's id
     * becomes areaId.
     */
    private void showSheetAreaDialog() {

        mAddressInitTask = new AddressInitTask(this, new AddressInitTask.InitCallback() {
            @Override
            public void onDataInitFailure() {
                new TipDialog(AddBusinessActivity.this, "数据初始化失败！").show();
            }

            @Override
            public void onDataInitSuccess(List<MyProvince> provinces) {
                // These locals shadow the fee picker's fields of the same names. The region picker
                // therefore never touches the lists used by init_Cost.
                final List<MyProvince> options1Items = provinces;
                List<List<MyCity>> options2Items = new ArrayList<>();
                for (int i = 0; i < provinces.size(); i++) {//遍历省份
                    List<MyCity> Items = provinces.get(i).getCityList();
                    options2Items.add(Items);
                }

                List<List<List<MyCounty>>> options3Items = new ArrayList<>();
                for (int i = 0; i < provinces.size(); i++) {//遍历省份
                    List<List<MyCounty>> Items = new ArrayList<>();
                    for (int j = 0; j < provinces.get(i).getCityList().size(); j++) {
                        List<MyCounty> counties = provinces.get(i).getCityList().get(j).getCountyList();
                        Items.add(counties);
                    }
                    options3Items.add(Items);
                }

                OptionsPickerView pvOptions = new OptionsPickerBuilder(AddBusinessActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String provinceName = provinces.get(options1).getAreaName();
                        String cityName = provinces.get(options1).getCityList().get(option2).getAreaName();
                        String countyName = provinces.get(options1).getCityList().get(option2).getCountyList().get(options3).getAreaName();
                        // mBuffer is shared with the image-URL code, so it is emptied before the
                        // area text is built.
                        if (mBuffer.length() > 0) {
                            mBuffer.delete(0, mBuffer.length());
                        }
                        mBuffer.append(provinceName).append(",").append(cityName).append(",").append(countyName);
                        mTvArea.setText(mBuffer.toString());
                        areaId = provinces.get(options1).getCityList().get(option2).getCountyList().get(options3).getId();


                        Log.d("选择地区", provinceName + "  " + cityName + "  " + countyName + "  " + areaId);
                    }
                })
                        .setSubmitText("确定")//确定按钮文字
                        .setCancelText("取消")//取消按钮文字
                        .setTitleText("选择地区")//标题
                        .setSubCalSize(14)
                        .setTitleSize(14)//标题文字大小
                        .setTitleColor(getResources().getColor(R.color.color_AF31AF))//标题文字颜色
                        .setSubmitColor(getResources().getColor(R.color.color_AF31AF))//确定按钮文字颜色
                        .setCancelColor(getResources().getColor(R.color.color_AF31AF))//取消按钮文字颜色
                        .setTitleBgColor(0xFFF2F2F2)//标题背景颜色
                        .setContentTextSize(18)
                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                        .setCyclic(false, false, false)//循环与否
                        .setOutSideCancelable(true)
                        .isDialog(false)
                        .isRestoreItem(true)
                        .build();
                pvOptions.setPicker(options1Items, options2Items, options3Items);
                pvOptions.show();
            }
        });
        mAddressInitTask.execute();
    }

    /**
     * Fetches the commission stored for a store id and writes it into storeCommission. If the
     * "data" payload cannot be read, the label falls back to "14". Other response codes show the
     * server message. It runs after getUnionUserView has set the label from the same record, so
     * its answer replaces that value when it arrives.
     */
    private void getSendType(String storeId) {
        Log.e("测试", UrlUtil.getIsPrintURL() + "");


        OkGo.<JSONObject>get(UrlUtil.getIsPrintURL())
                .tag(this)
                .params("storeId", storeId)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        try {
                            JSONObject object = response.body();
                            Logger.d(object);
                            Log.e("测试数据", object.toString());
                            if (object.containsKey("code") && object.getInteger("code") == 200) {
                                try {
                                    object = (JSONObject) JSON.parse(object.getString("data"));

                                    storeCommission.setText(object.getString("storeCommission"));

                                } catch (Exception e) {
                                    storeCommission.setText("14");
                                }

                            } else {

                                new TipDialog(mContext, object.getString("message")).show();
                            }
                            object.clear();
                        } catch (Exception e) {
                            ToastUtil.showShort("数据解析异常");
                        }
                    }
                });
    }

    private int storeClassId;
    private int storeAuxiliaryClassId;

    /**
     * Downloads the class tree, then scans every second-level entry for the two given ids. Each
     * match is shown as "parent-child" with a main or auxiliary tag. When an id matches nothing,
     * for example 0, its label keeps its previous text. The parameters shadow the fields of the
     * same names.
     */
    private void queryOneUserClass(int storeClassId, int storeAuxiliaryClassId) {
        GetRequest<JSONObject> getRequest = OkGo.get(UrlUtil.queryOneUserClass());
        getRequest.tag(this);
        getRequest.execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                try {
                    JSONObject object = response.body();
                    if (object.getInteger("code") == 200) {
                        JSONArray jsonArray = JSON.parseArray(object.getString("data"));
                        ArrayList<ClassLv1> mClassLv1 = new ArrayList<>();
                        for (Object o : jsonArray) {
                            mClassLv1.add(JSON.parseObject(o.toString(), ClassLv1.class));
                        }

                        for (int i = 0; i < mClassLv1.size(); i++) {
                            for (int j = 0; j < mClassLv1.get(i).getTwoClass().size(); j++) {
                                if (mClassLv1.get(i).getTwoClass().get(j).getId() == storeClassId) {
                                    showMain.setText(mClassLv1.get(i).getClassName() + "-" + mClassLv1.get(i).getTwoClass().get(j).getClassName() + "（主营）");
                                }
                                if (mClassLv1.get(i).getTwoClass().get(j).getId() == storeAuxiliaryClassId) {
                                    showFu.setText(mClassLv1.get(i).getClassName() + "-" + mClassLv1.get(i).getTwoClass().get(j).getClassName() + "（辅营）");
                                }
                            }
                        }
                        jsonArray.clear();
                    }
                    object.clear();
                } catch (Exception e) {
                    ToastUtil.showShort("数据解析异常");
                }
            }
        });
    }

    /**
     * 加载商家信息
     *
     * @param id
     */
    private void getUnionUserView(int id) {
        // Loads an existing store and copies the response into fields and widgets, including the
        // points option, red packets, times, classes, packaging, surcharge rows, contact data,
        // images, fees and coordinates. On a non-200 code only the server message is shown.
        OkGo.<JSONObject>get(UrlUtil.getAllianceShopURL())
                .tag(this)
                .params("id", id)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject object = response.body();
                        Logger.d(object);
                        Log.e("测试xx", object.toString());
                        if (object.getInteger("code") == 200) {
                            object = (JSONObject) JSON.parse(object.getString("data"));

                            forHereCommission = object.getString("forHereCommission");
                            forHereCommissionTv.setText(forHereCommission);

                            // Maps the stored payFullSend string back to the option id and the
                            // radio icons. A string other than the three known ones leaves
                            // mtoBuyToBuyId at 0.
                            switch (object.getString("payFullSend")) {
                                case "100-100":
                                    mtoBuyToBuyId = 1; // 100-100
                                    imgDiscount1.setImageResource(R.drawable.icon_check);
                                    imgDiscount2.setImageResource(R.drawable.icon_uncheck);
                                    imgDiscount3.setImageResource(R.drawable.icon_uncheck);
                                    break;
                                case "100-50":
                                    mtoBuyToBuyId = 2; //100-50
                                    imgDiscount1.setImageResource(R.drawable.icon_uncheck);
                                    imgDiscount2.setImageResource(R.drawable.icon_check);
                                    imgDiscount3.setImageResource(R.drawable.icon_uncheck);
                                    break;
                                case "100-0":
                                    mtoBuyToBuyId = 3; // 100-0
                                    imgDiscount1.setImageResource(R.drawable.icon_uncheck);
                                    imgDiscount2.setImageResource(R.drawable.icon_uncheck);
                                    imgDiscount3.setImageResource(R.drawable.icon_check);
                                    break;
                            }

                            isOpenRedPackets = object.getInteger("isOpenRedPackets");
                            ivIsOpenRedPackets.setImageResource(isOpenRedPackets == 0 ? R.drawable.site_select_default : R.drawable.site_select_hig);
                            redPacketsCommissionLy.setVisibility(isOpenRedPackets == 0 ? View.GONE : View.VISIBLE);

                            redPacketsCommission = object.getInteger("redPacketsCommission");
                            tvRedPacketsCommission.setText(redPacketsCommission + "");


                            mealTime = object.getInteger("mealTime");
                            baseDistributionTime = object.getInteger("baseDistributionTime");
                            additionalDistributionTime = object.getInteger("additionalDistributionTime");


                            // Splits each stored minute value into tens and units digits for the
                            // two labels, for example 35 gives 35 / 10 % 10 = 3 and 35 % 10 = 5.
                            // This matches the two-digit range of showTimetDialog.
                            int mealTimes = mealTime / 10 % 10;
                            int mealTimeg = mealTime / 1 % 10;

                            mealTime_left.setText(mealTimes + "");
                            mealTime_right.setText(mealTimeg + "");

                            int baseDistributionTimes = baseDistributionTime / 10 % 10;
                            int baseDistributionTimeg = baseDistributionTime / 1 % 10;

                            baseDistributionTime_left.setText(baseDistributionTimes + "");
                            baseDistributionTime_right.setText(baseDistributionTimeg + "");


                            int additionalDistributionTimes = additionalDistributionTime / 10 % 10;
                            int additionalDistributionTimeg = additionalDistributionTime / 1 % 10;

                            additionalDistributionTime_left.setText(additionalDistributionTimes + "");
                            additionalDistributionTime_right.setText(additionalDistributionTimeg + "");


                            // A missing class id is treated as 0. When both ids are 0 the
                            // add-class button is shown instead of the class labels.
                            if (object.getInteger("storeClassId") == null) {
                                storeClassId = 0;
                            } else {
                                storeClassId = object.getInteger("storeClassId");
                            }

                            if (object.getInteger("storeAuxiliaryClassId") == null) {
                                storeAuxiliaryClassId = 0;
                            } else {
                                storeAuxiliaryClassId = object.getInteger("storeAuxiliaryClassId");
                            }

                            if (storeClassId == 0 && storeAuxiliaryClassId == 0) {
                                classHaveData.setVisibility(View.GONE);
                                addClassLy.setVisibility(View.VISIBLE);

                            } else {
                                classHaveData.setVisibility(View.VISIBLE);
                                addClassLy.setVisibility(View.GONE);
                            }
                            // The class labels are filled by a second request, which resolves the
                            // ids to names.
                            queryOneUserClass(storeClassId, storeAuxiliaryClassId);


                            String dateCostsVOS = object.getString("dateCostsVOS");


                            // Mirrors the packaging toggle in clickView. With the fee off, the
                            // owner is forced to option 0. With it on, the stored owner is
                            // restored.
                            packagingType = object.getInteger("packagingType");

                            ly_packing.setVisibility(packagingType == 0 ? View.INVISIBLE : View.VISIBLE);
                            iv_packagingType.setImageResource(packagingType == 0 ? R.drawable.icon_uncheck : R.drawable.icon_check);
                            packagingAscriptionLy.setVisibility(packagingType == 0 ? View.GONE : View.VISIBLE);


                            if (packagingType == 0) {
                                packagingAscription = 0;
                                packagingAscriptioniv1.setImageResource(R.drawable.icon_check);
                                packagingAscriptioniv2.setImageResource(R.drawable.icon_uncheck);
                            } else {
                                packagingAscription = object.getInteger("packagingAscription");
                                if (packagingAscription == 0) {
                                    packagingAscriptioniv1.setImageResource(R.drawable.icon_check);
                                    packagingAscriptioniv2.setImageResource(R.drawable.icon_uncheck);
                                } else {
                                    packagingAscriptioniv1.setImageResource(R.drawable.icon_uncheck);
                                    packagingAscriptioniv2.setImageResource(R.drawable.icon_check);
                                }
                            }


                            // The fee is formatted by StringUtil.floatToAccuracy and split on ".",
                            // so "2.5" fills the labels with "2" and "5". If the formatted text
                            // has no fraction part, index 1 does not exist, and the catch below
                            // shows "0" instead.
                            String[] packagingCostss = StringUtil.floatToAccuracy(object.getDouble("packagingCosts")).split("\\.");


                            packing_left.setText(packagingCostss[0]);


                            try {
                                packing_right.setText(packagingCostss[1]);

                            } catch (Exception e) {
                                packing_right.setText("0");
                            }

                            // Exactly four rows are appended when the array is present. Positions
                            // missing from the server array throw from get(i) and become blank
                            // rows. Loaded rows are marked isEdit 1 so that they are sent back on
                            // submit.
                            if (dateCostsVOS != null) {
                                JSONArray array = JSONArray.parseArray(dateCostsVOS);
                                for (int i = 0; i < 4; i++) {
                                    try {
                                        Object o = array.get(i);
                                        StoreOrderDateCosts newData = JSON.parseObject(o.toString(), StoreOrderDateCosts.class);
                                        newData.setIsEdit(1);
                                        mStoreOrderDateCosts.add(newData);
                                    } catch (Exception e) {
                                        mStoreOrderDateCosts.add(new StoreOrderDateCosts(0));
                                    }
                                }
                            }
                            // Shows the stored commission at once. getSendType then asks for the
                            // store's commission separately and may overwrite this text.
                            storeCommission.setText(object.getString("storeCommission"));
                            areaId = (object.getLong("area_id") == null ? 0 : object.getLong("area_id"));
                            getSendType(id + "");

                            mEtShopName.setText(object.getString("trueName"));
                            mEtContact.setText(object.getString("real_name"));
                            mEtPhone.setText(object.getString("mobile"));
                            // Kept so that an edited store's verification SMS goes to the number
                            // on record.
                            oldPhone = object.getString("mobile");
                            mEtSeatNumber.setText(object.getString("mobile") == null ? "" : object.getString("mobile"));
                            String s = object.getString("recommendMobile");
                            mEtReferee.setText("");
                            mEtBusinessHours.setText(object.getString("msn"));
                            mShopTypeId = object.getString("classid");
                            foreignOrderMoney.setText(StringUtil.doubleFormat(object.getDouble("foreignOrderMoney")));
                            set_telephone.setText(object.getString("telephone"));
                            mTvArea.setText(object.getString("areaName") == null ? "" : object.getString("areaName"));

                            ly_hygiene_license.setVisibility(View.VISIBLE);
                            // Stored hygiene licence paths are comma-separated. Each non-empty
                            // path is prefixed with the image host and added after the initial
                            // placeholder. With five paths the list has six entries, so the
                            // placeholder is dropped and no add slot remains. Otherwise the
                            // leading placeholder moves to the end, for example [placeholder, a,
                            // b] becomes [a, b, placeholder].
                            if (object.getString("healthCard") != null && !object.getString("healthCard").equals("")) {
                                String[] healthCards = object.getString("healthCard").split(",");
                                for (int i = 0; i < healthCards.length; i++) {
                                    if (!healthCards[i].equals("")) {
                                        mRvLicenseIconLists.add(new ShopIcon("http://image.shopapp.example/consumer/" + healthCards[i]));
                                    }
                                }
                                mShopIconLicenseIconAdapter.notifyDataSetChanged();
                                if (mRvLicenseIconLists.size() == 6) {
                                    mRvLicenseIconLists.remove(0);
                                    mShowLicenseAdd = false;
                                } else {
                                    mRvLicenseIconLists.remove(0);
                                    mRvLicenseIconLists.add(new ShopIcon(R.drawable.setupshop_pic1));
                                    mShowLicenseAdd = true;
                                }
                            }

                            // A stored fee of zero is shown as the integer 0 rather than 0.0.
                            // distributionFee keeps the raw double text, for example "0.0".
                            basic_distribution_fee.setText("基础配送费" + "  " + (object.getDouble("courierCost") == 0 ? 0 : object.getDouble("courierCost")) + "  元");
                            distributionFee = object.getDouble("courierCost") + "";

                            // A stored distance of 0 is shown and kept as 1 km. The seek bar
                            // itself is set to the raw value.
                            default_distance.setText("默认距离" + "  " + (object.getInteger("basicDistance") == 0 ? 1 : object.getInteger("basicDistance")) + "  公里");
                            id_seek_default_distance.setProgress(object.getInteger("basicDistance"));
                            basicDistance = (object.getInteger("basicDistance") == 0 ? 1 : object.getInteger("basicDistance")) + "";

                            // Splits a stored cost such as 2.5 into the labels "2" and "5". A zero
                            // cost sets "0.0" and two zero labels directly.
                            if (object.getFloat("costDistance") == 0.0f) {
                                costDistance = "0.0";
                                courier_cost_int.setText("0");
                                courier_cost_point.setText("0");
                            } else {
                                String[] d = (object.getFloat("costDistance") + "").split("[.]");
                                costDistance = object.getFloat("costDistance") + "";
                                courier_cost_int.setText(d[0]);
                                courier_cost_point.setText(d[1] == null ? "0" : d[1]);
                            }

                            distributionFee = object.getDouble("courierCost") + "";

                            mEtStreet.setText(object.getString("address"));
                            // A loaded address makes the street field typeable and stops it from
                            // reopening the place picker.
                            mEtStreet.setFocusableInTouchMode(true);
                            mEtStreet.setClickable(false);
                            mEtsDiscount.setText(object.getString("store_activity"));
                            if (mBuffer.length() > 0) {
                                mBuffer.delete(0, mBuffer.length());
                            }
                            // Puts the stored photo URL in front of the placeholder, and removing
                            // index 1 then drops the placeholder: [placeholder] becomes [photo,
                            // placeholder] and then [photo]. This matches the one-photo limit of
                            // the store list.
                            mBuffer.append("http://image.shopapp.example/consumer/").append(object.getString("path"));
                            mIconUrlList.add(0, new ShopIcon(mBuffer.toString()));
                            mShopIconAdapter.notifyDataSetChanged();

                            mBuffer.delete(0, mBuffer.length());
                            // mLicenseId keeps the bare server path for submission, while the
                            // prefixed URL is built only for display.
                            mLicenseId = object.getString("license_pic");
                            mBuffer.append("http://image.shopapp.example/consumer/").append(mLicenseId);
                            Glide.with(AddBusinessActivity.this).load(mBuffer.toString()).into(mIvIdIcon);
                            mIconUrlList.remove(1);
                            mShowAdd = false;
                            etSubMoney.setText(object.getString("face_card"));

                            // Coordinates are stored as "lng,lat". Values that do not split into
                            // exactly two parts leave lo and la unchanged.
                            String[] lola = object.getString("lngAndLat").split(",");
                            if (lola.length == 2) {
                                lo = lola[0];
                                la = lola[1];
                            }

                        } else {
                            new TipDialog(AddBusinessActivity.this, object.getString("message")).show();
                        }
                        object.clear();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == SHOPICONREQUESTCODE) {
                String s = PictureSelector.obtainMultipleResult(data).get(0).getCompressPath();
                // Tapping the placeholder in a one-entry list turns the placeholder itself into
                // the photo, which is the one-photo state. Tapping an existing photo replaces its
                // path in place.
                if (mClickPosition == mIconUrlList.size() - 1) {
                    Logger.d(mIconUrlList.size());
                    if (mIconUrlList.size() == 1) {
                        mIconUrlList.get(mClickPosition).setImgUrl(s);
                        mShowAdd = false;
                        for (ShopIcon icon : mIconUrlList) {
                            Logger.d(icon.getImgUrl() + "-------------------");
                        }
                    } else {
                        mIconUrlList.add(mIconUrlList.size() - 1, new ShopIcon(s, R.drawable.setupshop_pic));
                        for (ShopIcon icon : mIconUrlList) {
                            Logger.d(icon.getImgUrl() + "++++++++++++++++++++");
                        }
                    }
                } else {
                    mIconUrlList.get(mClickPosition).setImgUrl(s);
                }
                // The slot first shows the local file. The upload callback then swaps in the
                // server URL at mClickPosition, which submission strips back to the path.
                unionUserUpdateImgs(s);
                mShopIconAdapter.notifyDataSetChanged();
            }
            if (requestCode == IDICONREQUESTCODE) {
                String s = PictureSelector.obtainMultipleResult(data).get(0).getCompressPath();
                Glide.with(MyApplication.getContext()).load(s).into(mIvIdIcon);
                unionUserUpdateBusinessLicense(s);
            }
            if (requestCode == HYGIENELICENSECODE) {
                String s = PictureSelector.obtainMultipleResult(data).get(0).getCompressPath();
                Glide.with(MyApplication.getContext()).load(s).into(iv_hygiene_license);
                unionUserUpdateHygienelicenseId(s);
            }
            // The phone screen returns both the number and the code it verified. Both are sent on
            // submit, as "mobile" and "iphoneCode".
            if (requestCode == SET_PHONE) {
                mEtPhone.setText(data.getStringExtra("phone"));
                ed_verification_code.setText(data.getStringExtra("code"));
            }
            if (requestCode == SHOPICONLICENSEREQUESTCODE) {
                String s = PictureSelector.obtainMultipleResult(data).get(0).getCompressPath();
                // On the placeholder with five entries, the placeholder becomes the fifth image
                // and the add slot disappears. With fewer entries, the image is inserted just
                // before the placeholder, for example [a, placeholder] tapped at 1 becomes [a, s,
                // placeholder]. The new image then sits at the old index, so mClickLicensePosition
                // still points at it for the upload callback.
                if (mClickLicensePosition == mRvLicenseIconLists.size() - 1) {
                    Logger.d(mRvLicenseIconLists.size());
                    if (mRvLicenseIconLists.size() == 5) {
                        mRvLicenseIconLists.get(mClickLicensePosition).setImgUrl(s);
                        mShowLicenseAdd = false;
                        for (ShopIcon icon : mRvLicenseIconLists) {
                            Logger.d(icon.getImgUrl() + "-------------------");
                        }
                    } else {
                        mRvLicenseIconLists.add(mRvLicenseIconLists.size() - 1, new ShopIcon(s, R.drawable.setupshop_pic));
                        for (ShopIcon icon : mRvLicenseIconLists) {
                            Logger.d(icon.getImgUrl() + "++++++++++++++++++++");
                        }
                    }
                } else {
                    mRvLicenseIconLists.get(mClickLicensePosition).setImgUrl(s);
                }
                unionUserLintresUpdateImgs(s);
                mShopIconLicenseIconAdapter.notifyDataSetChanged();
            }
            if (requestCode == SETTIEM) {

                // Replaces the edited row at the position it was opened from, keeping the list
                // order and length unchanged.
                mStoreOrderDateCosts.remove(data.getIntExtra("position", 0));
                mStoreOrderDateCosts.add(data.getIntExtra("position", 0), JSON.parseObject(data.getStringExtra("data"), StoreOrderDateCosts.class));
                mStoreOrderDateCostsAdapter.notifyDataSetChanged();


            }
            // The class screen flags which parts it returns. Only a returned main or auxiliary
            // class overwrites its id and label, and the first second-level entry supplies both.
            if (requestCode == 5623) {//添加分类
                classHaveData.setVisibility(View.VISIBLE);
                addClassLy.setVisibility(View.GONE);


                if (data.getIntExtra("isMain", 0) == 1) {

                    returnClassLv1 = JSON.parseObject(data.getStringExtra("main"), ClassLv1.class);
                    showMain.setText(returnClassLv1.getClassName() + "-" + returnClassLv1.getTwoClass().get(0).getClassName() + "（主营）");
                    storeClassId = returnClassLv1.getTwoClass().get(0).getId();
                }
                if (data.getIntExtra("isFux", 0) == 1) {


                    returnClassLv1x = JSON.parseObject(data.getStringExtra("fu"), ClassLv1.class);
                    showFu.setText(returnClassLv1x.getClassName() + "-" + returnClassLv1x.getTwoClass().get(0).getClassName() + "（辅营）");
                    storeAuxiliaryClassId = returnClassLv1x.getTwoClass().get(0).getId();

                }
            }

        }
        // The place picker's address becomes the street text, and the field becomes typeable. Its
        // coordinates are stored for the "lo,la" string built at submit.
        if (resultCode == AddressPioGetActivity.RESULT_PLACE) {
            mEtStreet.setText(data.getStringExtra("poi_address"));
            mEtStreet.setFocusableInTouchMode(true);
            mEtStreet.setClickable(false);
            la = data.getStringExtra("poi_la");
            lo = data.getStringExtra("poi_l0");
        }

    }

    /**
     * Uploads a store photo. On success it sets the slot at mClickPosition to the image host
     * prefix plus the returned path, which is the form that submission strips with substring(38).
     */
    private void unionUserUpdateImgs(String path) {
        OkGo.<JSONObject>post(UrlUtil.uploadImage())
                .tag(this)
                .params("file", new File(path))
                .params("isAdd", 2)
                .params("imgSources", 1)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        try {
                            JSONObject object = response.body();
                            Logger.d(object);
                            if (object.getInteger("code") == 200) {
                                if (mBuffer.length() > 0) {
                                    mBuffer.delete(0, mBuffer.length());
                                }
                                mIconUrlList.get(mClickPosition).setImgUrl("http://image.shopapp.example/consumer/" + object.getString("data"));
                                Logger.d(mIconUrlList.get(0).getImgUrl() + "_____________________________");
                            } else {
                                new TipDialog(AddBusinessActivity.this, object.getString("message")).show();
                            }
                            object.clear();
                        } catch (Exception e) {
                            ToastUtil.showShort("数据解析异常");
                        }
                    }
                });
    }

    /**
     * Same upload for the hygiene licence gallery. It writes the prefixed URL into the slot at
     * mClickLicensePosition.
     */
    private void unionUserLintresUpdateImgs(String path) {
        OkGo.<JSONObject>post(UrlUtil.uploadImage())
                .tag(this)
                .params("file", new File(path))
                .params("isAdd", 2)
                .params("imgSources", 1)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        try {
                            JSONObject object = response.body();
                            Logger.d(object);
                            if (object.getInteger("code") == 200) {
                                if (mBuffer.length() > 0) {
                                    mBuffer.delete(0, mBuffer.length());
                                }
                                mRvLicenseIconLists.get(mClickLicensePosition).setImgUrl("http://image.shopapp.example/consumer/" + object.getString("data"));
                                Logger.d(mRvLicenseIconLists.get(0).getImgUrl() + "_____________________________");
                            } else {
                                new TipDialog(AddBusinessActivity.this, object.getString("message")).show();
                            }
                            object.clear();
                        } catch (Exception e) {
                            ToastUtil.showShort("网络错误");
                        }
                    }
                });
    }

    /**
     * Uploads the business licence and stores the bare returned path in mLicenseId, which the
     * add-mode submit check requires.
     */
    private void unionUserUpdateBusinessLicense(String path) {
        OkGo.<JSONObject>post(UrlUtil.uploadImage())
                .tag(this)
                .params("file", new File(path))
                .params("isAdd", 2)
                .params("imgSources", 1)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        try {
                            JSONObject object = response.body();
                            Logger.d(object);
                            if (object.getInteger("code") == 200) {
                                mLicenseId = object.getString("data");
                            } else {
                                new TipDialog(AddBusinessActivity.this, object.getString("message")).show();
                            }
                            object.clear();
                        } catch (Exception e) {
                            ToastUtil.showShort("数据解析异常");
                        }
                    }
                });
    }

    /**
     * Uploads the single hygiene licence image, keeps its path and shows the delete icon.
     * Submission recomputes mHygienelicenseId from the licence list.
     */
    private void unionUserUpdateHygienelicenseId(String path) {
        OkGo.<JSONObject>post(UrlUtil.uploadImage())
                .tag(this)
                .params("file", new File(path))
                .params("isAdd", 2)
                .params("imgSources", 1)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        try {
                            JSONObject object = response.body();
                            Logger.d(object);
                            if (object.getInteger("code") == 200) {
                                mHygienelicenseId = object.getString("data");
                                delect_iv_hygiene_license.setVisibility(View.VISIBLE);
                            } else {
                                new TipDialog(AddBusinessActivity.this, object.getString("message")).show();
                            }
                            object.clear();
                        } catch (Exception e) {
                            ToastUtil.showShort("网络错误");
                        }
                    }
                });
    }

    /**
     * Builds and sends the full store request, with most values taken from fields rather than from
     * the arguments. It joins the licence paths, maps the points option to its string, filters the
     * surcharge rows and posts to the add or update URL. On code 200 it records success and
     * finishes.
     */
    private void updateOrAddUnionUser(String userId, String shopTypeId, String shopName, String contact, String phone, String seatNumber, String businessHours, String area, String street, String discount, String imageIds, String mLicenseId, String location, String referee, int businessId) {
        StringBuilder imageIdbuffer2 = new StringBuilder();
        // Same prefix stripping as for store photos: 38 characters of image host are removed from
        // each non-null URL, and each path is followed by a comma.
        for (int i = 0; i < mRvLicenseIconLists.size(); i++) {
            String url = mRvLicenseIconLists.get(i).getImgUrl();
            if (url != null) {
                imageIdbuffer2.append(url.substring(38, url.length())).append(",");
            }
        }
        mHygienelicenseId = imageIdbuffer2.toString();

        String mtoBuyToBuyIdString = "";
        // Option 0 maps to an empty payFullSend string. Submission never checks this, because only
        // the commission picker requires an option to be set.
        switch (mtoBuyToBuyId) {
            case 1:
                mtoBuyToBuyIdString = "100-100";
                break;
            case 2:
                mtoBuyToBuyIdString = "100-" + "50";
                break;
            case 3:
                mtoBuyToBuyIdString = "100-" + "0";
                break;
        }

        ArrayList<UpStoreOrderDateCosts> mcb = new ArrayList<>();

        // Sends rows edited in SettingTimeActivity (isEdit 1) and rows that already exist on the
        // server (non-null id). A row deleted in showTimeDialog therefore goes out only if it has
        // an id, carrying deleteStatus 1.
        for (int i = 0; i < mStoreOrderDateCosts.size(); i++) {
            StoreOrderDateCosts mx = mStoreOrderDateCosts.get(i);
            if (mx.getIsEdit() == 1 || mx.getId() != null) {
                UpStoreOrderDateCosts mcx = new UpStoreOrderDateCosts();
                mcx.setAmount(mx.getAmount());
                mcx.setDeleteStatus(mx.getDeleteStatus());
                mcx.setSort(mx.getSort());
                mcx.setStartTime(mx.getStartTime());
                mcx.setEndTime(mx.getEndTime());
                if (mx.getId() != null) {
                    mcx.setId(mx.getId());
                }
                mcb.add(mcx);
            }
        }

        // Add mode posts to the add URL and edit mode to the update URL. The numeric fields are
        // parsed here: distributionFee as a double, basicDistance as an int, costDistance as a
        // float, and the packaging fee from its two labels joined with ".". An empty telephone is
        // sent as null.
        PostRequest<JSONObject> postRequest = OkGo.<JSONObject>post(mShowType ? UrlUtil.getAddAllianceShopURL() : UrlUtil.getUpdateAllianceShopURL())
                .tag(this)
                .params("realName", contact)
                .params("userName", phone)
                .params("mobile", phone)
                .params("areaName", area)
                .params("parentId", userId)
                .params("address", street)
                .params("toBuyToBuyId", 1)
                .params("path", imageIds)
                .params("licensePic", mLicenseId)
                .params("trueName", shopName)
                .params("type", 0)
                .params("MSN", businessHours)
                .params("lngandlat", location)
                .params("payFullSend", mtoBuyToBuyIdString)
                .params("userRank", etUserRank.getText().toString().trim())
                .params("ecSalt", etEcSalt.getText().toString().trim())
                .params("card", etCard.getText().toString().trim())
                .params("faceCard", etSubMoney.getText().toString().trim())
                .params("lngandlat", location)
                .params("areaId", areaId)
                .params("storeCommission", storeCommission.getText().toString().trim())
                .params("foreignOrderMoney", foreignOrderMoney.getText().toString().trim())
                .params("courierCost", Double.valueOf(distributionFee))
                .params("basicDistance", Integer.valueOf(basicDistance))
                .params("costDistance", Float.valueOf(costDistance))
                .params("healthCard", mHygienelicenseId)
                .params("iphoneCode", ed_verification_code.getText().toString().trim())
                .params("storeOrderDateCosts", JSON.toJSONString(mcb))
                .params("packagingType", packagingType)
                .params("packagingCosts", Double.valueOf(packing_left.getText().toString().trim() + "." + packing_right.getText().toString().trim()))
                .params("packagingAscription", packagingAscription)
                .params("telephone", set_telephone.getText().toString().trim().equals("") ? null : set_telephone.getText().toString().trim())
                .params("isOpenRedPackets", isOpenRedPackets)
                .params("mealTime", mealTime)
                .params("baseDistributionTime", baseDistributionTime)
                .params("additionalDistributionTime", additionalDistributionTime)
                .params("storeClassId", storeClassId)
                .params("storeAuxiliaryClassId", storeAuxiliaryClassId)
                .params("forHereCommission", forHereCommission);
        // "backCard" is sent only when adding, and only as 0. The "userId" below is sent only when
        // editing, so the server can tell which store to change.
        if (mShowType) postRequest.params("backCard", 0);
        if (isOpenRedPackets == 1) {
            postRequest.params("redPacketsCommission", redPacketsCommission);
        }
        Log.e("测试数据", area);
        if (!mShowType)
            postRequest.params("userId", businessId);

        postRequest.execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                try {
                    JSONObject object = response.body();
                    Logger.d(object);
                    if (object.getInteger("code") == 200) {
                        // onDestroy reads this flag after finish() to post the completion event.
                        mSuccess = true;
                        finish();
                    } else {
                        new TipDialog(AddBusinessActivity.this, object.getString("message")).show();
                    }
                    object.clear();
                } catch (Exception e) {
                    ToastUtil.showShort("数据解析异常");
                }
            }
        });
    }

    /**
     * Opens the gallery for exactly one image, with the camera allowed. The image is cropped
     * freely (starting at 1:1), compressed and returned under the given request code.
     * onActivityResult reads getCompressPath from the first result.
     */
    private void selectorPic(int requestCode) {
        PictureSelector
                .create(AddBusinessActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_white_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(1)
                .previewImage(false)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(true)
                .imageFormat(".png")
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .enableCrop(true)
                .compress(true)
                .glideOverride(180, 180)
                .withAspectRatio(1, 1)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropGrid(true)
                .openClickSound(false)
                .minimumCompressSize(100)
                .synOrAsy(false)
                .isDragFrame(true)
                .forResult(requestCode);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent mainEvent) {
    }

    @Override
    protected void onDestroy() {
        if (mSuccess) {
            EventBusUtil.post(new MessageEvent<>(1119573));
        }
        if (mAddressInitTask != null && !mAddressInitTask.isCancelled()) {
            mAddressInitTask.cancel(true);
            mAddressInitTask = null;
        }
        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount = null;
        }
        super.onDestroy();

    }

    /**
     * True only in add mode. It chooses the add or update URL, the set or modify phone screen, the
     * phone used for SMS, and whether the points option and licence are required or editable.
     */
    private boolean mShowType;
    private int backCard = 0;
    /**
     * Packaging fee owner: 0 for the first option, 1 for the second. It is forced to 0 whenever
     * the packaging fee is off.
     */
    private int packagingAscription = 0;

    /**
     * Countdown for the resend button. Each tick sets state 2 and shows the remaining whole
     * seconds, and the finish callback restores state 1 and the original label. It is an inner
     * class, so it touches the activity's views directly, which is why onDestroy cancels it.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//millisInFuture总计时长，countDownInterval时间间隔(一般为1000ms)
        }

        @Override
        public void onTick(long millisUntilFinished) {
            try {
                verificationCodeType = 2;
                // Whole seconds left from integer division, for example 59999 ms shows as 59 s.
                tv_verification_code.setText(millisUntilFinished / 1000 + "s后可重发");
                tv_verification_code.setBackgroundResource(R.drawable.shape_999999_15);
            } catch (Exception e) {
            }
        }

        @Override
        public void onFinish() {
            try {
                verificationCodeType = 1;
                tv_verification_code.setText("获取验证码");
                tv_verification_code.setBackgroundResource(R.drawable.shape_af31af_15);
            } catch (Exception e) {
            }
        }

    }
}
