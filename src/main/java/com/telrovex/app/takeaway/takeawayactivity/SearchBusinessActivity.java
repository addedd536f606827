/*
 * Searches the current user's list of stores by name, contact or phone number and shows the
 * results page by page. A search action or pull-to-refresh resets to page 1, empties mBusinessList
 * and calls getUnionUserList. Load-more requests the next page, and each result is appended to
 * mBusinessList, the list the adapter displays. mUpOrDown is shared state telling each network
 * callback whether to finish the refresh or the load-more indicator. Item clicks open the store
 * editor, toggle its pin state through updateUserTopShop, or show its review comment.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.search.KeyBordS;
import com.telrovex.app.takeaway.takeawayadapter.MineBusinessAdapter;
import com.telrovex.app.takeaway.takeawaymodel.Business;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.ClassicsHeaderDefault;
import com.telrovex.app.view.TipDialog;
import com.telrovex.app.view.WarningDialog;

import java.util.ArrayList;

public class SearchBusinessActivity extends BaseActivity {
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.businesssRefreshLayout)
    RecyclerView mBusinesssRefreshLayout;
    @BindView(R.id.RefreshLayout)
    SmartRefreshLayout RefreshLayout;

    private String mUserId;
    /**
     * Page counter starting at 1. Load-more increments it and a failed load-more rolls it back.
     */
    private int mPageNumber = 1;
    /**
     * mUpOrDown is true for a new search or refresh and false for load-more. mIsEdit is copied
     * onto every parsed Business and is not assigned anywhere in this class.
     */
    private boolean mIsEdit, mUpOrDown;
    private Business mBusiness;
    private MineBusinessAdapter mMineBusinessAdapter;
    private ArrayList<Business> mBusinessList;
    private Context mContext;

    @Override
    protected int initView() {
        return R.layout.activity_searchbusiness;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        ImmersionBar.with(this).fitsSystemWindows(true)//解决状态栏和布局重叠问题，字体深色
                .statusBarColor(R.color.white).statusBarDarkFont(true).init();
        RefreshLayout.setRefreshHeader(new ClassicsHeaderDefault(this));
        RefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // The stored user id is sent as parentId in both requests, so results are scoped to this
        // user.
        mUserId = PreferencesUtil.getString("ui", true);
        mBusinessList = new ArrayList<>();
        // The adapter is given mBusinessList itself. Clearing or appending to the list followed by
        // notifyDataSetChanged is how the screen is updated.
        mMineBusinessAdapter = new MineBusinessAdapter(R.layout.item_minebusiness_list, mBusinessList, this);
        mBusinesssRefreshLayout.setLayoutManager(new LinearLayoutManager(this));
        mBusinesssRefreshLayout.setAdapter(mMineBusinessAdapter);
        mMineBusinessAdapter.bindToRecyclerView(mBusinesssRefreshLayout);
        // The empty view shows whenever mBusinessList has no items, including before the first
        // search.
        mMineBusinessAdapter.setEmptyView(R.layout.layout_no_store_search);
    }

    //显示审核意见
    private void showReasonDialog(String message) {
        // Both buttons just dismiss the dialog, so it is informational only.
        WarningDialog mWarningDialog = new WarningDialog(this, 27, message);
        mWarningDialog.show();
        mWarningDialog.setOnLeftOrRightClickListener(new WarningDialog.OnLeftOrRightClickListener() {
            @Override
            public void onLeftClick() {
                mWarningDialog.dismiss();
            }

            @Override
            public void onRightClick() {
                mWarningDialog.dismiss();
            }
        });
    }

    /**
     * Posts the new pin state for one store. On code 200, only the item at position is updated
     * locally instead of reloading the list.
     */
    private void updateUserTopShop(String parentId, String userId, int isTop, int position) {
        OkGo.<JSONObject>post(UrlUtil.updateUserTopShop()).tag(this)
                .params("parentId", parentId)
                .params("userId", userId)
                .params("isTop", isTop)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        // Finishes whichever indicator mUpOrDown currently names, even though this
                        // request is not a page load.
                        setRefreshOrLoadmoreState(mUpOrDown, true);
                        JSONObject jsonObject = response.body();
                        Log.e("测试图", jsonObject.toString());
                        Logger.d(jsonObject);
                        if (jsonObject.getInteger("code") == 200) {
                            mBusinessList.get(position).setIsTop(isTop);
                            mMineBusinessAdapter.notifyDataSetChanged();
                        } else {
                            new TipDialog(SearchBusinessActivity.this,
                                    jsonObject.getString("message")).show();
                        }
                        jsonObject.clear();
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        super.onError(response);
                    }
                });

    }

    @Override
    protected void initEvent() {
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a query. Other editor actions fall
                // through untouched.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (etInput.getText().toString().isEmpty()) {
                        ToastUtil.showShort("请输入联盟店名称、联系人、手机号码搜索");
                    } else {
                        mUpOrDown = true;
                        mPageNumber = 1;
                        // Clears old results before the request, so page 1 is not appended after
                        // stale rows.
                        if (mBusinessList.size() > 0) {
                            mBusinessList.clear();
                            mMineBusinessAdapter.notifyDataSetChanged();
                        }
                        getUnionUserList(mPageNumber, mUserId, etInput.getText().toString().trim());
                        // The keyboard is hidden only if it is showing.
                        if (KeyBordS.isSoftInputShow(SearchBusinessActivity.this)) {
                            KeyBordS.closeKeybord(etInput, SearchBusinessActivity.this);
                        }

                    }
                }
                // Returning false leaves the event unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
        mMineBusinessAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.allclick) {
                    // Status 0 blocks editing with a toast. Any other status opens
                    // AddBusinessActivity with the store id.
                    if (mBusinessList.get(position).getStatus() == 0) {
                        Toast.makeText(mContext, "店铺审核中,不能修改店铺资料", Toast.LENGTH_SHORT).show();
                    } else {
                        startActivity(new Intent(SearchBusinessActivity.this, AddBusinessActivity.class).putExtra("id", mBusinessList.get(position).getId()));
                    }
                }
                if (view.getId() == R.id.iv_istop) {
                    // Sends the opposite pin state: isTop 0 sends 1, any other value sends 0. For
                    // example, an unpinned store (isTop 0) sends isTop 1, and the row shows pinned
                    // on success.
                    updateUserTopShop(mUserId, mBusinessList.get(position).getId() + "", mBusinessList.get(position).getIsTop() == 0 ? 1 : 0, position);
                }
                if (view.getId() == R.id.iv_reason) {
                    showReasonDialog(mBusinessList.get(position).getCheckcomment());
                }
            }
        });

        RefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Marks the request as load-more so the callback finishes the footer and may roll
                // back mPageNumber.
                mUpOrDown = false;
                // The page number is raised before the request and is lowered again if the
                // request fails.
                getUnionUserList(++mPageNumber, mUserId, etInput.getText().toString().trim());
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh repeats the search flow: page 1, cleared list, and the text currently in
                // the input.
                mUpOrDown = true;
                mPageNumber = 1;
                if (mBusinessList.size() > 0) {
                    mBusinessList.clear();
                    mMineBusinessAdapter.notifyDataSetChanged();
                }
                getUnionUserList(mPageNumber, mUserId, etInput.getText().toString().trim());
            }
        });
    }

    /**
     * Fetches one page of 10 stores. start carries the page number, not a row offset, so page 3
     * sends start 3 with pageSize 10.
     */
    private void getUnionUserList(int pageNumber, String userId, String searchContent) {
        OkGo.<JSONObject>post(UrlUtil.getQueryUserShopListURL()).tag(this)
                .params("start", pageNumber)
                .params("pageSize", 10)
                .params("parentId", userId)
                .params("searchContent", searchContent)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        // The indicator is finished as success as soon as any response arrives,
                        // before the code is checked.
                        setRefreshOrLoadmoreState(mUpOrDown, true);
                        JSONObject jsonObject = response.body();
                        Log.e("测试图", jsonObject.toString());
                        Logger.d(jsonObject);
                        if (jsonObject.getInteger("code") == 200) {
                            // The payload is a JSON string under data, parsed again into an object
                            // holding nextPage and result.
                            jsonObject = JSON.parseObject(jsonObject.getString("data"));
                            //判断是否有下一页
                            RefreshLayout.setEnableLoadMore(jsonObject.getBoolean("nextPage"));
                            JSONArray jsonArray = JSON.parseArray(jsonObject.getString("result"));
                            // A missing or empty result array adds nothing, and the list is left
                            // as it was.
                            if (jsonArray != null) {
                                if (jsonArray.size() > 0) {
                                    for (Object object : jsonArray) {
                                        // Each entry is converted to a Business and appended, so
                                        // load-more pages accumulate after earlier ones.
                                        Business business = JSON.parseObject(object.toString(),
                                                Business.class);
                                        business.setEdit(mIsEdit);
                                        mBusinessList.add(business);
                                    }
                                    mMineBusinessAdapter.notifyDataSetChanged();
                                    jsonArray.clear();
                                }
                            }
                        } else {
                            new TipDialog(SearchBusinessActivity.this,
                                    jsonObject.getString("message")).show();
                        }
                        jsonObject.clear();
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        super.onError(response);
                        // On failure the indicator is finished as failed. Only load-more rolls
                        // back the page, and page 1 is never lowered. For example, loading page 3
                        // fails, so mPageNumber returns to 2 and the next attempt requests 3
                        // again.
                        setRefreshOrLoadmoreState(mUpOrDown, false);
                        if (!mUpOrDown && mPageNumber > 1) {
                            mPageNumber--;
                        }
                    }
                });
    }

    /**
     * true finishes the pull-to-refresh header and false finishes the load-more footer.
     * successOrFailure sets the result each one shows.
     */
    private void setRefreshOrLoadmoreState(boolean upOrDown, boolean successOrFailure) {
        if (upOrDown) {
            RefreshLayout.finishRefresh(successOrFailure);
        } else {
            RefreshLayout.finishLoadMore(successOrFailure);
        }
    }

    /**
     * The cancel view closes the screen without returning any result.
     */
    @OnClick({R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
        }
    }
}
