package com.pelvitro.nurseexam.bean;

/**
 * WeChat Pay order: the prepay data in map1 and the amount handed to the pay result screen.
 */
public class WXBean {

    public String money;
    private Map1Bean map1;

    public Map1Bean getMap1() {
        return map1;
    }

    public static class Map1Bean {

        private String noncestr;
        private String prepayid;
        private String sign;
        private String timestamp;

        public String getNoncestr() {
            return noncestr;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getSign() {
            return sign;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }
}
