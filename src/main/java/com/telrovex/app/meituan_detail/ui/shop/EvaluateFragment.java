/*
 * Shows a shop's reviews as a list topped by a header with the score, a rating bar and a wrapping
 * row of praise labels. initData requests the score and labels first. When labels arrive, the
 * first is selected and refreshData loads the reviews for it, and tapping another label reloads
 * them for its id. Both requests are tagged with the fragment, show server errors in a TipDialog
 * and show parse errors as a toast. The store id comes from the arguments set by getInstance, and
 * the scroll view is exposed through ScrollableViewProvider.
 */
package com.telrovex.app.meituan_detail.ui.shop;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.willy.ratingbar.ScaleRatingBar;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseFragment;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayadapter.StoreCommentAdapter;
import com.telrovex.app.takeaway.takeawayadapter.StoreLabelAdapter;
import com.telrovex.app.takeaway.takeawaymodel.CommentStoreItem;
import com.telrovex.app.takeaway.takeawaymodel.StoreEvaluateTagBean;
import com.telrovex.app.util.StringUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.TipDialog;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @Description: 商家评论
 */
public class EvaluateFragment extends BaseFragment implements ScrollableViewProvider {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private RecyclerView rvStoreLabel;
    private List<StoreEvaluateTagBean.StorePraiseLabelsBean> labelListsStore;
    private StoreLabelAdapter mStoreLabelAdapter;
    private String mStoreId;
    private ScaleRatingBar simpleRatingBar;
    private TextView tvScore;
    /**
     * Lets the owner report whether its layout is expanded and fold it; an implementation is
     * passed in through getInstance.
     */
    interface LayoutExpandControl {

        Boolean isExpanded();

