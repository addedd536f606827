/*
 * Shows a message-center list of one customer-service row followed by four system-message
 * categories, with total and unread counters in the header. initData reads the stored user and IM
 * credentials, then statisticsMessage fetches counts from the server and rebuilds mMessageCenters
 * in a fixed order, so after a successful fetch index 0 is the service row (messageType 5) and
 * types 0 to 3 follow. Tapping a category opens MessageMoreActivity with its type, and tapping the
 * service row clears its badge and opens ChatActivity. The right action-bar icon asks for
 * confirmation and then calls readMessage, which re-fetches the counts on success. An event-bus
 * event with code 1452359 also triggers a re-fetch, and destroying the screen posts code 8463429.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Conversation;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.orhanobut.logger.Logger;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.chat.ChatActivity;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.other.BindEventBus;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayadapter.MessageCenterAdapter;
import com.telrovex.app.takeaway.takeawaymodel.MessageCenter;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.util.EventBusUtil;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.WarningDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

@BindEventBus
public class MessageCenterActivity extends BaseActivity {


    @BindView(R.id.ry_message)
    RecyclerView ry_message;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_activity_actionbar_right)
    ImageView IvRight;
    @BindView(R.id.allMessageNumber)
    TextView allMessageNumber;
    @BindView(R.id.unreadMessageNumber)
    TextView unreadMessageNumber;



    /**
     * Holds this activity so listener callbacks can build intents without qualifying the outer
     * class.
     */
    private Context mContext;
    MessageCenterAdapter mMessageCenterAdapter;
    /**
     * Backing list handed to mMessageCenterAdapter; it is cleared and refilled in place so the
     * adapter keeps the same list object, and its order is what the code relies on when it writes
     * the service badge into index 0.
     */
    private ArrayList<MessageCenter> mMessageCenters;
    /**
     * IM login name and password, loaded in initData from preference keys "imu" and "imp".
     */
    private String ImUserName = "";
    private String ImPassWord = "";
    /**
     * Header totals from the last successful statistics fetch, kept so the header text can be
     * rewritten after the service badge is cleared.
     */
    private int allMessageNumber_int = 0;
    private int unreadMessageNumber_int = 0;
    /**
     * String form of the stored user's id, sent as "userId" when fetching counts and as "readId"
     * when marking messages read.
     */
    private String userId;

    @Override
    protected int initView() {
        return R.layout.activity_messagecenter;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        IvRight.setVisibility(View.VISIBLE);
        IvRight.setImageResource(R.drawable.information_icon_clean);
        mTvTitle.setText("消息中心");

        // The logged-in user is stored as JSON under key "u"; only its id is used, turned into a
        // string by concatenation.
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
         userId = userInfo.getId() + "";
        mMessageCenters = new ArrayList<>();

        // The adapter receives the same list instance that statisticsMessage later clears and
        // refills, so notifyDataSetChanged alone refreshes the view.
        mMessageCenterAdapter = new MessageCenterAdapter(R.layout.item_message_centers, mMessageCenters);

        ry_message.setLayoutManager(new LinearLayoutManager(this));



        ry_message.setAdapter(mMessageCenterAdapter);
        ImUserName = PreferencesUtil.getString("imu", true);
        ImPassWord= PreferencesUtil.getString("imp", true);
        // Initial load; the list stays empty until this request succeeds.
        statisticsMessage(userId);

    }

    @Override
    protected void initEvent() {
        // Rows are dispatched on their messageType: types 0 to 3 open MessageMoreActivity with
        // that type as the "messageType" extra, type 5 is the service row, and any other type does
        // nothing.
        mMessageCenterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (mMessageCenters.get(position).getMessageType()) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        startActivity(new Intent(mContext, MessageMoreActivity.class).putExtra("messageType",mMessageCenters.get(position).getMessageType()));
                        break;
                    case 5:
                        try {
                            // The badge is reset at index 0 because statisticsMessage always
                            // places the service row first, and the header is rewritten from the
                            // stored totals; any exception here is caught and ignored, so kefu
                            // still runs even when the list is empty.
                            keuNumber=0;
                            mMessageCenters.get(0).setKefuNumber(keuNumber);
                            mMessageCenterAdapter.notifyDataSetChanged();
                            allMessageNumber.setText(""+allMessageNumber_int);
                            unreadMessageNumber.setText(""+unreadMessageNumber_int);
                        } catch (Exception e) {
                        }
                        kefu();
                        break;
                }
            }
        });


    }

    /**
     * Confirmation dialog created with WarningDialog style 42; touching outside cancels it, the
     * left button dismisses it and calls readMessage for the current user, and the right button
     * only dismisses it.
     */
    private void showDelectDialog() {
        final WarningDialog mWarningDialog = new WarningDialog(this, 42);
        mWarningDialog.setCanceledOnTouchOutside(true);
        mWarningDialog.show();
        mWarningDialog.setOnLeftOrRightClickListener(new WarningDialog.OnLeftOrRightClickListener() {
            @Override
            public void onLeftClick() {
                mWarningDialog.dismiss();
                readMessage(userId);
            }

            @Override
            public void onRightClick() {
                mWarningDialog.dismiss();
            }
        });
    }


    /**
     * Builds a chat intent targeting ChatActivity with the service IM number and title, adds the
     * extra "type" set to 2, and starts it.
     */
    private void kefu(){
        Intent intent = new IntentBuilder(this)
                .setTargetClass(ChatActivity.class)
                .setTitleName("客服")
                .setServiceIMNumber("YOUR_KEFU_IM_NUMBER")
                .build();
        intent.putExtra("type", 2);
        startActivity(intent);
    }


    @OnClick({R.id.iv_activity_actionbar_left,R.id.iv_activity_actionbar_right})
    @Nullable
    public void clickView(View v) {
        // Both action-bar icons reach this method through the binding class: the left one closes
        // the screen and the right one opens the mark-read confirmation.
        switch (v.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.iv_activity_actionbar_right:
                showDelectDialog();
                break;
        }
    }

    /**
     * 系统消息统计
     *
     * @param userId 用户id
     */
    private void statisticsMessage(String userId) {
        GetRequest<JSONObject> request = OkGo.<JSONObject>get(UrlUtil.statisticsMessage())
                .tag(this)
                .params("userId", userId)
                .params("platform", 0);
        request.execute(new JsonObjectCallback(MessageCenterActivity.this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();
                // Only code 200 rebuilds the list; any other code shows the server's "message" and
                // leaves the previous rows and header as they were.
                if (body.getInteger("code") == 200) {
                    // Clearing first means a repeated fetch, after readMessage or an event,
                    // replaces the rows instead of appending a second set.
                    mMessageCenters.clear();
                    mMessageCenterAdapter.notifyDataSetChanged();
                    // The "data" field is itself read as a string and parsed again, and body is
                    // reassigned to that inner object for the reads below.
                    body = JSON.parseObject(body.getString("data"));
                    // The service row is always added first with a zero badge, which is why the
                    // click handler can update index 0.
                    keuNumber=0;
                    MessageCenter messageCenter0 = new MessageCenter(5);
                    messageCenter0.setKefuNumber(keuNumber);
                    mMessageCenters.add(messageCenter0);


                    // The totals are stored in fields as well as shown, so the service-row click
                    // can restore the header text later.
                    allMessageNumber_int=body.getInteger("allMessageNumber");
                    unreadMessageNumber_int=body.getInteger("unreadMessageNumber");
                    allMessageNumber.setText(""+body.getInteger("allMessageNumber"));
                    unreadMessageNumber.setText(""+body.getInteger("unreadMessageNumber"));




                    // Types 0 to 3 each take a count and a latest-message text from matching keys,
                    // for example type 1 reads "noticeMessageNumber" and "noticeMessage".
                    MessageCenter messageCenter = new MessageCenter(0);
                    messageCenter.setArticleMessageNumber(body.getInteger("articleMessageNumber"));
                    messageCenter.setArticleMessage(body.getString("articleMessage"));
                    mMessageCenters.add(messageCenter);


                    MessageCenter messageCenter1 = new MessageCenter(1);
                    messageCenter1.setNoticeMessageNumber(body.getInteger("noticeMessageNumber"));
                    messageCenter1.setNoticeMessage(body.getString("noticeMessage"));
                    mMessageCenters.add(messageCenter1);


                    MessageCenter messageCenter2 = new MessageCenter(2);
                    messageCenter2.setLogisticsMessageNumber(body.getInteger("logisticsMessageNumber"));
                    messageCenter2.setLogisticsMessage(body.getString("logisticsMessage"));
                    mMessageCenters.add(messageCenter2);


                    MessageCenter messageCenter3 = new MessageCenter(3);
                    messageCenter3.setInteractionMessageNumber(body.getInteger("interactionMessageNumber"));
                    messageCenter3.setInteractionMessage(body.getString("interactionMessage"));
                    mMessageCenters.add(messageCenter3);
                    // A single notify after all five rows are in place.
                    mMessageCenterAdapter.notifyDataSetChanged();

                } else {
                    ToastUtil.showShort(body.getString("message"));
                }
                // Clears whichever object body refers to at this point, which is the inner data
                // object when the code was 200.
                body.clear();
            }
        });
    }


    /**消息标记已读
     * @param userId 用户id
     */
    private void readMessage(final String userId) {
        // Sends the user id as "readId" with readType 2; on code 200 it calls statisticsMessage so
        // the list and header show the new counts, otherwise it shows the server's message.
        GetRequest<JSONObject> request = OkGo.<JSONObject>get(UrlUtil.readMessage())
                .tag(this)
                .params("readId", userId)
                .params("readType", 2);
        request.execute(new JsonObjectCallback(MessageCenterActivity.this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();
                if (body.getInteger("code") == 200) {
                    statisticsMessage(userId);
                } else {
                    ToastUtil.showShort(body.getString("message"));
                }
                body.clear();
            }
        });
    }




    private void testAccount() {
        //本地没有环信账号时先注册，否则直接登录
        if (ImUserName == null || ImUserName.isEmpty()) {
            regIMAccount();
        } else {
            LoginIm();
        }
    }


    /**
     * 环信账号注册
     */
   private void regIMAccount() {
        GetRequest<JSONObject> request = OkGo.<JSONObject>get(UrlUtil.regIMAccount())
                .tag(this)
                .params("userId",PreferencesUtil.getString("ui", true));
        request.execute(new JsonObjectCallback(MessageCenterActivity.this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();
                Logger.d(body);
                if(body.getInteger("code")==200){
                    body = (JSONObject) JSON.parse(body.getString("data"));
                    if(body.getString("username") != null) {
                        ImUserName = body.getString("username");
                        ImPassWord = body.getString("password");
                        PreferencesUtil.putString("imu",ImUserName , true);
                        PreferencesUtil.putString("imp",ImPassWord , true);
                        //用环信账号登录
                        LoginIm();
                    }
                }else {
                    ToastUtil.showShort(body.getString("message"));
                }
                body.clear();
            }
            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);
                ToastUtil.showShort(response.message());
            }
        });
   }

    /**
     * Unread count shown on the service row; both statisticsMessage and the service-row click set
     * it to 0 before writing it into index 0.
     */
    int keuNumber;
    /**
     * 环信账号登录
     */
    private void LoginIm(){
        if(ImUserName != null && !ImUserName.isEmpty()){
            //判断用户是否已经登录过环信
            if (ChatClient.getInstance().isLoggedInBefore()) {
                try {
                    Conversation conversation = ChatClient.getInstance().chatManager().getConversation("YOUR_KEFU_IM_NUMBER");

                    keuNumber=conversation.unreadMessagesCount();
                    mMessageCenters.get(0).setKefuNumber(keuNumber);
                    mMessageCenterAdapter.notifyDataSetChanged();

                    int val= conversation.getAllMsgCount();
                    allMessageNumber_int+=val;
                    allMessageNumber.setText(""+allMessageNumber_int);
                    unreadMessageNumber.setText(""+(unreadMessageNumber_int+conversation.unreadMessagesCount()));
                } catch (Exception e) {
                }
            } else {

                //环信账号登录
                ChatClient.getInstance().login(ImUserName, ImPassWord, new com.hyphenate.helpdesk.callback.Callback() {

                    @Override
                    public void onSuccess() {
                        //判断用户是否已经登录过环信
                        if (ChatClient.getInstance().isLoggedInBefore()) {
                            try {
                                Conversation conversation = ChatClient.getInstance().chatManager().getConversation("YOUR_KEFU_IM_NUMBER");
                                keuNumber=conversation.unreadMessagesCount();
                                mMessageCenters.get(0).setKefuNumber(keuNumber);
                                mMessageCenterAdapter.notifyDataSetChanged();
                            } catch (Exception e) {
                            }
                        } else {
                            ToastUtil.showShort("环信登录异常");
                        }

                    }

                    @Override
                    public void onError(int i, String s) {
                        ToastUtil.showShort(s);
                    }

                    @Override
                    public void onProgress(int i, String s) {

                    }
                });
            }
        }else {
            ToastUtil.showShort("环信账号为空");
        }
    }


    /**
     * Runs on the main thread because statisticsMessage updates views on success; only event code
     * 1452359 is handled and every other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent event) {
        switch (event.getCode()) {
            case 1452359:
                statisticsMessage(userId);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts event code 8463429 on the bus each time this screen is destroyed.
        EventBusUtil.post(new MessageEvent(8463429));
    }
}
