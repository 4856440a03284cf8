/*
 * Nested data holder for a reply: a top-level object holds a String status code and a list of
 * entries, and each entry holds its own list of sub-entries. Values get in only through setters.
 * No method builds, validates or links the levels, so the nesting exists only through the list
 * fields. Every field keeps its default (0 for ints, null for Strings and lists) until a setter
 * stores a value.
 */
package com.pelvitro.nurseexam.bean;

import java.util.List;

public class textwtBean {

    /**
     * Kept as a String, so comparisons need equals rather than ==, and an unset code reads as
     * null.
     */
    private String return_code;
    /**
     * Null until setCurrPr runs. The caller's list reference is stored without copying.
     */
    private List<CurrPrBean> CurrPr;

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public List<CurrPrBean> getCurrPr() {
        return CurrPr;
    }

    public void setCurrPr(List<CurrPrBean> CurrPr) {
        this.CurrPr = CurrPr;
    }

    /**
     * Static, so entries can be created without an outer textwtBean.
     */
    public static class CurrPrBean {

        private int cp_id;
        private int cp_type;
        private int cp_uid;
        private int cucl_id;
        private int cp_time;
        private String cp_value;
        private String url;
        private String username;
        /**
         * Second level of nesting. It is null for any entry whose sub-list was never set, so walk
         * it only after a null check.
         */
        private List<CurrAnsBean> currAns;

        public int getCp_id() {
            return cp_id;
        }

        public void setCp_id(int cp_id) {
            this.cp_id = cp_id;
        }

        public int getCp_time() {
            return cp_time;
        }

        public void setCp_time(int cp_time) {
            this.cp_time = cp_time;
        }

        public int getCp_type() {
            return cp_type;
        }

        public void setCp_type(int cp_type) {
            this.cp_type = cp_type;
        }

        public int getCp_uid() {
            return cp_uid;
        }

        public void setCp_uid(int cp_uid) {
            this.cp_uid = cp_uid;
        }

        public String getCp_value() {
            return cp_value;
        }

        public void setCp_value(String cp_value) {
            this.cp_value = cp_value;
        }

        public int getCucl_id() {
            return cucl_id;
        }

        public void setCucl_id(int cucl_id) {
            this.cucl_id = cucl_id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public List<CurrAnsBean> getCurrAns() {
            return currAns;
        }

        public void setCurrAns(List<CurrAnsBean> currAns) {
            this.currAns = currAns;
        }

        /**
         * Static at both levels, so it is reachable as textwtBean.CurrPrBean.CurrAnsBean without
         * any outer instance.
         */
        public static class CurrAnsBean {

            private int ca_id;
            private int ca_uid;
            /**
             * Shares its name with the parent's cp_id, but nothing here ties the two together. A
             * sub-entry may hold any value regardless of the entry whose list contains it.
             */
            private int cp_id;
            private int ca_time;
            private String ca_value;
            /**
             * url and username are separate from the parent entry's fields of the same names.
             * Setting one level never changes the other.
             */
            private String url;
            private String username;

            public int getCa_id() {
                return ca_id;
            }

            public void setCa_id(int ca_id) {
                this.ca_id = ca_id;
            }

            public int getCa_time() {
                return ca_time;
            }

            public void setCa_time(int ca_time) {
                this.ca_time = ca_time;
            }

            public int getCa_uid() {
                return ca_uid;
            }

            public void setCa_uid(int ca_uid) {
                this.ca_uid = ca_uid;
            }

            public String getCa_value() {
                return ca_value;
            }

            public void setCa_value(String ca_value) {
                this.ca_value = ca_value;
            }

            public int getCp_id() {
                return cp_id;
            }

            public void setCp_id(int cp_id) {
                this.cp_id = cp_id;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }
}
