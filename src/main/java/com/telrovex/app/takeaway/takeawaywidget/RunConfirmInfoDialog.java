/*
 * Builds a confirmation dialog from the OrderDetail given at construction. onCreateView loads the
 * first voucher picture and maps four views to type codes through click, and each tap is forwarded
 * to the one OnPayClickListener. The dialog takes no action of its own on a tap, so dismissing it
 * and acting on the choice are up to the listener.
 */
package com.telrovex.app.takeaway.takeawaywidget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.flyco.dialog.widget.base.BaseDialog;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.OrderDetail;
import com.telrovex.app.util.StringUtil;
import com.telrovex.app.util.UrlUtil;

/**
 * Asks the user to confirm the service voucher the rider uploaded. The listener is told the
 * choice: 0 objection, 1 confirm, 3 the voucher link, 4 the voucher picture.
 */
public class RunConfirmInfoDialog extends BaseDialog<RunConfirmInfoDialog> {
    private final OrderDetail mOrderDetail;
    /**
     * Optional; taps made while it is null are dropped. It is read when a tap happens, so it may
     * be set before or after show().
     */
    private OnPayClickListener mOnPayClickListener;

    public RunConfirmInfoDialog(Context context, OrderDetail orderDetail) {
        super(context);
        mOrderDetail = orderDetail;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_run_confirm_info, null, false);
        ImageView voucher = view.findViewById(R.id.iv_voucher);
        String images = mOrderDetail.getServiceVoucherImageUrl();
        if (!StringUtil.isEmpty(images)) {
            // The stored value is a comma-separated list of picture names and only the first is
            // shown, e.g. "a.jpg,b.jpg" loads a.jpg. An empty value leaves the image as the layout
            // defines it.
            Glide.with(mContext).load(UrlUtil.getUserImageUrl(images.split(",")[0])).into(voucher);
        }
        click(view.findViewById(R.id.tv_errer), 0);
        click(view.findViewById(R.id.tv_sure), 1);
        click(view.findViewById(R.id.tv_look_voucher), 3);
        click(voucher, 4);
        return view;
    }

    private void click(View view, final int type) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPayClickListener != null) {
                    mOnPayClickListener.onPayClick(type);
                }
            }
        });
    }

    @Override
    public void setUiBeforShow() {
    }

    public void setOnPayClickListener(OnPayClickListener onPayClickListener) {
        mOnPayClickListener = onPayClickListener;
    }

    public interface OnPayClickListener {
        void onPayClick(int type);
    }
}
