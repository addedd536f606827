/*
 * Shows the account binding screen and manages binding or unbinding a WeChat account. On start it
 * reads the stored user record, masks an 11-digit phone number, and asks the server for bind
 * status, which sets mBindWechat and the WeChat row text. A tap on the WeChat row either opens an
 * unbind confirmation, whose confirm button posts an unbind request, or starts
 * ModifyWordToPayActivity for result; a successful return then sends a WeChat authorization
 * request through the SDK. The phone row opens another screen, and the image row opens a
 * single-image gallery picker with square cropping.
 */
package com.telrovex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telrovex.app.R;
import com.telrovex.app.base.NewBaseActivity;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayactivity.ModifyWordActivity2;
import com.telrovex.app.takeaway.takeawayactivity.ModifyWordToPayActivity;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.StatusBarCompat;
import com.telrovex.app.util.StatusBarUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.WarningDialog;

public class BindingActivityJava extends NewBaseActivity implements View.OnClickListener {

    private TextView tv_activity_actionbar_title;
    private TextView tv_binding_mobile;
    private TextView tv_binding_image;
    private LinearLayout ll_binding_image;
    private TextView tv_binding_wechat;
    private IWXAPI mIwxapi;
    /**
     * Whether WeChat is bound. It is set by the bind-info reply and by the bind or unbind reply,
     * and it decides whether a WeChat row tap unbinds or starts binding.
     */
    private boolean mBindWechat= false;
    private String mMobile;
    /**
     * The user id as text, taken from the stored user record in initData and sent with the
     * bind-info and unbind requests.
     */
    private String mUserId;

    @Override
    protected int initView() {
        return R.layout.act_binding;
    }

    @Override
    protected void bindView() {
        tv_activity_actionbar_title = (TextView) $(R.id.tv_activity_actionbar_title);
        tv_binding_mobile = (TextView) $(R.id.tv_binding_mobile);
        tv_binding_image = (TextView) $(R.id.tv_binding_image);
        ll_binding_image = (LinearLayout) $(R.id.ll_binding_image);
        tv_binding_wechat = (TextView) $(R.id.tv_binding_wechat);

        $(R.id.iv_activity_actionbar_left).setOnClickListener(this);
        $(R.id.rl_binding_mobile).setOnClickListener(this);
        $(R.id.rl_binding_wechat).setOnClickListener(this);
        $(R.id.rl_binding_image).setOnClickListener(this);
        $(R.id.rl_binding_alipay).setOnClickListener(this);
        $(R.id.rl_binding_bankcard).setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tv_activity_actionbar_title.setText("账号绑定");

        // 添加应用AppKey
        mIwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // The app must be registered with the WeChat client before onActivityResult calls sendReq
        // on this same instance.
        mIwxapi.registerApp("YOUR_WECHAT_APP_ID");

        // The parsed user is used directly with no fallback, so a record stored under "u" is a
        // precondition for opening this screen.
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        mMobile = userInfo.getMobile();
        // Only a number of exactly 11 characters is masked: 13812345678 keeps its first three
        // characters, gains four stars, and keeps index 7 to the end, giving 138****5678. Any
        // other length leaves the layout's default text.
        if (mMobile != null && !mMobile.isEmpty() && mMobile.length() == 11){
            tv_binding_mobile.setText(mMobile.substring(0, 3) + "****" + mMobile.subSequence(7, mMobile.length()));
        }
        mUserId = String.valueOf(userInfo.getId());

        // Bind status arrives asynchronously. Until the reply comes, mBindWechat stays false, so
        // an early WeChat tap starts the binding flow.
        userBindInfo(mUserId);

        StatusBarCompat.translucentStatusBar(this, false);
        StatusBarUtil.setImmersiveStatusBar(this, true);
    }

    @Override
    protected void initEvent() {

    }

