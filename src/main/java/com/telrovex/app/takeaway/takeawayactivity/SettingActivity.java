/*
 * Runs the settings screen for the signed-in user. It parses the cached user record from
 * preferences to fill the avatar, the name and a user-type row, and it shows the cache size and
 * app version. Taps on the list and on the bound views go to other screens. initEvent attaches its
 * listener to the adapter that initData creates, so it must run after initData. Logout unbinds
 * push, blanks the stored session keys, posts an event and finishes. A MessageEvent with one
 * particular code triggers a server fetch that rewrites the stored user record and the header.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.chat.ChatClient;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.common.MyApplication;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.other.BindEventBus;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.push.PushUtils;
import com.telrovex.app.takeaway.takeawayadapter.SettingAdapter;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.takeaway.takeawaymodel.SettingItem;
import com.telrovex.app.util.ClearCacheUtil;
import com.telrovex.app.util.EventBusUtil;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.StringUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.TipDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

@BindEventBus
public class SettingActivity extends BaseActivity {

    @BindView(R.id.civ_setting_userIcon)
    CircleImageView mCivUserIcon;
    @BindView(R.id.tv_setting_userName)
    TextView mTvUserName;
    @BindView(R.id.rv_setting_list)
    RecyclerView mRvList;

    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;

    @BindView(R.id.tv_setting_version)
    TextView tvSettingVersion;
    @BindView(R.id.tv_setting_cache)
    TextView tvSettingCache;

    /**
     * Backs the list adapter. A row's index is its click position, so index 0 is the user-type row
     * and indices 1 to 3 are the rows initEvent acts on.
     */
    private ArrayList<SettingItem> mSettingItems;
    private SettingAdapter mSettingAdapter;


    @Override
    protected int initView() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText(getResources().getString(R.string.setting));
        //设置用户ICON和用户名
        UserInfo mUserInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        // If the stored record does not parse to a user, the header keeps its layout defaults and
        // the type row falls back to the default label.
        if (mUserInfo!=null) {
            Glide.with(this).load(UrlUtil.getUserImageUrl(mUserInfo.getHeadimg())).into(mCivUserIcon);
            // The setting_username resource is a format string that receives the user name as its
            // argument.
            mTvUserName.setText(String.format(getResources().getString(R.string.setting_username), mUserInfo.getUserName()));
        }

        setCacheText();

        setVersionText();

        //设置列表项
        mSettingItems = new ArrayList<>();
        // This default stays when there is no user record or when the type code is outside 1 to 8.
        String user_type="消费者";
        if (mUserInfo!=null) {
            switch (mUserInfo.getUserType()) {
                case 1:
                    // Only type 1 builds its label from user data, putting the area name in front
                    // of the fixed suffix.
                    user_type = StringUtil.otherToString(mUserInfo.getAreaName()) + "运营商";
                    break;
                case 2:
                    user_type = "联盟店";
                    break;
                case 3:
                    user_type = "消费者";
                    break;
                case 4:
                    user_type = "VIP会员";
                    break;
                case 5:
                    user_type = "普通联盟店";
                    break;
                case 6:
                    user_type = "高级联盟店";
                    break;
                case 7:
                    user_type = "个人城市合伙人";
                    break;
                case 8:
                    user_type = "联盟店城市合伙人";
                    break;
            }
        }
        // The order of these adds fixes the positions that the click listener switches on, so
        // inserting a row shifts every case there. Only this first row is built with false as the
        // last argument.
        mSettingItems.add(new SettingItem(getResources().getString(R.string.user_type), user_type, false));
        mSettingItems.add(new SettingItem(getResources().getString(R.string.account_security), true));
        mSettingItems.add(new SettingItem("账号绑定", true));
        mSettingItems.add(new SettingItem(getResources().getString(R.string.address_manage), true));

        mSettingAdapter = new SettingAdapter(R.layout.item_setting_set, mSettingItems);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(mSettingAdapter);
    }

    @Override
    protected void initEvent() {
        mSettingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0, the user-type row, has no case, so tapping it does nothing.
                switch (position) {
                    case 1:
                        startActivity(SecurityActivity.class);
                        break;
                    case 2:
                        startActivity(com.telrovex.app.ui.activity.BindingActivityJava.class);
                        break;
                    case 3:
                        // Opens address management with the extras order=false and goType=0, which
                        // the target screen reads.
                        startActivity(new Intent(SettingActivity.this, AddressManageStoreActivity.class)
                                .putExtra("order", false)
                                .putExtra("goType",0));
                        break;
                }
            }
        });
    }

    private void setCacheText(){
        // If the cache size cannot be computed, the stack trace is printed and the text keeps
        // whatever it showed before.
        try {
            tvSettingCache.setText(ClearCacheUtil.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the version as "V" followed by versionName, so versionName 2.1 gives "V2.1".
     */
    private void setVersionText(){
        try {
            StringBuffer stringBuffer = new StringBuffer();
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            stringBuffer.append("V");
            stringBuffer.append(packageInfo.versionName);
            tvSettingVersion.setText(stringBuffer.toString());
            stringBuffer.delete(0,stringBuffer.length());
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package info can't be read, a fixed text is shown in place of the
            // version.
            tvSettingVersion.setText("送货外卖");
        }
    }

    /**
     * One handler serves all seven views, which SettingActivity_ViewBinding finds and wires to
     * this method with debouncing.
     */
    @OnClick({R.id.iv_activity_actionbar_left, R.id.ll_setting_user, R.id.ll_setting_about,R.id.tv_setting_logout,R.id.ll_setting_cache,R.id.ll_call,R.id.ll_setting_about_us})
    @Nullable
    public void clickView(View view){
        switch (view.getId()){
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.ll_setting_user:
                startActivity(UserInfoActivity.class);
                break;
            case R.id.ll_setting_about:
                startActivity(AboutUsActivity.class);
                break;
            case R.id.tv_setting_logout:
                // The push id and type must be read before the same keys are blanked further down.
                // Otherwise the alias and tag could not be removed.
                String pushUserId = PreferencesUtil.getString("ui", true);
                String pushUserType = PreferencesUtil.getString("ut", true);
                if (pushUserId!=null){
                    PushUtils.deleteAlias(pushUserId);
                }
                if (pushUserType!=null){
                    // Integer.valueOf needs a numeric string, so an empty stored type skips tag
                    // removal.
                    if (!pushUserType.isEmpty()){
                        PushUtils.deletePushTag(Integer.valueOf(pushUserType));
                    }
                }
                Log.e("136","解绑时的u: "+pushUserId);
                // This event is posted during logout, before the preferences below are cleared.
                EventBusUtil.post(new MessageEvent(1119027));
                // This blanks the user record, ids, location, chat credentials, the storage flag
                // and saved search words, and it resets the WeChat-bound flag. Later screens then
                // find no session.
                PreferencesUtil.putString("u","");
                PreferencesUtil.putString("ui","");
                PreferencesUtil.putString("i","");
                PreferencesUtil.putString("ut","");
                PreferencesUtil.putString("longitude","");
                PreferencesUtil.putString("latitude","");
                PreferencesUtil.putString("location","");
                PreferencesUtil.putString("imu","");
                PreferencesUtil.putString("imp","");
                PreferencesUtil.putBoolean("IS_BIND_WX",false);
                PreferencesUtil.putString("isStorage","");
                PreferencesUtil.putString("search_hypermarket_word","");
                PreferencesUtil.putString("search_alliance_store_word","");
                // Chat logout runs only when the application flag shows chat was initialised. Only
                // a failure is reported, as a toast.
                if (MyApplication.imInitRes){
                    ChatClient.getInstance().logout(false, new com.hyphenate.helpdesk.callback.Callback() {
                        @Override
                        public void onSuccess() {
                        }
                        @Override
                        public void onError(int i, String s) {
                            ToastUtil.showShort("环信退出失败"+s);
                        }

                        @Override
                        public void onProgress(int i, String s) {

                        }
                    });
                }
                // The activity finishes right away and does not wait for the chat logout callback.
                finish();
                break;
            case R.id.ll_setting_cache:
                // The label is recomputed after clearing so that it shows the new size.
                ClearCacheUtil.clearAllCache(this);
                setCacheText();
                break;
            case R.id.ll_call:
                callPhone("400-000-0000");
                break;
            case R.id.ll_setting_about_us:
                startActivity(new Intent(this, WeexWeb3Activity.class).putExtra("title","平台资质").putExtra("url", UrlUtil.getBasicUrl4()+"qualication.html"));
                break;
        }
    }

    private void callPhone(String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent messageEvent){
        // Only this event code triggers a refresh, using the user id stored under "ui". Other
        // codes are ignored.
        if (messageEvent.getCode()== 1120119){
            getUserCenter(PreferencesUtil.getString("ui", true));
        }
    }

    /**
     * 得到用户个人中心界面数据
     * @param userId
     */
    private void getUserCenter(String userId) {
        // tag(this) marks the request with this activity, so OkGo can cancel it by that tag.
        OkGo.<JSONObject>get(UrlUtil.getUserInfoURL())
                .tag(this)
                .params("userId", userId)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        final JSONObject json = response.body();
                        Logger.d(json);
                        // On code 200, the raw data string is written back under "u", so later
                        // readers of the preference see the fresh record. Then the header is
                        // redrawn and a follow-up event is posted.
                        if (json.getInteger("code") == 200) {
                            String userInfoStr = json.getString("data");
                            PreferencesUtil.putString("u",userInfoStr,true);
                            UserInfo userInfo = JSON.parseObject(userInfoStr, UserInfo.class);
                            Glide.with(SettingActivity.this).load(UrlUtil.getUserImageUrl(userInfo.getHeadimg())).into(mCivUserIcon);
                            mTvUserName.setText(String.format(getResources().getString(R.string.setting_username),userInfo.getUserName()));
                            EventBusUtil.post(new MessageEvent(1120392));
                        }else{
                            // Any other code shows the server's message in a dialog and leaves the
                            // stored record unchanged.
                            TipDialog tipDialog = new TipDialog(SettingActivity.this, json.getString("message"));
                            tipDialog.show();
                        }
                        // The parsed response is emptied once it has been handled.
                        json.clear();
                    }
                });
    }
}
