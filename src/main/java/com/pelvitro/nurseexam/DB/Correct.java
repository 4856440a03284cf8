/*
 * Mirrors one ques_correct row; the full constructor fills every field, including the qco_id key.
 */
package com.pelvitro.nurseexam.DB;

public class Correct {
    public int qco_id;
    public int q_id;
    public int qd_id;

    public Correct() {
    }

    public Correct(int qco_id,int q_id,int qd_id){
        this.qco_id = qco_id;
        this.q_id = q_id;
        this.qd_id = qd_id;
    }
}
