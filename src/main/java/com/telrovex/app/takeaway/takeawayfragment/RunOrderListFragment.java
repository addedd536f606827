/*
 * Shows a paged, pull-to-refresh list of run orders for the signed-in user, filtered by the order
 * state of the selected tab. initData sets up the adapter and empty view, reads the user id from
 * stored preferences and loads page 1. initEvent wires pull-to-refresh to reset to page 1 and
 * clear the list, and load-more to advance the page; both go through getPosthouseOrderListByUid.
 * Each successful response appends parsed orders and enables load-more only while the server
 * reports a further page. mUpOrDown records which gesture started the request, so the callbacks
 * close the matching spinner.
 */
package com.telrovex.app.takeaway.takeawayfragment;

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
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseFragment;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayactivity.CommentActivity;
import com.telrovex.app.takeaway.takeawayactivity.OrderDetailRunActivity;
import com.telrovex.app.takeaway.takeawayadapter.RunOrderAdapter;
import com.telrovex.app.takeaway.takeawaymodel.OrderDetail;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.WarningDialog;

import java.util.ArrayList;

public class RunOrderListFragment extends BaseFragment {

    @BindView(R.id.srRunOrder)
    SmartRefreshLayout srRunOrder;
    @BindView(R.id.ryRunOrder)
    RecyclerView ryRunOrder;
    /**
     * The adapter is built on this same list instance, so refresh clears it in place and responses
     * append to it; replacing the object would detach it from the adapter.
     */
    private ArrayList<MultiItemEntity> mRunOrders;
    private RunOrderAdapter mRunOrderAdapter;
    /**
     * One-based page sent as "start": refresh resets it to 1, load-more increments it before the
     * request, and a failed load-more steps it back.
     */
    private int mPageNumber=1;
    /**
     * True for a refresh and false for a load-more; set by the listener before each request and
     * read by both callbacks to choose finishRefresh or finishLoadMore.
     */
    private boolean mUpOrDown;
    private String mUserId="";
    private Context mContext;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.takeaway_fragment_runorder_list, container, false);
    }


    @Override
    protected void initData() {
        mContext = getActivity();
        mRunOrders = new ArrayList<>();
        mRunOrderAdapter = new RunOrderAdapter(mRunOrders,getActivity());
        ryRunOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        ryRunOrder.setAdapter(mRunOrderAdapter);
        // Binding the adapter to the RecyclerView lets it manage the empty view and child-click
        // events; the empty view is set after this binding.
        mRunOrderAdapter.bindToRecyclerView(ryRunOrder);
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.takeaway_store_order_empty,null);
        mRunOrderAdapter.setEmptyView(emptyView);

        // Expects a user stored under preference key "u"; its id is sent as "userOrRiderId" on
        // every request.
        UserInfo user = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        mUserId=""+user.getId();
        // The first load uses whatever tab state is set at this point (0 unless
        // setSelectorTabPosition ran earlier), so the tab must be set before initData for the
        // right state to load.
        getPosthouseOrderListByUid(mPageNumber,mUserId,mSelectorTabPosition);
    }
    /**
     * autoRefresh fires the onRefresh listener from initEvent, which reloads page 1 with the
     * current tab state.
     */
    public void newRef(){
        srRunOrder.autoRefresh();
    }


    /**
     * 获取跑腿订单列表
     * @param pageNumber 页码
     * @param userId 用户id
     * @param selectorTabPosition 订单状态
     */
        private void getPosthouseOrderListByUid(int pageNumber, String userId, int selectorTabPosition) {
        // Tagging with the fragment ties the request to it, so it can be cancelled by that tag.
        Request request = OkGo.<JSONObject>get(UrlUtil.queryOrderListByUserId()).tag(this);
        // Pages of 10; "orderAffiliation" is always 1 here, and the tab position is sent as
        // "orderState".
        request .params("start", pageNumber)
                .params("pageSize", 10)
                .params("userOrRiderId", userId)
                .params("orderState", selectorTabPosition)
                .params("orderAffiliation", 1);
        request .execute(new JsonObjectCallback() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                // The spinner is closed as successful before the body is checked, even when the
                // server code is not 200.
                setRefreshOrLoadmoreState(mUpOrDown,true);
                JSONObject body = response.body();
                Log.e("测试e",body.toString());
                if (body.containsKey("code") && body.getInteger("code") == 200) {
                    body = JSON.parseObject(body.getString("data"));
                    // Load-more stays enabled only while the server says another page exists; on
                    // the last page the footer is turned off.
                    boolean nextPage = body.getBoolean("nextPage");
                    srRunOrder.setEnableLoadMore(nextPage);

                    if (body.containsKey("result")) {
                        // Each element is re-parsed from its JSON text into an OrderDetail and
                        // appended; for example, loading page 2 with 10 results after page 1
                        // leaves 20 rows.
                        JSONArray jsonArray = JSON.parseArray(body.getString("result"));
                        for (Object object : jsonArray) {
                            OrderDetail orderDetail = JSON.parseObject(object.toString(), OrderDetail.class);
                            mRunOrders.add(orderDetail);
                        }
                        mRunOrderAdapter.notifyDataSetChanged();
                    }
                } else {//失败
                    // On a non-200 code the server's message is shown and the list is left
                    // unchanged.
                    ToastUtil.showShort(body.getString("message"));
                }
                body.clear();
            }

            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);
                ToastUtil.showShort(response.message());
                // On a failed load-more the page counter is rolled back, so the next load-more
                // asks for the same page again.
                if (!mUpOrDown && mPageNumber > 1) {
                    mPageNumber = mPageNumber - 1;
                }
                setRefreshOrLoadmoreState(mUpOrDown,false);
            }
        });
    }

    /**
     * Sent as "orderState" on each request; defaults to 0.
     */
    private int mSelectorTabPosition;

    /**
     * 设置当前选中的标签位置（作为订单状态查询）
     * @param selectorTabPosition 标签位置
     */
    public void setSelectorTabPosition(int selectorTabPosition){
        this.mSelectorTabPosition=selectorTabPosition;
    }


    @Override
    protected void initEvent() {
        srRunOrder.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mUpOrDown=false;
                mPageNumber = mPageNumber + 1;
                getPosthouseOrderListByUid(mPageNumber,mUserId,mSelectorTabPosition);
            }
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mUpOrDown=true;
                mPageNumber = 1;
                // Old rows are cleared before the request, so the fresh page 1 replaces the list
                // instead of being appended to it.
                if (mRunOrders.size() > 0) {
                    mRunOrders.clear();
                    mRunOrderAdapter.notifyDataSetChanged();
                }
                getPosthouseOrderListByUid(mPageNumber,mUserId,mSelectorTabPosition);
            }
        });
        mRunOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's data is mRunOrders, so position indexes that list; the cast
                // assumes every item is an OrderDetail.
                OrderDetail data = (OrderDetail) mRunOrderAdapter.getData().get(position);
                String orderNumber = data.getOrderNo();
                startActivity(new Intent(getActivity(), OrderDetailRunActivity.class).putExtra("orderNo",orderNumber));
            }
        });
        mRunOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId() ==R.id.tv_button){
                    // A row button labelled "评价" opens CommentActivity with the order number under
                    // "id"; any other label opens the order detail screen, like a row tap.
                    if(((TextView)view).getText().equals("评价")){
                        startActivity(new Intent(getActivity(), CommentActivity.class).putExtra("id",String.valueOf(((OrderDetail) mRunOrderAdapter.getData().get(position)).getOrderNo())));
                    }else{
                        String orderNumber = ((OrderDetail) mRunOrderAdapter.getData().get(position)).getOrderNo();
                        startActivity(new Intent(getActivity(), OrderDetailRunActivity.class).putExtra("orderNo",orderNumber));
                    }
                }
            }
        });
    }

    /**
     * Shows a WarningDialog with the given text; both buttons only dismiss it.
     */
    private void showcancelReasonDialog(String content){
        final WarningDialog mWarningDialog =new WarningDialog(getActivity(),50,content);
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



    /**
     * 弹出软键盘
     *
     * @param mEditText 输入框
     */
    public void showSoftInputFromWindow(EditText mEditText) {
        // The field is made focusable and given focus first, because showSoftInput only acts on a
        // view that currently has input focus.
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.requestFocus();
        InputMethodManager inputManager =
                (InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(mEditText, 0);
    }


    /**
     * 该方法用于隐藏软键盘
     */
    public static void hideSoftKeyboard(Context context, EditText mEDRemark) {
        // A null field is ignored; otherwise the keyboard is hidden using the field's window
        // token.
        if (mEDRemark != null) {
            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mEDRemark.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Closes the refresh header or load-more footer, depending on which gesture started the
     * request, passing the success flag.
     */
    private void setRefreshOrLoadmoreState(boolean upOrDown, boolean successOrFailure) {
        if (upOrDown){
            srRunOrder.finishRefresh(successOrFailure);
        }else {
            srRunOrder.finishLoadMore(successOrFailure);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to the superclass; no result is handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }






}
