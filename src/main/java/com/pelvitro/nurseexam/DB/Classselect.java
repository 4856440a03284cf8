/*
 * Mirrors one ques_class_select row; the three-argument constructor takes q_id before qc_id, the
 * reverse of the table's column order.
 */
package com.pelvitro.nurseexam.DB;

import java.io.Serializable;

public class Classselect implements Serializable {

    public int qcs_id;
    public int qc_id;
    public int q_id;

    public Classselect() {
    }

    public Classselect(int qcs_id,int q_id,int qc_id){
        this.qcs_id = qcs_id;
        this.q_id = q_id;
        this.qc_id = qc_id;
    }


}
