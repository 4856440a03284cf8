/*
 * Holds a cart response: a return_code, an untyped CollXue list and a CollZheng list of
 * CollZhengBean items. Each item carries the same commodity fields as ShopInfoBean.CommBean plus
 * two boolean flags, isfu and iszi, which no other class here has. Accessors read or replace one
 * field without copying, so the lists handed out are the bean's own and changes through them stay
 * in the bean. Both lists are null until set, and callers must check them before iterating.
 */
package com.pelvitro.nurseexam.bean;

import java.util.List;

public class ShopCartBean {


    private String return_code;
    /**
     * The element type is a wildcard, so elements come back as Object and need a check and cast.
     * Through this type only null can be added.
     */
    private List<?> CollXue;
    /**
     * A capitalised field name, like CollXue. A mapper matching by field name needs keys spelled
     * exactly this way.
     */
    private List<CollZhengBean> CollZheng;

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public List<?> getCollXue() {
        return CollXue;
    }

    public void setCollXue(List<?> CollXue) {
        this.CollXue = CollXue;
    }

    public List<CollZhengBean> getCollZheng() {
        return CollZheng;
    }

    public void setCollZheng(List<CollZhengBean> CollZheng) {
        this.CollZheng = CollZheng;
    }

    /**
     * One cart item. Its type is distinct from OrderInfoBean.OrderBBean.CommodBean and
     * ShopInfoBean.CommBean, even though the shared fields match, so converting between them means
     * copying each field.
     */
    public static class CollZhengBean {

        private String attribute;
        private int balance;
        private int catalog;
        private int cid;
        private int classId;
        private String cname;
        private int collType;
        private int ctype;
        private int cuntype;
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
         * stock is held as text. Comparing it to number or any int needs parsing, which fails on
         * non-numeric text.
         */
        private String stock;
        /**
         * Typed here, unlike the wildcard list in OrderInfoBean's CommodBean, so elements can be
         * read as CommodityInteUrlBean without casting.
         */
        private List<CommodityInteUrlBean> commodityInteUrl;
        private List<CommodityUrlBean> commodityUrl;
        /**
         * Both flags default to false, so an item that never had them set reads as false.
         */
        private boolean isfu;
        private boolean iszi;

        /**
         * The accessor has no get or is prefix. JavaBeans introspection therefore sees setIsfu as
         * a write-only property and does not pair this method with it.
         */
        public boolean isfu() {
            return isfu;
        }

        public void setIsfu(boolean isfu) {
            this.isfu = isfu;
        }

        /**
         * Named the same way as isfu(). Introspection pairs no reader with setIszi.
         */
        public boolean iszi() {
            return iszi;
        }

        public void setIszi(boolean iszi) {
            this.iszi = iszi;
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
         * Holds one cu_url string, the same shape as CommodityUrlBean below, but as a separate
         * type. A List of one cannot be assigned to a List of the other without copying the
         * elements.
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
