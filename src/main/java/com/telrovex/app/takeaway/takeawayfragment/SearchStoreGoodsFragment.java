/*
 * Shows a paged, pull-to-refresh list of goods matching a search keyword inside NewSearchActivity,
 * fetched from the server ten results at a time. The activity calls reRefresh with a sort and a
 * keyword, which triggers onRefresh: it clears the list, resets to page 1 and requests, while
 * load-more advances the page. Both paths share mPageNumber and mUpOrDown, which the request
 * callback reads to close the right spinner and to undo a failed page step. Tapping a row's store
 * area opens the store. Tapping its goods area opens product details with the user's cached cart
 * selections for that store, or the login screen if no user is stored.
 */
package com.telrovex.app.takeaway.takeawayfragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseFragment;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.meituan_detail.ui.shop.ShopDetailsActivity;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayactivity.NewLoginActivity;
import com.telrovex.app.takeaway.takeawayactivity.NewSearchActivity;
import com.telrovex.app.takeaway.takeawayactivity.ProductDetailsActivity;
import com.telrovex.app.takeaway.takeawayadapter.SearchGoodsAdapter;
import com.telrovex.app.takeaway.takeawaymodel.SearchGoods;
import com.telrovex.app.takeaway.takeawaymodel.ShopGoodsInfo;
import com.telrovex.app.util.ACache;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 搜索商品Fragment
 */
public class SearchStoreGoodsFragment extends BaseFragment{

    @BindView(R.id.searchSmartRefres)
    SmartRefreshLayout searchSmartRefres;
    @BindView(R.id.searchRy)
    RecyclerView searchRy;

