/*
 * Holds a response made of a return_code and a QuesW list of questions. Each question carries a
 * QuesAnBean list, and the question and option types add fields such as strid, okid, correct,
 * state, isselect and isCheck. All three classes implement Serializable, so a whole response can
 * go through Java object serialization. That works only if the List implementations and every
 * element, including the untyped quesCl entries, are serializable too. Getters and setters pass
 * references straight through without copying.
 */
package com.pelvitro.nurseexam.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Uses the same field names as ShouCangBean and WrongTiBean, but each nested QuesWBean is a
 * distinct class, so instances cannot be assigned across them.
 */
public class WorkerClasssBean implements Serializable {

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

    public static class QuesWBean implements Serializable {

        /**
         * These three String fields are public and also have accessors, so code can change them
         * either way and both routes see the same value.
         */
        public String strid;
        public String okid;
        public String correct;
        /**
         * Has no initializer, so it starts at 0 like the other int fields.
         */
        private int state;
        private int collect_time;
        private String q_analysis;
        private int q_chuxian;
        private String q_content;
        private int q_cuo;
        private int q_id;
        private int q_time;
        private int q_type;
        private List<QuesAnBean> quesAn;
        private List<?> quesCl;
        /**
         * Initialised to 1, so a QuesWBean built with new reports 1 here until setIsselect runs,
         * while every other int field in the class starts at 0.
         */
        private int isselect = 1;

        public int getIsselect() {
            return isselect;
        }

        public void setIsselect(int isselect) {
            this.isselect = isselect;
        }

        public String getStrid() {
            return strid;
        }

        public void setStrid(String strid) {
            this.strid = strid;
        }

        public String getOkid() {
            return okid;
        }

        public void setOkid(String okid) {
            this.okid = okid;
        }

        public String getCorrect() {
            return correct;
        }

        public void setCorrect(String correct) {
            this.correct = correct;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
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
         * Its fields are public as well as wrapped by accessors, and isCheck shares its name with
         * the isCheck() method, which Java permits; setCheck writes that field.
         */
        public static class QuesAnBean implements Serializable {

            public int q_id;//	题id
            public String qd_content;//	答案内容
            public int qd_id;//	答案id
            public int type;//0错误、1正确 模拟考试时，为0
            public String strid;
            /**
             * Starts as false on construction and changes only through setCheck or a direct write.
             */
            public boolean isCheck;

            public String getStrid() {
                return strid;
            }

            public void setStrid(String strid) {
                this.strid = strid;
            }

            public boolean isCheck() {
                return isCheck;
            }

            public void setCheck(boolean check) {
                isCheck = check;
            }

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
