/*
 * Shows an order screen with two panels, storeOrder and shopOrder, of which only one is visible at
 * a time. Each panel pairs a SlidingTabLayout with a ViewPager of five order-list fragments.
 * initData builds both pagers and starts on storeOrder. The two action-bar titles call leftOrRight
 * to swap panels. An intent with "type" 1 opens shopOrder and can preselect a tab through
 * "position". Event-bus messages are received in onEventBusCome, and onDestroy posts one unless
 * blackHome ran first.
 */
package com.telrovex.app.takeaway.takeawayactivity;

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
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.other.BindEventBus;
import com.telrovex.app.takeaway.statisticalfragment.StoreOrderFragmnet;
import com.telrovex.app.takeaway.statisticalfragment.StorePayFragmnet;
import com.telrovex.app.takeaway.takeawayadapter.BaseFragmentAdapter;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.ui.statisticalfragment.OrderFragmnet;
import com.telrovex.app.util.EventBusUtil;
import com.telrovex.app.util.UrlUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class NewMyOrderActivity extends BaseActivity {

    /**
     * orderTab0 is attached to myOrderPageList0 in initData, and OrderTab to myOrderPageList.
     */
    @BindView(R.id.orderTab0)
    SlidingTabLayout orderTab0;
    @BindView(R.id.orderTab)
    SlidingTabLayout OrderTab;

    @BindView(R.id.myOrderPageList0)
    ViewPager myOrderPageList0;
    @BindView(R.id.myOrderPageList)
    ViewPager myOrderPageList;

    @BindView(R.id.tv_activity_order_actionbar_left)
    TextView mTvActionbarLeft;
    @BindView(R.id.tv_activity_order_actionbar_right)
    TextView mTvActionbarRight;

    @BindView(R.id.storeOrder)
    LinearLayout storeOrder;
    @BindView(R.id.shopOrder)
    LinearLayout shopOrder;

    /**
     * The adapter pairs fragments0 and title0 by index, so their orders must match; for example,
     * index 3 pairs title0[3] with mStorePayFragmnet.
     */
    private ArrayList<Fragment> fragments0 = new ArrayList<>();
    BaseFragmentAdapter mBaseFragmentAdapter0;

    private String[] title0 = new String[]{"全部", "进行中", "已完成", "买单", "退货(退款)"};
    /**
     * Both title arrays hold five entries, one for each of the five fragments added to the
     * matching list.
     */
    private String[] title = new String[]{"全部订单", "待付款", "待发货", "待收货", "待评价"};
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected int initView() {
        return R.layout.activity_newmyorder;

    }


    //初始化标题，订单，并赋值
    StoreOrderFragmnet mStoreOrderFragmnet1;
    /**
     * Fields for the storeOrder pages; the numeral suffix does not equal the list index or the
     * selector position.
     */
    StoreOrderFragmnet mStoreOrderFragmnet2;
    StoreOrderFragmnet mStoreOrderFragmnet3;
    StoreOrderFragmnet mStoreOrderFragmnet5;
    StorePayFragmnet mStorePayFragmnet;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Keeps the content below the status bar and uses a white bar with dark icons.
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        // Matches the state leftOrRight(1) produces, so the screen starts on storeOrder.
        mTvActionbarLeft.setSelected(true);
        mTvActionbarRight.setSelected(false);

        // 字体
        mTvActionbarLeft.setTextSize(20);
        mTvActionbarRight.setTextSize(14);

        storeOrder.setVisibility(View.VISIBLE);
        shopOrder.setVisibility(View.GONE);


        // Selector positions by list index are 0→-1, 1→0, 2→1, 3→3 (the pay page) and 4→2, so they
        // are not simply the index.
        mStoreOrderFragmnet1 = new StoreOrderFragmnet();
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

        // The mall orders of the shopOrder panel, one page per title; "待评价" passes 110.
        for (int position : new int[]{0, 1, 2, 3, 110}) {
            OrderFragmnet orderFragmnet = new OrderFragmnet();
            orderFragmnet.setSelectorTabPosition(position);
            fragments.add(orderFragmnet);
        }
        // This second pager shares getSupportFragmentManager() with the first.
        myOrderPageList.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(), title, fragments));
        OrderTab.setViewPager(myOrderPageList, title);

        // Both extras default to 0, so a plain launch stays on storeOrder. With type 1 and
        // position 3, shopOrder opens on its fourth tab; position 0 needs no call because that tab
        // is already current.
        if (getIntent().getIntExtra("type",0) == 1){
            leftOrRight(2);
            if (getIntent().getIntExtra("position",0) != 0){
                OrderTab.setCurrentTab(getIntent().getIntExtra("position",0));
            }
        }
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Setting the flag to 1 stops onDestroy from posting its own message, so only 2171154 goes
     * out.
     */
    public void blackHome() {
        isDoingDelect = 1;
        EventBusUtil.post(new MessageEvent<>(2171154));
    }

    /**
     * Delivered on the main thread; only code 1123097 is matched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent messageEvent) {
        switch (messageEvent.getCode()) {
            case 1123097:
                if (mTvActionbarLeft.isSelected()){

                }
                break;
        }
    }

    @OnClick({R.id.iv_activity_order_actionbar_left,
            R.id.tv_activity_order_actionbar_left,
            R.id.tv_activity_order_actionbar_right,
            R.id.help_order

    })
    public void clickView(View view) {

        switch (view.getId()) {
            case R.id.help_order:
                // The help page URL is UrlUtil.getBasicUrl4() followed by "order_help.html", with
                // the page title passed as an extra.
                startActivity(new Intent(NewMyOrderActivity.this, WeexWeb3Activity.class)
                        .putExtra("title", "订单帮助说明")
                        .putExtra("url", UrlUtil.getBasicUrl4() + "order_help.html")
                );
                break;
            case R.id.iv_activity_order_actionbar_left:
                finish();
                break;

            case R.id.tv_activity_order_actionbar_left:
                leftOrRight(1);
                break;
            case R.id.tv_activity_order_actionbar_right:
                leftOrRight(2);
                break;
        }
    }

    //进行左右切换
    private void leftOrRight(int type) {
        //选择
        mTvActionbarLeft.setSelected(type == 1 ? true : false);
        // Type 1 selects storeOrder; any other value, such as the 2 used by the right title and
        // the intent path, selects shopOrder. The active title is shown at size 20 and the other
        // at 14.
        mTvActionbarRight.setSelected(type == 1 ? false : true);

        // 字体
        mTvActionbarLeft.setTextSize(type == 1 ? 20 : 14);
        mTvActionbarRight.setTextSize(type == 1 ? 14 : 20);

        storeOrder.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        shopOrder.setVisibility(type == 1 ? View.GONE : View.VISIBLE);

    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes later getIntent() calls return the newest intent; initData has already read its
        // extras and is not run again here.
        setIntent(intent);
    }

    /**
     * Stays 0 unless blackHome sets it to 1.
     */
    private int isDoingDelect = 0;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts 1118484 only when blackHome was not called during this activity's life.
        if (isDoingDelect == 0) {
            EventBusUtil.post(new MessageEvent<>(1118484));
        }
    }

}
