/*
 * Lets the user cancel a takeaway order. It shows the order amount and offers six preset reasons
 * in a three-column grid, or a typed reason instead. Pressing confirm runs two requests in a
 * chain: first it posts the cancel fields to an encryption endpoint, then it posts the returned
 * string to the revoke endpoint. When the revoke succeeds, it broadcasts a MessageEvent and
 * closes. The grid's isChoose flags and currPosition are shared by the click handler, the text
 * watcher and the request builder, and typed text always overrides the grid choice.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayadapter.RevokeAdapter;
import com.telrovex.app.takeaway.takeawaymodel.LabelContentJson;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.takeaway.takeawaymodel.OrderDetail;
import com.telrovex.app.util.EventBusUtil;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.TipDialog;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class RevokeOrderActivity extends BaseActivity {
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.et_revoke)
    EditText etRevoke;
    @BindView(R.id.tv_activity_title)
    TextView mTvTitle;

    private RevokeAdapter mRevokeAdapter;
    private ArrayList<LabelContentJson> mLabelContentJsons;
    private OrderDetail mOrderDetail;
    /**
     * Index into mLabelContentJsons of the last tapped reason. It starts at 0 and only a grid tap
     * changes it.
     */
    private int currPosition = 0;
    private String tempEt = "";

    @Override
    protected int initView() {
        return R.layout.activity_revoke_takeaway;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("撤销订单");
        ImmersionBar.with(this).fitsSystemWindows(true).
                statusBarColor(R.color.white).statusBarDarkFont(true).init();
        // The caller must put an OrderDetail under the "data" extra, because the next line reads
        // its amount at once.
        mOrderDetail = (OrderDetail) getIntent().getSerializableExtra("data");
        tvPrice.setText("￥" + mOrderDetail.getOrderAmount());
        // 初始化数据
        mLabelContentJsons = new ArrayList<>();
        mLabelContentJsons.add(new LabelContentJson("地址有误", 0));
        mLabelContentJsons.add(new LabelContentJson("时间填错", 0));
        mLabelContentJsons.add(new LabelContentJson("接单太慢", 0));
        mLabelContentJsons.add(new LabelContentJson("资料有误", 0));
        mLabelContentJsons.add(new LabelContentJson("收件人不方便", 0));
        mLabelContentJsons.add(new LabelContentJson("未考虑清楚", 0));
        mRevokeAdapter = new RevokeAdapter(R.layout.takeaway_layout_grid3_item, mLabelContentJsons);
        // With three columns, the six reasons fill exactly two rows.
        rvList.setLayoutManager(new GridLayoutManager(this, 3));
        rvList.setAdapter(mRevokeAdapter);
    }

    @Override
    protected void initEvent() {
        mRevokeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Works as a single choice: clear every flag, then set only the tapped one. For
                // example, tapping position 2 leaves only "接单太慢" flagged and currPosition at 2.
                // The whole list is then redrawn.
                currPosition = position;
                for (int i = 0; i < mLabelContentJsons.size(); i++) {
                    mLabelContentJsons.get(i).setIsChoose(0);
                }
                mLabelContentJsons.get(position).setIsChoose(1);
                mRevokeAdapter.notifyDataSetChanged();
                // Any tap makes confirm usable, even when the text box is empty.
                tvSure.setEnabled(true);
                tvSure.setTextColor(Color.parseColor("#FFF000"));
            }
        });
        etRevoke.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typed text clears every grid highlight but leaves currPosition as it was.
                // aesEncryption reads the text first, so the stale index is not used while text
                // exists.
                if (!etRevoke.getText().toString().isEmpty()) {
                    for (int i = 0; i < mLabelContentJsons.size(); i++) {
                        mLabelContentJsons.get(i).setIsChoose(0);
                    }
                    mRevokeAdapter.notifyDataSetChanged();
                    tvSure.setEnabled(true);
                    tvSure.setTextColor(Color.parseColor("#FFF000"));
                } else {
                    // Emptying the box disables confirm, even if a grid reason was tapped earlier,
                    // until another tap re-enables it.
                    tvSure.setEnabled(false);
                    tvSure.setTextColor(Color.parseColor("#FFFFFF"));
                }
            }
        });
        etRevoke.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }

    /**
     * The back arrow simply closes the screen. Confirm starts the encrypt-then-revoke chain.
     */
    @OnClick({R.id.iv_activity_actionbar_left, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.tv_sure:
                // 获取加密字符串
                aesEncryption(1);
                break;
        }
    }

    /**
     * 获取加密字符串
     *
     * @param type 不同的接口做不同的处理
     */
    private void aesEncryption(int type) {
        // Stops before any request if the order data is absent.
        if (mOrderDetail == null) {
            ToastUtil.showShort("订单数据有误！");
            return;
        }
        String revokeRemark;
        // A non-empty typed reason wins. Otherwise the label at currPosition is sent. For example,
        // empty text after tapping position 5 sends "未考虑清楚".
        if (!etRevoke.getText().toString().isEmpty()) {
            revokeRemark = etRevoke.getText().toString();
        } else {
            revokeRemark = mLabelContentJsons.get(currPosition).getName();
        }
        // Reads the logged-in user as JSON stored under key "u" and maps it to UserInfo, whose id
        // is sent as userId.
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        JSONObject data = new JSONObject();
        switch (type) {
            case 1:
                try {
                    // The request carries the full order amount as applyAmount and integral fixed
                    // at 0, plus the order number, user id and chosen reason.
                    data.put("applyAmount", mOrderDetail.getOrderAmount());
                    data.put("orderNo", mOrderDetail.getOrderNo());
                    data.put("userId", userInfo.getId());
                    data.put("revokeRemark", revokeRemark);
                    data.put("integral", 0);
                } catch (JSONException e) {
                    ToastUtil.showShort("解析错误，请稍后重试！");
                }
                break;
        }
        // Tagging with the activity lets OkGo requests for this screen be found or cancelled by
        // tag.
        PostRequest<com.alibaba.fastjson.JSONObject> request = OkGo.<com.alibaba.fastjson.JSONObject>post(UrlUtil.aesEncryption()).tag(this);
        request.upJson(data).execute(new JsonObjectCallback() {
            @Override
            public void onSuccess(Response<com.alibaba.fastjson.JSONObject> response) {
                com.alibaba.fastjson.JSONObject jsonObject = response.body();
                try {
                    // Only code 200 with a non-null "data" string moves on to the revoke call. Any
                    // other code shows the server's "message" in a TipDialog.
                    if (jsonObject.containsKey("code") && jsonObject.getInteger("code") == 200) {
                        if (jsonObject.containsKey("data") && jsonObject.getString("data") != null) {
                            String data = jsonObject.getString("data");
                            // The inner switch reuses the same type, so the encrypted result is
                            // routed to the matching submit method.
                            switch (type) {
                                case 1:
                                    userRevokeOrder(data);
                                    break;
                            }
                        } else {
                            ToastUtil.showShort("解析错误,请稍后重试！");
                        }
                    } else {
                        new TipDialog(RevokeOrderActivity.this, jsonObject.getString("message")).show();
                    }
                } catch (Exception e) {
                    ToastUtil.showShort("网络繁忙，请稍后重试！");
                }
            }

            @Override
            public void onError(Response<com.alibaba.fastjson.JSONObject> response) {
                // Concatenates the HTTP status code and message with no separator. For example,
                // 404 and "Not Found" shows "404Not Found".
                ToastUtil.showShort(response.code() + response.message());
                super.onError(response);
            }
        });
    }

    // 提交撤销订单
    private void userRevokeOrder(String data) {
        // The encrypted string from the first call is sent unchanged as the JSON body. The plain
        // fields are never sent to this endpoint.
        PostRequest<com.alibaba.fastjson.JSONObject> request = OkGo.<com.alibaba.fastjson.JSONObject>post(UrlUtil.userRevokeOrder()).tag(this);
        request.upJson(data).execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<com.alibaba.fastjson.JSONObject> response) {
                com.alibaba.fastjson.JSONObject jsonObject = response.body();
                try {
                    if (jsonObject.containsKey("code") && jsonObject.getInteger("code") == 200) {
                        // A MessageEvent carrying 1452373 goes out through EventBusUtil before the
                        // screen closes, so subscribers hear of the revoke even though this
                        // activity is gone.
                        EventBusUtil.post(new MessageEvent<>(1452373));
                        RevokeOrderActivity.this.finish();
                    } else {
                        // On a non-200 code the screen stays open with the server's message, so
                        // the user can retry with the same selection.
                        new TipDialog(RevokeOrderActivity.this, jsonObject.getString("message")).show();
                    }
                } catch (Exception e) {
                    ToastUtil.showShort("网络繁忙，请稍后重试！");
                }
            }

            @Override
            public void onError(Response<com.alibaba.fastjson.JSONObject> response) {
                ToastUtil.showShort(response.code() + response.message());
                super.onError(response);
            }
        });
    }
}
