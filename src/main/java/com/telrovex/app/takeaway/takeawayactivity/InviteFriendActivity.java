/*
 * Shows invitation posters, one tab per invitation kind, and applies saving, the QR code and
 * WeChat sharing to the fragment of the current tab. initData reads the cached user, creates a
 * poster fragment per entry of mKinds with the user type, kind and mobile, and binds them to the
 * pager and tab strip. current() maps the visible tab back to its fragment. The invite link, built
 * from the user id, is used both for copying and as the shared web page. showBigBanner fills the
 * full-size overlay and its dots; closing the overlay passes the shown page back to the current
 * fragment.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telrovex.app.R;
import com.telrovex.app.adapter.BaseFragmentAdapter;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.takeaway.takeawayfragment.InviteFriendPosterFragment;
import com.telrovex.app.takeaway.takeawaymodel.InviteFriendPosterBean;
import com.telrovex.app.ui.activity.InvitationAwardActivity;
import com.telrovex.app.util.BitmapCompressorUtil;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.CustomViewPager;
import com.telrovex.app.view.InviteFriendQrCodeDialog;
import com.telrovex.app.view.InviteFriendShareDialog;
import com.telrovex.app.view.NoPaddingTextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Invite friends: poster pages per invitation kind, with saving the poster, copying the invite
 * link, the QR code dialog and sharing to WeChat; a tapped poster opens full size.
 */
public class InviteFriendActivity extends BaseActivity {
    CustomViewPager pager;
    SlidingTabLayout classtablay;
    NoPaddingTextView ntv_userid;
    RelativeLayout rl_userid;
    LinearLayout ll_icon_poster;
    LinearLayout ll_icon_link;
    LinearLayout ll_icon_qrcode;
    LinearLayout ll_icon_wechat;
    ImageView backimage;
    TextView tvTitle;
    TextView tvTitleRight;
    NestedScrollView nScrollview;
    LinearLayout ll_title;
    ViewPager viewPager;
    LinearLayout point_group;
    RelativeLayout rl_banner;

    /** Tab titles and the invitation kind (chooseUserType) each tab asks posters for. */
    private final String[] mTitles = new String[]{"会员邀请", "VIP会员邀请"};
    /**
     * Index-aligned with mTitles: the fragment for tab i is created with kind mKinds[i].
     */
    private final String[] mKinds = new String[]{"3", "4"};
    /**
     * Filled in tab order in initData; current() indexes it with the pager's current item, so this
     * order must match the adapter's.
     */
    private final List<Fragment> mFragments = new ArrayList<>();
    private UserInfo mUserInfo;
    private IWXAPI mWxapi;

