/*
 * Shows league stores grouped by store class. Loading first fetches the class list and selects one
 * class, then fetches that class's stores page by page into a list. Class taps, sort taps, the
 * keyboard search key and the right search icon all go through reload, which clears the list and
 * asks for page 1. Pull-to-refresh does the same, and load-more asks for the next page. mUpOrDown
 * records which of these started the request, so finishState closes the matching indicator. Each
 * store query sends the class id, sort code, trimmed search text and cached coordinates.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.meituan_detail.ui.shop.ShopDetailsActivity;
import com.telrovex.app.other.CenterLayoutManager;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayadapter.NewStoreInfoFaAdapter;
import com.telrovex.app.takeaway.takeawayadapter.StoreTypeAdapter;
import com.telrovex.app.takeaway.takeawaymodel.StoreInfo;
import com.telrovex.app.takeaway.takeawaymodel.StoreType;
import com.telrovex.app.util.ACache;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.CustomViews;

import java.util.ArrayList;

/**
 * League stores by store class, opened from a home banner whose "url" extra is the class id to
 * show first. The stores of the chosen class come 10 a page, sorted by all (sortType 1), sales (3)
 * or distance (2), and can be searched by name.
 */
public class LeagueStoreActivity extends BaseActivity {
    ImageView leftIm;
    TextView mTvTitle;
    RecyclerView mRvType;
    ImageView mIvImage;
    RecyclerView mRvShop;
    SmartRefreshLayout mSrlRefresh;
    ImageView mIvTop;
    ImageView mIvRight;
    EditText etStoreSearch;
    CustomViews mIvStoreCoupon;
    TextView mTvTypeAll;
    View mViewTypeAll;
    TextView mTvTypeSale;
    View mViewTypeSale;
    TextView mTvTypeDistance;
    View mViewTypeDistance;

    /**
     * Class list shown in mRvType; the code keeps the selector flag on the entry at mPosition and
     * moves it on each change.
     */
    private ArrayList<StoreType> mStoreTypes;
    private StoreTypeAdapter mStoreTypeAdapter;
    private ArrayList<StoreInfo> mStoreInfos;
    private NewStoreInfoFaAdapter mStoreInfoAdapter;
    private ACache mACache;
    private String mClassId;
    /**
     * Index of the selected class in mStoreTypes, kept in step with mClassId and the selector
     * flags.
     */
    private int mPosition = 0;
    /**
     * 1-based page sent as start; reload and refresh set it to 1, and load-more raises it.
     */
    private int mPageNumber = 1;
    /**
     * Sort code sent to the server and read by showSort: 1 all, 2 distance, 3 sales.
     */
    private int mSortType = 1;
    /**
     * True when the running query came from reload or refresh, false for load-more; finishState
     * reads it to pick the indicator to close.
     */
    private boolean mUpOrDown;

    @Override
    protected int initView() {
        return R.layout.activity_league_store;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mACache = ACache.get(this);
        mTvTitle.setText("联盟商家");
        // Class id to preselect; it may be null, and then queryStoreClass falls back to the first
        // class.
        mClassId = getIntent().getStringExtra("url");
        mStoreTypes = new ArrayList<>();
        mStoreTypeAdapter = new StoreTypeAdapter(R.layout.item_mall_tab, mStoreTypes);
        mRvType.setLayoutManager(new CenterLayoutManager(this, CenterLayoutManager.VERTICAL, false));
        mRvType.setAdapter(mStoreTypeAdapter);
        mStoreInfos = new ArrayList<>();
        mStoreInfoAdapter = new NewStoreInfoFaAdapter(R.layout.takeaway_layout_store_home_item, mStoreInfos, this);
        mRvShop.setLayoutManager(new LinearLayoutManager(this));
        mRvShop.setAdapter(mStoreInfoAdapter);
        // Paints the starting sort (all) before any tap.
        showSort();
        // Stores are not queried here, because queryStoreClass sets mClassId first and then calls
        // reload itself.
        queryStoreClass();
    }

