/*
 * Shows the tracking steps of one parcel of a mall order. initData sets up the list and calls
 * loadTraces, which takes the order from the "order" extra and picks the waybill. loadTraces
 * passes the waybill, the order id and source type "1" to queryExpress. queryExpress writes the
 * waybill into the header, posts the query and, on a code 200 reply, turns the traces array into
 * TracesItem rows for NewTracesListAdapter. The first row is marked as the current step and the
 * last row as the first step. Both loadTraces and queryExpress are protected and can be
 * overridden.
 */
package com.telrovex.app.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.newmodel.TracesItem;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayadapter.NewTracesListAdapter;
import com.telrovex.app.takeaway.takeawaymodel.OrderCount;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流详情: the tracking of one parcel of a mall order ("order", an OrderCount whose shipCode is
 * the waybill; without one the first goods' deliveryNo is used), newest step first.
 */
public class LogisticsDetailsActivity extends BaseActivity {
    private TextView mTvCode;
    private RecyclerView mRvTraces;

    @Override
    protected int initView() {
        return R.layout.activity_logistics_details;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_activity_actionbar_title)).setText("物流详情");
        mTvCode = findViewById(R.id.tv_logistics_code);
        mRvTraces = findViewById(R.id.rv_logistics_traces);
        mRvTraces.setLayoutManager(new LinearLayoutManager(this));
        loadTraces();
    }

    /** Starts the tracking query from the screen's extras. */
    protected void loadTraces() {
        OrderCount order = (OrderCount) getIntent().getSerializableExtra("order");
        // Without an order nothing is queried and the list stays empty.
        if (order == null) {
            ToastUtil.showShort("订单数据有误！");
            return;
        }
        String shipCode = order.getShipCode();
        // An empty or missing shipCode falls back to the deliveryNo of the first goods item, read
        // by converting the item to JSON. With no goods the waybill stays empty or null and is
        // later sent as "".
        if ((shipCode == null || shipCode.equals("")) && order.getObjects() != null && order.getObjects().size() > 0) {
            shipCode = JSON.parseObject(JSON.toJSONString(order.getObjects().get(0))).getString("deliveryNo");
        }
        // Every query started here passes the literal "1" as its source type.
        queryExpress(shipCode, order.getOrderId(), "1");
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.iv_activity_actionbar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /** Shows the waybill and asks the server for its tracking steps. */
    protected void queryExpress(String expressNo, String orderNo, String sourceType) {
        // A null waybill shows as an empty label and goes to the server as an empty string, not
        // null.
        mTvCode.setText("运单号：" + (expressNo == null ? "" : expressNo));
        OkGo.<JSONObject>post(UrlUtil.queryExpress())
                .tag(this)
                .params("expressNo", expressNo == null ? "" : expressNo)
                .params("orderNo", orderNo == null ? "" : orderNo)
                .params("sourceType", sourceType)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        if (body.containsKey("code") && body.getInteger("code") == 200) {
                            // data arrives as JSON text and is parsed a second time. A reply
                            // without traces yields an empty list.
                            JSONArray traces = JSON.parseObject(body.getString("data")).getJSONArray("traces");
                            List<MultiItemEntity> items = new ArrayList<>();
                            if (traces != null) {
                                for (Object trace : traces) {
                                    items.add(JSON.parseObject(trace.toString(), TracesItem.class));
                                }
                            }
                            String state = "";
                            String nowState = "";
                            if (items.size() > 0) {
                                // Row 0 is flagged as now, and its action becomes both state
                                // values given to the adapter; the last row is flagged as first.
                                // With three traces, row 0 gets isNow, row 2 gets isFirst and row
                                // 1 gets neither. With a single trace, the same row gets both
                                // flags.
                                state = ((TracesItem) items.get(0)).getAction();
                                ((TracesItem) items.get(0)).setIsNow(1);
                                nowState = state;
                                ((TracesItem) items.get(items.size() - 1)).setIsFirst(1);
                            } else {
                                // The adapter is still set below with the empty list and blank
                                // states, which replaces any rows shown earlier.
                                ToastUtil.showShort("暂无物流信息");
                            }
                            mRvTraces.setAdapter(new NewTracesListAdapter(items, state, nowState));
                        } else {
                            // A reply without code 200 only shows the server message and leaves
                            // the current rows in place.
                            ToastUtil.showShort(body.getString("message"));
                        }
                    }
                });
    }
}
