/*
 * Shows a community report: a three-row list of added and reduced member counts for three periods,
 * filled from a statistics request for the stored user id. initData sets up the list with
 * zero-count rows and starts the request. initEvent attaches the row click handler, so it needs
 * the adapter that initData creates. Tapping a row's count area opens VipStatistics2Activity with
 * the row position and an added-or-reduced flag. Tapping a row's icon shows a hint popup above a
 * dimmed layer.
 */
package com.telrovex.app.ui.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawayadapter.CommunityReportAdapter;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.takeaway.takeawaymodel.CommunityReportBean;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.StatusBarCompat;
import com.telrovex.app.util.StatusBarUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;

import java.util.ArrayList;
import java.util.List;

public class CommunityReportActivity extends BaseActivity {

    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;
    @BindView(R.id.rcy_community_report)
    RecyclerView mRcyCommunityReport;
    @BindView(R.id.gray_layout)
    View gray_layout;
    /**
     * Created in initData and then used by both the click handler and the response handler.
     */
    private CommunityReportAdapter mCommunityReportAdapter;
    /**
     * Holds the latest hint popup; each icon tap replaces it with a new one.
     */
    private PopupWindow mPopupWindow;

    /**
     * The list handed to the adapter's constructor; the response handler clears it before adding
     * the server rows.
     */
    List<CommunityReportBean> communityReportBeanList = new ArrayList<>();

    @Override
    protected int initView() {
        return R.layout.activity_community_report;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText(getResources().getString(R.string.community_report));
        StatusBarCompat.translucentStatusBar(this, false);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        mCommunityReportAdapter = new CommunityReportAdapter(R.layout.item_community_report, communityReportBeanList, this);
        mRcyCommunityReport.setLayoutManager(new LinearLayoutManager(this));
        mRcyCommunityReport.setAdapter(mCommunityReportAdapter);
        // Three zero-count rows are added before the request so the list shows its fixed order at
        // once. Rows 0, 1 and 2 are the same periods the response later fills.
        mCommunityReportAdapter.addData(new CommunityReportBean("昨日", 0, 0));
        mCommunityReportAdapter.addData(new CommunityReportBean("本月", 0, 0));
        mCommunityReportAdapter.addData(new CommunityReportBean("上月", 0, 0));
        // Passes the string stored under the preference key "ui" as the user id for the request.
        getStatisticsPresentationInfo(PreferencesUtil.getString("ui", true));
    }

    @Override
    protected void initEvent() {
        mCommunityReportAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions follow insertion order, so 0, 1 and 2 match the three periods. For
                // example, tapping the reduce area of the third row starts VipStatistics2Activity
                // with addNumber false and position 2.
                switch (view.getId()) {
                    case R.id.ll_addNumber:
                        Intent intent = new Intent(CommunityReportActivity.this, VipStatistics2Activity.class);
                        intent.putExtra("addNumber", true);
                        intent.putExtra("position", position);
                        startActivity(intent);
                        break;
                    case R.id.ll_reduceNumber:
                        Intent intent2 = new Intent(CommunityReportActivity.this, VipStatistics2Activity.class);
                        intent2.putExtra("addNumber", false);
                        intent2.putExtra("position", position);
                        startActivity(intent2);
                        break;
                    case R.id.iv_addNumber:
                        showHintPopu(true, view);
                        break;
                    case R.id.iv_reduceNumber:
                        showHintPopu(false, view);
                        break;
                }
            }
        });
    }

    /**
     * Builds a new popup on every tap; isAdd chooses which of the two hint texts it shows.
     */
    private void showHintPopu(boolean isAdd, View view) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_community_report_hint, null,
                false);
        // The last argument makes the popup focusable, so it receives key events such as back.
        mPopupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView hint = inflate.findViewById(R.id.tv_text_hint);
        hint.setText(isAdd ? "新增的人数(原本不存在的人)" : "减少的人数(包含禁用的人)");
        mPopupWindow.setOutsideTouchable(true);
        // A background is set so that, together with outside touchability, a touch outside the
        // popup closes it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Anchors the popup below the tapped icon, shifted left by dp_51 and down by dp_3 in
        // pixels. If dp_51 resolves to 153 px, the popup starts 153 px left of the icon's left
        // edge.
        mPopupWindow.showAsDropDown(view, getResources().getDimensionPixelSize(R.dimen.dp_51) * -1, getResources().getDimensionPixelSize(R.dimen.dp_3));
        // Hides the gray layer when the popup closes, pairing with the visibility set below;
        // without this the layer would stay on screen.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                gray_layout.setVisibility(View.GONE);
            }
        });
        gray_layout.setVisibility(View.VISIBLE);
    }

    /**
     * Issues a GET tagged with this activity, with userId as a query parameter, and handles the
     * JSON reply.
     */
    private void getStatisticsPresentationInfo(String userId) {
        ((GetRequest<JSONObject>) ((GetRequest<JSONObject>) OkGo.<JSONObject>get(UrlUtil.queryStatisticsPresentationInfo()).tag(this))
                .params("userId", userId)).execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                try {
                    JSONObject body = response.body();
                    // Only code 200 counts as success; any other code shows the reply's message as
                    // a toast.
                    if (body.getInteger("code") == 200) {
                        // The data field is a JSON string. It is parsed into a new object that
                        // replaces body, so the counts below are read from it.
                        body = JSON.parseObject(body.getString("data"));
                        // Clearing and notifying before adding removes the three rows already
                        // shown, so the list ends with three rows rather than six.
                        communityReportBeanList.clear();
                        mCommunityReportAdapter.notifyDataSetChanged();
                        mCommunityReportAdapter.addData(new CommunityReportBean("昨日", body.getInteger("yesterdayAddNumber"), body.getInteger("yesterdayReduceNumber")));
                        mCommunityReportAdapter.addData(new CommunityReportBean("本月", body.getInteger("thisMonthAddNumber"), body.getInteger("thisMonthReduceNumber")));
                        mCommunityReportAdapter.addData(new CommunityReportBean("上月", body.getInteger("lastMonthAddNumber"), body.getInteger("lastMonthReduceNumber")));
                    } else {
                        ToastUtil.showShort(body.getString("message"));
                    }
                    // Runs in both branches: on success it clears the parsed data object,
                    // otherwise the reply itself.
                    body.clear();
                } catch (Exception e) {
                    ToastUtil.showShort("解析数据错误");
                }
            }

            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Only the back arrow is wired to this method, and it closes the screen.
     */
    @OnClick({R.id.iv_activity_actionbar_left})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
        }
    }
}
