package com.pelvitro.nurseexam.bean;

import java.util.List;

/**
 * Mock exam papers from the ques_wen_puzzles.json asset: paper id, question class, title and
 * minutes allowed.
 */
public class puzzlesBean {

    private List<RECORDSBean> RECORDS;

    public List<RECORDSBean> getRECORDS() {
        return RECORDS;
    }

    public static class RECORDSBean {

        private int qt_id;
        private int qc_id;
        private String title;
        private int time;

        public int getQt_id() {
            return qt_id;
        }

        public int getQc_id() {
            return qc_id;
        }

        public String getTitle() {
            return title;
        }

        public int getTime() {
            return time;
        }
    }
}
