/*
 * Shows the user's addresses of type 2 in a list and lets the user mark one as default, open one
 * for editing, or delete one after a confirmation dialog. When the screen is started with the
 * "order" extra, tapping a row instead returns that address to the caller as the result. initData
 * builds the adapter and fetches the list from the server. A successful delete, or an EventBus
 * message with either of two codes, clears the list and fetches it again. mAddressList is shared
 * by the adapter, the click handlers and the network callbacks, and mDefaultIndex points into it,
 * so clearList resets both before each reload.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.other.BindEventBus;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayadapter.AddressStoreAdapter;
import com.telrovex.app.ui.activity.AddAddressActivity;
import com.telrovex.app.takeaway.takeawaymodel.Address;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.util.EventBusUtil;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.StatusBarCompat;
import com.telrovex.app.util.StatusBarUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.WarningDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

/**
 * 地址管理
 */

@BindEventBus
public class AddressManageStoreActivity extends BaseActivity {
    @BindView(R.id.rv_address_list)
    RecyclerView mRvList;
    @BindView(R.id.app_name)
    TextView mTvTitle;
    /**
     * Row for adding an address; initByGoType makes it visible and clickView opens the add screen
     * from it.
     */
    @BindView(R.id.addStoreAddress)
    RelativeLayout addStoreAddress;

    /**
     * Built over mAddressList itself, so changing that list in place and calling
     * notifyDataSetChanged is how rows are refreshed.
     */
    private AddressStoreAdapter mAddressAdapter;

    private ArrayList<Address> mAddressList;

    /**
     * Position in mAddressList of the row whose isDefault is "1", or -1 when no row is known to be
     * default. getAddressList and the default click set it, and clearList resets it.
     */
    private int mDefaultIndex = -1;

    /**
     * Read once in initData and sent with every list and set-default request.
     */
    private String mUserId;

    /**
     * True only when the starting intent carries "order" as true; it decides whether a row tap
     * finishes the screen.
     */
    private boolean mOrder;

    @Override
    protected int initView() {
        return R.layout.activity_addressmanage_store;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("地址管理");
        mUserId = PreferencesUtil.getString("ui",true);
        mOrder = getIntent().getBooleanExtra("order", false);
        mAddressList = new ArrayList<>();
        // The adapter receives the same ArrayList instance that the callbacks fill and clear, not
        // a copy.
        mAddressAdapter = new AddressStoreAdapter(R.layout.item_address_store_list, mAddressList);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(mAddressAdapter);
        // setEmptyView with a layout id inflates against the bound RecyclerView, so the adapter is
        // bound first; the empty layout shows whenever the list has no rows.
        mAddressAdapter.bindToRecyclerView(mRvList);
        mAddressAdapter.setEmptyView(R.layout.layout_no_address);

        StatusBarCompat.translucentStatusBar(this, false);
        StatusBarUtil.setImmersiveStatusBar(this,true);
        // Runs last, after the adapter exists, because the network callback writes into
        // mAddressList and notifies the adapter.
        initByGoType();
    }

    private void initByGoType() {
        // Always shows the add row and always loads type 2, whatever the caller passed.
        addStoreAddress.setVisibility(View.VISIBLE);
        getAddressList(mUserId, 2);
    }

