/*
 * Static wrapper over one private preferences file named "nurseexam". initSharedPreferences must
 * run before any getter or setter, because the shared field stays null until then. Every setter
 * saves at once.
 */
package com.pelvitro.nurseexam.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地保存的设置. Missing values read as "" (string), -1 (int) and false (boolean).
 */
public class SharedPreferencesUtils {

    private static SharedPreferences sharedPreferences;

    public static void initSharedPreferences(Context context) {
        sharedPreferences = context.getSharedPreferences("nurseexam", Context.MODE_PRIVATE);
    }

    public static void setStringDate(String key, String value) {
        // commit writes to storage before it returns, and its success flag is ignored here.
        sharedPreferences.edit().putString(key, value).commit();
    }

    public static String getStringDate(String key) {
        return sharedPreferences.getString(key, "");
    }

    public static void setIntDate(String key, int value) {
        sharedPreferences.edit().putInt(key, value).commit();
    }

    public static int getIntDate(String key) {
        return sharedPreferences.getInt(key, -1);
    }

    public static void setBooleanDate(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).commit();
    }

    public static boolean getBooleanDate(String key) {
        return sharedPreferences.getBoolean(key, false);
    }
}
