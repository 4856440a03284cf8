// Stand-in for the Hyphenate (Easemob) IM SDK's com.hyphenate.chat.EMOptions (not on Maven Central).
// Chat settings handed to EaseUI.init; the stand-in service has no friends or groups to apply
// them to, so they are only kept.
package com.hyphenate.chat;

public class EMOptions {

    private boolean acceptInvitationAlways = true;
    private boolean autoAcceptGroupInvitation;
    private boolean deleteMessagesAsExitGroup;

    public void setAcceptInvitationAlways(boolean value) {
        acceptInvitationAlways = value;
    }

    public void setAutoAcceptGroupInvitation(boolean value) {
        autoAcceptGroupInvitation = value;
    }

    public void setDeleteMessagesAsExitGroup(boolean value) {
        deleteMessagesAsExitGroup = value;
    }
}
