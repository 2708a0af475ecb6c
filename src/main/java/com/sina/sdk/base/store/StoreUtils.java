/*
 * Reads and writes booleans and strings in one private SharedPreferences file named by STORE_NAME,
 * reached through the application ContextProvider holds. ContextProvider.init must therefore run
 * before any call here.
 */
package com.sina.sdk.base.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.sdk.base.ContextProvider;

/**
 * 描述：SDK的本地缓存，保存在应用的SharedPreferences中
 */
public class StoreUtils {
    private static final String STORE_NAME = "wyx_sdk_store";

    private static SharedPreferences store() {
        return ContextProvider.getContext().getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * apply writes to disk in the background, but a read made right after already sees the new
     * value in memory.
     */
    public static void setStore(String key, boolean value) {
        store().edit().putBoolean(key, value).apply();
    }

    public static void setStore(String key, String value) {
        store().edit().putString(key, value).apply();
    }

    public static boolean getStore(String key, boolean defValue) {
        return store().getBoolean(key, defValue);
    }

    public static String getStore(String key, String defValue) {
        return store().getString(key, defValue);
    }
}
