/*
 * Lets the user tick which goods of an order go into an after-sales request, then forwards them to
 * the form for the chosen kind. initData reads the "type" and "goods" extras and keeps only goods
 * whose state is 1, each with its tick cleared. It hands that list to the adapter. The item-child
 * listener flips a good's tick. The next button collects the ticked goods, picks a form class by
 * mType, copies the order extras onto the new intent and closes this screen. mGoodsList is shared
 * by the adapter, the listener and onClick, so an adapter position indexes straight into it.
 */
package com.telrovex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrovex.app.R;
import com.telrovex.app.adapter.ApplyForReturnAdapter;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.takeaway.takeawaymodel.Address;
import com.telrovex.app.takeaway.takeawaymodel.Goods1;
import com.telrovex.app.ui.applyreturn.RefundActivity;
import com.telrovex.app.ui.applyreturn.RefundMoneyActivity;
import com.telrovex.app.ui.applyreturn.RefundShopActivity;
import com.telrovex.app.util.ToastUtil;

import java.util.ArrayList;

/**
 * 选择售后商品: for an order with several goods, the user ticks the goods the after-sales request
 * is for, then goes on to the form of the chosen kind ("type" 1 refund, 2 refund with return,
 * 3 exchange). Only goods not yet in an after-sales request (state 1) are listed. The other extras
 * ("orderNo", "orderData", "orderStatus", "address") are handed on to the form.
 */
public class ApplyForRefundActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Only the goods that can still be chosen; the adapter was built on this list, so it must not
     * be filtered or reordered apart from the adapter.
     */
    private ArrayList<Goods1> mGoodsList;
    private ApplyForReturnAdapter mAdapter;
    /**
     * Taken from the "type" extra with 1 as default; a value outside 1..3 still reaches onClick,
     * where anything but 2 or 3 opens RefundActivity.
     */
    private int mType;

    @Override
    protected int initView() {
        return R.layout.activity_apply_for_refund;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initData(Bundle savedInstanceState) {
        mType = getIntent().getIntExtra("type", 1);
        String[] titles = {"申请退款", "申请退货退款", "申请换货"};
        ((TextView) findViewById(R.id.tv_activity_actionbar_title)).setText(titles[mType >= 1 && mType <= 3 ? mType - 1 : 0]);
        mGoodsList = new ArrayList<>();
        // Unchecked cast: the extra must be an ArrayList of Goods1; a missing extra leaves
        // mGoodsList empty and the screen shows no rows.
        ArrayList<Goods1> goods = (ArrayList<Goods1>) getIntent().getSerializableExtra("goods");
        if (goods != null) {
            for (Goods1 item : goods) {
                if (item.getState() == 1) {
                    // Every listed good starts unticked, whatever flag it carried in the extra.
                    item.setChoose(false);
                    mGoodsList.add(item);
                }
            }
        }
        mAdapter = new ApplyForReturnAdapter(R.layout.item_applyforreturn2, mGoodsList, this);
        RecyclerView list = findViewById(R.id.rv_applyforrefund_goods);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(mAdapter);
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.iv_activity_actionbar_left).setOnClickListener(this);
        findViewById(R.id.tv_applyforrefund_next).setOnClickListener(this);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position comes from the adapter, which was given mGoodsList, so it is a
                // valid index here.
                Goods1 goods = mGoodsList.get(position);
                goods.setChoose(!goods.isChoose());
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.tv_applyforrefund_next:
                ArrayList<Goods1> chosen = new ArrayList<>();
                for (Goods1 goods : mGoodsList) {
                    if (goods.isChoose()) {
                        chosen.add(goods);
                    }
                }
                // With nothing ticked the user stays on this screen and only sees a toast.
                if (chosen.isEmpty()) {
                    ToastUtil.showShort("请选择售后商品");
                    return;
                }
                // Type 2 opens RefundMoneyActivity, 3 opens RefundShopActivity, and 1 or any other
                // value opens RefundActivity.
                Class<?> form = mType == 2 ? RefundMoneyActivity.class : mType == 3 ? RefundShopActivity.class : RefundActivity.class;
                Intent intent = new Intent(this, form)
                        .putExtra("goods", chosen)
                        .putExtra("orderNo", getIntent().getStringExtra("orderNo"))
                        .putExtra("doType", 0)
                        .putExtra("orderData", getIntent().getStringExtra("orderData"))
                        .putExtra("orderStatus", getIntent().getIntExtra("orderStatus", 0));
                // The address is forwarded only when the caller supplied one, so the form sees no
                // "address" extra otherwise.
                Address address = getIntent().getParcelableExtra("address");
                if (address != null) {
                    intent.putExtra("address", address);
                }
                startActivity(intent);
                // Closing here means going back from the form skips this picker.
                finish();
                break;
        }
    }
}
