/*
 * Lists the fee items of an errand quote, one inflated row per PriceDetail, with an order button
 * and a price rules link. setListData fills the rows and needs the view from onCreateView, so it
 * must follow show(). The rules link opens CommonWebActivity on a page built from the area id and
 * code. The order button forwards its tap to the caller and does not close the dialog.
 */
package com.telrovex.app.view;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.telrovex.app.R;
import com.telrovex.app.ui.activity.CommonWebActivity;
import com.telrovex.app.takeaway.takeawaymodel.PriceDetail;
import com.telrovex.app.util.UrlUtil;

import java.util.List;

/**
 * The fee items of an errand quote (name and amount) above the order button; "计价规则" opens the
 * price rules page of the order's area (areaId, and areaCode when known).
 */
public class RunPriceDetailDialog extends BaseDialog<RunPriceDetailDialog> {
    private final int mAreaId;
    private final String mAreaCode;
    private LinearLayout mList;
    private View.OnClickListener mOnSureListener;

    public RunPriceDetailDialog(Context context, int areaId) {
        this(context, areaId, "");
    }

    public RunPriceDetailDialog(Context context, int areaId, String areaCode) {
        super(context, true);
        mAreaId = areaId;
        // A null code becomes "", so the URL never contains "null"; areaId 12 with no code gives
        // "…price_rule.html?areaId=12&areaCode=".
        mAreaCode = areaCode == null ? "" : areaCode;
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_run_price_detail, null, false);
        // mList stays null until here, which is why setListData can only run after the view is
        // built.
        mList = view.findViewById(R.id.ll_price_list);
        view.findViewById(R.id.tv_price_rule).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page address joins UrlUtil.getBasicUrl4() with the rules path and both area
                // parameters; the page title is passed as the "title" extra.
                mContext.startActivity(new Intent(mContext, CommonWebActivity.class).putExtra("title", "计价规则")
                        .putExtra("url", UrlUtil.getBasicUrl4() + "price_rule.html?areaId=" + mAreaId + "&areaCode=" + mAreaCode));
            }
        });
        view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order button only forwards the tap; closing the dialog is left to the
                // listener.
                if (mOnSureListener != null) {
                    mOnSureListener.onClick(v);
                }
            }
        });
        return view;
    }

    @Override
    public void setUiBeforShow() {
        setCanceledOnTouchOutside(true);
    }

    /** Shows one row per fee item; call after show(). */
    public void setListData(List<PriceDetail> prices) {
        // Clearing first makes each call replace the rows instead of adding to them; an empty list
        // leaves the area blank.
        mList.removeAllViews();
        for (PriceDetail price : prices) {
            // Inflating with mList as parent but not attached gives the row mList's layout params;
            // addView attaches it below.
            View row = LayoutInflater.from(mContext).inflate(R.layout.item_run_price_detail, mList, false);
            ((TextView) row.findViewById(R.id.tv_price_type)).setText(price.getPriceType());
            ((TextView) row.findViewById(R.id.tv_price)).setText(price.getPrice());
            mList.addView(row);
        }
    }

    public void setOnSureListener(View.OnClickListener onSureListener) {
        mOnSureListener = onSureListener;
    }
}
