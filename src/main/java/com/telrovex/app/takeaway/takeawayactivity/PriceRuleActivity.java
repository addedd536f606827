/*
 * Shows an area's pricing rules in three lists plus a base-fee text: time-period surcharges,
 * per-kilometre distance tiers and per-kilogram weight tiers. initData reads the area id and area
 * code from the launching Intent and gives each RecyclerView its own adapter over an empty list.
 * It then calls getExpenseTemplate once. That method sends a single GET, and its success callback
 * parses the response's data object, sets display labels on each row, inserts a leading default
 * row in the distance and weight lists, and notifies the matching adapter. The back arrow in the
 * action bar closes the screen.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.orhanobut.logger.Logger;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.other.BindEventBus;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayadapter.PriceRuleAdapter;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.takeaway.takeawaymodel.PriceRuleBean;
import com.telrovex.app.util.StringUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.TipDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class PriceRuleActivity extends BaseActivity {
    /**
     * The adapter with no suffix serves the distance list; the 0 and 2 adapters serve the time and
     * weight lists.
     */
    private PriceRuleAdapter mPriceRuleAdapter, mPriceRuleAdapter0, mPriceRuleAdapter2;
    //区域ID
    private int mAreaId;
    /**
     * These three row lists are created in initData and filled only by the response callback;
     * rcv_list0, rcv_list1 and rcv_list2 show time, distance and weight rows in that order.
     */
    private ArrayList<PriceRuleBean> mAreaTime;
    private ArrayList<PriceRuleBean> mAreaDistances;
    private ArrayList<PriceRuleBean> mAreaWeights;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @Override
    protected int initView() {
        return R.layout.activity_price_rule_takeaway;
    }

    @BindView(R.id.rcv_list0)
    RecyclerView rcv_list0;
    @BindView(R.id.rcv_list1)
    RecyclerView rcv_list1;
    @BindView(R.id.rcv_list2)
    RecyclerView rcv_list2;
    @BindView(R.id.tv_base_fee)
    TextView tv_base_fee;
    @BindView(R.id.tv_time_special)
    TextView tv_time_special;
    private int mWeight = 5;
    /**
     * When this is non-empty it is sent instead of the area id.
     */
    private String mAreaCode;

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("代购价格规则");
        //状态栏
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)  //状态栏颜色，不写默认透明色
                .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
                .init();
        // -1 is the default when the Intent has no areaId, and getExpenseTemplate treats -1 as
        // absent.
        mAreaId = getIntent().getIntExtra("areaId", -1);
        mAreaCode = getIntent().getStringExtra("areaCode");
        mAreaTime = new ArrayList<>();
        mPriceRuleAdapter0 = new PriceRuleAdapter(R.layout.takeaway_layout_price_item, mAreaTime);
        rcv_list0.setLayoutManager(new LinearLayoutManager(this));
        rcv_list0.setAdapter(mPriceRuleAdapter0);

        mAreaDistances = new ArrayList<>();
        mPriceRuleAdapter = new PriceRuleAdapter(R.layout.takeaway_layout_price_item, mAreaDistances);
        rcv_list1.setLayoutManager(new LinearLayoutManager(this));
        rcv_list1.setAdapter(mPriceRuleAdapter);

        mAreaWeights = new ArrayList<>();
        mPriceRuleAdapter2 = new PriceRuleAdapter(R.layout.takeaway_layout_price_item, mAreaWeights);
        rcv_list2.setLayoutManager(new LinearLayoutManager(this));
        rcv_list2.setAdapter(mPriceRuleAdapter2);

        // Called last so all three lists and adapters exist before the callback writes into them.
        getExpenseTemplate();
    }

    @Override
    protected void initEvent() {

    }

    private void getExpenseTemplate() {
        // Stops only when both identifiers are missing; an id of 0 with no code passes this check
        // but then sends no area parameter at all.
        if (mAreaId == -1 && StringUtil.isEmpty(mAreaCode)) {
            ToastUtil.showShort("区域ID有误！");
            return;
        }
        GetRequest<JSONObject> getRequest = OkGo.<JSONObject>get(UrlUtil.getExpenseTemplate())
                .tag(this);
        // The area code takes priority over the id: when both are present, only areaCode is sent.
        if (!StringUtil.isEmpty(mAreaCode)) {
            getRequest.params("areaCode", mAreaCode);
        } else if (mAreaId > 0) {
            getRequest.params("areaId", mAreaId);
        }
        getRequest.execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<JSONObject> response) {
                try {
                    JSONObject body = response.body();
                    Logger.d(body);
                    // A missing code or any code other than 200 shows the server's message in a
                    // dialog and fills no lists.
                    if (body.containsKey("code") && body.getInteger("code") == 200) {
                        // From here on, body holds the data object, and later the areaBasicVO
                        // object, so the clear at the end acts on whichever object body held last.
                        body = JSONArray.parseObject(body.getString("data"));
                        JSONArray array0 = JSON.parseArray(body.getString("areaDateVOs"));
                        // A missing or empty time array hides both the list and its heading;
                        // otherwise each row's name is start, dash and end, and name2 is the
                        // amount with its unit.
                        if (array0 != null && array0.size() > 0) {
                            for (Object obj : array0) {
                                mAreaTime.add(JSON.parseObject(obj.toString(), PriceRuleBean.class));
                            }
                            if (mAreaTime.size() > 0) {
                                for (int i = 0; i < mAreaTime.size(); i++) {
                                    PriceRuleBean tempBean = mAreaTime.get(i);
                                    tempBean.setName(tempBean.getStartTime() + "-" + tempBean.getEndTime());
                                    tempBean.setName2(tempBean.getAmount() + "元");
                                }
                            }
                            mPriceRuleAdapter0.notifyDataSetChanged();
                            tv_time_special.setVisibility(View.VISIBLE);
                            rcv_list0.setVisibility(View.VISIBLE);
                        } else {
                            tv_time_special.setVisibility(View.GONE);
                            rcv_list0.setVisibility(View.GONE);
                        }

                        JSONArray array = JSON.parseArray(body.getString("areaDistanceVOs"));
                        // Unlike the time list, a null or empty distance array leaves this list
                        // empty, with no default row, and the view stays visible.
                        if (array != null) {
                            for (Object obj : array) {
                                mAreaDistances.add(JSON.parseObject(obj.toString(), PriceRuleBean.class));
                            }
                            if (mAreaDistances.size() > 0) {
                                for (int i = 0; i < mAreaDistances.size(); i++) {
                                    PriceRuleBean tempBean = mAreaDistances.get(i);
                                    // An end distance of 0 or less marks an open-ended last tier:
                                    // start 3 and end 5 gives "3-5" with the range suffix, while
                                    // start 10 and end 0 gives "10" with the open-ended suffix.
                                    if (tempBean.getEndDistance() > 0) {
                                        tempBean.setName(tempBean.getStartDistance() + "-" + tempBean.getEndDistance() + "公里时");
                                    } else {
                                        tempBean.setName(tempBean.getStartDistance() + "公里后");
                                    }
                                    tempBean.setName2("每公里" + tempBean.getAmount() + "元");
                                }
                                PriceRuleBean bean = new PriceRuleBean();
                                bean.setName("默认距离");
                                // The subtraction runs before the string concatenation, so a first
                                // tier starting at 3 gives a default row of 2 followed by the
                                // unit; the first tier is read before the default row is inserted
                                // at index 0.
                                bean.setName2(mAreaDistances.get(0).getStartDistance() - 1 + " 公里");
                                mAreaDistances.add(0, bean);
                            }
                        }
                        mPriceRuleAdapter.notifyDataSetChanged();

                        JSONArray array2 = JSON.parseArray(body.getString("areaWeightVOs"));
                        if (array2 != null) {
                            for (Object obj : array2) {
                                mAreaWeights.add(JSON.parseObject(obj.toString(), PriceRuleBean.class));
                            }
                            if (mAreaWeights.size() > 0) {
                                for (int i = 0; i < mAreaWeights.size(); i++) {
                                    PriceRuleBean tempBean = mAreaWeights.get(i);
                                    if (tempBean.getEndWeight() > 0) {
                                        tempBean.setName(tempBean.getStartWeight() + "-" + tempBean.getEndWeight() + "公斤");
                                    } else {
                                        tempBean.setName(tempBean.getStartWeight() + "公斤以上");
                                    }
                                    tempBean.setName2("每公斤" + tempBean.getAmount() + "元");
                                }
                                PriceRuleBean bean = new PriceRuleBean();
                                bean.setName("默认计重");
                                // The default weight row uses the first tier's start weight
                                // unchanged (5 stays 5, followed by the below suffix), whereas the
                                // distance default subtracts one.
                                bean.setName2(mAreaWeights.get(0).getStartWeight() + "公斤以下");
                                mAreaWeights.add(0, bean);
                            }
                        }
                        mPriceRuleAdapter2.notifyDataSetChanged();

                        // The base fee is written only when areaBasicVO exists and its amount is
                        // non-null; otherwise tv_base_fee keeps the text it had.
                        body = JSON.parseObject(body.getString("areaBasicVO"));
                        if (body != null && body.containsKey("basicDistributionAmount")) {
                            Double basicDistributionAmount = body.getDouble("basicDistributionAmount");
                            if (basicDistributionAmount != null)
                                tv_base_fee.setText(basicDistributionAmount + "元");
                        }
                    } else {
                        new TipDialog(PriceRuleActivity.this, body.getString("message")).show();
                    }
                    if (body != null) {
                        body.clear();
                    }
                } catch (Exception e) {
                    // Any exception during parsing or view updates ends here; lists and views
                    // already updated before the throw keep their changes.
                    ToastUtil.showShort("数据解析异常");
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<JSONObject> response) {
                super.onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent event) {

    }

    /**
     * Only the action-bar back arrow is bound here, and it closes the screen.
     */
    @OnClick(R.id.iv_activity_actionbar_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
        }
    }
}
