/*
 * Shows the user's orders as two switchable sets of pages, each a ViewPager tied to a
 * SlidingTabLayout and filled with five fragments. initData builds both sets and shows the
 * store-order container first. When the launching intent has type 1, it switches to the other
 * container and may jump to the tab given by the position extra. The left and right action-bar
 * titles call leftOrRight to swap the visible container. A new intent refreshes the five
 * OrderFragmnet pages, and destroying the activity posts an event unless blackHome ran first.
 */
package com.telrovex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.telrovex.app.R;
import com.telrovex.app.adapter.BaseFragmentAdapter;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.other.BindEventBus;
import com.telrovex.app.ui.statisticalfragment.OrderFragmnet;
import com.telrovex.app.takeaway.statisticalfragment.StoreOrderFragmnet;
import com.telrovex.app.takeaway.statisticalfragment.StorePayFragmnet;
import com.telrovex.app.util.EventBusUtil;
import com.telrovex.app.util.UrlUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的订单界面
 *
 */
@BindEventBus
public class NewMyOrderActivity extends BaseActivity {
    @BindView(R.id.myOrderPageList)
    ViewPager myOrderPageList;
    @BindView(R.id.orderTab)
    SlidingTabLayout OrderTab;
    @BindView(R.id.orderTab0)
    SlidingTabLayout orderTab0;
    @BindView(R.id.myOrderPageList0)
    ViewPager myOrderPageList0;
    @BindView(R.id.tv_activity_order_actionbar_left)
    TextView mTvActionbarLeft;
    @BindView(R.id.tv_activity_order_actionbar_right)
    TextView mTvActionbarRight;
    @BindView(R.id.storeOrder)
    LinearLayout storeOrder;
    @BindView(R.id.shopOrder)
    LinearLayout shopOrder;
    /**
     * mBaseFragmentAdapter0 and the Store fragments back myOrderPageList0. mBaseFragmentAdapter
     * and the OrderFragmnet fields back myOrderPageList.
     */
    BaseFragmentAdapter mBaseFragmentAdapter0;
    StoreOrderFragmnet mStoreOrderFragmnet1;
    StoreOrderFragmnet mStoreOrderFragmnet2;
    StoreOrderFragmnet mStoreOrderFragmnet3;
    StoreOrderFragmnet mStoreOrderFragmnet5;
    StorePayFragmnet mStorePayFragmnet;
    BaseFragmentAdapter mBaseFragmentAdapter;
    OrderFragmnet mOrderFragmnet1;
    OrderFragmnet mOrderFragmnet2;
    OrderFragmnet mOrderFragmnet3;
    OrderFragmnet mOrderFragmnet4;
    OrderFragmnet mOrderFragmnet6;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Each title array pairs by index with its fragment list, five titles to five pages. The tab
     * layout is given the same titles as its pager.
     */
    private String[] title = {"全部订单", "待付款", "待发货", "待收货", "待评价"};
    private ArrayList<Fragment> fragments0 = new ArrayList<>();
    private String[] title0 = {"全部", "进行中", "已完成", "买单", "退货(退款)"};
    /**
     * Stays 0 until blackHome sets it to 1. onDestroy posts its closing event only while it is
     * still 0.
     */
    private int isDoingDelect = 0;

    @Override
    protected int initView() {
        return R.layout.activity_newmyorder;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Sets a white status bar with dark icons. fitsSystemWindows keeps the layout from drawing
        // under the status bar.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        // Produces the same state that leftOrRight(1) would: left title selected at 20sp and the
        // store container shown.
        mTvActionbarLeft.setSelected(true);
        mTvActionbarRight.setSelected(false);
        mTvActionbarLeft.setTextSize(20);
        mTvActionbarRight.setTextSize(14);
        storeOrder.setVisibility(View.VISIBLE);
        shopOrder.setVisibility(View.GONE);
        // Both pagers are built before the intent check, so either container can be shown.
        initTab0();
        initTab5();
        // Example: type 1 with position 2 shows shopOrder and selects OrderTab's third tab, titled
        // 待发货. Position 0, which is also the default when the extra is absent, leaves the first
        // tab selected. Any other type stays on the store container.
        if (getIntent().getIntExtra("type", 0) == 1) {
            leftOrRight(2);
            if (getIntent().getIntExtra("position", 0) != 0) {
                OrderTab.setCurrentTab(getIntent().getIntExtra("position", 0));
            }
        }
    }

