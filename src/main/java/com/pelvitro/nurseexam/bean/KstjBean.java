/*
 * Holds a response made of a return_code string and a list of QuesExaBean entries, each owning a
 * list of AnswerReBean records. All three classes implement Serializable, so a whole tree can go
 * through Java serialization. That works only because each nested element type implements it too
 * and the runtime list objects are serializable. None declares serialVersionUID, so the runtime
 * derives one from the class shape. Adding or removing a field therefore makes previously
 * serialized copies unreadable.
 */
package com.pelvitro.nurseexam.bean;

import java.io.Serializable;
import java.util.List;

public class KstjBean implements Serializable{
    private String return_code;
    /**
     * The capitalised name is kept for name-based mapping, and the field is null until set.
     */
    private List<QuesExaBean> QuesExa;

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public List<QuesExaBean> getQuesExa() {
        return QuesExa;
    }

    public void setQuesExa(List<QuesExaBean> QuesExa) {
        this.QuesExa = QuesExa;
    }

    /**
     * This class must also be Serializable, because serializing the outer list reaches every
     * element.
     */
    public static class QuesExaBean implements Serializable{

        private int correct;       //预测成绩
        private int e_id;
        private int e_type;
        private int qc_id;        //题空Id
        private String qc_name;    //题空类型
        private int qc_type;      //科室名称Id
        private String qc_type_name;     //题空科室
        /**
         * A plain int with no unit given here. It holds at most 2147483647, so a larger source
         * value cannot be stored.
         */
        private int time;
        private int total_number;     //需要刷题总数
        private int uid;
        /**
         * Text rather than a number, so callers that need arithmetic must parse it and handle
         * null.
         */
        private String whe_long;
        private List<AnswerReBean> answerRe;

        public int getCorrect() {
            return correct;
        }

        public void setCorrect(int correct) {
            this.correct = correct;
        }

        public int getE_id() {
            return e_id;
        }

        public void setE_id(int e_id) {
            this.e_id = e_id;
        }

        public int getE_type() {
            return e_type;
        }

        public void setE_type(int e_type) {
            this.e_type = e_type;
        }

        public int getQc_id() {
            return qc_id;
        }

        public void setQc_id(int qc_id) {
            this.qc_id = qc_id;
        }

        public String getQc_name() {
            return qc_name;
        }

        public void setQc_name(String qc_name) {
            this.qc_name = qc_name;
        }

        public int getQc_type() {
            return qc_type;
        }

        public void setQc_type(int qc_type) {
            this.qc_type = qc_type;
        }

        public String getQc_type_name() {
            return qc_type_name;
        }

        public void setQc_type_name(String qc_type_name) {
            this.qc_type_name = qc_type_name;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public int getTotal_number() {
            return total_number;
        }

        public void setTotal_number(int total_number) {
            this.total_number = total_number;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getWhe_long() {
            return whe_long;
        }

        public void setWhe_long(String whe_long) {
            this.whe_long = whe_long;
        }

        public List<AnswerReBean> getAnswerRe() {
            return answerRe;
        }

        public void setAnswerRe(List<AnswerReBean> answerRe) {
            this.answerRe = answerRe;
        }

        /**
         * This class must stay Serializable. Otherwise serializing a QuesExaBean with a non-empty
         * answerRe throws NotSerializableException.
         */
        public static class AnswerReBean implements Serializable{

            private int ar_id;           //本套试卷对应的Id
            /**
             * Kept as one string, so splitting it into separate ids is done by whatever reads it,
             * not here.
             */
            private String ar_qdid;      //这套试卷包含的题目Id
            private int ar_time;         //创建答案的时间
            private int ar_type;         //是否考满(2为考满,0为没考满)
            private int q_id;            //题目的Id
            private int qc_id;          //所属题库Id
            /**
             * Same name as QuesExaBean.uid, but the two are stored separately and nothing here
             * keeps them equal.
             */
            private int uid;

            public int getAr_id() {
                return ar_id;
            }

            public void setAr_id(int ar_id) {
                this.ar_id = ar_id;
            }

            public String getAr_qdid() {
                return ar_qdid;
            }

            public void setAr_qdid(String ar_qdid) {
                this.ar_qdid = ar_qdid;
            }

            public int getAr_time() {
                return ar_time;
            }

            public void setAr_time(int ar_time) {
                this.ar_time = ar_time;
            }

            public int getAr_type() {
                return ar_type;
            }

            public void setAr_type(int ar_type) {
                this.ar_type = ar_type;
            }

            public int getQ_id() {
                return q_id;
            }

            public void setQ_id(int q_id) {
                this.q_id = q_id;
            }

            public int getQc_id() {
                return qc_id;
            }

            public void setQc_id(int qc_id) {
                this.qc_id = qc_id;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }
        }
    }
}
