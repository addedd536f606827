/*
 * Lets the user file a new goods-exchange request for an order, or edit an existing one, then
 * posts it to the server. initData branches on the intent's doType. When doType is 0 it builds a
 * new request from a serializable goods list and a parcelable address. Any other value means an
 * edit, and the screen is prefilled from JSON goods and return-info extras. The photo grid mixes
 * uploaded images (type 2) with one add-button cell (type 0), and the gallery picker,
 * onActivityResult, uploadImages and the grid form the photo path. The submit click gathers the
 * reason, images, goods and address into modiyReturn, which picks the add or modify endpoint by
 * the same doType.
 */
package com.telrovex.app.ui.applyreturn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.telrovex.app.R;
import com.telrovex.app.adapter.ApplyForReturnAdapter;
import com.telrovex.app.adapter.ShopIconAdapter;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.takeaway.takeawaymodel.Address;
import com.telrovex.app.takeaway.takeawaymodel.Goods1;
import com.telrovex.app.takeaway.takeawaymodel.ImageVideoBean;
import com.telrovex.app.entity.Reason;
import com.telrovex.app.takeaway.takeawaymodel.SelectPhotoInfo;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayactivity.AddressManageStoreActivity;
import com.telrovex.app.ui.activity.ImageAndVideoViewActivity;
import com.telrovex.app.ui.activity.NewMyOrderActivity;
import com.telrovex.app.ui.activity.WeexWebAllUseActivity;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.StringUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.TipDialog;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the views bound by ButterKnife plus the request state (goods, address, reason, flags) that
 * initData fills and the submit click reads.
 */
public class RefundShopActivity extends BaseActivity {


    @BindView(R.id.rv_addbusiness_shopIcon)
    RecyclerView mRvShopIcon;
    @BindView(R.id.consignee)
    TextView consignee;
    @BindView(R.id.consigneePhone)
    TextView consigneePhone;
    @BindView(R.id.consigneeAdderss)
    TextView consigneeAdderss;
    @BindView(R.id.goodsList)
    RecyclerView goodsList;
    @BindView(R.id.tvReason)
    TextView tvReason;
    @BindView(R.id.applyReturnRemark)
    EditText applyReturnRemark;
    @BindView(R.id.mRight)
    TextView mRight;
    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;




    private StringBuffer mBuffer;
    private ShopIconAdapter mShopIconAdapter;
    /**
     * Backing list of the photo grid, handed to ShopIconAdapter. Edits go through the adapter,
     * while findPhotoBtPosition and the size checks read this list, so they rely on both sharing
     * this one instance.
     */
    private ArrayList<SelectPhotoInfo> mIconUrlList;
    private boolean mShowAdd;
    /**
     * Request code for the gallery picker result, kept apart from code 1, which is used for the
     * address picker.
     */
    private final int SHOPICONREQUESTCODE = 100;
    /**
     * Goods in the request; on submit their ids and counts become goodsCartId and returnGoodsIds.
     */
    private ArrayList<Goods1> mGoodsList;
    ApplyForReturnAdapter mApplyForReturnAdapter;
    /**
     * Options for showStateDialog; the picked index (0 or 1) becomes mfirstGetGoods.
     */
    private String[] mGoodsState = {"未收货", "收货"};
    private JSONObject mOrderData;
    @BindView(R.id.rlAddress)
    LinearLayout rlAddress;
    @BindView(R.id.rlBuyAdd)
    RelativeLayout rlBuyAdd;
    private Address mAddress;
    /**
     * Sent as firstGetGoods; initData sets it to "0" or "1" from the order status.
     */
    private String mfirstGetGoods = "";
    /**
     * Fixed return type, sent only when creating a new request (doType 0).
     */
    private String mreturnType = "3";
    private String mapplyReturnRemark = "";
    private ArrayList<Reason> mReason;
    private String[] mReasonstring;
    /**
     * Only set in the edit path, from the return info; the modify request is identified by it.
     */
    private String mReturnId;
    /**
     * mClickPosition is not read anywhere in this class.
     */
    private int mClickPosition;

