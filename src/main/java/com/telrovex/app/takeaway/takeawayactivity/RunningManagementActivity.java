/*
 * Edits one area's errand-delivery settings: an on/off switch, a base fee, a base distance and a
 * base weight set with sliders, a list of distance fee tiers, a list of weight fee rules and four
 * delivery-time slots. initData sets up the map and the lists, starts a district search whose
 * result draws the user's area on the map, and loads the current settings through
 * getTakeoutAreaData. Distance and weight rules are edited in dialogs that work on JSON round-trip
 * copies. Sub-activities hand values back through onActivityResult, and a dialog's save button
 * copies its working list back into the displayed one. The page's save button posts the scalar
 * fields and the three lists as JSON strings, then reloads from the server.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import com.telrovex.app.ui.activity.DescriptionActiviy;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.maps2d.model.PolygonOptions;
import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayadapter.AreaDateVOSAdapter;
import com.telrovex.app.takeaway.takeawayadapter.AreaDistanceVOSBeanAdapter;
import com.telrovex.app.takeaway.takeawayadapter.AreaDistanceVOSBeanDialogAdapter;
import com.telrovex.app.takeaway.takeawayadapter.AreaWeightVOSBeanAdapter;
import com.telrovex.app.takeaway.takeawayadapter.AreaWeightVOSBeanDialogAdapter;
import com.telrovex.app.takeaway.takeawaymodel.AreaDateVOS;
import com.telrovex.app.takeaway.takeawaymodel.AreaDistanceVOSBean;
import com.telrovex.app.takeaway.takeawaymodel.AreaWeightVOSBean;
import com.telrovex.app.takeaway.takeawaymodel.RunningModel;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.RuleDialog;
import com.telrovex.app.view.WarningDialog;
import com.telrovex.app.view.WeightRuleDialog;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * Implements the district search listener so that searchArea can register this activity and
 * receive the boundary result in onDistrictSearched.
 */
@SuppressWarnings("all")
public class RunningManagementActivity extends BaseActivity implements DistrictSearch.OnDistrictSearchListener {
    @BindView(2131299326)
    TextView mTvTitle;
    @BindView(R.id.tv_basic_distribution_amount)
    TextView tv_basic_distribution_amount;
    @BindView(R.id.tv_basic_distance)
    TextView tv_basic_distance;
    @BindView(R.id.ck_basic_distribution_amount_r)
    ImageView ck_basic_distribution_amount_r;
    @BindView(R.id.ck_basic_distance_r)
    ImageView ck_basic_distance_r;
    @BindView(R.id.ly_basic_distribution_amount)
    LinearLayout ly_basic_distribution_amount;
    @BindView(R.id.ly_basic_distance)
    LinearLayout ly_basic_distance;
    @BindView(R.id.ly_basic_weight)
    LinearLayout ly_basic_weight;
    @BindView(R.id.ck_basic_weight_r)
    ImageView ck_basic_weight_r;
    @BindView(R.id.iv_running_business_switch)
    ImageView iv_running_business_switch;
    @BindView(R.id.tv_basic_weight)
    TextView tv_basic_weight;
    @BindView(R.id.seekbar_basic_weight)
    IndicatorSeekBar seekbar_basic_weight;
    @BindView(R.id.mymap)
    MapView mymap;
    @BindView(R.id.ry_packing_list)
    RecyclerView ryPackingList;
    @BindView(R.id.rule_list)
    RecyclerView rule_list;
    @BindView(R.id.ry_rule_weight)
    RecyclerView ry_rule_weight;
    @BindView(R.id.seekbar_basic_distance)
    IndicatorSeekBar seekbar_basic_distance;
    @BindView(R.id.seekbar_rule_one)
    IndicatorSeekBar seekbar_rule_one;
    @BindView(R.id.rule_one_start)
    TextView rule_one_start;
    @BindView(R.id.rule_one_end)
    TextView rule_one_end;
    @BindView(R.id.area_name)
    TextView area_name;

