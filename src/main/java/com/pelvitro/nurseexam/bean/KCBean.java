/*
 * Holds a response status code and a list of course entries, each carrying String names, urls and
 * a pay number, several int ids, time and state fields, and two lists whose element type is left
 * open. KCBean and its nested CurrCBean both implement Serializable, so the whole tree can go
 * through Java serialization only if every list instance and element inside it is serializable
 * too. Accessors store and return values unchanged.
 */
package com.pelvitro.nurseexam.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class layout; changing the
 * fields makes streams written before the change fail with InvalidClassException on read.
 */
public class KCBean implements Serializable{

    private String return_code;

    /**
     * CurrC reads as null until setCurrC runs; the getter returns this same list, so callers that
     * change it change this object.
     */
    private List<CurrCBean> CurrC;

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public List<CurrCBean> getCurrC() {
        return CurrC;
    }

    public void setCurrC(List<CurrCBean> CurrC) {
        this.CurrC = CurrC;
    }

    public static class CurrCBean implements Serializable {
        private int charge;
        private int cu_id;
        /**
         * charge and cucl_balane are ints, so zero cannot be told apart from a value that was
         * never set.
         */
        private int cucl_balane;
        private int cucl_handout;
        private int cucl_id;
        private String cucl_name;
        private String cucl_supporting_url;
        private int cucl_time;
        private String cucl_url;
        private String cucl_urlname;
        private int effective_time;
        /**
         * pay_number is a String, so leading zeros or non-digit characters in it are kept exactly
         * as given rather than lost to int conversion.
         */
        private String pay_number;
        private int shopState;
        /**
         * currCCata and currPr are List<?>: elements come out as Object and must be checked before
         * casting, and nothing but null can be added through these references. Because their
         * element types are open, serializing a CurrCBean throws NotSerializableException if any
         * element is not serializable.
         */
        private List<?> currCCata;
        private List<?> currPr;

        public int getCharge() {
            return charge;
        }

        public void setCharge(int charge) {
            this.charge = charge;
        }

        public int getCu_id() {
            return cu_id;
        }

        public void setCu_id(int cu_id) {
            this.cu_id = cu_id;
        }

        public int getCucl_balane() {
            return cucl_balane;
        }

        public void setCucl_balane(int cucl_balane) {
            this.cucl_balane = cucl_balane;
        }

        public int getCucl_handout() {
            return cucl_handout;
        }

        public void setCucl_handout(int cucl_handout) {
            this.cucl_handout = cucl_handout;
        }

        public int getCucl_id() {
            return cucl_id;
        }

        public void setCucl_id(int cucl_id) {
            this.cucl_id = cucl_id;
        }

        public String getCucl_name() {
            return cucl_name;
        }

        public void setCucl_name(String cucl_name) {
            this.cucl_name = cucl_name;
        }

        public String getCucl_supporting_url() {
            return cucl_supporting_url;
        }

        public void setCucl_supporting_url(String cucl_supporting_url) {
            this.cucl_supporting_url = cucl_supporting_url;
        }

        public int getCucl_time() {
            return cucl_time;
        }

        public void setCucl_time(int cucl_time) {
            this.cucl_time = cucl_time;
        }

        public String getCucl_url() {
            return cucl_url;
        }

        public void setCucl_url(String cucl_url) {
            this.cucl_url = cucl_url;
        }

        public String getCucl_urlname() {
            return cucl_urlname;
        }

        public void setCucl_urlname(String cucl_urlname) {
            this.cucl_urlname = cucl_urlname;
        }

        public int getEffective_time() {
            return effective_time;
        }

        public void setEffective_time(int effective_time) {
            this.effective_time = effective_time;
        }

        public String getPay_number() {
            return pay_number;
        }

        public void setPay_number(String pay_number) {
            this.pay_number = pay_number;
        }

        public int getShopState() {
            return shopState;
        }

        public void setShopState(int shopState) {
            this.shopState = shopState;
        }

        public List<?> getCurrCCata() {
            return currCCata;
        }

        public void setCurrCCata(List<?> currCCata) {
            this.currCCata = currCCata;
        }

        public List<?> getCurrPr() {
            return currPr;
        }

        public void setCurrPr(List<?> currPr) {
            this.currPr = currPr;
        }
    }
}
