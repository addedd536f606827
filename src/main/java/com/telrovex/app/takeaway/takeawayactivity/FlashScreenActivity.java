/*
 * Splash screen that shows a cached advertisement for a countdown and then opens
 * TakeAwayHomeActivity. initData reads the ad type, GIF path, bitmap, flag and JSON settings from
 * ACache, and goes straight home when the needed pieces are missing. Otherwise it shows the ad and
 * queues the first tick for the goToMain handler, which decrements the shared advertisingDuration
 * field once per second until it reaches zero. Skip, back and ad taps each remove the pending tick
 * before navigating, so the timer cannot open home a second time. AdvPhotoObtainService is started
 * on every path through initData.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.global.Latte;
import com.telrovex.app.other.AdvPhotoObtainService;
import com.telrovex.app.takeaway.takeawayutils.ScreenUtils;
import com.telrovex.app.util.ACache;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.utils.JumpActivityByTypeId;
import com.telrovex.app.utils.OnStartLocation;

import java.io.File;
import java.util.Date;

import pl.droidsonroids.gif.GifImageView;

public class FlashScreenActivity extends BaseActivity implements OnStartLocation {

    @BindView(R.id.advertisementImage)
    GifImageView advertisementImage;
    @BindView(R.id.advertisementImage2)
    ImageView advertisementImage2;
    @BindView(R.id.jumpTv)
    TextView jumpTv;
    @BindView(R.id.rl_iamge_size)
    RelativeLayout rlIamgeSize;
    private ACache screenAcache;
    /**
     * Seconds left on screen; overwritten by the JSON value and decremented by each handler tick.
     */
    private int advertisingDuration = 3;//广告停留时间
    private String floorName = "";
    /**
     * Only the value 1 lets the countdown label act as a skip button; the JSON may set another
     * value.
     */
    private int isSkip = 1;//是否能点击跳过
    private JumpActivityByTypeId mJumpActivityByTypeId;
    private int jumpType = -1;//跳转链接类型
    private String url = "0";//跳转链接
    private String imageType;
    /**
     * Fallback coordinates, restored as a pair if the saved preferences fail to parse.
     */
    private double mLongitude=113.30099;
    private double mLatitude=22.21871;
    private String gifPath;


    /**
     * Message 1 is the one-second tick. With a duration of 3, the first two ticks leave 2 and 1,
     * each rescheduling itself and relabelling the button, and the third tick reaches 0 and opens
     * home; navigation happens only when the count lands exactly on 0.
     */
    private Handler goToMain = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    advertisingDuration = advertisingDuration - 1;
                    if (advertisingDuration > 0) {

                        // Exceptions are swallowed, so a failure after the reschedule still lets
                        // the countdown continue.
                        try {
                            String tickTime = DateFormat.format("yyyy-MM-dd\u00a0hh-mm-ss", new Date()).toString();
                            Log.d("FlashScreenActivity_", "  5  " + tickTime);
                            sendEmptyMessageDelayed(1, 1000);
                            jumpTv.setText(advertisingDuration + "跳过");
                        } catch (Exception e) {
                        }
                    }
                    if (advertisingDuration == 0) {
                        startActivity(TakeAwayHomeActivity.class);
                        finish();
                    }
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    protected int initView() {
        return R.layout.activity_seen;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        Latte.getConfigurator().withActivity(this);
        screenAcache = ACache.get(this);
        mJumpActivityByTypeId = new JumpActivityByTypeId(this);


        Log.d("FlashScreenActivity","屏幕分辨率  ScreenWidth  "+ ScreenUtils.getScreenWidth(this)+"     ScreenHeight  "+ScreenUtils.getScreenHeight(this));
        ViewGroup.LayoutParams layoutParams = rlIamgeSize.getLayoutParams();
        // A 1920x1080 screen has a ratio under 2 and a height within 2000, so it gets dp_586; a
        // screen 2340 pixels tall exceeds 2000 and gets dp_670 whatever its ratio.
        if (ScreenUtils.getScreenHeight(this)/ScreenUtils.getScreenWidth(this)<=2&&ScreenUtils.getScreenHeight(this)<=2000) {
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dp_586);
        } else {
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dp_670);
        }



        try {
            // Double.valueOf throws on a null or non-numeric string, and the catch resets both
            // coordinates even if only one was bad.
            mLongitude = Double.valueOf(PreferencesUtil.getString("longitude", false));
            mLatitude = Double.valueOf(PreferencesUtil.getString("latitude", false));
        } catch (Exception e) {

            mLongitude = 113.30099;
            mLatitude = 22.21871;
        }

        // Any exception while reading the cache sends the user home and still starts the refresh
        // service. Execution returns here and does not continue below.
        try {

            imageType = screenAcache.getAsString("imageType");
            gifPath = screenAcache.getAsString("gifPath");
            Log.e("测试跳转", imageType);
        } catch (Exception e) {

            startActivity(TakeAwayHomeActivity.class);
            startService(new Intent(this, AdvPhotoObtainService.class));

            finish();
            return;
        }
        String startTime = DateFormat.format("yyyy-MM-dd\u00a0hh-mm-ss", new Date()).toString();
        Log.d("FlashScreenActivity_", "  1  " + startTime);
        // These three cached values are tested together in the condition below.
        Bitmap advBitmap = screenAcache.getAsBitmap("advebitmap");
        String advJson = screenAcache.getAsString("advejson");
        String hasAdvBitmap = screenAcache.getAsString("hasAdvebitmap");
        String readTime = DateFormat.format("yyyy-MM-dd\u00a0hh-mm-ss", new Date()).toString();
        Log.d("FlashScreenActivity_", "  2  " + readTime);

        // Parsed once here; a null result keeps the default duration, skip flag and jump type.
        JSONObject jsonObject = JSONObject.parseObject(advJson);
        if (imageType != null) {
            // Home opens directly when the flag is missing or "0", or when a static ad of type "0"
            // has no bitmap; a GIF ad of type "1" needs its file instead, which is checked next.
            if (hasAdvBitmap == null || hasAdvBitmap.equals("0") || (advBitmap == null && imageType.equals("0"))) {

                startActivity(TakeAwayHomeActivity.class);
                finish();
            } else {


                // A GIF ad whose file is gone ends the screen here after starting the service, so
                // the later start calls are not reached.
                if (imageType.equals("1") && !new File(gifPath).exists()) {
                    startActivity(TakeAwayHomeActivity.class);
                    startService(new Intent(this, AdvPhotoObtainService.class));
                    finish();
                    return;
                }


                if (jsonObject != null) {
                    try {
                        // Any failure while reading these fields sends control to the catch, which
                        // restores every default except url; url is the last assignment, so it
                        // changes only when every earlier field has succeeded.
                        advertisingDuration = jsonObject.getInteger("advertisingDuration");
                        jumpTv.setText(advertisingDuration + "跳过");
                        floorName = jsonObject.getString("floorName");

                        isSkip = jsonObject.getInteger("isSkip");

                        jumpType = Integer.valueOf(jsonObject.getString("jumpType"));

                        url = jsonObject.getString("url");
                    } catch (Exception e) {
                        advertisingDuration = 3;
                        jumpTv.setText(advertisingDuration + "跳过");
                        floorName = "";
                        isSkip = 1;
                        jumpType = -1;
                    }
                }

                String countdownTime = DateFormat.format("yyyy-MM-dd\u00a0hh-mm-ss", new Date()).toString();
                Log.d("FlashScreenActivity_", "  3  " + countdownTime);
                // Queues the first tick; from here on the handler reschedules itself.
                goToMain.sendEmptyMessageDelayed(1, 1000);


                // Type "0" shows the cached bitmap; any other type loads the cached file path as a
                // GIF through Glide.
                if (imageType.equals("0")) {
                    advertisementImage.setImageBitmap(advBitmap);
                } else {
                    Glide.with(this).asGif().load(gifPath).into(advertisementImage);
                }

                String shownTime = DateFormat.format("yyyy-MM-dd\u00a0hh-mm-ss", new Date()).toString();
                Log.d("FlashScreenActivity_", "  4  " + shownTime);
            }

            // Reached after both outcomes of the cache check above; the call after the if/else
            // starts the service again.
            startService(new Intent(this, AdvPhotoObtainService.class));

        } else {
            // No cached ad type, so go home at once.
            startActivity(TakeAwayHomeActivity.class);
            startService(new Intent(this, AdvPhotoObtainService.class));

            finish();
        }
        startService(new Intent(this, AdvPhotoObtainService.class));
    }

    @Override
    protected void initEvent() {


        jumpTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skip works only when isSkip is 1; removing the pending tick stops the countdown
                // from opening home again after this screen has finished.
                if (isSkip == 1) {
                    goToMain.removeMessages(1);
                    startActivity(TakeAwayHomeActivity.class);
                    finish();
                }
            }
        });

        advertisementImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Ad taps ignore isSkip. Home is started first, then the jump helper receives the
                // link type, the stored coordinates, the url in both link slots and the floor
                // name.
                goToMain.removeMessages(1);
                startActivity(TakeAwayHomeActivity.class);

                mJumpActivityByTypeId.go(jumpType, mLongitude, mLatitude, url, url, "", FlashScreenActivity.this, floorName);
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按下的如果是BACK
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back behaves like skip but ignores isSkip and fades between screens; the key event
            // still goes on to the superclass afterwards.
            goToMain.removeMessages(1);
            startActivity(TakeAwayHomeActivity.class);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Location-start callback that does nothing; the coordinates come from preferences in initData
     * instead.
     */
    @Override
    public void Start() {
    }
}
