// Stand-in for the Hyphenate (Easemob) IM SDK's com.hyphenate.chat.EMTextMessageBody (not on Maven Central).
// The text of an EMMessage.
package com.hyphenate.chat;

public class EMTextMessageBody {

    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
