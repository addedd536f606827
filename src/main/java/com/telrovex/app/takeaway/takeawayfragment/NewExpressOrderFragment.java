/*
 * Lists the user's posthouse orders for one order-state tab, page by page, in a pull-to-refresh
 * list, and sends actions on those orders. getPosthouseOrderListByUid loads up to ten orders per
 * page into mExpressOrders, which the adapter shows; onRefresh clears the list and restarts at
 * page 1, and onLoadMore asks for the next page. mUpOrDown records which gesture started a
 * request, so the matching indicator is finished afterwards. An order action takes two requests:
 * aesEncryption posts the action's fields as JSON and passes the returned data string to
 * confirmPosthouseOrder, which posts it to that action's endpoint and reloads from page 1 on
 * success.
 */
package com.telrovex.app.takeaway.takeawayfragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseFragment;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayactivity.NewExpressOrderDetailActivity;
import com.telrovex.app.takeaway.takeawayadapter.NewExpressOrderAdapter;
import com.telrovex.app.takeaway.takeawaymodel.CancelOderReason;
import com.telrovex.app.takeaway.takeawaymodel.ConfirmOrder;
import com.telrovex.app.takeaway.takeawaymodel.DeletePosthouse;
import com.telrovex.app.takeaway.takeawaymodel.ExpressOrder;
import com.telrovex.app.takeaway.takeawaymodel.OrderExpressNo;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.WarningDialog;
import com.telrovex.app.view.express.ExpressDialog;

import java.util.ArrayList;

import org.json.JSONException;

public class NewExpressOrderFragment extends BaseFragment {

    private Context mContext;
    /**
     * Sent as orderState; it must be set through setSelectorTabPosition before initData so the
     * first load uses it.
     */
    private int mSelectorTabPosition;
    @BindView(R.id.srExpressOrder)
    SmartRefreshLayout srExpressOrder;
    @BindView(R.id.ryExpressOrder)
    RecyclerView ryExpressOrder;

    private ArrayList<ExpressOrder> mExpressOrders;
    private NewExpressOrderAdapter mExpressOrderAdapter;
    /**
     * The page index sent as start; it is reset to 1 on refresh and grows by one for each
     * load-more.
     */
    private int mPageNumber = 1;
    private String mUserId = "";
    private boolean mUpOrDown;//true下拉 false加载更多
    /**
     * These four hold the order picked for action types 1 to 4. aesEncryption reads the one that
     * matches its type, so that field must be set before the call.
     */
    private ConfirmOrder confirmOrder;
    private CancelOderReason mCancelOderReason;
    private DeletePosthouse mDeletePosthouse;
    private OrderExpressNo mOrderExpressNo;