    /**
     * Hands the chosen Address back under "address" with RESULT_OK. putExtra only accepts it
     * because Address is Serializable or Parcelable.
     */
    private void finishByGoType(Address address){
        Intent intent = new Intent();
        intent.putExtra("address", address);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void initEvent() {
        mAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without "order", a plain row tap does nothing; the row's child views handle the
                // other actions.
                if ( mOrder){
                    finishByGoType( mAddressList.get(position));
                }
            }
        });
        mAddressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Address address = mAddressList.get(position);
                int id = address.getId();
                switch (view.getId()) {
                    case R.id.ll_item_address_default:
                        // Tapping the row that is already default does nothing. Otherwise the
                        // update is local first, then sent to the server. Example: with the
                        // default at 2 and a tap on row 0, row 2 becomes "0", row 0 becomes "1",
                        // and mDefaultIndex becomes 0. A server failure only shows a toast; the
                        // local flags are not rolled back.
                        if (position != mDefaultIndex) {
                            if (mDefaultIndex != -1 ) {
                                mAddressList.get(mDefaultIndex).setIsDefault("0");
                            }
                            address.setIsDefault("1");
                            mDefaultIndex = position;
                            mAddressAdapter.notifyDataSetChanged();

                            setDefaultAddress(id, mUserId);
                        }
                        break;
                    case R.id.ll_item_address_edit:

                        addressEdit(address);


                        break;
                    case R.id.ll_item_address_delete:
                        // The index is cleared as soon as delete is tapped, before the user
                        // confirms or cancels. The reload after a confirmed delete recomputes it.
                        if (position == mDefaultIndex) {
                            mDefaultIndex = -1;
                        }
                        // Nothing is removed here; deleteAddress runs only from the dialog's right
                        // button.
                        showWarningDialog(id, position, 3);

                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Passes only the id, default flag, tag and sex, not the whole Address, to
     * addStoreAddressActivity.
     */
    private void addressEdit(Address address) {
        Intent intent = new Intent(AddressManageStoreActivity.this, addStoreAddressActivity.class);
        intent.putExtra("id", address.getId());
        intent.putExtra("isDefault", address.getIsDefault());
        intent.putExtra("tag", address.getTag());
        intent.putExtra("sex", address.getSex());
        startActivity(intent);
    }


    /**
     * The back arrow finishes with RESULT_OK and an empty intent, so a caller waiting for a pick
     * finds no "address" extra.
     */
    @OnClick({R.id.iv_activity_actionbar_left,R.id.addStoreAddress})
    @Nullable
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                setResult(RESULT_OK, new Intent());
                finish();
                break;
            case R.id.addStoreAddress:
                startActivity(addStoreAddressActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * The left button only dismisses the dialog. The right button dismisses it and then starts the
     * delete request for this id.
     */
    private void showWarningDialog(int id, int position, int type) {
        final WarningDialog warningDialog = new WarningDialog(AddressManageStoreActivity.this, type);
        warningDialog.show();
        warningDialog.setOnLeftOrRightClickListener(new WarningDialog.OnLeftOrRightClickListener() {
            @Override
            public void onLeftClick() {
                warningDialog.dismiss();
            }

            @Override
            public void onRightClick() {
                warningDialog.dismiss();
                deleteAddress(id, position);
            }
        });
    }

    /**
     * On confirm, opens AddAddressActivity with the address's id and default flag.
     */
    private void showWarningDialog2(final Address address, int type) {
        final WarningDialog warningDialog = new WarningDialog(AddressManageStoreActivity.this, type);
        warningDialog.show();
        warningDialog.setOnLeftOrRightClickListener(new WarningDialog.OnLeftOrRightClickListener() {
            @Override
            public void onLeftClick() {
                warningDialog.dismiss();
            }

            @Override
            public void onRightClick() {
                warningDialog.dismiss();
                Intent intent = new Intent(AddressManageStoreActivity.this, AddAddressActivity.class);
                intent.putExtra("id", address.getId());
                intent.putExtra("isDefault", address.getIsDefault());
                startActivity(intent);
            }
        });
    }

    /**
     * Loads one page of up to 150 addresses. A successful response clears mAddressList before
     * appending, so only the latest response is shown.
     */
    private void getAddressList(String userId,int type) {

        Log.e("测试nnn",userId+"");
        // The request is tagged with this activity. The callback's clear-then-append keeps the
        // list from duplicating rows when reloads overlap.
        OkGo.<JSONObject>get(UrlUtil.getQueryAddressInfoURL())
                .tag(this)
                .params("userId", userId)
                .params("start", 1)
                .params("pageSize", 150)
                .params("addressType",type)

                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject res = response.body();
                        Logger.d(res);
                        // The addresses sit under data.result. An empty or missing array leaves
                        // the list empty and the empty view in place.
                        if (res.getInteger("code") == 200) {
                            clearList();
                            // On success, res is reassigned to the parsed "data" object, so the
                            // res.clear() below empties that object and not the original body.
                            res = JSON.parseObject(res.getString("data"));
                            JSONArray dataList = JSON.parseArray(res.getString("result"));
                            if (dataList != null && dataList.size() > 0) {
                                for (int i = 0; i < dataList.size(); i++) {
                                    // Each element is serialized back to text and mapped onto
                                    // Address.
                                    Address address = JSON.parseObject(dataList.get(i).toString(), Address.class);
                                    // i matches the list position because clearList emptied the
                                    // list just before. If several rows are flagged "1", the last
                                    // one wins.
                                    if ("1".equals(address.getIsDefault())) {
                                        mDefaultIndex = i;
                                    }
                                    mAddressList.add(address);
                                }
                                mAddressAdapter.notifyDataSetChanged();
                                dataList.clear();
                            }
                        } else {
                            ToastUtil.showShort(res.getString("message"));
                        }
                        res.clear();
                    }
                });
    }

    /**
     * Sends only the newly chosen id with isDefault=1. The previous default is not sent; only its
     * local flag was reset.
     */
    private void setDefaultAddress(int id, String userId) {
        OkGo.<JSONObject>post(UrlUtil.getModifyAddressInfoURL())
                .tag(this)
                .params("isDefault", 1)
                .params("id", id)
                .params("userId", userId)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject res = response.body();
                        Logger.d(res);
                        // Success gives no feedback here because the list was already updated
                        // before the request.
                        if (res.getInteger("code") != 200) {
                            ToastUtil.showShort(res.getString("message"));
                        }
                        res.clear();
                    }
                });
    }

    /**
     * The position argument is not used in this method; the list is reloaded instead of removing
     * one row.
     */
    private void deleteAddress(int id, int position) {
        OkGo.<JSONObject>get(UrlUtil.getRemoveAddressInfoURL())
                .tag(this)
                .params("addressId", id)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject res = response.body();
                        Logger.d(res);
                        if (res.getInteger("code") == 200) {
                            // Posts the same code that onEventBusCome reacts to, and then clears
                            // and reloads this list directly.
                            EventBusUtil.post(new MessageEvent<>(1124678));
                            clearList();
                            uploadAddress();
                        } else {
                            ToastUtil.showShort(res.getString("message"));
                        }
                        res.clear();
                    }
                });
    }

    /**
     * Runs on the main thread because it touches the adapter. Both codes lead to the same
     * clear-and-reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent messageEvent) {
        if (messageEvent.getCode() == 1119300) {
            clearList();
            uploadAddress();
        } else if (messageEvent.getCode() == 1124678) {
            clearList();
            uploadAddress();
        }
    }

    private void clearList() {
        // The index is reset even when the list is already empty; the adapter is notified only if
        // rows were actually removed.
        mDefaultIndex = -1;
        if (mAddressList != null && mAddressList.size() > 0) {
            mAddressList.clear();
            mAddressAdapter.notifyDataSetChanged();
        }
    }

    private void uploadAddress() {
        // Reloads with the same user id and type 2 as the first load.
        getAddressList(mUserId, 2);
    }
}
