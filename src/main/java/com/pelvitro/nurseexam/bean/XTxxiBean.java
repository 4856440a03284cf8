/*
 * Holds system messages as a list, each with an id, a title, content and an int time.
 */
package com.pelvitro.nurseexam.bean;

import java.io.Serializable;
import java.util.List;

/**
 * System messages. A SystemMesBean travels in an Intent as a Serializable.
 */
public class XTxxiBean {

    /**
     * Only SystemMesBean is Serializable and the wrapper is not, so messages go into an Intent one
     * at a time.
     */
    private List<SystemMesBean> systemMes;

    public List<SystemMesBean> getSystemMes() {
        return systemMes;
    }

    public static class SystemMesBean implements Serializable {

        private String content;
        private int sid;
        private int time;
        private String title;

        public String getContent() {
            return content;
        }

        public int getSid() {
            return sid;
        }

        public int getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }
    }
}
