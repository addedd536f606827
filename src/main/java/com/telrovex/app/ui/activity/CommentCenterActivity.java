/*
 * Shows the user's comment center: a header with avatar and comment counts, and a paged,
 * expandable list of orders that still await comments. initData sets up the list and loads page 1.
 * Pull-to-refresh resets to page 1, load-more advances mPageNumber, and mUpOrDown records which
 * spinner to stop when the response arrives. Each order becomes a group of its goods, and its last
 * goods carries a ButtonDetail row for the order's buttons. Goods and order taps look the order up
 * and open its detail, the comment button opens PublishCommentActivity prefilled, and a
 * MessageEvent with code 1123333 reloads from page 1.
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
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telrovex.app.R;
import com.telrovex.app.adapter.NoCommentGoodsAdapter;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.takeaway.takeawayactivity.MyCommentActivity;
import com.telrovex.app.entity.ButtonDetail;
import com.telrovex.app.entity.CommentGoodsListBean;
import com.telrovex.app.entity.GoodsCommentListBean;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.entity.NoCommentOrders;
import com.telrovex.app.entity.PublishCommentDetail;
import com.telrovex.app.other.BindEventBus;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.StatusBarCompat;
import com.telrovex.app.util.StatusBarUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.ClassicsHeaderDefault;
import com.telrovex.app.view.TipDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @描述 评论中心界面
 */
