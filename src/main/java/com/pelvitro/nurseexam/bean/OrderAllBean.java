/*
 * Holds one page of orders under orderB, with pageCount beside the list. Each order has its
 * number, state, goods lines and several int amounts, and each goods line has a name, balance,
 * count and picture paths. Only orderB has a setter, so the whole page can be swapped at once
 * while each order stays read-only.
 */
package com.pelvitro.nurseexam.bean;

import java.util.List;

/**
 * One page of the user's orders with their goods. Money values are in fen.
 */
public class OrderAllBean {

    private OrderBBean orderB;

    public OrderBBean getOrderB() {
        return orderB;
    }

    public void setOrderB(OrderBBean orderB) {
        this.orderB = orderB;
    }

    public static class OrderBBean {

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

            /**
             * Because these amounts are in fen, 1250 shows as 12.50; divide by 100.0, since the
             * int division 1250 / 100 gives 12 and drops the cents.
             */
            private int arrived_money;
            private int balance;
            private List<CommodBean> commod;
            private int freight;
            private int numbelane;
            private int oid;
            private String order_number;
            /**
             * An int whose values are not interpreted in this class.
             */
            private int state;

            public int getArrived_money() {
                return arrived_money;
            }

            public int getBalance() {
                return balance;
            }

            public List<CommodBean> getCommod() {
                return commod;
            }

            public int getFreight() {
                return freight;
            }

            public int getNumbelane() {
                return numbelane;
            }

            public int getOid() {
                return oid;
            }

            public String getOrder_number() {
                return order_number;
            }

            public int getState() {
                return state;
            }

            public static class CommodBean {

                private String cname;
                /**
                 * This balance belongs to one goods line and is separate from the order's own
                 * balance above.
                 */
                private int balance;
                private int number;
                /**
                 * A list, so one goods line can carry several picture paths; it may also be null
                 * or empty.
                 */
                private List<CommodityUrlBean> commodityUrl;

                public String getCname() {
                    return cname;
                }

                public int getBalance() {
                    return balance;
                }

                public int getNumber() {
                    return number;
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
}
