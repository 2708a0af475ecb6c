/*
 * Writes tagged messages to logcat in six categories, each shown only when GlobalData's logLevel
 * reaches that category's threshold. Since isDebug returns true, the level check alone decides
 * what is printed.
 */
package com.sina.sdk.base.utils;

import android.util.Log;

import com.sina.sdk.base.config.GlobalData;

/**
 * log 打log类
 */
public class WyxLog {

	// Log Level
	public static final int LOG_LEVEL_MAX = 10;   // $LOG 1 2 7 8 9 10
	/**
	 * Thresholds are cumulative: a higher level shows every category at or below it, so level 7
	 * prints log, debug and net but not high, test or max.
	 */
	public static final int LOG_LEVEL_TEST = 9;   // $LOG 1 2 7 8 9
	public static final int LOG_LEVEL_HIGH = 8;   // $LOG 1 2 7 8
	public static final int LOG_LEVEL_NETWORK = 7;// $LOG 1 2 7
	public static final int LOG_LEVEL_DEBUG = 2;  // $LOG 1 2
	public static final int LOG_LEVEL_DEFAULT = 1;// $LOG 1

	private static final String TAG = "Wyx-Sdk-Log";

	public static void log(String msg) {
		if (isDebug() && showLog()) {
			// The tag is repeated inside the message text, followed by a category marker in the
			// other methods.
			Log.v(TAG, "[" + TAG + "] " + msg);
		}
	}

	public static void debug(String msg) {
		if (isDebug() && showDebugLog()) {
			Log.d(TAG, "[" + TAG + "] [DEBUG] " + msg);
		}
	}

	public static void net(String msg) {
		if (isDebug() && showNetWorkLog()) {
			Log.v(TAG, "[" + TAG + "] [NETWORK] " + msg);
		}
	}

	public static void high(String msg) {
		if (isDebug() && showHighLog()) {
			Log.i(TAG, "[" + TAG + "] [HIGH] " + msg);
		}
	}

	public static void max(String msg) {
		if (isDebug() && showMaxLog()) {
			Log.d(TAG, "[" + TAG + "] [MAX] " + msg);
		}
	}

	/**
	 * Test messages go out at error priority, while max uses debug priority despite being the
	 * highest threshold.
	 */
	public static void test(String msg) {
		if (isDebug() && showTestLog()) {
			Log.e(TAG, "[" + TAG + "] [TEST] " + msg);
		}
	}

	public static boolean showLog() {
		return GlobalData.getInstance().logLevel >= LOG_LEVEL_DEFAULT;// 1
	}

	public static boolean showDebugLog() {
		return GlobalData.getInstance().logLevel >= LOG_LEVEL_DEBUG;// 2
	}

	public static boolean showNetWorkLog() {
		return GlobalData.getInstance().logLevel >= LOG_LEVEL_NETWORK;// 7
	}

	public static boolean showHighLog() {
		return GlobalData.getInstance().logLevel >= LOG_LEVEL_HIGH; //8
	}

	public static boolean showTestLog() {
		return GlobalData.getInstance().logLevel >= LOG_LEVEL_TEST;//9
	}

	public static boolean showMaxLog() {
		return GlobalData.getInstance().logLevel >= LOG_LEVEL_MAX;//10
	}

	/**
	 * Constant true, so this check never suppresses a message.
	 */
	public static boolean isDebug() {
		return true;
	}
}
