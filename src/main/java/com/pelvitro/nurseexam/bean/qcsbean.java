/*
 * Wraps a RECORDS list whose records each hold three ints, qcs_id, q_id and qc_id, with plain
 * accessors and no other state.
 */
package com.pelvitro.nurseexam.bean;

import java.util.List;

public class qcsbean {

    private List<RECORDSBean> RECORDS;

    public List<RECORDSBean> getRECORDS() {
        return RECORDS;
    }

    public void setRECORDS(List<RECORDSBean> RECORDS) {
        this.RECORDS = RECORDS;
    }

    /**
     * Shares the qc_id field name with qcBean records and q_id with qcobean records, but nothing
     * in these classes links or checks the values.
     */
    public static class RECORDSBean {

        private int qcs_id;
        private int q_id;
        private int qc_id;

        public int getQcs_id() {
            return qcs_id;
        }

        public void setQcs_id(int qcs_id) {
            this.qcs_id = qcs_id;
        }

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
    }
}
