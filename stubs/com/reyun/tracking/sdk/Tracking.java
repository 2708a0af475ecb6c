/*
 * Each call writes its name and arguments to the Android log under the tag Tracking. Reyun's
 * library reports these events to its server, but this stub never contacts one.
 */
package com.reyun.tracking.sdk;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.Map;

/**
 * Stand-in for Reyun tracking's ad attribution: it sends nothing and logs each call with its
 * arguments.
 */
public class Tracking {
    private static final String TAG = "Tracking";

    private static void log(String call, Object... args) {
        Log.i(TAG, call + Arrays.deepToString(args));
    }

    public static void preInit(Context context, String appKey) {
        log("preInit", appKey);
    }

    public static void initWithKeyAndChannelId(Application application, InitParameters parameters) {
        log("initWithKeyAndChannelId", parameters.appKey, parameters.installParams);
    }

    public static void setRegisterWithAccountID(String accountId) {
        log("setRegisterWithAccountID", accountId);
    }

    public static void setLoginSuccessBusiness(String accountId) {
        log("setLoginSuccessBusiness", accountId);
    }

    public static void setPayment(String transactionId, String paymentType, String currencyType, float currencyAmount) {
        log("setPayment", transactionId, paymentType, currencyType, currencyAmount);
    }

    public static void setOrder(String orderName, String currencyType, float currencyAmount) {
        log("setOrder", orderName, currencyType, currencyAmount);
    }

    public static void setEvent(String eventName, Map<String, String> params) {
        log("setEvent", eventName, params);
    }
}
