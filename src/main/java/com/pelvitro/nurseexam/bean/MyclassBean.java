/*
 * Holds a response made of a return_code string and a list of RegBean records, each a flat set of
 * strings and ints with plain accessors. Data enters only through setters or a mapper writing
 * fields, and leaves through getters. The Reg list is stored and returned by reference, so edits
 * to it show up in this bean.
 */
package com.pelvitro.nurseexam.bean;

import java.util.List;

public class MyclassBean {


    private String return_code;

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public List<RegBean> getReg() {
        return Reg;
    }

    /**
     * Assigns without this. because the parameter reg differs from the field Reg only in case.
     * Renaming the parameter to Reg would turn this into a self-assignment and leave the field
     * null.
     */
    public void setReg(List<RegBean> reg) {
        Reg = reg;
    }

    /**
     * Declared after its accessors, which Java allows. The capitalised name is kept for name-based
     * mapping, and the field stays null until set.
     */
    private List<RegBean> Reg;

    /**
     * A flat record with no nested lists. Numeric fields read 0 and text fields read null when
     * unset.
     */
    public static class RegBean {

        /**
         * Held as text, so comparisons or arithmetic on it need parsing by the caller.
         */
        private String attendance;
        private String c_name;
        private String c_number;
        /**
         * A number stored apart from teacher_name. Nothing here derives one from the other, so
         * they change independently.
         */
        private int c_teacher;
        private int c_time;
        private String c_url;
        /**
         * Text, whereas c_time is an int. The two are independent and neither is computed from the
         * other.
         */
        private String c_year;
        private int cid;
        private String city;
        private String province;
        private int rb_id;
        private String rp_name;
        private String rs_name;
        private String rsa_name;
        private int rsb_id;
        private String rsb_name;
        /**
         * The name is kept exactly as spelled, and a name-based mapper matches it only to a key
         * with the same spelling.
         */
        private int student_numberl;
        private String teacher_name;

        public String getAttendance() {
            return attendance;
        }

        public void setAttendance(String attendance) {
            this.attendance = attendance;
        }

        public String getC_name() {
            return c_name;
        }

        public void setC_name(String c_name) {
            this.c_name = c_name;
        }

        public String getC_number() {
            return c_number;
        }

        public void setC_number(String c_number) {
            this.c_number = c_number;
        }

        public int getC_teacher() {
            return c_teacher;
        }

        public void setC_teacher(int c_teacher) {
            this.c_teacher = c_teacher;
        }

        public int getC_time() {
            return c_time;
        }

        public void setC_time(int c_time) {
            this.c_time = c_time;
        }

        public String getC_url() {
            return c_url;
        }

        public void setC_url(String c_url) {
            this.c_url = c_url;
        }

        public String getC_year() {
            return c_year;
        }

        public void setC_year(String c_year) {
            this.c_year = c_year;
        }

        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public int getRb_id() {
            return rb_id;
        }

        public void setRb_id(int rb_id) {
            this.rb_id = rb_id;
        }

        public String getRp_name() {
            return rp_name;
        }

        public void setRp_name(String rp_name) {
            this.rp_name = rp_name;
        }

        public String getRs_name() {
            return rs_name;
        }

        public void setRs_name(String rs_name) {
            this.rs_name = rs_name;
        }

        public String getRsa_name() {
            return rsa_name;
        }

        public void setRsa_name(String rsa_name) {
            this.rsa_name = rsa_name;
        }

        public int getRsb_id() {
            return rsb_id;
        }

        public void setRsb_id(int rsb_id) {
            this.rsb_id = rsb_id;
        }

        public String getRsb_name() {
            return rsb_name;
        }

        public void setRsb_name(String rsb_name) {
            this.rsb_name = rsb_name;
        }

        public int getStudent_numberl() {
            return student_numberl;
        }

        public void setStudent_numberl(int student_numberl) {
            this.student_numberl = student_numberl;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public void setTeacher_name(String teacher_name) {
            this.teacher_name = teacher_name;
        }
    }
}
