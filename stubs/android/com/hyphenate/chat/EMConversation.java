// Stand-in for the Hyphenate (Easemob) IM SDK's com.hyphenate.chat.EMConversation (not on Maven Central).
// The messages sent to one peer, oldest first (see EMChatManager).
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {

    private final String conversationId;
    private final List<EMMessage> messages = new ArrayList<>();

    EMConversation(String conversationId) {
        this.conversationId = conversationId;
    }

    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    synchronized void add(EMMessage message) {
        messages.add(message);
    }
}