    @Override
    protected int initView() {
        return R.layout.activity_invite_friend;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTitle.setText("邀请好友");
        tvTitleRight.setText("邀请奖励");
        mWxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // Expects the user JSON cached under "u"; its id feeds the invite code, the link and the
        // share description.
        mUserInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        ntv_userid.setText(String.valueOf(mUserInfo.getId()));
        // A null mobile becomes an empty string before it is passed to the fragments.
        String mobile = mUserInfo.getMobile() == null ? "" : mUserInfo.getMobile();
        for (String kind : mKinds) {
            InviteFriendPosterFragment fragment = new InviteFriendPosterFragment();
            // Arguments are set by calling newInstance on the fragment object just created.
            fragment.newInstance(String.valueOf(mUserInfo.getUserType()), kind, mobile);
            mFragments.add(fragment);
        }
        pager.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(), mTitles, mFragments));
        // A limit equal to the tab count keeps every poster page alive while switching tabs.
        pager.setOffscreenPageLimit(mTitles.length);
        classtablay.setViewPager(pager, mTitles);
        // The full-size overlay stays hidden until showBigBanner opens it.
        rl_banner.setVisibility(View.GONE);
    }

    @Override
    protected void initEvent() {
    }

    private InviteFriendPosterFragment current() {
        return (InviteFriendPosterFragment) mFragments.get(pager.getCurrentItem());
    }

    private String inviteLink() {
        // For user id 1024 the link is the base URL followed by "invite.html?userId=1024".
        return UrlUtil.getBasicUrl4() + "invite.html?userId=" + mUserInfo.getId();
    }

    /** Shows the posters full size from the tapped one; a tap closes it on the poster last shown. */
    public void showBigBanner(final List<InviteFriendPosterBean> data, int position) {
        // Each call installs a new adapter over the given list, replacing the posters shown
        // before.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int i) {
                ImageView image = new ImageView(InviteFriendActivity.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Each image URL is a fixed prefix plus the item's image name.
                Glide.with(InviteFriendActivity.this).load("http://image.mall.example/consumer/banner/" + data.get(i).getImage()).into(image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a full-size poster goes through the same clickView branch as the
                        // overlay background, which hides the overlay.
                        clickView(rl_banner);
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int i, Object object) {
                container.removeView((View) object);
            }
        });
        // Dots are rebuilt on each call, one 16×16 px view per poster, with only the dot at the
        // opening position selected.
        point_group.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            View point = new View(this);
            point.setBackgroundResource(R.drawable.invite_point_selector);
            point.setSelected(i == position);
            point_group.addView(point, new LinearLayout.LayoutParams(16, 16));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int selected) {
                // Only the dot whose index equals the selected page stays marked.
                for (int i = 0; i < point_group.getChildCount(); i++) {
                    point_group.getChildAt(i).setSelected(i == selected);
                }
            }
        });
        // Set after the adapter and dots, so the opening page matches the selected dot.
        viewPager.setCurrentItem(position);
        rl_banner.setVisibility(View.VISIBLE);
    }

    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.tv_invite_rewards:
                startActivity(InvitationAwardActivity.class);
                break;
            case R.id.rl_userid:
                copy(ntv_userid.getText().toString());
                ToastUtil.showShort("邀请码已复制");
                break;
            case R.id.ll_icon_link:
                copy(inviteLink());
                ToastUtil.showShort("邀请链接已复制");
                break;
            case R.id.ll_icon_poster:
                // Saves the current tab's poster; a null file is reported as a failure.
                File file = BitmapCompressorUtil.saveFile(current().getPoster(), "");
                ToastUtil.showShort(file == null ? "海报保存失败" : "海报已保存");
                break;
            case R.id.ll_icon_qrcode:
                showQrCode();
                break;
            case R.id.ll_icon_wechat:
                InviteFriendShareDialog shareDialog = new InviteFriendShareDialog(this, R.style.BottomDialog);
                shareDialog.setOnIconsClick(new InviteFriendShareDialog.OnIconsClick() {
                    @Override
                    public void iconsClick(int position) {
                        // Dialog icon 0 shares to a chat session; any other icon shares to the
                        // timeline.
                        shareToWechat(position == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline);
                    }
                });
                shareDialog.show();
                break;
            case R.id.viewPager:
            case R.id.rl_banner:
                rl_banner.setVisibility(View.GONE);
                // Passes the overlay's last page to the current fragment through chagePosition, so
                // the tab reflects the poster last viewed.
                current().chagePosition(viewPager.getCurrentItem());
                break;
        }
    }

    private void copy(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("invite", text));
    }

    private void showQrCode() {
        final InviteFriendQrCodeDialog dialog = new InviteFriendQrCodeDialog(this, R.layout.layout_invite_friend_qrcode);
        dialog.show();
        dialog.setQr(current().getQrcode());
        dialog.setOnSave(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving is refused with a toast until the dialog reports that the QR image has
                // downloaded.
                if (!dialog.isDownImage()) {
                    ToastUtil.showShort("二维码还未加载完成");
                    return;
                }
                Drawable drawable = dialog.getQrCodeView().getDrawable();
                // Only a BitmapDrawable can be saved; any other drawable counts as a failure.
                File file = drawable instanceof BitmapDrawable ? BitmapCompressorUtil.saveFile(((BitmapDrawable) drawable).getBitmap(), "") : null;
                ToastUtil.showShort(file == null ? "二维码保存失败" : "二维码已保存");
                dialog.dismiss();
            }
        });
    }

    private void shareToWechat(int scene) {
        // Returns before any message is built when WeChat is not installed.
        if (!mWxapi.isWXAppInstalled()) {
            ToastUtil.showShort("您还未安装微信客户端！");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = inviteLink();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "邀请您加入";
        msg.description = "邀请码 " + mUserInfo.getId();
        Bitmap poster = current().getPoster();
        if (poster != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The thumbnail is the poster scaled to 100×100 and encoded as PNG, where the quality
            // argument has no effect; without a poster, no thumbnail is sent.
            Bitmap.createScaledBitmap(poster, 100, 100, true).compress(Bitmap.CompressFormat.PNG, 100, out);
            msg.thumbData = out.toByteArray();
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the request's transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        mWxapi.sendReq(req);
    }
}
