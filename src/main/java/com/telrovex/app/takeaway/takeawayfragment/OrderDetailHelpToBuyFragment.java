/*
 * Shows the detail screen for a single "help me buy" errand order, received as a serialized
 * OrderDetail in the fragment arguments. setData first hides every status-dependent section. It
 * then switches on the numeric order status to show the map, the rider card, the payment controls
 * and the evaluation controls. Last, setCommonInfo fills in the addresses, map markers, fees and
 * order number. Clicks go through onViewClicked to payment screens, dialogs or network calls;
 * cancelling and confirming service both post to aesEncryption first and forward the returned data
 * string to a second endpoint. The dialog listeners and network callbacks share mOrderDetail and
 * mConfirmType, and several successes are reported by posting an event-bus message rather than by
 * redrawing this screen.
 */
package com.telrovex.app.takeaway.takeawayfragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseFragment;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.other.BindEventBus;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayactivity.CommentActivity;
import com.telrovex.app.takeaway.takeawayactivity.NewPayActivity;
import com.telrovex.app.takeaway.takeawayactivity.RevokeOrderActivity;
import com.telrovex.app.takeaway.takeawayactivity.TakeAwayHomeActivity;
import com.telrovex.app.takeaway.takeawaymodel.AddressJson;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.takeaway.takeawaymodel.OrderDetail;
import com.telrovex.app.takeaway.takeawaymodel.OrderProgressBean;
import com.telrovex.app.takeaway.takeawaymodel.RiderInfo;
import com.telrovex.app.takeaway.takeawaymodel.UpWechatPayMentPosthouseData;
import com.telrovex.app.takeaway.takeawayutils.MapUtils;
import com.telrovex.app.takeaway.takeawaywidget.PicturePopuwindow;
import com.telrovex.app.takeaway.takeawaywidget.RunConfirmInfoDialog;
import com.telrovex.app.takeaway.takeawaywidget.RunOrderProgressDialog;
import com.telrovex.app.takeaway.takeawaywidget.RunTwoPayDialog;
import com.telrovex.app.util.EventBusUtil;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.SingleClick;
import com.telrovex.app.util.StringUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.MapContainer;
import com.telrovex.app.view.TipDialog;
import com.telrovex.app.view.WarningDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 帮我买订单详情
 * 状态码
 * 0=待支付 1= 待接单 2=已接单 等待骑手购买 3=大单商品已购买，等待用户付款
 * 4=正在派件 5=订单完成 6=订单取消 7=超时未支付自动关闭
 *
 */
@BindEventBus
public class OrderDetailHelpToBuyFragment extends BaseFragment {

