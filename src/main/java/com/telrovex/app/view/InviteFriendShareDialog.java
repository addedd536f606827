/*
 * Bottom-anchored sheet that spans the full screen width, with two share icons and a cancel
 * button. The themed constructor builds the content view and its handlers. onCreate then pins the
 * window to the bottom, applies the slide animation style and sets the width to the display width.
 * Icon taps report 0 or 1 to an OnIconsClick callback and then dismiss.
 */
package com.telrovex.app.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrovex.app.R;
import com.zhy.autolayout.utils.AutoUtils;

public class InviteFriendShareDialog extends Dialog {
    private Context mContext;

    private ImageView iv_share_wechat;
    private ImageView iv_share_wechat_circle;
    private TextView tv_cancel;
    /**
     * Receives 0 for the first icon and 1 for the second; while it is null, icon taps neither
     * report nor dismiss.
     */
    private OnIconsClick mOnIconsClick;


    public interface OnIconsClick {
        void iconsClick(int position);
    }

    /**
     * This constructor sets no content view and leaves every view field null; only the themed
     * constructor builds the layout.
     */
    public InviteFriendShareDialog(Context context) {
        super(context);

    }

    public void setOnIconsClick(OnIconsClick onIconsClick) {
        this.mOnIconsClick = onIconsClick;
    }

    public InviteFriendShareDialog(Context context, int themeResId) {
        super(context, themeResId);
        final View contentView = getLayoutInflater().inflate(R.layout.layout_invite_friend_share_bottom, null);
        this.mContext = context;

        iv_share_wechat = (ImageView) contentView.findViewById(R.id.iv_share_wechat);
        iv_share_wechat_circle = (ImageView) contentView.findViewById(R.id.iv_share_wechat_circle);
        tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);

        // Cancel always dismisses, whether or not a callback is set.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        iv_share_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss sits inside the null check, so without a callback the sheet stays open
                // after an icon tap.
                if (null != mOnIconsClick) {
                    mOnIconsClick.iconsClick(0);
                    dismiss();
                }
            }
        });
        iv_share_wechat_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnIconsClick) {
                    mOnIconsClick.iconsClick(1);
                    dismiss();
                }
            }
        });

        AutoUtils.auto(contentView);

        // Tapping outside the sheet closes it.
        setCanceledOnTouchOutside(true);
        super.setContentView(contentView);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setGravity(Gravity.BOTTOM);
        this.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);

        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // Only the width is replaced, so on a 1080-pixel-wide display p.width becomes 1080 while
        // the height keeps its current attribute value.
        p.width = d.getWidth(); //宽度设置为屏幕宽度
        getWindow().setAttributes(p);
    }
}
