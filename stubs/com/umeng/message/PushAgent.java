// Stand-in for UMeng push's agent (message): the push service is not reachable, so registration, aliases and tags
// report failure through their callbacks (on the main thread); the handlers are kept as set.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.tag.TagManager;

public class PushAgent {
    static final String NOT_REGISTERED = "UMeng push service is not available";

    private static PushAgent instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final TagManager tagManager = new TagManager();
    private UmengMessageHandler messageHandler = new UmengMessageHandler();
    private UmengNotificationClickHandler clickHandler = new UmengNotificationClickHandler();

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void register(final IUmengRegisterCallback callback) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure("-1", NOT_REGISTERED);
            }
        });
    }

    public void addAlias(String alias, String type, UTrack.ICallBack callback) {
        aliasFailed(callback);
    }

    public void setAlias(String alias, String type, UTrack.ICallBack callback) {
        aliasFailed(callback);
    }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callback) {
        aliasFailed(callback);
    }

    private void aliasFailed(final UTrack.ICallBack callback) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onMessage(false, NOT_REGISTERED);
            }
        });
    }

    public TagManager getTagManager() {
        return tagManager;
    }

    /**
     * The handlers are only stored and returned here, because this stub never receives a message,
     * unlike the real agent, which calls them on incoming pushes and notification clicks.
     */
    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public UmengMessageHandler getMessageHandler() {
        return messageHandler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return clickHandler;
    }

    /** No notifications are shown here, so the sound setting has no effect. */
    public void setNotificationPlaySound(int sound) {
    }
}
