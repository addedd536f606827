/*
 * Lists balance changes grouped by day. Each RedUsedBean row shows a date heading and a nested
 * RecyclerView fed by a new RedUseChildAdapter holding that day's entries. The heading becomes
 * "今日" or "昨日" via TimeUtils, or otherwise the raw date. Tapping a child's order number or row
 * opens NewStoreOrderDetailsActivity with that entry's change number as "orderNo".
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
import com.telrovex.app.takeaway.takeawayactivity.NewStoreOrderDetailsActivity;
import com.telrovex.app.takeaway.takeawaymodel.RedUsedBean;
import com.telrovex.app.util.TimeUtils;

import java.text.ParseException;
import java.util.List;

public class RedUsedAdapter extends BaseQuickAdapter<RedUsedBean,BaseViewHolder> {


    private Activity mActivity;


    public RedUsedAdapter(int layoutResId, @Nullable List<RedUsedBean> data,Activity activity) {
        super(layoutResId, data);
         mActivity=activity;
    }

    @Override
    protected void convert( BaseViewHolder helper, final RedUsedBean item) {


        TextView timeName = helper.getView(R.id.timeName);
        RecyclerView itemList = helper.getView(R.id.itemList);

        // If TimeUtils throws ParseException, the raw date is shown and the text color stays as
        // this recycled row last had it.
        try {
            if (TimeUtils.IsToday( item.getDate())) {
                timeName.setText("今日");
                timeName.setTextColor(Color.parseColor("#AF31AF"));
            } else if (TimeUtils.IsYesterday( item.getDate())) {

                timeName.setText("昨日");
                timeName.setTextColor(Color.parseColor("#999999"));
            } else {

                timeName.setText(item.getDate());
                timeName.setTextColor(Color.parseColor("#999999"));
            }

        } catch (ParseException e) {
            timeName.setText( item.getDate());
        }


        List<RedUsedBean.ListBean> list =item.getList();
        // A new child adapter and layout manager are created on every bind. Each rebind therefore
        // replaces the nested list's adapter with one holding only this item's list.
        final RedUseChildAdapter mRedUseChildAdapter = new RedUseChildAdapter(R.layout.item_red_used2, list,mActivity);
        itemList.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        itemList.setAdapter(mRedUseChildAdapter);



        mRedUseChildAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.orderLay:
                    case R.id.orderNum:
                    // position indexes item.getList(), the same list given to the child adapter,
                    // so the child row and entry match. item is final so that this listener can
                    // capture it.
                    mActivity.startActivity(new Intent(mActivity, NewStoreOrderDetailsActivity.class).putExtra("orderNo",item.getList().get(position).getChangeNo()));
                        break;


                }
            }
        });



    }
}
