/*
 * Shows one takeaway order, identified by the "orderNo" intent extra, and offers the actions its
 * current status allows. getRevokePage fetches the order, stores it in mNewOrder and rebuilds
 * every view from it: the price rows, the address block, the refund section, the goods list and a
 * row of action buttons. Each button carries a numeric code that the switch in initEvent turns
 * into a call, a dialog or another screen. Actions that change the order (confirm, revoke, cancel
 * a return, edit the address, apply for after-sales) end by calling getRevokePage again, and so
 * does one EventBus code. For some statuses the map shows user, store or rider markers, built in
 * showMapData and getLocationInfo once the marker images have loaded.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.telrovex.app.R;
import com.telrovex.app.ui.activity.OrderQrCodeActivity;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.chat.ChatActivity;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.meituan_detail.ui.shop.ShopDetailsActivity;
import com.telrovex.app.other.BindEventBus;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayadapter.NewOrderGoodsAdapter;
import com.telrovex.app.takeaway.takeawayadapter.OrderDetailsItemAdapter;
import com.telrovex.app.takeaway.takeawayadapter.ShowImagesAdapter;
import com.telrovex.app.takeaway.takeawaymodel.ImageVideoBean;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.takeaway.takeawaymodel.NewOrder;
import com.telrovex.app.takeaway.takeawaymodel.OrderDetailsItem;
import com.telrovex.app.takeaway.takeawaymodel.OrderGoods;
import com.telrovex.app.takeaway.takeawaymodel.SendOrderBean;
import com.telrovex.app.takeaway.takeawaymodel.ShopGoodsInfo;
import com.telrovex.app.takeaway.takeawayutils.MapUtils;
import com.telrovex.app.util.ACache;
import com.telrovex.app.util.EventBusUtil;
import com.telrovex.app.util.PhotosUtils;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.SmallUtils;
import com.telrovex.app.util.StringUtil;
import com.telrovex.app.util.TimeUtils;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.BottomFullDialog;
import com.telrovex.app.view.TipDialog;
import com.telrovex.app.view.WarningDialog;
import com.telrovex.app.view.showTitleDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

@BindEventBus
public class NewStoreOrderDetailsActivity extends BaseActivity
{
    /**
     * Backing list of mNewOrderGoodsAdapter. getRevokePage clears and refills it in place, so the
     * adapter keeps the same reference. For dine-in orders it may hold a synthetic tea-fee row at
     * index 0.
     */
    private ArrayList<OrderGoods> mOrderGoods;
    private NewOrderGoodsAdapter mNewOrderGoodsAdapter;
    @BindView(R.id.iv_activity_actionbar_right)
    ImageView ivRight;
    @BindView(R.id.storeName)
    TextView           storeName;
    @BindView(R.id.tvOrderStatus)
    TextView           tvOrderStatus;
    @BindView(R.id.tvOrderNo)
    TextView           tvOrderNo;
    @BindView(R.id.totalmoney)
    TextView           totalmoney;
    @BindView(R.id.paytype)
    TextView           paytype;
    @BindView(R.id.meunlist)
    RecyclerView       meunlist;
    @BindView(R.id.orderMap)
    MapView            orderMap;
    @BindView(R.id.editAddressTv)
    TextView           editAddressTv;
    @BindView(R.id.couponsOrCouponmoney)
    TextView           couponsOrCouponmoney;
    @BindView(R.id.allPackagingCosts)
    TextView           allPackagingCosts;
    @BindView(R.id.deliverMoney2)
    TextView           deliverMoney2;
    @BindView(R.id.deliverMoney)
    TextView           deliverMoney;
    @BindView(R.id.serviceMoney)
    TextView           serviceMoney;
    @BindView(R.id.redPacketsSendAmount)
    TextView redPacketsSendAmount;
    @BindView(R.id.redPacketsSendAmountLy)
    LinearLayout redPacketsSendAmountLy;
    @BindView(R.id.reduceDeliverMoney)
    TextView           reduceDeliverMoney;
    @BindView(R.id.createtime)
    TextView           createtime;
    @BindView(R.id.timeAdd)
    TextView           timeAdd;
    @BindView(R.id.yujiText)
    TextView           yujiText;
    @BindView(R.id.haveTimeLy)
    LinearLayout       haveTimeLy;
    @BindView(R.id.noTimeTv)
    TextView           noTimeTv;
    @BindView(R.id.disCount)
    TextView           disCount;
    @BindView(R.id.riderName)
    TextView riderName;
    @BindView(R.id.userAuditRemark)
    TextView           userAuditRemark;
    @BindView(R.id.userAuditRemarkLy)
    LinearLayout       userAuditRemarkLy;
    @BindView(R.id.applyReturnMoney)
    TextView           applyReturnMoney;
    @BindView(R.id.applyReturnRemark)
    TextView           applyReturnRemark;
    @BindView(R.id.goodsList)
    RecyclerView       goodsList;
    @BindView(R.id.orderremarks)
    TextView orderremarks;
    @BindView(R.id.riderLy)
    LinearLayout       riderLy;
    @BindView(R.id.newCustomerMoney)
    TextView newCustomerMoney;
    @BindView(R.id.useRedPacketMoney)
    TextView useRedPacketMoney;
    @BindView(R.id.addressTitle)
    TextView addressTitle;
    @BindView(R.id.addressStoreOrSend)
    TextView addressStoreOrSend;
    @BindView(R.id.addressInfoAll)
    TextView addressInfoAll;
    @BindView(R.id.addressUserName)
    TextView addressUserName;
    @BindView(R.id.addressIphone)
    TextView addressIphone;
    @BindView(R.id.fullReduceAmount)
    TextView fullReduceAmount;
    @BindView(R.id.newCustomerMoneyLy)
    LinearLayout newCustomerMoneyLy;
    @BindView(R.id.useRedPacketMoneyLy)
    LinearLayout useRedPacketMoneyLy;
    @BindView(R.id.reduceDeliverMoneyLy)
    LinearLayout reduceDeliverMoneyLy;
    @BindView(R.id.editAddressLy)
    LinearLayout editAddressLy;
    @BindView(R.id.couponsOrCouponmoneyLy)
    LinearLayout couponsOrCouponmoneyLy;
    @BindView(R.id.fullReduceAmountLy)
    LinearLayout fullReduceAmountLy;
    @BindView(R.id.serviceMoneyLy)
    LinearLayout serviceMoneyLy;
    @BindView(R.id.deliverMoneyLy)
    LinearLayout deliverMoneyLy;
    @BindView(R.id.warnTimeLy)
    LinearLayout warnTimeLy;
    @BindView(R.id.editAddressIv)
    ImageView editAddressIv;
    @BindView(R.id.allPackagingCostsLy)
    LinearLayout allPackagingCostsLy;
    @BindView(R.id.distributionTypeTv)
    TextView distributionTypeTv;
    @BindView(R.id.applyReturnImages)
    RecyclerView applyReturnImages;
    @BindView(R.id.userAuditRemarkT)
    TextView userAuditRemarkT;
    /**
     * File names of the first return record's images, one per comma-separated entry. Each entry is
     * later passed whole to lookBigPhoto.
     */
    private ArrayList<String>          mReturnImage;
    private ShowImagesAdapter          mShowImagesAdapter;
    /**
     * Created once in initData and shown again each time menu code 105 passes its check. Its
     * button listeners are set again on every show.
     */
    private BottomFullDialog bottomFullDialog;
    private OrderDetailsItemAdapter mOrderDetailsItemAdapter;
    /**
     * Action buttons for the current order status. Each item carries a code that the click switch
     * in initEvent maps to an action. getRevokePage rebuilds the list from scratch on every load.
     */
    private ArrayList<OrderDetailsItem> mOrderDetailsItems;
    @BindView(R.id.sendmsg)
    LinearLayout       sendmsg;
    @BindView(R.id.refundLy)
    LinearLayout refundLy;
    /**
     * Wraps orderMap. showMapData and getLocationInfo hand it marker lists, and getLocationInfo
     * also uses it to measure the rider's distance.
     */
    private MapUtils mMapUtils;
    /**
     * Read only by the goods click handler, which uses it to rebuild the cart selection passed to
     * the product screen.
     */
    private ACache mACache;
    /**
     * Taken from the launching intent. It is the key for reloads, revoke and cancel requests, the
     * QR code and comment screens, and the copy button.
     */
    private String orderNo;
    /**
     * Null until the first successful getRevokePage, which holds its only assignment. The menu and
     * goods lists stay empty until then, so their handlers can read it without checks.
     */
    private NewOrder mNewOrder;
    @BindView(com.telrovex.app.R.id.tv_activity_actionbar_title)
    TextView mTvTitle;
    private Context mContext;
    @Override
    protected int initView()
    {
        return R.layout.takeaway_activity_newstoreorderdetails;
    }

    @Override
    protected void initData(Bundle savedInstanceState)
    {
        // Lets anonymous listeners and network callbacks use the activity as a Context without
        // qualifying it.
        mContext=this;
        mACache=ACache.get(this);
        mTvTitle.setText("订单详情");
        ivRight.setImageResource(R.drawable.xhdpi_ddxq_sqsh);
        ivRight.setVisibility(View.VISIBLE);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        // A missing extra leaves this null, and null is then sent as the orderNo parameter of the
        // first request.
        orderNo=getIntent().getStringExtra("orderNo");
        mOrderDetailsItems=new ArrayList<>();
        // Each adapter keeps a reference to the list it is given. Later code only mutates these
        // lists and calls notify, so assigning a new list to the field would detach it from its
        // adapter.
        mOrderDetailsItemAdapter=new OrderDetailsItemAdapter(R.layout.layout_orderdetailsitem,mOrderDetailsItems);
        // Horizontal layout with its own vertical scrolling disabled. getRevokePage swaps in a
        // GridLayoutManager once the menu has items.
        meunlist.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false){
            @Override
            public boolean canScrollVertically()
            {
                return false;
            }
        });
        meunlist.setAdapter(mOrderDetailsItemAdapter);
        // The MapView is handed over together with the saved-state bundle, so MapUtils gets the
        // state the activity was restored with.
        mMapUtils = new MapUtils(orderMap,savedInstanceState );
        mOrderGoods = new ArrayList<>();
        mNewOrderGoodsAdapter = new NewOrderGoodsAdapter(R.layout.layout_newordergoodsadapter, mOrderGoods,this);
        // Vertical scrolling of the goods list itself is turned off; the list never scrolls on its
        // own axis.
        goodsList.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false){
            @Override
            public boolean canScrollVertically()
            {
                return false;
            }
        });
        goodsList.setAdapter(mNewOrderGoodsAdapter);
        bottomFullDialog=new BottomFullDialog(this);
        mReturnImage=new ArrayList<>();
        mShowImagesAdapter=new ShowImagesAdapter(R.layout.item_show_image,mReturnImage,this);
        // A staggered grid with one horizontal span puts the return images in a single sideways
        // row.
        applyReturnImages.setLayoutManager(new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.HORIZONTAL));
        applyReturnImages.setAdapter(mShowImagesAdapter);
        // First load. Every view, the goods and the action menu are filled in its callback, not
        // here.
        getRevokePage(orderNo);
    }
    /**
     * Splits a comma-separated list of file names, skips empty entries, prefixes each with the
     * image host and opens the viewer at index post. For example, "a.jpg,,b.jpg" gives two
     * ImageVideoBean items, because the empty middle entry is dropped.
     */
    public void lookBigPhoto(String url,int post){
        List<ImageVideoBean> urlList=new ArrayList<>();
        String[] lisyc=url.split(",");
        for (int i=0;i<lisyc.length;i++){
            if (!lisyc[i].equals("")){
                urlList.add(new ImageVideoBean(0,"http://image.shop.example/consumer/"+lisyc[i],""));
            }
        }
        int clickPosition = post;
        //跳转到ImageAndVideoViewActivity显示，只需要传行此集合过去就可以了
        Intent intent = new Intent(this, ImageAndVideoViewActivity.class);
        // The cast is valid because urlList is an ArrayList, which implements Serializable, so it
        // can travel as one intent extra.
        intent.putExtra("list", (Serializable) urlList);
        intent.putExtra("position", clickPosition);
        startActivity(intent);
    }
    @Override
    protected void initEvent()
    {
        mShowImagesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                // Each thumbnail holds a single file name, since getRevokePage split the comma
                // list when loading. The viewer therefore gets a one-item list, and position 0 is
                // correct.
                lookBigPhoto(mReturnImage.get(position),0);
            }
        });
        mNewOrderGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            private UserInfo mUserInfo;
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                // The logged-in user is stored as JSON under preference key "u". A null result
                // means no session, so the user is sent to login.
                mUserInfo=JSON.parseObject(PreferencesUtil.getString("u",true),UserInfo.class);
                if (mUserInfo==null){
                    startActivity(NewLoginActivity.class);
                }else if (!mOrderGoods.get(position).getGoodsId().equals("88996633")){
                    LinkedHashMap<String, ShopGoodsInfo> mSkuMap=new LinkedHashMap<>();
                    // The presence of one cache entry, keyed by user id and shop id, decides
                    // whether the per-goods entry, keyed by user id and the goods row id, is read
                    // at all.
                    String oldShopListCaChe= mACache.getAsString("catcheData3"+mUserInfo.getId()+mNewOrder.getShopid());
                    if (oldShopListCaChe!=null){
                        try {
                            // Each cached ShopGoodsInfo is keyed by its chosen SKU id plus its
                            // property string, so entries with the same SKU and properties
                            // collapse into one and the last one parsed wins. Any exception while
                            // reading or parsing is swallowed, leaving whatever entries were put
                            // before the failure.
                            JSONArray jsonArray =JSONArray.parseArray(mACache.getAsString("catcheData2"+mUserInfo.getId()+mOrderGoods.get(position).getId()));
                            for (Object object: jsonArray){
                                ShopGoodsInfo ca=JSON.parseObject(object.toString(),ShopGoodsInfo.class);
                                mSkuMap.put(ca.getChooseGoodsSkuVos().getId()+ca.getChoosePropertyString(), ca);
                            }
                        }catch (Exception e){

                        }
                    }
                    // Only entries with a chosen count above zero are forwarded, in map insertion
                    // order. For example, with cached counts 2, 0 and 1, two entries are sent.
                    ArrayList<ShopGoodsInfo> senddata=new ArrayList<>();
                    senddata.clear();
                    for (String key:mSkuMap.keySet()) {
                        ShopGoodsInfo sp1=mSkuMap.get(key);
                        if (sp1.getChooseSkuNumber()>0){
                            senddata.add(sp1);
                        }
                    }

                    // The product screen gets the goods id, the store id as a string and the
                    // selection as JSON array text, which is "[]" when nothing was cached.
                    startActivity(new Intent(mContext,ProductDetailsActivity.class)
                            .putExtra("GoodsId",mOrderGoods.get(position).getGoodsId())
                            .putExtra("storeId",mNewOrder.getShopid()+"")
                            .putExtra("GoodsInfoList",JSON.toJSONString(senddata))
                    );
                }
            }
        });
        mOrderDetailsItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                // Codes come from the items getRevokePage adds for each order status. Any code not
                // listed here is ignored.
                int code=mOrderDetailsItems.get(position).getCode();
                switch (code){
                    // Dialog type 20 calls modiyRevoke when its left button is pressed; see
                    // showSettingDialog.
                    case 101:
                    showSettingDialog(20);
                    break;
                    case 102:
                    SmallUtils.callPhone(mNewOrder.getStoreIphone(),mContext);
                    break;
                    case 103:
                        SmallUtils.callPhone(mNewOrder.getOperatorIphone(),mContext);
                    break;
                    case 104:
                    // The address may be changed only while the status is 0, 1 or 9 and
                    // userModifyAddress is still empty, so it can be changed at most once.
                    // clickView applies the same test on its edit path. Request code 8807 makes
                    // onActivityResult reload the order.
                    if ((Integer.valueOf(mNewOrder.getOrderstatus())==0||Integer.valueOf(mNewOrder.getOrderstatus())==1||Integer.valueOf(mNewOrder.getOrderstatus())==9)&&(mNewOrder.getUserModifyAddress()==null||mNewOrder.getUserModifyAddress().equals(""))){
                        startActivityForResult( new Intent(mContext,NewAddOrderEditAddressActivity.class)
                        .putExtra("addressLngAndLat",mNewOrder.getLngAndLat())
                        .putExtra("storeId",mNewOrder.getShopid()+"")
                        .putExtra("orderNo",mNewOrder.getOrderno()+""),8807);
                    }
                    break;
                    case 105:
                        // For example, an order of type "0" with totalmoney 12.5 and
                        // redPacketsSendAmount 12.5 gives 0, so only the toast appears and no
                        // after-sales dialog opens.
                        if (mNewOrder.getOrderType().equals("0")&&(mNewOrder.getTotalmoney()-mNewOrder.getRedPacketsSendAmount())==0){
                            ToastUtil.showShort("您已获得免单，当前订单无法申请售后");
                        }else {
                            // The same dialog instance is reused. Its three button listeners are
                            // replaced each time it is shown, so they always read the current
                            // mNewOrder.
                            bottomFullDialog.setCancelable(true);
                            bottomFullDialog.setCanceledOnTouchOutside(true);
                            bottomFullDialog.show();
                            bottomFullDialog.findViewById(R.id.storePhone).setOnClickListener(new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View v)
                                {
                                    SmallUtils.callPhone(mNewOrder.getStoreIphone(),mContext);
                                }
                            });
                            bottomFullDialog.findViewById(R.id.closeWindow).setOnClickListener(new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View v)
                                {
                                    bottomFullDialog.dismiss();
                                }
                            });
                            bottomFullDialog.findViewById(R.id.goToReturn).setOnClickListener(new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View v)
                                {
                                    bottomFullDialog.dismiss();
                                    // Refundable amount. For type "0" it is total minus red
                                    // packet. For other types it is delivery plus packaging plus
                                    // service, minus the delivery reduction and the red packet:
                                    // for example 5 + 2 + 1 − 3 − 0 = 5.
                                    double totalMoney;
                                    if (mNewOrder.getOrderType().equals("0")){
                                        totalMoney= mNewOrder.getTotalmoney()- mNewOrder.getRedPacketsSendAmount();
                                    }else{
                                        totalMoney= mNewOrder.getDeliverMoney()+ mNewOrder.getPackagingCostsOnly()+ mNewOrder.getServiceMoney()- mNewOrder.getReduceDeliverMoney()- mNewOrder.getRedPacketsSendAmount();
                                    }
                                    Intent intent=new Intent(mContext,ReturnOrderActivity.class);
                                    intent.putExtra("orderType", mNewOrder.getOrderType());
                                    intent.putExtra("orderNo", mNewOrder.getOrderno());
                                    intent.putExtra("couponmoney", mNewOrder.getCouponmoney());
                                    intent.putExtra("ServiceMoney", mNewOrder.getServiceMoney());
                                    intent.putExtra("PackagingCostsOnly", mNewOrder.getPackagingCostsOnly());
                                    // The total is rounded by doubleToAccuracy and parsed back
                                    // into a Double, so the receiver gets a number, not text.
                                    intent.putExtra("goodsmoney2", Double.valueOf(StringUtil.doubleToAccuracy(mNewOrder.getTotalmoney())));
                                    intent.putExtra("RedPacketsSendAmount", mNewOrder.getRedPacketsSendAmount());
                                    intent.putExtra("DeliverMoney", mNewOrder.getDeliverMoney());
                                    // Sent as a String: the coupons value for type "1", otherwise
                                    // the rounded totalMoney computed above.
                                    intent.putExtra("goodsmoney",mNewOrder.getOrderType().equals("1")?""+mNewOrder.getCoupons():""+Double.valueOf(StringUtil.doubleToAccuracy(totalMoney)));
                                    // Uses the same request code as the address edit, so a
                                    // RESULT_OK from either screen reloads the order.
                                    startActivityForResult(intent,8807);
                                }
                            });
                        }
                    break;
                    case 106:
                    SmallUtils.callPhone(mNewOrder.getRiderIphone(),mContext);
                    break;
                    // Dialog type 14 calls getCanelGoods when its left button is pressed,
                    // withdrawing the pending return request.
                    case 108:
                    showSettingDialog(14);
                    break;
                    case 109:
                        // Codes 109 and 111 both open the support chat with this order attached.
                        kefu();
                    break;
                    case 110:
                    // The QR screen receives the order number from the intent and the loaded store
                    // name.
                    startActivity(new Intent(mContext,OrderQrCodeActivity.class)
                    .putExtra("orderNo",orderNo)
                    .putExtra("storeName", mNewOrder.getStoreName())
                    );
                    break;
                    case 111:
                    kefu();
                    break;
                    case 113:
                    // The comment screen gets the order number under the key "id".
                    startActivity(new Intent(NewStoreOrderDetailsActivity.this,CommentActivity.class)
                    .putExtra("id",String.valueOf(orderNo)));
                    break;
                    case 120:
                    // Confirmation goes through showYesOrderDialog, which posts a new status to
                    // the server when confirmed.
                    showYesOrderDialog();
                    break;
                }
            }
        });
    }
    /**
     * Uses WarningDialog type 70. Here the right button confirms and the left one only dismisses,
     * the reverse of showSettingDialog, where the left button performs the action.
     */
    private void showYesOrderDialog(){
        WarningDialog mWarningDialog = new WarningDialog(this,70);
        mWarningDialog.setCanceledOnTouchOutside(true);
        mWarningDialog.show();
        mWarningDialog.setOnLeftOrRightClickListener(new WarningDialog.OnLeftOrRightClickListener()
        {
            @Override
            public void onLeftClick()
            {
                mWarningDialog.dismiss();
            }

            @Override
            public void onRightClick()
            {
                mWarningDialog.dismiss();
                // The current status is passed on, and modifyOrderState submits that status plus
                // one. An order in status 8 is confirmed as status 2.
                modifyOrderState(Integer.valueOf( mNewOrder.getOrderstatus()),mNewOrder.getOrderno(),mNewOrder.getShopid()+"");
            }
        });
    }
    /**
     * Posts the next order state. On code 200 it posts an event, shows a toast and reloads. Any
     * other code shows the server message and closes the screen once that dialog is dismissed.
     */
    private void modifyOrderState(int orderStatus, String orderNo, final String userId)
    {
        PostRequest<JSONObject> postRequest = (PostRequest) OkGo.post(UrlUtil.getModifyOrderStateURL()).tag(this);
        postRequest.params("orderState", orderStatus==8?2:orderStatus+1);
        postRequest.params("orderNo", orderNo);
        // The only caller passes the shop id, which is sent under the userId parameter name.
        postRequest.params("userId", userId);
        postRequest.execute(new JsonObjectCallback(this)
        {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<JSONObject> response)
            {
                JSONObject body = response.body();
                // A response counts as success only if it contains "code" and that code is 200.
                // Anything else, including a body without "code", takes the else branch.
                if (body.containsKey("code") && body.getInteger("code").intValue() == 200)
                {
                    // The event is posted before the reload, so subscribers learn of the change
                    // without waiting for the new data.
                    EventBusUtil.post(new MessageEvent(1118754));
                    Toast.makeText(mContext, "确认成功", Toast.LENGTH_LONG).show();
                    // The qualifier reads the activity's field, because the method parameter named
                    // orderNo hides it here.
                    getRevokePage(NewStoreOrderDetailsActivity.this.orderNo);
                }
                else
                    {TipDialog dialog = new TipDialog(mContext, body.getString("message"));
                    dialog.show();
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        public void onDismiss(DialogInterface dialog) {
                            // Closing the error dialog ends the activity, so the user never stays
                            // on a screen whose status change failed.
                            finish();
                        }
                    });
                }

                // The parsed map is emptied once it has been handled.
                body.clear();
            }

            public void onError(Response<JSONObject> response)
            {
                super.onError(response);
            }
        });
    }
    /**
     * Builds the order card shown in the support chat. If reading the order throws, a toast
     * appears, but the chat still opens with whatever fields were set before the exception.
     */
    private void kefu(){
        com.telrovex.app.takeaway.takeawaymodel.SendOrderBean sendOrderBean=new SendOrderBean();
        try {
            sendOrderBean.setPid(mNewOrder.getOrderno());
            sendOrderBean.setTitle("订单编号："+mNewOrder.getOrderno());
            // getFirstPhoto returns an empty string when no goods image passes the image-URL
            // check.
            sendOrderBean.setGoodsPhotoUrl(getFirstPhoto(mNewOrder));
            // Orders of type "1" get price type 1; every other type gets 2.
            sendOrderBean.setPriceType(mNewOrder.getOrderType().equals("1")?1:2);
            // %1$s prints the Double through toString, so a total of 12.5 shows as "￥12.5", with
            // no rounding or padding.
            sendOrderBean.setGoodsTotalPrice(String.format("￥%1$s",mNewOrder.getTotalmoney()));
            sendOrderBean.setTotalIntegral(mNewOrder.getCoupons());
        }catch (Exception e){
            ToastUtil.showShort("获取订单数据失败");
        }
        // The help-desk IntentBuilder targets ChatActivity with a fixed service IM number; the
        // order card and type 4 are added as extras.
        Intent intent = new IntentBuilder(this).setTargetClass(ChatActivity.class).setTitleName("客服").setServiceIMNumber("YOUR_KEFU_IM_NUMBER").build();
        intent.putExtra("orderData", sendOrderBean);
        intent.putExtra("type", 4);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
         // Only a RESULT_OK answer to request 8807 reloads. A cancelled edit or after-sales screen
         // leaves the shown data as it was.
         if (resultCode==RESULT_OK){
             if (requestCode==8807){
                 getRevokePage(orderNo);
             }
        }
    }

    /**
     * The left button performs the action for types 20 and 14; for any other type both buttons
     * only dismiss. The dialog closes before the request starts.
     */
    private void showSettingDialog(final int type)
    {
        final WarningDialog warningDialog = new WarningDialog(this, type);
        warningDialog.show();
        warningDialog.setOnLeftOrRightClickListener(new WarningDialog.OnLeftOrRightClickListener()
        {
            @Override
            public void onLeftClick()
            {
                warningDialog.dismiss();
                if (type==20){
                    modiyRevoke();
                }
                if (type==14){
                    getCanelGoods();
                }
            }

            @Override
            public void onRightClick()
            {
                warningDialog.dismiss();
            }
        });
    }
    private void modiyRevoke()
    {
        // This request reads the user id from preference key "ui", while getCanelGoods takes it
        // from the user JSON under "u".
        Log.e("用户id",PreferencesUtil.getString("ui",true));
        PostRequest<JSONObject> postRequest = (PostRequest) OkGo.post(UrlUtil.RevokeOrder()).tag(this);
        postRequest.params("userId", PreferencesUtil.getString("ui",true));
        postRequest.params("orderNo", orderNo);
        postRequest.execute(new JsonObjectCallback(this) {
            public void onSuccess(com.lzy.okgo.model.Response<JSONObject> response) {
                final JSONObject body = response.body();
                Log.e("测试点击",body.toString());
                if (body.containsKey("code") && body.getInteger("code").intValue() == 200)
                {
                    EventBusUtil.post(new MessageEvent(1123097));
                    // -1 is the default for a missing extra and means the caller passed no
                    // fragmentId. In that case the second event is skipped.
                    int fragmentId = getIntent().getIntExtra("fragmentId", -1);
                    if (fragmentId != -1) {
                        EventBusUtil.post(new MessageEvent(1123344, Integer.valueOf(fragmentId)));
                    }
                    ToastUtil.showShort("取消成功");
                    // Reloading brings in the new status, which rebuilds the menu without the
                    // cancel button.
                    getRevokePage(orderNo);
                }
                else
                {
                    // A failed revoke only shows the server message; the screen and its data stay
                    // unchanged.
                    Toast.makeText(mContext,body.getString("message") , Toast.LENGTH_SHORT).show();
                }
                body.clear();
            }

            public void onError(Response<JSONObject> response) {
                super.onError(response);
                Log.e("测试点击",response.toString());
            }
        });
    }
    /**
     * Opens the info dialog, which closes either from its close image or by tapping outside.
     */
    private void showTiele(){
        showTitleDialog mshowTitleDialog=new showTitleDialog(this);
        mshowTitleDialog.setCanceledOnTouchOutside(true);
        mshowTitleDialog.show();
        mshowTitleDialog.findViewById(R.id.closeImagex).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mshowTitleDialog.dismiss();
            }
        });
    }
    /**
     * ButterKnife routes every id listed here to this method, and the switch tells them apart.
     */
    @Nullable
    @OnClick({R.id.editAddressTv,R.id.iv_activity_actionbar_left,R.id.iv_activity_actionbar_right,R.id.showTielec,R.id.callriderTv,R.id.copyOrderNo,R.id.storeNameLy})
    public void clickView(View view)
    {
        switch (view.getId()){
            case R.id.callriderTv:
                // Concatenating with "" turns a null rider phone into the text "null" before it
                // reaches callPhone.
                SmallUtils.callPhone(""+mNewOrder.getRiderIphone(),this);
                break;
            case R.id.copyOrderNo:
                ClipboardManager cm = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                ClipData mClipData = ClipData.newPlainText("Label", orderNo);
                cm.setPrimaryClip(mClipData);
                Toast.makeText(this,"复制成功",Toast.LENGTH_SHORT).show();
                break;
            case R.id.editAddressTv:
                // The branch is chosen by the label text that getRevokePage wrote: "查看地图" for
                // non-delivery types and "去修改" for delivery types 2 and 3. A change to either
                // string there must be matched here.
                if (editAddressTv.getText().toString().trim().equals("查看地图")){
                    ArrayList<String> stringList=isAvilible("com.baidu.BaiduMap","com.autonavi.minimap");
                    // Store coordinates are stored as "lng,lat", so index 0 is longitude and index
                    // 1 is latitude.
                    String[] StoreLngAndLat= mNewOrder.getStoreLngAndLat().split(",");
                    // An empty list means neither map app is installed, and only the toast is
                    // shown.
                    if (stringList.size()>0){
                        // Coordinates of "0,0" are treated as missing location data.
                        if (Double.valueOf(StoreLngAndLat[0])==0&&Double.valueOf(StoreLngAndLat[1])==0){
                            ToastUtil.showShort("获取经纬度数据失败！");
                        }else {
                            showMapDialog(stringList.toArray(new String[stringList.size()]),Double.valueOf(StoreLngAndLat[0]),Double.valueOf(StoreLngAndLat[1]), mNewOrder.getStoreName());
                        }
                    }else {
                        ToastUtil.showShort("您还未安装百度地图或高德地图！");
                    }
                }else {
                    // The same test as menu code 104: status 0, 1 or 9 and no earlier address
                    // change.
                    if (editAddressTv.getText().toString().trim().equals("去修改")&&(Integer.valueOf(mNewOrder.getOrderstatus())==0||Integer.valueOf(mNewOrder.getOrderstatus())==1||Integer.valueOf(mNewOrder.getOrderstatus())==9)&&(mNewOrder.getUserModifyAddress()==null||mNewOrder.getUserModifyAddress().equals(""))){
                        startActivityForResult( new Intent(mContext,NewAddOrderEditAddressActivity.class)
                                .putExtra("addressLngAndLat",mNewOrder.getLngAndLat())
                                .putExtra("storeId",mNewOrder.getShopid()+"")
                                .putExtra("orderNo",mNewOrder.getOrderno()+""),8807);
                    }
                }
                break;
            case R.id.iv_activity_actionbar_left:
                // The back arrow only finishes; no result is set for the caller.
                finish();
                break;
            case R.id.iv_activity_actionbar_right:
                // The right-hand action-bar icon opens the same support chat as menu codes 109 and
                // 111.
                kefu();
                break;
            case R.id.showTielec:
                showTiele();
                break;
            case R.id.storeNameLy:
                Intent intent=new Intent(mContext, ShopDetailsActivity.class);
                // The store id is passed as a string, built by concatenating the shop id with "".
                intent.putExtra("storeId",mNewOrder.getShopid()+"");
                startActivity(intent);
                break;
            default:
                break;
        }
    }
    /**
     * Items are the display names produced by isAvilible. The Baidu entry converts the coordinates
     * and opens a baidumap marker URI. Any other entry opens the AMap viewMap URI with the raw
     * coordinates. The store name is concatenated into both URIs without encoding.
     */
    private void showMapDialog(final String[] stringItems, final double lng, final double lat, final String name){
        ActionSheetDialog dialog = new ActionSheetDialog(NewStoreOrderDetailsActivity.this, stringItems, null);
        dialog.title("请选择地图").show();
        dialog.setOnOperItemClickL(new OnOperItemClickL()
        {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                if (stringItems[position].equals("百度地图")){
                    // The result holds longitude at index 0 and latitude at index 1, while the
                    // baidumap location parameter expects latitude first, so the indexes are
                    // swapped.
                    double[] doubles= gaoDeToBaidu(lng,lat);
                    Intent intent = new Intent( "android.intent.action.VIEW",android.net.Uri.parse("baidumap://map/marker?location="+doubles[1]+","+doubles[0]+"&title="+name+"&content=&traffic=on"));
                    startActivity(intent);
                }else{
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.addCategory("android.intent.category.DEFAULT");
                    Uri parse=Uri.parse("androidamap://viewMap?sourceApplication=shopapp&poiname="+name+"&lat="+lat+"&lon="+lng+"&dev=0");
                    intent.setData(parse);
                    // Setting the package keeps the intent from resolving to any app other than
                    // AMap.
                    intent.setPackage("com.autonavi.minimap");
                    startActivity(intent);
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Converts the point to polar form, nudges the radius by a sine term and the angle by a cosine
     * term, turns it back into Cartesian coordinates and adds fixed offsets. It returns {lon,
     * lat}. For example, (0, 0) gives z = 0 and theta = 0.000003, so the result is {0.0065,
     * 0.006}.
     */
    private double[]  gaoDeToBaidu(double gd_lon,double gd_lat) {
        double[] bd_lat_lon=new double[2];
        // π * 3000 / 180
        double xPi = 52.35987755982988;
        double x = gd_lon, y = gd_lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * xPi);
        bd_lat_lon[0] = z * Math.cos(theta) + 0.0065;
        bd_lat_lon[1] = z * Math.sin(theta) + 0.006;
        return bd_lat_lon;
    }

    /**
     * 检查手机上是否安装了指定的地图软件
     * @param packageNameBd  百度地图包名
     * @param packageNameGd  高德地图包名
     * @return 已安装地图的名称列表
     */
    public  ArrayList<String> isAvilible(String packageNameBd,String packageNameGd) {
        //获取packagemanager
        final PackageManager packageManager = getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        //用于存储已安装的地图名称
        ArrayList<String > packageMapNames=new ArrayList<>();
        // Scans every installed package. The continue skips the second comparison once the first
        // package name matches. The names appear in the order the package manager lists the
        // packages, which is also the order of the map dialog items.
        if(packageInfos != null){
            for(PackageInfo packageInfo : packageInfos){
                if (packageInfo.packageName.equals(packageNameBd)){
                    packageMapNames.add("百度地图");
                    continue;
                }
                if (packageInfo.packageName.equals(packageNameGd)){
                    packageMapNames.add("高德地图");
                }
            }
        }
        return packageMapNames;
    }
    /**
     * Loads the order and rebuilds the whole screen from it: fees, address, refund section, goods,
     * the discount line, the status text with its action menu, the map markers and the dine-in
     * adjustments. On a non-200 code it only shows the server message, and the previous content
     * stays.
     */
    private void getRevokePage(String orderNo)
    {
        GetRequest<JSONObject> getRequest = (GetRequest) OkGo.get(UrlUtil.getRevokePage()).tag(this);
        getRequest.params("orderNo", orderNo);
        getRequest.execute(new JsonObjectCallback(this)
        {
            @Override
            public void onSuccess(Response<JSONObject> response)
            {
                JSONObject body =  response.body();
                Log.e("测试1", body.toString());
                if (body.containsKey("code") && body.getInteger("code").intValue() == 200)
                {
                    // From here on, body is the "data" object. Later lookups such as riderId,
                    // distributionType, orderType and goodsList read fields of the order itself.
                    body = JSON.parseObject(body.getString("data"));
                    mNewOrder = JSON.parseObject(body.toString(), NewOrder.class);
                    // The menu is emptied early and again before the status switch, so items from
                    // a previous load cannot remain.
                    mOrderDetailsItems.clear();
                    mOrderDetailsItemAdapter.notifyDataSetChanged();
                    storeName.setText(mNewOrder.getStoreName());
                    tvOrderNo.setText(mNewOrder.getOrderno());
                    // A null or empty remark shows the placeholder text instead.
                    orderremarks.setText(mNewOrder.getOrderremarks()!=null&&!mNewOrder.getOrderremarks().equals("")? mNewOrder.getOrderremarks():"无备注信息");
                    // createtime is treated as epoch milliseconds and formatted in the device's
                    // default time zone.
                    createtime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(mNewOrder.getCreatetime())));
                    allPackagingCosts.setText("¥"+StringUtil.doubleToAccuracy(mNewOrder.getAllPackagingCosts()));
                    // Each fee row is visible only when its amount is above zero; the text is
                    // written either way.
                    allPackagingCostsLy.setVisibility(mNewOrder.getAllPackagingCosts()>0?View.VISIBLE:View.GONE);
                    serviceMoney.setText("¥"+StringUtil.doubleToAccuracy(mNewOrder.getServiceMoney()));
                    serviceMoneyLy.setVisibility(mNewOrder.getServiceMoney()>0?View.VISIBLE:View.GONE);
                    totalmoney.setText("¥"+StringUtil.doubleToAccuracy(mNewOrder.getTotalmoney()));
                    paytype.setText(mNewOrder.getPayfromValue());
                    // The amount text is set only when it is positive, and the row is hidden
                    // otherwise, so an old value never shows.
                    if (mNewOrder.getNewCustomerMoney()>0)newCustomerMoney.setText("-¥"+mNewOrder.getNewCustomerMoney());
                    newCustomerMoneyLy.setVisibility(mNewOrder.getNewCustomerMoney()>0?View.VISIBLE:View.GONE);
                    if (mNewOrder.getUseRedPacketMoney()>0)useRedPacketMoney.setText("-¥"+mNewOrder.getUseRedPacketMoney());
                    useRedPacketMoneyLy.setVisibility(mNewOrder.getUseRedPacketMoney()>0?View.VISIBLE:View.GONE);
                    // Type "1" orders show the coupons deducted with a minus sign; other types
                    // show couponmoney as an addition.
                    if (mNewOrder.getOrderType().equals("1")){
                        couponsOrCouponmoney.setText("-"+mNewOrder.getCoupons());
                        couponsOrCouponmoneyLy.setVisibility(mNewOrder.getCoupons()>0?View.VISIBLE:View.GONE);
                    }else {
                        couponsOrCouponmoney.setText("+"+mNewOrder.getCouponmoney());
                        couponsOrCouponmoneyLy.setVisibility(mNewOrder.getCouponmoney()>0?View.VISIBLE:View.GONE);
                    }
                    fullReduceAmount.setText("-¥"+StringUtil.doubleToAccuracy(mNewOrder.getFullReduceAmount()));
                    fullReduceAmountLy.setVisibility(mNewOrder.getFullReduceAmount()>0?View.VISIBLE:View.GONE);
                    redPacketsSendAmount.setText("¥"+StringUtil.doubleToAccuracy(mNewOrder.getRedPacketsSendAmount()));
                    // The red-packet text is filled, but this screen keeps its row hidden.
                    redPacketsSendAmountLy.setVisibility(View.GONE);
                    deliverMoney2.setText("¥"+StringUtil.doubleToAccuracy(mNewOrder.getDeliverMoney()));
                    deliverMoney2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    reduceDeliverMoney.setText("-¥"+StringUtil.doubleToAccuracy(mNewOrder.getReduceDeliverMoney()));
                    reduceDeliverMoneyLy.setVisibility(View.GONE);
                    // Shows the net delivery fee: for example 6 − 2 = 4 is passed to
                    // doubleToAccuracy. The original fee is struck through and shown only when a
                    // reduction exists.
                    deliverMoney.setText("¥"+StringUtil.doubleToAccuracy(mNewOrder.getDeliverMoney()-mNewOrder.getReduceDeliverMoney()));
                    deliverMoneyLy.setVisibility(mNewOrder.getDeliverMoney()>0?View.VISIBLE:View.GONE);
                    deliverMoney2.setVisibility(mNewOrder.getReduceDeliverMoney()>0?View.VISIBLE:View.GONE);
                    // Only the presence of the riderId key is checked, not its value; a null or
                    // empty rider still shows the rider row.
                    if (body.containsKey("riderId")){
                        riderLy.setVisibility(View.VISIBLE);
                        riderName.setText(""+mNewOrder.getRiderName());
                    }else {
                        riderLy.setVisibility(View.GONE);
                    }
                    // Type "4" sets no label, and any other value leaves the label from the
                    // previous load.
                    switch (mNewOrder.getDistributionType()){
                        case "1":
                        distributionTypeTv.setText("到店自取");
                        break;
                        case "2":
                        distributionTypeTv.setText("商家配送");
                        break;
                        case "3":
                        distributionTypeTv.setText("快达专送");
                        break;
                        case "4":

                        break;
                    }
                    mOrderGoods.clear();
                    mNewOrderGoodsAdapter.notifyDataSetChanged();
                    // Rebuilds the goods rows from the data's goodsList. Each row gets orderType
                    // "1" only when the order's type is "1", and "0" otherwise, including when it
                    // is missing.
                    for (Object object: JSON.parseArray(body.getString("goodsList"))){
                        OrderGoods orderGoods=JSON.parseObject(object.toString(),OrderGoods.class);
                        String type=body.getString("orderType");
                        if (type!=null&&type.equals("1")){
                            orderGoods.setOrderType(type);
                        }else {
                            orderGoods.setOrderType("0");
                        }
                        mOrderGoods.add(orderGoods);
                    }
                    mNewOrderGoodsAdapter.notifyDataSetChanged();
                    mOrderDetailsItems.clear();
                    mOrderDetailsItemAdapter.notifyDataSetChanged();
                    // Per line, the discount is (original − price) × count, and only positive
                    // values are added; allmarket sums count × original. For example, a line with
                    // original 10, price 8 and count 3 adds 6 to allDisCount and 30 to allmarket.
                    double allDisCount= 0;
                    //商品原价-商品的折扣价*件数
                    double allmarket=0;
                    for (int i = 0; i< mOrderGoods.size(); i++){
                        double goodsAllDisCount=(mOrderGoods.get(i).getGoodsOriginalPrice()-mOrderGoods.get(i).getGoodsPrice())*mOrderGoods.get(i).getGoodsCount();
                        if (goodsAllDisCount>0){
                            allDisCount+=goodsAllDisCount;
                        }
                        double goodsOriginalPrice= mOrderGoods.get(i).getGoodsOriginalPrice();
                        allmarket+=(mOrderGoods.get(i).getGoodsCount()*goodsOriginalPrice);
                    }
                    // Order-level reductions are then added: full reduction, delivery reduction,
                    // red packet used and new-customer money. With the line above plus a full
                    // reduction of 5, the total is 11.
                    allDisCount= allDisCount+mNewOrder.getFullReduceAmount()+mNewOrder.getReduceDeliverMoney()+mNewOrder.getUseRedPacketMoney()+mNewOrder.getNewCustomerMoney();
                    // Type "1" orders always show ¥0.00. When a service fee exists the line shows
                    // packaging + allmarket + delivery + new-customer money instead of the
                    // discount sum; otherwise it shows allDisCount.
                    if (mNewOrder.getOrderType().equals("1")){
                        disCount.setText("¥0.00");
                    }else if (mNewOrder.getServiceMoney()>0){
                        disCount.setText("¥"+StringUtil.doubleToAccuracy(mNewOrder.getAllPackagingCosts()+allmarket+mNewOrder.getDeliverMoney()+mNewOrder.getNewCustomerMoney()));
                    }else {
                        disCount.setText("¥"+StringUtil.doubleToAccuracy(allDisCount));
                    }
                    // Delivery types 2 and 3 show the customer's delivery details and the "去修改"
                    // label. Every other type shows the store address and the "查看地图" label, which
                    // clickView relies on.
                    if (mNewOrder.getDistributionType().equals("2")||mNewOrder.getDistributionType().equals("3")){
                        addressTitle.setText("配送信息");
                        warnTimeLy.setVisibility(View.VISIBLE);
                        addressInfoAll.setText(mNewOrder.getAddressText());
                        addressUserName.setText(mNewOrder.getAddressUserName());
                        addressIphone.setText(mNewOrder.getAddressIphone());
                        editAddressTv.setText("去修改");
                        addressStoreOrSend.setText("配送地址");
                        // The edit row is hidden for merchant delivery (type 2) and shown for type
                        // 3.
                        editAddressLy.setVisibility(mNewOrder.getDistributionType().equals("2")?View.GONE:View.VISIBLE);
                        // The edit label is shown as active (#AF31AF and the second arrow) only
                        // while the status allows an address change and none has been made yet;
                        // otherwise it is greyed out.
                        if (Integer.valueOf(mNewOrder.getOrderstatus())==0||Integer.valueOf(mNewOrder.getOrderstatus())==1||Integer.valueOf(mNewOrder.getOrderstatus())==9){
                            if (mNewOrder.getUserModifyAddress()!=null&&!mNewOrder.getUserModifyAddress().equals("")){
                                editAddressTv.setTextColor(Color.parseColor("#CCCCCC"));
                                editAddressIv.setImageResource(R.drawable.arrow_ddxq);
                            }else {
                                editAddressTv.setTextColor(Color.parseColor("#AF31AF"));
                                editAddressIv.setImageResource(R.drawable.arrow2_ddxq);
                            }
                        }else {
                            editAddressTv.setTextColor(Color.parseColor("#CCCCCC"));
                            editAddressIv.setImageResource(R.drawable.arrow_ddxq);
                        }
                    }else{
                        addressTitle.setText("商家信息");
                        warnTimeLy.setVisibility(View.GONE);
                        editAddressTv.setText("查看地图");
                        addressStoreOrSend.setText("商家地址");
                        addressInfoAll.setText(mNewOrder.getAddressInfo());
                        editAddressTv.setTextColor(Color.parseColor("#AF31AF"));
                        editAddressIv.setImageResource(R.drawable.arrow2_ddxq);
                        editAddressLy.setVisibility(View.VISIBLE);
                    }
                    // In statuses 8 and 9 the arrival time is estimated: a base time is formatted
                    // as HH:mm and estimatedTime is added through TimeUtils.TimeAdd.
                    if (mNewOrder.getOrderstatus().equals("8")||mNewOrder.getOrderstatus().equals("9")){
                        haveTimeLy.setVisibility(View.VISIBLE);
                        noTimeTv.setVisibility(View.GONE);
                        try {
                            yujiText.setText(mNewOrder.getDistributionType().equals("3")?"由快达专送配送":"订单为商家自配");
                            // Type 3 uses the rider's grab time and other types use the confirm
                            // time. Both go through Long.valueOf, so a value that is missing or
                            // not a number throws.
                            Date date=new Date(Long.valueOf(mNewOrder.getDistributionType().equals("3")?mNewOrder.getRobOrderTime():mNewOrder.getConfimtime()));
                            String formatDate=new SimpleDateFormat("HH:mm").format(date);
                            timeAdd.setText(TimeUtils.TimeAdd(formatDate,mNewOrder.getEstimatedTime()+""));
                        }catch (Exception e){
                            // On any exception, the estimate is replaced by the fixed courier
                            // text.
                            haveTimeLy.setVisibility(View.GONE);
                            noTimeTv.setVisibility(View.VISIBLE);
                            noTimeTv.setText("由快达专送配送");
                        }
                    }
                    // Outside statuses 8 and 9, each delivery type shows a fixed line instead of a
                    // time.
                    if (mNewOrder.getDistributionType().equals("1")&&(!mNewOrder.getOrderstatus().equals("8")&&!mNewOrder.getOrderstatus().equals("9"))){
                        haveTimeLy.setVisibility(View.GONE);
                        noTimeTv.setVisibility(View.VISIBLE);
                        noTimeTv.setText("到店自取");
                    }
                    if (mNewOrder.getDistributionType().equals("2")&&(!mNewOrder.getOrderstatus().equals("8")&&!mNewOrder.getOrderstatus().equals("9"))){
                        haveTimeLy.setVisibility(View.GONE);
                        noTimeTv.setVisibility(View.VISIBLE);
                        noTimeTv.setText("由商家配送");
                    }
                    if (mNewOrder.getDistributionType().equals("3")&&(!mNewOrder.getOrderstatus().equals("8")&&!mNewOrder.getOrderstatus().equals("9"))){
                        haveTimeLy.setVisibility(View.GONE);
                        noTimeTv.setVisibility(View.VISIBLE);
                        // For type 3, statuses 2 and 25 show the thank-you line; other statuses
                        // show the courier line.
                        noTimeTv.setText(mNewOrder.getOrderstatus().equals("2")||mNewOrder.getOrderstatus().equals("25")?"感谢使用快达外卖":"由快达专送配送");
                    }
                    // The refund section appears for statuses 7, 20 and 21, or when the first
                    // return record has returnStatus "2". The first entry of returnList is treated
                    // as the current return record throughout.
                    if (mNewOrder.getOrderstatus().equals("7")||mNewOrder.getOrderstatus().equals("20")||mNewOrder.getOrderstatus().equals("21")||(mNewOrder.getReturnList().size()>0&&mNewOrder.getReturnList().get(0).getReturnStatus().equals("2"))){
                        refundLy.setVisibility(View.VISIBLE);
                        userAuditRemarkLy.setVisibility(mNewOrder.getOrderstatus().equals("21")||mNewOrder.getOrderstatus().equals("7")||!mNewOrder.getReturnList().get(0).getUserAuditRemark().trim().equals("")?View.VISIBLE:View.GONE);
                        if (mNewOrder.getOrderstatus().equals("21")||mNewOrder.getOrderstatus().equals("7")||!mNewOrder.getReturnList().get(0).getUserAuditRemark().trim().equals("")){
                            userAuditRemark.setText(mNewOrder.getReturnList().get(0).getUserAuditRemark());
                        }
                        // returnStatus "3" labels the remark as a merchant reminder; any other
                        // status labels it as a rejection reason.
                        if (mNewOrder.getReturnList().get(0).getReturnStatus().equals("3")){
                            userAuditRemark.setText(mNewOrder.getReturnList().get(0).getUserAuditRemark());
                            userAuditRemarkT.setText("商家提醒");
                        }else {
                            userAuditRemarkT.setText("驳回原因");
                        }
                        // A return with status "2" shows the order's coupons as the points part;
                        // other statuses show returnIntegral. Both add the applied refund money.
                        if (mNewOrder.getReturnList().get(0).getReturnStatus().equals("2")){
                            applyReturnMoney.setText(mNewOrder.getCoupons()+"积分+¥"+StringUtil.doubleToAccuracy(mNewOrder.getReturnList().get(0).getApplyReturnMoney())+"");
                        }else {
                            applyReturnMoney.setText(mNewOrder.getReturnIntegral()+"积分+¥"+StringUtil.doubleToAccuracy(mNewOrder.getReturnList().get(0).getApplyReturnMoney())+"");
                        }
                        applyReturnRemark.setText(mNewOrder.getReturnList().get(0).getApplyReturnRemark());
                        mReturnImage.clear();
                        // Any exception while splitting the image list, such as a null list,
                        // leaves mReturnImage empty, and the adapter is still notified.
                        try {
                            String[] list=mNewOrder.getReturnList().get(0).getApplyReturnImages().split(",");
                            for (String item:list){
                                mReturnImage.add(item);
                            }
                        }catch (Exception e){

                        }

                        mShowImagesAdapter.notifyDataSetChanged();
                    }else {
                        refundLy.setVisibility(View.GONE);
                    }
                    // Sets the status text and the action menu. Each added item's code is handled
                    // in initEvent. A status not listed here adds no items and leaves the previous
                    // status text.
                    switch (Integer.valueOf(mNewOrder.getOrderstatus()))
                    {
                        case 0://待接单
                            tvOrderStatus.setText("等待商家接单");
                            mOrderDetailsItems.add(new OrderDetailsItem("取消订单",R.drawable.ddxq_qxdd,101));
                            mOrderDetailsItems.add(new OrderDetailsItem("联系商家",R.drawable.xhdpi_ddxq_lxsj,102));
                            mOrderDetailsItems.add(new OrderDetailsItem("投诉热线",R.drawable.xhdpi_ddxq_tsrx,103));
                            // While waiting for the merchant, the map is shown only for courier
                            // delivery (type 3), which is also the only type offered an address
                            // edit.
                            if (mNewOrder.getDistributionType().equals("3")){
                            orderMap.setVisibility(View.VISIBLE);
                            if (mNewOrder.getUserModifyAddress()==null||mNewOrder.getUserModifyAddress().equals("")){
                                mOrderDetailsItems.add(new OrderDetailsItem("修改地址",R.drawable.xhdpi_ddxq_xgdz,104));
                            }
                            }else {
                            orderMap.setVisibility(View.GONE);
                            }

                            mOrderDetailsItemAdapter.notifyDataSetChanged();
                            break;
                        case 1://拉单
                            // This case reads distributionType from the data object. A rejected
                            // return (returnStatus "2") replaces the after-sales button (105) with
                            // contact support (111) and prefixes the status text.
                            if (body.getString("distributionType").equals("2")){
                                tvOrderStatus.setText("配送中");
                                orderMap.setVisibility(View.GONE);
                                if (mNewOrder.getReturnList().size()>0&&mNewOrder.getReturnList().get(0).getReturnStatus().equals("2")){
                                    tvOrderStatus.setText("售后驳回,配送中");
                                    mOrderDetailsItems.add(new OrderDetailsItem("联系客服",R.drawable.xhdpi_ddxq_sqsh,111));
                                }else {
                                    mOrderDetailsItems.add(new OrderDetailsItem("申请售后",R.drawable.xhdpi_ddxq_sqsh,105));
                                }

                            }
                            if (body.getString("distributionType").equals("3")){
                                orderMap.setVisibility(View.VISIBLE);
                                tvOrderStatus.setText("等待骑手接单");
                                if (mNewOrder.getReturnList().size()>0&&mNewOrder.getReturnList().get(0).getReturnStatus().equals("2")){
                                    tvOrderStatus.setText("售后驳回,等待骑手接单");
                                    mOrderDetailsItems.add(new OrderDetailsItem("联系客服",R.drawable.xhdpi_ddxq_sqsh,111));
                                }else {
                                    mOrderDetailsItems.add(new OrderDetailsItem("申请售后",R.drawable.xhdpi_ddxq_sqsh,105));
                                }
                            }
                            if (body.getString("distributionType").equals("1")){
                                orderMap.setVisibility(View.GONE);
                                tvOrderStatus.setText("待使用");
                                if (mNewOrder.getReturnList().size()>0&&mNewOrder.getReturnList().get(0).getReturnStatus().equals("2")){
                                    tvOrderStatus.setText("售后驳回,待使用");
                                    mOrderDetailsItems.add(new OrderDetailsItem("联系客服",R.drawable.xhdpi_ddxq_sqsh,111));
                                }else {
                                    mOrderDetailsItems.add(new OrderDetailsItem("申请售后",R.drawable.xhdpi_ddxq_sqsh,105));
                                }

                            }
                            mOrderDetailsItems.add(new OrderDetailsItem("联系商家",R.drawable.xhdpi_ddxq_lxsj,102));
                            mOrderDetailsItems.add(new OrderDetailsItem("投诉热线",R.drawable.xhdpi_ddxq_tsrx,103));
                            // The last button depends on type: pickup gets the QR code (110),
                            // courier gets an address edit if none was made, and any other type
                            // gets the confirm button (120).
                            if (mNewOrder.getDistributionType().equals("1")){
                                mOrderDetailsItems.add(new OrderDetailsItem("立即使用",R.drawable.xhdpi_ddxq_tsrxd,110));
                            }else if(mNewOrder.getDistributionType().equals("3")){
                                if (mNewOrder.getUserModifyAddress()==null||mNewOrder.getUserModifyAddress().equals("")){
                                    mOrderDetailsItems.add(new OrderDetailsItem("修改地址",R.drawable.xhdpi_ddxq_xgdz,104));
                                }
                            }else {
                                mOrderDetailsItems.add(new OrderDetailsItem("确认订单",R.drawable.xhdpi_ddxq_qrshxx,120));
                            }
                            mOrderDetailsItemAdapter.notifyDataSetChanged();

                            break;
                        case 2://完成
                            orderMap.setVisibility(View.GONE);
                            tvOrderStatus.setText("订单已完成");
                            if (mNewOrder.getReturnList().size()>0&&mNewOrder.getReturnList().get(0).getReturnStatus().equals("2")){
                                tvOrderStatus.setText("售后驳回,已完成");
                                mOrderDetailsItems.add(new OrderDetailsItem("售后客服",R.drawable.icon_lxkf,109));
                            }
                            mOrderDetailsItems.add(new OrderDetailsItem("联系商家",R.drawable.xhdpi_ddxq_lxsj,102));
                            mOrderDetailsItems.add(new OrderDetailsItem("投诉热线",R.drawable.xhdpi_ddxq_tsrx,103));
                            // The evaluation button appears only for unrated courier orders
                            // (isEvaluate 0 and type "3").
                            if (mNewOrder.getIsEvaluate()==0&&body.getString("distributionType").equals("3")){
                                mOrderDetailsItems.add(new OrderDetailsItem("评价",R.drawable.ddxq_tsrx,113));
                            }
                            mOrderDetailsItemAdapter.notifyDataSetChanged();
                            break;
                        case 7://退货完成
                            orderMap.setVisibility(View.GONE);
                            tvOrderStatus.setText("退款成功");
                            mOrderDetailsItems.add(new OrderDetailsItem("售后客服",R.drawable.icon_lxkf,109));
                            mOrderDetailsItems.add(new OrderDetailsItem("联系商家",R.drawable.xhdpi_ddxq_lxsj,102));
                            if (mNewOrder.getDistributionType().equals("3")){
                                mOrderDetailsItems.add(new OrderDetailsItem("联系骑手",R.drawable.ddxq_lxqs,106));
                            }
                            mOrderDetailsItems.add(new OrderDetailsItem("投诉热线",R.drawable.xhdpi_ddxq_tsrx,103));
                            mOrderDetailsItemAdapter.notifyDataSetChanged();
                            break;
                        case 9://骑手拉单
                            // When the rider has accepted, the map is shown only for courier
                            // delivery; showMapData then asks for the rider's position with type
                            // 0.
                            if (body.getString("distributionType").equals("3")){
                            orderMap.setVisibility(View.VISIBLE);
                            }else {
                            orderMap.setVisibility(View.GONE);
                            }
                            tvOrderStatus.setText("骑手已接单");
                            if (mNewOrder.getReturnList().size()>0&&mNewOrder.getReturnList().get(0).getReturnStatus().equals("2")){
                                tvOrderStatus.setText("售后驳回,骑手已接单");
                                mOrderDetailsItems.add(new OrderDetailsItem("售后客服",R.drawable.icon_lxkf,109));
                            }else { mOrderDetailsItems.add(new OrderDetailsItem("申请售后",R.drawable.xhdpi_ddxq_sqsh,105));}
                            mOrderDetailsItems.add(new OrderDetailsItem("联系商家",R.drawable.xhdpi_ddxq_lxsj,102));
                            mOrderDetailsItems.add(new OrderDetailsItem("联系骑手",R.drawable.ddxq_lxqs,106));
                            mOrderDetailsItems.add(new OrderDetailsItem("投诉热线",R.drawable.xhdpi_ddxq_tsrx,103));
                            if ((mNewOrder.getDistributionType().equals("3"))&&(mNewOrder.getUserModifyAddress()==null||mNewOrder.getUserModifyAddress().equals(""))){
                                mOrderDetailsItems.add(new OrderDetailsItem("修改地址",R.drawable.xhdpi_ddxq_xgdz,104));
                            }
                            mOrderDetailsItemAdapter.notifyDataSetChanged();
                            break;
                        case 8://配送中
                            if (body.getString("distributionType").equals("3")){
                                orderMap.setVisibility(View.VISIBLE);
                            }else {
                                orderMap.setVisibility(View.GONE);
                            }
                            if (mNewOrder.getReturnList().size()>0&&mNewOrder.getReturnList().get(0).getReturnStatus().equals("2")){
                                tvOrderStatus.setText("售后驳回,配送中");
                                mOrderDetailsItems.add(new OrderDetailsItem("售后客服",R.drawable.icon_lxkf,109));
                            }else {
                                tvOrderStatus.setText("配送中");
                                mOrderDetailsItems.add(new OrderDetailsItem("申请售后",R.drawable.xhdpi_ddxq_sqsh,105));
                                // Merchant-delivered orders (type 2) in delivery can be confirmed
                                // here. modifyOrderState sends status 2 for this status 8.
                                if (body.getString("distributionType").equals("2")){
                                    mOrderDetailsItems.add(new OrderDetailsItem("确认订单",R.drawable.xhdpi_ddxq_qrshxx,120));
                                }
                            }

                            mOrderDetailsItems.add(new OrderDetailsItem("联系商家",R.drawable.xhdpi_ddxq_lxsj,102));
                            mOrderDetailsItems.add(new OrderDetailsItem("联系骑手",R.drawable.ddxq_lxqs,106));
                            mOrderDetailsItems.add(new OrderDetailsItem("投诉热线",R.drawable.xhdpi_ddxq_tsrx,103));
                            mOrderDetailsItemAdapter.notifyDataSetChanged();
                            break;
                        case 21://驳回
                            tvOrderStatus.setText("商家已驳回");
                            mOrderDetailsItems.add(new OrderDetailsItem("售后客服",R.drawable.icon_lxkf,109));
                            mOrderDetailsItems.add(new OrderDetailsItem("联系商家",R.drawable.xhdpi_ddxq_lxsj,102));
                            mOrderDetailsItems.add(new OrderDetailsItem("联系骑手",R.drawable.ddxq_lxqs,106));
                            mOrderDetailsItems.add(new OrderDetailsItem("投诉热线",R.drawable.xhdpi_ddxq_tsrx,103));
                            mOrderDetailsItemAdapter.notifyDataSetChanged();
                            break;
                        case 22://退款失败
                            orderMap.setVisibility(View.GONE);
                            tvOrderStatus.setText("退款失败");
                            // Statuses 22 and 24 leave the menu empty, so the grid swap below is
                            // skipped and the previous layout manager stays.
                            mOrderDetailsItems.clear();
                            mOrderDetailsItemAdapter.notifyDataSetChanged();
                            break;
                        case 25://完成
                            orderMap.setVisibility(View.GONE);
                            tvOrderStatus.setText("已完成");
                            if (mNewOrder.getReturnList().size()>0&&mNewOrder.getReturnList().get(0).getReturnStatus().equals("2")){
                                tvOrderStatus.setText("售后驳回,已完成");
                                mOrderDetailsItems.add(new OrderDetailsItem("售后客服",R.drawable.icon_lxkf,109));
                            }else { mOrderDetailsItems.add(new OrderDetailsItem("申请售后",R.drawable.xhdpi_ddxq_sqsh,105));}
                            mOrderDetailsItems.add(new OrderDetailsItem("联系商家",R.drawable.xhdpi_ddxq_lxsj,102));
                            if (mNewOrder.getDistributionType().equals("2")||mNewOrder.getDistributionType().equals("3")){
                                mOrderDetailsItems.add(new OrderDetailsItem("联系骑手",R.drawable.ddxq_lxqs,106));
                            }
                            mOrderDetailsItems.add(new OrderDetailsItem("投诉热线",R.drawable.xhdpi_ddxq_tsrx,103));
                            mOrderDetailsItemAdapter.notifyDataSetChanged();
                            // This item is added after the notify above, but the span count and
                            // the notify that follow still count it.
                            if (mNewOrder.getIsEvaluate()==0&&body.getString("distributionType").equals("3")){
                                mOrderDetailsItems.add(new OrderDetailsItem("评价",R.drawable.ddxq_tsrx,113));
                            }
                            break;
                        case 20://退货
                            orderMap.setVisibility(View.GONE);
                            tvOrderStatus.setText("退货中-等待商家同意");
                            mOrderDetailsItems.add(new OrderDetailsItem("撤销申请",R.drawable.xhdpi_ddxq_sqsh,108));
                            mOrderDetailsItems.add(new OrderDetailsItem("联系商家",R.drawable.xhdpi_ddxq_lxsj,102));
                            mOrderDetailsItems.add(new OrderDetailsItem("联系骑手",R.drawable.ddxq_lxqs,106));
                            mOrderDetailsItems.add(new OrderDetailsItem("投诉热线",R.drawable.xhdpi_ddxq_tsrx,103));
                            mOrderDetailsItemAdapter.notifyDataSetChanged();
                            break;
                        case 23://退款成功
                            orderMap.setVisibility(View.GONE);
                            tvOrderStatus.setText("退款成功");
                            mOrderDetailsItems.add(new OrderDetailsItem("售后客服",R.drawable.icon_lxkf,109));
                            mOrderDetailsItems.add(new OrderDetailsItem("联系商家",R.drawable.xhdpi_ddxq_lxsj,102));
                            mOrderDetailsItems.add(new OrderDetailsItem("联系骑手",R.drawable.ddxq_lxqs,106));
                            mOrderDetailsItems.add(new OrderDetailsItem("投诉热线",R.drawable.xhdpi_ddxq_tsrx,103));
                            mOrderDetailsItemAdapter.notifyDataSetChanged();
                            break;
                        case 24://已取消

                            orderMap.setVisibility(View.GONE);
                            tvOrderStatus.setText("已取消");
                            mOrderDetailsItems.clear();
                            mOrderDetailsItemAdapter.notifyDataSetChanged();
                            break;
                    }
                    // The span equals the item count, so every button fits in one row: for
                    // example, four items give four columns.
                    if (mOrderDetailsItems.size()>0){
                        meunlist.setLayoutManager(new GridLayoutManager(NewStoreOrderDetailsActivity.this, mOrderDetailsItems.size()));
                    }
                    mOrderDetailsItemAdapter.notifyDataSetChanged();
                    // Exceptions from showMapData are swallowed, so the dine-in handling below
                    // still runs when the map data is bad.
                    try {
                        showMapData();
                    }catch (Exception e){}
                    // Type "4" is dine-in: a tea-fee row is added to the goods, the status text
                    // gets a prefix and the message area and action menu are hidden.
                    if (mNewOrder.getDistributionType().equals("4")){
                        OrderGoods orderGoods=new OrderGoods();
                        orderGoods.setGoodsCount(mNewOrder.getDinersNumber());
                        orderGoods.setGoodsTitle("茶位费");
                        orderGoods.setGoodsPrice(mNewOrder.getTeaTablePrice());
                        orderGoods.setGoodsPropertyOnly("标准");
                        orderGoods.setOrderType("0");
                        // This goods id marks the synthetic row, and the goods click handler skips
                        // it.
                        orderGoods.setGoodsId("88996633");
                        orderGoods.setGoodsOriginalPrice(mNewOrder.getTeaTablePrice());
                        // The row goes to the top of the list and only when the tea price is
                        // positive. It is added after the discount sums, so it does not change
                        // them.
                        if (mNewOrder.getTeaTablePrice()>0)mOrderGoods.add(0,orderGoods);
                        mNewOrderGoodsAdapter.notifyDataSetChanged();
                        // When the switch left the status text empty, a default text follows the
                        // prefix.
                        tvOrderStatus.setText("堂食-"+(tvOrderStatus.getText().toString().trim().equals("")?"商家已接单":tvOrderStatus.getText().toString().trim()));
                        sendmsg.setVisibility(View.GONE);
                        meunlist.setVisibility(View.GONE);
                    }
                }else {
                    new TipDialog(mContext, body.getString("message")).show();
                }
                body.clear();
            }
        });
    }

    /**
     * Withdraws the return request. On code 200 it shows a toast and reloads; otherwise it only
     * shows a failure toast.
     */
    private void getCanelGoods(){
        UserInfo mUserInfo=JSON.parseObject(PreferencesUtil.getString("u",true),UserInfo.class);
        PostRequest<JSONObject> postRequest = (PostRequest) OkGo.post(UrlUtil.getCanelOrder()).tag(this);
        // The user id comes from the user JSON under preference key "u"; when no user is stored it
        // is null and getId throws.
        postRequest.params("userId","" + mUserInfo.getId());
        postRequest.params("orderNo",  orderNo);
        // Sends the id of the first return record, or null when there is no record.
        postRequest.params("returnId",  mNewOrder.getReturnList().size() > 0 && mNewOrder.getReturnList().get(0)!=null? mNewOrder.getReturnList().get(0).getReturnId():null);
        postRequest.execute(new JsonObjectCallback(this) {
            public void onSuccess(com.lzy.okgo.model.Response<JSONObject> response) {
                JSONObject body = response.body();
                Log.e("测试骑手信息",body.toString());
                if (body.containsKey("code") && body.getInteger("code").intValue() == 200)
                {
                    Toast.makeText(mContext,"撤销订单申请成功", Toast.LENGTH_SHORT).show();
                    getRevokePage(orderNo);
                }
                else
                {
                    Toast.makeText(mContext,"撤销订单申请失败", Toast.LENGTH_SHORT).show();
                }
                body.clear();
            }
        });
    }
    /**
     * Fetches the rider's position as "lng,lat" and places markers for the rider and the store
     * (type 0) or the customer (type 1). Any exception in the handler ends in a parse-error toast.
     */
    private void getLocationInfo(String riderUserId, final int type){
        GetRequest<JSONObject> getRequest = (GetRequest) OkGo.get(UrlUtil.getLocationInfo()).tag(this);
        getRequest.params("riderUserId", riderUserId);
        getRequest.execute(new JsonObjectCallback(this) {
            public void onSuccess(com.lzy.okgo.model.Response<JSONObject> response) {
                try {JSONObject body = response.body();
                    Log.e("token测试", body.toString());
                    if (body.containsKey("code") && body.getInteger("code").intValue() == 200)
                    {
                        // Each marker is an inflated layout that is later turned into a bitmap
                        // icon.
                        final View storeLatLng=View.inflate(mContext,R.layout.layout_store_map_op,null);
                        final ImageView storeImage=storeLatLng.findViewById(R.id.storeImage);
                        TextView   storeText=storeLatLng.findViewById(R.id.storeText);
                        if (mNewOrder.getOrderstatus().equals("0")){storeText.setText("等待商家接单");}
                        String[] StoreLngAndLat= mNewOrder.getStoreLngAndLat().split(",");
                        // LatLng takes latitude first, so the stored "lng,lat" parts are swapped
                        // here.
                        final LatLng mstoreLatlng=new LatLng(Double.valueOf(StoreLngAndLat[1]),Double.valueOf(StoreLngAndLat[0]));
                        String[] lngorlan=body.getString("data").split(",");
                        double alng=Double.valueOf(lngorlan[0]);
                        double alat=Double.valueOf(lngorlan[1]);
                        final LatLng riderLatlng=new LatLng(Double.valueOf(alat),Double.valueOf(alng));
                        final View riderView=View.inflate(mContext,R.layout.layout_rider_map_op,null);
                        TextView distance=riderView.findViewById(R.id.distance);
                        final TextView riderText=riderView.findViewById(R.id.riderText);
                        final TextView riderTextc=riderView.findViewById(R.id.riderTextc);
                        final View userLatLng=View.inflate(mContext,R.layout.layout_user_map_op,null);
                        String[] usercLngAndLat= mNewOrder.getLngAndLat().split(",");
                        LatLng mUserLatLng=new LatLng(Double.valueOf(usercLngAndLat[1]),Double.valueOf(usercLngAndLat[0]));
                        final UserInfo userInfo= JSON.parseObject(PreferencesUtil.getString("u",true), UserInfo.class);
                        final CircleImageView userHeadeImage=userLatLng.findViewById(R.id.userHeadeImage);
                        final ArrayList<MarkerOptions> markerOptionss=new ArrayList<>();
                        // Type 0 means the rider is going to the store, so the distance is
                        // measured from the store to the rider.
                        if (type==0){
                            riderText.setText("骑手正赶往商家");
                            riderTextc.setText("距离商家");
                            double distancenumber= Double.valueOf(""+mMapUtils.measureDistance(mstoreLatlng,riderLatlng));
                            // Distances over 1000 m are divided by 1000 and formatted with a "km"
                            // suffix; shorter ones are cut to whole metres: 850.7 shows "850m" and
                            // 1530 shows 1.53 formatted plus "km".
                            distance.setText(distancenumber>1000?StringUtil.floatToAccuracy(distancenumber/1000)+"km":(int) distancenumber+"m");
                            Glide.with(mContext).load("http://image.shop.example/consumer/"+ mNewOrder.getStoreImage())
                                    .apply(new RequestOptions().error(R.drawable.headerimage2))
                                    .into(new SimpleTarget<Drawable>() {
                                        @Override
                                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                            storeImage.setImageDrawable(resource);
                                            TextView   storeText=storeLatLng.findViewById(R.id.storeText);
                                            if (mNewOrder.getOrderstatus().equals("0")){storeText.setText("等待商家接单");}
                                            // fromView renders the view as it looks at this
                                            // moment, so the store image must be set first, which
                                            // is why the marker is built inside the image
                                            // callback.
                                            MarkerOptions markerOptionsStore=new MarkerOptions().position(mstoreLatlng).draggable(true).icon(BitmapDescriptorFactory.fromView(storeLatLng));
                                            markerOptionss.add(markerOptionsStore);
                                            MarkerOptions markerOptionsrider=new MarkerOptions().position(riderLatlng).draggable(true).icon(BitmapDescriptorFactory.fromView(riderView));
                                            markerOptionss.add(markerOptionsrider);
                                            // The store and rider markers go to MapUtils together,
                                            // once the store image has loaded.
                                            mMapUtils.setPoint(markerOptionss,100);

                                        }
                                    });
                        }else {
                            // Type 1 means the rider is delivering, so the distance is measured
                            // from the customer's address to the rider.
                            double distancenumber= Double.valueOf(""+mMapUtils.measureDistance(mUserLatLng,riderLatlng));
                            distance.setText(distancenumber>1000?StringUtil.floatToAccuracy(distancenumber/1000)+"km":(int) distancenumber+"m");
                            riderText.setText("骑手正在配送");
                            riderTextc.setText("距离您");
                            if (userInfo.getHeadimg()!=null){
                                if (userInfo.getHeadimgurl()!=null){
                                    if (!userInfo.getHeadimgurl().equals("")){
                                        Glide.with(mContext).load(UrlUtil.getUserImageUrl(userInfo.getHeadimg())).apply(new RequestOptions().error(R.drawable.headerimage2))
                                                .into(new SimpleTarget<Drawable>() {
                                                    @Override
                                                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                                        userHeadeImage.setImageDrawable(resource);
                                                        MarkerOptions markerOptions=new MarkerOptions().position(mUserLatLng).draggable(true).icon(BitmapDescriptorFactory.fromView(userLatLng));
                                                        markerOptionss.add(markerOptions);
                                                        MarkerOptions markerOptionsrider=new MarkerOptions().position(riderLatlng).draggable(true).icon(BitmapDescriptorFactory.fromView(riderView));
                                                        markerOptionss.add(markerOptionsrider);
                                                        mMapUtils.setPoint(markerOptionss,100);
                                                    }
                                                });
                                    }else {
                                        Glide.with(mContext).load(UrlUtil.getUserImageUrl(userInfo.getHeadimg())).apply(new RequestOptions().error(R.drawable.headerimage2))
                                                .into(new SimpleTarget<Drawable>() {
                                                    @Override
                                                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                                        userHeadeImage.setImageDrawable(resource);
                                                        MarkerOptions markerOptions=new MarkerOptions().position(mUserLatLng).draggable(true).icon(BitmapDescriptorFactory.fromView(userLatLng));
                                                        markerOptionss.add(markerOptions);
                                                        MarkerOptions markerOptionsrider=new MarkerOptions().position(riderLatlng).draggable(true).icon(BitmapDescriptorFactory.fromView(riderView));
                                                        markerOptionss.add(markerOptionsrider);
                                                        mMapUtils.setPoint(markerOptionss,100);
                                                    }
                                                });
                                    }
                                }else {
                                    Glide.with(mContext).load(UrlUtil.getUserImageUrl(userInfo.getHeadimg())).apply(new RequestOptions().error(R.drawable.headerimage2))
                                            .into(new SimpleTarget<Drawable>() {
                                                @Override
                                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                                    userHeadeImage.setImageDrawable(resource);
                                                    MarkerOptions markerOptions=new MarkerOptions().position(mUserLatLng).draggable(true).icon(BitmapDescriptorFactory.fromView(userLatLng));
                                                    markerOptionss.add(markerOptions);
                                                    MarkerOptions markerOptionsrider=new MarkerOptions().position(riderLatlng).draggable(true).icon(BitmapDescriptorFactory.fromView(riderView));
                                                    markerOptionss.add(markerOptionsrider);
                                                    mMapUtils.setPoint(markerOptionss,100);
                                                }
                                            });
                                }
                            }else {
                                // With no avatar set, a failed load is routed into onResourceReady
                                // with the error drawable, so the customer marker is still placed.
                                // The store image then loads, and the store and rider markers are
                                // added, three markers in all.
                                Glide.with(mContext).load(UrlUtil.getUserImageUrl(userInfo.getHeadimg())).apply(new RequestOptions().error(R.drawable.headerimage2))
                                        .into(new SimpleTarget<Drawable>() {
                                            @Override
                                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                                onResourceReady(errorDrawable, null);
                                            }
                                            @Override
                                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                                userHeadeImage.setImageDrawable(resource);
                                                MarkerOptions markerOptions=new MarkerOptions().position(mUserLatLng).draggable(true).icon(BitmapDescriptorFactory.fromView(userLatLng));
                                                markerOptionss.add(markerOptions);
                                                Glide.with(mContext).load("http://image.shop.example/consumer/"+ mNewOrder.getStoreImage())
                                                        .apply(new RequestOptions().error(R.drawable.headerimage2))
                                                        .into(new SimpleTarget<Drawable>() {
                                                            @Override
                                                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                                                storeImage.setImageDrawable(resource);
                                                                TextView   storeText=storeLatLng.findViewById(R.id.storeText);
                                                                if (mNewOrder.getOrderstatus().equals("0")){storeText.setText("等待商家接单");}
                                                                MarkerOptions markerOptionsStore=new MarkerOptions().position(mstoreLatlng).draggable(true).icon(BitmapDescriptorFactory.fromView(storeLatLng));
                                                                markerOptionss.add(markerOptionsStore);
                                                                MarkerOptions markerOptionsrider=new MarkerOptions().position(riderLatlng).draggable(true).icon(BitmapDescriptorFactory.fromView(riderView));
                                                                markerOptionss.add(markerOptionsrider);
                                                                mMapUtils.setPoint(markerOptionss,100);
                                                            }
                                                        });
                                            }
                                        });
                            }
                            Log.e("测试",userInfo.getHeadimgurl()+"");
                        }
                    }
                    else
                    {ToastUtils.showShort((String) body.getString("message"));
                        // A non-200 code shows the server message twice: once as a toast and once
                        // as a dialog.
                        new TipDialog(mContext, body.getString("message")).show();
                    }
                    body.clear();
                }catch (Exception e){ToastUtil.showShort("数据解析异常");}
            }
            public void onError(Response<JSONObject> response) {
                super.onError(response);
            }
        });
    }
    /**
     * Statuses 0 and 1 show customer and store markers built here. Status 8 asks for the rider
     * relative to the customer (type 1), and status 9 asks for the rider relative to the store
     * (type 0).
     */
    private void showMapData(){
        if (Integer.valueOf(mNewOrder.getOrderstatus())==1||Integer.valueOf(mNewOrder.getOrderstatus())==0){
            final View userLatLng= View.inflate(mContext,R.layout.layout_user_map_op,null);
            final CircleImageView userHeadeImage=userLatLng.findViewById(R.id.userHeadeImage);
            String[] usercLngAndLat= mNewOrder.getLngAndLat().split(",");
            final UserInfo userInfo= JSON.parseObject(PreferencesUtil.getString("u",true), UserInfo.class);
            // The customer's "lng,lat" is swapped into LatLng's latitude-first order.
            LatLng mUserLatLng=new LatLng(Double.valueOf(usercLngAndLat[1]),Double.valueOf(usercLngAndLat[0]));
            final View storeLatLng=View.inflate(mContext,R.layout.layout_store_map_op,null);
            final ImageView storeImage=storeLatLng.findViewById(R.id.storeImage);
            TextView   storeText=storeLatLng.findViewById(R.id.storeText);
            if (mNewOrder.getOrderstatus().equals("0")){storeText.setText("等待商家接单");}
            String[] StoreLngAndLat= mNewOrder.getStoreLngAndLat().split(",");
            final LatLng mstoreLatlng=new LatLng(Double.valueOf(StoreLngAndLat[1]),Double.valueOf(StoreLngAndLat[0]));
            final ArrayList<MarkerOptions> markerOptionss=new ArrayList<>();
            // Every branch loads the avatar from getHeadimg and routes a failed load into
            // onResourceReady. The customer marker is therefore built either way, and the store
            // marker follows after the store image loads.
            if (userInfo.getHeadimg()!=null){
                if (userInfo.getHeadimgurl()!=null){
                    if (!userInfo.getHeadimgurl().equals("")){
                        Glide.with(mContext).load(UrlUtil.getUserImageUrl(userInfo.getHeadimg())).apply(new RequestOptions().error(R.drawable.headerimage2))
                                .into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                        onResourceReady(errorDrawable, null);
                                    }
                                    @Override
                                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                        userHeadeImage.setImageDrawable(resource);
                                        MarkerOptions markerOptions=new MarkerOptions().position(mUserLatLng).draggable(true).icon(BitmapDescriptorFactory.fromView(userLatLng));
                                        markerOptionss.add(markerOptions);
                                        Glide.with(mContext).load("http://image.shop.example/consumer/"+ mNewOrder.getStoreImage())
                                                .apply(new RequestOptions().error(R.drawable.headerimage2))
                                                .into(new SimpleTarget<Drawable>() {
                                                    @Override
                                                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                                        storeImage.setImageDrawable(resource);
                                                        TextView   storeText=storeLatLng.findViewById(R.id.storeText);
                                                        if (mNewOrder.getOrderstatus().equals("0")){storeText.setText("等待商家接单");}
                                                        MarkerOptions markerOptionsStore=new MarkerOptions().position(mstoreLatlng).draggable(true).icon(BitmapDescriptorFactory.fromView(storeLatLng));
                                                        markerOptionss.add(markerOptionsStore);
                                                        // Both markers reach MapUtils only after both images
                                                        // have loaded, one after the other.
                                                        mMapUtils.setPoint(markerOptionss,100);
                                                    }
                                                });
                                    }
                                });
                    }else {
                        Glide.with(mContext).load(UrlUtil.getUserImageUrl(userInfo.getHeadimg())).apply(new RequestOptions().error(R.drawable.headerimage2))
                                .into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                        onResourceReady(errorDrawable, null);
                                    }
                                    @Override
                                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                        userHeadeImage.setImageDrawable(resource);
                                        MarkerOptions markerOptions=new MarkerOptions().position(mUserLatLng).draggable(true).icon(BitmapDescriptorFactory.fromView(userLatLng));
                                        markerOptionss.add(markerOptions);
                                        Glide.with(mContext).load("http://image.shop.example/consumer/"+ mNewOrder.getStoreImage())
                                                .apply(new RequestOptions().error(R.drawable.headerimage2))
                                                .into(new SimpleTarget<Drawable>() {
                                                    @Override
                                                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                                        storeImage.setImageDrawable(resource);
                                                        MarkerOptions markerOptionsStore=new MarkerOptions().position(mstoreLatlng).draggable(true).icon(BitmapDescriptorFactory.fromView(storeLatLng));
                                                        markerOptionss.add(markerOptionsStore);
                                                        mMapUtils.setPoint(markerOptionss,100);
                                                    }
                                                });
                                    }
                                });
                    }
                }else {
                    Glide.with(mContext).load(UrlUtil.getUserImageUrl(userInfo.getHeadimg())).apply(new RequestOptions().error(R.drawable.headerimage2))
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    onResourceReady(errorDrawable, null);
                                }
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    userHeadeImage.setImageDrawable(resource);
                                    MarkerOptions markerOptions=new MarkerOptions().position(mUserLatLng).draggable(true).icon(BitmapDescriptorFactory.fromView(userLatLng));
                                    markerOptionss.add(markerOptions);
                                    Glide.with(mContext).load("http://image.shop.example/consumer/"+ mNewOrder.getStoreImage())
                                            .apply(new RequestOptions().error(R.drawable.headerimage2))
                                            .into(new SimpleTarget<Drawable>() {
                                                @Override
                                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                                    storeImage.setImageDrawable(resource);
                                                    MarkerOptions markerOptionsStore=new MarkerOptions().position(mstoreLatlng).draggable(true).icon(BitmapDescriptorFactory.fromView(storeLatLng));
                                                    markerOptionss.add(markerOptionsStore);
                                                    mMapUtils.setPoint(markerOptionss,100);
                                                }
                                            });
                                }
                            });
                }
            }else {
                Glide.with(mContext).load(UrlUtil.getUserImageUrl(userInfo.getHeadimg())).apply(new RequestOptions().error(R.drawable.headerimage2))
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                onResourceReady(errorDrawable, null);
                            }
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                userHeadeImage.setImageDrawable(resource);
                                MarkerOptions markerOptions=new MarkerOptions().position(mUserLatLng).draggable(true).icon(BitmapDescriptorFactory.fromView(userLatLng));
                                markerOptionss.add(markerOptions);
                                Glide.with(mContext).load("http://image.shop.example/consumer/"+ mNewOrder.getStoreImage())
                                        .apply(new RequestOptions().error(R.drawable.headerimage2))
                                        .into(new SimpleTarget<Drawable>() {
                                            @Override
                                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                                storeImage.setImageDrawable(resource);
                                                MarkerOptions markerOptionsStore=new MarkerOptions().position(mstoreLatlng).draggable(true).icon(BitmapDescriptorFactory.fromView(storeLatLng));
                                                markerOptionss.add(markerOptionsStore);
                                                mMapUtils.setPoint(markerOptionss,100);
                                            }
                                        });
                            }
                        });
            }
            Log.e("测试",userInfo.getHeadimgurl()+"");
        }
        // Delivery in progress: the rider is measured against the customer.
        if (Integer.valueOf(mNewOrder.getOrderstatus())==8) {
            getLocationInfo(mNewOrder.getRiderId(), 1);
        }
        // Rider accepted: the rider is measured against the store.
        if (Integer.valueOf(mNewOrder.getOrderstatus())==9) {
            getLocationInfo(mNewOrder.getRiderId(), 0);
        }
    }
    /**
     * Returns the first goods image that PhotosUtils accepts as an image URL. A bare file name
     * gets the "goods/" prefix and a path containing "/" is kept as it is: "abc.jpg" becomes
     * "goods/abc.jpg". It returns "" when no image qualifies.
     */
    private String getFirstPhoto(NewOrder order) {
        String firstPhoto = "";
        for (int i = 0; i < order.getGoodsList().size(); i++) {
            String photoPath = order.getGoodsList().get(i).getGoodsImage();
            if (!PhotosUtils.isImgUrl(photoPath)) {
            } else {
                if (photoPath.indexOf("/")==-1){
                    firstPhoto = "goods/"+photoPath;
                }else {
                    firstPhoto = photoPath;
                }
                break;
            }
        }
        return firstPhoto;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent event){
        // Only this event code triggers a reload. The handler runs on the main thread, and the
        // request itself is asynchronous.
        if (event.getCode()==1464663){
            getRevokePage(orderNo);
        }
    }
}
