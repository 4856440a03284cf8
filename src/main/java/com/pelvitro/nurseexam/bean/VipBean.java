/*
 * Lists question-bank memberships, each with an id, a name, a price, a number and a state. Only
 * number has a setter, so a screen can change it locally without touching the rest.
 */
package com.pelvitro.nurseexam.bean;

import java.util.List;

/**
 * Question-bank memberships: state 1 is active; money is the price in fen.
 */
public class VipBean {

    private List<QuessBean> quess;

    public List<QuessBean> getQuess() {
        return quess;
    }

    public static class QuessBean {

        /**
         * In fen, so 3000 shows as 30.00; divide by 100.0 to keep the cents.
         */
        private int money;
        private int number;
        private int qc_id;
        private String qc_name;
        private int state;

        public int getMoney() {
            return money;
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

        public String getQc_name() {
            return qc_name;
        }

        public int getState() {
            return state;
        }
    }
}
