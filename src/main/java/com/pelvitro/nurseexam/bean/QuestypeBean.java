/*
 * Holds a list of RECORDSBean entries, each made of an int qc_id, a name and an int qc_type.
 * Unlike the other response beans here, it carries no return_code. The list is null until set and
 * is shared, not copied, through its accessors.
 */
package com.pelvitro.nurseexam.bean;

import java.util.List;

public class QuestypeBean {


    private List<RECORDSBean> RECORDS;

    public List<RECORDSBean> getRECORDS() {
        return RECORDS;
    }

    public void setRECORDS(List<RECORDSBean> RECORDS) {
        this.RECORDS = RECORDS;
    }

    public static class RECORDSBean {
        /**
         * Commodity classes in this package also carry a qc_id. Nothing here links the two.
         */
        private int qc_id;
        private String name;
        private int qc_type;

        public int getQc_id() {
            return qc_id;
        }

        public void setQc_id(int qc_id) {
            this.qc_id = qc_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getQc_type() {
            return qc_type;
        }

        public void setQc_type(int qc_type) {
            this.qc_type = qc_type;
        }
    }
}
