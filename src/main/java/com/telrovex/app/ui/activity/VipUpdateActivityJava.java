/*
 * Shows the upgrade tiers a member can buy from their current tier and sends an upgrade request
 * for the one tapped. initData reads the current tier from the intent, sets the tier label and
 * fills mUpdatelList with VipUpdate rows, each holding a left image, a right image and a target
 * level. initEvent needs initData to have run first, because it dereferences mUpdateAdapter. The
 * row list is shared by the adapter and the click handler. Tapping a row's right image opens a
 * detail dialog, while any other child click posts upgrade data to the server and, on code 200,
 * opens RechargeActivity.
 */
package com.telrovex.app.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kline.kline.adapter.VipUpdateAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawayactivity.RechargeActivity;
import com.telrovex.app.base.NewBaseActivity;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.entity.VipUpdate;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.ShareWarningDialog;

import java.util.ArrayList;

public class VipUpdateActivityJava extends NewBaseActivity implements View.OnClickListener {

    /**
     * Each click position indexes straight into this list, so it must stay in the same order as
     * the adapter's data.
     */
    private ArrayList<VipUpdate> mUpdatelList = new ArrayList<>();
    private VipUpdateAdapter mUpdateAdapter;
    private TextView tv_activity_actionbar_title;
    private TextView tv_vipupdate_type;
    /**
     * Matches the intent default, so an absent "type" extra behaves as tier 3.
     */
    private int mUserType = 3;
    private RecyclerView rv_vipupdate_list;

    @Override
    protected int initView() {
        return R.layout.act_vipupdate;
    }

    @Override
    protected void bindView() {
        tv_activity_actionbar_title = (TextView) $(R.id.tv_activity_actionbar_title);
        tv_vipupdate_type = (TextView) $(R.id.tv_vipupdate_type);
        rv_vipupdate_list = (RecyclerView) $(R.id.rv_vipupdate_list);
        // The only view registered with this activity's onClick, so onClick needs to check just
        // this id.
        $(R.id.iv_activity_actionbar_left).setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tv_activity_actionbar_title.setText("会员升级");
        // A value other than 2, 3, 5 or 6 matches no case, so the list stays empty, no rows appear
        // and the type label keeps its layout text.
        mUserType = getIntent().getIntExtra("type", 3);
        // For example, type 2 adds two rows, with target levels 5 and 6. Type 5 adds a single row
        // with level 6.
        switch (mUserType) {
            // 联盟店
            case 2:
                tv_vipupdate_type.setText("联盟店");
                mUpdatelList.add(new VipUpdate(R.drawable.upgrade_class_shop_nor_left,
                        R.drawable.upgrade_class_shop_nor_right, 5));
                mUpdatelList.add(new VipUpdate(R.drawable.upgrade_class_shop_high_left,
                        R.drawable.upgrade_class_shop_high_right, 6));
                break;
            // 普通会员
            case 3:
                tv_vipupdate_type.setText("普通会员");
                mUpdatelList.add(new VipUpdate(R.drawable.upgrade_class_vip_left,
                        R.drawable.upgrade_class_vip_right1, 4));
                break;
            // 高级联盟店
            case 6:
                tv_vipupdate_type.setText("高级联盟店");
                mUpdatelList.add(new VipUpdate(R.drawable.upgrade_class_partner_left,
                        R.drawable.upgrade_class_partner_right, 8));
                break;
            // 普通联盟店
            case 5:
                tv_vipupdate_type.setText("普通联盟店");
                mUpdatelList.add(new VipUpdate(R.drawable.upgrade_class_shop_high_left,
                        R.drawable.upgrade_class_shop_norhigh_right600, 6));
                break;
        }
        mUpdateAdapter = new VipUpdateAdapter(R.layout.item_vipupdate_image, mUpdatelList);
        // Overriding canScrollHorizontally to return false means the list only scrolls vertically.
        rv_vipupdate_list.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        rv_vipupdate_list.setAdapter(mUpdateAdapter);
    }

    @Override
    protected void initEvent() {
        mUpdateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The target level comes from the clicked row's VipUpdate, so both branches below
                // act on the tier shown in that row.
                int level = mUpdatelList.get(position).getLevel();
                // level  4:购买vip  5:购买普通联盟店 6:购买高级联盟店  8:合伙人
                if (view.getId() == R.id.iv_item_vipupdate_right) {
                    // A level outside 4, 5, 6 and 8 leaves this at 0, and that 0 is passed to the
                    // dialog as it is.
                    int resourceId = 0;
                    switch (level) {
                        // 购买vip
                        case 4:
                            resourceId = R.drawable.upgrade_class_particular_vip1;
                            break;
                        // 购买普通联盟店
                        case 5:
                            resourceId = R.drawable.upgrade_class_particular_norshop;
                            break;
                        // 购买高级联盟店
                        case 6:
                            resourceId = R.drawable.upgrade_class_particular_highshop;
                            break;
                        // 购买合伙人
                        case 8:
                            resourceId = R.drawable.upgrade_class_particular_partner;
                            break;
                    }
                    new ShareWarningDialog(VipUpdateActivityJava.this, resourceId).show();
                } else {
                    // The stored user JSON is read again on every click, so it reflects the latest
                    // saved profile. Upgrade source is fixed at 0 and money type at 1. The row's
                    // level is sent as the target tier, and the user's own type is sent as the
                    // current tier.
                    UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
                    addUserUpgrade(userInfo.getMobile(), 0, 1,
                            userInfo.getId() + "", level, userInfo.getUserType());
                }
            }
        });
    }

    /**
     * 添加升级信息
     *
     * @param upgradeMobile   购买人手机号
     * @param upgradeSrc      升级来源
     * @param moneyType       支付类型
     * @param userId          升级人Id
     * @param userType        购买会员层级
     * @param currentUserType 当前会员层级
     */
    private void addUserUpgrade(String upgradeMobile, int upgradeSrc, int moneyType,
                                String userId, int userType, int currentUserType) {
        // The request is tagged with this activity, so OkGo can find and cancel it by that tag.
        OkGo.<JSONObject>post(UrlUtil.getAddUserUpgradeInfoURL())
                .tag(this)
                .params("upgradeMobile", upgradeMobile)
                .params("upgradeSrc", upgradeSrc)
                .params("moneyType", moneyType)
                .params("userId", userId)
                .params("upgradeUserType", userType)
                .params("userType", currentUserType)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject object = response.body();
                        Logger.d(object);
                        // Only a code of 200 moves on to recharge. Any other code is just logged,
                        // and the screen stays as it is.
                        if (object.getInteger("code") == 200) {
                            Bundle bundle = new Bundle();
                            // The server's "data" field is passed on as a string for
                            // RechargeActivity to read from the bundle.
                            bundle.putString("data", object.getString("data"));
                            startActivity(RechargeActivity.class, bundle);
                        }
                        // Cleared after the data string has been copied into the bundle, so the
                        // bundle does not depend on this object.
                        object.clear();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Pressing the back arrow only closes this screen. It sends no request and changes nothing
        // else.
        if (v.getId() == R.id.iv_activity_actionbar_left) {
            finish();
        }
    }
}
