// Stand-in for JPush Android's cn.jpush.android.api.JPushInterface (not on Maven Central).
// A push service, as a plain stand-in: every call does nothing (no push server here).
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
    }
}
