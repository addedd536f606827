/*
 * Shows one of two child fragments in the member tab, chosen by the stored user's type. On
 * initData, and each time the fragment becomes visible again, it parses the user JSON stored under
 * preference key "u". If that gives a user, it replaces the content container with a
 * VipYesFragment or a VipNoFragment. Each child is created at most once and reused afterwards. An
 * unknown user type only produces a toast and leaves the container unchanged.
 */
package com.telrovex.app.ui.fragment;

import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseFragment;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.other.BindEventBus;
import com.telrovex.app.ui.twolevefragment.VipNoFragment;
import com.telrovex.app.ui.twolevefragment.VipYesFragment;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 会员模块管理
 */
@BindEventBus
public class TabVipFragment extends BaseFragment {

    /**
     * Child fragments are created lazily on first use and then kept, so switching back reuses the
     * same instance.
     */
    VipYesFragment mVipYesFragment;
    VipNoFragment mVipNoFragment;
    /**
     * Tags are attached only on a child's first replace: index 0 for the member view, index 1 for
     * the non-member view.
     */
    private String[] mFragmentTag = {"isvip", "novip"};

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.fra_vip, container, false);
        return rootView;
    }

    @Override
    protected void initData() {
        // When the stored entry parses to null, only a toast is shown and no child fragment is
        // added.
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        if (userInfo != null) {
            //已经登录
            initFragment();
        } else {
            ToastUtil.showShort("获取个人信息失败！");
        }
    }

    /**
     * Precondition: the stored user parses to non-null, because getUserType is called without a
     * check; both callers verify this first.
     */
    private void initFragment() {
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        int userType = userInfo.getUserType();
        FragmentTransaction mTransaction = getChildFragmentManager().beginTransaction();
        // Types 1, 2 and 4 to 8 show the member fragment, and 0 and 3 the non-member fragment; for
        // example, type 3 falls to the second group. The transaction begun above is committed only
        // in these two branches.
        switch (userType) {
            case 1:
            case 2:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                if (mVipYesFragment == null) {//如果没有过
                    mVipYesFragment = new VipYesFragment();
                    // commitAllowingStateLoss lets the swap go through even after the host's state
                    // was saved, though such a change may be lost on restore.
                    mTransaction.replace(R.id.fl_main_vip_content, mVipYesFragment, mFragmentTag[0]).commitAllowingStateLoss();
                } else {//已经创建过 直接切换即可。
                    mTransaction.replace(R.id.fl_main_vip_content, mVipYesFragment).commitAllowingStateLoss();
                }
                break;
            case 0:
            case 3:
                if (mVipNoFragment == null) {//如果没有过
                    mVipNoFragment = new VipNoFragment();
                    mTransaction.replace(R.id.fl_main_vip_content, mVipNoFragment, mFragmentTag[1]).commitAllowingStateLoss();
                } else {//已经创建过 直接切换即可。
                    mTransaction.replace(R.id.fl_main_vip_content, mVipNoFragment).commitAllowingStateLoss();
                }
                break;
            default:
                ToastUtils.showShort("未知用户类型，请联系客服！");
                break;
        }
    }

    public void getUserCart(String userId) {

    }

    /**
     * Receives MessageEvent posts on the main thread; the handler currently takes no action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent messageEvent) {
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Repeats the initData check each time the fragment is shown, so a changed stored user type
     * swaps the child fragment; when hidden or when no user parses, nothing happens.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
            if (userInfo != null) {
                //已经登录
                initFragment();
            }
        }
    }
}
