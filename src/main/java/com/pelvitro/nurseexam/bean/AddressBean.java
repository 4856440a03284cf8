/*
 * Wraps the user's address list; each AddresBean carries a contact name and phone, the province,
 * city and area, the street detail, and an int type flag.
 */
package com.pelvitro.nurseexam.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's delivery addresses. An AddresBean travels in Intents as a Serializable; type 1 marks
 * the default address.
 */
public class AddressBean {

    private List<AddresBean> addres;

    public List<AddresBean> getAddres() {
        return addres;
    }

    /**
     * Only this inner class implements Serializable; the outer AddressBean does not, so a single
     * address can go into an Intent but the whole wrapper cannot.
     */
    public static class AddresBean implements Serializable {

        private int aid;
        private String area;
        private String city;
        private String detailed;
        private String name;
        private String province;
        private String tel;
        /**
         * An int, so a missing value reads as 0, which is not the default mark.
         */
        private int type;

        public int getAid() {
            return aid;
        }

        public String getArea() {
            return area;
        }

        public String getCity() {
            return city;
        }

        public String getDetailed() {
            return detailed;
        }

        public String getName() {
            return name;
        }

        public String getProvince() {
            return province;
        }

        public String getTel() {
            return tel;
        }

        public int getType() {
            return type;
        }
    }
}
