/*
 * Holds one school's details under school: the province, city, area and street, a text
 * description, a code, two phone numbers, one picture path and a gallery of picture paths.
 */
package com.pelvitro.nurseexam.bean;

import java.util.List;

/**
 * One school's details; major is the path of its picture, schoolUrl its gallery.
 */
public class SchoolinfoBean {

    private SchoolBean school;

    public SchoolBean getSchool() {
        return school;
    }

    public static class SchoolBean {

        private String area;
        /**
         * Read through getCentent, with the spelling used as it stands.
         */
        private String centent;
        private String city;
        private String code;
        private String detailed;
        private String major;
        /**
         * mobile and study_mobile are two separate numbers kept as text, so leading zeros and a
         * plus sign survive.
         */
        private String mobile;
        private String province;
        /**
         * May be null or empty when the school has no gallery, so check before looping.
         */
        private List<SchoolUrlBean> schoolUrl;
        private String study_mobile;

        public String getArea() {
            return area;
        }

        public String getCentent() {
            return centent;
        }

        public String getCity() {
            return city;
        }

        public String getCode() {
            return code;
        }

        public String getDetailed() {
            return detailed;
        }

        public String getMajor() {
            return major;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvince() {
            return province;
        }

        public List<SchoolUrlBean> getSchoolUrl() {
            return schoolUrl;
        }

        public String getStudy_mobile() {
            return study_mobile;
        }

        public static class SchoolUrlBean {

            private String cu_url;

            public String getCu_url() {
                return cu_url;
            }
        }
    }
}
