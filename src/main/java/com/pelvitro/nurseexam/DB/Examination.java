/*
 * Mirrors one ques_examination row; the six-argument constructor leaves e_id at 0, so the key is
 * not set on a record built with it.
 */
package com.pelvitro.nurseexam.DB;

public class Examination {
    public int e_id;
    public int e_type;
    public String whe_long;
    public int total_number;
    public int correct;
    public int time;
    public int uid;

    public Examination() {
    }

    public Examination( int e_type,String whe_long, int total_number,int correct,int time, int uid) {
        this.whe_long = whe_long;
        this.e_type = e_type;
        this.total_number = total_number;
        this.correct = correct;
        this.time = time;
        this.uid = uid;
    }


}
