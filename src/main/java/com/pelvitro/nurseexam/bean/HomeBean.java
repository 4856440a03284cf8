/*
 * Holds one response with a status code and four typed lists: two lists of ad entries, one of
 * commodity entries and one of news entries, each built from its own static nested class. All of
 * it is private fields behind plain getters and setters, so values can be set and read in any
 * order and nothing is validated or copied. Commodity and news entries each nest further lists,
 * giving a three-level tree of response, item and child entry. Unlike GetNotesBean and KCBean,
 * none of these classes implements Serializable.
 */
package com.pelvitro.nurseexam.bean;

import java.util.List;

public class HomeBean {

    private String return_code;

    /**
     * AdverCon and AdvertH use nested classes with identical fields, but AdverConBean and
     * AdvertHBean are unrelated types, so an entry from one list cannot go into the other without
     * copying each field across.
     */
    private List<AdverConBean> AdverCon;

    private List<CommodBean> Commod;

    private List<NewsConBean> NewsCon;

    private List<AdvertHBean> AdvertH;

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    /**
     * Each list getter returns the stored list itself, so changes through the returned reference
     * alter this object; all four lists read as null until their setters run.
     */
    public List<AdverConBean> getAdverCon() {
        return AdverCon;
    }

    public void setAdverCon(List<AdverConBean> AdverCon) {
        this.AdverCon = AdverCon;
    }

    public List<CommodBean> getCommod() {
        return Commod;
    }

    public void setCommod(List<CommodBean> Commod) {
        this.Commod = Commod;
    }

    public List<NewsConBean> getNewsCon() {
        return NewsCon;
    }

    public void setNewsCon(List<NewsConBean> NewsCon) {
        this.NewsCon = NewsCon;
    }

    public List<AdvertHBean> getAdvertH() {
        return AdvertH;
    }

    public void setAdvertH(List<AdvertHBean> AdvertH) {
        this.AdvertH = AdvertH;
    }

    /**
     * Six fields: ints ad_id, ad_time and ad_type and Strings ad_title, ad_url and ad_web; ad_type
     * is a plain int with no range check, so any value set is returned unchanged.
     */
    public static class AdverConBean {
        private int ad_id;
        private int ad_time;
        private String ad_title;
        private int ad_type;
        private String ad_url;
        private String ad_web;

        public int getAd_id() {
            return ad_id;
        }

        public void setAd_id(int ad_id) {
            this.ad_id = ad_id;
        }

        public int getAd_time() {
            return ad_time;
        }

        public void setAd_time(int ad_time) {
            this.ad_time = ad_time;
        }

        public String getAd_title() {
            return ad_title;
        }

        public void setAd_title(String ad_title) {
            this.ad_title = ad_title;
        }

        public int getAd_type() {
            return ad_type;
        }

        public void setAd_type(int ad_type) {
            this.ad_type = ad_type;
        }

        public String getAd_url() {
            return ad_url;
        }

        public void setAd_url(String ad_url) {
            this.ad_url = ad_url;
        }

        public String getAd_web() {
            return ad_web;
        }

        public void setAd_web(String ad_web) {
            this.ad_web = ad_web;
        }
    }

    /**
     * A commodity entry with three Strings (attribute, cname, stock), eight ints and two
     * url-holder lists, all stored and returned without checks.
     */
    public static class CommodBean {
        private String attribute;
        /**
         * The int fields cannot tell an absent value from zero: a balance never set and a balance
         * set to 0 both read back as 0.
         */
        private int balance;
        private int cid;
        private int classId;
        private String cname;
        private int collType;
        private int ctype;
        private int cuntype;
        private int cxl;
        private int number;
        /**
         * stock is typed String while balance and number are ints, so any numeric use of stock has
         * to parse it first, and that parse fails on non-numeric text.
         */
        private String stock;

        /**
         * commodityInteUrl and commodityUrl use two distinct nested classes that each hold a
         * single cu_url, so their lists are not assignable to each other even though the entries
         * look alike.
         */
        private List<CommodityInteUrlBean> commodityInteUrl;

        private List<CommodityUrlBean> commodityUrl;

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public String getAttribute() {
            return attribute;
        }

        public void setAttribute(String attribute) {
            this.attribute = attribute;
        }

