/*
 * Shows a title and a block of text in a dialog on the flyco BaseDialog. The text is fixed in the
 * constructor and placed into the views in onCreateView. The confirm button dismisses the dialog,
 * and so does a touch outside.
 */
package com.telrovex.app.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.telrovex.app.R;

/**
 * 说明弹窗：标题加一段说明文字，点“知道了”或外部关闭。
 */
public class CommonHintDialog extends BaseDialog<CommonHintDialog> {
    /**
     * Title and content are set only by the constructor, so changing them means creating a new
     * dialog.
     */
    private String mTitle;
    private String mContent;

    public CommonHintDialog(Context context, String title, String content) {
        super(context);
        mTitle = title;
        mContent = content;
    }

    @Override
    public View onCreateView() {
        // The dialog takes a 0.8 width scale before its view is returned.
        widthScale(0.8f);
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_common_hint_dialog, null, false);
        ((TextView) view.findViewById(R.id.tv_common_hint_title)).setText(mTitle);
        ((TextView) view.findViewById(R.id.tv_common_hint_content)).setText(mContent);
        // The confirm button only dismisses and reports nothing back to the caller.
        view.findViewById(R.id.tv_common_hint_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void setUiBeforShow() {
        // An outside touch cancels the dialog just as the button does.
        setCanceledOnTouchOutside(true);
    }
}
