/*
 * Hands out one device id per install: the first call makes a random UUID and stores it under
 * KEY_DEVICEID, and later calls read it back.
 */
package com.sina.sdk.base.suuid;

import android.content.Context;
import android.text.TextUtils;

import com.sina.sdk.base.config.StoreKey;
import com.sina.sdk.base.store.StoreUtils;

import java.util.UUID;

/**
 * 设备唯一号：首次使用时生成，之后从缓存读取
 */
public class WyxSuuid {
    private static final WyxSuuid INSTANCE = new WyxSuuid();

    public static WyxSuuid getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized so two first calls cannot each store a different id. A stored empty string
     * counts as no id.
     */
    public synchronized String getSuuid(Context context) {
        String suuid = StoreUtils.getStore(StoreKey.KEY_DEVICEID, "");
        if (TextUtils.isEmpty(suuid)) {
            suuid = UUID.randomUUID().toString();
            StoreUtils.setStore(StoreKey.KEY_DEVICEID, suuid);
        }
        return suuid;
    }
}
