/*
 * Carries decoded data as plain fields: a code string, an int, one list of MallGuangBean entries
 * and three lists of commodity entries. The three commodity classes share the same seventeen
 * scalar fields and differ only in the element types of their two URL lists. No field carries an
 * annotation, so a reflection-based mapper such as Gson, used elsewhere in this package, matches
 * incoming keys to the field names exactly as spelled, underscores and capitals included. Every
 * class here implements Serializable, so a whole instance, lists included, can go through Java
 * serialization in one piece.
 */
package com.pelvitro.nurseexam.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class structure.
 * Adding, removing or retyping a field changes that value, and instances written before the change
 * then fail to read back with an InvalidClassException.
 */
public class OnlineShopBean implements Serializable {

    /**
     * Under name-based mapping the field name is the key, so renaming this field to camelCase
     * without an annotation would leave it null after parsing.
     */
    private String return_code;
    /**
     * Unlike its neighbours this field is a primitive, so a missing key leaves 0 rather than null,
     * and that 0 cannot be told apart from a real zero.
     */
    private int ShopC;
    /**
     * Each list getter below returns the stored reference itself, so a caller that adds to or
     * clears the returned list changes this bean. Each setter likewise keeps the caller's own list
     * object.
     */
    private List<MallGuangBean> MallGuang;
    /**
     * The three commodity lists use three distinct element classes, so a List<CommZheBean> cannot
     * be passed to setCommHui or setCommKa even though the element fields match. Moving data
     * between them means copying field by field.
     */
    private List<CommZheBean> CommZhe;
    private List<CommHuiBean> CommHui;
    private List<CommKaBean> CommKa;

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public int getShopC() {
        return ShopC;
    }

    public void setShopC(int ShopC) {
        this.ShopC = ShopC;
    }

    /**
     * Returns null, not an empty list, when the value was never set or the key was absent from the
     * parsed data.
     */
    public List<MallGuangBean> getMallGuang() {
        return MallGuang;
    }

    /**
     * A null argument is stored as is; nothing in this class replaces it with an empty list.
     */
    public void setMallGuang(List<MallGuangBean> MallGuang) {
        this.MallGuang = MallGuang;
    }

    public List<CommZheBean> getCommZhe() {
        return CommZhe;
    }

    public void setCommZhe(List<CommZheBean> CommZhe) {
        this.CommZhe = CommZhe;
    }

    public List<CommHuiBean> getCommHui() {
        return CommHui;
    }

    public void setCommHui(List<CommHuiBean> CommHui) {
        this.CommHui = CommHui;
    }

    public List<CommKaBean> getCommKa() {
        return CommKa;
    }

    public void setCommKa(List<CommKaBean> CommKa) {
        this.CommKa = CommKa;
    }

    /**
     * This class is static and Serializable because serializing the outer bean also writes every
     * element of MallGuang. An element class that did not implement Serializable would make that
     * write throw NotSerializableException.
     */
    public static class MallGuangBean implements Serializable {

        /**
         * mall_id and cid are primitives that read 0 when unset, while mall_url and cname read
         * null.
         */
        private int mall_id;
        private String mall_url;
        private int cid;
        private String cname;

        public int getMall_id() {
            return mall_id;
        }

        public void setMall_id(int mall_id) {
            this.mall_id = mall_id;
        }

        public String getMall_url() {
            return mall_url;
        }

