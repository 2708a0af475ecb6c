/*
 * Base callback for EverRequest that ties a loading dialog to one request: the dialog shows at
 * onStart and closes on either outcome.
 */
package com.weibo.game.eversdk.impl;

import android.app.Activity;

import com.weibo.game.eversdk.widget.SinaGameLoadingDialog;
import com.weibo.game.network.other.ErrorObject;

/**
 * A request's answer, handed back on the main thread. The loading dialog shows from onStart until
 * onSuccess or onFailure, so a subclass calls super in both.
 */
public class SinaGameUIHttpListener<T> {
	private final SinaGameLoadingDialog mLoadingDialog;

	public SinaGameUIHttpListener(Activity activity) {
		// Each listener owns one dialog, built on the activity given here.
		mLoadingDialog = new SinaGameLoadingDialog(activity, true);
	}

	public void onStart() {
		mLoadingDialog.show();
	}

	public void onSuccess(T obj) {
		mLoadingDialog.dismiss();
	}

	public void onFailure(ErrorObject obj) {
		mLoadingDialog.dismiss();
	}
}
