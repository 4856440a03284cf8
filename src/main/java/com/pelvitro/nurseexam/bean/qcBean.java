/*
 * Wraps a single RECORDS list of records with qc_id, number, qc_name, qc_type and qs_id, and,
 * unlike the holders that carry a return_code, has no status field.
 */
package com.pelvitro.nurseexam.bean;

import java.util.List;

public class qcBean {

    private List<RECORDSBean> RECORDS;

    public List<RECORDSBean> getRECORDS() {
        return RECORDS;
    }

    public void setRECORDS(List<RECORDSBean> RECORDS) {
        this.RECORDS = RECORDS;
    }

    /**
     * qcobean and qcsbean also declare a nested RECORDSBean, and each is a separate type, so code
     * using more than one must qualify it with the enclosing class name.
     */
    public static class RECORDSBean {

        private int qc_id;
        private int number;
        private String qc_name;
        private int qc_type;
        private int qs_id;

        public int getQc_id() {
            return qc_id;
        }

        public void setQc_id(int qc_id) {
            this.qc_id = qc_id;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getQc_name() {
            return qc_name;
        }

        public void setQc_name(String qc_name) {
            this.qc_name = qc_name;
        }

        public int getQc_type() {
            return qc_type;
        }

        public void setQc_type(int qc_type) {
            this.qc_type = qc_type;
        }

        public int getQs_id() {
            return qs_id;
        }

        public void setQs_id(int qs_id) {
            this.qs_id = qs_id;
        }
    }
}
