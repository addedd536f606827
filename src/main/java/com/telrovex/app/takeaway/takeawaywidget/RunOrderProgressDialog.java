/*
 * Lists the steps of an order in a dialog 0.85 of the screen wide. Each entry of the list given at
 * construction becomes one inflated row, in the list's own order, holding a formatted time and the
 * step's text. The close view dismisses the dialog, and a touch outside it also cancels it.
 */
package com.telrovex.app.takeaway.takeawaywidget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.OrderProgressBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * The progress of an errand order: one line per step, its time and what happened.
 */
public class RunOrderProgressDialog extends BaseDialog<RunOrderProgressDialog> {
    private final List<OrderProgressBean> mProgress;

    public RunOrderProgressDialog(Context context, List<OrderProgressBean> progress) {
        super(context);
        mProgress = progress;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_run_order_progress, null, false);
        LinearLayout list = view.findViewById(R.id.ll_progress);
        // createTime is read as epoch milliseconds and shown in the device's time zone without the
        // year, e.g. 1 March at 14:05 becomes "03-01 14:05".
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
        for (OrderProgressBean step : mProgress) {
            // Each row is inflated with the list as parent but not attached, so it gets the list's
            // layout params; addView then attaches it. An empty list leaves the area empty.
            View row = LayoutInflater.from(mContext).inflate(R.layout.item_run_order_progress, list, false);
            ((TextView) row.findViewById(R.id.tv_progress_time)).setText(format.format(new Date(step.getCreateTime())));
            ((TextView) row.findViewById(R.id.tv_progress_explain)).setText(step.getExplain());
            list.addView(row);
        }
        view.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void setUiBeforShow() {
        setCanceledOnTouchOutside(true);
    }
}
