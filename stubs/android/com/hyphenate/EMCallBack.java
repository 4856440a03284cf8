// Stand-in for the Hyphenate (Easemob) IM SDK's com.hyphenate.EMCallBack (not on Maven Central).
// Told how a sign-in or sign-out went.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
