/*
 * Outcome of EverSDK.verify, passed on through the channel adapter.
 */
package com.weibo.game.eversdk.interfaces.listener;

public interface IEverNewPluginListener {
	void onVerifySuc();

	void onVerifyFailed(String error);

	void onVerifyCancel(String error);
}
