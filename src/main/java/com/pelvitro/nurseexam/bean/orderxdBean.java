/*
 * Holds a response made of a return_code and a Commod list of item records. Each record has text
 * fields, many int fields and two lists of single-URL entries. Getters and setters store and
 * return references unchanged, so a list obtained here is the live list held by the object. Ints
 * default to 0, and Strings and lists to null, until a setter runs.
 */
package com.pelvitro.nurseexam.bean;

import java.util.List;

public class orderxdBean {

    private String return_code;
    /**
     * Null until set, so callers iterating the items must handle null as well as an empty list.
     */
    private List<CommodBean> Commod;

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public List<CommodBean> getCommod() {
        return Commod;
    }

    public void setCommod(List<CommodBean> Commod) {
        this.Commod = Commod;
    }

    /**
     * Static nested, so records can be created and held apart from any orderxdBean.
     */
    public static class CommodBean {

        /**
         * attribute, cname, qc_name, qs_name and stock are the only String fields; because stock
         * is a String, callers must parse it before doing any arithmetic with it.
         */
        private String attribute;
        /**
         * All the other scalar fields are ints, so they cannot hold values above
         * Integer.MAX_VALUE, and an unset value reads as 0, the same as an explicit 0.
         */
        private int balance;
        private int catalog;
        private int cid;
        private int classId;
        private String cname;
        private int collType;
        private int ctype;
        private int cuntype;
        private int cxl;
        /**
         * Stored as a plain int like the other fields; nothing here converts it to a date or time
         * type.
         */
        private int expire_time;
        private int freight;
        private int integral;
        private int number;
        private int qc_id;
        private String qc_name;
        private int qs_id;
        private String qs_name;
        private String stock;
        /**
         * These two lists have entries of the same shape but distinct element types, so an entry
         * from one cannot be added to the other without copying its cu_url into a new object.
         */
        private List<CommodityInteUrlBean> commodityInteUrl;
        private List<CommodityUrlBean> commodityUrl;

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

        public int getCatalog() {
            return catalog;
        }

        public void setCatalog(int catalog) {
            this.catalog = catalog;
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

        public int getExpire_time() {
            return expire_time;
        }

        public void setExpire_time(int expire_time) {
            this.expire_time = expire_time;
        }

        public int getFreight() {
            return freight;
        }

        public void setFreight(int freight) {
            this.freight = freight;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getQc_id() {
            return qc_id;
        }

        public void setQc_id(int qc_id) {
            this.qc_id = qc_id;
        }

        public String getQc_name() {
            return qc_name;
        }

        public void setQc_name(String qc_name) {
            this.qc_name = qc_name;
        }

        public int getQs_id() {
            return qs_id;
        }

        public void setQs_id(int qs_id) {
            this.qs_id = qs_id;
        }

        public String getQs_name() {
            return qs_name;
        }

        public void setQs_name(String qs_name) {
            this.qs_name = qs_name;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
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

        /**
         * Holds only cu_url; it has the same shape as CommodityUrlBean but is a separate class.
         */
        public static class CommodityInteUrlBean {

            private String cu_url;

            public String getCu_url() {
                return cu_url;
            }

            public void setCu_url(String cu_url) {
                this.cu_url = cu_url;
            }
        }

        /**
         * Has the same single cu_url field as CommodityInteUrlBean, with its own type.
         */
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
}
