/*
 * Static wrapper around the Umeng push SDK. init first configures UMConfigure and obtains the
 * shared PushAgent, then registers the device and installs a click handler. That handler reads a
 * JSON payload from the notification's custom field and opens the screen for its numeric type.
 * Aliases tie the device to a user id under the fixed alias type, and tags mark it with the user's
 * role. Every method reads the static mPushAgent, so init must run before any other call. The
 * methods that call setMessageHandler or setNotificationClickHandler replace whatever handler was
 * set before, so only the last one installed takes effect.
 */
package com.telrovex.app.push;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.entity.UMessage;
import com.umeng.message.tag.TagManager;
import com.telrovex.app.R;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.meituan_detail.ui.shop.ShopDetailsActivity;
import com.telrovex.app.takeaway.takeawayactivity.BudgetActivity2;
import com.telrovex.app.ui.activity.CommonWebActivity;
import com.telrovex.app.takeaway.takeawayactivity.NewExpressOrderDetailActivity;
import com.telrovex.app.takeaway.takeawayactivity.NewStoreOrderDetailsActivity;
import com.telrovex.app.takeaway.takeawayactivity.OrderDetailRunActivity;
import com.telrovex.app.takeaway.takeawayactivity.RedPacketAddActivity;
import com.telrovex.app.takeaway.takeawayactivity.VoucherDetailsActivity;
import com.telrovex.app.takeaway.takeawayactivity.WithdrawalsRecordActivity;
import com.telrovex.app.takeaway.takeawaymodel.PushGo;
import com.telrovex.app.util.PreferencesUtil;

import java.util.List;
import java.util.Map;

/**
 * 友盟消息推送
 */

public class PushUtils {

    /**
     * Shared agent; assigned in base and null until init has run.
     */
    private static PushAgent mPushAgent = null;
    private static final String TAG = "PushUtils";
    /**
     * Alias type sent with every add, set and delete alias call, so all three act on aliases of
     * the same type.
     */
    private static final String TYPE = "userId";

    /**
     * 初始化
     *
     * @param context
     */
    public static void init(Context context) {
        // base must come first because skip dereferences mPushAgent to install the click handler.
        base(context);
        skip();
    }


