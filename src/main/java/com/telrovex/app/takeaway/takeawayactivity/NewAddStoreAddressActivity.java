/*
 * Delivery-address screen that collects one address and hands an address back to its caller. A
 * form takes name, phone, region, map point, door details, tag, sex and a default flag, and a list
 * below it shows the user's saved addresses. initData picks the mode from the intent: an "id"
 * extra loads that record from the server, and an "address" JSON extra with a nonzero id prefills
 * the form and makes saving use the modify URL. The region comes from a three-level picker and the
 * map point from AddressPioGetActivity through onActivityResult; free text can also be parsed on
 * the server to fill fields. Saving, or tapping a saved row, ends the screen with RESULT_OK and
 * the address as JSON under "address".
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.app.Activity;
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
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lljjcoder.bean.CustomCityData;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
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
 * Registered with the event bus through this annotation, so onEventBusCome receives MessageEvent
 * posts; the fields below hold form state shared by the click handlers and the network callbacks.
 */
@BindEventBus
public class NewAddStoreAddressActivity extends BaseActivity {

    @BindView(2131299326)
    TextView mTvTitle;
    @BindView(R.id.trueName)
    EditText trueName;
    @BindView(R.id.mobile)
    EditText mobile;
    @BindView(R.id.tvAreaId)
    TextView tvAreaId;
    @BindView(R.id.areaInfo)
    TextView areaInfo;
    @BindView(R.id.doorInformation)
    EditText doorInformation;
    @BindView(R.id.ivIsDefault)
    ImageView ivIsDefault;
    @BindView(R.id.rv_address_list)
    RecyclerView mRvList;
    @BindView(R.id.ll_address_desc)
    LinearLayout llAddressDesc;
    @BindView(R.id.tv_recognize)
    TextView tvRecognize;
    @BindView(R.id.et_all_address)
    EditText etAllAddress;
    @BindView(R.id.rv_address_list_ly)
    LinearLayout rv_address_list_ly;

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

    /**
     * Id of the county chosen in the region picker or loaded from a saved address; 0 means none,
     * and then the picker preselects nothing.
     */
    private long areaId = 0;
    /**
     * Holds only the county name, not the full "province,city,county" label shown in tvAreaId; it
     * is sent as areaName on save.
     */
    private String areaName;
    /**
     * Default flag as the string "0" or "1"; it can become null from an intent extra or a parsed
     * address, and the toggle handler treats null as "0".
     */
    private String mIsDefault = "0";
    private AddressInitTask mAddressInitTask;
    private AddressStoreAdapter mAddressAdapter;
    /**
     * Backing list shared by reference with mAddressAdapter; getAddressList appends to it, so a
     * reload must clear it first or rows are duplicated.
     */
    private ArrayList<Address> mAddressList;
    /**
     * Address parsed from the "address" extra, kept only when its id is nonzero; while it is set
     * with a nonzero id, saving posts to the modify URL and the result is re-fetched before
     * returning.
     */
    private Address mAddress;
    private String mUserId;
    /**
     * Coordinates string from the POI screen; saving is refused while it is null, empty or just
     * ",".
     */
    private String mLngAndLat;
    /**
     * Reused buffer for the region label, emptied before each picker selection.
     */
    private StringBuffer mBuffer;
    /**
     * True only when the screen opened without an "id" extra; when false, saving also sends that
     * extra's id.
     */
    private boolean mShowType;
    private int mId;
    /**
     * Request code for the POI picker; onActivityResult accepts a result only when it carries this
     * code.
     */
    private final int TOGETALLDERSS = 8081;
    /**
     * Address tag: 0, 1 or 2 highlights one of the three tag views, while -1, the value for a new
     * address, highlights none.
     */
    private int tag = -1;
    /**
     * Read from the intent or a saved address only to set the radio buttons; saving reads the
     * checked button instead of this field.
     */
    private int sex = 0;//0男   1女
    private int mDefaultIndex=-1;






    /**
     * Event code 1124678 reloads the saved-address list; the list is cleared first because
     * getAddressList appends rather than replaces.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent event) {
        switch (event.getCode()) {
            case 1124678:
                clearList();
                uploadAddress();
                break;

        }
    }

    /**
     * Notifies the adapter only when entries were actually removed; a null or empty list is left
     * alone.
     */
    private void clearList() {
        if (mAddressList != null && mAddressList.size() > 0) {
            //清空集合
            mAddressList.clear();
            mAddressAdapter.notifyDataSetChanged();
        }
    }

