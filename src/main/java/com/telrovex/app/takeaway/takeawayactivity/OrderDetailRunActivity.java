/*
 * Loads one order by the "orderNo" intent extra and shows the detail fragment that matches its
 * order type. initData sets the title and status bar and calls getOrderInfo. A code-200 answer
 * with non-null data is parsed into mOrderDetail, and showFragment then swaps in the right
 * fragment with the order attached as "data". MessageEvent codes 1452373 and 1452371 repeat the
 * fetch, which replaces the fragment with a fresh one. An empty order number, other codes and
 * parse errors end in a toast or dialog.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.other.BindEventBus;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayfragment.OrderDetailGetGoodsFragment;
import com.telrovex.app.takeaway.takeawayfragment.OrderDetailHelpToBuyFragment;
import com.telrovex.app.takeaway.takeawayfragment.OrderDetailHelpToDoFragment;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.takeaway.takeawaymodel.OrderDetail;
import com.telrovex.app.util.StringUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.TipDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class OrderDetailRunActivity extends BaseActivity {
  @BindView(R.id.tv_title) TextView mTvTitle;
  private OrderDetail mOrderDetail;
  @BindView(R.id.content) FrameLayout content;

  @Override
  protected int initView() {
    return R.layout.takeaway_activity_order_detail_run;
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    mTvTitle.setText("订单详情");
    // Sets a white status bar with dark icons; fitsSystemWindows keeps content below the bar.
    ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white)
        .statusBarDarkFont(true) .init();
    getOrderInfo();
  }

  /**
   * 根据订单号获取订单完整信息
   */
  private void getOrderInfo(){
    // The number is read from the intent on every call, so an event-driven reload asks for the
    // same order.
    String orderNo = getIntent().getStringExtra("orderNo");
    // When StringUtil.isEmpty reports the number empty, only a toast is shown and no request is
    // sent.
    if (StringUtil.isEmpty(orderNo)){
      ToastUtil.showShort("订单号为空! 请稍后重试");
    } else {
      OkGo.<JSONObject>get(UrlUtil.getOrderById())
              .tag(this)
              .params("orderNo", orderNo)
              .execute(new JsonObjectCallback() {
                @Override
                public void onSuccess(Response<JSONObject> response) {
                  JSONObject body;
                  try {
                    body = response.body();
                    // The containsKey check means a body without a code goes to the dialog branch,
                    // just as any code other than 200 does.
                    if (body.containsKey("code") && body.getInteger("code") == 200) {
                      if (body.containsKey("data")){
                        // Data that is present but null does nothing: no fragment and no message.
                        if (body.getString("data") != null){
                          mOrderDetail = JSON.parseObject(body.getString("data"), OrderDetail.class);
                          showFragment();
                        }
                      }
                    } else {
                      new TipDialog(OrderDetailRunActivity.this, body.getString("message")).show();
                    }
                  } catch (Exception e) {
                    ToastUtil.showShort("数据解析异常");
                  }
                }
              });
    }

  }

  /**
   * 显示碎片
   */
  private void showFragment() {
    // Guards against a parse that produced no object.
    if (mOrderDetail == null){
      ToastUtil.showShort("获取订单数据失败,请稍后重试!");
    } else {
      FragmentTransaction mTransaction = getSupportFragmentManager().beginTransaction();
      Bundle mBundle = new Bundle();
      // The order travels to the fragment as a Serializable under "data", so OrderDetail must
      // implement Serializable.
      mBundle.putSerializable("data", mOrderDetail);
      // Type 3 picks the get-goods fragment, 4 and 6 share the help-to-buy fragment, and 5 picks
      // help-to-do. Any other type shows a toast and leaves the content frame unchanged.
      switch (mOrderDetail.getOrderType()){
        case 3: //帮我取货
          OrderDetailGetGoodsFragment mHelpGetGoodsFragment = new OrderDetailGetGoodsFragment();
          mHelpGetGoodsFragment.setArguments(mBundle);
          // commitAllowingStateLoss does not throw if the answer arrives after state was saved,
          // but the change may not survive a restore.
          mTransaction.replace(R.id.content, mHelpGetGoodsFragment).commitAllowingStateLoss();
          break;
        case 4: //帮我买
        case 6:
          OrderDetailHelpToBuyFragment mHelpToBuyFragment = new OrderDetailHelpToBuyFragment();
          mHelpToBuyFragment.setArguments(mBundle);
          mTransaction.replace(R.id.content, mHelpToBuyFragment).commitAllowingStateLoss();
          break;
        case 5: //帮我办
          OrderDetailHelpToDoFragment mHelpToDoFragment = new OrderDetailHelpToDoFragment();
          mHelpToDoFragment.setArguments(mBundle);
          mTransaction.replace(R.id.content, mHelpToDoFragment).commitAllowingStateLoss();
          break;
        default:
          ToastUtil.showShort("订单类型有误，请联系客服!");
          break;
      }
    }
  }

  @Override protected void initEvent() {

  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventBusCome(MessageEvent event) {
    if (event.getCode() == 1452373){
      getOrderInfo();
    } else if (event.getCode() == 1452371){
      getOrderInfo();
    }
  }

  /**
   * tv_title is bound here too, but only the back button has a case, so title clicks do nothing.
   */
  @OnClick({R.id.iv_activity_actionbar_left, R.id.tv_title}) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_activity_actionbar_left:
        finish();
        break;
    }
  }

}
