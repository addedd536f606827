/*
 * Shows one errand order that the rider does on the user's behalf. initData takes an OrderDetail
 * from the arguments; setData shows or hides sections by the numeric order status, then
 * setCommonInfo fills the address, map marker, prices, times and remarks. Taps go through
 * onViewClicked to dialing, the clipboard, payment screens, the progress query and the dialogs.
 * Cancelling and confirming each take two requests: aesEncryption posts the plain fields, and on
 * code 200 its returned data string becomes the body of the cancel or confirm request.
 * mOrderDetail and mConfirmType carry state between these steps, and results go out as
 * MessageEvent codes.
 */
package com.telrovex.app.takeaway.takeawayfragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.hyphenate.helpdesk.easeui.recorder.MediaManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseFragment;
import com.telrovex.app.common.MyApplication;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.other.BindEventBus;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayactivity.CommentActivity;
import com.telrovex.app.takeaway.takeawayactivity.ImageAndVideoViewActivity;
import com.telrovex.app.takeaway.takeawayactivity.NewPayActivity;
import com.telrovex.app.takeaway.takeawayactivity.RevokeOrderActivity;
import com.telrovex.app.takeaway.takeawayactivity.TakeAwayHomeActivity;
import com.telrovex.app.takeaway.takeawaymodel.AddressJson;
import com.telrovex.app.takeaway.takeawaymodel.ImageVideoBean;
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

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields below are bound by id to views in takeaway_fragment_order_help_do; onEventBusCome is the
 * subscriber that handles MessageEvent codes.
 */
@BindEventBus
public class OrderDetailHelpToDoFragment extends BaseFragment {