    @Override
    protected int initView() {
        return R.layout.activity_refundshop;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Runs once on creation: it sets the title texts, seeds the photo grid, then fills goods
        // and address from the intent according to doType.
        mTvTitle.setText("申请换货");
        mRight.setText("规则说明");
        mReason = new ArrayList<>();

        mIconUrlList = new ArrayList<>();
        // The grid starts with a single add-button cell (type 0, empty path); photos are always
        // inserted before it, so it stays last.
        mIconUrlList.add(new SelectPhotoInfo(0, ""));
        mShowAdd = true;
        mBuffer = new StringBuffer();
        mShopIconAdapter = new ShopIconAdapter(R.layout.item_select_photo3, mIconUrlList, this);
        // Three columns, matching the three-photo cap enforced after each insertion.
        mRvShopIcon.setLayoutManager(new GridLayoutManager(this, 3));
        mRvShopIcon.setAdapter(mShopIconAdapter);

        mOrderData = JSON.parseObject(getIntent().getStringExtra("orderData"));
        mfirstGetGoods = "0";
        mOrderData = JSON.parseObject(getIntent().getStringExtra("orderData"));
        // Orders with status 40 or 50 are sent with firstGetGoods "1"; every other status,
        // including a missing extra (default 0), keeps "0".
        if (getIntent().getIntExtra("orderStatus", 0) == 50 || getIntent().getIntExtra("orderStatus", 0) == 40) {
            mfirstGetGoods = "1";
        }

        // doType 0 (also the default when the extra is absent) means a new request.
        if (getIntent().getIntExtra("doType", 0) == 0) {
            mGoodsList = (ArrayList<Goods1>) getIntent().getSerializableExtra("goods");
            // Drops unchosen goods in place, and i-- keeps the index on the element that shifted
            // down. Example: [A chosen, B not, C not] removes B at i=1, steps back to 1, then
            // removes C, now at index 1, leaving [A].
            for (int i=0;i<mGoodsList.size();i++){
                if(!mGoodsList.get(i).isChoose()){
                    mGoodsList.remove(i);
                    i--;
                }
            }
            mApplyForReturnAdapter = new ApplyForReturnAdapter(R.layout.item_applyforreturn2, mGoodsList, true, this);
            goodsList.setLayoutManager(new LinearLayoutManager(this));
            goodsList.setAdapter(mApplyForReturnAdapter);

            // orderNo is read from the intent again both at submit and inside modiyReturn.
            Log.e("orderNo",getIntent().getStringExtra("orderNo"));
            mAddress= getIntent().getParcelableExtra("address");
            rlBuyAdd.setVisibility(View.GONE);
            rlAddress.setVisibility(View.VISIBLE);
            consignee.setText("收货人：" + mAddress.getTrueName());
            consigneePhone.setText(mAddress.getMobile());
            // String concatenation turns a null part into the text "null", which replace strips.
            // Example: areaName null plus areaInfo "No. 5 Road" gives "nullNo. 5 Road", shown as
            // "No. 5 Road".
            consigneeAdderss.setText((mAddress.getAreaName() + mAddress.getAreaInfo()).replace("null", ""));
        }else {
            mGoodsList = new ArrayList<>();
            // Edit path: goods arrive as a JSON array string, and each parsed item is marked
            // chosen so the whole list is resubmitted.
            JSONArray jsonArray = JSONArray.parseArray(getIntent().getStringExtra("goods"));
            for (Object aJsonArray : jsonArray) {
                Goods1 goods = JSON.parseObject(aJsonArray.toString(), Goods1.class);
                goods.setChoose(true);
                mGoodsList.add(goods);
            }


            // Unlike the new-request branch, this adapter constructor is called without the
            // boolean flag.
            mApplyForReturnAdapter = new ApplyForReturnAdapter(R.layout.item_applyforreturn2, mGoodsList, this);
            goodsList.setLayoutManager(new LinearLayoutManager(this));
            goodsList.setAdapter(mApplyForReturnAdapter);

            // Return info JSON: the speechbundleId text prefills the reason, and applyReturnRemark
            // and returnId are read from it too.
            JSONObject jsonObject=JSON.parseObject(getIntent().getStringExtra("mrderReturnInfo"));
            tvReason.setText(jsonObject.getString("speechbundleId"));
            applyReturnRemark.setText(jsonObject.getString("applyReturnRemark"));
            mReturnId = jsonObject.getString("returnId");
            try {
                // Stored images are comma-separated paths, each inserted at the add-button
                // position. If the key is missing, getString yields null and split throws; the
                // empty catch then leaves only the add button.
                String[] images=jsonObject.getString("applyReturnImages").split(",");

               for (String item:images){
                   int position = findPhotoBtPosition();
                   mShopIconAdapter.addData(position, new SelectPhotoInfo(2, item));
               }
                // More than three entries means three photos plus the add button, so the button is
                // removed. Example: 3 images give [a, b, c, add], size 4, and the cell at index 3
                // is dropped.
                if (mIconUrlList.size() > 3) {
                    mShopIconAdapter.remove(findPhotoBtPosition());
                }

            }catch (Exception e){

            }
            // Refreshes the grid once after the inserts made above.
            mShopIconAdapter.notifyDataSetChanged();




            //收货地址
            mAddress=new Address();
            // The edit-path address is rebuilt from the flat delivery fields of the return info.
            // Only areaInfo is displayed, while submit concatenates areaName and areaInfo with
            // "null" stripped.
            mAddress.setTrueName(jsonObject.getString("userDeliveryName"));
            mAddress.setMobile(jsonObject.getString("userDeliveryIphone"));
            mAddress.setAreaInfo(jsonObject.getString("userDeliveryAddress"));
            mAddress.setAreaName(jsonObject.getString(""));

            rlBuyAdd.setVisibility(View.GONE);
            rlAddress.setVisibility(View.VISIBLE);
            consignee.setText("收货人：" + mAddress.getTrueName());
            consigneePhone.setText(mAddress.getMobile());
            consigneeAdderss.setText(mAddress.getAreaInfo());

        }

    }