    private void initTab0() {
        mStoreOrderFragmnet1 = new StoreOrderFragmnet();
        // The value passed is not always the page index: pages 0 to 4 receive -1, 0, 1, 3 and 2.
        // The 买单 page uses StorePayFragmnet instead of StoreOrderFragmnet.
        mStoreOrderFragmnet1.setSelectorTabPosition(-1);
        mStoreOrderFragmnet2 = new StoreOrderFragmnet();
        mStoreOrderFragmnet2.setSelectorTabPosition(0);
        mStoreOrderFragmnet3 = new StoreOrderFragmnet();
        mStoreOrderFragmnet3.setSelectorTabPosition(1);
        mStorePayFragmnet = new StorePayFragmnet();
        mStorePayFragmnet.setSelectorTabPosition(3);
        mStoreOrderFragmnet5 = new StoreOrderFragmnet();
        mStoreOrderFragmnet5.setSelectorTabPosition(2);
        fragments0.add(mStoreOrderFragmnet1);
        fragments0.add(mStoreOrderFragmnet2);
        fragments0.add(mStoreOrderFragmnet3);
        fragments0.add(mStorePayFragmnet);
        fragments0.add(mStoreOrderFragmnet5);
        mBaseFragmentAdapter0 = new BaseFragmentAdapter(getSupportFragmentManager(), title0, fragments0);
        myOrderPageList0.setAdapter(mBaseFragmentAdapter0);
        orderTab0.setViewPager(myOrderPageList0, title0);
    }

    private void initTab5() {
        mOrderFragmnet1 = new OrderFragmnet();
        mOrderFragmnet1.setSelectorTabPosition(0);
        mOrderFragmnet2 = new OrderFragmnet();
        mOrderFragmnet2.setSelectorTabPosition(1);
        mOrderFragmnet3 = new OrderFragmnet();
        mOrderFragmnet3.setSelectorTabPosition(2);
        mOrderFragmnet4 = new OrderFragmnet();
        mOrderFragmnet4.setSelectorTabPosition(3);
        mOrderFragmnet6 = new OrderFragmnet();
        // The fifth page, titled 待评价, receives 110 rather than continuing the 0 to 3 sequence.
        mOrderFragmnet6.setSelectorTabPosition(110);
        fragments.add(mOrderFragmnet1);
        fragments.add(mOrderFragmnet2);
        fragments.add(mOrderFragmnet3);
        fragments.add(mOrderFragmnet4);
        fragments.add(mOrderFragmnet6);
        mBaseFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), title, fragments);
        myOrderPageList.setAdapter(mBaseFragmentAdapter);
        OrderTab.setViewPager(myOrderPageList, title);
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Sets the flag before posting code 2171154, so once blackHome has run, onDestroy no longer
     * posts 1118484.
     */
    public void blackHome() {
        isDoingDelect = 1;
        EventBusUtil.post(new MessageEvent<>(2171154));
    }


    /**
     * Delivered on the main thread, so the handler may read view state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent messageEvent) {
        switch (messageEvent.getCode()) {
            case 1123097:
                if (mTvActionbarLeft.isSelected()) {
                }
                break;
        }
    }

    /**
     * One handler serves four views, told apart by id. The binding class delivers these clicks
     * through debounced listeners.
     */
    @OnClick({R.id.iv_activity_order_actionbar_left, R.id.tv_activity_order_actionbar_left, R.id.tv_activity_order_actionbar_right, R.id.help_order})
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.iv_activity_order_actionbar_left:
                finish();
                break;
            case R.id.tv_activity_order_actionbar_left:
                leftOrRight(1);
                break;
            case R.id.tv_activity_order_actionbar_right:
                leftOrRight(2);
                break;
            case R.id.help_order:
                // The help page URL is UrlUtil.getBasicUrl4() followed by order_help.html. It is
                // passed, together with the page title, as intent extras.
                startActivity(new Intent(this, WeexWeb3Activity.class).putExtra("title", "订单帮助说明").putExtra("url", UrlUtil.getBasicUrl4() + "order_help.html"));
                break;
            default:
                break;
        }
    }

    /**
     * State 1 selects the left title and the store container; any other value selects the right
     * title and the shop container. Example: leftOrRight(2) leaves the left title unselected at
     * 14sp and the right title selected at 20sp, with storeOrder GONE and shopOrder VISIBLE.
     */
    private void leftOrRight(int state) {
        mTvActionbarLeft.setSelected(state == 1);
        mTvActionbarRight.setSelected(!(state == 1));
        mTvActionbarLeft.setTextSize(state == 1 ? 20 : 14);
        mTvActionbarRight.setTextSize(!(state == 1) ? 20 : 14);
        storeOrder.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        shopOrder.setVisibility(!(state == 1) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes later getIntent calls see the new extras. initData does not run again here, so
        // type and position are not reapplied.
        setIntent(intent);
        // An exception from any refresh skips the remaining refreshes and is discarded without
        // reaching the caller.
        try {
            mOrderFragmnet1.refreshList();
            mOrderFragmnet2.refreshList();
            mOrderFragmnet3.refreshList();
            mOrderFragmnet4.refreshList();
            mOrderFragmnet6.refreshList();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skipped when blackHome has already posted its own event.
        if (isDoingDelect == 0) {
            EventBusUtil.post(new MessageEvent<>(1118484));
        }
    }
}