    /**
     * Kept as a field because onActivityResult re-colours this dialog button after a delete. It is
     * only assigned once showRuleDialog has opened the dialog.
     */
    TextView add_new_rule;
    /**
     * Weight rules shown on the page and sent on save. Each successful load replaces them with
     * server data, and saving the weight dialog replaces them with its copy.
     */
    private ArrayList<RunningModel.AreaWeightVOSBean> mAreaWeightVOSBean;
    private AreaWeightVOSBeanAdapter mAreaWeightVOSBeanAdapter;
    /**
     * Working copy edited in the weight dialog, rebuilt from mAreaWeightVOSBean every time that
     * dialog opens.
     */
    private ArrayList<AreaWeightVOSBean> mAreaWeightVOSBeanDialog;
    private AreaWeightVOSBeanDialogAdapter mAreaWeightVOSBeanDialogAdapter;
    /**
     * Distance tiers shown on the page and sent as areaDistanceList. The last entry loaded from
     * the server is flagged with isshow 1.
     */
    private ArrayList<RunningModel.AreaDistanceVOSBean> areaDistanceVOS;
    private AreaDistanceVOSBeanAdapter mAreaDistanceVOSBeanAdapter;
    /**
     * Working copy for the rule dialog. It holds two or three tiers; the add button and the delete
     * path switch between those two sizes.
     */
    private ArrayList<AreaDistanceVOSBean> areaDistanceVOSDialog;
    private AreaDistanceVOSBeanDialogAdapter mAreaDistanceVOSBeanDialogAdapter;
    /**
     * Delivery-time slots, padded to exactly four entries on load so each row position stays
     * fixed.
     */
    private ArrayList<AreaDateVOS> mAreaDateVOS;
    /**
     * Slots the user deleted, held with deleteStatus 1 so UpAreaData can still send them. It is
     * cleared on each reload.
     */
    private ArrayList<AreaDateVOS> delectAreaDateVOS;
    private AreaDateVOSAdapter mAreaDateVOSAdapter;


    private Context mContext;
    private RunningModel model;
    /**
     * 1 means the errand service is on, 0 off. It is toggled by the switch icon, seeded from the
     * server and sent as runningBusinessSwitch.
     */
    private int checkRunningBusinessSwitch;
    /**
     * Filled by seekbar_basic_distance and by the server value, and sent as
     * basicDistributionAmount.
     */
    private int basicDistributionAmount;
    private int basicWeight;
    /**
     * Filled by seekbar_rule_one and sent as basicDistance. The first distance tier starts one
     * above this value.
     */
    private int checkBasicDistance;


    private AMap aMap;
    MyLocationStyle myLocationStyle;
    /**
     * Request codes passed to startActivityForResult. onActivityResult tells the edited value
     * apart by them, so each must stay distinct.
     */
    private final int SHOW_CHANGE=1120;
    private final int SHOW_COST_CHANGE=1123;
    private final int SHOW_WEIGHT_CHANGE=1124;
    private final int SHOW_RULE_DELECT=1125;
    private final int SETTIEM=500;

    @Override
    protected int initView() {
        return R.layout.activity_runningmanagement;
    }

    /**
     * Runs once the layout is bound. Map, lists and adapters are created here before the network
     * load, because the load callback writes into these lists.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        mTvTitle.setText("跑腿管理");
        // MapView must receive onCreate with the saved state before setUpMap asks it for its map.
        mymap.onCreate(savedInstanceState);// 此方法必须重写
        setUpMap();
        // The logged-in user is stored as JSON under key "u". Its area name drives the map search
        // and the label, and its id is the parentId for loading and saving.
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        searchArea(userInfo.getAreaName());
        area_name.setText(userInfo.getAreaName());


        areaDistanceVOS = new ArrayList<>();
        mAreaDistanceVOSBeanAdapter = new AreaDistanceVOSBeanAdapter(R.layout.item_rule_list, areaDistanceVOS);
        // This layout manager reports that it cannot scroll vertically, so the rule rows are not
        // scrolled inside this list.
        rule_list.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rule_list.setAdapter(mAreaDistanceVOSBeanAdapter);

        mAreaWeightVOSBean = new ArrayList<>();
        mAreaWeightVOSBeanAdapter = new AreaWeightVOSBeanAdapter(R.layout.item_rule_weight, mAreaWeightVOSBean);
        ry_rule_weight.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        ry_rule_weight.setAdapter(mAreaWeightVOSBeanAdapter);
        /**添加or 编辑配货时间**/
        delectAreaDateVOS = new ArrayList<>();

