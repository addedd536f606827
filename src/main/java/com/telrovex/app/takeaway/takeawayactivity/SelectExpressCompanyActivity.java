/*
 * Lets the user pick express companies in a three-column grid, either for an existing station,
 * given by a "stationId" extra, or for a caller that has no station id yet. The list comes from
 * the "expressCompanyList" extra. When that is absent or empty, a server request fetches it and
 * appends the results to the adapter. Tapping a company name flips its type between 1 and 0.
 * Saving joins the ids of entries with type 1 into one string. Without a station id, the string,
 * the count and the full list are posted as event 1452360 and the screen closes. With a station
 * id, the ids are first saved to the server, and an event with the same code but without the list
 * is posted only on success.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayadapter.ExpressComoanyListAdapter;
import com.telrovex.app.takeaway.takeawaymodel.ExpressCompanyBean;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.util.EventBusUtil;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.StringUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.TipDialog;
import com.telrovex.app.view.express.ExpressDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择快递公司
 */
public class SelectExpressCompanyActivity extends BaseActivity {
    /**
     * Null or empty means no station. onViewClicked uses this to choose between posting the
     * selection directly and saving it to the server first.
     */
    private String stationId = "";
    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_activity_actionbar_right)
    TextView mTvRight;
    @BindView(R.id.rv_express_company_list)
    RecyclerView rvExpressCompanyList;
    @BindView(R.id.tv_save)
    TextView tvSave;
    private ExpressComoanyListAdapter mExpressComoanyListAdapter;
    /**
     * Entries are toggled in initEvent and read back on save, where an entry counts as chosen only
     * when its type is 1.
     */
    private List<ExpressCompanyBean> expressCompanyList;
    @Override
    protected int initView() {
        return R.layout.activity_select_express_company;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("快递公司选择");
        mTvRight.setText("说明");
        mTvRight.setTextColor(getResources().getColor(R.color.color_AF31AF));
        UserInfo info = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        stationId = getIntent().getStringExtra("stationId");
        // A missing extra gives null, which is replaced by an empty list so that the adapter and
        // the later size checks never see null.
        expressCompanyList = (List<ExpressCompanyBean>) getIntent().getSerializableExtra("expressCompanyList");
        if (expressCompanyList == null){
            expressCompanyList = new ArrayList<>();
        }
        mExpressComoanyListAdapter= new ExpressComoanyListAdapter(R.layout.item_express_name, expressCompanyList, this);
        // The grid shows three companies per row.
        rvExpressCompanyList.setLayoutManager(new GridLayoutManager(this, 3));
        rvExpressCompanyList.setAdapter(mExpressComoanyListAdapter);

        // Only an empty list triggers the network load. A list handed in by the caller is shown as
        // it is, with its earlier selections.
        if (expressCompanyList.size()<1){
            getExpressCompanylist();
        }
    }
    private void getExpressCompanylist() {
        GetRequest<JSONObject> getRequest = OkGo.<JSONObject>get(UrlUtil.getSupportPosthouseExpressCompany())
                .tag(this);
        // The "id" parameter is added only for a non-empty station id. Otherwise the request is
        // sent with no id.
        if (stationId != null && !stationId.isEmpty()) {
            getRequest.params("id", getIntent().getStringExtra("stationId"));
        }
        getRequest
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject jsonObject = response.body();
                        try {
                            Logger.d(jsonObject);
                            Log.e("商品库参数", "" + jsonObject.toString());
                            // Checking containsKey first sends a body without "code" to the
                            // message dialog instead of reading a missing value.
                            if (jsonObject.containsKey("code") && jsonObject.getInteger("code") == 200) {
                                if (jsonObject.containsKey("data")) {
                                    // "data" is parsed as an array of ExpressCompanyBean and
                                    // appended to the adapter. A parse or display failure lands in
                                    // the catch below and shows a generic retry toast.
                                    List<ExpressCompanyBean> stationListBeans = JSON.parseArray(jsonObject.getString("data"), ExpressCompanyBean.class);
                                    mExpressComoanyListAdapter.addData(stationListBeans);
                                }
                            } else {
                                new TipDialog(SelectExpressCompanyActivity.this, jsonObject.getString("message")).show();
                            }
                        } catch (Exception e) {
                            ToastUtil.showShort("失败，请稍后重试！");
                        }
                        jsonObject.clear();
                    }
                    @Override
                    public void onError(Response<JSONObject> response) {
                        // Shows the HTTP status code and its message joined together, then lets
                        // the base callback handle the error as well.
                        ToastUtil.showShort(response.code()+response.message());
                        super.onError(response);
                    }
                });
    }


    @Override
    protected void initEvent() {
        mExpressComoanyListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.tv_name:
                        // Toggles selection: type 1 becomes 0 and any other value becomes 1. The
                        // whole grid is then redrawn so the new state shows.
                        expressCompanyList.get(position).setType(expressCompanyList.get(position).getType()==1?0 :1);
                        mExpressComoanyListAdapter.notifyDataSetChanged();
                        break;
                }

            }
        });
    }

    @OnClick({R.id.iv_activity_actionbar_left, R.id.tv_activity_actionbar_right, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.tv_activity_actionbar_right://说明
                final ExpressDialog mExpressDialog = new ExpressDialog(this, R.layout.layout_select_express_desc);
                mExpressDialog.widthScale(0.65f);
                mExpressDialog.show();
                // Tapping the tip area inside the description dialog closes it.
                mExpressDialog.getCreateView().findViewById(R.id.llayout_tip).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mExpressDialog.dismiss();
                    }
                });
                break;
            case R.id.tv_save://保存
                // An empty list cannot hold a selection, so saving stops here with a prompt to
                // choose at least one company.
                if (expressCompanyList == null||expressCompanyList.size()<1){
                    ToastUtil.showShort("请选择快递公司（最少一个）");
                    return;
                }
                int expressCompanysCount = 0;
                String expressCompanys ="";
                // Example: for types 1, 0, 1 with ids a, b, c, the loop yields "a,c" and a count
                // of 2. A comma is left off only after the entry at the last index of the list.
                for(int i=0;i<expressCompanyList.size();i++){
                    if (expressCompanyList.get(i).getType() ==1){
                        if (i==expressCompanyList.size()-1){
                            expressCompanys += expressCompanyList.get(i).getId();
                        }else {
                            expressCompanys += expressCompanyList.get(i).getId()+",";
                        }
                        expressCompanysCount++;
                    }
                }
                // An empty string means that no entry had type 1, even though the list itself is
                // not empty.
                if (StringUtil.isEmpty(expressCompanys)){
                    ToastUtil.showShort("请选择快递公司（最少一个）");
                    return ;
                }
                // With no station, the selection returns to the caller through the event bus
                // together with the full list, including each entry's type.
                if (StringUtil.isEmpty(stationId)){
                    Bundle bundle = new Bundle();
                    bundle.putString("expressCompanys", expressCompanys);
                    bundle.putInt("expressCompanysCount", expressCompanysCount);
                    bundle.putSerializable("expressCompanyList", (Serializable) expressCompanyList);
                    EventBusUtil.post(new MessageEvent(1452360,bundle ));
                    finish();
                }else {
                    // With a station, the ids are saved first, and the event and finish wait for
                    // the server's reply.
                    updatePosthouseExpress(expressCompanys, expressCompanysCount);
                }
                break;
        }
    }

    /**
     * Sends the station id and the joined ids as "addExpressCompanys". The callback captures both
     * parameters, so the success event carries the same values that were sent.
     */
    private void updatePosthouseExpress(String expressCompanys, int expressCompanysCount) {
        OkGo.<JSONObject>post(UrlUtil.updatePosthouseExpress())
                .tag(this)
                .params("id", stationId)
                .params("addExpressCompanys", expressCompanys)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject jsonObject = response.body();
                        Logger.d(jsonObject);
                        try {
                            if (jsonObject.containsKey("code") && jsonObject.getInteger("code") == 200) {
                                // On code 200, "data" is shown as a toast, the event 1452360
                                // carries the ids and the count but not the list, and the screen
                                // closes. Other codes show the server's message in a dialog and
                                // keep the screen open.
                                ToastUtil.showShort(jsonObject.getString("data"));
                                Bundle bundle = new Bundle();
                                bundle.putString("expressCompanys", expressCompanys);
                                bundle.putInt("expressCompanysCount", expressCompanysCount);
                                EventBusUtil.post(new MessageEvent(1452360,bundle ));
                                finish();
                            } else {
                                new TipDialog(SelectExpressCompanyActivity.this, jsonObject.getString("message")).show();
                            }
                        } catch (Exception e) {
                            ToastUtil.showShort("失败，请稍后重试！");
                        }
                        jsonObject.clear();
                    }
                    @Override
                    public void onError(Response<JSONObject> response) {
                        ToastUtil.showShort(response.code()+response.message());
                        super.onError(response);
                    }
                });
    }

}