    public void setSelectorTabPosition(int selectorTabPosition) {
        mSelectorTabPosition = selectorTabPosition;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.takeaway_fragment_expressorder, container, false);
    }

    @Override
    protected void initData() {
        mContext=getActivity();
        mExpressOrders = new ArrayList<>();
        mExpressOrderAdapter = new NewExpressOrderAdapter(R.layout.takeaway_item_express_orders, mExpressOrders);
        ryExpressOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        ryExpressOrder.setAdapter(mExpressOrderAdapter);
        mExpressOrderAdapter.bindToRecyclerView(ryExpressOrder);
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.takeaway_store_order_empty, null);
        // The adapter shows this layout when the list has no orders.
        mExpressOrderAdapter.setEmptyView(inflate);
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        mUserId = userInfo.getId() + "";
        // This first page is requested directly and not through the refresh layout; mUpOrDown is
        // still false here, so its reply finishes the load-more indicator.
        getPosthouseOrderListByUid(mPageNumber, mUserId, mSelectorTabPosition);
    }

    public void newRef() {
        // autoRefresh starts the layout's refresh, which reaches onRefresh in initEvent and
        // reloads from page 1.
        srExpressOrder.autoRefresh();
    }

    public void upData() {
        // Clears the rows before refreshing, so old orders disappear at once instead of staying
        // until the response arrives.
        if (mExpressOrders.size() > 0) {
            mExpressOrders.clear();
            mExpressOrderAdapter.notifyDataSetChanged();
        }
        srExpressOrder.autoRefresh();
    }

    private void getPosthouseOrderListByUid(int pageNumber, String userId, int orderState) {
        PostRequest<JSONObject> applyForCash = OkGo.<JSONObject>post(UrlUtil.getPosthouseOrderListByUid()).tag(this);
        // start carries the page number, not a row offset; each page holds at most 10 orders.
        applyForCash.params("start", pageNumber)
                .params("pageSize", 10)
                .params("userId", userId)
                .params("orderState", orderState)
                .params("orderAffiliation", 1);

        applyForCash.execute(new JsonObjectCallback() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                // The indicator is marked successful for any reply body, even one whose code is
                // not 200; only onError reports a failed finish.
                setRefreshOrLoadmoreState(mUpOrDown, true);
                JSONObject jo = response.body();
                Log.e("测试e", jo.toString());
                if (jo.containsKey("code") && jo.getInteger("code") == 200) {
                    // jo now points to the inner data object, so the clear at the end of the
                    // method clears that object and not the outer body.
                    jo = JSON.parseObject(jo.getString("data"));
                    // nextPage decides whether the user can pull for another page; false turns
                    // load-more off.
                    srExpressOrder.setEnableLoadMore(jo.getBoolean("nextPage"));
                    if (jo.containsKey("result")) {
                        JSONArray jsonArray = JSON.parseArray(jo.getString("result"));
                        for (Object s : jsonArray) {
                            // Orders are appended. Callers that want a fresh list clear
                            // mExpressOrders first, as onRefresh and confirmPosthouseOrder do.
                            mExpressOrders.add(JSON.parseObject(s.toString(), ExpressOrder.class));
                        }
                        mExpressOrderAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtil.showShort(jo.getString("message"));
                }
                jo.clear();
            }

            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);
                // Only a load-more above page 1 rolls back: if page 3 fails, mPageNumber returns
                // to 2. A failed refresh keeps 1.
                if (!mUpOrDown && mPageNumber > 1) {
                    mPageNumber--;
                }
                setRefreshOrLoadmoreState(mUpOrDown, false);
            }
        });

    }

    /**
     * type picks the stored order object that supplies the fields: 1 goes to confirm with the pay
     * amount, 2 to cancel with the reason, 3 to delete, and 4 to update with the express number. A
     * JSONException skips the remaining puts of its branch, and any other type posts an empty
     * object.
     */
    private void aesEncryption(int type) {
        org.json.JSONObject object = new org.json.JSONObject();

        if (type == 1) {
            try {
                object.put("stationmasterId", confirmOrder.getStationmasterId());
                object.put("pay_amount", confirmOrder.getPay_amount());
                object.put("oid", confirmOrder.getOid());
            } catch (JSONException e) {
            }
        }
        if (type == 2) {
            try {
                object.put("stationmasterId", mCancelOderReason.getStationmasterId());
                object.put("cancelReason", mCancelOderReason.getCancelReason());
                object.put("oid", mCancelOderReason.getOid());
            } catch (JSONException e) {
            }
        }
        if (type == 3) {
            try {
                object.put("stationmasterId", mDeletePosthouse.getStationmasterId());
                object.put("oid", mDeletePosthouse.getOid());
            } catch (JSONException e) {
            }
        }
        if (type == 4) {
            try {
                object.put("stationmasterId", mOrderExpressNo.getStationmasterId());
                object.put("oid", mOrderExpressNo.getOid());
                object.put("expressNo", mOrderExpressNo.getExpressNo());
            } catch (JSONException e) {
            }
        }
        PostRequest<JSONObject> jsonObjectPostRequest = OkGo.<JSONObject>post(UrlUtil.aesEncryption()).tag(this);
        jsonObjectPostRequest.upJson(object)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        final JSONObject jo = response.body();
                        Log.e("测试数据123", jo.toString());
                        // Only a 200 reply with non-null data leads to the second request; any
                        // other reply ends the action with no message.
                        if (jo.containsKey("code") && jo.getInteger("code") == 200) {
                            if (jo.containsKey("data")) {
                                if (jo.getString("data") != null) {
                                    String data = jo.getString("data");
                                    // Every branch passes type on unchanged, so the endpoint
                                    // chosen in confirmPosthouseOrder matches the fields built
                                    // above.
                                    if (type == 1) {
                                        confirmPosthouseOrder(data, 1);
                                    }
                                    if (type == 2) {
                                        confirmPosthouseOrder(data, 2);
                                    }
                                    if (type == 3) {
                                        confirmPosthouseOrder(data, 3);
                                    }
                                    if (type == 4) {
                                        confirmPosthouseOrder(data, 4);
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Posts the data string from aesEncryption as the single form field data to the endpoint for
     * type. A type outside 1 to 4 would leave url empty, but only 1 to 4 arrive from
     * aesEncryption.
     */
    private void confirmPosthouseOrder(String data, final int type) {
        String url = "";
        if (type == 1) {
            url = UrlUtil.confirmPosthouseOrder();
        }
        if (type == 2) {
            url = UrlUtil.cancelPosthouseOrder();
        }
        if (type == 3) {
            url = UrlUtil.deletePosthouseOrder();
        }
        if (type == 4) {
            url = UrlUtil.updatePosthouseOrderExpressNo();
        }
        OkGo.<JSONObject>post(url).tag(this)
                .params("data", data)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject jo = response.body();
                        Logger.d(jo);
                        if (jo.containsKey("code") && jo.getInteger("code") == 200) {
                            // Resets like a pull refresh: mUpOrDown true makes the reload finish
                            // the refresh indicator, and the list is cleared and refilled from
                            // page 1 so the changed order shows its new state.
                            mUpOrDown = true;
                            mPageNumber = 1;
                            if (mExpressOrders.size() > 0) {
                                mExpressOrders.clear();
                                mExpressOrderAdapter.notifyDataSetChanged();
                            }
                            getPosthouseOrderListByUid(mPageNumber, mUserId, mSelectorTabPosition);
                            // Only the express-number update shows a success toast; the other
                            // actions show only the reloaded list.
                            if(type==4){
                                Toast.makeText(getActivity(), "修改物流单号成功", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            ToastUtil.showShort(jo.getString("message"));
                        }
                        jo.clear();
                    }
                });
    }

    @Override
    protected void initEvent() {
        srExpressOrder.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // false sends the reply to finishLoadMore and lets onError roll the page back.
                mUpOrDown = false;
                // The page number is incremented before the request and is rolled back if the
                // request fails, so the next load-more asks for that page again.
                getPosthouseOrderListByUid(++mPageNumber, mUserId, mSelectorTabPosition);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mUpOrDown = true;
                mPageNumber = 1;
                if (mExpressOrders.size() > 0) {
                    mExpressOrders.clear();
                    mExpressOrderAdapter.notifyDataSetChanged();
                }
                getPosthouseOrderListByUid(mPageNumber, mUserId, mSelectorTabPosition);
            }
        });

        mExpressOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mExpressOrders directly because the adapter shows that same
                // list; the detail screen receives the tapped order's orderNo.
                startActivity(new Intent(getActivity(), NewExpressOrderDetailActivity.class)
                        .putExtra("orderNo", mExpressOrders.get(position).getOrderNo()));
            }
        });
    }



    private void showcancelReasonDialog(String content) {
        // Shows content in a WarningDialog whose buttons both only dismiss it.
        final WarningDialog mWarningDialog = new WarningDialog(getActivity(), 50, content);
        mWarningDialog.show();
        mWarningDialog.setOnLeftOrRightClickListener(new WarningDialog.OnLeftOrRightClickListener() {
            @Override
            public void onLeftClick() {
                mWarningDialog.dismiss();
            }
            @Override  public void onRightClick() {
                mWarningDialog.dismiss();
            }
        });
    }


    private void showDelectDialog() {
        // The left button dismisses the dialog and starts the delete action, type 3, which needs
        // mDeletePosthouse set; the right button only dismisses.
        final WarningDialog mWarningDialog = new WarningDialog(getActivity(), 56);
        mWarningDialog.show();
        mWarningDialog.setOnLeftOrRightClickListener(new WarningDialog.OnLeftOrRightClickListener() {
            @Override
            public void onLeftClick() {
                mWarningDialog.dismiss();
                aesEncryption(3);
            }
            @Override  public void onRightClick() {
                mWarningDialog.dismiss();
            }
        });
    }


    ExpressDialog mExpressDialog = null;
    EditText editYesCourierNumberTt = null;

    public void showSoftInputFromWindow(EditText editText) {
        // The view is made focusable in touch mode and given focus first, so the input method has
        // a focused target for showSoftInput.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    /**
     * Static; it does nothing when the field is null and hides the keyboard with HIDE_NOT_ALWAYS.
     */
    public static void hideSoftKeyboard(Context act, EditText etMessageInput) {
        if (etMessageInput != null) {
            InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etMessageInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * The parameter shadows the field of the same name, and every caller passes that field;
     * bResponse false marks the finish as failed.
     */
    private void setRefreshOrLoadmoreState(boolean mUpOrDown, boolean bResponse) {
        if (mUpOrDown) {
            srExpressOrder.finishRefresh(bResponse);
        } else {
            srExpressOrder.finishLoadMore(bResponse);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For request code 6699 with RESULT_OK, the "data" extra string is copied into
        // editYesCourierNumberTt, but only when that field and the extra are both non-null; super
        // is always called afterwards.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 6699:
                    if (editYesCourierNumberTt != null) {
                        if (data.getStringExtra("data") != null) {
                            editYesCourierNumberTt.setText(data.getStringExtra("data"));
                        }
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
