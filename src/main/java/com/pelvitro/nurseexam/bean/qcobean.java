/*
 * Wraps a RECORDS list whose records each hold three ints, qco_id, q_id and qd_id, with plain
 * accessors and no other state or logic.
 */
package com.pelvitro.nurseexam.bean;

import java.util.List;

public class qcobean {

    private List<RECORDSBean> RECORDS;

    public List<RECORDSBean> getRECORDS() {
        return RECORDS;
    }

    public void setRECORDS(List<RECORDSBean> RECORDS) {
        this.RECORDS = RECORDS;
    }

    /**
     * Distinct from the RECORDSBean types in qcBean and qcsbean despite the shared simple name;
     * its three ints read 0 until set.
     */
    public static class RECORDSBean {

        private int qco_id;
        private int q_id;
        private int qd_id;

        public int getQco_id() {
            return qco_id;
        }

        public void setQco_id(int qco_id) {
            this.qco_id = qco_id;
        }

        public int getQ_id() {
            return q_id;
        }

        public void setQ_id(int q_id) {
            this.q_id = q_id;
        }

        public int getQd_id() {
            return qd_id;
        }

        public void setQd_id(int qd_id) {
            this.qd_id = qd_id;
        }
    }
}
