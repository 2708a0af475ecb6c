/*
 * Init and exit outcomes that EverSDK reports; refusing the agreement counts as an init failure.
 */
package com.weibo.game.eversdk.interfaces.listener;

public interface IEverSystemListener {
	void onInitSuccess();

	void onInitFailed(String msg);

	void onExitSuccess();

	void onExitFailed(String msg);
}
