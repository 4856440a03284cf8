/*
 * Asks the platform connectivity service whether an active network exists and is connected.
 */
package com.pelvitro.nurseexam.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络检测
 */
public class NetworkDetector {

    /**
     * True when the device has a connected network.
     */
    public static boolean detect(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no connectivity service the answer is offline.
        if (manager == null) {
            return false;
        }
        // No active network gives null, which also reads as offline.
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
