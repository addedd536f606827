/*
 * Shows one after-sale request (a refund, a return with refund, or an exchange) that the server
 * returns for the "returnId" intent extra, and lets the user act on it. initData binds the goods
 * list and the image list to their adapters and calls getReturnOrderDetail. Its success callback
 * parses the "data" object and stores returnId, returnType, the goods array and the whole object
 * as a string in fields. It then shows, hides and fills views according to returnStatus and
 * returnType. The click handler and the two dialog actions read those stored fields, so they only
 * work after one successful load. Each successful revoke or receipt confirmation, and each
 * RESULT_OK from a logistics screen, empties both lists and loads again, because the callback only
 * appends to them.
 */
package com.telrovex.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.telrovex.app.chat.ChatActivity;
import com.telrovex.app.R;
import com.telrovex.app.adapter.ReturnOrderDetailsAdapter;
import com.telrovex.app.takeaway.takeawayadapter.ShowImagesAdapter;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.takeaway.takeawaymodel.ImageVideoBean;
import com.telrovex.app.entity.shoppingGoodsCartlistVOs;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.ui.applyreturn.RefundActivity;
import com.telrovex.app.ui.applyreturn.RefundMoneyActivity;
import com.telrovex.app.ui.applyreturn.RefundShopActivity;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.WarningDialog;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Screen state lives in the bound views and in the fields below; both lists are reused across
 * reloads, not rebuilt.
 */
public class ReturnOrderDetailActivity extends BaseActivity {


