/*
 * Shows one of four tabbed order lists, or a login prompt when no stored user can be parsed.
 * initData picks which of the two layouts to show. Taps on the four selector rows set showType,
 * restyle the rows with checkButton and rebuild the matching pager with initFragment. initFragment
 * shows only that pager and its tab strip and hides the other three pairs. getOrderTipsInfo
 * fetches counts shown as badges on two of the rows, and EventBus messages either refresh the
 * express list or switch between the prompt and the order layout.
 */
package com.telrovex.app.takeaway.takeawayfragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseFragment;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.other.BindEventBus;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.statisticalfragment.StoreOrderFragmnet;
import com.telrovex.app.takeaway.statisticalfragment.StorePayFragmnet;
import com.telrovex.app.takeaway.takeawayactivity.NewLoginActivity;
import com.telrovex.app.takeaway.takeawayadapter.BaseFragmentAdapter;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.takeaway.takeawaywidget.SpinnerPopuwindow;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered for EventBus through the annotation so that onEventBusCome receives MessageEvent
 * posts; all view fields below are injected by ButterKnife from the layout inflated in initView.
 */
@BindEventBus
public class TakeAwayOrderFragment extends BaseFragment {

    /**
     * Tab strip for the store list; OrderType1, OrderType2 and OrderType3 pair with
     * allFragmentViewpage1, 2 and 3 in the same order.
     */
    @BindView(R.id.OrderType)
    SlidingTabLayout OrderType;

    @BindView(R.id.OrderType1)
    SlidingTabLayout OrderType1;

    @BindView(R.id.OrderType2)
    SlidingTabLayout OrderType2;

    @BindView(R.id.OrderType3)
    SlidingTabLayout OrderType3;

    @BindView(R.id.allFragmentViewpage)
    ViewPager allFragmentViewpage;

    /**
     * Store pages, created again on every initFragment(0) call with tab positions -1, 0, 1 and 2,
     * one less than their tab index.
     */
    StoreOrderFragmnet mStoreOrderFragmnet1;
    StoreOrderFragmnet mStoreOrderFragmnet2;
    StoreOrderFragmnet mStoreOrderFragmnet3;
    StoreOrderFragmnet mStoreOrderFragmnet5;

    @BindView(R.id.allFragmentViewpage1)
    ViewPager allFragmentViewpage1;
    /**
     * Run order pages, created again on every initFragment(1) call with tab positions 0 to 3
     * matching their tab index.
     */
    RunOrderListFragment mRunOrderListFragment1;
    RunOrderListFragment mRunOrderListFragment2;
    RunOrderListFragment mRunOrderListFragment3;
    RunOrderListFragment mRunOrderListFragment4;

    @BindView(R.id.noLoginLy)
    LinearLayout noLoginLy;

    @BindView(R.id.userIsLogin)
    LinearLayout userIsLogin;

    @BindView(R.id.allFragmentViewpage2)
    ViewPager allFragmentViewpage2;
    /**
     * Express pages, created again on every initFragment(2) call.
     */
    NewExpressOrderFragment mNewExpressOrderFragment1;
    NewExpressOrderFragment mNewExpressOrderFragment2;
    NewExpressOrderFragment mNewExpressOrderFragment3;


    @BindView(R.id.allFragmentViewpage3)
    ViewPager allFragmentViewpage3;
    /**
     * Pay pages, created again on every initFragment(3) call with tab positions 3, 4 and 5.
     */
    StorePayFragmnet mStorePayFragmnet1;
    StorePayFragmnet mStorePayFragmnet2;
    StorePayFragmnet mStorePayFragmnet3;

    /**
     * One adapter per pager; each is replaced whenever initFragment rebuilds that list type.
     */
    BaseFragmentAdapter mBaseFragmentAdapter;
    BaseFragmentAdapter mRunOrderListAdapter;
    BaseFragmentAdapter mExpBaseFragmentAdapter;
    BaseFragmentAdapter mPayOrderListAdapter;

    @BindView(R.id.ll_order1)
    RelativeLayout ll_order1;

    @BindView(R.id.ll_order2)
    RelativeLayout ll_order2;

    @BindView(R.id.ll_order3)
    RelativeLayout ll_order3;

    @BindView(R.id.ll_order4)
    RelativeLayout ll_order4;

