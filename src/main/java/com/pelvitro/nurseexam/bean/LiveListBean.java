/*
 * Holds the live-room list together with the banner ads shown above it. Each room has an id, a
 * title, content text, a time string, a url, an int state and a kickout flag.
 */
package com.pelvitro.nurseexam.bean;

import java.util.List;

/**
 * Live rooms (beanList) with the banner ads above the list (adverCon).
 */
public class LiveListBean {

    private List<AdverConBean> adverCon;
    private List<BeanListBean> beanList;

    public List<AdverConBean> getAdverCon() {
        return adverCon;
    }

    public List<BeanListBean> getBeanList() {
        return beanList;
    }

    /**
     * Same three fields as FenLieLieBiaoBean.AdverConBean, but a distinct type.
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

    public static class BeanListBean {

        private String lb_content;
        private int lb_id;
        /**
         * Kept as text; no format is checked here.
         */
        private String lb_time;
        private String lb_url;
        /**
         * An int whose values are not interpreted in this class; it reads 0 when missing.
         */
        private int state;
        private String title;
        /**
         * A primitive boolean, so it is false when the answer leaves it out.
         */
        private boolean kickout;

        public String getLb_content() {
            return lb_content;
        }

        public int getLb_id() {
            return lb_id;
        }

        public String getLb_time() {
            return lb_time;
        }

        public String getLb_url() {
            return lb_url;
        }

        public int getState() {
            return state;
        }

        public String getTitle() {
            return title;
        }

        public boolean isKickout() {
            return kickout;
        }
    }
}
