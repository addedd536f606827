/*
 * Shows the user's own shops page by page, and lets them pin or unpin a shop, open one for editing
 * and read why a shop was rejected. initData builds the list and adapter and loads page 1;
 * getUnionUserList appends each page's results to mBusinessList, which the adapter reads directly.
 * Pull-to-refresh resets mPageNumber to 1 and clears the list, while load-more advances the page.
 * mUpOrDown records which of the two is pending so setRefreshOrLoadmoreState closes the matching
 * indicator. A main-thread MessageEvent with code 1119573 reloads from page 1 the same way.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.other.BindEventBus;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayadapter.MineBusinessAdapter;
import com.telrovex.app.takeaway.takeawaymodel.Business;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.ClassicsHeaderDefault;
import com.telrovex.app.view.TipDialog;
import com.telrovex.app.view.WarningDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

/*
*我的商家界面
*
* */
@BindEventBus
public class MineBusinessActivity extends BaseActivity {
    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_activity_actionbar_right)
    TextView mTvRight;
    @BindView(R.id.rv_minebusiness_list)
    RecyclerView mRvList;
    @BindView(R.id.srl_minebusiness_refresh)
    SmartRefreshLayout mSrlRefresh;
    @BindView(R.id.tv_minebusiness_add)
    TextView mTvAdd;
    /**
     * Set to this activity in initData so inner callbacks can use it as their Context.
     */
    private Context mContext;
    /**
     * Read from preferences in initData; sent as parentId both when listing shops and when
     * changing a shop's pin flag.
     */
    private String mUserId;
    /**
     * Backing list shared with the adapter: requests append to it and refreshes clear it, and each
     * change is followed by notifyDataSetChanged.
     */
    private ArrayList<Business> mBusinessList;
    /**
     * Copied into every Business parsed in getUnionUserList through setEdit.
     */
    private boolean mIsEdit;//是否编辑
    private Set<Integer> mIdSet;
    private Business mBusiness;
    /**
     * true while a pull-to-refresh is pending, false for load-more; initData and the event reload
     * leave it alone, so those close whichever indicator the last gesture set (load-more before
     * any gesture).
     */
    private boolean mUpOrDown;
    /**
     * Page sent as "start", starting at 1; load-more raises it before the request, and a failed
     * request lowers it back.
     */
    private int mPageNumber = 1;
    private MineBusinessAdapter mMineBusinessAdapter;


    @Override
    protected int initView() {
        return R.layout.activity_minebusiness;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        mTvTitle.setText(getResources().getString(R.string.mine_business));
        mTvRight.setTextColor(Color.parseColor("#AF31AF"));
        mTvRight.setText(getResources().getString(R.string.help_notes));
        // setFlags replaces the paint's whole flag set with UNDERLINE_TEXT_FLAG, which gives the
        // help label its underline.
        mTvRight.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG );
        mSrlRefresh.setRefreshHeader(new ClassicsHeaderDefault(this));
        mSrlRefresh.setRefreshFooter(new ClassicsFooter(this));
        // User id stored under the preferences key "ui".
        mUserId = PreferencesUtil.getString("ui", true);
        // The list and adapter must exist before the first getUnionUserList call, because its
        // callback appends to mBusinessList and notifies mMineBusinessAdapter.
        mBusinessList = new ArrayList<>();
        mMineBusinessAdapter = new MineBusinessAdapter(R.layout.item_minebusiness_list, mBusinessList, this);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(mMineBusinessAdapter);
        mIdSet = new HashSet<>();
        getUnionUserList(mPageNumber, mUserId);
    }

    //不通过原因弹框
    private void showReasonDialog(String context){
        // Shows the server's checkcomment text in a WarningDialog; both of its buttons only
        // dismiss it.
        final WarningDialog mWarningDialog = new WarningDialog(this, 27,  context);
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
    @Override
    protected void initEvent() {
        // Three child views are handled by id, and position indexes mBusinessList directly.
        mMineBusinessAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.allclick) {
                    // Status 0 blocks editing with a toast; any other status opens
                    // AddBusinessActivity with the shop's id as the "id" extra.
                    if (mBusinessList.get(position).getStatus() == 0) {
                        Toast.makeText(mContext, "店铺审核中,不能修改店铺资料", Toast.LENGTH_SHORT).show();
                    } else {
                        startActivity(new Intent(MineBusinessActivity.this, AddBusinessActivity.class)
                                .putExtra("id", mBusinessList.get(position).getId() ));
                    }
                }
                // Flips the pin flag: an isTop of 0 sends 1 and any other value sends 0 (e.g. 1 →
                // 0). The row changes only after the server answers 200.
                if(view.getId()==R.id.iv_istop){
                    //修改商家置顶
                    updateUserTopShop(mUserId,""+mBusinessList.get(position).getId(),mBusinessList.get(position).getIsTop()==0?1:0,position);
                }
                if(view.getId()==R.id.iv_reason){
                    //点击弹出不通过原因
                    showReasonDialog(mBusinessList.get(position).getCheckcomment());
                }
            }
        });
        mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //加载更多
                mUpOrDown = false;
                // Pre-increment so the request asks for the next page; if it fails,
                // getUnionUserList steps mPageNumber back (e.g. page 2 fails → 1), so the next
                // load-more asks for 2 again.
                getUnionUserList(++mPageNumber, mUserId);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新
                mUpOrDown = true;
                mPageNumber = 1;
                // Clearing before the request keeps the new page 1 from being appended after rows
                // already shown.
                if (mBusinessList.size() > 0) {
                    mBusinessList.clear();
                    mMineBusinessAdapter.notifyDataSetChanged();
                }
                getUnionUserList(mPageNumber, mUserId);
            }
        });
    }

    //修改商家置顶
    private void updateUserTopShop(String parentId,String userId,int isTop,int position) {
        // parentId carries the current user id and userId the shop's id. On code 200 only the row
        // at position changes: its isTop is set to the value sent and the adapter is redrawn.
        OkGo.<JSONObject>post(UrlUtil.updateUserTopShop())
                .tag(this)
                .params("parentId", parentId)
                .params("userId", userId)
                .params("isTop", isTop)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        setRefreshOrLoadmoreState(mUpOrDown, true);
                        JSONObject jsonObject = response.body();
                        Log.e("测试图", jsonObject.toString());
                        Logger.d(jsonObject);
                        if (jsonObject.getInteger("code") == 200) {
                            mBusinessList.get(position).setIsTop(isTop);
                            mMineBusinessAdapter.notifyDataSetChanged();
                        }
                        jsonObject.clear();
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        super.onError(response);
                    }
                });
    }


    @OnClick({R.id.iv_activity_actionbar_left, R.id.tv_activity_actionbar_right,R.id.tv_minebusiness_add,R.id.to_search_activity})
    @Nullable
    public void clickView(View view) {
        // Back closes the screen. Search opens SearchBusinessActivity, and help opens
        // WeexWeb3Activity with a title and the help page under getBasicUrl4(). Add opens
        // AddBusinessActivity with no "id" extra, unlike the row click.
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.to_search_activity:
                startActivity(new Intent(mContext,SearchBusinessActivity.class));
                break;
            case R.id.tv_activity_actionbar_right://帮助提示
                startActivity(new Intent(this, WeexWeb3Activity.class)
                    .putExtra("title", "联盟店帮助说明")
                    .putExtra("url", UrlUtil.getBasicUrl4() + "add_store_help.html")
                );
                break;
            case R.id.tv_minebusiness_add:
                startActivity(AddBusinessActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 请求联盟店列表数据
     *
     * @param page         跳转页
     * @param sUserId      用户ID
     */
    private void getUnionUserList(int page, String sUserId) {

        // Posts page as "start" with a fixed pageSize of 10. On code 200 it parses "data", enables
        // load-more only when its "nextPage" is true, and appends each item of "result" as a
        // Business, so callers must clear the list first for a fresh page 1.
        OkGo.<JSONObject>post(UrlUtil.getQueryUserShopListURL())
                .tag(this)
                .params("start", page)
                .params("pageSize", 10)
                .params("parentId", sUserId)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        // The indicator is closed as a success before parsing, so it stops even
                        // when the body carries an error code or parsing falls into the catch.
                        setRefreshOrLoadmoreState(mUpOrDown, true);
                        try {
                            JSONObject jsonObject = response.body();
                            Log.e("测试图", jsonObject.toString());
                            Logger.d(jsonObject);
                            if (jsonObject.getInteger("code") == 200) {
                                jsonObject = JSON.parseObject(jsonObject.getString("data"));
                                mSrlRefresh.setEnableLoadMore(jsonObject.getBoolean("nextPage"));
                                JSONArray jsonArray = JSON.parseArray(jsonObject.getString("result"));
                                if (jsonArray != null && jsonArray.size() > 0) {
                                    for (Object object : jsonArray) {
                                        Business business = JSON.parseObject(object.toString(), Business.class);
                                        business.setEdit(mIsEdit);
                                        mBusinessList.add(business);
                                    }
                                    mMineBusinessAdapter.notifyDataSetChanged();
                                    jsonArray.clear();
                                }
                            } else {
                                // Rolls back only while this request is still the latest page
                                // asked for; if a refresh reset mPageNumber to 1 in the meantime,
                                // the check fails and the reset stays.
                                if (page > 1 && mPageNumber == page) {
                                    mPageNumber--;
                                }
                                new TipDialog(MineBusinessActivity.this, jsonObject.getString("message")).show();
                            }
                            jsonObject.clear();
                        } catch (Exception e) {
                            // Exceptions while reading the body, such as an absent "data", end
                            // here with a toast; mPageNumber is not rolled back on this path.
                            ToastUtil.showShort( "数据解析异常");
                        }
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        super.onError(response);
                        // A transport failure closes the indicator as failed, and the same guarded
                        // page rollback as the non-200 branch applies.
                        setRefreshOrLoadmoreState(mUpOrDown, false);
                        if (page > 1 && mPageNumber == page) {
                            mPageNumber--;
                        }
                    }
                });
    }

    /**
     * 设置刷新或加载更多状态
     *
     * @param upOrDown       true 为刷新状态 false 为加载更多状态
     * @param successOrError true 为成功状态 false 为失败状态
     */
    private void setRefreshOrLoadmoreState(boolean upOrDown, boolean successOrError) {
        // true closes pull-to-refresh and false closes load-more, passing the success flag so the
        // layout shows the matching result.
        if (upOrDown) {
            mSrlRefresh.finishRefresh(successOrError);
        } else {
            mSrlRefresh.finishLoadMore(successOrError);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent event) {
        // Code 1119573 clears the list and reloads page 1, like a refresh but without changing
        // mUpOrDown; all other codes are ignored.
        switch (event.getCode()) {
            case 1119573:
                if(mBusinessList.size()>0){
                    mBusinessList.clear();
                    mMineBusinessAdapter.notifyDataSetChanged();
                }
                mPageNumber = 1;
                getUnionUserList(mPageNumber,mUserId);
                break;

            default:
                break;
        }
    }

}
