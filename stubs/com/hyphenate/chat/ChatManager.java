// Stand-in for Hyphenate customer service's chat manager (chat): every conversation is empty.
package com.hyphenate.chat;

public class ChatManager {
    ChatManager() {
    }

    public Conversation getConversation(String id) {
        return new Conversation(id);
    }
}