    /**
     * 查询绑定信息
     */
    private void userBindInfo(String userId){
        // Queries bind status for userId. The request is tagged with this activity, which is how
        // OkGo groups requests for cancellation by tag.
        OkGo.<JSONObject>get(UrlUtil.getUserBindInfoURL())
                .tag(this)
                .params("userId", userId)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject responseObject = response.body();
                        // Only code 200 is handled. The "data" field is read back as a string and
                        // parsed again into an object before wechatIsBind and wechatName are read.
                        if (responseObject.getInteger("code") == 200){
                            responseObject = JSON.parseObject(responseObject.getString("data"));
                            // A wechatIsBind value of 1 means bound and shows the WeChat name. Any
                            // other value shows the bind prompt and leaves mBindWechat as it was.
                            if (responseObject.getInteger("wechatIsBind") == 1){
                                mBindWechat = true;
                                tv_binding_wechat.setText(responseObject.getString("wechatName"));
                            }else {
                                tv_binding_wechat.setText("点击绑定");
                            }
                        }
                        responseObject.clear();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // The alipay and bankcard rows are registered in bindView but have no case here, so their
        // taps reach default and do nothing.
        switch (v.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.rl_binding_mobile:
                startActivity(ModifyWordActivity2.class);
                break;
            case R.id.rl_binding_wechat:
                if (mBindWechat){
                    // A bound account goes through a confirmation dialog instead of being unbound
                    // at once.
                    showUnBindWarning("温馨提醒", "确定要解绑当前微信吗 ?");
                }else {
                    // Request code 200 starts the bind flow; onActivityResult asks WeChat once the
                    // phone is checked.
                    startActivityForResult(ModifyWordToPayActivity.class, 200);
                }
                break;
            case R.id.rl_binding_image:
                selectorPic();
                break;
            default:
                break;
        }
    }

    /**
     * 显示解绑提示
     * @param title
     * @param content
     */
    private void showUnBindWarning(String title, String content){
        WarningDialog dialog = new WarningDialog(BindingActivityJava.this, 9);
        dialog.setDialogText(title, content, "确认解绑", "取消");
        dialog.show();
        // The left button confirms the unbind. The right button only closes the dialog.
        dialog.setOnLeftOrRightClickListener(new WarningDialog.OnLeftOrRightClickListener(){
            @Override
            public void onLeftClick() {
                dialog.dismiss();
                // An unbind sends an empty code with bindType 0 and isBind 0. On success the row
                // goes back to the bind prompt.
                bindAuthinfo(mUserId, "", false, false);
            }

            @Override
            public void onRightClick() {
                dialog.dismiss();
            }
        });
    }

    /**
     * 绑定或解绑微信授权信息
     * @param code
     * @param bindType
     * @param isBind
     */
    private void bindAuthinfo(String userId, String code, Boolean bindType, Boolean isBind){
        // The Boolean arguments are unboxed into 1 or 0 query values, so callers must pass
        // non-null values. On success, the caller's isBind decides the branch: a bind shows the
        // server's data string, and an unbind clears the flag and shows the prompt. Any other code
        // shows the server message.
        OkGo.<JSONObject>get(UrlUtil.getAuthBindURL())
                .tag(this)
                .params("userId", userId)
                .params("code", code)
                .params("bindType", bindType ? 1 : 0)
                .params("isBind", isBind ? 1 : 0)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject responseObject = response.body();
                        if (responseObject.getInteger("code") == 200){
                            if (isBind){
                                mBindWechat = true;
                                tv_binding_wechat.setText(responseObject.getString("data"));
                            }else {
                                mBindWechat = false;
                                tv_binding_wechat.setText("点击绑定");
                            }
                        }else{
                            ToastUtils.showShort(responseObject.getString("message"));
                        }
                        responseObject.clear();
                    }
                });
    }

    /**
     * 打开相册
     */
    private void selectorPic() {
        // Opens a gallery of images only, with exactly one pick, a camera button, 1:1 cropping and
        // compression. The result returns with request code 100, which is separate from the 200
        // used for WeChat binding.
        PictureSelector.create(BindingActivityJava.this)
                .openGallery(PictureMimeType.ofImage())// 全部 图片 视频 音频
                .theme(R.style.picture_white_style)
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(1)// 多选 or 单选
                .previewImage(false)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(180, 180)// int glide加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(false)//同步true或异步false 压缩 默认同步
                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                .forResult(100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions must hold. A cancelled verification screen, or the image picker's
        // request 100, leads to no WeChat request.
        if (resultCode == RESULT_OK && requestCode == 200){
            // The auth request is handed to the installed WeChat client. Without the client, only
            // a toast is shown.
            if (mIwxapi.isWXAppInstalled()){
                SendAuth.Req req = new SendAuth.Req();
                // The snsapi_userinfo scope asks for the user's profile, and the state value is
                // sent back with the authorization response.
                req.scope = "snsapi_userinfo";
                req.state = "wx_login";
                mIwxapi.sendReq(req);
            }else {
                ToastUtils.showShort("您还未安装微信客户端");
            }
        }
    }

}
