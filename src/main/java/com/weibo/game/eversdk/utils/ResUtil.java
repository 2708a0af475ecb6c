/*
 * Finds resource ids at runtime by name and type through Resources.getIdentifier, so code can
 * reach the app package's resources without compile-time R ids.
 */
package com.weibo.game.eversdk.utils;

import android.content.Context;

/**
 * Looks resources up by name in the context's own package; 0 when there is none.
 */
public class ResUtil {

	private static int getIdentifier(Context context, String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	public static int getLayout(Context context, String name) {
		return getIdentifier(context, name, "layout");
	}

	public static int getId(Context context, String name) {
		return getIdentifier(context, name, "id");
	}

	public static int getStringID(Context context, String name) {
		return getIdentifier(context, name, "string");
	}

	/**
	 * An unknown name gives id 0, and getString(0) throws Resources.NotFoundException.
	 */
	public static String getString(Context context, String name) {
		return context.getString(getStringID(context, name));
	}
}
