/*
 * Message dialog whose title, body, version line and time-range line are filled once in the
 * constructor from its arguments. Its view is created by field initializers, so it exists before
 * the constructor body runs, and onCreateView just returns it at the chosen width. Only the sure
 * button is wired, and it forwards to onRightClick of an optional listener.
 */
package com.telrovex.app.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.widget.NormalDialog;
import com.telrovex.app.R;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * 警告消息窗口
 */

public class NewMaintainMsgDialog extends NormalDialog {
    /**
     * Field initializers run after super(context) returns and before the constructor body, so the
     * inflater uses the context field inherited from the base dialog and mTvTitle can be looked up
     * on the next line.
     */
    public final View mView = LayoutInflater.from(mContext).inflate(R.layout.layout_edit_dialog2, null, false);
    private TextView mTvTitle = (TextView) mView.findViewById(R.id.title);
    private float mScale;
    private int mType;
    OnLeftOrRightClickListener onLeftOrRightClickListener;

    public NewMaintainMsgDialog(Context context,String contentString,String title,String version,String startTimeAndendTime) {
        super(context);
        TextView tvSure=(TextView)mView.findViewById(R.id.tv_layout_warning_sure);
        TextView versionTv=(TextView)mView.findViewById(R.id.versionTv);
        TextView content=(TextView)mView.findViewById(R.id.content);
        TextView startTimeAndendTime2=(TextView)mView.findViewById(R.id.startTimeAndendTime);
content.setText(contentString);
// The version argument follows the fixed label and a V, so "2.1" shows as 版本号：V2.1.
versionTv.setText("版本号：V"+version);
        mTvTitle.setText(title);
        startTimeAndendTime2.setText(startTimeAndendTime);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so it may be registered after construction;
                // with none set, the tap does nothing.
                if (onLeftOrRightClickListener!=null){
                    onLeftOrRightClickListener.onRightClick();
                }
            }
        });
        AutoUtils.auto(mView);
    }

    @Override
    public View onCreateView() {
        // A scale of 0 means none was set and falls back to 80% width; setWidthScale must run
        // before the view is created to take effect.
        widthScale(mScale == 0 ? 0.8f : mScale);
        return mView;
    }

    /**
     * Replaces the title and body set by the constructor; the version and time-range lines stay as
     * they were.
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
