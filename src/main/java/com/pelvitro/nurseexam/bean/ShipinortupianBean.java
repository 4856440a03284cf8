/*
 * Holds a list of picture or video questions, each a PageBean with a title, content, analysis,
 * media links and its options in list. Questions and options each carry a changeable state, a
 * boolean on the question and an int on each option, both writable through setters; everything
 * else is read-only. koane ties the two levels together by naming option qe_id values.
 */
package com.pelvitro.nurseexam.bean;

import java.util.List;

/**
 * Picture or video questions. q_type 1 is single choice; an option with type 2 is correct;
 * koane lists the qe_id values the user chose before, comma separated.
 */
public class ShipinortupianBean {

    private List<PageBean> page;

    public List<PageBean> getPage() {
        return page;
    }

    public static class PageBean {

        /**
         * To find earlier picks, split on commas and compare each piece with the options' qe_id;
         * for example, "12,15" marks the options whose qe_id is 12 and 15.
         */
        private String koane;
        private List<ListBean> list;
        private String picture;
        private String q_analysis;
        private String q_content;
        private String q_title;
        private int q_type;
        private String qs_time;
        private int star_class;
        private String video_url;
        /**
         * A primitive boolean, so it starts false until setState changes it.
         */
        private boolean state;

        public String getKoane() {
            return koane;
        }

        public List<ListBean> getList() {
            return list;
        }

        public String getPicture() {
            return picture;
        }

        public String getQ_analysis() {
            return q_analysis;
        }

        public String getQ_content() {
            return q_content;
        }

        public String getQ_title() {
            return q_title;
        }

        public int getQ_type() {
            return q_type;
        }

        public String getQs_time() {
            return qs_time;
        }

        public int getStar_class() {
            return star_class;
        }

        public String getVideo_url() {
            return video_url;
        }

        public boolean isState() {
            return state;
        }

        public void setState(boolean state) {
            this.state = state;
        }

        public static class ListBean {

            private String qd_content;
            private int qe_id;
            /**
             * state is the option's own changeable mark, separate from type, which fixes whether
             * the option is correct; setState never changes type.
             */
            private int state;
            private int type;

            public String getQd_content() {
                return qd_content;
            }

            public int getQe_id() {
                return qe_id;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public int getType() {
                return type;
            }
        }
    }
}
