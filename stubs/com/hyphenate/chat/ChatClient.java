// Stand-in for Hyphenate customer service's client (chat): there is no chat service, so nobody is signed in,
// sign-in reports an error through the Callback (on the main thread) and conversations hold no messages.
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.helpdesk.callback.Callback;

public class ChatClient {
    /** Error code given when the chat service cannot be reached. */
    public static final int ERROR_SERVICE_UNAVAILABLE = 2;

    private static ChatClient instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final ChatManager chatManager = new ChatManager();

    private ChatClient() {
    }

    public static synchronized ChatClient getInstance() {
        if (instance == null) {
            instance = new ChatClient();
        }
        return instance;
    }

    public boolean isLoggedInBefore() {
        return false;
    }

    public void login(String userName, String password, final Callback callback) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(ERROR_SERVICE_UNAVAILABLE, "客服系统暂不可用");
            }
        });
    }

    /** Nobody is signed in, so signing out always succeeds. */
    public void logout(boolean unbindToken, final Callback callback) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    public ChatManager chatManager() {
        return chatManager;
    }
}
