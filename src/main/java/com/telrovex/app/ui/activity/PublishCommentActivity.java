/*
 * Shows the order's goods in a list with one shared text box, star rating and anonymous box,
 * seeded from the first draft (5 stars and anonymous when there are no drafts). On submit it
 * stamps the chosen rating and anonymous flag onto every draft and posts the order id, user id,
 * text and the drafts as JSON. After a 200 reply it posts the reload event and either closes or,
 * when a taskId extra exists, claims the reward first and closes once that call ends, whether it
 * succeeds or fails.
 */
package com.telrovex.app.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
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
import com.telrovex.app.entity.GoodsCommentListBean;
import com.telrovex.app.entity.PublishCommentDetail;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.util.EventBusUtil;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 发表评价: comments on the goods of a mall order ("data", a PublishCommentDetail with the order
 * id and one draft per goods). The stars and the anonymous choice apply to every goods of the
 * order. A sent comment tells the comment centre to reload (1123333); when the screen was opened
 * for a task ("taskId"), the task's reward is claimed too.
 */
public class PublishCommentActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent payload; it may be null, so the list setup and the submit both check it before use.
     */
    private PublishCommentDetail mDetail;
    private EditText mEtContent;
    private RatingBar mRatingBar;
    private CheckBox mCbAnonymous;

    @Override
    protected int initView() {
        return R.layout.activity_publish_comment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_activity_actionbar_title)).setText("发表评价");
        mEtContent = findViewById(R.id.et_publishcomment_content);
        mRatingBar = findViewById(R.id.rb_publishcomment_score);
        mCbAnonymous = findViewById(R.id.cb_publishcomment_anonymous);
        mDetail = (PublishCommentDetail) getIntent().getSerializableExtra("data");
        // A missing detail or goods list becomes an empty list, so the adapter and the seeding
        // below never see null.
        List<GoodsCommentListBean> goods = mDetail == null || mDetail.getGoodsCommentList() == null
                ? new ArrayList<GoodsCommentListBean>() : mDetail.getGoodsCommentList();
        // The bar starts from the first draft's level; with no drafts it starts at 5.
        mRatingBar.setRating(goods.isEmpty() ? 5 : goods.get(0).getOverallEvaluationLevel());
        // The box is checked when there are no drafts; otherwise it is checked only when the first
        // draft's state is "1".
        mCbAnonymous.setChecked(goods.isEmpty() || "1".equals(goods.get(0).getAnonymousState()));
        RecyclerView list = findViewById(R.id.rv_publishcomment_goods);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new BaseQuickAdapter<GoodsCommentListBean, BaseViewHolder>(R.layout.item_publish_comment_goods, goods) {
            @Override
            protected void convert(BaseViewHolder helper, GoodsCommentListBean item) {
                Glide.with(PublishCommentActivity.this).load(UrlUtil.getUserImageUrl(item.getGoodsImage()))
                        .into((ImageView) helper.getView(R.id.iv_publishcomment_goods));
                helper.setText(R.id.tv_publishcomment_name, item.getGoodsName())
                        .setText(R.id.tv_publishcomment_detail, item.getGoodsDetail() == null ? "" : item.getGoodsDetail());
            }
        });
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.iv_activity_actionbar_left).setOnClickListener(this);
        findViewById(R.id.tv_publishcomment_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.tv_publishcomment_submit:
                String content = mEtContent.getText().toString().trim();
                if (content.equals("")) {
                    ToastUtil.showShort("请输入评价内容");
                    return;
                }
                // This runs after the content check, so an empty text is reported first even when
                // the order data is missing too.
                if (mDetail == null || mDetail.getGoodsCommentList() == null) {
                    ToastUtil.showShort("订单数据有误！");
                    return;
                }
                // The rating is cut to a whole number and raised to at least 1, so 3.5 stars sends
                // 3 and 0 stars sends 1.
                int score = Math.max(1, (int) mRatingBar.getRating());
                // The drafts are changed in place, so the JSON built in publish carries these
                // values.
                for (GoodsCommentListBean goods : mDetail.getGoodsCommentList()) {
                    goods.setOverallEvaluationLevel(score);
                    goods.setAnonymousState(mCbAnonymous.isChecked() ? "1" : "0");
                }
                publish(content);
                break;
        }
    }

    private void publish(String content) {
        OkGo.<JSONObject>post(UrlUtil.addGoodsComment())
                .tag(this)
                .params("orderId", mDetail.getOrderId())
                .params("userId", PreferencesUtil.getString("ui", true))
                .params("content", content)
                .params("goodsCommentList", JSON.toJSONString(mDetail.getGoodsCommentList()))
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        if (body.containsKey("code") && body.getInteger("code") == 200) {
                            ToastUtil.showShort("评价成功");
                            EventBusUtil.post(new MessageEvent<>(1123333));
                            // The taskId comes from the launching intent; without it the page
                            // closes at once.
                            String taskId = getIntent().getStringExtra("taskId");
                            if (taskId != null) {
                                receiveTaskReward(taskId);
                            } else {
                                finish();
                            }
                        } else {
                            // On failure the page stays open and shows the server's message, so
                            // the user can submit again.
                            ToastUtil.showShort(body.getString("message"));
                        }
                    }
                });
    }

    /** Claims the reward of the task the comment was written for, then closes. */
    private void receiveTaskReward(String taskId) {
        OkGo.<JSONObject>post(UrlUtil.receiveTaskReward())
                .tag(this)
                .params("id", taskId)
                .params("userId", PreferencesUtil.getString("ui", true))
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        // A non-200 reply only shows its message; the comment has already been
                        // accepted, so the page closes either way.
                        if (!(body.containsKey("code") && body.getInteger("code") == 200)) {
                            ToastUtil.showShort(body.getString("message"));
                        }
                        finish();
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        // The base error handling runs first, then the page closes as it does on
                        // success.
                        super.onError(response);
                        finish();
                    }
                });
    }
}
