/*
 * Holds one row of the ques_answer table built in DatabaseHelper. qd_id, qd_content, type and q_id
 * match that table's columns. isCheck and strid have no column there and carry extra state
 * alongside the row.
 */
package com.pelvitro.nurseexam.DB;

public class Answer {
    public int qd_id;
    public int q_id;
    public String qd_content;
    /**
     * Neither constructor sets this, so a new Answer starts unchecked (false) until setCheck is
     * called or the field is assigned.
     */
    public boolean isCheck;
    public int type;
    public String strid;

    public String getStrid() {
        return strid;
    }

    public void setStrid(String strid) {
        this.strid = strid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getQd_content() {

        return qd_content;
    }

    public void setQd_content(String qd_content) {
        this.qd_content = qd_content;
    }

    public int getQd_id() {
        return qd_id;
    }

    public void setQd_id(int qd_id) {
        this.qd_id = qd_id;
    }

    public int getQ_id() {
        return q_id;
    }

    public void setQ_id(int q_id) {
        this.q_id = q_id;
    }

    public Answer() {
    }

    /**
     * The arguments come in the order content, qd_id, type, q_id, not in the field or column
     * order, so callers must follow this order.
     */
    public Answer(String qd_content, int qd_id,int type,int q_id) {
        this.qd_content = qd_content;
        this.qd_id = qd_id;
        this.type = type;
        this.q_id = q_id;
    }
}