    @BindView(R.id.iv_order1)
    ImageView iv_order1;

    @BindView(R.id.iv_order2)
    ImageView iv_order2;

    @BindView(R.id.iv_order3)
    ImageView iv_order3;

    @BindView(R.id.iv_order4)
    ImageView iv_order4;

    @BindView(R.id.tv_order1)
    TextView tv_order1;

    @BindView(R.id.tv_order2)
    TextView tv_order2;

    @BindView(R.id.tv_order3)
    TextView tv_order3;

    @BindView(R.id.tv_order4)
    TextView tv_order4;

    /**
     * Badges on the second and third selector rows, filled by getOrderTipsInfo.
     */
    @BindView(R.id.tv_num2)
    TextView tv_num2;

    @BindView(R.id.tv_num3)
    TextView tv_num3;



    /**
     * Each title array is passed both to the adapter and to the tab strip, so its length must
     * equal the number of fragments initFragment adds for that type: four for store and run, three
     * for express and pay.
     */
    private String[] StoreTitle = {"全部订单", "进行中", "已完成", "售后退款"};
    private String[] RunningTitle = {"全部订单", "进行中","已完成","售后退款"};
    private String[] ExpTitle = {"全部订单","进行中", "已完成"};
    private String[] PayTitle = {"全部订单","未支付","已完成"};



    /**
     * 商家订单
     */
    private ArrayList<Fragment> StoreFragments = new ArrayList<>();

    /**
     * Which list is shown: 0 store, 1 run, 2 express, 3 pay. It starts at 0, so the first load
     * shows the store list, and reData and the events rebuild whatever type was last picked.
     */
    private int showType = 0;

    private String type;

    private List<String> spinnerData;

    private SpinnerPopuwindow mSpinnerPopuwindow;

    /**
     * Shared page list for types 1, 2 and 3; each of those branches clears it first, so it only
     * ever holds the current type's fragments.
     */
    private   ArrayList<Fragment> ExpFragments = new ArrayList<Fragment>();



