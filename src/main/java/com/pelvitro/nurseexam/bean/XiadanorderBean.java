/*
 * Holds one response made of an order_number string, an int oid, a return_code string and an int
 * Cucl_balane, each behind a plain getter and setter.
 */
package com.pelvitro.nurseexam.bean;

public class XiadanorderBean {

    private String order_number;
    private int oid;
    private String return_code;
    /**
     * Capitalised unlike the other fields, while its accessors are still named getCucl_balane and
     * setCucl_balane; it reads 0 until set.
     */
    private int Cucl_balane;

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

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public int getCucl_balane() {
        return Cucl_balane;
    }

    public void setCucl_balane(int Cucl_balane) {
        this.Cucl_balane = Cucl_balane;
    }
}
