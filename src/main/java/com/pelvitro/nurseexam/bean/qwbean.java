/*
 * Plain data holder: a top-level object carries one list of question records, and each record is a
 * flat set of int and String fields with getters and setters. No method here validates, copies or
 * derives anything. Each getter returns whatever was last stored, and each setter overwrites one
 * field, so fields may be filled and read in any order.
 */
package com.pelvitro.nurseexam.bean;

import java.util.List;

public class qwbean {

    /**
     * Stays null until setRECORDS runs, so check it before iterating. The caller's list reference
     * is stored and returned as is, so edits made through either end show at both.
     */
    private List<RECORDSBean> RECORDS;

    public List<RECORDSBean> getRECORDS() {
        return RECORDS;
    }

    public void setRECORDS(List<RECORDSBean> RECORDS) {
        this.RECORDS = RECORDS;
    }



    /**
     * Being static, a record can be created without an enclosing qwbean instance, so each list
     * element can be built on its own.
     */
    public static class RECORDSBean {
        private String picture;
        /**
         * Int fields default to 0 and String fields to null. A never-set int therefore reads back
         * as 0, which looks the same as a stored 0.
         */
        private int q_id;
        private String q_content;
        private int q_time;
        private int q_type;
        private String q_analysis;
        private int q_cuo;
        private int q_chuxian;
        private int statetype;
        private String questions;
        /**
         * These two are public and also have accessors. Code may write them directly or through
         * setQt_id and setQ_private, and both paths change the same field.
         */
        public int qt_id,q_private;
        private int qc_type,q_stem_type;
        /**
         * Also public, so direct assignment and setYear_topic are interchangeable.
         */
        public String year_topic;
        private String q_stem;

        public int getQ_stem_type() {
            return q_stem_type;
        }

        public void setQ_stem_type(int q_stem_type) {
            this.q_stem_type = q_stem_type;
        }

        public String getQ_stem() {
            return q_stem;
        }

        public void setQ_stem(String q_stem) {
            this.q_stem = q_stem;
        }

        public int getQ_private() {
            return q_private;
        }

        public void setQ_private(int q_private) {
            this.q_private = q_private;
        }

        public int getQt_id() {
            return qt_id;
        }

        public void setQt_id(int qt_id) {
            this.qt_id = qt_id;
        }

        public String getYear_topic() {
            return year_topic;
        }

        public void setYear_topic(String year_topic) {
            this.year_topic = year_topic;
        }

        public int getQc_type() {
            return qc_type;
        }

        public void setQc_type(int qc_type) {
            this.qc_type = qc_type;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public int getQ_id() {
            return q_id;
        }

        public void setQ_id(int q_id) {
            this.q_id = q_id;
        }

        public String getQ_content() {
            return q_content;
        }

        public void setQ_content(String q_content) {
            this.q_content = q_content;
        }

        public int getQ_time() {
            return q_time;
        }

        public void setQ_time(int q_time) {
            this.q_time = q_time;
        }

        public int getQ_type() {
            return q_type;
        }

        public void setQ_type(int q_type) {
            this.q_type = q_type;
        }

        public String getQ_analysis() {
            return q_analysis;
        }

        public void setQ_analysis(String q_analysis) {
            this.q_analysis = q_analysis;
        }

        public int getQ_cuo() {
            return q_cuo;
        }

        public void setQ_cuo(int q_cuo) {
            this.q_cuo = q_cuo;
        }

        public int getQ_chuxian() {
            return q_chuxian;
        }

        public void setQ_chuxian(int q_chuxian) {
            this.q_chuxian = q_chuxian;
        }

        public int getStatetype() {
            return statetype;
        }

        public void setStatetype(int statetype) {
            this.statetype = statetype;
        }

        public String getQuestions() {
            return questions;
        }

        public void setQuestions(String questions) {
            this.questions = questions;
        }
    }
}
