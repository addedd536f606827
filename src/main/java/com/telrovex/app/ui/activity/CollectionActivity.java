/*
 * Shows the user's collected stores and, in edit mode, lets them choose stores and remove them
 * from the collection. initData reads the user id from preferences, builds an adapter over mStores
 * that draws each tick from mChosen, and loads the first page of up to 100 stores. clickView
 * toggles edit mode, chooses all or none, and sends one removal request per chosen store. mStores
 * and mChosen are shared by the adapter, the click handlers and the network callbacks. Each
 * successful removal updates both collections on its own, so after a partly failed batch the
 * stores that were not removed remain chosen.
 */
package com.telrovex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.meituan_detail.ui.shop.ShopDetailsActivity;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawaymodel.StoreInfo;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Collected stores of the older version. A store opens its page; "编辑" shows choosing, so stores
 * can be chosen (one by one or all) and removed from the collection.
 */
public class CollectionActivity extends BaseActivity {
    TextView mTvTitle;
    TextView mTvRight;
    RecyclerView mRvList;
    ImageView mIvSelector;
    RelativeLayout mRlBottom;
    RelativeLayout noData;

    private final ArrayList<StoreInfo> mStores = new ArrayList<>();
    /**
     * Ids from StoreInfo.getUserId of the chosen stores; being a set makes a toggle a single
     * remove-or-add.
     */
    private final Set<String> mChosen = new HashSet<>();
    private BaseQuickAdapter<StoreInfo, BaseViewHolder> mAdapter;
    /**
     * When true, rows show their tick and a tap chooses the store instead of opening it; the
     * bottom bar is visible only in this mode.
     */
    private boolean mEdit;
    private String mUserId;

    @Override
    protected int initView() {
        return R.layout.activity_collection;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("我的收藏");
        mTvRight.setText("编辑");
        mRlBottom.setVisibility(View.GONE);
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        // With no stored user the id becomes empty text, and the query below still runs with it.
        mUserId = userInfo == null ? "" : "" + userInfo.getId();
        mAdapter = new BaseQuickAdapter<StoreInfo, BaseViewHolder>(R.layout.item_collection_store, mStores) {
            @Override
            protected void convert(BaseViewHolder helper, StoreInfo item) {
                helper.setText(R.id.tv_collection_name, item.getTrueName())
                        .setText(R.id.tv_collection_address, item.getAddress());
                ImageView choose = helper.getView(R.id.iv_collection_choose);
                choose.setVisibility(mEdit ? View.VISIBLE : View.GONE);
                // Tick state is read from mChosen on every bind, so a notify call is enough to
                // redraw it.
                choose.setImageResource(mChosen.contains(item.getUserId()) ? R.drawable.icon_check : R.drawable.icon_uncheck);
                Glide.with(mContext).load(UrlUtil.getUserImageUrl(item.getPhotoUrl())).into((ImageView) helper.getView(R.id.iv_collection_image));
            }
        };
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(mAdapter);
        queryCollection();
    }

    @Override
    protected void initEvent() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                StoreInfo store = mStores.get(position);
                if (mEdit) {
                    // remove returns false when the id was not chosen, so this pair toggles
                    // membership.
                    if (!mChosen.remove(store.getUserId())) {
                        mChosen.add(store.getUserId());
                    }
                    mAdapter.notifyItemChanged(position);
                    showSelector();
                } else {
                    startActivity(new Intent(CollectionActivity.this, ShopDetailsActivity.class)
                            .putExtra("storeId", "" + store.getUserId()));
                }
            }
        });
    }

    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.tv_activity_actionbar_right:
                // Entering and leaving edit mode both start with nothing chosen.
                mEdit = !mEdit;
                mChosen.clear();
                mTvRight.setText(mEdit ? "完成" : "编辑");
                mRlBottom.setVisibility(mEdit ? View.VISIBLE : View.GONE);
                mAdapter.notifyDataSetChanged();
                showSelector();
                break;
            case R.id.iv_collection_selector:
            case R.id.tv_collection_selector:
                // all is true only when every listed store is chosen; then the tap clears the
                // choice, otherwise it chooses every store. With an empty list, all is false and
                // the loop adds nothing.
                boolean all = !mStores.isEmpty() && mChosen.size() == mStores.size();
                mChosen.clear();
                if (!all) {
                    for (StoreInfo store : mStores) {
                        mChosen.add(store.getUserId());
                    }
                }
                mAdapter.notifyDataSetChanged();
                showSelector();
                break;
            case R.id.tv_collection_delete:
                if (mChosen.isEmpty()) {
                    ToastUtil.showShort("请选择要删除的店铺");
                } else {
                    // Iterates over a copy because each successful reply removes its id from
                    // mChosen; one request goes out per chosen store.
                    for (String storeId : new ArrayList<>(mChosen)) {
                        removeCollection(storeId);
                    }
                }
                break;
            default:
                break;
        }
    }

    private void showSelector() {
        // e.g. 3 stores with 3 chosen ticks the selector; 3 stores with 2 chosen, or an empty
        // list, leaves it unticked.
        boolean all = !mStores.isEmpty() && mChosen.size() == mStores.size();
        mIvSelector.setImageResource(all ? R.drawable.icon_check : R.drawable.icon_uncheck);
    }

    private void queryCollection() {
        // start 1 with pageSize 100 fetches only the first 100 stores; coordinates default to "0"
        // when none are stored.
        OkGo.<JSONObject>post(UrlUtil.queryFavoriteStoreByUserId()).tag(this)
                .params("start", 1)
                .params("pageSize", 100)
                .params("userId", mUserId)
                .params("lng", PreferencesUtil.getString("longitude", "0"))
                .params("lat", PreferencesUtil.getString("latitude", "0"))
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        // Cleared before the code is checked, so a failed reply also empties the
                        // list and shows the no-data view.
                        mStores.clear();
                        if (body.containsKey("code") && body.getInteger("code") == 200) {
                            JSONObject data = JSON.parseObject(body.getString("data"));
                            if (data != null && data.getString("result") != null) {
                                mStores.addAll(JSON.parseArray(data.getString("result"), StoreInfo.class));
                            }
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                        mAdapter.notifyDataSetChanged();
                        noData.setVisibility(mStores.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }

    /** Takes one store out of the collection (addOrModify 2) and off the list. */
    private void removeCollection(final String storeId) {
        OkGo.<JSONObject>post(UrlUtil.addModifyFavoriteInfo()).tag(this)
                .params("type", 1)
                .params("storeId", storeId)
                .params("userId", mUserId)
                .params("addOrModify", 2)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        if (body.containsKey("code") && body.getInteger("code") == 200) {
                            mChosen.remove(storeId);
                            // Walks backwards so removing an entry does not skip the next one;
                            // every store with this id is removed.
                            for (int i = mStores.size() - 1; i >= 0; i--) {
                                if (storeId.equals(mStores.get(i).getUserId())) {
                                    mStores.remove(i);
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                            noData.setVisibility(mStores.isEmpty() ? View.VISIBLE : View.GONE);
                            // Redraws the select-all tick, since the list size changed.
                            showSelector();
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                    }
                });
    }
}
