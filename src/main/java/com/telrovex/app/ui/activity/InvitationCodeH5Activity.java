/*
 * Shows the signed-in user's invitation QR code with the same layout, type mapping, request and
 * back behaviour as InvitationCodeActivity. initData turns the "type" extra into a request type,
 * setting the title and type image as it goes. It then reads the stored user, shows the user id as
 * the code and calls getInvitationCode. The request goes to the promote or upgrade URL, and its
 * callback either loads the returned image path into mIvCode or toasts the server's message.
 */
package com.telrovex.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.UrlUtil;

public class InvitationCodeH5Activity extends BaseActivity {
    @BindView(R.id.iv_invitation_type)
    ImageView mIvType;

    @BindView(R.id.iv_invitation_code)
    ImageView mIvCode;

    @BindView(R.id.tv_invitation_code)
    TextView mTvCode;

    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;

    @Override
    protected int initView() {
        return R.layout.activity_invitationcode;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing extra counts as 0. The cases rewrite it to 3–8 (0→3 up to 5→8), which is the
        // value sent as chooseUserType. Values outside 0–5 keep the layout's title and image and
        // are passed through as they are, e.g. 9 stays 9.
        int type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case 0:
                type = 3;
                mTvTitle.setText("会员邀请");
                mIvType.setImageResource(R.drawable.my_invite_nor);
                break;
            case 1:
                type = 4;
                mTvTitle.setText("VIP会员邀请");
                mIvType.setImageResource(R.drawable.my_invite_vip);
                break;
            case 2:
                type = 5;
                mTvTitle.setText("联盟店邀请");
                mIvType.setImageResource(R.drawable.my_invite_shop_nor);
                break;
            case 3:
                type = 6;
                mTvTitle.setText("联盟店邀请");
                mIvType.setImageResource(R.drawable.my_invite_shop_high);
                break;
            case 4:
                type = 7;
                mTvTitle.setText("城市合伙人邀请");
                mIvType.setImageResource(R.drawable.my_invite_partner);
                break;
            case 5:
                type = 8;
                mTvTitle.setText("城市合伙人邀请");
                mIvType.setImageResource(R.drawable.my_invite_partner);
                break;
        }

        // The user comes from the JSON cached under key "u". Without a parsed user the label and
        // the request are both skipped, leaving the QR image blank.
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        if (userInfo != null) {
            mTvCode.setText(String.format("邀请码 : %1$s", userInfo.getId()));
            // A null mobile is replaced by an empty string, so the "mobile" parameter is always
            // sent.
            getInvitationCode(userInfo.getId(), userInfo.getUserType(), userInfo.getMobile() == null ? "" : userInfo.getMobile(), type);
        }
    }

    @Override
    protected void initEvent() {

    }

    /**
     * chooseUserType 3 selects the promote endpoint and sends only userId, userType and mobile.
     * Any other value selects the upgrade endpoint and also sends chooseUserType, e.g. 4 adds
     * chooseUserType=4. Tagging the request with the activity lets it be found or cancelled by
     * that tag.
     */
    private void getInvitationCode(int userId,int userType,String mobile,int chooseUserType){
        GetRequest<JSONObject> req = OkGo.<JSONObject>get(chooseUserType == 3 ? UrlUtil.getPromoteQrCodeURL() : UrlUtil.getUpgradeQrCodeURL())
                .tag(this)
                .params("userId", userId)
                .params("userType", userType)
                .params("mobile", mobile);
        if (chooseUserType != 3)
            req.params("chooseUserType", chooseUserType);
        req.execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject obj = response.body();
                // Success needs a "code" key equal to 200; otherwise the server's "message" string
                // is toasted. On success the data string is appended to a fixed host prefix plus
                // "wechat/", so data "x.png" ends in consumer/wechat/x.png.
                if (obj.containsKey("code") && obj.getInteger("code") == 200) {
                    StringBuffer stringBuffer = new StringBuffer();
                    stringBuffer.append("http://images.example/consumer/").append("wechat/").append(obj.getString("data"));
                    Glide.with(InvitationCodeH5Activity.this).load(stringBuffer.toString()).into(mIvCode);
                } else {
                    ToastUtils.showShort(obj.getString("message"));
                }
                // The body object is cleared once handled, so it must not be kept or read
                // afterwards.
                obj.clear();
            }
        });
    }

    /* *********************************************************************************************
     *
     * View事件
     *
     ***********************************************************************************************
     */
    @OnClick(R.id.iv_activity_actionbar_left)
    @Optional
    public void clickView(View view) {
        finish();
    }
}
