/*
 * Holds a return_code string and a single GuideBean made of two ints and two strings (g_url,
 * g_web), with plain accessors that store and return references as given.
 */
package com.pelvitro.nurseexam.bean;

public class SplashBean {

    /**
     * A single object rather than a list, and null until setGuide runs, so callers must check it
     * before reading g_url or g_web.
     */
    private GuideBean guide;
    private String return_code;

    public GuideBean getGuide() {
        return guide;
    }

    public void setGuide(GuideBean guide) {
        this.guide = guide;
    }

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    /**
     * Static nested, so it can be created without a SplashBean.
     */
    public static class GuideBean {

        private int g_id;
        private int g_time;
        private String g_url;
        private String g_web;

        public int getG_id() {
            return g_id;
        }

        public void setG_id(int g_id) {
            this.g_id = g_id;
        }

        public int getG_time() {
            return g_time;
        }

        public void setG_time(int g_time) {
            this.g_time = g_time;
        }

        public String getG_url() {
            return g_url;
        }

        public void setG_url(String g_url) {
            this.g_url = g_url;
        }

        public String getG_web() {
            return g_web;
        }

        public void setG_web(String g_web) {
            this.g_web = g_web;
        }
    }
}
