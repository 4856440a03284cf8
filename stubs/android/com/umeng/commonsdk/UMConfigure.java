// Stand-in for Umeng's com.umeng.commonsdk.UMConfigure (not on Maven Central).
// Umeng set-up, as a plain stand-in: init does nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    public static void init(Context context, int deviceType, String pushSecret) {
    }
}
