/*
 * Holds a single-commodity response: a return_code plus one CommBean with the commodity's fields
 * and two lists of URL wrapper objects. Accessors only read or replace a field, so nothing is
 * checked or copied, and the lists returned are the bean's own. Comm is null until set, so callers
 * must check it before reading its fields.
 */
package com.pelvitro.nurseexam.bean;

import java.util.List;

public class ShopInfoBean {

    /**
     * The field starts with a capital letter. A mapper that matches by field name needs the key
     * spelled exactly Comm.
     */
    private CommBean Comm;
    private String return_code;

    public CommBean getComm() {
        return Comm;
    }

    public void setComm(CommBean Comm) {
        this.Comm = Comm;
    }

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    /**
     * The commodity record. It is static, so it can be built without a ShopInfoBean instance. It
     * is a distinct type from the commodity classes in OrderInfoBean and ShopCartBean even though
     * the field set matches, so data moves between them only by copying field by field.
     */
    public static class CommBean {

        private String attribute;
        private int balance;
        private int catalog;
        private int cid;
        private int classId;
        private String cname;
        private int collType;
        private int ctype;
        private int cuntype;
        /**
         * cxl, ctype, cuntype and collType are bare int codes with no constants here. Any value is
         * accepted, and an unset one reads as 0.
         */
        private int cxl;
        private int expire_time;
        private int freight;
        private int integral;
        private int number;
        private int qc_id;
        private String qc_name;
        private int qs_id;
        private String qs_name;
        /**
         * Text rather than a number, so numeric checks need parsing first, and that parsing fails
         * on non-numeric content.
         */
        private String stock;
        /**
         * Typed, unlike the wildcard list in OrderInfoBean's CommodBean. Both lists stay null
         * until their setters run.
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
         * A wrapper for one cu_url string. The class of the same name in ShopCartBean and
         * OrderInfoBean is a different type, so lists of one cannot be assigned to lists of the
         * other.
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

        public static class CommodityInteUrlBean {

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
