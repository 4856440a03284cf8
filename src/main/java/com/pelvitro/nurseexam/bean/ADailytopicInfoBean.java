/*
 * Holds one response made of a return code and a single question, quesw, whose options sit in a
 * nested list of ListBean entries. Every class here only stores and returns what it is given: no
 * field is checked or defaulted, so an unset string or list is null, an int 0 and a boolean false.
 * Callers reach an option through getQuesw().getList() and must handle null at both steps when
 * either was never set.
 */
package com.pelvitro.nurseexam.bean;

import java.util.List;

public class ADailytopicInfoBean {

    private String return_code;
    private QueswBean quesw;

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public QueswBean getQuesw() {
        return quesw;
    }

    public void setQuesw(QueswBean quesw) {
        this.quesw = quesw;
    }

    /**
     * q_time and qs_time are kept as strings here, unlike the int q_time in CuoTiBean, so any time
     * arithmetic needs parsing first.
     */
    public static class QueswBean {

        private int eq_id;
        private String q_time;
        private String qs_time;
        private String picture;
        private String koane;
        private String q_title;
        private String q_analysis;
        private int star_class;
        private int q_type;
        private boolean state;
        private String q_content;
        private String video_url;
        /**
         * Null until setList is called; setList stores the reference it is given, so later changes
         * the caller makes to that list show here too.
         */
        private List<ListBean> list;

        public int getEq_id() {
            return eq_id;
        }

        public void setEq_id(int eq_id) {
            this.eq_id = eq_id;
        }

        public String getQ_time() {
            return q_time;
        }

        public void setQ_time(String q_time) {
            this.q_time = q_time;
        }

        public String getQs_time() {
            return qs_time;
        }

        public void setQs_time(String qs_time) {
            this.qs_time = qs_time;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getKoane() {
            return koane;
        }

        public void setKoane(String koane) {
            this.koane = koane;
        }

        public String getQ_title() {
            return q_title;
        }

        public void setQ_title(String q_title) {
            this.q_title = q_title;
        }

        public String getQ_analysis() {
            return q_analysis;
        }

        public void setQ_analysis(String q_analysis) {
            this.q_analysis = q_analysis;
        }

        public int getStar_class() {
            return star_class;
        }

        public void setStar_class(int star_class) {
            this.star_class = star_class;
        }

        public int getQ_type() {
            return q_type;
        }

        public void setQ_type(int q_type) {
            this.q_type = q_type;
        }

        public boolean isState() {
            return state;
        }

        public void setState(boolean state) {
            this.state = state;
        }

        public String getQ_content() {
            return q_content;
        }

        public void setQ_content(String q_content) {
            this.q_content = q_content;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One option of the question; its state is an int, unlike the boolean state of the
         * enclosing QueswBean, so the two cannot be compared directly.
         */
        public static class ListBean {

            private int state;
            private String qd_content;
            private int qe_id;
            private int type;

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getQd_content() {
                return qd_content;
            }

            public void setQd_content(String qd_content) {
                this.qd_content = qd_content;
            }

            public int getQe_id() {
                return qe_id;
            }

            public void setQe_id(int qe_id) {
                this.qe_id = qe_id;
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
