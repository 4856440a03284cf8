/*
 * Holds one order as a tree of plain objects. The top level has a return_code string and one
 * OrderBBean. That order record holds order-level values, an optional OrderCBean and a list of
 * CommodBean items, and each item has its own list of CommodityUrlBean entries. Each method only
 * reads or replaces one field, so nothing here checks, copies or derives values, and whatever
 * fills the object decides what the fields hold. Unset object and list fields stay null and unset
 * int fields stay 0, so a reader walking down the tree must check each level before going deeper.
 */
package com.pelvitro.nurseexam.bean;

import java.util.List;

public class OrderInfoBean {

    /**
     * The field starts with a capital letter, unlike the other fields. A mapper that matches by
     * field name would look for a key spelled exactly OrderB, so renaming the field changes what
     * gets filled. It is null until set, and getOrderB hands back this same reference rather than
     * a copy.
     */
    private OrderBBean OrderB;
    /**
     * Kept as a String rather than a number, so callers compare it as text. It is null when no
     * value was set.
     */
    private String return_code;

    public OrderBBean getOrderB() {
        return OrderB;
    }

    public void setOrderB(OrderBBean OrderB) {
        this.OrderB = OrderB;
    }

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    /**
     * The order-level record. It is static, so it can be created without an OrderInfoBean
     * instance, as reflection-based construction needs. An int field left unset reads as 0, which
     * looks the same as an explicit 0. String fields left unset read as null.
     */
    public static class OrderBBean {

        /**
         * OrderCBean has a field with the same name. The two are separate, and nothing here keeps
         * them in step.
         */
        private String activation_code;
        private String area;
        /**
         * These are int fields, so only whole values fit, and the type sets no unit. The largest
         * value they can hold is 2,147,483,647.
         */
        private int arrived_integral;
        private int arrived_money;
        /**
         * CommodBean also has a balance per item. Nothing here sums item values into this field or
         * checks one against the other.
         */
        private int balance;
        private String city;
        /**
         * complete_time, deliver_time, order_time and pay_time are stored as plain ints with no
         * conversion, so turning them into dates is left entirely to callers.
         */
        private int complete_time;
        private int cucl_handout;
        private int deliver_time;
        private String detailed;
        /**
         * Each CommodBean item carries its own freight value as well. This order-level figure is
         * stored independently, and no code here adds the item values up.
         */
        private int freight;
        /**
         * ht_state and ht_value sit side by side, but no rule ties the int to the string. Either
         * can be set without the other.
         */
        private int ht_state;
        private String ht_value;
        /**
         * logistics_id is an int, but logistics_number is a String. Its characters are therefore
         * kept exactly as given, including any leading zeros an int would drop.
         */
        private int logistics_id;
        private String logistics_name;
        private String logistics_number;
        private String name;
        private int numbelane;
        /**
         * OrderCBean carries its own oid and uid. Nothing checks that they match the values in
         * this record.
         */
        private int oid;
        /**
         * This is a single object, not a list, so an order holds at most one. It stays null when
         * the source had none, and callers must check it before reading its fields.
         */
        private OrderCBean orderC;
        /**
         * The order number is text while oid is an int. Code that looks up orders must use the
         * matching type for whichever key it chooses.
         */
        private String order_number;
        private int order_time;
        private int pay_time;
        private String payment_number;
        /**
         * payment_type and state are bare int codes with no enum or constants here. Any value,
         * including 0 from an unset field, is accepted as is.
         */
        private int payment_type;
        private String province;
        private int state;
        /**
         * Kept as a String, so no format is enforced. OrderCBean keeps a separate mobile field.
         */
        private String tel;
        private int uid;
        private String value;

        /**
         * These are the item lines of the order, in whatever order the list was given. The field
         * is null until setCommod is called, so iterating without a null check fails on an order
         * built without items.
         */
        private List<CommodBean> commod;

        public String getActivation_code() {
            return activation_code;
        }

