/*
 * Lets the user choose red packets from a five-column grid and gather them into a merge area, then
 * merge them through a server call. Each item's select flag in mMyRedPackList is the one record of
 * what is chosen; the sums, counts, id lists and the five bottom indicators are all recomputed
 * from it with getselsetList. An item can be added by tapping it in the grid or by long-pressing
 * and dragging it onto llAddRedPacket. Either way the item is marked selected first, then checked
 * against maxMoney and maxCount, and it is unmarked if the check fails. Tapping a chip in the
 * merge area removes it again, and a successful merge clears the area and reloads the list.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.ClipData;
import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.other.BindEventBus;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayadapter.MyRedPacketAdapter;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.takeaway.takeawaywidget.RedAddDialog;
import com.telrovex.app.takeawaymodel.AddRedBean;
import com.telrovex.app.takeawaymodel.MyRedPacketItem;
import com.telrovex.app.util.EventBusUtil;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.TipDialog;
import com.telrovex.app.view.express.ExpressDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 合并红包页面
 */
@BindEventBus
public class RedPacketAddActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Merge area with one chip per chosen packet. Each chip is tagged with its commissionId, which
     * is how findRedPosition finds it again.
     */
    @BindView(R.id.ll_add_red_packet)
    LinearLayout llAddRedPacket;
    @BindView(R.id.rv_redp_list)
    RecyclerView rvRedPList;
    /**
     * The first of five indicators that setRedBottom lights, one for each selected packet, up to
     * five.
     */
    @BindView(R.id.iv_bottom_1)
    ImageView ivBottom1;
    @BindView(R.id.iv_bottom_2)
    ImageView ivBottom2;
    @BindView(R.id.iv_bottom_3)
    ImageView ivBottom3;
    @BindView(R.id.iv_bottom_4)
    ImageView ivBottom4;
    @BindView(R.id.iv_bottom_5)
    ImageView ivBottom5;
    /**
     * Shows the selected total, rounded to two decimals.
     */
    @BindView(R.id.tv_addmoney)
    TextView tvAddmoney;
    /**
     * Id of the stored user, sent as the userId parameter with both requests.
     */
    private String mUserId;
    /**
     * The same list object is handed to the adapter, and the handlers read it by adapter position.
     * Each item's select flag decides whether it counts as chosen.
     */
    private ArrayList<MyRedPacketItem> mMyRedPackList;
    private boolean mUpOrDown;
    private MyRedPacketAdapter mMyRedPacketAdapter;
    private int mPageNumber = 1;
    private int pageSize = 10;
    /**
     * Created anew on each merge tap and kept here so that the merge response can show the result
     * in it or dismiss it.
     */
    private RedAddDialog mRedAddDialog;
    /**
     * Upper limit for the rounded total of the selected packets. A selection whose total goes
     * above this is undone.
     */
    private double maxMoney = 8;
    /**
     * Upper limit on how many packets can be selected. Counts above it are rejected, so a sixth
     * pick is undone.
     */
    private int maxCount = 5;

    @Override
    protected int initView() {
        return R.layout.activity_redpacket_add_takeaway;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("我的红包");

        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        // Reads the user record stored under key "u" and turns its id into a string for the
        // requests.
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        mUserId = userInfo.getId() + "";
        mMyRedPackList = new ArrayList<>();
        mMyRedPacketAdapter = new MyRedPacketAdapter(R.layout.item_redpacket_list, mMyRedPackList);
        // Five columns with vertical scrolling turned off, so the grid shows all its rows inside
        // the page layout.
        rvRedPList.setLayoutManager(new GridLayoutManager(this, 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvRedPList.setAdapter(mMyRedPacketAdapter);
        mMyRedPacketAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps on an item that is already selected do nothing. It is unselected only by
                // tapping its chip in the merge area.
                boolean select = mMyRedPackList.get(position).isSelect();
                if (!select) {
                    // The item is marked selected before the total is taken, so the sum and count
                    // below already include it. If a limit is broken, the flag is reset.
                    mMyRedPackList.get(position).setSelect(true);
                    String commissionId = mMyRedPackList.get(position).getCommissionId();

                    double tempMoney = 0;
                    List<MyRedPacketItem> selsetList = getselsetList();
                    for (int i = 0; i < selsetList.size(); i++) {
                        tempMoney += Double.valueOf(selsetList.get(i).getCommissionMoney());
                    }
                    // Rounds the double sum half-up to two decimals, so a float error is hidden.
                    // For example, 0.1 + 0.2 gives 0.30000000000000004, which is shown as 0.3.
                    BigDecimal b = new BigDecimal(tempMoney);
                    tempMoney = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    // Example: with 3.00 and 2.50 already selected, a new 3.00 brings the total to
                    // 8.50. That is above the limit of 8, so the new pick is unselected and a
                    // toast is shown.
                    if (tempMoney > maxMoney) {
                        int listPosition = findListPosition(commissionId);
                        if (listPosition >= 0) {
                            mMyRedPackList.get(listPosition).setSelect(false);
                        }
                        mMyRedPacketAdapter.notifyDataSetChanged();
                        ToastUtil.showShort("红包合成最大不允许大于" + maxMoney + "元哦");
                    } else {
                        // The size includes the item just marked. With maxCount at 5, a sixth pick
                        // gives a size of 6 and is rejected.
                        if (selsetList.size()>maxCount){
                            int listPosition = findListPosition(commissionId);
                            if (listPosition >= 0) {
                                mMyRedPackList.get(listPosition).setSelect(false);
                            }
                            mMyRedPacketAdapter.notifyDataSetChanged();
                            ToastUtil.showShort("红包合成个数不允许大于" + maxCount + "个哦");

                        }else {
                            // Builds a separate chip view for the merge area that shows the
                            // packet's amount. The grid cell itself stays in the grid.
                            LayoutInflater inflate = LayoutInflater.from(getApplicationContext());
                            View newView = inflate.inflate(R.layout.item_redpacket_list, null);
                            TextView tvPrice = newView.findViewById(R.id.tv_price);
                            newView.setLayoutParams(view.getLayoutParams());
                            tvPrice.setText(mMyRedPackList.get(position).getCommissionMoney());
                            // The commissionId tag connects the chip to its list item, for removal
                            // and for deselection.
                            newView.setTag(mMyRedPackList.get(position).getCommissionId());
                            LinearLayout container = llAddRedPacket;
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            params.setMargins(0, 0, (int) getResources().getDimension(R.dimen.dp_6), 0);
                            // These wrap-content params with a right margin replace the ones
                            // copied from the grid cell before the chip is added.
                            newView.setLayoutParams(params);
                            container.addView(newView);
                            tvAddmoney.setText(tempMoney+"");
                            // Returns false, so a long press on a chip does nothing of its own.
                            newView.setOnLongClickListener(new View.OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View v) {
                                    return false;
                                }
                            });
                            // Tapping a chip reverses the pick. It removes the chip found by its
                            // tag, clears the item's select flag, and then recomputes the total
                            // and the indicators from what is still selected.
                            newView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String commissionId1 = (String) v.getTag();
                                    int redPosition = findRedPosition(commissionId1);
                                    if (redPosition >= 0) {
                                        llAddRedPacket.removeViewAt(redPosition);
                                    }
                                    int listPosition = findListPosition(commissionId1);
                                    if (listPosition >= 0) {
                                        mMyRedPackList.get(listPosition).setSelect(false);
                                    }
                                    mMyRedPacketAdapter.notifyDataSetChanged();
                                    double tempMoney1 = 0;
                                    List<MyRedPacketItem> selsetList1 = getselsetList();
                                    for (int i = 0; i < selsetList1.size(); i++) {
                                        tempMoney1 += Double.valueOf(selsetList1.get(i).getCommissionMoney());
                                    }
                                    BigDecimal b1 = new BigDecimal(tempMoney1);
                                    tempMoney1 = b1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                                    tvAddmoney.setText(tempMoney1+"");
                                    setRedBottom();
                                }
                            });
                            mMyRedPacketAdapter.notifyDataSetChanged();
                            setRedBottom();
                        }
                    }

                }
            }
        });
        // A long press on an unselected item starts a drag. The drop handler in MyDragListener
        // decides whether the item joins the merge area.
        mMyRedPacketAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                boolean select = mMyRedPackList.get(position).isSelect();
                if (!select) {
                    LayoutInflater inflate = LayoutInflater.from(getApplicationContext());
                    View newView = inflate.inflate(R.layout.item_redpacket_list, null);
                    TextView tvPrice = newView.findViewById(R.id.tv_price);
                    newView.setLayoutParams(view.getLayoutParams());
                    tvPrice.setText(mMyRedPackList.get(position).getCommissionMoney());
                    // The drag carries a new chip tagged with the commissionId as its local state,
                    // so the drop handler can add it and find the list item.
                    newView.setTag(mMyRedPackList.get(position).getCommissionId());

                    // The clip data is empty because the drag's payload travels in the local state
                    // instead.
                    ClipData data = ClipData.newPlainText("", "");
                    View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);    // 影子
                    view.startDrag(data, shadowBuilder, newView, 0); // 开始拖动
                    Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    // A 70 ms vibration confirms that the drag has started.
                    vibrator.vibrate(70);
                    // Marked selected while the drag runs, so the limit checks on drop include
                    // this item. A drop outside the merge area or no drop at all clears the flag
                    // again.
                    mMyRedPackList.get(position).setSelect(true);
                    mMyRedPacketAdapter.notifyDataSetChanged();
                }
                // Returning true consumes the long press, so the tap handler does not also add the
                // item.
                return true;
            }
        });
        // Loads the list when the page opens and shows the callback's loading dialog.
        queryStationList(mUserId, true);
    }

    @Override
    protected void initEvent() {
        View view = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        view.setOnDragListener(new RedPacketAddActivity.MyDragListener());
        getWindow().getDecorView().setOnDragListener(new RedPacketAddActivity.MyDragListener());
        llAddRedPacket.setOnDragListener(new RedPacketAddActivity.MyDragListener());
    }

    /**
     * Returns the index of the first merge-area child whose tag equals commissionId, or -1 if
     * there is none. The argument must be non-null because equals is called on it.
     */
    public int findRedPosition(String commissionId) {
        for (int i = 0; i < llAddRedPacket.getChildCount(); i++) {
            String id = (String) llAddRedPacket.getChildAt(i).getTag();
            if (commissionId.equals(id)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the grid-list index of the item with this commissionId, or -1. equals is called on
     * each item's own id, so those ids must be non-null.
     */
    public int findListPosition(String commissionId) {
        for (int i = 0; i < mMyRedPackList.size(); i++) {
            if (mMyRedPackList.get(i).getCommissionId().equals(commissionId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 查询红包列表
     */
    private void queryStationList(String userId, boolean showDialog) {
        OkGo.<JSONObject>get(UrlUtil.querySureMergeCommission())
                .tag(this)
                .params("userId", userId)
                .execute(new JsonObjectCallback(showDialog ? RedPacketAddActivity.this : null) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        try {
                            if (body.containsKey("code") && body.getInteger("code") == 200) {
                                if (body.containsKey("data")) {
                                    final List<MyRedPacketItem> myExpressListItem = JSON.parseArray(body.getString("data"), MyRedPacketItem.class);
                                    mMyRedPacketAdapter.replaceData(myExpressListItem);
                                    // Resets the indicators to match the select flags of the newly
                                    // loaded items.
                                    setRedBottom();
                                }
                            } else {
                                new TipDialog(RedPacketAddActivity.this, body.getString("message")).show();
                            }
                        } catch (Exception e) {
                            ToastUtil.showShort("网络繁忙，请稍后重试！");
                        }
                        // The response body is emptied after it has been handled, on every path
                        // that reaches here.
                        body.clear();
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Posts the selected ids as one comma-joined string. On code 200 with data, it shows the
     * merged amount in the dialog and clears the merge area, then reloads the list without a
     * loading dialog. On other codes, it shows the message and dismisses the dialog.
     */
    private void mergeCommission(String userId, String commissionIds) {
        OkGo.<JSONObject>post(UrlUtil.mergeCommission())
                .tag(this)
                .params("userId", userId)
                .params("commissionIds", commissionIds)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        try {
                            if (body.containsKey("code") && body.getInteger("code") == 200) {
                                if (body.containsKey("data")) {
                                    // The result is only used when a dialog exists. The dialog is
                                    // created in the iv_add_red branch before this request is
                                    // sent.
                                    if (mRedAddDialog != null) {
                                        AddRedBean addRedBean = JSON.parseObject(body.getString("data"), AddRedBean.class);
                                        mRedAddDialog.showAddRed(addRedBean.getCommissionMoney() + "");
                                        // The chips are removed because the reload below replaces
                                        // the list, and the chips' tags would otherwise point at
                                        // packets that are gone.
                                        llAddRedPacket.removeAllViews();
                                        queryStationList(mUserId, false);
                                    }
                                }
                            } else {
                                ToastUtil.showShort(body.getString("message"));
                                if (mRedAddDialog != null) {
                                    mRedAddDialog.dismiss();
                                }
                            }
                        } catch (Exception e) {
                            ToastUtil.showShort("网络繁忙，请稍后重试！");
                        }
                        body.clear();
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Receives MessageEvent posts on the main thread and takes no action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent eventbusBean) {

    }

    @OnClick({R.id.iv_activity_actionbar_left, R.id.iv_add_red, R.id.ll_red_use_record, R.id.ll_withdraw_record, R.id.ll_desc, 2131299325})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_red:
                // Opens the merge dialog only when checkAddRed finds at least two selected
                // packets.
                if (checkAddRed()) {
                    mRedAddDialog = new RedAddDialog(RedPacketAddActivity.this);
                    // Touches outside the dialog do not close it. Only the close image or a failed
                    // merge dismisses it.
                    mRedAddDialog.setCanceledOnTouchOutside(false);
                    mRedAddDialog.show();
                    mRedAddDialog.findViewById(R.id.closeImage).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mRedAddDialog.dismiss();
                        }
                    });
                    // When the dialog starts the merge, the ids of the selected items are joined
                    // in grid order. For example, ids a, b and c become "a,b,c", with no trailing
                    // comma.
                    mRedAddDialog.setOnStartListenter(new RedAddDialog.OnStartListenter() {
                        @Override
                        public void onStart() {
                            String ids = "";
                            List<MyRedPacketItem> list = getselsetList();
                            for (int i = 0; i < list.size(); i++) {
                                if (i == list.size() - 1) {
                                    ids += list.get(i).getCommissionId();
                                } else {
                                    ids += list.get(i).getCommissionId() + ",";
                                }
                            }
                            mergeCommission(mUserId, ids);
                        }
                    });
                }

                break;
            case R.id.ll_red_use_record:
                startActivity(UserRedRecordActivity.class);
                break;
            case R.id.ll_withdraw_record:
                startActivity(WithdrawalsRecordActivity.class);
                break;
            case R.id.ll_desc:
                // Shows the description layout in a dialog 0.8 of the width. A view inside that
                // layout closes it.
                final ExpressDialog mExpressDialog = new ExpressDialog(this, R.layout.layout_add_red_desc);
                mExpressDialog.widthScale((float) 0.8);
                mExpressDialog.show();
                mExpressDialog.getCreateView().findViewById(2131297420).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mExpressDialog.dismiss();
                    }
                });
                break;
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
        }
    }

    /**
     * Shared by all three listener instances. It is reset on DRAG_STARTED and set on DROP, so that
     * DRAG_ENDED can tell whether any drop happened.
     */
    private boolean drop = false;

    /**
     * Handles the drag started by a long press on the grid. A drop on the merge area runs the same
     * limit checks as the tap path before adding the carried chip. Any other outcome unselects the
     * item.
     */
    class MyDragListener implements View.OnDragListener {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            int action = event.getAction();
            switch (event.getAction()) {
                // Every listening view gets DRAG_STARTED, so the flag is cleared before the drop
                // is handled.
                case DragEvent.ACTION_DRAG_STARTED:
                    drop = false;
                    break;
                case DragEvent.ACTION_DROP:
                    // Only the merge area accepts the item. A drop on the root or the decor view
                    // goes to the else branch, which undoes the selection.
                    if (v.getId() == llAddRedPacket.getId()) {
                        View view = (View) event.getLocalState();
                        String commissionId = (String) view.getTag();

                        double tempMoney = 0;
                        List<MyRedPacketItem> selsetList = getselsetList();
                        for (int i = 0; i < selsetList.size(); i++) {
                            tempMoney += Double.valueOf(selsetList.get(i).getCommissionMoney());
                        }
                        BigDecimal b = new BigDecimal(tempMoney);
                        tempMoney = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        // The total already includes the dragged item, which was selected when the
                        // long press happened. The rule matches the tap path: a total above 8
                        // unselects it.
                        if (tempMoney > maxMoney) {
                            int listPosition = findListPosition(commissionId);
                            if (listPosition >= 0) {
                                mMyRedPackList.get(listPosition).setSelect(false);
                            }
                            mMyRedPacketAdapter.notifyDataSetChanged();
                            ToastUtil.showShort("红包合成最大不允许大于" + maxMoney + "元哦");
                        } else {
                            if (selsetList.size()>maxCount){
                                int listPosition = findListPosition(commissionId);
                                if (listPosition >= 0) {
                                    mMyRedPackList.get(listPosition).setSelect(false);
                                }
                                mMyRedPacketAdapter.notifyDataSetChanged();
                                ToastUtil.showShort("红包合成个数不允许大于" + maxCount + "个哦");
                            }else {
                                // v is the merge area here, so the carried chip is added straight
                                // into it.
                                LinearLayout container = (LinearLayout) v;
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                params.setMargins(0, 0, (int) getResources().getDimension(R.dimen.dp_6), 0);
                                view.setLayoutParams(params);
                                container.addView(view);
                                tvAddmoney.setText(tempMoney+"");
                                view.setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View v) {
                                        return false;
                                    }
                                });
                                // Gives the dropped chip the same tap-to-remove behaviour as the
                                // chips added by tapping in the grid.
                                view.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        String commissionId1 = (String) v.getTag();
                                        int redPosition = findRedPosition(commissionId1);
                                        if (redPosition >= 0) {
                                            llAddRedPacket.removeViewAt(redPosition);
                                        }
                                        int listPosition = findListPosition(commissionId1);
                                        if (listPosition >= 0) {
                                            mMyRedPackList.get(listPosition).setSelect(false);
                                        }
                                        mMyRedPacketAdapter.notifyDataSetChanged();
                                        setRedBottom();
                                        double tempMoney1 = 0;
                                        List<MyRedPacketItem> selsetList1 = getselsetList();
                                        for (int i = 0; i < selsetList1.size(); i++) {
                                            tempMoney1 += Double.valueOf(selsetList1.get(i).getCommissionMoney());
                                        }
                                        BigDecimal b1 = new BigDecimal(tempMoney1);
                                        tempMoney1 = b1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                                        tvAddmoney.setText(tempMoney1+"");
                                    }
                                });
                                setRedBottom();
                            }
                        }
                    } else {
                        View view = (View) event.getLocalState();
                        String commissionId = (String) view.getTag();
                        int listPosition = findListPosition(commissionId);
                        if (listPosition >= 0) {
                            mMyRedPackList.get(listPosition).setSelect(false);
                        }
                        mMyRedPacketAdapter.notifyDataSetChanged();
                    }
                    // Set for both accepted and rejected drops, so DRAG_ENDED does not clear the
                    // selection a second time.
                    drop = true;
                    break;
                case DragEvent.ACTION_DRAG_ENDED:
                    // When the item was released where no listener took a drop, the selection made
                    // at drag start is undone.
                    if (!drop) {
                        View view = (View) event.getLocalState();
                        String commissionId = (String) view.getTag();
                        int listPosition = findListPosition(commissionId);
                        if (listPosition >= 0) {
                            mMyRedPackList.get(listPosition).setSelect(false);
                        }
                        mMyRedPacketAdapter.notifyDataSetChanged();
                    }
                    break;
            }
            // Returns true for every event, so each listener keeps receiving the drag events that
            // follow, including DROP.
            return true;
        }
    }

    /**
     * Returns false and shows a toast when fewer than two packets are selected. Zero or one
     * selected packet blocks the merge.
     */
    private boolean checkAddRed() {
        List<MyRedPacketItem> selsetList = getselsetList();
        if (selsetList.size() < 2) {
            ToastUtil.showShort("红包最少需要2个才能合成");
            return false;
        }
        return true;
    }

    /**
     * Builds a new list of the selected items in grid order on every call. Sums, counts, id
     * strings and indicators all come from it.
     */
    private List<MyRedPacketItem> getselsetList() {
        List<MyRedPacketItem> list = new ArrayList<>();
        for (int i = 0; i < mMyRedPackList.size(); i++) {
            if (mMyRedPackList.get(i).isSelect()) {
                list.add(mMyRedPackList.get(i));
            }
        }
        return list;
    }

    /**
     * Lights as many of the five indicators as there are selected packets. For example, three
     * selected packets light indicators 1 to 3 and leave 4 and 5 dim. Counts above five light all
     * five.
     */
    private void setRedBottom() {
        int size = getselsetList().size();
        ivBottom1.setBackgroundResource(size > 0 ? R.drawable.dcgx_l : R.drawable.dcgx_bl);
        ivBottom2.setBackgroundResource(size > 1 ? R.drawable.dcgx_l : R.drawable.dcgx_bl);
        ivBottom3.setBackgroundResource(size > 2 ? R.drawable.dcgx_l : R.drawable.dcgx_bl);
        ivBottom4.setBackgroundResource(size > 3 ? R.drawable.dcgx_l : R.drawable.dcgx_bl);
        ivBottom5.setBackgroundResource(size > 4 ? R.drawable.dcgx_l : R.drawable.dcgx_bl);
    }

    @Override
    protected void onDestroy() {
        // Posts a MessageEvent with this code before the activity is torn down.
        EventBusUtil.post(new MessageEvent(1456471));
        super.onDestroy();
    }
}