    @Override
    protected void initEvent() {
        mStoreTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the class that is already selected does nothing, so no duplicate request
                // is sent.
                if (position != mPosition) {
                    // Clears the old flag before setting the new one, so only one class shows as
                    // selected after the notify.
                    mStoreTypes.get(mPosition).setSelector(false);
                    mStoreTypes.get(position).setSelector(true);
                    mPosition = position;
                    mClassId = mStoreTypes.get(position).getId();
                    mStoreTypeAdapter.notifyDataSetChanged();
                    mRvType.smoothScrollToPosition(position);
                    reload();
                }
            }
        });
        mStoreInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only stores whose isRecharge is true open ShopDetailsActivity, with the id
                // passed as a string; the others show a resting toast.
                StoreInfo storeInfo = mStoreInfos.get(position);
                if (storeInfo.isRecharge()) {
                    startActivity(new Intent(LeagueStoreActivity.this, ShopDetailsActivity.class)
                            .putExtra("storeId", "" + storeInfo.getId()));
                } else {
                    ToastUtil.showShort("店铺休息中");
                }
            }
        });
        mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Same steps as reload; the flag makes finishState close the refresh header.
                mUpOrDown = true;
                mPageNumber = 1;
                mStoreInfos.clear();
                mStoreInfoAdapter.notifyDataSetChanged();
                queryStoreInfo();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; the list is kept and the next page is
                // appended on success.
                mUpOrDown = false;
                mPageNumber++;
                queryStoreInfo();
            }
        });
        etStoreSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    reload();
                }
                // Returning false lets the default editor handling continue after the reload.
                return false;
            }
        });
        View.OnClickListener sortClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                // Maps the tapped view to a sort code: the sales view gives 3, the distance view
                // 2, the all view 1. For example, tapping distance sets 2, showSort then
                // highlights it, and reload fetches page 1 sorted that way.
                mSortType = id == R.id.tv_type_sale ? 3 : id == R.id.tv_type_distance ? 2 : 1;
                showSort();
                reload();
            }
        };
        mTvTypeAll.setOnClickListener(sortClick);
        mTvTypeSale.setOnClickListener(sortClick);
        mTvTypeDistance.setOnClickListener(sortClick);
        mIvTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps to the first store without animation.
                mRvShop.scrollToPosition(0);
            }
        });
    }

    /**
     * Click handler for layout views: either back view closes the screen, and the right search
     * icon reloads with the current search text.
     */
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.store_left:
            case R.id.iv_activity_search_left:
                finish();
                break;
            case R.id.iv_activity_search_right:
                reload();
                break;
            default:
                break;
        }
    }

    private void showSort() {
        // Colours the label whose code matches mSortType and shows its underline. The other two
        // turn grey and their underlines become INVISIBLE, so the row keeps its spacing.
        mTvTypeAll.setTextColor(Color.parseColor(mSortType == 1 ? "#AF31AF" : "#666666"));
        mTvTypeSale.setTextColor(Color.parseColor(mSortType == 3 ? "#AF31AF" : "#666666"));
        mTvTypeDistance.setTextColor(Color.parseColor(mSortType == 2 ? "#AF31AF" : "#666666"));
        mViewTypeAll.setVisibility(mSortType == 1 ? View.VISIBLE : View.INVISIBLE);
        mViewTypeSale.setVisibility(mSortType == 3 ? View.VISIBLE : View.INVISIBLE);
        mViewTypeDistance.setVisibility(mSortType == 2 ? View.VISIBLE : View.INVISIBLE);
    }

    /** Loads page 1 again for the current class, sort and search text. */
    private void reload() {
        // The list is cleared and notified before the request, so stores of the old class, sort or
        // search do not stay on screen while waiting.
        mUpOrDown = true;
        mPageNumber = 1;
        mStoreInfos.clear();
        mStoreInfoAdapter.notifyDataSetChanged();
        queryStoreInfo();
    }

    /** The store classes; the one whose id is the "url" extra is chosen, else the first. */
    private void queryStoreClass() {
        // parentId 1 and an empty iconType are fixed query values.
        OkGo.<JSONObject>get(UrlUtil.getQueryStoreClassURL()).tag(this)
                .params("parentId", "1")
                .params("iconType", "")
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        // Only code 200 replaces the classes; any other code shows the server's
                        // message and keeps the current list.
                        if (body.containsKey("code") && body.getInteger("code") == 200) {
                            JSONArray array = JSON.parseArray(body.getString("data"));
                            mStoreTypes.clear();
                            // Defaults to the first class for when no id matches the extra.
                            mPosition = 0;
                            for (int i = 0; i < array.size(); i++) {
                                StoreType type = JSON.parseObject(array.get(i).toString(), StoreType.class);
                                // If several classes carry the same id, the last match wins; a
                                // class with a null id never matches.
                                if (type.getId() != null && type.getId().equals(mClassId)) {
                                    mPosition = i;
                                }
                                mStoreTypes.add(type);
                            }
                            // With an empty class array nothing is selected, mClassId keeps its
                            // value, and reload still runs.
                            if (mStoreTypes.size() > 0) {
                                mStoreTypes.get(mPosition).setSelector(true);
                                // Takes the id from the chosen class, so a null or unmatched extra
                                // turns into the first class's id.
                                mClassId = mStoreTypes.get(mPosition).getId();
                                mRvType.scrollToPosition(mPosition);
                            }
                            mStoreTypeAdapter.notifyDataSetChanged();
                            reload();
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                    }
                });
    }

    private void queryStoreInfo() {
        // lng and lat are read from the ACache keys newLongitude and newLatitude.
        OkGo.<JSONObject>get(UrlUtil.queryStoreInfoByClassId()).tag(this)
                .params("lng", mACache.getAsString("newLongitude"))
                .params("lat", mACache.getAsString("newLatitude"))
                .params("status", "1")
                .params("usertype", "2")
                .params("sortType", mSortType)
                .params("classId", mClassId)
                .params("truename", etStoreSearch.getText().toString().trim())
                .params("start", mPageNumber)
                .params("pageSize", 10)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        // Closes the indicator before the code check, so a non-200 reply also ends
                        // the spinner.
                        finishState(true);
                        JSONObject body = response.body();
                        if (body.containsKey("code") && body.getInteger("code") == 200) {
                            JSONObject data = JSON.parseObject(body.getString("data"));
                            // Load-more stays enabled only while the server reports nextPage; a
                            // missing key reads as false.
                            mSrlRefresh.setEnableLoadMore(data.getBooleanValue("nextPage"));
                            if (data.containsKey("result")) {
                                // Appends this page; a data object without result adds nothing,
                                // but the adapter is still notified.
                                mStoreInfos.addAll(JSON.parseArray(data.getString("result"), StoreInfo.class));
                            }
                            mStoreInfoAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        super.onError(response);
                        // Closes whichever indicator is running, marked as failed, after the base
                        // callback's own error handling.
                        finishState(false);
                    }
                });
    }

    /**
     * Closes the indicator that started the current request: the refresh header when mUpOrDown is
     * set, otherwise the load-more footer.
     */
    private void finishState(boolean success) {
        if (mUpOrDown) {
            mSrlRefresh.finishRefresh(success);
        } else {
            mSrlRefresh.finishLoadMore(success);
        }
    }
}