    /**
     * 获取收货地址
     */
    private void getAddressList(String userId) {
        // Fetches the first page (up to 50) of the user's saved addresses and shows one, or shows
        // the add-address prompt when none results.
        OkGo.<JSONObject>get(UrlUtil.getQueryAddressInfoURL())
                .tag(this)
                .params("userId", userId)
                .params("start", 1)
                .params("pageSize", 50)
                .execute(new JsonObjectCallback(RefundShopActivity.this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject jsonObject1 = response.body();
                        // Only code 200 is treated as success; any other code shows the server
                        // description in a TipDialog.
                        if (jsonObject1.getInteger("code") == 200) {
                            JSONObject object = JSON.parseObject(jsonObject1.getString("data"));
                            JSONArray list = JSON.parseArray(object.getString("result"));
                            if (list != null && list.size() > 0) {

                                // mAddress is reassigned on every entry, so the last entry
                                // decides. If the last entry is default it is used, otherwise the
                                // first entry is. Example: [A, B(default)] gives B, and
                                // [A(default), B] gives A.
                                for (Object o : list) {
                                    Address address = JSON.parseObject(o.toString(), Address.class);
                                    if ("1".equals(address.getIsDefault())) {
                                        mAddress = address;
                                    } else {
                                        mAddress = JSON.parseObject(list.get(0).toString(), Address.class);
                                    }
                                }
                            }
                            // mAddress keeps its earlier value when the list is empty, so the
                            // address block can still show a previous address.
                            if (mAddress != null) {
                                rlBuyAdd.setVisibility(View.GONE);
                                rlAddress.setVisibility(View.VISIBLE);
                                consignee.setText("收货人：" + mAddress.getTrueName());
                                consigneePhone.setText(mAddress.getMobile());
                                consigneeAdderss.setText(mAddress.getAreaInfo());
                            } else {
                                rlBuyAdd.setVisibility(View.VISIBLE);
                                rlAddress.setVisibility(View.GONE);
                            }

                            // Clearing the parsed list and the body afterwards is plain cleanup;
                            // nothing else reads them.
                            if (list != null) {
                                list.clear();
                            }
                        } else {
                            final TipDialog tipDialog = new TipDialog(RefundShopActivity.this, jsonObject1.getString("description"));
                            tipDialog.show();
                        }
                        jsonObject1.clear();
                    }
                });
    }

    /**
     * Focuses the remark field and asks the input method to show the keyboard; SHOW_IMPLICIT lets
     * the system decline.
     */
    public void showInput(EditText et) {
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Single ButterKnife handler for the toolbar, address, reason, remark and submit views.
     */
    @OnClick({R.id.iv_activity_actionbar_left, R.id.rlBuyAdd, R.id.rlAddress, R.id.tvSuMbit, R.id.ryReason, R.id.textArea,R.id.mRight})
    public void clickView(View view) {
        switch (view.getId()) {
            // Back returns to the order list with type 1 and position 3 and finishes, the same
            // target used after a successful submit.
            case R.id.iv_activity_actionbar_left:
                startActivity(new Intent(this, NewMyOrderActivity.class)
                        .putExtra("type", 1)
                        .putExtra("position", 3));
                finish();
                break;
            case R.id.rlBuyAdd:
            case R.id.rlAddress:
                //添加收货地址
                Intent intent = new Intent(this, AddressManageStoreActivity.class);
                // The result comes back in onActivityResult under request code 1 and replaces
                // mAddress.
                intent.putExtra("order", true);
                intent.putExtra("goType", 1);
                startActivityForResult(intent, 1);
                break;
            case R.id.ryReason:
                // Reasons are fetched from the server on every tap, then shown in a picker.
                getReason();
                break;
            case R.id.textArea:
                showInput(applyReturnRemark);
                break;
            case R.id.tvSuMbit:
                // Submit is blocked while the reason still shows the "请选择" placeholder.
                if (tvReason.getText().toString().trim().equals("请选择")) {
                    Toast.makeText(RefundShopActivity.this, "请选择退货原因", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Each grid entry whose path is non-null is appended followed by a comma. With
                // only the single add-button cell (size 1), nothing is appended and an empty
                // string is sent.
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

                // Comma-joined goods ids with a trailing comma, sent as goodsCartId. Example: ids
                // 7 and 9 give "7,9,".
                String ids = "";
                for (int i = 0; i < mGoodsList.size(); i++) {
                    ids = ids + mGoodsList.get(i).getId() + ",";
                }

                // Per-goods id and count pairs serialized as a JSON array string, sent as
                // returnGoodsIds.
                JSONArray array = new JSONArray();

                for(int i=0;i<mGoodsList.size();i++){
                    JSONObject jsonObject=new JSONObject();
                    jsonObject.put("id",mGoodsList.get(i).getId());
                    jsonObject.put("count",mGoodsList.get(i).getCount());
                    array.add(jsonObject);
                }


                // Money, integral and freight are always sent as "0", and the user id comes from
                // the "ui" preference. The reason sent is the displayed text, not an id.
                modiyReturn(
                        getIntent().getStringExtra("orderNo"),
                        ids, PreferencesUtil.getString("ui", true),
                        mreturnType,
                        mfirstGetGoods,
                        applyReturnRemark.getText().toString().trim(),
                        imageIdbuffer.toString(),
                        "0",
                        "0",
                        "0",
                        array.toJSONString(),
                        mAddress.getTrueName(),
                        mAddress.getMobile(),
                        (mAddress.getAreaName() + mAddress.getAreaInfo()).replace("null", ""),
                        tvReason.getText().toString().trim()
                );
                break;

            // Opens the exchange rules page in the web container.
            case R.id.tv_common_actionbar_right:
                startActivity(new Intent(this, WeexWebAllUseActivity.class)
                        .putExtra("title", "换货申请")
                        .putExtra("url", UrlUtil.getBasicUrl4() + "explain_return_goods.html")
                );
                break;
        }

    }

    @Override
    protected void initEvent() {
        // Child clicks in the photo grid: the add cell opens the picker, close deletes an uploaded
        // photo, and the thumbnail opens the preview.
        mShopIconAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_add_photo:
                        changeUserIcon();
                        break;
                    case R.id.iv_photos_close:
                        SelectPhotoInfo photoInfo = (SelectPhotoInfo) mShopIconAdapter.getData().get(position);
                        // Only uploaded photos (type 2) can be removed; a close tap on any other
                        // cell is ignored.
                        if (photoInfo.getType() == 2) {
                            mShopIconAdapter.remove(position);
                        } else {
                            return;
                        }
                        // Restores the add button when the grid was full. Example: three photos
                        // with no button; closing one leaves two, findPhotoBtPosition returns -1,
                        // and a new button is added at index 2.
                        if (findPhotoBtPosition() == -1) {
                            mShopIconAdapter.addData(mIconUrlList.size(), new SelectPhotoInfo(0, ""));
                        }
                        break;

                    case R.id.rl_photos_small:
                        lookBigPhoto(position);
                        break;
                }
            }
        });
    }


    /**
     * 点击图片跳转到预览图片
     *
     * @param position 所在位置
     */
    public void lookBigPhoto(int position) {
        // The preview list holds only uploaded photos (type 2), each path prefixed with the image
        // host, so the add-button cell is never shown.
        List<ImageVideoBean> urlList = new ArrayList<>();
        for (SelectPhotoInfo selectPhotoInfo : mIconUrlList) {
            if (selectPhotoInfo.getType() == 2)
                urlList.add(new ImageVideoBean(0,  "http://image.shop.example/consumer/"+selectPhotoInfo.getPath(), ""));
        }

        // Finds the tapped photo by comparing full URLs, since grid and preview indices come from
        // different lists; it stays 0 when nothing matches.
        int clickPosition = 0;
        for (int i = 0; i < urlList.size(); i++) {
            if (urlList.get(i).getUrl().equals( "http://image.shop.example/consumer/"+mIconUrlList.get(position).getPath()))
                clickPosition = i;
        }
        Intent intent1 = new Intent(RefundShopActivity.this, ImageAndVideoViewActivity.class);
        intent1.putExtra("list", (Serializable) urlList);
        intent1.putExtra("position", clickPosition);
        startActivity(intent1);
    }

    /**
     * Rebuilds mReason and mReasonstring from the server list on each call, then opens the picker
     * with the fresh strings.
     */
    private void getReason() {
        OkGo.<JSONObject>get(UrlUtil.getQueryspeechbundles())
                .tag(this)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject jsonObject1 = response.body();
                        if (jsonObject1.getInteger("code") == 200) {
                            JSONArray list = JSON.parseArray(jsonObject1.getString("data"));
                            mReason.clear();
                            for (Object o : list) {
                                mReason.add(JSON.parseObject(o.toString(), Reason.class));
                            }

                            mReasonstring = new String[list.size()];
                            // i and a step together, so each reason's content lands at the same
                            // index in the string array.
                            for (int i = 0, a = 0; i < mReason.size(); i++, a++) {
                                mReasonstring[a] = mReason.get(i).getContent();
                            }
                            showSheetGenderDialog();
                        } else {
                            ToastUtil.showShort(jsonObject1.getString("message"));
                        }
                        jsonObject1.clear();
                    }
                });
    }

    /**
     * Reason picker: the second entry is preselected and wheel cycling is off. The picked text
     * goes into tvReason and is later sent as speechbundleId.
     */
    private void showSheetGenderDialog() {
        OptionPicker picker = new OptionPicker(this, mReasonstring);
        picker.setCanceledOnTouchOutside(true);
        picker.setDividerRatio(0.33333334F);
        picker.setTopPadding(ConvertUtils.toPx(this, 5));
        picker.setTopLineColor(0xFFCCCCCC);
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
                tvReason.setText(item);
            }
        });
        picker.show();
    }

    /**
     * Goods-state picker: index 0 or 1 of mGoodsState is stored in mfirstGetGoods, and the chosen
     * text is also written into tvReason.
     */
    private void showStateDialog() {
        OptionPicker picker = new OptionPicker(this, mGoodsState);
        picker.setCanceledOnTouchOutside(true);
        picker.setDividerRatio(0.33333334F);
        picker.setTopPadding(ConvertUtils.toPx(this, 5));
        picker.setTopLineColor(0xFFCCCCCC);
        picker.setCancelTextSize(14);
        picker.setSubmitTextSize(14);
        picker.setTitleTextSize(14);
        picker.setTitleText("选择原因");
        picker.setSelectedIndex(1);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                tvReason.setText(item);
                mfirstGetGoods = index + "";
            }
        });
        picker.show();
    }


    private void changeUserIcon() {
        // The add button always follows the photos, so its index equals the photo count. Example:
        // one photo puts the button at 1, allowing 2 more. This only runs from a tap on the add
        // cell, so the index is not -1 here.
        int maxSelectNum = 3 - findPhotoBtPosition();

        // Compression is on, which is why onActivityResult reads the compressed path of each
        // result; the selection returns under SHOPICONREQUESTCODE.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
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
                .withAspectRatio(3, 2)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音 true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(false)//同步true或异步false 压缩 默认同步
                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                .forResult(SHOPICONREQUESTCODE);//结果回调onActivityResult code
    }

    /**
     * Index of the first add-button cell (type 0), or -1 when the grid is full and the button was
     * removed.
     */
    public int findPhotoBtPosition() {
        for (int i = 0; i < mIconUrlList.size(); i++) {
            if (mIconUrlList.get(i).getType() == 0) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored, so a backed-out picker changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SHOPICONREQUESTCODE:
                    // Collects the compressed file paths of the picked images for upload.
                    List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                    List<String> photoPaths = new ArrayList<>();
                    for (LocalMedia localMedia : localMedias) {
                        photoPaths.add(localMedia.getCompressPath());
                    }
                    addPhoto(photoPaths);
                    break;
                case 1:
                    // An address pick replaces mAddress, updates the shown address with "null"
                    // text stripped, and shows the address block.
                    if (data.getParcelableExtra("address") != null) {
                        mAddress = data.getParcelableExtra("address");
                        consignee.setText("收货人：" + mAddress.getTrueName());
                        consigneePhone.setText(mAddress.getMobile());
                        consigneeAdderss.setText((mAddress.getAreaName() + mAddress.getAreaInfo()).replace("null", ""));
                        rlBuyAdd.setVisibility(View.GONE);
                        rlAddress.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    }

    /**
     * Wraps each local path in a File and uploads them all in one request.
     */
    public void addPhoto(List<String> photoPaths) {
        List<File> files = new ArrayList<>();
        for (String photoPath : photoPaths) {
            files.add(new File(photoPath));
        }
        uploadImages(files);
    }

    /**
     * 上传图片
     *
     * @param imagesFiles 图片文件集合
     */
    private void uploadImages(final List<File> imagesFiles) {
        // Uploads all files under the multipart key "file". The server replies with
        // comma-separated stored paths, which become type-2 grid entries placed before the add
        // button.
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
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject jsonObject1 = response.body();
                        if (jsonObject1.getInteger("code") == 200) {
                            try {
                                // A null data field adds nothing; any exception while inserting is
                                // swallowed by the empty catch.
                                if (jsonObject1.getString("data") != null) {
                                    List<String> splitReturnPaths = StringUtil.splitString
                                            (jsonObject1.getString("data"), ",");
                                    for (String splitReturnPath : splitReturnPaths) {
                                        int position = findPhotoBtPosition();
                                        mShopIconAdapter.addData(position, new SelectPhotoInfo(2, splitReturnPath));
                                    }
                                    // Same three-photo cap as in initData: a fourth entry means
                                    // the add button is dropped.
                                    if (mIconUrlList.size() > 3) {
                                        mShopIconAdapter.remove(findPhotoBtPosition());
                                    }
                                }
                            }catch (Exception e){

                            }
                        } else {
                            // On a non-200 code only a toast with the server message is shown, and
                            // the grid is unchanged.
                            ToastUtil.showShort(jsonObject1.getString("message"));
                        }
                        jsonObject1.clear();
                    }
                });
    }


    /**
     * 提交申请
     */
    private void modiyReturn(String orderNo, String goodsCartId, String userId,
                             String returnType, String firstGetGoods,
                             String applyReturnRemark, String applyReturnImages,
                             String applyReturnMoney, String applyReturnIntegral,
                             String applyReturnFreight, String returnGoodsIds,
                             String userDeliveryName, String userDeliveryIphone,
                             String userDeliveryAddress, String speechbundleId) {

        // Posts to the add endpoint for doType 0, otherwise to the modify endpoint, reading the
        // same intent extra as initData.
        PostRequest<JSONObject> postRequest = OkGo.<JSONObject>post(getIntent().getIntExtra("doType", 0) == 0 ? UrlUtil.addOrderReturn() : UrlUtil.modifyOrderReturnInfo())
                .tag(this);


        // New requests carry order, user, goods and type fields; orderNo and userId are read again
        // from the intent and preferences rather than from the arguments.
        if (getIntent().getIntExtra("doType", 0) == 0) {
            postRequest.params("orderNo", getIntent().getStringExtra("orderNo"));
            postRequest.params("userId", PreferencesUtil.getString("ui", true));
            postRequest.params("goodsCartId", goodsCartId);
            postRequest.params("returnOrderSrc", 0);
            postRequest.params("returnType", returnType);
        }else {
            //修改退款申请
            Log.e("mReturnId", mReturnId);
            // An edit is identified only by returnId; no order, goods or type fields are sent.
            postRequest.params("returnId", mReturnId);
        }

        // Fields sent in both modes; empty amount strings are normalized to "0".
        postRequest.params("firstGetGoods", firstGetGoods);
        postRequest.params("applyReturnRemark", applyReturnRemark);
        postRequest.params("applyReturnImages", applyReturnImages);
        postRequest.params("applyReturnMoney", applyReturnMoney.equals("") ? "0" : applyReturnMoney);
        postRequest.params("applyReturnIntegral", applyReturnIntegral.equals("") ? "0" : applyReturnIntegral);
        postRequest.params("applyReturnFreight", applyReturnFreight.equals("") ? "0" : applyReturnFreight);
        postRequest.params("returnGoodsIds", returnGoodsIds);
        postRequest.params("userDeliveryName", userDeliveryName);
        postRequest.params("userDeliveryIphone", userDeliveryIphone);
        postRequest.params("userDeliveryAddress", userDeliveryAddress);
        postRequest.params("speechbundleId", speechbundleId);
        postRequest.execute(new JsonObjectCallback() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject jsonObject1 = response.body();
                // containsKey guards the comparison, so a body without a code goes to the failure
                // toast.
                if (jsonObject1.containsKey("code") && jsonObject1.getInteger("code") == 200) {
                    Toast.makeText(RefundShopActivity.this, "申请成功", Toast.LENGTH_SHORT).show();
                    // On success the user returns to the order list (type 1, position 3) and this
                    // screen finishes.
                    startActivity(new Intent(RefundShopActivity.this, NewMyOrderActivity.class)
                            .putExtra("type", 1)
                            .putExtra("position", 3));
                    finish();
                } else {
                    Toast.makeText(RefundShopActivity.this, jsonObject1.getString("message"), Toast.LENGTH_SHORT).show();
                }
                jsonObject1.clear();
            }

            @Override
            public void onError(Response<JSONObject> response) {
                // Failures run the callback's default error handling first, then the response is
                // logged.
                super.onError(response);
                Log.e("测试点击", response.toString());
            }
        });
    }







}
