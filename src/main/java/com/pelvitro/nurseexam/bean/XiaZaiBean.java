package com.pelvitro.nurseexam.bean;

/**
 * A queued video download: its URL, the chapter (p1) and lesson (p2) positions in the course
 * list, the lesson id and its name.
 */
public class XiaZaiBean {

    private String url;
    private int p1;
    private int p2;
    private int ID;
    private String name;

    public XiaZaiBean(String url, int p1, int p2, int ID, String name) {
        this.url = url;
        this.p1 = p1;
        this.p2 = p2;
        this.ID = ID;
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public int getP1() {
        return p1;
    }

    public int getP2() {
        return p2;
    }

    public int getID() {
        return ID;
    }

    public String getName() {
        return name;
    }
}
