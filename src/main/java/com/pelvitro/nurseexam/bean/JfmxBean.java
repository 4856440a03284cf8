package com.pelvitro.nurseexam.bean;

import java.util.List;

/**
 * Points history: each entry has its source label (value), amount, time and type (11, 12 spend).
 */
public class JfmxBean {

    private List<IntergraBean> intergra;

    public List<IntergraBean> getIntergra() {
        return intergra;
    }

    public static class IntergraBean {

        private int number;
        private int time;
        private int type;
        private String value;

        public int getNumber() {
            return number;
        }

        public int getTime() {
            return time;
        }

        public int getType() {
            return type;
        }

        public String getValue() {
            return value;
        }
    }
}
