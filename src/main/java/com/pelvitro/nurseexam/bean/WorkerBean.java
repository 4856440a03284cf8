/*
 * Holds one option with its qd_id, q_id, a strid string, the type flag, qd_content and an isCheck
 * flag. Every field is public and also exposed through getters and setters, and both routes read
 * and write the same storage.
 */
package com.pelvitro.nurseexam.bean;

public class WorkerBean {
    public int qd_id;//	答案id
    public int q_id;
    public String strid;
    public int type;//0错误、1正确 模拟考试时，为0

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

    public String qd_content;//	答案内容
    /**
     * The field and the isCheck() method share a name, which Java allows because fields and
     * methods live in separate namespaces; setCheck writes this field, and it starts as false.
     */
    public boolean isCheck;

    public String getQd_content() {
        return qd_content;
    }

    public void setQd_content(String qd_content) {
        this.qd_content = qd_content;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
