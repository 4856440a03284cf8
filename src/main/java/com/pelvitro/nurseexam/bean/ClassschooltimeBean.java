/*
 * Maps a timetable as classSh, a list of days, each holding its date string and that day's lessons
 * as title and time pairs.
 */
package com.pelvitro.nurseexam.bean;

import java.util.List;

/**
 * A class timetable: one ClassShBean per day (cs_date like "2024315"), with that day's lessons.
 */
public class ClassschooltimeBean {

    private List<ClassShBean> classSh;

    public List<ClassShBean> getClassSh() {
        return classSh;
    }

    public static class ClassShBean {

        private List<ClasSheBean> clasShe;
        /**
         * Month and day are packed without separators or fixed width, so "2024111" fits both
         * January 11 and November 1; splitting it into parts is ambiguous.
         */
        private String cs_date;

        public List<ClasSheBean> getClasShe() {
            return clasShe;
        }

        public String getCs_date() {
            return cs_date;
        }

        public static class ClasSheBean {

            private String title;
            private String time;

            public String getTitle() {
                return title;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