    @BindView(R.id.rider_map)
    MapView riderMap;
    @BindView(R.id.map_container)
    MapContainer mapContainer;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.civ_rider_phone)
    CircleImageView civRiderPhone;
    @BindView(R.id.ll_rider_phone)
    LinearLayout llRiderPhone;
    @BindView(R.id.tv_rider_name)
    TextView tvRiderName;
    @BindView(R.id.tv_satisfaction)
    TextView tvSatisfaction;
    @BindView(R.id.ll_rider_info)
    LinearLayout llRiderInfo;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_take_address)
    TextView tvTakeAddress;
    @BindView(R.id.tv_take_name_phone)
    TextView tvTakeNamePhone;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_sure_code)
    TextView tvSureCode;
    @BindView(R.id.ll_take_goods_address)
    LinearLayout llTakeGoodsAddress;
    @BindView(R.id.tv_run_fee)
    TextView tvRunFee;
    @BindView(R.id.tv_run_two_price)
    TextView tvRunTwoPrice;
    @BindView(R.id.ll_run_fee)
    LinearLayout llRunFee;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.ll_total_price)
    LinearLayout llTotalPrice;
    @BindView(R.id.tv_service_time)
    TextView tvServiceTime;
    @BindView(R.id.ll_create_time)
    LinearLayout llCreateTime;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.ll_renark)
    LinearLayout llRenark;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_down_count)
    TextView tvDownCount;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.ll_re_pay)
    LinearLayout llRePay;
    @BindView(R.id.tv_pay_service_fee)
    TextView tvPayServiceFee;
    @BindView(R.id.rl_phone_code)
    RelativeLayout rlPhoneCode;
    @BindView(R.id.ll_more_order_evaluate)
    LinearLayout llMoreOrderEvaluate;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.view_line_1)
    View viewLine1;
    /**
     * Holds the voice-remark icon; playVoice swaps its background between a static icon and an
     * animation.
     */
    @BindView(R.id.iv_remark_record)
    ImageView animView;
    @BindView(R.id.rl_remark_record)
    RelativeLayout rlRemarkRecord;
    @BindView(R.id.tv_remark_record)
    TextView tvRemarkRecord;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.iv_photo_remark)
    ImageView ivPhotoRemark;
    @BindView(R.id.tv_look_photo)
    TextView tvLookPhoto;
    @BindView(R.id.tv_get_hint)
    TextView tv_get_hint;
    @BindView(R.id.rl_run_two_price)
    RelativeLayout rlRunTwoPrice;
    @BindView(R.id.rl_kf_phone)
    RelativeLayout rlKfPhone;


    /**
     * Built in initData around riderMap and the argument bundle; setCommonInfo clears it and
     * places the service-location marker.
     */
    private MapUtils mMapUtils;
    /**
     * The order being shown, assigned at the start of setData and read by every click handler and
     * request callback; it stays null when the arguments carry no "data" entry.
     */
    private OrderDetail mOrderDetail;
    /**
     * Formats millisecond timestamps such as the create time and the designated service time as
     * yyyy-MM-dd HH:mm:ss in the default time zone.
     */
    private SimpleDateFormat mSimpleDateFormat;
    /**
     * Created only by starCountDownTime and cancelled in onDestroy, so no tick writes to
     * tvDownCount after the fragment is gone.
     */
    private CountDownTimer mTimer;
    /**
     * Created on first use and reused afterwards, so it keeps the OrderDetail it was built with;
     * its listener is replaced on every show.
     */
    private RunTwoPayDialog mTwoPayDialog;
    /**
     * Same reuse rule as mTwoPayDialog: built once and given a new listener on each
     * showConfirmInfoDialog call.
     */
    private RunConfirmInfoDialog mRunConfirmInfoDialog;
    /**
     * One popup instance, given the current voucher URL list each time showPhotoWindow runs.
     */
    private PicturePopuwindow mPicturePopuwindow;
    /**
     * Set by a dialog listener just before aesEncryption(3). It is sent as confirmType, and
     * userConfirmService reads it again to choose between paying and the feedback toast.
     */
    private int mConfirmType = 1; //默认同意 1同意 0不同意

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        // Passing false leaves attaching the view to the container to the fragment machinery.
        return inflater.inflate(R.layout.takeaway_fragment_order_help_do, container, false);
    }

    /**
     * The map helper and date formatter must exist before setData, because setCommonInfo uses
     * both.
     */
    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        mMapUtils = new MapUtils(riderMap, bundle);
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // When the argument is missing the views keep their layout defaults and mOrderDetail stays
        // null.
        if (bundle != null && bundle.getSerializable("data") != null) {
            OrderDetail orderDetail = (OrderDetail) bundle.getSerializable("data");
            setData(orderDetail);
        } else {
            ToastUtil.showShort("获取订单详情失败!");
        }
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Resets every optional section to a baseline first. Without this, rows shown for one status
     * would stay visible if setData ran again for another status.
     */
    private void setData(OrderDetail orderDetail) {
        mOrderDetail = orderDetail;
        // Hiding the map also pulls llAll up to a small top margin; each status that wants the map
        // calls visMap below.
        goneMap();
        viewLine1.setVisibility(View.VISIBLE);
        tvDownCount.setVisibility(View.GONE);
        llRePay.setVisibility(View.GONE);
        llRiderInfo.setVisibility(View.GONE);
        tvPayServiceFee.setVisibility(View.GONE);
        rlPhoneCode.setVisibility(View.GONE);
        llMoreOrderEvaluate.setVisibility(View.GONE);
        llPhoto.setVisibility(View.GONE);
        // A status string that is not a number throws NumberFormatException here. A number outside
        // 0 to 7 hits the default branch and keeps only the baseline visibility.
        int orderStatus = Integer.valueOf(mOrderDetail.getOrderStatus());
        switch (orderStatus) {
            case 0: //待支付 0
                // Unpaid: the map, the notice line and the pay/cancel row are shown, and tvCancel
                // keeps whatever text the layout gives it.
                visMap();
                tvDownCount.setVisibility(View.VISIBLE);
                llRePay.setVisibility(View.VISIBLE);
                tvStatus.setText("订单待支付>>");
                tvDownCount.setText("取消支付");
                break;
            case 1: //已支付,等待骑手接单 1
                // Paid and waiting: llPay is hidden, leaving only the cancel button, whose text
                // "撤销订单" later makes onViewClicked open RevokeOrderActivity instead of the cancel
                // dialog.
                visMap();
                tvDownCount.setVisibility(View.VISIBLE);
                llRePay.setVisibility(View.VISIBLE);
                llPay.setVisibility(View.GONE);
                tvStatus.setText("等待骑手接单>>");
                tvCancel.setText("撤销订单");
                tvDownCount.setText("正在等待骑手接单，请耐心等待...");
                break;
            case 2: //骑手接单准备 2
                // setRiderInfo parses the rider JSON and stores the mobile number in
                // llRiderPhone's tag for the call button.
                visMap();
                llRiderInfo.setVisibility(View.VISIBLE);
                tvStatus.setText("骑手已接单，等待骑手开始服务>>");
                setRiderInfo();
                break;
            case 3: //服务 3
                // In service: the confirmation code, the voucher thumbnail and the pay-or-confirm
                // button are shown, and a dialog opens by itself each time setData runs for this
                // status.
                visMap();
                setSureCode();
                setRiderInfo();
                tvPayServiceFee.setVisibility(View.VISIBLE);
                llRiderInfo.setVisibility(View.VISIBLE);
                rlPhoneCode.setVisibility(View.VISIBLE);
                tv_get_hint.setText("已拍照开始");
                // The tvPayServiceFee text set in each branch also decides the click action:
                // onViewClicked compares it with "请确认服务凭证" to choose between the confirm dialog
                // and the payment dialog.
                if (orderDetail.getIsTowPayment() == 1) {  //开启了支付代办服务费
                    tvStatus.setText("骑手已开始服务，等待用户支付>>");
                    tvPayServiceFee.setText("支付代办服务费 ￥" + mOrderDetail.getTowPaymentAmount());
                    showRunTwoPayDialog(mOrderDetail);
                } else {
                    tvStatus.setText("骑手已开始服务，等待用户确认>>");
                    tvPayServiceFee.setText("请确认服务凭证");
                    showConfirmInfoDialog(mOrderDetail);
                }
                break;
            case 4: //取件 4
                // Same rider and code rows as status 3, but no service-fee button and no dialog.
                visMap();
                setRiderInfo();
                setSureCode();
                llRiderInfo.setVisibility(View.VISIBLE);
                rlPhoneCode.setVisibility(View.VISIBLE);
                tv_get_hint.setText("已拍照取件");
                tvStatus.setText("骑手正在进行服务>>");

                break;
            case 5: //完成 5
                // Completed: the map stays hidden from goneMap. The evaluate button shows only
                // while getIsEvaluate is 0; for example, a value of 1 hides it.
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

            case 6: //退款 已取消 6
                // Cancelled with a refund: the notice line shows the full order amount as the
                // refund, and evaluation is hidden.
                llMoreOrderEvaluate.setVisibility(View.VISIBLE);
                tvDownCount.setVisibility(View.VISIBLE);
                tvEvaluate.setVisibility(View.GONE);
                viewLine1.setVisibility(View.GONE);
                tvStatus.setText("订单已取消>>");
                tvDownCount.setText("订单存在退款，退款金额 ￥" + mOrderDetail.getOrderAmount() + ">>");
                break;

            case 7: //  订单超时 7
                // Timed out: same layout as status 6, with a fixed notice text instead of an
                // amount.
                llMoreOrderEvaluate.setVisibility(View.VISIBLE);
                tvDownCount.setVisibility(View.VISIBLE);
                tvEvaluate.setVisibility(View.GONE);
                viewLine1.setVisibility(View.GONE);
                tvStatus.setText("订单已取消>>");
                tvDownCount.setText("订单超时未支付，已自动取消");
                break;
            default:
                break;
        }
        // Runs for every status, including the default branch, so the common rows are always
        // filled.
        setCommonInfo(mOrderDetail);
    }

    /**
     * Counts down for a time span measured from the order's create time and writes an mm:ss hint
     * on each tick. When the count ends it posts event code 1452373.
     */
    private void starCountDownTime() {
        Calendar mCalendar = Calendar.getInstance();
        // Both values are epoch milliseconds, so deTime is also in milliseconds.
        long deTime = mCalendar.getTimeInMillis() - mOrderDetail.getCreateTime();
        mOrderDetail.getCreateTime();
        // Ticks once every 1000 ms; the tick values count down from deTime.
        mTimer = new CountDownTimer(deTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                String minute;
                // Minutes are zero-padded to two digits. For example, 125000 ms gives 125 s, 2
                // minutes, "02", and 05 seconds, so "02:05". 600000 ms gives "10", and anything
                // over 99 minutes keeps all its digits.
                if (millisUntilFinished / 1000 / 60 > 9) {
                    minute = "" + millisUntilFinished / 1000 / 60;
                } else if (millisUntilFinished / 1000 / 60 > 0) {
                    minute = "0" + millisUntilFinished / 1000 / 60;
                } else {
                    minute = "00";
                }

                String second;
                // Seconds are always padded to two digits, because the remainder after % 60 is
                // between 0 and 59.
                if (millisUntilFinished / 1000 % 60 > 9) {
                    second = "" + millisUntilFinished / 1000 % 60;
                } else {
                    second = "0" + millisUntilFinished / 1000 % 60;
                }
                tvDownCount.setText(String.format("请在%1$s:%2$s内支付，超时订单将自动取消", minute, second));
            }

            @Override
            public void onFinish() {
                // Handled elsewhere through the event bus, like the other posts of this code in
                // this class.
                EventBusUtil.post(new MessageEvent(1452373));
            }
        };
        mTimer.start();
    }

    /**
     * 确认码
     */
    private void setSureCode() {
        // INVISIBLE rather than GONE keeps the code's space in the row, so the photo beside it
        // does not shift.
        if (mOrderDetail.getIsOpenConfirmation() == 1) {
            tvSureCode.setVisibility(View.VISIBLE);
        } else {
            tvSureCode.setVisibility(View.INVISIBLE);
        }
        // Only the first entry of the comma-separated voucher list becomes the thumbnail. For
        // example, "a.jpg,b.jpg" shows a.jpg, and a leading empty entry loads nothing;
        // showPhotoWindow gets the full list.
        if (!StringUtil.isEmpty(mOrderDetail.getServiceVoucherImageUrl())) {
            String[] urls = mOrderDetail.getServiceVoucherImageUrl().split(",");
            if (urls.length > 0) {
                if (!StringUtil.isEmpty(urls[0])) {
                    Glide.with(mContext).load(UrlUtil.getUserImageUrl(urls[0]))
                            .apply(mOptions)
                            .into(ivPhoto);
                }
            }
        }
        // The code is always written into the view, even when confirmation is off and the view is
        // invisible.
        tvSureCode.setText(Html.fromHtml(String.format("确认码：<font color='#AF31AF'>%1$s</font>", mOrderDetail.getConfirmationCode())));
    }

    /**
     * 设置骑手信息
     */
    private void setRiderInfo() {
        // Defaults used when the rider JSON is missing or cannot be read.
        String name = "";
        String score = "";
        String headUrl = "";
        String mobile = "";
        // Any exception from parsing or from reading a null result is swallowed. Fields assigned
        // before the failure keep their values; the rest stay empty, giving a bare "满意度" label and
        // an empty phone tag.
        try {
            RiderInfo riderInfo = JSON.parseObject(mOrderDetail.getRiderInfo(), RiderInfo.class);
            name = riderInfo.getName();
            score = riderInfo.getScore();
            headUrl = riderInfo.getHeadUrl();
            mobile = riderInfo.getMobile();
        } catch (Exception e) {

        }

        tvRiderName.setText(name);
        tvSatisfaction.setText("满意度" + score);
        // The logo is loaded first as a fallback and is replaced only when a head URL exists.
        Glide.with(mContext).load(R.drawable.logo).into(civRiderPhone);
        if (!StringUtil.isEmpty(headUrl)) {
            Glide.with(mContext).load(UrlUtil.getUserImageUrl(headUrl)).into(civRiderPhone);
        }
        // onViewClicked reads this tag and dials only when it is non-empty.
        llRiderPhone.setTag(mobile);
    }

    /**
     * 设置其他信息
     */
    private void setCommonInfo(OrderDetail orderDetail) {
        // Goods info is shown in the accent colour, followed by the plain text remark in one HTML
        // string.
        tvRemark.setText(Html.fromHtml(String.format("<font color='#AF31AF'>%1$s</font>%2$s", orderDetail.getGoodsInfo(), orderDetail.getTextRemark())));
        if (!TextUtils.isEmpty(orderDetail.getTakeAddressJson())) {
            try {
                // The address JSON supplies only the text rows. The marker position comes from the
                // order's own take latitude and longitude.
                AddressJson takeAddressJson = JSON.parseObject(orderDetail.getTakeAddressJson(), AddressJson.class);
                if (takeAddressJson != null) {
                    tvTakeAddress.setText(takeAddressJson.getAddress());
                    tvTakeNamePhone.setText(takeAddressJson.getUserName() + " " + takeAddressJson.getMobile());
                    ArrayList<MarkerOptions> markers = new ArrayList<>();
                    LatLng latLng = new LatLng(mOrderDetail.getTakeLat(), mOrderDetail.getTakeLng());
                    //longitude经度     latitude纬度
                    //实例化布局
                    View view = View.inflate(mContext, R.layout.item_market_expre, null);
                    TextView distance_tv = view.findViewById(R.id.distance_text);
                    ImageView distance_img = view.findViewById(R.id.showImage);

                    distance_img.setImageResource(R.drawable.errand_icon_location);
                    distance_tv.setText("服务位置");

                    MarkerOptions markerOptions = new MarkerOptions().position(latLng).draggable(true).
                            icon(BitmapDescriptorFactory.fromView(view));

                    markers.add(markerOptions);
                    // The map is cleared first, so calling setData again does not stack markers.
                    mMapUtils.clear();
                    mMapUtils.setPoint(markers, 250);
                }
            } catch (Exception e) {
                // A parse failure blanks both address rows but skips the marker, leaving the map
                // empty after goneMap or visMap.
                tvTakeAddress.setText("");
                tvTakeNamePhone.setText("");
            }
        }

        tvRunFee.setText("￥" + orderDetail.getBasicsAmount());
        // The second-payment row appears only for a positive amount. For example, 0 hides it,
        // while 5 shows "￥5".
        if (mOrderDetail.getTowPaymentAmount() > 0) {//有支付代办服务费
            rlRunTwoPrice.setVisibility(View.VISIBLE);
            tvRunTwoPrice.setText("￥" + orderDetail.getTowPaymentAmount());
        } else {
            rlRunTwoPrice.setVisibility(View.GONE);
        }
        tvTotalPrice.setText("￥" + orderDetail.getOrderAmount());
        // An immediate-service flag of "0" shows "立即服务"; any other value formats the designated
        // service time instead.
        tvServiceTime.setText(orderDetail.getImmediateService().equals("0") ? "立即服务" : (mSimpleDateFormat.format(new Date(orderDetail.getDesignatedServiceTime()))));
        tvOrderNumber.setText(orderDetail.getOrderNo());
        tvCreateTime.setText(mSimpleDateFormat.format(new Date(orderDetail.getCreateTime())));
        tvCopy.setVisibility(View.VISIBLE);
        // The copy button reads the order number back from this tag.
        tvCopy.setTag(orderDetail.getOrderNo());
        tvPayPrice.setText("￥" + orderDetail.getOrderAmount());
        // The voice remark is stored as "path|seconds", and the part after the bar is shown with a
        // trailing quote. For example, "v.amr|12" shows 12". Without a bar the index throws, the
        // exception is swallowed, and the row is visible with its old text.
        if (StringUtil.isEmpty(mOrderDetail.getVoiceRemarkUrl())) {
            rlRemarkRecord.setVisibility(View.GONE);
        } else {
            try {
                rlRemarkRecord.setVisibility(View.VISIBLE);
                tvRemarkRecord.setText(mOrderDetail.getVoiceRemarkUrl().split("[|]")[1] + "\"");
            } catch (Exception e) {
            }
        }
        if (StringUtil.isEmpty(mOrderDetail.getImageRemarkUrl())) {
            llPhoto.setVisibility(View.GONE);
        } else {
            try {
                llPhoto.setVisibility(View.VISIBLE);
                // Underlines the "look" label so it reads as a link.
                tvLookPhoto.getPaint().setAntiAlias(true);
                tvLookPhoto.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                Glide.with(mContext).load(UrlUtil.getUserImageUrl(mOrderDetail.getImageRemarkUrl()))
                        .apply(mOptions)
                        .into(ivPhotoRemark);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Runs on the main thread, so the dialog can be dismissed here directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent event) {
        // Code 1452371 closes the second-payment dialog, and code 1464663 is re-posted as 1452373.
        if (event.getCode() == 1452371) {
            dismissRunTwoPayDialog();
        } else if (event.getCode() == 1464663) {
            EventBusUtil.post(new MessageEvent(1452373));
        }
    }

    /**
     * Shows the voucher photos in the shared popup.
     */
    private void showPhotoWindow() {
        if (mPicturePopuwindow == null) {
            mPicturePopuwindow = new PicturePopuwindow();
        }
        if (!StringUtil.isEmpty(mOrderDetail.getServiceVoucherImageUrl())) {
            // A value made only of commas, such as ",", splits into an empty array and takes the
            // toast branch; otherwise the popup gets every entry.
            String[] urls = mOrderDetail.getServiceVoucherImageUrl().split(",");
            List list = Arrays.asList(urls);
            if (urls.length > 0) {
                mPicturePopuwindow.setDialogData(list);
            } else {
                ToastUtil.showShort("暂无凭证图片！");
            }
        }
        // The popup is shown even when there is no voucher URL, using whatever list it was given
        // before.
        mPicturePopuwindow.showNow(getFragmentManager(), "tag");
    }


    /**
     * Hides the map and drops llAll's top margin to dp_10; visMap raises it to dp_200 to make room
     * for the map above. Both edit the existing params object in place and need getActivity() to
     * be non-null, meaning the fragment is attached.
     */
    private void goneMap() {
        mapContainer.setVisibility(View.GONE);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) llAll.getLayoutParams();
        layoutParams.setMargins(0, (int) getActivity().getResources().getDimension(R.dimen.dp_10), 0, 0);
    }

    private void visMap() {
        mapContainer.setVisibility(View.VISIBLE);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) llAll.getLayoutParams();
        layoutParams.setMargins(0, (int) getActivity().getResources().getDimension(R.dimen.dp_200), 0, 0);
    }

    /**
     * One handler for all clickable views. Only some cases use SingleClick.isSingle to ignore
     * rapid repeat taps.
     */
    @OnClick({R.id.ll_rider_phone, R.id.tv_status,
            R.id.tv_copy, R.id.tv_cancel, R.id.ll_pay, R.id.tv_evaluate,
            R.id.tv_one_more_order, R.id.tv_pay_service_fee, R.id.rl_remark_record, R.id.ll_photo,R.id.iv_photo,R.id.rl_kf_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_photo:
                // Guarded against double taps, so two popups are not shown at once.
                if (SingleClick.isSingle()) {
                    showPhotoWindow();
                }
                break;
            case R.id.ll_pay:
                // Not guarded by SingleClick, so each tap opens a new payment screen.
                rePay();
                break;
            case R.id.ll_photo:
                // Opens the full-screen viewer at the first image of the image-remark list.
                lookBigPhoto(mOrderDetail.getImageRemarkUrl(), 0);
                break;
            case R.id.ll_rider_phone:
                // The tag is filled by setRiderInfo, so only statuses that call it have a number
                // to dial.
                if (SingleClick.isSingle() && !StringUtil.isEmpty((String) llRiderPhone.getTag())) {
                    callPhone((String) llRiderPhone.getTag());
                }
                break;
            case R.id.rl_kf_phone:
                // Dials the fixed customer-service number.
                callPhone("4000000000");
                break;
            case R.id.rl_remark_record:
                if (SingleClick.isSingle()) {
                    try {
                        // The part before the bar in the voice remark is the audio path. A null
                        // remark or a failed lookup throws and shows the failure toast.
                        playVoice(UrlUtil.getUserImageUrl(mOrderDetail.getVoiceRemarkUrl().split("[|]")[0]));
                    } catch (Exception e) {
                        ToastUtil.showShort("语音获取失败！");
                    }
                }
                break;
            case R.id.tv_cancel:
                // The action depends on the button text. "撤销订单", set for status 1, opens the
                // revoke screen; "取消订单" asks for confirmation first; any other text does nothing.
                if (tvCancel.getText().toString().equals("撤销订单")) {
                    startActivity(new Intent(getActivity(), RevokeOrderActivity.class).putExtra("data", mOrderDetail));
                } else if (tvCancel.getText().toString().equals("取消订单")) {
                    // A new dialog is made for each tap. The right button starts the two-step
                    // cancel, and the left one only closes it.
                    WarningDialog mWarningDialog = new WarningDialog(mContext, 60);
                    mWarningDialog.show();
                    mWarningDialog.setOnLeftOrRightClickListener(new WarningDialog.OnLeftOrRightClickListener() {
                        @Override
                        public void onLeftClick() {
                            mWarningDialog.dismiss();
                        }

                        @Override
                        public void onRightClick() {
                            mWarningDialog.dismiss();
                            // Starts the two-step cancel: aesEncryption(1), then userCancelOrder
                            // with the returned data.
                            aesEncryption(1);
                        }
                    });
                }
                break;
            case R.id.tv_copy:
                // The order number comes from the tag set in setCommonInfo, not from the visible
                // text.
                String rderNo = (String) tvCopy.getTag();
                if (!StringUtil.isEmpty(rderNo)) {
                    // Puts the order number on the system clipboard as plain text and confirms
                    // with a toast.
                    ClipboardManager cm = (ClipboardManager) mContext.getSystemService(mContext.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    ClipData mClipData = ClipData.newPlainText("Label", rderNo);
                    cm.setPrimaryClip(mClipData);
                    Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_evaluate:
                // The comment screen gets the order number under the "id" key.
                startActivity(new Intent(getActivity(), CommentActivity.class).putExtra("id", String.valueOf(mOrderDetail.getOrderNo())));
                break;
            case R.id.tv_one_more_order:
                startActivity(TakeAwayHomeActivity.class);
                break;
            case R.id.tv_pay_service_fee:
                if (SingleClick.isSingle()) {
                    // Matches the text set for status 3 without second payment; any other text
                    // opens the payment dialog.
                    if (tvPayServiceFee.getText().toString().equals("请确认服务凭证")) {
                        showConfirmInfoDialog(mOrderDetail);
                    } else {
                        showRunTwoPayDialog(mOrderDetail); //支付代办服务费
                    }
                }
                break;
            case R.id.tv_status:
                if (SingleClick.isSingle()) {
                    // Fetches the progress list and shows it in a dialog.
                    queryTakeoutOrderProgressByOrderId();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens the payment screen for the whole order amount with pay type 1. twoPay builds the same
     * object with pay type 2 and the second-payment amount. The user comes from preferences key
     * "u".
     */
    private void rePay() {
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        UpWechatPayMentPosthouseData upWechatPayMentPosthouseData = new UpWechatPayMentPosthouseData();
        upWechatPayMentPosthouseData.setUserid(userInfo.getId() + "");
        upWechatPayMentPosthouseData.setOrderno(mOrderDetail.getOrderNo());
        upWechatPayMentPosthouseData.setPayType(1);
        upWechatPayMentPosthouseData.setPaySrc(0);
        upWechatPayMentPosthouseData.setTotalmoney(mOrderDetail.getOrderAmount());
        startActivity(new Intent(getActivity(), NewPayActivity.class).putExtra("type", 1)//支付类型
                .putExtra("data", upWechatPayMentPosthouseData)//支付的数据
                .putExtra("amount", mOrderDetail.getOrderAmount()));//支付的金额
    }

    //1取消订单 3确认支付或确认服务
    private void aesEncryption(int type) {
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        JSONObject data = new JSONObject();
        try {
            switch (type) {
                case 1:
                    data.put("cancelSrc", 0);
                    data.put("orderNo", mOrderDetail.getOrderNo());
                    data.put("userId", userInfo.getId());
                    break;
                case 3:
                    data.put("confirmType", mConfirmType);
                    data.put("orderNo", mOrderDetail.getOrderNo());
                    data.put("userId", userInfo.getId());
                    break;
            }
        } catch (JSONException e) {
            ToastUtil.showShort("解析错误，请稍后重试！");
        }
        // Tagging with this fragment lets OkGo find and cancel the request by tag.
        OkGo.<com.alibaba.fastjson.JSONObject>post(UrlUtil.aesEncryption()).tag(this)
                .upJson(data)
                .execute(new JsonObjectCallback(mContext) {
                    @Override
                    public void onSuccess(Response<com.alibaba.fastjson.JSONObject> response) {
                        com.alibaba.fastjson.JSONObject body = response.body();
                        try {
                            // A missing or non-200 code shows the server message in a TipDialog. A
                            // null code value throws inside the try and shows the busy toast.
                            if (body.containsKey("code") && body.getInteger("code") == 200) {
                                if (body.containsKey("data") && body.getString("data") != null) {
                                    // The returned data string is passed on unchanged as the JSON
                                    // body of the next request.
                                    String data = body.getString("data");
                                    // type is the outer parameter, so the callback always finishes
                                    // the same action that built the request.
                                    switch (type) {
                                        case 1:
                                            userCancelOrder(data);
                                            break;
                                        case 3:
                                            userConfirmService(data);
                                            break;
                                    }
                                } else
                                    ToastUtil.showShort("解析错误,请稍后重试！");
                            } else
                                new TipDialog(getActivity(), body.getString("message")).show();
                        } catch (Exception e) {
                            ToastUtil.showShort("网络繁忙，请稍后重试！");
                        }
                    }

                    @Override
                    public void onError(Response<com.alibaba.fastjson.JSONObject> response) {
                        // Shows the HTTP code and message joined together, then lets the base
                        // callback handle the error too.
                        ToastUtil.showShort(response.code() + response.message());
                        super.onError(response);
                    }
                });
    }

    //取消订单
    private void userCancelOrder(String data) {
        OkGo.<com.alibaba.fastjson.JSONObject>post(UrlUtil.userCancelOrder()).tag(this)
                .upJson(data)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<com.alibaba.fastjson.JSONObject> response) {
                        com.alibaba.fastjson.JSONObject body = response.body();
                        try {
                            if (body.containsKey("code") && body.getInteger("code") == 200) {
                                // Same event code the countdown and the confirmed service post.
                                EventBusUtil.post(new MessageEvent(1452373));
                            } else
                                new TipDialog(getActivity(), body.getString("message")).show();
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

    //确认支付或确认服务
    private void userConfirmService(String data) {
        OkGo.<com.alibaba.fastjson.JSONObject>post(UrlUtil.userConfirmService()).tag(this)
                .upJson(data)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<com.alibaba.fastjson.JSONObject> response) {
                        com.alibaba.fastjson.JSONObject body = response.body();
                        try {
                            if (body.containsKey("code") && body.getInteger("code") == 200) {
                                // With a second payment, agreeing hides the dialog's error button
                                // and goes straight to payment, while disagreeing closes the
                                // dialog after the feedback toast.
                                if (mOrderDetail.getIsTowPayment() == 1) {
                                    if (mConfirmType == 1) { //同意
                                        if (mTwoPayDialog != null) {
                                            mTwoPayDialog.goneErrerButton();
                                        }
                                        // Marking the fee as confirmed locally means the payment
                                        // dialog's next type 1 click calls twoPay instead of
                                        // sending another confirmation.
                                        mOrderDetail.setIsConfirmTowPaymentAmount(1);
                                        twoPay();
                                    } else {
                                        ToastUtil.showShort("已反馈给骑手！");
                                        dismissRunTwoPayDialog();
                                    }
                                } else {
                                    // Without a second payment, agreeing posts event 1452373, and
                                    // either answer closes the confirm dialog.
                                    if (mConfirmType == 1) { //同意
                                        EventBusUtil.post(new MessageEvent(1452373));
                                    } else {
                                        ToastUtil.showShort("已反馈给骑手！");
                                    }
                                    dismissRunConfirmInfoDialog();
                                }
                            } else
                                new TipDialog(getActivity(), body.getString("message")).show();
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
     * 查询订单进度列表
     */
    private void queryTakeoutOrderProgressByOrderId() {
        String orderNo = mOrderDetail.getOrderNo();
        OkGo.<com.alibaba.fastjson.JSONObject>get(UrlUtil.queryTakeoutOrderProgressByOrderId()).tag(this)
                .params("orderNo", orderNo)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<com.alibaba.fastjson.JSONObject> response) {
                        try {
                            com.alibaba.fastjson.JSONObject body = response.body();
                            if (body.containsKey("code") && body.getInteger("code") == 200) {
                                if (body.containsKey("data") && body.getString("data") != null) {
                                    // Parse errors are caught below and shown as a data-parse
                                    // toast.
                                    List<OrderProgressBean> orderProgressBeans = JSON.parseArray(body.getString("data"), OrderProgressBean.class);
                                    if (orderProgressBeans != null && orderProgressBeans.size() > 0) {
                                        showRunOrderProgressDialog(orderProgressBeans);
                                    } else {
                                        ToastUtil.showShort("暂无订单进度!");
                                    }
                                }
                            } else
                                new TipDialog(getActivity(), body.getString("message")).show();
                        } catch (Exception e) {
                            ToastUtil.showShort("数据解析异常");
                        }
                    }
                });
    }

    /**
     * 支付代办服务费
     */
    private void showRunTwoPayDialog(OrderDetail orderDetail) {
        // The dialog is built only once, so a later call with a different OrderDetail still shows
        // the first one's data.
        if (mTwoPayDialog == null) {
            mTwoPayDialog = new RunTwoPayDialog(mContext, orderDetail);
        }
        mTwoPayDialog.setOnPayClickListener(new RunTwoPayDialog.OnPayClickListener() {
            @Override
            public void onPayClick(int type) {
                // Before the fee is confirmed, type 0 means disagree and any other type except 3
                // and 4 means agree. After confirmation only type 1 starts payment.
                if (mOrderDetail.getIsConfirmTowPaymentAmount() == 0 && type != 3 && type != 4) { //未确认代办服务费
                    if (type == 0) {
                        mConfirmType = 0;
                    } else {
                        mConfirmType = 1;
                    }
                    aesEncryption(3);
                } else { //确认后支付
                    if (type == 1) { //支付
                        twoPay();
                    }
                }
                // Types 3 and 4 open the voucher photos whatever the confirmation state, and send
                // no request.
                if (type == 3 || type == 4) {
                    showPhotoWindow();
                }
            }
        });
        // The listener set just above is in place before the dialog is shown.
        mTwoPayDialog.show();
    }

    /**
     * 隐藏
     */
    private void dismissRunTwoPayDialog() {
        if (mTwoPayDialog != null && mTwoPayDialog.isShowing()) {
            mTwoPayDialog.dismiss();
        }
    }

    /**
     * 确认服务凭证
     */
    private void showConfirmInfoDialog(OrderDetail orderDetail) {
        // Reused like mTwoPayDialog, keeping the first OrderDetail it was given.
        if (mRunConfirmInfoDialog == null) {
            mRunConfirmInfoDialog = new RunConfirmInfoDialog(mContext, orderDetail);
        }
        mRunConfirmInfoDialog.setOnPayClickListener(new RunConfirmInfoDialog.OnPayClickListener() {
            @Override
            public void onPayClick(int type) {
                // Types 3 and 4 open the voucher photos. Any other type sends a confirmation only
                // while the fee is unconfirmed, with 0 meaning disagree and anything else agree.
                // After confirmation those clicks do nothing.
                if (type == 3 || type == 4) {
                    showPhotoWindow();
                } else {
                    if (mOrderDetail.getIsConfirmTowPaymentAmount() == 0) { //未确认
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
     * 隐藏
     */
    private void dismissRunConfirmInfoDialog() {
        if (mRunConfirmInfoDialog != null && mRunConfirmInfoDialog.isShowing()) {
            mRunConfirmInfoDialog.dismiss();
        }
    }


    private void showRunOrderProgressDialog(List<OrderProgressBean> orderProgressBeans) {
        // A new dialog is made for each query, built from the list just fetched.
        RunOrderProgressDialog runOrderProgressDialog = new RunOrderProgressDialog(mContext, orderProgressBeans);
        runOrderProgressDialog.show();
    }

    /**
     * Pays the second-payment amount with pay type 2. It is called after a successful agree in
     * userConfirmService and from type 1 clicks once the fee is confirmed.
     */
    private void twoPay() {
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        UpWechatPayMentPosthouseData upWechatPayMentPosthouseData = new UpWechatPayMentPosthouseData();
        upWechatPayMentPosthouseData.setUserid(userInfo.getId() + "");
        upWechatPayMentPosthouseData.setOrderno(mOrderDetail.getOrderNo());
        upWechatPayMentPosthouseData.setPayType(2);
        upWechatPayMentPosthouseData.setPaySrc(0);
        upWechatPayMentPosthouseData.setTotalmoney(mOrderDetail.getTowPaymentAmount());
        // Started through mContext rather than the fragment, so it does not depend on the
        // fragment's own startActivity.
        mContext.startActivity(new Intent(mContext, NewPayActivity.class).putExtra("type", 1)//支付类型
                .putExtra("data", upWechatPayMentPosthouseData)//支付的数据
                .putExtra("amount", mOrderDetail.getTowPaymentAmount()));//支付的金额
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view needs the host's lifecycle calls passed on to it.
        riderMap.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        riderMap.onPause();
        // Also pauses any voice remark playing through MediaManager when the fragment leaves the
        // screen.
        MediaManager.pause();
    }

    @Override
    public void onDestroy() {
        // Cancelling stops the countdown from writing to views after destroy. The timer is null
        // unless starCountDownTime ran.
        if (mTimer != null) {
            mTimer.cancel();
        }
        riderMap.onDestroy();
        super.onDestroy();
    }

    /**
     * 拨打电话
     */
    private void callPhone(String phone) {
        try {
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call
            // itself.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Any failure, such as having no activity to handle the intent, is swallowed without
            // feedback.
            startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    /**
     * 播放语音消息
     */
    public void playVoice(String localPath) {
        // An empty path only shows a toast. Otherwise the icon is switched to the animation
        // drawable and started, and the static icon comes back when playback completes.
        if (StringUtil.isEmpty(localPath)) {
            ToastUtil.showShort("录音文件路径失效！请重新录制");
        } else {
            if (animView != null) {
                animView.setBackgroundResource(R.drawable.play_icon3);
            }
            animView.setBackgroundResource(R.drawable.my_hd_voice_to_icon);
            AnimationDrawable anim = (AnimationDrawable) animView.getBackground();
            if (anim != null) {
                anim.start();
            } else {
                ToastUtil.showShort("播放失败");
                animView.setBackgroundResource(R.drawable.play_icon3);
            }
            // Any earlier playback is released first, so only one voice plays at a time.
            MediaManager.release();
            // The application context is used so playback does not hold on to this fragment's
            // context.
            MediaManager.playSound(MyApplication.getContext(), localPath, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    animView.setBackgroundResource(R.drawable.play_icon3);
                }
            });
        }
    }

    //查看大图
    public void lookBigPhoto(String url, int post) {
        List<ImageVideoBean> urlList = new ArrayList<>();
        // Splits the comma list, skips empty entries and prefixes each name with the fixed image
        // base path as type 0. For example, "a.jpg,,b.jpg" gives two items.
        String[] lisyc = url.split(",");
        for (int i = 0; i < lisyc.length; i++) {
            if (!lisyc[i].equals("")) {
                urlList.add(new ImageVideoBean(0, "http://image.example/consumer/" + lisyc[i], ""));
            }
        }
        // The position indexes the filtered list, so empty entries do not shift it.
        int clickPosition = post;
        Intent intent = new Intent(getActivity(), ImageAndVideoViewActivity.class);
        // The ArrayList is passed as Serializable together with the start position.
        intent.putExtra("list", (Serializable) urlList);
        intent.putExtra("position", clickPosition);
        startActivity(intent);
    }
}
