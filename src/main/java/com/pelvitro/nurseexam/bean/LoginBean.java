/*
 * Keeps the sign-in answer's user: mobile, password, token, uid, picture path, user_hx and
 * username. Unlike most beans here, every UserBean field has a setter, so a UserBean can be built
 * field by field from stored values as well as read from an answer.
 */
package com.pelvitro.nurseexam.bean;

/**
 * Sign-in answer. UserBean is also what BaseApplication.getSP() rebuilds from the preferences.
 */
public class LoginBean {

    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {

        private String mobile;
        private String password;
        private String token;
        /**
         * An int, so a bean built without setUid holds 0, which cannot be told apart from a real
         * id of 0.
         */
        private int uid;
        private String userUrl;
        private String user_hx;
        private String username;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getUserUrl() {
            return userUrl;
        }

        public void setUserUrl(String userUrl) {
            this.userUrl = userUrl;
        }

        public String getUser_hx() {
            return user_hx;
        }

        public void setUser_hx(String user_hx) {
            this.user_hx = user_hx;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
