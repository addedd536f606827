/*
 * Two-button confirmation dialog that is inflated and wired entirely in the constructor, with a
 * close icon that reports the same event as the cancel button. The type argument selects preset
 * texts. Type 1 fills the title with a fixed notice about picking the order up in store and
 * relabels the confirm button, while other values keep the layout's texts. setDialogText can
 * overwrite the title and body afterwards, and onCreateView hands back the prebuilt view at the
 * chosen width.
 */
package com.telrovex.app.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.dialog.widget.NormalDialog;
import com.telrovex.app.R;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * 警告消息窗口
 */

public class NewMsgDialog extends NormalDialog {
    public final View mView;
    private TextView mTvTitle;
    private TextView tvLeft;
    private ImageView closeIv;
    private float mScale;
    private int mType;
    OnLeftOrRightClickListener onLeftOrRightClickListener;



    public NewMsgDialog(Context context, int type, String text) {
        super(context);
        mType = type;
        // Inflates with mContext, the context field of the base dialog, after super(context) has
        // already run.
        mView = LayoutInflater.from(mContext).inflate(R.layout.layout_edit_dialog, null, false);
        mTvTitle = (TextView) mView.findViewById(R.id.tv_layout_warning_title);
        tvLeft=(TextView)mView.findViewById(R.id.tv_layout_warning_cancel);
        TextView tvSure=(TextView)mView.findViewById(R.id.tv_layout_warning_sure);
        TextView view = (TextView)mView.findViewById(R.id.tv_layout_warning_cancel);
        // Only type 1 changes the texts; type 0, for example, leaves the title and button label
        // exactly as the layout defines them.
        switch (type) {
            case 1:
                mTvTitle.setText("您当前提交的订单为到店自取，不支持配送，若确定到店自取，请点击确认下单");
                tvSure.setText("确认下单");
                break;
            default:
                break;
        }
        mView.findViewById(R.id.tv_layout_warning_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLeftOrRightClickListener != null) {
                    onLeftOrRightClickListener.onLeftClick();
                }
            }
        });
        mView.findViewById(R.id.tv_layout_warning_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLeftOrRightClickListener != null) {
                    onLeftOrRightClickListener.onRightClick();
                }
            }
        });
        // The close icon calls onLeftClick, so a listener cannot tell closing apart from
        // cancelling.
        mView.findViewById(R.id.closeIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLeftOrRightClickListener != null) {
                    onLeftOrRightClickListener.onLeftClick();
                }
            }
        });
        AutoUtils.auto(mView);
    }

    @Override
    public View onCreateView() {
        // A scale of 0 means setWidthScale was never called and gives 80% width;
        // setWidthScale(0.6f) before show gives 60%.
        widthScale(mScale == 0 ? 0.8f : mScale);
        return mView;
    }

    /**
     * Requires the layout to hold a view with id content; the title set here replaces any preset
     * text chosen by type.
     */
    public void setDialogText(String title, String content) {
        mTvTitle.setText(title);
        ((TextView) mView.findViewById(R.id.content)).setText(content);
    }

    public void setWidthScale(float scale) {
        mScale = scale;
    }


    @Override
    public void setUiBeforShow() {


    }

    public void setOnLeftOrRightClickListener(OnLeftOrRightClickListener onLeftOrRightClickListener) {
        this.onLeftOrRightClickListener = onLeftOrRightClickListener;
    }

    public interface OnLeftOrRightClickListener {
        void onLeftClick();

        void onRightClick();
    }
}
