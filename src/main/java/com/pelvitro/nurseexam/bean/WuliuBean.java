package com.pelvitro.nurseexam.bean;

import java.util.List;

/**
 * Parcel tracking steps: the text (context) and its time (ftime, "yyyy-MM-dd HH:mm:ss").
 */
public class WuliuBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String context;
        private String ftime;

        public String getContext() {
            return context;
        }

        public String getFtime() {
            return ftime;
        }
    }
}
