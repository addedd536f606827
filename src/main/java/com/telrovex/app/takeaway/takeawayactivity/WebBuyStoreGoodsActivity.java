/*
 * Confirms goods picked on the web page before ordering. initData reads the goods list, store,
 * delivery date and fee from the intent extras, sums the goods total and lists each item with its
 * count and price. The submit button passes the goods to PlaceOrderActivity as a JSON string,
 * together with the store and the total. It also forwards the "id", "mobile", "post" and
 * "backCard" extras from the incoming intent.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.takeaway.takeawaymodel.ShopGoodsInfo;
import com.telrovex.app.takeaway.takeawaymodel.StoreInfo;
import com.telrovex.app.util.StringUtil;

import java.util.ArrayList;

/**
 * Goods of a store chosen on the community web page ("list"), shown with the store ("store"), the
 * delivery date and fee ("deliveryDate", "post") and their total. Settling hands the goods on to
 * the order screen.
 */
public class WebBuyStoreGoodsActivity extends BaseActivity {
    /**
     * Never null after initData, because a missing "list" extra becomes an empty list.
     */
    private ArrayList<ShopGoodsInfo> mGoodsList;
    private StoreInfo mStore;
    /**
     * The sum of vipprice times count over the goods; the delivery fee is not included.
     */
    private double mTotal;

    @Override
    protected int initView() {
        return R.layout.activity_web_buy_store_goods;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_activity_actionbar_title)).setText("确认商品");
        // The extra is read as a Serializable and cast, so a value of another type would fail here
        // with a ClassCastException.
        mGoodsList = (ArrayList<ShopGoodsInfo>) getIntent().getSerializableExtra("list");
        if (mGoodsList == null) {
            mGoodsList = new ArrayList<>();
        }
        mStore = getIntent().getParcelableExtra("store");
        // Defaults to 0 when absent. It is only displayed here and is not added into mTotal.
        double post = getIntent().getDoubleExtra("post", 0);
        ((TextView) findViewById(R.id.tv_web_store_name)).setText(mStore == null ? "" : mStore.getTrueName());
        String date = getIntent().getStringExtra("deliveryDate");
        ((TextView) findViewById(R.id.tv_web_delivery_date)).setText("配送日期：" + (date == null || date.isEmpty() ? "尽快送达" : date));
        ((TextView) findViewById(R.id.tv_web_post)).setText("配送费：￥" + StringUtil.doubleToAccuracy(post));
        mTotal = 0;
        for (ShopGoodsInfo info : mGoodsList) {
            // For example, two items at 12.5 and one item at 3 give 28.0; goods with count 0 add
            // nothing.
            mTotal += info.getVipprice() * info.getCount();
        }
        ((TextView) findViewById(R.id.tv_web_total)).setText("￥" + StringUtil.doubleToAccuracy(mTotal));
        RecyclerView goods = findViewById(R.id.rv_web_goods);
        goods.setLayoutManager(new LinearLayoutManager(this));
        goods.setAdapter(new BaseQuickAdapter<ShopGoodsInfo, BaseViewHolder>(R.layout.item_web_buy_goods, mGoodsList) {
            @Override
            protected void convert(BaseViewHolder helper, ShopGoodsInfo item) {
                helper.setText(R.id.tv_web_goods_name, item.getGoodsname())
                        .setText(R.id.tv_web_goods_count, "x" + item.getCount())
                        .setText(R.id.tv_web_goods_price, "￥" + StringUtil.doubleToAccuracy(item.getVipprice()));
            }
        });
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.iv_activity_actionbar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_web_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WebBuyStoreGoodsActivity.this, PlaceOrderActivity.class);
                // The order screen receives the goods as JSON text, not as the Serializable list
                // this screen was given.
                intent.putExtra("list", JSON.toJSONString(mGoodsList));
                intent.putExtra("store", mStore);
                intent.putExtra("id", getIntent().getIntExtra("id", 0));
                intent.putExtra("mobile", getIntent().getStringExtra("mobile"));
                // The fee is forwarded as text, unlike the double read here; a missing fee becomes
                // "0.0".
                intent.putExtra("post", String.valueOf(getIntent().getDoubleExtra("post", 0)));
                intent.putExtra("backCard", getIntent().getStringExtra("backCard"));
                // The total is sent already formatted as display text, without the delivery fee.
                intent.putExtra("allTotalPrice", "¥" + StringUtil.doubleToAccuracy(mTotal));
                startActivity(intent);
            }
        });
    }
}