    //页数
    private int mPageNumber = 1;
    /**
     * Sort mode sent as searchSort; starts at 1 and is replaced on each reRefresh call.
     */
    private int searchSort = 1;
    //搜索关键字
    private String goodsName;
    /**
     * True while a refresh runs and false during load-more; the callback uses it to pick
     * finishRefresh or finishLoadMore and to decide whether to undo the page step.
     */
    private boolean mUpOrDown;
    //缓存
    private ACache mACache;
    /**
     * Same list instance the adapter renders, so adding or clearing here and then calling
     * notifyDataSetChanged updates the rows.
     */
    public ArrayList<SearchGoods> mSearchGoodses;
    private SearchGoodsAdapter mSearchGoodsAdapter;
    NewSearchActivity mNewSearchActivity;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.takeaway_fragment_search, container,false);
    }

    @Override
    protected void initData() {
        mACache = ACache.get(getActivity());
        mSearchGoodses = new ArrayList<>();
        mSearchGoodsAdapter = new SearchGoodsAdapter(R.layout.takeaway_layout_item_searchgoods,mSearchGoodses,getActivity());
        searchRy.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        searchRy.setAdapter(mSearchGoodsAdapter);
        mSearchGoodsAdapter.bindToRecyclerView(searchRy);

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.takeaway_layout_search_no_goods,null);
        // The host must be NewSearchActivity, or this cast throws; the reference is later used to
        // report result counts.
        mNewSearchActivity = (NewSearchActivity) getActivity();
        view.findViewById(R.id.searchGoods).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty view's button asks the activity to switch with tab 1, passing the
                // store fragment's current item count.
                mNewSearchActivity.fragmentChangeStoreOrGoods(1,mNewSearchActivity.mSearchStoreFragment.mSearchStoreItems.size());
            }
        });
        mSearchGoodsAdapter.setEmptyView(view);

    }

    @Override
    protected void initEvent() {

        mSearchGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.storeLy) {
                    Intent intent = new Intent(getActivity(), ShopDetailsActivity.class);
                    // The row's id serves as the store id, both here and inside the cart cache key
                    // below.
                    intent.putExtra("storeId", "" + mSearchGoodses.get(position).getId());
                    startActivity(intent);
                }
                if (view.getId() == R.id.goodsLy) {
                    //判断用户是否登录
                    UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
                    if (userInfo == null){
                        //没登录跳转登录
                        startActivity(NewLoginActivity.class);
                    }else {

                        LinkedHashMap<String, ShopGoodsInfo> mSkuMap = new LinkedHashMap<>();
                        // Cart selections are cached per user and store under a key built from the
                        // prefix, the user id and the store id; with nothing cached the map stays
                        // empty and an empty list is sent.
                        if (mACache.getAsString("catcheData3"+userInfo.getId()+mSearchGoodses.get(position).getId()) != null){
                            try {
                                JSONArray jsonArray = JSONArray.parseArray(mACache.getAsString("catcheData3"
                                        +userInfo.getId()+mSearchGoodses.get(position).getId()));
                                for (Object o : jsonArray) {
                                    ShopGoodsInfo ca = JSON.parseObject(o.toString(), ShopGoodsInfo.class);
                                    // Keyed by SKU id plus chosen property text, so two entries
                                    // with the same SKU and properties collapse into the later
                                    // one, while different properties stay separate.
                                    mSkuMap.put(ca.getChooseGoodsSkuVos().getId() + ca.getChoosePropertyString(), ca);
                                }
                            }catch (Exception e){

                            }
                        }
                        ArrayList<ShopGoodsInfo> senddata = new ArrayList<>();
                        senddata.clear();
                        for (String key : mSkuMap.keySet()) {
                            ShopGoodsInfo sp1 = mSkuMap.get(key);
                            // Only entries with a positive chosen quantity are forwarded; with
                            // quantities 2 and 0, just the first is sent.
                            if (sp1.getChooseSkuNumber() > 0) {
                                senddata.add(sp1);
                            }
                        }
                        startActivity(new Intent(getActivity(), ProductDetailsActivity.class)
                                .putExtra("GoodsId", mSearchGoodses.get(position).getGoodsId())
                                .putExtra("storeId", "" + mSearchGoodses.get(position).getId())
                                .putExtra("GoodsInfoList",JSON.toJSONString(senddata))
                        );
                    }
                }
            }
        });

        searchSmartRefres.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mUpOrDown = false;
                // The page number moves forward before the request, and a failed request moves it
                // back.
                ++mPageNumber;
                getGoodsInfoByGoodsName(searchSort,goodsName);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing before the page 1 request makes the new results replace the old ones
                // rather than append to them.
                if (mSearchGoodses.size() > 0) {
                    mSearchGoodses.clear();
                    mSearchGoodsAdapter.notifyDataSetChanged();
                }
                mUpOrDown = true;
                mPageNumber = 1;
                getGoodsInfoByGoodsName(searchSort,goodsName);
            }
        });
    }

    /**
     * Entry point for the activity: the stored sort and keyword are reused by every later refresh
     * and load-more, and autoRefresh drives onRefresh to fetch page 1.
     */
    public void reRefresh(int sort, String goodsName) {
        this.searchSort = sort;
        this.goodsName = goodsName;
        searchSmartRefres.autoRefresh();
    }

    //网络请求
    private void getGoodsInfoByGoodsName(int searchSort,String goodsName){

        Request request = OkGo.get(UrlUtil.getGoodsInfoByGoodsName()).tag(this);
        // Location and address come from the cache; start carries the page number, not an item
        // offset, and the page size is fixed at 10.
        request.params("lng", mACache.getAsString("newLongitude"))
                .params("lat", mACache.getAsString("newLatitude"))
                .params("goodsName",goodsName)
                .params("address", mACache.getAsString("newAddress"))
                .params("searchSort",searchSort)
                .params("start", mPageNumber)
                .params("pageSize", 10);

        request.execute(new JsonObjectCallback() {
            @Override
            public void onSuccess(Response<JSONObject> response) {

                // The spinner is finished as successful on any HTTP success, even when the body's
                // code is not 200.
                setRefreshOrLoadmoreState(mUpOrDown, true);
                JSONObject jsonObject = response.body();
                Log.e("测试e",jsonObject.toString());
                if (jsonObject.containsKey("code") && jsonObject.getInteger("code") == 200){
                    jsonObject = JSON.parseObject(jsonObject.getString("data"));
                    // The server's nextPage flag turns load-more on or off, so the last page
                    // disables further paging.
                    searchSmartRefres.setEnableLoadMore(jsonObject.getBoolean("nextPage"));
                    if (jsonObject.containsKey("result")){
                        JSONArray jsonArray = JSON.parseArray(jsonObject.getString("result"));
                        for (Object o : jsonArray) {
                            mSearchGoodses.add(JSON.parseObject(o.toString(), SearchGoods.class));
                        }
                        mSearchGoodsAdapter.notifyDataSetChanged();
                        // Reports the new goods count to the activity with tab 0.
                        mNewSearchActivity.fragmentChangeStoreOrGoods(0,mSearchGoodses.size());
                    }
                }else {
                    ToastUtil.showShort(jsonObject.getString("message"));
                }
                jsonObject.clear();
            }

            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);

                // Only a failed load-more past page 1 steps back; a failed request for page 3
                // returns mPageNumber to 2, so the next load-more retries page 3. Refresh failures
                // leave it at 1.
                if (!mUpOrDown && mPageNumber > 1) {
                    --mPageNumber;
                }
                setRefreshOrLoadmoreState(mUpOrDown, false);
            }
        });
    }

    //刷新数据后将Ui恢复原状
    private void setRefreshOrLoadmoreState(boolean upOrDown, boolean successOrFailure) {
        if (upOrDown) {
            searchSmartRefres.finishRefresh(successOrFailure);
        }else {
            searchSmartRefres.finishLoadMore(successOrFailure);
        }
    }

}
