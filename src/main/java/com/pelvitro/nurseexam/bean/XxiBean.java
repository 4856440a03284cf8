/*
 * Holds the notice list as read from JSON; with no setters, its fields can only be filled by
 * reflection.
 */
package com.pelvitro.nurseexam.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Class notices. A ReginNotBean travels in an Intent as a Serializable.
 */
public class XxiBean {

    private List<ReginNotBean> reginNot;

    /**
     * Null until filled in, not an empty list.
     */
    public List<ReginNotBean> getReginNot() {
        return reginNot;
    }

    /**
     * All four fields are String or int, so the object serializes without extra work.
     */
    public static class ReginNotBean implements Serializable {

        private String content;
        private int n_id;
        private int time;
        private String title;

        public String getContent() {
            return content;
        }

        public int getN_id() {
            return n_id;
        }

        public int getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }
    }
}
