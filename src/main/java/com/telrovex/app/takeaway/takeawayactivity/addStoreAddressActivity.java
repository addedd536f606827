/*
 * A form, with views bound by ButterKnife, for adding or editing a delivery address. The place
 * (its text and "lng,lat") comes back from AddressPioGetActivity in onActivityResult. The
 * province, city and county come from a picker built on AddressInitTask data. The name, phone and
 * door come from edit texts, which address recognition can also fill. tvSave checks the fields and
 * saveAddress posts them. getAddressInfo fills the form when editing, and deleteAddress runs after
 * the warning dialog is confirmed. Every reply whose code is not 200 only shows its message.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.other.AddressInitTask;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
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

/**
 * 新增或编辑收货地址。带 "id"（以及 isDefault、tag、sex）时为编辑：从服务器取回地址，可删除；
 * 否则为新增。保存成功发出 1119300、删除成功发出 1124678，地址列表据此刷新。
 */
public class addStoreAddressActivity extends BaseActivity {
    @BindView(R.id.tv_actionbar_title)
    TextView mTvTitle;
    @BindView(R.id.trueName)
    EditText trueName;
    @BindView(R.id.mobile)
    EditText mobile;
    @BindView(R.id.tvAreaId)
    TextView tvAreaId;
    @BindView(R.id.doorInformation)
    EditText doorInformation;
    @BindView(R.id.ivIsDefault)
    ImageView ivIsDefault;
    @BindView(R.id.areaInfo)
    TextView areaInfo;
    /**
     * The delete button, shown only in edit mode.
     */
    @BindView(R.id.tvdel)
    TextView tvdel;
    @BindView(R.id.sex_boy)
    RadioButton sexBoy;
    @BindView(R.id.sex_girl)
    RadioButton sexGirl;
    @BindView(R.id.tv_tag_home)
    TextView tvTagHome;
    @BindView(R.id.tv_tag_company)
    TextView tvTagCompany;
    @BindView(R.id.tv_tag_school)
    TextView tvTagSchool;
    @BindView(R.id.et_all_address)
    EditText etAllAddress;
    @BindView(R.id.tv_recognize)
    TextView tvRecognize;
    @BindView(R.id.ll_address_desc)
    LinearLayout llAddressDesc;

    /** Request code for the place picker, which answers with result code 8899. */
    private static final int TOGETALLDERSS = 8081;

    /**
     * Read from preference key "ui" and sent as "userId" when saving.
     */
    private String mUserId;
    /** The address id when editing; 0 when adding. */
    private int mId;
    /**
     * "1" marks the default address and "0" does not. It can become null from a missing
     * "isDefault" extra; the toggle and getAddressInfo both reset it to a value.
     */
    private String mIsDefault = "0";
    /**
     * The county id, from the area picker or the fetched address; it stays 0 until one of them
     * sets it.
     */
    private long areaId = 0;
    /**
     * The county name from the picker, or the server's areaName when editing. It is sent as
     * "areaName" and stays null if neither sets it.
     */
    private String areaName;
    /**
     * The "lng,lat" text from the place picker or the fetched address. Saving needs it to be
     * non-empty and not just ",".
     */
    private String mLngAndLat;
    /** 0 家, 1 公司, 2 学校; -1 none. */
    private int tag = -1;
    /**
     * 0 checks the first radio button, any other value the second.
     */
    private int sex = 0;
    /**
     * The place chosen on the map; saveAddress reads only its adCode, sent as "areaCode" when
     * present.
     */
    private NewPoilItem poiItem;

