/*
 * Mirrors one ques_wen_answer row through public fields and matching accessors. The fields cover
 * every column except _id, and istype takes the place of the is_type column. Code that maps fields
 * to columns by name therefore sees different spellings for those two.
 */
package com.pelvitro.nurseexam.DB;

public class WenAnswer {
    public int q_id;
    public int qc_id;
    public int uid;
    public int ar_time;
    public String ar_qdid;
    public int ar_type;
    /**
     * Field name istype differs from the table column is_type, which defaults to 1.
     */
    public int istype;
    public int da_type;

    public int getQ_id() {
        return q_id;
    }

    public void setQ_id(int q_id) {
        this.q_id = q_id;
    }

    public int getQc_id() {
        return qc_id;
    }

    public void setQc_id(int qc_id) {
        this.qc_id = qc_id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getAr_time() {
        return ar_time;
    }

    public void setAr_time(int ar_time) {
        this.ar_time = ar_time;
    }

    public String getAr_qdid() {
        return ar_qdid;
    }

    public void setAr_qdid(String ar_qdid) {
        this.ar_qdid = ar_qdid;
    }

    public int getAr_type() {
        return ar_type;
    }

    public void setAr_type(int ar_type) {
        this.ar_type = ar_type;
    }

    public int getIstype() {
        return istype;
    }

    public void setIstype(int istype) {
        this.istype = istype;
    }


    public int getDa_type() {
        return da_type;
    }

    public void setDa_type(int da_type) {
        this.da_type = da_type;
    }

    public WenAnswer() {
    }

    /**
     * da_type comes before istype here, the reverse of the field declarations. Passing these two
     * int arguments in swapped order still compiles, so callers must follow the parameter order
     * exactly.
     */
    public WenAnswer(int q_id, int qc_id, int uid, int ar_time, String ar_qdid, int ar_type, int da_type, int istype) {
        this.q_id = q_id;
        this.qc_id = qc_id;
        this.uid = uid;
        this.ar_time = ar_time;
        this.ar_qdid = ar_qdid;
        this.ar_type = ar_type;
        this.da_type = da_type;
        this.istype = istype;
    }

}
