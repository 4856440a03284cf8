/*
 * Carries the daily-question categories and, beside them, the banner ads; the two lists are
 * independent and either field may be null.
 */
package com.pelvitro.nurseexam.bean;

import java.util.List;

/**
 * Daily-question categories (beans) with the banner ads shown above them (adverCon).
 */
public class FenLieLieBiaoBean {

    private List<AdverConBean> adverCon;
    private List<BeansBean> beans;

    public List<AdverConBean> getAdverCon() {
        return adverCon;
    }

    public List<BeansBean> getBeans() {
        return beans;
    }

    /**
     * Has the same three fields as LiveListBean.AdverConBean but is a separate class, so one
     * cannot be passed where the other is expected.
     */
    public static class AdverConBean {

        private String ad_title;
        private String ad_url;
        private String ad_web;

        public String getAd_title() {
            return ad_title;
        }

        public String getAd_url() {
            return ad_url;
        }

        public String getAd_web() {
            return ad_web;
        }
    }

    public static class BeansBean {

        /**
         * complete_number and hand_number are two counts per category; both are ints that read 0
         * when missing.
         */
        private int complete_number;
        private int ec_id;
        private int hand_number;
        private String name;
        /**
         * Kept as text; no format is checked here.
         */
        private String time;

        public int getComplete_number() {
            return complete_number;
        }

        public int getEc_id() {
            return ec_id;
        }

        public int getHand_number() {
            return hand_number;
        }

        public String getName() {
            return name;
        }

        public String getTime() {
            return time;
        }
    }
}