    /**
     * ButterKnife binds these views from the layout that initView names. The response handler
     * changes the visibility and text of most of them on every load.
     */
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.returnStatus)
    TextView returnStatus;
    @BindView(R.id.viewLogistics)
    TextView viewLogistics;
    @BindView(R.id.returnConfirmReceipt)
    TextView returnConfirmReceipt;
    @BindView(R.id.consignee)
    TextView consignee;
    @BindView(R.id.consigneePhone)
    TextView consigneePhone;
    @BindView(R.id.consigneeAdderss)
    TextView consigneeAdderss;
    @BindView(R.id.logisticsTv)
    TextView logisticsTv;
    @BindView(R.id.applyReturnTime)
    TextView applyReturnTime;
    @BindView(R.id.goodsList)
    RecyclerView goodsList;
    @BindView(R.id.shoppingGoodsCartlistSize)
    TextView shoppingGoodsCartlistSize;
    @BindView(R.id.applyReturnMoney)
    TextView applyReturnMoney;
    @BindView(R.id.applyReturnIntegral)
    TextView applyReturnIntegral;
    @BindView(R.id.applyReturnFreight)
    TextView applyReturnFreight;
    @BindView(R.id.applyReturnRemark)
    TextView applyReturnRemark;
    @BindView(R.id.applyReturnImages)
    RecyclerView applyReturnImages;
    @BindView(R.id.applyReturnRemark2)
    TextView applyReturnRemark2;
    @BindView(R.id.cancellAtion)
    TextView cancellAtion;
    @BindView(R.id.amendmentApplication)
    TextView amendmentApplication;
    @BindView(R.id.callPayer)
    TextView callPayer;
    @BindView(R.id.rlAddress)
    LinearLayout rlAddress;
    @BindView(R.id.applyReturnMoneyLy)
    LinearLayout applyReturnMoneyLy;
    @BindView(R.id.applyReturnIntegralLy)
    LinearLayout applyReturnIntegralLy;
    @BindView(R.id.applyReturnFreightLy)
    LinearLayout applyReturnFreightLy;
    @BindView(R.id.resonText)
    TextView resonText;
    @BindView(R.id.logisticsLy)
    LinearLayout logisticsLy;
    /**
     * Backing list handed to mReturnOrderDetailsAdapter. It is emptied and refilled in place on
     * each reload so the adapter keeps the same list object.
     */
    private ArrayList<shoppingGoodsCartlistVOs> mShoppingGoodsCartlistVOs;
    /**
     * Turns the epoch-millisecond applyReturnTime from the response into local date and time text.
     */
    private SimpleDateFormat mSimpleDateFormat;
    private ReturnOrderDetailsAdapter mReturnOrderDetailsAdapter;
    ShowImagesAdapter mShowImagesAdapter;
    /**
     * Image names split from the comma-separated applyReturnImages field. lookBigPhoto turns each
     * one into a full image address in the same order.
     */
    private ArrayList<String> mReturnImage;
    /**
     * Holds the whole "data" object as a JSON string, not a parsed object. It is sent as the
     * "mrderReturnInfo" extra to the logistics and edit screens and is null until a load succeeds.
     */
    private Serializable mrderReturnInfo;
    /**
     * The request id echoed by the server. modiyRevoke and modiyOrder post it.
     */
    private String mReturnId;
    /**
     * Raw JSON array text of the returned goods, passed unchanged as the "goods" extra when the
     * application is edited.
     */
    private String mGoods;
    /**
     * Kept as a string and parsed with Integer.valueOf wherever it is used. Per the comments in
     * clickView, 1 is refund only, 2 is return with refund and 3 is exchange.
     */
    private String mReturnType;


    @Override
    protected int initView() {
        // Layout resource for this screen, whose views the fields above bind to.
        return R.layout.activity_return_order_details;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("订单详情");


        // The request is asynchronous. Its callback writes into the date format and lists created
        // below, which relies on it arriving after this method has returned.
        getReturnOrderDetail(getIntent().getStringExtra("returnId"));


        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        mShoppingGoodsCartlistVOs = new ArrayList<>();
        // The adapter shares mShoppingGoodsCartlistVOs, so adding to that list and calling
        // notifyDataSetChanged is how rows appear.
        mReturnOrderDetailsAdapter = new ReturnOrderDetailsAdapter(R.layout.item_returnmyorder, mShoppingGoodsCartlistVOs, this);
        // Vertical scrolling is switched off for the goods list, so it never handles vertical
        // drags itself.
        goodsList.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        goodsList.setAdapter(mReturnOrderDetailsAdapter);

        mReturnImage = new ArrayList<>();
        mShowImagesAdapter = new ShowImagesAdapter(R.layout.item_show_image, mReturnImage, this);
        // One span with horizontal orientation lays the images out as a single sideways row.
        applyReturnImages.setLayoutManager(new StaggeredGridLayoutManager(1, LinearLayoutManager.HORIZONTAL));
        applyReturnImages.setAdapter(mShowImagesAdapter);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the two logistics screens are started for a result, both with request code 0x00e1.
        // The code is not checked, so any OK result reloads the detail.
        if (resultCode == Activity.RESULT_OK) {
            // Both lists are cleared and the adapters told first, because getReturnOrderDetail
            // appends. Without this step every goods row and image would show twice.
            mReturnImage.clear();
            mShoppingGoodsCartlistVOs.clear();
            mShowImagesAdapter.notifyDataSetChanged();
            mReturnOrderDetailsAdapter.notifyDataSetChanged();
            getReturnOrderDetail(getIntent().getStringExtra("returnId"));
        }
    }

    @OnClick({R.id.returnConfirmReceipt, R.id.callPayer, R.id.viewLogistics, R.id.iv_activity_actionbar_left, R.id.logisticsLy, R.id.cancellAtion, R.id.amendmentApplication})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left://返回
                finish();
                break;
            case R.id.viewLogistics://查看物流
                // Passes the stored JSON string so the logistics screen can show the shipment for
                // this request. Returning with RESULT_OK refreshes this screen.
                startActivityForResult(new Intent(this, ReturnLogisticsActivity2.class)
                        .putExtra("mrderReturnInfo", mrderReturnInfo), 0x00e1);


                break;
            case R.id.logisticsLy://填写物流信息
                // Opens the screen for entering the user's own shipment details, using the same
                // extra and request code as the view-logistics button.
                startActivityForResult(new Intent(this, ReturnLogisticsActivity.class)
                        .putExtra("mrderReturnInfo", mrderReturnInfo), 0x00e1);


                break;
            case R.id.callPayer:// 联系客服
                kefu();
                break;
            case R.id.amendmentApplication://修改申请
                // Picks the edit screen by the stored returnType and passes "doType" 1 with the
                // goods and request data. A type outside 1 to 3 opens nothing. These screens are
                // not started for a result, so coming back does not reload here.
                switch (Integer.valueOf(mReturnType)) {

                    case 1://1：我要退款
                        startActivity(new Intent(this, RefundActivity.class)
                                .putExtra("goods", mGoods)
                                .putExtra("mrderReturnInfo", mrderReturnInfo)
                                .putExtra("doType",1));
                        break;
                    case 2://2：退货退款
                        startActivity(new Intent(this, RefundMoneyActivity.class)
                                .putExtra("goods", mGoods)
                                .putExtra("mrderReturnInfo", mrderReturnInfo)
                                .putExtra("doType",1));
                        break;
                    case 3://3：换货
                        startActivity(new Intent(this, RefundShopActivity.class)
                                .putExtra("goods", mGoods)
                                .putExtra("mrderReturnInfo", mrderReturnInfo)
                                .putExtra("doType",1));
                        break;
                }
                break;
            case R.id.cancellAtion:// 取消退款申请
                // Dialog type 14 is the revoke prompt. Its left button triggers modiyRevoke, as
                // set in showSettingDialog.
                showSettingDialog(14);
                break;
            case R.id.returnConfirmReceipt:// 确认收货
                // Dialog type 32 is the receipt prompt. Its right button triggers modiyOrder.
                showSettingDialog(32);
                break;
        }
    }

    @Override
    protected void initEvent() {
        // A tap on an image opens the full-size viewer at that image's index in mReturnImage.
        mShowImagesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                lookBigPhoto(position);
            }
        });
    }

    /**
     * Loads one request with a GET that carries returnId. The request is tagged with this
     * activity, so OkGo can find it by that tag. On success the callback rebuilds the whole screen
     * from the response.
     */
    private void getReturnOrderDetail(String returnOrderId) {
        GetRequest<JSONObject> request = OkGo.<JSONObject>get(UrlUtil.getOrderReturnInfoByReturnId())
                .tag(this)
                .params("returnId", returnOrderId);
        request.execute(new JsonObjectCallback(this) {


            @Override
            public void onSuccess(Response<JSONObject> response) {
                try {
                    JSONObject json = response.body();
                    Log.e("测试e", json.toString());
                    // Only code 200 fills the screen. Any other code shows the server's message as
                    // a toast and leaves the views unchanged.
                    if (json.getInteger("code") == 200) {
                        // The payload sits under "data", and it is read as a string and parsed
                        // again into its own object, which replaces json from here on.
                        json = JSON.parseObject(json.getString("data"));
                        mReturnId = json.getString("returnId");
                        mReturnType = json.getString("returnType");
                        // The parsed payload is saved as text for the extras sent by clickView.
                        mrderReturnInfo = json.toString();
                        // Refund-only and return-with-refund both show the money, points and
                        // freight rows. An exchange hides all three.
                        switch (Integer.valueOf(mReturnType)) {
                            case 1:
                                applyReturnMoneyLy.setVisibility(View.VISIBLE);
                                applyReturnIntegralLy.setVisibility(View.VISIBLE);
                                applyReturnFreightLy.setVisibility(View.VISIBLE);
                                break;
                            case 2:
                                applyReturnMoneyLy.setVisibility(View.VISIBLE);
                                applyReturnIntegralLy.setVisibility(View.VISIBLE);
                                applyReturnFreightLy.setVisibility(View.VISIBLE);
                                break;
                            case 3:
                                applyReturnMoneyLy.setVisibility(View.GONE);
                                applyReturnIntegralLy.setVisibility(View.GONE);
                                applyReturnFreightLy.setVisibility(View.GONE);
                                break;
                        }
                        //退款退货状态 1：退款审核中  2：退款审核已通过 3：退款进行中 4：退款完成 5：退款审核未通过 7:已撤销
                        switch (Integer.valueOf(json.getString("returnStatus"))) {
                            // While under review, only the edit and cancel buttons are offered.
                            // The user's delivery address is shown only for an exchange, because
                            // that is where replacement goods would go.
                            case 1:
                                resonText.setVisibility(View.GONE);
                                logisticsLy.setVisibility(View.GONE);
                                viewLogistics.setVisibility(View.GONE);
                                returnConfirmReceipt.setVisibility(View.GONE);


                                switch (Integer.valueOf(json.getString("returnType"))) {
                                    case 1://1：我要退款
                                        returnStatus.setText("退款审核中");
                                        rlAddress.setVisibility(View.GONE);

                                        break;
                                    case 2://2：退货退款
                                        returnStatus.setText("退货审核中");
                                        rlAddress.setVisibility(View.GONE);
                                        break;
                                    case 3://3：换货
                                        returnStatus.setText("换货审核中");


                                        rlAddress.setVisibility(View.VISIBLE);
                                        consignee.setText(json.getString("userDeliveryName"));
                                        consigneePhone.setText(json.getString("userDeliveryIphone"));
                                        consigneeAdderss.setText("收货地址：" + json.getString("userDeliveryAddress"));
                                        break;
                                }
                                amendmentApplication.setVisibility(View.VISIBLE);
                                cancellAtion.setVisibility(View.VISIBLE);
                                break;
                            // After approval, a return with refund shows the supplier's receiving
                            // details and the shipment row so the user can send goods back. An
                            // exchange also shows the user's own address. For refund only, the
                            // shipment row stays hidden from the step above.
                            case 2:

                                viewLogistics.setVisibility(View.GONE);
                                returnConfirmReceipt.setVisibility(View.GONE);
                                logisticsLy.setVisibility(View.GONE);


                                switch (Integer.valueOf(json.getString("returnType"))) {
                                    case 1://1：我要退款
                                        returnStatus.setText("退款审核已通过");
                                        rlAddress.setVisibility(View.GONE);
                                        resonText.setVisibility(View.GONE);
                                        break;
                                    case 2://2：退货退款

                                        returnStatus.setText("退货退款审核已通过");
                                        rlAddress.setVisibility(View.GONE);
                                        resonText.setVisibility(View.VISIBLE);
                                        logisticsLy.setVisibility(View.VISIBLE);
                                        resonText.setText("退货提示：请将你要退货的宝贝快递给我们;" +
                                                "收货联系人:" + json.getString("supplierDeliveryName") + ";" +
                                                "收货联系电话:" + json.getString("supplierDeliveryIphone") + "; " +
                                                "收货地址:" + json.getString("supplierDeliveryAddress") + "; " +
                                                "供应商收货信息备注:" + json.getString("supplierDeliveryRemark") + ";" +
                                                "我们收到宝贝后将继续执行退款流程");

                                        // When the user has not entered shipment details yet, the
                                        // row shows a prompt to fill in a tracking number;
                                        // otherwise it shows what was entered.
                                        if (json.getString("userShipRemark") == null) {
                                            logisticsTv.setText("请填写物流单号");
                                        } else {
                                            logisticsTv.setText(json.getString("userShipRemark"));
                                        }
                                        break;
                                    case 3://3：换货
                                        returnStatus.setText("换货审核已通过");
                                        rlAddress.setVisibility(View.VISIBLE);
                                        logisticsLy.setVisibility(View.VISIBLE);

                                        if (json.getString("userShipRemark") == null) {
                                            logisticsTv.setText("请填写物流单号");
                                        } else {
                                            logisticsTv.setText(json.getString("userShipRemark"));
                                        }
                                        consignee.setText(json.getString("userDeliveryName"));
                                        consigneePhone.setText(json.getString("userDeliveryIphone"));
                                        consigneeAdderss.setText("收货地址：" + json.getString("userDeliveryAddress"));
                                        resonText.setVisibility(View.VISIBLE);
                                        resonText.setText("换货提示：" + "供应商收货地址:"
                                                + json.getString("supplierDeliveryAddress") + " 供应商收货联系电话:"
                                                + json.getString("supplierDeliveryIphone") + " 供应商收货联系人:"
                                                + json.getString("supplierDeliveryName") + "供应商收货信息备注:"
                                                + json.getString("supplierDeliveryRemark"));
                                        break;
                                }
                                amendmentApplication.setVisibility(View.GONE);
                                cancellAtion.setVisibility(View.GONE);
                                break;
                            // In progress. The shipment row is hidden first, then shown again for
                            // a return with refund or an exchange, where the goods travel to the
                            // supplier.
                            case 3:


                                viewLogistics.setVisibility(View.GONE);
                                returnConfirmReceipt.setVisibility(View.GONE);
                                logisticsLy.setVisibility(View.GONE);

                                switch (Integer.valueOf(json.getString("returnType"))) {
                                    case 1://1：我要退款
                                        returnStatus.setText("退款 进行中");
                                        rlAddress.setVisibility(View.GONE);
                                        resonText.setVisibility(View.GONE);
                                        logisticsLy.setVisibility(View.GONE);
                                        break;
                                    case 2://2：退货退款
                                        // supplierGetGoods "0" keeps the approved wording, and any
                                        // other value shows that the merchant has signed for the
                                        // goods. A missing field throws here and ends in the outer
                                        // catch.
                                        if (json.getString("supplierGetGoods").equals("0")) {
                                            returnStatus.setText("退货退款审核已通过");
                                        } else {
                                            returnStatus.setText("退货退款 商家已签收-等待商家打款");
                                        }

                                        rlAddress.setVisibility(View.GONE);
                                        resonText.setVisibility(View.VISIBLE);
                                        logisticsLy.setVisibility(View.VISIBLE);


                                        resonText.setText("换货提示：" + "供应商收货地址:"
                                                + json.getString("supplierDeliveryAddress") + " 供应商收货联系电话:"
                                                + json.getString("supplierDeliveryIphone") + " 供应商收货联系人:"
                                                + json.getString("supplierDeliveryName") + "供应商收货信息备注:"
                                                + json.getString("supplierDeliveryRemark"));


                                        if (json.getString("userShipRemark") == null) {
                                            logisticsTv.setText("请填写物流单号");
                                        } else {
                                            logisticsTv.setText(json.getString("userShipRemark"));
                                        }

                                        break;
                                    case 3://3：换货
                                        if (json.getString("supplierGetGoods").equals("0")) {
                                            returnStatus.setText("换货中 等待商家收货");
                                        } else {
                                            returnStatus.setText("换货中 商家已签收-等待商家发货");


                                            // Once the supplier has the goods and a
                                            // supplierShipCode exists, the status changes to
                                            // shipped. This is the only path that reveals the
                                            // view-logistics and confirm-receipt buttons, so
                                            // receipt can only be confirmed for an exchange in
                                            // progress.
                                            if (!(json.getString("supplierShipCode") == null)) {
                                                returnStatus.setText("换货中 商家已发货");

                                                viewLogistics.setVisibility(View.VISIBLE);
                                                returnConfirmReceipt.setVisibility(View.VISIBLE);
                                            }
                                        }


                                        rlAddress.setVisibility(View.VISIBLE);
                                        consignee.setText(json.getString("userDeliveryName"));
                                        consigneePhone.setText(json.getString("userDeliveryIphone"));
                                        consigneeAdderss.setText("收货地址：" + json.getString("userDeliveryAddress"));
                                        resonText.setVisibility(View.VISIBLE);
                                        logisticsLy.setVisibility(View.VISIBLE);
                                        resonText.setText("换货提示：" + "供应商收货地址:"
                                                + json.getString("supplierDeliveryAddress") + " 供应商收货联系电话:"
                                                + json.getString("supplierDeliveryIphone") + " 供应商收货联系人:"
                                                + json.getString("supplierDeliveryName") + "供应商收货信息备注:"
                                                + json.getString("supplierDeliveryRemark"));


                                        if (json.getString("userShipRemark") == null) {
                                            logisticsTv.setText("请填写物流单号");
                                        } else {
                                            logisticsTv.setText(json.getString("userShipRemark"));
                                        }

                                        break;
                                }
                                amendmentApplication.setVisibility(View.GONE);
                                cancellAtion.setVisibility(View.GONE);
                                break;
                            // Completed. The hint row is hidden first. Refund only then shows a
                            // notice about the money arriving in the payment account, and the
                            // other two types show supplier details and shipment info.
                            case 4:


                                viewLogistics.setVisibility(View.GONE);
                                returnConfirmReceipt.setVisibility(View.GONE);
                                logisticsLy.setVisibility(View.GONE);
                                resonText.setVisibility(View.GONE);


                                switch (Integer.valueOf(json.getString("returnType"))) {
                                    case 1://1：我要退款
                                        returnStatus.setText("退款 完成");
                                        resonText.setVisibility(View.VISIBLE);
                                        resonText.setText("温馨提示：退货款项将在2-3个工作日内返回到您的支付账户，请注意查收");

                                        break;
                                    case 2://2：退货退款
                                        returnStatus.setText("退货退款 商家已打款");
                                        rlAddress.setVisibility(View.GONE);
                                        resonText.setVisibility(View.VISIBLE);
                                        logisticsLy.setVisibility(View.VISIBLE);


                                        resonText.setText("换货提示：" + "供应商收货地址:"
                                                + json.getString("supplierDeliveryAddress") + " 供应商收货联系电话:"
                                                + json.getString("supplierDeliveryIphone") + " 供应商收货联系人:"
                                                + json.getString("supplierDeliveryName") + "供应商收货信息备注:"
                                                + json.getString("supplierDeliveryRemark"));


                                        if (json.getString("userShipRemark") == null) {
                                            logisticsTv.setText("请填写物流单号");
                                        } else {
                                            logisticsTv.setText(json.getString("userShipRemark"));
                                        }

                                        break;
                                    case 3://3：换货
                                        returnStatus.setText("换货完成");


                                        rlAddress.setVisibility(View.VISIBLE);
                                        consignee.setText(json.getString("userDeliveryName"));
                                        consigneePhone.setText(json.getString("userDeliveryIphone"));
                                        consigneeAdderss.setText("收货地址：" + json.getString("userDeliveryAddress"));

                                        resonText.setVisibility(View.VISIBLE);
                                        logisticsLy.setVisibility(View.VISIBLE);
                                        resonText.setText("换货提示：" + "供应商收货地址:"
                                                + json.getString("supplierDeliveryAddress") + " 供应商收货联系电话:"
                                                + json.getString("supplierDeliveryIphone") + " 供应商收货联系人:"
                                                + json.getString("supplierDeliveryName") + "供应商收货信息备注:"
                                                + json.getString("supplierDeliveryRemark"));
                                        if (json.getString("userShipRemark") == null) {
                                            logisticsTv.setText("请填写物流单号");
                                        } else {
                                            logisticsTv.setText(json.getString("userShipRemark"));
                                        }

                                        break;
                                }
                                amendmentApplication.setVisibility(View.GONE);
                                cancellAtion.setVisibility(View.GONE);
                                break;
                            // Rejected. Every type shows the reviewer's note from userAuditRemark
                            // as the reason, and an exchange also shows the user's address.
                            case 5:
                                viewLogistics.setVisibility(View.GONE);
                                returnConfirmReceipt.setVisibility(View.GONE);
                                logisticsLy.setVisibility(View.GONE);
                                resonText.setVisibility(View.GONE);


                                switch (Integer.valueOf(json.getString("returnType"))) {
                                    case 1://1：我要退款
                                        returnStatus.setText("退款审核未通过");
                                        rlAddress.setVisibility(View.GONE);
                                        //5--审核不通过时
                                        // 如果审核不通过需展示对应信息，即 原因如下：+userAuditRemark字段
                                        resonText.setVisibility(View.VISIBLE);
                                        resonText.setText("未通过原因：" + json.getString("userAuditRemark"));
                                        break;
                                    case 2://2：退货退款
                                        returnStatus.setText("退货审核未通过");
                                        rlAddress.setVisibility(View.GONE);
                                        //5--审核不通过时
                                        // 如果审核不通过需展示对应信息，即 原因如下：+userAuditRemark字段
                                        resonText.setVisibility(View.VISIBLE);
                                        resonText.setText("未通过原因：" + json.getString("userAuditRemark"));
                                        break;
                                    case 3://3：换货
                                        returnStatus.setText("换货审核未通过");
                                        rlAddress.setVisibility(View.VISIBLE);
                                        //5--审核不通过时
                                        // 如果审核不通过需展示对应信息，即 原因如下：+userAuditRemark字段
                                        consignee.setText(json.getString("userDeliveryName"));
                                        consigneePhone.setText(json.getString("userDeliveryIphone"));
                                        consigneeAdderss.setText("收货地址：" + json.getString("userDeliveryAddress"));

                                        resonText.setVisibility(View.VISIBLE);
                                        resonText.setText("未通过原因：" + json.getString("userAuditRemark"));
                                        break;
                                }
                                amendmentApplication.setVisibility(View.GONE);
                                cancellAtion.setVisibility(View.GONE);
                                break;

                            // Status 6 empties the status text and hides every action view,
                            // without touching address or hint text.
                            case 6:
                                viewLogistics.setVisibility(View.GONE);
                                returnConfirmReceipt.setVisibility(View.GONE);
                                logisticsLy.setVisibility(View.GONE);
                                resonText.setVisibility(View.GONE);
                                returnStatus.setText("");
                                amendmentApplication.setVisibility(View.GONE);
                                cancellAtion.setVisibility(View.GONE);
                                break;


                            // Revoked, which is the state a successful modiyRevoke leads to. Every
                            // action view is hidden.
                            case 7:
                                viewLogistics.setVisibility(View.GONE);
                                returnConfirmReceipt.setVisibility(View.GONE);
                                logisticsLy.setVisibility(View.GONE);
                                resonText.setVisibility(View.GONE);
                                returnStatus.setText("已撤销");
                                amendmentApplication.setVisibility(View.GONE);
                                cancellAtion.setVisibility(View.GONE);
                                break;
                        }
                        // applyReturnTime arrives as epoch milliseconds in text form. Long.valueOf
                        // parses it, and a non-numeric value throws into the outer catch.
                        applyReturnTime.setText(mSimpleDateFormat.format(new Date(Long.valueOf(json.getString("applyReturnTime")))));
                        mGoods = json.getString("shoppingGoodsCartlistVOs");
                        // Each array element is turned back into text and parsed into a goods
                        // bean. For example, a two-element array adds two rows to the list.
                        JSONArray shoppingGoodsCartlistVOsjson = JSONArray.parseArray(json.getString("shoppingGoodsCartlistVOs"));
                        for (Object shoppingGoods : shoppingGoodsCartlistVOsjson) {
                            mShoppingGoodsCartlistVOs.add(JSON.parseObject(shoppingGoods.toString(), shoppingGoodsCartlistVOs.class));
                        }
                        mReturnOrderDetailsAdapter.notifyDataSetChanged();
                        // The count is the number of array entries, not summed quantities: an
                        // array of 3 entries shows "共3件".
                        shoppingGoodsCartlistSize.setText("共" + shoppingGoodsCartlistVOsjson.size() + "件");
                        // Concatenating with "" turns the number into text. A stored 12.5 shows
                        // "12.5", while a whole amount such as 12 read as a double shows "12.0".
                        applyReturnMoney.setText(json.getDouble("applyReturnMoney") + "");
                        applyReturnIntegral.setText(json.getInteger("applyReturnIntegral") + "");
                        applyReturnFreight.setText(json.getDouble("applyReturnFreight") + "");
                        applyReturnRemark.setText("退款说明：" + json.getString("applyReturnRemark"));
                        // The second remark view shows the speechbundleId field as it is.
                        applyReturnRemark2.setText(json.getString("speechbundleId"));
                        // A separate try keeps image failures local. If applyReturnImages is
                        // missing, getString gives null, split throws, and only the image row
                        // stays empty while everything above is already set. "a.jpg,b.jpg" yields
                        // two entries.
                        try {
                            String[] applyReturnImages = json.getString("applyReturnImages").split(",");
                            for (String image : applyReturnImages) {
                                mReturnImage.add(image);
                            }
                            mShowImagesAdapter.notifyDataSetChanged();
                        } catch (Exception e) {

                        }
                    } else {
                        ToastUtil.showShort(json.getString("message"));
                    }
                    // The parsed object is emptied once its values have been copied into views and
                    // fields.
                    json.clear();
                } catch (Exception e) {
                    // Any exception above, such as a missing returnType or a bad timestamp, lands
                    // here as a parse-error toast. Views updated before the failing line keep
                    // their new values.
                    ToastUtil.showShort("数据解析异常");
                }
            }
        });
    }

    /**
     * 打电话
     *
     * @param phone
     */
    private void callPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call. The
        // new-task flag lets the dialer start as its own task.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    /**
     * 查看大图
     *
     * @param clickPosition
     */
    public void lookBigPhoto(int clickPosition) {
        // Rebuilds the viewer list from mReturnImage on every tap, with media type 0 and an image
        // address prefix. The click position keeps pointing to the same image because the order is
        // unchanged.
        List<ImageVideoBean> urlList = new ArrayList<>();
        for (String path : mReturnImage) {
            urlList.add(new ImageVideoBean(0, "http://image.shop.example/consumer/" + path, ""));
        }
        Intent intent = new Intent(this, ImageAndVideoViewActivity.class);
        // ArrayList is Serializable, so the cast lets the whole list travel as one extra with the
        // start index beside it.
        intent.putExtra("list", (Serializable) urlList);
        intent.putExtra("position", clickPosition);
        startActivity(intent);
    }

    private
    void kefu() {
        // Builds the customer-service chat intent with the chat screen as target, a title and a
        // service account number. The extra "type" 2 is read by ChatActivity.
        Intent intent = new
                IntentBuilder(ReturnOrderDetailActivity.this)
                .setTargetClass(ChatActivity.class)
                .setTitleName("客服")
                .setServiceIMNumber("YOUR_SERVICE_IM_NUMBER")
                .build();
        intent.putExtra("type", 2);
        startActivity(intent);
    }

    /**
     * 弹出设置对话框
     */
    private void showSettingDialog(int type) {
        // The dialog type decides which action a button runs: 14 runs revoke on the left button,
        // and 32 runs receipt confirmation on the right. Either button dismisses the dialog, and a
        // button that does not match its type does nothing more.
        final WarningDialog warningDialog = new WarningDialog(this, type);
        warningDialog.show();
        warningDialog.setOnLeftOrRightClickListener(new WarningDialog.OnLeftOrRightClickListener() {
            @Override
            public void onLeftClick() {
                warningDialog.dismiss();
                if (type == 14) {
                    modiyRevoke(mReturnId);

                }
            }

            @Override
            public void onRightClick() {
                warningDialog.dismiss();
                if (type == 32) {
                    // 退货单确认收货
                    modiyOrder(mReturnId);


                }
            }
        });
    }

    //  修改订单状态
    private void modiyRevoke(String returnId) {
        // Revokes the request by posting the stored user id from preferences key "ui" together
        // with returnId. On success the screen reloads, so it then shows the revoked status.
        Log.e("用户id", PreferencesUtil.getString("ui", true));
        PostRequest<JSONObject> postRequest = OkGo.<JSONObject>post(UrlUtil.revokeOrderReturnInfoById()).tag(this);
        postRequest.params("userId", PreferencesUtil.getString("ui", true));
        postRequest.params("returnId", returnId);
        postRequest.execute(new JsonObjectCallback() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject json = response.body();
                Log.e("测试点击", json.toString());
                // The containsKey test comes first so a response without "code" takes the message
                // branch and never compares a missing value.
                if (json.containsKey("code") && (json.getInteger("code") == 200)) {
                    Toast.makeText(ReturnOrderDetailActivity.this, "撤销成功", Toast.LENGTH_SHORT).show();
                    mReturnImage.clear();
                    mShoppingGoodsCartlistVOs.clear();
                    mShowImagesAdapter.notifyDataSetChanged();
                    mReturnOrderDetailsAdapter.notifyDataSetChanged();
                    // The reload uses the intent's returnId rather than mReturnId, so it fetches
                    // the same request the screen was opened with.
                    getReturnOrderDetail(getIntent().getStringExtra("returnId"));
                } else {
                    Toast.makeText(ReturnOrderDetailActivity.this, json.getString("message"), Toast.LENGTH_SHORT).show();
                }
                json.clear();
            }

            @Override
            public void onError(Response<JSONObject> response) {
                // Network failures only log here. The toast and reload happen only in onSuccess,
                // so the screen stays as it was.
                super.onError(response);
                Log.e("测试点击", response.toString());
            }
        });
    }

    //  修改订单状态
    private void modiyOrder(String returnId) {
        // Confirms receipt of exchanged goods by posting only returnId. The user id is logged but
        // not sent, unlike in modiyRevoke.
        Log.e("用户id", PreferencesUtil.getString("ui", true));
        PostRequest<JSONObject> postRequest = OkGo.<JSONObject>post(UrlUtil.orderReturnRecipient()).tag(this);
        postRequest.params("returnId", returnId);
        postRequest.execute(new JsonObjectCallback() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject json = response.body();
                Log.e("测试点击", json.toString());
                // Same success rule as revoke: code 200 shows a toast, clears both lists and
                // reloads, and any other response shows the server message.
                if (json.containsKey("code") && (json.getInteger("code") == 200)) {
                    Toast.makeText(ReturnOrderDetailActivity.this, "确认收货成功", Toast.LENGTH_SHORT).show();
                    mReturnImage.clear();
                    mShoppingGoodsCartlistVOs.clear();
                    mShowImagesAdapter.notifyDataSetChanged();
                    mReturnOrderDetailsAdapter.notifyDataSetChanged();
                    getReturnOrderDetail(getIntent().getStringExtra("returnId"));
                } else {
                    Toast.makeText(ReturnOrderDetailActivity.this, json.getString("message"), Toast.LENGTH_SHORT).show();
                }
                json.clear();
            }

            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);
                // Errors are logged only, and the screen keeps its previous state with no toast.
                Log.e("测试点击", response.toString());
            }
        });
    }

}