        mAreaDateVOS = new ArrayList<>();
        // Unlike the two rule lists, the time-slot list keeps normal scrolling.
        mAreaDateVOSAdapter = new AreaDateVOSAdapter(R.layout.item_store_order_date_costs, mAreaDateVOS);
        ryPackingList.setLayoutManager(new LinearLayoutManager(this));
        ryPackingList.setAdapter(mAreaDateVOSAdapter);
        /**请求数据**/
        getTakeoutAreaData("" + userInfo.getId());
    }

    /**
     * Starts an asynchronous district lookup by name, with the result delivered to
     * onDistrictSearched. Any exception while building the search is swallowed, so the screen
     * still loads without the area outline.
     */
    private void searchArea(String areaName) {
        try {
            DistrictSearch search = new DistrictSearch(mContext);
            DistrictSearchQuery query = new DistrictSearchQuery();
            query.setKeywords(areaName);
            // The boundary is required because parseData builds the polygon from districtBoundary.
            query.setShowBoundary(true);

            search.setQuery(query);
            search.setOnDistrictSearchListener(this);
            search.searchDistrictAsyn();
        } catch (Exception e) {

        }

    }

    /**
     * One click handler for the title-bar back arrow, the three expandable sections, the service
     * switch, the description link and the save button.
     */
    @OnClick({R.id.ck_basic_distribution_amount, R.id.ck_basic_distance, R.id.iv_running_business_switch, R.id.ck_basic_weight, R.id.desay,R.id.iv_activity_actionbar_left,R.id.save_running})
    @Nullable
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.ck_basic_distance:/***距离**/
                // Visibility is flipped first and then read again for the arrow angles. Opening a
                // section rotates the arrow from 0 to 90 degrees, and closing it rotates from 90
                // back to 0.
                ly_basic_distance.setVisibility(ly_basic_distance.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                rotateAnim(ck_basic_distance_r, ly_basic_distance.getVisibility() == View.GONE ? 90f : 0f, ly_basic_distance.getVisibility() != View.GONE ? 90f : 0f);
                break;
            case R.id.ck_basic_distribution_amount:/**派送金额**/
                ly_basic_distribution_amount.setVisibility(ly_basic_distribution_amount.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                rotateAnim(ck_basic_distribution_amount_r, ly_basic_distribution_amount.getVisibility() == View.GONE ? 90f : 0f, ly_basic_distribution_amount.getVisibility() != View.GONE ? 90f : 0f);
                break;
            case R.id.ck_basic_weight:/**基础重**/
                ly_basic_weight.setVisibility(ly_basic_weight.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                rotateAnim(ck_basic_weight_r, ly_basic_weight.getVisibility() == View.GONE ? 90f : 0f, ly_basic_weight.getVisibility() != View.GONE ? 90f : 0f);
                break;
            case R.id.iv_running_business_switch:/**开启or关闭 0 关闭**/
                // Flips between 1 and 0. Any value other than 1 becomes 1.
                checkRunningBusinessSwitch = checkRunningBusinessSwitch == 1 ? 0 : 1;
                iv_running_business_switch.setImageResource(checkRunningBusinessSwitch == 1 ? R.drawable.errand_icon_select_hig : R.drawable.errand_icon_select_default);
                break;
            case R.id.save_running:
                // The user is read again from preferences so the save goes to the current user's
                // id.
                UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
                UpAreaData(""+userInfo.getId());
                break;
            case R.id.desay:
                startActivity(DescriptionActiviy.class);
                break;
        }
    }

    /**
     * Sets a location style with a 2000 ms interval but leaves the location layer off. It starts
     * at zoom level 10, and onDistrictSearched later re-centres the camera.
     */
    private void setUpMap() {
        aMap = mymap.getMap();
        // 自定义系统定位蓝点
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(2000);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(false);// 设置为false表示隐藏，默认是false
        aMap.moveCamera(CameraUpdateFactory.zoomTo(10));
    }

    /**
     * Opens the distance-tier dialog over a copy of areaDistanceVOS. Edits reach the page list
     * only through the save button; closing or cancelling drops them.
     */
    private void showRuleDialog() {
        /**
         * 列表点击事件---的编辑
         */
        RuleDialog mRuleDialog = new RuleDialog(this, this);
        mRuleDialog.setCanceledOnTouchOutside(true);
        mRuleDialog.show();
        ImageView close_rule = mRuleDialog.findViewById(R.id.close_rule);
        add_new_rule = mRuleDialog.findViewById(R.id.add_new_rule);
        TextView save_rule = mRuleDialog.findViewById(R.id.save_rule);

        close_rule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRuleDialog.dismiss();
            }
        });
        RecyclerView ry_set_rule = mRuleDialog.findViewById(R.id.ry_set_rule);
        // With three tiers, the middle one is flagged as deletable. This is set on the page list
        // before copying, so the dialog copy carries the flag.
        if (areaDistanceVOS.size() == 3) {
            areaDistanceVOS.get(1).setIsDelectShow(1);
        }
        // The add button gets a different background when three tiers exist, because adding only
        // works from two.
        add_new_rule.setBackgroundResource(areaDistanceVOS.size() == 3 ? R.drawable.shape_5_ccccccf : R.drawable.shape_5_af31af);
        /**将列表数据进行拷贝操作**/
        areaDistanceVOSDialog = new ArrayList<>();
        areaDistanceVOSDialog.clear();
        for (int i = 0; i < areaDistanceVOS.size(); i++) {
            // The JSON round trip converts each RunningModel tier into a separate
            // AreaDistanceVOSBean object. Dialog edits therefore do not touch the page list until
            // save.
            AreaDistanceVOSBean mc = JSON.parseObject(JSON.toJSONString(areaDistanceVOS.get(i)), AreaDistanceVOSBean.class);
            areaDistanceVOSDialog.add(mc);
        }
        mAreaDistanceVOSBeanDialogAdapter = new AreaDistanceVOSBeanDialogAdapter(R.layout.item_set_rule, areaDistanceVOSDialog);
        ry_set_rule.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        ry_set_rule.setAdapter(mAreaDistanceVOSBeanDialogAdapter);
        mAreaDistanceVOSBeanDialogAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a distance field opens the editor in type 1, and onActivityResult
                // handles it under SHOW_CHANGE with this row's position.
                if (view.getId() == R.id.tv_bit || view.getId() == R.id.ten_place) {
                    startActivityForResult(new Intent(RunningManagementActivity.this, RuleDialogActivity.class)
                            .putExtra("type",1)
                            .putExtra("position", position),SHOW_CHANGE);
                }
                // Tapping a price field opens the editor in type 2, and the returned "Cost" string
                // becomes this tier's amount.
                if (view.getId() == R.id.tv_bet_1 || view.getId() == R.id.tv_bet_2 || view.getId() == R.id.teb_point) {
                    startActivityForResult(new Intent(RunningManagementActivity.this, RuleDialogActivity.class)
                            .putExtra("type",2)
                            .putExtra("position", position),SHOW_COST_CHANGE);
                }
                if (view.getId() == R.id.delect) {
                    /**删除操作**/
                    if (areaDistanceVOSDialog.size() == 3) {
                        startActivityForResult(new Intent(RunningManagementActivity.this, RuleDelectActivity.class)
                                .putExtra("position", position),SHOW_RULE_DELECT);
                    }
                }

            }
        });
        add_new_rule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inserts a middle tier only when there are two. Example: if the first tier ends
                // at 5, the new tier covers 6 to 7 with amount 1.0 and sort 2, and the last tier's
                // start becomes 8.
                if (areaDistanceVOSDialog.size() == 2) {
                    /**添加第三个**/
                    AreaDistanceVOSBean m = new AreaDistanceVOSBean();
                    m.setStartDistance(areaDistanceVOSDialog.get(0).getEndDistance() + 1);
                    m.setEndDistance(areaDistanceVOSDialog.get(0).getEndDistance() + 2);
                    m.setAmount(1.0);
                    m.setSort(2);
                    m.setIsDelectShow(1);
                    areaDistanceVOSDialog.add(1, m);
                    /**起始值变动**/
                    areaDistanceVOSDialog.get(2).setStartDistance(areaDistanceVOSDialog.get(1).getEndDistance() + 1);
                    mAreaDistanceVOSBeanAdapter.notifyDataSetChanged();
                    mAreaDistanceVOSBeanDialogAdapter.notifyDataSetChanged();
                    add_new_rule.setBackgroundResource(areaDistanceVOSDialog.size() == 3 ? R.drawable.shape_5_ccccccf : R.drawable.shape_5_af31af);
                }
            }
        });
        // Copies the dialog list back into areaDistanceVOS, converting each entry back to
        // RunningModel.AreaDistanceVOSBean, then refreshes the page list.
        save_rule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRuleDialog.dismiss();
                areaDistanceVOS.clear();
                for (int i = 0; i < areaDistanceVOSDialog.size(); i++) {
                    RunningModel.AreaDistanceVOSBean mc = JSON.parseObject(JSON.toJSONString(areaDistanceVOSDialog.get(i)), RunningModel.AreaDistanceVOSBean.class);
                    areaDistanceVOS.add(mc);
                }
                mAreaDistanceVOSBeanAdapter.notifyDataSetChanged();
            }
        });
        mRuleDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
    }

    /**
     * Opens the weight-rule dialog over a JSON copy of mAreaWeightVOSBean. It works the same way
     * as showRuleDialog: only the save button writes back.
     */
    private void showWeightDialog() {
        WeightRuleDialog mWeightRuleDialog = new WeightRuleDialog(this, this);
        mWeightRuleDialog.setCanceledOnTouchOutside(true);
        mWeightRuleDialog.show();
        ImageView close_weight = mWeightRuleDialog.findViewById(R.id.close_weight);
        close_weight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWeightRuleDialog.dismiss();
            }
        });
        RecyclerView ry_weight_rule = mWeightRuleDialog.findViewById(R.id.ry_weight_rule);
        TextView save_weight = mWeightRuleDialog.findViewById(R.id.save_weight);
        mAreaWeightVOSBeanDialog = new ArrayList<>();
        mAreaWeightVOSBeanDialog.clear();
        for (int i = 0; i < mAreaWeightVOSBean.size(); i++) {
            AreaWeightVOSBean mn = JSON.parseObject(JSON.toJSONString(mAreaWeightVOSBean.get(i)), AreaWeightVOSBean.class);
            mAreaWeightVOSBeanDialog.add(mn);
        }
        /**新集合**/
        mAreaWeightVOSBeanDialogAdapter = new AreaWeightVOSBeanDialogAdapter(R.layout.item_set_weight_rule, mAreaWeightVOSBeanDialog);
        ry_weight_rule.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        ry_weight_rule.setAdapter(mAreaWeightVOSBeanDialogAdapter);
        mAreaWeightVOSBeanDialogAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_bet_1 || view.getId() == R.id.tv_bet_2 || view.getId() == R.id.teb_point) {
                    // No position is passed to the editor, so onActivityResult always applies the
                    // returned price to the first weight rule.
                    startActivityForResult(new Intent(RunningManagementActivity.this, RuleWeightDialogActivity.class),SHOW_WEIGHT_CHANGE);
                }
            }
        });
        save_weight.setOnClickListener(new View.OnClickListener( ) {
            @Override
            public void onClick(View v) {
                mWeightRuleDialog.dismiss();
                mAreaWeightVOSBean.clear();
                for (int i = 0; i < mAreaWeightVOSBeanDialog.size(); i++) {
                    RunningModel.AreaWeightVOSBean mn = JSON.parseObject(JSON.toJSONString(mAreaWeightVOSBeanDialog.get(i)), RunningModel.AreaWeightVOSBean.class);
                    mAreaWeightVOSBean.add(mn);
                }
                mAreaWeightVOSBeanAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Results are only applied when the sub-activity returns RESULT_OK. Distance and weight edits
     * change the dialog copies, while time-slot edits change mAreaDateVOS directly.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode==SHOW_CHANGE){
                //开始值做处理==改变第一个距离、第一个末点，第二个距离、第二个起点、
                if (areaDistanceVOSDialog.get(data.getIntExtra("position", 0)).getStartDistance() > Integer.valueOf(data.getStringExtra("distance"))) {
                    Toast.makeText(this, "距离不得小于初始值", Toast.LENGTH_SHORT).show();
                    return;
                } else if (data.getIntExtra("position", 0) == 0 && Integer.valueOf(data.getStringExtra("distance")) <= 11) {
                    Toast.makeText(this, "距离不得小于12", Toast.LENGTH_SHORT).show();
                    return;
                } else if (data.getIntExtra("position", 0) == 0 && Integer.valueOf(data.getStringExtra("distance")) > 97) {
                    Toast.makeText(this, "最大距离只能选择97公里", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The size does not change between this check and the two-tier check below, so at
                // most one of the two switch blocks runs.
                if (areaDistanceVOSDialog.size() == 3) {
                    switch (data.getIntExtra("position", 0)) {
                        case 0:
                            //第一个设置结束值==第二个起始值+1=第二个想要的设置结束值
                            areaDistanceVOSDialog.get(0).setEndDistance(Integer.valueOf(data.getStringExtra("distance")));
                            areaDistanceVOSDialog.get(1).setStartDistance(Integer.valueOf(data.getStringExtra("distance")) + 1);
                            if (areaDistanceVOSDialog.get(1).getStartDistance() > areaDistanceVOSDialog.get(1).getEndDistance()) {
                                areaDistanceVOSDialog.get(1).setEndDistance(areaDistanceVOSDialog.get(1).getStartDistance() + 1);
                            }
                            areaDistanceVOSDialog.get(2).setStartDistance(areaDistanceVOSDialog.get(1).getEndDistance() + 1);
                            mAreaDistanceVOSBeanDialogAdapter.notifyDataSetChanged();
                            mAreaDistanceVOSBeanAdapter.notifyDataSetChanged();
                            break;
                        case 1:
                            // Editing the middle tier moves only its end and the last tier's
                            // start. Other positions fall through to default and change nothing.
                            areaDistanceVOSDialog.get(1).setEndDistance(Integer.valueOf(data.getStringExtra("distance")));
                            areaDistanceVOSDialog.get(2).setStartDistance(areaDistanceVOSDialog.get(1).getEndDistance() + 1);
                            mAreaDistanceVOSBeanDialogAdapter.notifyDataSetChanged();
                            mAreaDistanceVOSBeanAdapter.notifyDataSetChanged();
                            break;
                        default:
                            break;
                    }
                }
                if (areaDistanceVOSDialog.size() == 2) {
                    switch (data.getIntExtra("position", 0)) {
                        case 0:
                            // With two tiers only the first tier's end is editable, and the second
                            // tier starts right after it.
                            areaDistanceVOSDialog.get(0).setEndDistance(Integer.valueOf(data.getStringExtra("distance")));
                            areaDistanceVOSDialog.get(1).setStartDistance(areaDistanceVOSDialog.get(0).getEndDistance() + 1);
                            mAreaDistanceVOSBeanDialogAdapter.notifyDataSetChanged();
                            mAreaDistanceVOSBeanAdapter.notifyDataSetChanged();
                            break;
                        default:

                            break;
                    }
                }
            }
            if (requestCode==SHOW_COST_CHANGE){
                //收费跟换
                areaDistanceVOSDialog.get(data.getIntExtra("position", 0)).setAmount(Double.valueOf(data.getStringExtra("Cost")));
                mAreaDistanceVOSBeanDialogAdapter.notifyDataSetChanged();
                mAreaDistanceVOSBeanAdapter.notifyDataSetChanged();
            }
            if (requestCode==SHOW_WEIGHT_CHANGE){
                //价格跟换==重
                mAreaWeightVOSBeanDialog.get(0).setAmount(Double.valueOf(data.getStringExtra("Cost")));
                mAreaWeightVOSBeanDialogAdapter.notifyDataSetChanged();
            }
            if (requestCode==SHOW_RULE_DELECT){
                //删除
                areaDistanceVOSDialog.get(2).setStartDistance(areaDistanceVOSDialog.get(0).getEndDistance() + 1);
                areaDistanceVOSDialog.remove(data.getIntExtra("position", 0));
                mAreaDistanceVOSBeanAdapter.notifyDataSetChanged();
                mAreaDistanceVOSBeanDialogAdapter.notifyDataSetChanged();
                add_new_rule.setBackgroundResource(areaDistanceVOSDialog.size() == 3 ? R.drawable.shape_5_ccccccf : R.drawable.shape_5_af31af);
            }

            if (requestCode == SETTIEM) {
                //时间
                mAreaDateVOS.remove(data.getIntExtra("position", 0));
                AreaDateVOS bc = JSON.parseObject(data.getStringExtra("data"), AreaDateVOS.class);
                bc.setDeleteStatus(0);
                mAreaDateVOS.add(data.getIntExtra("position", 0), bc);
                mAreaDateVOSAdapter.notifyDataSetChanged();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Asks for confirmation before removing a time slot. Only the left button deletes; the right
     * one just closes.
     */
    private void showTimeDialog(int position) {
        WarningDialog mWarningDialog = new WarningDialog(this, 43);
        mWarningDialog.setCanceledOnTouchOutside(true);
        mWarningDialog.show();
        mWarningDialog.setOnLeftOrRightClickListener(new WarningDialog.OnLeftOrRightClickListener() {
            @Override
            public void onLeftClick() {
                mWarningDialog.dismiss();
                /**
                 * 标记为删除，保存时一并提交；原位置补空对象
                 */
                mAreaDateVOS.get(position).setDeleteStatus(1);
                mAreaDateVOS.get(position).setIsEdit(0);
                delectAreaDateVOS.add(mAreaDateVOS.get(position));
                mAreaDateVOS.remove(position);
                mAreaDateVOSAdapter.notifyDataSetChanged();
                // A placeholder with id "0" goes back at the same index to keep four slots and
                // stable row positions.
                AreaDateVOS ac = new AreaDateVOS(0);
                ac.setId("0");
                ac.setDeleteStatus(0);
                mAreaDateVOS.add(position, ac);
                mAreaDateVOSAdapter.notifyDataSetChanged();
            }

            @Override
            public void onRightClick() {
                mWarningDialog.dismiss();

            }
        });
    }

    /**
     * Wires item and slider listeners. This relies on initData having created the adapters and
     * lists first.
     */
    @Override
    protected void initEvent() {

        mAreaDateVOSAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both the set and edit buttons open NewSettingTimeActivity with the row position
                // and the whole slot list as JSON. Type 1 is sent for set and type 2 for edit, and
                // the result comes back under SETTIEM.
                if (view.getId() == R.id.time_set) {
                    startActivityForResult(new Intent(mContext, NewSettingTimeActivity.class)
                            .putExtra("position", position)
                            .putExtra("type", 1)
                            .putExtra("data", JSON.toJSONString(mAreaDateVOS)), SETTIEM);
                }
                if (view.getId() == R.id.time_edit) {
                    startActivityForResult(new Intent(mContext, NewSettingTimeActivity.class)
                            .putExtra("position", position)
                            .putExtra("type", 2)
                            .putExtra("data", JSON.toJSONString(mAreaDateVOS)), SETTIEM);
                }

                /**delect**/
                if (view.getId() == R.id.time_delect) {
                    showTimeDialog(position);

                }
            }
        });
        mAreaWeightVOSBeanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.edit) {
                    showWeightDialog();
                }
            }
        });

        // Base weight slider. The first weight rule starts one unit above it; for example, 3 gives
        // a start of 4. The try covers an empty rule list, where get(0) would throw.
        seekbar_basic_weight.setOnSeekChangeListener(new OnSeekChangeListener() {

            @Override
            public void onSeeking(SeekParams seekParams) {
                tv_basic_weight.setText(seekParams.progress + "公斤");
                basicWeight = seekParams.progress;
                try {
                    mAreaWeightVOSBean.get(0).setStartWeight(seekParams.progress + 1);
                    mAreaWeightVOSBeanAdapter.notifyDataSetChanged();
                } catch (Exception e) {

                }
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }
        });
        mAreaDistanceVOSBeanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.edit) {
                    showRuleDialog();
                }
            }
        });
        // This slider sets the base distance, and the first distance tier starts one above it; for
        // example, 10 gives a start of 11. The catch covers an empty tier list.
        seekbar_rule_one.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                tv_basic_distance.setText(seekParams.progress + "公里");
                checkBasicDistance = seekParams.progress;
                int rule1 = checkBasicDistance + 1;
                try {

                    areaDistanceVOS.get(0).setStartDistance(rule1);
                    mAreaDistanceVOSBeanAdapter.notifyDataSetChanged();
                } catch (Exception e) {

                }

            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }
        });
        // Despite its name, this slider sets the base delivery amount, shown with a currency
        // suffix.
        seekbar_basic_distance.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                tv_basic_distribution_amount.setText(seekParams.progress + "元");
                basicDistributionAmount = seekParams.progress;
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {


            }
        });

    }

    /**
     * The MapView has to be forwarded the activity's resume and pause so the map follows the
     * screen's lifecycle.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mymap.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mymap.onPause();
    }

    @Override
    public void onDistrictSearched(DistrictResult districtResult) {
        // Only the first returned district is drawn. An empty or missing result leaves the map
        // without an outline.
        ArrayList<DistrictItem> districts = districtResult.getDistrict();
        if (districts == null || districts.isEmpty()) {
            return;
        }
        for (DistrictItem districtItem : districts) {
            districtItem.getAdcode();
            districtItem.getCenter();
            districtItem.getCitycode();
            districtItem.getLevel();
            districtItem.getName();
            districtItem.getSubDistrict();
        }

        List<LatLng> boundary = parseData(districts.get(0));
        if (boundary == null || boundary.isEmpty()) {
            return;
        }
        PolygonOptions polygonOptions = new PolygonOptions();
        polygonOptions.addAll(boundary);
        // Draws the area as a thin outlined polygon with a translucent fill, then centres the
        // camera on the first boundary point.
        polygonOptions.strokeWidth(2).strokeColor(Color.parseColor("#3699FF")).fillColor(Color.parseColor("#aaDCF8FF"));
        aMap.addPolygon(polygonOptions);

        aMap.moveCamera(CameraUpdateFactory.changeLatLng(boundary.get(0)));

    }

    /**
     * Turns districtBoundary strings into one point list, or returns null when there is no
     * boundary.
     */
    private List<LatLng> parseData(DistrictItem districtItem) {
        String[] polyStr = districtItem.districtBoundary();
        if (polyStr == null || polyStr.length == 0) {
            return null;
        }
        List<LatLng> list = new ArrayList<LatLng>();

        for (String s : polyStr) {

            // Each string is one ring of "lng,lat" pairs separated by ';'. LatLng takes latitude
            // first, so index 1 comes before index 0.
            String[] lat = s.split(";");
            boolean isFirst = true;
            LatLng firstLatLng = null;
            for (String latstr : lat) {

                String[] lats = latstr.split(",");
                if (isFirst) {
                    isFirst = false;
                    firstLatLng = new LatLng(Double.parseDouble(lats[1]),
                            Double.parseDouble(lats[0]));
                }
                list.add(new LatLng(Double.parseDouble(lats[1]),
                        Double.parseDouble(lats[0])));
            }
            // Each ring is closed by repeating its first point. Example: "120.1,30.2;120.3,30.4"
            // gives (30.2,120.1), (30.4,120.3) and (30.2,120.1). All rings are appended to the
            // same list.
            if (firstLatLng != null) {
                list.add(firstLatLng);
            }

        }

        return list;


    }

    /**
     * 获取跑腿管理信息
     */
    private void getTakeoutAreaData(String parentId) {
        // Loads the settings for this parentId. The request is tagged with this activity, and the
        // callback fills the switch, sliders, labels and all three lists.
        GetRequest<JSONObject> getRequest = OkGo.<JSONObject>get(UrlUtil.getTakeoutAreaData())
                .tag(this)
                .params("parentId", parentId);
        getRequest.execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                try {
                    JSONObject body = response.body();
                    // Only code 200 fills the screen. Any other code shows the server message, and
                    // a parse failure anywhere shows a data-parse toast.
                    if (body.getInteger("code") == 200) {
                        /************************数据赋值******************************/
                        model = JSON.parseObject(body.getString("data"), RunningModel.class);
                        iv_running_business_switch.setImageResource(model.getRunningBusinessSwitch() == 1 ? R.drawable.errand_icon_select_hig : R.drawable.errand_icon_select_default);
                        checkRunningBusinessSwitch = model.getRunningBusinessSwitch();
                        basicDistributionAmount = model.getBasicDistributionAmount();
                        tv_basic_distribution_amount.setText(model.getBasicDistributionAmount() + "元");
                        seekbar_basic_distance.setProgress(model.getBasicDistributionAmount());
                        checkBasicDistance = model.getBasicDistance();
                        tv_basic_distance.setText(model.getBasicDistance() + "公里");
                        seekbar_rule_one.setProgress(model.getBasicDistance());
                        tv_basic_weight.setText(model.getBasicWeight() + "公斤");
                        basicWeight = model.getBasicWeight();
                        seekbar_basic_weight.setProgress(model.getBasicWeight());

                        /********************************************************/
                        /**距离规则**/
                        areaDistanceVOS.clear();  
                        mAreaDistanceVOSBeanAdapter.notifyDataSetChanged();
                        for (int i = 0; i < model.getAreaDistanceVOS().size(); i++) {
                            RunningModel.AreaDistanceVOSBean bc = model.getAreaDistanceVOS().get(i);
                            // The last distance tier is flagged with isshow 1; earlier tiers keep
                            // whatever value the server sent.
                            if (i == model.getAreaDistanceVOS().size() - 1) {
                                bc.setIsshow(1);
                            }
                            areaDistanceVOS.add(bc);
                        }
                        mAreaDistanceVOSBeanAdapter.notifyDataSetChanged();
                        /**重量规则**/
                        mAreaWeightVOSBean.clear();
                        mAreaWeightVOSBean.addAll(model.getAreaWeightVOS());
                        mAreaWeightVOSBeanAdapter.notifyDataSetChanged();
                        /**配送时间**/
                        String dateCostsVOS = JSON.parseObject(body.getString("data")).getString("areaDateVOS");
                        mAreaDateVOS.clear();
                        delectAreaDateVOS.clear();
                        if (dateCostsVOS != null) {
                            JSONArray array = JSONArray.parseArray(dateCostsVOS);
                            // Always four slots. When the array is shorter, array.get(i) throws
                            // and the catch adds an empty AreaDateVOS. For example, two server
                            // slots give two real rows and two placeholders.
                            for (int i = 0; i < 4; i++) {
                                try {
                                    Object o = array.get(i);
                                    AreaDateVOS newData = JSON.parseObject(o.toString(), AreaDateVOS.class);
                                    // Server slots are marked edited so UpAreaData sends them back
                                    // on the next save.
                                    newData.setIsEdit(1);
                                    mAreaDateVOS.add(newData);
                                } catch (Exception e) {
                                    mAreaDateVOS.add(new AreaDateVOS(0));//补空对象
                                }
                            }
                            mAreaDateVOSAdapter.notifyDataSetChanged();
                        } else {
                            mAreaDateVOS.add(new AreaDateVOS(0));
                            mAreaDateVOS.add(new AreaDateVOS(0));
                            mAreaDateVOS.add(new AreaDateVOS(0));
                            mAreaDateVOS.add(new AreaDateVOS(0));
                            mAreaDateVOSAdapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtil.showShort(body.getString("message"));
                    }
                    body.clear();
                } catch (Exception e) {
                    ToastUtil.showShort("数据解析异常");
                }

            }
        });
    }

    /**
     * Builds areaDateList from slots with isEdit 1, forced to deleteStatus 0, plus deleted slots
     * that already have a server id. Slots with id "0" never reached the server and are left out.
     */
    private void UpAreaData(String parentId) {
        ArrayList<AreaDateVOS> upBusinessDate = new ArrayList<>();
        for (int i = 0; i < mAreaDateVOS.size(); i++) {
            if (mAreaDateVOS.get(i).getIsEdit() == 1) {
                mAreaDateVOS.get(i).setDeleteStatus(0);
                upBusinessDate.add(mAreaDateVOS.get(i));
            }
        }
        try {
            for (int i = 0; i < delectAreaDateVOS.size(); i++) {
                if (delectAreaDateVOS.get(i).getDeleteStatus()==1&&!delectAreaDateVOS.get(i).getId().equals("0")){
                    upBusinessDate.add(delectAreaDateVOS.get(i));
                }
            }
        }catch (Exception e){

        }

        // The scalar values come from the fields kept in step by the sliders and the switch. The
        // three lists go as JSON strings.
        PostRequest<JSONObject> getRequest = OkGo.<JSONObject>post(UrlUtil.updateTakeoutAreaData())
                .tag(this)
                .params("parentId", parentId)
                .params("basicDistributionAmount", basicDistributionAmount)
                .params("runningBusinessSwitch", checkRunningBusinessSwitch)
                .params("basicWeight", basicWeight)
                .params("basicDistance", checkBasicDistance)
                .params("areaWeightList", JSON.toJSONString(mAreaWeightVOSBean))
                .params("areaDistanceList", JSON.toJSONString(areaDistanceVOS))
                .params("areaDateList", JSON.toJSONString(upBusinessDate));
        Log.e("测试数据", getRequest.getParams().toString());
        getRequest.execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();
                // On success the server's data text is shown and the screen reloads. The reload
                // also resets the deleted-slot list.
                if (body.getInteger("code") == 200) {
                    ToastUtil.showShort(body.getString("data"));
                    UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
                    getTakeoutAreaData(""+userInfo.getId());
                } else {
                    ToastUtil.showShort(body.getString("message"));
                }
                body.clear();
            }
        });
    }

    /**
     * 文本隐藏或者显示，同时文本上方箭头旋转--美化
     **/
    public void rotateAnim(ImageView imageview, float start, float end) {
        // Rotates around the image centre. setFillAfter keeps the final angle so the arrow stays
        // turned after the 50 ms animation.
        Animation anim = new RotateAnimation(start, end, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setFillAfter(true);
        anim.setDuration(50);
        anim.setInterpolator(new AccelerateInterpolator());
        imageview.startAnimation(anim);
    }

}
