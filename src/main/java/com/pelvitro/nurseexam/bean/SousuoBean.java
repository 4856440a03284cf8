/*
 * Holds the goods from a search or category as page, then dateList, with each entry giving an id,
 * a name, a price and picture paths. Unlike ClasslifeBean and OrderAllBean, it has no page count.
 */
package com.pelvitro.nurseexam.bean;

import java.util.List;

/**
 * Goods found by a shop search or a category; balance is the price in fen.
 */
public class SousuoBean {

    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public static class PageBean {

        private List<DateListBean> dateList;

        public List<DateListBean> getDateList() {
            return dateList;
        }

        public static class DateListBean {

            private int cid;
            private String cname;
            /**
             * For example, 990 shows as 9.90; divide by 100.0, since 990 / 100 in int math gives
             * 9.
             */
            private int balance;
            /**
             * May hold several pictures or none, and may be null.
             */
            private List<CommodityUrlBean> commodityUrl;

            public int getCid() {
                return cid;
            }

            public String getCname() {
                return cname;
            }

            public int getBalance() {
                return balance;
            }

            public List<CommodityUrlBean> getCommodityUrl() {
                return commodityUrl;
            }

            public static class CommodityUrlBean {

                private String cu_url;

                public String getCu_url() {
                    return cu_url;
                }
            }
        }
    }
}
