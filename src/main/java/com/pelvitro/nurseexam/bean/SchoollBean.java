package com.pelvitro.nurseexam.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Schools found for an education search. Travels in an Intent as a Serializable.
 */
public class SchoollBean implements Serializable {

    private List<SchoolBean> school;

    public List<SchoolBean> getSchool() {
        return school;
    }

    public static class SchoolBean implements Serializable {

        private int s_id;
        private String s_name;

        public int getS_id() {
            return s_id;
        }

        public String getS_name() {
            return s_name;
        }
    }
}
