/*
 * Holds four flat values, two strings and two ints. Unlike OnlineShopBean it does not implement
 * Serializable, so it cannot be written with Java serialization, either on its own or inside
 * another serialized object.
 */
package com.pelvitro.nurseexam.bean;

public class OrderBean {

    private String order_number;
    private int oid;
    private int balab;
    private String return_code;

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public int getOid() {
        return oid;
    }

    public void setOid(int oid) {
        this.oid = oid;
    }

    public int getBalab() {
        return balab;
    }

    public void setBalab(int balab) {
        this.balab = balab;
    }

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }
}
