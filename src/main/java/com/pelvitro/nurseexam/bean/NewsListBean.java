/*
 * Holds one decoded news-list reply. Gson fills the outer code string and the entry list, and
 * turns each entry into a NewsCBean through the keys named in the @SerializedName annotations. A
 * Java field can therefore be renamed freely, but its annotation string must keep matching the
 * incoming key.
 */
package com.pelvitro.nurseexam.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewsListBean {

    @SerializedName("return_code")
    private String returnCode;

    /**
     * When the key is absent, Gson leaves this null, so callers looping over getNewsC must handle
     * null as well as an empty list.
     */
    @SerializedName("NewsC")
    private List<NewsCBean> NewsC;

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public List<NewsCBean> getNewsC() {
        return NewsC;
    }

    public void setNewsC(List<NewsCBean> NewsC) {
        this.NewsC = NewsC;
    }

    public static class NewsCBean {
        @SerializedName("new_id")
        private int newId;
        @SerializedName("new_title")
        private String newTitle;
        @SerializedName("new_url")
        private String newUrl;
        @SerializedName("new_web")
        private String newWeb;
        /**
         * This is read as a 32-bit int, so a JSON value outside the int range, or one with a
         * fraction, makes Gson fail the whole parse.
         */
        @SerializedName("new_time")
        private int newTime;
        /**
         * With a wildcard element type Gson has no target class, so JSON objects arrive as its
         * generic map type and numbers arrive as doubles.
         */
        @SerializedName("newsCo")
        private List<?> newsCo;

        public int getNewId() {
            return newId;
        }

        public void setNewId(int newId) {
            this.newId = newId;
        }

        public String getNewTitle() {
            return newTitle;
        }

        public void setNewTitle(String newTitle) {
            this.newTitle = newTitle;
        }

        public String getNewUrl() {
            return newUrl;
        }

        public void setNewUrl(String newUrl) {
            this.newUrl = newUrl;
        }

        public String getNewWeb() {
            return newWeb;
        }

        public void setNewWeb(String newWeb) {
            this.newWeb = newWeb;
        }

        public int getNewTime() {
            return newTime;
        }

        public void setNewTime(int newTime) {
            this.newTime = newTime;
        }

        public List<?> getNewsCo() {
            return newsCo;
        }

        public void setNewsCo(List<?> newsCo) {
            this.newsCo = newsCo;
        }
    }
}
