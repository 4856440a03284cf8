/*
 * Holds the answer records as read from JSON; nothing sets them, so they are filled by reflection.
 */
package com.pelvitro.nurseexam.bean;

import java.util.List;

/**
 * Answer options from the ques_answer.json asset.
 */
public class qaBean {

    private List<RECORDSBean> RECORDS;

    /**
     * Null until parsed, not an empty list.
     */
    public List<RECORDSBean> getRECORDS() {
        return RECORDS;
    }

    public static class RECORDSBean {

        private int qd_id;
        private int q_id;
        private String qd_content;
        private int type;

        public int getQd_id() {
            return qd_id;
        }

        public int getQ_id() {
            return q_id;
        }

        public String getQd_content() {
            return qd_content;
        }

        public int getType() {
            return type;
        }
    }
}
