/*
 * Holds the signed-in user's profile under a single user object: contact details, the province,
 * city and area, birthday, hunting status and time, integral and the picture path.
 */
package com.pelvitro.nurseexam.bean;

/**
 * The signed-in user's profile. sex 1 is male; birthday and hunting_time are times in seconds.
 */
public class InfoBean {

    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {

        private String area;
        /**
         * Multiply by 1000L to get milliseconds; multiplying by the int 1000 overflows for any
         * time after about 1970-01-25, since 2147483647 / 1000 seconds is under 25 days. For
         * example, 946684800 becomes 946684800000L, which is 2000-01-01 UTC.
         */
        private int birthday;
        private String city;
        /**
         * Read through getEMail, with a capital E.
         */
        private String eMail;
        /**
         * hunting_statu is text, while hunting_time is an int.
         */
        private String hunting_statu;
        private int hunting_time;
        private int integral;
        private String mobile;
        private String province;
        /**
         * Any value other than 1, including the 0 that a missing field leaves, does not mean male
         * by that rule.
         */
        private int sex;
        private String userUrl;
        private String username;

        public String getArea() {
            return area;
        }

        public int getBirthday() {
            return birthday;
        }

        public String getCity() {
            return city;
        }

        public String getEMail() {
            return eMail;
        }

        public String getHunting_statu() {
            return hunting_statu;
        }

        public int getHunting_time() {
            return hunting_time;
        }

        public int getIntegral() {
            return integral;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvince() {
            return province;
        }

        public int getSex() {
            return sex;
        }

        public String getUserUrl() {
            return userUrl;
        }

        public String getUsername() {
            return username;
        }
    }
}
