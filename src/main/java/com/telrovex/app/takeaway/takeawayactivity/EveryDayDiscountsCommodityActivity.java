/*
 * Shows a paged list of daily-discount items sorted by the tab chosen in a horizontal row of three
 * sort tabs. Tapping a tab sets mSort and calls autoRefresh, which runs onRefresh: the list is
 * cleared, the page goes back to 1 and getEveryDayDiscountsCommodity runs. Load-more raises the
 * page and calls the same method. Each response is appended to the shared item list, and the flag
 * mUpOrDown tells setRefreshOrLoadmoreState which SmartRefreshLayout indicator to close. Tapping
 * an item opens ShopDetailsActivity for that item's user id.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.entity.NewChooseItem;
import com.telrovex.app.meituan_detail.ui.shop.ShopDetailsActivity;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayadapter.EveryDayDiscountsCommodityAdapter;
import com.telrovex.app.takeaway.takeawayadapter.NewChooseItemAdapter;
import com.telrovex.app.takeaway.takeawaymodel.EveryDayDiscountsCommodity;
import com.telrovex.app.util.ACache;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

import pl.droidsonroids.gif.GifImageView;

public class EveryDayDiscountsCommodityActivity extends BaseActivity {

    @BindView(R.id.chooseItemList)
    RecyclerView chooseItemList;

    @BindView(R.id.DailySpecialGif)
    GifImageView DailySpecialGif;

    //下拉刷新
    @BindView(R.id.dailySpecialSR)
    SmartRefreshLayout dailySpecialSR;

    //item
    @BindView(R.id.dailySpecialRy)
    RecyclerView dailySpecialRy;

    /**
     * The tab models' selection and dec flags are read back in the tab click handler to choose the
     * sort code, so they are state as well as display data.
     */
    private ArrayList<NewChooseItem> mNewChooseItems;
    private NewChooseItemAdapter mNewChooseItemAdapter;

    private ACache mACache;
    private Context mContext;
    private EveryDayDiscountsCommodityAdapter mEveryDayDiscountsCommodityAdapter;
    private ArrayList<EveryDayDiscountsCommodity> mEveryDayDiscountsCommoditys;
    /**
     * 判断是刷新还是加载更多
     */
    private boolean mUpOrDown;

    /**
     * The page is 1-based and is sent as currentPage. onRefresh resets it to 1, and onLoadMore
     * raises it.
     */
    private int mPageNumber = 1;
    /**
     * The sort code sent as the "sort" parameter. It starts at 1, the code used for tab 0.
     */
    private int mSort = 1;
    /**
     * Repeated taps on the third tab flip this flag, so the price sort alternates between codes 2
     * and 3. A tap on any other tab resets it to 0.
     */
    int xiala = 0;//0:升  1:降

    @Override
    protected int initView() {
        return R.layout.activity_everyday_discountscommodity;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        mACache = ACache.get(mContext);

        DailySpecialGif.setImageResource(R.drawable.xhdpi_tj_banner_pic);

        // The tab order matters because initEvent maps positions 0, 1 and 2 to sort codes.
        mNewChooseItems = new ArrayList<>();
        mNewChooseItems.add(new NewChooseItem("按推荐",1,0,0));
        mNewChooseItems.add(new NewChooseItem("按距离",0,0,0));
        mNewChooseItems.add(new NewChooseItem("按价格",0,0,1));

        mNewChooseItemAdapter = new NewChooseItemAdapter(R.layout.layout_new_chooseitem,mNewChooseItems);
        chooseItemList.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        chooseItemList.setAdapter(mNewChooseItemAdapter);

        mEveryDayDiscountsCommoditys = new ArrayList<>();
        mEveryDayDiscountsCommodityAdapter = new EveryDayDiscountsCommodityAdapter(R.layout.layout_everydaydiscountscommodity,mEveryDayDiscountsCommoditys,mContext);
        dailySpecialRy.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        dailySpecialRy.setAdapter(mEveryDayDiscountsCommodityAdapter);

        // The first load runs while mUpOrDown is still false, so its result closes the load-more
        // indicator, not the refresh one.
        getEveryDayDiscountsCommodity(mSort);
    }

    @Override
    protected void initEvent() {
        mNewChooseItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every tab's selection and dec flags are cleared first, so only the tapped tab
                // ends up selected.
                for (int i=0;i<mNewChooseItems.size();i++){
                    mNewChooseItems.get(i).setIsChoose(0);
                    mNewChooseItems.get(i).setDec(0);
                }
                mNewChooseItems.get(position).setIsChoose(1);
                mNewChooseItemAdapter.notifyDataSetChanged();

                // The selection check always holds after the line above, so only position and
                // xiala decide the branch. Example: first tap on tab 2 gives xiala 0→1 and dec 1.
                // A second tap gives xiala 1→0 and dec 0.
                if ((position == 2 &(xiala==0))&(mNewChooseItems.get(position).getIsChoose()==1)){
                    xiala = 1;
                    mNewChooseItems.get(position).setDec(1);
                }else{
                    xiala = 0;
                    mNewChooseItems.get(position).setDec(0);
                }
                mNewChooseItemAdapter.notifyDataSetChanged();

                // The codes are: tab 0 → 1 and tab 1 → 4. Tab 2 → 2 when dec is 1, otherwise 3.
                if (position==0){
                    mSort = 1;
                }
                if (position==1){
                    mSort = 4;
                }
                if (position==2){
                    if (mNewChooseItems.get(position).getDec()==1){
                        mSort = 2;
                    }else{
                        mSort = 3;
                    }
                }
                // autoRefresh leads to onRefresh, which clears the old results and resets the page
                // before requesting with the new mSort.
                dailySpecialSR.autoRefresh();
            }
        });

        mEveryDayDiscountsCommodityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, ShopDetailsActivity.class);
                // The user id is passed as a String built by concatenation, under the key
                // "storeId".
                intent.putExtra("storeId",""+mEveryDayDiscountsCommoditys.get(position).getUserId());
                startActivity(intent);
            }
        });

        dailySpecialSR.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mUpOrDown = false;
                // The page is incremented before the request and rolled back in onError, so a
                // failed load-more asks for the same page next time.
                mPageNumber++;
                getEveryDayDiscountsCommodity(mSort);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is cleared here because the success callback only appends. Without
                // this, refreshed results would pile on the old ones.
                if (mEveryDayDiscountsCommoditys.size() > 0) {
                    mEveryDayDiscountsCommoditys.clear();
                    mEveryDayDiscountsCommodityAdapter.notifyDataSetChanged();
                }
                mUpOrDown = true;
                mPageNumber = 1;
                getEveryDayDiscountsCommodity(mSort);
            }
        });
    }


    /**
     * Requests one page of 10 items with the cached longitude and latitude strings, the given sort
     * code and the current mPageNumber. The request is tagged with this activity.
     */
    private void getEveryDayDiscountsCommodity(int sort) {
        GetRequest<com.alibaba.fastjson.JSONObject> request = OkGo.<com.alibaba.fastjson.JSONObject>get(UrlUtil.getEveryDayDiscountsCommodity())
                .tag(this);
        request.params("lng",mACache.getAsString("newLongitude"))
                .params("lat",mACache.getAsString("newLatitude"))
                .params("sort",sort)
                .params("currentPage",mPageNumber)
                .params("pageSize", 10);
        request.execute(new JsonObjectCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<com.alibaba.fastjson.JSONObject> response) {
                // The indicator is closed as a success as soon as any response parses, even when
                // the server code isn't 200.
                setRefreshOrLoadmoreState(mUpOrDown, true);
                com.alibaba.fastjson.JSONObject jsonObject = response.body();
                Log.e("测试e",jsonObject.toString());
                // The body must carry code 200 before "data" is read. Otherwise the server's
                // "message" is shown as a toast.
                if (jsonObject.containsKey("code") && jsonObject.getInteger("code") == 200) {
                    jsonObject = JSON.parseObject(jsonObject.getString("data"));
                    // nextPage decides whether pulling up can trigger another onLoadMore. False
                    // ends paging until the next refresh.
                    dailySpecialSR.setEnableLoadMore(jsonObject.getBoolean("nextPage"));

                    if (jsonObject.containsKey("result")) {
                        JSONArray jsonArray = JSON.parseArray(jsonObject.getString("result"));
                        // Each array element is turned back into JSON text and parsed into the
                        // item model, then appended after any earlier pages.
                        for (Object o : jsonArray) {
                            mEveryDayDiscountsCommoditys.add(JSON.parseObject(o.toString(), EveryDayDiscountsCommodity.class));
                        }
                        mEveryDayDiscountsCommodityAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtil.showShort(jsonObject.getString("message"));
                }
                jsonObject.clear();
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<com.alibaba.fastjson.JSONObject> response) {
                super.onError(response);
                setRefreshOrLoadmoreState(mUpOrDown, false);
                // Only a failed load-more past page 1 rolls the page back. A failed refresh leaves
                // it at 1.
                if (!mUpOrDown && mPageNumber > 1) {
                    mPageNumber--;
                }
            }
        });
    }
    /**
     * The only bound click is the action-bar back button, which closes the activity.
     */
    @Nullable
    @OnClick({R.id.iv_activity_actionbar_left})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;

        }
    }

    /**
     * upOrDown picks the indicator: true is refresh, false is load-more. type is passed on as the
     * success flag.
     */
    private void setRefreshOrLoadmoreState(boolean upOrDown, boolean type) {
        if (upOrDown) {
            dailySpecialSR.finishRefresh(type);
        } else {
            dailySpecialSR.finishLoadMore(type);
        }
    }
}
