// Stand-in for EaseUI's com.hyphenate.easeui.domain.EaseUser (not on Maven Central).
// How a chat user is shown: user name, nick name and avatar URL. setNick and setNickname set the
// same name.
package com.hyphenate.easeui.domain;

public class EaseUser {

    private final String username;
    private String nick;
    private String avatar;

    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setNickname(String nickname) {
        this.nick = nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
