// Stand-in for xUtils 2's com.lidroid.xutils.util.LogUtils (not on Maven Central).
// Only e(String) is called; it logs to android.util.Log under the calling class's simple name.
package com.lidroid.xutils.util;

import android.util.Log;

public class LogUtils {

    private LogUtils() {
    }

    public static void e(String content) {
        Log.e(callerTag(), String.valueOf(content));
    }

    private static String callerTag() {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        if (trace.length > 2) {
            String name = trace[2].getClassName();
            name = name.substring(name.lastIndexOf('.') + 1);
            int inner = name.indexOf('$');
            return inner > 0 ? name.substring(0, inner) : name;
        }
        return "LogUtils";
    }
}
