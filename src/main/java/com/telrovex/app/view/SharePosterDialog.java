/*
 * Renders a goods poster in a DialogFragment. setDialogData stores the banners, texts and QR text,
 * and onCreateView reads them once to fill the poster and draw a 300-pixel QR code. The WeChat,
 * moments and QQ buttons share one handler that dismisses and forwards the tapped view. The poster
 * button calls OnShareListener without dismissing, and close only dismisses. Every dismissal also
 * reaches the optional dismiss listener through onDismiss.
 */
package com.telrovex.app.view;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.CommodityBanner1;

import java.util.ArrayList;

/**
 * Poster of a goods item to share: its first picture, text, prices and a QR code of its page. The
 * WeChat, moments and QQ buttons go to the click listener, the poster button to the share
 * listener.
 */
public class SharePosterDialog extends DialogFragment {

    public interface OnShareListener {
        void onShare();
    }

    /**
     * Starts as an empty list, so a poster built without setDialogData shows no picture.
     */
    private ArrayList<CommodityBanner1> mBanners = new ArrayList<>();
    private String mContent, mPrice, mIntegral, mGiveIntegral, mQrCode;
    private DialogInterface.OnDismissListener mOnDismissListener;
    private View.OnClickListener mOnClickListener;
    private OnShareListener mOnShareListener;

    /**
     * Only onCreateView reads these fields, so this must be called before the fragment's view is
     * created to affect the poster.
     */
    public void setDialogData(ArrayList<CommodityBanner1> banners, String content, String price, String integral, String giveIntegral, String qrCode) {
        mBanners = banners;
        mContent = content;
        mPrice = price;
        mIntegral = integral;
        mGiveIntegral = giveIntegral;
        mQrCode = qrCode;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_share_poster_dialog, container, false);
        ((TextView) view.findViewById(R.id.tv_poster_content)).setText(mContent);
        ((TextView) view.findViewById(R.id.tv_poster_price)).setText(mPrice);
        ((TextView) view.findViewById(R.id.tv_poster_integral)).setText(mIntegral + "积分");
        ((TextView) view.findViewById(R.id.tv_poster_give_integral)).setText(mGiveIntegral);
        // Only the first banner's photo is used; with a null or empty list the image view keeps
        // whatever its layout gives it.
        if (mBanners != null && !mBanners.isEmpty()) {
            Glide.with(getActivity()).load(mBanners.get(0).getPhotoUrl()).into((ImageView) view.findViewById(R.id.iv_poster_image));
        }
        ((ImageView) view.findViewById(R.id.iv_poster_qrcode)).setImageBitmap(qrCode(mQrCode, 300));
        // One handler serves three buttons: it dismisses, then passes the tapped view, so the
        // caller tells WeChat, moments and QQ apart by the view's id.
        View.OnClickListener share = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(v);
                }
            }
        };
        view.findViewById(R.id.ll_layout_share_wechat).setOnClickListener(share);
        view.findViewById(R.id.ll_layout_share_circle).setOnClickListener(share);
        view.findViewById(R.id.ll_layout_share_qq).setOnClickListener(share);
        // The poster button does not dismiss, so the poster stays visible while the share listener
        // runs.
        view.findViewById(R.id.tv_poster_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnShareListener != null) {
                    mOnShareListener.onShare();
                }
            }
        });
        view.findViewById(R.id.tv_poster_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    /** A black-on-white QR code of text, size pixels square; null when it can't be encoded. */
    private static Bitmap qrCode(String text, int size) {
        // Missing text gives a null bitmap, which leaves the QR image view empty.
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
            // Pixels are stored row by row at y * size + x, so size 300 needs 90000 entries and
            // module (x=5, y=2) lands at 605.
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            // RGB_565 has no alpha channel, which black and white pixels don't need.
            return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.RGB_565);
        } catch (WriterException e) {
            // If the text can't be encoded, the method returns null and no QR code is shown.
            return null;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The fragment's own dismissal runs first, then the optional listener is told, for every
        // way the dialog closes.
        super.onDismiss(dialog);
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        mOnClickListener = listener;
    }

    public void setOnShareListener(OnShareListener listener) {
        mOnShareListener = listener;
    }
}
