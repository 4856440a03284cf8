/*
 * Holds a response with a return code and a list of questions, QuesW, each carrying its own list
 * of options in quesAn. Fields are only stored and returned; unset lists are null, so callers
 * iterating getQuesW() or getQuesAn() must check for null first.
 */
package com.pelvitro.nurseexam.bean;

import java.util.List;

public class CuoTiBean {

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

    public static class QuesWBean {

        /**
         * collect_time and q_time are ints here, while ADailytopicInfoBean keeps its times as
         * strings.
         */
        private int collect_time;
        private String q_analysis;
        private int q_chuxian;
        private String q_content;
        private int q_cuo;
        private int q_id;
        private int q_time;
        private int q_type;
        private List<QuesAnBean> quesAn;
        /**
         * Typed List<?>, so elements can be read only as Object and must be cast by the caller,
         * and nothing but null can be added through this type.
         */
        private List<?> quesCl;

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
         * One option of a question; it repeats a q_id field next to its own qd_id, and nothing
         * here checks that the value equals the enclosing question's q_id.
         */
        public static class QuesAnBean {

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
