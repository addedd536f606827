/*
 * Hosts the takeaway section's four-tab bottom bar and swaps four fragments in one container,
 * keeping the chosen tab in mSelectorIndex and restoring it after recreation. On start it also
 * requests the IM customer-service settings. When a user is stored, it checks whether WeChat is
 * bound; if not, it asks the server for an invitation reward type and shows a matching dialog,
 * writing the show time to preferences so later starts can throttle the check. EventBus messages
 * can show reward dialogs, refresh the cached bind flag or switch to the order tab, and back needs
 * two presses within two seconds to finish.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.common.MyApplication;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.other.BindEventBus;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayfragment.TakeAwayClassifyFragment;
import com.telrovex.app.takeaway.takeawayfragment.TakeAwayHomeFragment;
import com.telrovex.app.takeaway.takeawayfragment.TakeAwayOrderFragment;
import com.telrovex.app.takeaway.takeawayfragment.TakeAwayTabMineFragment;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.takeaway.takeawaymodel.UpRed;
import com.telrovex.app.takeaway.takeawayutils.TextColorUtils;
import com.telrovex.app.takeaway.takeawaywidget.BindWcIntegralDialog;
import com.telrovex.app.takeaway.takeawaywidget.BindWcRedDialog;
import com.telrovex.app.takeaway.takeawaywidget.NewSendIntegralDialog;
import com.telrovex.app.takeaway.takeawaywidget.RedEnvelopesDialog;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.SmallUtils;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

/**
 * Tab host whose index 0..3 maps, in order, to the home, classify, order and mine fragments and to
 * the mFragmentTag entry at the same position; MessageEvent posts arrive in onEventBusCome on the
 * main thread.
 */
@BindEventBus
public class TakeAwayHomeActivity extends BaseActivity {

    @BindView(R.id.tab_iv_1)
    ImageView tabIv1;
    @BindView(R.id.tab_tv_1)
    TextView tabTv1;
    @BindView(R.id.tab_iv_2)
    ImageView tabIv2;
    @BindView(R.id.tab_tv_2)
    TextView tabTv2;
    @BindView(R.id.tab_iv_3)
    ImageView tabIv3;
    @BindView(R.id.tab_tv_3)
    TextView tabTv3;
    @BindView(R.id.tab_iv_4)
    ImageView tabIv4;
    @BindView(R.id.tab_tv_4)
    TextView tabTv4;

    /**
     * Current tab, 0 to 3. It is 0 on a fresh start, is saved under "takeshowfragment" in
     * onSaveInstanceState and is read back in initData.
     */
    private int mSelectorIndex;
    private FragmentManager mFragmentManager;

    /**
     * Each fragment field stays null until its tab is first shown or until it is found by tag
     * after recreation; showFragment uses null to choose between adding a new fragment and showing
     * the existing one.
     */
    private TakeAwayHomeFragment mTakeAwayHomeFragment;
    private TakeAwayClassifyFragment mTakeAwayClassifyFragment;
    private TakeAwayOrderFragment mTakeAwayOrderFragment;
    private TakeAwayTabMineFragment mTakeAwayTabMineFragment;

    /**
     * Tags are index-aligned with the tab indexes and serve both when adding fragments and when
     * finding them after recreation, so reordering them would pair restored fragments with the
     * wrong fields.
     */
    private String[] mFragmentTag = {"main", "classify", "order","mine"};

    /**
     * Only the value 1 drives the icon and color update in selectorTab; nothing in this class
     * reassigns it.
     */
    private int useIconType = 1;

