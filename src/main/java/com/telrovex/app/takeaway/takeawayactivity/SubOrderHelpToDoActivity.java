/*
 * Screen for placing an errand order. It gathers a task label, a service address, a service time,
 * a fee within the area's bounds, and text, voice or photo remarks, then submits them and opens
 * payment. On creation it starts location, loads the user's saved addresses and builds the
 * day/hour/minute time picker. The first location fix loads the nearby rider count and the label
 * list, and a chosen address loads that area's fee bounds and moves the map marker. Submission is
 * a chain of network callbacks: checkParameter, an optional voice upload, the area service check,
 * the payload encryption request, then order creation and the payment screen, sharing state
 * through fields such as takeAddress, serveTime, audioUrl, photoUrl and the fee text in tvRunFee.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.hyphenate.helpdesk.easeui.recorder.MediaManager;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.other.BindEventBus;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayadapter.HelpDoTypeAdapter;
import com.telrovex.app.takeaway.takeawaymodel.Address;
import com.telrovex.app.takeaway.takeawaymodel.AddressInfo;
import com.telrovex.app.takeaway.takeawaymodel.HelpDoType;
import com.telrovex.app.takeaway.takeawaymodel.ImageVideoBean;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.takeaway.takeawaymodel.UpWechatPayMentPosthouseData;
import com.telrovex.app.takeaway.takeawayutils.MapUtils;
import com.telrovex.app.takeaway.takeawayutils.MyAudioRecordUtils;
import com.telrovex.app.util.GlideRoundTransform;
import com.telrovex.app.util.LocationServiceUtil;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.SingleClick;
import com.telrovex.app.util.StringUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.utils.permission.IOnPermissionSoundRecord;
import com.telrovex.app.utils.permission.PermissionUtil;
import com.telrovex.app.view.TipDialog;
import com.telrovex.app.view.VoiceRecordDialog;
import com.telrovex.app.view.WarningDialog;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

@BindEventBus
public class SubOrderHelpToDoActivity extends BaseActivity {

    /**
     * The fields bound below are injected by ButterKnife from activity_help_todo_takeaway, so each
     * id must exist in that layout.
     */
    @BindView(R.id.tv_sure_order)
    TextView tvSureOrder;
    @BindView(R.id.ll_address_info)
    LinearLayout llAddressInfo;
    @BindView(R.id.ll_service_address)
    LinearLayout llServiceAddress;
    /**
     * Shows the upper fee bound from getDistributionAmount, prefixed with the currency sign.
     */
    @BindView(R.id.tv_max_fee)
    TextView tvMaxFee;
    /**
     * Fee slider whose range is set per area in getDistributionAmount; moving it rewrites
     * tvRunFee, whose text is the amount actually submitted.
     */
    @BindView(R.id.id_seek_distribution_fee)
    IndicatorSeekBar idSeekDistributionFee;
    @BindView(R.id.rider_map)
    MapView riderMap;
    @BindView(R.id.tv_min_fee)
    TextView tvMinFee;
    @BindView(R.id.nscr_list)
    NestedScrollView nscrList;
    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;
    @BindView(R.id.rl_aa)
    RelativeLayout rlAa;
    @BindView(R.id.tv_type)
    TextView tvType;
    /**
     * Hidden until fee rules load for an area; checkParameter uses its visibility to know whether
     * a fee can be submitted.
     */
    @BindView(R.id.ll_fee_limit)
    LinearLayout llFeeLimit;
    /**
     * Holds the chosen fee as a bare number, because aesEncryption and addHelpBuyingOrderInfo
     * parse it with Double.valueOf.
     */
    @BindView(R.id.tv_run_fee)
    TextView tvRunFee;
    @BindView(R.id.iv_record)
    ImageView ivRecord;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address_phone)
    TextView tvAddressPhone;
    @BindView(R.id.tv_address_area)
    TextView tvAddressArea;
    @BindView(R.id.tv_serve_time)
    TextView tvServeTime;
    @BindView(R.id.ll_service_time)
    LinearLayout llServiceTime;
    /**
     * Displays the recorded length followed by a double-quote mark, e.g. 12" for a 12-second clip.
     */
    @BindView(R.id.tv_remark_record)
    TextView tvRemarkRecord;
    @BindView(R.id.iv_del_audio)
    ImageView ivDelAudio;
    /**
     * Row holding the voice remark; shown after a recording finishes and hidden again when it is
     * deleted.
     */
    @BindView(R.id.rl_remark_record)
    RelativeLayout rlRemarkRecord;
    @BindView(R.id.iv_remark_record)
    ImageView animView;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    /**
     * Horizontal list of task labels; tapping one writes its name into tvType, which is what the
     * order sends as goodsInfo.
     */
    @BindView(R.id.rv_type)
    RecyclerView mRvType;
    @BindView(R.id.toggle_code)
    ToggleButton toggleCode;
    /**
     * Loading animation container, hidden once the label list arrives successfully.
     */
    @BindView(R.id.lottie_likeanim_ly)
    LinearLayout lottieLikeanimLy;
    @BindView(R.id.lottie_likeanim)
    LottieAnimationView lottieLikeanim;
    @BindView(R.id.tv_hint_address)
    TextView tvHintAddress;

    /**
     * Local file of the recorded voice remark; empty means no recording, which lets a text remark
     * alone pass checkParameter and skips the audio upload.
     */
    String audioFilePath = "";
    /**
     * Server path returned by the audio upload; filled only during submission, and voiceRemarkUrl
     * is sent empty while it stays empty.
     */
    String audioUrl = "";
    /**
     * Recording length in seconds from the record dialog, appended after a '|' in voiceRemarkUrl.
     */
    private int mAudioLenght = 0;
    /**
     * Day/hour/minute picker built once in initTimeOptions; its slots reflect the clock at the
     * moment the screen opened.
     */
    private OptionsPickerView timeOptions;
    /**
     * Currently selected label, set by a tap on the list or by matching the intent's "type" extra
     * in queryStationList.
     */
    HelpDoType mHelpDoType;
    private ArrayList<HelpDoType> mHelpDoTypes;
    private HelpDoTypeAdapter mHelpDoTypeAdapter;
    /**
     * Length shown in tvRemarkRecord; set together with mAudioLenght and reset to 0 when the
     * recording is deleted.
     */
    int audioLen = 0;
    private int mType = 0;
    /**
     * Server path of the uploaded photo remark; empty means no photo, so tapping the photo opens
     * the gallery instead of the preview.
     */
    private String photoUrl = "";
    private VoiceRecordDialog mVoiceRecordDialog;
    private MapUtils mMapUtils;
    /**
     * Becomes true after the first successful fix so the rider count and label list load only
     * once, even if location keeps reporting.
     */
    private boolean reLocation = false;
    /**
     * Location callback: a fix with error code 0 updates coordinates and preferences; any other
     * code shows the retry dialog; a null location is ignored.
     */
    private AMapLocationListener mListener = new AMapLocationListener() {
        private boolean isFrist;

        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location != null) {

                if (location.getErrorCode() == 0) {

                    // Stored in preferences so initData can start from the last known coordinates
                    // the next time this screen opens.
                    PreferencesUtil.putString("longitude", String.valueOf(location.getLongitude()), false);
                    PreferencesUtil.putString("latitude", String.valueOf(location.getLatitude()), false);
                    PreferencesUtil.putString("location", location.getProvince() + location.getCity() + location.getDistrict());
                    PreferencesUtil.putString("address", location.getAddress() == null ? "" : location.getAddress());

                    // mLng and mLat also serve as the map marker position while no service address
                    // is chosen.
                    mLng = location.getLongitude();
                    mLat = location.getLatitude();
                    // First successful fix only: loads the rider count around these coordinates
                    // and the label list of type 3.
                    if (!reLocation) {
                        queryRiderCount("" + mLng, "" + mLat);
                        queryStationList(3);
                        reLocation = true;
                    }

                } else {
                    // Each failed fix opens another warning dialog, whose left button calls
                    // startLocation again.
                    ShowNoLocationDialog();
                }
            }
        }
    };
    /**
     * Current longitude; starts from the stored value, or 0 when it can't be parsed.
     */
    private double mLng;
    private double mLat;
    /**
     * Created lazily in startLocation so the listener is registered only once.
     */
    private LocationServiceUtil mLocationService;
    private MyAudioRecordUtils mMyAudioRecordUtils;

    @Override
    protected int initView() {
        return R.layout.activity_help_todo_takeaway;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("确认订单");
        // White status bar with dark icons, with the content kept clear of the system bars.
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        mMapUtils = new MapUtils(riderMap, savedInstanceState);

        // The logged-in user is read as JSON from the "u" preference; its id is kept as a string
        // for the address query and the payment data.
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        mUserId = userInfo.getId() + "";
        mBuffer = new StringBuffer();
        mMyAudioRecordUtils = new MyAudioRecordUtils();
        mMyAudioRecordUtils.init(this, this);
        // Coordinates fall back to "0.00" when nothing is stored, and to 0 when the stored text is
        // not a number, so the marker can still be placed.
        try {
            mLng = Double.valueOf(PreferencesUtil.getString("longitude", "0.00"));
            mLat = Double.valueOf(PreferencesUtil.getString("latitude", "0.00"));
        } catch (Exception e) {
            mLng = 0d;
            mLat = 0d;
        }
        // Plays until queryStationList gets a successful reply, which cancels it and hides its
        // container.
        lottieLikeanim.playAnimation();

        startLocation();
        PreferencesUtil.getString("address", false);
        mHelpDoTypes = new ArrayList<>();
        mHelpDoTypeAdapter = new HelpDoTypeAdapter(R.layout.item_helpdo_item, mHelpDoTypes, this);
        // Horizontal list that refuses vertical scrolling, so vertical drags are left to the
        // surrounding scroll view.
        mRvType.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRvType.setAdapter(mHelpDoTypeAdapter);

        // The address block stays hidden and the hint shows until getAddressList or the address
        // screen supplies an address.
        llAddressInfo.setVisibility(View.GONE);
        tvHintAddress.setVisibility(View.VISIBLE);
        // Must run only once: initServeTimeList appends to the picker lists, so a second call
        // would duplicate every day.
        initTimeOptions();

        // Photo thumbnail style: corners rounded with radius 5, RGB_565 decoding, and the same
        // default drawable on error, while loading and for a null source.
        mOptions = new RequestOptions()
                .transform(new GlideRoundTransform(getApplicationContext(), 5))
                .format(DecodeFormat.PREFER_RGB_565);
        mOptions.error(R.drawable.songbei_pic_default);
        mOptions.placeholder(R.drawable.songbei_pic_default);
        mOptions.fallback(R.drawable.songbei_pic_default);

        // Asks for the recording permission up front; passing false means no record dialog opens
        // even if it is granted.
        startPermissionSoundRecord(false);
        // Loads the user's addresses of type 2 and fills the address block with the default one.
        getAddressList(mUserId, 2);
    }

    @Override
    protected void initEvent() {
        mHelpDoTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from mHelpDoTypes, the list handed to the adapter, so it relies on
                // replaceData in queryStationList filling that same list.
                mHelpDoType = mHelpDoTypes.get(position);
                tvType.setText("# " + mHelpDoType.getLabelName() + "# ");
            }
        });
        idSeekDistributionFee.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                // Writes the plain integer progress, keeping tvRunFee parseable as a number at
                // submission.
                tvRunFee.setText("" + seekParams.progress);
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }
        });
    }

    /**
     * Starts location updates, creating the service and registering mListener on the first call
     * only; later calls, such as the retry from the warning dialog, restart the same service.
     */
    public void startLocation() {
        if (mLocationService == null) {
            mLocationService = new LocationServiceUtil(this);
            mLocationService.registerListener(mListener);
        }
        mLocationService.start();
    }

    @OnClick({R.id.iv_activity_actionbar_left, R.id.tv_sure_order, R.id.ll_service_address, R.id.iv_photo, R.id.ll_service_time, R.id
            .iv_record, R.id.iv_del_audio, R.id.rl_remark_record, R.id.tv_hint_code, R.id.iv_close, R.id.ll_service_address_})
    public void onViewClicked(View view) {
        // Handles every id in the annotation; ids without a case fall through to default and do
        // nothing.
        switch (view.getId()) {
            case R.id.tv_sure_order:
                if (SingleClick.isSingle())
                    checkParameter();
                break;
            case R.id.iv_activity_actionbar_left:
                this.finish();
                break;
            case R.id.iv_close:
                // Removing the photo clears photoUrl so the next tap opens the gallery and the
                // order sends an empty imageRemarkUrl.
                photoUrl = "";
                ivClose.setVisibility(View.GONE);
                ivPhoto.setImageResource(R.drawable.upload_picture_add);
                break;
            case R.id.iv_photo:
                // With no photo, the tap picks one under request code PHOTO; otherwise the
                // uploaded photo opens full screen.
                if (StringUtil.isEmpty(photoUrl)) {
                    selectImage(PHOTO);
                } else {
                    lookBigPhoto(photoUrl, 0);
                }
                break;
            case R.id.ll_service_address:
                // The current address goes along as JSON; the chosen one comes back in
                // onActivityResult under SERVEADDRESS.
                if (SingleClick.isSingle())
                    startActivityForResult(new Intent(this, NewAddStoreAddressActivity.class).putExtra("address", JSON.toJSONString
                            (takeAddress)), SERVEADDRESS);
                break;
            case R.id.ll_service_time:
                // timeOptions is built in initData, so the null check only matters if a click
                // arrives before that.
                if (timeOptions != null) {
                    timeOptions.show();
                }
                break;
            case R.id.iv_record:
                // true makes the permission callback open the record dialog once recording is
                // allowed.
                startPermissionSoundRecord(true);
                break;
            case R.id.iv_del_audio:
                // Deleting clears the path, server path and shown length, hides the row and pauses
                // any playback of the removed clip.
                audioFilePath = "";
                audioUrl = "";
                audioLen = 0;
                rlRemarkRecord.setVisibility(View.GONE);
                MediaManager.pause();
                break;
            case R.id.rl_remark_record:
                // Plays the local file, not the uploaded one, since the upload happens only at
                // submission.
                if (SingleClick.isSingle())
                    playVoice(audioFilePath);
                break;
            case R.id.tv_hint_code:
                // Opens a web page explaining the confirmation code, whose use is set by
                // toggleCode.
                if (SingleClick.isSingle())
                    startActivity(new Intent(this, WeexWeb3Activity.class).putExtra("title", "确认码").putExtra("url", UrlUtil
                            .getBasicUrl4() + "sure_code_explain.html"));
                break;
            default:
                break;
        }
    }

    /**
     * Opens the full-screen viewer for a comma-separated list of image paths, starting at index
     * post.
     */
    public void lookBigPhoto(String url, int post) {
        List<ImageVideoBean> urlList = new ArrayList<>();
        // Empty pieces are skipped, so "a.png,,b.png" gives two viewer entries; each path is
        // prefixed with a fixed image base address.
        String[] lisyc = url.split(",");
        for (int i = 0; i < lisyc.length; i++) {
            if (!lisyc[i].equals("")) {
                urlList.add(new ImageVideoBean(0, "http://image.shop.example/consumer/" + lisyc[i], ""));
            }
        }

        // The index is passed unchanged; the only caller uses 0.
        int clickPosition = post;
        Intent intent = new Intent(this, ImageAndVideoViewActivity.class);
        intent.putExtra("list", (Serializable) urlList);
        intent.putExtra("position", clickPosition);
        startActivity(intent);
    }

    /**
     * 获取配送费规则
     */
    private void getDistributionAmount(String areaId) {
        // Fetches the fee bounds for one area and configures the slider from them; called after an
        // address is chosen or loaded.
        OkGo.<JSONObject>get(UrlUtil.getDistributionAmount()).tag(this)
                .params("areaId", areaId)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        try {
                            JSONObject body = response.body();
                            // A missing data field keeps llFeeLimit hidden, which blocks
                            // submission in checkParameter.
                            if (body.getString("data") != null) {
                                body = JSON.parseObject(body.getString("data"));
                                // A missing bound makes getInteger return null and unboxing throw,
                                // which the catch reports as a parse failure.
                                int minimum = body.getInteger("minimum");
                                int biggest = body.getInteger("biggest");
                                tvMinFee.setText("¥" + minimum);
                                tvMaxFee.setText("¥" + biggest);
                                // When the bounds are equal or reversed the slider is locked, so
                                // the fee stays at the minimum; e.g. 8 and 8 fixes the fee at 8.
                                if (minimum == biggest || (minimum > biggest)) {
                                    idSeekDistributionFee.setUserSeekAble(false);
                                } else {
                                    idSeekDistributionFee.setUserSeekAble(true);
                                }

                                // Range first, then the start position: with bounds 5 and 20 the
                                // slider spans 5 to 20 and starts at 5.
                                idSeekDistributionFee.setMin(minimum);
                                idSeekDistributionFee.setMax(biggest);
                                idSeekDistributionFee.setProgress(minimum);
                                // Showing this block is what tells checkParameter that a fee is
                                // available.
                                llFeeLimit.setVisibility(View.VISIBLE);
                                // Resets the submitted fee to the minimum whenever an area's rules
                                // arrive, discarding any earlier slider value.
                                tvRunFee.setText("" + minimum);
                            } else {
                                ToastUtil.showShort("获取基础配送费失败！");
                            }
                        } catch (Exception e) {
                            ToastUtil.showShort("解析数据失败！");
                        }
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        ToastUtil.showShort(response.code() + response.message());
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * 获取骑手数量
     */
    private void queryRiderCount(String lng, String lat) {
        // Asks for the number of riders near the given coordinates and builds the label shown on
        // the current-location marker.
        OkGo.<JSONObject>get(UrlUtil.queryRiderCount()).tag(this)
                .params("lng", lng)
                .params("lat", lat)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        try {
                            JSONObject body = response.body();
                            if (body.getString("data") != null) {
                                // The count is inserted as returned; a null data field keeps the
                                // default text showing zero riders.
                                riderNub = "附近有" + body.getString("data") + "名骑手";
                            } else {
                                riderNub = "附近有0名骑手";
                            }
                        } catch (Exception e) {
                            ToastUtil.showShort("解析数据失败");
                        }
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        ToastUtil.showShort(response.code() + response.message());
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        // Runs after success or error, so the marker is drawn even when the count
                        // request fails, with whatever text riderNub holds.
                        setAddressPoint();
                        super.onFinish();
                    }
                });
    }

    /**
     * Redraws the map with a single marker: the service address when it has coordinates, otherwise
     * the current location labelled with the rider count.
     */
    private void setAddressPoint() {
        ArrayList<MarkerOptions> markers = new ArrayList<>();
        if (takeAddress != null && takeAddress.getLngAndLat() != null) {
            // lngAndLat is "longitude,latitude", so index 1 is latitude and index 0 longitude;
            // "116.4,39.9" gives LatLng(39.9, 116.4).
            LatLng latLng1 = new LatLng(Double.valueOf(takeAddress.getLngAndLat().split(",")[1]), Double.valueOf(takeAddress
                    .getLngAndLat().split(",")[0]));
            // The marker icon is a view inflated from item_market_expre and turned into a bitmap,
            // which allows text beside the icon.
            View view1 = View.inflate(this, R.layout.item_market_expre, null);
            TextView distance_text1 = (TextView) view1.findViewById(R.id.distance_text);//目的地，距离
            ImageView showImage1 = (ImageView) view1.findViewById(R.id.showImage);//图标
            showImage1.setImageResource(R.drawable.errand_icon_location);
            distance_text1.setText("服务位置");
            MarkerOptions markerOptions1 = new MarkerOptions().position(latLng1).draggable(true).icon(BitmapDescriptorFactory
                    .fromView(view1));
            markers.add(markerOptions1);
        } else {
            // Without an address the marker sits at the current fix, or at the stored or zero
            // coordinates before one arrives.
            LatLng latLng1 = new LatLng(mLat, mLng);
            View view1 = View.inflate(this, R.layout.item_market_expre, null);
            TextView distance_text1 = (TextView) view1.findViewById(R.id.distance_text);//目的地，距离
            ImageView showImage1 = (ImageView) view1.findViewById(R.id.showImage);//图标
            showImage1.setImageResource(R.drawable.errand_icon_location);
            distance_text1.setText(riderNub);
            MarkerOptions markerOptions1 = new MarkerOptions().position(latLng1).draggable(true).icon(BitmapDescriptorFactory
                    .fromView(view1));
            markers.add(markerOptions1);
        }
        // Clearing first keeps only the newest marker when this runs again after a new address or
        // rider count.
        mMapUtils.clear();
        mMapUtils.setPoint(markers, 250);
    }

    private void selectImage(int requestCode) {
        // Opens the gallery for exactly one compressed image; onActivityResult reads the
        // compressed path, which depends on compress(true) here.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 只选图片
                .theme(R.style.picture_white_style)// 主题样式设置
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".png")// 拍照保存图片格式
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(180, 180)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// 裁剪比例
                .hideBottomControls(true)// 隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropGrid(true)// 是否显示裁剪矩形网格
                .openClickSound(false)// 是否开启点击声音
                .minimumCompressSize(100) // 小于 kb的图片不压缩
                .synOrAsy(false)//同步true或异步false 压缩
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .videoMaxSecond(15)
                .videoMinSecond(1)
                .recordVideoSecond(15)
                .forResult(requestCode);
    }

    /**
     * Request code for the address screen; onActivityResult matches it with the literal 6001, so
     * both must change together.
     */
    private int SERVEADDRESS = 6001;
    /**
     * Request code for the photo picker; onActivityResult matches it with the literal 1010, so
     * both must change together.
     */
    private int PHOTO = 1010;

    /**
     * Turns the picked paths into files and sends them all in a single upload request.
     */
    public void addPhoto(List<String> photoPaths) {
        List<File> files = new ArrayList<>();
        for (String photoPath : photoPaths) {
            files.add(new File(photoPath));
        }
        uploadImages(files);
    }

    /**
     * Shows the location warning; the left button retries location and the right one only closes
     * the dialog.
     */
    private void ShowNoLocationDialog() {
        WarningDialog mWarningDialog = new WarningDialog(this, 50);
        mWarningDialog.show();
        mWarningDialog.setOnLeftOrRightClickListener(new WarningDialog.OnLeftOrRightClickListener() {
            @Override
            public void onLeftClick() {
                mWarningDialog.dismiss();
                startLocation();
            }

            @Override
            public void onRightClick() {
                mWarningDialog.dismiss();
            }
        });
    }

    /**
     * Delivered on the main thread; for the two matching event codes it opens the order detail
     * with the event data as the order number and closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent event) {
        if (event.getCode() == 1452371 || event.getCode() == 1452372) {
            // The event data is cast to String, so a poster using these codes must put the order
            // number there.
            startActivity(new Intent(this, OrderDetailRunActivity.class).putExtra("orderNo", (String) event.getData()));
            finish();
        }
    }

    /**
     * Requests the recording permission; when granted and showDialog is true it opens the record
     * dialog, and when denied it shows a toast.
     */
    public void startPermissionSoundRecord(boolean showDialog) {
        PermissionUtil permissionUtil = new PermissionUtil(this, new IOnPermissionSoundRecord() {
            @Override
            public void onGranted() {
                // Without the flag a grant does nothing more, which is how initData only asks for
                // the permission.
                if (showDialog) {
                    mVoiceRecordDialog = new VoiceRecordDialog(SubOrderHelpToDoActivity.this);
                    mVoiceRecordDialog.setOnSpeakFinishListener(new VoiceRecordDialog.OnSpeakFinishListener() {
                        @Override
                        public void onSpeakFinish(int seconds, String filePath) {
                            // A finished recording only stores the local path and length and shows
                            // the row; nothing is uploaded until the order is submitted.
                            audioFilePath = filePath;
                            mAudioLenght = seconds;
                            audioLen = seconds;
                            tvRemarkRecord.setText(audioLen + "\"");
                            rlRemarkRecord.setVisibility(View.VISIBLE);
                        }
                    });
                    mVoiceRecordDialog.setCanceledOnTouchOutside(true);
                    mVoiceRecordDialog.show();
                }
            }

            @Override
            public void onDenied() {
                ToastUtil.showShort("请给予录音权限!");
            }
        });
        permissionUtil.startPermissionSoundRecord();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Address result: parse it, fill the address block, move the marker and load that
                // area's fee rules, the same steps getAddressList runs for the default address.
                case 6001:
                    // 选择服务地址返回
                    takeAddress = JSON.parseObject(data.getStringExtra("address"), Address.class);
                    tvAddressArea.setText(takeAddress.getAreaInfo() + takeAddress.getDoorInformation());
                    tvAddressName.setText(takeAddress.getTrueName());
                    tvAddressPhone.setText(takeAddress.getMobile());
                    llAddressInfo.setVisibility(View.VISIBLE);
                    tvHintAddress.setVisibility(View.GONE);
                    setAddressPoint();
                    getDistributionAmount("" + takeAddress.getAreaId());
                    break;
                case 1010:
                    // Each selected item's compressed path is collected; with the single-selection
                    // gallery this is one path.
                    List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                    List<String> photoPaths = new ArrayList<>();
                    for (LocalMedia localMedia : localMedias) {
                        photoPaths.add(localMedia.getCompressPath());
                    }
                    addPhoto(photoPaths);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reused buffer for building the chosen service time text in the picker callback.
     */
    private StringBuffer mBuffer;
    /**
     * Service address used by the marker, the area checks and the order payload; null until an
     * address is loaded or chosen, which checkParameter rejects.
     */
    private Address takeAddress;
    //一级菜单
    List<ProvinceBean> options1Items = new ArrayList<>();
    // 二级菜单
    List<List<CityBean>> options2Items = new ArrayList<>();
    //三级菜单
    List<List<List<DistrictBean>>> options3Items = new ArrayList<>();

    /**
     * Builds the time picker over the three lists filled by initServeTimeList and writes each
     * choice into serveTime and tvServeTime.
     */
    private void initTimeOptions() {
        initServeTimeList();
        //条件选择器设置
        timeOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                try {
                    // Day 0, hour entry 0 is the immediate-service entry, whose minute list is
                    // empty, so it is handled before any minute lookup.
                    if (options1 == 0 && option2 == 0) {
                        serveTime = "立即服务";
                        mBuffer.delete(0, mBuffer.length());
                        mBuffer.append(serveTime);
                    } else {
                        // The buffer is cleared so a new choice replaces, not extends, the
                        // previous time text.
                        if (mBuffer.length() > 0) {
                            mBuffer.delete(0, mBuffer.length());
                        }
                        Calendar calendars = Calendar.getInstance();

                        // The date comes from the current calendar, moved forward one day for
                        // "tomorrow" so the month and year roll over. The month is 1-based, so
                        // Calendar.MONTH 0 becomes 1.
                        if (options1 != 0) {
                            calendars.add(Calendar.DAY_OF_MONTH, 1);
                        }
                        mBuffer.append(calendars.get(Calendar.YEAR)).append("-").append((calendars.get(Calendar.MONTH) + 1)).append("-");
                        if (options1 == 0) {
                            mBuffer.append(calendars.get(Calendar.DAY_OF_MONTH)).append(" ");
                        } else {
                            mBuffer.append(calendars.get(Calendar.DAY_OF_MONTH)).append(" ");
                        }
                        // Hours are stored without padding, so 9 becomes "09"; a non-numeric name
                        // is kept as is.
                        String hour = options1Items.get(options1).getCityList().get(option2).getName();
                        try {
                            if (Integer.valueOf(hour) < 10)
                                hour = "0" + hour;
                        } catch (Exception e) {

                        }

                        // Minutes come from the names built in initServeTimeList ("00", "20" or
                        // "40"), giving a time part such as 09:20:00 after the non-padded
                        // year-month-day.
                        mBuffer.append(hour)
                                .append(":").append(options1Items.get(options1).getCityList().get(option2).getCityList().get(options3)
                                .getName())//分
                                .append(":").append("00");//秒
                    }
                    // The formatted time overwrites serveTime; aesEncryption sends it as the
                    // designated time and marks the order as not immediate.
                    serveTime = mBuffer.toString();
                } catch (Exception e) {
                    // Any failure while building the text falls back to immediate service so
                    // serveTime is never left half-built.
                    ToastUtil.showShort("网络繁忙,请稍后再试!");
                    serveTime = "立即服务";
                }
                tvServeTime.setText(serveTime);
            }
        }).setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("服务时间")
                .setSubCalSize(14)
                .setTitleSize(14)
                .setTitleColor(getResources().getColor(R.color.color_AF31AF))
                .setSubmitColor(getResources().getColor(R.color.color_AF31AF))
                .setCancelColor(getResources().getColor(R.color.color_AF31AF))
                .setTitleBgColor(0xFFF2F2F2)
                .setContentTextSize(18).isCenterLabel(false)
                .setCyclic(false, false, false)
                .setOutSideCancelable(true)
                .isDialog(false)
                .isRestoreItem(true)
                .build();
        // The second and third lists come from the same beans as the first, so their indexes line
        // up with days and hours.
        timeOptions.setPicker(options1Items, options2Items, options3Items);
    }

    /**
     * Fills the picker lists for two days: today starting with an immediate entry and hours from
     * about one hour ahead, tomorrow with every hour from 0 to 23, each hour split into 20-minute
     * slots.
     */
    private void initServeTimeList() {
        Calendar calendars = Calendar.getInstance();
        int hour = calendars.get(Calendar.HOUR_OF_DAY);
        int minute = calendars.get(Calendar.MINUTE);
        int mincount;
        // The first hour and its slots depend on the minute: at 14:10 today starts at 15:20, at
        // 14:30 at 15:40, and at 14:50 at 16:00.
        int starHour = hour + 1;
        if (minute > 40) {
            mincount = 3;
            starHour++;
        } else if (minute > 20) {
            mincount = 1;
        } else {
            mincount = 2;
        }
        // Day 0 is today and day 1 tomorrow; the day bean ids are "0" and "1".
        for (int i = 0; i < 2; i++) {
            int star = 0;
            ArrayList<CityBean> cityList = new ArrayList<>();
            // The immediate entry has id "-1" and an empty minute list; it is always hour index 0
            // of today.
            if (i == 0) {
                star = starHour;
                //立即服务
                ArrayList<DistrictBean> districtBeans = new ArrayList<>();
                CityBean cityBean = new CityBean();
                cityBean.setId("-1");
                cityBean.setName("立即服务");
                cityBean.setCityList(districtBeans);
                cityList.add(cityBean);
            }
            // When the start hour reaches 24, e.g. after 22:40, today holds only the immediate
            // entry.
            for (int j = star; j < 24; j++) {
                ArrayList<DistrictBean> districtBeans = new ArrayList<>();
                // Only today's first hour keeps the reduced slot count; every later hour, and
                // every hour of tomorrow, resets mincount to 3.
                if (i == 0 && j == star) {
                } else {
                    mincount = 3;
                }

                for (int k = 0; k < mincount; k++) {
                    DistrictBean districtBean = new DistrictBean();
                    districtBean.setId(k + "");
                    // One slot gives only "40".
                    if (mincount == 1) {
                        districtBean.setName("40");
                    } else if (mincount == 2) {
                        // Two slots give "20" and "40".
                        String tMinute = "" + (k + 1) * 20;
                        if (tMinute.equals("0"))
                            tMinute = "00";
                        districtBean.setName(tMinute);
                    } else {
                        // Three slots give "00", "20" and "40"; the "0" check pads the first one.
                        String tMinute = "" + k * 20;
                        if (tMinute.equals("0"))
                            tMinute = "00";
                        districtBean.setName(tMinute);
                    }

                    districtBeans.add(districtBean);
                }
                CityBean cityBean = new CityBean();
                cityBean.setId(j + "");
                cityBean.setName(j + "");
                cityBean.setCityList(districtBeans);
                cityList.add(cityBean);
            }
            // 日期
            ProvinceBean provinceBean = new ProvinceBean();
            provinceBean.setId(i + "");
            // Day labels shown in the first picker column.
            provinceBean.setName(i == 0 ? "今天" : "明天");
            provinceBean.setCityList(cityList);
            options1Items.add(provinceBean);
        }
        /*--------数据源添加完毕---------*/
        /**
         * 添加二级列表数据
         */
        for (int i = 0; i < options1Items.size(); i++) {
            // Second column data: the hour list of each day.
            List<CityBean> cities = options1Items.get(i).getCityList();
            options2Items.add(cities);
        }

        /**
         * 添加三级列表数据
         */
        for (int i = 0; i < options1Items.size(); i++) {
            // Third column data: the minute list of each hour, collected per day.
            List<List<DistrictBean>> Items = new ArrayList<>();
            for (int j = 0; j < options1Items.get(i).getCityList().size(); j++) {
                List<DistrictBean> counties = options1Items.get(i).getCityList().get(j).getCityList();
                Items.add(counties);
            }
            options3Items.add(Items);
        }
    }

    /**
     * 获取地址列表
     */
    private void getAddressList(String userId, int type) {
        Log.e("测试nnn", "" + userId);
        // Loads up to 150 saved addresses of the given type in one page and uses the default one,
        // or the first when none is marked.
        OkGo.<JSONObject>get(UrlUtil.getQueryAddressInfoURL()).tag(this)
                .params("userId", userId)
                .params("start", 1)
                .params("pageSize", 150)
                .params("addressType", type)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        try {
                            if (body.getInteger("code") == 200) {
                                body = JSON.parseObject(body.getString("data"));
                                JSONArray data = JSON.parseArray(body.getString("result"));
                                if (data != null && data.size() > 0) {
                                    // The last entry whose isDefault is "1" wins; with no default,
                                    // index 0 is used.
                                    int mDefaultIndex = 0;
                                    for (int i = 0; i < data.size(); i++) {
                                        Address address = JSON.parseObject(data.get(i).toString(), Address.class);
                                        if ("1".equals(address.getIsDefault())) {
                                            mDefaultIndex = i;
                                        }
                                    }
                                    // The chosen entry is parsed again into takeAddress and then
                                    // drives the same steps as a result from the address screen.
                                    takeAddress = JSON.parseObject(data.get(mDefaultIndex).toString(), Address.class);
                                    tvAddressArea.setText(takeAddress.getAreaInfo() + takeAddress.getDoorInformation());
                                    tvAddressName.setText(takeAddress.getTrueName());
                                    tvAddressPhone.setText(takeAddress.getMobile());
                                    llAddressInfo.setVisibility(View.VISIBLE);
                                    tvHintAddress.setVisibility(View.GONE);
                                    setAddressPoint();
                                    getDistributionAmount("" + takeAddress.getAreaId());
                                    data.clear();
                                }
                            } else {
                                ToastUtil.showShort(body.getString("message"));
                            }
                        } catch (Exception e) {

                        }
                        // A null body would throw here, outside the try; parse errors inside it
                        // are dropped without a message.
                        body.clear();
                    }

                });
    }

    /**
     * Text drawn beside the current-location marker; replaced by queryRiderCount.
     */
    String riderNub = "附近有0名骑手";
    /**
     * Service time text; the immediate-service value is the sentinel that aesEncryption checks to
     * send an empty designated time.
     */
    String serveTime = "立即服务";
    String totalmoney = "";

    /**
     * Loads the task labels of the given type into the list and preselects the one named by the
     * intent's "type" extra.
     */
    private void queryStationList(int labelType) {
        OkGo.<JSONObject>get(UrlUtil.queryTakeoutLableList()).tag(this)
                .params("labelType", labelType)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        try {
                            if (body.containsKey("code") && body.getInteger("code") == 200) {
                                // The loading animation stops only on a successful reply; an error
                                // reply leaves it running behind the dialog.
                                lottieLikeanim.cancelAnimation();
                                lottieLikeanimLy.setVisibility(View.GONE);
                                List<HelpDoType> helpDoTypess = JSON.parseArray(body.getString("data"), HelpDoType.class);
                                // replaceData swaps the list contents, so labels from an earlier
                                // call don't remain.
                                mHelpDoTypeAdapter.replaceData(helpDoTypess);
                                for (int i = 0; i < helpDoTypess.size(); i++) {
                                    // Label names are compared exactly; with several matches the
                                    // last one is selected, and with none tvType keeps its
                                    // previous text.
                                    if (helpDoTypess.get(i).getLabelName().equals(getIntent().getStringExtra("type"))) {
                                        mHelpDoType = helpDoTypess.get(i);
                                        tvType.setText("# " + mHelpDoType.getLabelName() + "# ");
                                    }
                                }
                            } else {
                                new TipDialog(SubOrderHelpToDoActivity.this, body.getString("message")).show();
                            }
                        } catch (Exception e) {
                            ToastUtil.showShort("网络繁忙，请稍后重试！");
                        }

                        body.clear();
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        ToastUtil.showShort(response.code() + response.message());
                        super.onError(response);
                    }
                });
    }

    /**
     * Validates the form before submitting: a text or voice remark, then an address, then loaded
     * fee rules; the first failing check shows its own toast.
     */
    private void checkParameter() {
        String desc = etDesc.getText().toString();

        // Either remark is enough: an empty text box passes when a recording exists.
        if (StringUtil.isEmpty(desc) && StringUtil.isEmpty(audioFilePath)) {
            ToastUtil.showShort("请输入文字备注或语音");
        } else if (takeAddress == null) {
            ToastUtil.showShort("请选择服务地址");
        } else {
            if (llFeeLimit.getVisibility() == View.GONE) {
                ToastUtil.showShort("请选择跑腿费用");
                return;
            }

            // Without a recording the area check runs at once; with one, the audio is uploaded
            // first and the check runs from its success callback.
            if (StringUtil.isEmpty(audioFilePath)) {
                checkRunningBusinessSwitch(takeAddress.getAreaId());
            } else {
                unionUserUpdateImgs(audioFilePath);
            }
        }
    }

    /**
     * 跑腿订单添加语音
     *
     * @param pathStr
     */
    private void unionUserUpdateImgs(String pathStr) {
        // Uploads the recorded file as "file"; on success the returned path becomes audioUrl and
        // submission continues with the area check.
        OkGo.<JSONObject>post(UrlUtil.uploadTakeoutAudio()).tag(this)
                .params("file", new File(pathStr))//文件上传
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        try {
                            JSONObject body = response.body();
                            Logger.d(body);
                            if (body.getInteger("code") == 200) {
                                // audioUrl is set before the area check so aesEncryption can
                                // include it in voiceRemarkUrl.
                                audioUrl = body.getString("data");
                                checkRunningBusinessSwitch(takeAddress.getAreaId());
                            } else {
                                new TipDialog(SubOrderHelpToDoActivity.this, body.getString("message")).show();
                            }
                            body.clear();
                        } catch (Exception e) {
                            ToastUtil.showShort("数据解析异常");
                        }
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        ToastUtil.showShort(response.code() + response.message());
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    RequestOptions mOptions;

    /**
     * Uploads the picked images as "file" with modelId 4 and shows the first returned path as the
     * photo remark.
     */
    private void uploadImages(final List<File> imagesFiles) {
        if (imagesFiles == null || imagesFiles.size() < 0) {
            return;
        }
        OkGo.<JSONObject>post(UrlUtil.uploadTakeoutImage()).tag(this)
                .addFileParams("file", imagesFiles)
                .params("modelId", 4)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {

                        JSONObject body = response.body();
                        if (body != null && body.getInteger("code") == 200) {
                            if (body.getString("data") != null) {
                                // The stored value is the server path: the thumbnail loads it
                                // through UrlUtil.getUserImageUrl, while lookBigPhoto adds its own
                                // prefix.
                                photoUrl = body.getString("data");
                                ivClose.setVisibility(View.VISIBLE);
                                Glide.with(getApplicationContext())
                                        .load(UrlUtil.getUserImageUrl(photoUrl))
                                        .apply(mOptions)
                                        .into(ivPhoto);
                            }
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                        body.clear();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        super.onError(response);
                        ToastUtil.showShort(response.code());
                    }
                });
    }

    /**
     * 查询当前地址是否有跑腿业务
     */
    private void checkRunningBusinessSwitch(int areaId) {
        // Asks whether errand service is open in the area; 0 stops submission with a toast, any
        // other value continues to aesEncryption.
        OkGo.<JSONObject>get(UrlUtil.checkRunningBusinessSwitch()).tag(this)
                .params("areaId", areaId)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        try {
                            if (body.containsKey("code") && body.getInteger("code") == 200) {
                                int data = body.getInteger("data");
                                if (data == 0) {
                                    ToastUtil.showShort("该区域没有开启跑腿服务");
                                } else {
                                    aesEncryption();
                                }
                            } else {
                                new TipDialog(SubOrderHelpToDoActivity.this, body.getString("message")).show();
                            }
                        } catch (Exception e) {
                            ToastUtil.showShort("网络繁忙，请稍后重试！");
                        }
                        body.clear();
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        ToastUtil.showShort(response.code() + response.message());
                        super.onError(response);
                    }
                });
    }

    /**
     * 提交订单加密
     */
    private void aesEncryption() {
        // Builds the order payload from the form and sends it to the encryption endpoint; the
        // encrypted result is passed to addHelpBuyingOrderInfo.
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        // Uses org.json.JSONObject by full name because the fastjson JSONObject is imported under
        // the same simple name.
        org.json.JSONObject data = new org.json.JSONObject();
        try {
            // Base amount and paid amount are both the slider fee; a fee of 12 sends 12.0 for
            // each.
            data.put("basicsAmount", Double.valueOf(tvRunFee.getText().toString()));//基础费用（跑腿费）
            data.put("orderAmount", Double.valueOf(tvRunFee.getText().toString()));//实付金额（跑腿费）
            AddressInfo tAddress = new AddressInfo();
            tAddress.setAddress(takeAddress.getAreaInfo() + takeAddress.getDoorInformation());
            tAddress.setMobile(takeAddress.getMobile());
            tAddress.setUserName(takeAddress.getTrueName());
            tAddress.setHeadUrl(userInfo.getHeadimg());
            data.put("collectAddressJson", JSON.toJSONString(tAddress));
            // lngAndLat is split again here, index 1 as latitude and index 0 as longitude,
            // matching setAddressPoint.
            data.put("collectLat", takeAddress.getLngAndLat().split(",")[1]);//服务地址纬度
            data.put("collectLng", takeAddress.getLngAndLat().split(",")[0]);//服务地址经度
            data.put("areaId", takeAddress.getAreaId());
            // The sentinel check keeps both fields consistent: immediate service sends an empty
            // time and 0, a picked time sends the formatted text and 1.
            data.put("designatedServiceTime", serveTime.equals("立即服务") ? "" : serveTime);//指定服务时间 立即服务在此传空
            // goodsInfo is the label text with its # marks, e.g. "# name# ", or whatever tvType
            // shows if no label was chosen.
            data.put("goodsInfo", tvType.getText().toString());//描述
            data.put("immediateService", serveTime.equals("立即服务") ? 0 : 1);//立即服务传0，指定时间传1
            data.put("isOpenConfirmation", toggleCode.isChecked() ? 1 : 0);//是否开启确认码
            data.put("orderSrc", 0);//订单来源
            data.put("orderType", 5);//订单类型
            data.put("textRemark", etDesc.getText().toString());//文字备注
            data.put("userId", userInfo.getId());//下单人（当前登录用户）
            // Sent as path and seconds joined by '|', e.g. audio path "v1" and 12 seconds give
            // "v1|12"; empty when no audio was uploaded.
            data.put("voiceRemarkUrl", StringUtil.isEmpty(audioUrl) ? "" : audioUrl + "|" + mAudioLenght);//语音备注（语音url|语音长度）
            data.put("imageRemarkUrl", photoUrl);//图片备注

        } catch (JSONException e) {
            ToastUtil.showShort("解析错误，请稍后重试！");
        }

        // upJson sends the payload as the JSON request body.
        OkGo.<JSONObject>post(UrlUtil.aesEncryption()).tag(this)
                .upJson(data)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        try {
                            if (body.containsKey("code") && body.getInteger("code") == 200) {
                                if (body.containsKey("data") && body.getString("data") != null) {
                                    String data = body.getString("data");
                                    // The encrypted text is passed on unchanged as the body of the
                                    // order request.
                                    addHelpBuyingOrderInfo(data);
                                } else {
                                    ToastUtil.showShort("解析错误,请稍后重试！");
                                }
                            } else {
                                new TipDialog(SubOrderHelpToDoActivity.this, body.getString("message")).show();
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
     * 跑腿下单
     */
    private void addHelpBuyingOrderInfo(String data) {
        // Creates the order from the encrypted body and, on success, opens the payment screen with
        // the order number, id and fee.
        OkGo.<JSONObject>post(UrlUtil.addHelpBuyingOrderInfo()).tag(this)
                .upJson(data)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        try {
                            if (body.containsKey("code") && body.getInteger("code") == 200) {
                                if (body.containsKey("data") && body.getString("data") != null) {
                                    body = JSON.parseObject(body.getString("data"));
                                    if (body.containsKey("orderNo") && body.getString("orderNo") != null) {
                                        // The order id from the reply is kept as the session id
                                        // for payment.
                                        mOrderNo = body.getString("orderNo");//订单号
                                        mSessionId = body.getString("id");
                                        UpWechatPayMentPosthouseData upWechatPayMentPosthouseData = new UpWechatPayMentPosthouseData();
                                        upWechatPayMentPosthouseData.setUserid(mUserId);
                                        upWechatPayMentPosthouseData.setOrderno(mOrderNo);
                                        upWechatPayMentPosthouseData.setSessionId(mSessionId);
                                        upWechatPayMentPosthouseData.setPayType(1);
                                        upWechatPayMentPosthouseData.setPaySrc(0);
                                        // The payment total is parsed again from tvRunFee, so it
                                        // matches the amount in the order payload as long as the
                                        // slider did not move in between.
                                        upWechatPayMentPosthouseData.setTotalmoney(Double.valueOf(tvRunFee.getText().toString()));
                                        // This screen stays open; onEventBusCome closes it when a
                                        // matching event with the order number arrives.
                                        startActivity(new Intent(SubOrderHelpToDoActivity.this, NewPayActivity.class).putExtra("type", 1).putExtra
                                                ("data", upWechatPayMentPosthouseData).putExtra("amount", Double.valueOf(tvRunFee.getText()
                                                .toString())));
                                    } else {
                                        ToastUtil.showShort("解析错误,请稍后重试！");
                                    }
                                } else {
                                    ToastUtil.showShort("解析错误,请稍后重试！");
                                }
                            } else {
                                new TipDialog(SubOrderHelpToDoActivity.this, body.getString("message")).show();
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
     * Order number and id from the last successful order creation, copied into the payment data.
     */
    String mOrderNo = "";
    String mSessionId = "";

    /**
     * 播放语音
     *
     * @param localPath
     */
    public void playVoice(String localPath) {
        // Plays a local recording, switching the row icon to the animated drawable until playback
        // completes.
        if (StringUtil.isEmpty(localPath)) {
            ToastUtil.showShort("录音文件路径失效！请重新录制");
        } else {
            if (animView != null) {
                animView.setBackgroundResource(R.drawable.play_icon3);
            }
            // The animated background must be an AnimationDrawable for the cast and start to
            // succeed.
            animView.setBackgroundResource(R.drawable.my_hd_voice_to_icon);
            AnimationDrawable anim = (AnimationDrawable) animView
                    .getBackground();
            if (anim != null) {
                anim.start();
            } else {
                ToastUtil.showShort("播放失败");
                animView.setBackgroundResource(R.drawable.play_icon3);
            }
            // Releases any earlier player before starting, so repeated taps restart playback
            // instead of overlapping it.
            MediaManager.release();
            MediaManager.playSound(this.getApplicationContext(), localPath, new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    //播放语音结束
                    animView.setBackgroundResource(R.drawable.play_icon3);
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses voice playback while the screen is not in front; onResume resumes it.
        MediaManager.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MediaManager.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes mListener so location callbacks no longer reach this destroyed screen.
        if (mLocationService != null) {
            mLocationService.unregisterListener(mListener);
        }
    }

    /**
     * Id of the logged-in user, set in initData and used for the address query and the payment
     * data.
     */
    private String mUserId;
}
