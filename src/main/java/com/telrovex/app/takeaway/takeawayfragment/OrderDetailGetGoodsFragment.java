/*
 * Shows one errand order's detail screen from the OrderDetail passed in the arguments bundle under
 * "data". initData builds the map helper and date format, setData picks which panels show for the
 * order status, and setCommonInfo fills in addresses, goods, fees, times and map markers. Clicks
 * either open other screens and dialogs or start server calls. Cancelling and confirming service
 * each take two requests: aesEncryption posts a JSON payload, and the "data" string it gets back
 * becomes the body of userCancelOrder or userConfirmService. Results are posted as MessageEvent
 * through EventBus, and the MapView follows the fragment's resume, pause and destroy.
 */
package com.telrovex.app.takeaway.takeawayfragment;

import android.annotation.SuppressLint;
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
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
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

@BindEventBus
public class OrderDetailGetGoodsFragment extends BaseFragment {

    @BindView(R.id.tv_status)
    TextView tvStatus;
    /**
     * Used as a second status line whose text depends on the status: a payment note, a waiting
     * note, the refund amount or a timeout note.
     */
    @BindView(R.id.tv_down_count)
    TextView tvDownCount;
    @BindView(R.id.map_container)
    MapContainer mapContainer;
    @BindView(R.id.rider_map)
    MapView riderMap;
    @BindView(R.id.tv_sure_code)
    TextView tvSureCode;
    @BindView(R.id.ll_rider_info)
    LinearLayout llRiderInfo;
    @BindView(R.id.tv_take_name_phone)
    TextView tvTakeNamePhone;
    @BindView(R.id.tv_take_address)
    TextView tvTakeAddress;
    @BindView(R.id.ll_take_goods_address)
    LinearLayout llTakeGoodsAddress;
    @BindView(R.id.tv_send_name_phone)
    TextView tvSendNamePhone;
    @BindView(R.id.tv_send_address)
    TextView tvSendAddress;
    @BindView(R.id.tv_goods_info)
    TextView tvGoodsInfo;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.ll_re_pay)
    LinearLayout llRePay;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.ll_renark)
    LinearLayout llRenark;
    @BindView(R.id.tv_run_fee)
    TextView tvRunFee;
    @BindView(R.id.tv_tip_fee)
    TextView tvTipFee;
    @BindView(R.id.rl_tip_fee)
    RelativeLayout rlTipFee;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_service_time)
    TextView tvServiceTime;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    /**
     * Its tag holds the order number, which the copy click puts on the clipboard.
     */
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.civ_rider_phone)
    CircleImageView civRiderPhone;
    @BindView(R.id.tv_rider_name)
    TextView tvRiderName;
    @BindView(R.id.tv_satisfaction)
    TextView tvSatisfaction;
    /**
     * Its tag holds the rider's mobile number, set by setRiderInfo and read by the dial click; it
     * is an empty string when the rider JSON did not parse.
     */
    @BindView(R.id.ll_rider_phone)
    LinearLayout llRiderPhone;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.view_line_1)
    View viewLine1;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.rl_kf_phone)
    RelativeLayout rlKfPhone;
    @BindView(R.id.ll_create_time)
    LinearLayout llCreateTime;
    @BindView(R.id.ll_total_price)
    LinearLayout llTotalPrice;
    @BindView(R.id.ll_run_fee)
    LinearLayout llRunFee;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.ll_more_order_evaluate)
    LinearLayout llMoreOrderEvaluate;
    /**
     * onViewClicked matches this view's label text exactly: 撤销订单 opens RevokeOrderActivity and
     * 取消订单 asks for confirmation and then cancels through the server.
     */
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    /**
     * A click compares this label with 请确认服务凭证 to choose between the confirm-info dialog and the
     * second-payment dialog.
     */
    @BindView(R.id.tv_pay_service_fee)
    TextView tvPayServiceFee;
    /**
     * Shown only for statuses 3 and 4, together with the confirmation code and the voucher photo.
     */
    @BindView(R.id.rl_phone_code)
    RelativeLayout rlPhoneCode;
    @BindView(R.id.tv_get_hint)
    TextView tv_get_hint;

    /**
     * The order on screen. setData sets it, and every click handler and network callback reads it.
     */
    private OrderDetail mOrderDetail;
    /**
     * Created by the first showConfirmInfoDialog call and reused afterwards; its click listener is
     * replaced on every show.
     */
    private RunConfirmInfoDialog mRunConfirmInfoDialog;
    /**
     * Created by the first showRunTwoPayDialog call and reused; its listener is replaced on every
     * show, and userConfirmService can dismiss it or hide its error button.
     */
    private RunTwoPayDialog mTwoPayDialog;
    /**
     * Created the first time showPhotoWindow runs and reused for later voucher views.
     */
    private PicturePopuwindow mPicturePopuwindow;

    /**
     * Wraps riderMap; setCommonInfo clears it and then places the pickup and delivery markers.
     */
    private MapUtils mMapUtils;
    /**
     * Formats epoch-millisecond times for display in the default locale and time zone, for example
     * 2024-01-05 14:30:00 in 24-hour form.
     */
    private SimpleDateFormat mSimpleDateFormat;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        // Passing false for attachToRoot leaves adding the view to the container to the fragment
        // machinery.
        return inflater.inflate(R.layout.takeaway_fragment_order_get_goods, container, false);
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();

        // Built before the bundle check, so mMapUtils exists whether or not an order arrives.
        mMapUtils = new MapUtils(riderMap, bundle);
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // Without a serialized OrderDetail under "data", only a toast appears, no views are filled
        // in and mOrderDetail stays null.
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
     * Every status-dependent view is first reset to a hidden default. The switch then turns on
     * only what the current status needs, so each status starts from the same base whatever the
     * layout's defaults are.
     */
    private void setData(OrderDetail orderDetail) {
        mOrderDetail = orderDetail;

        // goneMap collapses the map and shrinks llAll's top margin; statuses 0 to 4 call visMap to
        // bring the map back.
        goneMap();
        viewLine1.setVisibility(View.VISIBLE);
        tvDownCount.setVisibility(View.GONE);
        llRePay.setVisibility(View.GONE);
        llRiderInfo.setVisibility(View.GONE);
        tvPayServiceFee.setVisibility(View.GONE);
        rlPhoneCode.setVisibility(View.GONE);
        llMoreOrderEvaluate.setVisibility(View.GONE);

        // A status outside 0 to 7 matches no case, so only the reset defaults and the common info
        // apply.
        switch (Integer.valueOf(mOrderDetail.getOrderStatus())) {

            // 0 待付款, 1 正在接单, 2 骑手接单, 3 骑手已取货,4 骑手正在运送,5 已完成 , 6 已取消 ,7 订单超时取消
            case 0:

                // Unpaid: the map, the payment prompt and the re-pay row are shown.
                visMap();
                tvDownCount.setVisibility(View.VISIBLE);
                llRePay.setVisibility(View.VISIBLE);
                tvStatus.setText("订单待支付>>");
                tvDownCount.setText("取消支付");
                break;
            case 1:

                visMap();
                tvDownCount.setVisibility(View.VISIBLE);
                llRePay.setVisibility(View.VISIBLE);
                // Hides llPay and sets tvCancel to 撤销订单, the exact text onViewClicked checks
                // before opening RevokeOrderActivity.
                llPay.setVisibility(View.GONE);
                tvStatus.setText("等待骑手接单>>");
                tvCancel.setText("撤销订单");
                tvDownCount.setText("正在等待骑手接单，请耐心等待...");
                break;
            case 2:
                visMap();

                // A rider has accepted, so the rider row is filled in from the order's rider JSON.
                llRiderInfo.setVisibility(View.VISIBLE);

                tvStatus.setText("骑手已接单，等待骑手开始取件>>");

                setRiderInfo();


                break;
            case 3:

                visMap();

                // Shows the confirmation code and the first voucher photo before the rider
                // details.
                setSureCode();
                setRiderInfo();

                tvPayServiceFee.setVisibility(View.VISIBLE);

                llRiderInfo.setVisibility(View.VISIBLE);
                rlPhoneCode.setVisibility(View.VISIBLE);
                tv_get_hint.setText("已拍照开始");
                tvStatus.setText("骑手已取件，等待用户确认凭证>>");
                // This exact label makes a later tap reopen the confirm-info dialog instead of the
                // second-payment dialog.
                tvPayServiceFee.setText("请确认服务凭证");

                // The confirm-info dialog opens as soon as the screen loads for this status,
                // without a tap.
                showConfirmInfoDialog(mOrderDetail);

                break;
            case 4:
                visMap();

                setRiderInfo();
                // Same code and photo panel as status 3, but no fee button and no dialog opens
                // automatically.
                setSureCode();

                llRiderInfo.setVisibility(View.VISIBLE);
                rlPhoneCode.setVisibility(View.VISIBLE);

                tv_get_hint.setText("已拍照取件");
                tvStatus.setText("骑手正在进行服务>>");

                break;
            case 5:

                // Completed: there is no map, and the evaluate button shows only while
                // getIsEvaluate() returns 0.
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

            case 6:

                llMoreOrderEvaluate.setVisibility(View.VISIBLE);
                tvDownCount.setVisibility(View.VISIBLE);
                tvEvaluate.setVisibility(View.GONE);
                viewLine1.setVisibility(View.GONE);
                tvStatus.setText("订单已取消>>");
                // The refund text shows the full order amount, for example "订单存在退款，退款金额 ￥25.5>>".
                tvDownCount.setText("订单存在退款，退款金额 ￥" + mOrderDetail.getOrderAmount() + ">>");
                break;
            case 7:

                llMoreOrderEvaluate.setVisibility(View.VISIBLE);
                tvDownCount.setVisibility(View.VISIBLE);
                tvEvaluate.setVisibility(View.GONE);
                viewLine1.setVisibility(View.GONE);
                tvStatus.setText("订单已取消>>");
                tvDownCount.setText("订单超时未支付，已自动取消");
                break;
        }

        // Runs after the switch for every status, including values that matched no case.
        setCommonInfo(mOrderDetail);

    }

    /**
     * The code shows only when getIsOpenConfirmation() is 1. INVISIBLE rather than GONE keeps its
     * space in the layout.
     */
    private void setSureCode() {
        if (mOrderDetail.getIsOpenConfirmation() == 1) {

            tvSureCode.setVisibility(View.VISIBLE);
        } else {
            tvSureCode.setVisibility(View.INVISIBLE);
        }

        if (!(StringUtil.isEmpty(mOrderDetail.getServiceVoucherImageUrl()))) {
            // Only the first comma-separated voucher URL becomes the thumbnail, so "a.jpg,b.jpg"
            // loads a.jpg. For ",b.jpg" urls[0] is empty and nothing loads; for "," split returns
            // an empty array, which the length check catches.
            String urls[] = mOrderDetail.getServiceVoucherImageUrl().split(",");
            if (urls.length > 0 && !StringUtil.isEmpty(urls[0])) {

                Glide.with(mContext).load(UrlUtil.getUserImageUrl(urls[0])).apply(mOptions).into(ivPhoto);
            }
        }

        // Html.fromHtml renders the code in the given colour; the text is set even when the view
        // is hidden.
        tvSureCode.setText(Html.fromHtml(String.format("确认码：<font color='#AF31AF'>%1$s</font>", mOrderDetail.getConfirmationCode())));
    }

    private void setRiderInfo() {


        // These defaults stay in place if parsing throws, including a null parse result whose
        // getters throw. The row then shows a blank name, "满意度" with no score, the logo image and
        // an empty dial tag.
        String name = "";
        String score = "";
        String headUrl = "";
        String mobile = "";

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
        // The logo goes in first as a placeholder; when a head URL exists, the second Glide load
        // into the same view replaces it.
        Glide.with(mContext).load(R.drawable.logo).into(civRiderPhone);
        if (!(StringUtil.isEmpty(headUrl))) {
            Glide.with(mContext).load(UrlUtil.getUserImageUrl(headUrl)).into(civRiderPhone);
        }
        llRiderPhone.setTag(mobile);


    }

    /**
     * The suppression covers String.format with "%.1f", which uses the device locale's decimal
     * separator.
     */
    @SuppressLint("DefaultLocale")
    private void setCommonInfo(OrderDetail orderDetail) {

        tvRemark.setText(orderDetail.getTextRemark());
        String s = "";
        try {
            // Reads mOrderDetail, which setData has already set to the same object as the
            // orderDetail parameter.
            String goodsInfo = mOrderDetail.getGoodsInfo();
            JSONObject jsonObject = JSON.parseObject(goodsInfo);
            JSONArray jsonArray = jsonObject.getJSONArray("info");
            for (int i = 0; i < jsonArray.size(); i++) {
                JSONObject o = JSON.parseObject(jsonArray.get(i).toString());
                // Builds "name | " for each item and then appends the weight, so
                // {"info":[{"name":"A"},{"name":"B"}],"weight":"5kg"} gives "A | B | 5kg". If
                // parsing fails partway, the text built so far is shown.
                s = s + o.getString("name") + " | ";
            }
            s = s + jsonObject.getString("weight");

        } catch (Exception e) {

        }

        tvGoodsInfo.setText(s);

        ArrayList<MarkerOptions> markers = new ArrayList<>();

        int serviceDistance = mOrderDetail.getServiceDistance();
        String distance = "";
        // Distances of 1000 metres or more show in kilometres with one decimal, for example 1500
        // gives "1.5km" and 12800 gives "12.8km". Below that the whole metres show, for example
        // 999 gives "999m".
        if (serviceDistance >= 1000) {
            distance = String.format("%.1f", serviceDistance / 1000.0) + "km";
        } else {
            distance = serviceDistance + "m";
        }
        tvDistance.setText(distance);

        // Pickup: fills in the name, phone and address text and adds a draggable marker with the
        // take icon and no distance label. The marker's position comes from getTakeLat and
        // getTakeLng, not from the JSON. If parsing throws, the texts are cleared and no marker is
        // added.
        if (!TextUtils.isEmpty(orderDetail.getTakeAddressJson())) {

            try {
                AddressJson takeAddressJson = JSON.parseObject(orderDetail.getTakeAddressJson(), AddressJson.class);
                if (takeAddressJson != null) {
                    tvTakeAddress.setText(takeAddressJson.getAddress());

                    tvTakeNamePhone.setText(takeAddressJson.getUserName() + " " + takeAddressJson.getMobile());

                    LatLng latLng = new LatLng(mOrderDetail.getTakeLat(), mOrderDetail.getTakeLng());
                    View v = View.inflate(mContext, R.layout.item_market_expre, null);
                    TextView distance_text = (TextView) v.findViewById(R.id.distance_text);
                    ImageView showImage = (ImageView) v.findViewById(R.id.showImage);
                    showImage.setImageResource(R.drawable.errand_icon_take);
                    distance_text.setVisibility(View.GONE);

                    MarkerOptions markerOption = new MarkerOptions().position(latLng).draggable(true)
                            .icon(BitmapDescriptorFactory.fromView(v));

                    markers.add(markerOption);
                }


            } catch (Exception e) {
                tvTakeAddress.setText("");
                tvTakeNamePhone.setText("");
            }
        }

        // Delivery: works the same way with the send icon, and its marker label shows the distance
        // string computed above, for example "距离1.5km".
        if (!TextUtils.isEmpty(orderDetail.getCollectAddressJson())) {

            try {
                AddressJson takeAddressJson = JSON.parseObject(orderDetail.getCollectAddressJson(), AddressJson.class);
                if (takeAddressJson != null) {
                    tvSendAddress.setText(takeAddressJson.getAddress());

                    tvSendNamePhone.setText(takeAddressJson.getUserName() + " " + takeAddressJson.getMobile());

                    LatLng latLng = new LatLng(mOrderDetail.getCollectLat(), mOrderDetail.getCollectLng());

                    View v = View.inflate(mContext, R.layout.item_market_expre, null);
                    TextView distance_text = (TextView) v.findViewById(R.id.distance_text);
                    ImageView showImage = (ImageView) v.findViewById(R.id.showImage);
                    showImage.setImageResource(R.drawable.errand_icon_send);
                    distance_text.setText(String.format("距离%1$s", distance));

                    MarkerOptions markerOption = new MarkerOptions().position(latLng).draggable(true)
                            .icon(BitmapDescriptorFactory.fromView(v));

                    markers.add(markerOption);
                }


            } catch (Exception e) {
                tvSendAddress.setText("");
                tvSendNamePhone.setText("");
            }
        }

        // Clearing first stops markers from an earlier call from piling up. setPoint receives
        // zero, one or two markers, depending on which addresses parsed.
        mMapUtils.clear();

        mMapUtils.setPoint(markers, 250);

        // The run fee is the sum of the basic, distance-surcharge and weight-surcharge amounts,
        // added as BigDecimal and then turned back into a double for display. For example, 8 + 2.5
        // + 1 shows as "￥11.5".
        BigDecimal b1 = new BigDecimal(orderDetail.getBasicsAmount());
        BigDecimal b2 = new BigDecimal(orderDetail.getDistanceAdditionalAmount());
        BigDecimal b3 = new BigDecimal(orderDetail.getWeightAdditionalAmount());
        double runfee = b1.add(b2).add(b3).doubleValue();

        tvRunFee.setText("￥" + runfee);

        // The tip row shows only for a tip above zero.
        if (mOrderDetail.getTipAmount() > 0d) {
            rlTipFee.setVisibility(View.VISIBLE);
            tvTipFee.setText("￥" + orderDetail.getTipAmount());
        } else {
            rlTipFee.setVisibility(View.GONE);
        }
        tvTotalPrice.setText("￥" + orderDetail.getOrderAmount());


        // An immediate-service value of "0" shows the immediate label. Any other value formats the
        // designated service time.
        tvServiceTime.setText(orderDetail.getImmediateService().equals("0") ? "立即服务" : mSimpleDateFormat.format(new Date(orderDetail.getDesignatedServiceTime())));

        tvOrderNumber.setText(orderDetail.getOrderNo());
        tvCreateTime.setText(mSimpleDateFormat.format(new Date(orderDetail.getCreateTime())));
        tvCopy.setVisibility(View.VISIBLE);
        // The copy click reads the order number from this tag.
        tvCopy.setTag(orderDetail.getOrderNo());
        tvPayPrice.setText("￥" + orderDetail.getOrderAmount());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent event) {
        // Event codes are compared as plain numbers. One closes the second-payment dialog. The
        // other is relayed as the code that a successful cancel or confirm also posts.
        if (event.getCode() == 1452371) {

            dismissRunTwoPayDialog();
        } else if (event.getCode() == 1464663) {
            EventBusUtil.post(new MessageEvent(1452373));
        }
    }

    private void goneMap() {
        mapContainer.setVisibility(View.GONE);
        // Changes the margin in place on llAll's current params. The cast needs llAll's parent to
        // supply MarginLayoutParams, and getActivity() must be non-null. The int cast turns the
        // dimension into whole pixels.
        ViewGroup.MarginLayoutParams linearParams = (ViewGroup.MarginLayoutParams) llAll.getLayoutParams();
        linearParams.setMargins(0, (int) getActivity().getResources().getDimension(R.dimen.dp_10), 0, 0);
    }

    private void visMap() {
        mapContainer.setVisibility(View.VISIBLE);
        ViewGroup.MarginLayoutParams linearParams = (ViewGroup.MarginLayoutParams) llAll.getLayoutParams();
        // Raises llAll's top margin from dp_10 to dp_200 while the map container is visible.
        linearParams.setMargins(0, (int) getActivity().getResources().getDimension(R.dimen.dp_200), 0, 0);
    }

    @OnClick({R.id.ll_rider_phone, R.id.tv_evaluate, R.id.rl_kf_phone,  R.id.tv_one_more_order,
            R.id.iv_photo, R.id.tv_status, R.id.ll_pay, R.id.tv_copy, R.id.tv_cancel, R.id.tv_pay_service_fee
    })
    public void onViewClicked(View view) {
        // SingleClick.isSingle() guards only the rider-phone, fee, photo and status branches
        // against repeated taps. The other branches act on every tap.
        switch (view.getId()) {
            case R.id.ll_rider_phone:

                if (SingleClick.isSingle()) {
                    if (!StringUtil.isEmpty((String) llRiderPhone.getTag())) {

                        callPhone((String) llRiderPhone.getTag());
                    }
                }

                break;
            case R.id.tv_pay_service_fee:
                if (SingleClick.isSingle()) {
                    // The label set by setData decides which dialog opens.
                    if (tvPayServiceFee.getText().toString().equals("请确认服务凭证")) {
                        showConfirmInfoDialog(mOrderDetail);
                    } else {
                        showRunTwoPayDialog(mOrderDetail);
                    }
                }

                break;
            case R.id.tv_cancel:
                // The two labels are matched exactly; any other text on tvCancel makes the tap do
                // nothing.
                if (tvCancel.getText().toString().equals("撤销订单")) {

                    startActivity(new Intent(getActivity(), RevokeOrderActivity.class).putExtra("data", mOrderDetail));

                } else if (tvCancel.getText().toString().equals("取消订单")) {
                    // The right button dismisses the dialog and starts the two-request cancel with
                    // aesEncryption(1); the left button only dismisses it.
                    WarningDialog mWarningDialog = new WarningDialog(
                            mContext, 60);
                    mWarningDialog.show();
                    mWarningDialog
                            .setOnLeftOrRightClickListener(
                                    new WarningDialog.OnLeftOrRightClickListener() {
                                        @Override
                                        public void onLeftClick() {
                                            mWarningDialog.dismiss();
                                        }

                                        @Override
                                        public void onRightClick() {
                                            mWarningDialog.dismiss();
                                            aesEncryption(1);
                                        }
                                    });
                }

                break;

            case R.id.ll_pay:

                rePay();

                break;
            case R.id.rl_kf_phone:
                // Dials a fixed customer-service number through the same dialer intent.
                callPhone("4000000000");
                break;

            case R.id.tv_copy:
                String s = (String) tvCopy.getTag();
                if (!StringUtil.isEmpty(s)) {
                    ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    ClipData mClipData = ClipData.newPlainText("Label", s);
                    cm.setPrimaryClip(mClipData);

                    Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.iv_photo:

                if (SingleClick.isSingle()) {
                    showPhotoWindow();
                }

                break;

            case R.id.tv_evaluate:

                // The review screen receives the order number as a String under "id".
                startActivity(new Intent(getActivity(), CommentActivity.class).putExtra("id", String.valueOf(mOrderDetail.getOrderNo())));
                break;
            case R.id.tv_status:

                if (SingleClick.isSingle()) {

                    queryTakeoutOrderProgressByOrderId();

                }

                break;
            case R.id.tv_one_more_order:
                //再来一单

                startActivity(TakeAwayHomeActivity.class);
                break;

        }
    }

    private void rePay() {
        // The user id comes from the JSON stored under preference key "u". Pay type 1 with the
        // full order amount separates this from the second payment in twoPay, which uses type 2.
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        UpWechatPayMentPosthouseData payment = new UpWechatPayMentPosthouseData();
        payment.setUserid("" + userInfo.getId());
        payment.setOrderno(mOrderDetail.getOrderNo());
        payment.setPayType(1);
        payment.setPaySrc(0);
        payment.setTotalmoney(mOrderDetail.getOrderAmount());
        startActivity(new Intent(getActivity(), NewPayActivity.class)
                .putExtra("type", 1).putExtra("data", payment).putExtra("amount", mOrderDetail.getOrderAmount()));
    }

    private void showPhotoWindow() {
        if (mPicturePopuwindow == null) {
            mPicturePopuwindow = new PicturePopuwindow();
        }
        // With a non-empty voucher string, every comma-separated URL goes to the popup, so
        // "a.jpg,b.jpg" gives two entries. The toast shows only when split returns no entries, as
        // it does for ",".
        if (!(StringUtil.isEmpty(mOrderDetail.getServiceVoucherImageUrl()))) {

            String urls[] = mOrderDetail.getServiceVoucherImageUrl().split(",");

            List<String> list = Arrays.asList(urls);

            if (urls.length > 0) {

                mPicturePopuwindow.setDialogData(list);

            } else {
                ToastUtil.showShort("暂无凭证图片！");
            }
        }

        // The popup is shown in every case, including when no voucher data was set in this call.
        mPicturePopuwindow.showNow(getFragmentManager(), "tag");
    }

    /**
     * type 1 builds the cancel payload and type 3 builds the confirm payload, which carries
     * mConfirmType. Any other type sends an empty object. The callback captures type so that it
     * can route the returned string to the matching second request.
     */
    private void aesEncryption(int type) {

        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);

        org.json.JSONObject data = new org.json.JSONObject();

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

        // The request is tagged with this fragment so that OkGo can cancel it by tag.
        OkGo.<JSONObject>post(UrlUtil.aesEncryption())
                .tag(this)
                .upJson(data)
                .execute(new JsonObjectCallback(mContext) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        try {

                            // A missing or non-numeric code throws inside the try, which ends in
                            // the busy toast instead of the server message.
                            if (body.containsKey("code") && 200 == body.getInteger("code")) {

                                if (body.containsKey("data") && body.getString("data") != null) {

                                    String encryptionResult = body.getString("data");

                                    switch (type) {

                                        case 1:
                                            //取消订单
                                            userCancelOrder(encryptionResult);
                                            break;
                                        case 3:
                                            //确认服务
                                            userConfirmService(encryptionResult);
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
                    public void onError(Response<JSONObject> response) {
                        // The toast shows the HTTP status code followed by its message, and then
                        // the base class handles the error.
                        ToastUtil.showShort(response.code() + response.message());
                        super.onError(response);
                    }
                });
    }

    private void userCancelOrder(String data) {
        // The body is the "data" string that aesEncryption received, posted as-is.
        OkGo.<JSONObject>post(UrlUtil.userCancelOrder())
                .tag(this)
                .upJson(data)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        try {

                            if (body.containsKey("code") && 200 == body.getInteger("code")) {

                                // Success posts the same event code that onEventBusCome relays for
                                // its second code.
                                EventBusUtil.post(new MessageEvent(1452373));
                            } else {
                                new TipDialog(getActivity(), body.getString("message")).show();

                            }

                        } catch (Exception e) {

                            ToastUtil.showShort("网络繁忙，请稍后重试！");
                        }

                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        ToastUtil.showShort(response.code() + response.message());
                        super.onError(response);
                    }
                });

    }

    /**
     * 1 accepts the service and 0 sends feedback to the rider. The dialog listeners set it just
     * before aesEncryption(3) sends it, and the confirm response handler reads it again.
     */
    private int mConfirmType = 1;

    private void userConfirmService(String data) {
        OkGo.<JSONObject>post(UrlUtil.userConfirmService())
                .tag(this)
                .upJson(data)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        try {

                            if (body.containsKey("code") && 200 == body.getInteger("code")) {
                                // For a two-payment order, accepting marks the second amount as
                                // confirmed and opens the payment, while feedback closes the pay
                                // dialog. Otherwise, accepting posts the finish event, and either
                                // choice closes the confirm-info dialog.
                                if (mOrderDetail.getIsTowPayment() == 1) {
                                    if (mConfirmType == 1) {

                                        if (mTwoPayDialog != null) {
                                            mTwoPayDialog.goneErrerButton();
                                        }

                                        // Flipping this local flag means later taps in the pay
                                        // dialog go to twoPay instead of sending another confirm
                                        // request.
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
                    public void onError(Response<JSONObject> response) {
                        ToastUtil.showShort(response.code() + response.message());
                        super.onError(response);
                    }
                });
    }

    private void queryTakeoutOrderProgressByOrderId() {

        String orderNo = mOrderDetail.getOrderNo();

        // GET with the order number as a query parameter.
        OkGo.<JSONObject>get(UrlUtil.queryTakeoutOrderProgressByOrderId())
                .tag(this)
                .params("orderNo", orderNo)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {

                        try {
                            JSONObject body = response.body();
                            if (body.containsKey("code") && 200 == body.getInteger("code")) {
                                if ((body.containsKey("data") && body.getString("data") != null)) {

                                    // A non-empty list opens a new progress dialog and an empty
                                    // one shows a toast. A missing data field does nothing at all.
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

    private void showRunTwoPayDialog(OrderDetail orderDetail) {
        if (mTwoPayDialog == null) {
            mTwoPayDialog = new RunTwoPayDialog(mContext, orderDetail);
        }
        mTwoPayDialog.setOnPayClickListener(new RunTwoPayDialog.OnPayClickListener() {
            @Override
            public void onPayClick(int type) {

                // Types 3 and 4 only open the voucher photos. Until the second amount is
                // confirmed, any other tap sends a confirm request. Type 0 gives feedback; any
                // other value accepts.
                if (type != 3 && type != 4 && mOrderDetail.getIsConfirmTowPaymentAmount() == 0) {
                    if (type == 0) {
                        mConfirmType = 0;
                    } else {

                        mConfirmType = 1;
                    }
                    aesEncryption(3);
                } else {

                    // Once the amount is confirmed, only type 1 acts, by opening the second
                    // payment; for example, type 0 after confirmation is ignored.
                    if (type == 1) {
                        twoPay();
                    }
                }

                // Photo taps open the voucher window whether or not the amount has been confirmed.
                if (type == 3 || type == 4) {
                    showPhotoWindow();
                }
            }
        });
        mTwoPayDialog.show();
    }

    private void dismissRunTwoPayDialog() {

        if (mTwoPayDialog != null && mTwoPayDialog.isShowing()) {
            mTwoPayDialog.dismiss();
        }
    }

    private void showConfirmInfoDialog(OrderDetail orderDetail) {
        if (mRunConfirmInfoDialog == null) {
            mRunConfirmInfoDialog = new RunConfirmInfoDialog(mContext, orderDetail);
        }
        mRunConfirmInfoDialog.setOnPayClickListener(new RunConfirmInfoDialog.OnPayClickListener() {
            @Override
            public void onPayClick(int type) {


                // Unlike the pay dialog, once the amount is confirmed a non-photo tap here does
                // nothing.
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

    private void dismissRunConfirmInfoDialog() {
        if (mRunConfirmInfoDialog != null && mRunConfirmInfoDialog.isShowing()) {
            mRunConfirmInfoDialog.dismiss();
        }
    }

    private void showRunOrderProgressDialog(List<OrderProgressBean> orderProgressBeans) {
        // A new dialog is built for each query; no reference is kept.
        RunOrderProgressDialog runOrderProgressDialog = new RunOrderProgressDialog(mContext, orderProgressBeans);
        runOrderProgressDialog.show();
    }

    private void twoPay() {

        // Same payment setup as rePay but with pay type 2 and the second-payment amount; the
        // activity is started through mContext instead of the fragment.
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        UpWechatPayMentPosthouseData payment = new UpWechatPayMentPosthouseData();
        payment.setUserid("" + userInfo.getId());
        payment.setOrderno(mOrderDetail.getOrderNo());
        payment.setPayType(2);
        payment.setPaySrc(0);
        payment.setTotalmoney(mOrderDetail.getTowPaymentAmount());
        mContext.startActivity(new Intent(mContext, NewPayActivity.class)
                .putExtra("type", 1).putExtra("data", payment).putExtra("amount", mOrderDetail.getTowPaymentAmount()));
    }

    @Override
    public void onResume() {
        super.onResume();

        // MapView must receive the host's lifecycle calls to resume and pause map rendering.
        riderMap.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        riderMap.onPause();
    }

    @Override
    public void onDestroy() {
        // The map is destroyed before the base class tears the fragment down.
        riderMap.onDestroy();
        super.onDestroy();
    }

    private void callPhone(String phone) {

        try {
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
            // Any failure to start it, such as a device with no dialer, is swallowed without a
            // message.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {

        }
    }


}
