/*
 * Lists provinces as id and name records; each id is the value that CityBean.RECORDSBean.pid holds
 * to link a city to its province.
 */
package com.pelvitro.nurseexam.bean;

import java.util.List;

/**
 * Provinces from the province.json asset.
 */
public class ProvinceBean {

    private List<RECORDSBean> RECORDS;

    public List<RECORDSBean> getRECORDS() {
        return RECORDS;
    }

    public static class RECORDSBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
