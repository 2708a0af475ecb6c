/*
 * Groups small device and display helpers: status bar handling chosen by API level, status bar
 * height read by reflection, dp/px conversion using the application context's display density, and
 * the device id from WyxSuuid.
 */
package com.sina.sdk.base.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.sina.sdk.base.ContextProvider;
import com.sina.sdk.base.suuid.WyxSuuid;

import java.lang.reflect.Field;

public class WyxDeviceUtils {

	/**
	 * True for API 20 and above, which are exactly the levels where hideStatusBar changes the
	 * window and returns true.
	 */
	public static boolean shouldHideStatusBar() {
		return Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT;
	}

	public static boolean hideStatusBar(Activity activity) {
		// The translucent flag is cleared and system bar backgrounds are enabled before setting
		// the colour, because the status bar colour only applies under those flags. The colour is
		// fully transparent, and content is laid out beneath the bar.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = activity.getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(Color.TRANSPARENT);
			return true;
		} else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
			// Only API 20 reaches this branch, since 21 and up take the first one; here the status
			// bar is made translucent instead of coloured.
			Window window = activity.getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			return true;
		} else {
			// API 19 and below leave the window unchanged, and false tells the caller nothing was
			// done.
			return false;
		}
	}

	public static int getStatusBarHeight() {
		int statusBarHeight = 0;
		try {
			// Reads the platform's internal status_bar_height dimension id by reflection; any
			// failure along the way leaves the result at 0.
			Class<?> c    = Class.forName("com.android.internal.R$dimen");
			Object   obj  = c.newInstance();
			Field    field = c.getField("status_bar_height");
			int      x    = Integer.parseInt(field.get(obj).toString());
			statusBarHeight = ContextProvider.getContext().getResources().getDimensionPixelSize(x);
		} catch (Exception e1) {
			// 获取失败时返回0
		}
		return statusBarHeight;
	}

	/**
	 * dip转px
	 */
	public static int dip2px(float dpValue) {
		final float scale = ContextProvider.getContext().getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds positive values to the nearest pixel: 3dp at density
		// 1.5 gives 4.5 + 0.5 = 5.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * px转dip
	 */
	public static int px2dip(float pxValue) {
		final float scale = ContextProvider.getContext().getResources().getDisplayMetrics().density;
		// Same rounding in reverse: 5px at density 1.5 gives 3.33 + 0.5 = 3.83, truncated to 3.
		return (int) (pxValue / scale + 0.5f);
	}

	/*
		获取唯一设备号
	 */
	public static String getSuuId() {
		return WyxSuuid.getInstance().getSuuid(ContextProvider.getContext());
	}
}