    /**
     * 友盟消息跳转处理
     */
    private static void skip() {

        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void openUrl(Context context, UMessage msg) {
                // The three overrides keep the SDK's default open behaviour and only add a log of
                // the custom payload.
                super.openUrl(context, msg);
                Log.e(TAG, "dealWithCustomAction: " + msg.custom);

            }

            @Override
            public void openActivity(Context context, UMessage msg) {
                super.openActivity(context, msg);
                Log.e(TAG, "dealWithCustomAction: " + msg.custom);
            }

            @Override
            public void launchApp(Context context, UMessage msg) {
                super.launchApp(context, msg);
                Log.e(TAG, "dealWithCustomAction: " + msg.custom);
            }

            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                // Runs when a notification with a custom action is tapped. The custom string is
                // parsed into PushGo and its type picks the screen to open.
                Log.e(TAG, "dealWithCustomAction: " + msg.custom);

                // With no payload there is nothing to parse, so the method returns before fastjson
                // is called.
                if (null == msg.custom || msg.custom.equals("")){
                    return;
                }
                String pushData = msg.custom.toString();
                PushGo pushEntity = JSON.parseObject(pushData, PushGo.class);
                Log.e(TAG, "pushEntity: " + pushEntity.getType());
                // Types 1, 2, 4, 6 to 9, 13, 20 to 22, 24 and 25 open nothing, and so does any
                // type not listed here. For example, a payload with type 5 and data 123 opens
                // ShopDetailsActivity with storeId "123".
                if (pushEntity.getType() == 1 || pushEntity.getType() == 2) {
                    // 不跳转
                }
                else if (pushEntity.getType() == 3) {
                    // 打开网页
                    context.startActivity(new Intent(context, CommonWebActivity.class)
                            .putExtra("title", "网页")
                            .putExtra("url", String.valueOf(pushEntity.getData())));

                }
                else if (pushEntity.getType() == 4) {
                    // 不跳转

                } else if (pushEntity.getType() == 5) {//跳转到店铺页面
                    // String.valueOf turns a null data value into the text "null" rather than
                    // failing.
                    context.startActivity(new Intent(context, ShopDetailsActivity.class)
                            .putExtra("storeId", String.valueOf(pushEntity.getData())));

                } else if (pushEntity.getType() == 6 || pushEntity.getType() == 7 ||
                        pushEntity.getType() == 8 || pushEntity.getType() == 9) {
                    // 不跳转
                } else if (pushEntity.getType() == 10) {
                    /**
                     * 说明 此处 10预算金的标识通知
                     * 消费者和vip进入红包页面，其他用户进入预算金页面
                     * */
                    UserInfo loginInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
                    // The saved user JSON under key "u" may be missing; then no screen is opened.
                    if (loginInfo == null) {
                        return;
                    }
                    // Per the setPushTag mapping, 3 is consumer and 4 is vip; these go to the red
                    // packet page, and every other user type goes to BudgetActivity2. Both receive
                    // type 0.
                    if (loginInfo.getUserType() == 4 || loginInfo.getUserType() == 3) {
                        context.startActivity(new Intent(context, RedPacketAddActivity.class)
                                .putExtra("type", 0));
                    } else {
                        Intent intent = new Intent(context, BudgetActivity2.class);
                        intent.putExtra("type", 0);
                        context.startActivity(intent);
                    }
                } else if (pushEntity.getType() == 11) {
                    /**
                     * 说明 此处 11优惠券的标识通知
                     * */
                    context.startActivity(new Intent(context, VoucherDetailsActivity.class));

                } else if (pushEntity.getType() == 12 || pushEntity.getType() == 16) {
                    // Types 12, 16 and 14 all open the same store order detail screen, keyed by
                    // orderNo.
                    context.startActivity(new Intent(context, NewStoreOrderDetailsActivity.class)
                            .putExtra("orderNo", String.valueOf(pushEntity.getData())));

                } else if (pushEntity.getType() == 13) {
                    // 不跳转

                } else if (pushEntity.getType() == 14) {
                    context.startActivity(new Intent(context, NewStoreOrderDetailsActivity.class)
                            .putExtra("orderNo", String.valueOf(pushEntity.getData())));

                } else if (pushEntity.getType() == 19) {
                    /**
                     * 说明 此处 19提现通知
                     * */
                    context.startActivity(new Intent(context, WithdrawalsRecordActivity.class));

                } else if (pushEntity.getType() == 20 || pushEntity.getType() == 21
                        || pushEntity.getType() == 22) {
                    // 不跳转

                } else if (pushEntity.getType() == 23) {
                    // Here, and for type 26, getData() is passed as is, not through
                    // String.valueOf, so the extra keeps whatever type getData returns.
                    context.startActivity(new Intent(context, OrderDetailRunActivity.class)
                            .putExtra("orderNo", pushEntity.getData()));

                } else if (pushEntity.getType() == 24 || pushEntity.getType() == 25) {
                    // 不跳转

                } else if (pushEntity.getType() == 26) {
                    /**
                     * 说明 此处 26配送信息，跳转到跑腿订单详情
                     * */
                    context.startActivity(new Intent(context, NewExpressOrderDetailActivity.class)
                            .putExtra("orderNo", pushEntity.getData()));
                }
            }
        };

        // Replaces any click handler set earlier, including one from customOpenAction.
        mPushAgent.setNotificationClickHandler(notificationClickHandler);
    }

    /**
     * 设置推送别名
     *
     * @param userId
     */
    public static void setPushAlias(String userId) {
        //添加别名
        addAlias(userId);
        //绑定别名
        bindAlias(userId);
    }


    /**
     * 删除别名
     */
    public static void deleteAlias(final String aliasName) {
        // Removes the alias under TYPE. The SDK reports the result asynchronously through the
        // callback.
        mPushAgent.deleteAlias(aliasName, TYPE, new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                Log.e(TAG, "移除别名ID: " + aliasName + "  成功");
            }
        });
    }


    /**
     * 绑定别名和类型
     *
     * @param aliasName
     */
    private static void bindAlias(final String aliasName) {

        // setPushAlias calls this after addAlias, with the same name and TYPE.
        mPushAgent.setAlias(aliasName, TYPE, new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                Log.e(TAG, "绑定别名和类型: " + aliasName + "  成功");
            }
        });
    }


    /**
     * 添加别名和类型
     *
     * @param aliasName
     */
    private static void addAlias(final String aliasName) {

        // Adds aliasName under TYPE for this device. The result arrives asynchronously in
        // onMessage.
        mPushAgent.addAlias(aliasName, TYPE, new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                Log.e(TAG, "添加别名和类型: " + aliasName + "  成功");
            }
        });
    }


    /**
     * 区域运营商 1
     * 普通联盟店 2
     * 消费者 3
     * vip 4
     * 中级联盟店 5
     * 高级联盟店 6
     * 城市合伙人 7
     * 城市合伙人联盟店 8
     *
     * @param type
     */
    public static void setPushTag(int type) {
        // Maps the numeric user type to its UserTypeTag string; any value outside 1 to 8 adds no
        // tag. For example, type 5 adds "midlevelAllianceStore". The mapping must stay identical
        // to deletePushTag's so a role change removes exactly the tag that was added.
        if (type == 1) {
            addTag(UserTypeTag.REGIONAL_OPERATORS);
        } else if (type == 2) {
            addTag(UserTypeTag.GENERAL_ALL_IANCESTORE);
        } else if (type == 3) {
            addTag(UserTypeTag.CONSUMER);
        } else if (type == 4) {
            addTag(UserTypeTag.VIP);
        } else if (type == 5) {
            addTag(UserTypeTag.MIDLEVEL_ALLIANCESTORE);
        } else if (type == 6) {
            addTag(UserTypeTag.SUPERIOR_ALLIANCESTORE);
        } else if (type == 7) {
            addTag(UserTypeTag.CITY_PARTNER);
        } else if (type == 8) {
            addTag(UserTypeTag.CITY_PARTNER_ALLIANCESTORE);
        }
    }


    /**
     * @param type
     */
    public static void deletePushTag(int type) {
        // Mirror of setPushTag. Passing the old user type removes its tag; values outside 1 to 8
        // do nothing.
        if (type == 1) {
            deleteTag(UserTypeTag.REGIONAL_OPERATORS);
        } else if (type == 2) {
            deleteTag(UserTypeTag.GENERAL_ALL_IANCESTORE);
        } else if (type == 3) {
            deleteTag(UserTypeTag.CONSUMER);
        } else if (type == 4) {
            deleteTag(UserTypeTag.VIP);
        } else if (type == 5) {
            deleteTag(UserTypeTag.MIDLEVEL_ALLIANCESTORE);
        } else if (type == 6) {
            deleteTag(UserTypeTag.SUPERIOR_ALLIANCESTORE);
        } else if (type == 7) {
            deleteTag(UserTypeTag.CITY_PARTNER);
        } else if (type == 8) {
            deleteTag(UserTypeTag.CITY_PARTNER_ALLIANCESTORE);
        }
    }

    /**
     * 获取标签
     */
    private static void getServiceTag() {

        // Asks the server for this device's tags and logs each one as the asynchronous callback
        // delivers the list.
        mPushAgent.getTagManager().getTags(new TagManager.TagListCallBack() {
            @Override
            public void onMessage(boolean isSuccess, List<String> tagList) {

                for (int i = 0; i < tagList.size(); i++) {
                    Log.e(TAG, "onMessage:=====> " + tagList.get(i));
                }
            }
        });
    }

    /**
     * 以字符串形式添加标签
     */
    private static void addTag(final String type) {
        // The UserTypeTag string itself is the tag sent to the server; the log runs when the
        // asynchronous call returns.
        mPushAgent.getTagManager().addTags(new TagManager.TCallBack() {
            @Override
            public void onMessage(boolean isSuccess, ITagManager.Result result) {
                Log.e(TAG, "添加标签: " + result.toString());
                Log.e(TAG, "添加标签: " + type);
            }
        }, type);

    }

    /**
     * 删除标签
     */
    private static void deleteTag(final String type) {
        // Removes the given tag string from this device on the server, asynchronously.
        mPushAgent.getTagManager().deleteTags(new TagManager.TCallBack() {
            @Override
            public void onMessage(boolean isSuccess, ITagManager.Result result) {
                Log.e(TAG, "删除标签: " + result.toString());
                Log.e(TAG, "删除标签: " + type);
            }
        }, type);
    }


    /**
     * 获取自定义消息
     */
    private static void getCustomMessage() {
        Log.d(TAG, "getCustomMessage: getCustomMessage");
        // Handles custom messages that arrive without a system notification.
        UmengMessageHandler messageHandler = new UmengMessageHandler() {

            @Override
            public void dealWithCustomMessage(final Context context, final UMessage msg) {
                // The SDK may call this off the main thread. Posting to the main looper lets the
                // Toast be shown.
                new Handler(context.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The flag is fixed to true, so each custom message is recorded as a click
                        // through trackMsgClick.
                        boolean isClickOrDismissed = true;
                        if (isClickOrDismissed) {
                            //自定义消息的点击统计
                            UTrack.getInstance(context.getApplicationContext()).trackMsgClick(msg);
                        } else {
                            //自定义消息的忽略统计
                            UTrack.getInstance(context.getApplicationContext()).trackMsgDismissed(msg);
                        }
                        Toast.makeText(context, msg.custom, Toast.LENGTH_LONG).show();
                        Log.e(TAG, "获取自定义消息: " + msg.custom);
                    }
                });
            }

        };
        mPushAgent.setMessageHandler(messageHandler);
    }


    /**
     * 获取自定义消息
     */
    public static void getCustomMsg() {
        // Logs every extra key and value of an incoming message, then builds the SDK's default
        // notification unchanged.
        UmengMessageHandler messageHandler = new UmengMessageHandler() {

            @Override
            public Notification getNotification(Context context, UMessage msg) {
                for (Map.Entry<String, String> entry : msg.extra.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    Log.e(TAG, "key: " + key.toString());
                    Log.e(TAG, "value: " + value.toString());
                }
                return super.getNotification(context, msg);
            }
        };
        mPushAgent.setMessageHandler(messageHandler);
    }


    /**
     * 获取消息Extra字段
     */
    private static void getMessage() {

        // Iterates the message extras, then falls back to the default notification.
        UmengMessageHandler messageHandler = new UmengMessageHandler() {

            @Override
            public Notification getNotification(Context context, UMessage msg) {
                for (Map.Entry<String, String> entry : msg.extra.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                }
                return super.getNotification(context, msg);
            }

        };

        mPushAgent.setMessageHandler(messageHandler);


    }


    /**
     * 基础方法
     */
    private static void base(Context context) {
        // Configures the SDK with an app key, the channel "Umeng", the phone device type and a
        // push secret. This must precede PushAgent.getInstance and register.
        UMConfigure.init(context, "YOUR_UMENG_APPKEY", "Umeng",
                UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");

        // Stores the agent in the static field that every other method depends on.
        mPushAgent = PushAgent.getInstance(context);
        //注册推送服务，每次调用register方法都会回调该接口
        mPushAgent.register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                // The device token identifies this install to the push service and is only logged
                // here.
                Log.e(TAG, "注册成功：deviceToken：-------->  " + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.e(TAG, "注册失败：-------->  " + "s:" + s + ",s1:" + s1);

            }
        });
    }

    /**
     * 通知声音设置
     */
    private static void setting() {
        mPushAgent.setNotificationPlaySound(2);
    }


    /***
     * 通知点击自定义行为
     */
    private static void customOpenAction() {
        // Shows the raw custom payload as a toast when a notification is tapped. This replaces the
        // routing handler from skip if installed afterwards.
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                Toast.makeText(context, msg.custom, Toast.LENGTH_LONG).show();
            }
        };
        mPushAgent.setNotificationClickHandler(notificationClickHandler);

    }

    /**
     * 自定样式
     */
    private static void customStyle() {
        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            @Override
            public Notification getNotification(Context context, UMessage msg) {
                // Messages with builder_id 1 get a notification built from the notification_view
                // layout, filled with the message's title, text and icons. Every other id keeps
                // the SDK's default style.
                switch (msg.builder_id) {
                    case 1:
                        Notification.Builder builder = new Notification.Builder(context);
                        RemoteViews myNotificationView = new RemoteViews(context.getPackageName(), R.layout.notification_view);
                        myNotificationView.setTextViewText(R.id.notification_title, msg.title);
                        myNotificationView.setTextViewText(R.id.notification_text, msg.text);
                        myNotificationView.setImageViewBitmap(R.id.notification_large_icon, getLargeIcon(context, msg));
                        myNotificationView.setImageViewResource(R.id.notification_small_icon, getSmallIconId(context, msg));
                        builder.setContent(myNotificationView)
                                .setSmallIcon(getSmallIconId(context, msg))
                                .setTicker(msg.ticker)
                                .setAutoCancel(true);
                        // setAutoCancel(true) makes the notification disappear once tapped.
                        return builder.getNotification();
                    default:
                        //其他builder_id使用默认样式
                        return super.getNotification(context, msg);
                }
            }
        };
        mPushAgent.setMessageHandler(messageHandler);


    }


}
