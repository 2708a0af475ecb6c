/*
 * Keeps the Application given to init in a static field so code without a context of its own can
 * reach it. It also lazily makes one Handler on the main looper, which every caller then shares.
 */
package com.sina.sdk.base;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Holds the application that the SDK's init hands in, and a handler on the main looper.
 */
public class ContextProvider {
    private static Application sApplication;
    private static Handler sGlobalHandler;

    /**
     * Each call replaces the stored application. Until the first call, getContext and
     * getsApplication return null.
     */
    public static void init(Application application) {
        sApplication = application;
    }

    public static Context getContext() {
        return sApplication;
    }

    public static Application getsApplication() {
        return sApplication;
    }

    /**
     * Synchronized so that two threads asking at the same moment cannot each build a handler.
     */
    public static synchronized Handler getGlobalHandler() {
        if (sGlobalHandler == null) {
            sGlobalHandler = new Handler(Looper.getMainLooper());
        }
        return sGlobalHandler;
    }
}
