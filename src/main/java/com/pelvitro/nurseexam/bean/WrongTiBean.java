/*
 * Holds a response made of a return_code and a QuesW list of questions. Each record adds stem
 * fields (q_stem, q_stem_type), picture and questions strings, the strid, correct, state, Okid and
 * ischeck fields, and a QuesAnBean list. The outer, question and option classes all implement
 * Serializable, so the whole tree can be written with Java object serialization, provided the
 * lists and their elements, quesCl entries included, are serializable. Accessors return and store
 * references as given.
 */
package com.pelvitro.nurseexam.bean;

import java.io.Serializable;
import java.util.List;

public class WrongTiBean implements Serializable {

    private String return_code;
    private List<QuesWBean> QuesW;

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public List<QuesWBean> getQuesW() {
        return QuesW;
    }

    public void setQuesW(List<QuesWBean> QuesW) {
        this.QuesW = QuesW;
    }

    public static class QuesWBean implements Serializable  {

        /**
         * These public fields, like state, Okid and ischeck below, can be read and written
         * directly or through accessors, and both paths touch the same storage.
         */
        public String strid;
        public String correct;
        public int q_stem_type;
        public String q_stem;
        private int q_id;
        private String q_analysis;
        private int q_chuxian;
        private String q_content;
        private int q_cuo;
        private int collect_time;
        private int q_time;
        private int q_type;
        public int state;
        /**
         * The field is named Okid, with a capital letter, while getOkid and setOkid expose it as
         * okid; code that reads the field directly must use the capitalised name.
         */
        public String Okid;
        private String picture;
        private String questions;
        private List<QuesAnBean> quesAn;
        private List<?> quesCl;
        /**
         * Read through ischeck() and written through setIscheck, or reached directly since it is
         * public; it starts as false.
         */
        public boolean ischeck;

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

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        /**
         * Named without a get or is prefix, so JavaBeans introspection does not take it as the
         * getter for the property that setIscheck writes.
         */
        public boolean ischeck() {
            return ischeck;
        }

        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getCorrect() {
            return correct;
        }

        public String getStrid() {
            return strid;
        }

        public void setStrid(String strid) {
            this.strid = strid;
        }

        public void setCorrect(String correct) {
            this.correct = correct;
        }

        public String getOkid() {
            return Okid;
        }

        /**
         * The parameter is lowercase and the field is capitalised, so the plain assignment reaches
         * the field without a this qualifier.
         */
        public void setOkid(String okid) {
            Okid = okid;
        }

        public String getQuestions() {
            return questions;
        }

        public void setQuestions(String questions) {
            this.questions = questions;
        }

        public int getCollect_time() {
            return collect_time;
        }

        public void setCollect_time(int collect_time) {
            this.collect_time = collect_time;
        }

        public String getQ_analysis() {
            return q_analysis;
        }

        public void setQ_analysis(String q_analysis) {
            this.q_analysis = q_analysis;
        }

        public int getQ_chuxian() {
            return q_chuxian;
        }

        public void setQ_chuxian(int q_chuxian) {
            this.q_chuxian = q_chuxian;
        }

        public String getQ_content() {
            return q_content;
        }

        public void setQ_content(String q_content) {
            this.q_content = q_content;
        }

        public int getQ_cuo() {
            return q_cuo;
        }

        public void setQ_cuo(int q_cuo) {
            this.q_cuo = q_cuo;
        }

        public int getQ_id() {
            return q_id;
        }

        public void setQ_id(int q_id) {
            this.q_id = q_id;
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

        public List<QuesAnBean> getQuesAn() {
            return quesAn;
        }

        public void setQuesAn(List<QuesAnBean> quesAn) {
            this.quesAn = quesAn;
        }

        public List<?> getQuesCl() {
            return quesCl;
        }

        public void setQuesCl(List<?> quesCl) {
            this.quesCl = quesCl;
        }

        /**
         * Keeps private fields behind accessors, unlike the public fields of WorkerClasssBean's
         * QuesAnBean, and has no strid or isCheck.
         */
        public static class QuesAnBean  implements Serializable {

            private int q_id;
            private String qd_content;
            private int qd_id;
            private int type;

            public int getQ_id() {
                return q_id;
            }

            public void setQ_id(int q_id) {
                this.q_id = q_id;
            }

            public String getQd_content() {
                return qd_content;
            }

            public void setQd_content(String qd_content) {
                this.qd_content = qd_content;
            }

            public int getQd_id() {
                return qd_id;
            }

            public void setQd_id(int qd_id) {
                this.qd_id = qd_id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
