/*
 * Holds a return_code and a scname list whose entries each pair a name string with an int sb_id;
 * the accessors pass the list reference through without copying.
 */
package com.pelvitro.nurseexam.bean;

import java.util.List;

public class XueliBean {

    private String return_code;
    /**
     * Null until set; in each entry, sb_id reads 0 and name reads null until assigned.
     */
    private List<ScnameBean> scname;

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public List<ScnameBean> getScname() {
        return scname;
    }

    public void setScname(List<ScnameBean> scname) {
        this.scname = scname;
    }

    public static class ScnameBean {

        private String name;
        private int sb_id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSb_id() {
            return sb_id;
        }

        public void setSb_id(int sb_id) {
            this.sb_id = sb_id;
        }
    }
}
