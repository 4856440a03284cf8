/*
 * Uses Gson's @SerializedName annotations so that JSON keys bind to fields whose Java names
 * differ, for example return_code to returnCode. The outer object carries a return code and three
 * independent lists, one per nested type, each a flat record with getters and setters. A key
 * missing from the input leaves its field at the default: null for strings and lists, 0 for ints.
 * Callers therefore check each list for null before iterating.
 */
package com.pelvitro.nurseexam.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewsBean {

    /**
     * The annotation, not the field name, decides the key. Renaming returnCode changes nothing in
     * parsing, while editing the quoted string changes which key is read.
     */
    @SerializedName("return_code")
    private String returnCode;
    /**
     * The annotation repeats the field name, but it still pins the key, so a later rename of the
     * field would not change the JSON key.
     */
    @SerializedName("NewsCLa")
    private List<NewsCLaBean> NewsCLa;
    @SerializedName("NewsConsu")
    private List<NewsConsuBean> NewsConsu;
    @SerializedName("Advert")
    private List<AdvertBean> Advert;

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public List<NewsCLaBean> getNewsCLa() {
        return NewsCLa;
    }

    public void setNewsCLa(List<NewsCLaBean> NewsCLa) {
        this.NewsCLa = NewsCLa;
    }

    public List<NewsConsuBean> getNewsConsu() {
        return NewsConsu;
    }

    public void setNewsConsu(List<NewsConsuBean> NewsConsu) {
        this.NewsConsu = NewsConsu;
    }

    public List<AdvertBean> getAdvert() {
        return Advert;
    }

    public void setAdvert(List<AdvertBean> Advert) {
        this.Advert = Advert;
    }

    /**
     * Nothing in these records links an entry in one of the three lists to an entry in another.
     */
    public static class NewsCLaBean {

        @SerializedName("new_lable_id")
        private int newLableId;
        @SerializedName("new_lable_name")
        private String newLableName;
        /**
         * Bound as an int, so with Gson a JSON number that has a fraction or exceeds int range
         * makes the whole parse throw rather than being truncated.
         */
        @SerializedName("new_lable_time")
        private int newLableTime;
        @SerializedName("new_lable_type")
        private int newLableType;

        public int getNewLableId() {
            return newLableId;
        }

        public void setNewLableId(int newLableId) {
            this.newLableId = newLableId;
        }

        public String getNewLableName() {
            return newLableName;
        }

        public void setNewLableName(String newLableName) {
            this.newLableName = newLableName;
        }

        public int getNewLableTime() {
            return newLableTime;
        }

        public void setNewLableTime(int newLableTime) {
            this.newLableTime = newLableTime;
        }

        public int getNewLableType() {
            return newLableType;
        }

        public void setNewLableType(int newLableType) {
            this.newLableType = newLableType;
        }
    }

    /**
     * The record for the NewsConsu list. newUrl and newWeb come from separate keys, and either can
     * be null independently.
     */
    public static class NewsConsuBean {

        @SerializedName("new_id")
        private int newId;
        @SerializedName("new_time")
        private int newTime;
        @SerializedName("new_title")
        private String newTitle;
        @SerializedName("new_url")
        private String newUrl;
        @SerializedName("new_web")
        private String newWeb;

        public int getNewId() {
            return newId;
        }

        public void setNewId(int newId) {
            this.newId = newId;
        }

        public int getNewTime() {
            return newTime;
        }

        public void setNewTime(int newTime) {
            this.newTime = newTime;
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
    }

    /**
     * Same shape as NewsConsuBean plus adType. Being a separate class, a field added to one does
     * not appear in the other.
     */
    public static class AdvertBean {

        @SerializedName("ad_id")
        private int adId;
        @SerializedName("ad_time")
        private int adTime;
        @SerializedName("ad_title")
        private String adTitle;
        /**
         * A plain int with no validation here, so any integer from the input is stored as given.
         */
        @SerializedName("ad_type")
        private int adType;
        @SerializedName("ad_url")
        private String adUrl;
        @SerializedName("ad_web")
        private String adWeb;

        public int getAdId() {
            return adId;
        }

        public void setAdId(int adId) {
            this.adId = adId;
        }

        public int getAdTime() {
            return adTime;
        }

        public void setAdTime(int adTime) {
            this.adTime = adTime;
        }

        public String getAdTitle() {
            return adTitle;
        }

        public void setAdTitle(String adTitle) {
            this.adTitle = adTitle;
        }

        public int getAdType() {
            return adType;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public String getAdUrl() {
            return adUrl;
        }

        public void setAdUrl(String adUrl) {
            this.adUrl = adUrl;
        }

        /**
         * Returns null when the response had no ad_web key, since Gson leaves an absent field
         * unset.
         */
        public String getAdWeb() {
            return adWeb;
        }

        public void setAdWeb(String adWeb) {
            this.adWeb = adWeb;
        }
    }
}