    //更新收货地址地址地址
    private void uploadAddress() {
        // Requests the same address type, 2, that initData loads.
        getAddressList(mUserId, 2);
    }


    @Override
    protected int initView() {
        return R.layout.takeaway_activity_addstoreaddress;
    }


    private List<CustomCityData> mProvinceListData = new ArrayList<CustomCityData>();

    /**
     * Order matters here: mAddressList and the adapter must exist before getAddressList runs,
     * because its callback appends to that list and notifies that adapter.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

        mTvTitle.setText("新增配送地址");

        //导航栏的颜色
        ImmersionBar.with(this)
                .fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        // User id from preferences, used both to load the saved list and as userId on save.
        mUserId = PreferencesUtil.getString("ui", true);
        Intent intent = getIntent();
        mBuffer = new StringBuffer();


        // An "id" extra means edit mode: isDefault, tag and sex come from the extras and the rest
        // comes from the server through getAddressInfo. Without it the screen is in add mode, and
        // setTag(-1) clears every tag highlight.
        if (intent != null && intent.hasExtra("id")) {
            mId = intent.getIntExtra("id", 0);
            mIsDefault = intent.getStringExtra("isDefault");
            tag = intent.getIntExtra("tag", 0);
            sex = intent.getIntExtra("sex", 0);
            //请求网络数据
            getAddressInfo(mId);
        } else {
            //添加
            mShowType = true;
            setTag(tag);
        }

        //设置rv
        mAddressList = new ArrayList<>();
        // The adapter holds the same list object, so rows change by mutating mAddressList and then
        // calling notifyDataSetChanged.
        mAddressAdapter = new AddressStoreAdapter(R.layout.item_address_store_list, mAddressList);
        // Layout manager that refuses vertical scrolling, so the list does not scroll by itself.
        mRvList.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRvList.setAdapter(mAddressAdapter);
        mAddressAdapter.bindToRecyclerView(mRvList);
        // Shown by the adapter while mAddressList is empty, including the time before the request
        // below returns.
        mAddressAdapter.setEmptyView(R.layout.layout_no_address);
        getAddressList(mUserId, 2);

        // The "address" extra is a JSON string, and the literal text "null" means there is nothing
        // to prefill. A parsed address with id 0 is dropped, so saving treats the form as a new
        // address.
        if (!getIntent().getStringExtra("address").equals("null")) {
            //获取上次保存的数据 打开可以编辑
             mAddress = JSON.parseObject(getIntent().getStringExtra("address"), Address.class);
            if (mAddress.getId()!=0) {
                initAddress();
            }else{
                mAddress=null;
            }
        }





    }


    //获取上次保存的数据 打开可以编辑
    private void initAddress() {
        // Copies every saved field into the form and the shared state. If an "id" extra also
        // started getAddressInfo, that response arrives later and overwrites these fields.
        trueName.setText(mAddress.getTrueName());
        mobile.setText(mAddress.getMobile());
        areaId = mAddress.getAreaId();
        tvAreaId.setText(mAddress.getAreaName());
        areaName = mAddress.getAreaName();
        doorInformation.setText(mAddress.getDoorInformation());
        mIsDefault = mAddress.getIsDefault();
        // A null or "0" flag shows the plain icon; any other value shows the highlighted one.
        ivIsDefault.setImageResource(mIsDefault == null || mIsDefault.equals("0") ? R.drawable.site_select_default : R.drawable.site_select_hig);
        mLngAndLat = mAddress.getLngAndLat();
        areaInfo.setText(mAddress.getAreaInfo());


        tag = mAddress.getTag();
        sex = mAddress.getSex();
        setTag(tag);//设置地址类型
        // Any sex value other than 0 checks the second button.
        if (sex==0){
            sexBoy.setChecked(true);
            sexGirl.setChecked(false);
        }else{
            sexBoy.setChecked(false);
            sexGirl.setChecked(true);
        }


    }


    @Override
    protected void initEvent() {
        //recycler点击
        mAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                finishByGoType(mAddressList.get(position));
            }
        });

        // recycler 条目recycler中的控件点击事件
        mAddressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Address address = mAddressList.get(position);
                address.getId();
                // Only the edit control inside a row is handled; other child ids fall through.
                switch (view.getId()) {
                    case R.id.ll_item_address_edit:
                        addressEdit(address);
                        break;
                }
            }
        });


        etAllAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The recognize button is enabled only while the free-text box holds at least one
                // character.
                if (editable.length() > 0) {
                    tvRecognize.setEnabled(true);
                } else {
                    tvRecognize.setEnabled(false);
                }
            }
        });

    }

    /**
     * Passes the same four extras that initData reads in edit mode, but to a separate screen
     * class; this screen stays open underneath it.
     */
    private void addressEdit(Address address) {

        Intent intent = new Intent(NewAddStoreAddressActivity.this, com.telrovex.app.takeaway.takeawayactivity.addStoreAddressActivity.class);
        intent.putExtra("id", address.getId());
        intent.putExtra("isDefault", address.getIsDefault());
        intent.putExtra("tag", address.getTag());
        intent.putExtra("sex", address.getSex());
        startActivity(intent);


    }