    @Override
    protected int initView() {
        return R.layout.takeaway_activity_editstoreaddress;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mUserId = PreferencesUtil.getString("ui", true);
        Intent intent = getIntent();
        // The presence of the "id" extra alone chooses edit mode. saveAddress separately picks the
        // modify or add URL by whether mId is non-zero.
        if (intent.hasExtra("id")) {
            mTvTitle.setText("编辑收货地址");
            mId = intent.getIntExtra("id", 0);
            mIsDefault = intent.getStringExtra("isDefault");
            // In edit mode a missing "tag" extra gives 0, the home label. In add mode tag keeps
            // -1, so no label is highlighted.
            tag = intent.getIntExtra("tag", 0);
            sex = intent.getIntExtra("sex", 0);
            tvdel.setVisibility(View.VISIBLE);
            // The fetched address fills the name, phone, area, place, door and default flag. Tag
            // and sex come only from the extras read above.
            getAddressInfo(mId);
        } else {
            mTvTitle.setText("新增收货地址");
            tvdel.setVisibility(View.GONE);
        }
        setTag(tag);
        sexBoy.setChecked(sex == 0);
        // The two radios are set together so that exactly one of them starts checked.
        sexGirl.setChecked(sex != 0);
    }

    @Override
    protected void initEvent() {
        // Recognition is offered only while the paste box has text.
        etAllAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                tvRecognize.setEnabled(editable.length() > 0);
            }
        });
    }

    @OnClick({R.id.iv_activity_actionbar_left, R.id.tvAreaId, R.id.ivIsDefault, R.id.areaInfo, R.id.tvdel, R.id.tvSave, R.id.tv_recognize, R.id.ll_address_desc})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.tvAreaId:
                showSheetAreaDialog();
                break;
            case R.id.ivIsDefault:
                // A null left by a missing "isDefault" extra is turned into "0" first, so the
                // equals call below has a value to work on.
                if (mIsDefault == null) {
                    mIsDefault = "0";
                }
                // "0" becomes "1"; any other value becomes "0".
                mIsDefault = mIsDefault.equals("0") ? "1" : "0";
                ivIsDefault.setImageResource(mIsDefault.equals("1") ? R.drawable.site_select_hig : R.drawable.site_select_default);
                break;
            case R.id.areaInfo:
                // The picker's reply arrives in onActivityResult under TOGETALLDERSS.
                startActivityForResult(new Intent(this, AddressPioGetActivity.class), TOGETALLDERSS);
                break;
            case R.id.tvdel:
                // The right button confirms the delete and the left one only closes the dialog;
                // mId is the address being edited.
                final WarningDialog warningDialog = new WarningDialog(this, 3);
                warningDialog.show();
                warningDialog.setOnLeftOrRightClickListener(new WarningDialog.OnLeftOrRightClickListener() {
                    @Override
                    public void onLeftClick() {
                        warningDialog.dismiss();
                    }

                    @Override
                    public void onRightClick() {
                        warningDialog.dismiss();
                        deleteAddress(mId);
                    }
                });
                break;
            case R.id.tvSave:
                String name = trueName.getText().toString().trim();
                String phone = mobile.getText().toString().trim();
                String door = doorInformation.getText().toString().trim();
                // The checks run in order and only the first failure is shown. The phone must be
                // exactly 11 characters after trimming, and the characters themselves are not
                // checked.
                if (name.equals("")) {
                    ToastUtil.showShort("请输入收货人姓名");
                } else if (phone.length() != 11) {
                    ToastUtil.showShort("请输入正确的联系电话");
                } else if (mLngAndLat == null || mLngAndLat.equals("") || mLngAndLat.equals(",")) {
                    ToastUtil.showShort("请选择地址");
                } else if (door.equals("")) {
                    ToastUtil.showShort("请输入详细地址");
                } else {
                    saveAddress(name, phone, door);
                }
                break;
            case R.id.tv_recognize:
                // The pasted text is sent untrimmed.
                getAddressRecognition(etAllAddress.getText().toString());
                break;
            case R.id.ll_address_desc:
                new AddressSmartDescDialog(this).show();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.tv_tag_home, R.id.tv_tag_company, R.id.tv_tag_school})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tag_home:
                tag = 0;
                break;
            case R.id.tv_tag_company:
                tag = 1;
                break;
            case R.id.tv_tag_school:
                tag = 2;
                break;
            default:
                break;
        }
        setTag(tag);
    }

    /** Highlights the label of tag 0, 1 or 2; any other value clears all three. */
    private void setTag(int tag) {
        tvTagHome.setBackgroundResource(tag == 0 ? R.drawable.shape_stroke_tag_home : R.drawable.shape_stroke_tag_home_no);
        tvTagCompany.setBackgroundResource(tag == 1 ? R.drawable.shape_stroke_tag_home : R.drawable.shape_stroke_tag_home_no);
        tvTagSchool.setBackgroundResource(tag == 2 ? R.drawable.shape_stroke_tag_home : R.drawable.shape_stroke_tag_home_no);
    }

    /** Province, city and county picker over the asset areas; the county id becomes areaId. */
    private void showSheetAreaDialog() {
        // AddressInitTask loads the provinces in the background and reports back through one of
        // the two callbacks.
        new AddressInitTask(this, new AddressInitTask.InitCallback() {
            @Override
            public void onDataInitFailure() {
                ToastUtil.showShort("数据初始化失败！");
            }

            @Override
            public void onDataInitSuccess(final List<MyProvince> provinces) {
                // Builds the parallel lists the three-level picker needs: cities.get(i) is
                // province i's city list, and counties.get(i).get(j) holds the counties of its
                // city j.
                List<List<MyCity>> cities = new ArrayList<>();
                List<List<List<MyCounty>>> counties = new ArrayList<>();
                for (MyProvince province : provinces) {
                    cities.add(province.getCityList());
                    List<List<MyCounty>> provinceCounties = new ArrayList<>();
                    for (MyCity city : province.getCityList()) {
                        provinceCounties.add(city.getCountyList());
                    }
                    counties.add(provinceCounties);
                }
                OptionsPickerView<MyProvince> picker = new OptionsPickerBuilder(addStoreAddressActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // The picked option indexes are positions in those same nested lists, so
                        // they index the provinces and their city and county lists directly.
                        MyCity city = provinces.get(options1).getCityList().get(options2);
                        MyCounty county = city.getCountyList().get(options3);
                        // Shows "province,city,county", but only the county's id and name are kept
                        // for saving.
                        tvAreaId.setText(provinces.get(options1).getAreaName() + "," + city.getAreaName() + "," + county.getAreaName());
                        areaId = county.getId();
                        areaName = county.getAreaName();
                    }
                }).setTitleText("选择地区").build();
                picker.setPicker(provinces, cities, counties);
                picker.show();
            }
        }).execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both codes must match; a cancelled or other result leaves the place unchanged.
        if (resultCode == AddressPioGetActivity.RESULT_PLACE && requestCode == TOGETALLDERSS) {
            areaInfo.setText(data.getStringExtra("poi_title"));
            // "lnandla" carries the "lng,lat" text that tvSave checks.
            mLngAndLat = data.getStringExtra("lnandla");
            // The whole place is kept as JSON, but only its adCode is used later, in saveAddress.
            poiItem = JSON.parseObject(data.getStringExtra("alldata"), NewPoilItem.class);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void saveAddress(String name, String phone, String door) {
        // A non-zero mId posts to the modify URL; zero posts to the add URL.
        PostRequest<JSONObject> request = OkGo.<JSONObject>post(mId != 0 ? UrlUtil.getModifyAddressInfoURL() : UrlUtil.getAddAddressInfoURL()).tag(this);
        request.params("userId", mUserId);
        request.params("trueName", name);
        request.params("mobile", phone);
        // This may be null when adding without having chosen an area.
        request.params("areaName", areaName);
        request.params("areaInfo", areaInfo.getText().toString().trim());
        request.params("isDefault", mIsDefault);
        // The same zip value is sent on every save, whatever the area.
        request.params("zip", "450002");
        request.params("lngAndLat", mLngAndLat);
        request.params("doorInformation", door);
        request.params("areaId", areaId);
        request.params("telephone", 2);
        request.params("tag", tag);
        // The first radio sends 0 and the second sends 1, the same values read from the "sex"
        // extra.
        request.params("sex", sexBoy.isChecked() ? 0 : 1);
        if (poiItem != null) {
            request.params("areaCode", poiItem.getAdCode());
        }
        // The id is sent only when modifying an existing address.
        if (mId != 0) {
            request.params("id", mId);
        }
        request.execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();
                if (body.getInteger("code") == 200) {
                    // Posted and the form closed only on code 200; on any other code the form
                    // stays open with what was typed.
                    EventBusUtil.post(new MessageEvent(1119300));
                    finish();
                } else {
                    ToastUtil.showShort(body.getString("message"));
                }
            }
        });
    }

    private void getAddressInfo(int addressId) {
        OkGo.<JSONObject>get(UrlUtil.getAddressInfoURL())
                .tag(this)
                .params("addressId", addressId)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        // On failure the form keeps only the extras-based tag and sex, with empty
                        // fields.
                        if (body.getInteger("code") != 200) {
                            ToastUtil.showShort(body.getString("message"));
                            return;
                        }
                        JSONObject data = body.getJSONObject("data");
                        trueName.setText(data.getString("trueName"));
                        mobile.setText(data.getString("mobile"));
                        // getLongValue gives 0 when "areaId" is missing.
                        areaId = data.getLongValue("areaId");
                        areaName = data.getString("areaName");
                        // The area label shows the stored areaName alone, not the
                        // "province,city,county" text the picker writes.
                        tvAreaId.setText(areaName);
                        areaInfo.setText(data.getString("areaInfo"));
                        doorInformation.setText(data.getString("doorInformation"));
                        mLngAndLat = data.getString("lngAndLat");
                        // A missing or empty "isDefault" becomes "0", so the toggle and the save
                        // never see null from here.
                        mIsDefault = StringUtil.isEmpty(data.getString("isDefault")) ? "0" : data.getString("isDefault");
                        ivIsDefault.setImageResource(mIsDefault.equals("1") ? R.drawable.site_select_hig : R.drawable.site_select_default);
                    }
                });
    }

    private void deleteAddress(int addressId) {
        OkGo.<JSONObject>get(UrlUtil.getRemoveAddressInfoURL())
                .tag(this)
                .params("addressId", addressId)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        if (body.getInteger("code") == 200) {
                            // Uses a different event code from the save, so listeners can tell a
                            // delete from a save.
                            EventBusUtil.post(new MessageEvent(1124678));
                            finish();
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                    }
                });
    }

    private void getAddressRecognition(String text) {
        OkGo.<JSONObject>post(UrlUtil.getAddressRecognition())
                .tag(this)
                .params("address", text)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        // On failure the form is left exactly as typed.
                        if (body.getInteger("code") != 200) {
                            ToastUtil.showShort(body.getString("message"));
                            return;
                        }
                        // Only the parts recognised overwrite the form; the place is then picked on the map.
                        AddressRecognition recognition = JSON.parseObject(body.getString("data"), AddressRecognition.class);
                        if (!StringUtil.isEmpty(recognition.getDetail())) {
                            doorInformation.setText(recognition.getDetail());
                        }
                        if (!StringUtil.isEmpty(recognition.getPerson())) {
                            trueName.setText(recognition.getPerson());
                        }
                        if (!StringUtil.isEmpty(recognition.getPhonenum())) {
                            mobile.setText(recognition.getPhonenum());
                        }
                        // The map picker still opens, because recognition never sets mLngAndLat,
                        // areaId, areaName or poiItem, and saving needs a place.
                        startActivityForResult(new Intent(addStoreAddressActivity.this, AddressPioGetActivity.class), TOGETALLDERSS);
                    }
                });
    }
}
