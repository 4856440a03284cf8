/*
 * Holds one response's figures: a return code string, three doubles (shichang, quanbing, zijibing)
 * and three ints (uiddui, datishu, uidcuo), each only stored and returned by its accessors.
 * Anything never set reads as 0, 0.0 or null, so a caller cannot tell an absent value from a real
 * zero.
 */
package com.pelvitro.nurseexam.bean;

public class CeYanBean {

    private double shichang;
    private double quanbing;
    private int uiddui;
    private String return_code;
    private int datishu;
    private double zijibing;
    private int uidcuo;

    public double getShichang() {
        return shichang;
    }

    public void setShichang(double shichang) {
        this.shichang = shichang;
    }

    public double getQuanbing() {
        return quanbing;
    }

    public void setQuanbing(double quanbing) {
        this.quanbing = quanbing;
    }

    public int getUiddui() {
        return uiddui;
    }

    public void setUiddui(int uiddui) {
        this.uiddui = uiddui;
    }

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public int getDatishu() {
        return datishu;
    }

    public void setDatishu(int datishu) {
        this.datishu = datishu;
    }

    public double getZijibing() {
        return zijibing;
    }

    public void setZijibing(double zijibing) {
        this.zijibing = zijibing;
    }

    public int getUidcuo() {
        return uidcuo;
    }

    public void setUidcuo(int uidcuo) {
        this.uidcuo = uidcuo;
    }
}