    @Override
    protected int initView() {
        return R.layout.takeaway_activity_home;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Status bar setup: white bar with dark icons, with content kept clear of the system
        // windows.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        Log.e("测试", SmallUtils.getUniqueDeviceID(this));
        mFragmentManager = getSupportFragmentManager();
        // After recreation the FragmentManager already holds the old fragments, so they are looked
        // up by tag; left null, showFragment would add second copies on top of the restored ones.
        if (savedInstanceState != null) {
            mSelectorIndex = savedInstanceState.getInt("takeshowfragment", 0);
            mTakeAwayHomeFragment = (TakeAwayHomeFragment) mFragmentManager.findFragmentByTag(mFragmentTag[0]);
            mTakeAwayClassifyFragment = (TakeAwayClassifyFragment) mFragmentManager.findFragmentByTag(mFragmentTag[1]);
            mTakeAwayOrderFragment = (TakeAwayOrderFragment) mFragmentManager.findFragmentByTag(mFragmentTag[2]);
            mTakeAwayTabMineFragment = (TakeAwayTabMineFragment) mFragmentManager.findFragmentByTag(mFragmentTag[3]);
        }
        // The bar is styled before the fragment is shown, both for the restored index and for the
        // default 0.
        selectorTab(mSelectorIndex);
        showFragment(mSelectorIndex);

        // "u" holds the stored user as JSON. With no stored user the bind check is skipped
        // entirely.
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u",true), UserInfo.class);
        if (userInfo!=null){
            // "newOldtime" is the millisecond stamp of the last bind-reward dialog. A value of 0
            // means none was ever shown, so the check runs at once.
            if ( PreferencesUtil.getLong("newOldtime",0l)==0){
                getUserBindInfoURL(""+userInfo.getId());
            }else{
                long oldtime = PreferencesUtil.getLong("newOldtime",0l);
                long nowtime = System.currentTimeMillis();
                // With a stamp present, the server is asked again only when isnewDay accepts the
                // elapsed time.
                if (isnewDay(oldtime,nowtime)){
                    getUserBindInfoURL(""+userInfo.getId());
                }
            }

        }
        // Runs whether or not a user is stored.
        getSettingType();
    }

