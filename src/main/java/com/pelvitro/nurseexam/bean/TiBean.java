/*
 * Holds banner ads as a list of AdvertBean entries, each with an id, a title, a picture path and a
 * link.
 */
package com.pelvitro.nurseexam.bean;

import java.util.List;

/**
 * Banner ads: picture path (ad_url), link (ad_web; " " or "#" for none) and title.
 */
public class TiBean {

    private List<AdvertBean> advert;

    public List<AdvertBean> getAdvert() {
        return advert;
    }

    public static class AdvertBean {

        private int ad_id;
        private String ad_title;
        private String ad_url;
        /**
         * Both " " and "#" must be checked to tell that an ad has no link; testing only one of
         * them misses the other case.
         */
        private String ad_web;

        public int getAd_id() {
            return ad_id;
        }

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
}
