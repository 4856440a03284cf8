/*
 * Models one page of class-life posts as page, then dateList, with pageCount beside the list. Each
 * post nests two lists: LifeListBean replies that hold only a name and text, and UrlListBean
 * pictures that hold only a path. Every member is a getter over a stored field, so the bean is
 * read-only once built.
 */
package com.pelvitro.nurseexam.bean;

import java.util.List;

/**
 * One page of class-life posts, each with its pictures (urlList) and replies (lifeList).
 */
public class ClasslifeBean {

    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public static class PageBean {

        private List<DateListBean> dateList;
        /**
         * An int, so it reads 0 when the answer carries no count.
         */
        private int pageCount;

        public List<DateListBean> getDateList() {
            return dateList;
        }

        public int getPageCount() {
            return pageCount;
        }

        public static class DateListBean {

            private int cl_id;
            private String content;
            /**
             * Either this list or urlList may be null when a post has no replies or no pictures,
             * so check before looping.
             */
            private List<LifeListBean> lifeList;
            /**
             * Kept as an int, unlike the String times in the other beans, so it cannot go above
             * 2147483647.
             */
            private int time;
            private List<UrlListBean> urlList;
            /**
             * user_url and username describe the poster; the username in each LifeListBean names
             * whoever replied.
             */
            private String user_url;
            private String username;

            public int getCl_id() {
                return cl_id;
            }

            public String getContent() {
                return content;
            }

            public List<LifeListBean> getLifeList() {
                return lifeList;
            }

            public int getTime() {
                return time;
            }

            public List<UrlListBean> getUrlList() {
                return urlList;
            }

            public String getUser_url() {
                return user_url;
            }

            public String getUsername() {
                return username;
            }

            public static class LifeListBean {

                private String username;
                private String content;

                public String getUsername() {
                    return username;
                }

                public String getContent() {
                    return content;
                }
            }

            public static class UrlListBean {

                private String cu_url;

                public String getCu_url() {
                    return cu_url;
                }
            }
        }
    }
}
