/*
 * Shows the signed-in user's invitation QR code for one invitation kind. initData reads the
 * integer "type" extra and maps it to a request type. While doing so it sets the title and the
 * type image, then reads the stored user and calls getInvitationCode. That request goes to the
 * promote URL for type 3 or the upgrade URL otherwise. Its success callback loads the returned
 * image path into mIvCode or toasts the server message, and the back arrow finishes the activity.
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

public class InvitationCodeActivity extends BaseActivity {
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
        // The extra defaults to 0 and is remapped in place: 0→3, 1→4, 2→5, 3→6, 4→7, 5→8, so a
        // caller passing 2 requests type 5. Any other value leaves the title and image as in the
        // layout and is sent on unchanged.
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

        // The cached user JSON is read under key "u". If no user comes out of it, neither the code
        // label nor the request happens and mIvCode stays empty.
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        if (userInfo != null) {
            // The code shown as text is the user id itself, formatted into the label, not a value
            // from the server.
            mTvCode.setText(String.format("邀请码 : %1$s", userInfo.getId()));
            getInvitationCode(userInfo.getId(), userInfo.getUserType(), userInfo.getMobile() == null ? "" : userInfo.getMobile(), type);
        }
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Type 3 uses the promote endpoint and omits chooseUserType; every other value uses the
     * upgrade endpoint and adds it. For example, type 7 sends userId, userType, mobile and
     * chooseUserType=7. The request is tagged with this activity so it can be found or cancelled
     * by that tag.
     */
    private void getInvitationCode(int userId, int userType, String mobile, int chooseUserType) {
        GetRequest<JSONObject> req = OkGo.<JSONObject>get(chooseUserType == 3 ? UrlUtil.getPromoteQrCodeURL() : UrlUtil.getUpgradeQrCodeURL())
                .tag(this)
                .params("userId", userId)
                .params("userType", userType)
                .params("mobile", mobile);
        if (chooseUserType != 3)
            req.params("chooseUserType", chooseUserType);
        // Only onSuccess is overridden; every other outcome of the request is left to
        // JsonObjectCallback.
        req.execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject obj = response.body();
                // Success needs a "code" key equal to 200. The image address is then a fixed host
                // prefix, "wechat/" and the data string, so data "a.png" ends in
                // consumer/wechat/a.png.
                if (obj.containsKey("code") && obj.getInteger("code") == 200) {
                    StringBuffer stringBuffer = new StringBuffer();
                    stringBuffer.append("http://images.example/consumer/").append("wechat/").append(obj.getString("data"));
                    Glide.with(InvitationCodeActivity.this).load(stringBuffer.toString()).into(mIvCode);
                } else {
                    ToastUtils.showShort(obj.getString("message"));
                }
                // The parsed body is emptied once handled, so nothing may read obj after this
                // line.
                obj.clear();
            }
        });
    }

    @OnClick(R.id.iv_activity_actionbar_left)
    @Optional
    public void clickView(View view) {
        finish();
    }
}
