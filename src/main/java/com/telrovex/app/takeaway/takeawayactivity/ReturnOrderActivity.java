/*
 * Collects a refund request for one order and sends it. The order number and amounts come from the
 * launching intent, and the refund reasons are fetched from the server. Photos picked from the
 * gallery are uploaded first, and the request refers to them by the names the server returns.
 * Reasons form a single-choice grid that is read at submit time. Photos sit in a grid that ends
 * with one add tile while fewer than three photos are present. A non-200 reply shows the server's
 * message and leaves the screen open, while a successful submit finishes with RESULT_OK.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import com.telrovex.app.R;
import com.telrovex.app.adapter.ShopIconAdapter;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.entity.Reason;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayadapter.RevokeAdapter;
import com.telrovex.app.takeaway.takeawaymodel.LabelContentJson;
import com.telrovex.app.takeaway.takeawaymodel.SelectPhotoInfo;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.StringUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 申请售后: asks a refund for a store order. Extras from the order details: "orderNo",
 * "orderType" ("1" is a points order), "goodsmoney" (the refundable cash, or the points of a points
 * order, as text) and "goodsmoney2" (the refundable cash of a points order). The user picks a
 * reason, may add a remark and up to three photos; a sent request ends with RESULT_OK.
 */
public class ReturnOrderActivity extends BaseActivity implements View.OnClickListener {
    private static final int PHOTO_REQUEST = 100;

    private EditText mEtRemark;
    /**
     * Reason tiles shown in the grid; isChoose 1 marks the selected one, and the item click
     * listener keeps at most one set.
     */
    private ArrayList<LabelContentJson> mReasons;
    private RevokeAdapter mReasonAdapter;
    /**
     * The list the photo adapter was built on, so the adapter's add and remove calls change it
     * directly. Type 0 is the add tile; type 2 is an uploaded photo whose path holds the server
     * name.
     */
    private ArrayList<SelectPhotoInfo> mPhotos;
    private ShopIconAdapter mPhotoAdapter;
    private String mOrderNo;
    private boolean mPointsOrder;
    /**
     * Cash and points are sent with the request as text; whichever one does not apply is "0".
     */
    private String mMoney;
    private String mIntegral;

