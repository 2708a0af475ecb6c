/*
 * Shows toasts from any thread by posting the work to the global handler, keeping one toast at a
 * time so a new message replaces the one on screen.
 */
package com.sina.sdk.base.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.sina.sdk.base.ContextProvider;

public class WyxToastUitls {

	/**
	 * Read and replaced only inside the posted runnable, so all access runs on the handler's
	 * thread.
	 */
	private static Toast mToast;

	public static void show(final String msg) {
		show(msg, Gravity.CENTER_VERTICAL, Toast.LENGTH_SHORT);
	}

	public static void show(final String msg, final int gravity, final int duration) {
		ContextProvider.getGlobalHandler().post(new Runnable() {
			@Override
			public void run() {
				try {
					Context context = ContextProvider.getContext();
					if (context == null || TextUtils.isEmpty(msg)) {
						return;
					}
					if (mToast != null) {
						// Cancelling first makes a new message replace the old one immediately
						// rather than wait behind it.
						mToast.cancel();
						mToast = null;
					}

					mToast = Toast.makeText(context, "", duration);
					if (mToast != null) {
						mToast.setText(msg);
						mToast.setGravity(gravity, 0, 0);
						mToast.show();
					}
				} catch (Throwable t) {
					t.printStackTrace();
				}
			}
		});
	}
}
