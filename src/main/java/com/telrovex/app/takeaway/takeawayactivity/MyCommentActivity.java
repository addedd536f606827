/*
 * Shows the user's own reviews as a paged list with pull-to-refresh, under a header that shows the
 * total count, and lets a review be deleted after confirmation. Paging works the same way as
 * elsewhere: mPageNumber and mUpOrDown are shared between the refresh/load-more listener and the
 * callbacks of myEvaluations. Deleting runs from a child click on ll_delete, through the
 * confirmation dialog, to delEvaluate, which removes the row at the clicked position once the
 * server reports success. The empty view's button posts an EventBus message and closes the screen.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.other.BindEventBus;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayadapter.MyCommentAdapter;
import com.telrovex.app.takeaway.takeawaymodel.CommentItem;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.util.EventBusUtil;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.TipDialog;
import com.telrovex.app.view.WarningDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class MyCommentActivity extends BaseActivity {

    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;
    @BindView(R.id.RefreshLayout)
    SmartRefreshLayout RefreshLayout;
    @BindView(R.id.rv_list) RecyclerView rvList;
    private MyCommentAdapter mMyCommentAdapter;
    /**
     * Holds MultiItemEntity values for the adapter; the child-click handler casts entries to
     * CommentItem.
     */
    private List<MultiItemEntity> mCommentItems;
    /**
     * Header text view, rewritten on every successful page with the server's totalCount.
     */
    private TextView tv_history_evaluate;
    private boolean mUpOrDown;
    private int mPageNumber = 1;
    private String mUserId;
    private int pageSize = 10;

    @Override
    protected int initView() {
        return R.layout.activity_my_comment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("我的评价");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true),UserInfo.class);
        mUserId = userInfo.getId()+"";
        mCommentItems = new ArrayList<>();
        mMyCommentAdapter = new MyCommentAdapter(mCommentItems,this);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mMyCommentAdapter);
        // The header is inflated without a parent and added to the adapter before binding it to
        // the list.
        View convertView=LayoutInflater.from(this).inflate(R.layout.item_history_comment_count,null);
        tv_history_evaluate = convertView.findViewById(R.id.tv_history_evaluate);
        mMyCommentAdapter.addHeaderView(convertView);//添加headerview
        mMyCommentAdapter.bindToRecyclerView(rvList);
        mMyCommentAdapter.setEmptyView(R.layout.layout_no_comment);
        // getEmptyView() returns the layout just set. Its button posts a MessageEvent with code
        // 1460567 and then closes this screen.
        mMyCommentAdapter.getEmptyView().findViewById(R.id.tv_to_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusUtil.post(new MessageEvent<>(1460567));
                finish();
            }
        });
        // The first load runs with mUpOrDown still false, so it finishes the load-more indicator.
        myEvaluations(mUserId);
    }

    @Override
    protected void initEvent() {
        RefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mUpOrDown = false;
                mPageNumber += 1;
                myEvaluations(mUserId);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mUpOrDown = true;
                mPageNumber = 1;
                mCommentItems.clear();
                mMyCommentAdapter.notifyDataSetChanged();
                myEvaluations(mUserId);
            }
        });

       mMyCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
           @Override
           public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
               // Entries are assumed to be CommentItem; the orderNo and position are captured here
               // for the delete.
               CommentItem commentItem = (CommentItem) mMyCommentAdapter.getData().get(position);
               switch (view.getId()){
                   case R.id.ll_delete:
                       showDelectDialog(commentItem.getOrderNo(),position);
                       break;
                   default:
                       break;
               }
           }
       });
    }
    //我的评论
    private void myEvaluations(String userId){
        // GET request paged by start and pageSize for this user.
        OkGo.<JSONObject>get(UrlUtil.myEvaluations()).tag(this)
                .params("userId", userId)
                .params("start",mPageNumber)
                .params("pageSize",pageSize)
                .execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                setRefreshOrLoadmoreState(mUpOrDown, true);
                JSONObject body = response.body();
                try{
                    if (body.containsKey("code") && body.getInteger("code") == 200) {
                        body = JSON.parseObject(body.getString("data"));
                        RefreshLayout.setEnableLoadMore(body.getBoolean("nextPage"));
                        // The header is set on every page. For example, a totalCount of 12 gives
                        // "历史评价12条".
                        tv_history_evaluate.setText("历史评价"+body.getInteger("totalCount")+"条");
                        if(body.getString("result")!=null){
                            List<CommentItem> commentItems = JSON.parseArray(body.getString("result"), CommentItem.class);
                            mMyCommentAdapter.addData(commentItems);
                        }else if(mPageNumber == 1){
                            mMyCommentAdapter.notifyDataSetChanged();
                            ToastUtil.showShort("暂无评论数据！");
                        }
                    }else {
                        TipDialog tipDialog = new TipDialog(MyCommentActivity.this,body.getString("message"));
                        tipDialog.show();
                    }
                }catch (Exception e){
                    ToastUtil.showShort("网络繁忙，请稍后重试！");
                }
                // Clears the response or the parsed "data" object, whichever body refers to at
                // this point.
                if (body != null) {
                    body.clear();
                }
            }
            @Override
            public void onError(Response<JSONObject> response) {
                ToastUtil.showShort(response.code() + response.message());
                setRefreshOrLoadmoreState(mUpOrDown, false);
                // Rolls back a failed load-more, so the next attempt asks for the same page; for
                // example, page 2 goes back to 1.
                if (!mUpOrDown && mPageNumber > 1) {
                    mPageNumber--;
                }
                super.onError(response);
            }
        });
    }
    /*删除评论*/
    private void delEvaluate(String orderNo,int position){
        // Deletes by order number and user id; the list is not reloaded afterwards.
        OkGo.<JSONObject>get(UrlUtil.delEvaluate()).tag(this)
                .params("orderNo", orderNo)
                .params("userId", mUserId)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        try{
                            if (body.containsKey("code") && body.getInteger("code") == 200) {
                                ToastUtil.showShort(body.getString("message"));
                                // Removes the row at the position captured when the delete button
                                // was tapped.
                                mMyCommentAdapter.remove(position);
                            }else {
                                TipDialog tipDialog = new TipDialog(MyCommentActivity.this,body.getString("message"));
                                tipDialog.show();
                            }
                        }catch (Exception e){
                            ToastUtil.showShort("网络繁忙，请稍后重试！");
                        }
                    }
                    @Override
                    public void onError(Response<JSONObject> response) {
                        ToastUtil.showShort(response.code() + response.message());
                        super.onError(response);
                    }
                });
    }

    //确认删除评论
    private void showDelectDialog(String orderNo, int position) {
        // The right button confirms and calls delEvaluate, while the left button only dismisses.
        WarningDialog mWarningDialog = new WarningDialog(this,73);
        mWarningDialog.show();
        mWarningDialog.setOnLeftOrRightClickListener(new WarningDialog.OnLeftOrRightClickListener() {
                    @Override
                    public void onLeftClick() {
                        mWarningDialog.dismiss();
                    }
                    @Override
                    public void onRightClick() {
                        mWarningDialog.dismiss();
                        delEvaluate(orderNo,position);
                    }
                });
    }

    //结束刷新或者加载
    private void setRefreshOrLoadmoreState(boolean upOrDown, boolean successOrFailure) {
        // Refreshes finish the refresh indicator and load-mores the load-more indicator, each with
        // the given success flag.
        if (upOrDown) {
            RefreshLayout.finishRefresh(successOrFailure);
        } else {
            RefreshLayout.finishLoadMore(successOrFailure);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent messageEvent) {
        if(messageEvent.getCode() == 1452360){
        }
    }

    /**
     * Only the back arrow does something, by finishing the screen; any other id reaches default.
     */
    @OnClick({R.id.iv_activity_actionbar_left, 2131299325})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            default:
                break;
        }
    }
}
