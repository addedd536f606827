/*
 * Message center screen: it asks the server for message counts and rebuilds a five-row list whose
 * first row is customer-service chat, followed by article, notice, logistics and interaction rows.
 * After each successful count it makes sure an IM account exists, registering one through the
 * server when no IM user name is stored, then reads the customer-service conversation through
 * ChatClient and adds its counts to that row and the totals. The list, the two saved totals and
 * keuNumber are shared by these callbacks and the click handlers. Clearing from the right icon
 * marks messages read and reloads the counts.
 */
package com.telrovex.app.ui.activity;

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
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.telrovex.app.chat.ChatActivity;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawayadapter.MessageCenterAdapter;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.takeaway.takeawaymodel.MessageCenter;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.other.BindEventBus;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.util.EventBusUtil;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.WarningDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

/**
 * 消息中心
 */
@BindEventBus
public class MessageCenterActivity extends BaseActivity {
    @BindView(R.id.ry_message)
    RecyclerView ry_message;
    @BindView(R.id.allMessageNumber)
    TextView allMessageNumber;
    @BindView(R.id.unreadMessageNumber)
    TextView unreadMessageNumber;
    @BindView(R.id.tv_activity_actionbar_titles)
    TextView mTvTitle;
    /**
     * Set to this in initData so the inner click listener can build intents.
     */
    private Context mContext;
    /**
     * Rows shown by the adapter; index 0 holds the customer-service row once statisticsMessage has
     * filled it, and the click handler and LoginIm reach it through get(0).
     */
    private ArrayList<MessageCenter> mMessageCenters;
    MessageCenterAdapter mMessageCenterAdapter;
    @BindView(R.id.iv_activity_actionbar_right)
    ImageView IvRight;
    private String ImUserName = "";
    private String ImPassWord = "";
    /**
     * Unread count of the customer-service conversation last put on row 0; reset to 0 on each
     * reload and when that row is opened.
     */
    int keuNumber;
    private String userId;
    /**
     * Totals from the last server count; LoginIm adds the conversation's message count to the
     * all-messages total and stores the sum here, and each reload overwrites it with the server
     * value.
     */
    private int allMessageNumber_int = 0;
    /**
     * The server's unread total; the IM unread count is only added to the label, never stored
     * here.
     */
    private int unreadMessageNumber_int = 0;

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
        // The stored user JSON must be present, because getId is called on the parsed result; its
        // id feeds the count and read requests.
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        userId = userInfo.getId() + "";
        mMessageCenters = new ArrayList<>();
        mMessageCenterAdapter = new MessageCenterAdapter(R.layout.item_message_centers, mMessageCenters);
        ry_message.setLayoutManager(new LinearLayoutManager(this));
        ry_message.setAdapter(mMessageCenterAdapter);
        // Stored IM credentials; an empty user name makes testAccount register a new IM account
        // after the first count.
        ImUserName = PreferencesUtil.getString("imu", true);
        ImPassWord = PreferencesUtil.getString("imp", true);
        // The first count; its success fills the list and then continues into the IM account and
        // login chain.
        statisticsMessage(userId);
    }

    @Override
    protected void initEvent() {
        mMessageCenterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row type decides the action: 0 to 3 open MessageMoreActivity with that type
                // as the "messageType" extra, 5 opens customer-service chat, and any other type
                // does nothing.
                switch (mMessageCenters.get(position).getMessageType()) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        startActivity(new Intent(mContext, MessageMoreActivity.class).putExtra("messageType", mMessageCenters.get(position).getMessageType()));
                        break;
                    case 5:
                        //在线客服
                        try {
                            // The badge is cleared locally before chat opens: row 0 gets 0 and
                            // both labels fall back to the saved totals, which drops the
                            // conversation's unread count from the label. For example, server
                            // unread 3 and conversation unread 2 show 5, and after this click 3.
                            // Any exception here, such as get(0) on an empty list, is ignored so
                            // the chat still opens.
                            keuNumber = 0;
                            mMessageCenters.get(0).setKefuNumber(keuNumber);
                            mMessageCenterAdapter.notifyDataSetChanged();
                            allMessageNumber.setText(allMessageNumber_int + "");
                            unreadMessageNumber.setText(unreadMessageNumber_int + "");
                        } catch (Exception e) {

                        }
                        kefu();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 清除消息弹窗
     */
    private void showDelectDialog() {
        WarningDialog mWarningDialog = new WarningDialog(this, 42);
        mWarningDialog.setCanceledOnTouchOutside(true);
        mWarningDialog.show();
        // The left button dismisses the dialog and marks messages read through readMessage, which
        // reloads the counts; the right button only dismisses.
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
     * eventbus接受事件结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent event) {
        // Only code 1452359 reloads the counts; other codes are ignored.
        switch (event.getCode()) {
            case 1452359:
                statisticsMessage(userId);
                break;
            default:
                break;
        }
    }

    /**
     * 客服服务
     */
    private void kefu() {
        // Opens ChatActivity for the same customer-service IM number that LoginIm reads counts
        // from, with the extra "type" set to 2.
        Intent intent = new IntentBuilder(this)
                //跳转到聊天界面
                .setTargetClass(ChatActivity.class)
                .setTitleName("客服")
                .setServiceIMNumber("YOUR_KEFU_IM_NUMBER")
                .build();
        intent.putExtra("type", 2);
        startActivity(intent);
    }

    @OnClick({R.id.iv_activity_actionbar_left, R.id.iv_activity_actionbar_right})
    @Nullable
    public void clickView(View view) {
        // The left icon closes the screen, the right icon asks before clearing messages.
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.iv_activity_actionbar_right:
                showDelectDialog();
                break;
        }
    }

    /**
     * 统计消息数量
     */
    private void statisticsMessage(String userId) {
        GetRequest<JSONObject> getRequest = OkGo.<JSONObject>get(UrlUtil.statisticsMessage()).tag(this)
                .params("userId", userId);
        getRequest.execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();
                // Only code 200 rebuilds the list; any other code keeps the old rows and shows the
                // server message.
                if (body.getInteger("code") == 200) {
                    // Rows are rebuilt from scratch on every count, so repeated reloads never
                    // duplicate them.
                    mMessageCenters.clear();
                    mMessageCenterAdapter.notifyDataSetChanged();
                    // The data field is a JSON string inside the reply and is parsed again; from
                    // here body is that inner object.
                    body = JSON.parseObject(body.getString("data"));
                    keuNumber = 0;
                    // The customer-service row goes in first with 0 unread, keeping it at index 0
                    // for LoginIm and the click handler; its real count comes later from the IM
                    // conversation.
                    MessageCenter keFuMessage = new MessageCenter(5);
                    keFuMessage.setKefuNumber(keuNumber);
                    mMessageCenters.add(keFuMessage);
                    // The saved totals are reset from the server here, so any earlier IM addition
                    // to allMessageNumber_int is discarded on each reload.
                    allMessageNumber_int = body.getInteger("allMessageNumber");
                    unreadMessageNumber_int = body.getInteger("unreadMessageNumber");
                    allMessageNumber.setText(body.getInteger("allMessageNumber") + "");
                    unreadMessageNumber.setText(body.getInteger("unreadMessageNumber") + "");
                    // Each category row takes a count and a text from the matching keys in data.
                    MessageCenter articleMessage = new MessageCenter(0);
                    articleMessage.setArticleMessageNumber(body.getInteger("articleMessageNumber"));
                    articleMessage.setArticleMessage(body.getString("articleMessage"));
                    mMessageCenters.add(articleMessage);
                    MessageCenter noticeMessage = new MessageCenter(1);
                    noticeMessage.setNoticeMessageNumber(body.getInteger("noticeMessageNumber"));
                    noticeMessage.setNoticeMessage(body.getString("noticeMessage"));
                    mMessageCenters.add(noticeMessage);
                    MessageCenter logisticsMessage = new MessageCenter(2);
                    logisticsMessage.setLogisticsMessageNumber(body.getInteger("logisticsMessageNumber"));
                    logisticsMessage.setLogisticsMessage(body.getString("logisticsMessage"));
                    mMessageCenters.add(logisticsMessage);
                    MessageCenter interactionMessage = new MessageCenter(3);
                    interactionMessage.setInteractionMessageNumber(body.getInteger("interactionMessageNumber"));
                    interactionMessage.setInteractionMessage(body.getString("interactionMessage"));
                    mMessageCenters.add(interactionMessage);
                    mMessageCenterAdapter.notifyDataSetChanged();
                    // IM work starts only after the rows exist, because LoginIm writes to row 0.
                    testAccount();
                } else {
                    ToastUtil.showShort(body.getString("message"));
                }
                // The body is cleared whichever branch ran; on success it is the inner data object
                // by now.
                body.clear();
            }
        });
    }

    /**
     * 读消息
     */
    private void readMessage(String userId) {
        // The user id is sent as readId with readType 2.
        GetRequest<JSONObject> getRequest = OkGo.<JSONObject>get(UrlUtil.readMessage()).tag(this)
                .params("readId", userId)
                .params("readType", 2);
        getRequest.execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();
                if (body.getInteger("code") == 200) {
                    // On success the counts are reloaded, so the cleared state shows in the list
                    // and labels.
                    statisticsMessage(userId);
                } else {
                    ToastUtil.showShort(body.getString("message"));
                }
                body.clear();
            }
        });
    }


    /**
     * 判断是否注册账号
     */
    private void testAccount() {
        // A null or empty stored IM user name means there is no account yet, so registration runs
        // first; otherwise the login runs directly.
        if (ImUserName == null || ImUserName.isEmpty()) {
            regIMAccount();
        } else {
            LoginIm();
        }

    }

    /**
     * 注册环信账号
     */
    private void regIMAccount() {
        // Registration sends the id stored under "ui", not the userId field parsed from the user
        // JSON.
        GetRequest<JSONObject> getRequest = OkGo.<JSONObject>get(UrlUtil.regIMAccount()).tag(this)
                .params("userId", PreferencesUtil.getString("ui", true));
        getRequest.execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();
                if (body.getInteger("code") == 200) {
                    body = (JSONObject) JSON.parse(body.getString("data"));
                    // The credentials are stored and the login continues only when the reply has a
                    // username; a reply without one ends the chain with no message.
                    if (body.getString("username") != null) {
                        ImUserName = body.getString("username");
                        ImPassWord = body.getString("password");
                        PreferencesUtil.putString("imu", ImUserName, true);
                        PreferencesUtil.putString("imp", ImPassWord, true);
                        LoginIm();
                    }
                } else {
                    ToastUtil.showShort(body.getString("message"));
                }
                body.clear();
            }

            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);
                // Network failures also show a toast with the response message.
                ToastUtil.showShort(response.message());
            }
        });
    }

    /**
     * 环信获取聊天人数等等
     */
    private void LoginIm() {
        if (ImUserName != null && !ImUserName.isEmpty()) {
            // With an existing session the counts are read at once; otherwise the login callback
            // reads them.
            if (ChatClient.getInstance().isLoggedInBefore()) {
                try {
                    Conversation conversation = ChatClient.getInstance().chatManager()
                            .getConversation("YOUR_KEFU_IM_NUMBER");
                    // Row 0 gets the conversation's unread count, and the all-messages total is
                    // raised by its message count and stored. The unread label shows the server
                    // total plus the unread count without storing the sum, for example 3 + 2 shown
                    // as 5. Any exception is ignored and leaves the server numbers shown.
                    keuNumber = conversation.unreadMessagesCount();
                    mMessageCenters.get(0).setKefuNumber(keuNumber);
                    mMessageCenterAdapter.notifyDataSetChanged();
                    allMessageNumber_int = allMessageNumber_int + conversation.getAllMsgCount();
                    allMessageNumber.setText(allMessageNumber_int + "");
                    unreadMessageNumber.setText(unreadMessageNumber_int + conversation.unreadMessagesCount() + "");
                } catch (Exception e) {

                }
            } else {
                ChatClient.getInstance().login(ImUserName, ImPassWord, new Callback() {
                    @Override
                    public void onSuccess() {
                        if (ChatClient.getInstance().isLoggedInBefore()) {
                            try {
                                Conversation conversation = ChatClient.getInstance().chatManager()
                                        .getConversation("YOUR_KEFU_IM_NUMBER");
                                // After a fresh login only row 0 is updated; the totals keep the
                                // server values until the next count.
                                keuNumber = conversation.unreadMessagesCount();
                                mMessageCenters.get(0).setKefuNumber(keuNumber);
                                mMessageCenterAdapter.notifyDataSetChanged();
                            } catch (Exception e) {

                            }
                        } else {
                            ToastUtil.showShort("环信登录异常");
                        }
                    }

                    @Override
                    public void onProgress(int progress, String status) {

                    }

                    @Override
                    public void onError(int error, String errorMsg) {
                        ToastUtil.showShort(errorMsg);
                    }
                });
            }
        } else {
            // A null or empty user name stops here with a toast.
            ToastUtil.showShort("环信账号为空");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the screen posts event 8463429 for other subscribers.
        EventBusUtil.post(new MessageEvent(8463429));
    }
}
