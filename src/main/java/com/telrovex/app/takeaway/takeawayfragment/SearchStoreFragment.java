/*
 * Lists stores matching a search name in a paged, pull-to-refresh list hosted by
 * NewSearchActivity. The activity calls reRefresh with a sort type and a name, which triggers
 * onRefresh. Both refresh and load-more call queryStoreInfoByClassId, which sends the cached
 * location, sort, name and page. Results are appended, load-more is enabled according to nextPage,
 * and the store count is reported back to the activity through fragmentChangeStoreOrGoods. Tapping
 * a store opens its details when a user is stored, and the login screen otherwise.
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
import com.telrovex.app.takeaway.takeawayadapter.SearchStoreItemAdapter;
import com.telrovex.app.takeaway.takeawaymodel.SearchStoreItem;
import com.telrovex.app.util.ACache;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;

import java.util.ArrayList;

public class SearchStoreFragment extends BaseFragment {
    private int mPageNumber = 1;
    //刷新 或 加载更多
    private boolean mUpOrDown;
    @BindView(R.id.searchSmartRefres)
    SmartRefreshLayout searchSmartRefres;
    @BindView(R.id.searchRy)
    RecyclerView searchRy;
    /**
     * The adapter holds this same list, so it is cleared and appended to in place.
     */
    public ArrayList<SearchStoreItem> mSearchStoreItems;
    private SearchStoreItemAdapter mSearchStoreItemAdapter;
    private ACache mACache;
    /**
     * Sort type sent as "sortType"; starts at 3, and reRefresh also turns an incoming 1 into 3.
     */
    private int sort=3;
    /**
     * The search name sent as "truename"; it stays null until reRefresh sets it.
     */
    private String trueName;
    NewSearchActivity mNewSearchActivity;
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.takeaway_fragment_search, container, false);
    }

    @Override
    protected void initData() {
        mACache = ACache.get(getActivity());
        mSearchStoreItems = new ArrayList<>();

        mSearchStoreItemAdapter =new SearchStoreItemAdapter(R.layout.takeaway_layout_searchstoreitem,mSearchStoreItems,getActivity());
        searchRy.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        searchRy.setAdapter(mSearchStoreItemAdapter);
        mSearchStoreItemAdapter.bindToRecyclerView(searchRy);
        // The cast requires the host activity to be NewSearchActivity; it is kept for the count
        // callbacks and the empty-view button.
        mNewSearchActivity = (NewSearchActivity) getActivity();
        View viewRefresh = LayoutInflater.from(getActivity()).inflate(R.layout.takeaway_layout_search_no_store,null);
        // The empty view's button calls the activity with type 0 and the current goods count from
        // its goods fragment.
        viewRefresh.findViewById(R.id.searchStore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNewSearchActivity.fragmentChangeStoreOrGoods(0,mNewSearchActivity.mSearchStoreGoodsFragment.mSearchGoodses.size());
            }
        });
        mSearchStoreItemAdapter.setEmptyView(viewRefresh);
    }

    @Override
    protected void initEvent() {
        searchSmartRefres.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mUpOrDown=false;
                mPageNumber=mPageNumber+1;
                queryStoreInfoByClassId(sort,trueName);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (mSearchStoreItems.size() > 0) {
                    mSearchStoreItems.clear();
                    mSearchStoreItemAdapter.notifyDataSetChanged();
                }
                mUpOrDown=true;
                mPageNumber=1;
                queryStoreInfoByClassId(sort,trueName);
            }
        });
        mSearchStoreItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The stored user is read on each tap; a null result sends the user to login
                // instead of the store page.
                UserInfo user = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
                if(user!=null){
                    Intent intent = new Intent(getActivity(), ShopDetailsActivity.class);
                    intent.putExtra("storeId",""+mSearchStoreItems.get(position).getId());
                    startActivity(intent);
                }else{
                    startActivity(NewLoginActivity.class);
                }

            }
        });
    }
    /**
     * Maps the requested sort to the one sent: for example, sortc 1 gives 3 and sortc 2 gives 2.
     * It then stores the name and starts a refresh.
     */
    public void reRefresh(int sortc,String truename){
        if(sortc==1){
            sort=3;
        }else{
            sort=sortc;
        }
        trueName=truename;
        // autoRefresh runs onRefresh, which clears the list and loads page 1 with the new sort and
        // name.
        searchSmartRefres.autoRefresh();
    }

    private void queryStoreInfoByClassId(int sortType,String truename) {
        // Longitude and latitude come from the ACache keys "newLongitude" and "newLatitude";
        // status, usertype and classId are fixed values, and the page is read from mPageNumber
        // rather than passed in.
        Request request = OkGo.<JSONObject>get(UrlUtil.queryStoreInfoByClassId()).tag(this);
        request
                .params("lng", mACache.getAsString("newLongitude"))
                .params("lat", mACache.getAsString("newLatitude"))
                .params("status", "1")
                .params("usertype", "2")
                .params("sortType", sortType)
                .params("classId", "382")
                .params("truename",truename)
                .params("start",mPageNumber)
                .params("pageSize", 10);

        request.execute(new JsonObjectCallback() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                setRefreshOrLoadmoreState(mUpOrDown, true);
                JSONObject body = response.body();
                Log.e("测试e", body.toString());
                if (body.containsKey("code") && body.getInteger("code") == 200) {
                    body = JSON.parseObject(body.getString("data"));
                    boolean nextPage = body.getBoolean("nextPage");
                    // Load-more stays enabled only while the server reports another page.
                    searchSmartRefres.setEnableLoadMore(nextPage);

                    if (body.containsKey("result")) {
                        JSONArray jsonArray = JSON.parseArray(body.getString("result"));
                        for (Object object : jsonArray) {
                            SearchStoreItem data = JSON.parseObject(object.toString(), SearchStoreItem.class);
                            mSearchStoreItems.add(data);
                        }
                        mSearchStoreItemAdapter.notifyDataSetChanged();
                        // After appending, it reports type 1 and the total number of stores loaded
                        // so far, for example 20 after two full pages.
                        mNewSearchActivity.fragmentChangeStoreOrGoods(1,mSearchStoreItems.size());
                    }
                } else {//失败
                    // On a non-200 code the server's message is shown and the list is left as it
                    // was.
                    ToastUtil.showShort(body.getString("message"));
                }
                body.clear();
            }

            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);
                // No toast is shown here; a failed load-more steps the page counter back so the
                // same page is requested again.
                if (!mUpOrDown) {
                    mPageNumber = mPageNumber - 1;
                }
                setRefreshOrLoadmoreState(mUpOrDown, false);
            }
        });
    }

    /**
     * Closes the refresh header or load-more footer, depending on mUpOrDown, passing the success
     * flag.
     */
    private void setRefreshOrLoadmoreState(boolean upOrDown, boolean successOrFailure) {
        if (upOrDown){
            searchSmartRefres.finishRefresh(successOrFailure);
        }else {
            searchSmartRefres.finishLoadMore(successOrFailure);
        }
    }
}
