/*
 * Arrays.deepToString prints the arguments as one bracketed list after the call name, under the
 * tag GDTAction. Tencent's library uploads these actions instead.
 */
package com.qq.gdt.action;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.Arrays;

/**
 * Stand-in for Tencent GDT action's ad attribution: it sends nothing and logs each call with its
 * arguments.
 */
public class GDTAction {
    private static final String TAG = "GDTAction";

    static void log(String call, Object... args) {
        Log.i(TAG, call + Arrays.deepToString(args));
    }

    public static void init(Context context, String userActionSetId, String appKey, String channelId) {
        log("init", userActionSetId, appKey, channelId);
    }

    public static void setPrivateController(PrivateController controller) {
        log("setPrivateController", controller.isCanUsePhoneState(), controller.getDevImei());
    }

    public static void setUserUniqueId(String uniqueId) {
        log("setUserUniqueId", uniqueId);
    }

    public static void logAction(String actionType) {
        log("logAction", actionType);
    }

    public static void logAction(String actionType, JSONObject actionParam) {
        log("logAction", actionType, actionParam);
    }
}
