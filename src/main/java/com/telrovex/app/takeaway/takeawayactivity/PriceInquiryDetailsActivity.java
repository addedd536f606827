/*
 * Shows one company's quote chosen on the price list, rebuilt from the JSON intent extra: name,
 * logo, weight, pricing rule, computed price and average delivery days. It then POSTs the places,
 * weight, company code and cached latitude and longitude to get the route stops. mAllTimePaths
 * keeps every stop from the reply, while mTimePaths is the list the adapter draws. That list first
 * holds a three-row collapsed view and is rebuilt with every stop when openMore is tapped. Rows
 * are always inserted at index 0, so the displayed order is the reverse of the server's order.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayadapter.TimePathAdapter;
import com.telrovex.app.takeaway.takeawaymodel.EstimateItem;
import com.telrovex.app.takeaway.takeawaymodel.TimePath;
import com.telrovex.app.util.ACache;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.TipDialog;

import java.util.ArrayList;

/**
 * 价格查询（快递）详情
 */

public class PriceInquiryDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.estimateitemRy)
    RecyclerView estimateitemRy;
    @BindView(R.id.companyName)
    TextView companyName;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.avgTime)
    TextView avgTime;

    private EstimateItem mEstimateItem;
    @BindView(R.id.openMore)
    LinearLayout openMore;
    private ArrayList<TimePath> mTimePaths;
    /**
     * Filled once from the response and never cleared, so it is the source both for the collapsed
     * view and for the expanded view.
     */
    private ArrayList<TimePath> mAllTimePaths;
    private TimePathAdapter mTimePathAdapter;
    private int FoldingAndShrinking = 0;
    private Context mContext;
    private ACache mACache;
    @BindView(R.id.code)
    TextView code;
    @BindView(R.id.tvWeight)
    TextView tvWeight;
    @BindView(R.id.tvWeightRule)
    TextView tvWeightRule;
    @BindView(R.id.tvPrice)
    TextView tvPrice;

    @Override
    protected int initView() {
        return R.layout.takeaway_activity_priceinquiry_details;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("价格查询");
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        mContext = this;
        mACache = ACache.get(this);
        // The "EstimateItem" extra must be present and parseable, since every field shown below is
        // read from this object.
        mEstimateItem = JSON.parseObject(getIntent().getStringExtra("EstimateItem"), EstimateItem.class);
        companyName.setText(mEstimateItem.getCompanyName());
        Glide.with(mContext).asBitmap().load(mEstimateItem.getLogo()).into(logo);
        mTimePaths = new ArrayList<>();
        mAllTimePaths = new ArrayList<>();
        mTimePathAdapter = new TimePathAdapter(R.layout.takeaway_layout_estimateitem, mTimePaths, this);
        estimateitemRy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        estimateitemRy.setAdapter(mTimePathAdapter);
        // The route request is sent before the price fields are filled; its rows arrive later in
        // the callback.
        timeEstimate(getIntent().getStringExtra("startPlace"), getIntent().getStringExtra("endPlace"),
                getIntent().getStringExtra("weight"), mEstimateItem.getCompanyCode(),
                mACache.getAsString("newLatitude"), mACache.getAsString("newLongitude"));
        tvWeight.setText(getIntent().getStringExtra("weight") + "公斤");
        tvWeightRule.setText("首重" + mEstimateItem.getFirstPrice() + "元，续" + mEstimateItem.getOverprice() + "元/kg");
        // Price is (weight − 1) ÷ item weight × overprice + first price + 2. For example, weight
        // "3", item weight 1, overprice 2 and first price 10 give 2 ÷ 1 × 2 + 10 + 2 = 16.0, shown
        // as "16.0元".
        double toPrice = (Double.valueOf(getIntent().getStringExtra("weight")) - 1)
                / mEstimateItem.getWeight()
                * mEstimateItem.getOverprice() +
                mEstimateItem.getFirstPrice() + 2;
        // NaN appears when both the weight minus 1 and the item weight are 0 (0 ÷ 0); in that case
        // a "no price estimate" text is shown instead.
        tvPrice.setText(Double.isNaN(toPrice) ? "暂无价格预测" : toPrice + "元");
        // A non-positive average time is treated as having no estimate.
        avgTime.setText(mEstimateItem.getAvgTime() > 0 ? "预计" + mEstimateItem.getAvgTime() + "天可到达" : "暂无预测到达时间");
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.iv_activity_actionbar_left, R.id.openMore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            // Expands the route: the first server stop gets type 1, the last gets type 2 and the
            // rest get 0. If there is only one stop, it gets type 1 because the index-0 test comes
            // first. Stops A, B, C, D display as D, C, B, A. The button is then hidden, so the
            // list expands once.
            case R.id.openMore:
                mTimePaths.clear();
                for (int i = 0; i < mAllTimePaths.size(); i++) {
                    if (i == 0) {
                        mAllTimePaths.get(i).setShowType(1);
                    } else if (i == mAllTimePaths.size() - 1) {
                        mAllTimePaths.get(i).setShowType(2);
                    } else {
                        mAllTimePaths.get(i).setShowType(0);
                    }
                    mTimePaths.add(0, mAllTimePaths.get(i));
                }
                mTimePathAdapter.notifyDataSetChanged();
                openMore.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 查询快递路径及预计到达时间
     */
    private void timeEstimate(String startPlace, String endPlace, String weight, String companyCode, String latitude, String longitude) {
        // The request is tagged with this activity; latitude and longitude are the strings read
        // from ACache.
        PostRequest<JSONObject> postRequest = OkGo.<JSONObject>post(UrlUtil.timeEstimate()).tag(this);
        postRequest.params("startPlace", startPlace);
        postRequest.params("endPlace", endPlace);
        postRequest.params("weight", weight);
        postRequest.params("companyCode", companyCode);
        postRequest.params("latitude", latitude);
        postRequest.params("longitude", longitude);
        postRequest.execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();
                Logger.d(body);
                // As on the list screen, the payload sits under data.data, and its timePathList
                // field holds the stops.
                if (body.getInteger("code") == 200) {
                    body = JSON.parseObject(JSON.parseObject(body.getString("data")).getString("data"));
                    //路径站点列表
                    JSONArray array = JSONArray.parseArray(body.getString("timePathList"));
                    for (Object o : array) {
                        mAllTimePaths.add(JSON.parseObject(o.toString(), TimePath.class));
                    }
                    // The first and last stops are not counted, so 5 stops give "途径3个站点".
                    code.setText("途径" + (mAllTimePaths.size() - 2) + "个站点");
                    // The collapsed view is built by inserting at index 0 three times. It reads,
                    // top to bottom: last stop (type 2), a placeholder row (type 4) with a fixed
                    // arrival-time string, then first stop (type 1).
                    if (mAllTimePaths.size() > 0) {
                        TimePath timePath = mAllTimePaths.get(0);
                        timePath.setShowType(1);
                        mTimePaths.add(0, timePath);
                        TimePath timePathcenter = new TimePath();
                        timePathcenter.setShowType(4);
                        timePathcenter.setArrivalTime("0000-00-00 00:00");
                        mTimePaths.add(0, timePathcenter);
                        TimePath timePathcenterbuttom = mAllTimePaths.get(mAllTimePaths.size() - 1);
                        timePathcenterbuttom.setShowType(2);
                        mTimePaths.add(0, timePathcenterbuttom);
                    }
                    mTimePathAdapter.notifyDataSetChanged();
                } else {
                    //错误提示
                    new TipDialog(PriceInquiryDetailsActivity.this, body.getString("message")).show();
                }
                // On success body points at the inner data object, so that object is the one
                // cleared.
                body.clear();
            }

            // Error and finish handling are left entirely to JsonObjectCallback.
            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }
}