        public int getBalance() {
            return balance;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }

        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public int getClassId() {
            return classId;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public int getCollType() {
            return collType;
        }

        public void setCollType(int collType) {
            this.collType = collType;
        }

        public int getCtype() {
            return ctype;
        }

        public void setCtype(int ctype) {
            this.ctype = ctype;
        }

        public int getCuntype() {
            return cuntype;
        }

        public void setCuntype(int cuntype) {
            this.cuntype = cuntype;
        }

        public int getCxl() {
            return cxl;
        }

        public void setCxl(int cxl) {
            this.cxl = cxl;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public List<CommodityInteUrlBean> getCommodityInteUrl() {
            return commodityInteUrl;
        }

        public void setCommodityInteUrl(List<CommodityInteUrlBean> commodityInteUrl) {
            this.commodityInteUrl = commodityInteUrl;
        }

        public List<CommodityUrlBean> getCommodityUrl() {
            return commodityUrl;
        }

        public void setCommodityUrl(List<CommodityUrlBean> commodityUrl) {
            this.commodityUrl = commodityUrl;
        }

        public static class CommodityInteUrlBean {
            private String cu_url;

            public String getCu_url() {
                return cu_url;
            }

            public void setCu_url(String cu_url) {
                this.cu_url = cu_url;
            }
        }

        public static class CommodityUrlBean {
            private String cu_url;

            public String getCu_url() {
                return cu_url;
            }

            public void setCu_url(String cu_url) {
                this.cu_url = cu_url;
            }
        }
    }

    /**
     * A news entry with int id and time, String title, url and web, and a newsCo list of label
     * entries; that list is null until setNewsCo runs, so an item with no labels and one whose
     * labels were never assigned can look alike to callers that skip the null check.
     */
    public static class NewsConBean {
        private int new_id;
        private int new_time;
        private String new_title;
        private String new_url;
        private String new_web;

        private List<NewsCoBean> newsCo;

        public int getNew_id() {
            return new_id;
        }

        public void setNew_id(int new_id) {
            this.new_id = new_id;
        }

        public int getNew_time() {
            return new_time;
        }

        public void setNew_time(int new_time) {
            this.new_time = new_time;
        }

        public String getNew_title() {
            return new_title;
        }

        public void setNew_title(String new_title) {
            this.new_title = new_title;
        }

        public String getNew_url() {
            return new_url;
        }

        public void setNew_url(String new_url) {
            this.new_url = new_url;
        }

        public String getNew_web() {
            return new_web;
        }

        public void setNew_web(String new_web) {
            this.new_web = new_web;
        }

        public List<NewsCoBean> getNewsCo() {
            return newsCo;
        }

        public void setNewsCo(List<NewsCoBean> newsCo) {
            this.newsCo = newsCo;
        }

        /**
         * A label entry with int id, time and type and a String name; it holds no reference back
         * to its NewsConBean, so its owner is known only from which list contains it.
         */
        public static class NewsCoBean {
            private int new_lable_id;
            private String new_lable_name;
            private int new_lable_time;
            private int new_lable_type;

            public int getNew_lable_id() {
                return new_lable_id;
            }

            public void setNew_lable_id(int new_lable_id) {
                this.new_lable_id = new_lable_id;
            }

            public String getNew_lable_name() {
                return new_lable_name;
            }

            public void setNew_lable_name(String new_lable_name) {
                this.new_lable_name = new_lable_name;
            }

            public int getNew_lable_time() {
                return new_lable_time;
            }

            public void setNew_lable_time(int new_lable_time) {
                this.new_lable_time = new_lable_time;
            }

            public int getNew_lable_type() {
                return new_lable_type;
            }

            public void setNew_lable_type(int new_lable_type) {
                this.new_lable_type = new_lable_type;
            }
        }
    }

    /**
     * Same field set as AdverConBean but a separate class, so a change to one class's fields
     * leaves the other untouched and any code copying between them must be updated for both.
     */
    public static class AdvertHBean {
        private int ad_id;
        private int ad_time;
        private String ad_title;
        private int ad_type;
        private String ad_url;
        private String ad_web;

        public int getAd_id() {
            return ad_id;
        }

        public void setAd_id(int ad_id) {
            this.ad_id = ad_id;
        }

        public int getAd_time() {
            return ad_time;
        }

        public void setAd_time(int ad_time) {
            this.ad_time = ad_time;
        }

        public String getAd_title() {
            return ad_title;
        }

        public void setAd_title(String ad_title) {
            this.ad_title = ad_title;
        }

        public int getAd_type() {
            return ad_type;
        }

        public void setAd_type(int ad_type) {
            this.ad_type = ad_type;
        }

        public String getAd_url() {
            return ad_url;
        }

        public void setAd_url(String ad_url) {
            this.ad_url = ad_url;
        }

        public String getAd_web() {
            return ad_web;
        }

        public void setAd_web(String ad_web) {
            this.ad_web = ad_web;
        }
    }
}
