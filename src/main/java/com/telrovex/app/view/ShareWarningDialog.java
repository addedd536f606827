/*
 * A plain dialog that shows one picture and closes when its close text is tapped. Each public
 * constructor first runs the private one, which inflates the layout and finds the image view. Only
 * then does it fill the image, either from a URL loaded through Glide or from a drawable resource.
 */
package com.telrovex.app.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telrovex.app.R;

/**
 * Shows a rules picture (an image address or a drawable) with a close button.
 */
public class ShareWarningDialog extends Dialog {
    private final ImageView mImage;

    private ShareWarningDialog(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_share_warning_dialog, null, false);
        setContentView(view);
        mImage = view.findViewById(R.id.iv_share_warning_image);
        view.findViewById(R.id.tv_share_warning_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public ShareWarningDialog(Context context, String imageUrl) {
        this(context);
        Glide.with(context).load(imageUrl).into(mImage);
    }

    public ShareWarningDialog(Context context, int resourceId) {
        this(context);
        // A resource id of 0 leaves the image view as the layout defines it.
        if (resourceId != 0) {
            mImage.setImageResource(resourceId);
        }
    }
}
