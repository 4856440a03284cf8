// Stand-in for the Hyphenate (Easemob) IM SDK's com.hyphenate.chat.EMGroupManager (not on Maven Central).
// The stand-in chat service has no groups; loading them does nothing.
package com.hyphenate.chat;

public class EMGroupManager {

    EMGroupManager() {
    }

    public void loadAllGroups() {
    }
}
