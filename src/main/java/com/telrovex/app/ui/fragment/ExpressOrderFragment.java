/*
 * Lists express orders for one tab, appending pages of ten fetched with the signed-in user's id
 * and the tab's orderState. mPageNumber and mUpOrDown are shared by the refresh and load-more
 * listeners, reload and finishLoading: a refresh resets to page 1 and clears the list, while
 * load-more advances the page and appends. Row buttons go through onAction, which builds a JSON
 * body per order. Requests that change an order run in two steps, aesEncryption and then
 * postAction, and a success ends in reload.
 */
package com.telrovex.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseFragment;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayactivity.NewExpressOrderDetailActivity;
import com.telrovex.app.takeaway.takeawayadapter.ExpressOrderAdapter;
import com.telrovex.app.takeaway.takeawaymodel.ExpressOrder;
import com.telrovex.app.takeaway.takeawaywidget.NewExpressDialog;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.StringUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.WarningDialog;
import com.telrovex.app.view.express.ExpressDialog;

import org.json.JSONException;

import java.util.ArrayList;

/**
 * One tab of the station's express orders ("orderState" argument), ten a page with pull-to-refresh
 * and load-more. The rows' actions confirm an order at its estimate, cancel, delete, show the
 * cancel reason and enter the waybill number; each action first has its fields encrypted by the
 * server and then posts the result to its own address, after which page 1 is reloaded.
 */
public class ExpressOrderFragment extends BaseFragment {
    /**
     * Its load-more is switched on or off after each response from the nextPage flag.
     */
    SmartRefreshLayout srExpressOrder;
    RecyclerView ryExpressOrder;

    /**
     * Backs the adapter directly; positions from the click callbacks index into it.
     */
    private final ArrayList<ExpressOrder> mExpressOrders = new ArrayList<>();
    private ExpressOrderAdapter mAdapter;
    /**
     * One-based page, sent as "start".
     */
    private int mPageNumber = 1;
    /**
     * True for a pull-to-refresh or reload, false for load-more; it only decides which indicator
     * finishLoading stops.
     */
    private boolean mUpOrDown;
    private String mUserId = "";

    /**
     * Keeps the state in the arguments Bundle, which the framework restores when it recreates the
     * fragment.
     */
    public static ExpressOrderFragment newInstance(int orderState) {
        ExpressOrderFragment fragment = new ExpressOrderFragment();
        Bundle args = new Bundle();
        args.putInt("orderState", orderState);
        fragment.setArguments(args);
        return fragment;
    }

