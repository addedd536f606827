/*
 * Shows stores grouped by category, with paged loading and a search box. The category list loads
 * first and the tab to select is chosen from it; then the first page of stores for that tab is
 * requested, using coordinates read from preferences. Changing tab, pulling to refresh and
 * searching all reset the page to 1 and clear the list, and loading more advances the page. When a
 * category runs out of pages, isButton switches later requests to a fixed fallback class id, and a
 * blank StoreInfo entry is added between the two sets. mUpOrDown records which refresh indicator a
 * response should close.
 */
package com.telrovex.app.ui.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telrovex.app.R;
import com.telrovex.app.adapter.StoreInfoAdapter;
import com.telrovex.app.takeaway.takeawayadapter.StoreTypeAdapter;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.takeaway.takeawaymodel.StoreInfo;
import com.telrovex.app.takeaway.takeawaymodel.StoreType;
import com.telrovex.app.other.CenterLayoutManager;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.TipDialog;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public class NewStoreTypeActivity extends BaseActivity {
    @BindView(2131297886)
    TextView mTvTitle;
    @BindView(R.id.iv_activity_actionbar_right)
    ImageView mIvRight;
    @BindView(R.id.rv_storetype_type)
    RecyclerView mRvType;
    @BindView(R.id.rv_storetype_shop)
    RecyclerView mRvShop;
    @BindView(R.id.srl_storetype_refresh)
    SmartRefreshLayout mSrlRefresh;
    @BindView(R.id.et_store_search)
    EditText etStoreSearch;
    @BindView(R.id.iv_storetype_image)
    ImageView mIvImage;
    @BindView(R.id.iv_maintab_top)
    ImageView mIvTop;

    private EditText mEtSearch;
    private ArrayList<StoreType> mStoreTypes;
    private ArrayList<StoreInfo> mStoreInfos;
    private StoreType mStoreType;
    private StoreTypeAdapter mStoreTypeAdapter;
    private StoreInfoAdapter mStoreInfoAdapter;
    /**
     * Index of the highlighted tab in mStoreTypes. Exactly one tab is kept selected by clearing
     * this index before moving it.
     */
    private int mPosition = 0;
    /**
     * Page number sent as the start parameter; it begins at 1 and load-more pre-increments it.
     */
    private int mPageNumber = 1;
    /**
     * True when the pending request came from pull-to-refresh and false for load-more. It picks
     * which indicator setRefreshOrLoadmoreState closes.
     */
    private boolean mUpOrDown;

    @Override
    protected int initView() {
        return R.layout.activity_storetype;
    }

    /**
     * Banner images indexed by tab position. At 356, positions past the last entry throw, and the
     * empty catch leaves the old banner showing.
     */
    private int[] IMAGES = {
            R.drawable.banner_popularity1,
            R.drawable.banner_food1,
            R.drawable.banner_furniture1,
            R.drawable.banner_relaxation1,
            R.drawable.banner_fruits1,
            R.drawable.banner_beauty,
            R.drawable.banner_supermarket1,
            R.drawable.banner_live1,
    };


    private double mLng, mLat;

    @Override
    protected void initData(Bundle savedInstanceState) {
        mSrlRefresh.setRefreshHeader(new ClassicsHeader(this));
        mSrlRefresh.setRefreshFooter(new ClassicsFooter(this));
        // Both indicators are told to finish with a 3500 ms delay.
        mSrlRefresh.finishLoadMore(3500);
        mSrlRefresh.finishRefresh(3500);

//        获取点击的位置
        mPos = PreferencesUtil.getInt("StoreType_position");
        // The stored longitude and latitude must be numeric strings; Double.valueOf throws on
        // anything else.
        mLng = Double.valueOf(PreferencesUtil.getString("longitude", false));
        mLat = Double.valueOf(PreferencesUtil.getString("latitude", false));

        if (mPosition > 4) {
            mPosition--;
        }
        mStoreTypes = new ArrayList<>();
        mStoreTypeAdapter = new StoreTypeAdapter(R.layout.item_mall_tab, mStoreTypes);
        mRvType.setLayoutManager(new CenterLayoutManager(this, CenterLayoutManager.VERTICAL, false));
        mRvType.setAdapter(mStoreTypeAdapter);


        mStoreInfos = new ArrayList<>();
        mStoreInfoAdapter = new StoreInfoAdapter(R.layout.item_stroe_detail, mStoreInfos, this);
        mRvShop.setLayoutManager(new LinearLayoutManager(this));
        mRvShop.setAdapter(mStoreInfoAdapter);

        // Stores are requested only after the category list arrives, because the request needs the
        // selected tab's id.
        queryStoreClass();

    }

    /**
     * Class id read from preferences. Once categories load, it is matched against each tab's id to
     * choose the selected tab.
     */
    private int mPos = 0;

    @Override
    protected void initEvent() {
        mStoreTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mRvType.smoothScrollToPosition(position);
                // Tapping the tab that is already selected does nothing.
                if (position != mPosition) {
                    mStoreTypes.get(mPosition).setSelector(false);
                    mStoreType = mStoreTypes.get(position);
                    mStoreType.setSelector(true);
                    mTvTitle.setText(mStoreType.getClassName());
                    try {
                        mIvImage.setImageResource(IMAGES[position]);
                    } catch (Exception e) {
                    }
                    mStoreTypeAdapter.notifyDataSetChanged();
                    mPosition = position;
                    mPageNumber = 1;
                    if (mStoreInfos.size() > 0) {
                        mStoreInfos.clear();
                        mStoreInfoAdapter.notifyDataSetChanged();
                    }
                    // A new tab starts outside fallback mode with load-more enabled again, so a
                    // category that earlier fell back gets its own stores first.
                    isButton = false;
                    mSrlRefresh.setEnableLoadMore(true);
                    queryStoreInfo(mPageNumber, mStoreTypes.get(mPosition).getId(), "", true, mLng, mLat);
                }
            }
        });

        mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isButton = false;
                mUpOrDown = true;
                mPageNumber = 1;
                if (mStoreInfos.size() > 0) {
                    mStoreInfos.clear();
                    mStoreInfoAdapter.notifyDataSetChanged();
                }
                // Refresh only queries when categories have loaded, because it needs the selected
                // tab's id.
                if (mStoreTypes.size() > 0) {
                    queryStoreInfo(mPageNumber, mStoreTypes.get(mPosition).getId(), "", false, mLng, mLat);
                }
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mUpOrDown = false;
                // The page is raised before the call, so after page 1 this requests page 2.
                queryStoreInfo(++mPageNumber, mStoreTypes.get(mPosition).getId(), "", false, mLng, mLat);
            }
        });

        mStoreInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                StoreInfo storeInfo = mStoreInfos.get(position);
                boolean recharge = storeInfo.isRecharge();
                if (recharge) {//营业中
                    Intent intent = new Intent(NewStoreTypeActivity.this, NewStoreDetailActivity.class);
                    intent.putExtra("storeId", "" + storeInfo.getId());
                    startActivity(intent);

                } else {
                    // The recharge flag decides whether the store opens or the closed-store tip
                    // appears.
                    new TipDialog(NewStoreTypeActivity.this, "商家休息中...").show();
                }
            }
        });

        etStoreSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mPageNumber = 1;
                    isButton = false;
                    if (mStoreInfos.size() > 0) {
                        mStoreInfos.clear();
                        mStoreInfoAdapter.notifyDataSetChanged();
                    }
                    // A search keeps the current tab and sends the typed text as the name filter.
                    // Returning false leaves the editor's own action handling in place.
                    queryStoreInfo(mPageNumber, mStoreTypes.get(mPosition).getId(), etStoreSearch.getText().toString(), true, mLng, mLat);
                }
                return false;
            }
        });

    }


    /**
     * Once true, queryStoreInfo replaces the class id with the fixed fallback id until a tab
     * change, refresh or search resets it.
     */
    private boolean isButton = false;//判断是否已转为加载联盟店

    @OnClick({R.id.iv_activity_search_left, R.id.iv_activity_actionbar_right, R.id.store_left})
    @Nullable
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_right:
                showSearchPopu();
                break;
            case R.id.store_left:
            case R.id.iv_activity_search_left:
                finish();
                break;
            default:
                break;
        }
    }

    private void showSearchPopu() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_search, null, false);
        AutoUtils.auto(view);
        // The popup is full width, wraps its content height and is focusable. The background
        // drawable is set so that outside touches dismiss it.
        PopupWindow popupWindow = new PopupWindow(view, -1, -2, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(mIvRight);
        mEtSearch = (EditText) view.findViewById(R.id.et_activity_search);
    }


    private void queryStoreClass() {
        GetRequest<JSONObject> request = OkGo.<JSONObject>get(UrlUtil.getQueryStoreClassURL()).tag(this)
                .params("parentId", "1")
                .params("iconType", "");
        // Only code 200 is handled; any other code just clears the body.
        request.execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();
                Logger.d(body);
                if (body.getInteger("code") == 200) {
                    JSONArray jsonArray = JSON.parseArray(body.getString("data"));
                    for (int i = 0; i < jsonArray.size(); i++) {
                        // Each parsed category is added in server order. The one at index
                        // mPosition is marked selected and sets the banner and title.
                        mStoreType = JSON.parseObject(jsonArray.get(i).toString(), StoreType.class);


                        //判断位置
                        if (i == mPosition) {
                            mStoreType.setSelector(true);

                            mIvImage.setImageResource(IMAGES[mPosition]);
                            mTvTitle.setText(mStoreType.getClassName());
                        }
                        mStoreTypes.add(mStoreType);
                    }
                    //设置上下文的位置
                    for (int i = 0; i < mStoreTypes.size(); i++) {
                        // Strings are compared by value, so the stored class id selects its tab.
                        if (String.valueOf(mPos).equals(mStoreTypes.get(i).getId())) {
                            // Example: if mPos is 12 and the tab at index 3 has id "12", index 0
                            // is deselected and mPosition becomes 3.
                            mStoreTypes.get(mPosition).setSelector(false);
                            mPosition = i;
                            mStoreTypes.get(i).setSelector(true);
                            mTvTitle.setText(mStoreTypes.get(i).getClassName());
                        }
                    }

                    mStoreTypeAdapter.notifyDataSetChanged();
                    // Scrolls the tab list so the chosen tab is visible.
                    mRvType.scrollToPosition(mPosition);

                    jsonArray.clear();

                    // First page for the selected tab, with the loading indicator shown.
                    queryStoreInfo(mPageNumber, mStoreTypes.get(mPosition).getId(), "", true, mLng, mLat);
                }
                body.clear();
            }
        });
    }

    /**
     * Requests one page of 15 stores for a class near the given coordinates, filtered by name.
     * Results are appended to mStoreInfos.
     */
    private void queryStoreInfo(int pageNumber, String id, String stroeName, boolean showLoad, double lng, double lat) {
        Log.e("测试联盟店", "开始了");
        if (isButton) {
            id = "382";
        }
        // id may be reassigned above, so the anonymous callback captures this unchanged copy. That
        // copy shows whether the request used the fallback id.
        String cid = id;
        GetRequest<JSONObject> request = OkGo.<JSONObject>get(UrlUtil.getQueryStoreInfoURL()).tag(this)
                .params("start", pageNumber)
                .params("pageSize", 15)
                .params("usertype", 2)
                .params("classId", id)
                .params("truename", stroeName)
                .params("status", 1)
                .params("lng", lng)
                .params("lat", lat);
        // When showLoad is false, null is passed instead of the activity.
        request.execute(new JsonObjectCallback(showLoad ? this : null) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();
                Logger.d(body);
                Log.e("测试联盟店", body.toString());
                if (body.getInteger("code") == 200) {
                    // The indicator is closed as successful once the code is 200, before the data
                    // is parsed.
                    setRefreshOrLoadmoreState(mUpOrDown, true);
                    // body now holds the data object, so the message and nextPage reads below, and
                    // the final clear, act on it.
                    body = JSON.parseObject(body.getString("data"));
                    if (body.containsKey("result")) {
                        JSONArray jsonArray = JSON.parseArray(body.getString("result"));
                        for (Object object : jsonArray) {
                            mStoreInfos.add(JSON.parseObject(object.toString(), StoreInfo.class));
                        }

                        // Example: a category's page 2 returns 9 stores with nextPage false. The
                        // blank entry is added the first time, isButton becomes true, and since 9
                        // < 15 the fallback's page 1 is fetched at once. If that last page had
                        // held 15, the next load-more would request page 1 instead.
                        if (!cid.equals("382")) {//当前分类不是联盟店，没有下一页时转为加载联盟店
                            if (!body.getBoolean("nextPage")) {//没有下一页
                                if (!isButton) {//没有进入第一次循环
                                    mStoreInfos.add(new StoreInfo());
                                    mSrlRefresh.setEnableLoadMore(true);
                                }
                                isButton = true;
                                mPageNumber = 0;
                                // When the last page of the class is short, the first fallback
                                // page is fetched at once; mPageNumber is reset to 0 then raised
                                // to 1 first, so the request asks for page 1.
                                if (jsonArray.size() < 15) {
                                    mUpOrDown = false;
                                    queryStoreInfo(++mPageNumber, mStoreTypes.get(mPosition).getId(), "", false, mLng, mLat);
                                }
                            }
                        } else {
                            // Inside the fallback class, load-more stays enabled only while the
                            // server reports a next page.
                            mSrlRefresh.setEnableLoadMore(body.getBoolean("nextPage"));
                        }

                        mStoreInfoAdapter.notifyDataSetChanged();
                        jsonArray.clear();
                    } else {
                        new TipDialog(NewStoreTypeActivity.this, body.getString("message")).show();
                    }
                } else {
                    new TipDialog(NewStoreTypeActivity.this, body.getString("message")).show();
                }
                body.clear();
            }

            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);
                Log.e("测试联盟店", "到底了");
                // On a failed request the pending indicator is closed as unsuccessful, so it does
                // not keep spinning.
                setRefreshOrLoadmoreState(mUpOrDown, false);
            }
        });
    }

    /**
     * Closes the pull-to-refresh indicator when isRefresh is true and the load-more indicator
     * otherwise, passing on whether the request succeeded.
     */
    private void setRefreshOrLoadmoreState(boolean isRefresh, boolean isSuccees) {
        if (isRefresh) {
            mSrlRefresh.finishRefresh(isSuccees);
        } else {
            mSrlRefresh.finishLoadMore(isSuccees);
        }
    }

}
