/*
 * Holds one page of a category's daily questions as a nested tree, where the root's page leads to
 * a list of DateListBean entries. Only number and state have setters, so those two values are the
 * only ones code outside the class can change after the bean is built.
 */
package com.pelvitro.nurseexam.bean;

import java.util.List;

/**
 * One page of daily questions in a category: page.dateList.
 */
public class ADailyTopicBean {

    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public static class PageBean {

        /**
         * May be null if the page has no dateList; getDateList returns the stored list itself, so
         * changes made to it show through the bean.
         */
        private List<DateListBean> dateList;

        public List<DateListBean> getDateList() {
            return dateList;
        }

        public static class DateListBean {

            private int eq_id;
            private int number;
            private String q_content;
            private String q_title;
            private String qs_time;
            /**
             * A primitive boolean, so it reads false until something sets it.
             */
            private boolean state;

            public int getEq_id() {
                return eq_id;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public String getQ_content() {
                return q_content;
            }

            public String getQ_title() {
                return q_title;
            }

            public String getQs_time() {
                return qs_time;
            }

            public boolean isState() {
                return state;
            }

            public void setState(boolean state) {
                this.state = state;
            }
        }
    }
}
