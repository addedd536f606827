/*
 * Shows withdrawal history grouped by date. Each CashMap row gets a header reading today,
 * yesterday or the raw date, plus a nested vertical list of that day's Cash records drawn by a new
 * CashAdapter. Tapping a record's number or row opens the withdrawal detail screen with that
 * record's id. A fresh inner adapter and layout manager are built on every bind, so a recycled row
 * never keeps the previous group's records.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.ui.activity.WithdrawalsRecordDetailsActivity;
import com.telrovex.app.takeaway.takeawaymodel.Cash;
import com.telrovex.app.takeaway.takeawaymodel.CashMap;
import com.telrovex.app.util.TimeUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class CashMapAdapter extends BaseQuickAdapter<CashMap,BaseViewHolder> {

    /**
     * Serves as the Context for the inner adapter and layout manager, and starts the detail
     * screen.
     */
    private Activity mActivity;

    public CashMapAdapter(int layoutResId,@Nullable List<CashMap> data, Activity activity) {
        super(layoutResId,data);
        mActivity=activity;
    }
    @Override
    protected void convert(BaseViewHolder helper, CashMap item) {
        TextView timeName = (TextView) helper.getView(R.id.timeName);
        RecyclerView itemList = (RecyclerView) helper.getView(R.id.itemList);

        try {
            // Both date checks can throw ParseException. Today gets the accent color and every
            // other day gets gray.
            if (TimeUtils.IsToday(item.getDate())) {
                timeName.setText("今日");
                timeName.setTextColor(Color.parseColor("#AF31AF"));
            }else if (TimeUtils.IsYesterday(item.getDate())){
                timeName.setText("昨日");
                timeName.setTextColor(Color.parseColor("#999999"));
            }else{
                timeName.setText(item.getDate());
                timeName.setTextColor(Color.parseColor("#999999"));
            }
        }catch (ParseException e){
            // On a parse failure the raw date is shown but no color is set, so a recycled header
            // keeps its previous color.
            timeName.setText(item.getDate());
        }

        ArrayList<Cash> mVouchers = item.getCash();
        CashAdapter mVoucherAdapter = new CashAdapter(R.layout.item_voucher2, mVouchers,mActivity);
        itemList.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        itemList.setAdapter(mVoucherAdapter);
        mVoucherAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.orderNum:
                    case R.id.orderLay:
                        // position indexes the inner adapter's data, which is the same list as
                        // item.getCash(), so get(position) finds the tapped record.
                        mActivity.startActivity(new Intent(mActivity, WithdrawalsRecordDetailsActivity.class)
                                .putExtra("withRecordId",item.getCash().get(position).getWithRecordId()));
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