@BindEventBus
public class CommentCenterActivity extends BaseActivity {
    @BindView(R.id.rv_Comment_cen_list)
    RecyclerView rvCommentCenList;
    @BindView(R.id.srl_comment_cen_refresh)
    SmartRefreshLayout srlCommentCenRefresh;
    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_activity_actionbar_right)
    TextView tvActivityActionbarRight;
    @BindView(R.id.iv_comment_head_photo)
    CircleImageView ivCommentHeadPhoto;
    @BindView(R.id.tv_comment_all_count)
    TextView tvCommentAllCount;
    @BindView(R.id.ll_comment_all)
    LinearLayout llCommentAll;
    @BindView(R.id.tv_comment_has_photo_count)
    TextView tvCommentHasPhotoCount;
    @BindView(R.id.ll_comment_has_photo)
    LinearLayout llCommentHasPhoto;
    /**
     * One-based page sent as the "start" parameter. Only a response for page 1 updates the header.
     */
    private int mPageNumber = 1;
    /**
     * true means the running request came from a refresh and false means load-more;
     * setRefreshOrLoadmoreState uses it to pick which spinner to stop. It starts false, so the
     * first load from initData is finished as a load-more.
     */
    private boolean mUpOrDown;
    /**
     * Backing list shared with the adapter. It holds only top-level order groups, whose goods and
     * button rows the adapter expands.
     */
    private ArrayList<MultiItemEntity> mNoCommentGoods;
    private NoCommentGoodsAdapter noCommentGoodsAdapter;
    private int pageSize = 10;
    @BindView(R.id.iv_activity_actionbar_left)
    ImageView ivActivityActionbarLeft;
    @BindView(R.id.iv_activity_actionbar_right)
    ImageView ivActivityActionbarRight;

    private String mHeadUrl = "";
    private String mUserName = "";
    /**
     * Optional "taskId" intent extra. It is forwarded to PublishCommentActivity only when present.
     */
    private String mTaskId;
    @Override
    protected int initView() {
        return R.layout.activity_comment_center;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText(getResources().getString(R.string.title_comment_center));
        tvActivityActionbarRight.setText("全部订单");
        mTaskId = getIntent().getStringExtra("taskId");
        srlCommentCenRefresh.setRefreshHeader(new ClassicsHeaderDefault(this));
        srlCommentCenRefresh.setRefreshFooter(new ClassicsFooter(this));
        StatusBarCompat.translucentStatusBar(this, false);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        mNoCommentGoods = new ArrayList<>();
        noCommentGoodsAdapter = new NoCommentGoodsAdapter(mNoCommentGoods, this);
        rvCommentCenList.setLayoutManager(new LinearLayoutManager(this));
        rvCommentCenList.setAdapter(noCommentGoodsAdapter);
        // Binding the adapter to the RecyclerView comes before setEmptyView with a layout id,
        // because that overload inflates the empty view into the bound list.
        noCommentGoodsAdapter.bindToRecyclerView(rvCommentCenList);
        noCommentGoodsAdapter.setEmptyView(R.layout.layout_comment_empty);
        getMyCommentCenter();
    }

    /**
     * Fetches one page of orders awaiting comments, using mPageNumber and pageSize, for the user
     * id read from preferences. Tagging the request with the activity groups it under that tag
     * with the screen's other requests.
     */
    private void getMyCommentCenter() {
        OkGo.<JSONObject>get(UrlUtil.getMyCommentCenter())
                .tag(this)
                .params("start", mPageNumber)
                .params("pageSize", pageSize)
                .params("userId", PreferencesUtil.getString("ui", true) + "")
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        try {
                            // The spinner is stopped before parsing, so it also stops when parsing
                            // throws below.
                            setRefreshOrLoadmoreState(mUpOrDown, true);
                            JSONObject body = response.body();
                            Logger.d(body);
                            // A reply without "code", or with a code other than 200, shows the
                            // server's message in a TipDialog and appends nothing.
                            if (body.containsKey("code") && body.getInteger("code") == 200) {
                                body = JSON.parseObject(body.getString("data"));
                                setDate(body);
                            } else {
                                new TipDialog(CommentCenterActivity.this, body.getString("message")).show();
                            }
                            body.clear();
                        } catch (Exception e) {
                            ToastUtil.showShort("数据解析异常");
                        }
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        setRefreshOrLoadmoreState(mUpOrDown, false);
                        // Only a failed load-more past page 1 is stepped back. A failed refresh
                        // leaves mPageNumber at 1.
                        if (!mUpOrDown && mPageNumber > 1) {
                            mPageNumber--;
                        }
                        super.onError(response);
                    }
                });
    }

    /**
     * Fills the header on page 1, then appends that page's orders to mNoCommentGoods.
     */
    private void setDate(JSONObject body) {
        if (mPageNumber == 1) {
            //设置页面大部分数据数据
            mUserName = body.getString("userName");
            mHeadUrl = body.getString("userHeadPortrait");
            Integer commentTotal = body.getInteger("commentTotal");
            Integer commentByImgTotal = body.getInteger("commentByImgTotal");
            // The avatar address is a fixed base with the server's userHeadPortrait value
            // appended. Glide then loads it into the circular header image.
            StringBuffer url = new StringBuffer().append("http://image.app.example/consumer/").append(mHeadUrl);
            Glide.with(this).load(url.toString()).into(ivCommentHeadPhoto);
            tvCommentAllCount.setText(String.valueOf(commentTotal));
            tvCommentHasPhotoCount.setText(String.valueOf(commentByImgTotal));
        }
        //设置订单数据
        if (body.containsKey("commentOrderList")) {
            body = JSON.parseObject(body.getString("commentOrderList"));
            // The server's nextPage flag decides whether load-more stays enabled. A reply with no
            // commentOrderList disables it in the else branch.
            srlCommentCenRefresh.setEnableLoadMore(body.getBoolean("nextPage"));
            if (body.containsKey("result")) {
                JSONArray result = JSON.parseArray(body.getString("result"));
                List<NoCommentOrders> noCommentOrders = result.toJavaList(NoCommentOrders.class);
                for (NoCommentOrders noCommentOrder : noCommentOrders) {
                    // Every goods item becomes a sub-item of its order, and only the last one also
                    // gets a ButtonDetail sub-item. For example, an order with 3 goods gets goods
                    // 0, 1 and 2 as children, with the button row under goods 2. The ButtonDetail
                    // carries the order's whole goods list and orderId.
                    for (int i = 0; i < noCommentOrder.getCommentGoodsList().size(); i++) {
                        CommentGoodsListBean commentGoodsListBean = noCommentOrder.getCommentGoodsList().get(i);
                        if (i == noCommentOrder.getCommentGoodsList().size() - 1) {
                            commentGoodsListBean.addSubItem(new ButtonDetail(noCommentOrder.getCommentGoodsList(), noCommentOrder.getOrderId()));
                        }
                        noCommentOrder.addSubItem(commentGoodsListBean);
                    }
                    mNoCommentGoods.add(noCommentOrder);
                }
                noCommentGoodsAdapter.notifyDataSetChanged();
                // expandAll flattens each order's goods and button rows into adapter positions.
                // The positions that the child-click handler receives are counted in this expanded
                // list.
                noCommentGoodsAdapter.expandAll();
            }
        } else {
            srlCommentCenRefresh.setEnableLoadMore(false);
        }
        body.clear();
    }

    /**
     * Maps the gesture that started the request to the matching finish call, passing whether it
     * succeeded.
     */
    private void setRefreshOrLoadmoreState(boolean upOrDown, boolean successOrFailure) {
        if (upOrDown) {
            srlCommentCenRefresh.finishRefresh(successOrFailure);
        } else {
            srlCommentCenRefresh.finishLoadMore(successOrFailure);
        }
    }

    @Override
    protected void initEvent() {
        srlCommentCenRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mUpOrDown = false;
                // The page number goes up before the request and is rolled back in onError, so
                // a failed load-more retries that page next time.
                mPageNumber++;
                getMyCommentCenter();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mUpOrDown = true;
                // Returning to page 1 and emptying the list before the request keeps older orders
                // from mixing with the fresh first page.
                mPageNumber = 1;
                if (mNoCommentGoods.size() > 0) {
                    mNoCommentGoods.clear();
                    noCommentGoodsAdapter.notifyDataSetChanged();
                }
                getMyCommentCenter();
            }
        });
        noCommentGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        //默五星好评，匿名。
        noCommentGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the expanded list, so each case casts the item to the row
                // type that owns that child view: CommentGoodsListBean for item_good, ButtonDetail
                // for the comment and order buttons.
                switch (view.getId()) {
                    case R.id.item_good:
                        CommentGoodsListBean commentGoodsListBean = (CommentGoodsListBean) noCommentGoodsAdapter.getItem(position);
                        // Tapping a goods item and tapping the order button both end in
                        // getOrderId, which opens the order detail.
                        getOrderId(commentGoodsListBean.getOrderId());
                        break;
                    case R.id.tv_comment_cen_comment:
                        toComment(position);
                        break;
                    case R.id.tv_comment_cen_order:
                        ButtonDetail item = (ButtonDetail) noCommentGoodsAdapter.getItem(position);
                        getOrderId(item.getOrderId());
                        break;
                }
            }
        });
    }

    /**
     * Builds a PublishCommentDetail for the tapped button row's order, with one
     * GoodsCommentListBean per goods item in that order. Each one copies id, spec info, name,
     * photo and price type, with the price type turned into a string.
     */
    private void toComment(int position) {
        ButtonDetail buttonDetail = (ButtonDetail) noCommentGoodsAdapter.getItem(position);
        PublishCommentDetail publishCommentLDetail = new PublishCommentDetail();
        List<GoodsCommentListBean> goodsCommentLists = new ArrayList<>();
        for (CommentGoodsListBean commentGoodsListBean : buttonDetail.getCommentGoodsList()) {
            GoodsCommentListBean goodsCommentList = new GoodsCommentListBean();
            goodsCommentList.setGoodsId(commentGoodsListBean.getGoodsId());
            goodsCommentList.setGoodsDetail(commentGoodsListBean.getSpecInfo());
            goodsCommentList.setGoodsName(commentGoodsListBean.getGoodsName());
            goodsCommentList.setGoodsImage(commentGoodsListBean.getGoodsPhotoUrl());
            goodsCommentList.setPriceType(commentGoodsListBean.getPriceType() + "");
            goodsCommentList.setOverallEvaluationLevel(5);
            goodsCommentList.setAnonymousState("1");
            goodsCommentLists.add(goodsCommentList);
        }
        publishCommentLDetail.setOrderId(buttonDetail.getOrderId());
        publishCommentLDetail.setGoodsCommentList(goodsCommentLists);
        Intent intent = new Intent(this, PublishCommentActivity.class);
        intent.putExtra("data", publishCommentLDetail);
        // The taskId extra is added only when this screen was started with one.
        if (mTaskId != null) {
            intent.putExtra("taskId",mTaskId);
        }
        startActivity(intent);
    }


    /**
     * Asks the server for the order with this orderId. On code 200 it opens OrderDetailActivity
     * with the order's numeric "id" from the reply, not the orderId string it was given; any other
     * code shows the server message as a toast.
     */
    private void getOrderId(String orderId) {
        OkGo.<JSONObject>get(UrlUtil.getOrderInfoByOrderNo()).tag(this)
                .params("orderId", orderId)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        if (body.getInteger("code") == 200) {
                            body = JSON.parseObject(body.getString("data"));
                            startActivity(new Intent(CommentCenterActivity.this, OrderDetailActivity.class).putExtra("orderId", body.getInteger("id")));
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                        body.clear();
                    }
                });
    }

    /**
     * Back finishes the screen, and the right-hand text opens NewMyOrderActivity with type 1. Both
     * comment rows open MyCommentActivity: the all-comments row passes an empty bundle, while the
     * has-photo row passes index 1.
     */
    @OnClick({R.id.iv_activity_actionbar_left,R.id.tv_activity_actionbar_right, R.id.ll_comment_all, R.id.ll_comment_has_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
            break;
            case R.id.tv_activity_actionbar_right:
                startActivity(new Intent(this, NewMyOrderActivity.class).putExtra("type", 1));
                break;
            case R.id.ll_comment_all:
                startActivity(MyCommentActivity.class, new Bundle());
                break;
            case R.id.ll_comment_has_photo:
                Bundle bundle = new Bundle();
                bundle.putInt("index", 1);
                startActivity(MyCommentActivity.class, bundle);
                break;
        }
    }

    /**
     * Runs on the main thread. Code 1123333 repeats the pull-to-refresh steps, so the reply is
     * finished with finishRefresh even though no refresh gesture started it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent event) {
        if (event.getCode() == 1123333) {
            mUpOrDown = true;
            mPageNumber = 1;
            if (mNoCommentGoods.size() > 0) {
                mNoCommentGoods.clear();
                noCommentGoodsAdapter.notifyDataSetChanged();
            }
            getMyCommentCenter();
        }
    }
}
