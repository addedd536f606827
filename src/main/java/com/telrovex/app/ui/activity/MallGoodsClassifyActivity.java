/*
 * Shows a two-level goods category screen: a vertical list of top-level categories and a vertical
 * pager with one page per category. initData sets up the status bar and the list, then requests
 * the categories. The network callback fills the shared tab list, picks the starting tab from the
 * "classid" intent extra, builds the pager and jumps to that page. Tapping a list item moves the
 * pager and re-marks the selected tab through chooseTab, which the click handler, the callback and
 * refreshTabsSelect all share.
 */
package com.telrovex.app.ui.activity;

import android.content.Intent;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.spero.vision.follow.MyClassifyLv2FragmentAdapter;
import com.spero.vision.follow.widght.MyDefaultTransformer;
import com.spero.vision.follow.widght.VerticalViewPager;
import com.telrovex.app.R;
import com.telrovex.app.adapter.GoodsClassifyOneAdapter;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.newmodel.MallClassityOneNew;
import com.telrovex.app.other.BindEventBus;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.ui.search.SearchActivity;
import com.telrovex.app.util.UrlUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

/**
 * 商城,商品分类 二级滑动页面
 */

@BindEventBus
public class MallGoodsClassifyActivity extends BaseActivity {

    @BindView(R.id.iv_activity_actionbar_left)
    ImageView mTvLeft;
    @BindView(R.id.vp_classify_two)
    VerticalViewPager mVpClassifyTwo;
    @BindView(R.id.rcy_classify_one)
    RecyclerView mRcyClassifyOne;
    @BindView(R.id.ll_maintab_actionbar_search)
    LinearLayout mLlMaintabActionbarSearch;
    @BindView(R.id.et_maintab_actionbar_search)
    TextView etMaintabActionbarSearch;
    /**
     * Id of the category to open first, read from the intent; null when the extra is missing.
     */
    private String classId = "";
    /**
     * Index into classifyOneTabs of the highlighted tab and the shown page; starts at 0.
     */
    private int chooseTab = 0;
    private GoodsClassifyOneAdapter goodsClassifyOneAdapter;
    /**
     * Backing list passed to both the list adapter and the pager adapter, so index i is the same
     * category in both.
     */
    private List<MallClassityOneNew> classifyOneTabs = new ArrayList<>();

    @Override
    protected int initView() {
        return R.layout.activity_mall_goods_classclassify;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)//使用该属性，必须指定状态栏颜色

                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        // getStringExtra returns null if the caller did not pass "classid", which the callback
        // later treats as choosing the first tab.
        classId = getIntent().getStringExtra("classid");

        goodsClassifyOneAdapter = new GoodsClassifyOneAdapter(R.layout.item_goods_classify_one, classifyOneTabs);
        mRcyClassifyOne.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRcyClassifyOne.setAdapter(goodsClassifyOneAdapter);
        goodsClassifyOneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ///切换显示分类；
                mVpClassifyTwo.setCurrentItem(position);
                // The pager was switched on the line above; storing the position lets
                // refreshTabsSelect highlight the same index, since both views share
                // classifyOneTabs.
                chooseTab = position;
                refreshTabsSelect();
            }
        });
        getGoodclassListShow();

    }

    /**
     * 获取商品分类 List 显示
     */
    private void getGoodclassListShow() {
        // tag(this) marks the request with the activity so it can be cancelled by tag. Only a body
        // whose code is 200 fills the list.
        OkGo.<JSONObject>get(UrlUtil.queryGoodsClass())
                .tag(this)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject object = response.body();
                        Logger.d(object);
                        if (object.getInteger("code") == 200) {
                            JSONArray jsonArray = JSON.parseArray(object.getString("data"));
                            for (Object oj : jsonArray) {
                                // Each array element is turned back into text and parsed into a
                                // MallClassityOneNew before being appended. The lookup below reads
                                // tabs from classifyOneTabs by index, so it counts on these
                                // appends landing in that list.
                                goodsClassifyOneAdapter.addData(JSON.parseObject(oj.toString(), MallClassityOneNew.class));
                            }
                            // Picks the starting tab: the last tab whose id, as text, equals
                            // classId wins. With no match chooseTab keeps its value, and a null
                            // classId gives 0. For example, classId "7" with tab ids 3, 7, 9 gives
                            // chooseTab 1.
                            for (int i = 0; i < jsonArray.size(); i++) {
                                if (classId != null) {
                                    if (classId.equals(classifyOneTabs.get(i).getId() + "")) {
                                        chooseTab = i;
                                    }
                                } else {
                                    chooseTab = 0;
                                }
                            }
                            // Highlighting and building the pager adapter come before
                            // setCurrentItem, because the pager needs its pages before it can move
                            // to chooseTab.
                            refreshTabsSelect();
                            initClassifyOne();
                            mVpClassifyTwo.setCurrentItem(chooseTab);
                            // Both clears run after the data has been copied into model objects,
                            // so the tabs are unaffected.
                            jsonArray.clear();
                        }
                        object.clear();
                    }
                });
    }


    private void initClassifyOne() {
        // The pager adapter gets the same list as the left list, giving one page per top-level
        // category.
        MyClassifyLv2FragmentAdapter myClassifyLv2FragmentAdapter = new MyClassifyLv2FragmentAdapter(getSupportFragmentManager(), classifyOneTabs);
        // 切换动画
        mVpClassifyTwo.setPageTransformer(true, new MyDefaultTransformer());
        mVpClassifyTwo.setAdapter(myClassifyLv2FragmentAdapter);
        // In this class, page changes come only from tab clicks and the initial setCurrentItem.
        mVpClassifyTwo.setNoScroll(true);

    }

    /**
     * Marks only the tab at chooseTab as selected and clears the flag on every other; with
     * chooseTab 2 and four tabs only index 2 is marked.
     */
    private void refreshTabsSelect() {
        for (int i = 0; i < classifyOneTabs.size(); i++) {
            MallClassityOneNew mallClassityOneNew = classifyOneTabs.get(i);
            mallClassityOneNew.setSelector(i == chooseTab);
            goodsClassifyOneAdapter.notifyDataSetChanged();
        }

    }


    /**
     * Delivered on the main thread, so finish() can be called directly; codes other than 1319721
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent messageEvent) {
        switch (messageEvent.getCode()) {
            case 1319721:
                finish();
                break;
        }
    }

    @Override
    protected void initEvent() {

        //搜索
        mLlMaintabActionbarSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the search screen on top of this one with the extra "from" set to 2; this
                // screen stays open underneath.
                startActivity(new Intent(MallGoodsClassifyActivity.this, SearchActivity.class).putExtra("from", 2));
            }
        });
    }

    @OnClick({R.id.iv_activity_actionbar_left})
    @Nullable
    public void clickView(View view) {
        // Only the back icon is routed here, and it closes the screen.
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;

        }
    }
}
