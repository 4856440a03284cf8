// Stand-in for XRefreshView's com.andview.refreshview.utils.LogUtils (not on Maven Central).
// Only e(String) is called; it logs to android.util.Log.
package com.andview.refreshview.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "XRefreshView";

    private LogUtils() {
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