    private void showSheetAreaDialog() {

        //数据初始化任务初始化
        mAddressInitTask = new AddressInitTask(this, new AddressInitTask.InitCallback() {
            @Override
            public void onDataInitFailure() {
                ToastUtil.showShort("数据初始化失败！");
            }

            @Override
            public void onDataInitSuccess(final List<MyProvince> provinces) {

                // The picker takes three parallel lists: provinces, each province's city list, and
                // for each province the county list of each city. Positions i, j, k therefore name
                // one path, such as province 2, its city 0 and that city's county 5.
                List<MyProvince> options1Items = provinces;
                List<List<MyCity>> options2Items = new ArrayList<>();
                for (int i = 0; i < provinces.size(); i++) {
                    List<MyCity> cities = provinces.get(i).getCityList();
                    options2Items.add(cities);
                }

                List<List<List<MyCounty>>> options3Items = new ArrayList<>();
                for (int i = 0; i < provinces.size(); i++) {
                    List<List<MyCounty>> Items = new ArrayList<>();


                    for (int j = 0; j < provinces.get(i).getCityList().size(); j++) {
                        List<MyCounty> counties = provinces.get(i).getCityList().get(j).getCountyList();
                        Items.add(counties);
                    }

                    options3Items.add(Items);
                }

                // The listener receives one position per level and resolves names and the county
                // id through provinces, which is the same object as options1Items.
                OptionsPickerView pvOptions = new OptionsPickerBuilder(NewAddStoreAddressActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String provinceName = provinces.get(options1).getAreaName();
                        String cityName = provinces.get(options1).getCityList().get(option2).getAreaName();
                        String countyName = provinces.get(options1).getCityList().get(option2).getCountyList().get(options3).getAreaName();
                        // Emptying the buffer first keeps exactly one selection in the label, such
                        // as "A,B,C", instead of appending it to an earlier choice.
                        if (mBuffer.length() > 0) {
                            mBuffer.delete(0, mBuffer.length());
                        }
                        mBuffer.append(provinceName)
                                .append(",")
                                .append(cityName)
                                .append(",")
                                .append(countyName);

                        tvAreaId.setText(mBuffer.toString());
                        // Only the county's id and name are kept; the province and city survive
                        // only in the label text.
                        areaId = provinces.get(options1).getCityList().get(option2).getCountyList().get(options3).getId();
                        areaName = countyName;

                        Log.d("选择地区", provinceName + "  " + cityName + "  " + countyName + "  " + areaId);
                    }
                })
                        .setSubmitText("确定")
                        .setCancelText("取消")
                        .setTitleText("选择地区")
                        .setSubCalSize(14)
                        .setTitleSize(14)
                        .setTitleColor(getResources().getColor(R.color.color_AF31AF))
                        .setSubmitColor(getResources().getColor(R.color.color_AF31AF))
                        .setCancelColor(getResources().getColor(R.color.color_AF31AF))
                        .setTitleBgColor(0xFFF2F2F2)
                        .setContentTextSize(18)
                        .isCenterLabel(false)  //是否只显示中间选中项的label文字，false则每项item全部都带有label
                        .setCyclic(false, false, false)
                        .setOutSideCancelable(true)
                        .isDialog(false)
                        .isRestoreItem(true)
                        .build();

                pvOptions.setPicker(options1Items, options2Items, options3Items);

                // Preselects the saved county by scanning every county with no early exit; if the
                // id matches more than once, each match is set in turn and the last call stands.
                if (areaId != 0) {
                    for (int i = 0; i < options3Items.size(); i++) {
                        for (int j = 0; j < options3Items.get(i).size(); j++) {
                            for (int k = 0; k < options3Items.get(i).get(j).size(); k++) {
                                if (areaId == options3Items.get(i).get(j).get(k).getId()) {
                                    pvOptions.setSelectOptions(i, j, k);
                                }
                            }
                        }
                    }
                }


                pvOptions.show();
            }
        });
        // Starts the asynchronous load; the picker appears later, from the success callback.
        mAddressInitTask.execute();
    }

    private void AddressSmartDescDialog() {
        AddressSmartDescDialog mAddressSmartDescDialog = new AddressSmartDescDialog(this);
        mAddressSmartDescDialog.show();
    }

    /**
     * Shared click handler for the back arrow, save, region, POI, default toggle, help dialog and
     * recognize controls.
     */
    @OnClick({R.id.iv_activity_actionbar_left, R.id.tv_recognize, R.id.ll_address_desc, R.id.areaInfo, R.id.ivIsDefault, R.id.tvSave, R.id.tvAreaId})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            //点击保存
            case R.id.tvSave:
                // The checks run in order and stop at the first failure, so only one toast
                // appears. The phone must be exactly 11 characters after trimming, so "1380013800"
                // (10 characters) is refused.
                String truename = trueName.getText().toString().trim();
                String mmobile = mobile.getText().toString().trim();
                String doorInformations = doorInformation.getText().toString().trim();
                if (truename.equals("")) {
                    Toast.makeText(this, "请输入收货人姓名", Toast.LENGTH_SHORT).show();
                    return;
                } else if (mmobile.length() != 11) {
                    Toast.makeText(this, "请输入正确的联系电话", Toast.LENGTH_SHORT).show();
                    return;
                } else if (mLngAndLat == null || mLngAndLat.equals("") || mLngAndLat.equals(",")) {
                    Toast.makeText(this, "请选择地址", Toast.LENGTH_SHORT).show();
                    return;
                } else if (doorInformations.equals("")) {
                    Toast.makeText(this, "请输入详细地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Sends the text shown in areaInfo, which is the POI title, and areaName, the
                // county name only.
                addOrUpdateAddressUpdate(mShowType, mUserId, mId, truename, mmobile, areaName, areaInfo.getText().toString().trim(), mIsDefault, mLngAndLat, doorInformations);
                break;
            //选择地区
            case R.id.tvAreaId:
                // The keyboard is hidden before the picker opens, and any exception raised while
                // starting the load becomes a toast instead of a crash.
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
                //跳转选择地址
                startActivityForResult(new Intent(this, AddressPioGetActivity.class), TOGETALLDERSS);
                break;
            case R.id.ivIsDefault:
                // Null counts as "0". The icon is chosen from the old value before the flip: "0"
                // shows the highlighted icon and becomes "1", and "1" shows the plain icon and
                // becomes "0".
                if (mIsDefault == null) {
                    mIsDefault = "0";
                }
                ivIsDefault.setImageResource(mIsDefault.equals("0") ? R.drawable.site_select_hig : R.drawable.site_select_default);
                mIsDefault = mIsDefault.equals("0") ? "1" : "0";
                break;
            case R.id.ll_address_desc:
                AddressSmartDescDialog();
                break;
            case R.id.tv_recognize:
                getAddressRecognition(etAllAddress.getText().toString());
                break;
        }
    }


    /**
     * 返回选中的地址并关闭页面
     */
    private void finishByGoType(Address address) {
        // The second putExtra reuses the key "address", so the object put first is replaced and
        // the caller receives the JSON string.
        Intent intent = new Intent();
        intent.putExtra("address", address);
        intent.putExtra("address", JSON.toJSONString(address));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * 获取地址集合
     */
    private void getAddressList(String buyerId, int addressType) {
        Log.e("测试nnn", "" + buyerId);
        // Requests page 1 with up to 150 entries. The callback appends each parsed address to
        // mAddressList and shows the list container only when at least one entry comes back; any
        // other code than 200 shows the server message.
        OkGo.<JSONObject>get(UrlUtil.getQueryAddressInfoURL())
                .tag(this)
                .params("userId", buyerId)
                .params("start", 1)
                .params("pageSize", 150)
                .params("addressType", addressType)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Logger.d(body);
                        if (body.getInteger("code") == 200) {
                            body = JSON.parseObject(body.getString("data"));
                            JSONArray data = JSON.parseArray(body.getString("result"));
                            if (data != null && data.size() > 0) {
                                for (int i = 0; i < data.size(); i++) {
                                    Address address = JSON.parseObject(data.get(i).toString(), Address.class);
                                    // mDefaultIndex ends up as the position, within this response,
                                    // of the last entry whose isDefault is "1".
                                    if ("1".equals(address.getIsDefault())) {
                                        mDefaultIndex = i;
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

    /**
     * 根据id删除地址
     */
    private void deleteAddress(int addressId) {
        // On code 200 this posts the same reload event code that onEventBusCome handles and then
        // closes the screen; on any other code the server message is shown and the screen stays
        // open.
        OkGo.<JSONObject>get(UrlUtil.getRemoveAddressInfoURL())
                .tag(this)
                .params("addressId", addressId)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Logger.d(body);
                        if (body.getInteger("code") == 200) {
                            //发送eventBus事件
                            EventBusUtil.post(new MessageEvent(1124678));
                            //关闭当前窗体
                            finish();
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                        body.clear();
                    }
                });
    }





    //智能识别
    private void getAddressRecognition(String str) {
        // Posts the raw text for parsing on the server. Only non-empty parsed fields overwrite the
        // form, so blank results leave the user's input alone. On success the POI picker always
        // opens next, because a map point is still needed to save, and any parsing exception
        // becomes a toast.
        OkGo.<JSONObject>post(UrlUtil.getAddressRecognition())
                .tag(this)
                .params("address", str)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        try {
                            JSONObject body = response.body();
                            Logger.d(body);
                            if (body.getInteger("code") == 200) {
                                String data = body.getString("data");
                                AddressRecognition recognition = JSON.parseObject(data, AddressRecognition.class);
                                if (!StringUtil.isEmpty(recognition.getDetail())) {
                                    doorInformation.setText(recognition.getDetail());
                                }
                                if (!StringUtil.isEmpty(recognition.getPerson())) {
                                    trueName.setText(recognition.getPerson());
                                }
                                if (!StringUtil.isEmpty(recognition.getPhonenum())) {
                                    mobile.setText(recognition.getPhonenum());
                                }


                                //跳转选择地址
                                startActivityForResult(new Intent(NewAddStoreAddressActivity.this, AddressPioGetActivity.class), TOGETALLDERSS);

                            } else {
                                ToastUtil.showShort(body.getString("message"));
                            }
                            body.clear();
                        } catch (Exception e) {
                            ToastUtil.showShort("数据解析失败");
                        }
                    }
                });
    }

    /**
     * Deletion runs only from the right button; the left button just dismisses the dialog.
     */
    private void showWarningDialog(final int id) {
        final WarningDialog warningDialog = new WarningDialog(this, 3);
        warningDialog.show();
        warningDialog.setOnLeftOrRightClickListener(new WarningDialog.OnLeftOrRightClickListener() {
            @Override
            public void onLeftClick() {
                //取消操作
                warningDialog.dismiss();
            }

            @Override
            public void onRightClick() {
                //确定操作
                warningDialog.dismiss();
                deleteAddress(id);

            }
        });
    }


    /**
     * Highlights exactly one tag view for 0, 1 or 2; any other value, such as the -1 of a new
     * address, clears all three.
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


    //resultCode=8899为接收返回来的地址
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_PLACE answer to the POI request updates the form: the POI title shows in
        // areaInfo, the coordinates unlock saving, and the full POI JSON is kept so its area code
        // can be sent.
        if (resultCode == AddressPioGetActivity.RESULT_PLACE && requestCode == TOGETALLDERSS) {
            areaInfo.setText(data.getStringExtra("poi_title"));
            mLngAndLat = data.getStringExtra("lnandla");

            poiItem = JSON.parseObject(data.getStringExtra("alldata"), NewPoilItem.class);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * POI chosen during this session; when it is set, its adCode is sent as areaCode on save.
     */
    private NewPoilItem poiItem;


    @Override
    protected void onDestroy() {
        // After the parent's teardown, event code 1119300 is posted for other subscribers, then
        // the shared strings are dropped.
        super.onDestroy();
        EventBusUtil.post(new MessageEvent(1119300));
        areaName = null;
        mIsDefault = null;
        mUserId = null;
        mLngAndLat = null;
        mProvinceListData = null;
    }


    /**
     * 批量隐藏软件盘
     *
     * @param context
     * @param viewList
     */
    public static void hideSoftKeyboard(Context context, List<View> viewList) {
        // A null list does nothing. Each view's window token is passed, and HIDE_NOT_ALWAYS leaves
        // the keyboard up if it was shown with SHOW_FORCED.
        if (viewList != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);

            for (View view : viewList) {
                inputMethodManager.hideSoftInputFromWindow(
                        view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }



    //选择地址类型
    @OnClick({R.id.tv_tag_home, R.id.tv_tag_company, R.id.tv_tag_school})
    public void onViewClicked(View view) {
        // Applies the same highlighting as setTag, and also stores the chosen value in tag, which
        // save sends.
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










    //添加或修改收货地址
    private void addOrUpdateAddressUpdate(boolean showType, String userId, int addressId,
                                          String addressee, String contactInfo, String area,
                                          String areaInfo, String isDefault, String lngandla, String doorInformation) {
        // The modify URL is used only when mAddress exists with a nonzero id; every other case
        // posts to the add URL.
        PostRequest<JSONObject> request = OkGo.<JSONObject>post((mAddress != null && mAddress.getId() != 0) ? UrlUtil.getModifyAddressInfoURL() : UrlUtil.getAddAddressInfoURL()).tag(this);
        request.params("userId", userId);
        request.params("trueName", addressee);//收货人姓名
        request.params("mobile", contactInfo);//收货人手机号
        request.params("areaName", area);
        request.params("areaInfo", areaInfo);//收货人地址
        request.params("isDefault", isDefault);//是否默认地址，0否，1，是
        request.params("zip", "450002");
        request.params("lngAndLat", lngandla);//经纬度
        request.params("doorInformation", doorInformation);
        // areaId is read from the field, not a parameter, so it reflects the latest picker choice
        // or the loaded address.
        request.params("areaId", areaId);
        request.params("telephone", 2);
        request.params("tag", tag);      //0:家  1 公司 2 学校
        // Sex is taken from the checked radio button, not from the sex field.
        request.params("sex", sexBoy.isChecked() ? 0 : 1);      //0:男   1：   女

        // areaCode is sent only when a POI was picked in this session; a prefilled address alone
        // does not supply one.
        if (poiItem != null) {
            request.params("areaCode", poiItem.getAdCode());                //编码
        }
        // Two conditions can each add an id: the prefilled address's id, and the "id" extra when
        // the screen is not in add mode.
        if (mAddress != null) {
            request.params("id", mAddress.getId());
        }
        if (!showType) {
            request.params("id", addressId);
        }
        request.execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                try {
                    JSONObject body = response.body();

                    // On success a prefilled address with a nonzero id is fetched again, so the
                    // caller gets the server's stored copy; otherwise the address in the response
                    // data is returned directly.
                    if (body.getInteger("code") == 200) {
                        if (mAddress != null) {
                            if (mAddress.getId()!=0) {
                                getAddressInfoReturn(mAddress.getId());
                            } else {
                                finishByGoType(JSON.parseObject(body.getString("data"), Address.class));
                            }
                        } else {
                            finishByGoType(JSON.parseObject(body.getString("data"), Address.class));
                        }

                    } else {
                        ToastUtil.showShort(body.getString("message"));
                    }
                    body.clear();
                } catch (Exception e) {
                    ToastUtil.showShort("数据解析异常");
                }
            }
        });
    }
    //从网络获取地址详情
    private void getAddressInfo(int addressId) {
        // Fills the form from the server record, but the tag and sex shown come from the intent
        // extras that initData stored, not from this response. Any exception during parsing, such
        // as a missing isDefault, becomes a toast.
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
                                areaId = body.getLong("areaId");
                                tvAreaId.setText(body.getString("areaName"));
                                areaName = body.getString("areaName");
                                doorInformation.setText(body.getString("doorInformation"));
                                mIsDefault = body.getString("isDefault");
                                ivIsDefault.setImageResource(body.getString("isDefault").equals("0") ? R.drawable.site_select_default : R.drawable.site_select_hig);
                                mLngAndLat = body.getString("lngAndLat");
                                areaInfo.setText(body.getString("areaInfo"));
                                setTag(tag);

                                if (sex==0){
                                    sexBoy.setChecked(true);
                                    sexGirl.setChecked(false);
                                }else{
                                    sexBoy.setChecked(false);
                                    sexGirl.setChecked(true);
                                }

                            } else {
                                ToastUtil.showShort(body.getString("message"));
                            }
                            body.clear();
                        } catch (Exception e) {
                            ToastUtil.showShort("数据解析异常");
                        }
                    }
                });
    }

    /**
     * Fetches one address and returns it to the caller through finishByGoType; any code other than
     * 200 shows the server message and keeps the screen open.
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
                        } catch (Exception e) {
                            ToastUtil.showShort("数据解析异常");
                        }
                    }
                });
    }

}
