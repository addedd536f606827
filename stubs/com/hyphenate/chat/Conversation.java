// Stand-in for Hyphenate customer service's conversation (chat): holds no messages.
package com.hyphenate.chat;

public class Conversation {
    private final String id;

    Conversation(String id) {
        this.id = id;
    }

    public String conversationId() {
        return id;
    }

    public int unreadMessagesCount() {
        return 0;
    }

    public int getAllMsgCount() {
        return 0;
    }
}
