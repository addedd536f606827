/*
 * Lists the members under the id from the intent, in one of two modes set by the "frist" extra.
 * True shows the partner images and label and queries type 2; false shows the alliance ones and
 * queries type 1. The list loads once in initData, with refresh and load-more turned off. A row
 * tap opens a further screen for that row's name and id. The overflow icon opens a popup leading
 * to the alliance view or to VipThridActivityJava for the same id.
 */
package com.telrovex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kline.kline.adapter.VipAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrovex.app.R;
import com.telrovex.app.base.NewBaseActivity;
import com.telrovex.app.entity.Vip;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.util.UrlUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

/**
 * VIP详情页：包括城市合伙人，联盟店查看（VIP管理）
 */
public class VipFristActivityJava extends NewBaseActivity implements View.OnClickListener {

    private SmartRefreshLayout srl_vipmanage_refresh;
    private ImageView iv_activity_search_right;
    private TextView tv_activity_search_title;
    private ImageView iv_vipmanage_left;
    private ImageView iv_vipmanage_right;
    private TextView tv_vipmanage_type;
    private RecyclerView rv_vipmanage_list;

    private ArrayList<Vip> mVipList = new ArrayList<>();
    private VipAdapter mVipAdapter;
    /**
     * Mode flag that selects the header images, label, request type, adapter behaviour, row target
     * and popup items.
     */
    private boolean mIsFrist = false;
    private PopupWindow mPopu;
    private String mId;

    @Override
    protected int initView() {
        return R.layout.act_vipmanage;
    }

    @Override
    protected void bindView() {
        srl_vipmanage_refresh = $(R.id.srl_vipmanage_refresh);
        iv_activity_search_right = $(R.id.iv_activity_search_right);
        tv_activity_search_title = $(R.id.tv_activity_search_title);
        iv_vipmanage_left = $(R.id.iv_vipmanage_left);
        iv_vipmanage_right = $(R.id.iv_vipmanage_right);
        tv_vipmanage_type = $(R.id.tv_vipmanage_type);
        rv_vipmanage_list = $(R.id.rv_vipmanage_list);

        $(R.id.iv_activity_search_left).setOnClickListener(this);
        $(R.id.iv_activity_search_right).setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Both gestures are disabled because the list is fetched a single time.
        srl_vipmanage_refresh.setEnableRefresh(false);
        srl_vipmanage_refresh.setEnableLoadMore(false);
        iv_activity_search_right.setImageResource(R.drawable.icon_more);

        tv_activity_search_title.setText(getIntent().getStringExtra("title"));

        // Defaults to false, so a launch without the extra shows the alliance mode.
        mIsFrist = getIntent().getBooleanExtra("frist", false);
        mId = getIntent().getStringExtra("id");

        if (mIsFrist) {
            iv_vipmanage_left.setImageResource(R.drawable.vip_01);
            iv_vipmanage_right.setImageResource(R.drawable.vip_02);
            tv_vipmanage_type.setText("城市合伙人");
        } else {
            iv_vipmanage_left.setImageResource(R.drawable.vip_03);
            iv_vipmanage_right.setImageResource(R.drawable.vip_04);
            tv_vipmanage_type.setText("联盟店");
        }

        // The adapter gets the mode flag and this activity, in addition to the shared list.
        mVipAdapter = new VipAdapter(R.layout.item_vip_detail, mVipList, this, mIsFrist);

        rv_vipmanage_list.setLayoutManager(new LinearLayoutManager(this));
        rv_vipmanage_list.setAdapter(mVipAdapter);

        Logger.d(mIsFrist);

        queryVip(mId, mIsFrist);
    }

    @Override
    protected void initEvent() {
        mVipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Vip v = mVipList.get(position);

                // In partner mode the child is this same activity, launched without "frist" so it
                // runs in alliance mode. Alliance rows open VipThridActivityJava, giving the chain
                // partner → alliance → member list.
                Intent intent = new Intent(VipFristActivityJava.this, mIsFrist ? VipFristActivityJava.class : VipThridActivityJava.class);
                intent.putExtra("title", v.getName());
                // The id is turned into a string because the target reads it with getStringExtra.
                intent.putExtra("id", v.getId() + "");
                startActivity(intent);

            }
        });
    }

    /**
     * Builds a new popup on each call, sized to 40% of the screen width (for example 1080 px gives
     * 432) and shown below the overflow icon.
     */
    private void showPopupWindow(boolean isFrist) {

        View inflate = LinearLayout.inflate(this, R.layout.layout_vip_popu, null);

        // Applies AutoLayout scaling to the view, which is inflated on its own rather than as part
        // of the activity layout.
        AutoUtils.auto(inflate);

        mPopu = new PopupWindow(inflate);

        mPopu.setWidth((int) (ScreenUtils.getScreenWidth() * 0.4));
        mPopu.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        mPopu.setTouchable(true);
        mPopu.setFocusable(false);
        mPopu.setOutsideTouchable(true);

        TextView tv_vip_shop = (TextView) inflate.findViewById(R.id.tv_popu_shop);
        TextView tv_vip_vip = (TextView) inflate.findViewById(R.id.tv_popu_vip);

        // The alliance entry is offered only in partner mode.
        if (!isFrist) {
            tv_vip_shop.setVisibility(View.GONE);
        }

        tv_vip_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the alliance view for the same id by passing frist = false.
                Intent intent = new Intent(VipFristActivityJava.this, VipFristActivityJava.class);
                intent.putExtra("title", "VIP会员管理");
                intent.putExtra("id", mId);
                intent.putExtra("frist", false);
                startActivity(intent);

                mPopu.dismiss();
            }
        });

        tv_vip_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the member list for the current id.
                Intent intent = new Intent(VipFristActivityJava.this, VipThridActivityJava.class);
                intent.putExtra("title", "我的VIP会员");
                intent.putExtra("id", mId);
                startActivity(intent);

                mPopu.dismiss();
            }
        });

        mPopu.showAsDropDown(iv_activity_search_right);

    }

    /**
     * 查询会员管理
     *
     * @param id
     * @param isFrist
     */
    private void queryVip(String id, boolean isFrist) {
        // Posts the id with type 2 in partner mode or 1 otherwise, and appends the returned rows
        // to the adapter's list.
        OkGo.<JSONObject>post(UrlUtil.getQueryVipURL())
                .tag(this)
                .params("id", id)
                .params("type", isFrist ? 2 : 1)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject jsonObject = response.body();
                        Logger.d(jsonObject);
                        if (jsonObject.getInteger("code") == 200) {
                            JSONArray jsonArray = JSON.parseArray(jsonObject.getString("data"));
                            for (Object obj :
                                    jsonArray) {
                                // Each element is re-serialized and mapped to Vip before it is
                                // added.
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
        // The back icon closes the screen; the overflow icon shows the popup for the current mode.
        switch (view.getId()) {
            case R.id.iv_activity_search_left:
                finish();
                break;
            case R.id.iv_activity_search_right:
                // 弹出popupwindow
                showPopupWindow(mIsFrist);
                break;
        }
    }
}
