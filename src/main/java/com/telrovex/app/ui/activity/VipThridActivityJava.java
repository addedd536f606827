/*
 * Lists the members under an id with three filters, total, month and day, shown as selectable text
 * views. Each filter tap stores its index in mSelectorPosition, updates the selection, clears the
 * list and posts a new request with that index as "type". The callback appends the parsed rows,
 * and refresh and load-more stay disabled.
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
import com.kline.kline.adapter.Vip1Adapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrovex.app.R;
import com.telrovex.app.base.NewBaseActivity;
import com.telrovex.app.entity.Vip;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.util.UrlUtil;

import java.util.ArrayList;

public class VipThridActivityJava extends NewBaseActivity implements View.OnClickListener {

    private SmartRefreshLayout srl_vipmanage1_refresh;
    private TextView tv_activity_actionbar_title;
    private TextView tv_vipmanage1_total;
    private TextView tv_vipmanage1_month;
    private TextView tv_vipmanage1_day;
    private RecyclerView rv_vipmanage1_list;

    private ArrayList<Vip> mVipList = new ArrayList<>();
    private Vip1Adapter mVipAdapter;

    /**
     * Filter index: 0 total, 1 month, 2 day. It is also the "type" value sent to the server.
     */
    private int mSelectorPosition = 0;
    private String mId;

    @Override
    protected int initView() {
        return R.layout.act_vipmanage1;
    }

    @Override
    protected void bindView() {
        srl_vipmanage1_refresh = $(R.id.srl_vipmanage1_refresh);
        tv_activity_actionbar_title = $(R.id.tv_activity_actionbar_title);
        rv_vipmanage1_list = $(R.id.rv_vipmanage1_list);
        tv_vipmanage1_total = $(R.id.tv_vipmanage1_total);
        tv_vipmanage1_month = $(R.id.tv_vipmanage1_month);
        tv_vipmanage1_day = $(R.id.tv_vipmanage1_day);

        $(R.id.iv_activity_actionbar_left).setOnClickListener(this);
        $(R.id.tv_vipmanage1_total).setOnClickListener(this);
        $(R.id.tv_vipmanage1_month).setOnClickListener(this);
        $(R.id.tv_vipmanage1_day).setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        srl_vipmanage1_refresh.setEnableLoadMore(false);
        srl_vipmanage1_refresh.setEnableRefresh(false);

        tv_activity_actionbar_title.setText(getIntent().getStringExtra("title"));

        mId = getIntent().getStringExtra("id");

        // The adapter shares mVipList, so clearing or appending here followed by
        // notifyDataSetChanged updates the rows.
        mVipAdapter = new Vip1Adapter(R.layout.item_vip_detail1, mVipList);

        rv_vipmanage1_list.setLayoutManager(new LinearLayoutManager(this));
        rv_vipmanage1_list.setAdapter(mVipAdapter);

        // The first load uses the total filter.
        setSelectorShow(mSelectorPosition, mId);

    }

    @Override
    protected void initEvent() {
    }

    /**
     * 设置选中状态
     *
     * @param position
     */
    private void setSelectorShow(int position, String id) {
        // Exactly one filter view ends up selected for positions 0..2.
        tv_vipmanage1_total.setSelected(position == 0);
        tv_vipmanage1_month.setSelected(position == 1);
        tv_vipmanage1_day.setSelected(position == 2);

        // Cleared first because the callback only appends.
        if (mVipList.size() > 0) {
            mVipList.clear();
            mVipAdapter.notifyDataSetChanged();
        }

        // The field is sent rather than the parameter; every caller sets mSelectorPosition just
        // before calling, so the two agree.
        queryVipList(id, mSelectorPosition);

    }

    /**
     * 查询vip列表
     *
     * @param id
     * @param position
     */
    private void queryVipList(String id, int position) {
        // Posts the id with the filter index, for example type 1 after tapping month.
        OkGo.<JSONObject>post(UrlUtil.getQueryVipListURL())
                .tag(this)
                .params("id", id)
                .params("type", position)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject jsonObject = response.body();
                        Logger.d(jsonObject);
                        if (jsonObject.getInteger("code") == 200) {
                            JSONArray jsonArray = JSON.parseArray(jsonObject.getString("data"));
                            // A missing data field is treated as an empty array, so the list stays
                            // empty after the clear.
                            if (null == jsonArray) {
                                jsonArray = new JSONArray();
                            }
                            for (Object obj :
                                    jsonArray) {
                                mVipList.add(JSON.parseObject(obj.toString(), Vip.class));
                            }
                            mVipAdapter.notifyDataSetChanged();

                            if (null != jsonArray && jsonArray.size() > 0) {
                                jsonArray.clear();
                            }
                        }

                        jsonObject.clear();
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // A filter tap reloads even when that filter is already selected.
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.tv_vipmanage1_total:
                mSelectorPosition = 0;
                setSelectorShow(mSelectorPosition, mId);
                break;
            case R.id.tv_vipmanage1_month:
                mSelectorPosition = 1;
                setSelectorShow(mSelectorPosition, mId);
                break;
            case R.id.tv_vipmanage1_day:
                mSelectorPosition = 2;
                setSelectorShow(mSelectorPosition, mId);
                break;
        }
    }
}
