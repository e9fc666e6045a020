/*
 * Writes city values into the app-private preference file named by NAME. apply saves in the
 * background but updates memory at once, so a read right after sees the new value.
 */
package com.example.ldb.utils;

import android.content.Context;

/** Saves the chosen city in the app's shared preferences. */
public class SharedPreferencesUtil {
    private static final String NAME = "ldb";

    public static void saveCityID(Context context, String key, int value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static void saveCityName(Context context, String key, String value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
