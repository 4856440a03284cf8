package com.pelvitro.nurseexam.bean;

import java.util.List;

/**
 * Cities from the city.json asset; pid is the id of the province a city belongs to.
 */
public class CityBean {

    private List<RECORDSBean> RECORDS;

    public List<RECORDSBean> getRECORDS() {
        return RECORDS;
    }

    public static class RECORDSBean {

        private String name;
        private int pid;

        public String getName() {
            return name;
        }

        public int getPid() {
            return pid;
        }
    }
}
