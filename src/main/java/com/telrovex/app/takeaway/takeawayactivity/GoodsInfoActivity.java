/*
 * Lets the user pick a goods type, a value label and a weight, and hands them back to the calling
 * activity as a result. initData builds two three-column grids over lists that start empty, and
 * queryTakeoutLableList fills both from one request: the first data element feeds the type grid
 * and the second feeds the value grid. When the launching intent carried an "info" string, the
 * matching labels are preselected and the seek bar is restored from the "weight" extra. Tapping an
 * item makes it the only choice in its grid. Confirming reads the chosen names and the weight
 * text, then finishes with RESULT_OK.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.orhanobut.logger.Logger;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.other.BindEventBus;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayadapter.LabelContentJsonAdapter;
import com.telrovex.app.takeaway.takeawaymodel.LabelContentJson;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.util.StringUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.TipDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class GoodsInfoActivity extends BaseActivity {


    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;
    @BindView(R.id.labelContentList)
    RecyclerView labelContentList;
    @BindView(R.id.id_seek_distribution_fee)
    IndicatorSeekBar idSeekDistributionFee;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.goodTypeList)
    RecyclerView goodTypeList;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * Backing list of the value grid, shared with mLabelContentJsonAdapter, so items appended here
     * show up after a notify call; isChoose == 1 marks the selected entry.
     */
    private ArrayList<LabelContentJson> mLabelContentJsons;
    private LabelContentJsonAdapter mLabelContentJsonAdapter;
    private LabelContentJsonAdapter mGoodsTypeAdapter;
    /**
     * Backing list of the goods-type grid, shared with mGoodsTypeAdapter in the same way.
     */
    private ArrayList<LabelContentJson> mGoodsTypelist;
    /**
     * Last seek-bar progress; it stays 5 if the bar is never dragged, and it is returned as the
     * "weight" extra.
     */
    private int mWeight = 5;
    /**
     * Caller's earlier selection, read from the intent in initData; it is null when the extra is
     * absent, and preselection runs only when StringUtil.isEmpty rejects it.
     */
    private String info = "";

    @Override
    protected int initView() {
        return R.layout.activity_goods_info_takeaway;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("物品信息");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)     //顶部颜色
                .statusBarDarkFont(true)   //顶部黑色字体
                .init();


        info = getIntent().getStringExtra("info");
        mLabelContentJsons = new ArrayList<>();
        // Both grids use the same item layout and adapter class but keep separate lists, so a
        // choice in one grid never clears a choice in the other.
        mLabelContentJsonAdapter = new LabelContentJsonAdapter(R.layout.takeaway_layout_gohomeitems, mLabelContentJsons);
        labelContentList.setLayoutManager(new GridLayoutManager(GoodsInfoActivity.this, 3));
        labelContentList.setAdapter(mLabelContentJsonAdapter);

        mGoodsTypelist = new ArrayList<>();
        mGoodsTypeAdapter = new LabelContentJsonAdapter(R.layout.takeaway_layout_gohomeitems, mGoodsTypelist);
        goodTypeList.setLayoutManager(new GridLayoutManager(GoodsInfoActivity.this, 3));
        goodTypeList.setAdapter(mGoodsTypeAdapter);
        // The response arrives asynchronously, so both grids stay empty and getPrice/getGoodsType
        // return "" until it is handled.
        queryTakeoutLableList(1);
    }


    @Override
    protected void initEvent() {
        // Single choice: every flag is cleared before the tapped item is set, so at most one value
        // label is chosen; the whole grid is redrawn because the previously chosen row also
        // changed.
        mLabelContentJsonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < mLabelContentJsons.size(); i++) {
                    mLabelContentJsons.get(i).setIsChoose(0);
                }
                mLabelContentJsons.get(position).setIsChoose(1);
                mLabelContentJsonAdapter.notifyDataSetChanged();
            }
        });
        // Same single-choice rule for the goods-type grid.
        mGoodsTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < mGoodsTypelist.size(); i++) {
                    mGoodsTypelist.get(i).setIsChoose(0);
                }
                mGoodsTypelist.get(position).setIsChoose(1);
                mGoodsTypeAdapter.notifyDataSetChanged();
            }
        });

        // Only onSeeking acts. It stores the progress and rewrites the label: progress 5 gives
        // "小于5公斤" and progress 12 gives "12公斤". That label text, not mWeight, is what goes into
        // goods_info.
        idSeekDistributionFee.setOnSeekChangeListener(new OnSeekChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSeeking(SeekParams seekParams) {
                mWeight = seekParams.progress;
                tvWeight.setText((seekParams.progress == 5 ? "小于" : "") + seekParams.progress + "公斤");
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
     * Expects "data" to be a JSON array whose element 0 holds goods types and element 1 holds
     * value labels, each with a "labelContentJson" string that parses to an array of
     * LabelContentJson objects. Items are appended to the current lists without clearing them
     * first.
     */
    private void queryTakeoutLableList(int labelType) {
        GetRequest<JSONObject> getRequest = OkGo.<JSONObject>get(UrlUtil.queryTakeoutLableList()).tag(this);
        getRequest.params("labelType", labelType);
        getRequest.execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                try {
                    JSONObject result = response.body();
                    Logger.d(result);
                    int code = result.getInteger("code");
                    // Any code other than 200 shows the server's "message" in a TipDialog and
                    // leaves both grids unchanged.
                    if (code == 200) {
                        // "data" is read as a string and parsed a second time into an array.
                        JSONArray jsonArray = JSONArray.parseArray(result.getString("data"));
                        JSONObject jsonObject = (JSONObject) jsonArray.get(0);
                        JSONArray labelContentJson = JSON.parseArray(jsonObject.getString("labelContentJson"));
                        for (Object obj : labelContentJson) {
                            mGoodsTypelist.add(JSON.parseObject(obj.toString(), LabelContentJson.class));
                        }
                        mGoodsTypeAdapter.notifyDataSetChanged();

                        result = (JSONObject) jsonArray.get(1);
                        labelContentJson = JSON.parseArray(((JSONObject) jsonArray.get(1)).getString("labelContentJson"));
                        for (Object obj : labelContentJson) {
                            mLabelContentJsons.add(JSON.parseObject(obj.toString(), LabelContentJson.class));
                        }
                        mLabelContentJsonAdapter.notifyDataSetChanged();
                        if (!StringUtil.isEmpty(info)) {
                            // info is "type、price、weight"; preselect the matching labels
                            String[] info1 = info.split("、");
                            // Every item whose name equals the first part gets chosen, and
                            // getGoodsType later returns the first of them.
                            for (int i = 0; i < mGoodsTypelist.size(); i++) {
                                if (mGoodsTypelist.get(i).getName().equals(info1[0])) {
                                    mGoodsTypelist.get(i).setIsChoose(1);
                                    mGoodsTypeAdapter.notifyDataSetChanged();
                                }
                            }
                            for (int i = 0; i < mLabelContentJsons.size(); i++) {
                                if (mLabelContentJsons.get(i).getName().equals(info1[1])) {
                                    mLabelContentJsons.get(i).setIsChoose(1);
                                    mLabelContentJsonAdapter.notifyDataSetChanged();
                                }
                            }
                            // Defaults to 0 when the extra is absent; the value is narrowed to
                            // float for setProgress, which can fire onSeeking and refresh mWeight
                            // and the label.
                            double weight = getIntent().getDoubleExtra("weight",0);
                            idSeekDistributionFee.setProgress((float) weight);
                        }
                    } else {
                        new TipDialog(GoodsInfoActivity.this, result.getString("message")).show();
                    }
                    result.clear();
                } catch (Exception e) {
                    ToastUtil.showShort("数据解析异常");
                }
            }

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


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent event) {
    }

    @OnClick({R.id.iv_activity_actionbar_left, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                // finish() without setResult, so the caller receives RESULT_CANCELED and no
                // extras.
                finish();
                break;
            case R.id.tv_sure:
                returnGoodsAndPrice();
                break;
        }
    }

    /**
     * Validates the type before the value; a missing one shows a toast and returns without
     * finishing. For type "A", value "B" and label "8公斤", goods_info becomes "A、B、8公斤" and weight
     * becomes 8.0.
     */
    private void returnGoodsAndPrice() {
        StringBuffer stringBuffer = new StringBuffer();
        if (StringUtil.isEmpty(getGoodsType())) {
            ToastUtil.showShort("请选择物品类型！");
            return;
        }
        stringBuffer.append(getGoodsType());
        stringBuffer.append("、");
        if (StringUtil.isEmpty(getPrice())) {
            ToastUtil.showShort("请选择物品价值！");
            return;
        }
        stringBuffer.append(getPrice());
        stringBuffer.append("、");
        stringBuffer.append(tvWeight.getText().toString());
        String str = stringBuffer.toString();
        Intent intent = new Intent();
        intent.putExtra("goods_info",str);
        // Sent as a double, matching the getDoubleExtra read used when this screen is reopened
        // with a prior selection.
        intent.putExtra("weight", (double) mWeight);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }

    /**
     * Returns the name of the first chosen value label, or "" when none is chosen, which
     * returnGoodsAndPrice treats as missing.
     */
    private String getPrice() {
        String price = "";
        for (int i = 0; i < mLabelContentJsons.size(); i++) {
            if (mLabelContentJsons.get(i).getIsChoose() == 1) {
                price = mLabelContentJsons.get(i).getName();
                break;
            }
        }
        return price;
    }

    /**
     * Same scan over the goods-type list; "" means no type is chosen.
     */
    private String getGoodsType() {
        String goodType = "";
        for (int i = 0; i < mGoodsTypelist.size(); i++) {
            if (mGoodsTypelist.get(i).getIsChoose() == 1) {
                goodType = mGoodsTypelist.get(i).getName();
                break;
            }
        }
        return goodType;
    }
}