        public void setActivation_code(String activation_code) {
            this.activation_code = activation_code;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public int getArrived_integral() {
            return arrived_integral;
        }

        public void setArrived_integral(int arrived_integral) {
            this.arrived_integral = arrived_integral;
        }

        public int getArrived_money() {
            return arrived_money;
        }

        public void setArrived_money(int arrived_money) {
            this.arrived_money = arrived_money;
        }

        public int getBalance() {
            return balance;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public int getComplete_time() {
            return complete_time;
        }

        public void setComplete_time(int complete_time) {
            this.complete_time = complete_time;
        }

        public int getCucl_handout() {
            return cucl_handout;
        }

        public void setCucl_handout(int cucl_handout) {
            this.cucl_handout = cucl_handout;
        }

        public int getDeliver_time() {
            return deliver_time;
        }

        public void setDeliver_time(int deliver_time) {
            this.deliver_time = deliver_time;
        }

        public String getDetailed() {
            return detailed;
        }

        public void setDetailed(String detailed) {
            this.detailed = detailed;
        }

        public int getFreight() {
            return freight;
        }

        public void setFreight(int freight) {
            this.freight = freight;
        }

        public int getHt_state() {
            return ht_state;
        }

        public void setHt_state(int ht_state) {
            this.ht_state = ht_state;
        }

        public String getHt_value() {
            return ht_value;
        }

        public void setHt_value(String ht_value) {
            this.ht_value = ht_value;
        }

        public int getLogistics_id() {
            return logistics_id;
        }

        public void setLogistics_id(int logistics_id) {
            this.logistics_id = logistics_id;
        }

        public String getLogistics_name() {
            return logistics_name;
        }

        public void setLogistics_name(String logistics_name) {
            this.logistics_name = logistics_name;
        }

        public String getLogistics_number() {
            return logistics_number;
        }

        public void setLogistics_number(String logistics_number) {
            this.logistics_number = logistics_number;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getNumbelane() {
            return numbelane;
        }

        public void setNumbelane(int numbelane) {
            this.numbelane = numbelane;
        }

        public int getOid() {
            return oid;
        }

        public void setOid(int oid) {
            this.oid = oid;
        }

        public OrderCBean getOrderC() {
            return orderC;
        }

        public void setOrderC(OrderCBean orderC) {
            this.orderC = orderC;
        }

        public String getOrder_number() {
            return order_number;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        public int getOrder_time() {
            return order_time;
        }

        public void setOrder_time(int order_time) {
            this.order_time = order_time;
        }

        public int getPay_time() {
            return pay_time;
        }

        public void setPay_time(int pay_time) {
            this.pay_time = pay_time;
        }

        public String getPayment_number() {
            return payment_number;
        }

        public void setPayment_number(String payment_number) {
            this.payment_number = payment_number;
        }

        public int getPayment_type() {
            return payment_type;
        }

        public void setPayment_type(int payment_type) {
            this.payment_type = payment_type;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        /**
         * Returns the stored list itself, not a copy. Adding, removing or replacing elements
         * through the result changes this bean's contents for every other holder of the same bean.
         */
        public List<CommodBean> getCommod() {
            return commod;
        }

        /**
         * Stores the caller's list reference directly, so later changes the caller makes to that
         * list show through this bean too. Passing null clears the items.
         */
        public void setCommod(List<CommodBean> commod) {
            this.commod = commod;
        }

        /**
         * A second record nested under the order, with its own copies of activation_code, oid,
         * pay_time, state and uid. Its values are independent of the same-named fields in
         * OrderBBean, and either side can be changed alone.
         */
        public static class OrderCBean {

            private String activation_code;
            private String card_number;
            private int exchange_time;
            private int expire_time;
            /**
             * A phone-like text field kept apart from OrderBBean's tel. No code here copies one
             * into the other.
             */
            private String mobile;
            /**
             * The oac_ fields are stored as given: four ints and a name string. No constraint
             * links them to each other or to the other fields.
             */
            private int oac_id;
            private int oac_mec;
            private String oac_name;
            private int oac_statemane;
            private int oac_type;
            private int oid;
            private int pay_time;
            private int state;
            private int uid;
            private String username;

            public String getActivation_code() {
                return activation_code;
            }

            public void setActivation_code(String activation_code) {
                this.activation_code = activation_code;
            }

            public String getCard_number() {
                return card_number;
            }

            public void setCard_number(String card_number) {
                this.card_number = card_number;
            }

            public int getExchange_time() {
                return exchange_time;
            }

            public void setExchange_time(int exchange_time) {
                this.exchange_time = exchange_time;
            }

            public int getExpire_time() {
                return expire_time;
            }

            public void setExpire_time(int expire_time) {
                this.expire_time = expire_time;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public int getOac_id() {
                return oac_id;
            }

            public void setOac_id(int oac_id) {
                this.oac_id = oac_id;
            }

            public int getOac_mec() {
                return oac_mec;
            }

            public void setOac_mec(int oac_mec) {
                this.oac_mec = oac_mec;
            }

            public String getOac_name() {
                return oac_name;
            }

            public void setOac_name(String oac_name) {
                this.oac_name = oac_name;
            }

            public int getOac_statemane() {
                return oac_statemane;
            }

            public void setOac_statemane(int oac_statemane) {
                this.oac_statemane = oac_statemane;
            }

            public int getOac_type() {
                return oac_type;
            }

            public void setOac_type(int oac_type) {
                this.oac_type = oac_type;
            }

            public int getOid() {
                return oid;
            }

            public void setOid(int oid) {
                this.oid = oid;
            }

            public int getPay_time() {
                return pay_time;
            }

            public void setPay_time(int pay_time) {
                this.pay_time = pay_time;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }

        /**
         * One item line of an order. Its fields match ShopInfoBean.CommBean and
         * ShopCartBean.CollZhengBean, but it is a distinct type, so moving an item between those
         * classes means copying field by field. Here commodityInteUrl is untyped, unlike in the
         * other two.
         */
        public static class CommodBean {

            private String attribute;
            private int balance;
            private int catalog;
            private int cid;
            private int classId;
            private String cname;
            private int collType;
            private int ctype;
            private int cuntype;
            private int cxl;
            private int expire_time;
            private int freight;
            private int integral;
            /**
             * A plain int with no lower bound, so zero or negative values are stored without
             * complaint.
             */
            private int number;
            private int qc_id;
            private String qc_name;
            private int qs_id;
            private String qs_name;
            /**
             * stock is text, not a number, so any numeric comparison first needs parsing. That
             * parsing fails if the text is not a valid integer.
             */
            private String stock;
            /**
             * The element type is a wildcard. Reading an element yields Object, which callers must
             * test and cast, and through this type only null can be added to the list.
             */
            private List<?> commodityInteUrl;
            /**
             * Each element is an object wrapping one cu_url string, not a bare String. Callers go
             * through getCu_url for each entry, and the list is null until set.
             */
            private List<CommodityUrlBean> commodityUrl;

            public String getAttribute() {
                return attribute;
            }

            public void setAttribute(String attribute) {
                this.attribute = attribute;
            }

            public int getBalance() {
                return balance;
            }

            public void setBalance(int balance) {
                this.balance = balance;
            }

            public int getCatalog() {
                return catalog;
            }

            public void setCatalog(int catalog) {
                this.catalog = catalog;
            }

            public int getCid() {
                return cid;
            }

            public void setCid(int cid) {
                this.cid = cid;
            }

            public int getClassId() {
                return classId;
            }

            public void setClassId(int classId) {
                this.classId = classId;
            }

            public String getCname() {
                return cname;
            }

            public void setCname(String cname) {
                this.cname = cname;
            }

            public int getCollType() {
                return collType;
            }

            public void setCollType(int collType) {
                this.collType = collType;
            }

            public int getCtype() {
                return ctype;
            }

            public void setCtype(int ctype) {
                this.ctype = ctype;
            }

            public int getCuntype() {
                return cuntype;
            }

            public void setCuntype(int cuntype) {
                this.cuntype = cuntype;
            }

            public int getCxl() {
                return cxl;
            }

            public void setCxl(int cxl) {
                this.cxl = cxl;
            }

            public int getExpire_time() {
                return expire_time;
            }

            public void setExpire_time(int expire_time) {
                this.expire_time = expire_time;
            }

            public int getFreight() {
                return freight;
            }

            public void setFreight(int freight) {
                this.freight = freight;
            }

            public int getIntegral() {
                return integral;
            }

            public void setIntegral(int integral) {
                this.integral = integral;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public int getQc_id() {
                return qc_id;
            }

            public void setQc_id(int qc_id) {
                this.qc_id = qc_id;
            }

            public String getQc_name() {
                return qc_name;
            }

            public void setQc_name(String qc_name) {
                this.qc_name = qc_name;
            }

            public int getQs_id() {
                return qs_id;
            }

            public void setQs_id(int qs_id) {
                this.qs_id = qs_id;
            }

            public String getQs_name() {
                return qs_name;
            }

            public void setQs_name(String qs_name) {
                this.qs_name = qs_name;
            }

            public String getStock() {
                return stock;
            }

            public void setStock(String stock) {
                this.stock = stock;
            }

            /**
             * Because of the wildcard type, the result can be read and have elements removed. New
             * elements other than null cannot be added without an unchecked cast.
             */
            public List<?> getCommodityInteUrl() {
                return commodityInteUrl;
            }

            public void setCommodityInteUrl(List<?> commodityInteUrl) {
                this.commodityInteUrl = commodityInteUrl;
            }

            public List<CommodityUrlBean> getCommodityUrl() {
                return commodityUrl;
            }

            public void setCommodityUrl(List<CommodityUrlBean> commodityUrl) {
                this.commodityUrl = commodityUrl;
            }

            /**
             * A one-field wrapper holding cu_url. ShopInfoBean and ShopCartBean declare classes
             * with the same simple name, but they are separate types and cannot be assigned to one
             * another.
             */
            public static class CommodityUrlBean {

                private String cu_url;

                public String getCu_url() {
                    return cu_url;
                }

                public void setCu_url(String cu_url) {
                    this.cu_url = cu_url;
                }
            }
        }
    }
}
