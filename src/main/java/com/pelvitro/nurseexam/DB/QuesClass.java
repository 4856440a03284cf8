/*
 * Mirrors one ques_class row. The type field has no column in that table, and the constructor
 * leaves it at 0.
 */
package com.pelvitro.nurseexam.DB;

import java.io.Serializable;

public class QuesClass implements Serializable {
    public int qc_id;
    public String qc_name;
    public int qs_id;
    public int number;
    public int type;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getQc_id() {
        return qc_id;
    }

    public void setQc_id(int qc_id) {
        this.qc_id = qc_id;
    }

    public int getQs_id() {
        return qs_id;
    }

    public void setQs_id(int qs_id) {
        this.qs_id = qs_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getQc_name() {
        return qc_name;
    }

    public void setQc_name(String qc_name) {
        this.qc_name = qc_name;
    }

    public QuesClass() {
    }

    /**
     * The argument order is name, qs_id, qc_id, number, which differs from the table's qc_id,
     * qc_name, number, qs_id. Since three of the arguments are int, passing two of them in swapped
     * order still compiles.
     */
    public QuesClass(String qc_name, int qs_id, int qc_id, int number) {
        this.qc_name = qc_name;
        this.qs_id = qs_id;
        this.qc_id = qc_id;
        this.number = number;
    }
}