        public void setMall_url(String mall_url) {
            this.mall_url = mall_url;
        }

        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }
    }

    /**
     * CommHuiBean and CommKaBean repeat this class's fields one for one. A field added or retyped
     * here has to be changed in both of them too if the three commodity classes are to keep the
     * same shape.
     */
    public static class CommZheBean implements Serializable {

        private int cid;
        private String cname;
        private int qs_id;
        private int qc_id;
        private String qs_name;
        private String qc_name;
        private String attribute;
        private int classId;
        /**
         * stock is held as text while number and balance are ints, so any arithmetic on it needs
         * parsing first, and parsing throws NumberFormatException on non-numeric text.
         */
        private String stock;
        private int number;
        private int balance;
        private int cxl;
        private int cuntype;
        /**
         * Stored as an int, so the incoming value must fit in 32 bits; under Gson a wider number
         * fails the parse rather than being truncated.
         */
        private int expire_time;
        private int collType;
        private int catalog;
        private int ctype;
        /**
         * The two URL lists may each be null or empty independently, so code that reads element 0
         * must check the list first.
         */
        private List<CommodityUrlBean> commodityUrl;
        private List<CommodityInteUrlBean> commodityInteUrl;

        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public int getQs_id() {
            return qs_id;
        }

        public void setQs_id(int qs_id) {
            this.qs_id = qs_id;
        }

        public int getQc_id() {
            return qc_id;
        }

        public void setQc_id(int qc_id) {
            this.qc_id = qc_id;
        }

        public String getQs_name() {
            return qs_name;
        }

        public void setQs_name(String qs_name) {
            this.qs_name = qs_name;
        }

        public String getQc_name() {
            return qc_name;
        }

        public void setQc_name(String qc_name) {
            this.qc_name = qc_name;
        }

        public String getAttribute() {
            return attribute;
        }

        public void setAttribute(String attribute) {
            this.attribute = attribute;
        }

        public int getClassId() {
            return classId;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getBalance() {
            return balance;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }

        public int getCxl() {
            return cxl;
        }

        public void setCxl(int cxl) {
            this.cxl = cxl;
        }

        public int getCuntype() {
            return cuntype;
        }

        public void setCuntype(int cuntype) {
            this.cuntype = cuntype;
        }

        public int getExpire_time() {
            return expire_time;
        }

        public void setExpire_time(int expire_time) {
            this.expire_time = expire_time;
        }

        public int getCollType() {
            return collType;
        }

        public void setCollType(int collType) {
            this.collType = collType;
        }

        public int getCatalog() {
            return catalog;
        }

        public void setCatalog(int catalog) {
            this.catalog = catalog;
        }

        public int getCtype() {
            return ctype;
        }

        public void setCtype(int ctype) {
            this.ctype = ctype;
        }

        public List<CommodityUrlBean> getCommodityUrl() {
            return commodityUrl;
        }

        public void setCommodityUrl(List<CommodityUrlBean> commodityUrl) {
            this.commodityUrl = commodityUrl;
        }

        public List<CommodityInteUrlBean> getCommodityInteUrl() {
            return commodityInteUrl;
        }

        public void setCommodityInteUrl(List<CommodityInteUrlBean> commodityInteUrl) {
            this.commodityInteUrl = commodityInteUrl;
        }

        /**
         * Wraps a single string. CommodityInteUrlBean has the same single field, but the two are
         * separate types, so the two lists cannot be swapped.
         */
        public static class CommodityUrlBean implements Serializable {

            private String cu_url;

            public String getCu_url() {
                return cu_url;
            }

            public void setCu_url(String cu_url) {
                this.cu_url = cu_url;
            }
        }

        public static class CommodityInteUrlBean implements Serializable {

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
     * Same field layout as CommZheBean, with only the X-suffixed URL classes differing. Helper
     * methods written against CommZheBean therefore cannot take a CommHuiBean.
     */
    public static class CommHuiBean implements Serializable {

        private int cid;
        /**
         * As in CommZheBean, String fields read null and primitive fields read 0 when the mapped
         * data leaves them out.
         */
        private String cname;
        private int qs_id;
        private int qc_id;
        private String qs_name;
        private String qc_name;
        private String attribute;
        private int classId;
        private String stock;
        private int number;
        private int balance;
        private int cxl;
        private int cuntype;
        private int expire_time;
        private int collType;
        private int catalog;
        private int ctype;
        /**
         * Typed with the X-suffixed classes below, which match CommZheBean's URL classes field for
         * field but cannot be assigned to them.
         */
        private List<CommodityUrlBeanX> commodityUrl;
        private List<CommodityInteUrlBeanX> commodityInteUrl;

        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public int getQs_id() {
            return qs_id;
        }

        public void setQs_id(int qs_id) {
            this.qs_id = qs_id;
        }

        public int getQc_id() {
            return qc_id;
        }

        public void setQc_id(int qc_id) {
            this.qc_id = qc_id;
        }

        public String getQs_name() {
            return qs_name;
        }

        public void setQs_name(String qs_name) {
            this.qs_name = qs_name;
        }

        public String getQc_name() {
            return qc_name;
        }

        public void setQc_name(String qc_name) {
            this.qc_name = qc_name;
        }

        public String getAttribute() {
            return attribute;
        }

        public void setAttribute(String attribute) {
            this.attribute = attribute;
        }

        public int getClassId() {
            return classId;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getBalance() {
            return balance;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }

        public int getCxl() {
            return cxl;
        }

        public void setCxl(int cxl) {
            this.cxl = cxl;
        }

        public int getCuntype() {
            return cuntype;
        }

        public void setCuntype(int cuntype) {
            this.cuntype = cuntype;
        }

        public int getExpire_time() {
            return expire_time;
        }

        public void setExpire_time(int expire_time) {
            this.expire_time = expire_time;
        }

        public int getCollType() {
            return collType;
        }

        public void setCollType(int collType) {
            this.collType = collType;
        }

        public int getCatalog() {
            return catalog;
        }

        public void setCatalog(int catalog) {
            this.catalog = catalog;
        }

        public int getCtype() {
            return ctype;
        }

        public void setCtype(int ctype) {
            this.ctype = ctype;
        }

        public List<CommodityUrlBeanX> getCommodityUrl() {
            return commodityUrl;
        }

        public void setCommodityUrl(List<CommodityUrlBeanX> commodityUrl) {
            this.commodityUrl = commodityUrl;
        }

        public List<CommodityInteUrlBeanX> getCommodityInteUrl() {
            return commodityInteUrl;
        }

        public void setCommodityInteUrl(List<CommodityInteUrlBeanX> commodityInteUrl) {
            this.commodityInteUrl = commodityInteUrl;
        }

        /**
         * Serializable for the same reason as the outer commodity classes: each element is written
         * out whenever the enclosing bean is serialized.
         */
        public static class CommodityUrlBeanX implements Serializable {

            private String cu_url;

            public String getCu_url() {
                return cu_url;
            }

            public void setCu_url(String cu_url) {
                this.cu_url = cu_url;
            }
        }

        public static class CommodityInteUrlBeanX implements Serializable {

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
     * Third copy of the commodity layout, bound to the XX-suffixed URL classes. Its primitive
     * fields, such as expire_time and ctype, read 0 when unset, the same as in the other two.
     */
    public static class CommKaBean implements Serializable {

        private int cid;
        private String cname;
        private int qs_id;
        private int qc_id;
        private String qs_name;
        private String qc_name;
        private String attribute;
        private int classId;
        private String stock;
        private int number;
        private int balance;
        private int cxl;
        private int cuntype;
        private int expire_time;
        private int collType;
        private int catalog;
        private int ctype;
        private List<CommodityUrlBeanXX> commodityUrl;
        private List<CommodityInteUrlBeanXX> commodityInteUrl;

        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public int getQs_id() {
            return qs_id;
        }

        public void setQs_id(int qs_id) {
            this.qs_id = qs_id;
        }

        public int getQc_id() {
            return qc_id;
        }

        public void setQc_id(int qc_id) {
            this.qc_id = qc_id;
        }

        public String getQs_name() {
            return qs_name;
        }

        public void setQs_name(String qs_name) {
            this.qs_name = qs_name;
        }

        public String getQc_name() {
            return qc_name;
        }

        public void setQc_name(String qc_name) {
            this.qc_name = qc_name;
        }

        public String getAttribute() {
            return attribute;
        }

        public void setAttribute(String attribute) {
            this.attribute = attribute;
        }

        public int getClassId() {
            return classId;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getBalance() {
            return balance;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }

        public int getCxl() {
            return cxl;
        }

        public void setCxl(int cxl) {
            this.cxl = cxl;
        }

        public int getCuntype() {
            return cuntype;
        }

        public void setCuntype(int cuntype) {
            this.cuntype = cuntype;
        }

        public int getExpire_time() {
            return expire_time;
        }

        public void setExpire_time(int expire_time) {
            this.expire_time = expire_time;
        }

        public int getCollType() {
            return collType;
        }

        public void setCollType(int collType) {
            this.collType = collType;
        }

        public int getCatalog() {
            return catalog;
        }

        public void setCatalog(int catalog) {
            this.catalog = catalog;
        }

        public int getCtype() {
            return ctype;
        }

        public void setCtype(int ctype) {
            this.ctype = ctype;
        }

        /**
         * Returns the shared list reference, so edits made through it change this CommKaBean.
         */
        public List<CommodityUrlBeanXX> getCommodityUrl() {
            return commodityUrl;
        }

        public void setCommodityUrl(List<CommodityUrlBeanXX> commodityUrl) {
            this.commodityUrl = commodityUrl;
        }

        public List<CommodityInteUrlBeanXX> getCommodityInteUrl() {
            return commodityInteUrl;
        }

        public void setCommodityInteUrl(List<CommodityInteUrlBeanXX> commodityInteUrl) {
            this.commodityInteUrl = commodityInteUrl;
        }

        /**
         * Like every URL holder in this file, it wraps only cu_url, which stays null when the key
         * is missing.
         */
        public static class CommodityUrlBeanXX implements Serializable {

            private String cu_url;

            public String getCu_url() {
                return cu_url;
            }

            public void setCu_url(String cu_url) {
                this.cu_url = cu_url;
            }
        }

        public static class CommodityInteUrlBeanXX implements Serializable {

            private String cu_url;

            /**
             * Returns whatever was last set or parsed, which may be null, so callers must handle
             * null before using it.
             */
            public String getCu_url() {
                return cu_url;
            }

            public void setCu_url(String cu_url) {
                this.cu_url = cu_url;
            }
        }
    }
}
