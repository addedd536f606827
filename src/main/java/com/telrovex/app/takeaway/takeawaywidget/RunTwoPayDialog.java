/*
 * Shows the second payment amount and the first voucher picture from the OrderDetail, and forwards
 * each tap to one OnPayClickListener as a type code. The hint texts and the objection button's
 * visibility are held in fields, so the caller can set them before the views exist. setUiBeforShow
 * then copies those fields onto the views.
 */
package com.telrovex.app.takeaway.takeawaywidget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.flyco.dialog.widget.base.BaseDialog;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.OrderDetail;
import com.telrovex.app.util.StringUtil;
import com.telrovex.app.util.UrlUtil;

/**
 * Second payment of an errand order: the amount the rider entered (towPaymentAmount) with its
 * voucher. The listener is told the choice: 0 objection, 1 confirm and pay, 3 the voucher link,
 * 4 the voucher picture.
 */
public class RunTwoPayDialog extends BaseDialog<RunTwoPayDialog> {
    private final OrderDetail mOrderDetail;
    private OnPayClickListener mOnPayClickListener;
    private TextView mTvPriceHint;
    private TextView mTvPriceHint2;
    private TextView mTvErrer;
    /**
     * Label shown before the amount until setPriceHint replaces it.
     */
    private String mPriceHint = "费用：";
    /**
     * Empty by default, and an empty value hides the second hint line.
     */
    private String mPriceHint2 = "";
    /**
     * Remembers a goneErrerButton call made before the views exist, so setUiBeforShow still hides
     * the button.
     */
    private boolean mErrerGone;

    public RunTwoPayDialog(Context context, OrderDetail orderDetail) {
        super(context);
        mOrderDetail = orderDetail;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_run_two_pay, null, false);
        mTvPriceHint = view.findViewById(R.id.tv_price_hint);
        mTvPriceHint2 = view.findViewById(R.id.tv_price_hint2);
        mTvErrer = view.findViewById(R.id.tv_errer);
        ((TextView) view.findViewById(R.id.tv_price)).setText("￥" + mOrderDetail.getTowPaymentAmount());
        ImageView voucher = view.findViewById(R.id.iv_voucher);
        String images = mOrderDetail.getServiceVoucherImageUrl();
        if (!StringUtil.isEmpty(images)) {
            // Only the first name in the comma-separated list is loaded.
            Glide.with(mContext).load(UrlUtil.getUserImageUrl(images.split(",")[0])).into(voucher);
        }
        click(view.findViewById(R.id.tv_errer), 0);
        click(view.findViewById(R.id.tv_pay), 1);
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
        // setPriceHint and setPriceHint2 only change the fields, so their values reach the views
        // when this method runs.
        mTvPriceHint.setText(mPriceHint);
        mTvPriceHint2.setText(mPriceHint2);
        // An empty second hint hides its line instead of leaving a blank row.
        mTvPriceHint2.setVisibility(StringUtil.isEmpty(mPriceHint2) ? View.GONE : View.VISIBLE);
        mTvErrer.setVisibility(mErrerGone ? View.GONE : View.VISIBLE);
    }

    /** Hides the objection button once the amount is confirmed. */
    public void goneErrerButton() {
        mErrerGone = true;
        // Before onCreateView has run, the view is null. Only the flag is set then, and
        // setUiBeforShow applies it later.
        if (mTvErrer != null) {
            mTvErrer.setVisibility(View.GONE);
        }
    }

    public void setPriceHint(String priceHint) {
        mPriceHint = priceHint;
    }

    public void setPriceHint2(String priceHint2) {
        mPriceHint2 = priceHint2;
    }

    public void setOnPayClickListener(OnPayClickListener onPayClickListener) {
        mOnPayClickListener = onPayClickListener;
    }

    public interface OnPayClickListener {
        void onPayClick(int type);
    }
}
