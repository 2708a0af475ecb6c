/*
 * Key names for values kept through StoreUtils; AgreementDialog writes a boolean under
 * KEY_IS_AGREEMENT, true on confirm and false on cancel.
 */
package com.sina.sdk.base.config;

/**
 * 描述：缓存类型 key
 *
 */

public class StoreKey {
    public static final String KEY_SUB_CHANNEL = "key_sub_channel";
    public static final String KEY_CHANNEL_UID = "key_channel_uid";
    public static final String KEY_DIVIDE_CHANNEL = "key_divide_channel";
    public static final String KEY_DEVICEID = "key_deviceid";
    public static final String KEY_IS_AGREEMENT = "key_is_agreement";
    public static final String KEY_LOCAL_A_CERTAIN_KIND = "key_local_a_certain_kind";
}
