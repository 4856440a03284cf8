// Stand-in for the Hyphenate (Easemob) IM SDK's com.hyphenate.chat.EMChatManager (not on Maven Central).
// Keeps in memory, for this run of the app, every message sent, in one conversation per peer, so
// a chat screen can list them: sendMessage(EMMessage.createTxtSendMessage(text, peer)), then
// getConversation(peer).getAllMessages(). Nothing is delivered anywhere and no replies arrive.
package com.hyphenate.chat;

import java.util.LinkedHashMap;
import java.util.Map;

public class EMChatManager {

    private final EMClient client;
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    /** Conversations live in memory only, so there is nothing to load. */
    public void loadAllConversations() {
    }

    public synchronized void sendMessage(EMMessage message) {
        message.from = client.getCurrentUser();
        getConversation(message.getTo()).add(message);
    }

    /** The conversation with the given peer, empty when nothing was sent yet. */
    public synchronized EMConversation getConversation(String username) {
        EMConversation conversation = conversations.get(username);
        if (conversation == null) {
            conversation = new EMConversation(username);
            conversations.put(username, conversation);
        }
        return conversation;
    }

}
