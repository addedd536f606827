/*
 * Lets the user change the delivery address of an existing order. The form starts blank, is filled
 * from a server lookup by address id, or is filled from an Address passed as JSON. Alongside it,
 * the user's saved addresses that can be chosen for this store and order load into a list that
 * does not scroll. The user sets the region with a province/city/county picker and the location
 * with a place-picking screen. A new place is accepted only if it lies within 100 metres of the
 * order's original coordinates. Saving the form after validation and a confirm dialog, or
 * confirming a listed address, posts the fields with the order number to the order-address update
 * endpoint and finishes with RESULT_OK when the reply code is 200.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps2d.model.LatLng;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lljjcoder.bean.CustomCityData;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.other.AddressInitTask;
import com.telrovex.app.other.BindEventBus;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayadapter.AddressStoreAdapter;
import com.telrovex.app.takeaway.takeawaymodel.Address;
import com.telrovex.app.takeaway.takeawaymodel.AddressRecognition;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.takeaway.takeawaymodel.MyCity;
import com.telrovex.app.takeaway.takeawaymodel.MyCounty;
import com.telrovex.app.takeaway.takeawaymodel.MyProvince;
import com.telrovex.app.takeaway.takeawaymodel.NewPoilItem;
import com.telrovex.app.util.EventBusUtil;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.StringUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.AddressSmartDescDialog;
import com.telrovex.app.view.WarningDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered on the event bus so that onEventBusCome receives MessageEvent posts, including the
 * one deleteAddress sends after a removal.
 */
