/*
 * Lets the user pick a sender region and a receiver region with a three-level province, city and
 * county picker, and set an integer weight in kilograms. A query POSTs both places and the weight
 * to the estimate endpoint and lists one quote per express company. Tapping a quote opens
 * PriceInquiryDetailsActivity with the item as JSON, plus the two place strings and the weight
 * text. The weight TextView holds the weight between steps: it is read when the adapter is built,
 * on every plus or minus tap, when a query is sent and when each returned quote is tagged. The
 * click handler indexes mEstimateItems by adapter position, so it relies on the adapter's addData
 * appending to that same list.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.other.AddressInitTask;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayadapter.EstimateItemAdapter;
import com.telrovex.app.takeaway.takeawaymodel.EstimateItem;
import com.telrovex.app.takeaway.takeawaymodel.MyCity;
import com.telrovex.app.takeaway.takeawaymodel.MyCounty;
import com.telrovex.app.takeaway.takeawaymodel.MyProvince;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.TipDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 价格查询（快递）
 */

public class PriceInquiryActivity extends BaseActivity {

    @BindView(R.id.tvwWeight)
    TextView tvwWeight;
    @BindView(R.id.ExpressListRy)
    RecyclerView ExpressListRy;
    @BindView(R.id.ExpressList)
    LinearLayout ExpressList;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.mailingAddress)
    TextView mailingAddress;
    @BindView(R.id.toAddress)
    TextView toAddress;
    /**
     * Rebuilt from empty on every picker confirmation, so it only ever holds the latest
     * "province,city,county" choice, whichever address field it went to.
     */
    private StringBuffer mBuffer;          //出发地区数据
    private AddressInitTask mAddressInitTask;
    //选择出发地区时定位的区域
    private long areaId = 0;
    private EstimateItemAdapter mEstimateItemAdapter;
    private ArrayList<EstimateItem> mEstimateItems;

    @Override
    protected int initView() {
        return R.layout.takeaway_activity_priceinquiry;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("价格查询");
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        mBuffer = new StringBuffer();
        mEstimateItems = new ArrayList<>();
        // The weight text is parsed with Integer.valueOf here, so the layout's initial text must
        // be an integer or this throws NumberFormatException; the adapter only gets this starting
        // weight, and later weights reach each item through setNowWeight.
        mEstimateItemAdapter = new EstimateItemAdapter(R.layout.takeaway_estimate_item, mEstimateItems,
                Integer.valueOf(tvwWeight.getText().toString().trim()));
        // Vertical scrolling is switched off in the layout manager, so the RecyclerView does not
        // scroll its own rows.
        ExpressListRy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        ExpressListRy.setAdapter(mEstimateItemAdapter);
    }

    @Override
    protected void initEvent() {
        mEstimateItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item goes over as a fastjson string that the details screen parses back; the
                // places are the same comma-joined strings sent to the server, and the weight is
                // the raw text.
                startActivity(new Intent(PriceInquiryActivity.this, PriceInquiryDetailsActivity.class).
                        putExtra("EstimateItem", JSON.toJSONString(mEstimateItems.get(position))).
                        putExtra("startPlace", mailingAddress.getText().toString().trim()).putExtra("endPlace", toAddress.getText().toString().trim()).
                        putExtra("weight", tvwWeight.getText().toString().trim()));
            }
        });
    }

    /**
     * One handler serves all six views and dispatches on the view id.
     */
    @OnClick({R.id.iv_activity_actionbar_left, R.id.weightAdd, R.id.weightSub, R.id.queryEx, R.id.toAddress, R.id.mailingAddress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toAddress://约束接收地址
                // Any exception thrown while starting the region picker is reported as a toast
                // instead of escaping the click.
                try {
                    showSheetAreaDialog(1);
                } catch (Exception e) {
                    ToastUtil.showShort("初始化地区数据出错！");
                }
                break;
            case R.id.mailingAddress://约束发出地址
                try {
                    showSheetAreaDialog(0);
                } catch (Exception e) {
                    ToastUtil.showShort("初始化地区数据出错！");
                }
                break;
            case R.id.queryEx://立即查询
                // Both addresses start empty and are only filled by the picker, so a query is
                // refused until both have been chosen.
                if (mailingAddress.getText().toString().trim().equals("")) {
                    ToastUtil.showShort("请输入寄件地址");
                    return;
                }
                if (toAddress.getText().toString().trim().equals("")) {
                    ToastUtil.showShort("请输入收件地址");
                    return;
                }
                // Old quotes are cleared before the request so the list shows only the rows added
                // by this query's response.
                mEstimateItems.clear();
                mEstimateItemAdapter.notifyDataSetChanged();
                estimate(mailingAddress.getText().toString().trim(), toAddress.getText().toString().trim(),
                        tvwWeight.getText().toString().trim());
                break;
            case R.id.iv_activity_actionbar_left://返回上一页面
                finish();
                break;
            case R.id.weightAdd://重量添加
                // No upper bound is enforced; the text is parsed and written back one higher.
                int weightAdd = Integer.valueOf(tvwWeight.getText().toString().trim());
                tvwWeight.setText((weightAdd + 1) + "");
                break;
            case R.id.weightSub://重量减少
                int weight = Integer.valueOf(tvwWeight.getText().toString().trim());
                // Keeps the weight at 1 or more: from 1 the result would be 0, so "1" is written
                // again; from 3 the field becomes "2".
                if (weight - 1 == 0) {
                    tvwWeight.setText("1");
                } else {
                    tvwWeight.setText((weight - 1) + "");
                }
                break;
        }
    }

    /**
     * 三级联动
     *
     * @param type 0寄件地址 1收件地址
     */
    private void showSheetAreaDialog(int type) {
        // A new task is built on each tap. The picker is only created and shown in the success
        // callback, and the type argument chooses which field the choice fills.
        mAddressInitTask = new AddressInitTask(PriceInquiryActivity.this, new AddressInitTask.InitCallback() {
            @Override
            public void onDataInitSuccess(final List<MyProvince> provinces) {
                //选项1
                final List<MyProvince> options1Items = provinces;
                // options2Items is indexed by province and options3Items by province then city,
                // matching the nesting that setPicker expects for the three wheels.
                final List<List<MyCity>> options2Items = new ArrayList<>();
                for (int i = 0; i < provinces.size(); i++) {
                    List<MyCity> cities = provinces.get(i).getCityList();
                    options2Items.add(cities);
                }

                //选项3
                final List<List<List<MyCounty>>> options3Items = new ArrayList<>();
                for (int i = 0; i < provinces.size(); i++) {
                    List<List<MyCounty>> CountiesOfCities = new ArrayList<>();
                    for (int j = 0; j < provinces.get(i).getCityList().size(); j++) {
                        List<MyCounty> counties = provinces.get(i).getCityList().get(j).getCountyList();
                        CountiesOfCities.add(counties);
                    }
                    options3Items.add(CountiesOfCities);
                }

                //条件选择器
                OptionsPickerView pvOptions = new OptionsPickerBuilder(PriceInquiryActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // The wheel indexes map straight back into the provinces tree to recover
                        // the three names.
                        String provinceName = provinces.get(options1).getAreaName();
                        String cityName = provinces.get(options1).getCityList().get(option2).getAreaName();
                        String countyName = provinces.get(options1).getCityList().get(option2).getCountyList().get(options3).getAreaName();
                        if (mBuffer.length() > 0) {
                            mBuffer.delete(0, mBuffer.length());
                        }
                        mBuffer.append(provinceName).append(",").append(cityName).append(",").append(countyName);
                        // Type 0 fills the sender field and any other value fills the receiver
                        // field. Both get the same "province,city,county" text, which is later
                        // sent unchanged to the server.
                        if (type == 0) {
                            mailingAddress.setText(provinceName + "," + cityName + "," + countyName);
                        } else {
                            toAddress.setText(provinceName + "," + cityName + "," + countyName);
                        }
                        Log.d("选择地区", provinceName + "  " + cityName + "  " + countyName + "  " + areaId);
                    }
                }).setSubmitText("确定")//确定按钮文字
                        .setCancelText("取消")//取消按钮文字
                        .setTitleText("选择地区")//标题
                        .setSubCalSize(14)//确定和取消文字大小
                        .setTitleSize(14)//标题文字大小
                        .setTitleColor(getResources().getColor(R.color.color_AF31AF))//标题文字颜色
                        .setSubmitColor(getResources().getColor(R.color.color_AF31AF))//确定按钮文字颜色
                        .setCancelColor(getResources().getColor(R.color.color_AF31AF))//取消按钮文字颜色
                        .setTitleBgColor(0xFFF2F2F2)//标题背景颜色
                        .setContentTextSize(18)//滚轮文字大小
                        .isCenterLabel(false)//是否只显示中间选中项的label文字，false则每项item全部都带有label。
                        .setCyclic(false, false, false)//循环与否
                        .setOutSideCancelable(true)//点击外部dismiss
                        .isDialog(false)//是否显示为对话框样式
                        .isRestoreItem(true)
                        .build();


                pvOptions.setPicker(options1Items, options2Items, options3Items);//添加数据源
                // Walks the whole tree looking for the county id. There is no break, so if several
                // counties share the id the last match in the walk sets the selection.
                if (areaId != 0) {
                    for (int i = 0; i < options3Items.size(); i++) {
                        for (int j = 0; j < options3Items.get(i).size(); j++) {
                            for (int k = 0; k < options3Items.get(i).get(j).size(); k++) {
                                if (areaId == options3Items.get(i).get(j).get(k).getId()) {
                                    pvOptions.setSelectOptions(i, j, k);
                                }
                            }
                        }
                    }
                }

                pvOptions.show();
            }

            @Override
            public void onDataInitFailure() {
                ToastUtil.showShort("数据初始化失败！");
            }
        });
        // Starts loading the region data; nothing is shown until a success or failure callback
        // runs.
        mAddressInitTask.execute();
    }

    /**
     * 查询各快递公司的价格预估
     */
    private void estimate(String startPlace, String endPlace, String weight) {
        // The request is tagged with this activity and carries the three values as form
        // parameters.
        PostRequest<JSONObject> postRequest = OkGo.<JSONObject>post(UrlUtil.estimate()).tag(this);
        postRequest.params("startPlace", startPlace);
        postRequest.params("endPlace", endPlace);
        postRequest.params("weight", weight);
        postRequest.execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                try {
                    JSONObject body = response.body();
                    Logger.d(body);
                    // The reply is nested: a code of 200 at the top, then a "data" object whose
                    // own "data" field is the array of quotes, as in
                    // {"code":200,"data":{"data":[...]}}.
                    if (body.getInteger("code") == 200) {
                        body = JSON.parseObject(body.getString("data"));
                        JSONArray array = JSONArray.parseArray(body.getString("data"));
                        for (Object o : array) {
                            EstimateItem additem = (JSON.parseObject(o.toString(), EstimateItem.class));
                            // The weight is read from the TextView when the response arrives, so
                            // each row shows the weight on screen at that moment.
                            additem.setNowWeight(Integer.valueOf(tvwWeight.getText().toString().trim()));
                            mEstimateItemAdapter.addData(additem);
                        }
                        // The result panel is shown only when at least one quote came back and is
                        // hidden for an empty array.
                        if (array.size() > 0) {
                            ExpressList.setVisibility(View.VISIBLE);
                        } else {
                            ExpressList.setVisibility(View.GONE);
                        }

                    } else {
                        //错误提示
                        new TipDialog(PriceInquiryActivity.this, body.getString("message")).show();
                    }
                    // On success body now points at the inner data object, so that object is the
                    // one cleared; on an error code the outer reply is cleared.
                    body.clear();
                } catch (Exception e) {
                    ToastUtil.showShort("数据解析异常");
                }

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
