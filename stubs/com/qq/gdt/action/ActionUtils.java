/*
 * Each method hands its name and arguments to GDTAction.log, which writes them as one info line to
 * the Android log, such as onLogin[wechat, true]. Tencent's library reports these user actions for
 * ad attribution, but this stub reports nothing.
 */
package com.qq.gdt.action;

/**
 * Stand-in for Tencent GDT action's behaviour reports: each call is logged with its arguments.
 */
public class ActionUtils {

    public static void onRegister(String accountType, boolean succeeded) {
        GDTAction.log("onRegister", accountType, succeeded);
    }

    public static void onLogin(String accountType, boolean succeeded) {
        GDTAction.log("onLogin", accountType, succeeded);
    }

    public static void onBindAccount(String accountType, boolean succeeded) {
        GDTAction.log("onBindAccount", accountType, succeeded);
    }

    public static void onCreateRole(String role) {
        GDTAction.log("onCreateRole", role);
    }

    public static void onUpdateLevel(int level) {
        GDTAction.log("onUpdateLevel", level);
    }

    public static void onCheckout(String contentType, String contentName, String contentID, int num,
            boolean isVirtualCurrency, String virtualCurrencyType, String currencyType, boolean succeeded) {
        GDTAction.log("onCheckout", contentType, contentName, contentID, num, isVirtualCurrency,
                virtualCurrencyType, currencyType, succeeded);
    }

    public static void onPurchase(String contentType, String contentName, String contentID, int num,
            String paymentChannel, String currencyType, int costMoney, boolean succeeded) {
        GDTAction.log("onPurchase", contentType, contentName, contentID, num, paymentChannel, currencyType,
                costMoney, succeeded);
    }

    public static void onAddPaymentChannel(String paymentChannel, boolean succeeded) {
        GDTAction.log("onAddPaymentChannel", paymentChannel, succeeded);
    }

    public static void onQuestFinish(String contentID, String contentType, String contentName, int progress,
            String description, boolean succeeded) {
        GDTAction.log("onQuestFinish", contentID, contentType, contentName, progress, description, succeeded);
    }

    public static void onShare(String channel, boolean succeeded) {
        GDTAction.log("onShare", channel, succeeded);
    }

    public static void onRateApp(float value) {
        GDTAction.log("onRateApp", value);
    }

    public static void onViewContent(String contentType, String contentName, String contentID) {
        GDTAction.log("onViewContent", contentType, contentName, contentID);
    }

    public static void onAddToCart(String contentType, String contentName, String contentID, int num,
            boolean succeeded) {
        GDTAction.log("onAddToCart", contentType, contentName, contentID, num, succeeded);
    }
}