    /**
     * Requests settings for platform "4". On code 200 with serviceType "1", it reads the nested
     * imServiceJson, copies the key, tenant id and service into MyApplication statics and calls
     * initIM. Nothing happens when imAppKey is absent. Any exception while parsing, such as a
     * missing data or serviceType field, ends in the failure toast.
     */
    private void getSettingType() {
        OkGo.<JSONObject>get(UrlUtil.getSettingType())
                .tag(this)
                .params("platform","4")
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject jsonObject = response.body();
                        try {
                            if (jsonObject.containsKey("code") && jsonObject.getInteger("code") == 200) {
                                // From here jsonObject is reassigned to nested objects, so the
                                // clear at the end acts on whichever object was parsed last, not
                                // on the response body.
                                jsonObject = JSON.parseObject(jsonObject.getString("data"));

                                if (jsonObject.getString("serviceType").equals("1")){//1环信
                                    jsonObject = JSON.parseObject(jsonObject.getString("imServiceJson"));

                                    String imAppKey = jsonObject.getString("imAppKey");
                                    if (imAppKey != null){
                                        MyApplication.imKey = imAppKey;
                                        MyApplication.imTenantId = jsonObject.getString("imTenantId");
                                        MyApplication.imService = jsonObject.getString("imService");
                                        MyApplication.getInstance().initIM();

                                    }

                                }
                            }else{
                                ToastUtil.showShort(jsonObject.getString("message"));
                            }
                        }catch (Exception e){
                            ToastUtil.showShort("环信客服初始化配置失败！");
                        }
                        if (jsonObject != null) {
                            jsonObject.clear();
                        }
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        // Shows the HTTP status code before the callback's default error handling
                        // runs.
                        ToastUtil.showShort(""+response.code());
                        super.onError(response);

                    }
                });
    }

    /**
     * Formats epoch milliseconds as "yyyy-MM-dd HH:mm:ss" in the device's default time zone. The
     * pattern has no milliseconds field, so they are dropped.
     */
    public  String stampToDate(long s){
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //s为传入的long型时间戳
        long lt = s;
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }
    /**
     * Both stamps are round-tripped through the second-precision text form, which drops their
     * milliseconds. The difference is then split into whole days, a remainder of hours, minutes
     * and seconds, and only the hour remainder decides the result. A parse failure returns false.
     */
    private boolean isnewDay(long oldtime, long nowtime) {
        boolean isDay = false;
        try{
            SimpleDateFormat myFmt2=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date d1 = myFmt2.parse(stampToDate(nowtime));
            Date d2 = myFmt2.parse(stampToDate(oldtime));
            Long diff=d1.getTime()-d2.getTime();

            // Worked example: 11 hours is 39,600,000 ms, giving day 0 and hour 11, which returns
            // true. 25 hours is 90,000,000 ms, giving day 1 and hour 25 - 24 = 1, which returns
            // false. A negative difference gives a negative hour and so false.
            Long day=diff/(24*60*60*1000);
            Long hour=(diff/(60*60*1000)-day*24);
            Long min=((diff/(60*1000))-day*24*60-hour*60);
            Long s=(diff/1000-day*24*60*60-hour*60*60-min*60);
            Log.e("测试秒",s+"");
            // Only hour remainders of 11 to 23 return true; days, minutes and seconds play no
            // part.
            if (hour>10){
                return true;
            }


        }catch (Exception e){
            e.printStackTrace();
        }
        return isDay;
    }

    /**
     * Asks the server for the user's bind state. An unbound WeChat (any value other than 1) leads
     * to invitationUserSetting. "newOldtime" is not written here; it is written only when a reward
     * dialog is actually shown.
     */
    private void getUserBindInfoURL(String userId) {
        OkGo.<JSONObject>get(UrlUtil.getUserBindInfoURL())
                .tag(this)
                .params("userId", userId)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject jsonObject = response.body();
                        if (jsonObject.getInteger("code") == 200) {
                            JSONObject data = JSON.parseObject(jsonObject.getString("data"));
                            int wechatIsBind = data.getInteger("wechatIsBind");
                            if (wechatIsBind != 1) {
                                invitationUserSetting();
                            }
                        } else {
                            ToastUtil.showShort(jsonObject.getString("message"));
                        }

                        jsonObject.clear();


                    }
                });
    }
    /**
     * Requests invitation settings with type "1" and picks a dialog from giveType: "1" gives the
     * points dialog and "2" the balance dialog. Any other value, or a missing giveType, shows
     * nothing and leaves "newOldtime" unchanged, so the check repeats on the next start.
     */
    private void invitationUserSetting() {
        OkGo.<JSONObject>get(UrlUtil.invitationUserSetting())
                .tag(this)
                .params("type", "1")
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject jsonObject = response.body();
                        if (jsonObject.getInteger("code") == 200) {
                            JSONObject data = JSON.parseObject(jsonObject.getString("data"));
                            //giveType 红包类型 1积分  2余额
                            if (data.getString("giveType")!=null){
                                if (data.getString("giveType").equals("1")){
                                    Log.e("测试红包","1");
                                    // The stamp is written before the dialog opens, so the
                                    // isnewDay throttle applies even if the dialog is closed at
                                    // once.
                                    PreferencesUtil.putLong("newOldtime",System.currentTimeMillis());
                                    BindWcIntegralDialog mBindWcRedDialog = new BindWcIntegralDialog(TakeAwayHomeActivity.this);
                                    mBindWcRedDialog.setCanceledOnTouchOutside(true);
                                    mBindWcRedDialog.show();
                                    mBindWcRedDialog.findViewById(R.id.closeImage).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mBindWcRedDialog.dismiss();
                                        }
                                    });
                                    // The bind button closes the dialog first and opens the
                                    // binding screen only if a user is still stored under "u".
                                    mBindWcRedDialog.findViewById(R.id.jumpBind).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mBindWcRedDialog.dismiss();
                                            UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u",true), UserInfo.class);
                                            if (userInfo!=null){
                                                startActivity(com.telrovex.app.ui.activity.BindingActivityJava.class);
                                            }
                                        }
                                    });

                                }
                                if (data.getString("giveType").equals("2")){
                                    Log.e("测试红包","2");
                                    // Same stamp and flow as the points branch, but with the
                                    // balance dialog. Its close and bind buttons behave the same
                                    // way.
                                    PreferencesUtil.putLong("newOldtime",System.currentTimeMillis());
                                    BindWcRedDialog mBindWcRedDialog = new BindWcRedDialog(TakeAwayHomeActivity.this);
                                    mBindWcRedDialog.setCanceledOnTouchOutside(true);
                                    mBindWcRedDialog.show();
                                    mBindWcRedDialog.findViewById(R.id.jumpBind).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mBindWcRedDialog.dismiss();
                                            UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u",true), UserInfo.class);
                                            if (userInfo!=null){
                                                startActivity(com.telrovex.app.ui.activity.BindingActivityJava.class);
                                            }
                                        }
                                    });
                                    mBindWcRedDialog.findViewById(R.id.closeImage).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mBindWcRedDialog.dismiss();
                                        }
                                    });

                                }
                            }
                        } else {
                            ToastUtil.showShort(jsonObject.getString("message"));
                        }

                        jsonObject.clear();


                    }
                });
    }


    /**
     * Gives the tab at index its highlighted icon and accent color, and gives every other tab its
     * alternate icon and the gray text color. An index outside 0..3 leaves all four unhighlighted.
     * Any exception falls back to selectorTabDefault.
     */
    private void selectorTab(int index) {
        try {
            if (useIconType == 1) {
                tabIv1.setImageResource(index == 0 ? R.drawable.tab_icon_home : R.drawable.tab_icon_home_wx);
                tabIv2.setImageResource(index == 1 ? R.drawable.tab_icon_fl : R.drawable.tab_icon_fl_wx);
                tabIv3.setImageResource(index == 2 ? R.drawable.tab_icon_dd : R.drawable.tab_icon_dd_wx);
                tabIv4.setImageResource(index == 3 ? R.drawable.tab_icon_my : R.drawable.tab_icon_my_wx);

                tabTv1.setTextColor(index == 0?getResources().getColor(R.color.color_AF31AF):getResources().getColor(R.color.black6));
                tabTv2.setTextColor(index == 1?getResources().getColor(R.color.color_AF31AF):getResources().getColor(R.color.black6));
                tabTv3.setTextColor(index == 2?getResources().getColor(R.color.color_AF31AF):getResources().getColor(R.color.black6));
                tabTv4.setTextColor(index == 3?getResources().getColor(R.color.color_AF31AF):getResources().getColor(R.color.black6));

            } else if (useIconType == 2) {
            }
        }catch (Exception e){
            selectorTabDefault(index);
        }
    }

    /**
     * Applies the same styling as the useIconType 1 branch without checking the icon type.
     */
    private void selectorTabDefault(int index) {
        tabIv1.setImageResource(index == 0 ? R.drawable.tab_icon_home : R.drawable.tab_icon_home_wx);
        tabIv2.setImageResource(index == 1 ? R.drawable.tab_icon_fl : R.drawable.tab_icon_fl_wx);
        tabIv3.setImageResource(index == 2 ? R.drawable.tab_icon_dd : R.drawable.tab_icon_dd_wx);
        tabIv4.setImageResource(index == 3 ? R.drawable.tab_icon_my : R.drawable.tab_icon_my_wx);

        tabTv1.setTextColor(index == 0?getResources().getColor(R.color.color_AF31AF):getResources().getColor(R.color.black6));
        tabTv2.setTextColor(index == 1?getResources().getColor(R.color.color_AF31AF):getResources().getColor(R.color.black6));
        tabTv3.setTextColor(index == 2?getResources().getColor(R.color.color_AF31AF):getResources().getColor(R.color.black6));
        tabTv4.setTextColor(index == 3?getResources().getColor(R.color.color_AF31AF):getResources().getColor(R.color.black6));
    }

    /**
     * Every created fragment is hidden first, so that only the chosen one is visible after the
     * commit. A new fragment is added under its tag. An existing one is shown and, for home and
     * order, refreshed through reData. Classify calls getNewData on both paths, including straight
     * after construction. Mine is never refreshed. An index outside 0..3 leaves everything hidden.
     */
    private void showFragment(int selectorIndex) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        this.hideFragment(transaction);
        switch (selectorIndex) {
            case 0:
                if (mTakeAwayHomeFragment == null) {
                    mTakeAwayHomeFragment = new TakeAwayHomeFragment();
                    transaction.add(R.id.take_away_fragment_ly, mTakeAwayHomeFragment, mFragmentTag[0]);
                } else {
                    transaction.show(mTakeAwayHomeFragment);
                    mTakeAwayHomeFragment.reData();
                }
                break;
            case 1:
                if (mTakeAwayClassifyFragment == null) {
                    mTakeAwayClassifyFragment = new TakeAwayClassifyFragment();
                    transaction.add(R.id.take_away_fragment_ly, mTakeAwayClassifyFragment, mFragmentTag[1]);
                } else {
                    transaction.show(mTakeAwayClassifyFragment);
                }
                mTakeAwayClassifyFragment.getNewData();
                break;
            case 2:
                if (mTakeAwayOrderFragment == null) {
                    mTakeAwayOrderFragment = new TakeAwayOrderFragment();
                    transaction.add(R.id.take_away_fragment_ly, mTakeAwayOrderFragment, mFragmentTag[2]);
                } else {
                    transaction.show(mTakeAwayOrderFragment);
                    mTakeAwayOrderFragment.reData();
                }
                break;
            case 3:
                if (mTakeAwayTabMineFragment == null) {
                    mTakeAwayTabMineFragment = new TakeAwayTabMineFragment();
                    transaction.add(R.id.take_away_fragment_ly, mTakeAwayTabMineFragment, mFragmentTag[3]);
                } else {
                    transaction.show(mTakeAwayTabMineFragment);
                }
                break;
        }
        // commitAllowingStateLoss lets switches made after the state was saved, for example from
        // event callbacks, go through without throwing; such a change may be lost if the activity
        // is then restored.
        transaction.commitAllowingStateLoss();
    }


    /**
     * The null checks are needed because fragments are created lazily, one per tab on first visit.
     */
    public void hideFragment(FragmentTransaction transaction) {
        if (mTakeAwayHomeFragment != null) {
            transaction.hide(mTakeAwayHomeFragment);
        }
        if (mTakeAwayClassifyFragment != null) {
            transaction.hide(mTakeAwayClassifyFragment);
        }
        if (mTakeAwayOrderFragment != null) {
            transaction.hide(mTakeAwayOrderFragment);
        }
        if (mTakeAwayTabMineFragment!=null){
            transaction.hide(mTakeAwayTabMineFragment);
        }
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Each tab layout sets the index, restyles the bar and shows the fragment. Tapping the current
     * tab again runs showFragment once more, which refreshes home, classify and order.
     */
    @OnClick({R.id.tab_ly_1, R.id.tab_ly_2, R.id.tab_ly_3, R.id.tab_ly_4})
    @Nullable
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.tab_ly_1:
                mSelectorIndex = 0;
                selectorTab(mSelectorIndex);
                showFragment(mSelectorIndex);
                break;
            case R.id.tab_ly_2:
                mSelectorIndex = 1;
                selectorTab(mSelectorIndex);
                showFragment(mSelectorIndex);
                break;
            case R.id.tab_ly_3:
                mSelectorIndex = 2;
                selectorTab(mSelectorIndex);
                showFragment(mSelectorIndex);
                break;
            case R.id.tab_ly_4:
                mSelectorIndex = 3;
                selectorTab(mSelectorIndex);
                showFragment(mSelectorIndex);
                break;
            default:
                break;
        }
    }

    /**
     * Reads the user id from "ui", a different key from the "u" JSON used elsewhere, and caches
     * WeChat bind state as the boolean "IS_BIND_WX". It sends no request when the id is null or
     * empty. A non-200 reply leaves the cached flag unchanged.
     */
    private void userBindInfo() {
        String userId = PreferencesUtil.getString("ui",true);
        if(userId != null && !userId.isEmpty()){
            OkGo.<JSONObject>get(UrlUtil.getUserBindInfoURL()).tag(this)
                    .params("userId",userId)
                    .execute(new JsonObjectCallback() {
                        @Override
                        public void onSuccess(Response<JSONObject> response) {
                            JSONObject jsonObject = response.body();
                            if(jsonObject.getInteger("code") == 200){
                                jsonObject = JSON.parseObject(jsonObject.getString("data"));
                                int bindWechatId = jsonObject.getInteger("wechatIsBind");		//是否绑定微信
                                if(bindWechatId == 1){
                                    //已绑定微信
                                    PreferencesUtil.putBoolean("IS_BIND_WX",true);
                                }else{
                                    //未绑定微信
                                    PreferencesUtil.putBoolean("IS_BIND_WX",false);
                                }
                            }
                            jsonObject.clear();
                        }

                    });

        }

    }

    /**
     * Time in milliseconds of the last back press that showed the hint. Because it starts at 0,
     * the first press always shows the hint.
     */
    private long exitTime = 0;

    /**
     * A press more than 2000 ms after the stamp shows the hint and restamps; a press within 2000
     * ms finishes the activity. Example: a press at t shows the hint, and a second press at t+1500
     * finishes, while one at t+2500 shows the hint again.
     */
    private void exit() {
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }


    /**
     * Dispatches on raw event codes. The first code carries UpRed JSON in its data, where
     * awardType 1 opens the points dialog and 2 the balance dialog, both showing awardAmount. The
     * second code refreshes the cached bind flag. The third switches to tab 2, the order tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent event) {
        if (event.getCode() == 1452371){
            UpRed mUpRed = JSON.parseObject(event.getData().toString(), UpRed.class);
            if (mUpRed.getAwardType()==1){
                showSendIntegralDialog(mUpRed.getAwardAmount());
            }
            if (mUpRed.getAwardType()==2){
                showRedDialog(mUpRed.getAwardAmount());
            }
        }else if (event.getCode() == 1118754){
            // 用户绑定信息
            userBindInfo();
        }else if (event.getCode() == 1460567){
            mSelectorIndex = 2;
            selectorTab(mSelectorIndex);
            showFragment(mSelectorIndex);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the index is saved here. The FragmentManager restores the fragments themselves, and
        // initData finds them again by tag.
        outState.putInt("takeshowfragment", mSelectorIndex);
    }

    /**
     * Back runs exit() and skips super.onKeyDown, so the default finish never fires on it and the
     * method returns false. All other keys are handled by the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                exit();
                break;
            default:
                ret = super.onKeyDown(keyCode, event);
                break;
        }
        return ret;
    }

    /**
     * Opens the points dialog, shows sendIntegral as given in sendIntegralTv and wires the close
     * icon to dismiss it. The final copy exists so the anonymous listener can capture the dialog.
     */
    public void showSendIntegralDialog(String sendIntegral){
        NewSendIntegralDialog mRedEnvelopesDialog = null;
        mRedEnvelopesDialog = new NewSendIntegralDialog(this,this);
        mRedEnvelopesDialog.setCanceledOnTouchOutside(true);
        final NewSendIntegralDialog finalMRedEnvelopesDialog3 = mRedEnvelopesDialog;
        mRedEnvelopesDialog.show();

        TextView sendIntegralTv = mRedEnvelopesDialog.findViewById(R.id.sendIntegralTv);
        sendIntegralTv.setText(sendIntegral);
        ImageView closeRed = mRedEnvelopesDialog.findViewById(R.id.closeRed);
        closeRed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalMRedEnvelopesDialog3.dismiss();
            }
        });
    }

    /**
     * Opens the balance dialog, plays the drop sound, fills in the amount with a fixed unit and
     * title text, and paints both amount texts with the two given colors through TextColorUtils.
     */
    public void showRedDialog(String redmoney) {
        RedEnvelopesDialog mRedEnvelopesDialog = null;
        mRedEnvelopesDialog = new RedEnvelopesDialog(this,this);
        mRedEnvelopesDialog.setCanceledOnTouchOutside(true);
        final RedEnvelopesDialog finalMRedEnvelopesDialog2 = mRedEnvelopesDialog;
        mRedEnvelopesDialog.show();
        openAssetMusics();
        TextView redMoney = mRedEnvelopesDialog.findViewById(R.id.redMoney);
        TextView redMoneyTv = mRedEnvelopesDialog.findViewById(R.id.redMoneyTv);
        TextView redTypeText = mRedEnvelopesDialog.findViewById(R.id.redTypeText);
        TextView lookNow = mRedEnvelopesDialog.findViewById(R.id.lookNow);
        ImageView closeRed = mRedEnvelopesDialog.findViewById(R.id.closeRed);
        redMoney.setText(redmoney);
        redMoneyTv.setText("元");
        redTypeText.setText("恭喜您获得新人红包");
        TextColorUtils.setTextViewStyles(redMoney,Color.parseColor("#EF582F"),Color.parseColor("#FEA34C"));
        TextColorUtils.setTextViewStyles(redMoneyTv,Color.parseColor("#EF582F"),Color.parseColor("#FEA34C"));
        closeRed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalMRedEnvelopesDialog2.dismiss();
            }
        });
        // The view-now button leaves the dialog open. With a stored user it opens BudgetActivity2
        // with type 0; otherwise it opens the login screen.
        lookNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //立即查看
                UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u",true), UserInfo.class);
                if (userInfo!=null){
                    startActivity(new Intent(TakeAwayHomeActivity.this,BudgetActivity2.class).putExtra("type",0));
                }else{
                    startActivity(new Intent(TakeAwayHomeActivity.this,NewLoginActivity.class));
                }

            }
        });
    }
    /**
     * When this instance gets a new intent, it returns to the home tab and scrolls the home
     * fragment to the top. Any exception from the switch or from toTop is swallowed.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        try {
            mSelectorIndex = 0;
            selectorTab(mSelectorIndex);
            showFragment(mSelectorIndex);
            mTakeAwayHomeFragment.toTop();
        }catch (Exception e){

        }

    }

    private AssetManager assetManager;//AssetManager管理对象
    private MediaPlayer mediaPlayer;//音频播放对象
    /**
     * Builds a new MediaPlayer on each call and stores it in the field in place of the earlier
     * reference, then plays the asset synchronously after prepare. The asset's start offset and
     * length are passed because the descriptor from openFd covers a wider file than the asset
     * itself. An IOException is only logged, so the dialog still shows without sound.
     */
    private void openAssetMusics(){
        assetManager=MyApplication.getContext().getAssets();//获取AssetManager对象
        mediaPlayer=new MediaPlayer();//初始化音频播放对象
        try {
            AssetFileDescriptor descriptor = assetManager.openFd("diaoluo_xiao.mp3");//获取AssetFileDescriptor对象
            mediaPlayer.reset();//重置音频播放对象
            mediaPlayer.setDataSource(descriptor.getFileDescriptor(),descriptor.getStartOffset(),descriptor.getLength());
            mediaPlayer.prepare();//预加载
            mediaPlayer.start();//开始播放
        } catch (IOException e) {
            e.printStackTrace();
            Log.d("GsonUtils","IOException" + e.toString());
        }
    }
}
