/*
 * Adds a new delivery address, or edits an existing one when the launching Intent carries an "id"
 * extra. Edit mode fetches the stored address and prefills the form. A region picker fills the
 * area, and a place-picker activity returns the street text and coordinates. Submitting validates
 * every field and posts to the add or modify URL. A successful save sets a flag that makes
 * onDestroy broadcast a refresh event after the screen closes.
 */
package com.telrovex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.takeaway.takeawayactivity.AddressPioGetActivity;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.other.AddressInitTask;
import com.telrovex.app.other.BindEventBus;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.util.CheckStringUtil;
import com.telrovex.app.util.EventBusUtil;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.StatusBarCompat;
import com.telrovex.app.util.StatusBarUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;

@BindEventBus
public class AddAddressActivity extends BaseActivity {
    @BindView(R.id.tv_activity_actionbar_center)
    TextView mTvTitle;
    //收货人
    @BindView(R.id.et_add_addressee)
    EditText mEtAddressee;
    //手机号码
    @BindView(R.id.et_add_contactInfo)
    EditText mEtContactInfo;

    //所在地区
    @BindView(R.id.tv_add_area)
    TextView mTvArea;
    //具体街道
    @BindView(R.id.et_add_street)
    EditText mEtStreet;

    @BindView(R.id.chooseaddress)
    TextView chooseAddress;

    @BindView(R.id.chooseaddressicon)
    ImageView chooseAddressIcon;


    //用户id
    private String mUserId;
    /**
     * Address id from the launching Intent; it is sent only in edit mode.
     */
    private int mId;


    @BindView(R.id.checkimage)
    ImageView checkImage;

    //是否是默认地址
    private String mIsDefault = "0";

    /**
     * True means add mode (no "id" extra) and false means edit mode; this flag picks the URL and
     * decides whether "id" is sent.
     */
    private boolean mShowType;

    /**
     * Set only after a successful save, so onDestroy broadcasts its event only for a completed add
     * or update.
     */
    private boolean mSuccess;

    /**
     * Coordinates as a single string, taken from the place picker or from the loaded address;
     * submit refuses to go on while this is empty.
     */
    private String mlngAndLat = "";

