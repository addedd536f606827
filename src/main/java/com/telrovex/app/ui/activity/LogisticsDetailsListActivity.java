/*
 * Groups the goods of a mall order by waybill number and lists one parcel row per waybill.
 * initData walks the goods once and sums their counts into an insertion-ordered map. That map's
 * keys become the list data, so mCodes and mCounts stay in step, and rows follow the order in
 * which each waybill first appears. A row tap writes that waybill into the order's shipCode and
 * opens the tracking screen with the whole order. The tracking screen uses shipCode before the
 * goods' own numbers.
 */
package com.telrovex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.takeaway.takeawaymodel.OrderCount;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 物流列表: a mall order sent in several parcels ("order", an OrderCount whose goods carry their
 * deliveryNo). One row per parcel with its goods count; tapping one opens its tracking.
 */
public class LogisticsDetailsListActivity extends BaseActivity {
    private OrderCount mOrder;
    private final List<String> mCodes = new ArrayList<>();
    /**
     * Insertion order ties parcel numbering to the goods order. A plain HashMap could change which
     * waybill appears as 包裹1.
     */
    private final Map<String, Integer> mCounts = new LinkedHashMap<>();
    private BaseQuickAdapter<String, BaseViewHolder> mAdapter;

    @Override
    protected int initView() {
        return R.layout.activity_logistics_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_activity_actionbar_title)).setText("物流信息");
        mOrder = (OrderCount) getIntent().getSerializableExtra("order");
        if (mOrder != null && mOrder.getObjects() != null) {
            for (Object o : mOrder.getObjects()) {
                JSONObject goods = JSON.parseObject(JSON.toJSONString(o));
                String code = goods.getString("deliveryNo");
                Integer count = goods.getInteger("count");
                Integer old = mCounts.get(code);
                // A goods item without a count adds 1. For example, goods X×2, Y with no count and
                // X×1 give X→3 and Y→1, shown as 包裹1 with 3 goods and 包裹2 with 1.
                mCounts.put(code, (old == null ? 0 : old) + (count == null ? 1 : count));
            }
            mCodes.addAll(mCounts.keySet());
        }
        mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_logistics_package, mCodes) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // The parcel number is the row position plus one, so numbering is 1-based and
                // follows the order of mCodes.
                helper.setText(R.id.tv_logistics_package, "包裹" + (helper.getAdapterPosition() + 1))
                        .setText(R.id.tv_logistics_package_code, "运单号：" + item)
                        .setText(R.id.tv_logistics_package_count, "共" + mCounts.get(item) + "件商品");
            }
        };
        RecyclerView list = findViewById(R.id.rv_logistics_packages);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(mAdapter);
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.iv_activity_actionbar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // shipCode on the shared order is overwritten on every tap, so the order passed on
                // always carries the parcel just tapped.
                mOrder.setShipCode(mCodes.get(position));
                startActivity(new Intent(LogisticsDetailsListActivity.this, LogisticsDetailsActivity.class).putExtra("order", mOrder));
            }
        });
    }
}
