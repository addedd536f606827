/*
 * Shows a list of share templates fetched from the server and lets the user share one to WeChat
 * chat or moments, QQ or Qzone. initData sets up the WeChat and QQ SDK handles and the list
 * adapter, then issues two requests: one for the rules image and rules-dialog background, and one
 * for the templates that fill mShareInfoList. Tapping a template copies its URL, title, text and
 * logo URL into fields, then opens a bottom dialog whose buttons read those fields at click time.
 * WeChat targets first download the logo on a worker thread and decode it into a thumbnail, while
 * QQ targets pass the logo URL directly. One StringBuffer is emptied and reused for every image
 * URL built from the fixed image-host prefix.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.tencent.connect.share.QQShare;
import com.tencent.connect.share.QzoneShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayadapter.ShareAdapter;
import com.telrovex.app.takeaway.takeawaymodel.ShareInfo;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.ShareWarningDialog;
import com.zhy.autolayout.utils.AutoUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

/**
 * 分享赚积分
 */
public class ShareActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_activity_actionbar_right)
    TextView mTvRight;
    @BindView(R.id.iv_share_rules)
    ImageView mIvRules;
    @BindView(R.id.rv_share_list)
    RecyclerView mRvList;
    /**
     * WeChat SDK handle created and registered in initData; each WeChat share checks through it
     * that the client is installed before sending.
     */
    private IWXAPI mWxapi;
    private Tencent mTencent;
    /**
     * Bottom share dialog; a new instance replaces it on each template tap, and onClick dismisses
     * it after any button in it is pressed.
     */
    private Dialog mBottomDialog;
    /**
     * Backing list of the adapter; only wechatInfo appends to it, and the item-click handler reads
     * it by position.
     */
    private ArrayList<ShareInfo> mShareInfoList;
    private ShareAdapter mShareAdapter;
    /**
     * Scratch buffer shared by shareRules and the item-click handler to build image URLs; each use
     * empties it first so earlier text never ends up in the next URL.
     */
    private StringBuffer mBuffer;
    /**
     * Background image URL for the rules dialog; it stays null until the rules request succeeds,
     * so a tap on the rules image before then passes null to ShareWarningDialog.
     */
    private String mShareBgUrl;
    /**
     * Current template's share data, set on item click and read by onClick when a share target is
     * picked; all four stay null until the first template tap.
     */
    private String mShareUrl;
    private String mShareTitle;
    private String mShareContent;
    private String mShareLogoUrl;

    @Override
    protected int initView() {
        return R.layout.activity_share;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        mTvTitle.setText("分享赚积分");

        mTvRight.setText("查看奖励");

        //初始化微信分享api
        mWxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // Both SDK handles must exist before any share button is used, since shareToWechat and
        // shareToQQ call them directly.
        mWxapi.registerApp("YOUR_WECHAT_APP_ID");
        // 初始化QQ分享API
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);

        mShareInfoList = new ArrayList<>();

        mShareAdapter = new ShareAdapter(R.layout.item_share_image, mShareInfoList, this);

        mRvList.setLayoutManager(new LinearLayoutManager(this));

        mRvList.setAdapter(mShareAdapter);

        // setEmptyView with a layout id needs the adapter bound to its RecyclerView first, which
        // this line does; the empty layout shows until wechatInfo fills the list.
        mShareAdapter.bindToRecyclerView(mRvList);

        mShareAdapter.setEmptyView(R.layout.layout_share_empty);

        mBuffer = new StringBuffer();

        // The two requests run independently and reach the list and fields only through their
        // callbacks, so their order of completion does not matter.
        shareRules();

        // The stored user JSON supplies id, type and mobile, which are sent as query parameters of
        // the template request.
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        wechatInfo(userInfo.getId(), userInfo.getUserType(), userInfo.getMobile());

    }

    @Override
    protected void initEvent() {

        mShareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rejects positions outside the list, such as a click reported while the list is
                // empty; with 3 items, position 3 is rejected.
                if (mShareInfoList.size() > 0 && position < mShareInfoList.size() && position >= 0) {

                    ShareInfo shareInfo = mShareInfoList.get(position);

                    if (mBuffer.length() > 0) {
                        mBuffer.delete(0, mBuffer.length());
                    }

                    // The logo URL is the image-host prefix plus "wechat/" plus the template's
                    // logo name, so a logo name of "a.png" gives a URL ending in "wechat/a.png".
                    mShareLogoUrl = mBuffer.append("http://image.shop.example/consumer/").append("wechat/").append(shareInfo.getShareLogo()).toString();
                    mShareTitle = shareInfo.getShareTitle();
                    mShareContent = shareInfo.getShareContent();
                    mShareUrl = shareInfo.getShareUrl();

                    // The dialog opens only after all four fields are set, because its buttons
                    // read them when clicked rather than receiving them now.
                    showShareDialog();
                }
            }
        });


    }

    @OnClick({R.id.iv_activity_actionbar_left, R.id.tv_activity_actionbar_right, R.id.rl_share_see, R.id.iv_share_rules})
    @Nullable
    public void clickView(View view) {
        // The back arrow closes the screen; the title-bar action and the see-rewards row both open
        // the statistics screen; the rules image opens a dialog with the background fetched by
        // shareRules.
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.tv_activity_actionbar_right:
            case R.id.rl_share_see:
                startActivity(ShareStatisticActivity.class);
                break;
            case R.id.iv_share_rules:
                ShareWarningDialog shareWarningDialog = new ShareWarningDialog(this, mShareBgUrl);
                shareWarningDialog.show();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Space and WeChat go through downLoadLogo with types 2 and 1, which shareToWechat maps to
        // moments and chat; QQ and Zone call shareToQQ with 1 and 2. Any other id, such as the
        // share-text view, matches no case and only dismisses the dialog.
        switch (v.getId()) {
            case R.id.ll_layout_share_space:
                downLoadLogo(2, mShareUrl, mShareTitle, mShareContent, mShareLogoUrl);
                break;
            case R.id.ll_layout_share_wechat:
                downLoadLogo(1, mShareUrl, mShareTitle, mShareContent, mShareLogoUrl);
                break;
            case R.id.ll_layout_share_qq:
                shareToQQ(1, mShareUrl, mShareTitle, mShareContent, mShareLogoUrl);
                break;
            case R.id.ll_layout_share_zone:
                shareToQQ(2, mShareUrl, mShareTitle, mShareContent, mShareLogoUrl);
                Log.e("测试share", mShareUrl + "/" + mShareTitle + "/" + mShareContent + "/" + mShareLogoUrl);
                break;

        }
        // Dismissing fires the listener set in showShareDialog, which restores the window alpha to
        // 1.
        if (mBottomDialog != null && mBottomDialog.isShowing()) {
            mBottomDialog.dismiss();
        }
    }

    //获取分享规则
    private void shareRules() {
        // On code 200 it loads the rules image into mIvRules and stores the dialog background URL;
        // otherwise it shows the server message in a toast.
        OkGo.<JSONObject>get(UrlUtil.getShareRulesURL())
                .tag(this)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {

                        JSONObject jsonObject = response.body();

                        Logger.d(jsonObject);

                        if (jsonObject.containsKey("code") && jsonObject.getInteger("code") == 200) {

                            // jsonObject is rebound to the inner data object, so the clear at the
                            // end empties that object rather than the response body.
                            jsonObject = JSON.parseObject(jsonObject.getString("data"));

                            if (mBuffer.length() > 0) {
                                mBuffer.delete(0, mBuffer.length());
                            }

                            mBuffer.append("http://image.shop.example/consumer/").append("wechat/").append(jsonObject.getString("shareRuleImgUrl"));
                            Logger.d(mBuffer.toString());
                            Glide.with(ShareActivity.this).load(mBuffer.toString()).into(mIvRules);
                            // Emptying the buffer between the two URLs keeps the background URL
                            // from being appended to the rules image URL.
                            mBuffer.delete(0, mBuffer.length());
                            mShareBgUrl = mBuffer.append("http://image.shop.example/consumer/").append("wechat/").append(jsonObject.getString("ruleBackgroundUrl")).toString();

                        } else {
                            ToastUtils.showShort(jsonObject.getString("message"));
                        }

                        jsonObject.clear();
                    }
                });

    }

    private void wechatInfo(int userId, int userType, String mobile) {
        // Each element of the data array is turned back into a string and parsed into a ShareInfo,
        // appended in server order, and then the adapter redraws. Entries are appended, not
        // replaced, and this is called once, from initData. On a missing or non-200 code the
        // server message is shown and the list stays empty, so the empty view remains.
        OkGo.<JSONObject>get(UrlUtil.getWeChatURL())
                .tag(this)
                .params("userId", userId)
                .params("userType", userType)
                .params("mobile", mobile)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {

                        JSONObject jsonObject = response.body();

                        Logger.d(jsonObject);

                        Log.e("测试分享", jsonObject.toString());

                        if (jsonObject.containsKey("code") && jsonObject.getInteger("code") == 200) {

                            JSONArray jsonArray = JSON.parseArray(jsonObject.getString("data"));

                            for (Object item : jsonArray) {

                                mShareInfoList.add(JSON.parseObject(item.toString(), ShareInfo.class));

                            }

                            mShareAdapter.notifyDataSetChanged();

                        } else {
                            ToastUtils.showShort(jsonObject.getString("message"));
                        }

                        jsonObject.clear();
                    }
                });

    }

    /**
     * FutureTarget.get blocks until the file is downloaded, so the download runs on a new thread,
     * and decoding and the WeChat send are posted back to the UI thread. A failed download or
     * decode is only printed, so nothing is shared and the user sees no message.
     */
    private void downLoadLogo(int shareType, String shareUrl, String shareTitle, String shareContent, String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    FutureTarget<File> futureTarget = Glide
                            .with(ShareActivity.this)
                            .load(url)
                            .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);

                    final File imageFile = futureTarget.get();

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The logo is decoded with a sample size of 3 to shrink it before
                                // shareToWechat scales it to a 100 by 100 thumbnail.
                                shareToWechat(shareType, shareUrl, shareTitle, shareContent, BitmapFactory.decodeFile(imageFile.getAbsolutePath(), getBitmapOption(3)));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Each call builds a new dialog: full screen width, anchored to the bottom, with the activity
     * window set to half alpha until it is dismissed.
     */
    private void showShareDialog() {
        //弹出底部分享dialog
        mBottomDialog = new Dialog(this, R.style.BottomDialog);

        //点击外部，可以让该dialog消失
        mBottomDialog.setCanceledOnTouchOutside(true);
        @SuppressLint("InflateParams") View bottomDialogView = LayoutInflater.from(this).inflate(R.layout.layout_share_bottom, null, false);
        AutoUtils.auto(bottomDialogView);

        //将设置好的View添加进Dialog
        mBottomDialog.setContentView(bottomDialogView);

        // All five views route to onClick, which picks the share target from the view id.
        bottomDialogView.findViewById(R.id.ll_layout_share_qq).setOnClickListener(this);
        bottomDialogView.findViewById(R.id.ll_layout_share_zone).setOnClickListener(this);
        bottomDialogView.findViewById(R.id.ll_layout_share_wechat).setOnClickListener(this);
        bottomDialogView.findViewById(R.id.ll_layout_share_space).setOnClickListener(this);
        bottomDialogView.findViewById(R.id.tv_layout_share_share).setOnClickListener(this);

        // Inflated with a null parent, the view gets layout params only once setContentView
        // attaches it, so this read has to come after that call.
        ViewGroup.LayoutParams params = bottomDialogView.getLayoutParams();

        //设置宽度为屏幕宽度
        params.width = getResources().getDisplayMetrics().widthPixels;
        //将设置好的属性set回去
        bottomDialogView.setLayoutParams(params);

        //获取Dialog所在的窗体
        Window window = mBottomDialog.getWindow();
        //设置窗体位置和动画
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialog_Animation);

        // 设置灰度
        backgroundAlpha(ShareActivity.this, 0.5f);

        mBottomDialog.show();

        mBottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // 背景透明度恢复
                backgroundAlpha(ShareActivity.this, 1f);
            }
        });


    }

    /**
     * Sets the activity window's alpha, for example 0.5 while the share dialog is up and 1 after
     * it closes, and adds FLAG_DIM_BEHIND; the changes take effect only when written back with
     * setAttributes.
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow()
                .getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    /**
     * Callback passed to both QQ share calls; all three results are ignored, so success, error and
     * cancel look the same to the user.
     */
    IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {

        }

        @Override
        public void onError(UiError uiError) {

        }

        @Override
        public void onCancel() {

        }
    };

    /**
     * flag 1 shares to a QQ friend with a single image URL and the app name from resources; any
     * other value shares to Qzone, which takes the image as a one-item URL list. Title, summary
     * and target URL are set the same way for both.
     */
    private void shareToQQ(int flag, String shareUrl, String shareTitle, String shareDes, String shareImgUrl) {

        Bundle shareParams = new Bundle();
        // 分享的类型
        shareParams.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        shareParams.putString(QQShare.SHARE_TO_QQ_TITLE, shareTitle);
        shareParams.putString(QQShare.SHARE_TO_QQ_SUMMARY, shareDes);
        shareParams.putString(QQShare.SHARE_TO_QQ_TARGET_URL, shareUrl);
        if (flag == 1) {
            shareParams.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, shareImgUrl);
            shareParams.putString(QQShare.SHARE_TO_QQ_APP_NAME, getResources().getString(R.string.share_title));
            // 分享好友到qq
            mTencent.shareToQQ(ShareActivity.this, shareParams, qqShareListener);
        } else {
            // 分享到qq空间
            ArrayList<String> imgUrlList = new ArrayList<>();
            imgUrlList.add(shareImgUrl);
            shareParams.putStringArrayList(QzoneShare.SHARE_TO_QQ_IMAGE_URL, imgUrlList);
            mTencent.shareToQzone(ShareActivity.this, shareParams, qqShareListener);

        }
    }

    /**
     * 方法   获取图片缩放信息
     *
     * @param scale 缩放比例
     * @return 图片缩放信息
     */
    private BitmapFactory.Options getBitmapOption(int scale) {
        // Requests garbage collection before a decode; the options mark the bitmap purgeable and
        // set inSampleSize, where a value above 1 makes the decoder return an image smaller than
        // the source.
        System.gc();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inSampleSize = scale;
        return options;
    }

    /**
     * 分享到微信
     *
     * @param flag        分享到朋友圈或者朋友
     * @param webpageUrl  分享的URL
     * @param title       分享的标题
     * @param description 描述
     * @param thumb       缩略图
     */
    private void shareToWechat(int flag, String webpageUrl, String title, String description,
                               Bitmap thumb) {
        //用于判断是否有微信客户
        if (!mWxapi.isWXAppInstalled()) {
            // Without the WeChat client nothing is sent and the decoded thumb is not used.
            ToastUtil.showShort("您还未安装微信客户端！");
        } else {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = webpageUrl;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = description;
            Bitmap bmp = thumb;
            // The thumbnail is forced to 100 by 100 whatever the source shape, so a 300 by 150
            // logo is squashed; it is turned into PNG bytes before it is recycled, since thumbData
            // holds only the bytes.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 100, 100, true);
            msg.thumbData = bitmap2Bytes(thumbBmp);
            thumbBmp.recycle();

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The current time in milliseconds is used as the request's transaction id.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            // flag 1 sends to a chat session; any other value, including the 2 passed for the
            // space button, posts to moments.
            req.scene = flag == 1 ? SendMessageToWX.Req.WXSceneSession
                    : SendMessageToWX.Req.WXSceneTimeline;
            mWxapi.sendReq(req);

            Logger.d("调起微信");
        }
    }

    /**
     * Encodes as PNG, a lossless format for which the quality of 100 has no effect; a null bitmap
     * returns null, so the caller gets null thumbData.
     */
    public byte[] bitmap2Bytes(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * 分享到微信(小程序)
     *
     * @param icon       小程序图标
     * @param scene      唯一标识
     * @param shareTitle 分享的标题
     */
    private void shareToWechat3(Bitmap icon, String scene, String shareTitle) {

        //用于判断是否有微信客户
        if (!mWxapi.isWXAppInstalled()) {
            ToastUtil.showShort("您还未安装微信客户端！");
        } else {

            //低版本网页链接
            WXMiniProgramObject miniProObj = new WXMiniProgramObject();
            miniProObj.webpageUrl = "http://www.shop.example";

            //0:正式版
            miniProObj.miniprogramType = 0;

            //小程序原始id
            miniProObj.userName = "YOUR_MINIPROGRAM_ORIGINAL_ID";

            // The scene value goes into the page query string, so scene "abc" gives
            // pages/upgrade/upgrade?scene=abc.
            miniProObj.path = String.format("pages/upgrade/upgrade?scene=%1$s", scene);  //拉起小程序页面的可带参路径
            Logger.d(miniProObj.path);

            //小程序消息对象
            WXMediaMessage mediaMessage = new WXMediaMessage(miniProObj);

            //小程序消息 title
            mediaMessage.title = shareTitle;

            //低版本兼容描述
            mediaMessage.description = shareTitle;

            //设置小程序消息 缩略图
            mediaMessage.thumbData = bitmap2Bytes(Bitmap.createScaledBitmap(icon, 200, 200, true));

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = mediaMessage;
            req.scene = 0;   // 0: WXSceneSession
            mWxapi.sendReq(req);
        }
    }

}
