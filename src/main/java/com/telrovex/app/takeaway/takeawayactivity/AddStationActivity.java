/*
 * Screen for creating a new station or, when the launching intent carries a stationId, editing an
 * existing one. initData parses the stored user and requests the partner list for the contact
 * picker. In edit mode it also loads the station detail to fill the form. Clicks open the address
 * picker, the express-company screen and three ID-photo slots. Each gallery result returns through
 * onActivityResult and is uploaded on its own, and the slot keeps the returned server path. Saving
 * checks the form with isInputAll, turns the chosen contact into a partner id and posts an add or
 * update request. The express-company selection arrives separately through the event bus.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.common.MyApplication;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.other.BindEventBus;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawaymodel.ExpressCompanyBean;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.takeaway.takeawaymodel.NewPoilItem;
import com.telrovex.app.takeaway.takeawaymodel.PartnerBean;
import com.telrovex.app.takeaway.takeawaymodel.StationDetailBean;
import com.telrovex.app.util.EventBusUtil;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.StringUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.TipDialog;
import com.telrovex.app.view.WarningDialog;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Form state is split between bound views and plain fields. Coordinates, photo paths, the partner
 * list and the express-company selection live in fields and are read back only when a save request
 * is built.
 */
@BindEventBus
public class AddStationActivity extends BaseActivity {
    @BindView(R.id.tv_activity_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.et_station_name)
    EditText etStationName;
    @BindView(R.id.tv_station_man)
    TextView tvStationMan;
    @BindView(R.id.et_addstation_street)
    EditText etStreet;
    @BindView(R.id.tv_express)
    TextView tvExpress;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.ll_select_address)
    LinearLayout llSelectAddress;
    @BindView(R.id.ll_express_company)
    LinearLayout llExpressCompany;

    /**
     * Coordinates kept as strings, where empty means no location yet, which isInputAll rejects.
     * They are filled from the station detail or from the address picker, and Double.valueOf
     * parses them only after that check has passed.
     */
    private String la = "", lo = "";
    /**
     * Request codes for the three photo slots. onActivityResult maps 100, 200 and 300 to upload
     * types 1, 2 and 3.
     */
    private final int IDCARD_A = 100;
    private final int IDCARD_B = 200;
    private final int IDCARD_TAKE = 300;
    @BindView(R.id.iv_idcard_close_a)
    ImageView ivIdcardCloseA;
    @BindView(R.id.iv_idcard_a)
    ImageView ivIdcardA;
    @BindView(R.id.iv_idcard_close_b)
    ImageView ivIdcardCloseB;
    @BindView(R.id.iv_idcard_b)
    ImageView ivIdcardB;
    @BindView(R.id.iv_idcard_close_take)
    ImageView ivIdcardCloseTake;
    @BindView(R.id.iv_idcard_take)
    ImageView ivIdcardTake;
    @BindView(R.id.et_station_phone)
    EditText etStationPhone;

    /**
     * Set only by an address picker result. Its ad code becomes the area parameter, which stays
     * empty while this is null.
     */
    private NewPoilItem mPoiItem;
    private UserInfo userInfo;
    /**
     * A non-empty value puts the screen in edit mode: initData loads the detail, and the save
     * button calls updatePosthouseExpress instead of addPosthouse.
     */
    private String stationId;
    private StationDetailBean mStationDetailBean;
    /**
     * Server paths of the uploaded photos, one per slot. An empty string marks an empty slot,
     * which the close buttons restore, and isInputAll requires all three to be non-empty.
     */
    private String mUrlA = "";
    private String mUrlB = "";
    private String mUrlTake = "";
    /**
     * Passed as the request code for the address picker. onActivityResult recognises that result
     * by the result code RESULT_PLACE, not by this value.
     */
    private final int TOGETALLDERSS = 8081;
    /**
     * Written only by the event bus handler and sent as expressCompanys when adding. It stays
     * empty if no selection event arrives.
     */
    private String mEexpressCompanys = "";
    private List<ExpressCompanyBean> expressCompanyList;
    /**
     * Starts at 0, but initData sets it to 1 for a new station. So addPosthouse's minimum-of-one
     * check passes even before the company screen reports a selection.
     */
    private int expressCompanysCount = 0;
    /**
     * Starts empty and is replaced only when getPartnerList parses a non-null array. Until that
     * request succeeds, the picker and getPartnerId both see an empty list.
     */
    List<PartnerBean> mPartnerList = new ArrayList<>();
    /**
     * Copied from the stored user in initData and used only to decide mModifyable.
     */
    private int mUserType = 0;
    /**
     * Cleared for user types 7 and 8. Every editing click then shows noModifyHint instead, while
     * the notes, express-company and save actions stay available.
     */
    private boolean mModifyable = true;
    private String noModifyHint = "请联系运营商修改";

    @Override
    protected int initView() {
        return R.layout.activity_add_station;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The title is the add text in both modes; only the data loaded below differs.
        mTvTitle.setText("添加站点");
        mTvRight.setText("注意事项");
        mTvRight.setTextColor(getResources().getColor(R.color.color_AF31AF));
        //获取sp中的数据
        String u = PreferencesUtil.getString("u", true);
        // Relies on the JSON stored under key "u" parsing to a non-null UserInfo, because its
        // type, id and head image URL are read later without a null check.
        userInfo = JSON.parseObject(u, UserInfo.class);
        //获得站点id
        stationId = getIntent().getStringExtra("stationId");

        // Taps on the street field reach onViewClicked instead of starting text entry. After an
        // address is picked, onActivityResult reverses both flags so the text becomes editable.
        etStreet.setFocusableInTouchMode(false);
        etStreet.setClickable(true);

        mUserType = userInfo.getUserType();
        //用户类型7、8不可修改站点信息
        if (mUserType == 7 || mUserType == 8) {
            mModifyable = false;
            // The station name is disabled outright for locked users, while the other editable
            // parts are guarded click by click in onViewClicked.
            etStationName.setEnabled(false);
        } else {
            etStationName.setEnabled(true);
        }
        // Requested in both modes, without waiting for the detail request, because the contact
        // picker and getPartnerId need the list for either save path.
        getPartnerList();
        if (stationId != null && !stationId.isEmpty()) {
            getPosthouseData();
        } else {
            // A new station starts with one counted company. In edit mode the shown count comes
            // from the detail's express value instead, inside setStationData.
            expressCompanysCount = 1;
            tvExpress.setText("当前已有" + expressCompanysCount + "家");
        }
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.iv_activity_actionbar_left, R.id.tv_right, R.id.iv_idcard_close_a, R.id.iv_idcard_a,
            R.id.iv_idcard_close_b, R.id.iv_idcard_b, R.id.iv_idcard_close_take, R.id.iv_idcard_take,
            R.id.ll_express_company, R.id.ll_select_address, R.id.ll_station_man, R.id.tv_save,
            R.id.et_addstation_street})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            //返回
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            //注意事项
            case R.id.tv_right:
                startActivity(new Intent(this, WeexWeb3Activity.class)
                        .putExtra("title", "注意事项")
                        .putExtra("url", UrlUtil.getBasicUrl4() + "site_explain.html"));
                break;

            // Opens the contact picker. The picker shows no rows while mPartnerList is still
            // empty.
            case R.id.ll_station_man:
                if (!mModifyable) {
                    ToastUtil.showShort(noModifyHint);
                    return;
                }
                showPartnerDialog();

                break;
            //选择定位地址
            case R.id.et_addstation_street:
                if (!mModifyable) {
                    ToastUtil.showShort(noModifyHint);
                    return;
                }
                // Once the street holds text, including text prefilled from the detail, tapping it
                // no longer opens the picker; the separate address row must be used to choose
                // again.
                if (!etStreet.getText().toString().trim().equals("")) {
                    return;
                }
                startActivityForResult(new Intent(this, AddressPioGetActivity.class), TOGETALLDERSS);
                break;
            case R.id.ll_select_address:
                if (!mModifyable) {
                    ToastUtil.showShort(noModifyHint);
                    return;
                }
                startActivityForResult(new Intent(this, AddressPioGetActivity.class), TOGETALLDERSS);
                break;
            case R.id.ll_express_company:
                // Hands over the current stationId and the last company list received by
                // onEventBusCome. In this class that list changes only through the event bus, not
                // through an activity result.
                startActivity(new Intent(this, SelectExpressCompanyActivity.class)
                        .putExtra("stationId", stationId)
                        .putExtra("expressCompanyList", (Serializable) expressCompanyList));
                break;
            case R.id.tv_save:
                // Edit mode is chosen by stationId at save time, the same test initData uses.
                if (stationId != null && !stationId.isEmpty()) {
                    updatePosthouseExpress();
                } else {
                    addPosthouse();
                }


                break;
            //身份证图片
            case R.id.iv_idcard_a:
                if (!mModifyable) {
                    ToastUtil.showShort(noModifyHint);
                    return;
                }
                // The slot's request code is returned to onActivityResult, which uses it to pick
                // the slot that receives the upload.
                selectorPic(IDCARD_A);
                break;
            case R.id.iv_idcard_b:
                if (!mModifyable) {
                    ToastUtil.showShort(noModifyHint);
                    return;
                }
                selectorPic(IDCARD_B);
                break;
            case R.id.iv_idcard_take:
                if (!mModifyable) {
                    ToastUtil.showShort(noModifyHint);
                    return;
                }
                selectorPic(IDCARD_TAKE);
                break;
            //关闭图片
            case R.id.iv_idcard_close_a:
                if (!mModifyable) {
                    ToastUtil.showShort(noModifyHint);
                    return;
                }
                // Emptying the path makes isInputAll reject the form again and shows the
                // placeholder drawable. No request is sent here.
                mUrlA = "";
                ivIdcardCloseA.setVisibility(View.GONE);
                Glide.with(MyApplication.getContext()).load(R.drawable.idcard_a).into(ivIdcardA);
                break;
            case R.id.iv_idcard_close_b:
                if (!mModifyable) {
                    ToastUtil.showShort(noModifyHint);
                    return;
                }
                mUrlB = "";
                ivIdcardCloseB.setVisibility(View.GONE);
                Glide.with(MyApplication.getContext()).load(R.drawable.idcard_b).into(ivIdcardB);
                break;
            case R.id.iv_idcard_close_take:
                if (!mModifyable) {
                    ToastUtil.showShort(noModifyHint);
                    return;
                }
                mUrlTake = "";
                ivIdcardCloseTake.setVisibility(View.GONE);
                Glide.with(MyApplication.getContext()).load(R.drawable.idcard_take).into(ivIdcardTake);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a single-column picker over mPartnerList each time it opens, labelling rows with each
     * item's picker text. Choosing a row only writes that text to tvStationMan; getPartnerId turns
     * it back into an id when saving.
     */
    private void showPartnerDialog() {
        // 单级选择联系人
        OptionsPickerView pvOptions = new OptionsPickerBuilder(AddStationActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // 返回的分别是三个级别的选中位置
                if (options1 < 0 || options1 >= mPartnerList.size()) {
                    return;
                }
                // The bounds check above covers an out-of-range index, including an empty list
                // when the partner request has not returned yet.
                String partner = mPartnerList.get(options1).getPickerViewText();
                tvStationMan.setText(partner);
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("选择联系人")
                .setSubCalSize(14).setTitleSize(14).setTitleColor(getResources().getColor(R.color.color_AF31AF))//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.color_AF31AF))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color_AF31AF))//取消按钮文字颜色
                .setTitleBgColor(0xFFF2F2F2)//标题背景颜色
                .setContentTextSize(18)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setCyclic(false, false, false)//循环与否
                .setOutSideCancelable(true)//点击外部dismiss
                .isDialog(false)//是否显示为对话框样式
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .build();
        // The picker gets the list object held at this moment. A list assigned later by
        // getPartnerList is shown only when the dialog is built again.
        pvOptions.setPicker(mPartnerList);//一级选择器
        pvOptions.show();
    }

    //获得合伙人列表
    private void getPartnerList() {
        // The logged-in user's id is the only query parameter. The request is tagged with this
        // activity, like every request in this class.
        int uId = userInfo.getId();
        GetRequest<JSONObject> request = OkGo.<JSONObject>get(UrlUtil.getPartnerList()).tag(this);
        request.params("id", uId);
        request.execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {//请求成功回调
                JSONObject object = response.body();
                try {
                    //先判断是否请求回来的code=200
                    if (object.containsKey("code") && object.getInteger("code") == 200) {
                        //设置合伙人列表
                        List<PartnerBean> partnerBeans = JSON.parseArray(object.getString("data"), PartnerBean.class);
                        // A null parse keeps the earlier list instead of clearing it.
                        if (partnerBeans != null) {
                            mPartnerList = partnerBeans;
                        }

                    } else {//如果后台返回的code不是200
                        // A non-200 code shows the server message in a dialog, while an exception
                        // while parsing shows it as a toast.
                        new TipDialog(AddStationActivity.this, object.getString("message")).show();
                    }
                } catch (Exception e) {
                    ToastUtil.showShort(object.getString("message"));
                }

                // Runs after everything needed has been copied out of the body. The partner list
                // was built from a string, so clearing the body does not empty it.
                object.clear();

            }

            @Override
            public void onError(Response<JSONObject> response) {//请求错误的回调
                // Shows the HTTP status code joined directly to the message, so 404 with "Not
                // Found" reads "404Not Found", then lets the base callback handle the error.
                new TipDialog(AddStationActivity.this, response.code() + response.message()).show();
                super.onError(response);
            }
        });
    }

    /**
     * 获取站点详情
     */
    private void getPosthouseData() {
        // Reads the id from the intent again into a local that shadows the field. It is the same
        // extra that initData stored.
        String stationId = getIntent().getStringExtra("stationId");
        GetRequest<JSONObject> request = OkGo.<JSONObject>get(UrlUtil.getPosthouseData()).tag(this);
        request.params("id", stationId);
        request.execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {//请求成功回调
                JSONObject object = response.body();
                try {
                    Logger.d(object);
                    Log.e("商品库参数", "" + object.toString());
                    //先判断是否请求回来的code=200
                    if (object.containsKey("code") && object.getInteger("code") == 200) {
                        //解析并显示站点详情
                        mStationDetailBean = JSON.parseObject(object.getString("data"), StationDetailBean.class);
                        // Fills the form only after the bean is assigned; setStationData handles a
                        // null parse itself.
                        setStationData();
                    } else {//如果后台返回的code不是200
                        new TipDialog(AddStationActivity.this, object.getString("message")).show();
                    }
                } catch (Exception e) {
                    ToastUtil.showShort(object.getString("message"));
                }

                object.clear();

            }

            @Override
            public void onError(Response<JSONObject> response) {//请求错误的回调
                new TipDialog(AddStationActivity.this, response.code() + response.message()).show();
                super.onError(response);
            }
        });
    }

    //设置站点数据
    private void setStationData() {
        // A null bean, for example when the response has no data, shows an error and leaves the
        // form unfilled.
        if (mStationDetailBean == null) {
            new TipDialog(this, "获取站点数据失败！").show();
            return;
        }
        tvStationMan.setText(mStationDetailBean.getUserRealName());
        etStationName.setText(mStationDetailBean.getName());
        etStreet.setText(mStationDetailBean.getAddress());
        etStationPhone.setText(mStationDetailBean.getUserMoblie());

        // Stored as strings built from the getter values, so the later Double.valueOf calls and
        // isInputAll's emptiness checks behave as they do for a picked address.
        la = mStationDetailBean.getLat() + "";
        lo = mStationDetailBean.getLng() + "";

        // Only the shown count is taken from the detail. expressCompanysCount and the company list
        // stay as they were until an event arrives.
        int express = mStationDetailBean.getExpress();
        tvExpress.setText("当前已有" + express + "家");
        String urls = mStationDetailBean.getUserDataImageUrl();
        // The three photo paths are kept as one comma-joined string in slot order, the same format
        // the save requests build. "a.png,b.png,c.png" splits into slots A, B and the third slot.
        String url[] = urls.split(",");
        // With fewer than three parts, the index access throws before any image is loaded and the
        // error dialog appears. The earlier slots keep the parts already assigned, so with two
        // parts mUrlA and mUrlB are set.
        try {
            mUrlA = url[0];
            mUrlB = url[1];
            mUrlTake = url[2];


            // For display each path is appended to a fixed image host prefix, while the field
            // keeps the bare path for the next save.
            Glide.with(this).load("https://image.station-app.example/consumer/" + mUrlA).into(ivIdcardA);
            ivIdcardCloseA.setVisibility(View.VISIBLE);
            Glide.with(this).load("https://image.station-app.example/consumer/" + mUrlB).into(ivIdcardB);
            ivIdcardCloseB.setVisibility(View.VISIBLE);
            Glide.with(this).load("https://image.station-app.example/consumer/" + mUrlTake).into(ivIdcardTake);
            ivIdcardCloseTake.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            new TipDialog(this, "身份证图片错误！").show();
            return;
        }

    }

    //添加站点
    private void addPosthouse() {
        // isInputAll must pass first, so both coordinate strings are non-empty before
        // Double.valueOf parses them.
        if (!isInputAll()) {
            return;
        }

        // For a new station this is 1 from initData unless a selection event sets a count below
        // one.
        if (expressCompanysCount < 1) {
            ToastUtil.showShort("请选择站点合作快递公司（最少一个）！");
            return;
        }
        //得到请求参数 并加入参数
        String name = etStationName.getText().toString();//站点名称
        String hearImageUrl = userInfo.getHeadimgurl();//头像

        Double lng = Double.valueOf(lo);//经度
        Double lat = Double.valueOf(la);//纬度
        String address = etStreet.getText().toString();//地址
        String finalUserId = "" + userInfo.getId();//id
        final String userRealName = tvStationMan.getText().toString();//联系人
        final String userMoblie = etStationPhone.getText().toString();//电话
        // Joined in slot order, matching the split in setStationData.
        final String userDataImageUrl = mUrlA + "," + mUrlB + "," + mUrlTake;//身份证图片
        String houniaoAreaId = "";//获取地区等级id
        // Without a picked address item, the area parameter is still sent, as an empty string.
        if (mPoiItem == null) {
            houniaoAreaId = "";
        } else {
            houniaoAreaId = mPoiItem.getAdCode();
        }

        // Resolved from the contact text. If no partner's label matches, an empty id is sent.
        String userId = getPartnerId();
        PostRequest<JSONObject> request = OkGo.<JSONObject>post(UrlUtil.addPosthouse()).tag(this);
        request.params("name", name);
        request.params("hearImageUrl", hearImageUrl);
        request.params("lng", lng);
        request.params("lat", lat);
        request.params("address", address);
        request.params("userId", userId);//合伙人的id
        request.params("finalUserId", finalUserId);
        request.params("userRealName", userRealName);
        request.params("userMoblie", userMoblie);
        request.params("userDataImageUrl", userDataImageUrl);
        request.params("expressCompanys", mEexpressCompanys);
        request.params("houniaoAreaId", houniaoAreaId);

        request.execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {//请求成功回调
                JSONObject object = response.body();
                try {
                    //先判断是否请求回来的code=200
                    if (object.containsKey("code") && object.getInteger("code") == 200) {
                        //设置刷新
                        EventBusUtil.post(new MessageEvent<>(1452360));
                        //弹出提示对话框
                        final WarningDialog mWarningDialog = new WarningDialog(AddStationActivity.this, 30, "审核通过后该站点可用");
                        // The dismiss listener below finishes the activity, and both buttons only
                        // dismiss the dialog. So any way of leaving the dialog also closes this
                        // screen.
                        mWarningDialog.setWidthScale(0.65f);
                        mWarningDialog.show();

                        mWarningDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                finish();
                            }
                        });
                        mWarningDialog.setOnLeftOrRightClickListener(new WarningDialog.OnLeftOrRightClickListener() {

                            @Override
                            public void onLeftClick() {
                                mWarningDialog.dismiss();
                            }

                            @Override
                            public void onRightClick() {
                                mWarningDialog.dismiss();
                            }


                        });

                    } else {//如果后台返回的code不是200
                        new TipDialog(AddStationActivity.this, object.getString("message")).show();
                    }
                } catch (Exception e) {
                    // Unlike the partner and detail callbacks, a parse failure here shows the
                    // server message in a dialog rather than a toast.
                    new TipDialog(AddStationActivity.this, object.getString("message")).show();
                }
                object.clear();
            }

            @Override
            public void onError(Response<JSONObject> response) {//请求错误的回调
                new TipDialog(AddStationActivity.this, response.code() + response.message()).show();
                super.onError(response);
            }
        });
    }

    //得到合伙人的 id
    private String getPartnerId() {
        // Matches by the shown contact text, so with duplicate labels the first partner in the
        // list wins. No match returns the empty string.
        String userId = "";
        for (int i = 0; i < mPartnerList.size(); i++) {
            if (mPartnerList.get(i).getPickerViewText().equals(tvStationMan.getText().toString())) {
                userId = mPartnerList.get(i).getId();
                break;
            }
        }
        return userId;
    }

    //修改站点
    private void updatePosthouseExpress() {
        // Same validation as addPosthouse but with no express-company count check. The request
        // identifies the record by stationId.
        if (!isInputAll()) {
            return;
        }
        //得到请求参数 并加入参数
        String name = etStationName.getText().toString();
        String hearImageUrl = userInfo.getHeadimgurl();
        Double lng = Double.valueOf(lo);
        Double lat = Double.valueOf(la);
        String address = etStreet.getText().toString();
        String finalUserId = userInfo.getId() + "";
        String userRealName = tvStationMan.getText().toString();
        final String userMoblie = etStationPhone.getText().toString();
        final String userDataImageUrl = mUrlA + "," + mUrlB + "," + mUrlTake;
        String userId = getPartnerId();
        String houniaoAreaId = "";//获取地区等级id
        if (mPoiItem == null) {
            houniaoAreaId = "";
        } else {
            houniaoAreaId = mPoiItem.getAdCode();
        }


        //得到请求参数 并加入参数
        PostRequest<JSONObject> request = OkGo.<JSONObject>post(UrlUtil.updatePosthouse()).tag(this);
        request.params("id", stationId);
        request.params("name", name);
        request.params("lng", lng);
        request.params("lat", lat);
        request.params("address", address);
        request.params("userId", userId);//合伙人的id
        request.params("userRealName", userRealName);
        request.params("userMoblie", userMoblie);
        request.params("userDataImageUrl", userDataImageUrl);
        // Sent only when non-empty, so an edit without a new address pick leaves the area
        // parameter out, whereas addPosthouse always sends it.
        if (!StringUtil.isEmpty(houniaoAreaId)) {
            request.params("houniaoAreaId", houniaoAreaId);
        }
        request.execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {//请求成功回调
                JSONObject object = response.body();
                try {
                    //先判断是否请求回来的code=200
                    if (object.containsKey("code") && object.getInteger("code") == 200) {
                        //设置刷新
                        EventBusUtil.post(new MessageEvent<>(1452360));
                        //弹出提示对话框
                        final WarningDialog mWarningDialog = new WarningDialog(AddStationActivity.this, 30, "审核通过后该站点可用");
                        mWarningDialog.setWidthScale(0.65f);
                        mWarningDialog.show();

                        mWarningDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                finish();
                            }
                        });
                        mWarningDialog.setOnLeftOrRightClickListener(new WarningDialog.OnLeftOrRightClickListener() {

                            @Override
                            public void onLeftClick() {
                                mWarningDialog.dismiss();
                            }

                            @Override
                            public void onRightClick() {
                                mWarningDialog.dismiss();
                            }


                        });
                    } else {//如果后台返回的code不是200
                        new TipDialog(AddStationActivity.this, object.getString("message")).show();
                    }
                } catch (Exception e) {
                    // A parse failure here shows a fixed retry message rather than the server
                    // message.
                    new TipDialog(AddStationActivity.this, "解析异常，请稍后重试！").show();
                }
                object.clear();
            }

            @Override
            public void onError(Response<JSONObject> response) {//请求错误的回调
                new TipDialog(AddStationActivity.this, response.code() + response.message()).show();
                super.onError(response);
            }
        });
    }


    /**
     * 上传文件
     */
    private void uploadIdCardPhoto(final String compressPath, final int type) {
        // Uploads one compressed photo. type 1, 2 or 3 selects which slot stores the returned path
        // and which preview shows the local file.
        PostRequest<JSONObject> request = OkGo.<JSONObject>post(UrlUtil.uploadImage()).tag(this);
        request.params("file", new File(compressPath));
        request.params("imgSources", 13);
        request.params("isAdd", 2);
        request.execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {//请求成功回调
                JSONObject object = response.body();
                Logger.d(object);
                // On code 200 the data string is the server path that the save requests later join
                // into userDataImageUrl. The preview loads compressPath from the device rather
                // than the uploaded copy.
                if (object.getInteger("code") == 200) {
                    if (type == 1) {
                        mUrlA = object.getString("data");
                        ivIdcardCloseA.setVisibility(View.VISIBLE);
                        Glide.with(MyApplication.getContext()).load(compressPath).into(ivIdcardA);

                    } else if (type == 2) {
                        mUrlB = object.getString("data");
                        ivIdcardCloseB.setVisibility(View.VISIBLE);
                        Glide.with(MyApplication.getContext()).load(compressPath).into(ivIdcardB);
                    } else if (type == 3) {
                        mUrlTake = object.getString("data");
                        ivIdcardCloseTake.setVisibility(View.VISIBLE);
                        Glide.with(MyApplication.getContext()).load(compressPath).into(ivIdcardTake);
                    }

                } else {
                    new TipDialog(AddStationActivity.this, object.getString("message")).show();
                }
                object.clear();
            }

            @Override
            public void onError(Response<JSONObject> response) {//请求错误的回调
                new TipDialog(AddStationActivity.this, response.code() + response.message()).show();
                super.onError(response);
            }
        });
    }

    //选取图片
    private void selectorPic(int code) {
        // Opens the gallery for exactly one image, with a camera button, a fixed 3:2 crop and
        // compression enabled. The request code given to forResult comes back to onActivityResult,
        // which reads the compressed path.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部、图片、视频、音频
                .theme(R.style.picture_white_style)//主题样式(不设置为默认样式)
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(false)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)//是否显示拍照按钮
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(180, 120)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(3, 2)// int 裁剪比例
                .hideBottomControls(true)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(false)//同步true或异步false compress 有效
                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                .forResult(code);//结果回调onActivityResult code

    }

    //选取图片及定位地址的回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 图片选择结果回调
        if (resultCode == RESULT_OK) {
            // Each photo result takes the first selected item's compressed path. With maxSelectNum
            // set to one, that is the only item.
            if (requestCode == IDCARD_A) {
                String compressPath = PictureSelector.obtainMultipleResult(data).get(0).getCompressPath();
                uploadIdCardPhoto(compressPath, 1);
            } else if (requestCode == IDCARD_B) {
                String compressPath = PictureSelector.obtainMultipleResult(data).get(0).getCompressPath();
                uploadIdCardPhoto(compressPath, 2);
            } else if (requestCode == IDCARD_TAKE) {
                String compressPath = PictureSelector.obtainMultipleResult(data).get(0).getCompressPath();
                uploadIdCardPhoto(compressPath, 3);
            }
        }


        // 定位地址选择结果回调
        if (resultCode == AddressPioGetActivity.RESULT_PLACE) {
            // This branch is chosen by the picker's own result code, whatever the request code. It
            // sets the street text, both coordinates and the POI item from one result.
            etStreet.setText(data.getStringExtra("poi_address"));
            // After a pick, the field accepts typing and no longer sends taps to the click
            // handler.
            etStreet.setFocusableInTouchMode(true);
            etStreet.setClickable(false);
            la = data.getStringExtra("poi_la");
            lo = data.getStringExtra("poi_l0");
            mPoiItem = data.getParcelableExtra("poiItem");
        }
    }


    //是否已经输入全部了
    private boolean isInputAll() {
        String name = etStationName.getText().toString();//站点名称
        String address = etStreet.getText().toString();//地址
        String moblie = etStationPhone.getText().toString();//电话
        String realName = tvStationMan.getText().toString();//联系人


        // Checks run in a fixed order, and only the first failing one shows a toast. For example,
        // a filled name with an empty street reports the address message even when the photos are
        // also missing.
        boolean isAll;
        if (StringUtil.isEmpty(name)) {
            ToastUtil.showShort("请输入站点名称");
            isAll = false;
        } else if (StringUtil.isEmpty(address)) {
            ToastUtil.showShort("请输入站点定位地址");
            isAll = false;
        } else if (StringUtil.isEmpty(realName)) {
            ToastUtil.showShort("请选择站点联系人");
            isAll = false;
        } else if (lo == null || lo.isEmpty() || la == null || la.isEmpty()) {
            ToastUtil.showShort("请输入站点定位地址");
            isAll = false;
        } else if (StringUtil.isEmpty(mUrlA) || StringUtil.isEmpty(mUrlB) || StringUtil.isEmpty(mUrlTake)) {
            ToastUtil.showShort("请选择身份证图片");
            isAll = false;
        } else if (StringUtil.isEmpty(moblie)) {
            ToastUtil.showShort("请输入联系电话");
            isAll = false;
        } else {
            isAll = true;
        }

        return isAll;
    }


    //eventbus的方法
    // 在这个方法里面处理逻辑，可以更新ui
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent event) {
        // Only code 1452360 is handled, the same code the two save callbacks post. Its data is
        // read as a Bundle with the company string, count and list keys. Any exception while
        // reading it is ignored, and fields assigned before the exception keep their new values.
        switch (event.getCode()) {
            //选择合作快递公司
            case 1452360:
                try {
                    Bundle bundle = (Bundle) event.getData();
                    mEexpressCompanys = bundle.getString("expressCompanys");
                    expressCompanysCount = bundle.getInt("expressCompanysCount");
                    expressCompanyList = (List<ExpressCompanyBean>) bundle.getSerializable("expressCompanyList");
                    // Skips the text update when the bound view is null, while the fields above
                    // are still updated.
                    if (tvExpress != null) {
                        tvExpress.setText("当前已有" + expressCompanysCount + "家");
                    }
                } catch (Exception e) {
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Nulls the form state before the base class's own onDestroy runs.
        la = null;
        lo = null;
        mUrlA = null;
        mUrlB = null;
        mUrlTake = null;
        userInfo = null;
        stationId = null;
        mEexpressCompanys = null;
        expressCompanyList = null;
        super.onDestroy();
    }
}
