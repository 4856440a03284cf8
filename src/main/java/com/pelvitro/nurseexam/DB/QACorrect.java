/*
 * Field names match the ques_answer_record columns plus e_id, which that table lacks; the
 * five-argument constructor leaves both ar_id and e_id at 0.
 */
package com.pelvitro.nurseexam.DB;

public class QACorrect {
    public int ar_id;
    public int q_id;
    public int e_id;
    public int uid;
    public int ar_time;
    public String ar_qdid;
    public int ar_type;

    public QACorrect() {
    }

    public QACorrect(int q_id, int uid, int ar_time, String ar_qdid, int ar_type) {
        this.q_id = q_id;
        this.uid = uid;
        this.ar_time = ar_time;
        this.ar_qdid = ar_qdid;
        this.ar_type = ar_type;
    }

}
