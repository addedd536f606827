/*
 * Binds each Cash withdrawal record to a row showing the formatted cash time, the amount with a
 * leading minus sign, and a status label whose text and color both come from the status code
 * string. Two child views are registered as tap targets, and CashMapAdapter handles taps on them
 * for each date group.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.Cash;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CashAdapter extends BaseQuickAdapter<Cash, BaseViewHolder> {
    private final Context mContext;
    private SimpleDateFormat mSimpleDateFormat;

    public CashAdapter(int layoutResId, List<Cash> data, Context context) {
        super(layoutResId, data);
        mContext=context;
        // The pattern has two spaces between date and time, and it formats in the device's default
        // time zone.
        mSimpleDateFormat=new SimpleDateFormat("yyyy-MM-dd  HH:mm");
    }

    @Override
    protected void convert(BaseViewHolder helper, Cash item) {
        // cashTime is a string of epoch milliseconds; Long.valueOf throws NumberFormatException on
        // non-numeric text, and convert does not catch it.
        helper.setText(R.id.orderTime,mSimpleDateFormat.format(new Date(Long.valueOf(item.getCashTime()))));
        // Shown as a debit, so money 50 becomes "-50".
        helper.setText(R.id.orderMoney,"-"+item.getMoney());

        // Code 0 is opaque red, 1 is opaque green, and 2 to 5 use the gray resource; any other
        // code leaves whatever color a recycled row already had. A null status throws
        // NullPointerException in this switch.
        switch (item.getCashSatus()) {
            case "0":
                helper.setTextColor(R.id.orderText, 0xffff0000);
                break;
            case "1":
                helper.setTextColor(R.id.orderText, 0xff00ff00);
                break;
            case "2":
                helper.setTextColor(R.id.orderText, mContext.getResources().getColor(R.color.black9));//提现中
                break;
            case "3":
                helper.setTextColor(R.id.orderText, mContext.getResources().getColor(R.color.black9));//待审核
                break;
            case "4":
                helper.setTextColor(R.id.orderText, mContext.getResources().getColor(R.color.black9));//已审核
                break;
            case "5":
                helper.setTextColor(R.id.orderText, mContext.getResources().getColor(R.color.black9));//审核不通过
                break;
            default:
                break;
        }
        // Unknown codes fall through to an empty label, which is made visible but blank.
        String status="";
        switch (item.getCashSatus()) {
            case "0":
                status="提现失败";
                break;
            case "1":
                 status="提现成功";
                break;
            case "2":
                 status="提现中";
                break;
            case "3":
                status="待审核";
                break;
            case "4":
                status="已审核";
                break;
            case "5":
                status="审核不通过";
                break;
            default:
                break;
        }
        helper.getView(R.id.orderText).setVisibility(View.VISIBLE);
        helper.setText(R.id.orderText,status);
        ((TextView) helper.getView(R.id.orderNum)).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线

        // The setFlags call above replaces the paint's whole flag set with underline alone. Both
        // branches clear orderNum, so it shows no text for any status.
        if (item.getCashSatus().equals("0")){
            helper.setText(R.id.orderNum,"");
        }else{
            helper.setText(R.id.orderNum,"");
        }

        // Taps on these views reach the adapter's child-click listener, which the owning adapter
        // sets.
        helper.addOnClickListener(R.id.orderNum)
                .addOnClickListener(R.id.orderLay);
    }
}