    @BindView(R.id.map_container)
    MapContainer mapContainer;
    @BindView(R.id.rider_map)
    MapView riderMap;
    @BindView(R.id.tv_down_count)
    TextView tvDownCount;
    @BindView(R.id.civ_rider_phone)
    CircleImageView civRiderPhone;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_get_hint)
    TextView tv_get_hint;
    @BindView(R.id.tv_rider_name)
    TextView tvRiderName;
    @BindView(R.id.tv_satisfaction)
    TextView tvSatisfaction;
    @BindView(R.id.tv_sure_code)
    TextView tvSureCode;
    @BindView(R.id.tv_pay_service_fee)
    TextView tvPayServiceFee;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_take_name_phone)
    TextView tvTakeNamePhone;
    @BindView(R.id.tv_take_address)
    TextView tvTakeAddress;
    @BindView(R.id.tv_send_name_phone)
    TextView tvSendNamePhone;
    @BindView(R.id.tv_send_address)
    TextView tvSendAddress;
    @BindView(R.id.tv_goods_info)
    TextView tvGoodsInfo;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_run_fee)
    TextView tvRunFee;
    @BindView(R.id.tv_tip_fee)
    TextView tvTipFee;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.ll_create_time)
    LinearLayout llCreateTime;
    @BindView(R.id.ll_take_goods_address)
    LinearLayout llTakeGoodsAddress;
    @BindView(R.id.rl_kf_phone)
    RelativeLayout rlKfPhone;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ll_re_pay)
    LinearLayout llRePay;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.ll_rider_info)
    LinearLayout llRiderInfo;
    @BindView(R.id.ll_total_price)
    LinearLayout llTotalPrice;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.view_line_1)
    View viewLine1;
    @BindView(R.id.ll_rider_phone)
    LinearLayout llRiderPhone;
    @BindView(R.id.rl_tip_fee)
    RelativeLayout rlTipFee;
    @BindView(R.id.rl_run_two_price)
    RelativeLayout rlRunTwoPrice;
    @BindView(R.id.tv_run_two_price)
    TextView tvRunTwoPrice;
    @BindView(R.id.ll_run_fee)
    LinearLayout llRunFee;
    @BindView(R.id.ll_more_order_evaluate)
    LinearLayout llMoreOrderEvaluate;
    @BindView(R.id.rl_phone_code)
    RelativeLayout rlPhoneCode;

    /**
     * Created in initData before setData runs, because setCommonInfo uses it to format the order
     * creation time.
     */
    private SimpleDateFormat mSimpleDateFormat;
    /**
     * The order being shown. setData assigns it, and the click handlers, dialog listeners and
     * network callbacks all read it; userConfirmService also changes its two-payment confirmation
     * flag in place.
     */
    private OrderDetail mOrderDetail;
    /**
     * Created lazily on the first showPhotoWindow call and reused after that, so later calls only
     * replace its image list.
     */
    private PicturePopuwindow mPicturePopuwindow;
    /**
     * Built on first show with the order passed at that moment; later shows reuse the same
     * instance and only replace its click listener.
     */
    private RunConfirmInfoDialog mRunConfirmInfoDialog;
    /**
     * Built on first show with the order passed at that moment; later shows reuse it and only
     * replace its listener and hint texts.
     */
    private RunTwoPayDialog mTwoPayDialog;
    /**
     * Wraps the rider map view; setCommonInfo clears it and hands it the markers built for the
     * current order.
     */
    private MapUtils mMapUtils;
    //1=确认服务，0=反馈给骑手
    private int mConfirmType = 1;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the inflated view is returned without being added to container
        // here.
        return inflater.inflate(R.layout.takeaway_fragment_order_help_buy, container, false);
    }

    @Override
    protected void initData() {
        // The arguments may be missing entirely; that case and a missing "data" entry both end in
        // a toast, leaving the views unfilled and mOrderDetail null.
        Bundle bundle = getArguments();
        // The map helper is built from the map view and the raw bundle before the bundle is
        // checked for null.
        mMapUtils = new MapUtils(riderMap, bundle);
        // Produces text such as year-month-day followed by a 24-hour time, which setCommonInfo
        // applies to the creation timestamp.
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//时间
        if (bundle != null) {
            if (bundle.getSerializable("data") != null) {
                OrderDetail orderDetail = (OrderDetail) bundle.getSerializable("data");
                //设置数据
                setData(orderDetail);
            } else {
                ToastUtil.showShort("获取订单详情失败!");
            }
        } else {
            ToastUtil.showShort("获取订单详情失败!");
        }
    }

    /**
     * Nothing is registered here; the view clicks are bound through the OnClick annotation on
     * onViewClicked.
     */
    @Override
    protected void initEvent() {
    }

    /**
     * Stores the order, then resets the optional views to a common baseline so each status case
     * only has to switch on what it needs. The status switch runs before setCommonInfo, and
     * setCommonInfo runs for every status, including values no case matches.
     */
    private void setData(OrderDetail orderDetail) {
        mOrderDetail = orderDetail;
        //全部先隐藏
        goneMap();
        // The divider defaults to visible; only the finished, cancelled and closed cases hide it.
        viewLine1.setVisibility(View.VISIBLE);
        tvDownCount.setVisibility(View.GONE);
        llRePay.setVisibility(View.GONE);
        llRiderInfo.setVisibility(View.GONE);
        //支付给骑手服务费
        tvPayServiceFee.setVisibility(View.GONE);
        rlPhoneCode.setVisibility(View.GONE);
        llMoreOrderEvaluate.setVisibility(View.GONE);
        // The status arrives as a string and is parsed here; a non-numeric value throws, and a
        // number outside 0 to 7 matches no case, so only the baseline views and the common info
        // are shown.
        int orderStatus = Integer.valueOf(mOrderDetail.getOrderStatus());
        switch (orderStatus) {
            // Unpaid orders show the map and the re-pay row; tvCancel keeps its layout text, which
            // onViewClicked compares against "取消订单" to open the warning dialog.
            case 0: //待支付
                visMap();
                tvDownCount.setVisibility(View.VISIBLE);
                llRePay.setVisibility(View.VISIBLE);
                tvStatus.setText("订单待支付>>");
                tvDownCount.setText("取消支付");
                break;
            // Waiting for a rider: the pay button inside the re-pay row is hidden, and the cancel
            // button is relabelled "撤销订单", which onViewClicked routes to RevokeOrderActivity
            // instead of the warning dialog.
            case 1: //等待接单
                visMap();
                tvDownCount.setVisibility(View.VISIBLE);
                llRePay.setVisibility(View.VISIBLE);
                llPay.setVisibility(View.GONE);
                tvStatus.setText("等待骑手接单>>");
                tvCancel.setText("撤销订单");
                tvDownCount.setText("正在等待骑手接单，请耐心等待...");
                break;
            // After a rider accepts, only the map and the rider card are shown; the confirmation
            // code and voucher rows stay hidden until status 3.
            case 2: //已接单 等待骑手购买商品
                visMap();
                llRiderInfo.setVisibility(View.VISIBLE);
                tvStatus.setText("骑手已接单，等待骑手购买商品>>");
                setRiderInfo();
                break;
            // The rider has bought the goods. isTowPayment decides which dialog opens at once: 1
            // opens the second-payment dialog for the goods amount, anything else opens the
            // service-voucher confirmation dialog.
            case 3://大单商品已购买，等待用户付款
                visMap();
                setSureCode();
                setRiderInfo();
                tvPayServiceFee.setVisibility(View.VISIBLE);
                llRiderInfo.setVisibility(View.VISIBLE);
                rlPhoneCode.setVisibility(View.VISIBLE);
                tv_get_hint.setText("已拍照取件");
                if (orderDetail.getIsTowPayment() == 1) {
                    tvStatus.setText("骑手已完成购买，等待用户支付>>");
                    // The label text chosen here is compared again in onViewClicked ("请确认服务凭证"
                    // versus anything else) to pick which dialog to reopen, so the two strings
                    // must stay identical.
                    tvPayServiceFee.setText("支付商品费 ￥" + mOrderDetail.getTowPaymentAmount());
                    showRunTwoPayDialog(mOrderDetail);
                } else {
                    tvStatus.setText("骑手已完成购买，正在派件>>");
                    tvPayServiceFee.setText("请确认服务凭证");
                    showConfirmInfoDialog(mOrderDetail);
                }
                break;
            case 4://正在派件
                visMap();
                setRiderInfo();
                setSureCode();
                llRiderInfo.setVisibility(View.VISIBLE);
                rlPhoneCode.setVisibility(View.VISIBLE);
                tv_get_hint.setText("已拍照取件");
                tvStatus.setText("骑手已完成购买，正在派件>>");
                break;
            // The map stays hidden for finished orders; the evaluate button appears only while
            // isEvaluate is 0, so an order already rated cannot be rated again from here.
            case 5://订单完成
                setRiderInfo();
                llMoreOrderEvaluate.setVisibility(View.VISIBLE);
                viewLine1.setVisibility(View.GONE);
                llRiderInfo.setVisibility(View.VISIBLE);
                tvStatus.setText("订单已完成>>");
                if (mOrderDetail.getIsEvaluate() == 0) {
                    tvEvaluate.setVisibility(View.VISIBLE);
                } else {
                    tvEvaluate.setVisibility(View.GONE);
                }
                break;
            // The refund line shows the full order amount; with an amount of 30 it reads
            // "订单存在退款，退款金额 ￥30>>".
            case 6://订单取消
                llMoreOrderEvaluate.setVisibility(View.VISIBLE);
                tvDownCount.setVisibility(View.VISIBLE);
                tvEvaluate.setVisibility(View.GONE);
                viewLine1.setVisibility(View.GONE);
                tvStatus.setText("订单已取消>>");
                tvDownCount.setText("订单存在退款，退款金额 ￥" + mOrderDetail.getOrderAmount() + ">>");
                break;
            // Timed-out orders share the cancelled header text and differ only in the explanation
            // line.
            case 7://订单关闭
                llMoreOrderEvaluate.setVisibility(View.VISIBLE);
                tvDownCount.setVisibility(View.VISIBLE);
                tvEvaluate.setVisibility(View.GONE);
                viewLine1.setVisibility(View.GONE);
                tvStatus.setText("订单已取消>>");
                tvDownCount.setText("订单超时未支付，已自动取消");
                break;
        }
        //设置共有数据
        setCommonInfo(mOrderDetail);
    }

    /**
     * Shows the confirmation code and a voucher thumbnail. INVISIBLE rather than GONE keeps the
     * code's space in the layout when confirmation is off, and the text is still set below in
     * either case.
     */
    private void setSureCode() {
        //设置服务确认码
        if (mOrderDetail.getIsOpenConfirmation() == 1) {
            tvSureCode.setVisibility(View.VISIBLE);
        } else {
            tvSureCode.setVisibility(View.INVISIBLE);
        }
        //获取图片数据
        if (!StringUtil.isEmpty(mOrderDetail.getServiceVoucherImageUrl())) {
            // The voucher field is a comma-separated URL list; only its first entry becomes the
            // thumbnail, for example "a.jpg,b.jpg" loads a.jpg, while showPhotoWindow receives the
            // whole list.
            String[] urls = mOrderDetail.getServiceVoucherImageUrl().split(",");
            // The length check matters because a value made only of commas, such as ",", splits
            // into an empty array.
            if (urls.length > 0) {
                if (!StringUtil.isEmpty(urls[0])) {
                    Glide.with(mContext)
                            .load(UrlUtil.getUserImageUrl(urls[0]))
                            .apply(mOptions)
                            .into(ivPhoto);
                }
            }
        }

        //设置确认码
        tvSureCode.setText(Html.fromHtml(String.format("确认码：<font color='#AF31AF'>%1$s</font>", mOrderDetail.getConfirmationCode())));
    }

    /**
     * The rider details are stored as a JSON string on the order. Any parse failure, including a
     * null result whose getters throw, is swallowed and leaves all four values as empty strings,
     * so the card shows blanks rather than crashing.
     */
    private void setRiderInfo() {
        //设置骑手头像:
        String name = "", score = "", headUrl = "", mobile = "";
        try {
            RiderInfo riderInfo = JSON.parseObject(mOrderDetail.getRiderInfo(), RiderInfo.class);
            name = riderInfo.getName();
            score = riderInfo.getScore();
            headUrl = riderInfo.getHeadUrl();
            mobile = riderInfo.getMobile();
        } catch (Exception e) {
        }

        tvRiderName.setText(name);
        // With an empty score the label reads just "满意度".
        tvSatisfaction.setText("满意度" + score);
        // The logo is loaded first as a fallback; a non-empty head URL then starts a second load
        // into the same view.
        Glide.with(mContext).load(R.drawable.logo).into(civRiderPhone);
        if (!StringUtil.isEmpty(headUrl)) {
            Glide.with(mContext)
                    .load(UrlUtil.getUserImageUrl(headUrl))
                    .into(civRiderPhone);
        }
        // The mobile number is kept as the view tag; the ll_rider_phone click reads it back and
        // dials only when it is non-empty.
        llRiderPhone.setTag(mobile);
    }

    /**
     * Fills the fields that every status shows. Order type 4 is labelled "代购" and every other type
     * "送药到家". Map markers are collected here and passed to the map helper once at the end.
     */
    private void setCommonInfo(OrderDetail orderDetail) {
        //代购类型
        if (orderDetail.getOrderType() == 4) {
            tvOrderType.setText("代购");
        } else {
            tvOrderType.setText("送药到家");
        }
        //商品信息
        String goodsInfo = mOrderDetail.getGoodsInfo();
        tvGoodsInfo.setText(goodsInfo);
        //备注
        tvRemark.setText(orderDetail.getTextRemark());
        //取件信息
        ArrayList<MarkerOptions> markers = new ArrayList<>();
        //判断取件服务类型(1=骑手就近购买)
        if (orderDetail.getTakeAddressServiceType() == 1) {
            // Take-address service type 1 has no fixed pickup: the pickup text is fixed, and at
            // most one marker is added, labelled "服务位置", at the collect coordinates.
            tvTakeAddress.setText("骑手就近购买");
            try {
                if (!TextUtils.isEmpty(orderDetail.getCollectAddressJson())) {
                    // Marker positions come from the separate lat/lng getters; the address JSON
                    // only decides whether a marker is added at all.
                    LatLng latLng = new LatLng(mOrderDetail.getCollectLat(), mOrderDetail.getCollectLng());
                    // Each marker icon is drawn from a freshly inflated layout via fromView, so
                    // the icon image and label text are set on that view before conversion.
                    View view = View.inflate(mContext, R.layout.item_market_expre, null);
                    TextView distanceText = (TextView) view.findViewById(R.id.distance_text);
                    ImageView showImage = view.findViewById(R.id.showImage);
                    showImage.setImageResource(R.drawable.errand_icon_location);
                    distanceText.setText("服务位置");

                    MarkerOptions markerOptions = new MarkerOptions().position(latLng).draggable(true)
                            .icon(BitmapDescriptorFactory.fromView(view));
                    markers.add(markerOptions);
                }
            } catch (Exception e) {

            }
        } else {
            //取件信息
            if (!TextUtils.isEmpty(orderDetail.getTakeAddressJson())) {
                try {
                    // The pickup marker is added only when the take JSON parses to a non-null
                    // object; a parse failure clears the address text and adds no marker.
                    AddressJson takeAddressJson = JSON.parseObject(orderDetail.getTakeAddressJson(), AddressJson.class);
                    if (takeAddressJson != null) {
                        tvTakeAddress.setText(takeAddressJson.getAddress());
                        LatLng latLng = new LatLng(mOrderDetail.getTakeLat(), mOrderDetail.getTakeLng());
                        View view = View.inflate(mContext, R.layout.item_market_expre, null);
                        TextView distanceText = view.findViewById(R.id.distance_text);
                        ImageView showImage = view.findViewById(R.id.showImage);
                        showImage.setImageResource(R.drawable.errand_icon_take);
                        // The pickup marker carries no distance label, so its text view is hidden.
                        distanceText.setText("");
                        distanceText.setVisibility(View.GONE);
                        MarkerOptions markerOptions = new MarkerOptions().position(latLng).draggable(true)
                                .icon(BitmapDescriptorFactory.fromView(view));
                        markers.add(markerOptions);
                    }
                } catch (Exception e) {
                    tvTakeAddress.setText("");
                }
            }
            //送件信息
            try {
                if (!TextUtils.isEmpty(orderDetail.getCollectAddressJson())) {
                    LatLng latLng = new LatLng(mOrderDetail.getCollectLat(), mOrderDetail.getCollectLng());
                    View view = View.inflate(mContext, R.layout.item_market_expre, null);
                    TextView distanceText = view.findViewById(R.id.distance_text);
                    ImageView showImage = view.findViewById(R.id.showImage);
                    showImage.setImageResource(R.drawable.errand_icon_send);
                    if (mOrderDetail != null) {
                        // The distance is in metres and is switched to km at 1000 or more: 2500
                        // gives "距离2.5km", and 800 gives "距离800.0m", since %s prints the double as
                        // it is.
                        double distance = mOrderDetail.getDeliveryDistance();
                        distanceText.setText(String.format("距离%1$s%2$s"
                                , distance / 1000 >= 1 ? distance / 1000 : distance
                                , distance / 1000 >= 1 ? "km" : "m"));
                    }
                    MarkerOptions markerOptions = new MarkerOptions().position(latLng).draggable(true)
                            .icon(BitmapDescriptorFactory.fromView(view));
                    markers.add(markerOptions);
                }
            } catch (Exception e) {
            }

        }
        // Runs in both branches, so the receiver name, phone and address come from the collect
        // JSON whichever take-address type is used.
        if (!TextUtils.isEmpty(orderDetail.getCollectAddressJson())) {
            try {
                AddressJson collectAddressJson = JSON.parseObject(orderDetail.getCollectAddressJson(), AddressJson.class);
                if (collectAddressJson != null) {
                    tvSendAddress.setText(collectAddressJson.getAddress());
                    tvSendNamePhone.setText(collectAddressJson.getUserName() + " " + collectAddressJson.getMobile());
                }
            } catch (Exception e) {
                tvSendAddress.setText("");
                tvSendNamePhone.setText("");
            }
        }
        // Called after both branches, so the map gets exactly the markers built above, which can
        // be an empty list when no address JSON was present.
        mMapUtils.clear();
        mMapUtils.setPoint(markers, 250);
        //配送费
        BigDecimal b1 = new BigDecimal(orderDetail.getBasicsAmount());
        BigDecimal b2 = new BigDecimal(orderDetail.getDistanceAdditionalAmount());
        BigDecimal b3 = new BigDecimal(orderDetail.getWeightAdditionalAmount());
        double runfee = b1.add(b2).add(b3).doubleValue();
        tvRunFee.setText("￥" + runfee);
        // The second-payment row appears only when that amount is above zero; the tip row below
        // follows the same rule.
        if (mOrderDetail.getTowPaymentAmount() > 0) {
            rlRunTwoPrice.setVisibility(View.VISIBLE);
            tvRunTwoPrice.setText("￥" + orderDetail.getTowPaymentAmount());
        } else {
            rlRunTwoPrice.setVisibility(View.GONE);
        }
        //小费
        if (mOrderDetail.getTipAmount() > 0) {
            rlTipFee.setVisibility(View.VISIBLE);
            tvTipFee.setText("￥" + orderDetail.getTipAmount());
        } else {
            rlTipFee.setVisibility(View.GONE);
        }
        tvTotalPrice.setText("￥" + orderDetail.getOrderAmount());
        tvOrderNumber.setText(orderDetail.getOrderNo());
        // createTime is treated as epoch milliseconds.
        tvCreateTime.setText(mSimpleDateFormat.format(new Date(orderDetail.getCreateTime())));
        //复制
        tvCopy.setVisibility(View.VISIBLE);
        // The order number is stored as the tag that the tv_copy click puts on the clipboard.
        tvCopy.setTag(orderDetail.getOrderNo());
        tvPayPrice.setText("￥" + orderDetail.getOrderAmount());
    }

    /**
     * Runs on the main thread, so dialogs can be dismissed directly. Code 1452371 closes the
     * second-payment dialog; code 1464663 is re-posted as 1452373, the same code sent after a
     * successful cancellation or service confirmation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent event) {
        if (event.getCode() == 1452371) {
            dismissRunTwoPayDialog();
        } else if (event.getCode() == 1464663) {
            EventBusUtil.post(new MessageEvent(1452373));
        }
    }

    /**
     * The map container sits over the top of llAll, so hiding it shrinks llAll's top margin to
     * 10dp; the margin is changed on the existing layout params object.
     */
    private void goneMap() {
        mapContainer.setVisibility(View.GONE);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) llAll.getLayoutParams();
        layoutParams.setMargins(0, (int) (getActivity().getResources().getDimension(R.dimen.dp_10)), 0, 0);
    }

    /**
     * A 200dp top margin pushes the detail content below the visible map. getActivity() is used
     * for resources, so this needs the fragment attached.
     */
    private void visMap() {
        mapContainer.setVisibility(View.VISIBLE);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) llAll.getLayoutParams();
        layoutParams.setMargins(0, (int) (getActivity().getResources().getDimension(R.dimen.dp_200)), 0, 0);
    }

    /**
     * SingleClick.isSingle guards only the handlers that open dialogs, windows or a progress
     * request; re-pay, cancel, copy, customer service, evaluate and reorder act on every tap.
     */
    @OnClick({R.id.iv_photo, R.id.tv_pay_service_fee, R.id.tv_status, R.id.tv_cancel, R.id.ll_pay,
            R.id.rl_kf_phone, R.id.ll_rider_phone, R.id.tv_evaluate, R.id.tv_one_more_order, R.id.tv_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pay_service_fee: //支付给骑手服务费 点击弹出弹窗框
                if (SingleClick.isSingle()) {
                    // The fee label set in setData decides the dialog: the voucher text reopens
                    // the confirmation dialog, and any other text reopens the second-payment
                    // dialog.
                    if (tvPayServiceFee.getText().toString().equals("请确认服务凭证")) {
                        showConfirmInfoDialog(mOrderDetail);
                    } else {
                        //大单支付
                        showRunTwoPayDialog(mOrderDetail);
                    }
                }
                break;
            case R.id.ll_pay: //再次支付
                rePay();
                break;
            case R.id.iv_photo: //查看照片
                if (SingleClick.isSingle()) {
                    showPhotoWindow();
                }
                break;
            case R.id.tv_status: //查看订单进度
                if (SingleClick.isSingle()) {
                    queryTakeoutOrderProgressByOrderId();
                }
                break;
            case R.id.tv_cancel: //取消订单 撤销订单
                // The button text decides the action: "撤销订单" (set for status 1) opens
                // RevokeOrderActivity with the order, "取消订单" asks for confirmation first, and any
                // other text does nothing.
                if (tvCancel.getText().toString().equals("撤销订单")) {
                    startActivity(new Intent(getActivity(), RevokeOrderActivity.class).putExtra("data", mOrderDetail));
                } else if (tvCancel.getText().toString().equals("取消订单")) {
                    WarningDialog mWarningDialog = new WarningDialog(mContext, 60);
                    mWarningDialog.show();
                    mWarningDialog.setOnLeftOrRightClickListener(new WarningDialog.OnLeftOrRightClickListener() {
                        @Override
                        public void onLeftClick() {
                            mWarningDialog.dismiss();
                        }

                        @Override
                        public void onRightClick() {
                            // Confirming sends request type 1 through aesEncryption, which calls
                            // userCancelOrder with the returned data.
                            mWarningDialog.dismiss();
                            //取消订单
                            aesEncryption(1);
                        }
                    });
                }
                break;
            case R.id.tv_copy: //复制订单号
                // The tag was set from the order number in setCommonInfo; nothing is copied while
                // it is empty.
                String orderNo = (String) tvCopy.getTag();
                if (!StringUtil.isEmpty(orderNo)) {
                    ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("Label", orderNo);
                    cm.setPrimaryClip(mClipData);
                    Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_rider_phone:
                if (SingleClick.isSingle()) {
                    if (!StringUtil.isEmpty((String) llRiderPhone.getTag())) {
                        callPhone((String) llRiderPhone.getTag());
                    }
                }
                break;
            case R.id.rl_kf_phone: //联系客服
                callPhone("4000000000");
                break;
            case R.id.tv_evaluate: //订单评价
                // The evaluation screen receives the order number under the key "id".
                startActivity(new Intent(getActivity(), CommentActivity.class)
                        .putExtra("id", String.valueOf(mOrderDetail.getOrderNo())));
                break;
            case R.id.tv_one_more_order: //再来一单
                startActivity(TakeAwayHomeActivity.class);
                break;
        }
    }

    /**
     * 重新支付订单
     */
    private void rePay() {
        // Reads the logged-in user from the "u" preference and opens the payment screen for the
        // full order amount. It differs from twoPay only in pay type 1 instead of 2 and in the
        // amount used.
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        UpWechatPayMentPosthouseData payData = new UpWechatPayMentPosthouseData();
        payData.setUserid(userInfo.getId() + "");
        payData.setOrderno(mOrderDetail.getOrderNo());
        payData.setPayType(1);
        payData.setPaySrc(0);
        payData.setTotalmoney(mOrderDetail.getOrderAmount());
        startActivity(new Intent(getActivity(), NewPayActivity.class)
                .putExtra("type", 1)
                .putExtra("data", payData)
                .putExtra("amount", mOrderDetail.getOrderAmount()));
    }

    /**
     * 查看商品凭证
     */
    private void showPhotoWindow() {
        // The popup always opens. Its image list is replaced only when the voucher field is
        // non-empty, so otherwise it shows whatever list it held before, or none on first use.
        if (mPicturePopuwindow == null) {
            mPicturePopuwindow = new PicturePopuwindow();
        }
        //获取图片数据
        if (!StringUtil.isEmpty(mOrderDetail.getServiceVoucherImageUrl())) {
            String[] urls = mOrderDetail.getServiceVoucherImageUrl().split(",");
            // Arrays.asList gives a fixed-size list backed by the split array.
            List<String> list = Arrays.asList(urls);
            if (urls.length > 0) {
                mPicturePopuwindow.setDialogData(list);
            } else {
                ToastUtil.showShort("暂无凭证图片！");
            }
        }
        mPicturePopuwindow.showNow(getFragmentManager(), "tag");
    }

    /**
     * 加密接口
     */
    private void aesEncryption(int type) {
        // Builds a JSON body for the given request type and posts it to the encryption endpoint.
        // On code 200 the response's "data" string becomes the body for the next call. Type 1
        // leads to userCancelOrder and type 3 to userConfirmService; any other type posts an empty
        // object, and its success does nothing. mConfirmType is read when the request is built, so
        // the dialog listeners set it before calling.
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        JSONObject data = new JSONObject();
        try {
            switch (type) {
                case 1: //取消订单
                    data.put("cancelSrc", 0);
                    data.put("orderNo", mOrderDetail.getOrderNo());
                    data.put("userId", userInfo.getId());
                    break;
                case 3: //用户确认服务
                    data.put("confirmType", mConfirmType);
                    data.put("orderNo", mOrderDetail.getOrderNo());
                    data.put("userId", userInfo.getId());
                    break;
            }
        } catch (JSONException e) {
            ToastUtil.showShort("解析错误，请稍后重试！");
        }

        OkGo.<com.alibaba.fastjson.JSONObject>post(UrlUtil.aesEncryption())
                .tag(this)
                .upJson(data)
                .execute(new JsonObjectCallback(mContext) {
                    @Override
                    public void onSuccess(Response<com.alibaba.fastjson.JSONObject> response) {
                        com.alibaba.fastjson.JSONObject body = response.body();
                        try {
                            // Success needs code 200; any other code shows the server's message in
                            // a TipDialog, and a missing or null data string only shows a toast.
                            if (body.containsKey("code") && body.getInteger("code") == 200) {
                                if (body.containsKey("data") && body.getString("data") != null) {
                                    String data = body.getString("data");
                                    switch (type) {
                                        case 1://取消订单
                                            userCancelOrder(data);
                                            break;
                                        case 3: //用户确认服务
                                            userConfirmService(data);
                                            break;
                                    }
                                } else {
                                    ToastUtil.showShort("解析错误,请稍后重试！");
                                }
                            } else {
                                new TipDialog(getActivity(), body.getString("message")).show();
                            }
                        } catch (Exception e) {
                            ToastUtil.showShort("网络繁忙，请稍后重试！");
                        }
                    }

                    @Override
                    public void onError(Response<com.alibaba.fastjson.JSONObject> response) {
                        // Shows the HTTP status code followed by its message, then leaves the rest
                        // to the base callback.
                        ToastUtil.showShort(response.code() + response.message());
                        super.onError(response);
                    }
                });
    }

    /**
     * 取消订单
     */
    private void userCancelOrder(String data) {
        // Posts the string returned by the encryption step unchanged as the JSON body. Success
        // only posts event 1452373; this fragment does not redraw itself.
        OkGo.<com.alibaba.fastjson.JSONObject>post(UrlUtil.userCancelOrder())
                .tag(this)
                .upJson(data)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<com.alibaba.fastjson.JSONObject> response) {
                        com.alibaba.fastjson.JSONObject body = response.body();
                        try {
                            if (body.containsKey("code") && body.getInteger("code") == 200) {
                                EventBusUtil.post(new MessageEvent(1452373));
                            } else {
                                new TipDialog(getActivity(), body.getString("message")).show();
                            }
                        } catch (Exception e) {
                            ToastUtil.showShort("网络繁忙，请稍后重试！");
                        }
                    }

                    @Override
                    public void onError(Response<com.alibaba.fastjson.JSONObject> response) {
                        ToastUtil.showShort(response.code() + response.message());
                        super.onError(response);
                    }
                });
    }

    /**
     * 用户确认服务
     */
    private void userConfirmService(String data) {
        // Posts the encrypted payload, then branches on isTowPayment and mConfirmType. A
        // two-payment confirm hides the dialog's error button, marks the amount confirmed and
        // opens payment; a two-payment feedback only closes that dialog. Without two-payment, a
        // confirm posts event 1452373, a feedback shows a toast, and both close the voucher
        // dialog.
        OkGo.<com.alibaba.fastjson.JSONObject>post(UrlUtil.userConfirmService())
                .tag(this)
                .upJson(data)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<com.alibaba.fastjson.JSONObject> response) {
                        com.alibaba.fastjson.JSONObject body = response.body();
                        try {
                            if (body.containsKey("code") && body.getInteger("code") == 200) {
                                if (mOrderDetail.getIsTowPayment() == 1) {
                                    if (mConfirmType == 1) {
                                        if (mTwoPayDialog != null) {
                                            mTwoPayDialog.goneErrerButton();
                                        }
                                        // Marking the amount confirmed on the local order makes
                                        // later taps in the second-payment dialog skip the
                                        // confirmation request and go straight to twoPay.
                                        mOrderDetail.setIsConfirmTowPaymentAmount(1);
                                        twoPay();
                                    } else {
                                        ToastUtil.showShort("已反馈给骑手！");
                                        dismissRunTwoPayDialog();
                                    }
                                } else {
                                    if (mConfirmType == 1) {
                                        EventBusUtil.post(new MessageEvent(1452373));
                                    } else {
                                        ToastUtil.showShort("已反馈给骑手！");
                                    }
                                    dismissRunConfirmInfoDialog();
                                }
                            } else {
                                new TipDialog(getActivity(), body.getString("message")).show();
                            }
                        } catch (Exception e) {
                            ToastUtil.showShort("网络繁忙，请稍后重试！");
                        }
                    }

                    @Override
                    public void onError(Response<com.alibaba.fastjson.JSONObject> response) {
                        ToastUtil.showShort(response.code() + response.message());
                        super.onError(response);
                    }
                });
    }

    /**
     * 获取骑手订单进度
     */
    private void queryTakeoutOrderProgressByOrderId() {
        // Fetches the rider progress list for this order number. An empty list shows a toast, a
        // response with no data stays silent, and parse errors show a toast.
        String orderNo = mOrderDetail.getOrderNo();
        OkGo.<com.alibaba.fastjson.JSONObject>get(UrlUtil.queryTakeoutOrderProgressByOrderId())
                .tag(this)
                .params("orderNo", orderNo)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<com.alibaba.fastjson.JSONObject> response) {
                        try {
                            com.alibaba.fastjson.JSONObject body = response.body();
                            if (body.containsKey("code") && body.getInteger("code") == 200) {
                                if (body.containsKey("data") && body.getString("data") != null) {
                                    List<OrderProgressBean> orderProgressBeans = JSON.parseArray(body.getString("data"), OrderProgressBean.class);
                                    if (orderProgressBeans != null && orderProgressBeans.size() > 0) {
                                        showRunOrderProgressDialog(orderProgressBeans);
                                    } else {
                                        ToastUtil.showShort("暂无订单进度!");
                                    }
                                }
                            } else {
                                new TipDialog(getActivity(), body.getString("message")).show();
                            }
                        } catch (Exception e) {
                            ToastUtil.showShort("数据解析异常");
                        }
                    }
                });
    }

    /**
     * 大单 二次支付
     */
    private void showRunTwoPayDialog(OrderDetail orderDetail) {
        // The listener is replaced on each show. Type 0 means feedback and other types mean
        // confirm, but only while the amount is unconfirmed. For example, the first tap of type 1
        // sends a confirm request that ends in twoPay; after that, type 1 calls twoPay directly
        // and other types do nothing.
        if (mTwoPayDialog == null) {
            mTwoPayDialog = new RunTwoPayDialog(mContext, orderDetail);
        }
        mTwoPayDialog.setOnPayClickListener(new RunTwoPayDialog.OnPayClickListener() {
            @Override
            public void onPayClick(int type) {
                if (type != 3 && type != 4 && mOrderDetail.getIsConfirmTowPaymentAmount() == 0) {
                    if (type == 0) {
                        mConfirmType = 0;
                    } else {
                        mConfirmType = 1;
                    }
                    aesEncryption(3);
                } else {
                    if (type == 1) {
                        twoPay();
                    }
                }

                // Types 3 and 4 open the voucher photos. They are kept out of the confirmation
                // branch, so they never send a confirm-service request.
                if (type == 3 || type == 4) {
                    showPhotoWindow();
                }
            }
        });
        // The goods-fee hints are set again before every show.
        mTwoPayDialog.setPriceHint("商品费：");
        mTwoPayDialog.setPriceHint2("商品费由骑手填写，请核对后支付");
        mTwoPayDialog.show();
    }

    /**
     * 关闭二次支付
     */
    private void dismissRunTwoPayDialog() {
        if (null != mTwoPayDialog && mTwoPayDialog.isShowing()) {
            mTwoPayDialog.dismiss();
        }
    }

    /**
     * 大单 服务凭证
     */
    private void showConfirmInfoDialog(OrderDetail orderDetail) {
        // Photo types 3 and 4 open the voucher window. Other types send a confirm or feedback
        // request only while the amount is unconfirmed; once it is confirmed, those taps do
        // nothing.
        if (mRunConfirmInfoDialog == null) {
            mRunConfirmInfoDialog = new RunConfirmInfoDialog(mContext, orderDetail);
        }
        mRunConfirmInfoDialog.setOnPayClickListener(new RunConfirmInfoDialog.OnPayClickListener() {
            @Override
            public void onPayClick(int type) {
                if (type == 3 || type == 4) {
                    showPhotoWindow();
                } else {
                    if (mOrderDetail.getIsConfirmTowPaymentAmount() == 0) {
                        if (type == 0) {
                            mConfirmType = 0;
                        } else {
                            mConfirmType = 1;
                        }
                        aesEncryption(3);
                    }
                }
            }
        });
        mRunConfirmInfoDialog.show();
    }


    /**
     * 关闭服务凭证
     */
    private void dismissRunConfirmInfoDialog() {
        if (null != mRunConfirmInfoDialog && mRunConfirmInfoDialog.isShowing()) {
            mRunConfirmInfoDialog.dismiss();
        }
    }

    /**
     * 显示订单进度
     */
    private void showRunOrderProgressDialog(List<OrderProgressBean> orderProgressBeans) {
        // A new progress dialog is built for each request and is not kept in a field.
        RunOrderProgressDialog runOrderProgressDialog = new RunOrderProgressDialog(mContext, orderProgressBeans);
        runOrderProgressDialog.show();
    }

    /**
     * 跳转支付商品费
     */
    private void twoPay() {
        // Opens the payment screen for the second-payment amount with pay type 2. It is reached
        // only from userConfirmService or from the second-payment dialog once the amount is
        // confirmed.
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        UpWechatPayMentPosthouseData payData = new UpWechatPayMentPosthouseData();
        payData.setUserid(userInfo.getId() + "");
        payData.setOrderno(mOrderDetail.getOrderNo());
        payData.setPayType(2);
        payData.setPaySrc(0);
        payData.setTotalmoney(mOrderDetail.getTowPaymentAmount());

        // Started through mContext rather than the fragment's own startActivity.
        mContext.startActivity(new Intent(mContext, NewPayActivity.class)
                .putExtra("type", 1)
                .putExtra("data", payData)
                .putExtra("amount", mOrderDetail.getTowPaymentAmount()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // 在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        riderMap.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // 在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        riderMap.onPause();
    }

    @Override
    public void onDestroy() {
        // 在activity执行onDestroy时执行mMapView.onDestroy ()，实现地图生命周期管理
        riderMap.onDestroy();
        super.onDestroy();
    }

    /**
     * 拨打电话
     *
     * @param phone
     */
    private void callPhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in and places no call. Any
        // exception, such as no app handling the intent, is swallowed without feedback.
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
        }
    }
}
