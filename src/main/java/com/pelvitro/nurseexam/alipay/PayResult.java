/*
 * Copies the three known entries of an Alipay result map into fields. Any other key is skipped,
 * and a null map leaves all three null.
 */
package com.pelvitro.nurseexam.alipay;

import java.util.Map;

/**
 * 支付宝支付结果: the map PayTask.payV2 hands back (keys resultStatus, result, memo).
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            if ("resultStatus".equals(entry.getKey())) {
                resultStatus = entry.getValue();
            } else if ("result".equals(entry.getKey())) {
                result = entry.getValue();
            } else if ("memo".equals(entry.getKey())) {
                memo = entry.getValue();
            }
        }
    }

    @Override
    public String toString() {
        // memo has no getter, so this string is the only way to read it here.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }

    /**
     * "9000" when paid.
     */
    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        // Null when the map had no "result" key.
        return result;
    }
}