@BindEventBus
public class NewAddOrderEditAddressActivity extends BaseActivity {
    @BindView(R.id.mobile)
    EditText mobile;
    @BindView(R.id.areaInfo)
    TextView areaInfo;
    @BindView(R.id.doorInformation)
    EditText doorInformation;
    @BindView(R.id.ivIsDefault)
    ImageView ivIsDefault;
    @BindView(R.id.tvAreaId)
    TextView tvAreaId;
    @BindView(R.id.trueName)
    EditText trueName;
    @BindView(R.id.ll_address_desc)
    LinearLayout llAddressDesc;
    /**
     * Id of the county chosen in the region picker, or loaded from a server lookup or a passed
     * Address. A value of 0 means none is set, and showSheetAreaDialog then skips preselecting a
     * row. It is sent as "areaId" only when poiItem is null.
     */
    private long areaId=0l;
    private String areaName;
    private int isDefault;
    private int mId;
    /**
     * Default flag kept as the string "0" or "1". It is toggled by the ivIsDefault click and
     * overwritten by initAddress and getAddressInfo. It can become null when a source has no
     * value, which the toggle handles by resetting it to "0".
     */
    private String mIsDefault="0";
    /**
     * Reused buffer that holds the "province,city,county" text shown in tvAreaId. It is emptied
     * before every new picker selection.
     */
    private StringBuffer mBuffer;
    /**
     * Coordinates text for the chosen location. It comes from the place picker's "lnandla" extra
     * or from a loaded address. Saving is refused while it is null, empty or just a comma.
     */
    private String mLngAndLat;
    private String mUserId;
    /**
     * Request code that ties startActivityForResult calls to AddressPioGetActivity back to the
     * check in onActivityResult.
     */
    private final int TOGETALLDERSS=8081;
    /**
     * Runs on the main thread because it changes the adapter. Any other event code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent messageEvent){
        if (messageEvent.getCode()==1124678){
            // Empties the list before reloading, because getAddressList appends to mAddressList
            // and would otherwise duplicate the entries.
            clearList();
            uploadAddress();
        }
    }

    /**
     * Clears the saved-address list and refreshes the adapter. When the list is null or already
     * empty it does nothing.
     */
    private void clearList() {
        if (null != mAddressList&&mAddressList.size()>0){
            mAddressList.clear();
            mAddressAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fetches the list again using the same user id, store id and order number that initData used.
     */
    private void uploadAddress() {
        getAddressList(mUserId, getIntent().getStringExtra("storeId"),getIntent().getStringExtra("orderNo"));
    }
    @Override
    protected int initView() {
        return R.layout.takeaway_activity_addstoreaddress2;
    }
    /**
     * Selected address label: 0 is home, 1 is company and 2 is school. The starting value of -1
     * makes setTag highlight none of them. sex uses 0 for the boy radio button and any other value
     * for the girl one.
     */
    private int tag=-1;
    private int sex=0;
    /**
     * Sets up the screen in this order. First it fills the form, by a server lookup when an "id"
     * extra exists and otherwise with no label selected. Then it binds the saved-address list and
     * requests its data. Finally it applies a passed "address" JSON, if there is one.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("修改配送地址");
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        mUserId = PreferencesUtil.getString("ui", true);
        Intent intent = getIntent();
        mBuffer = new StringBuffer();

        // The edit path. Label and sex come from the intent extras here, not from the server, and
        // getAddressInfo only applies them to the views. Here a missing "tag" extra defaults to 0
        // (home), while the path without an id keeps -1.
        if (null != intent && intent.hasExtra("id")) {
            mId = intent.getIntExtra("id", 0);
            mIsDefault = intent.getStringExtra("isDefault");
            tag = intent.getIntExtra("tag",0);
            sex = intent.getIntExtra("sex", 0);
            getAddressInfo(mId);
        } else {
            mShowType = true;
            setTag(tag);
        }
        mAddressList = new ArrayList<>();
        mAddressAdapter = new AddressStoreAdapter(R.layout.item_address_store_list2, mAddressList);
        // Vertical scrolling is turned off so the list only lays its rows out inside the page.
        mRvList.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRvList.setAdapter(mAddressAdapter);
        mAddressAdapter.bindToRecyclerView(mRvList);
        mAddressAdapter.setEmptyView(R.layout.layout_no_address);
        getAddressList(mUserId, getIntent().getStringExtra("storeId"),getIntent().getStringExtra("orderNo"));
        mAddress=null;
        // String.valueOf turns a missing extra into "null", so this branch runs only when an
        // "address" string was passed (or the literal text "null"). An address with no area code
        // is dropped, and the form keeps whatever else filled it.
        if (!String.valueOf(getIntent().getStringExtra("address")).equals("null")){
            mAddress = JSON.parseObject(getIntent().getStringExtra("address"), Address.class);
            if (mAddress.getAreaCode()!=null){
                initAddress();
            }else {
                mAddress=null;

            }
        }


    }

    /**
     * Copies every field of mAddress into the form and into the shared state that the save request
     * reads. It also selects the label and sex controls. Any isDefault value other than null or
     * "0" shows the selected icon.
     */
    private void initAddress() {
        trueName.setText(mAddress.getTrueName());
        mobile.setText(mAddress.getMobile());
        areaId=mAddress.getAreaId();
        tvAreaId.setText(mAddress.getAreaName());
        areaName=mAddress.getAreaName();
        doorInformation.setText(mAddress.getDoorInformation());
        mIsDefault=mAddress.getIsDefault();
        ivIsDefault.setImageResource(mIsDefault!=null&&!mIsDefault.equals("0") ? R.drawable.site_select_hig: R.drawable.site_select_default);
        mLngAndLat=mAddress.getLngAndLat();
        areaInfo.setText(mAddress.getAreaInfo());
        tag = mAddress.getTag();
        sex = mAddress.getSex();
        setTag(tag);
        if (sex == 0){
            sexBoy.setChecked(true);
            sexGirl.setChecked(false);
        } else {
            sexBoy.setChecked(false);
            sexGirl.setChecked(true);
        }
    }
    private AddressStoreAdapter mAddressAdapter;

    private ArrayList<Address> mAddressList;

    /**
     * Posts user, store and order to the endpoint that lists addresses for the order. It reads
     * data.choosable and appends each entry to mAddressList. mDefaultIndex ends up as the index of
     * the last entry whose isDefault is "1", for example 2 when entries 0 and 2 are both marked.
     * The list container is shown only when at least one entry arrives. A reply code other than
     * 200 shows the server's message.
     */
    private void getAddressList(String userId,   String storeId,String orderNo) {
        Log.e("测试nnn", "" + userId);
        OkGo.<JSONObject>post(UrlUtil.addOrderAllAddress())
                .tag(this)
                .params("userId", userId)
                .params("storeId", storeId)
                .params("orderNo",orderNo)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Logger.d(body);
                        if (body.getInteger("code") == 200) {
                            body = JSON.parseObject(body.getString("data"));
                            JSONArray data=JSON.parseArray(body.getString("choosable"));
                            if (null != data && data.size() > 0) {
                                Address address;
                                for (int i = 0; i < data.size(); i++) {
                                    address = JSON.parseObject(data.get(i).toString(), Address.class);
                                    if("1".equals(address.getIsDefault())){
                                        mDefaultIndex=i;
                                    }
                                    mAddressList.add(address);
                                }
                                mAddressAdapter.notifyDataSetChanged();
                                rv_address_list_ly.setVisibility(View.VISIBLE);
                                data.clear();
                            }

                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                        body.clear();
                    }
                });
    }

