/*
 * Callback for the update notice, which EverSDK shows when the server reports a newer version.
 */
package com.weibo.game.eversdk.interfaces;

public interface EverUpdateListener {
	/**
	 * @param isUpdate 1 when the user chose to update, 0 when the notice was closed
	 * @param url      where the new version is
	 */
	void onNeedUpdate(int isUpdate, String url);
}
