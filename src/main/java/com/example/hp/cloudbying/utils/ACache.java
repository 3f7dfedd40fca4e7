/*
 * Stores string values in one private SharedPreferences file named "ACache"; every wrapper
 * returned by get reads and writes that same file.
 */
package com.example.hp.cloudbying.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地键值缓存（登录session等），存在SharedPreferences里
 */
public class ACache {
    private final SharedPreferences sp;

    private ACache(Context context) {
        // Takes the application context, so the wrapper keeps no reference to an Activity passed
        // in.
        sp = context.getApplicationContext().getSharedPreferences("ACache", Context.MODE_PRIVATE);
    }

    public static ACache get(Context context) {
        return new ACache(context);
    }

    //没有时返回null
    public String getAsString(String key) {
        return sp.getString(key, null);
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }
}
