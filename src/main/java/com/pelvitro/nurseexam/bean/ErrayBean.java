/*
 * Pairs a name with a boolean flag that reads false until setIstype runs; its read accessor is
 * istype().
 */
package com.pelvitro.nurseexam.bean;

public class ErrayBean {

    private boolean istype;
    private String name;

    public boolean istype() {
        return istype;
    }

    public void setIstype(boolean istype) {
        this.istype = istype;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
