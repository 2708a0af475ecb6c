/*
 * Wraps the Reyun tracking SDK: preInit and init read the app key from WyxSdkConfig and skip setup
 * when it is empty. init sets the isInit flag, and every reporting method checks it and drops the
 * call with a log message until init has completed.
 */
package com.sina.sdk.base.utils;

import android.text.TextUtils;

import com.reyun.tracking.sdk.InitParameters;
import com.reyun.tracking.sdk.Tracking;
import com.sina.sdk.base.ContextProvider;
import com.sina.sdk.base.config.WyxSdkConfig;

import java.util.HashMap;

public class WyxTrackingUtils {
    /**
     * Set only by init after the SDK call returns and never reset, so a failed or skipped init
     * keeps all reporting disabled.
     */
    private static boolean isInit;

    public static void preInit() {
        String ryAppKey = WyxSdkConfig.getInstance().getRyAppKey();
        if (TextUtils.isEmpty(ryAppKey)) {
            // Logs the empty key so a missing configuration shows up at the high log level.
            WyxLog.high("[热云] SDK预初始化失败，appKey：" + ryAppKey);
            return;
        }

        Tracking.preInit(ContextProvider.getContext(), WyxSdkConfig.getInstance().getRyAppKey());
        WyxLog.high("[热云] SDK预初始化");
    }

    public static void init() {
        String ryAppKey = WyxSdkConfig.getInstance().getRyAppKey();
        if (TextUtils.isEmpty(ryAppKey)) {
            WyxLog.high("[热云] SDK初始化失败，appKey：" + ryAppKey);
            return;
        }

        InitParameters initParameters = new InitParameters();
        initParameters.appKey = ryAppKey;
        HashMap<String, String> params = new HashMap<>();
        // param6 carries the device id, the same key setEvent later fills with its distinctId
        // argument.
        params.put("param6", WyxDeviceUtils.getSuuId());
        initParameters.installParams = params;
        // Full initialisation uses the application object, while preInit uses the provider's
        // context.
        Tracking.initWithKeyAndChannelId(ContextProvider.getsApplication(), initParameters);
        // Placed after the SDK call, so an exception there leaves the flag false.
        isInit = true;

        WyxLog.high("[热云] SDK初始化成功");
    }

    /**
     * 注册成功调用
     */
    public static void setRegisterWithAccountID(String accountId) {
        if (!checkInit()) {
            return;
        }

        Tracking.setRegisterWithAccountID(accountId);
        WyxLog.high("[热云] 统计用户注册数据，accountId：" + accountId);
    }

    /**
     * 登录成功调用
     */
    public static void setLoginSuccessBusiness(String accountId) {
        if (!checkInit()) {
            return;
        }

        Tracking.setLoginSuccessBusiness(accountId);
        WyxLog.high("[热云] 统计用户登录数据，accountId：" + accountId);
    }

    public static void setPayment(String transactionId, String paymentType,
                                  String currencyType, float currencyAmount) {
        // Only the init flag is checked; the ids, types and amount are passed to the SDK as given.
        if (!checkInit()) {
            return;
        }

        Tracking.setPayment(transactionId, paymentType, currencyType, currencyAmount);
        WyxLog.high("[热云] 统计用户支付数据，transactionId：" + transactionId + "，paymentType：" + paymentType + "，currencyType：" + currencyType + "，currencyAmount：" + currencyAmount);
    }

    public static void setOrder(String orderName, String currencyType, float currencyAmount) {
        if (!checkInit()) {
            return;
        }

        Tracking.setOrder(orderName, currencyType, currencyAmount);
        WyxLog.high("[热云] 统计用户下单数据，orderName：" + orderName + "，currencyType：" + currencyType + "，currencyAmount：" + currencyAmount);
    }

    /**
     * 自定义事件
     *
     * @param param7  微游戏id
     * @param distinctId 设备号
     */
    public static void setEvent(String param7, String distinctId) {
        if (!checkInit()) {
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("param6", distinctId);
        params.put("param7", param7);

        // Every custom event uses this one fixed name, with param6 and param7 as its only
        // parameters.
        String eventName = "chuangjue";
        Tracking.setEvent(eventName, params);

        WyxLog.high("[热云] 自定义事件 param7：" + param7 + "，param6：" + distinctId);
    }

    /**
     * Returns the flag and logs each time a call is rejected because init has not run.
     */
    private static boolean checkInit() {
        if (!isInit) {
            WyxLog.high("[热云] SDK未初始化");
        }
        return isInit;
    }
}
