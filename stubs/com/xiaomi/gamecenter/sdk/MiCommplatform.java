package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import java.util.UUID;

/**
 * Stand-in for the Xiaomi game center SDK (sign-in, exit, billing and real-name check), answered
 * on the device with no account service. Sign-in answers 0 with an account whose uid is made once
 * and kept, and a new session id each time; exit answers 10001; billing answers unpaid and the
 * real-name check not verified. Only a test's own call to a setter changes an answer.
 */
public class MiCommplatform {
    private static final MiCommplatform INSTANCE = new MiCommplatform();

    private static int loginCode = 0;
    private static int exitCode = 10001;
    private static boolean paid;
    private static boolean realNameVerified;

    public interface ResultListener {
        void onResult(boolean ok, String message);
    }

    public static MiCommplatform getInstance() {
        return INSTANCE;
    }

    public static void setLoginCode(int code) {
        loginCode = code;
    }

    public static void setExitCode(int code) {
        exitCode = code;
    }

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void setRealNameVerified(boolean verified) {
        realNameVerified = verified;
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        if (loginCode != 0) {
            listener.finishLoginProcess(loginCode, null);
            return;
        }
        // The Xiaomi SDK takes the uid from the signed-in Xiaomi account. Here the uid is a random
        // number made once and kept in the "mi_account" preferences, so it lasts across restarts
        // until the app's data is cleared. The least significant bits modulo 1000000000 fall
        // between -999999999 and 999999999, so the absolute value is 0 to 999999999.
        SharedPreferences account = activity.getSharedPreferences("mi_account", Context.MODE_PRIVATE);
        String uid = account.getString("uid", null);
        if (uid == null) {
            uid = String.valueOf(Math.abs(UUID.randomUUID().getLeastSignificantBits() % 1000000000L));
            account.edit().putString("uid", uid).apply();
        }
        listener.finishLoginProcess(0, new MiAccountInfo(uid, UUID.randomUUID().toString()));
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        listener.onExit(exitCode);
    }

    public void pay(Activity activity, String orderId, long amount, ResultListener listener) {
        listener.onResult(paid, paid ? "" : "未支付");
    }

    public void checkRealName(Activity activity, ResultListener listener) {
        listener.onResult(realNameVerified, realNameVerified ? "" : "未实名认证");
    }
}