    /**
     * Inflates the order layout without attaching it to the container.
     */
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.takeaway_fragment_order, container, false);
    }

    /**
     * Fills spinnerData with three labels.
     */
    @Override
    protected void initEvent() {
        spinnerData = new ArrayList<>();
        spinnerData.add("联盟店");
        spinnerData.add("跑腿");
        spinnerData.add("快递");
    }


    /**
     * Shows the order layout only when the user JSON stored under "u" parses to a UserInfo;
     * otherwise it shows the prompt and makes no request and builds no pager.
     */
    @Override
    protected void initData() {
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        if (userInfo == null) {
            userIsLogin.setVisibility(View.GONE);
            noLoginLy.setVisibility(View.VISIBLE);
        } else {
            userIsLogin.setVisibility(View.VISIBLE);
            noLoginLy.setVisibility(View.GONE);
            getOrderTipsInfo();
            initFragment(showType);
        }

    }

    /**
     * Each branch builds new fragments, wraps them in a new adapter on the activity's support
     * FragmentManager, binds the tab strip to the pager with the same titles and then makes only
     * that pair visible. For example, showType 2 adds three NewExpressOrderFragment pages, labels
     * them with the three ExpTitle entries and shows OrderType2 with allFragmentViewpage2. A value
     * outside 0 to 3 changes nothing. getActivity() must be non-null, so this needs the fragment
     * to be attached.
     */
    private void initFragment(int showType){


        if(showType==0){
            StoreFragments.clear();
            mStoreOrderFragmnet1 = new StoreOrderFragmnet();
            mStoreOrderFragmnet1.setSelectorTabPosition(-1);
            mStoreOrderFragmnet2 = new StoreOrderFragmnet();
            mStoreOrderFragmnet2.setSelectorTabPosition(0);
            mStoreOrderFragmnet3 = new StoreOrderFragmnet();
            mStoreOrderFragmnet3.setSelectorTabPosition(1);
            mStoreOrderFragmnet5 = new StoreOrderFragmnet();
            mStoreOrderFragmnet5.setSelectorTabPosition(2);
            StoreFragments.add(mStoreOrderFragmnet1);
            StoreFragments.add(mStoreOrderFragmnet2);
            StoreFragments.add(mStoreOrderFragmnet3);
            StoreFragments.add(mStoreOrderFragmnet5);
            // The adapter receives the titles and the fragment list, and setViewPager gets the
            // same titles, so the tab labels stay in the same order as the pages.
            mBaseFragmentAdapter = new BaseFragmentAdapter(getActivity().getSupportFragmentManager(), StoreTitle, StoreFragments);
            allFragmentViewpage.setAdapter(mBaseFragmentAdapter);
            OrderType.setViewPager(allFragmentViewpage, StoreTitle);
            OrderType.setVisibility(View.VISIBLE);
            OrderType1.setVisibility(View.GONE);
            OrderType2.setVisibility(View.GONE);
            OrderType3.setVisibility(View.GONE);
            allFragmentViewpage.setVisibility(View.VISIBLE);
            allFragmentViewpage1.setVisibility(View.GONE);
            allFragmentViewpage2.setVisibility(View.GONE);
            allFragmentViewpage3.setVisibility(View.GONE);

        }

        if(showType==1){
            // Cleared before refilling, because the same list also backs the express and pay
            // adapters.
            ExpFragments.clear();
            mRunOrderListFragment1=new RunOrderListFragment();
            mRunOrderListFragment1.setSelectorTabPosition(0);
            mRunOrderListFragment2=new RunOrderListFragment();
            mRunOrderListFragment2.setSelectorTabPosition(1);

            mRunOrderListFragment3=new RunOrderListFragment();
            mRunOrderListFragment3.setSelectorTabPosition(2);
            mRunOrderListFragment4=new RunOrderListFragment();
            mRunOrderListFragment4.setSelectorTabPosition(3);
            ExpFragments.add(mRunOrderListFragment1);
            ExpFragments.add(mRunOrderListFragment2);
            ExpFragments.add(mRunOrderListFragment3);
            ExpFragments.add(mRunOrderListFragment4);
            mRunOrderListAdapter = new BaseFragmentAdapter(getActivity().getSupportFragmentManager(), RunningTitle, ExpFragments);
            allFragmentViewpage1.setAdapter(mRunOrderListAdapter);
            OrderType1.setViewPager(allFragmentViewpage1, RunningTitle);

            OrderType.setVisibility(View.GONE);
            OrderType1.setVisibility(View.VISIBLE);
            OrderType2.setVisibility(View.GONE);
            OrderType3.setVisibility(View.GONE);
            allFragmentViewpage.setVisibility(View.GONE);
            allFragmentViewpage1.setVisibility(View.VISIBLE);
            allFragmentViewpage2.setVisibility(View.GONE);
            allFragmentViewpage3.setVisibility(View.GONE);

        }
        if(showType==2){
            ExpFragments.clear();
            mNewExpressOrderFragment1=new NewExpressOrderFragment();
            mNewExpressOrderFragment1.setSelectorTabPosition(0);

            mNewExpressOrderFragment2=new NewExpressOrderFragment();
            mNewExpressOrderFragment2.setSelectorTabPosition(2);

            mNewExpressOrderFragment3=new NewExpressOrderFragment();
            mNewExpressOrderFragment3.setSelectorTabPosition(3);
            mNewExpressOrderFragment3=new NewExpressOrderFragment();
            mNewExpressOrderFragment3.setSelectorTabPosition(3);

            ExpFragments.add(mNewExpressOrderFragment1);
            ExpFragments.add(mNewExpressOrderFragment2);
            ExpFragments.add(mNewExpressOrderFragment3);

            mExpBaseFragmentAdapter = new BaseFragmentAdapter(getActivity().getSupportFragmentManager(), ExpTitle, ExpFragments);
            allFragmentViewpage2.setAdapter(mExpBaseFragmentAdapter);
            OrderType2.setViewPager(allFragmentViewpage2, ExpTitle);

            OrderType.setVisibility(View.GONE);
            OrderType1.setVisibility(View.GONE);
            OrderType2.setVisibility(View.VISIBLE);
            OrderType3.setVisibility(View.GONE);
            allFragmentViewpage.setVisibility(View.GONE);
            allFragmentViewpage1.setVisibility(View.GONE);
            allFragmentViewpage2.setVisibility(View.VISIBLE);
            allFragmentViewpage3.setVisibility(View.GONE);

        }
        if(showType==3){
            ExpFragments.clear();
            mStorePayFragmnet1=new StorePayFragmnet();
            mStorePayFragmnet1.setSelectorTabPosition(3);

            mStorePayFragmnet2 = new StorePayFragmnet();
            mStorePayFragmnet2.setSelectorTabPosition(4);

            mStorePayFragmnet3 = new StorePayFragmnet();
            mStorePayFragmnet3.setSelectorTabPosition(5);

            ExpFragments.add(mStorePayFragmnet1);
            ExpFragments.add(mStorePayFragmnet2);
            ExpFragments.add(mStorePayFragmnet3);
            mPayOrderListAdapter = new BaseFragmentAdapter(getActivity().getSupportFragmentManager(), PayTitle, ExpFragments);
            allFragmentViewpage3.setAdapter(mPayOrderListAdapter);
            OrderType3.setViewPager(allFragmentViewpage3, PayTitle);

            OrderType.setVisibility(View.GONE);
            OrderType1.setVisibility(View.GONE);
            OrderType2.setVisibility(View.GONE);
            OrderType3.setVisibility(View.VISIBLE);
            allFragmentViewpage.setVisibility(View.GONE);
            allFragmentViewpage1.setVisibility(View.GONE);
            allFragmentViewpage2.setVisibility(View.GONE);
            allFragmentViewpage3.setVisibility(View.VISIBLE);

        }



    }

    /**
     * Each row stores showType before styling and rebuilding, so later calls to reData or the
     * login event rebuild the same type. Tapping the prompt layout opens the login screen instead.
     */
    @OnClick({R.id.ll_order1,R.id.ll_order2,R.id.ll_order3,R.id.ll_order4,R.id.noLoginLy})
    public void clickView(View v){

        switch (v.getId()){
            case R.id.ll_order1:
                showType=0;
                checkButton(showType);
                initFragment(showType);
                break;
            case R.id.ll_order2:
                showType=1;
                checkButton(showType);
                initFragment(showType);
                break;
            case R.id.ll_order3:
                showType=2;
                checkButton(showType);
                initFragment(showType);
                break;
            case R.id.ll_order4:
                showType=3;
                checkButton(showType);
                initFragment(showType);
                break;
            case R.id.noLoginLy:
                // 点击重新登录
                startActivity(NewLoginActivity.class);
                break;

             default:
                 break;
        }
    }

    /**
     * Gives the row at index type the larger icon (dp_30 by dp_28), its selected drawable and the
     * black6 text colour. Every other row gets the smaller icon (dp_28 by dp_22), its unselected
     * drawable and black9. With type 0 to 3 exactly one row looks selected; with any other value
     * none does.
     */
    private void checkButton(int type){
        ViewGroup.LayoutParams params1 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // getDimension returns pixels as a float, and the cast drops the fraction.
        params1.width= (int) getResources().getDimension(R.dimen.dp_30);
        params1.height=(int) getResources().getDimension(R.dimen.dp_28);

        ViewGroup.LayoutParams params2 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        params2.width= (int) getResources().getDimension(R.dimen.dp_28);
        params2.height=(int) getResources().getDimension(R.dimen.dp_22);
        int color6 = getResources().getColor(R.color.black6);
        int color9 = getResources().getColor(R.color.black9);


        if(type==0){
            iv_order1.setLayoutParams(params1);
            iv_order1.setBackgroundResource(R.drawable.dd_icon_lmd_yx);
            tv_order1.setTextColor(color6);

        }else {
            iv_order1.setLayoutParams(params2);
            iv_order1.setBackgroundResource(R.drawable.dd_icon_lmd_wx);
            tv_order1.setTextColor(color9);
        }

        if(type==1){
            iv_order2.setLayoutParams(params1);
            iv_order2.setBackgroundResource(R.drawable.dd_icon_pt_yx);
            tv_order2.setTextColor(color6);
        }else {
            iv_order2.setLayoutParams(params2);
            iv_order2.setBackgroundResource(R.drawable.dd_icon_pt_wx);
            tv_order2.setTextColor(color9);
        }

        if(type==2){
            iv_order3.setLayoutParams(params1);
            iv_order3.setBackgroundResource(R.drawable.dd_icon_kd_yx);
            tv_order3.setTextColor(color6);
        }else {
            iv_order3.setLayoutParams(params2);
            iv_order3.setBackgroundResource(R.drawable.dd_icon_kd_wx);
            tv_order3.setTextColor(color9);
        }

        if(type==3){
            iv_order4.setLayoutParams(params1);
            iv_order4.setBackgroundResource(R.drawable.dd_icon_md_yx);
            tv_order4.setTextColor(color6);

        }else {
            iv_order4.setLayoutParams(params2);
            iv_order4.setBackgroundResource(R.drawable.dd_icon_md_wx);
            tv_order4.setTextColor(color9);
        }

    }

    /**
     * Public refresh entry. When views exist it reloads the badge counts and rebuilds the current
     * list type from new fragments.
     */
    public void reData(){
        // A fragment restored after a recreation has no views yet; initData loads it once they exist.
        if (getView() == null) {
            return;
        }
        getOrderTipsInfo();
        initFragment(showType);
        if(showType==0){
            //商家订单页
        }
        if(showType==1){
            ///跑腿订单页

        }
        if(showType==2){
            //快递订单页

        }
    }


    /**
     * Parses the stored user again, so nothing is requested once the stored user is gone.
     */
    private void getOrderTipsInfo(){
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        if (userInfo != null) {
            // GET request with the user's id as userId, tagged with this fragment so OkGo can
            // cancel it by tag.
            GetRequest<JSONObject> request = OkGo.<JSONObject>get(UrlUtil.getOrderTipsInfo())
                    .tag(this)
                    .params("userId", userInfo.getId());
            request.execute(new JsonObjectCallback() {
                @Override
                public void onSuccess(Response<JSONObject> response) {
                    // Any exception while reading the body, such as a missing field when the
                    // Integer is unboxed, is caught and leaves the badges unchanged.
                    try {
                        JSONObject obj = response.body();
                        // Only code 200 updates the badges; any other code shows the server's
                        // message as a toast.
                        if (obj.getInteger("code") == 200) {
                            // The data field is read as a string and parsed again into a JSON
                            // object before the counts are read.
                            JSONObject data=JSON.parseObject(obj.getString("data"));
                            int homeTipsNumber = data.getInteger("homeTipsNumber");
                            int runningErrandsOrderTipsNumber = data.getInteger("runningErrandsOrderTipsNumber");
                            int expressDeliveryOrderTipsNumber = data.getInteger("expressDeliveryOrderTipsNumber");

                            // A badge is shown with the count only when the count is above zero: 3
                            // shows "3", and 0 or a negative value hides it.
                            if(runningErrandsOrderTipsNumber>0){
                                tv_num2.setVisibility(View.VISIBLE);
                                tv_num2.setText(runningErrandsOrderTipsNumber+"");
                            }else {
                                tv_num2.setVisibility(View.GONE);
                            }
                            if(expressDeliveryOrderTipsNumber>0){
                                tv_num3.setVisibility(View.VISIBLE);
                                tv_num3.setText(expressDeliveryOrderTipsNumber+"");
                            }else {
                                tv_num3.setVisibility(View.GONE);
                            }
                        } else {
                            ToastUtil.showShort(obj .getString("message"));
                        }
                    }catch (Exception e){}
                }
            });
        }
    }

    /**
     * Delivered on the main thread, so the view changes below can run directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent event) {
        // Applies only while the express list is shown, because only initFragment(2) fills
        // allFragmentViewpage2 with NewExpressOrderFragment pages, which the cast needs. It asks
        // that pager's adapter for the item at the current page and calls newRef on it.
        if (event.getCode() == 1452370 && showType==2) {
            ((NewExpressOrderFragment) (allFragmentViewpage2.getAdapter().instantiateItem(allFragmentViewpage2, allFragmentViewpage2.getCurrentItem()))).newRef();
        }
        // Shows the order layout and rebuilds the current type. Unlike initData, this branch does
        // not reload the badge counts.
        if (event.getCode() == 1118754) {
            UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
            userIsLogin.setVisibility(View.VISIBLE);
            noLoginLy.setVisibility(View.GONE);
            initFragment(showType);
        }
        // Switches to the prompt only; the pagers built earlier stay in place behind the hidden
        // layout.
        if (event.getCode() == 1119027) {
            userIsLogin.setVisibility(View.GONE);
            noLoginLy.setVisibility(View.VISIBLE);
        }
    }
}
