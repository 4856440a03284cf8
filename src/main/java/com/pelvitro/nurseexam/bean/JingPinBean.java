/*
 * Holds a response with a status code, an int number and a list of course entries, each made of
 * three Strings and seven ints. Plain getters and setters store and return values unchanged, the
 * list included, so callers share the very list object kept here.
 */
package com.pelvitro.nurseexam.bean;

import java.util.List;

public class JingPinBean {

    /**
     * number is stored separately from Curric and nothing here ties it to the list's size, so the
     * two can differ and code should not treat number as getCurric().size().
     */
    private int number;
    private String return_code;

    /**
     * Curric reads as null until setCurric runs, so a response without it and one holding an empty
     * list are distinguishable only by a null check.
     */
    private List<CurricBean> Curric;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public List<CurricBean> getCurric() {
        return Curric;
    }

    public void setCurric(List<CurricBean> Curric) {
        this.Curric = Curric;
    }

    /**
     * A course entry: cu_content, cu_name and cu_url are Strings and the other seven fields are
     * ints; effective_time and shop_state have no range checks, so any value set comes back
     * unchanged, and any field never set reads as 0 or null.
     */
    public static class CurricBean {
        private String cu_content;
        private int cu_handout;
        private int cu_id;
        private int cu_money;
        private String cu_name;
        private int cu_time;
        private String cu_url;
        private int effective_time;
        private int shop_state;
        private int vip_qc_id;

        public String getCu_content() {
            return cu_content;
        }

        public void setCu_content(String cu_content) {
            this.cu_content = cu_content;
        }

        public int getCu_handout() {
            return cu_handout;
        }

        public void setCu_handout(int cu_handout) {
            this.cu_handout = cu_handout;
        }

        public int getCu_id() {
            return cu_id;
        }

        public void setCu_id(int cu_id) {
            this.cu_id = cu_id;
        }

        public int getCu_money() {
            return cu_money;
        }

        public void setCu_money(int cu_money) {
            this.cu_money = cu_money;
        }

        public String getCu_name() {
            return cu_name;
        }

        public void setCu_name(String cu_name) {
            this.cu_name = cu_name;
        }

        public int getCu_time() {
            return cu_time;
        }

        public void setCu_time(int cu_time) {
            this.cu_time = cu_time;
        }

        public String getCu_url() {
            return cu_url;
        }

        public void setCu_url(String cu_url) {
            this.cu_url = cu_url;
        }

        public int getEffective_time() {
            return effective_time;
        }

        public void setEffective_time(int effective_time) {
            this.effective_time = effective_time;
        }

        public int getShop_state() {
            return shop_state;
        }

        public void setShop_state(int shop_state) {
            this.shop_state = shop_state;
        }

        public int getVip_qc_id() {
            return vip_qc_id;
        }
    }
}
