// Stand-in for the Hyphenate (Easemob) IM SDK's com.hyphenate.chat.EMMessage (not on Maven Central).
// One text message to a peer (see EMChatManager).
package com.hyphenate.chat;

public class EMMessage {

    /** Only text messages are made here. */
    public enum Type {
        TXT
    }

    private final String to;
    private final EMTextMessageBody body;
    String from;

    private EMMessage(String to, EMTextMessageBody body) {
        this.to = to;
        this.body = body;
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        return new EMMessage(username, new EMTextMessageBody(content));
    }

    public String getTo() {
        return to;
    }

    /** The sender: the user signed in when the message was sent. */
    public String getFrom() {
        return from;
    }

    public Type getType() {
        return Type.TXT;
    }

    public EMTextMessageBody getBody() {
        return body;
    }
}
