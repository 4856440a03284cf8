package com.pelvitro.nurseexam.bean;

import java.util.List;

/**
 * Courier table from the kuaidi.json asset: display name and the courier code sent to tracking.
 */
public class KuaidiBean {

    private List<RECORDSBean> RECORDS;

    public List<RECORDSBean> getRECORDS() {
        return RECORDS;
    }

    public static class RECORDSBean {

        private String name;
        private String title;

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }
    }
}
