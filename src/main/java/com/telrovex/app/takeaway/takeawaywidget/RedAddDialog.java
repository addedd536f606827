package com.telrovex.app.takeaway.takeawaywidget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.widget.NormalDialog;
import com.telrovex.app.R;

/**
 * Merges the selected red packets: the start button hands on to the caller's listener, which asks
 * the server and then shows the merged amount with showAddRed; closeImage is wired by the caller.
 */
public class RedAddDialog extends NormalDialog {
    private OnStartListenter mOnStartListenter;
    private TextView mTvStart;
    private TextView mTvResult;

    public RedAddDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        widthScale(0.8f);
        View view = View.inflate(mContext, R.layout.layout_red_add_dialog, null);
        mTvStart = view.findViewById(R.id.tv_red_add_start);
        mTvResult = view.findViewById(R.id.tv_red_add_result);
        mTvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap does nothing, and the button stays enabled.
                if (mOnStartListenter != null) {
                    // The button is disabled before calling out, so a second tap can't start a
                    // second merge. Only showAddRed changes it afterwards, by hiding it.
                    mTvStart.setEnabled(false);
                    mTvStart.setText("合成中...");
                    mOnStartListenter.onStart();
                }
            }
        });
        return view;
    }

    @Override
    public void setUiBeforShow() {
    }

    /** Shows the merged red packet's amount, e.g. "合成成功 ¥3.5". */
    public void showAddRed(String money) {
        // Call this only after show(). The views are assigned in onCreateView and are null before
        // that.
        mTvStart.setVisibility(View.GONE);
        mTvResult.setVisibility(View.VISIBLE);
        mTvResult.setText(String.format("合成成功 ¥%1$s", money));
    }

    public void setOnStartListenter(OnStartListenter onStartListenter) {
        mOnStartListenter = onStartListenter;
    }

    public interface OnStartListenter {
        void onStart();
    }
}