    @Override
    protected int initView() {
        return R.layout.activity_add;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText(getResources().getString(R.string.add_new_address));

        // The user id is read as a plain string under key "ui".
        mUserId = PreferencesUtil.getString("ui", true);

        Intent intent = getIntent();
        // An "id" extra switches to edit mode: the id and default flag are taken from the Intent,
        // and the stored fields are fetched to prefill the form.
        if (intent != null && intent.hasExtra("id")) {
            mId = intent.getIntExtra("id", 0);
            mIsDefault = intent.getStringExtra("isDefault");
            getAddressInfo(mId);
        } else {
            mShowType = true;
        }

        StatusBarCompat.translucentStatusBar(AddAddressActivity.this, false);

        StatusBarUtil.setImmersiveStatusBar(this, true);

    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.checkimage, R.id.iv_activity_actionbar_left, R.id.chooseaddressicon, R.id.chooseaddress, R.id.tv_add_area, R.id.tv_add_add})
    @Nullable
    public void clickView(View view) {
        switch (view.getId()) {
            //切换是否为默认地址
            case R.id.checkimage:
                // The icon is chosen from the old value before it flips. "0" shows site_select_hig
                // and becomes "1"; any other value shows site_select_default and becomes "0".
                checkImage.setImageResource(mIsDefault.equals("0") ? R.drawable.site_select_hig : R.drawable.site_select_default);
                mIsDefault = mIsDefault.equals("0") ? "1" : "0";
                break;
            //左上角的返回键
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            //完成地址选择弹框所在地区
            case R.id.tv_add_area:
                showSheetAreaDialog();
                break;
            //完成提交新增地址
            case R.id.tv_add_add:

                String addressee = mEtAddressee.getText().toString();
                String contactInfo = mEtContactInfo.getText().toString();
                String area = mTvArea.getText().toString();
                String street = mEtStreet.getText().toString();

                // Each field is checked by CheckStringUtil with its own type code, and the
                // coordinates reuse type 4, the street's code. The && chain short-circuits, so
                // later checks are skipped once one fails.
                if (CheckStringUtil.checkReceivingAddress(1, addressee) && CheckStringUtil.checkReceivingAddress(2, contactInfo)
                        && CheckStringUtil.checkReceivingAddress(3, area) && CheckStringUtil.checkReceivingAddress(4, street)
                        && CheckStringUtil.checkReceivingAddress(4, mlngAndLat)) {

                    // Empty coordinates get their own toast here, asking the user to pick a
                    // location.
                    if (mlngAndLat.equals("")){
                        Toast.makeText(AddAddressActivity.this, "请选择定位", Toast.LENGTH_SHORT).show();
                    } else {
                        addOrUpdateAddressUpdate(mShowType, mUserId, mId, addressee, contactInfo, area, street, mIsDefault,mlngAndLat);
                    }
                }
                break;

            case R.id.chooseaddressicon:
            case R.id.chooseaddress:
                // Passes the current area text to the place picker; 7766 is the request code that
                // onActivityResult matches.
                Intent gettoaddress = new Intent(this, AddressPioGetActivity.class);
                gettoaddress.putExtra("areastring", mTvArea.getText().toString().trim());
                startActivityForResult(gettoaddress, 7766);
                break;
            default:
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the picker's RESULT_PLACE must match, and any other result
        // leaves the form unchanged. On a match, the street field replaces the choose-address
        // prompt and the coordinates are stored.
        if (requestCode == 7766 && resultCode == AddressPioGetActivity.RESULT_PLACE) {
            mEtStreet.setText(data.getStringExtra("poi_address"));
            mEtStreet.setVisibility(View.VISIBLE);
            chooseAddress.setVisibility(View.GONE);
            mlngAndLat = data.getStringExtra("lnandla");
        }
    }

    //更新 或者新增地址
    private void addOrUpdateAddressUpdate(boolean addtype, String userId, int id, String receiver,
                                          String mobile, String areaName, String areaInfo, String isDefault,String lngAndLat) {
        // addtype picks the add or the modify URL; both requests carry the same fields, including
        // a fixed zip value.
        PostRequest<JSONObject> add = OkGo.<JSONObject>post(addtype ? UrlUtil.getAddAddressInfoURL() : UrlUtil.getModifyAddressInfoURL())
                .tag(this)
                .params("userId", userId)
                .params("trueName", receiver)
                .params("mobile", mobile)
                .params("areaName", areaName)
                .params("areaInfo", areaInfo)
                .params("isDefault", isDefault)
                .params("zip", "450002")  //写死的邮政编码
                .params("lngAndLat", lngAndLat);
        // Only an update sends the address id; an add leaves it out.
        if (!addtype) {
            add.params("id", id);
        }
        add.execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                try {
                    JSONObject result = response.body();
                    // On code 200, mSuccess is set before finish(), so the onDestroy that follows
                    // posts the refresh event. Any other code shows the server message, and a
                    // parse failure shows a generic toast.
                    if (result.getInteger("code") == 200) {

                        mSuccess = true;
                        AddAddressActivity.this.finish();
                    } else {
                        ToastUtil.showShort(result.getString("message"));
                    }
                    result.clear();
                } catch (Exception e) {
                    ToastUtil.showShort("数据解析异常");
                }
            }
        });
    }

    //根据id获取地址信息
    private void getAddressInfo(int addressId) {
        // Called only in edit mode from initData, so the reply fills the form asynchronously after
        // the screen is already showing.
        OkGo.<JSONObject>get(UrlUtil.getAddressInfoURL())
                .tag(this)
                .params("addressId", addressId)// 将addressId跟服务器交互
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        try {
                            JSONObject result = response.body();
                            if (result.getInteger("code") == 200) {
                                // The "data" field holds a JSON string, which is parsed again
                                // before the address fields are read.
                                result = JSON.parseObject(result.getString("data"));
                                //填充收货人
                                mEtAddressee.setText(result.getString("trueName"));
                                //填充手机
                                mEtContactInfo.setText(result.getString("mobile"));
                                //填充所在地区
                                mTvArea.setText(result.getString("areaName"));
                                //填充具体街道
                                mEtStreet.setText(result.getString("areaInfo"));
                                //设置默认地址
                                mIsDefault = result.getString("isDefault");
                                //如果是默认地址就设置点亮
                                if (result.getString("isDefault").equals("0")) {
                                    // "0" shows the unselected image, which matches the toggle in
                                    // clickView, where "1" pairs with site_select_hig.
                                    checkImage.setImageResource(R.drawable.site_select_default);
                                } else {
                                    checkImage.setImageResource(R.drawable.site_select_hig);
                                }

                                // The coordinates decide which street view is shown. A value keeps
                                // the street text visible. An empty value, or a read that throws,
                                // shows the choose-address prompt and clears the coordinates, so
                                // submit will ask for a location.
                                try {
                                    if (result.getString("lngAndLat").equals("")) {
                                        mEtStreet.setVisibility(View.GONE);
                                        chooseAddress.setVisibility(View.VISIBLE);
                                        mlngAndLat = "";
                                    } else {
                                        mlngAndLat = result.getString("lngAndLat");
                                        mEtStreet.setVisibility(View.VISIBLE);
                                        chooseAddress.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    mEtStreet.setVisibility(View.GONE);
                                    chooseAddress.setVisibility(View.VISIBLE);
                                    mlngAndLat = "";
                                }

                            } else {
                                ToastUtil.showShort(result.getString("message"));
                            }
                            result.clear();
                        } catch (Exception e) {
                            ToastUtil.showShort("数据解析异常");
                        }
                    }
                });
    }

    //地址选择弹框
    private void showSheetAreaDialog() {
        // The task is kept in a field so onDestroy can cancel it if it is still running.
        mAddressInitTask = new AddressInitTask(this, new AddressInitTask.InitCallback() {
            @Override
            public void onDataInitFailure() {
                ToastUtil.showShort("数据初始化失败！");
            }

            @Override
            public void onDataInitSuccess(ArrayList<Province> provinces) {
                AddressPicker picker = new AddressPicker(AddAddressActivity.this, provinces);
                picker.setTitleText("选择地区");
                picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                    @Override
                    public void onAddressPicked(Province province, City city, County county) {
                        // Names are joined with no separator, and a null city or county is
                        // skipped; province "A", city "B" and no county give "AB".
                        mTvArea.setText(province.getName() + (city == null ? "" : city.getName()) + (county == null ? "" : county.getName()));
                    }
                });
                picker.show();
            }
        });
        mAddressInitTask.execute();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent msg) {
    }

    private AddressInitTask mAddressInitTask;

    /**
     * 销毁
     */
    @Override
    protected void onDestroy() {
        if (mSuccess) {
            // Posted only after a successful save, and carries a fixed code for subscribers.
            EventBusUtil.post(new MessageEvent(1119300));
        }
        // Cancels an area load that has not been cancelled yet, and drops the reference.
        if (mAddressInitTask != null && !mAddressInitTask.isCancelled()) {
            mAddressInitTask.cancel(true);
            mAddressInitTask = null;
        }
        mUserId = null;
        mIsDefault = null;
        mIsDefault = null;
        mlngAndLat = null;
        super.onDestroy();
    }
}
