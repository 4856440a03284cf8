/*
 * Holds a date string, an int iske and a checked flag, each set and read through plain accessors;
 * a new instance starts with null, 0 and false.
 */
package com.pelvitro.nurseexam.bean;

public class DateseBean {
    private String datestr;
    private int iske;
    private boolean ischeck;

    public int getIske() {
        return iske;
    }

    public void setIske(int iske) {
        this.iske = iske;
    }

    public String getDatestr() {
        return datestr;
    }

    public void setDatestr(String datestr) {
        this.datestr = datestr;
    }

    public boolean ischeck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }
}