        void fold();
    }
    /**
     * Sent as the start parameter, and refreshData resets it to 1. With a pageSize of 1000, each
     * label's reviews arrive as a single page.
     */
    private int mPageNumber = 1;
    private int pageSize = 1000;
    private List<MultiItemEntity> mCommentItems;
    private StoreCommentAdapter mStoreCommentAdapter;
    private String mUserId;
    private boolean mUpOrDown;
    @BindView(R.id.sv_main)
    NestedScrollView svMain;
    private LayoutExpandControl mLayoutControl;
    /**
     * Reassigned on every getInstance call, so it refers to the most recently created fragment.
     */
    private static EvaluateFragment instance = new EvaluateFragment();
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_store_details_evaluate, container, false);
    }

    @Override
    protected void initData() {
        // An empty storeId argument falls back to the host activity's mStoreId, which requires the
        // host to be ShopDetailsActivity, or the cast throws.
        mStoreId = getArguments().getString("storeId").equals("") ? ((ShopDetailsActivity) getActivity()).mStoreId : getArguments().getString("storeId");
        mCommentItems = new ArrayList<>();
        mStoreCommentAdapter = new StoreCommentAdapter(mCommentItems, getActivity());
        //商品评论信息
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(mStoreCommentAdapter);
        // Binding the adapter to the list lets it attach the empty view and the header that are
        // set just after.
        mStoreCommentAdapter.bindToRecyclerView(rvList);

        // set empty view
        mStoreCommentAdapter.setEmptyView(R.layout.layout_store_comment_empty);
        // Inflated without a parent and added as the adapter's header, so the score and labels
        // scroll together with the reviews.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_store_comment_head, null);
        simpleRatingBar = view.findViewById(R.id.simpleRatingBar);
        tvScore = view.findViewById(R.id.tv_score);
        rvStoreLabel = view.findViewById(R.id.rv_store_label);
        labelListsStore = new ArrayList<>();
        mStoreLabelAdapter = new StoreLabelAdapter(R.layout.item_rider_label3, labelListsStore);
        rvStoreLabel.setLayoutManager(new FlexboxLayoutManager(getActivity()));
        rvStoreLabel.setAdapter(mStoreLabelAdapter);
        mStoreCommentAdapter.addHeaderView(view);
        // Replaces the manager set earlier with one that refuses vertical scrolling. The label
        // grid therefore lays out at full height inside the header instead of scrolling on its
        // own.
        rvStoreLabel.setLayoutManager(new FlexboxLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                // 返回false：则禁止滑动；
                return false;
            }
        });
        // Reviews are not requested here; they load only after this call's reply selects the first
        // label.
        getStoreEvaluateTag(mStoreId);
    }

    @Override
    protected void initEvent() {
        //商家标签点击
        mStoreLabelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks only the tapped label as selected. For example, tapping position 2 of 4
                // clears positions 0, 1 and 3. It then reloads the reviews filtered by that
                // label's id.
                for (int i = 0; i < labelListsStore.size(); i++) {
                    labelListsStore.get(i).setSelect(position == i);
                }
                mStoreLabelAdapter.notifyDataSetChanged();
                refreshData(labelListsStore.get(position).getId());
            }
        });
    }
    /**
     * Builds a new fragment with the store id in its arguments and the expand control attached,
     * and records it in the static field.
     */
    public static final EvaluateFragment getInstance(LayoutExpandControl layoutExpandControl, String storeId) {
        instance = new EvaluateFragment();
        instance.setLayoutExpandControl(layoutExpandControl);
        Bundle bundle = new Bundle();
        bundle.putString("storeId", storeId);
        instance.setArguments(bundle);
        return instance;
    }
    /**
     * Starts again from page 1 for the given label; the reply replaces the whole review list.
     */
    public void refreshData(int lableId) {
        mUpOrDown = true;
        mPageNumber = 1;
        myEvaluations(mStoreId, lableId);
    }

    /**
     * 评价标签
     */
    private void getStoreEvaluateTag(String storeId) {
        OkGo.<JSONObject>get(UrlUtil.getStoreEvaluateTag())
                .tag(this)
                .params("storeId", storeId)
                .execute(new JsonObjectCallback(getActivity()) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject jsonObject = response.body();
                        try {
                            // A missing or non-200 code shows the server message in a dialog. A
                            // null data string leaves the header untouched.
                            if (jsonObject.containsKey("code") && jsonObject.getInteger("code") == 200) {
                                if (jsonObject.getString("data") != null) {
                                    StoreEvaluateTagBean storeEvaluateTagBean = JSON.parseObject(jsonObject.getString("data"), StoreEvaluateTagBean.class);
                                    if (storeEvaluateTagBean != null) {
                                        StoreEvaluateTagBean.SatoreEvaluateBean evaluateBean = storeEvaluateTagBean.getSatoreEvaluate();
                                        // The rating bar is set only for a non-empty score, while
                                        // the text shows the score as it is. A score that is not a
                                        // number throws, which ends in the parse-failure toast.
                                        if (!StringUtil.isEmpty(evaluateBean.getStoreScore())) {
                                            simpleRatingBar.setRating(Float.parseFloat(evaluateBean.getStoreScore()));
                                        }
                                        tvScore.setText(evaluateBean.getStoreScore());
                                        //商家标签
                                        List<StoreEvaluateTagBean.StorePraiseLabelsBean> storePraiseLabelsBeans = storeEvaluateTagBean.getStorePraiseLabels();
                                        // An empty or absent label list leaves the reviews
                                        // unloaded, because in this flow only refreshData requests
                                        // them.
                                        if (storePraiseLabelsBeans != null && storePraiseLabelsBeans.size() > 0) {
                                            // The first label starts out selected, matching the
                                            // review request made with its id right after.
                                            storePraiseLabelsBeans.get(0).setSelect(true);
                                            mStoreLabelAdapter.replaceData(storePraiseLabelsBeans);
                                            mStoreLabelAdapter.notifyDataSetChanged();
                                            refreshData(storePraiseLabelsBeans.get(0).getId());
                                        }
                                    }
                                }
                            } else {
                                new TipDialog(getActivity(), jsonObject.getString("message")).show();
                            }
                        } catch (Exception e) {
                            ToastUtil.showShort("解析数据失败！");
                        }
                        jsonObject.clear();
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        ToastUtil.showShort(response.code() + response.message());
                        super.onError(response);
                    }
                });
    }

    /**
     * 商家详细点评
     */
    private void myEvaluations(String storeId, int lableId) {
        OkGo.<JSONObject>get(UrlUtil.getShopFrontEvaluates())
                .tag(this)
                .params("storeId", storeId)
                .params("start", mPageNumber)
                .params("pageSize", pageSize)
                .params("lableId", lableId)
                .execute(new JsonObjectCallback(getActivity()) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject jsonObject = response.body();
                        try {
                            if (jsonObject.containsKey("code") && jsonObject.getInteger("code") == 200) {
                                // From here jsonObject is the data object, so the later clear acts
                                // on it. A missing data string makes it null, which the catch and
                                // the null check below both handle.
                                jsonObject = JSON.parseObject(jsonObject.getString("data"));
                                if (jsonObject.getString("result") != null) {
                                    List<CommentStoreItem> commentItems = JSON.parseArray(jsonObject.getString("result"), CommentStoreItem.class);
                                    // Each successful reply replaces the whole list for the
                                    // selected label rather than appending to it.
                                    mStoreCommentAdapter.replaceData(commentItems);
                                } else {
                                    // With no result on the first page, the adapter keeps its
                                    // current items, only refreshes, and shows a toast saying
                                    // there are no reviews.
                                    if (mPageNumber == 1) {
                                        mStoreCommentAdapter.notifyDataSetChanged();
                                        ToastUtil.showShort("暂无评论数据！");
                                    }
                                }
                            } else {
                                new TipDialog(getActivity(), jsonObject.getString("message")).show();
                            }
                        } catch (Exception e) {
                            ToastUtil.showShort("网络繁忙，请稍后重试！");
                        }
                        // Guards against jsonObject having been replaced by a null data object
                        // above.
                        if (jsonObject != null) {
                            jsonObject.clear();
                        }
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        ToastUtil.showShort(response.code()+response.message());
                        super.onError(response);
                    }
                });
    }

    /**
     * Both provider methods return the same NestedScrollView, bound from sv_main.
     */
    @Override
    @NotNull
    public View getScrollableView() {
        return svMain;
    }

    @Nullable
    @Override
    public View getRootScrollView() {
        return svMain;
    }

    private void setLayoutExpandControl(LayoutExpandControl layoutExpandControl) {
        this.mLayoutControl = layoutExpandControl;
    }
}