    private boolean mShowType;

    /**
     * The first putExtra is replaced by the second under the same key, so the caller receives the
     * address as a JSON string in "address".
     */
    private void finishByGoType(Address address) {
        Intent intent = new Intent();
        intent.putExtra("address", address);
        intent.putExtra("address", JSON.toJSONString(address));
        setResult(RESULT_OK, intent);
        finish();


    }

    @OnClick({R.id.iv_activity_actionbar_left, R.id.ivIsDefault, R.id.tvAreaId, R.id.tvSave, R.id.areaInfo,R.id.tv_recognize,R.id.ll_address_desc})
    public void clickView(View view) {
        // Click handler for the back arrow, default toggle, region picker, save button, place
        // picker, recognize button and smart-address hint.
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.ivIsDefault:
                if (null == mIsDefault) {
                    mIsDefault = "0";
                }
                // The icon is chosen from the old value before it flips. For example, "0" shows
                // the selected icon and then becomes "1".
                ivIsDefault.setImageResource(mIsDefault.equals("0") ? R.drawable.site_select_hig : R.drawable.site_select_default);
                mIsDefault = mIsDefault.equals("0") ? "1" : "0";
                break;
            case R.id.tvAreaId:
                // The try only covers setting up the picker. Data loading finishes later in
                // AddressInitTask's callback, and failures there surface through onDataInitFailure
                // instead.
                try {
                    List<View> mView = new ArrayList<>();
                    mView.add(trueName);
                    mView.add(mobile);
                    mView.add(areaInfo);
                    hideSoftKeyboard(this, mView);
                    showSheetAreaDialog();
                } catch (Exception e) {
                    ToastUtil.showShort("初始化地区数据出错！");
                }
                break;
            case R.id.areaInfo:
                    Intent intent = new Intent(this,AddressPioGetActivity.class);
                startActivityForResult(intent, TOGETALLDERSS);
                break;
            case R.id.tvSave:
                    // Checks run in this order: name not empty, phone exactly 11 characters after
                    // trimming, a location chosen, door details not empty. The first one that
                    // fails shows its toast and stops the save.
                    String truename=trueName.getText().toString().trim();
                    String mmobile=mobile.getText().toString().trim();
                    String doorInformations=doorInformation.getText().toString().trim();
                    if (truename.equals("")){
                        Toast.makeText(NewAddOrderEditAddressActivity.this,"请输入收货人姓名",Toast.LENGTH_SHORT).show();
                        break;
                    }
                    if (mmobile.length()!=11){
                        Toast.makeText(NewAddOrderEditAddressActivity.this,"请输入正确的联系电话",Toast.LENGTH_SHORT).show();
                        break;
                    }
                    if (mLngAndLat==null||mLngAndLat.equals("")||mLngAndLat.equals(",")){
                        Toast.makeText(NewAddOrderEditAddressActivity.this,"请选择地址",Toast.LENGTH_SHORT).show();
                        break;
                    }
                    if (doorInformations.equals("")){
                        Toast.makeText(NewAddOrderEditAddressActivity.this,"请输入详细地址",Toast.LENGTH_SHORT).show();
                        break;
                    }
                    showMsgDialog();

                break;
            case R.id.tv_recognize:
                // Sends the free text for recognition. On success the recognized fields fill the
                // form and the place picker opens.
                getAddressRecognition(etAllAddress.getText().toString());
                break;
            case R.id.ll_address_desc:
                AddressSmartDescDialog();
                break;

        }
    }

    /**
     * Asks for confirmation and then submits the form as it is at that moment. The fields are read
     * again on confirm, so edits made while the dialog was open are included.
     */
    private void showMsgDialog() {
        WarningDialog mWarningDialog= new WarningDialog(NewAddOrderEditAddressActivity.this,68);
        mWarningDialog.show();
        mWarningDialog.setOnLeftOrRightClickListener(new WarningDialog.OnLeftOrRightClickListener() {
            @Override
            public void onLeftClick() {
                mWarningDialog.dismiss();
            }

            @Override
            public void onRightClick() {
                mWarningDialog.dismiss();
                String truename=trueName.getText().toString().trim();
                String mmobile=mobile.getText().toString().trim();
                String doorInformations=doorInformation.getText().toString().trim();
                addOrUpdateAddressUpdate(truename,mmobile,areaName,areaInfo.getText().toString().trim(),mLngAndLat, doorInformations);
            }
        });
    }

    /**
     * Confirms and then submits a saved address from the list instead of the form. areaId and
     * poiItem are swapped to the listed address's values only for the call, because
     * addOrUpdateAddressUpdate reads those fields while it builds its request parameters. They are
     * put back right after, so the form's own choices survive.
     */
    private void showMsgDialog2(Address address) {
        WarningDialog mWarningDialog= new WarningDialog(NewAddOrderEditAddressActivity.this,68);
        mWarningDialog.show();
        mWarningDialog.setOnLeftOrRightClickListener(new WarningDialog.OnLeftOrRightClickListener() {
            @Override
            public void onLeftClick() {
                mWarningDialog.dismiss();
            }

            @Override
            public void onRightClick() {
                mWarningDialog.dismiss();
                String truename=trueName.getText().toString().trim();
                String mmobile=mobile.getText().toString().trim();
                String doorInformations=doorInformation.getText().toString().trim();
                long formAreaId=areaId;
                NewPoilItem formPoiItem=poiItem;
                areaId=address.getAreaId();
                poiItem=null;
                addOrUpdateAddressUpdate(address.getTrueName(),address.getMobile(),address.getAreaName(),address.getAreaInfo(),address.getLngAndLat(), address.getDoorInformation());
                areaId=formAreaId;
                poiItem=formPoiItem;
            }
        });

    }

    private void AddressSmartDescDialog(){
        AddressSmartDescDialog mAddressSmartDescDialog =new AddressSmartDescDialog(NewAddOrderEditAddressActivity.this);
        mAddressSmartDescDialog.show();
    }

    /**
     * Great-circle distance using the haversine formula on a sphere of radius 6378137 metres. The
     * inputs are in degrees and the result is in whole metres. The last line rounds to four
     * decimals and then divides as a long, which drops the fraction. For example, 123.45678 m
     * becomes round(1234567.8) = 1234568, and 1234568 / 10000 = 123.
     */
    public static long measureDistance(com.amap.api.maps2d.model.LatLng fromPoint, com.amap.api.maps2d.model.LatLng toPoint) {
        double earthRadius = 6378137.0d;
        double fromLongitude = fromPoint.longitude;
        double fromLatitude = fromPoint.latitude;
        double toLongitude = toPoint.longitude;
        double toLatitude = toPoint.latitude;
        double fromLatRadian = (fromLatitude * 3.141592653589793d) / 180.0d;
        double toLatRadian = (toLatitude * 3.141592653589793d) / 180.0d;
        double a = Math.abs(fromLatRadian - toLatRadian);
        double b = Math.abs(((3.141592653589793d * fromLongitude) / 180.0d) - ((3.141592653589793d * toLongitude) / 180.0d));
        // fromLongitude is reused here to hold the distance in metres, not a longitude.
        fromLongitude = (2.0d * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2.0d), 2.0d) + (Math.cos(fromLatRadian) * Math.cos(toLatRadian) * Math.pow(Math.sin(b / 2.0d), 2.0d))))) * earthRadius;
        return Math.round(10000.0d * fromLongitude) / 10000;
    }
    @Override
    protected void initEvent() {
        // Tapping a row confirms and then submits that saved address to the order. Tapping its
        // edit control opens the address editor for it.
        mAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showMsgDialog2(mAddressList.get(position));

            }
        });
        mAddressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Address address = mAddressList.get(position);
                address.getId();
                switch (view.getId()) {
                    case R.id.ll_item_address_edit:
                        addressEdit(address);
                        break;
                    default:
                        break;
                }
            }
        });
        // The recognize button is enabled only while the free-text field holds at least one
        // character.
        etAllAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length()>0){
                    tvRecognize.setEnabled(true);
                }else {
                    tvRecognize.setEnabled(false);
                }
            }
        });
    }

    /**
     * Opens addStoreAddressActivity with the id, default flag, label and sex of the address. No
     * result is requested from that screen.
     */
    private void addressEdit(Address address) {
        Intent intent = new Intent(NewAddOrderEditAddressActivity.this, addStoreAddressActivity.class);
        intent.putExtra("id", address.getId());
        intent.putExtra("isDefault", address.getIsDefault());
        intent.putExtra("tag", address.getTag());
        intent.putExtra("sex", address.getSex());
        startActivity(intent);
    }

    private AddressInitTask mAddressInitTask;
    private List<CustomCityData> mProvinceListData=new ArrayList<>();
    /**
     * Loads the region tree in the background, then builds matching province, city and county
     * lists for a linked three-level picker. Confirming a choice sets the tvAreaId text, areaId to
     * the county id and areaName to the county name. Any choice the user has not confirmed is left
     * unchanged.
     */
    private void showSheetAreaDialog() {
        mAddressInitTask = new AddressInitTask(NewAddOrderEditAddressActivity.this,new AddressInitTask.InitCallback() {
            @Override
            public void onDataInitFailure() {
                ToastUtil.showShort("数据初始化失败！");
            }

            @Override
            public void onDataInitSuccess(List<MyProvince> provinces) {
                //省
                List<MyProvince> options1Items = provinces;
                //市
                List<List<MyCity>> options2Items = new ArrayList<>();
                for (int i = 0; i < provinces.size(); i++) {//遍历省份
                    List<MyCity> ss = provinces.get(i).getCityList();

                    options2Items.add(ss);
                }
                /*--------联动三级-------- */
                List<List<List<MyCounty>>> options3Items = new ArrayList<>();
                for (int i = 0; i < provinces.size(); i++) {
                    List<List<MyCounty>> ss = new ArrayList<>();

                    for (int j = 0; j < provinces.get(i).getCityList().size(); j++) {
                        List<MyCounty> counties = provinces.get(i).getCityList().get(j).getCountyList();
                        ss.add(counties);
                    }
                    options3Items.add(ss);
                }
                OptionsPickerView pvOptions = new OptionsPickerBuilder(NewAddOrderEditAddressActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String provinceName = provinces.get(options1).getAreaName();
                        String cityName = provinces.get(options1).getCityList().get(option2).getAreaName();
                        String countyName = provinces.get(options1).getCityList().get(option2).getCountyList().get(options3).getAreaName();
                        if (mBuffer.length() > 0) {
                            mBuffer.delete(0, mBuffer.length());
                        }
                        // Produces text such as "A,B,C" from the province, city and county names.
                        // The buffer was emptied above so that earlier choices do not pile up.
                        mBuffer.append(provinceName).append(",").append(cityName).append(",").append(countyName);
                        tvAreaId.setText(mBuffer.toString());

                        areaId = provinces.get(options1).getCityList().get(option2).getCountyList().get(options3).getId();
                        areaName=countyName;
                        Log.d("选择地区", provinceName + "  " + cityName + "  " + countyName+"  "+areaId);
                    }
                })
                        .setSubmitText("确定")//确定按钮文字
                        .setCancelText("取消")//取消按钮文字
                        .setTitleText("选择地区")//标题
                        .setSubCalSize(14)//确定和取消文字大小
                        .setTitleSize(14)//标题文字大小
                        .setTitleColor(getResources().getColor(R.color.color_AF31AF))//标题文字颜色
                        .setSubmitColor(getResources().getColor(R.color.color_AF31AF))//确定按钮文字颜色
                        .setCancelColor(getResources().getColor(R.color.color_AF31AF))//取消按钮文字颜色
                        .setTitleBgColor(0xFFF2F2F2)//标题背景颜色
                        .setContentTextSize(18)//滚轮文字大小
                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                        .setCyclic(false, false, false)//循环与否
                        .setOutSideCancelable(true)//点击外部dismiss
                        .isDialog(false)//是否显示为对话框样式
                        .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                        .build();
                pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
                // Searches every county for the current areaId to preselect it. Because the loop
                // does not stop early, the last match wins if an id appears more than once.
                if (areaId != 0){
                    for (int i = 0; i < options3Items.size(); i++) {
                        for (int j = 0; j < options3Items.get(i).size(); j++) {
                            for (int k = 0; k < options3Items.get(i).get(j).size(); k++) {
                                if (areaId==options3Items.get(i).get(j).get(k).getId()){
                                    pvOptions.setSelectOptions(i,j,k);
                                }
                            }
                        }
                    }

                }
                pvOptions.show();
            }
        });
        mAddressInitTask.execute();
    }

    /**
     * 修改订单的收货地址
     */
    private void addOrUpdateAddressUpdate(String addressee, String contactInfo, String area, String detailsArea,String
            lngAndLat ,String doorInformation) {
        PostRequest<JSONObject> postRequest = OkGo.<JSONObject>post(UrlUtil.updateOrderAddress()).tag(this);
        postRequest.params("areaInfo", detailsArea);
        postRequest.params("mobile", contactInfo);
        postRequest.params("trueName", addressee);
        postRequest.params("lngAndLat", lngAndLat);
        postRequest.params("doorInformation", doorInformation);
        postRequest.params("orderNo", getIntent().getStringExtra("orderNo"));
        if(poiItem==null) {
            postRequest.params("areaId", areaId);
        }
        if(poiItem!=null){
            postRequest.params("areaCode", poiItem.getAdCode());
        }

        postRequest.execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                try {
                    JSONObject body = response.body();
                    if (body.getInteger("code") == 200) {
                        Intent intent =new Intent();
                        setResult(RESULT_OK,intent);
                        finish();
                    } else {
                        ToastUtil.showShort(body.getString("message"));
                    }
                    body.clear();
                }catch (Exception e){
                    ToastUtil.showShort("数据解析异常");
                }

            }
        });
    }

    /**
     * 获取地址详情
     */
    private void getAddressInfo(int addressId) {
        OkGo.<JSONObject>get(UrlUtil.getAddressInfoURL())
                .tag(this)
                .params("addressId", addressId)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        try {
                            JSONObject body = response.body();
                            if (body.getInteger("code") == 200) {
                                body = JSON.parseObject(body.getString("data"));
                                trueName.setText(body.getString("trueName"));
                                mobile.setText(body.getString("mobile"));
                                areaId=body.getLong("areaId");
                                tvAreaId.setText(body.getString("areaName"));
                                areaName = body.getString("areaName");
                                doorInformation.setText(body.getString("doorInformation"));
                                mIsDefault=body.getString("isDefault");
                                // The icon here depends only on whether the value equals "0". A
                                // null isDefault throws, and the catch below turns that into the
                                // parse-error toast.
                                ivIsDefault.setImageResource(body.getString("isDefault").equals("0") ? R.drawable.site_select_default : R.drawable.site_select_hig);
                                mLngAndLat=body.getString("lngAndLat");
                                areaInfo.setText(body.getString("areaInfo"));
                                setTag(tag);
                                if (sex == 0){
                                    sexBoy.setChecked(true);
                                    sexGirl.setChecked(false);
                                } else {
                                    sexBoy.setChecked(false);
                                    sexGirl.setChecked(true);
                                }
                            } else {
                                ToastUtil.showShort(body.getString("message"));
                            }
                            body.clear();
                        }catch (Exception e){
                            ToastUtil.showShort("数据解析异常");
                        }
                    }
                });
    }



    /**
     * Fetches an address by id and passes it straight to finishByGoType, which returns it to the
     * caller and closes the screen.
     */
    private void getAddressInfoReturn(int addressId) {
        OkGo.<JSONObject>get(UrlUtil.getAddressInfoURL())
                .tag(this)
                .params("addressId", addressId)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        try {
                            JSONObject body = response.body();
                            if (body.getInteger("code") == 200) {
                                finishByGoType(JSON.parseObject(body.getString("data"), Address.class));
                            } else {
                                ToastUtil.showShort(body.getString("message"));
                            }
                            body.clear();
                        }catch (Exception e){
                            ToastUtil.showShort("数据解析异常");
                        }
                    }
                });

    }

    /**
     * Requests removal of the address. On success it posts the event code that onEventBusCome
     * handles by reloading the list, and then closes this screen.
     */
    private void deleteAddress(int addressId) {
        OkGo.<JSONObject>get(UrlUtil.getRemoveAddressInfoURL())
                .tag(this)
                .params("addressId", addressId)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Logger.d(body);
                        if (body.getInteger("code") == 200) {
                            EventBusUtil.post(new MessageEvent<>(1124678));
                            finish();
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                        body.clear();
                    }
                });

    }



    @BindView(R.id.rv_address_list)
    RecyclerView mRvList;
    @BindView(2131299326)
    TextView mTvTitle;
    @BindView(R.id.et_all_address)
    EditText etAllAddress;
    @BindView(R.id.tv_recognize)
    TextView tvRecognize;
    @BindView(R.id.tv_tag_home)
    TextView tvTagHome;
    @BindView(R.id.tv_tag_company)
    TextView tvTagCompany;
    @BindView(R.id.tv_tag_school)
    TextView tvTagSchool;
    @BindView(R.id.sex_boy)
    RadioButton sexBoy;
    @BindView(R.id.sex_girl)
    RadioButton sexGirl;
    @BindView(R.id.rv_address_list_ly)
    LinearLayout rv_address_list_ly;
    private Address mAddress;
    /**
     * Sends raw address text to the recognition endpoint. Only the non-empty results (detail,
     * person, phone number) overwrite the door, name and mobile fields, so blank results keep what
     * the user typed. The place picker then opens, because recognition does not set coordinates.
     */
    private void getAddressRecognition(String address) {
        OkGo.<JSONObject>post(UrlUtil.getAddressRecognition())
                .tag(this)
                .params("address", address)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        try {
                            JSONObject body = response.body();
                            Logger.d(body);
                            if (body.getInteger("code") == 200) {
                                String data = body.getString("data");
                                AddressRecognition addressRecognition  = JSON.parseObject(data, AddressRecognition.class);
                                if (!StringUtil.isEmpty(addressRecognition.getDetail())){
                                    doorInformation.setText(addressRecognition.getDetail());
                                }
                                if (!StringUtil.isEmpty(addressRecognition.getPerson())){
                                    trueName.setText(addressRecognition.getPerson());
                                }
                                if (!StringUtil.isEmpty(addressRecognition.getPhonenum())){
                                    mobile.setText(addressRecognition.getPhonenum());

                                }
                                Intent intent = new Intent(NewAddOrderEditAddressActivity.this,AddressPioGetActivity.class);
                                startActivityForResult(intent, TOGETALLDERSS);
                            } else {
                                ToastUtil.showShort(body.getString("message"));
                            }
                            body.clear();
                        }catch (Exception e){
                            ToastUtil.showShort("数据解析失败");
                        }
                    }
                });



    }



    /**
     * Asks for confirmation before deleteAddress. Cancelling only closes the dialog.
     */
    private void showWarningDialog(int addressId) {
        WarningDialog warningDialog = new WarningDialog(this, 3);
        warningDialog.show();
        warningDialog.setOnLeftOrRightClickListener(new WarningDialog.OnLeftOrRightClickListener() {
            @Override
            public void onLeftClick() {
                warningDialog.dismiss();
            }

            @Override
            public void onRightClick() {
                warningDialog.dismiss();
                deleteAddress(addressId);
            }
        });
    }

    /**
     * Highlights the label button for 0, 1 or 2 and clears the other two. Any other value, such as
     * the starting -1, clears all three.
     */
    private void setTag(int tag) {
        switch (tag) {
            case 0:
                tvTagHome.setBackgroundResource(R.drawable.shape_stroke_tag_home);
                tvTagCompany.setBackgroundResource(R.drawable.shape_stroke_tag_home_no);
                tvTagSchool.setBackgroundResource(R.drawable.shape_stroke_tag_home_no);
                break;
            case 1:
                tvTagHome.setBackgroundResource(R.drawable.shape_stroke_tag_home_no);
                tvTagCompany.setBackgroundResource(R.drawable.shape_stroke_tag_home);
                tvTagSchool.setBackgroundResource(R.drawable.shape_stroke_tag_home_no);
                break;
            case 2:
                tvTagHome.setBackgroundResource(R.drawable.shape_stroke_tag_home_no);
                tvTagCompany.setBackgroundResource(R.drawable.shape_stroke_tag_home_no);
                tvTagSchool.setBackgroundResource(R.drawable.shape_stroke_tag_home);
                break;
            default:
                tvTagHome.setBackgroundResource(R.drawable.shape_stroke_tag_home_no);
                tvTagCompany.setBackgroundResource(R.drawable.shape_stroke_tag_home_no);
                tvTagSchool.setBackgroundResource(R.drawable.shape_stroke_tag_home_no);
                break;
        }
    }

    /**
     * Index of the last list entry marked as default, or -1 when none has been seen.
     */
    private int mDefaultIndex=-1;
    /**
     * Place chosen in the picker screen. While set, saving sends its adcode instead of areaId.
     */
    private NewPoilItem poiItem;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only place results from the TOGETALLDERSS request. The order's original
        // coordinates are read from the "addressLngAndLat" extra as "longitude,latitude", so index
        // 1 goes into LatLng as latitude and index 0 as longitude.
        if(resultCode==AddressPioGetActivity.RESULT_PLACE&&requestCode==TOGETALLDERSS){
            NewPoilItem tempPoiItem=JSON.parseObject(data.getStringExtra("alldata"),NewPoilItem.class);
           String getLngAndLat=getIntent().getStringExtra("addressLngAndLat");
            String[] getLngAndLats=getLngAndLat.split(",");
            long distance=measureDistance(new com.amap.api.maps2d.model.LatLng(Double.valueOf(getLngAndLats[1]),Double.valueOf(getLngAndLats[0])),new com.amap.api.maps2d.model.LatLng(tempPoiItem.getLatLonPoint().getLatitude(),tempPoiItem.getLatLonPoint().getLongitude()));
            // The picked place is kept only when it is at most 100 metres from the order's
            // original point. Otherwise the label, coordinates and poiItem all stay as they were.
            if(distance<=100){
            areaInfo.setText(data.getStringExtra("poi_title"));
                mLngAndLat=data.getStringExtra("lnandla");
                poiItem= JSON.parseObject(data.getStringExtra("alldata"), NewPoilItem.class);

            }else {
                ToastUtil.showLong("修改地址仅允许相距1公里的距离，换个地址试试吧");
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.post(new MessageEvent<>(1119300));
        areaName=null;
        mIsDefault=null;
        mUserId=null;
        mLngAndLat=null;
        mProvinceListData=null;
    }

    /**
     * Hides the soft keyboard for the window of each listed view. A null list does nothing.
     */
    public static void hideSoftKeyboard(Context paramContext, List<View> viewList) {
        if (null!=viewList){
            InputMethodManager imm = (InputMethodManager) paramContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            for (View view:viewList){
                    imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
    /**
     * Records the chosen label (0 home, 1 company, 2 school) in tag and highlights its button the
     * same way setTag does.
     */
    @OnClick({R.id.tv_tag_home, R.id.tv_tag_company, R.id.tv_tag_school})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tag_home:
                tag = 0;
                tvTagHome.setBackgroundResource(R.drawable.shape_stroke_tag_home);
                tvTagCompany.setBackgroundResource(R.drawable.shape_stroke_tag_home_no);
                tvTagSchool.setBackgroundResource(R.drawable.shape_stroke_tag_home_no);
                break;
            case R.id.tv_tag_company:
                tag = 1;
                tvTagHome.setBackgroundResource(R.drawable.shape_stroke_tag_home_no);
                tvTagCompany.setBackgroundResource(R.drawable.shape_stroke_tag_home);
                tvTagSchool.setBackgroundResource(R.drawable.shape_stroke_tag_home_no);
                break;
            case R.id.tv_tag_school:
                tag = 2;
                tvTagHome.setBackgroundResource(R.drawable.shape_stroke_tag_home_no);
                tvTagCompany.setBackgroundResource(R.drawable.shape_stroke_tag_home_no);
                tvTagSchool.setBackgroundResource(R.drawable.shape_stroke_tag_home);
                break;
        }
    }
}
