/*
 * Holds a response made of a return_code string and a list of SignBBean entries, each carrying
 * five int values. Accessors only read or replace fields. SignB is null until set, and getSignB
 * hands out the stored list itself, so changes through it stay in the bean.
 */
package com.pelvitro.nurseexam.bean;

import java.util.List;

public class QDgzBean {

    private String return_code;
    /**
     * The field starts with a capital letter. A mapper that matches by field name would need a key
     * spelled exactly SignB.
     */
    private List<SignBBean> SignB;

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public List<SignBBean> getSignB() {
        return SignB;
    }

    public void setSignB(List<SignBBean> SignB) {
        this.SignB = SignB;
    }

    /**
     * All five fields are ints that default to 0, so an absent value reads as 0. No relation
     * between full_money, reduce_money, number and type is checked.
     */
    public static class SignBBean {

        private int full_money;
        private int number;
        private int reduce_money;
        private int si_id;
        private int type;

        public int getFull_money() {
            return full_money;
        }

        public void setFull_money(int full_money) {
            this.full_money = full_money;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getReduce_money() {
            return reduce_money;
        }

        public void setReduce_money(int reduce_money) {
            this.reduce_money = reduce_money;
        }

        public int getSi_id() {
            return si_id;
        }

        public void setSi_id(int si_id) {
            this.si_id = si_id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