    @Override
    protected int initView() {
        return R.layout.activity_return_order;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_activity_actionbar_title)).setText("申请售后");
        mEtRemark = findViewById(R.id.et_returnorder_remark);
        mOrderNo = getIntent().getStringExtra("orderNo");
        // Only the exact text "1" makes a points order; a missing extra counts as a cash order.
        mPointsOrder = "1".equals(getIntent().getStringExtra("orderType"));
        String goodsmoney = getIntent().getStringExtra("goodsmoney");
        if (mPointsOrder) {
            // For a points order goodsmoney is the points amount: "200" gives mIntegral "200", and
            // the label joins it with the cash formatted from goodsmoney2, which is 0 when absent.
            mIntegral = goodsmoney == null ? "0" : goodsmoney;
            mMoney = StringUtil.doubleToAccuracy(getIntent().getDoubleExtra("goodsmoney2", 0));
            ((TextView) findViewById(R.id.tv_returnorder_money)).setText(mIntegral + "积分+¥" + mMoney);
        } else {
            mIntegral = "0";
            // For a cash order goodsmoney "35.5" is sent as it is and shown as ¥35.5; a missing
            // extra becomes "0".
            mMoney = goodsmoney == null ? "0" : goodsmoney;
            ((TextView) findViewById(R.id.tv_returnorder_money)).setText("¥" + mMoney);
        }
        mReasons = new ArrayList<>();
        mReasonAdapter = new RevokeAdapter(R.layout.takeaway_layout_grid3_item, mReasons);
        RecyclerView reasonList = findViewById(R.id.rv_returnorder_reason);
        reasonList.setLayoutManager(new GridLayoutManager(this, 3));
        reasonList.setAdapter(mReasonAdapter);
        mPhotos = new ArrayList<>();
        // The grid starts with only the add tile at index 0, so the first pick may choose up to
        // three photos.
        mPhotos.add(new SelectPhotoInfo(0, ""));
        mPhotoAdapter = new ShopIconAdapter(R.layout.item_select_photo3, mPhotos, this);
        RecyclerView photoList = findViewById(R.id.rv_returnorder_photo);
        photoList.setLayoutManager(new GridLayoutManager(this, 3));
        photoList.setAdapter(mPhotoAdapter);
        getReasons();
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.iv_activity_actionbar_left).setOnClickListener(this);
        findViewById(R.id.tv_returnorder_submit).setOnClickListener(this);
        mReasonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every flag before setting the tapped one keeps the choice single.
                for (LabelContentJson reason : mReasons) {
                    reason.setIsChoose(0);
                }
                mReasons.get(position).setIsChoose(1);
                mReasonAdapter.notifyDataSetChanged();
            }
        });
        mPhotoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_add_photo:
                        PictureSelector.create(ReturnOrderActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(3 - findAddPosition())
                                .selectionMode(PictureConfig.MULTIPLE)
                                .compress(true)
                                .forResult(PHOTO_REQUEST);
                        break;
                    case R.id.iv_photos_close:
                        // Removing a photo from a full grid leaves no add tile, so one is appended
                        // after the remaining photos. Otherwise the existing tile has already
                        // shifted left.
                        mPhotoAdapter.remove(position);
                        if (findAddPosition() == -1) {
                            mPhotoAdapter.addData(new SelectPhotoInfo(0, ""));
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.tv_returnorder_submit:
                String reason = null;
                // The last selected reason wins. With none selected, a toast asks for a reason and
                // nothing is sent.
                for (LabelContentJson item : mReasons) {
                    if (item.getIsChoose() == 1) {
                        reason = item.getName();
                    }
                }
                if (reason == null) {
                    ToastUtil.showShort("请选择退款原因");
                    return;
                }
                submit(reason);
                break;
        }
    }

    /** Index of the add tile, -1 once three photos are there. */
    private int findAddPosition() {
        for (int i = 0; i < mPhotos.size(); i++) {
            if (mPhotos.get(i).getType() == 0) {
                return i;
            }
        }
        return -1;
    }

    private void getReasons() {
        OkGo.<JSONObject>get(UrlUtil.getQueryspeechbundles())
                .tag(this)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        // containsKey is checked first, so a reply with no code goes to the else
                        // branch instead of unboxing a missing value.
                        if (body.containsKey("code") && body.getInteger("code") == 200) {
                            JSONArray data = JSON.parseArray(body.getString("data"));
                            mReasons.clear();
                            if (data != null) {
                                // Each array element is reparsed as a Reason, and only its content
                                // is kept, unselected. A null data array leaves the grid empty.
                                for (Object o : data) {
                                    mReasons.add(new LabelContentJson(JSON.parseObject(o.toString(), Reason.class).getContent(), 0));
                                }
                            }
                            mReasonAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                    }
                });
    }

    private void submit(String reason) {
        // Joins the server names of uploaded photos with a trailing comma; two photos give
        // "a.jpg,b.jpg,", and with none the field is sent as an empty string.
        StringBuilder images = new StringBuilder();
        for (SelectPhotoInfo photo : mPhotos) {
            if (photo.getType() == 2) {
                images.append(photo.getPath()).append(",");
            }
        }
        OkGo.<JSONObject>post(UrlUtil.addOrderReturn())
                .tag(this)
                .params("orderNo", mOrderNo)
                .params("userId", PreferencesUtil.getString("ui", true))
                .params("returnOrderSrc", 1)
                .params("returnType", "1")
                .params("speechbundleId", reason)
                .params("applyReturnRemark", mEtRemark.getText().toString().trim())
                .params("applyReturnImages", images.toString())
                .params("applyReturnMoney", mMoney)
                .params("applyReturnIntegral", mIntegral)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        if (body.containsKey("code") && body.getInteger("code") == 200) {
                            ToastUtil.showShort("申请成功");
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PHOTO_REQUEST) {
            List<File> files = new ArrayList<>();
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                // Prefers the compressed file the picker made, since compress(true) was requested,
                // and falls back to the original path.
                files.add(new File(media.getCompressPath() != null ? media.getCompressPath() : media.getPath()));
            }
            uploadImages(files);
        }
    }

    private void uploadImages(List<File> files) {
        OkGo.<JSONObject>post(UrlUtil.uploadImage())
                .tag(this)
                .addFileParams("file", files)
                .params("isAdd", 2)
                .params("imgSources", 9)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        if (body.containsKey("code") && body.getInteger("code") == 200 && body.getString("data") != null) {
                            // Each returned name is inserted at the add tile's index, which pushes
                            // the tile one place right and keeps it last. The loop stops if the
                            // grid has no tile.
                            for (String name : StringUtil.splitString(body.getString("data"), ",")) {
                                int add = findAddPosition();
                                if (add == -1) {
                                    break;
                                }
                                mPhotoAdapter.addData(add, new SelectPhotoInfo(2, name));
                            }
                            // Three photos plus the tile make four entries, so the tile is removed
                            // to stop further picks. For example, two photos and one upload give
                            // size 4, and the tile at index 3 is removed.
                            if (mPhotos.size() > 3) {
                                mPhotoAdapter.remove(findAddPosition());
                            }
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                    }
                });
    }
}
