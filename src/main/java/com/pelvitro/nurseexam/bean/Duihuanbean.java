package com.pelvitro.nurseexam.bean;

import java.util.List;

/**
 * Redemption answer: acubr lists the codes handed out.
 */
public class Duihuanbean {

    private List<String> acubr;

    public List<String> getAcubr() {
        return acubr;
    }
}
