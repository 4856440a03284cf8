package com.pelvitro.nurseexam.bean;

/**
 * One membership price row: its picture and its price in fen.
 */
public class vippriceBean {

    private int img;
    private int money;

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }
}
