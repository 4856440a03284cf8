/*
 * Holds a return_code string and three int values, integral, arrMoney and arrIntens, each
 * defaulting to 0 when unset, and its accessors only read or replace them. The field names mix
 * snake_case and camelCase, so a mapper matching by field name needs keys spelled exactly this
 * way.
 */
package com.pelvitro.nurseexam.bean;

public class ShoppayjifenBean {


    private String return_code;
    private int integral;
    private int arrMoney;
    private int arrIntens;

    public int getArrMoney() {
        return arrMoney;
    }

    public void setArrMoney(int arrMoney) {
        this.arrMoney = arrMoney;
    }

    public int getArrIntens() {
        return arrIntens;
    }

    public void setArrIntens(int arrIntens) {
        this.arrIntens = arrIntens;
    }

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }
}
