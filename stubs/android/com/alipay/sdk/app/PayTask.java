// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (billing). Central's
// com.alipay.sdk:alipaysdk-android AAR was not used: its payV2 goes to Alipay's app or servers,
// which no run here may reach.
// payV2 never pays: it answers resultStatus "6001" (the user cancelled), so nothing is bought.
// Only a test's own call to setResultForTests may make it answer otherwise.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile Map<String, String> resultForTests;

    public PayTask(Activity activity) {
    }

    /** Answers at once; callers run it on their own thread. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> forTests = resultForTests;
        if (forTests != null) {
            return new HashMap<>(forTests);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "user cancelled");
        return result;
    }

    /**
     * For tests only: the map every later payV2 returns; null goes back to the unpaid answer.
     * Nothing in the app calls this.
     */
    public static void setResultForTests(Map<String, String> result) {
        resultForTests = result == null ? null : new HashMap<>(result);
    }
}
