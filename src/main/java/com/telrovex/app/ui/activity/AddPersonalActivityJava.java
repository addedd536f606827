/*
 * Screen with a title bar and one image slot. Tapping the empty placeholder or the image opens a
 * single-image picker with cropping and compression. When the pick comes back with RESULT_OK, the
 * compressed file is loaded into the image view and the placeholder is hidden.
 */
package com.telrovex.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.telrovex.app.R;
import com.telrovex.app.base.NewBaseActivity;
import com.telrovex.app.util.StatusBarCompat;
import com.telrovex.app.util.StatusBarUtil;

public class AddPersonalActivityJava extends NewBaseActivity implements View.OnClickListener{

    private TextView tv_activity_actionbar_title;
    private ImageView iv_addpersonal_image;

    private RelativeLayout rl_addpersonal_image;

    /**
     * Request code given to forResult and returned to onActivityResult; both image taps use it.
     */
    private int ADDIMAGE = 100;

    @Override
    protected int initView() {
        return R.layout.act_addpersonal;
    }

    @Override
    protected void bindView() {
        tv_activity_actionbar_title = (TextView) $(R.id.tv_activity_actionbar_title);
        iv_addpersonal_image = (ImageView) $(R.id.iv_addpersonal_image);

        rl_addpersonal_image = (RelativeLayout) $(R.id.rl_addpersonal_image);

        $(R.id.iv_activity_actionbar_left).setOnClickListener(this);
        $(R.id.rl_addpersonal_image).setOnClickListener(this);
        $(R.id.iv_addpersonal_image).setOnClickListener(this);
        $(R.id.tv_addpersonal_submit).setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Writes to the title view looked up in bindView, so bindView must already have run.
        tv_activity_actionbar_title.setText("添加城市合伙人");

        StatusBarCompat.translucentStatusBar(this, false);
        StatusBarUtil.setImmersiveStatusBar(this, true);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            // The placeholder and the image both reopen the picker, so a chosen image can still be
            // replaced once the placeholder is hidden.
            case R.id.rl_addpersonal_image:
                selectorImage(ADDIMAGE);
                break;
            case R.id.iv_addpersonal_image:
                selectorImage(ADDIMAGE);
                break;
            case R.id.tv_addpersonal_submit:
                break;
        }
    }

    /**
     * Allows exactly one image (max and min 1). It permits the camera, starts the crop at 3:2 with
     * free-style cropping allowed, and compresses with a minimum compress size of 100. The result
     * comes back to onActivityResult with applyCode as its request code.
     */
    private void selectorImage(int applyCode) {
        PictureSelector.create(AddPersonalActivityJava.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_white_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(1)
                .previewImage(false)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(true)
                .imageFormat(".png")
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .enableCrop(true)
                .compress(true)
                .glideOverride(180,180)
                .withAspectRatio(3, 2)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropGrid(true)
                .openClickSound(false)
                .minimumCompressSize(100)
                .synOrAsy(false)
                .isDragFrame(false)
                .forResult(applyCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any RESULT_OK result is treated as an image pick, whatever the request code. Only the
        // first entry is read, which matches maxSelectNum(1). The compressed path is used because
        // the picker was started with compress(true).
        if (resultCode == Activity.RESULT_OK) {
            String path = PictureSelector.obtainMultipleResult(data).get(0).getCompressPath();
            // Swaps the slot from placeholder to image, so later taps land on the image view's
            // listener.
            iv_addpersonal_image.setVisibility(View.VISIBLE);
            rl_addpersonal_image.setVisibility(View.GONE);
            Glide.with(AddPersonalActivityJava.this).load(path).into(iv_addpersonal_image);
        }
    }
}