    private int orderState() {
        // Without arguments the tab queries orderState 0.
        return getArguments() == null ? 0 : getArguments().getInt("orderState");
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.takeaway_fragment_expressorder, container, false);
    }

    @Override
    protected void initData() {
        mAdapter = new ExpressOrderAdapter(R.layout.takeaway_item_express_orders, mExpressOrders);
        ryExpressOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        ryExpressOrder.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(ryExpressOrder);
        mAdapter.setEmptyView(R.layout.takeaway_store_order_empty);
        // The signed-in user is read from the "u" preference as JSON; its id is sent with every
        // list query and every action.
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        mUserId = userInfo.getId() + "";
        // The first page loads with mUpOrDown still false, so its response ends a load-more
        // indicator rather than a refresh.
        loadPage();
    }

    @Override
    protected void initEvent() {
        srExpressOrder.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mUpOrDown = false;
                // The page is advanced before the request, so the query asks for the following
                // page.
                mPageNumber++;
                loadPage();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reload();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the order's detail by its order number, not by its id.
                startActivity(new Intent(getActivity(), NewExpressOrderDetailActivity.class)
                        .putExtra("orderNo", mExpressOrders.get(position).getOrderNo()));
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The id of the tapped child view chooses the action in onAction.
                onAction(view.getId(), mExpressOrders.get(position));
            }
        });
    }

    private void reload() {
        mUpOrDown = true;
        mPageNumber = 1;
        // Clearing before the request makes page 1 replace the list instead of being appended to
        // it.
        mExpressOrders.clear();
        mAdapter.notifyDataSetChanged();
        loadPage();
    }

    private void loadPage() {
        OkGo.<JSONObject>post(UrlUtil.getPosthouseOrderListByUid()).tag(this)
                .params("start", mPageNumber)
                .params("pageSize", 10)
                .params("userId", mUserId)
                .params("orderState", orderState())
                .params("orderAffiliation", 2)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        // The indicator is stopped before the body is checked, so a non-200 reply
                        // still ends loading as a success.
                        finishLoading(true);
                        JSONObject body = response.body();
                        if (body.containsKey("code") && body.getInteger("code") == 200) {
                            JSONObject data = JSON.parseObject(body.getString("data"));
                            // Boolean.TRUE.equals treats a missing or null nextPage as false,
                            // which turns load-more off.
                            srExpressOrder.setEnableLoadMore(Boolean.TRUE.equals(data.getBoolean("nextPage")));
                            JSONArray result = JSON.parseArray(data.getString("result"));
                            if (result != null) {
                                for (Object o : result) {
                                    // Each element is serialised again, mapped to ExpressOrder and
                                    // appended after the orders already shown.
                                    mExpressOrders.add(JSON.parseObject(o.toString(), ExpressOrder.class));
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        super.onError(response);
                        // A failed request ends the pending indicator as a failure; the list stays
                        // as it was.
                        finishLoading(false);
                    }
                });
    }

    private void finishLoading(boolean success) {
        // Only one indicator is stopped, chosen by the mode set when the request began.
        if (mUpOrDown) {
            srExpressOrder.finishRefresh(success);
        } else {
            srExpressOrder.finishLoadMore(success);
        }
    }

    private void onAction(int id, final ExpressOrder order) {
        // An org.json object, because aesEncryption uploads it with upJson; every action starts
        // from the station master's id and the order id, and each case adds its own field.
        final org.json.JSONObject params = new org.json.JSONObject();
        try {
            params.put("stationmasterId", mUserId);
            params.put("oid", order.getId());
        } catch (JSONException e) {
        }
        switch (id) {
            // Unlike cancel and delete, confirming sends its request at once, with no dialog.
            case R.id.yesOrder:
                // The station confirms at the estimated fee.
                put(params, "pay_amount", order.getEstimateAmount());
                aesEncryption(params, UrlUtil.confirmPosthouseOrder(), "订单已确认");
                break;
            case R.id.noOrdeer:
                // Cancelling waits for the dialog's right button, which adds a fixed cancel
                // reason; the left button only closes the dialog.
                final WarningDialog cancel = new WarningDialog(getActivity(), 60);
                cancel.setOnLeftOrRightClickListener(new WarningDialog.OnLeftOrRightClickListener() {
                    @Override
                    public void onLeftClick() {
                        cancel.dismiss();
                    }

                    @Override
                    public void onRightClick() {
                        cancel.dismiss();
                        put(params, "cancelReason", "站点取消");
                        aesEncryption(params, UrlUtil.cancelPosthouseOrder(), "订单已取消");
                    }
                });
                cancel.show();
                break;
            case R.id.delectOrder:
                // Deleting sends only the two base fields, and only after the right button is
                // pressed.
                final WarningDialog delete = new WarningDialog(getActivity(), 33);
                delete.setOnLeftOrRightClickListener(new WarningDialog.OnLeftOrRightClickListener() {
                    @Override
                    public void onLeftClick() {
                        delete.dismiss();
                    }

                    @Override
                    public void onRightClick() {
                        delete.dismiss();
                        aesEncryption(params, UrlUtil.deletePosthouseOrder(), "订单已删除");
                    }
                });
                delete.show();
                break;
            case R.id.lookReson:
                // Shows the stored cancel reason, or 无 when it is empty; both buttons only close
                // the dialog and nothing is sent.
                final WarningDialog reason = new WarningDialog(getActivity(), 50, StringUtil.isEmpty(order.getCancelReason()) ? "无" : order.getCancelReason());
                reason.setOnLeftOrRightClickListener(new WarningDialog.OnLeftOrRightClickListener() {
                    @Override
                    public void onLeftClick() {
                        reason.dismiss();
                    }

                    @Override
                    public void onRightClick() {
                        reason.dismiss();
                    }
                });
                reason.show();
                break;
            case R.id.courierNumber:
            case R.id.editCourierNumber:
                // The same dialog serves entering and editing the waybill number; the field starts
                // with the order's current number.
                final ExpressDialog dialog = new ExpressDialog(getActivity(), R.layout.layout_express_no_dialog);
                dialog.widthScale(0.8f);
                dialog.show();
                final EditText etNo = dialog.getCreateView().findViewById(R.id.et_express_no);
                etNo.setText(order.getExpressNo());
                dialog.getCreateView().findViewById(R.id.tv_express_no_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String no = etNo.getText().toString().trim();
                        // A blank entry shows a toast and leaves the dialog open so the user can
                        // try again.
                        if (StringUtil.isEmpty(no)) {
                            ToastUtil.showShort("请输入快递单号");
                            return;
                        }
                        dialog.dismiss();
                        put(params, "expressNo", no);
                        aesEncryption(params, UrlUtil.updatePosthouseOrderExpressNo(), "修改物流单号成功");
                    }
                });
                break;
            case R.id.differenceOrder:
                // Only shows a dialog; no request is made from this row.
                new NewExpressDialog(getActivity(), R.layout.layout_difference_order).show();
                break;
        }
    }

    /**
     * Adds one key to the action body, so callers inside listeners need no try block of their own.
     */
    private static void put(org.json.JSONObject params, String key, Object value) {
        try {
            params.put(key, value);
        } catch (JSONException e) {
        }
    }

    /** Has the server encrypt the action's fields, then posts the result as "data" to url. */
    private void aesEncryption(org.json.JSONObject params, final String url, final String done) {
        // The body goes out as JSON; the data string in the reply is what the action address
        // receives.
        OkGo.<JSONObject>post(UrlUtil.aesEncryption()).tag(this).upJson(params)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        // The second request runs only on code 200 with non-null data; anything
                        // else shows the server's message and ends the chain.
                        if (body.containsKey("code") && body.getInteger("code") == 200 && body.getString("data") != null) {
                            // url and done were fixed by the action that started this chain.
                            postAction(url, body.getString("data"), done);
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                    }
                });
    }

    private void postAction(String url, String data, final String done) {
        // The form field "data" holds the encrypted text exactly as the first step returned it.
        OkGo.<JSONObject>post(url).tag(this).params("data", data)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        if (body.containsKey("code") && body.getInteger("code") == 200) {
                            ToastUtil.showShort(done);
                            // A successful action reloads page 1, so the changed order's new state
                            // is shown and paging starts over.
                            reload();
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                    }
                });
    }
}
