/*
 * Shows a caller-chosen layout centered on screen. Its image view receives a picture loaded from a
 * URL through Glide, and its save text view gets a click handler from the caller. The view
 * references are looked up only in onCreate, so setOnSave, setQr and getQrCodeView rely on the
 * dialog having been created first. isDownImage tracks whether the latest load finished, so
 * callers can tell when the image view holds the picture.
 */
package com.telrovex.app.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.flyco.dialog.widget.NormalDialog;
import com.telrovex.app.R;

public class InviteFriendQrCodeDialog extends NormalDialog {
    private Context mContext;
    /**
     * Reset to false at the start of each setQr call and set to true only when Glide delivers the
     * picture; a failed load leaves it false.
     */
    private boolean isDownImage = false;
    private View view;
    private TextView tv_save_qrcode;
    private ImageView iv_qr_code;
    private int layoutId;

    public InviteFriendQrCodeDialog(Context context, int layoutId) {
        super(context);
        this.mContext = context;
        this.layoutId = layoutId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout passed in must contain views with ids iv_qr_code and tv_save_qrcode, or the
        // lookups below return null.
        view = View.inflate(mContext, layoutId, null);
        iv_qr_code = (ImageView) view.findViewById(R.id.iv_qr_code);
        tv_save_qrcode = (TextView) view.findViewById(R.id.tv_save_qrcode);

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        this.getWindow().setGravity(Gravity.CENTER);
        // The wrap-content params are handed to setContentView so the content is measured at its
        // own size.
        setContentView(view, layoutParams);
    }

    @Override
    public void setUiBeforShow() {
        super.setUiBeforShow();
    }

    public View getView() {
        return view;
    }

    /**
     * Must be called after onCreate, since tv_save_qrcode is null until then.
     */
    public void setOnSave(View.OnClickListener onClickListener) {
        tv_save_qrcode.setOnClickListener(onClickListener);
    }

    public void setQr(String qrcode_url) {
        //加载二维码图片
        isDownImage = false;
        // Glide loads asynchronously; the target sets the drawable directly on the image view and
        // only then flips the flag.
        Glide.with(mContext).load(qrcode_url)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        iv_qr_code.setImageDrawable(resource);
                        isDownImage = true;
                    }
                });
    }

    public boolean isDownImage() {
        return isDownImage;
    }

    public ImageView getQrCodeView() {
        return iv_qr_code;
    }

}
